/*
 * Static helpers that read assets as text, JSON, bitmaps or drawables, and that build and show
 * alert dialogs. loadFromJSON reads the asset through readTextFile and then parses it. The asset
 * loaders log failures at verbose level and return null instead of throwing. createDialog returns
 * a builder, so callers can adjust it before passing it to showDialog.
 */
package com.eltetor.android.games.picturepuzzle.animals.essentials;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.eltetor.android.games.animals.picturepuzzle.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class Functions {
    public static String readTextFile(InputStream inputStream) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        byte buf[] = new byte[1024];
        int len;
        try {
            // Copies the stream in 1024-byte chunks until read returns -1 at end of stream.
            while ((len = inputStream.read(buf)) != -1) {
                outputStream.write(buf, 0, len);
            }
            outputStream.close();
            inputStream.close();
        } catch (IOException e) {

        }

        // Decodes the collected bytes with the platform default charset.
        return outputStream.toString();
    }

    /**
     * Returns null when the asset text is not valid JSON, after logging the parse message.
     */
    public static JSONObject loadFromJSON(Context context, String fileName) {
        AssetManager am = context.getAssets();
        InputStream is = null;
        String jString = null;
        JSONObject jObject = null;

        try {
            is = am.open(fileName);
        } catch (IOException e) {
            Log.v("Application Error", e.getMessage());
        }

        try {
            jString = readTextFile(is);
            jObject = new JSONObject(jString);
        } catch (JSONException e) {
            Log.v("Application Error", e.getMessage());
        }

        return jObject;
    }


    public static Bitmap loadImagefromAsset(Context context, String path){
        AssetManager am = context.getAssets();
        InputStream is = null;
        Bitmap bitmap = null;

        try {
            is = am.open(path);
            // decodeStream returns null when the bytes are not a decodable image, and that null is
            // returned.
            bitmap = BitmapFactory.decodeStream(is);
            is.close();
        } catch (IOException e) {
            Log.v("Application Error", e.getMessage());
        }

        return bitmap;
    }


    public static Drawable loadDrawableImagefromAsset(Context context, String path, String imageName) {
        AssetManager am = context.getAssets();
        InputStream is = null;
        Drawable drawable = null;

        try {
            is = am.open(path);
            // The second argument is only the source name given to the drawable, built as
            // "@drawable/" plus imageName.
            drawable = Drawable.createFromStream(is, "@drawable/" + imageName);
            is.close();
        } catch (IOException e) {
            Log.v("Application Error", e.getMessage());
        }

        return drawable;
    }

    public static AlertDialog.Builder createDialog(Context context, String message, String title, int icon, boolean okButton){
        // A null title falls back to the app name, and an icon of 0 falls back to the default icon
        // resource.
        title = (title == null) ? context.getResources().getString(R.string.app_name) : title;
        icon = (icon == 0) ? R.drawable.icon : icon;
        AlertDialog.Builder informationDialog = new AlertDialog.Builder(context);

        informationDialog.setTitle(title);
        informationDialog.setIcon(icon);
        informationDialog.setMessage(message);

        if(okButton){
            // A null listener means pressing OK just dismisses the dialog.
            informationDialog.setPositiveButton(context.getResources().getString(R.string.dialog_ok), null);
        }

        return informationDialog;
    }

    public static void showDialog(AlertDialog.Builder informationDialog){
        // Creates the dialog from the builder's settings and shows it at once.
        AlertDialog alertDialog = informationDialog.create();
        alertDialog.show();
    }
}

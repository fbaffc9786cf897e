/*
 * Loads the font and the games JSON the first time each is requested. It keeps them in static
 * fields, so later calls with any context return the same objects.
 */
package com.eltetor.android.games.picturepuzzle.animals.essentials;

import android.content.Context;
import android.graphics.Typeface;

import org.json.JSONObject;

public class ApplicationContextAttributes {
    private static Typeface fontYoshi = null;
    private static JSONObject gameListJSON = null;

    public static Typeface getFontYoshi(Context context){
        if(fontYoshi == null){
            fontYoshi = Typeface.createFromAsset(context.getAssets(), "fonts/yoshi.ttf");
        }

        return fontYoshi;
    }

    public static JSONObject getGameListJSON(Context context){
        if(gameListJSON == null){
            // If parsing yields null, the field stays null and the next call tries loading again.
            gameListJSON = Functions.loadFromJSON(context, "json/games.js");
        }

        return gameListJSON;
    }
}

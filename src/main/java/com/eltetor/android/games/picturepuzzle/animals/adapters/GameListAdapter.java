/*
 * Fills a list with one row per game from a JSON object whose keys are "game0", "game1" and so on.
 * The row count is the number of keys, so positions map directly to key numbers and to asset
 * folders. Each row shows the thumbnail asset "games/<position>/thumb.jpg", the entry's "name"
 * string and the cached font.
 */
package com.eltetor.android.games.picturepuzzle.animals.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltetor.android.games.animals.picturepuzzle.R;
import com.eltetor.android.games.picturepuzzle.animals.essentials.ApplicationContextAttributes;
import com.eltetor.android.games.picturepuzzle.animals.essentials.Functions;

import org.json.JSONException;
import org.json.JSONObject;

public class GameListAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private JSONObject gamesListJSON;

    public GameListAdapter(Context context, JSONObject list) {
        inflater = LayoutInflater.from(context);
        gamesListJSON = list;
    }

    @Override
    public int getCount() {
        // Counts every top-level key, so the list assumes only "gameN" keys are present, numbered
        // from zero.
        return gamesListJSON.length();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when one is passed in, and inflates a new one only when none is.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.adapter_item_game_list, null);
        }

        try {
            // For example, position 2 reads key "game2" and loads the thumbnail
            // "games/2/thumb.jpg".
            JSONObject gameJSON = gamesListJSON.getJSONObject("game" + position);
            ImageView imageViewImage = (ImageView) convertView.findViewById(R.id.adapter_item_game_list_image);
            imageViewImage.setImageBitmap(Functions.loadImagefromAsset(convertView.getContext(), "games/" + position + "/thumb.jpg"));
            TextView textViewText = (TextView) convertView.findViewById(R.id.adapter_item_game_list_text);
            textViewText.setText(gameJSON.getString("name"));
            textViewText.setTypeface(ApplicationContextAttributes.getFontYoshi(convertView.getContext()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return convertView;
    }
}

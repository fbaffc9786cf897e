/*
 * Shows the full picture, the move result sent by ActivityPlayGame and the game's description,
 * then offers to replay or return to the list. Both "gameId" and "newMinMoves" extras are read;
 * the id selects games/<gameId>/full.jpg and the "game<gameId>" entry of the game-list JSON.
 */
package com.eltetor.android.games.animals.picturepuzzle.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltetor.android.games.animals.picturepuzzle.R;
import com.eltetor.android.games.picturepuzzle.animals.essentials.ApplicationContextAttributes;
import com.eltetor.android.games.picturepuzzle.animals.essentials.Functions;

import org.json.JSONException;

public class ActivityWinGame extends MainActivity {

	ImageView imageViewImage;
	TextView textViewMessage, textViewName;
	int gameId;
	String newMinMoves;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_win_game);
		imageViewImage = (ImageView) findViewById(R.id.activity_game_win_picture);
		textViewMessage = (TextView) findViewById(R.id.activity_game_win_message);
		textViewName = (TextView) findViewById(R.id.activity_game_win_name);
		Bundle extras = getIntent().getExtras();
		gameId = extras.getInt("gameId");
		newMinMoves = extras.getString("newMinMoves");
		Log.v("hhgh", "" + gameId);
		//Load the image
		imageViewImage.setImageBitmap(Functions.loadImagefromAsset(getApplicationContext(), "games/" + gameId + "/full.jpg"));
		//Make the congratulation message
		textViewMessage.setText("Congratulations! You Won!! " + newMinMoves + "\nDo you want to do this puzzle again?");
		try {	
			// If that key or its description is missing, the exception is printed and the name
			// text keeps its layout value.
			textViewName.setText(ApplicationContextAttributes.getGameListJSON(getApplicationContext()).getJSONObject("game" + gameId).getString("description"));
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Replay starts a new ActivityPlayGame with the same id, which reshuffles the tiles; this
	 * screen then finishes.
	 */
	public void onYesButtonClick(View v) {
		Intent playGameIntent = new Intent(this, ActivityPlayGame.class);
		playGameIntent.putExtra("gameId", gameId);
		startActivity(playGameIntent);
		finish();
	}

	public void onNoButtonClick(View v) {
		onBackPressed();
	}

	/**
	 * "No" and back both open the game list and close this screen.
	 */
	@Override
	public void onBackPressed() {
		Intent gameListIntent = new Intent(this, ActivityGameList.class);
		startActivity(gameListIntent);
		finish();
	}
}

/*
 * Shows the puzzle list built from the game-list JSON and starts ActivityPlayGame for the tapped
 * row, passing the row position as "gameId". That position is later used as the asset folder
 * number (games/<gameId>/...) and as the suffix of the "game<gameId>" key that ActivityWinGame
 * reads, so list order must match both. The back key and the exit menu item share one yes/no
 * confirmation that finishes the activity.
 */
package com.eltetor.android.games.animals.picturepuzzle.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.eltetor.android.games.animals.picturepuzzle.R;
import com.eltetor.android.games.picturepuzzle.animals.adapters.GameListAdapter;
import com.eltetor.android.games.picturepuzzle.animals.essentials.ApplicationContextAttributes;
import com.eltetor.android.games.picturepuzzle.animals.essentials.Functions;

import org.json.JSONObject;

public class ActivityGameList extends MainActivity {

	TextView textViewTopic;
	ListView listViewGameList;
	JSONObject gameListJSON;

	Handler asyncTaskLoadGameListHandler;

	/**
	 * The font is applied to the topic label here; GameListAdapter applies it to the list rows.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_game_list);
		Typeface tfFont = ApplicationContextAttributes.getFontYoshi(getApplicationContext());
		textViewTopic = (TextView) findViewById(R.id.activity_game_list_topic);
		listViewGameList = (ListView) findViewById(R.id.activity_game_list_game_list);
		textViewTopic.setTypeface(tfFont);
		listViewGameList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {
				Intent playGameIntent = new Intent(ActivityGameList.this, ActivityPlayGame.class);
				// The list position, not rowId, becomes the game id; e.g. tapping the third row
				// opens the pictures under games/2/.
				playGameIntent.putExtra("gameId", position);
				startActivity(playGameIntent);
			}
		});
		// Kept in a field and also passed to the adapter, which fills the rows from this one
		// object.
		gameListJSON = ApplicationContextAttributes.getGameListJSON(getApplicationContext());

		listViewGameList.setAdapter(new GameListAdapter(getApplicationContext(), gameListJSON));
	}

	@Override
	public void onBackPressed() {
		// Only "yes" calls finish(); "no" has a null listener, so the dialog just closes and the
		// list stays.
		AlertDialog.Builder dialogBuilder = Functions.createDialog(this, "Are you sure you want to exit from the game?", null, 0, false);
		dialogBuilder.setPositiveButton(getResources().getString(R.string.dialog_yes), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int id) {
				finish();
			}
		});
		dialogBuilder.setNegativeButton(getResources().getString(R.string.dialog_no), null);
		Functions.showDialog(dialogBuilder);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.menu_game_list, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean actionPerformed = false;
		switch (item.getItemId()) {
		// The exit item goes through onBackPressed so the confirmation is shown instead of
		// finishing at once; any other item falls through to the base class.
		case R.id.menu_play_game_exit:
			onBackPressed();
			actionPerformed = true;
			break;
		default:
			actionPerformed = super.onOptionsItemSelected(item);
		}
		return actionPerformed;
	}

}

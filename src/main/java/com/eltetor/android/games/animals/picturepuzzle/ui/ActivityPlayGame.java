/*
 * Runs a 4x4 sliding picture puzzle: sixteen tile images are loaded for the chosen game, shuffled
 * into a solvable layout and set as button backgrounds. The picture whose solved index is 15 acts
 * as the empty tile; each button's click handler tries to swap it with a grid neighbour, and every
 * successful swap counts a move and checks whether all tiles are back in order. Tiles are told
 * apart by each Drawable's toString, recorded in solved order in pictureNames. The lowest move
 * count per game is read from and written to the "marks" table, and a win hands the result to
 * ActivityWinGame.
 */
package com.eltetor.android.games.animals.picturepuzzle.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.admob.android.ads.AdView;
import com.eltetor.android.games.animals.picturepuzzle.R;
import com.eltetor.android.games.picturepuzzle.animals.essentials.DataBaseHelper;
import com.eltetor.android.games.picturepuzzle.animals.essentials.Functions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ActivityPlayGame extends MainActivity {

	private int gameId;
	/**
	 * Moves since the last startGame; reset to 0 there and raised by one per successful swap.
	 */
	int moves;
	/**
	 * Best stored result for this game, or 1000000 when no row exists, so any finished game beats
	 * it.
	 */
	int minMoves;
	/**
	 * Buttons in row-major order, index = row * 4 + column; e.g. index 9 is row 2, column 1,
	 * counting from 0.
	 */
	List<Button> buttonPuzzles;
	/**
	 * Current tile order, shuffled by startGame; pictureNames keeps the solved order.
	 */
	List<Drawable> pictures;
	List<String> pictureNames;
	TextView textViewMoves;
	TextView textViewMinMoves;
	private static final int noOfPics = 16;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_play_game);
		// Comes from ActivityGameList (list position) or ActivityWinGame (replay); the folder
		// games/<gameId>/ must hold 0.jpg to 15.jpg.
		gameId = getIntent().getExtras().getInt("gameId");
		buttonPuzzles = new ArrayList<Button>();

		// initialize the button array with id's
		buttonPuzzles.add((Button) findViewById(R.id.activity_play_game_button_0));
		buttonPuzzles.add((Button) findViewById(R.id.activity_play_game_button_1));
		buttonPuzzles.add((Button) findViewById(R.id.activity_play_game_button_2));
		buttonPuzzles.add((Button) findViewById(R.id.activity_play_game_button_3));
		buttonPuzzles.add((Button) findViewById(R.id.activity_play_game_button_4));
		buttonPuzzles.add((Button) findViewById(R.id.activity_play_game_button_5));
		buttonPuzzles.add((Button) findViewById(R.id.activity_play_game_button_6));
		buttonPuzzles.add((Button) findViewById(R.id.activity_play_game_button_7));
		buttonPuzzles.add((Button) findViewById(R.id.activity_play_game_button_8));
		buttonPuzzles.add((Button) findViewById(R.id.activity_play_game_button_9));
		buttonPuzzles.add((Button) findViewById(R.id.activity_play_game_button_10));
		buttonPuzzles.add((Button) findViewById(R.id.activity_play_game_button_11));
		buttonPuzzles.add((Button) findViewById(R.id.activity_play_game_button_12));
		buttonPuzzles.add((Button) findViewById(R.id.activity_play_game_button_13));
		buttonPuzzles.add((Button) findViewById(R.id.activity_play_game_button_14));
		buttonPuzzles.add((Button) findViewById(R.id.activity_play_game_button_15));
		textViewMoves = (TextView) findViewById(R.id.activity_play_game_moves);
		textViewMinMoves = (TextView) findViewById(R.id.activity_play_game_min_moves);

		// create picture array and keep the names into an another arraylist
		pictures = new ArrayList<Drawable>();
		pictureNames = new ArrayList<String>();
		for (int i = 0; i < noOfPics; i++) {
			pictures.add(Functions.loadDrawableImagefromAsset(getApplicationContext(), "games/" + this.gameId + "/" + i + ".jpg", "puzzlePicture" + i));
			// The list is still in load order here, so position i is the solved position of
			// picture i.
			pictureNames.add(pictures.get(i).toString()); // keep the solved order for checking
		}
		startGame(); // start the game
	}

	private void startGame() {
		//reset the number of moves
		moves = 0;
		textViewMoves.setText(String.valueOf(moves));
		// shuffle the pictures
		Collections.shuffle(pictures);
		// Only half of all layouts can be solved: the inversions must have the parity of the empty
		// tile's distance from its corner, else two picture tiles are swapped to make it so.
		int parity = 0, empty = 0;
		// Counts pairs a<b that are out of solved order, the empty tile included, and adds the
		// empty tile's row plus column distance from the bottom-right corner; e.g. empty at a=5
		// adds 6-1-1=4.
		for (int a = 0; a < noOfPics; a++) {
			int solvedA = pictureNames.indexOf(pictures.get(a).toString());
			if (solvedA == 15) {
				empty = a;
				parity += 6 - a / 4 - a % 4;
			}
			for (int b = a + 1; b < noOfPics; b++) {
				if (solvedA > pictureNames.indexOf(pictures.get(b).toString())) {
					parity++;
				}
			}
		}
		// Swapping two tiles next to each other in the list changes the inversion count by exactly
		// one, flipping the parity; positions 2 and 3 are used when the empty tile sits at 0 or 1
		// so it is never moved.
		if (parity % 2 != 0) {
			Collections.swap(pictures, empty < 2 ? 2 : 0, empty < 2 ? 3 : 1);
		}
		// assign pictures randomly
		int i = 0;
		// Button i gets pictures.get(i), so the board shows the list order.
		for (Button buttonPuzzle : buttonPuzzles) {
			buttonPuzzle.setBackgroundDrawable(pictures.get(i++));
		}
		DataBaseHelper dataBaseHelper = new DataBaseHelper(this);
		SQLiteDatabase db = dataBaseHelper.getWritableDatabase();
		// Runs on every start and restart, so the shown best result follows the database.
		String select = "select * from marks where game_id=" + gameId;
		Cursor cursor = db.rawQuery(select, null);
		if (cursor.moveToFirst()) {
			// The best result is read from the third column of the first matching row; with no row
			// the min-moves text is left as it was.
			minMoves = cursor.getInt(2);
			textViewMinMoves.setText(String.valueOf(minMoves));
		} else {
			minMoves = 1000000;
		}
		cursor.close();
		db.close();
	}

	// swaps with the neighbour only if it holds the empty (last) picture
	private boolean swapPicture(int current, int next) {
		// Returns true only when a swap happened, which lets the click handlers stop trying
		// further neighbours.
		boolean result = false;
		if (buttonPuzzles.get(next).getBackground().toString().equals(pictureNames.get(15))) {
			Drawable temp = buttonPuzzles.get(current).getBackground();
			buttonPuzzles.get(current).setBackgroundDrawable(buttonPuzzles.get(next).getBackground());
			buttonPuzzles.get(next).setBackgroundDrawable(temp);
			// Each successful swap counts one move and runs the solved check; a tap with no empty
			// neighbour changes nothing.
			onButtonsOnClicks(current);
			result = true;
		}
		return result;
	}

	/**
	 * Walks the buttons in order and breaks at the first tile not in its solved place; only when
	 * all sixteen match, so the loop reaches i == 15 with a match, is the game finished.
	 */
	private void onButtonsOnClicks(int id) {
		textViewMoves.setText(String.valueOf(++moves));
		for (int i = 0; i < noOfPics; i++) {
			if (buttonPuzzles.get(i).getBackground().toString().equals(pictureNames.get(i))) {
				if (i == 15) {
					finishGame();
				}
			} else {
				break;
			}
		}
	}

	private void finishGame() {
		String newMinMoves;
		// Strictly fewer moves are needed to store a new best; equalling it shows only the plain
		// move count.
		if (minMoves > moves) {
			//open the db
			DataBaseHelper dataBaseHelper = new DataBaseHelper(this);
			SQLiteDatabase db = dataBaseHelper.getWritableDatabase();
			//create the string of new min  moves
			newMinMoves = "\nNew Minimum  Moves: " + moves;
			//create the data inserting query and execute
			String select = "select * from marks where game_id=" + gameId;
			Cursor cursor = db.rawQuery(select, null);
			// An existing row for this game is updated in place; a new row is inserted only when
			// none was found.
			if (cursor.moveToFirst()) {
				ContentValues cv = new ContentValues();
				cv.put("result", moves);
				db.update("marks", cv, "game_id=" + gameId, null);
				textViewMinMoves.setText(String.valueOf(moves));
			} else {
				ContentValues cv = new ContentValues();
				cv.put("game_id", gameId);
				cv.put("result", moves);
				db.insert("marks", "game_id", cv);
			}
			cursor.close();
			db.close();
		} else {
			newMinMoves = "\nMoves: " + moves;
		}

		// The message already starts with a newline and is appended to the win screen's
		// congratulation line; finish() closes the solved board.
		Intent winGameIntent = new Intent(this, ActivityWinGame.class);
		winGameIntent.putExtra("newMinMoves", newMinMoves);
		winGameIntent.putExtra("gameId", gameId);

		startActivity(winGameIntent);
		finish();

	}

	/**
	 * Each handler tries the tile's existing neighbours above, left, right and below in that order
	 * and stops at the first swap; corner 0 has only 1 and 4.
	 */
	public void onButton0Click(View v) {
		if (!swapPicture(0, 1)) {
			swapPicture(0, 4);
		}
	}

	public void onButton1Click(View v) {
		if (!swapPicture(1, 0)) {
			if (!swapPicture(1, 2)) {
				swapPicture(1, 5);
			}
		}
	}

	public void onButton2Click(View v) {
		if (!swapPicture(2, 1)) {
			if (!swapPicture(2, 3)) {
				swapPicture(2, 6);
			}
		}
	}

	public void onButton3Click(View v) {
		if (!swapPicture(3, 2)) {
			swapPicture(3, 7);
		}
	}

	public void onButton4Click(View v) {
		if (!swapPicture(4, 0)) {
			if (!swapPicture(4, 5)) {
				swapPicture(4, 8);
			}
		}
	}

	/**
	 * Inner tiles have four neighbours: tile 5 tries 1, 4, 6, then 9.
	 */
	public void onButton5Click(View v) {
		if (!swapPicture(5, 1)) {
			if (!swapPicture(5, 4)) {
				if (!swapPicture(5, 6)) {
					swapPicture(5, 9);
				}
			}
		}
	}

	public void onButton6Click(View v) {
		if (!swapPicture(6, 2)) {
			if (!swapPicture(6, 5)) {
				if (!swapPicture(6, 7)) {
					swapPicture(6, 10);
				}
			}
		}
	}

	public void onButton7Click(View v) {
		if (!swapPicture(7, 3)) {
			if (!swapPicture(7, 6)) {
				swapPicture(7, 11);
			}
		}
	}

	public void onButton8Click(View v) {
		if (!swapPicture(8, 4)) {
			if (!swapPicture(8, 9)) {
				swapPicture(8, 12);
			}
		}
	}

	public void onButton9Click(View v) {
		if (!swapPicture(9, 5)) {
			if (!swapPicture(9, 8)) {
				if (!swapPicture(9, 10)) {
					swapPicture(9, 13);
				}
			}
		}
	}

	public void onButton10Click(View v) {
		if (!swapPicture(10, 6)) {
			if (!swapPicture(10, 9)) {
				if (!swapPicture(10, 11)) {
					swapPicture(10, 14);
				}
			}
		}
	}

	public void onButton11Click(View v) {
		if (!swapPicture(11, 7)) {
			if (!swapPicture(11, 10)) {
				swapPicture(11, 15);
			}
		}
	}

	public void onButton12Click(View v) {
		if (!swapPicture(12, 8)) {
			swapPicture(12, 13);
		}
	}

	public void onButton13Click(View v) {
		if (!swapPicture(13, 9)) {
			if (!swapPicture(13, 12)) {
				swapPicture(13, 14);
			}
		}
	}

	public void onButton14Click(View v) {
		if (!swapPicture(14, 10)) {
			if (!swapPicture(14, 13)) {
				swapPicture(14, 15);
			}
		}
	}

	/**
	 * The bottom-right tile has only the neighbours above (11) and to the left (14).
	 */
	public void onButton15Click(View v) {
		if (!swapPicture(15, 11)) {
			swapPicture(15, 14);
		}
	}

	/**
	 * Also asks the ad view for a fresh ad, then shows games/<gameId>/water.jpg in a cancelable
	 * dialog that its own button dismisses.
	 */
	public void onViewImageButtonClick(View v) {
		AdView adView = (AdView) findViewById(R.id.ad);
		adView.requestFreshAd();
		final Dialog dialog = new Dialog(this);
		dialog.setContentView(R.layout.dialog_full_picture);
		dialog.setTitle("Solve the puzzle for clear image");
		dialog.setCancelable(true);
		ImageView imageViewImage = (ImageView) dialog.findViewById(R.id.dialog_full_picture_image);
		imageViewImage.setImageBitmap(Functions.loadImagefromAsset(getApplicationContext(), "games/" + gameId + "/water.jpg"));
		Button button = (Button) dialog.findViewById(R.id.dialog_full_picture_button);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.show();
	}

	@Override
	public void onBackPressed() {
		// Leaving asks for confirmation; "yes" finishes without storing any moves.
		AlertDialog.Builder dialogBuilder = Functions.createDialog(this, "Are you sure you want to exit from the puzzle?", null, 0, false);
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
		inflater.inflate(R.menu.menu_play_game, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean actionPerformed = false;
		switch (item.getItemId()) {
		case R.id.menu_play_game_exit:
			onBackPressed();
			actionPerformed = true;
			break;
		// Restart needs confirmation; "yes" reruns startGame, which reshuffles the already loaded
		// pictures, zeroes moves and rereads the best result.
		case R.id.menu_play_game_restart_puzzle:
			AlertDialog.Builder dialogBuilder = Functions.createDialog(this, "Are you sure you want to restart the puzzle?", null, 0, false);
			dialogBuilder.setPositiveButton(getResources().getString(R.string.dialog_yes), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int id) {
					startGame();
				}
			});
			dialogBuilder.setNegativeButton(getResources().getString(R.string.dialog_no), null);
			Functions.showDialog(dialogBuilder);
			actionPerformed = true;
			break;
		default:
			actionPerformed = super.onOptionsItemSelected(item);
		}
		return actionPerformed;
	}
}

/*
 * Exercises the puzzle screen on a 4x4 board of sixteen buttons whose backgrounds are the game's
 * picture drawables. game.pictureNames holds their names in solved order, with index 15 as the
 * empty tile. Tests set a layout with Screens.lay, tap buttons, and then read back the moves text,
 * the marks table and the started activity. The stored best is read and written directly through
 * DataBaseHelper. This lets a test seed a minimum before the activity loads it and check it
 * afterwards. Robolectric starts each test with fresh app data, so rows never carry over between
 * tests.
 */
package com.eltetor.android.games.animals.picturepuzzle.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltetor.android.games.animals.picturepuzzle.R;
import com.eltetor.android.games.picturepuzzle.animals.essentials.DataBaseHelper;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ActivityPlayGameTest {

	private static String text(ActivityPlayGame game, int textViewId) {
		return ((TextView) game.findViewById(textViewId)).getText().toString();
	}

	/**
	 * Set equality shows every picture is on some button; with sixteen buttons and sixteen
	 * distinct names, no picture can appear twice.
	 */
	private static void assertAllTilesPlacedOnce(ActivityPlayGame game) {
		Set<String> shown = new HashSet<String>();
		for (Button button : game.buttonPuzzles) {
			// A drawable's toString is exactly what pictureNames holds, so it serves as the tile's
			// identity here and in Screens.tile.
			shown.add(button.getBackground().toString());
		}
		assertEquals(new HashSet<String>(game.pictureNames), shown);
	}

	private static Integer storedBest(int gameId) {
		SQLiteDatabase db = new DataBaseHelper(RuntimeEnvironment.getApplication()).getReadableDatabase();
		Cursor cursor = db.rawQuery("select result from marks where game_id = ?", new String[] { String.valueOf(gameId) });
		// A game with no row gives null, which the empty-tile test expects; the next line fails if
		// the activity ever wrote a second row for the game.
		Integer best = cursor.moveToFirst() ? cursor.getInt(0) : null;
		assertFalse(cursor.moveToNext());
		cursor.close();
		db.close();
		return best;
	}

	private static void storeBest(int gameId, int result) {
		ContentValues values = new ContentValues();
		values.put("game_id", gameId);
		values.put("result", result);
		SQLiteDatabase db = new DataBaseHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
		db.insert("marks", null, values);
		db.close();
	}

	@Test
	public void startShufflesAllSixteenTilesAndShowsStoredBest() {
		// Seeding 42 before the screen opens shows that the minimum label is read from the table
		// at start.
		storeBest(1, 42);
		ActivityPlayGame game = Screens.playGame(1);
		assertEquals(16, game.pictureNames.size());
		// Distinct names are what let a drawable's name identify its tile in every other check.
		assertEquals(16, new HashSet<String>(game.pictureNames).size());
		assertAllTilesPlacedOnce(game);
		assertEquals("0", text(game, R.id.activity_play_game_moves));
		assertEquals("42", text(game, R.id.activity_play_game_min_moves));
	}

	/** Every button against every place of the empty tile: only a neighbour of it moves. */
	@Test
	public void tileSwapsOnlyWithAnEmptyNeighbour() {
		// All 256 pairs of empty position and tapped button run on one activity, so the counter
		// accumulates and moves tracks the expected total.
		ActivityPlayGame game = Screens.playGame(0);
		int moves = 0;
		for (int empty = 0; empty < 16; empty++) {
			for (int tapped = 0; tapped < 16; tapped++) {
				// Tiles 0 and 1 stay swapped, so no single move can solve the puzzle here.
				int[] order = { 1, 0, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15 };
				// Moving the empty tile into slot empty keeps tiles 0 and 1 reversed wherever it
				// goes; for example, empty 5 gives order[15] = 5 and order[5] = 15.
				order[15] = order[empty];
				order[empty] = 15;
				Screens.lay(game, order);
				game.buttonPuzzles.get(tapped).performClick();

				// Manhattan distance 1 on the grid; empty 3 (row 0, col 3) and tapped 4 (row 1,
				// col 0) are adjacent indices but distance 4, so no move.
				boolean neighbour = Math.abs(empty / 4 - tapped / 4) + Math.abs(empty % 4 - tapped % 4) == 1;
				if (neighbour) {
					order[empty] = order[tapped];
					order[tapped] = 15;
					moves++;
				}
				for (int i = 0; i < 16; i++) {
					// assertSame needs the exact drawable objects, which tile() takes from
					// game.pictures.
					assertSame("empty " + empty + ", tapped " + tapped, Screens.tile(game, order[i]), game.buttonPuzzles.get(i).getBackground());
				}
				assertEquals(String.valueOf(moves), text(game, R.id.activity_play_game_moves));
			}
		}
		// No win screen may open in any case, since tiles 0 and 1 are never in place.
		assertNull(shadowOf(game).getNextStartedActivity());
	}

	@Test
	public void solvingMoveStoresBestAndOpensWinScreen() {
		ActivityPlayGame game = Screens.playGame(1);
		Screens.solveInOneMove(game);

		// One move from a fresh start stores 1 as the first row for game 1.
		assertEquals(Integer.valueOf(1), storedBest(1));
		Intent win = shadowOf(game).getNextStartedActivity();
		assertEquals(ActivityWinGame.class.getName(), win.getComponent().getClassName());
		assertEquals(1, win.getIntExtra("gameId", -1));
		// The extra is the exact text the win screen appends to its message, including the leading
		// newline and the two spaces.
		assertEquals("\nNew Minimum  Moves: 1", win.getStringExtra("newMinMoves"));
		assertTrue(game.isFinishing());
	}

	@Test
	public void bestIsUpdatedOnlyWhenLower() {
		storeBest(0, 5);
		ActivityPlayGame game = Screens.playGame(0);
		// With moves preset to 2, the solving tap counts as move 3, which beats the seeded 5.
		game.moves = 2;
		Screens.solveInOneMove(game);
		assertEquals(Integer.valueOf(3), storedBest(0));
		assertEquals("\nNew Minimum  Moves: 3", shadowOf(game).getNextStartedActivity().getStringExtra("newMinMoves"));

		game = Screens.playGame(0);
		game.moves = 2;
		Screens.solveInOneMove(game);
		// The second play also ends at 3; equal is not lower, so the row keeps 3 and the extra
		// drops the new-minimum wording.
		assertEquals(Integer.valueOf(3), storedBest(0));
		assertEquals("\nMoves: 3", shadowOf(game).getNextStartedActivity().getStringExtra("newMinMoves"));
	}

	@Test
	public void emptyTileInPlaceIsNoWinWhileOthersAreNot() {
		ActivityPlayGame game = Screens.playGame(0);
		// Tiles 0 and 1 are swapped while 14 and the empty tile are one tap from home, so the tap
		// restores the empty tile without solving.
		Screens.lay(game, 1, 0, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 15, 14);
		game.buttonPuzzles.get(15).performClick();
		assertEquals("1", text(game, R.id.activity_play_game_moves));
		// Nothing is written to the table and no win screen opens unless the whole board is
		// solved.
		assertNull(storedBest(0));
		assertNull(shadowOf(game).getNextStartedActivity());
		assertFalse(game.isFinishing());
	}

	@Test
	public void viewButtonRefreshesAdAndShowsPicture() {
		ActivityPlayGame game = Screens.playGame(0);
		View ad = game.findViewById(R.id.ad);
		// Clearing the flag first ignores redraws from layout, so only the button's ad request can
		// set it; in this stub, requesting an ad just invalidates the view.
		shadowOf(ad).clearWasInvalidated();
		// The view button is found by position, as the third child of the layout holding the
		// minimum label, so reordering that layout breaks this lookup.
		View viewButton = ((ViewGroup) game.findViewById(R.id.activity_play_game_min_moves).getParent()).getChildAt(2);
		viewButton.performClick();
		assertTrue(shadowOf(ad).wasInvalidated());

		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertNotNull(((ImageView) dialog.findViewById(R.id.dialog_full_picture_image)).getDrawable());
		dialog.findViewById(R.id.dialog_full_picture_button).performClick();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void restartAsksThenReshufflesAndResetsMoves() {
		ActivityPlayGame game = Screens.playGame(0);
		// Seven acts as a marker: declining the restart must leave it untouched.
		game.moves = 7;
		Screens.menu(game, R.id.menu_play_game_restart_puzzle);
		Screens.answer(AlertDialog.BUTTON_NEGATIVE);
		assertEquals(7, game.moves);

		Screens.menu(game, R.id.menu_play_game_restart_puzzle);
		Screens.answer(AlertDialog.BUTTON_POSITIVE);
		assertEquals("0", text(game, R.id.activity_play_game_moves));
		assertAllTilesPlacedOnce(game);
	}

	/** Moves keep the inversions' parity equal to the empty tile's distance from its corner. */
	@Test
	public void everyShuffleCanBeSolved() {
		ActivityPlayGame game = Screens.playGame(0);
		for (int start = 0; start < 30; start++) {
			int parity = 0;
			for (int a = 0; a < 16; a++) {
				// solvedA is the solved position of the tile shown on button a, found through its
				// drawable's name.
				int solvedA = game.pictureNames.indexOf(game.buttonPuzzles.get(a).getBackground().toString());
				// For the empty tile, add its grid distance from the bottom-right corner, (3 -
				// row) + (3 - col): 6 on button 0 and 0 on button 15.
				parity += solvedA == 15 ? 6 - a / 4 - a % 4 : 0;
				for (int b = a + 1; b < 16; b++) {
					// Every pair out of solved order adds one inversion, counting the empty tile
					// as tile 15.
					parity += solvedA > game.pictureNames.indexOf(game.buttonPuzzles.get(b).getBackground().toString()) ? 1 : 0;
				}
			}
			// The solved board sums to zero and each slide keeps the sum's parity, so an odd sum
			// could never reach it; the restart then deals the next of 30 shuffles.
			assertEquals("start " + start, 0, parity % 2);
			Screens.menu(game, R.id.menu_play_game_restart_puzzle);
			Screens.answer(AlertDialog.BUTTON_POSITIVE);
		}
	}

	@Test
	public void backAndExitItemAskBeforeLeaving() {
		ActivityPlayGame game = Screens.playGame(0);
		game.onBackPressed();
		// The puzzle's wording differs from the game list's, so the text shows which screen raised
		// the dialog.
		assertEquals("Are you sure you want to exit from the puzzle?", shadowOf(Screens.dialog()).getMessage().toString());
		Screens.answer(AlertDialog.BUTTON_NEGATIVE);
		assertFalse(game.isFinishing());

		Screens.menu(game, R.id.menu_play_game_exit);
		Screens.answer(AlertDialog.BUTTON_POSITIVE);
		assertTrue(game.isFinishing());
	}
}

/*
 * Builds activities through Robolectric's full create-to-resume cycle. Each next screen comes from
 * the intent the previous one actually started, so tests pass through the real navigation instead
 * of hand-made intents. Tile helpers identify buttons by drawable identity, and the dialog helpers
 * act on the most recent alert dialog.
 */
package com.eltetor.android.games.animals.picturepuzzle.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.Menu;
import android.widget.ListView;
import android.widget.PopupMenu;

import com.eltetor.android.games.animals.picturepuzzle.R;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Walks the app the way a player does: the game list, a tapped row, the puzzle it starts.
 */
class Screens {

	static ActivityGameList gameList() {
		return Robolectric.buildActivity(ActivityGameList.class).setup().get();
	}

	static <T extends Activity> T next(Activity from, Class<T> type) {
		// Robolectric removes the intent it returns here, so each started screen can be followed
		// only once.
		Intent intent = shadowOf(from).getNextStartedActivity();
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	static ActivityPlayGame playGame(int row) {
		ActivityGameList list = gameList();
		ListView listView = (ListView) list.findViewById(R.id.activity_game_list_game_list);
		// A null view still reaches the list's item click listener with this position.
		listView.performItemClick(null, row, 0);
		return next(list, ActivityPlayGame.class);
	}

	/** Lays the tiles out as given: button i shows the solved picture order[i]. */
	static void lay(ActivityPlayGame game, int... order) {
		for (int i = 0; i < order.length; i++) {
			// A shorter order changes only the first buttons; the rest keep their current tiles.
			game.buttonPuzzles.get(i).setBackgroundDrawable(tile(game, order[i]));
		}
	}

	/** Lays the tiles out solved but for tile 14 and the empty one, then taps the solving move. */
	static void solveInOneMove(ActivityPlayGame game) {
		// Solved order except that tile 14 sits on button 15 and the empty tile on button 14, so
		// tapping button 15 is the single solving slide.
		lay(game, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 15, 14);
		game.buttonPuzzles.get(15).performClick();
	}

	static Drawable tile(ActivityPlayGame game, int solvedIndex) {
		for (Drawable picture : game.pictures) {
			if (picture.toString().equals(game.pictureNames.get(solvedIndex))) {
				return picture;
			}
		}
		// Reached when no drawable in game.pictures carries the name at that solved position.
		throw new AssertionError("no picture " + solvedIndex);
	}

	/** Picks an item of the activity's own options menu, as the menu key would. */
	static void menu(Activity activity, int itemId) {
		// A PopupMenu supplies a real Menu for the activity to inflate into without needing an
		// action bar.
		Menu menu = new PopupMenu(activity, activity.getWindow().getDecorView()).getMenu();
		activity.onCreateOptionsMenu(menu);
		activity.onOptionsItemSelected(menu.findItem(itemId));
	}

	static AlertDialog dialog() {
		return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
	}

	static void answer(int which) {
		dialog().getButton(which).performClick();
		// AlertDialog delivers button clicks through a handler message, so the main looper must be
		// idled before the listener has run.
		shadowOf(Looper.getMainLooper()).idle();
	}
}

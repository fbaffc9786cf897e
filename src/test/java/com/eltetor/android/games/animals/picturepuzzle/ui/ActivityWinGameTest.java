/*
 * Reaches the win screen the way play does: it solves game 1 in one move and builds the activity
 * the puzzle started. It then checks the screen's picture, message and description. It also checks
 * that yes replays the same game and no returns to the game list, each finishing the win screen.
 */
package com.eltetor.android.games.animals.picturepuzzle.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltetor.android.games.animals.picturepuzzle.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivityWinGameTest {

	private static ActivityWinGame winGame(int gameId) {
		// Using the puzzle's own intent gives the win screen the real gameId and newMinMoves
		// extras.
		ActivityPlayGame game = Screens.playGame(gameId);
		Screens.solveInOneMove(game);
		return Screens.next(game, ActivityWinGame.class);
	}

	@Test
	public void showsPictureMessageAndDescriptionThenYesReplaysAndNoListsGames() {
		ActivityWinGame win = winGame(1);
		assertNotNull(((ImageView) win.findViewById(R.id.activity_game_win_picture)).getDrawable());
		// The greeting, the newMinMoves extra and the replay question run together; fresh app data
		// makes 1 the first minimum.
		assertEquals("Congratulations! You Won!! \nNew Minimum  Moves: 1\nDo you want to do this puzzle again?",
				((TextView) win.findViewById(R.id.activity_game_win_message)).getText().toString());
		// Row 1 is the owl, so the description follows the gameId extra.
		assertEquals("The owl hunts at night and sees well in the dark.",
				((TextView) win.findViewById(R.id.activity_game_win_name)).getText().toString());

		win.findViewById(R.id.activity_game_win_button_yes).performClick();
		Intent replay = shadowOf(win).getNextStartedActivity();
		assertEquals(ActivityPlayGame.class.getName(), replay.getComponent().getClassName());
		assertEquals(1, replay.getIntExtra("gameId", -1));
		assertTrue(win.isFinishing());

		// A second win screen is built because the yes tap already finished the first.
		win = winGame(1);
		win.findViewById(R.id.activity_game_win_button_no).performClick();
		assertEquals(ActivityGameList.class.getName(), shadowOf(win).getNextStartedActivity().getComponent().getClassName());
		assertTrue(win.isFinishing());
	}
}

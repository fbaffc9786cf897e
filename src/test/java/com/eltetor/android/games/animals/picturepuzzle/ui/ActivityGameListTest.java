/*
 * Drives the game list screen through Robolectric. It checks the title font, and that the adapter
 * yields one row per game with a label and a picture. It checks that tapping a row starts the
 * puzzle for that row's position. It also checks that back and the exit menu item both raise a
 * confirmation dialog, which finishes the activity only on the positive answer. Each test builds a
 * fresh list through Screens, so no state carries from one test to the next.
 */
package com.eltetor.android.games.animals.picturepuzzle.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.eltetor.android.games.animals.picturepuzzle.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivityGameListTest {

	@Test
	public void listsEveryGameWithNameAndThumbnail() {
		ActivityGameList list = Screens.gameList();
		TextView topic = (TextView) list.findViewById(R.id.activity_game_list_topic);
		// Robolectric's shadow typeface records the asset path the font was loaded from, so the
		// family name is the font file's path.
		assertEquals("fonts/yoshi.ttf", shadowOf(topic.getTypeface()).getFontDescription().getFamilyName());

		ListView listView = (ListView) list.findViewById(R.id.activity_game_list_game_list);
		ListAdapter adapter = listView.getAdapter();
		assertEquals(2, adapter.getCount());
		String[] names = { "Fox", "Owl" };
		for (int i = 0; i < names.length; i++) {
			// A null convert view asks the adapter for a newly built row rather than a recycled
			// one.
			View row = adapter.getView(i, null, listView);
			assertEquals(names[i], ((TextView) row.findViewById(R.id.adapter_item_game_list_text)).getText().toString());
			assertNotNull(((ImageView) row.findViewById(R.id.adapter_item_game_list_image)).getDrawable());
		}
	}

	@Test
	public void tapOnRowStartsThatGame() {
		ActivityGameList list = Screens.gameList();
		((ListView) list.findViewById(R.id.activity_game_list_game_list)).performItemClick(null, 1, 0);
		Intent intent = shadowOf(list).getNextStartedActivity();
		assertEquals(ActivityPlayGame.class.getName(), intent.getComponent().getClassName());
		// The extra carries the tapped position, 1 here; the -1 default would show up only if the
		// extra were missing.
		assertEquals(1, intent.getIntExtra("gameId", -1));
	}

	@Test
	public void backAndExitItemAskBeforeLeaving() {
		ActivityGameList list = Screens.gameList();
		list.onBackPressed();
		assertEquals("Are you sure you want to exit from the game?", shadowOf(Screens.dialog()).getMessage().toString());
		// The negative answer must close the dialog without finishing, so the same list stays open
		// for the menu check that follows.
		Screens.answer(AlertDialog.BUTTON_NEGATIVE);
		assertFalse(list.isFinishing());

		Screens.menu(list, R.id.menu_play_game_exit);
		assertTrue(Screens.dialog().isShowing());
		Screens.answer(AlertDialog.BUTTON_POSITIVE);
		assertTrue(list.isFinishing());
	}
}

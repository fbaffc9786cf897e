/*
 * Starts the app the way the launcher does, through the package's launch intent. It checks that
 * the splash picture shows and that nothing is started while the splash's background wait runs.
 * Once that wait ends, the splash must open the game list and finish.
 */
package com.eltetor.android.games.animals.picturepuzzle.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.widget.ImageView;

import com.eltetor.android.games.animals.picturepuzzle.R;

import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ActivitySplashScreenTest {

	@Test
	public void launcherShowsSplashThenOpensGameList() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// The manifest's launcher entry must resolve to the splash screen.
		assertEquals(ActivitySplashScreen.class.getName(), launch.getComponent().getClassName());

		ActivitySplashScreen splash = Robolectric.buildActivity(ActivitySplashScreen.class, launch).setup().get();
		assertNotNull(((ImageView) splash.findViewById(R.id.activity_splash_screen_image)).getDrawable());
		// peek leaves the queue intact, so the later getNextStartedActivity still sees whatever
		// starts.
		assertNull(shadowOf(splash).peekNextStartedActivity());

		// The splash task sleeps on the serial executor; a task queued behind it ends after it.
		FutureTask<Void> behind = new FutureTask<Void>(() -> null);
		AsyncTask.SERIAL_EXECUTOR.execute(behind);
		// Bounds the real wait in wall time; a splash delay over twenty seconds fails here with a
		// TimeoutException.
		behind.get(20, TimeUnit.SECONDS);
		// AsyncTask hands its result to the main thread through a handler, so the main looper must
		// be drained before the started activity appears.
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(ActivityGameList.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}
}

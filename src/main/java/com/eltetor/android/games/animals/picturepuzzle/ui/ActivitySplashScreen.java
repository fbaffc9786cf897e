/*
 * Shows the splash layout, then after SPLASH_TIME milliseconds (5000, five seconds) opens the game
 * list and closes itself.
 */
package com.eltetor.android.games.animals.picturepuzzle.ui;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;

import com.eltetor.android.games.animals.picturepuzzle.R;

public class ActivitySplashScreen extends MainActivity {
	private static final int SPLASH_TIME = 5000;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash_screen);
		new AsyncTaskSplashScreen().execute(null, null, null);
	}

	class AsyncTaskSplashScreen extends AsyncTask<Object, Object, Object> {
		@Override
		protected Object doInBackground(Object... arg0) {
			try {
				// The wait runs in doInBackground so the UI thread is not held; if interrupted,
				// the stack trace is printed and the list is never opened.
				Thread.sleep(SPLASH_TIME);
				startActivity(new Intent(ActivitySplashScreen.this, ActivityGameList.class));
				finish();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			return null;
		}
	}
}

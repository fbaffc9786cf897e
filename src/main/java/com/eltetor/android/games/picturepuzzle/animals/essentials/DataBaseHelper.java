/*
 * Opens the app's SQLite database file and creates its one table the first time the file is
 * opened. The screen tests read and write that table through a fresh helper each time.
 */
package com.eltetor.android.games.picturepuzzle.animals.essentials;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Holds table "marks": one row per game with the fewest moves it was solved in. Its third column,
 * "result", is the stored minimum.
 */
public class DataBaseHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "picturepuzzle.db";
    private static final int DATABASE_VERSION = 1;

    public DataBaseHelper(Context context) {
        // Null selects the default cursor factory; the fixed name means every helper instance
        // opens the same file.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the database file does not exist yet; game_id has no unique constraint,
        // so this schema does not limit a game to one row.
        db.execSQL("create table marks (_id integer primary key autoincrement, game_id integer, result integer)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}

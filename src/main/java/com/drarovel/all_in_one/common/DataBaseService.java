package com.drarovel.all_in_one.common;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's local SQLite database; the stores built on it create their own tables.
 */
public class DataBaseService extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "all_in_one.db";
    public static final int DATABASE_VERSION = 1;

    public DataBaseService(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}

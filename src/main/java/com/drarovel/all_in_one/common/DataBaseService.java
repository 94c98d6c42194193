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
        // A null factory means the default cursors.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // the food cart (FoodDataBaseManager's ...Food methods); other stores make TABLE_FOR_<name>
        db.execSQL("CREATE TABLE IF NOT EXISTS FOOD_TABLE_PRODUCTS(product_varient_id INTEGER PRIMARY KEY,product_id INTEGER,"
                + "product_name TEXT,product_image TEXT,product_currency TEXT,product_price TEXT,product_count INTEGER,"
                + "product_option TEXT,product_option_text TEXT,store_id INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}

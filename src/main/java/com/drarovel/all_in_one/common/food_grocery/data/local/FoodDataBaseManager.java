/*
 * Keeps shopping-cart rows in SQLite, one table per service, and reports cart changes through
 * LiveData fields. Callers create a table with createTable, then add items through addProducts or
 * addProductsFood. These insert a row for a new variant id or overwrite the count of an existing
 * one. The remove methods decrement a count or delete the row when it would drop below one. Every
 * insert, update and delete posts a Product event to product and then recomputes the item count,
 * total price and currency for the affected store through getTotalCount_Price. The getFullCart
 * methods return RxJava Singles that read one store's rows on the io scheduler.
 */
package com.drarovel.all_in_one.common.food_grocery.data.local;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.drarovel.all_in_one.common.DataBaseService;
import com.drarovel.all_in_one.multiService.utils.SessionManager;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class FoodDataBaseManager extends DataBaseService {

    /**
     * Shared handle: the constructor opens it, and most methods reassign it from
     * getWritableDatabase or getReadableDatabase before use. Whichever handle was fetched last is
     * the one the getFullCart* Singles read when they are subscribed.
     */
    SQLiteDatabase db = null;
    /**
     * These three fields carry the cart summary for the store last touched. They are set with
     * postValue, so they may be written from a background thread, and only the latest pending
     * value reaches observers.
     */
    public MutableLiveData<Integer> total_count = new MutableLiveData<>();
    public MutableLiveData<String> total_price = new MutableLiveData<>();
    public MutableLiveData<String> currency_new = new MutableLiveData<>();
    /**
     * Holds the last changed row: variant id, new count (0 after a deletion) and, from the food
     * methods, the product id. It is null after deletionOfCategory clears a whole table.
     */
    public MutableLiveData<Product> product = new MutableLiveData<>();
    SessionManager sessionManager;
    /**
     * Static, so it is shared by every instance; it holds the quantity passed to the most recent
     * addProducts or addProductsFood call.
     */
    public static int productCount = 0;

    /**
     * Opens the writable database up front and creates the SessionManager that getTotalCount_Price
     * consults.
     */
    public FoodDataBaseManager(Context context) {
        super(context);
        db = getWritableDatabase();
        sessionManager=new SessionManager(context);
    }

    /**
     * The table name is TABLE_FOR_ plus the argument, e.g. createTable("food") makes
     * TABLE_FOR_food. product_varient_id is the primary key, so each variant has at most one row,
     * with its quantity in product_count. IF NOT EXISTS makes repeated calls harmless. Prices are
     * stored as TEXT.
     */
    public void createTable(String table_name) {

        Log.e("####tablename","TABLE_FOR_"+table_name);

        String query_tbl = "CREATE TABLE IF NOT EXISTS TABLE_FOR_" + table_name + "(" +
                "product_varient_id INTEGER PRIMARY KEY,product_id INTEGER,product_name TEXT,product_image TEXT,product_currency TEXT,product_price TEXT,product_count INTEGER,product_option TEXT,product_option_text TEXT,store_id INTEGER)";

        db.execSQL(query_tbl);
    }

    public boolean userExist(String serve_name, int product_id) {
        // The store id must match exactly, so id 1 does not match stores 10, 21 and so on. The
        // column compared is store_id even though the parameter is called product_id.
        String whereClause = "store_id" + " = ?";
        // True when at least one row carries that store id, i.e. the cart in serve_name already
        // holds items from that store.
        Cursor cursor = db.query(true, serve_name, null, whereClause, new String[]{String.valueOf(product_id)}, null, null, null, null);
        return cursor.getCount() > 0;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        super.onCreate(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        super.onUpgrade(db, oldVersion, newVersion);
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        // SQLite leaves foreign key enforcement off for each new connection, so it is switched on
        // every time the database is opened.
        db.execSQL("PRAGMA foreign_keys=ON;");
    }

    /**
     * Inserts into TABLE_CATEGORY; SQLiteDatabase.insert returns -1 instead of throwing when the
     * row is rejected.
     */
    public void addCategory(int category_id, String category_image,
                            String category_name) {
        db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("category_id", category_id);
        values.put("category_name", category_name);
        values.put("category_image", category_image);
        db.insert("TABLE_CATEGORY", null, values);
    }

    /**
     * Upsert keyed by variant id: when getProductCountById returns 0 a new row is inserted.
     * Otherwise the stored count is replaced by product_qnty, not added to it. Example: passing
     * qty 2 for variant 7 whose row holds 1 leaves the row at 2.
     */
    public void addProductsFood(int product_varient_id, int product_id,
                            String product_name, String product_image,
                            String product_price, String product_currency, int product_qnty, int store_id, String tablename,String optionId,String optionText) {
        productCount=product_qnty;
        if (getProductCountById(product_varient_id,tablename)==0){
            createProductFood(product_varient_id,product_id,product_name,product_image,product_price,product_currency,product_qnty,store_id,tablename,optionId,optionText);
        }
        else {
            updateProductFood(product_varient_id,product_qnty,store_id,tablename,product_id);
        }
    }



    /**
     * Writes every column including option id and text, posts a three-field Product with the new
     * count, then refreshes that store's totals.
     */
    public void createProductFood(int product_varient_id, int product_id, String product_name, String product_image, String product_price,  String product_currency, int product_qnty, int store_id, String tablename, String optionId, String optionText) {
        db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("product_varient_id", product_varient_id);
        values.put("product_id", product_id);
        values.put("product_name", product_name);
        values.put("product_image", product_image);
        values.put("product_price", product_price);
        values.put("product_currency", product_currency);
        values.put("product_count", product_qnty);
        values.put("store_id", store_id);
        values.put("product_option", optionId);
        values.put("product_option_text", optionText);

        db.insert(tablename, null, values);
        product.postValue(new Product(product_varient_id,product_qnty,product_id));
        getTotalCount_Price(tablename, store_id);


    }
    /**
     * product_id here is the variant id used in the WHERE clause, and int_id is the product id
     * carried in the posted Product; only product_count changes.
     */
    public void updateProductFood(int product_id, int product_qnty, int store_id, String tablename, int int_id) {
        db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("product_count", product_qnty);
        db.update(tablename, values, "product_varient_id = ?",
                new String[]{String.valueOf(product_id)});
        product.postValue(new Product(product_id,product_qnty,int_id));
        getTotalCount_Price(tablename, store_id);

    }
    /**
     * Removes one unit: a quantity of 3 becomes 2 via updateProductFood, while 1 (or anything
     * below 2) deletes the row and posts a count of 0.
     */
    public void removeInServiceTableFood(int product_id, int product_qnty, int store_id, String service_name, int int_id) {

        if (product_qnty > 1){
            updateProductFood(product_id,product_qnty-1,store_id,service_name,int_id);
        }else {
            deletionInServiceTableFood(product_id,store_id,service_name,int_id);
        }

    }
    /**
     * Deletes the variant's row and posts Product(variant, 0, productId) so observers can show the
     * item as gone, then recomputes the store totals.
     */
    public void deletionInServiceTableFood(int product_id, int store_id, String tablename, int int_id) {
        db = getWritableDatabase();
        db.delete(tablename, "product_varient_id = ?",
                new String[]{String.valueOf(product_id)});
        product.postValue(new Product(product_id,0,int_id));
        getTotalCount_Price(tablename, store_id);

    }
    /**
     * Same insert-or-update flow as addProductsFood, but createProduct receives no option values
     * and the posted Product has only variant id and count.
     */
    public void addProducts(int product_id, int int_id,
                            String product_name, String product_image,
                            String product_price, String product_currency, int product_qnty, int store_id, String tablename,String optionId,String optionText) {
        productCount=product_qnty;
        if (getProductCountById(product_id,tablename)==0){
            createProduct(product_id,int_id,product_name,product_image,product_price,product_currency,product_qnty,store_id,tablename);
        }
        else {
            updateProduct(product_id,product_qnty,store_id,tablename);
        }
    }
    /**
     * Here product_id is written to product_varient_id and int_id to product_id; the option
     * columns stay NULL.
     */
    public void createProduct(int product_id, int int_id, String product_name, String product_image, String product_price, String product_currency, int product_qnty, int store_id, String tablename) {
        db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("product_varient_id", product_id);
        values.put("product_id", int_id);
        values.put("product_name", product_name);
        values.put("product_image", product_image);
        values.put("product_price", product_price);
        values.put("product_currency", product_currency);
        values.put("product_count", product_qnty);
        values.put("store_id", store_id);
        db.insert(tablename, null, values);
        product.postValue(new Product(product_id,product_qnty));
        getTotalCount_Price(tablename, store_id);
    }
    public void updateProduct(int product_id, int count, int store_id, String tablename) {
        db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("product_count", count);
        db.update(tablename, values, "product_varient_id = ?",
                new String[]{String.valueOf(product_id)});
        product.postValue(new Product(product_id,count));
        getTotalCount_Price(tablename, store_id);

    }

    /**
     * Counts the category rows by running a full SELECT over TABLE_CATEGORY.
     */
    public int getCategoryCount() {
        db = getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM TABLE_CATEGORY", null);
        return cursor.getCount();
    }

    /**
     * Non-food counterpart of removeInServiceTableFood: a quantity of 2 or more is reduced by one,
     * otherwise the row is deleted.
     */
    public void removeInServiceTable(int product_id, int quantity, int resturant_id, String service_table_name) {
        if(quantity > 1)
        {
            updateProduct(product_id,quantity-1,resturant_id,service_table_name);
        }
        else {
            deletionInServiceTable(product_id,resturant_id,service_table_name);
        }
    }

    public void deletionInServiceTable(int product_id, int resturant_id, String service_table_name) {
        db = getWritableDatabase();
        db.delete(service_table_name, "product_varient_id = ?",
                new String[]{String.valueOf(product_id)});
        product.postValue(new Product(product_id,0));
        getTotalCount_Price(service_table_name,resturant_id);


    }

    /**
     * Empties the whole table and posts null to product. It then recalculates totals for store id
     * -1, which on the now-empty table yields count 0, price "0.0" and an empty currency.
     */
    public void deletionOfCategory(String tablename) {
        db = getWritableDatabase();
        db.delete(tablename, null,null);
        product.postValue(null);
        getTotalCount_Price(tablename,-1);

    }

    /**
     * True when TABLE_CATEGORY holds at least one row.
     */
    public boolean getCategoryExistence(int product_id) {
        db = getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM TABLE_CATEGORY", null);
        return cursor.getCount() != 0;
    }

    /**
     * Returns the stored quantity of one variant, or 0 when no row has that variant id. Because
     * the variant id is the primary key, the first row is the only one.
     */
    public int getProductCountById(int product_id,String tablename) {
        db = getReadableDatabase();
        String query = "SELECT * From " + tablename + " WHERE product_varient_id = " + product_id;
        Cursor cursor = db.rawQuery(query, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            return cursor.getInt(cursor.getColumnIndex("product_count"));
        }

        return 0;
    }


    /**
     * Sums product_count over every variant row sharing the product id, e.g. two variants holding
     * 2 and 1 give 3; no matching rows give 0.
     */
    public int getProductCountByProductId(int productId,String tableName) {
        db = getReadableDatabase();
        String query = "SELECT * From " + tableName + " WHERE product_id = " + productId;
        int totalCount = 0;
        Cursor cursor = db.rawQuery(query, null);
        if (cursor.getCount() > 0 && cursor.moveToFirst()) {
            do{
                totalCount=totalCount+cursor.getInt(cursor.getColumnIndex("product_count"));
            }while (cursor.moveToNext());
        }
        return totalCount;



    }

    /**
     * The returned Single is cold: the query runs on each subscription, on an io-scheduler thread,
     * and emits the store's rows as a list, which is empty when moveToFirst finds nothing.
     * store_id is copied into category_id; the option columns are not read.
     */
    public Single<List<ProductsTable>> getFullCart(final String table_name, int store_id) {
        Log.e("####store_id",""+store_id);
        db = getReadableDatabase();
        return Single.create(new SingleOnSubscribe<List<ProductsTable>>() {
            @Override
            public void subscribe(SingleEmitter<List<ProductsTable>> e) throws Exception {
                Cursor cursor = db.rawQuery("SELECT * FROM " + table_name + " WHERE store_id = " + store_id, null);
                List<ProductsTable> product_list = new ArrayList<ProductsTable>();
                if (cursor.moveToFirst()) {

                    do {
                        ProductsTable doubt = new ProductsTable();

                        doubt.product_id=cursor.getInt(cursor.getColumnIndex("product_id"));
                        doubt.varient_id=cursor.getInt(cursor.getColumnIndex("product_varient_id"));
                        doubt.category_id=cursor.getInt(cursor.getColumnIndex("store_id"));

                        doubt.product_image=cursor.getString(cursor.getColumnIndex("product_image"));
                        doubt.product_price=cursor.getString(cursor.getColumnIndex("product_price"));
                        doubt.product_count=cursor.getInt(cursor.getColumnIndex("product_count"));
                        doubt.product_title=cursor.getString(cursor.getColumnIndex("product_name"));
                        product_list.add(doubt);
                    } while (cursor.moveToNext());

                }
                Log.e("####",""+product_list.size());
                e.onSuccess(product_list);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Same as getFullCart, but it also fills option from product_option.
     */
    public Single<List<ProductsTable>> getFullCartFood(final String table_name, int store_id) {
        Log.e("####store_id",""+store_id);
        db = getReadableDatabase();
        return Single.create(new SingleOnSubscribe<List<ProductsTable>>() {
            @Override
            public void subscribe(SingleEmitter<List<ProductsTable>> e) throws Exception {
                Cursor cursor = db.rawQuery("SELECT * FROM " + table_name + " WHERE store_id = " + store_id, null);
                List<ProductsTable> product_list = new ArrayList<ProductsTable>();
                if (cursor.moveToFirst()) {

                    do {
                        ProductsTable doubt = new ProductsTable();

                        doubt.product_id=cursor.getInt(cursor.getColumnIndex("product_id"));
                        doubt.varient_id=cursor.getInt(cursor.getColumnIndex("product_varient_id"));
                        doubt.category_id=cursor.getInt(cursor.getColumnIndex("store_id"));

                        doubt.product_image=cursor.getString(cursor.getColumnIndex("product_image"));
                        doubt.product_price=cursor.getString(cursor.getColumnIndex("product_price"));
                        doubt.product_count=cursor.getInt(cursor.getColumnIndex("product_count"));
                        doubt.product_title=cursor.getString(cursor.getColumnIndex("product_name"));
                        doubt.option=cursor.getString(cursor.getColumnIndex("product_option"));
                        product_list.add(doubt);
                    } while (cursor.moveToNext());

                }
                Log.e("####",""+product_list.size());
                e.onSuccess(product_list);
            }
        }).subscribeOn(Schedulers.io());
    }



    /**
     * Narrows the rows to one product within one store and fills every column, including option
     * text and currency; store_id goes into both restaurant_id and category_id.
     */
    public Single<List<ProductsTable>> getFullCartAccordingProductId(final String table_name, int store_id, final int product_id) {
        Log.e("####store_id",store_id+" "+product_id);
        db = getReadableDatabase();
        return Single.create(new SingleOnSubscribe<List<ProductsTable>>() {
            @Override
            public void subscribe(SingleEmitter<List<ProductsTable>> e) throws Exception {
                Cursor cursor = db.rawQuery("SELECT * FROM " + table_name + " WHERE store_id = " + store_id + " AND " + "product_id = " + product_id, null);
                List<ProductsTable> product_list = new ArrayList<ProductsTable>();
                if (cursor.moveToFirst()) {

                    do {
                        Log.e("####store_id",cursor.getInt(cursor.getColumnIndex("product_id"))+"  "+cursor.getInt(cursor.getColumnIndex("product_varient_id")));
                        ProductsTable doubt = new ProductsTable();

                        doubt.product_id=cursor.getInt(cursor.getColumnIndex("product_id"));
                        doubt.varient_id=cursor.getInt(cursor.getColumnIndex("product_varient_id"));
                        doubt.restaurant_id=cursor.getInt(cursor.getColumnIndex("store_id"));
                        doubt.category_id=cursor.getInt(cursor.getColumnIndex("store_id"));

                        doubt.product_image=cursor.getString(cursor.getColumnIndex("product_image"));
                        doubt.product_price=cursor.getString(cursor.getColumnIndex("product_price"));
                        doubt.product_count=cursor.getInt(cursor.getColumnIndex("product_count"));
                        doubt.product_title=cursor.getString(cursor.getColumnIndex("product_name"));
                        doubt.option=cursor.getString(cursor.getColumnIndex("product_option"));
                        doubt.option_text=cursor.getString(cursor.getColumnIndex("product_option_text"));
                        doubt.currency=cursor.getString(cursor.getColumnIndex("product_currency"));
                        product_list.add(doubt);
                    } while (cursor.moveToNext());

                }
                Log.e("####",""+product_list.size());
                e.onSuccess(product_list);
            }
        }).subscribeOn(Schedulers.io());
    }
    /**
     * Runs synchronously on the caller's thread and sums over the store's rows: quantity adds
     * product_count, and the amount adds price times count, with the TEXT price read through
     * getDouble. Example: rows (price "12.5", count 2) and (price "3", count 1) give quantity 3
     * and total 28.0, posted as "28.0". The currency comes from the first row only. With no rows,
     * the posts are 0, "0.0" and "".
     */
    public void getTotalCount_Price(String table_name, int store_id) {
        Cursor cursor = getReadableDatabase().rawQuery("SELECT * FROM " + table_name + " WHERE store_id = " + store_id, null);
        double total_amount = 0;
        int quantity = 0;
        String currency="";
        if (cursor.moveToFirst()) {
             currency = cursor.getString(cursor.getColumnIndex("product_currency"));
            do {
                Log.e("EEEE", "" + cursor.getInt(cursor.getColumnIndex("product_count")));
                Log.e("EEEE", "" + cursor.getInt(cursor.getColumnIndex("product_price")));

                quantity = quantity + cursor.getInt(cursor.getColumnIndex("product_count"));
                total_amount = total_amount + (cursor.getDouble(cursor.getColumnIndex("product_price")) * cursor.getInt(cursor.getColumnIndex("product_count")));
            } while (cursor.moveToNext());
        }
        if(sessionManager.getPreviewPin().equalsIgnoreCase("51091410")){
            total_price.postValue(""+total_amount);
            currency_new.postValue(currency);
        }
        else {
            total_price.postValue(""+total_amount);
            currency_new.postValue(currency);
        }
        total_count.postValue(quantity);

    }

    /**
     * Inner, non-static class, so each instance is tied to its manager. The two-argument
     * constructor leaves product_id at 0, which is how the non-food methods report changes.
     */
    public class Product{
        public int  id;
        public int count;
        public int product_id;

        public Product(int id, int count, int product_id) {
            this.id = id;
            this.count = count;
            this.product_id = product_id;
        }

        public Product(int id, int count) {
            this.id = id;
            this.count = count;
        }
    }


}

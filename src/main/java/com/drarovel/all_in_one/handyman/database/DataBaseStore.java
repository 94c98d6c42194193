/*
 * Keeps a per-slug SQLite table of chosen services, one row per service id, with a quantity
 * counter and price details. The constructor creates SERVICE_TABLE_<slug> if it is absent, and
 * each later method reopens the database through the inherited helper and works on that same
 * table. setDataInServiceTable and removeInServiceTable raise and lower a service's count,
 * inserting its row on the first add and deleting it when the count would fall below one. The read
 * methods return one row's count, the sum of all counts, the number of rows, or the rows mapped
 * back to ArrServicesBean objects.
 */
package com.drarovel.all_in_one.handyman.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.drarovel.all_in_one.common.DataBaseService;
import com.drarovel.all_in_one.handyman.Models.ModelServiceList;
import com.drarovel.all_in_one.multiService.ui.fragments.ModelMultService;

import java.util.ArrayList;
import java.util.List;

public class DataBaseStore extends DataBaseService {

    public static final String TABLE_SERVICE = "SERVICE_TABLE";
    public static final String COLUMN_SERVICE_ID = "service_id";
    public static final String COLUMN_SERVICE_COUNT = "service_count";
    public static final String COLUMN_SERVICE_NAME = "service_name";
    public static final String COLUMN_PRICE = "service_price";
    public static final String COLUMN_CURRENCY = "currency";
    public static final String COLUMN_PRICE_TYPE = "price_type";
    public static final String COLUMN_SERVICE_SEGMENT_PRICE_ID = "segment_price_id";
    public static final String HOURLY_CHARGES = "hourly_charges";
    public static final String COLUMN_PROVIDER_ID = "provider_id";
    private static final String DELETE_TABLE_SERVICE_ENTRIES = "DROP TABLE IF EXISTS SERVICE_TABLE";
    SQLiteDatabase db = null;
    /**
     * Suffix of the table name, so instances with different slugs read and write separate tables.
     */
    String slug;
    List<ModelMultService.DataBean.CellContentsBean> cellContentsBeanList;

    /**
     * Calls getWritableDatabase first, which lets the helper run its create or upgrade callbacks,
     * and then issues CREATE TABLE IF NOT EXISTS. Because this runs in the constructor rather than
     * in onCreate, a new slug gets its table even when the database file already exists.
     */
    public DataBaseStore(Context context, String slug) {
        super(context);
        this.slug=slug;
        db = getWritableDatabase();
        // service_id is the INTEGER PRIMARY KEY, so a service has at most one row and a repeat add
        // must update service_count instead of inserting.
        db.execSQL("CREATE TABLE IF NOT EXISTS SERVICE_TABLE_"+slug +
                "(" + COLUMN_SERVICE_ID +" INTEGER PRIMARY KEY," +
                COLUMN_SERVICE_COUNT + " INTEGER," +
                COLUMN_SERVICE_NAME + " TEXT," +
                COLUMN_PRICE + " DOUBLE," +
                COLUMN_CURRENCY + " TEXT," +
                COLUMN_PRICE_TYPE + " TEXT," +
                COLUMN_SERVICE_SEGMENT_PRICE_ID + " INTEGER," +
                HOURLY_CHARGES + " DOUBLE," +
                COLUMN_PROVIDER_ID + " INTEGER" +
                ")");
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        super.onCreate(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        super.onUpgrade(db, oldVersion, newVersion);
        // Drops only this slug's table. When the upgrade is triggered by the constructor's
        // getWritableDatabase, the CREATE statement that follows rebuilds the table empty.
        db.execSQL("DROP TABLE IF EXISTS SERVICE_TABLE_"+slug);
        onCreate(db);
    }

    /**
     * Adds one unit of a service and returns the count stored afterwards. A count of 0 means there
     * is no row, so the first add inserts with count 1; otherwise the row is updated, so a stored
     * 2 becomes 3 and 3 is returned. pricetype, hourlyCharges and currency are written only on
     * that first insert.
     */
    public int setDataInServiceTable(ModelServiceList.DataBean.ArrServicesBean arrServicesBean, String pricetype, Double hourlyCharges, String currency) {
        Log.e("#####################",currency);
        int count = getServiceTableCountById(arrServicesBean.getId());
        if (count == 0) {
            return insertInServiceTable(count + 1, arrServicesBean, pricetype, hourlyCharges, currency);
        }
        else {
            return updateInServiceTable(arrServicesBean.getId(), count + 1);
        }
    }

    /**
     * Writes a new row and returns the count read back from the table, not the count passed in.
     * pricetype must be non-null because equalsIgnoreCase is called on it.
     */
    public int insertInServiceTable(int count, ModelServiceList.DataBean.ArrServicesBean arrServicesBean, String pricetype, Double hourlyCharges, String currency) {
        db = getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put(COLUMN_SERVICE_ID, arrServicesBean.getId());
        cv.put(COLUMN_SERVICE_COUNT, count);
        cv.put(COLUMN_SERVICE_NAME, arrServicesBean.getName());
        cv.put(COLUMN_CURRENCY, currency);
        cv.put(COLUMN_PRICE_TYPE, pricetype);
        // Fixed pricing stores the service amount and leaves hourly charges empty. Any other price
        // type stores the hourly rate and a price of 0.0.
        if(pricetype.equalsIgnoreCase("FIXED")) {
            cv.put(HOURLY_CHARGES,"");
            cv.put(COLUMN_PRICE, arrServicesBean.getAmount());
        }else{
                cv.put(HOURLY_CHARGES,hourlyCharges);
                cv.put(COLUMN_PRICE, 0.0);
        }
        cv.put(COLUMN_PROVIDER_ID, arrServicesBean.getProvider_id());
        // A null segment price id is stored as -1, because the column is later read with getInt;
        // getDataValue turns -1 back into null.
        cv.put(COLUMN_SERVICE_SEGMENT_PRICE_ID, arrServicesBean.getSegment_price_card_detail_id() == null ? -1 : arrServicesBean.getSegment_price_card_detail_id());
        db.insert(TABLE_SERVICE + '_' + slug, null, cv);
        return getServiceTableCountById(arrServicesBean.getId());
    }

    /**
     * Uses the caller's current count instead of re-reading it. A count above 1 is lowered by one,
     * so 3 returns 2; a count of 1 or less deletes the row and returns 0.
     */
    public int removeInServiceTable(int arrServicesBeanId, int serviceCount) {

        if (serviceCount > 1) {
            return updateInServiceTable(arrServicesBeanId, serviceCount - 1);
        } else {
            return deleteInServiceTable(arrServicesBeanId);
        }

    }

    /**
     * Removes every row but keeps the table, so later inserts work without recreating it.
     */
    public void deleteAllDataOfService() {
        db = getWritableDatabase();
        db.delete(TABLE_SERVICE + '_' + slug, null, null);
    }

    /**
     * Sets only service_count for the id, then returns the count re-read from the table, which is
     * 0 when no row matches.
     */
    public int updateInServiceTable(int id, int count) {
        db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(COLUMN_SERVICE_COUNT, count);
        db.update(TABLE_SERVICE + '_' + slug, values, COLUMN_SERVICE_ID + " = ?",
                new String[]{String.valueOf(id)});
        return getServiceTableCountById(id);
    }

    public int deleteInServiceTable(int arrServicesBeanId) {
        db = getWritableDatabase();
        db.delete(TABLE_SERVICE + '_' + slug, COLUMN_SERVICE_ID + " = ?",
                new String[]{String.valueOf(arrServicesBeanId)});
        return 0;
    }

    /**
     * Returns the stored count for one service id, or 0 when no row exists; setDataInServiceTable
     * treats 0 as "not yet added".
     */
    public int getServiceTableCountById(int id) {
        db = getReadableDatabase();
        String selectQuery = "SELECT * From " + TABLE_SERVICE + '_'+slug+ " WHERE " + COLUMN_SERVICE_ID + " = " + id;
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.getCount() == 0) {
            cursor.close();
            return 0;
        }
        cursor.moveToFirst();
        Log.e("##############",cursor.getInt(cursor.getColumnIndex(COLUMN_SERVICE_COUNT))+"");
        int serviceCount = cursor.getInt(cursor.getColumnIndex(COLUMN_SERVICE_COUNT));
        cursor.close();
        return serviceCount;
    }

    /**
     * Sums service_count over every row, so rows with counts 2 and 3 give 5; an empty table gives
     * 0.
     */
    public int getToatServiceCount() {
        int i=0;
        db = getReadableDatabase();
        String select = "SELECT * From " + TABLE_SERVICE + '_'+slug ;
        Cursor cursor = db.rawQuery(select, null);
        if (cursor.getCount() != 0) {
            if (cursor.moveToFirst()) {
                do {
                    i = i + cursor.getInt(cursor.getColumnIndex(COLUMN_SERVICE_COUNT));
                } while (cursor.moveToNext());
            }
        }
        cursor.close();
        return i;
    }

    /**
     * Counts rows, which are distinct services, not quantities: counts 2 and 3 give 2 here but 5
     * from getToatServiceCount.
     */
    public int getNumberOfServices() {
        db = getReadableDatabase();
        String selectQuery = "SELECT * FROM " + TABLE_SERVICE +'_' +slug;
        Cursor cursor = db.rawQuery(selectQuery, null);
        int numberOfServices = cursor.getCount();
        cursor.close();
        return numberOfServices;
    }

    /**
     * Builds one ArrServicesBean from each row's columns. An empty table yields an empty list,
     * never null.
     */
    public List<ModelServiceList.DataBean.ArrServicesBean> getDataValue() {
        db = getReadableDatabase();
        List<ModelServiceList.DataBean.ArrServicesBean> arrServicesBeanList = new ArrayList<>();
        String select = "SELECT * FROM " + TABLE_SERVICE +'_' +slug;
        Cursor cursor = db.rawQuery(select, null);
        if (cursor.getCount() == 0) {
            cursor.close();
            return arrServicesBeanList;
        }
        if (cursor.moveToFirst()) {
            do {
                ModelServiceList.DataBean.ArrServicesBean arrServicesBean = new ModelServiceList.DataBean.ArrServicesBean();
                String servicename = cursor.getString(cursor.getColumnIndex(COLUMN_SERVICE_NAME));
                int serviceprice = cursor.getInt(cursor.getColumnIndex(COLUMN_PRICE));
                String currency = cursor.getString(cursor.getColumnIndex(COLUMN_CURRENCY));
                String priceType = cursor.getString(cursor.getColumnIndex(COLUMN_PRICE_TYPE));
                Double hourlyCharges = cursor.getDouble(cursor.getColumnIndex(HOURLY_CHARGES));
                int servicecount = cursor.getInt(cursor.getColumnIndex(COLUMN_SERVICE_COUNT));
                int serviceiD = cursor.getInt(cursor.getColumnIndex(COLUMN_SERVICE_ID));
                Integer segmentPriceId = cursor.getInt(cursor.getColumnIndex(COLUMN_SERVICE_SEGMENT_PRICE_ID));
                int provider_id = cursor.getInt(cursor.getColumnIndex(COLUMN_PROVIDER_ID));
                arrServicesBean.setId(serviceiD);
                arrServicesBean.setName(servicename);
                arrServicesBean.setAmount(serviceprice);
                arrServicesBean.setCurrency(currency);
                arrServicesBean.setPrice_type(priceType);
                arrServicesBean.setCount(servicecount);
                arrServicesBean.setHourly_charges(hourlyCharges);
                // Undoes the -1 that insertInServiceTable stores for a missing segment price id.
                if (segmentPriceId == -1)
                    segmentPriceId=null;
                arrServicesBean.setSegment_price_card_detail_id(segmentPriceId);
                arrServicesBean.setProvider_id(provider_id);
                arrServicesBeanList.add(arrServicesBean);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return arrServicesBeanList;
    }
}

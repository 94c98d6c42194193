/*
 * Persists session state for the app in two Android SharedPreferences files and exposes it through
 * typed getter and setter pairs. Nearly every value, from the login profile and access token to
 * booking ids, coordinates and theme colors, lives in the LoginPrefrences file behind one shared
 * editor. The chosen language lives in a separate LanguagePrefrences file, so logoutUser, which
 * clears only the first file, leaves it in place. Each setter commits at once, except the generic
 * list helpers, which turn lists into JSON with Gson and save with apply. Getters fall back to a
 * per-key default when a key was never written, and getHeader builds request headers from the
 * stored token.
 */
package com.drarovel.all_in_one.multiService.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.drarovel.all_in_one.ModelRecentSearch;
import com.drarovel.all_in_one.multiService.model.ModelAppConfiguration;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Instances cache no values: every getter reads the preference file again, and Android hands out
 * one SharedPreferences object per file name in a process, so two SessionManager objects built on
 * the same context see each other's writes at once.
 */
public class SessionManager {
    /**
     * The strings below are the names entries are saved under on the device; changing one leaves
     * data already saved under the old name unreachable, so a rename needs a migration of the
     * stored value.
     */
    public static final String FOOD_DELIVERY_MODE = "FOOD_DELIVERY_MODE";
    public static final String Order_status = "Order_status";
    /**
     * This key is used only with the language file, not the login file, which is why the language
     * outlives logoutUser.
     */
    public static final String LANGUAGE = "Languagae";
    public static final String SINGLE_SEGMENT = "SINGLE_SEGMENT";
    public static final String GOOGLE_MAIL = "googlr_mail";
    public static final String FACEBOOK_MAIL = "facebook_mail";
    public static final String MOBILE = "mobile";
    public static final String SET_VALUE = "SET_VALUE";
    public static final String RECENT_PLACES = "RECENT_PLACES";
    private static final String SELECTED_ADDRESS = "SELECTED_ADDRESS";
    public static final String SELECTED_PICKUP = "SELECTED_PICKUP";
    public static final String SELECTED_DROP = "SELECTED_DROP";
    public static final String SELECTED_LAT_PICKUP = "SELECTED_LAT_PICKUP";
    public static final String SELECTED_LNG_PICKUP = "SELECTED_LNG_PICKUP";
    public static final String SELECTED_LAT_DROP = "SELECTED_LAT_DROP";
    public static final String SELECTED_LNG_DROP = "SELECTED_LNG_DROP";
    public static final String LOGIN_TYPE = "logintype";
    /**
     * The constructor opens this file by a literal string with the same text, not through this
     * constant, so a rename has to change both places.
     */
    private static final String PREF_NAME_1 = "LanguagePrefrences";
    public static final String CURRENT_LAT = "CURRENT_LAT";
    private static final String SERVICE_ID = "SERVICE_ID";
    public static final String OUTSTANDING_AMOUNT = "OUTSTANDING_AMOUNT";
    public static final String CURRENT_LNG = "CURRENT_LNG";
    public static final String KEY_TAB_POSITION = "KEY_TAB_POSITION";
    public static final String KEY_CAR_TYPE_POSITION = "KEY_CAR_TYPE_POSITION";
    public static final String DEFAULT_LANGUAGE = "DEFAULT_LANGUAGE";
    public static final String SHOW_LANGUAGE_LIST = "SHOW_LANGUAGE_LIST";
    public static final String KEY_SERVICE_TYPE_OUT = "KEY_SERVICE_TYPE_OUT";
    public static final String KEY_SERVICE_TYPE_RENTAL = "KEY_SERVICE_TYPE_RENTAL";
    public static final String KEY_SERVICE_TYPE_RENTAL_PACKAGE = "KEY_SERVICE_TYPE_RENTAL_PACKAGE";
    public static final String KEY_SERVICE_MAIN_ID = "KEY_SERVICE_MAIN_ID";
    public static final String KEY_MULTISERVICE = "KEY_MULTISERVICE";
    public static final String KEY_COUNTRY_CODE = "KEY_COUNTRY_CODE";
    public static final String CURRENCY = "currency";
    private static final String STORE_NAME = "STORE_NAME";
    private static final String STORE_ADDRESS = "STORE_ADDRESS";
    private static final String LATITUDE = "LATITUDE";
    private static final String LONGITUDE = "LONGITUDE";
    private static final String SEGMENT_ID = "SEGMENT_ID";
    /**
     * Separate from SEGMENT_ID: setFoodSegment stores an int under this key, while setSegementid
     * stores a string under SEGMENT_ID, so the two never overwrite each other.
     */
    private static final String SEGEMENTID = "SEGEMENTID";
    private static final String ISADDITIONDETAILS = "ISADDITIONDETAILS";
    private static final String BAG_COUNT = "BAG_COUNT";
    private static final String MULTISERVICE_DATA = "MULTISERVICE_DATA";
    private static final String BAG_MAX_WEIGHT = "BAG_MAX_WEIGHT";
    private static final String BOOKING_STATUS = "BOOKING_STATUS";
    private static final String REFERAL_CODE = "REFERAL_CODE";
    public static final String PICK_UP_POINT_NAME = "PICK_UP_POINT_NAME";
    public static final String DROP_POINT_NAME = "DROP_POINT_NAME";
    public static final String PICK_POINT_ID = "PICK_POINT_ID";
    public static final String DROP_POINT_ID = "DROP_POINT_ID";
    public static final String SERVICE_TYPE = "SERVICE_TYPE";
    private static final String USERNAME = "USERNAME";
    private static final String USERNUMBER = "USERNUMBER";
    private static final String FLAG = "FLAG";
    public static final String SERVICE_SEGMENT_ID = "SERVICE_SEGMENT_ID";
    public static final String SERVICE_NAME = "SERVICE_NAME";
    public static final String SERVICE_TYPE_ID_BUS_BOOKING = "SERVICE_TYPE_ID_BUS_BOOKING";
    private static final String PREVIEW_PIN = "PREVIEW_PIN";
    private static final String START_TIME = "START_TIME";
    private static final String TIMER_WAITED = "TIMER_WAITED";

    private static final String HANDYMAN_BIDDING = "HANDYMAN_BIDDING";
    public static final String FROM_BUS_BOOKING = "FROM_BUS_BOOKING";
    private static final String FIREBASE_ID = "FIREBASE_ID";

    private static final String MERCHANT_PUBLIC_KEY = "MERCHANT_PUBLIC_KEY";
    private static final String MERCHANT_SECRET_KEY = "MERCHANT_SECRET_KEY";
    private static final String PRIMARY_COLOR = "PRIMARY_COLOR";
    private static final String SECONDARY_COLOR = "SECONDARY_COLOR";
    public static final String COLOR_LIGHTER = "COLOR_LIGHTER";
    private static final String BusinessLogo = "BusinessLogo";
    private static final String LOADING_BAR = "LOADING_BAR";
    private static final String LOCATIONS_SELECTED = "LOCATIONS_SELECTED";
    private static final String SEATS_SELECTED = "SEATS_SELECTED";
    private static final String INFORMATION_FILLED = "INFORMATION_FILLED";
    private static final String USER_PICKUP_LATITUDE = "USER_PICKUP_LATITUDE";
    private static final String USER_PICKUP_LONGITUDE = "USER_PICKUP_LONGITUDE";
    private static final String USER_DROP_LATITUDE = "USER_DROP_LATITUDE";
    private static final String USER_DROP_LONGITUDE = "USER_DROP_LONGITUDE";
    private static final String SLUG_NEW = "SLUG_NEW";
    public static final String AMOUN= "AMOUN";

    public static final String AIRTEL_TRANSACTION_ID = "AIRTEL_TRANSACTION_ID";

    /**
     * Read and written by getSegmentId and setSegmentId, which are separate from getSegementid and
     * getServiceSegmentId, each with its own key.
     */
    public static final String SEGMENT_ID_NEW = "SEGMENT_ID_NEW";
    private static final String DELIVERY_DETAILS_ID = "DELIVERY_DETAILS_ID";
    private static final String DATA_ID = "DATA_ID";
    private static final String COUNTRY_CODE = "COUNTRY_CODE";
    public static final String SERVICE_TYPE_ID = "SERVICE_TYPE_ID";
    public static final String IS_INTERCITY = "IS_INTERCITY";
    public static final String Ride_type = "Ride_type";
    private static final String BUSSINESS_SEGMENT_ID="BUSSINESS_SEGMENT_ID";
    private static final String BOOKING_ID ="BOOKING_ID";
    /**
     * The stored key name carries a KEY_ prefix that the constant name lacks; code must go through
     * this constant rather than retype the string.
     */
    private static final String NOTIFCATION_COUNT = "KEY_NOTIFCATION_COUNT";
    public static final String KEY_STRING_VERSION = "KEY_STRING_VERSION";
    private static final String KEY_FIREBASE_NOTI = "KEY_FIREBASE_NOTI";
    /**
     * Like PREF_NAME_1, this file name is repeated as a literal in the constructor.
     */
    private static final String PREF_NAME = "LoginPrefrences";
    public static final String KEY_DETAILS_USER = "KEY_DETAILS_USER";
    public static final String CMS_PAGES = "CMS_PAGES";

    public static final String KEY_SERVICE_TYPE_POSITION = "KEY_SERVICE_TYPE_POSITION";
    /**
     * Holds the same string as KEY_CAR_TYPE_POSITION, so both constants address one stored entry;
     * setCarType and setCarTypeRental write the same value twice and both car type getters read
     * it.
     */
    public static final String KEY_CAR_TYPE_RENTAL = "KEY_CAR_TYPE_POSITION";

    public static final String BUS_SEGMENT_ID = "BUS_SEGMENT_ID";
    private static final String KEY_GUEST_USER = "KEY_GUEST_USER";
    private static final String KEY_MULTIPLE_SEGMENTS = "KEY_MULTIPLE_SEGMENTS";
    private static final String CORPORATE_USER = "CORPORATE_USER";
    public static final String KEY_APP_CONFIG = "KEY_APP_CONFIG";
    private static final String IS_LOGIN = "IsLoggedIn";
    /**
     * The value saved under this key already carries the Bearer prefix added by setAccessToken, so
     * it is a complete Authorization header value.
     */
    public static final String KEY_ACCESS_TOKEN = "access_token";
    public static final String USER_LOGIN_VIA = "USER_LOGIN_VIA";
    public static final String USER_ID = "user_id";
    public static final String USER_FIRST_NAME = "user_first_name";
    public static final String USER_LAST_NAME = "user_last_name";
    public static final String USER_DOB = "user_dob";
    public static final String USER_IMAGE = "user_image";
    public static final String USER_GENDER = "user_gender";
    public static final String USER_SMOKER_TYPE = "user_smoker_type";
    public static final String USER_ALLOW_SMOKER = "user_allow_smoker";
    public static final String USER_EMAIL = "user_email";
    public static final String USER_PASSWORD = "user_password";
    public static final String USER_PHONE = "user_phone_number";
    public static final String USER_PHONE_CODE = "user_phone_code";
    public static final String DOB = "dob";
    public static final String KEY_SERVICE_TYPE_ID = "KEY_SERVICE_TYPE_ID";


    public static final String FAV_CLICK = "FAV_CLICK";
    private static final String FAV_TRUE = "FAV_TRUE";


    public static final String COUNTRYID = "COUNTRY_ID";

    public static final String BASE_URL = "BASE_URL";
    public static final String IV = "IV";
    public static final String SECRET_KEY = "SECRET_KEY";
    public static final String SERVICETYPE = "SERVICETYPE";


    public static final String Carrier_selected = "Carrier_selected";


    public static final String HANDYMAN_ORDER_ID="HANDYMAN_ORDER_ID";
    public static final String Transaction_id = "Transaction_id";
    public static final String Order_id = "Order_id";
    public static final String Food_Order_id = "Food_Order_id";
    public static final String SEATS_COUNT = "SEATS_COUNT";

    public static final String TOTAL_AMOUNT = "SET_VALUE";

    public static final String SLUG = "SLUG";


    /**
     * One map reused by every getHeader call instead of a fresh map per call.
     */
    private HashMap<String,String> headers = new HashMap<>();


    public static final String LOGIN_GOOGLE = "google";
    public static final String LOGIN_FACEBOOK = "facebook";

    public static final String LOGIN_NORAL = "normal";


    public static final String  SELECTED_DELIVERY_TYPE = "SELECTED_DELIVERY_TYPE";
    public static final String  GROCERY_DELIVERY_CONFIG = "GROCERY_DELIVERY_CONFIG";
    /**
     * Opens both files in private mode and keeps one editor per file for the setters to reuse.
     * PRIVATE_MODE is an instance field initialized to 0 before this body runs, so it is already
     * set when read here. The Gson created here serves only storeList and retrieveList.
     */
    public SessionManager(Context ctx) {
        this._context = ctx;
        pref = _context.getSharedPreferences("LoginPrefrences", PRIVATE_MODE);
        editor = pref.edit();
        pref1 = _context.getSharedPreferences("LanguagePrefrences", PRIVATE_MODE);
        editor1 = pref1.edit();
        gson = new Gson();
    }

    /**
     * Returns an empty string until setLanguage has run, unlike getDefaultLanguage, which falls
     * back to en.
     */
    public String getLanguage() {

        return pref1.getString(LANGUAGE, "");
    }

    /**
     * Saves the code first, then switches both the JVM default locale and the configuration of the
     * app resources. Resource strings loaded after this call resolve against the new locale; for
     * example setLanguage("fr") makes later lookups pick values-fr entries where they exist.
     */
    public void setLanguage(String language) {

        editor1.putString(LANGUAGE, language);
        editor1.commit();
        // The one-argument Locale constructor treats the whole argument as a language code, so no
        // region is set.
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Resources resources = _context.getResources();
        Configuration config = resources.getConfiguration();
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());

    }
    /**
     * Saved as a long; getTimerWaited returns the same number, boxed.
     */
    public void setTimerWaited(long timerwaited) {

        this.editor.putLong(TIMER_WAITED, timerwaited);
        this.editor.commit();

    }

    public void setStartTime(long StartTime) {

        this.editor.putLong(START_TIME, StartTime);
        this.editor.commit();

    }



    /**
     * The string round trip only boxes the stored long; the result is 0 when START_TIME was never
     * set, never null.
     */
    public Long getStartTime() {

        return  Long.valueOf("" + pref.getLong(START_TIME, 0));

    }

    /**
     * Same pattern as getStartTime: 0 when nothing was saved.
     */
    public Long getTimerWaited() {

        return  Long.valueOf("" + pref.getLong(TIMER_WAITED, 0));

    }



    public String getSlug() {


        return pref.getString(SLUG, "");
    }

    public void setSlug(String slug) {
        this.editor.putString(SLUG, slug);
        this.editor.commit();
    }

    /**
     * Empty string until setBaseUrl runs, and again after logoutUser clears the file, so code that
     * builds request URLs from it must handle the empty case.
     */
    public String getBaseUrl() {


        return pref.getString(BASE_URL, "");
    }

    public void setBaseUrl(String slug) {
        this.editor.putString(BASE_URL, slug);
        this.editor.commit();
    }


    /**
     * Kept as plain text in the login file next to the other values, so it is removed by
     * logoutUser as well.
     */
    public String getIv() {


        return pref.getString(IV, "");
    }

    public void setIv(String slug) {
        this.editor.putString(IV, slug);
        this.editor.commit();
    }

    public String getSecretKeyNew() {


        return pref.getString(SECRET_KEY, "");
    }

    public void setSecretKey(String slug) {
        this.editor.putString(SECRET_KEY, slug);
        this.editor.commit();
    }

    public String getAirtelTransactionId() {


        return pref.getString(AIRTEL_TRANSACTION_ID, "");
    }

    public void setAirtelTransactionId(String transactionId) {
        this.editor.putString(AIRTEL_TRANSACTION_ID, transactionId);
        this.editor.commit();
    }


    /**
     * Paired with setBagMaxWeight; the weight is stored and returned as text, so parsing is left
     * to the caller.
     */
    public String getMaxWeight() {

        return pref.getString(BAG_MAX_WEIGHT, "");
    }

    public void setBagMaxWeight(String bagMaxWeight) {

        this.editor.putString(BAG_MAX_WEIGHT, bagMaxWeight);
        this.editor.commit();
    }

    public String getBookingStatus() {

        return pref.getString(BOOKING_STATUS, "");
    }

    public void setBookingStatus(String bookingStatus) {

        this.editor.putString(BOOKING_STATUS, bookingStatus);
        this.editor.commit();
    }

    /**
     * Returns 0 when no count has been saved.
     */
    public int getBagCount() {

        return pref.getInt(BAG_COUNT, 0);
    }

    public void setBagCount(int bagCount) {

        this.editor.putInt(BAG_COUNT, bagCount);
        this.editor.commit();
    }


    /**
     * Paired with setGroceryDeliveryConfig; 0 when never saved.
     */
    public int getGroceryDeliveryConfig() {

        return pref.getInt(GROCERY_DELIVERY_CONFIG, 0);
    }

    public void setGroceryDeliveryConfig(int config) {

        this.editor.putInt(GROCERY_DELIVERY_CONFIG, config);
        this.editor.commit();
    }


    public int getSelectedDeliveryType() {

        return pref.getInt(SELECTED_DELIVERY_TYPE, 0);
    }

    public void setSelectedDeliveryType(int type) {

        this.editor.putInt(SELECTED_DELIVERY_TYPE, type);
        this.editor.commit();
    }


    /**
     * The only int getter here that falls back to 2 instead of 0 when the mode was never saved.
     */
    public int getDeliveryMode() {

        return pref.getInt(FOOD_DELIVERY_MODE, 2);
    }

    public void setDeliveryMode(int mode) {

        this.editor.putInt(FOOD_DELIVERY_MODE, mode);
        this.editor.commit();
    }

    public String getBussinessSegmentId() {

        return pref.getString(BUSSINESS_SEGMENT_ID, "");
    }

    public void setBussinessSegmentId(String bussinessSegmentId) {

        this.editor.putString(BUSSINESS_SEGMENT_ID, bussinessSegmentId);
        this.editor.commit();
    }

    /**
     * Serializes the whole list into one JSON array string under KEY_DETAILS_USER, replacing any
     * earlier list; getArrayList reads it back. A null list is written as the JSON text null,
     * which reads back as null.
     */
    public void setDetails(ArrayList<String> data)

    {
        DrarovelLog.logI(TAG, "Adding countries in prefrences");
        Gson gson = new Gson();
        String accountsJson = gson.toJson(data);
        editor.putString(KEY_DETAILS_USER, accountsJson);
        editor.commit();


    }

    /**
     * Same approach as setDetails: the list becomes one JSON array string that replaces whatever
     * was stored under CMS_PAGES.
     */
    public void setCmsPages(List<String> slug) {
        DrarovelLog.logI(TAG, "Adding countries in prefrences");
        Gson gson = new Gson();
        String accountsJson = gson.toJson(slug);
        editor.putString(CMS_PAGES, accountsJson);
        editor.commit();
    }

    /**
     * When nothing is stored, the null default goes straight into Gson, which returns null for
     * null input, so callers must check before iterating.
     */
    public List<String> getCmsPages() {

        String accountsJson = pref.getString(CMS_PAGES, null);
        return new Gson().fromJson(accountsJson, new TypeToken<List<String>>() {
        }.getType());

    }
    /**
     * Uses a fresh editor and apply rather than the shared editor and commit; apply updates the
     * in-memory values at once and writes to disk later, so a read right after still sees the new
     * list.
     */
    public <T> void storeList(String key, List<T> listData) {
        String json = gson.toJson(listData);
        pref.edit().putString(key, json).apply();
    }

    /**
     * typeToken must describe the full list type, such as new
     * TypeToken<List<ModelRecentSearch>>(){}.getType(); with a raw List type Gson would produce
     * generic maps instead of model objects.
     */
    public <T> List<T> retrieveList(String key, Type typeToken) {
        String json = pref.getString(key, null);
        // An absent key gives null, not an empty list; an empty list is returned only when "[]"
        // was saved.
        if (json == null) {
            return null;
        }
        return gson.fromJson(json, typeToken);
    }

    /**
     * Read, change, write: loads the list, starts an empty one if the key is absent, and saves
     * only when the item is not already there. Membership uses the element type's equals, so a
     * repeat is caught only if that type compares by value. A new item is appended at the end.
     */
    public <T> void addItemToList(String key, T item, Type typeToken) {
        List<T> list = retrieveList(key, typeToken);
        if (list == null) {
            list = new ArrayList<>();
        }

        // When the item is already present nothing is written, so the stored order stays as it
        // was.
        if (!list.contains(item)) {
            list.add(item);
            storeList(key, list);
        }
    }



    /**
     * Overwrites the entire stored list with the given one; nothing is merged.
     */
    public void setRecentPlace(List<ModelRecentSearch> data)

    {
        storeList(RECENT_PLACES,data);
    }


    /**
     * Returns null before any list has been saved, and an empty list after clearRecentPlaces.
     */
    public List<ModelRecentSearch> getRecentPlace()

    {
        Type listType = new TypeToken<List<ModelRecentSearch>>(){}.getType();

        return retrieveList(RECENT_PLACES,listType);

    }

    /**
     * A new place goes to the end, so the list holds places in the order they were first added.
     */
    public void addRecentPlace(ModelRecentSearch item) {
        Type listType = new TypeToken<List<ModelRecentSearch>>(){}.getType();
         addItemToList(RECENT_PLACES, item, listType);
    }

    /**
     * Stores an empty JSON array rather than removing the key, so getRecentPlace afterwards
     * returns an empty list instead of null.
     */
    public  void clearRecentPlaces()

    {
       setRecentPlace(new ArrayList<>());
    }




    public String getSelectedAddress() {


        return pref.getString(SELECTED_ADDRESS, "");
    }

    public void setSelectedAddress(String selectedAddress) {
        this.editor.putString(SELECTED_ADDRESS, selectedAddress);
        this.editor.commit();
    }

    public String getSlugNew() {


        return pref.getString(SLUG_NEW, "");
    }

    public void setSlugNew(String slug) {
        this.editor.putString(SLUG_NEW, slug);
        this.editor.commit();
    }
    public String getSegmentId() {


        return pref.getString(SEGMENT_ID_NEW, "");
    }
    public void setSegmentId(String segmentId) {
        this.editor.putString(SEGMENT_ID_NEW, segmentId);
        this.editor.commit();
    }

    /**
     * Defaults to true when never written, unlike most boolean getters here, which default to
     * false.
     */
    public boolean getSetValue() {


        return pref.getBoolean(SET_VALUE, true);
    }

    public void setSetValue(Boolean val) {
        this.editor.putBoolean(SET_VALUE, val);
        this.editor.commit();
    }

    /**
     * Also defaults to true when never written.
     */
    public boolean isIntercity() {


        return pref.getBoolean(IS_INTERCITY, true);
    }

    /**
     * The Boolean is unboxed for putBoolean, so a null argument throws NullPointerException; the
     * same holds for every setter taking Boolean or Integer.
     */
    public void setIsIntercity(Boolean isIntercity) {
        this.editor.putBoolean(IS_INTERCITY, isIntercity);
        this.editor.commit();
    }
    /**
     * False until setFromBusBooking stores true.
     */
    public boolean fromBusBooking() {


        return pref.getBoolean(FROM_BUS_BOOKING, false);
    }

    public void setFromBusBooking(Boolean hide) {
        this.editor.putBoolean(FROM_BUS_BOOKING, hide);
        this.editor.commit();
    }

       public String getPreviewPin() {


        return pref.getString(PREVIEW_PIN, "");
    }

    public void setPreviewPin(String PreviewPin) {
        this.editor.putString(PREVIEW_PIN, PreviewPin);
        this.editor.commit();
    }

    public boolean getHandymanBidding() {


        return pref.getBoolean(HANDYMAN_BIDDING, false);
    }

    public void setHandymanBidding(boolean bidding) {
        this.editor.putBoolean(HANDYMAN_BIDDING, bidding);
        this.editor.commit();
    }

    /**
     * Returns the raw stored text; any parsing is left to the caller, and an empty string means
     * nothing was saved.
     */
    public String getMultiServiceData() {


        return pref.getString(MULTISERVICE_DATA, "");
    }

    public void setMultiServicedata(String data) {
        this.editor.putString(MULTISERVICE_DATA, data);
        this.editor.commit();
    }


    /**
     * Int companion of getServiceTypeBusBooking, kept under its own key; 0 when unset.
     */
    public int getServiceTypeIdBusBooking() {


        return pref.getInt(SERVICE_TYPE_ID_BUS_BOOKING, 0);
    }

    public void setServiceTypeIdBusBooking(int serviceName) {
        this.editor.putInt(SERVICE_TYPE_ID_BUS_BOOKING, serviceName);
        this.editor.commit();
    }

        public String getServiceName() {


        return pref.getString(SERVICE_NAME, "");
    }

    public void setServiceName(String serviceName) {
        this.editor.putString(SERVICE_NAME, serviceName);
        this.editor.commit();
    }

    /**
     * Reads the SERVICE_TYPE string, which is separate from getServiceType (int under
     * KEY_SERVICE_TYPE_POSITION) and getServicetype (int under SERVICETYPE).
     */
    public String getServiceTypeBusBooking() {


        return pref.getString(SERVICE_TYPE, "");
    }

    public void setServiceTypeBusBooking(String serviceType) {
        this.editor.putString(SERVICE_TYPE, serviceType);
        this.editor.commit();
    }

    /**
     * Another segment value with its own key, independent of getSegmentId and getSegementid.
     */
    public String getServiceSegmentId() {


        return pref.getString(SERVICE_SEGMENT_ID, "");
    }

    public void setServiceSegmentId(String segmentId) {
        this.editor.putString(SERVICE_SEGMENT_ID, segmentId);
        this.editor.commit();
    }

    /**
     * Returns 0 when no flag was saved.
     */
    public int getFlag() {


        return pref.getInt(FLAG, 0);
    }

    public void setFlag(int flag) {
        this.editor.putInt(FLAG, flag);
        this.editor.commit();
    }


    public String getReferalCode() {


        return pref.getString(REFERAL_CODE, "");
    }

    public void setReferalCode(String refferalCode) {
        this.editor.putString(REFERAL_CODE, refferalCode);
        this.editor.commit();
    }

    public String getUserName() {


        return pref.getString(USERNAME, "");
    }

    public void setUserName(String userName) {
        this.editor.putString(USERNAME, userName);
        this.editor.commit();
    }




    /**
     * False until setSingleSegment stores true.
     */
    public boolean getSingleSegment() {


        return pref.getBoolean(SINGLE_SEGMENT, false);
    }

    public void setSingleSegment(boolean segment) {
        this.editor.putBoolean(SINGLE_SEGMENT, segment);
        this.editor.commit();
    }
    /**
     * Stored under ISADDITIONDETAILS and read back by isAdditionalUserDetails, which defaults to
     * false.
     */
    public void setAdditionUserDetails(Boolean enable) {
        this.editor.putBoolean(ISADDITIONDETAILS, enable);
        this.editor.commit();
    }

    public boolean isAdditionalUserDetails() {


        return pref.getBoolean(ISADDITIONDETAILS, false);
    }

    public String getUserNumber() {


        return pref.getString(USERNUMBER, "");
    }

    public void setUserNumber(String userNumber) {
        this.editor.putString(USERNUMBER, userNumber);
        this.editor.commit();
    }

    /**
     * Stored as plain text in the login file and cleared by logoutUser along with everything else
     * there.
     */
    public String getMerchantPublicKey() {
        return pref.getString(MERCHANT_PUBLIC_KEY, "");
    }

    public void setMerchantPublicKey(String publicKey) {
        this.editor.putString(MERCHANT_PUBLIC_KEY, publicKey);
        this.editor.commit();
    }

        public String getMerchantSecretKey() {
            return pref.getString(MERCHANT_SECRET_KEY, "");
        }

        public void setMerchantSecretKey(String secretKey) {
            this.editor.putString(MERCHANT_SECRET_KEY, secretKey);
            this.editor.commit();
        }
         public String getBusinessLogo() {
            return pref.getString(BusinessLogo, "");
        }

        public void setBusinessLogo(String businessLogo) {
            this.editor.putString(BusinessLogo, businessLogo);
            this.editor.commit();
    }
    /**
     * Colors are kept exactly as the text that was saved; converting them to a color value is left
     * to callers, and an empty string means none was saved.
     */
    public String getPrimaryColor() {
        return pref.getString(PRIMARY_COLOR, "");
    }

    public void setPrimaryColor(String primaryColor) {
        this.editor.putString(PRIMARY_COLOR, primaryColor);
        this.editor.commit();
    }

    public String getSecondaryColor() {
        return pref.getString(SECONDARY_COLOR, "");
    }

    public void setSecondaryColor(String secondaryColor) {
        this.editor.putString(SECONDARY_COLOR, secondaryColor);
        this.editor.commit();
    }
    public String getColorLighter() {
        return pref.getString(COLOR_LIGHTER, "");
    }

    public void setColorLighter(String colorLighter) {
        this.editor.putString(COLOR_LIGHTER, colorLighter);
        this.editor.commit();
    }
        public String getLoadingBar() {
            return pref.getString(LOADING_BAR, "");
        }

        public void setLoadingBar(String loadingBar) {
            this.editor.putString(LOADING_BAR, loadingBar);
            this.editor.commit();
       }
       /**
        * Pickup and drop labels are plain strings with an empty default.
        */
       public String getSelectedPickup() {
            return pref.getString(SELECTED_PICKUP, "");
        }

        public void setSelectedPickup(String selectedPickup) {
            this.editor.putString(SELECTED_PICKUP, selectedPickup);
            this.editor.commit();
        }
        public String getSelectedDrop() {
            return pref.getString(SELECTED_DROP, "");
        }

        public void setSelectedDrop(String selectedDrop) {
            this.editor.putString(SELECTED_DROP, selectedDrop);
            this.editor.commit();
        }
    /**
     * These coordinate getters return the saved text unparsed, unlike getUserPickupLatitude and
     * its siblings, which parse to Double.
     */
    public String getSelectedPickupLat() {
        return pref.getString(SELECTED_LAT_PICKUP, "");
    }

    public void setSelectedPickupLat(String selectedPickupLat) {
        this.editor.putString(SELECTED_LAT_PICKUP, selectedPickupLat);
        this.editor.commit();
    }

    public String getSelectedDropLat() {
        return pref.getString(SELECTED_LAT_DROP, "");
    }

    public void setSelectedDropLat(String selectedDropLat) {
        this.editor.putString(SELECTED_LAT_DROP, selectedDropLat);
        this.editor.commit();
    }
    public String getSelectedPickupLng() {
        return pref.getString(SELECTED_LNG_PICKUP, "");
    }

    public void setSelectedPickUpLng(String selectedPickUpLng) {
        this.editor.putString(SELECTED_LNG_PICKUP, selectedPickUpLng);
        this.editor.commit();
    }

    public String getSelectedDropLng() {
        return pref.getString(SELECTED_LNG_DROP, "");
    }

    public void setSelectedDropLng(String selectedDropLng) {
        this.editor.putString(SELECTED_LNG_DROP, selectedDropLng);
        this.editor.commit();
    }

    /**
     * Empty string until setFirebaseId runs.
     */
    public String getFirebaseId() {


        return pref.getString(FIREBASE_ID, "");
    }

    public void setFirebaseId(String firebaseId) {
        this.editor.putString(FIREBASE_ID, firebaseId);
        this.editor.commit();
    }

        /**
         * Kept as text, so an amount comes back exactly as it was formatted when saved.
         */
        public String getOutstandingAmount() {


        return pref.getString(OUTSTANDING_AMOUNT, "");
    }

    public void setOutstandingAmount(String outstandingAmount) {
        this.editor.putString(OUTSTANDING_AMOUNT, outstandingAmount);
        this.editor.commit();
    }


    /**
     * Used only by storeList and retrieveList; the other JSON methods create their own Gson or use
     * SingletonGson.
     */
    private Gson gson;
    // Shared preferences
    SharedPreferences pref;
    // Editor for Shared preferences
    SharedPreferences.Editor editor;
    /**
     * Language file and its editor; editor1 is written only by setLanguage.
     */
    SharedPreferences pref1;
    SharedPreferences.Editor editor1;
    // Context
    Context _context;
    // Shared pref mode
    int PRIVATE_MODE = 0;

    /**
     * Log tag passed to DrarovelLog.
     */
    private String TAG = "SessionManager";

    /**
     * Returns null when KEY_DETAILS_USER was never written, since the null default is handed to
     * Gson.
     */
    public ArrayList<String> getArrayList() {
        String accountsJson = pref.getString(KEY_DETAILS_USER, null);
        return new Gson().fromJson(accountsJson, new TypeToken<ArrayList<String>>() {
        }.getType());
    }


    //Setting details into preferences
    public void createLoginSession(String user_id, String user_first_name, String user_last_name,
                                   String user_email, String user_password, String user_phone_number, String user_phone_code,
                                   String user_image, String user_gender,
                                   String user_smoker_type, String user_allow_smoker, String logintype, String login_via, String currency) {
        // All fields go into one commit, so readers never see half of a profile. Android treats a
        // null value in putString as removal, so a null argument makes that field's getter fall
        // back to its default. This overload leaves USER_DOB and MOBILE untouched, so values saved
        // by the other overload remain.
        editor.putString(USER_ID, user_id);
        editor.putString(USER_FIRST_NAME, user_first_name);
        editor.putString(USER_LAST_NAME, user_last_name);
        editor.putString(USER_GENDER, user_gender);
        editor.putString(USER_SMOKER_TYPE, user_smoker_type);
        editor.putString(USER_ALLOW_SMOKER, user_allow_smoker);
        editor.putString(USER_EMAIL, user_email);
        editor.putString(USER_PASSWORD, user_password);
        editor.putString(USER_PHONE, user_phone_number);
        editor.putString(USER_LOGIN_VIA, login_via);
        editor.putString(USER_PHONE_CODE, user_phone_code);
        editor.putString(USER_IMAGE, user_image);
        editor.putString(LOGIN_TYPE, logintype);
        editor.putString(CURRENCY, currency);

        // commit changes
        editor.commit();
    }

    //getting the details from preferenaces
    public HashMap<String, String> getUserDetails() {

        // Builds a new map on each call, keyed by the same constants used for storage. A missing
        // entry becomes an empty string, except the email, which has a fixed non-empty default.
        // USER_DOB and MOBILE are left out; getUserDetailsCarpooling includes them.
        HashMap<String, String> user = new HashMap<String, String>();
        user.put(USER_ID, pref.getString(USER_ID, ""));
        user.put(USER_FIRST_NAME, pref.getString(USER_FIRST_NAME, ""));
        user.put(USER_LAST_NAME, pref.getString(USER_LAST_NAME, ""));
        user.put(USER_GENDER, pref.getString(USER_GENDER, ""));
        user.put(USER_SMOKER_TYPE, pref.getString(USER_SMOKER_TYPE, ""));
        user.put(USER_ALLOW_SMOKER, pref.getString(USER_ALLOW_SMOKER, ""));
        user.put(USER_EMAIL, pref.getString(USER_EMAIL, "default@gmail.com"));
        user.put(USER_PASSWORD, pref.getString(USER_PASSWORD, ""));
        user.put(USER_PHONE, pref.getString(USER_PHONE, ""));
        user.put(USER_LOGIN_VIA, pref.getString(USER_LOGIN_VIA, ""));
        user.put(USER_PHONE_CODE, pref.getString(USER_PHONE_CODE, ""));
        user.put(USER_IMAGE, pref.getString(USER_IMAGE, ""));
        user.put(LOGIN_TYPE, pref.getString(LOGIN_TYPE, ""));
        user.put(CURRENCY, pref.getString(CURRENCY, ""));

        // return user
        return user;
    }



    //Setting details into preferences
    public void createLoginSession(String user_dob, String user_id, String user_first_name, String user_last_name,
                                   String user_email, String user_password, String user_phone_number, String user_phone_code,
                                   String user_image, String user_gender,
                                   String user_smoker_type, String user_allow_smoker, String logintype, String login_via, String currency, String mobile) {
        // Same as the other overload, plus USER_DOB and MOBILE, which getUserDetailsCarpooling
        // reads back.
        editor.putString(USER_ID, user_id);
        editor.putString(USER_FIRST_NAME, user_first_name);
        editor.putString(USER_LAST_NAME, user_last_name);
        editor.putString(USER_DOB, user_dob);
        editor.putString(USER_GENDER, user_gender);
        editor.putString(USER_SMOKER_TYPE, user_smoker_type);
        editor.putString(USER_ALLOW_SMOKER, user_allow_smoker);
        editor.putString(USER_EMAIL, user_email);
        editor.putString(USER_PASSWORD, user_password);
        editor.putString(USER_PHONE, user_phone_number);
        editor.putString(USER_LOGIN_VIA, login_via);
        editor.putString(USER_PHONE_CODE, user_phone_code);
        editor.putString(USER_IMAGE, user_image);
        editor.putString(LOGIN_TYPE, logintype);
        editor.putString(CURRENCY, currency);
        editor.putString(MOBILE, mobile);

        // commit changes
        editor.commit();
    }

    //getting the details from preferenaces
    public HashMap<String, String> getUserDetailsCarpooling() {

        // Same fields as getUserDetails, plus date of birth and mobile, each defaulting to an
        // empty string.
        HashMap<String, String> user = new HashMap<String, String>();
        user.put(USER_ID, pref.getString(USER_ID, ""));
        user.put(USER_FIRST_NAME, pref.getString(USER_FIRST_NAME, ""));
        user.put(USER_LAST_NAME, pref.getString(USER_LAST_NAME, ""));
        user.put(USER_DOB,pref.getString(USER_DOB,""));
        user.put(USER_GENDER, pref.getString(USER_GENDER, ""));
        user.put(USER_SMOKER_TYPE, pref.getString(USER_SMOKER_TYPE, ""));
        user.put(USER_ALLOW_SMOKER, pref.getString(USER_ALLOW_SMOKER, ""));
        user.put(USER_EMAIL, pref.getString(USER_EMAIL, "default@gmail.com"));
        user.put(USER_PASSWORD, pref.getString(USER_PASSWORD, ""));
        user.put(USER_PHONE, pref.getString(USER_PHONE, ""));
        user.put(USER_LOGIN_VIA, pref.getString(USER_LOGIN_VIA, ""));
        user.put(USER_PHONE_CODE, pref.getString(USER_PHONE_CODE, ""));
        user.put(USER_IMAGE, pref.getString(USER_IMAGE, ""));
        user.put(LOGIN_TYPE, pref.getString(LOGIN_TYPE, ""));
        user.put(CURRENCY, pref.getString(CURRENCY, ""));
        user.put(MOBILE,pref.getString(MOBILE,""));

        // return user
        return user;
    }



    /**
     * Sets only the login flag; the access token and profile are untouched, so clearing this flag
     * alone does not stop getHeader from sending the token.
     */
    public void makUserLoggedIn(boolean isLoggedIn) {
        editor.putBoolean(IS_LOGIN, isLoggedIn);
        editor.commit();
    }

    // Check for login
    public boolean isLoggedIn() {
        // False until makUserLoggedIn(true) has been committed, and again after logoutUser.
        return pref.getBoolean(IS_LOGIN, false);
    }


    public void setFav(String string) {
        editor.putString(FAV_TRUE, string);
        editor.commit();
    }

    /**
     * Defaults to the text FALSE, not an empty string, so comparisons must use the same spelling
     * and case as the values callers save.
     */
    public String getFav() {
        return "" + pref.getString(FAV_TRUE, "FALSE");
    }


    public void setFavClick(boolean string) {
        editor.putBoolean(FAV_CLICK, string);
        editor.commit();
    }

    /**
     * False when never set.
     */
    public Boolean getFavClick() {
        return pref.getBoolean(FAV_CLICK, false);
    }

    /**
     * Clear session details
     */
    public void logoutUser() {

        // Clearing all data from Shared Preferences
        editor.clear();
        // clear removes every key in the login file, not just user data: base URL, app config,
        // colors, default language and ids all go, while the language saved in the language file
        // stays. Afterwards getters return defaults, for example getCountryCode gives IN,
        // getcountryid gives 1 and getDeliveryMode gives 2.
        editor.commit();
    }

    public void setCountrCode(String countrCode) {

        editor.putString(KEY_COUNTRY_CODE, countrCode);
        editor.commit();

    }

    /**
     * Falls back to IN when no code has been saved.
     */
    public String getCountryCode() {

        return "" + pref.getString(KEY_COUNTRY_CODE, "IN");

    }

    /**
     * Read back by getNotificationCount, which defaults to 0.
     */
    public void setNotificationCount(int count) {

        editor.putInt(NOTIFCATION_COUNT, count);
        editor.commit();

    }



    /**
     * Paired with getStoreName; an empty string means none saved.
     */
    public void setStoreName(String name) {

        editor.putString(STORE_NAME, name);
        editor.commit();

    }

    public String getStoreName() {

        return "" + pref.getString(STORE_NAME, "");

    }

    public void setStoreAddress(String address) {

        editor.putString(STORE_ADDRESS, address);
        editor.commit();

    }

    /**
     * Reads the string under SEGMENT_ID, separate from the int food segment under SEGEMENTID.
     */
    public String getSegementid() {


        return "" + pref.getString(SEGMENT_ID, "");

    }

    public void setSegementid(String id) {

        editor.putString(SEGMENT_ID, id);
        editor.commit();

    }

    /**
     * Saved as an int; getFoodSegment returns 0 when none was saved.
     */
    public void setFoodSegment(Integer id) {

        editor.putInt(SEGEMENTID, id);
        editor.commit();

    }

    public Integer getFoodSegment() {


        return  pref.getInt(SEGEMENTID, 0);

    }

    /**
     * The coordinate is stored as text; getLat parses it.
     */
    public void setLat(String id) {

        editor.putString(LATITUDE, id);
        editor.commit();

    }

    /**
     * Parses the stored text; with nothing saved, the empty default makes Double.valueOf throw
     * NumberFormatException, so setLat must first have stored a numeric string such as 28.61.
     */
    public Double getLat() {

        return Double.valueOf(pref.getString(LATITUDE, ""));

    }

    /**
     * Stored as text and parsed by getLong.
     */
    public void setLong(String id) {

        editor.putString(LONGITUDE, id);
        editor.commit();

    }

    /**
     * Same rule as getLat: throws NumberFormatException if setLong has not stored a numeric
     * string.
     */
    public Double getLong() {

        return Double.valueOf(pref.getString(LONGITUDE, ""));

    }


    /**
     * Stored as text; getUserPickupLatitude parses it to Double.
     */
    public void setUserPickupLatitude(String latitude) {

        editor.putString(USER_PICKUP_LATITUDE, latitude);
        editor.commit();

    }

    /**
     * Same parsing rule as getLat: nothing stored, or non-numeric text, makes Double.valueOf throw
     * NumberFormatException.
     */
    public Double getUserPickupLatitude() {

      return Double.valueOf(pref.getString(USER_PICKUP_LATITUDE, ""));

    }

    public void setUserPickupLongitude(String longitude) {

        editor.putString(USER_PICKUP_LONGITUDE, longitude);
        editor.commit();

    }

    /**
     * Throws NumberFormatException the same way when no numeric longitude was saved.
     */
    public Double getUserPickupLongitude() {

        return Double.valueOf(pref.getString(USER_PICKUP_LONGITUDE, ""));

    }

    /**
     * The parameter is named longitude, but the value goes under USER_DROP_LATITUDE and
     * getUserDropLatitude reads it back.
     */
    public void setUserDropLatitude(String longitude) {

        editor.putString(USER_DROP_LATITUDE, longitude);
        editor.commit();

    }

    /**
     * Parsed with Double.valueOf; requires setUserDropLatitude to have stored a number.
     */
    public Double getUserDropLatitude() {

        return Double.valueOf(pref.getString(USER_DROP_LATITUDE, ""));

    }
    public void setUserDropLongitude(String longitude) {

        editor.putString(USER_DROP_LONGITUDE, longitude);
        editor.commit();

    }

    /**
     * Parsed like the others; the empty default throws NumberFormatException.
     */
    public Double getUserDropLongitude() {

        return Double.valueOf(pref.getString(USER_DROP_LONGITUDE, ""));

    }




    public String getStoreAddress() {

        return "" + pref.getString(STORE_ADDRESS, "");

    }


    /**
     * Returns 0 until setNotificationCount is called.
     */
    public int getNotificationCount() {

        return pref.getInt(NOTIFCATION_COUNT, 0);

    }

    // Get Email
    public String getEmail() {
        // Picks the key by login type: LOGIN_NORAL reads USER_EMAIL, LOGIN_FACEBOOK reads
        // FACEBOOK_MAIL and LOGIN_GOOGLE reads GOOGLE_MAIL. The three comparisons are mutually
        // exclusive, so at most one assignment runs; any other or missing login type returns an
        // empty string. Here USER_EMAIL defaults to empty, unlike in getUserDetails.
        String email = "";
        if (pref.getString(LOGIN_TYPE, "").equals(LOGIN_NORAL)) {
            email = pref.getString(USER_EMAIL, "");
        }
        if (pref.getString(LOGIN_TYPE, "").equals(LOGIN_FACEBOOK)) {
            email = pref.getString(FACEBOOK_MAIL, "");
        }
        if (pref.getString(LOGIN_TYPE, "").equals(LOGIN_GOOGLE)) {
            email = pref.getString(GOOGLE_MAIL, "");
        }

        return email;
    }

    //getting headers
    public HashMap<String, String> getHeader() throws Exception {


        // The field map is emptied and refilled, so a map returned by an earlier call changes too;
        // callers that keep headers across calls should copy them.
        headers.clear();



        // A non-empty stored token, for example Bearer abc after setAccessToken("abc"), is sent
        // unchanged as Authorization; otherwise the publicKey and secretKey headers are sent. The
        // two sets are never sent together.
        if (!getAccessToken().equals("")) {
            headers.put("Authorization", "" + getAccessToken());
        } else {


            headers.put("publicKey", "YOUR_PUBLIC_KEY");
            headers.put("secretKey", "YOUR_SECRET_KEY");


        }
        return headers;
    }

    /**
     * The concatenation turns a null argument into the text null rather than removing the key.
     */
    public void setAppConfig(String appConfig) {

        DrarovelLog.logI(TAG, "Adding countries in prefrences");

        editor.putString(KEY_APP_CONFIG, "" + appConfig);
        editor.commit();
    }

    /**
     * Parses the saved JSON into ModelAppConfiguration through the shared instance from
     * SingletonGson; when nothing was saved the empty string default is what gets parsed.
     */
    public ModelAppConfiguration getAppConfig() {
        return SingletonGson.getInstance().fromJson("" + pref.getString(KEY_APP_CONFIG, ""), ModelAppConfiguration.class);
    }


    /**
     * Guest status is a separate flag from IS_LOGIN; isguestUser defaults to false.
     */
    public void makeguestuser(boolean isLoggedIn) {
        editor.putBoolean(KEY_GUEST_USER, isLoggedIn);
        editor.commit();
    }

    // Check for guest user
    public boolean isguestUser() {
        return pref.getBoolean(KEY_GUEST_USER, false);
    }

    //saving access tokes
    public void setAccessToken(String accessToken) {
        // Adds Bearer and a space, so callers pass the bare token; the stored value is then used
        // as the full Authorization header.
        editor.putString(KEY_ACCESS_TOKEN, "Bearer " + accessToken);
        editor.commit();
    }

    //Getting access token
    public String getAccessToken() {
        // Returns the stored value with its prefix, or an empty string when none is saved, which
        // is the case getHeader checks.
        return "" + pref.getString(KEY_ACCESS_TOKEN, "");
    }

   //set pickup point name
    public void setPickupPointName(String name) {
        editor.putString(PICK_UP_POINT_NAME, name);
        editor.commit();
    }

    // getting pickup point name
    public String getPickUpPointName() {
        return "" + pref.getString(PICK_UP_POINT_NAME, "");
    }

    // setting drop point name
    public void setDropPointName(String name) {
        editor.putString(DROP_POINT_NAME, name);
        editor.commit();
    }

    //getting drop point name
    public String getDropPointName() {
        return "" + pref.getString(DROP_POINT_NAME, "");
    }


    //setting firebase status
    public void setFirebaseNotification(Boolean enable) {
        // Read by getFirebaseNotification, which defaults to false.
        editor.putBoolean(KEY_FIREBASE_NOTI, enable);
        editor.commit();
    }

    /**
     * False until setCorporateUser stores true.
     */
    public boolean isCorporateUser()
    {
        return pref.getBoolean(CORPORATE_USER,false);
    }


    public void setCorporateUser(Boolean isCorporateUser)
    {
        editor.putBoolean(CORPORATE_USER, isCorporateUser);
        editor.commit();

    }
    public boolean getFirebaseNotification() {
        return pref.getBoolean(KEY_FIREBASE_NOTI, false);
    }


    //setting multiple segments
    public void setMultiPleSegments(Boolean enable) {
        // Read by getMultipleSegments, which defaults to false.
        editor.putBoolean(KEY_MULTIPLE_SEGMENTS, enable);
        editor.commit();
    }


    // getting multiple segments status
    public boolean getMultipleSegments() {

        return pref.getBoolean(KEY_MULTIPLE_SEGMENTS, false);
    }

    // getting service type as id
    public Integer getServiceType() {
        // Reads the int under KEY_SERVICE_TYPE_POSITION; 0 when unset. The string round trip only
        // boxes the value.
        return Integer.valueOf("" + pref.getInt(KEY_SERVICE_TYPE_POSITION, 0));
    }

    // setting service type as id
    public void setServiceType(Integer serviceType) {
        editor.putInt(KEY_SERVICE_TYPE_POSITION, serviceType);
        editor.commit();
    }

    //getting pcik up point id
    public Integer getPickPointID() {
        // Pick and drop point ids default to 0 when unset.
        return Integer.valueOf("" + pref.getInt(PICK_POINT_ID, 0));
    }

    //setting pickup point id
    public void setPickPointID(Integer pickpointID) {
        editor.putInt(PICK_POINT_ID, pickpointID);
        editor.commit();
    }

    //getting drop point id
    public Integer getDropPointID() {
        return Integer.valueOf("" + pref.getInt(DROP_POINT_ID, 0));
    }

    //setting drop point id
    public void setDropPointID(Integer droppointID) {
        editor.putInt(DROP_POINT_ID, droppointID);
        editor.commit();
    }

    //getting service type id
    public Integer getServiceTypeOUT() {
        // Paired with setServiceTypeForOUt; 0 when unset.
        return Integer.valueOf("" + pref.getInt(KEY_SERVICE_TYPE_OUT, 0));
    }

    /**
     * 0 when no data id was saved.
     */
    public Integer getDataId() {
        return Integer.valueOf("" + pref.getInt(DATA_ID, 0));
    }
    public void setDataId(Integer dataID) {
        editor.putInt(DATA_ID, dataID);
        editor.commit();
    }

    // setting service type id
    public void setServiceTypeForOUt(Integer serviceTypeRental) {
        editor.putInt(KEY_SERVICE_TYPE_OUT, serviceTypeRental);
        editor.commit();
    }

    //getting service type id for rental
    public Integer getServiceTypeRental() {
        // Rental and rental-package service types have separate keys and both default to 0.
        return Integer.valueOf("" + pref.getInt(KEY_SERVICE_TYPE_RENTAL, 0));
    }

    // setting service type for rental
    public void setServiceTypeForRental(Integer serviceTypeRental) {
        editor.putInt(KEY_SERVICE_TYPE_RENTAL, serviceTypeRental);
        editor.commit();
    }

    //getting service type id for rental package
    public Integer getServiceTypeRentalPackage() {
        return Integer.valueOf("" + pref.getInt(KEY_SERVICE_TYPE_RENTAL_PACKAGE, 0));
    }

    // inerting service id for rental package
    public void setServiceTypeForRentalPackage(Integer serviceTypeId) {
        editor.putInt(KEY_SERVICE_TYPE_RENTAL_PACKAGE, serviceTypeId);
        editor.commit();
    }

    /**
     * 0 when no main service id was saved.
     */
    public Integer getServiceMainId() {
        return Integer.valueOf("" + pref.getInt(KEY_SERVICE_MAIN_ID, 0));
    }

    public void setServiceMainId(Integer serviceMainId) {
        editor.putInt(KEY_SERVICE_MAIN_ID, serviceMainId);
        editor.commit();
    }


    /**
     * Writes both car type constants; since they hold the same key string, this has the same
     * effect as setCarType.
     */
    public void setCarTypeRental(Integer carType) {
        editor.putInt(KEY_CAR_TYPE_RENTAL, carType);
        editor.putInt(KEY_CAR_TYPE_POSITION, carType);
        editor.commit();
    }


    //getting car type for rental
    public Integer getCartYpeRental() {
        // Reads the same entry as getCartYpe, because both constants name one key.
        return Integer.valueOf("" + pref.getInt(KEY_CAR_TYPE_RENTAL, 0));
    }

    /**
     * Identical effect to setCarTypeRental: one stored entry written twice in one commit.
     */
    public void setCarType(Integer carType) {
        editor.putInt(KEY_CAR_TYPE_RENTAL, carType);
        editor.putInt(KEY_CAR_TYPE_POSITION, carType);
        editor.commit();
    }


    //getting car type
    public Integer getCartYpe() {
        return Integer.valueOf("" + pref.getInt(KEY_CAR_TYPE_POSITION, 0));
    }

    /**
     * Read back by getServiceTypeId, 0 when unset.
     */
    public void setServiceTypeId(Integer id) {
        editor.putInt(KEY_SERVICE_TYPE_ID, id);
        editor.commit();
    }
    public Integer getServiceTypeId () {
        return Integer.valueOf("" + pref.getInt(KEY_SERVICE_TYPE_ID, 0));
    }


    // setting tab position
    public void setTabSelected(Integer tabPosition) {
        // Read back by gettabId, which returns 0 when no tab was saved.
        editor.putInt(KEY_TAB_POSITION, tabPosition);
        editor.commit();
    }

    public void setUpdatedStringVersion(String version) {
        editor.putString(KEY_STRING_VERSION, version);
        editor.commit();
    }

    /**
     * Falls back to the text 0.0 when no version was saved.
     */
    public String getUpdateStringVersion() {
        return "" + pref.getString(KEY_STRING_VERSION, "0.0");
    }


    public Integer gettabId() {

        return Integer.valueOf("" + pref.getInt(KEY_TAB_POSITION, 0));
    }

    /**
     * Kept in the login file, so unlike the language saved by setLanguage it is cleared by
     * logoutUser and reverts to en.
     */
    public String getDefaultLanguage() {
        return pref.getString(DEFAULT_LANGUAGE, "en");
    }

    public void setDefaultLanguage(String value) {
        editor.putString(DEFAULT_LANGUAGE, value);
        editor.commit();
    }

    /**
     * Returns a new map with empty strings for coordinates that were never saved; setLocation
     * writes both in one commit, so they stay in step.
     */
    public HashMap<String, String> getLOcation() {
        HashMap<String, String> location = new HashMap<>();
        location.put(CURRENT_LAT, pref.getString(CURRENT_LAT, ""));
        location.put(CURRENT_LNG, pref.getString(CURRENT_LNG, ""));
        return location;
    }

    public void setLocation(String currentLat, String currentLng) {

        editor.putString(CURRENT_LAT, currentLat);
        editor.putString(CURRENT_LNG, currentLng);
        editor.commit();
    }

    /**
     * Defaults to true until setShowLanguageList(false) is committed.
     */
    public boolean isShowLanguageList() {
        return pref.getBoolean(SHOW_LANGUAGE_LIST, true);
    }

    public void setShowLanguageList(boolean value) {
        editor.putBoolean(SHOW_LANGUAGE_LIST, value);
        editor.commit();
    }

    /**
     * Stores the argument as is, with no Bearer prefix; passing an empty string makes getHeader
     * switch to the key headers, while a null argument becomes the text null, which getHeader
     * treats as a token.
     */
    public void cleartAccessToken(String accessToken) {
        editor.putString(KEY_ACCESS_TOKEN, "" + accessToken);
        editor.commit();
    }
    public void setcountryid(int countryId) {
        editor.putInt(COUNTRYID, countryId);
        editor.commit();
    }
    /**
     * Defaults to 1, not 0, when no country id was saved.
     */
    public int getcountryid() {
        return pref.getInt(COUNTRYID, 1);
    }
     public void setServicetype(int serviceType) {
        editor.putInt(SERVICETYPE, serviceType);
        editor.commit();
    }
    /**
     * Int kept under SERVICETYPE, separate from getServiceType and getServiceTypeBusBooking.
     */
    public int getServicetype() {
        return pref.getInt(SERVICETYPE, 0);
    }
    public void setServiceId(int serviceId) {
        editor.putInt(SERVICE_ID, serviceId);
        editor.commit();
    }
    /**
     * Returns 0 when no service id was saved.
     */
    public int getServiceId() {
        return pref.getInt(SERVICE_ID, 0);
    }
 public void setAmountTotal(float amountTotal) {
        editor.putFloat(TOTAL_AMOUNT, amountTotal);
        editor.commit();
    }
    public Float getAmountTotal() {
        return pref.getFloat(TOTAL_AMOUNT, 0);
    }


    /**
     * Stores the int as its decimal text, for example 3 becomes "3"; getCarriers returns that
     * string.
     */
    public void setCarriers(int carrier)
    {
        editor.putString(Carrier_selected, ""+carrier);
        editor.commit();

    }

    /**
     * Read back by getFood_Order_id, 0 when unset.
     */
    public void setFood_Order_id(int orderid)
    {
        editor.putInt(Food_Order_id, orderid);
        editor.commit();


    }
    public int  getFood_Order_id()
    {

        return pref.getInt(Food_Order_id, 0);

    }


    /**
     * Bus segment id defaults to 0.
     */
    public void setBusSegmentId(int BUS_SEGMENT_id) {
        editor.putInt(BUS_SEGMENT_ID, BUS_SEGMENT_id);
        editor.commit();
    }

    public int getBusSegmentId() {
        return pref.getInt(BUS_SEGMENT_ID, 0);
    }



    /**
     * Read back by getOrder_status, 0 when unset.
     */
    public void setOrder_status(int orderstatus)
    {
        editor.putInt(Order_status, orderstatus);
        editor.commit();


    }
    public int  getOrder_status()
    {

        return pref.getInt(Order_status, 0);

    }



    /**
     * Read back by getSeatsCount, 0 when unset.
     */
    public void setSeatsCount(int seatcount)
    {
        editor.putInt(SEATS_COUNT, seatcount);
        editor.commit();

    }

    public int getSeatsCount() {
       return pref.getInt(SEATS_COUNT, 0);
    }


    /**
     * Empty string until setBookingId runs.
     */
    public String getBookingId() {
        return pref.getString(BOOKING_ID,"");
    }
    public void setBookingId(String bookingID) {
        editor.putString(BOOKING_ID,bookingID);
        editor.commit();
    }

    public String getCarriers()
    {

        return ""+pref.getString(Carrier_selected, "");
    }


    /**
     * Stored under Transaction_id; getid reads it back with an empty default.
     */
    public void setid(String Transaction)
    {
        editor.putString(Transaction_id, Transaction);
        editor.commit();


    }

    public String getid()
    {

        return ""+pref.getString(Transaction_id, "");
    }

    /**
     * Kept as text, separate from the int food and handyman order ids.
     */
    public void setOrder_id(String orderid)
    {
        editor.putString(Order_id, orderid);
        editor.commit();


    }

    public String getOrder_id()
    {

        return ""+pref.getString(Order_id, "");
    }

    /**
     * Read back by getHandymanOrderId, 0 when unset.
     */
    public void setHandymanOrderId(int orderid)
    {
        editor.putInt(HANDYMAN_ORDER_ID, orderid);
        editor.commit();


    }

    public int getHandymanOrderId()
    {

        return pref.getInt(HANDYMAN_ORDER_ID, 0);
    }





    /**
     * Stored as given; getRideType returns an empty string when none was saved.
     */
    public void setRideType(String rideType) {
        editor.putString(Ride_type, rideType);
        editor.commit();

    }


    public String getRideType()
    {

        return ""+pref.getString(Ride_type, "");
    }


    /**
     * Stored under AMOUN as text; getA returns it unchanged.
     */
    public void setA(String amount) {
        editor.putString(AMOUN, amount);
        editor.commit();

    }


    public String getA()
    {

        return ""+pref.getString(AMOUN, "");
    }





    /**
     * Writes false under SEATS_SELECTED and commits; it returns nothing.
     */
    public void getSeatSelected()
    {
        editor.putBoolean(SEATS_SELECTED, false);
        editor.commit();
    }

    /**
     * The argument is only the fallback for an unwritten key; once getSeatSelected has run, the
     * result is false whatever is passed.
     */
    public boolean isSeatSelected(Boolean isSeatSelected) {
        return pref.getBoolean(SEATS_SELECTED, isSeatSelected);
    }



    /**
     * Writes false under LOCATIONS_SELECTED and commits.
     */
    public void getLocationSelected()
    {
        editor.putBoolean(LOCATIONS_SELECTED, false);
        editor.commit();
    }

    /**
     * Returns the argument only while LOCATIONS_SELECTED has never been written; after
     * getLocationSelected it returns false.
     */
    public boolean isLocationSelected(Boolean isLocationSelected) {
        return pref.getBoolean(LOCATIONS_SELECTED, isLocationSelected);
    }



    /**
     * Writes false under INFORMATION_FILLED and commits.
     */
    public void getInfoFilled()
    {
        editor.putBoolean(INFORMATION_FILLED, false);
        editor.commit();
    }

    /**
     * Same rule as isSeatSelected: the argument is the default, and once getInfoFilled has run the
     * result is false.
     */
    public boolean isInformationFilled(Boolean isInformationFilled) {
        return pref.getBoolean(INFORMATION_FILLED, isInformationFilled);
    }



    /**
     * Read back by getDeliveryDetailsId, 0 when unset.
     */
    public void setDeliveryDetailsId(int deliveryDetailsId) {
        editor.putInt(DELIVERY_DETAILS_ID, deliveryDetailsId);
        editor.commit();

    }


    public int getDeliveryDetailsId()
    {

        return pref.getInt(DELIVERY_DETAILS_ID, 0);
    }
}

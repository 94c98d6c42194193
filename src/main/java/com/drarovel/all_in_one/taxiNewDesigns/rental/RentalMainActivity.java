/*
 * Lets the user pick a rental vehicle and a package and book it now or for a later time. On
 * creation it reads the pickup area and coordinates from the launching Intent and posts a
 * RENTAL_DETAILS request. When the reply reaches onFetchComplete, one list is filled with vehicle
 * cards and another with the first vehicle's packages. Pickup and drop places come back through
 * onActivityResult, which also rebuilds the one-element JSON array of drop points sent to the
 * server. Booking now posts checkout directly, while booking later runs the date picker, then the
 * time picker, and only onTimeSet posts checkout; both requests share one parameter map that each
 * call clears and refills.
 */
package com.drarovel.all_in_one.taxiNewDesigns.rental;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.AppUtils;
import com.drarovel.all_in_one.multiService.utils.DrarovelLog;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.drarovel.all_in_one.taxiNewDesigns.RentalOutstationPickUpLocation;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.sam.placer.PlaceHolderView;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;
import com.wdullaer.materialdatetimepicker.time.Timepoint;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Receives request progress, results and empty results through ApiManagerNew.APIFETCHER, keyed by
 * the method name passed with each request, and receives date and time picks through the two
 * picker listeners.
 */
public class RentalMainActivity extends BaseActivity  implements ApiManagerNew.APIFETCHER, DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener {
    /**
     * Request code for the Places autocomplete screen; onActivityResult uses it to tell that
     * result apart from the location picker, which uses 100.
     */
    private static final int PLACE_AUTOCOMPLETE_REQUEST_CODE = 332;
    PlaceHolderView placeHolderView, placeHolderPackage;
    LinearLayout llDropLocation;
    TextView pick_up_location_txt, destination_txt, rental_heading;
    Button llbtnViewCabsBack;
    SessionManager sessionManager;
    String PICK_LOCATION;
    /**
     * Pickup coordinates start at 0.0 and keep that value if the launch Intent lacks them; both
     * requests send them as text.
     */
    Double PICK_LATITUDE = 0.0, PICK_LONGITUDE = 0.0, DROP_LATITUDE = 0.0;
    /**
     * Unlike the other coordinates, this one starts as null until a drop place is chosen.
     */
    Double DROP_LONGITUDE;
    /**
     * Stays empty until a drop place is picked; the later-booking button checks for the empty
     * string before it opens the date picker.
     */
    String DROP_LOCATION = "";
    String area_id = "", TYPE = "";
    /**
     * Holds the single drop point built in onActivityResult and stays null until then. While it is
     * null, the details request sends the text null, and callCheckOutAPI throws when it reads the
     * array's length.
     */
    JSONArray jsArray;
    JSONObject jsonObject;
    ProgressDialog progressDialog;
    /**
     * Static reference to the most recently created instance, used as the toast context in
     * onFetchResultZero.
     */
    public static Activity activity;
    String SELECTED_VEHICLE_ID = "";
    String SELECTED_RENTAL_PACKAGE = "";
    /**
     * LATERDATE and CURRENT_DATE hold yyyy/MM/dd text, LATERTIME holds the picked HH:mm, and
     * LATERTIME_NEW holds the earliest HH:mm allowed for a same-day booking.
     */
    String LATERDATE = "", LATERTIME = "",LATERTIME_NEW="",SERVICE_NAME="",CURRENT_DATE="";
    int dynamic_time;
    private FusedLocationProviderClient mFusedLocationClient;
    private ApiManagerNew apiManagerNew;
    /**
     * Shared request parameters; both request methods clear the map first, so keys from one
     * request are not carried into the next.
     */
    private HashMap<String, String> data = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rental_main);
        // Binding must come before any use of the view fields below, because the generated binder
        // is what assigns them.
        ButterKnife.bind(this);
        activity = this;
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("" + getResources().getString(R.string.loading));
        sessionManager = new SessionManager(this);
        apiManagerNew = new ApiManagerNew(this, getApplicationContext());
        // If PICK_LAT or PICK_LNG is missing, Double.valueOf throws and the rest of this block is
        // skipped. That leaves SERVICE_NAME empty and the pickup text unset, and the exception is
        // swallowed.
        try {
            area_id = getIntent().getStringExtra("AREA_ID");
            PICK_LOCATION = getIntent().getStringExtra("PICKUP_ADDRESS");
            PICK_LATITUDE = Double.valueOf(getIntent().getStringExtra("PICK_LAT"));
            PICK_LONGITUDE = Double.valueOf(getIntent().getStringExtra("PICK_LNG"));
            SERVICE_NAME= getIntent().getStringExtra("SERVICE_NAME");
            pick_up_location_txt.setText("" + PICK_LOCATION);
        } catch (Exception e) {

        }
        // Runs after the extras are read, so area_id and the pickup coordinates go into the
        // request; the lists are filled later in onFetchComplete.
        callApiForRentalDetails();
        pick_up_location_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 100 is shared with the drop picker; the TYPE extra sent back tells
                // onActivityResult which location to update.
                startActivityForResult(new Intent(RentalMainActivity.this, RentalOutstationPickUpLocation.class).putExtra("TYPE", "PICK"), 100);
            }
        });
        changeStatusbarColour("" + sessionManager.getPrimaryColor());
        // Both buttons and the outlined button's text use the primary colour stored in the
        // session, so that string must be one Color.parseColor accepts.
        findViewById(R.id.llbtnViewCabs).setBackground(AppUtils.getRoundCornerBackground("" + sessionManager.getPrimaryColor()));
        findViewById(R.id.llbtnViewCabsBack).setBackground(AppUtils.getRoundCornerOutline("" + sessionManager.getPrimaryColor()));
        llbtnViewCabsBack.setTextColor(Color.parseColor("" + sessionManager.getPrimaryColor()));
        findViewById(R.id.cardViewBack).setOnClickListener(view -> {
            finish();
        });

        findViewById(R.id.llbtnViewCabs).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Booking type 1 marks an immediate ride. Any exception thrown while building
                    // the parameters, such as when no drop point exists yet, is logged here.
                    callCheckOutAPI("1","CHECK_OUT_RIDE_NOW");
                } catch (Exception e) {
                    DrarovelLog.logE("TAG","Exception caught while calling API "+e.getMessage());
                }
            }
        });

        findViewById(R.id.llbtnViewCabsBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A drop place is required before booking later; DROP_LOCATION only becomes
                // non-empty after one of the pickers returns.
                if (DROP_LOCATION.equals("")) {
                    Toast.makeText(RentalMainActivity.this, "" + getResources().getString(R.string.please_enter_drop_location), Toast.LENGTH_SHORT).show();
                } else {
                    final Calendar c = Calendar.getInstance();
                    int mYear = c.get(Calendar.YEAR);
                    int mMonth = c.get(Calendar.MONTH);
                    int mDay = c.get(Calendar.DAY_OF_MONTH);
                    DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(RentalMainActivity.this,
                            mYear, mMonth, mDay);
                    datePickerDialog.setOkText("" + getResources().getString(R.string.ok));
                    datePickerDialog.setCancelText("" + getResources().getString(R.string.cancel));
                    // Dates before today are disabled; the chosen date arrives in onDateSet.
                    datePickerDialog.setMinDate(c);
                    datePickerDialog.setAccentColor(Color.parseColor("" + sessionManager.getPrimaryColor()));
                    datePickerDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {

                        }
                    });
                    datePickerDialog.show(getSupportFragmentManager(), "Date Picker Dialog");
                }
            }
        });


        llDropLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // TYPE DROP makes the picker's result update the drop fields and rebuild
                    // jsArray.
                    startActivityForResult(new Intent(RentalMainActivity.this, RentalOutstationPickUpLocation.class).putExtra("TYPE", "DROP"), 100);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Shows the SERVICE_NAME extra, or an empty heading if the extras block failed before
        // reading it.
        rental_heading.setText(""+SERVICE_NAME);
    }


    /**
     * Asks the server for rental vehicles and their packages near the pickup point. Service type
     * 2, segment 1 and ride type 1 are fixed values. drop_location is jsArray as text, which is
     * the string null when no drop has been chosen.
     */
    private void callApiForRentalDetails() {
        try {
            data.clear();
            data.put("area_id", "" + area_id);
            data.put("latitude", "" + PICK_LATITUDE);
            data.put("longitude", "" + PICK_LONGITUDE);
            data.put("drop_location", "" + jsArray);
            data.put("service_type", "2");
            data.put("segment_id", "1");
            data.put("ride_type", "1");
            // Posts under the name RENTAL_DETAILS, which onAPIRunningState and onFetchComplete
            // both switch on.
            apiManagerNew._post("RENTAL_DETAILS", "https://backend.example/multi-service-v3/public/api/user/rental-cars", data, sessionManager);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Opens the Places autocomplete overlay, asking for name, coordinates, address and address
     * components; the chosen place returns to onActivityResult with
     * PLACE_AUTOCOMPLETE_REQUEST_CODE.
     */
    private void openGooglePlaceAPiDialoge() throws Exception {
        // Initialize Places.
        if (!Places.isInitialized()) {
            // The key comes from the stored app config, and the isInitialized check limits
            // initialization to the first call in the process.
            Places.initialize(getApplicationContext(), "" + sessionManager.getAppConfig().getData().getKey_data().getUser_android_key());
        }
        List<Place.Field> fields = Arrays.asList(Place.Field.NAME, Place.Field.LAT_LNG, Place.Field.ADDRESS, Place.Field.ADDRESS_COMPONENTS);

        Intent intent = null;
        // When the config restricts searching by country, suggestions are limited to the session's
        // country code; otherwise places from any country are offered.
        if (sessionManager.getAppConfig().getData().getGeneral_config().isRestrict_country_wise_searching()) {
            intent = new Autocomplete.IntentBuilder(
                    AutocompleteActivityMode.OVERLAY, fields)
                    .setCountry(sessionManager.getCountryCode())
                    .build(this);
        } else {
            intent = new Autocomplete.IntentBuilder(
                    AutocompleteActivityMode.OVERLAY, fields)
                    .build(this);
        }
        startActivityForResult(intent, PLACE_AUTOCOMPLETE_REQUEST_CODE);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any failure inside this block, for example a null result Intent, is caught below and
        // silently ends the update at the failing step.
        try {
            // Check that the result was from the autocomplete widget.
            if (requestCode == PLACE_AUTOCOMPLETE_REQUEST_CODE) {
                if (resultCode == RESULT_OK) {

                    Place place = Autocomplete.getPlaceFromIntent(data);
                    Log.d("*#*# getAddress", "" + data.getExtras().toString());
                    Log.d("*#*# getAddress", "" + place.getAddress());
                    Log.d("*#*# getAttributions", "" + place.getAttributions());
                    Log.d("*#*# getname", "" + place.getName());
                    Log.d("*#*# getId", "" + place.getId());
                    Log.d("*#*# geWebsiteURI", "" + place.getWebsiteUri());

                    // The shown drop text joins the place name and address with a space.
                    DROP_LOCATION = place.getName() + " " + place.getAddress();
                    DROP_LATITUDE = place.getLatLng().latitude;
                    DROP_LONGITUDE = place.getLatLng().longitude;
                    destination_txt.setText(DROP_LOCATION);

                    // The array is rebuilt rather than appended to, so only the latest drop point
                    // is sent; it holds one entry with stop 0 and status 1.
                    jsArray = null;
                    jsArray = new JSONArray();

                    try {
                        jsonObject = new JSONObject();
                        jsonObject.put("stop", "0");
                        jsonObject.put("drop_latitude", "" + DROP_LATITUDE);
                        jsonObject.put("drop_longitude", "" + DROP_LONGITUDE);
                        jsonObject.put("drop_location", DROP_LOCATION);
                        jsonObject.put("status", "1");
                        jsArray.put(jsonObject);
                    } catch (Exception e) {
                        Log.e("Exception", "" + e);
                    }

                } else if (resultCode == AutocompleteActivity.RESULT_ERROR) {
                    Status status = Autocomplete.getStatusFromIntent(data);
                    Log.i("*****", status.getStatusMessage());
                }
            } else if (requestCode == 100) {
                // The picker returns TYPE along with LOCATION, LAT and LONG as strings; any TYPE
                // other than PICK is treated as a drop.
                TYPE = data.getStringExtra("TYPE");
                if (TYPE.equalsIgnoreCase("PICK")) {
                    PICK_LOCATION = data.getStringExtra("LOCATION");
                    // Coordinates arrive as text and are parsed here, so a missing or malformed
                    // value throws and ends the update at this line.
                    PICK_LATITUDE = Double.valueOf(data.getStringExtra("LAT"));
                    PICK_LONGITUDE = Double.valueOf(data.getStringExtra("LONG"));
                    pick_up_location_txt.setText("" + PICK_LOCATION);
                } else {
                    DROP_LOCATION = data.getStringExtra("LOCATION");
                    DROP_LATITUDE = Double.valueOf(data.getStringExtra("LAT"));
                    DROP_LONGITUDE = Double.valueOf(data.getStringExtra("LONG"));
                    destination_txt.setText(DROP_LOCATION);
                    // This is the same rebuild used for an autocomplete result, so both drop
                    // sources produce the same array shape.
                    jsArray = null;
                    jsArray = new JSONArray();
                    try {
                        jsonObject = new JSONObject();
                        jsonObject.put("stop", "0");
                        jsonObject.put("drop_latitude", "" + DROP_LATITUDE);
                        jsonObject.put("drop_longitude", "" + DROP_LONGITUDE);
                        jsonObject.put("drop_location", DROP_LOCATION);
                        jsonObject.put("status", "1");
                        jsArray.put(jsonObject);

                    } catch (Exception e) {
                        Log.e("Exception", "" + e);
                    }

                }

            }


        } catch (Exception e) {

        }
    }

    @Override
    public void onAPIRunningState(int state, String methodName) {
        // State 0 means the request has started and shows the loading dialog; any other state
        // dismisses it. Method names other than these two are ignored.
        try {
            switch (methodName) {
                case "RENTAL_DETAILS":
                    if (state == 0) {
                        progressDialog.show();
                    } else {
                        progressDialog.dismiss();
                    }
                    break;
                case "CHECK_OUT_RIDE_NOW":
                    if (state == 0) {
                        progressDialog.show();
                    } else {
                        progressDialog.dismiss();
                    }
                    break;


            }

        } catch (Exception e) {

        }
    }

    @Override
    public void onFetchComplete(Object data, String methodName) {
        try {
            switch (methodName) {
                case "CHECK_OUT_RIDE_NOW":
                    // The raw reply is passed on as text in the SCRIPT extra for the checkout
                    // screen.
                    startActivity(new Intent(RentalMainActivity.this, RentalCheckoutActivity.class).
                            putExtra("SCRIPT", data + ""));
                    break;
                case "RENTAL_DETAILS":
                    // Parses the reply with Gson. An empty vehicle list, or a first vehicle
                    // without packages, throws at the get(0) calls below; the swallowed exception
                    // then leaves both lists empty.
                    ModleRentalDetails outstanation = SingletonGson.getInstance().fromJson(data + "", ModleRentalDetails.class);
                    placeHolderView.setLayoutManager(new LinearLayoutManager(RentalMainActivity.this,
                            LinearLayoutManager.HORIZONTAL, false));

                    // Both session selections are reset to 0 before the first vehicle and its
                    // first package are preselected.
                    sessionManager.setServiceTypeForRental(0);
                    sessionManager.setServiceTypeForRentalPackage(0);
                    // Preselects the first vehicle and its first package, so an immediate booking
                    // has ids to send even if the user taps no card.
                    SELECTED_VEHICLE_ID = String.valueOf(outstanation.getData().get(0).getVehicle_type_id());
                    SELECTED_RENTAL_PACKAGE = String.valueOf(outstanation.getData().get(0).getArr_package().get(0).getId());
                    for (int z = 0; z < outstanation.getData().size(); z++) {
                        placeHolderView.addView(new RentalCartYpes(this, placeHolderView,
                                RentalMainActivity.this, outstanation.getData().get(z)));
                    }

                    // Only the first vehicle's packages are shown at first; onHolderSendRoundData
                    // replaces them with another vehicle's packages.
                    for (int i = 0; i < outstanation.getData().get(0).getArr_package().size(); i++) {
                        placeHolderPackage.addView(new RentalCartYpesForPackage(this, placeHolderPackage,
                                RentalMainActivity.this, outstanation.getData().get(0).getArr_package().get(i)));
                    }
                    break;


            }


        } catch (Exception e) {

        }
    }

    @Override
    public void onFetchResultZero(String message, String methodName) {
        try {
            // Shows the server's message for any method name, using the static activity reference
            // as the context.
            Toast.makeText(activity, "" + message, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
        }
    }


    /**
     * Replaces the package list with the given vehicle's packages and makes that vehicle the
     * selected one. SELECTED_RENTAL_PACKAGE is not changed here, so it keeps the earlier package
     * id until onHolderSendRoundDataForPackage runs.
     */
    public void onHolderSendRoundData(ModleRentalDetails.DataBean dataBeans) {
        // Old cards are removed and the adapter refreshed before the new cards are added, so
        // packages from two vehicles do not mix.
        placeHolderPackage.removeAllViews();
        placeHolderPackage.getAdapter().notifyDataSetChanged();
        placeHolderPackage.refresh();
        SELECTED_VEHICLE_ID = String.valueOf(dataBeans.getVehicle_type_id());
        for (int i = 0; i < dataBeans.getArr_package().size(); i++) {
            placeHolderPackage.addView(new RentalCartYpesForPackage(this, placeHolderPackage,
                    RentalMainActivity.this, dataBeans.getArr_package().get(i)));
        }
    }

    public void onHolderSendRoundDataForPackage(ModleRentalDetails.DataBean.ArrPackageBean dataBeans) {
        // Stores the chosen package id as text for the service_package_id parameter of checkout.
        SELECTED_RENTAL_PACKAGE = String.valueOf(dataBeans.getId());
    }


    /**
     * Builds checkout parameters from the current selections; type becomes booking_type, 1 for now
     * and 2 for later. Reading jsArray.length() throws while no drop point exists, so the
     * exception reaches the caller's catch and no request is sent.
     */
    private void callCheckOutAPI(String type,String api_name) throws Exception {
        data.clear();
        data.put("service_type", "2");
        data.put("vehicle_type", "" + SELECTED_VEHICLE_ID);
        data.put("area", "" + area_id);
        data.put("pick_up_location", "" + PICK_LOCATION);
        data.put("drop_off_location", "" + DROP_LOCATION);
        data.put("later_date", "" + LATERDATE);
        data.put("later_time", "" + LATERTIME);
        data.put("number_of_rider", "1");
        // With no pickup address, the coordinates are sent as empty strings instead of their 0.0
        // defaults.
        if (PICK_LOCATION == null) {
            data.put("pickup_latitude", "");
            data.put("pickup_longitude", "");
        } else {
            data.put("pickup_latitude", "" + PICK_LATITUDE);
            data.put("pickup_longitude", "" + PICK_LONGITUDE);
        }

        data.put("service_package_id", "" + SELECTED_RENTAL_PACKAGE);
        data.put("drop_location", "" + jsArray);
        // The count follows the one-element array, so it is 1 once a drop point exists.
        data.put("total_drop_location", "" + jsArray.length());
        data.put("booking_type", "" + type);
        callRideNowApi();
    }

    /**
     * Adds segment 1 and posts under CHECK_OUT_RIDE_NOW for both immediate and later bookings, so
     * onFetchComplete opens the checkout screen either way.
     */
    private void callRideNowApi() {
        data.put("segment_id", "1");
        try {
            apiManagerNew._post("CHECK_OUT_RIDE_NOW", "https://backend.example/multi-service-v3/public/api/user/checkout", data, sessionManager);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns Arabic-Indic digits (U+0660 to U+0669) and extended Arabic-Indic digits (U+06F0 to
     * U+06F9) into ASCII 0 to 9 and keeps every other character. This lets formatted dates compare
     * and parse like ASCII ones. For example, U+0663 minus 0x0660 plus '0' gives '3'.
     */
    private static String arabicToDecimal(String arabicNumber) {
        char[] chars = new char[arabicNumber.length()];
        for (int i = 0; i < arabicNumber.length(); i++) {
            char ch = arabicNumber.charAt(i);
            if (ch >= 0x0660 && ch <= 0x0669) {
                ch -= 0x0660 - '0';
            } else if (ch >= 0x06f0 && ch <= 0x06F9) {
                ch -= 0x06f0 - '0';
            }
            chars[i] = ch;
        }
        return new String(chars);
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int month, int day) {
        // The fixed-width yyyy/MM/dd pattern makes plain string comparison of two dates follow
        // calendar order, which onTimeSet relies on.
        DateFormat simpl = new SimpleDateFormat("yyyy/MM/dd");
        Calendar c = Calendar.getInstance();
        c.set(year, month, day);
        LATERDATE = simpl.format(c.getTime());
        Date cal = Calendar.getInstance().getTime();
        CURRENT_DATE = simpl.format(cal.getTime());
        // With Arabic as the session language, the formatter can emit Arabic-Indic digits, so both
        // dates are normalized to ASCII before they are compared or sent.
        if (sessionManager.getLanguage().equals("ar")) {
            LATERDATE = arabicToDecimal(LATERDATE);
            CURRENT_DATE = arabicToDecimal(CURRENT_DATE);
        }

        // The configured value is added in hours. A value of 1 moves the start time one hour
        // past now. The result, formatted as HH:mm, is the lower bound that onTimeSet checks
        // against.
        Calendar traslate_time = Calendar.getInstance();
        // The hours come from config, are turned into text and parsed; a non-numeric value throws
        // NumberFormatException, which this method does not catch, and no time picker opens.
        dynamic_time= Integer.parseInt(""+sessionManager.getAppConfig().getData().getRide_later().getRental_ride_later_hours());
        // Adding hours can cross midnight, for example 23:30 plus 1 gives 00:30 on the next day,
        // and only the HH:mm text is kept.
        traslate_time.add(Calendar.HOUR_OF_DAY,dynamic_time);
        Date now = traslate_time.getTime();
        LATERTIME_NEW = new SimpleDateFormat("HH:mm").format(now);

        // The picker opens at the earliest allowed time rather than at the current time.
        Calendar now2 = traslate_time;
        TimePickerDialog tpd = TimePickerDialog.newInstance(this, now2.get(Calendar.HOUR_OF_DAY),
                now2.get(Calendar.MINUTE), false);


        // Only the day of month is compared; when it equals today's, the picker blocks times
        // before the current moment. The stricter limit from LATERTIME_NEW is checked later, in
        // onTimeSet.
        Date currentTime = Calendar.getInstance().getTime();
        int today = currentTime.getDate();
        if (today == day) {
            Date currentTimes = Calendar.getInstance().getTime();
            try {
                Timepoint now1 = new Timepoint(currentTimes.getHours(), currentTimes.getMinutes(), currentTimes.getSeconds());
                Log.e("SECONDS","" +now1 );
                tpd.setMinTime(now1);
            } catch (Exception e) {
                DrarovelLog.logE("TAG","Exception caught while calling API "+e.getMessage());
            }

        }
        tpd.setOkText("" + getResources().getString(R.string.ok));
        tpd.setCancelText("" + getResources().getString(R.string.cancel));
        tpd.setAccentColor(Color.parseColor("" + sessionManager.getPrimaryColor()));
        tpd.setOnCancelListener(dialog -> {
        });
        tpd.show(getSupportFragmentManager(), "Time Picker Dialog");
    }

    @Override
    public void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second) {
        // Pads both parts to two digits so the text parses with the HH:mm pattern; for example, 9
        // and 5 become 09:05.
        String hour = hourOfDay < 10 ? "0" + hourOfDay : "" + hourOfDay;
        String min = minute < 10 ? "0" + minute : "" + minute;
        LATERTIME = hour + ":" + min;
        DateTimeFormatter dtf = DateTimeFormatter.ofPattern("HH:mm");
        LocalTime localTime = LocalTime.parse(LATERTIME, dtf);
        LocalTime localTime2 = LocalTime.parse(LATERTIME_NEW, dtf);

        // The result is negative when the picked date is after today, positive when it is before
        // today, and zero for today.
        int datecom = CURRENT_DATE.compareTo(LATERDATE);
        if (datecom < 0) {
            try {
                // When the config marks a drop location as needed for later rides, a null drop
                // location stops with a message. Otherwise checkout is posted with booking type 2,
                // the same as in the else branch.
                if (sessionManager.getAppConfig().getData().getRide_config().getRental().getDrop_location().isRide_later()) {
                    if (DROP_LOCATION==null) {
                        Toast.makeText(this, "" + getResources().getString(R.string.please_enter_drop_location), Toast.LENGTH_SHORT).show();
                    } else {
                        try {
                            callCheckOutAPI("2","CHECK_OUT_RIDE_LATER");
                        } catch (Exception e) {
                            DrarovelLog.logE("TAG","Exception caught while calling API "+e.getMessage());
                        }
                    }
                } else {
                    try {
                        callCheckOutAPI("2","CHECK_OUT_RIDE_LATER");
                    } catch (Exception e) {
                        DrarovelLog.logE("TAG","Exception caught while calling API "+e.getMessage());
                    }
                }
            } catch (Exception e) {
                DrarovelLog.logE("TAG","Exception caught while calling API "+e.getMessage());
            }
        } else if (datecom > 0) {
            try {
                if (sessionManager.getAppConfig().getData().getRide_config().getRental().getDrop_location().isRide_later()) {
                    if (DROP_LOCATION==null) {
                        Toast.makeText(this, "" + getResources().getString(R.string.please_enter_drop_location), Toast.LENGTH_SHORT).show();
                    } else {
                        try {
                            callCheckOutAPI("2","CHECK_OUT_RIDE_LATER");
                        } catch (Exception e) {
                            DrarovelLog.logE("TAG","Exception caught while calling API "+e.getMessage());
                        }
                    }
                } else {
                    try {
                        callCheckOutAPI("2","CHECK_OUT_RIDE_LATER");
                    } catch (Exception e) {
                        DrarovelLog.logE("TAG","Exception caught while calling API "+e.getMessage());
                    }
                }
            } catch (Exception e) {
                DrarovelLog.logE("TAG","Exception caught while calling API "+e.getMessage());
            }
        } else {
            // For today, the picked time must not be earlier than LATERTIME_NEW. With
            // LATERTIME_NEW at 11:30, 11:15 is refused with a message, while 11:30 or 11:45 goes
            // ahead.
            int bk_ride = localTime.compareTo(localTime2);
            if (bk_ride < 0) {
                Toast.makeText(this, "You can't book ride before " + LATERTIME_NEW, Toast.LENGTH_SHORT).show();
            } else if (bk_ride == 0) {
                try {
                    if (sessionManager.getAppConfig().getData().getRide_config().getRental().getDrop_location().isRide_later()) {
                        if (DROP_LOCATION==null) {
                            Toast.makeText(this, "" + getResources().getString(R.string.please_enter_drop_location), Toast.LENGTH_SHORT).show();
                        } else {
                            try {
                                callCheckOutAPI("2","CHECK_OUT_RIDE_LATER");
                            } catch (Exception e) {
                                DrarovelLog.logE("TAG","Exception caught while calling API "+e.getMessage());
                            }
                        }
                    } else {
                        try {
                            callCheckOutAPI("2","CHECK_OUT_RIDE_LATER");
                        } catch (Exception e) {
                            DrarovelLog.logE("TAG","Exception caught while calling API "+e.getMessage());
                        }
                    }
                } catch (Exception e) {
                    DrarovelLog.logE("TAG","Exception caught while calling API "+e.getMessage());
                }
            } else {
                try {
                    if (sessionManager.getAppConfig().getData().getRide_config().getRental().getDrop_location().isRide_later()) {
                        if (DROP_LOCATION==null) {
                            Toast.makeText(this, "" + getResources().getString(R.string.please_enter_drop_location), Toast.LENGTH_SHORT).show();
                        } else {
                            try {
                                callCheckOutAPI("2" ,"CHECK_OUT_RIDE_LATER");
                            } catch (Exception e) {
                                DrarovelLog.logE("TAG","Exception caught while calling API "+e.getMessage());
                            }
                        }
                    } else {
                        try {
                            callCheckOutAPI("2","CHECK_OUT_RIDE_LATER");
                        } catch (Exception e) {
                            DrarovelLog.logE("TAG","Exception caught while calling API "+e.getMessage());
                        }
                    }
                } catch (Exception e) {
                    DrarovelLog.logE("TAG","Exception caught while calling API "+e.getMessage());
                }
            }
        }
    }


}

/*
 * Drives the outstation booking form: the user picks pickup and drop locations, a trip type (round
 * trip or one way), a pickup date and time and, for a round trip, a return date and time.
 * Locations come back through onActivityResult, and each date pick in onDateSet opens a time
 * picker. onTimeSet then stores the chosen time as a display string and as a zero-padded HH:mm
 * value, and checks a same-day pickup against the configured lead time. Shared fields hold both
 * forms of each value: the View cabs button validates them, callOutStaionDetailsApi posts the
 * machine forms, and onFetchComplete passes the response and every selection on to
 * OutStationDetailsNewActivity.
 */
package com.drarovel.all_in_one.taxiNewDesigns.outstation;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.AppUtils;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.drarovel.all_in_one.taxi.models.ModelOutStationDetails;
import com.drarovel.all_in_one.taxiNewDesigns.RentalOutstationPickUpLocation;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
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

public class OutStationMainActivity extends BaseActivity implements ApiManagerNew.APIFETCHER, DatePickerDialog.OnDateSetListener ,TimePickerDialog.OnTimeSetListener{

    /**
     * Request code for the place autocomplete screen, which lets onActivityResult tell that result
     * apart from the location chooser's code 100.
     */
    private static final int PLACE_AUTOCOMPLETE_REQUEST_CODE = 332;
    LinearLayout llPickLocation, llDropLocation;TextView pick_up_location_txt, destination_txt;
    LinearLayout llDropOn, llPickUpDate, llPickUpTime, llDropDate, llDropTime ;
    RadioGroup radioGroup; RadioButton     radio0, radio1;
    TextView tv_pickUp_date, tv_pickUp_time, tv_drop_date, tv_drop_time, outstation_title;
    public static Activity activity;
    ProgressDialog progressDialog; SessionManager sessionManager;
    private ApiManagerNew apiManagerNew;
    private HashMap<String,String>  data = new HashMap<>();
    private FusedLocationProviderClient mFusedLocationClient;
    /**
     * A latitude of 0.0 is how the View cabs handler recognises a location that has not been
     * chosen yet.
     */
    Double  PICK_LATITUDE = 0.0, PICK_LONGITUDE = 0.0, DROP_LATITUDE = 0.0, DROP_LONGITUDE;
    /**
     * Display forms, shown in the TextViews and passed on as LEAVE_DATE, LEAVE_TIME, RETURN_DATE
     * and RETURN_TIME. An empty LEAVE_ON_TIME or RETURN_BY_TIME means that time is still missing.
     */
    String  LEAVE_ON = "", RETURN_BY = "",
            LEAVE_ON_TIME = "", RETURN_BY_TIME = "";
    /**
     * SELECTED_DATE is 1 while the pickup date is being chosen and 2 for the drop date, and both
     * onDateSet and onTimeSet branch on it. LATERTIME_NEW and CURRENT_DATE are set in the pickup
     * branch of onDateSet.
     */
    int     SELECTED_DATE, SELECTED_TIME;   String   LATERTIME_NEW = "",   CURRENT_DATE = "";
    /**
     * Machine forms sent to the server: dates as yyyy-MM-dd and times as zero-padded 24-hour
     * HH:mm.
     */
    String  SEND_LEAVE_ON = "", SEND_RETURN_BY = "", SEND_LEAVE_ON_TIME = "", SEND_RETURN_BY_TIME = "";
    String  TYPE, area_id="", services_type="", SERVICE_NAME="", PICK_LOCATION, DROP_LOCATION;
    /**
     * selected_hour holds the pickup hour on the 12-hour clock and myformat_am_pm holds its AM or
     * PM. The drop-date branch of onDateSet combines the two to set a minimum return time.
     */
    int     selected_hour, selected_minutes;   String  myformat_am_pm; int next_date_for_am_pm;
    /**
     * SELECTED_TYPE is 1 for a round trip, the default that matches radio0, and 2 for one way.
     * FLAG_NEW becomes 1 when a same-day pickup time earlier than the lead time is rejected, and
     * it blocks the View cabs button until a later time is accepted.
     */
    int     SELECTED_TYPE = 1, leavemonthcount, leavedaycount,FLAG_NEW = 0; Calendar leave_calender ,leave_timer_Calender;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_out_station_main);
        // Must follow setContentView so the binder can find the inflated views; every bound view
        // field is null before this call.
        ButterKnife.bind(this);
        activity = OutStationMainActivity.this;
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.loading));
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        sessionManager = new SessionManager(this);
        apiManagerNew = new ApiManagerNew(this, getApplicationContext());
        // radio0 starts filled and radio1 outlined, which matches the round-trip default of
        // SELECTED_TYPE. The radio group listener swaps these backgrounds on each change.
        changeStatusbarColour(""+sessionManager.getPrimaryColor());
        radio0.setBackground(AppUtils.getRoundCornerBackground(sessionManager.getPrimaryColor()));
        radio1.setBackground(AppUtils.getRoundCornerOutline(sessionManager.getPrimaryColor()));
        findViewById(R.id.llbtnViewCabs).setBackground(AppUtils.getRoundCornerBackground(sessionManager.getPrimaryColor()));


        // read the data needed for the API call from the intent
        try{
            area_id = getIntent().getStringExtra("AREA_ID");
            PICK_LOCATION = getIntent().getStringExtra("PICKUP_ADDRESS");
            // Double.valueOf throws on a missing or non-numeric extra, and the empty catch then
            // skips the remaining assignments. SERVICE_NAME stays empty, the pickup coordinates
            // stay at 0.0, and the user has to choose a pickup location again.
            PICK_LATITUDE =  Double.valueOf(getIntent().getStringExtra("PICK_LAT"));
            PICK_LONGITUDE =  Double.valueOf(getIntent().getStringExtra("PICK_LNG"));
            SERVICE_NAME = getIntent().getStringExtra("SERVICE_NAME");
            pick_up_location_txt.setText(""+PICK_LOCATION);
        }catch (Exception e){}
        outstation_title.setText(""+SERVICE_NAME);



        findViewById(R.id.cardViewBack).setOnClickListener(v -> finish());

        // Checks run in order: pickup, drop, a valid leave time, then required times.
        // A one-way trip needs only the leave time; a round trip needs both times.
        findViewById(R.id.llbtnViewCabs).setOnClickListener(v -> {
            if (PICK_LATITUDE == 0) {
                Toast.makeText(this, "PickUp location required", Toast.LENGTH_SHORT).show();
            } else if (DROP_LATITUDE == 0) {
                Toast.makeText(this, "please select drop location", Toast.LENGTH_SHORT).show();
            } else {
                // FLAG_NEW is checked before the times, because a rejected same-day time can leave
                // an earlier accepted LEAVE_ON_TIME in place. That old value would otherwise pass
                // the empty check below.
                if(FLAG_NEW == 1){
                    Toast.makeText(this, "Please select valid pickup date", Toast.LENGTH_SHORT).show();
                }else {
                    if (SELECTED_TYPE == 2) {
                        if (LEAVE_ON_TIME.equals("")) {
                            Toast.makeText(this, "please select pickup date and time", Toast.LENGTH_SHORT).show();
                        } else {
                            callOutStaionDetailsApi();
                        }
                    } else {
                        if (LEAVE_ON_TIME.equals("")) {
                            Toast.makeText(this, "please select pickup date and time", Toast.LENGTH_SHORT).show();
                        } else if (RETURN_BY_TIME.equals("")) {
                            Toast.makeText(this, "please select drop date and time", Toast.LENGTH_SHORT).show();
                        } else {
                            callOutStaionDetailsApi();
                        }
                    }
                }
            }
        });

        llPickLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both location rows open the same chooser with request code 100. The TYPE extra,
                // which onActivityResult reads back from the result, decides whether the pickup or
                // the drop fields are filled.
                startActivityForResult(new Intent(OutStationMainActivity.this, RentalOutstationPickUpLocation.class).putExtra("TYPE","PICK"), 100);
            }
        });

        llDropLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(OutStationMainActivity.this, RentalOutstationPickUpLocation.class).putExtra("TYPE","DROP"), 100);
            }
        });

        llPickUpDate.setOnClickListener(v -> {
            // Setting SELECTED_DATE before the picker is shown routes the later onDateSet and
            // onTimeSet callbacks to their pickup branches.
            SELECTED_DATE = 1;
            Calendar now = Calendar.getInstance();
            DatePickerDialog dpd = DatePickerDialog.newInstance(this, now.get(Calendar.YEAR), now.get(Calendar.MONTH),now.get(Calendar.DAY_OF_MONTH));
            dpd.setOkText(""+getResources().getString(R.string.ok));
            dpd.setCancelText(""+getResources().getString(R.string.cancel));
            // A minimum date of today keeps past days out of the picker; times on the same day are
            // limited later in onDateSet and onTimeSet.
            dpd.setMinDate(now);
            dpd.setAccentColor(Color.parseColor(""+sessionManager.getPrimaryColor()));
            dpd.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                }
            });
            dpd.show(getSupportFragmentManager(), "Date Picker Dialog");
        });

        llPickUpTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only records the tapped row in SELECTED_TIME. The pickup time is actually chosen
                // in the time picker that follows the date picker.
                SELECTED_TIME = 1;
            }
        });

        llDropDate.setOnClickListener(v -> {
            SELECTED_DATE = 2;
            Calendar now = Calendar.getInstance();
            DatePickerDialog dpd = DatePickerDialog.newInstance(this, now.get(Calendar.YEAR), now.get(Calendar.MONTH),now.get(Calendar.DAY_OF_MONTH));
            dpd.setOkText(""+getResources().getString(R.string.ok));
            dpd.setCancelText(""+getResources().getString(R.string.cancel));
            // Return dates start no earlier than the chosen pickup date, or no earlier than today
            // while no pickup date has been picked.
            dpd.setMinDate(leave_calender != null ? leave_calender : now);
            dpd.setAccentColor(Color.parseColor(""+sessionManager.getPrimaryColor()));
            dpd.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                }
            });
            dpd.show(getSupportFragmentManager(), "Date Picker Dialog");
        });

        llDropTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SELECTED_TIME = 2;
            }
        });


        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                Log.d("chk", "id" + i);
                // Switching the trip type shows or hides the drop-on row and swaps the filled and
                // outlined backgrounds. Drop values already chosen stay set when one way hides the
                // row.
                if (i == R.id.radio0) {
//                    round trip
                        SELECTED_TYPE = 1;
                        llDropOn.setVisibility(View.VISIBLE);
                        radio0.setBackground(AppUtils.getRoundCornerBackground(sessionManager.getPrimaryColor()));
                        radio1.setBackground(AppUtils.getRoundCornerOutline(sessionManager.getPrimaryColor()));
                } else if(i == R.id.radio1) {
//                    one way
                        SELECTED_TYPE = 2;
                        llDropOn.setVisibility(View.GONE);
                        radio1.setBackground(AppUtils.getRoundCornerBackground(sessionManager.getPrimaryColor()));
                        radio0.setBackground(AppUtils.getRoundCornerOutline(sessionManager.getPrimaryColor()));
                }

            }
        });
    }




    /**
     * Sends one form POST with the current selections. outstation_type is ROUND when SELECTED_TYPE
     * is 1 and ONEWAY for any other value.
     */
    private void callOutStaionDetailsApi() {
        try{
            // The map is a field reused on every tap, so clearing it first removes any keys left
            // from a previous request.
            data.clear();
            data.put("area"         ,   ""+area_id);
            data.put("pickup_lat"   ,   ""+PICK_LATITUDE);
            data.put("pickup_long"  ,   ""+PICK_LONGITUDE);
            data.put("drop_lat"     ,   ""+DROP_LATITUDE);
            data.put("drop_long"    ,   ""+DROP_LONGITUDE);
            data.put("later_date"   ,   ""+SEND_LEAVE_ON);
            data.put("later_time"   ,   ""+SEND_LEAVE_ON_TIME);
            // For one way, the return values are still sent as they last stood. They are empty if
            // never set, or if a later pickup time cleared them.
            data.put("return_date"  ,   ""+SEND_RETURN_BY);
            data.put("return_time"  ,   ""+SEND_RETURN_BY_TIME);
            data.put("segment_id"   ,   ""+1);
            data.put("service_type" ,   ""+4);

            if(SELECTED_TYPE == 1){
//              round trip 1
                data.put("outstation_type", "ROUND");
            }else {
//              one way   2
                data.put("outstation_type", "ONEWAY");
            }


            // The tag must match the cases in onAPIRunningState and onFetchComplete, which show
            // progress for this request and open the details screen.
            apiManagerNew._post("OUTSTAION_RIDE_DETAILS",  "https://api.example/multi-service-v3/public/api/user/outstation-details" , data , sessionManager);
        } catch (Exception e){
            e.printStackTrace();
        }
    }



    /**
     * Handles both date pickers. It stores the chosen date in its machine and display forms, then
     * opens a time picker whose lower limit depends on which date was picked.
     */
    @Override
    public void onDateSet(DatePickerDialog view, int year, int month, int dayOfMonth) {

        // The picker's month is zero-based, so month 2 indexes "Mar" in this array.
        String itemname[] =new String[]{"Jan","Feb","Mar","Apr","May","Jun","Jul","Aug","Sep","Oct","Nov","Dec"};

        if (SELECTED_DATE == 2) {
            // DROP DATE (ROUND TRIP)

            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            // Calendar.getInstance starts from now and set changes only year, month and day, so
            // dropAfterCal keeps the current time of day.
            Calendar dropAfterCal = Calendar.getInstance();
            dropAfterCal.set(year, month, dayOfMonth);
            SEND_RETURN_BY = dateFormat.format(dropAfterCal.getTime());
            RETURN_BY = dayOfMonth + "  " + itemname[+month] + ", " + year;



            final Calendar ldc = Calendar.getInstance();
            // Adding 1440 minutes moves ldc to the same clock time tomorrow, which is where the
            // time picker below first opens.
            ldc.add(Calendar.MINUTE, 1440);

            // The final false selects the picker's 12-hour AM/PM mode rather than 24-hour mode.
            TimePickerDialog timePickerDialog = TimePickerDialog.newInstance(OutStationMainActivity.this, ldc.get(Calendar.HOUR_OF_DAY), ldc.get(Calendar.MINUTE), false);
            final Date currentTime = Calendar.getInstance().getTime();

            try {
                int hour = 1440;
                // From 1440 minutes, stundenGegangen is 1440 / 60 = 24 hours and minutenGegangen
                // is 1440 % 60 = 0, so the minimum below is shifted by a whole day.
                int stundenGegangen = hour / 60; //since both are ints, you get an int
                int minutenGegangen = hour % 60;


                // Taken when the pickup day-of-month and month are both at least those of the drop
                // date. The minimum return time is then built from the 12-hour selected_hour, plus
                // 12 when the pickup was PM. If no pickup time was set, leave_calender or
                // myformat_am_pm is null, and the empty catch leaves the picker without a minimum.
                if (leave_calender.getTime().getDate() >= dropAfterCal.getTime().getDate() && leave_calender.getTime().getMonth() >= dropAfterCal.getTime().getMonth()) {

                    if (myformat_am_pm.equals("AM")) {
                        timePickerDialog.setMinTime(selected_hour + stundenGegangen, selected_minutes + minutenGegangen, currentTime.getSeconds());
                        Log.d("timepoint", "AM");
                    } else {
                        timePickerDialog.setMinTime(selected_hour + stundenGegangen + 12, selected_minutes + minutenGegangen, currentTime.getSeconds());
                        Log.d("timepoint", "PM");
                    }


                } else {
                    // Because 1440 / 60 is 24, hours reduces to the hour of leave_timer_Calender,
                    // which onTimeSet has updated and moved back one day. minute is 60 minus its
                    // minute, for example 60 - 15 = 45.
                    int  hours = 24 - 1440/60 + leave_timer_Calender.getTime().getHours();
                    int   minute=( 60 - leave_timer_Calender.getTime().getMinutes());


                    // Adding -2 times a negative value flips its sign, for example -3 + 6 = 3;
                    // dayinMonth below is made non-negative the same way.
                    if(hours < 0){
                        hours += hours * -2;
                    }


                    int dayinMonth = dropAfterCal.getTime().getDate() - leave_timer_Calender.getTime().getDate();
                    if(dayinMonth < 0){
                        dayinMonth = dayinMonth + dayinMonth * -2;
                    }

                    // A minimum is set only when the drop day-of-month equals that of
                    // leave_timer_Calender. In that case the current clock time held in
                    // dropAfterCal is offset by hours and minute.
                    if(dayinMonth < 1){
                        timePickerDialog.setMinTime(dropAfterCal.getTime().getHours() + hours, dropAfterCal.getTime().getMinutes() + minute, dropAfterCal.getTime().getSeconds());
                    }


                }



                Log.d("timepoint", " hour + selectedhour : " + (stundenGegangen + selected_hour) + "minute + selected minute " + (minutenGegangen + selected_minutes));
                Log.d("timepoint", "currenttime hour :" + currentTime.getTime() + " current time minute : " + currentTime.getMinutes());
            }catch (Exception e){}


            timePickerDialog.setCancelText(""+getResources().getString(R.string.cancel));
            timePickerDialog.setOkText(""+getResources().getString(R.string.ok));
            timePickerDialog.setAccentColor(Color.parseColor(""+sessionManager.getPrimaryColor()));
            timePickerDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                }
            });
            // With SELECTED_DATE still 2, onTimeSet stores the chosen value as the return time.
            timePickerDialog.show(getSupportFragmentManager(), "Time Picker Dialog");



        }else {
            // PICKUP DATE (ONE WAY / ROUND BASE)
            {
                // leave_calender and leave_timer_Calender are later read by the drop-date branch
                // and by onTimeSet, which skip them while no pickup date has been picked.
                leave_calender = Calendar.getInstance();
                // set changes only year, month and day, so both calendars keep the current time of
                // day until onTimeSet updates leave_timer_Calender. A fresh instance on each pick
                // keeps the two calendars from sharing state.
                leave_calender.set(year, month, dayOfMonth);

                leave_timer_Calender = Calendar.getInstance();
                leave_timer_Calender.set(year,month,dayOfMonth);

                DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                Calendar cal = Calendar.getInstance();
                cal.set(year, month, dayOfMonth);

                Calendar currentcal = Calendar.getInstance();

                leavedaycount =     cal.get(Calendar.DAY_OF_MONTH) -  currentcal.get(Calendar.DAY_OF_MONTH);
                leavemonthcount =   cal.get(Calendar.MONTH) - currentcal.get(Calendar.MONTH);
                Log.d("pun", "cal.DAY_OF_MONTH : " + cal.get(Calendar.DAY_OF_MONTH) + " - currentcal.DAY_OF_MONTH" + currentcal.get(Calendar.DAY_OF_MONTH));
                Log.d("pun", "cal.Month : " + cal.get(Calendar.MONTH) +" - currentcal.DAY_OF_MONTH" + currentcal.get(Calendar.MONTH));
                Log.d("pun",  ""   + leavedaycount);

                SEND_LEAVE_ON = dateFormat.format(cal.getTime());
                LEAVE_ON = dayOfMonth+" "+itemname[+month]+", "+year;

                final Calendar ldc = Calendar.getInstance();
                // The configured outstation lead time is read as seconds and added to now. A
                // non-numeric value makes Integer.parseInt throw out of this callback, because no
                // catch surrounds this line.
                ldc.add(Calendar.SECOND, Integer.parseInt(""+sessionManager.getAppConfig().getData().getRide_later().getOutstation_time()));

                // CURRENT_DATE uses the same yyyy-MM-dd pattern as SEND_LEAVE_ON, so onTimeSet can
                // compare the two as plain strings.
                CURRENT_DATE = dateFormat.format(new Date().getTime());


                // LATERTIME_NEW is the earliest time that can be booked today, in HH:mm form. For
                // example, a lead of 3600 seconds at 10:15 gives "11:15"; onTimeSet rejects
                // same-day pickups earlier than this.
                Date   currentTime	= ldc.getTime();			LATERTIME_NEW =  new SimpleDateFormat("HH:mm").format(currentTime);


                TimePickerDialog timePickerDialog = TimePickerDialog.newInstance(OutStationMainActivity.this, ldc.get(Calendar.HOUR_OF_DAY), ldc.get(Calendar.MINUTE), false);

                // today selected: no time before now
                Date currentTime1 = Calendar.getInstance().getTime();

                // The picker's floor here is the current time, not the lead time; onTimeSet
                // applies the lead-time check once a time is chosen.
                if(currentTime1.getDate() == dayOfMonth){

                    final Date currentTime2 = Calendar.getInstance().getTime();

                    try {
                        int hour = 1440;
                        int stundenGegangen = hour / 60; //since both are ints, you get an int
                        int minutenGegangen = hour % 60;

                        int  hours = currentTime2.getHours();
                        int  minute= currentTime2.getMinutes();
                        Timepoint timepoint = new Timepoint(hours,minute,currentTime2.getSeconds());
                        timePickerDialog.setMinTime(timepoint);

                    }catch (Exception e){}
                }
                timePickerDialog.setCancelText(""+getResources().getString(R.string.cancel));
                timePickerDialog.setOkText(""+getResources().getString(R.string.ok));
                timePickerDialog.setAccentColor(Color.parseColor(""+sessionManager.getPrimaryColor()));
                timePickerDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                    }
                });
                timePickerDialog.show(getSupportFragmentManager(), "Time Picker Dialog");

            }
        }

    }



    /**
     * Opens the place autocomplete overlay, asking for name, coordinates, address and address
     * components. The chosen place comes back in onActivityResult under
     * PLACE_AUTOCOMPLETE_REQUEST_CODE.
     */
    private void openGooglePlaceAPiDialoge() throws Exception{
        if (!Places.isInitialized()) {
            // Places is initialized once per process with the key from the app config; later calls
            // skip this step.
            Places.initialize(getApplicationContext(), ""+sessionManager.getAppConfig().getData().getKey_data().getUser_android_key());
        }

        // Set the fields to specify which types of place data to
        // return after the user has made a selection.
        List<Place.Field> fields = Arrays.asList(Place.Field.NAME, Place.Field.LAT_LNG, Place.Field.ADDRESS,
                                                Place.Field.ADDRESS_COMPONENTS);


        // Start the autocomplete intent.
        Intent intent;
        // When country-wise searching is enabled in the config, results are limited to the
        // session's country code.
        if(sessionManager.getAppConfig().getData().getGeneral_config().isRestrict_country_wise_searching()){
            intent = new Autocomplete.IntentBuilder(AutocompleteActivityMode.OVERLAY, fields).setCountry(sessionManager.getCountryCode()).build(this);
        } else {
            intent = new Autocomplete.IntentBuilder(AutocompleteActivityMode.OVERLAY, fields).build(this);
        }
        startActivityForResult(intent, PLACE_AUTOCOMPLETE_REQUEST_CODE); // 332
    }



    /**
     * Receives the picked time for whichever date SELECTED_DATE names. It stores the HH:mm form
     * and a 12-hour display form, and for a pickup it checks the time against the same-day lead
     * time.
     */
    @Override
    public void onTimeSet(TimePickerDialog radialPickerLayout, int hourOfDay, int minute, int second) {
        String hour_newstring = "";      String minute_newstring = "";
        // Zero-pads both parts for the HH:mm form, for example 9 and 5 become "09" and "05",
        // giving "09:05". LocalTime.parse below needs the two-digit hour.
        if (hourOfDay < 10) { hour_newstring = "0"; }     hour_newstring += hourOfDay;
        if (minute < 10) {  minute_newstring = "0";    }  minute_newstring += minute;



        // timercal is the same object as leave_timer_Calender, so these changes persist in the
        // field. It is null until a pickup date has been picked, and each call, whether for pickup
        // or drop, sets its time and moves it back one day.
        Calendar timercal = leave_timer_Calender;
        if (timercal != null) {
            timercal.set(Calendar.HOUR, hourOfDay);
            timercal.set(Calendar.MINUTE, minute);
            timercal.set(Calendar.SECOND, second);
            timercal.add(Calendar.DATE,-1);
        }

        // am / pm
        String AM_PM;
        // AM or PM is decided from the 24-hour value, before the conversion below changes
        // hourOfDay.
        if (hourOfDay < 12) {  AM_PM = "AM";
        } else { AM_PM = "PM";   }

        // Converts to the 12-hour clock: 0 becomes 12 AM, 15 becomes 3 PM, and 12 stays 12 PM.
        if (hourOfDay > 12) {   hourOfDay = hourOfDay - 12;
        } else if (hourOfDay == 0) {  hourOfDay = hourOfDay + 12;
        }

        String minutesreal;
        if (minute < 10) {  minutesreal = "0" + minute;
        } else {   minutesreal = "" + minute; }


            // The drop labels change only here, after a time is picked, so the date and time
            // always appear together.
            if (SELECTED_DATE == 2) {

                SEND_RETURN_BY_TIME = hour_newstring + ":" + minute_newstring;
                RETURN_BY_TIME = hourOfDay+":"+minutesreal+" "+AM_PM;

                tv_drop_date.setText(""+RETURN_BY);
                tv_drop_time.setText(""+RETURN_BY_TIME);

            }else {

                // A new pickup time clears the return values and labels, so a round trip needs a
                // fresh drop date and time; the View cabs check enforces this.
                SEND_RETURN_BY_TIME = "";
                RETURN_BY_TIME = "";
                tv_drop_date.setText(""+ getResources().getString(R.string.select_date));
                tv_drop_time.setText(""+ getResources().getString(R.string.select_time));

                myformat_am_pm = AM_PM;   // will use for return by date
                if(myformat_am_pm.equals("PM")){
                    // hourOfDay is already on the 12-hour clock here. For example, 3 PM gives 3 +
                    // 12 + 24 = 39, so next_date_for_am_pm becomes 25.
                    int value = (hourOfDay + 12) + 1440 / 60;
                    if(value > 24){
                        next_date_for_am_pm = 25;
                    }else  next_date_for_am_pm = 23;

                }


                // Stored before the lead-time check, so it holds the picked time even when that
                // time is then rejected.
                SEND_LEAVE_ON_TIME = hour_newstring + ":" + minute_newstring;



                DateTimeFormatter dtf = DateTimeFormatter.ofPattern("HH:mm");

                LocalTime time1 = LocalTime.parse(SEND_LEAVE_ON_TIME, dtf);
                LocalTime time2 = LocalTime.parse((LATERTIME_NEW), dtf);

                // Fixed-width, zero-padded yyyy-MM-dd strings sort as dates. A negative result
                // means the pickup is after today, a positive one before today, and zero the same
                // day.
                int check = CURRENT_DATE.compareTo(SEND_LEAVE_ON);


                if (check < 0) {

                    FLAG_NEW = 0;
                    LEAVE_ON_TIME = hourOfDay+":"+minutesreal+" "+AM_PM;
                    selected_hour = hourOfDay;
                    selected_minutes = minute;
                    Log.d("timepoint", " myhour : " + selected_hour + " minute : " + selected_minutes);
                    tv_pickUp_date.setText(""+LEAVE_ON);
                    tv_pickUp_time.setText(""+LEAVE_ON_TIME);

                } else if (check > 0) {
                    FLAG_NEW = 0;

                    LEAVE_ON_TIME = hourOfDay+":"+minutesreal+" "+AM_PM;
                    selected_hour = hourOfDay;
                    selected_minutes = minute;
                    Log.d("timepoint", " myhour : " + selected_hour + " minute : " + selected_minutes);
                    tv_pickUp_date.setText(""+LEAVE_ON);
                    tv_pickUp_time.setText(""+LEAVE_ON_TIME);
                } else {


                    // On the same day, the picked time is compared with LATERTIME_NEW. For
                    // example, 10:30 is earlier than "11:15", so FLAG_NEW becomes 1 and the pickup
                    // labels keep their previous values.
                    int check1 = time1.compareTo(time2);

                    if (check1 < 0) {
                        FLAG_NEW = 1;
                        Toast.makeText(this, "You can't book ride before " + (LATERTIME_NEW), Toast.LENGTH_SHORT).show();
                    }
                    else if (check1 == 0) {
                        FLAG_NEW = 0;
                        LEAVE_ON_TIME = hourOfDay + ":" + minutesreal + " " + AM_PM;
                        selected_hour = hourOfDay;
                        selected_minutes = minute;
                        Log.d("timepoint", " myhour : " + selected_hour + " minute : " + selected_minutes);
                        tv_pickUp_date.setText(""+LEAVE_ON);
                        tv_pickUp_time.setText(""+LEAVE_ON_TIME);
                    }
                    else {
                        FLAG_NEW = 0;
                        LEAVE_ON_TIME = hourOfDay + ":" + minutesreal + " " + AM_PM;
                        selected_hour = hourOfDay;
                        selected_minutes = minute;
                        Log.d("timepoint", " myhour : " + selected_hour + " minute : " + selected_minutes);
                        tv_pickUp_date.setText(""+LEAVE_ON);
                        tv_pickUp_time.setText(""+LEAVE_ON_TIME);
                    }
                }
            }
    }






    /**
     * Receives results from the autocomplete overlay and from the location chooser. It writes the
     * matching location name, coordinates and label.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Only RESULT_OK fills the drop location, with the place name and address joined by a
            // space. A cancelled or failed search leaves the location unchanged.
            if (requestCode == PLACE_AUTOCOMPLETE_REQUEST_CODE ) {
                if (resultCode == RESULT_OK) {
                    Place place = Autocomplete.getPlaceFromIntent(data);
                    Log.d("*#*# getAddress", data.getExtras().toString());
                    Log.d("*#*# getAddress", "" + place.getAddress());
                    Log.d("*#*# getAttributions", "" + place.getAttributions());
                    Log.d("*#*# getname", "" + place.getName());
                    Log.d("*#*# getId", "" + place.getId());
                    Log.d("*#*# geWebsiteURI", "" + place.getWebsiteUri());
                    DROP_LOCATION  = place.getName()+" "+place.getAddress();
                    DROP_LATITUDE  = place.getLatLng().latitude;
                    DROP_LONGITUDE = place.getLatLng().longitude;
                    destination_txt.setText(DROP_LOCATION);
                } else if (resultCode == AutocompleteActivity.RESULT_ERROR) {
                    Status status = Autocomplete.getStatusFromIntent(data);
                    Log.i("*****", status.getStatusMessage());
                }
            }

            else if (requestCode == 100){
                // When the chooser returns no Intent, data is null, this call throws, and the
                // empty catch leaves both locations unchanged.
                TYPE = data.getStringExtra("TYPE");
                // Any TYPE other than PICK, compared without regard to case, fills the drop
                // location.
                if(TYPE.equalsIgnoreCase("PICK")){

                    PICK_LOCATION      =  data.getStringExtra("LOCATION");
                    // A missing or non-numeric LAT or LONG makes Double.valueOf throw after
                    // PICK_LOCATION has already changed. The coordinates and the label then keep
                    // their old values.
                    PICK_LATITUDE      =  Double.valueOf(data.getStringExtra("LAT"));
                    PICK_LONGITUDE     =  Double.valueOf(data.getStringExtra("LONG"));
                    pick_up_location_txt.setText(""+PICK_LOCATION);

                } else {
                    DROP_LOCATION      =  data.getStringExtra("LOCATION");
                    DROP_LATITUDE      =  Double.valueOf(data.getStringExtra("LAT"));
                    DROP_LONGITUDE     =  Double.valueOf(data.getStringExtra("LONG"));
                    destination_txt.setText(DROP_LOCATION);

                }

            }
        } catch (Exception e){}
    }




    @Override
    public void onAPIRunningState(int value, String tag) {
        switch (tag) {
            case "OUTSTAION_RIDE_DETAILS":
                // A value of 0 marks the request as started and shows the progress dialog; any
                // other value hides it.
                if (value == 0) {  progressDialog.show();
                } else {  progressDialog.hide();
                }   break;



        }
    }

    @Override
    public void onFetchComplete(Object data, String tag) {
        try {
            switch (tag) {
                case  "OUTSTAION_RIDE_DETAILS":
                        // If fromJson throws, the empty catch means the details screen is not
                        // opened.
                        ModelOutStationDetails model = SingletonGson.getInstance().fromJson(""+data, ModelOutStationDetails.class);
                        // The raw response travels as SCRIPT and every selection as a string,
                        // including the coordinates and trip type, so the details screen must
                        // parse them back.
                        startActivity(new Intent(OutStationMainActivity.this,OutStationDetailsNewActivity.class)
                                .putExtra("SCRIPT",""+data)
                                .putExtra("PICK_LOCATION",PICK_LOCATION)
                                .putExtra("PICK_LAT",""+PICK_LATITUDE)
                                .putExtra("PICK_LNG",""+PICK_LONGITUDE)
                                .putExtra("DROP_LOCATION",DROP_LOCATION)
                                .putExtra("DROP_LAT",""+DROP_LATITUDE)
                                .putExtra("DROP_LNG",""+DROP_LONGITUDE)
                                .putExtra("SELECTED_TYPE",""+SELECTED_TYPE)
                                .putExtra("LEAVE_DATE",""+LEAVE_ON)
                                .putExtra("LEAVE_TIME",""+LEAVE_ON_TIME)
                                .putExtra("RETURN_DATE",""+RETURN_BY)
                                .putExtra("SEND_LEAVE_ON",""+SEND_LEAVE_ON)
                                .putExtra("SEND_LEAVE_ON_TIME",""+SEND_LEAVE_ON_TIME)
                                .putExtra("SEND_RETURN_BY",""+SEND_RETURN_BY)
                                .putExtra("SEND_RETURN_BY_TIME",""+SEND_RETURN_BY_TIME)
                                .putExtra("RETURN_TIME",""+RETURN_BY_TIME)
                        ); break;

            }
        } catch (Exception e){}
    }

    @Override
    public void onFetchResultZero(String data, String tag) {
           // Shows the message passed in as a short toast. The progress dialog is handled
           // separately in onAPIRunningState.
           Toast.makeText(this, ""+data, Toast.LENGTH_SHORT).show();
    }

}

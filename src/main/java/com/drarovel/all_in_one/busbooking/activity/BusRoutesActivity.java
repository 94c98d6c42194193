/*
 * Shows the buses and routes between a pickup point and a drop point for a chosen day, and lets
 * the user change the day, pick a route, filter the results and open a bus. initialization reads
 * coordinates, addresses, the date and ids from the launching Intent, wires the click listeners,
 * and sends the first route-and-buses request. Every later change (date arrows, date picker,
 * filter icons, the FilterActivity result, a route tap) calls callBusesAndRoutesAPI again using
 * the current fields. ApiManagerNew reports back through onAPIRunningState, onFetchComplete and
 * onFetchResultZero, and setViewData rebuilds the route list and the bus list from the parsed
 * ModelBusesAndRoutes. State such as selectedDate, bus_route_id, isSelectedRoute and the filter
 * flags lives in fields that both the inner holder classes and the request builder read and write.
 */
package com.drarovel.all_in_one.busbooking.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.busbooking.fragment.SelectSeatsFragment;
import com.drarovel.all_in_one.busbooking.models.ModelBusesAndRoutes;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.AppUtils;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.sam.placer.PlaceHolderView;
import com.sam.placer.annotations.Click;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Resolve;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONArray;

public class BusRoutesActivity extends BaseActivity implements View.OnClickListener, ApiManagerNew.APIFETCHER, DatePickerDialog.OnDateSetListener {
    /**
     * Start and end stop ids forwarded to the route, details and booking screens. They stay 0
     * until setViewData finds exactly one route, or until the user taps a route in
     * AvailableRoutesHolder.
     */
    public int busStopId;
    public int endBusStopId;

    @Bind(R.id.backwardArrow)
    ImageView backwardArrow;
    @Bind(R.id.forwardArrow)
    ImageView forwardArrow;
    @Bind(R.id.date)
    TextView date;
    @Bind(R.id.bus_holder)
    PlaceHolderView bus_holder;
    @Bind(R.id.pickupText)
    TextView pickupText;
    @Bind(R.id.dropText)
    TextView dropText;
    @Bind(R.id.available_bus_route_layout)
    ConstraintLayout available_bus_route_layout;
    @Bind(R.id.upButton)
    ImageView upButton;
    @Bind(R.id.dropDownButton)
    ImageView dropDownButton;
    @Bind(R.id.available_routes_view)
    PlaceHolderView available_routes_view;
    @Bind(R.id.noofBuses)
    TextView noofBuses;

    /**
     * The day being searched. It is first parsed from the DATE extra, then moved by the arrows or
     * replaced by the date picker, and it is formatted as yyyy-MM-dd into every request and
     * booking Intent.
     */
    Date selectedDate;
    String storedDate;
    /**
     * Route the bus list belongs to. setViewData sets it to the first route while none is picked,
     * and a route tap sets it to that route. A bus row click or info click overwrites it with that
     * bus's route before starting the next screen.
     */
    public int bus_route_id = 0;

    String pickupAddress;
    String dropAddress;
    Double pickupLat;
    Double pickupLng;
    Double dropLat;
    Double dropLng;
    int service_type_id;
    int segment_id;

    /**
     * Source of the theme colours, the user's currency, the wanted seat count and the pick and
     * drop point ids that this screen resets.
     */
    SessionManager sessionManager;
    ApiManagerNew apiManagerNew;
    /**
     * Last parsed response; it is replaced on every BUSES_AND_ROUTES result that parses.
     */
    ModelBusesAndRoutes modelBusesAndRoutes;
    String TAG = "BusRoutesActivity";

    @Bind(R.id.filterIcon)
    ImageView filterIcon;
    @Bind(R.id.backIcon)
    ImageView backIcon;
    @Bind(R.id.topLayout)
    ConstraintLayout topLayout;
    @Bind(R.id.viewRouteButton)
    Button viewRouteButton;
    @Bind(R.id.dropsubLayout)
    ConstraintLayout dropsubLayout;
    /**
     * Static reference set to this instance in initialization, so it points at the most recently
     * created BusRoutesActivity.
     */
    public static Activity activity;
    /**
     * True once the user has tapped a route. While it is true, filter requests carry bus_route_id
     * and setViewData leaves the route header and route list as they are. The arrows and the date
     * picker reset it to false.
     */
    Boolean isSelectedRoute = false;
    /**
     * Display format for the date label: full weekday name, then month abbreviation, a comma and
     * the two-digit day.
     */
    DateFormat dateFormat = new SimpleDateFormat("EEEE MMM, dd", Locale.US);
    /**
     * Parses the DATE extra, which must be text in this pattern: short weekday, month, day,
     * 12-hour time, numeric zone and year. Locale.ENGLISH keeps the weekday and month names
     * parsable whatever the device language.
     */
    SimpleDateFormat formatter = new SimpleDateFormat("E MMM dd hh:mm:ss Z yyyy", Locale.ENGLISH);
    /**
     * Amenity ids chosen in FilterActivity; when filters apply they are sent as a JSON array in
     * bus_service_id.
     */
    ArrayList<Integer> services;
    @Bind(R.id.noOfRoutes)
    TextView noOfRoutes;
    @Bind(R.id.mainLayout)
    ConstraintLayout mainLayout;
    @Bind(R.id.routeTitle)
    TextView routeTitle;
    @Bind(R.id.noOfShuttle)
    TextView noOfShuttle;
    @Bind(R.id.timeRange)
    TextView timeRange;
    @Bind(R.id.pickUpLocation)
    TextView pickUpLocation;
    @Bind(R.id.dropLocation)
    TextView dropLocation;
    @Bind(R.id.shimmerLayout)
    ShimmerFrameLayout shimmerLayout;
    @Bind(R.id.filterView)
    LinearLayout filterView;
    @Bind(R.id.acIV)
    ImageView acIV;
    @Bind(R.id.nonacIV)
    ImageView nonacIV;
    @Bind(R.id.sleeperIV)
    ImageView sleeperIV;
    @Bind(R.id.seaterIV)
    ImageView seaterIV;
    @Bind(R.id.moreIV)
    ImageView moreIV;
    /**
     * Filter values kept in the form they are sent to the API. The numeric ones are strings
     * because FilterActivity returns them as string extras.
     */
    String sortBy = "", minDiscount = "0", maxDiscount = "0", minPrice = "0", maxPrice = "0";
    /**
     * Each is_* value is 0 or 1: the icon handlers toggle it and onActivityResult overwrites it.
     * sort_by_id is only passed to FilterActivity and read back from it.
     */
    int is_ac = 0, is_nonac = 0, is_sleeper = 0, is_seater = 0, sort_by_id = 0;
    @Bind(R.id.no_records_found_layout)
    ConstraintLayout no_records_found_layout;
    @Bind(R.id.no_route_found_text)
    TextView no_route_found_text;
    @Bind(R.id.go_back_btn)
    Button go_back_btn;

    /**
     * ButterKnife.bind must run after setContentView so the views exist, and before
     * initialization, which uses the bound fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bus_routes);
        ButterKnife.bind(this);

        initialization();
    }

    /**
     * Turns a 24-hour time into 12-hour text with a day-half marker, e.g. "14:30" becomes "02:30
     * PM" in an English default locale. Input that does not parse as HH:mm raises a
     * RuntimeException, which propagates to the caller.
     */
    public static String convertYourTime(String stringTime) {
        try {
            SimpleDateFormat _24HourSDF = new SimpleDateFormat("HH:mm");
            SimpleDateFormat _12HourSDF = new SimpleDateFormat("hh:mm a");
            Date _24HourDt = _24HourSDF.parse(stringTime);
            return _12HourSDF.format(_24HourDt);
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Runs once from onCreate. The whole body sits in one try, so an exception at any step skips
     * every step after it, including the first request.
     */
    public void initialization() {

        try {


            activity = this;
            sessionManager = new SessionManager(this);
            apiManagerNew = new ApiManagerNew(this, this);
            services = new ArrayList<>();
            setAppTheme();
            // Clears any pick and drop point left in the session from an earlier booking before
            // this search starts.
            sessionManager.setPickPointID(0);
            sessionManager.setDropPointID(0);
            // Missing coordinate extras default to 0.0; all four coordinates are sent as text in
            // every request.
            pickupLat = getIntent().getDoubleExtra("PICKUP_LAT", 0.0);
            pickupLng = getIntent().getDoubleExtra("PICKUP_LNG", 0.0);
            dropLat = getIntent().getDoubleExtra("DROP_LAT", 0.0);
            dropLng = getIntent().getDoubleExtra("DROP_LNG", 0.0);
            pickupAddress = getIntent().getStringExtra("PICKUP_ADDRESS");
            dropAddress = getIntent().getStringExtra("DROP_ADDRESS");
            storedDate = getIntent().getStringExtra("DATE");
            segment_id = getIntent().getIntExtra("SEGMENT_ID", 0);
            service_type_id = getIntent().getIntExtra("SERVICE_TYPE_ID", 0);
            pickupText.setText(pickupAddress);
            dropText.setText(dropAddress);


            changeStatusbarColour(sessionManager.getPrimaryColor());
            backwardArrow.setOnClickListener(this);
            forwardArrow.setOnClickListener(this);

            // acIV gets this activity as its listener here, but onFilterIconsClick runs a few
            // lines later and sets its own toggle listener, which replaces this one. moreIV and
            // filterIcon both open FilterActivity.
            moreIV.setOnClickListener(this);
            acIV.setOnClickListener(this);
            date.setOnClickListener(this);
            backIcon.setOnClickListener(this);
            upButton.setOnClickListener(this);
            dropDownButton.setOnClickListener(this);
            filterIcon.setOnClickListener(this);
            go_back_btn.setOnClickListener(this);


            viewRouteButton.setOnClickListener(this);
            onFilterIconsClick();


            // A DATE value that does not match formatter is only logged. selectedDate then stays
            // null, so the request below throws inside callBusesAndRoutesAPI's own catch and
            // nothing is sent.
            try {
                selectedDate = formatter.parse(storedDate);
                date.setText(dateFormat.format(selectedDate));
            } catch (ParseException e) {
                Log.d("Exception", "" + e);

            }

            // The first request carries no route id and no filter fields.
            callBusesAndRoutesAPI(0, false, false);
            // For the INTRACITY service type the sleeper and seater filter icons are hidden.
            if (sessionManager.getServiceTypeBusBooking().equals("INTRACITY")) {
                sleeperIV.setVisibility(View.GONE);
                seaterIV.setVisibility(View.GONE);
            }


        } catch (Exception e) {
            e.printStackTrace();

        }


    }

    /**
     * Each of the four icons toggles its own 0/1 flag and swaps its look. On: primary-colour tint
     * over white_bg_corner, as in selectedImageView. Off: the look of unSelectedImageView. Each
     * toggle then re-requests with filters applied and keeps the current route choice.
     */
    public void onFilterIconsClick() {

        acIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (is_ac == 0) {
                    is_ac = 1;
                    acIV.setImageTintList(ColorStateList.valueOf(Color.parseColor(sessionManager.getPrimaryColor())));
                    acIV.setBackground(getResources().getDrawable(R.drawable.white_bg_corner));
                } else {
                    is_ac = 0;
                    acIV.setImageTintList(ColorStateList.valueOf(Color.parseColor("#ffffff")));
                    acIV.setBackgroundColor(Color.parseColor(sessionManager.getPrimaryColor()));


                }

                // Passing isSelectedRoute keeps a picked route in the request. When no route is
                // picked the route id is left out, even though bus_route_id holds the first route.
                callBusesAndRoutesAPI(bus_route_id, isSelectedRoute, true);

            }
        });
        nonacIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (is_nonac == 0) {
                    is_nonac = 1;
                    nonacIV.setImageTintList(ColorStateList.valueOf(Color.parseColor(sessionManager.getPrimaryColor())));
                    nonacIV.setBackground(getResources().getDrawable(R.drawable.white_bg_corner));

                } else {
                    is_nonac = 0;
                    nonacIV.setImageTintList(ColorStateList.valueOf(Color.parseColor("#ffffff")));
                    nonacIV.setBackgroundColor(Color.parseColor(sessionManager.getPrimaryColor()));


                }

                callBusesAndRoutesAPI(bus_route_id, isSelectedRoute, true);
            }
        });
        seaterIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (is_seater == 0) {
                    is_seater = 1;
                    seaterIV.setImageTintList(ColorStateList.valueOf(Color.parseColor(sessionManager.getPrimaryColor())));
                    seaterIV.setBackground(getResources().getDrawable(R.drawable.white_bg_corner));

                } else {
                    is_seater = 0;
                    seaterIV.setImageTintList(ColorStateList.valueOf(Color.parseColor("#ffffff")));
                    seaterIV.setBackgroundColor(Color.parseColor(sessionManager.getPrimaryColor()));


                }

                callBusesAndRoutesAPI(bus_route_id, isSelectedRoute, true);
            }
        });
        sleeperIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (is_sleeper == 0) {
                    is_sleeper = 1;
                    sleeperIV.setImageTintList(ColorStateList.valueOf(Color.parseColor(sessionManager.getPrimaryColor())));
                    sleeperIV.setBackground(getResources().getDrawable(R.drawable.white_bg_corner));

                } else {
                    is_sleeper = 0;
                    sleeperIV.setImageTintList(ColorStateList.valueOf(Color.parseColor("#ffffff")));
                    sleeperIV.setBackgroundColor(Color.parseColor(sessionManager.getPrimaryColor()));


                }

                callBusesAndRoutesAPI(bus_route_id, isSelectedRoute, true);
            }
        });
    }

    /**
     * Shown while a request runs. It hides both the results and the empty-state layout, so neither
     * old content nor the empty message shows behind the shimmer.
     */
    public void startLoading() {
        shimmerLayout.setVisibility(View.VISIBLE);
        shimmerLayout.startShimmer();
        mainLayout.setVisibility(View.GONE);
        no_records_found_layout.setVisibility(View.GONE);
    }

    /**
     * Only reveals mainLayout; onFetchComplete may hide it again and show the empty-state layout
     * when no routes come back.
     */
    public void stopLoading() {
        shimmerLayout.stopShimmer();
        shimmerLayout.setVisibility(View.GONE);
        mainLayout.setVisibility(View.VISIBLE);

    }

    /**
     * Builds the form map for the route-and-buses POST. route_id is sent only when
     * selectedRouteFlag is true, and a true flag also sets isSelectedRoute. A false flag does not
     * clear isSelectedRoute, which is why the date handlers set it to false before calling. With
     * isFilterApply, the sort, discount, price, type flags and amenities are added.
     */
    public void callBusesAndRoutesAPI(int route_id, Boolean selectedRouteFlag, Boolean isFilterApply) {
        try {


            // selectedDate must be non-null here; otherwise the format call throws, the catch
            // below prints the error, and no request goes out.
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            String bookingDate = sdf1.format(selectedDate);

            HashMap<String, String> map = new HashMap<>();
            // Doubles are turned into text by string concatenation, so a defaulted coordinate goes
            // out as "0.0".
            map.put("latitude", "" + pickupLat);
            map.put("longitude", "" + pickupLng);
            map.put("drop_latitude", "" + dropLat);
            map.put("drop_longitude", "" + dropLng);
            map.put("service_type_id", "" + service_type_id);
            map.put("segment_id", "" + segment_id);
            map.put("booking_date", bookingDate);

            if (selectedRouteFlag) {
                isSelectedRoute = selectedRouteFlag;

                map.put("bus_route_id", "" + route_id);

            }

            if (isFilterApply) {
                JSONArray serviceJsonArray = new JSONArray(services);
                map.put("sort_by", sortBy);
                map.put("min_discount", minDiscount);
                map.put("min_price_range", minPrice);
                map.put("max_price_range", maxPrice);
                map.put("is_ac", "" + is_ac);
                map.put("is_non_ac", "" + is_nonac);
                map.put("is_seater", "" + is_seater);
                map.put("is_sleeper", "" + is_sleeper);
                // An empty amenity list is sent as an empty string; otherwise the array's JSON
                // text is sent, e.g. ids 3 and 7 give "[3,7]".
                if (serviceJsonArray.length() == 0) {
                    map.put("bus_service_id", "");
                } else {
                    map.put("bus_service_id", "" + serviceJsonArray);
                }


            }


            // The outcome is handled by the APIFETCHER callbacks below, which match on the name
            // BUSES_AND_ROUTES.
            apiManagerNew._post("BUSES_AND_ROUTES", "api/user/bus-booking/route-and-buses", map, sessionManager);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies the session's primary colour to the header, the buttons, the filter bar and the
     * titles. The colour string must be accepted by Color.parseColor; otherwise this throws, and
     * because it runs inside initialization's try, the rest of setup is skipped.
     */
    private void setAppTheme() {
        changeStatusbarColour(sessionManager.getPrimaryColor());
        topLayout.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(sessionManager.getPrimaryColor())));
        viewRouteButton.setBackground(AppUtils.getRoundCornerBackground(sessionManager.getPrimaryColor()));
        filterView.setBackground(AppUtils.getRoundCornerBackground(sessionManager.getPrimaryColor()));
        no_route_found_text.setTextColor(Color.parseColor(sessionManager.getPrimaryColor()));
        go_back_btn.setBackground(AppUtils.getRoundCornerBackground(sessionManager.getPrimaryColor()));
        routeTitle.setTextColor(Color.parseColor(sessionManager.getPrimaryColor()));
    }

    /**
     * One listener serves every view registered in initialization. The checks are separate ifs
     * that compare views by reference, so only the branch for the clicked view runs.
     */
    @Override
    public void onClick(View view) {
        if (view == go_back_btn) {
            finish();
        }
        if (view == viewRouteButton) {
            // BOOKING_DATE is passed here as the Date object itself, whereas the bus rows pass a
            // yyyy-MM-dd string; FLAG is always 1.
            startActivity(new Intent(BusRoutesActivity.this,
                    RouteDetailsActivity.class).putExtra("BUS_STOP_ID", busStopId).putExtra("END_BUS_STOP_ID", endBusStopId).putExtra("SEGMENT_ID", segment_id).putExtra("SERVICE_TYPE_ID", service_type_id).putExtra("BOOKING_DATE", selectedDate).putExtra("BUS_ROUTE_ID", bus_route_id).putExtra("FLAG", 1));

        }

        // moreIV and filterIcon send identical Intents carrying the current filter state. Request
        // code 101 is the one onActivityResult checks.
        if (view == moreIV) {

            startActivityForResult(new Intent(this, FilterActivity.class)
                    .putExtra("SORTBY", sortBy)
                    .putExtra("MIN_PRICE", minPrice)
                    .putExtra("MAX_PRICE", maxPrice)
                    .putExtra("MIN_DISCOUNT", minDiscount)
                    .putExtra("MAX_DISCOUNT", maxDiscount)
                    .putExtra("IS_AC", is_ac).putExtra("IS_NON_AC", is_nonac)
                    .putExtra("SORT_BY_ID", sort_by_id)
                    .putExtra("IS_SEATER", is_seater)
                    .putExtra("BUS_AMENITIES", services)
                    .putExtra("IS_SLEEPER", is_sleeper), 101);
        }


        // Moves one day back only while the current moment is not after selectedDate. selectedDate
        // carries a time of day: with selectedDate tomorrow at 10:00 and now at 15:00 today, one
        // click moves to today at 10:00, and a second click does nothing because now is after it.
        if (view == backwardArrow) {

            Calendar c = Calendar.getInstance(Locale.ENGLISH);
            Date now = c.getTime();
            if (!now.after(selectedDate)) {
                Log.d("Date:", "" + selectedDate);

                c.setTime(selectedDate);
                c.add(Calendar.DAY_OF_MONTH, -1);

                selectedDate = c.getTime();
                String outputDate = dateFormat.format(selectedDate);
                date.setText(outputDate);
                // A new day starts without a picked route, and the request leaves out both the
                // route id and the filter fields.
                isSelectedRoute = false;
                callBusesAndRoutesAPI(0, false, false);

            }

        }
        if (view == filterIcon) {

            startActivityForResult(new Intent(this, FilterActivity.class)
                    .putExtra("SORTBY", sortBy)
                    .putExtra("MIN_PRICE", minPrice)
                    .putExtra("MAX_PRICE", maxPrice)
                    .putExtra("MIN_DISCOUNT", minDiscount)
                    .putExtra("MAX_DISCOUNT", maxDiscount)
                    .putExtra("IS_AC", is_ac).putExtra("IS_NON_AC", is_nonac)
                    .putExtra("SORT_BY_ID", sort_by_id)
                    .putExtra("IS_SEATER", is_seater)
                    .putExtra("BUS_AMENITIES", services)
                    .putExtra("IS_SLEEPER", is_sleeper), 101);
        }

        // The route list can be collapsed only after a route is picked; otherwise a toast asks the
        // user to pick one.
        if (view == upButton) {
            if (isSelectedRoute) {
                dropDownButton.setVisibility(View.VISIBLE);
                upButton.setVisibility(View.GONE);
                available_bus_route_layout.setVisibility(View.GONE);
            } else {
                Toast.makeText(this, "Please select desired Bus route", Toast.LENGTH_SHORT).show();

            }
        }
        // Expanding is always allowed, so the user can switch routes after picking one.
        if (view == dropDownButton) {
            upButton.setVisibility(View.VISIBLE);
            dropDownButton.setVisibility(View.GONE);
            available_bus_route_layout.setVisibility(View.VISIBLE);
        }

        if (view == backIcon) {
            finish();
        }
        // Moving forward has no upper limit. Like the back arrow, it clears the picked route and
        // requests without filters.
        if (view == forwardArrow) {

            Calendar c = Calendar.getInstance(Locale.ENGLISH);
            c.setTime(selectedDate);
            c.add(Calendar.DAY_OF_MONTH, 1);
            selectedDate = c.getTime();
            String outputDate = dateFormat.format(selectedDate);
            date.setText(outputDate);
            isSelectedRoute = false;
            callBusesAndRoutesAPI(0, false, false);


        }
        // Opens a date picker that starts at today and uses today as the earliest day that can be
        // chosen.
        if (view == date) {


            final Calendar c = Calendar.getInstance();
            int mYear = c.get(Calendar.YEAR); // current year
            int mMonth = c.get(Calendar.MONTH); // current month
            int mDay = c.get(Calendar.DAY_OF_MONTH);
            // Launch Date Picker Dialog

            final DatePickerDialog dpd = DatePickerDialog.newInstance(this,
                    c.get(Calendar.YEAR),
                    c.get(Calendar.MONTH),
                    c.get(Calendar.DAY_OF_MONTH)
            );
            dpd.setMinDate(c);

            // This listener replaces the activity passed to newInstance. cal starts at the current
            // moment and only its year, month and day are set, so the new selectedDate keeps the
            // current time of day.
            dpd.setOnDateSetListener(new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                    SimpleDateFormat dateFormat = new SimpleDateFormat("EEEE MMM, dd", Locale.US);
                    Calendar cal = Calendar.getInstance(Locale.ENGLISH);
                    cal.set(year, monthOfYear, dayOfMonth);
                    String outputDate = dateFormat.format(cal.getTime());
                    date.setText(outputDate);
                    selectedDate = cal.getTime();
                    isSelectedRoute = false;
                    callBusesAndRoutesAPI(0, false, false);

                }
            });


            dpd.setCancelText(getResources().getString(R.string.cancel) + "");
            dpd.setOkText(getResources().getString(R.string.ok) + "");
            dpd.setAccentColor(sessionManager.getPrimaryColor());
            // Cancelling only dismisses the dialog; selectedDate and the lists stay unchanged.
            dpd.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    dpd.dismiss();
                }
            });
            dpd.show(getSupportFragmentManager(), "Date Picker Dialog");

        }
    }

    /**
     * Every running-state report shows the shimmer, whatever the flag value.
     */
    @Override
    public void onAPIRunningState(int flag, String apiName) {
        startLoading();

    }

    @Override
    public void onFetchComplete(Object resultSet, String apiName) {
        // The shimmer is hidden before parsing, so if parsing fails and the error is only logged,
        // mainLayout shows whatever it held before.
        stopLoading();
        switch (apiName) {
            case "BUSES_AND_ROUTES":
                try {

                    modelBusesAndRoutes = SingletonGson.getInstance().fromJson(resultSet + "", ModelBusesAndRoutes.class);
                    // Zero routes shows the empty-state layout and leaves the old route and bus
                    // rows in place; any count above zero goes to setViewData.
                    if (modelBusesAndRoutes.getData().getRoutes().size() != 0) {
                        setViewData(modelBusesAndRoutes);
                    } else {
                        mainLayout.setVisibility(View.GONE);
                        no_records_found_layout.setVisibility(View.VISIBLE);
                    }

                } catch (Exception e) {
                    Log.e(TAG, "" + e);
                }
                break;

            default:
                break;


        }


    }

    /**
     * A zero result ends this screen: the message is shown as a toast and the activity closes.
     */
    @Override
    public void onFetchResultZero(String message, String mesage) {
        startLoading();
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        finish();
    }

    /**
     * Only request 101 with RESULT_OK and non-null data is handled; backing out of FilterActivity
     * leaves the filters as they were.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    // The four type flags arrive as string extras and must be numeric; a missing
                    // or non-numeric value makes parseInt throw.
                    is_ac = Integer.parseInt(data.getStringExtra("IS_AC"));
                    is_nonac = Integer.parseInt(data.getStringExtra("IS_NON_AC"));
                    is_sleeper = Integer.parseInt(data.getStringExtra("IS_SLEEPER"));
                    is_seater = Integer.parseInt(data.getStringExtra("IS_SEATER"));

                    minPrice = data.getStringExtra("MIN_PRICE");
                    maxPrice = data.getStringExtra("MAX_PRICE");
                    minDiscount = data.getStringExtra("MIN_DISCOUNT");
                    maxDiscount = data.getStringExtra("MAX_DISCOUNT");
                    sortBy = data.getStringExtra("SORTBY");
                    sort_by_id = data.getIntExtra("SORT_BY_ID", 0);
                    // services is replaced by the returned list, which is null if FilterActivity
                    // sends no BUS_AMENITIES.
                    services = data.getIntegerArrayListExtra("BUS_AMENITIES");

                    // The icons are redrawn from the returned flags so they match what was chosen
                    // in FilterActivity. The request is then repeated with filters and the current
                    // route choice.
                    if (is_ac == 1) {
                        selectedImageView(acIV);
                    } else {
                        unSelectedImageView(acIV);
                    }
                    if (is_nonac == 1) {
                        selectedImageView(nonacIV);
                    } else {
                        unSelectedImageView(nonacIV);
                    }
                    if (is_sleeper == 1) {
                        selectedImageView(sleeperIV);
                    } else {
                        unSelectedImageView(sleeperIV);
                    }
                    if (is_seater == 1) {
                        selectedImageView(seaterIV);
                    } else {
                        unSelectedImageView(seaterIV);
                    }
                    callBusesAndRoutesAPI(bus_route_id, isSelectedRoute, true);


                }
            }


        }
    }

    /**
     * Selected look for a filter icon: primary-colour tint over the white_bg_corner drawable. The
     * onFilterIconsClick handlers apply the same pair inline.
     */
    public void selectedImageView(ImageView view) {
        view.setImageTintList(ColorStateList.valueOf(Color.parseColor(sessionManager.getPrimaryColor())));
        view.setBackground(getResources().getDrawable(R.drawable.white_bg_corner));
    }


    /**
     * Unselected look: a fixed tint over a plain primary-colour background.
     */
    public void unSelectedImageView(ImageView view) {
        view.setImageTintList(ColorStateList.valueOf(Color.parseColor("#ffffff")));
        view.setBackgroundColor(Color.parseColor(sessionManager.getPrimaryColor()));
    }


    /**
     * Fills the screen from one response. The route section is rebuilt only while no route is
     * picked; the bus count and bus rows are rebuilt every time.
     */
    public void setViewData(ModelBusesAndRoutes modelBusesAndRoutes) {
        try {
            if (!isSelectedRoute) {
                // With a single route there is nothing to choose: the route picker is hidden, and
                // the stop ids are taken from the data level of the response rather than from the
                // route.
                if (modelBusesAndRoutes.getData().getRoutes().size() == 1) {
                    dropsubLayout.setVisibility(View.GONE);
                    available_bus_route_layout.setVisibility(View.GONE);
                    busStopId = modelBusesAndRoutes.getData().getBus_stop_id();
                    endBusStopId = modelBusesAndRoutes.getData().getEnd_bus_stop_id();
                } else if (modelBusesAndRoutes.getData().getRoutes().size() != 0) {
                    available_routes_view.removeAllViews();
                    noOfRoutes.setText("" + modelBusesAndRoutes.getData().getRoutes().size() + " Routes");
                    dropDownButton.setVisibility(View.GONE);
                    upButton.setVisibility(View.VISIBLE);
                    dropsubLayout.setVisibility(View.VISIBLE);
                    available_bus_route_layout.setVisibility(View.VISIBLE);
                    routeTitle.setText(modelBusesAndRoutes.getData().getRoutes().get(0).getRoute_title());
                    pickUpLocation.setText(modelBusesAndRoutes.getData().getRoutes().get(0).getPickup_stop_point());
                    dropLocation.setText(modelBusesAndRoutes.getData().getRoutes().get(0).getDrop_stop_point());
                    noOfShuttle.setText(modelBusesAndRoutes.getData().getRoutes().get(0).getNumber_of_buses() + " Buses");
                    timeRange.setText(modelBusesAndRoutes.getData().getRoutes().get(0).getTime_duration());
                    for (int i = 0; i < modelBusesAndRoutes.getData().getRoutes().size(); i++) {
                        available_routes_view.addView(new AvailableRoutesHolder(modelBusesAndRoutes.getData().getRoutes().get(i), available_routes_view, this));
                    }

                }
            }


            // Until the user picks a route, the header shows the first route and the route id is
            // set to that first route here.
            noofBuses.setText("" + modelBusesAndRoutes.getData().getBuses().size() + " Buses");
            if (!isSelectedRoute) {
                routeTitle.setText(modelBusesAndRoutes.getData().getRoutes().get(0).getRoute_title());
                pickUpLocation.setText(modelBusesAndRoutes.getData().getRoutes().get(0).getPickup_stop_point());
                dropLocation.setText(modelBusesAndRoutes.getData().getRoutes().get(0).getDrop_stop_point());
                noOfShuttle.setText(modelBusesAndRoutes.getData().getRoutes().get(0).getNumber_of_buses() + " Buses");
                timeRange.setText(modelBusesAndRoutes.getData().getRoutes().get(0).getTime_duration());


                bus_route_id = modelBusesAndRoutes.getData().getRoutes().get(0).getBus_route_id();
            }
            // Clearing first keeps the bus rows of one response from piling onto the next; rows
            // are added in response order.
            bus_holder.removeAllViews();
            for (int i = 0; i < modelBusesAndRoutes.getData().getBuses().size(); i++) {

                bus_holder.addView(new AvailableBusesHolder(this, modelBusesAndRoutes.getData().getBuses().get(i), bus_holder));
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Required by DatePickerDialog.OnDateSetListener; date picks are handled by the listener set
     * in onClick.
     */
    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {

    }

    /**
     * One bus row in bus_holder. It reads and writes fields of the enclosing activity
     * (bus_route_id, selectedDate, the stop ids, the coordinates), so its clicks use whatever
     * those fields hold at click time.
     */
    @Layout(R.layout.holder_avalaible_bus)
    class AvailableBusesHolder {
        @com.sam.placer.annotations.View(R.id.rating)
        TextView rating;
        @com.sam.placer.annotations.View(R.id.busType)
        TextView busType;
        @com.sam.placer.annotations.View(R.id.pickupTime)
        TextView pickupTime;
        @com.sam.placer.annotations.View(R.id.dropTime)
        TextView dropTime;
        @com.sam.placer.annotations.View(R.id.seatsLeft)
        TextView seatsLeft;
        @com.sam.placer.annotations.View(R.id.priceRange)
        TextView priceRange;
        @com.sam.placer.annotations.View(R.id.busServiceOwner)
        TextView busServiceOwner;
        @com.sam.placer.annotations.View(R.id.busBrand)
        TextView busBrand;
        @com.sam.placer.annotations.View(R.id.journeyHours)
        TextView journeyHours;
        @com.sam.placer.annotations.View(R.id.ratingIcon)
        ImageView ratingIcon;
        @com.sam.placer.annotations.View(R.id.NoOFholds)
        TextView NoOFholds;
        @com.sam.placer.annotations.View(R.id.ratingLayout)
        LinearLayout ratingLayout;

        ModelBusesAndRoutes.DataBean.BusesBean busesBean;
        Context context;
        PlaceHolderView bus_holder;
        SessionManager sessionManager;
        @com.sam.placer.annotations.View(R.id.busInfoButton)
        TextView busInfoButton;

        /**
         * Only stores its arguments; the views are filled later in setdata.
         */
        AvailableBusesHolder(Context context, ModelBusesAndRoutes.DataBean.BusesBean busesBean, PlaceHolderView bus_holder) {
            this.context = context;
            this.bus_holder = bus_holder;
            this.busesBean = busesBean;
        }

        /**
         * Fills the row from busesBean. Start and end times go through convertYourTime, so they
         * must be HH:mm text. The rating is printed as a float (4 becomes "4.0"). The price is the
         * user's currency followed by per_seat_charges parsed as a float ("250" becomes "250.0"),
         * and a non-numeric charge makes parseFloat throw.
         */
        @Resolve
        private void setdata() {
            sessionManager = new SessionManager(context);
            busBrand.setBackground(AppUtils.getRoundCornerBackground(sessionManager.getPrimaryColor()));
            busType.setBackground(AppUtils.getRoundCornerBackground(sessionManager.getSecondaryColor()));
            journeyHours.setBackground(AppUtils.getRoundCornerBackground(sessionManager.getPrimaryColor()));
            busType.setTextColor(Color.parseColor(sessionManager.getPrimaryColor()));


            busBrand.setText(busesBean.getTraveller_name());
            busType.setText(busesBean.getSeat_type());
            busServiceOwner.setText(busesBean.getBus_name());
            pickupTime.setText(convertYourTime(busesBean.getStart_time()));
            dropTime.setText(convertYourTime(busesBean.getEnd_time()));
            journeyHours.setText(busesBean.getTravel_time());
            rating.setText(Float.parseFloat("" + busesBean.getRating()) + "");
            seatsLeft.setText(busesBean.getAvailable_seats() + "");
            priceRange.setText(sessionManager.getUserDetails().get("currency") + " " + Float.parseFloat(busesBean.getPer_seat_charges()) + "");
            NoOFholds.setText(busesBean.getTotal_stops() + " Stops");
            busInfoButton.setTextColor(Color.parseColor(sessionManager.getPrimaryColor()));
            // setCompoundDrawableTintList needs API 23, so on older devices the info button's
            // drawable keeps its default tint.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                busInfoButton.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(sessionManager.getPrimaryColor())));
            }
            // Three rating bands: above 2 and below 4; 2 or lower; everything else, which is 4 or
            // higher. For example, 3.5 falls in the first, 2.0 in the second and 4.0 in the third.
            // Each band uses one colour for the text, the icon tint and the background tint.
            if (busesBean.getRating() < 4 && busesBean.getRating() > 2) {
                rating.setTextColor(Color.parseColor("#ffcb2b"));
                ratingIcon.setImageTintList(ColorStateList.valueOf(Color.parseColor("#ffcb2b")));
                ratingLayout.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#40ffcb2b")));
            } else if (busesBean.getRating() <= 2) {
                rating.setTextColor(Color.parseColor("#ff0808"));
                ratingIcon.setImageTintList(ColorStateList.valueOf(Color.parseColor("#ff0808")));
                ratingLayout.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#40ff0808")));
            } else {
                rating.setTextColor(Color.parseColor("#0fc300"));
                ratingIcon.setImageTintList(ColorStateList.valueOf(Color.parseColor("#0fc300")));
                ratingLayout.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#400fc300")));

            }
        }

        /**
         * Opens BusDetailsActivity for this bus. It first stores this bus's route in the
         * activity's bus_route_id, so later filter requests that send bus_route_id use this route.
         */
        @Click(R.id.busInfoButton)
        public void onInfoButtonCLick() {
            bus_route_id = busesBean.getBus_route_id();
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            String bookingDate = sdf1.format(selectedDate);
            startActivity(new Intent(context, BusDetailsActivity.class).putExtra("BUS_STOP_ID", busStopId).putExtra("END_BUS_STOP_ID", endBusStopId).putExtra("SEGMENT_ID", segment_id).putExtra("SERVICE_TYPE_ID", service_type_id).putExtra("BOOKING_DATE", bookingDate).putExtra("BUS_ROUTE_ID", bus_route_id).putExtra("BUS_ID", busesBean.getBus_id()).putExtra("TIME_SLOT_DETAIL_ID", busesBean.getService_time_slot_detail_id()).putExtra("PICKUP_LAT", pickupLat).putExtra("PICKUP_LNG", pickupLng).putExtra("DROP_LAT", dropLat).putExtra("DROP_LNG", dropLng));

        }

        @Click(R.id.rootView)
        public void onRootViewClick() {
            // Compares the seat count stored in the session with this bus's free seats. For
            // example, 3 wanted and 2 available shows the alert and goes no further.
            if (sessionManager.getSeatsCount() > busesBean.getAvailable_seats()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(BusRoutesActivity.this);
                builder.setTitle(BusRoutesActivity.this.getResources().getString(R.string.alert) + "");
                builder.setMessage("This Bus does not have " + sessionManager.getSeatsCount() + " available.");
                builder.setPositiveButton(BusRoutesActivity.this.getResources().getString(R.string.ok) + "",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                builder.create().show();
            } else {
                // Before starting the booking flow, it clears the pick and drop points, the
                // session amount and the static seat selection in SelectSeatsFragment, so no
                // choice from an earlier bus carries over into this one.
                bus_route_id = busesBean.getBus_route_id();
                SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                String bookingDate = sdf1.format(selectedDate);
                sessionManager.setDropPointID(0);
                sessionManager.setPickPointID(0);
                sessionManager.setAmountTotal(0);
                SelectSeatsFragment.selectedSeatsList.clear();
                SelectSeatsFragment.amount = 0;
                SelectSeatsFragment.selectedSeatsPriceList.clear();


                context.startActivity(new Intent(context, InformationGatheringActivity.class).putExtra("BUS_STOP_ID", busStopId).putExtra("END_BUS_STOP_ID", endBusStopId).putExtra("SEGMENT_ID", segment_id).putExtra("SERVICE_TYPE_ID", service_type_id).putExtra("BOOKING_DATE", bookingDate).putExtra("BUS_ROUTE_ID", bus_route_id).putExtra("BUS_ID", busesBean.getBus_id()).putExtra("TIME_SLOT_DETAIL_ID", busesBean.getService_time_slot_detail_id()).putExtra("PICKUP_LAT", pickupLat).putExtra("PICKUP_LNG", pickupLng).putExtra("DROP_LAT", dropLat).putExtra("DROP_LNG", dropLng));

            }


        }


    }

    /**
     * One route in the expandable route list; tapping it makes that route the picked one.
     */
    @Layout(R.layout.holder_available_routes)
    class AvailableRoutesHolder {

        @com.sam.placer.annotations.View(R.id.routeTitle)
        TextView routeTitle;
        @com.sam.placer.annotations.View(R.id.noOfShuttle)
        TextView noOfShuttle;
        @com.sam.placer.annotations.View(R.id.pickUpLocation)
        TextView pickUpLocation;
        @com.sam.placer.annotations.View(R.id.dropLocation)
        TextView dropLocation;
        @com.sam.placer.annotations.View(R.id.rootView)
        ConstraintLayout rootView;
        @com.sam.placer.annotations.View(R.id.timeRange)
        TextView timeRange;


        ModelBusesAndRoutes.DataBean.RoutesBean routesBean;
        Context context;
        PlaceHolderView available_routes_view;


        AvailableRoutesHolder(ModelBusesAndRoutes.DataBean.RoutesBean routesBean, PlaceHolderView available_routes_view, Context context) {
            this.available_routes_view = available_routes_view;
            this.routesBean = routesBean;
            this.context = context;
        }

        /**
         * Shows the same route fields that the activity header shows for the picked route.
         */
        @Resolve
        private void setdata() {
            routeTitle.setText(routesBean.getRoute_title());
            pickUpLocation.setText(routesBean.getPickup_stop_point());
            dropLocation.setText(routesBean.getDrop_stop_point());
            noOfShuttle.setText(routesBean.getNumber_of_buses() + " Buses");
            timeRange.setText(routesBean.getTime_duration());


        }

        /**
         * Copies the route into the activity (route and stop ids, header texts), then collapses
         * the list and sets isSelectedRoute before re-requesting. The new request carries the
         * route id but no filter fields.
         */
        @Click(R.id.rootView)
        private void onClickRootView() {


            bus_route_id = routesBean.getBus_route_id();
            busStopId = routesBean.getBus_stop_id();
            endBusStopId = routesBean.getEnd_bus_stop_id();
            BusRoutesActivity.this.routeTitle.setText(routesBean.getRoute_title());
            BusRoutesActivity.this.pickUpLocation.setText(routesBean.getPickup_stop_point());
            BusRoutesActivity.this.dropLocation.setText(routesBean.getDrop_stop_point());
            BusRoutesActivity.this.noOfShuttle.setText(routesBean.getNumber_of_buses() + " Buses");
            BusRoutesActivity.this.timeRange.setText(routesBean.getTime_duration());
            dropDownButton.setVisibility(View.VISIBLE);
            dropsubLayout.setVisibility(View.VISIBLE);
            available_bus_route_layout.setVisibility(View.GONE);
            upButton.setVisibility(View.GONE);
            isSelectedRoute = true;
            callBusesAndRoutesAPI(bus_route_id, true, false);


        }


    }

}

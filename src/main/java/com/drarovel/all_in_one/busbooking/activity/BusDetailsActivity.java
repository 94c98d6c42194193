/*
 * Shows the details of one bus trip picked on an earlier screen and lets the user open the full
 * route or a review's photos. onCreate binds the views, then init reads trip ids from the Intent,
 * fills the fixed policy lists and sends the bus-details and reviews requests. The route request
 * is sent only after the bus details arrive. Results return through onFetchComplete keyed by tag,
 * which appends rows built by the inner holder classes to placeholder lists. A map fragment
 * centres on the user's last location when location permission is held, and three tab buttons
 * switch between the details, reviews and policy panes.
 */
package com.drarovel.all_in_one.busbooking.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.busbooking.holders.GridItem;
import com.drarovel.all_in_one.busbooking.holders.ReviewsAdapter;
import com.drarovel.all_in_one.busbooking.models.ModelBusSeatDetails;
import com.drarovel.all_in_one.busbooking.models.ModelRatingsReviews;
import com.drarovel.all_in_one.busbooking.models.ModelRouteDetails;
import com.drarovel.all_in_one.busbooking.utils.CustomGridView;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.AppUtils;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.bumptech.glide.Glide;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.mindorks.placeholderview.PlaceHolderView;
import com.mindorks.placeholderview.annotations.Click;
import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.Resolve;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * The activity is the callback for three sources: the map fragment calls onMapReady, ApiManagerNew
 * reports request start, results and empty results, and the map calls onMapClick.
 */
public class BusDetailsActivity extends BaseActivity implements OnMapReadyCallback, ApiManagerNew.APIFETCHER, GoogleMap.OnMapClickListener {

    /**
     * These view fields carry no annotations; the generated ViewBinder fills them during
     * ButterKnife.bind, so they are null until onCreate has made that call.
     */
    ConstraintLayout mainLayout;


    RelativeLayout toolbar;
    ImageView onBackClick;
    NestedScrollView scrollView;

    ShimmerFrameLayout shimmerLayout;

    TextView busServiceName;
    TextView busServiceAddress;
    TextView ratings;
    TextView dateTextView;
    TextView seatingTextView;
    TextView acTextView;
    TextView busTextView;

    ConstraintLayout timingsLayout;
    TextView pickupTime;
    TextView journeyHours;
    TextView NoOFholds;
    TextView dropTime;

    /**
     * Lists filled by appending holder objects. Schedule and pinpoints rows come from the route
     * result; amenities, general info and policy rows come from the details result.
     */
    PlaceHolderView scheduleHolder;
    PlaceHolderView amentiniesHolder;
    PlaceHolderView generalInfoHolder;
    PlaceHolderView busPolicyHolder;
    RelativeLayout additionInfolayout;
    PlaceHolderView pinpointsHolder;

    TextView additionInfoTextView;
    TextView viewFullScheduleBTn;

    CardView mapView;

    LinearLayout optionLL;
    ScrollView optionSV;
    TextView detailsBtn;
    TextView reviewsBTn;
    TextView policyBtn;
    RelativeLayout policyLayout;
    RelativeLayout detailsLayout;
    RelativeLayout reviewsLayout;

    PlaceHolderView reviewsHolder;
    RatingBar ratingBar;
    TextView customerReviewsText;
    TextView noRatingText;
    ProgressBar bestRatingSeekBar;
    ProgressBar goodRatingSeekBar;
    ProgressBar fineRatingSeekBar;
    ProgressBar okayRatingSeekBar;
    ProgressBar poorRatingSeekBar;
    TextView bestbarText;
    TextView goodbarText;
    TextView finebarText;
    TextView okaybarText;
    TextView badText;
    LinearLayout rating_text_ll;
    TextView ratingText;
    TextView servicestext;
    TextView generalInfoText;

    /**
     * Trip identifiers copied from the launching Intent in init, each 0 when its extra is absent.
     * They are sent to the server and forwarded to RouteDetailsActivity. selected_date stays null
     * if BOOKING_DATE was not supplied.
     */
    int bus_route_id;
    String selected_date;
    int bus_id;

    /**
     * Set in onMapReady and null until then, which is why onRequestPermissionsResult checks it
     * before use.
     */
    private GoogleMap mMap;
    private FusedLocationProviderClient mFusedLocationClient;
    SessionManager sessionManager;
    /**
     * Start and end stop ids, sent as bus_stop_id and end_bus_stop_id in both the details and
     * route requests.
     */
    public int busStopId;
    public int endBusStopId;
    int segment_id;
    int service_type_id;
    int service_time_slot_detail_id;
    SupportMapFragment mapFragment;
    ApiManagerNew apiManagerNew;
    /**
     * Output pattern for the trip date line: full weekday name, short month, a comma and a
     * two-digit day, with US English names.
     */
    DateFormat dateFormat = new SimpleDateFormat("EEEE MMM, dd", Locale.US);
    /**
     * Output pattern for a review's date line: short month and day, then 12-hour time with an
     * AM/PM marker.
     */
    DateFormat dateTIMEFormat = new SimpleDateFormat("MMM, dd hh:mm aa", Locale.US);
    /**
     * Input pattern for each review's date string; a value not in this form makes ReviewsHolder
     * throw.
     */
    DateFormat date_time_format = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.US);
    /**
     * Input pattern for the trip's start_date, read as year-month-day and then reformatted with
     * dateFormat.
     */
    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);



    /**
     * Converts a 24-hour time string to 12-hour display form, so "14:05" parses as hour 14, minute
     * 5 and comes back as "02:05 PM"; the marker text follows the default locale. Both formats are
     * built on each call. Input not starting with HH:mm throws an unchecked exception that wraps
     * the ParseException. setdataOnView catches it, which ends the rest of its filling.
     */
    public static String convertYourTime(String Time){
        SimpleDateFormat displayFormat = new SimpleDateFormat("hh:mm a");
        SimpleDateFormat parseFormat = new SimpleDateFormat("HH:mm");
        java.util.Date date = null;
        try {
            date = parseFormat.parse(Time);
        } catch (ParseException e) {
            // Wrapping keeps this static method free of checked exceptions, so callers see a
            // RuntimeException instead.
            throw new RuntimeException(e);
        }
        return displayFormat.format(date);
    }


    /**
     * Request code sent with the location permission request; onRequestPermissionsResult handles
     * the result.
     */
    public static final int LOCATION_PERMISSION_REQUEST_CODE = 858;
    /**
     * The last location reported by the fused provider, or null when it had none. It is set only
     * once permission is held.
     */
    Location userLocation;


    /**
     * Three lists kept in step by index: entry i of each list describes the same policy card.
     * callPolicySetUp fills them and setdataOnView reads indices 0 to 3.
     */
    ArrayList<String> policyHeadingList = new ArrayList<>();
    ArrayList<Integer> policyIconList = new ArrayList<>();
    ArrayList<String> policyDescList = new ArrayList<>();

    /**
     * Pickup and drop coordinates from the Intent, 0 when the extra is absent.
     */
    Double pickupLat;
    Double pickupLng;
    Double dropLat;
    Double dropLng;


    /**
     * Order matters. setContentView must come before ButterKnife.bind so the layout's views exist,
     * and both must come before init, which uses the bound fields. apiManagerNew must exist before
     * init sends requests.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bus_details);
        ButterKnife.bind(this);
        sessionManager = new SessionManager(this);
        apiManagerNew = new ApiManagerNew(this, this);
        init();
    }

    /**
     * Any exception thrown inside is caught and dropped, so a failure at one step silently skips
     * every later step. For example, a theme colour that fails to parse skips the Intent extras
     * and all requests.
     */
    public void init() {
        try {
            mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
            // The map comes from a fragment in the layout. getMapAsync calls onMapReady later, so
            // mMap is not usable at this point.
            mapFragment = (SupportMapFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.map_frag_main);
            mapFragment.getMapAsync(this);
            setTheme(sessionManager.getPrimaryColor(), sessionManager.getSecondaryColor());
            onClickListner();
            // getDoubleExtra and getIntExtra return the given default 0 when a key is missing, so
            // a missing id is sent to the server as "0" rather than failing.
            pickupLat = getIntent().getDoubleExtra("PICKUP_LAT", 0);
            pickupLng = getIntent().getDoubleExtra("PICKUP_LNG", 0);
            dropLat = getIntent().getDoubleExtra("DROP_LAT", 0);
            dropLng = getIntent().getDoubleExtra("DROP_LNG", 0);
            busStopId = getIntent().getIntExtra("BUS_STOP_ID", 0);
            endBusStopId = getIntent().getIntExtra("END_BUS_STOP_ID", 0);
            segment_id = getIntent().getIntExtra("SEGMENT_ID", 0);
            service_type_id = getIntent().getIntExtra("SERVICE_TYPE_ID", 0);
            selected_date = getIntent().getStringExtra("BOOKING_DATE");
            bus_route_id = getIntent().getIntExtra("BUS_ROUTE_ID",0);
            bus_id = getIntent().getIntExtra("BUS_ID",0);
            service_time_slot_detail_id = getIntent().getIntExtra("TIME_SLOT_DETAIL_ID",0);
            // The policy lists must be filled before the bus details arrive, because setdataOnView
            // reads four entries from them.
            callPolicySetUp();
            // Only the details and reviews requests start here; the route request is chained from
            // the GET_BUS_DETAILS result.
            callBusDetailsAPI();
            callGetBusReviewsAPI();
            detailsBtn.isSelected();
        } catch (Exception e) {
            e.getStackTrace();
        }
    }

    /**
     * Applies the session's primary and secondary colour strings to the screen. Color.parseColor
     * throws for a string it cannot read; the caller's catch then ends init early. The details tab
     * gets the filled style and the other two tabs the outline style, so details starts out styled
     * as the selected tab.
     */
    public void setTheme(String primary, String secondary){
        changeStatusbarColour(primary);
        mainLayout.setBackgroundColor(Color.parseColor(secondary));
        toolbar.setBackground(AppUtils.getBottomRoundBackground(primary));
        busServiceName.setTextColor(Color.parseColor(primary));
        journeyHours.setBackground(AppUtils.getRoundCornerBackground(primary));
        viewFullScheduleBTn.setTextColor(Color.parseColor(primary));
        viewFullScheduleBTn.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(primary)));
        policyBtn.setBackground(AppUtils.getRoundCornerOutline(primary));
        detailsBtn.setBackground(AppUtils.getRoundCornerBackground(primary));
        reviewsBTn.setBackground(AppUtils.getRoundCornerOutline(primary));
        reviewsBTn.setTextColor(Color.parseColor(primary));
        policyBtn.setTextColor(Color.parseColor(primary));
        customerReviewsText.setTextColor(Color.parseColor(primary));
    }

    /**
     * Wires the back button, the full-schedule link and the three tab buttons. Each tab click
     * shows its own pane and hides the other two. It gives its own button the filled primary
     * background with white text and resets the other two to an outline with primary-coloured
     * text. The primary colour is reread from the session on each click.
     */
    private void onClickListner() {

        onBackClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish returns to the previous screen without passing a result back.
                finish();
            }
        });
        viewFullScheduleBTn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the full route screen with the trip ids this screen received, plus FLAG 1.
                // onMapClick sends an identical Intent, so a change to these extras belongs in
                // both places. The time-slot id goes out under SERVICE_TIME_SLOT_DETAIL_ID, a
                // different key from the TIME_SLOT_DETAIL_ID that init reads.
                startActivity(new Intent(BusDetailsActivity.this, RouteDetailsActivity.class)
                        .putExtra("BUS_STOP_ID", busStopId)
                        .putExtra("END_BUS_STOP_ID", endBusStopId)
                        .putExtra("SEGMENT_ID", segment_id)
                        .putExtra("SERVICE_TYPE_ID", service_type_id)
                        .putExtra("BOOKING_DATE", selected_date)
                        .putExtra("BUS_ROUTE_ID",bus_route_id)
                        .putExtra("FLAG",1)
                        .putExtra("BUS_ID",bus_id)
                        .putExtra("SERVICE_TIME_SLOT_DETAIL_ID",service_time_slot_detail_id));
            }
        });


        policyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                policyLayout.setVisibility(View.VISIBLE);
                detailsLayout.setVisibility(View.GONE);
                reviewsLayout.setVisibility(View.GONE);
                detailsBtn.setBackground(AppUtils.getRoundCornerOutline(sessionManager.getPrimaryColor()));
                policyBtn.setBackground(AppUtils.getRoundCornerBackground(sessionManager.getPrimaryColor()));
                reviewsBTn.setBackground(AppUtils.getRoundCornerOutline(sessionManager.getPrimaryColor()));
                reviewsBTn.setTextColor(Color.parseColor(sessionManager.getPrimaryColor()));
                detailsBtn.setTextColor(Color.parseColor(sessionManager.getPrimaryColor()));
                policyBtn.setTextColor(Color.parseColor("#ffffff"));

            }
        });

        detailsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                detailsLayout.setVisibility(View.VISIBLE);
                policyLayout.setVisibility(View.GONE);
                reviewsLayout.setVisibility(View.GONE);
                policyBtn.setBackground(AppUtils.getRoundCornerOutline(sessionManager.getPrimaryColor()));
                detailsBtn.setBackground(AppUtils.getRoundCornerBackground(sessionManager.getPrimaryColor()));
                reviewsBTn.setBackground(AppUtils.getRoundCornerOutline(sessionManager.getPrimaryColor()));
                reviewsBTn.setTextColor(Color.parseColor(sessionManager.getPrimaryColor()));
                policyBtn.setTextColor(Color.parseColor(sessionManager.getPrimaryColor()));
                detailsBtn.setTextColor(Color.parseColor("#ffffff"));
            }
        });

        reviewsBTn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reviewsLayout.setVisibility(View.VISIBLE);
                detailsLayout.setVisibility(View.GONE);
                policyLayout.setVisibility(View.GONE);
                detailsBtn.setBackground(AppUtils.getRoundCornerOutline(sessionManager.getPrimaryColor()));
                reviewsBTn.setBackground(AppUtils.getRoundCornerBackground(sessionManager.getPrimaryColor()));
                policyBtn.setBackground(AppUtils.getRoundCornerOutline(sessionManager.getPrimaryColor()));
                policyBtn.setTextColor(Color.parseColor(sessionManager.getPrimaryColor()));
                detailsBtn.setTextColor(Color.parseColor(sessionManager.getPrimaryColor()));
                reviewsBTn.setTextColor(Color.parseColor("#ffffff"));

            }
        });

    }


    /**
     * Called once the fragment has a map. It stores the map, applies a raw-resource style, caps
     * zoom at 20 and routes taps to onMapClick. If location permission is already held, it goes
     * straight to showing the user's position. Otherwise checkPermission asks for permission and
     * onRequestPermissionsResult resumes the flow.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        mMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(this, R.raw.style_uber));
        mMap.setMaxZoomPreference(20);
        mMap.setOnMapClickListener(this);
        if (checkPermission()) {
            onLocationPermissionGranted();
        }


    }


    /**
     * The annotation silences the lint check on location calls. The method checks permission
     * itself before calling setMyLocationEnabled, which needs that permission at runtime.
     */
    @SuppressLint("MissingPermission")
    private void onLocationPermissionGranted() {
        // Checked again here because this method is also reached from the permission callback.
        // When permission is already held, checkPermission makes no request.
        if (!checkPermission()) {
            return;
        }
        mMap.setMyLocationEnabled(true);
        // The last known location may be null, for example when no fix exists yet; userLocation is
        // then cleared and the camera stays where it was. The listener is tied to this activity,
        // so it is removed when the activity stops.
        mFusedLocationClient.getLastLocation().addOnSuccessListener(this, location -> {
            if (location != null) {
                userLocation = location;
                // Centres the map on the user at zoom 17, within the maximum of 20 set in
                // onMapReady.
                CameraPosition cameraPosition = new CameraPosition.Builder()
                        .target(new LatLng(userLocation.getLatitude(), userLocation.getLongitude())) // Sets the center of the map to location user
                        .zoom(17)                   // Sets the zoom
                        .build();                   // Creates a CameraPosition from the builder
                mMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
            } else userLocation = null;
        });
    }

    /**
     * Returns true when either fine or coarse location is granted. Only when both are missing does
     * it request fine location and return false, so a call can open a permission dialog. The
     * answer arrives in onRequestPermissionsResult under LOCATION_PERMISSION_REQUEST_CODE.
     */
    private boolean checkPermission() {
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Permission is not granted
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, LOCATION_PERMISSION_REQUEST_CODE);
            return false;
        } else
            return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked, because only one permission is requested. An empty
        // results array or a map that is not ready yet leaves the map without the user's position.
        if (requestCode == LOCATION_PERMISSION_REQUEST_CODE && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED && mMap != null) {
            onLocationPermissionGranted();
        }
    }

    /**
     * Runs whenever any request starts: it shows the shimmer placeholder and hides the content and
     * tab bar. The reviews result never reveals the content again, so the page appears only after
     * the route result or an empty non-review result.
     */
    @Override
    public void onAPIRunningState(int API, String tag) {
        shimmerLayout.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.GONE);
        optionLL.setVisibility(View.GONE);
        shimmerLayout.startShimmer();
    }

    /**
     * Dispatches each response by the tag it was posted with. The data object is turned into a
     * string and parsed with Gson into that tag's model. An error in any branch is only logged,
     * leaving that part of the screen as it was.
     */
    @Override
    public void onFetchComplete(Object data, String tag) {
        switch (tag) {
            case "GET_BUS_DETAILS":
                try {
                    ModelBusSeatDetails modelBusDetails = SingletonGson.getInstance().fromJson("" + data, ModelBusSeatDetails.class);
                    setdataOnView(modelBusDetails);
                    // Route details are requested only after the bus details have been parsed.
                    // setdataOnView catches its own errors, so this call still happens when
                    // filling fails, but not when Gson parsing throws.
                    callRouteDetailsAPI();

                } catch (Exception ex) {
                    Log.e("Exception", "" + ex);
                }
                break;
            case "ROUTE_DETAILS":
                // This branch hides the shimmer and shows the content, and it does so before
                // parsing, so the page appears even when the route data cannot be used.
                shimmerLayout.setVisibility(View.GONE);
                shimmerLayout.stopShimmer();
                optionLL.setVisibility(View.VISIBLE);
                scrollView.setVisibility(View.VISIBLE);
                try {
                    ModelRouteDetails routeDetails = SingletonGson.getInstance().fromJson("" + data, ModelRouteDetails.class);
                    // Only the first stop, the last stop and stops flagged as pickup or drop get
                    // rows. With 5 stops and index 2 flagged as pickup, rows are added for indices
                    // 0, 2 and 4. Each holder receives the last index (size minus 1, here 4) and
                    // the stop's index in the full list. PinPointsHolder compares these two to
                    // choose the start, end or middle icon.
                    if(routeDetails.getData().getStop_points().size() > 0){
                        for (int i = 0; i < routeDetails.getData().getStop_points().size(); i++) {
                            if(i == 0
                            || i == routeDetails.getData().getStop_points().size() - 1
                            || routeDetails.getData().getStop_points().get(i).getIs_it_pickup_point()
                            || routeDetails.getData().getStop_points().get(i).getIs_it_drop_point()){
                                // Each kept stop adds one entry to scheduleHolder and one to
                                // pinpointsHolder, so both lists get the same number of rows in
                                // the same order.
                                scheduleHolder.addView(new StopPointsDetailHolder(
                                        BusDetailsActivity.this,
                                        routeDetails.getData().getStop_points().get(i),
                                        routeDetails.getData().getStop_points().size() - 1,
                                        i));
                                pinpointsHolder.addView(new PinPointsHolder(
                                        BusDetailsActivity.this,
                                        routeDetails.getData().getStop_points().size() - 1,
                                        i));
                            }
                        }
                    }
                } catch (Exception ex) {
                    Log.e("Exception", "" + ex);
                }
                break;

            case "GET_BUS_REVIEWS":
                try {
                    ModelRatingsReviews modelRatingsReviews = SingletonGson.getInstance().fromJson("" + data, ModelRatingsReviews.class);
                    // One ReviewsHolder is appended for each review, in the order the server
                    // returns them.
                    for(int i = 0; i < modelRatingsReviews.getData().getReviews().size(); i++){
                        reviewsHolder.addView(new ReviewsHolder(BusDetailsActivity.this,modelRatingsReviews.getData().getReviews().get(i)));
                    }
                    // The average goes through a string to a float for the bar. The text only
                    // replaces the no-rating message when the average is above 0, so an average of
                    // 0 leaves noRatingText as the layout set it.
                    ratingBar.setRating(Float.parseFloat(""+modelRatingsReviews.getData().getAvg_rating()));
                    if(modelRatingsReviews.getData().getAvg_rating() > 0){
                        noRatingText.setVisibility(View.GONE);
                        ratingText.setVisibility(View.VISIBLE);
                        // Shows the float followed by " Ratings"; an average of 4.5 becomes "4.5
                        // Ratings".
                        ratingText.setText(Float.parseFloat(""+modelRatingsReviews.getData().getAvg_rating()) + " Ratings");
                    }
                    // Each star percentage is truncated by the int cast, so 66.7 gives a bar at 66
                    // and the label "66%". The best through poor bars map to five down to one
                    // star.
                    bestRatingSeekBar.setProgress((int)modelRatingsReviews.getData().getRating_cell().getFive_star_percent());
                    goodRatingSeekBar.setProgress((int)modelRatingsReviews.getData().getRating_cell().getFour_star_percent());
                    fineRatingSeekBar.setProgress((int)modelRatingsReviews.getData().getRating_cell().getThree_star_percent());
                    okayRatingSeekBar.setProgress((int)modelRatingsReviews.getData().getRating_cell().getTwo_star_percent());
                    poorRatingSeekBar.setProgress((int)modelRatingsReviews.getData().getRating_cell().getOne_star_percent());
                    bestbarText.setText((int)modelRatingsReviews.getData().getRating_cell().getFive_star_percent()+"%");
                    goodbarText.setText((int)modelRatingsReviews.getData().getRating_cell().getFour_star_percent()+"%");
                    finebarText.setText((int)modelRatingsReviews.getData().getRating_cell().getThree_star_percent()+"%");
                    okaybarText.setText((int)modelRatingsReviews.getData().getRating_cell().getTwo_star_percent()+"%");
                    badText.setText((int)modelRatingsReviews.getData().getRating_cell().getOne_star_percent()+"%");
                } catch (Exception ex) {
                    Log.e("Exception", "" + ex);
                }
                break;

        }
    }

    /**
     * Called when a request returns no result. For the reviews request, only the shimmer is
     * stopped and the screen stays open. For any other tag, the message is shown as a toast and
     * the screen closes.
     */
    @Override
    public void onFetchResultZero(String msg, String tag) {
        if (tag.equals("GET_BUS_REVIEWS")){
            shimmerLayout.setVisibility(View.GONE);
            shimmerLayout.stopShimmer();
        }
        else {
            shimmerLayout.setVisibility(View.GONE);
            shimmerLayout.stopShimmer();
            scrollView.setVisibility(View.VISIBLE);
            Toast.makeText(BusDetailsActivity.this, msg, Toast.LENGTH_LONG).show();
            // The toast is shown before finish, so the message still appears as the screen closes.
            finish();
        }
    }

    /**
     * Fills the three policy lists with four entries in a fixed order. Icons, descriptions and
     * headings are added separately, so the same index in each list must describe the same card.
     * setdataOnView reads indices 0 to 3; dropping an entry here makes that loop throw, and its
     * empty catch means the remaining cards are never added.
     */
    public void callPolicySetUp(){

        policyIconList.add(R.drawable.cancellation_icon);
        policyIconList.add(R.drawable.perons_icon);
        policyIconList.add(R.drawable.no_pet_icon);
        policyIconList.add(R.drawable.luggage_icon);

        policyDescList.add("1. Get min 50% refund if you cancel at least 12 hours before the departure.\n" +
                " 2. Individual tickets can be cancelled from multiple ticket bookings.\n" +
                "3.Cancellation charges - Before 48hrs 10%, 24hrs 25%, 12hrs 50%, after 12hrs 100%.");

        policyDescList.add("" +
                "1. One luggage per person will be accepted free of charge.\n" +
                "Excess will be chargeable.\n" +
                "2. Luggage over 10kgs per passenger will also be\n" +
                "chargeable.");

        policyDescList.add("1. The charge for a pet dog is equivalent to the fare of one adult passenger, and the fare for cats, rabbits, pups, birds etc., shall be equivalent to the fare charged for a child\n" +
                "2.  You should travel with your pet on a leash, or inside a pet carrier.\n" +
                "3.  You should get your pet examined with a veterinarian before you travel and ensure all the vaccinations are done.");

        policyDescList.add("" +
                "1. Most bus companies allow you to bring two pieces of stowed luggage and one carry-on bag per person. Additional pieces may incur extra fees or be rejected if space is not available.\n" +
                "2. Stowed luggage should not exceed a total of 62 inches (158 centimeters) when the exterior dimensions (length + width + height) are added together. The weight limit for stowed luggage is usually 50 pounds (23 kilograms) per bag.\n" +
                "3. Carry-on luggage should fit in the overhead compartment or under the seat in front of you. The weight limit for carry-on luggage is usually 25 pounds (~12 kilograms) per bag. The dimensions for carry-on luggage are usually 10” x 16” x 24” (25 x 40 x 60 centimeters) or less.");

        // Headings are added last, in the same order as the icons above.
        policyHeadingList.add("Cancellation Policy");
        policyHeadingList.add("Child Policy");
        policyHeadingList.add("Pets Policy");
        policyHeadingList.add("Luggage Policy");




    }

    /**
     * Fills the details pane from one bus-details response. The start date is parsed first, so a
     * start_date not in yyyy-MM-dd form stops the whole method before any text is set. Any later
     * failure, such as an unreadable time or a null list, leaves earlier views filled and later
     * ones untouched, because the catch block is empty.
     */
    public void setdataOnView(ModelBusSeatDetails modelBusDetails) {
        try {
            Date date = formatter.parse(modelBusDetails.getData().main_info.start_date);
            busServiceAddress.setText(modelBusDetails.getData().bus_details.bus_name);
            busServiceName.setText(modelBusDetails.getData().bus_details.traveller_name);
            // Once parsing has succeeded, this raw value is replaced a few lines below by the
            // formatted date, so only the formatted text is seen.
            dateTextView.setText(modelBusDetails.getData().main_info.start_date);
            acTextView.setText(modelBusDetails.getData().bus_details.ac_nonac);
            seatingTextView.setText(modelBusDetails.getData().bus_details.type_text);
            busTextView.setText(modelBusDetails.getData().bus_details.design_type_text);
            dateTextView.setText(dateFormat.format(date));
            // Times arrive as 24-hour strings; convertYourTime turns "18:30" into "06:30 PM".
            dropTime.setText(convertYourTime(modelBusDetails.getData().main_info.end_time));
            pickupTime.setText(convertYourTime(modelBusDetails.getData().main_info.start_time));
            journeyHours.setText(modelBusDetails.getData().main_info.travel_time);


            // Only a null additional_info hides both the text and its container; any non-null
            // value shows them.
            if (modelBusDetails.getData().additional_info != null){
                additionInfoTextView.setVisibility(View.VISIBLE);
                additionInfolayout.setVisibility(View.VISIBLE);
                additionInfoTextView.setText(modelBusDetails.getData().additional_info);
            }
            else {
                additionInfoTextView.setVisibility(View.GONE);
                additionInfolayout.setVisibility(View.GONE);
            }

            // The amenities and general-info sections each hide their heading and list together
            // when the list is empty. Holders are appended to whatever the list already contains.
            if (modelBusDetails.getData().services.size() > 0){
                servicestext.setVisibility(View.VISIBLE);
                amentiniesHolder.setVisibility(View.VISIBLE);
                for (int i = 0; i < modelBusDetails.getData().services.size(); i++) {
                    amentiniesHolder.addView(new AmenitiesHolder(BusDetailsActivity.this, modelBusDetails.getData().services.get(i)));
                }
            }
            else {
                servicestext.setVisibility(View.GONE);
                amentiniesHolder.setVisibility(View.GONE);
            }
            if (modelBusDetails.getData().general_info.size() > 0){
                generalInfoHolder.setVisibility(View.VISIBLE);
                generalInfoText.setVisibility(View.VISIBLE);
                for (int i = 0; i < modelBusDetails.getData().general_info.size(); i++) {
                    generalInfoHolder.addView(new GeneralInfoHolder(BusDetailsActivity.this, modelBusDetails.getData().general_info.get(i)));
                }
            }
            else {
                generalInfoText.setVisibility(View.GONE);
                generalInfoHolder.setVisibility(View.GONE);
            }
            // Always adds four policy cards from the lists filled in callPolicySetUp, whatever the
            // server returns.
            for (int i = 0; i < 4; i++) {
                busPolicyHolder.addView(new PoliciesHolder(BusDetailsActivity.this, policyIconList.get(i), policyHeadingList.get(i), policyDescList.get(i)));
            }
        } catch (Exception ex) {

        }
    }


    /**
     * Posts the trip ids as strings under the tag GET_BUS_DETAILS. The response returns through
     * onFetchComplete or onFetchResultZero with that same tag, so the tag string must match the
     * case label there. Ints become strings by concatenation with "", and booking_date is put as
     * is, so it may be null.
     */
    public void callBusDetailsAPI() {
        try{
            HashMap<String, String> map = new HashMap<>();
            map.put("bus_stop_id",""+busStopId );
            map.put("end_bus_stop_id",""+endBusStopId);
            map.put("service_type_id",""+service_type_id);
            map.put("segment_id",""+segment_id);
            map.put("booking_date",selected_date);
            map.put("bus_route_id",""+bus_route_id);
            map.put("service_time_slot_detail_id",""+service_time_slot_detail_id);
            map.put("bus_id",""+bus_id);
            apiManagerNew._post("GET_BUS_DETAILS", "api/user/bus-booking/bus-details",map,sessionManager);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a subset of the same ids, without the date, time slot or bus id, under the tag
     * ROUTE_DETAILS. It is called from the GET_BUS_DETAILS branch, not from init.
     */
    public void callRouteDetailsAPI() {
        try{
            HashMap<String, String> map = new HashMap<>();
            map.put("bus_stop_id",""+busStopId );
            map.put("end_bus_stop_id",""+endBusStopId);
            map.put("service_type_id",""+service_type_id);
            map.put("segment_id",""+segment_id);
            map.put("bus_route_id",""+bus_route_id);
            apiManagerNew._post("ROUTE_DETAILS", "api/user/bus-booking/route-details",map,sessionManager);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Requests this bus's reviews by bus_id alone. GET_BUS_REVIEWS is also the tag
     * onFetchResultZero checks to keep the screen open when there are no reviews.
     */
    public void callGetBusReviewsAPI() {
        try{
            HashMap<String, String> map = new HashMap<>();
            map.put("bus_id",""+bus_id);
            apiManagerNew._post("GET_BUS_REVIEWS", "api/user/bus-booking/get-bus-reviews",map,sessionManager);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Layout(R.layout.holder_amenities)
    class AmenitiesHolder {

        @com.mindorks.placeholderview.annotations.View(R.id.cardView)
        CardView cardView;

        @com.mindorks.placeholderview.annotations.View(R.id.icon)
        ImageView icon;

        @com.mindorks.placeholderview.annotations.View(R.id.name)
        TextView name;

        Context context;
        ModelBusSeatDetails.DataBean.ServicesBean dataBean;
        SessionManager sessionManager;

        AmenitiesHolder(Context context, ModelBusSeatDetails.DataBean.ServicesBean dataBean) {
            this.context = context;
            this.dataBean = dataBean;
        }

        /**
         * Loads the icon URL with Glide, sets the title and tints the card with the session's
         * secondary colour; a colour string that parseColor cannot read throws here.
         */
        @Resolve
        private void setdata() {
            sessionManager = new SessionManager(context);
            Glide.with(context).load(dataBean.icon).into(icon);
            name.setText(dataBean.title);
            cardView.setCardBackgroundColor(ColorStateList.valueOf(Color.parseColor(sessionManager.getSecondaryColor())));

        }
    }

    /**
     * Expandable policy card. The icon and heading are set when the row is resolved, and the two
     * arrow buttons toggle the description between shown and hidden.
     */
    @Layout(R.layout.holder_bus_polices)
    class PoliciesHolder {

        @com.mindorks.placeholderview.annotations.View(R.id.icon)
        ImageView icon;

        @com.mindorks.placeholderview.annotations.View(R.id.name)
        TextView name;

        @com.mindorks.placeholderview.annotations.View(R.id.policydesc)
        TextView policydesc;

        @com.mindorks.placeholderview.annotations.View(R.id.downArrow)
        ImageView downArrow;

        @com.mindorks.placeholderview.annotations.View(R.id.upArrow)
        ImageView upArrow;

        Context context;
        ModelBusSeatDetails.DataBean.ServicesBean dataBean;
        SessionManager sessionManager;

        /**
         * Holds a drawable resource id taken from policyIconList.
         */
        int url;
        String heading;
        String text;

        PoliciesHolder(Context context, int url, String heading, String text) {
            this.context = context;
            this.url = url;
            this.heading = heading;
            this.text = text;
        }

        @Resolve
        private void setdata() {
            sessionManager = new SessionManager(context);
            // getResources belongs to the enclosing activity, since this is an inner class. The
            // drawable is loaded from the resource id and handed to Glide.
            Glide.with(context).load(getResources().getDrawable(url)).into(icon);
            name.setText(heading);
            policydesc.setText(text);
        }

        /**
         * Expands the card: the down arrow is swapped for the up arrow and the description shows.
         * onupArrowClick reverses all three changes.
         */
        @Click(R.id.downArrow)
        public void ondownArrowClick(){
            downArrow.setVisibility(View.GONE);
            upArrow.setVisibility(View.VISIBLE);
            policydesc.setVisibility(View.VISIBLE);
        }

        @Click(R.id.upArrow)
        public void onupArrowClick(){
            downArrow.setVisibility(View.VISIBLE);
            upArrow.setVisibility(View.GONE);
            policydesc.setVisibility(View.GONE);
        }
    }

    /**
     * Row type for the general-information list, showing the icon URL, title and description of
     * one general_info item.
     */
    @Layout(R.layout.holder_general_info)
    class GeneralInfoHolder {

        @com.mindorks.placeholderview.annotations.View(R.id.icon)
        ImageView icon;

        @com.mindorks.placeholderview.annotations.View(R.id.name)
        TextView name;

        @com.mindorks.placeholderview.annotations.View(R.id.description)
        TextView description;


        Context context;
        ModelBusSeatDetails.DataBean.GeneralInfoBean dataBean;
        SessionManager sessionManager;

        GeneralInfoHolder(Context context, ModelBusSeatDetails.DataBean.GeneralInfoBean dataBean) {
            this.context = context;
            this.dataBean = dataBean;
        }

        @Resolve
        private void setdata() {
            sessionManager = new SessionManager(context);
            Glide.with(context).load(dataBean.icon).into(icon);
            name.setText(dataBean.title);
            description.setText(dataBean.description);

        }
    }



    /**
     * Row type for the schedule list, showing the name and address of one kept stop.
     */
    @Layout(R.layout.holder_stop_points_detail)
    class StopPointsDetailHolder {

        @com.mindorks.placeholderview.annotations.View(R.id.name)
        TextView name;

        @com.mindorks.placeholderview.annotations.View(R.id.description)
        TextView description;

        @com.mindorks.placeholderview.annotations.View(R.id.date)
        TextView date;

        ModelRouteDetails.DataBean.StopPointsBean routesBean;
        Context context;
        int size;
        int listposition;


        StopPointsDetailHolder(Context context, ModelRouteDetails.DataBean.StopPointsBean routesBean, int size, int listposition) {
            this.context = context;
            this.size = size;
            this.listposition = listposition;
            this.routesBean = routesBean;
        }

        @Resolve
        private void setdata() {
            name.setText(routesBean.getName());
            description.setText(routesBean.getAddress());
        }
    }

    /**
     * Icon column drawn for each kept stop. size is the last index of the full stop list and
     * listposition is the stop's index in it, both passed from the ROUTE_DETAILS branch.
     */
    @Layout(R.layout.holder_pin_points)
    class PinPointsHolder {

        @com.mindorks.placeholderview.annotations.View(R.id.iconSolidDot)
        ImageView iconSolidDot;

        @com.mindorks.placeholderview.annotations.View(R.id.icon)
        ImageView icon;

        @com.mindorks.placeholderview.annotations.View(R.id.iconLayout)
        LinearLayout iconLayout;

        @com.mindorks.placeholderview.annotations.View(R.id.view)
        View view;

        Context context;
        int size;
        int listposition;


        PinPointsHolder(Context context, int size, int listposition) {
            this.context = context;
            this.size = size;
            this.listposition = listposition;
        }

        @Resolve
        private void setdata() {
            // Three cases by index. Index 0 is the start: the ring icon with the extra view shown.
            // An index equal to size is the end: the ring with that view hidden. Any other index
            // shows a solid dot with the view shown. For 5 stops size is 4, so index 4 takes the
            // end branch and index 2 the middle one. A single-stop route has size 0, so its index
            // 0 takes the start branch.
            if (listposition == 0){
                Glide.with(context).load(R.drawable.stroke_round).into(icon);
                view.setVisibility(View.VISIBLE);
                iconSolidDot.setVisibility(View.GONE);
                icon.setVisibility(View.VISIBLE);
            }
            else if (listposition == size){
                Glide.with(context).load(R.drawable.stroke_round).into(icon);
                view.setVisibility(View.GONE);
                iconSolidDot.setVisibility(View.GONE);
                icon.setVisibility(View.VISIBLE);
            }
            else {
                icon.setVisibility(View.GONE);
                iconSolidDot.setVisibility(View.VISIBLE);
                Glide.with(context).load(R.drawable.solid_dot).into(iconSolidDot);
                view.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Row type for one customer review: name, comment, avatar, star rating, date, a grid of reason
     * texts and up to four photo slots.
     */
    @Layout(R.layout.reviews_holder)
    class ReviewsHolder {

        @com.mindorks.placeholderview.annotations.View(R.id.customerIV)
        ImageView customerIV;

        @com.mindorks.placeholderview.annotations.View(R.id.customerName)
        TextView customerName;

        @com.mindorks.placeholderview.annotations.View(R.id.ratingBar)
        RatingBar ratingBar_second;

        @com.mindorks.placeholderview.annotations.View(R.id.ratingDate)
        TextView ratingDate;

        @com.mindorks.placeholderview.annotations.View(R.id.customerComment)
        TextView customerComment;

        @com.mindorks.placeholderview.annotations.View(R.id.gridView)
        CustomGridView gridView;

        @com.mindorks.placeholderview.annotations.View(R.id.image_one)
        ImageView image_one;

        @com.mindorks.placeholderview.annotations.View(R.id.image_two)
        ImageView image_two;

        @com.mindorks.placeholderview.annotations.View(R.id.image_three)
        ImageView image_three;

        @com.mindorks.placeholderview.annotations.View(R.id.image_four)
        ImageView image_four;

        @com.mindorks.placeholderview.annotations.View(R.id.card_view_one)
        CardView card_view_one;

        @com.mindorks.placeholderview.annotations.View(R.id.card_view_two)
        CardView card_view_two;

        @com.mindorks.placeholderview.annotations.View(R.id.card_view_three)
        CardView card_view_three;

        @com.mindorks.placeholderview.annotations.View(R.id.card_view_four)
        CardView card_view_four;

        @com.mindorks.placeholderview.annotations.View(R.id.imageLayout)
        LinearLayout imageLayout;


        Context context;
        ModelRatingsReviews.DataBean.ReviewBean reviewBean;
        private List<GridItem> itemList;
        private ReviewsAdapter reviewsAdapter;

        ReviewsHolder(Context context, ModelRatingsReviews.DataBean.ReviewBean reviewBean) {
            this.context = context;
            this.reviewBean = reviewBean;
        }

        /**
         * Fills the row from one review. The date is parsed first, so a date not in yyyy-MM-dd
         * hh:mm:ss form throws an unchecked exception wrapping the ParseException before anything
         * is shown. The rating string goes through Float.parseFloat, whose NumberFormatException
         * on non-numeric text is not caught here either.
         */
        @Resolve
        private void setdata() {
            try {
                Date date = date_time_format.parse(reviewBean.getDate());
                customerName.setText(""+reviewBean.getUser_name());
                customerComment.setText(""+reviewBean.getReview());
                Glide.with(context).load(""+ reviewBean.getUser_image()).into(customerIV);
                ratingBar_second.setRating(Float.parseFloat(reviewBean.getRating()));
                ratingDate.setText(""+ dateTIMEFormat.format(date));
                itemList = new ArrayList<>();
                // A null reasons list gives an empty grid rather than an error; each reason is
                // turned into a string.
                if (reviewBean.getReasons() != null){
                    for (int i = 0; i < reviewBean.getReasons().size(); i++) {
                        itemList.add(new GridItem("" + reviewBean.getReasons().get(i)));
                    }
                }
                gridView.setExpanded(true);
                reviewsAdapter = new ReviewsAdapter(context,itemList,BusDetailsActivity.this);
                gridView.setAdapter(reviewsAdapter);
                // With one to four images, the matching branch reveals that many slots in order
                // and loads each image with Glide. The checks test exact counts, so at most one
                // branch runs. With no images, the photo row is hidden.
                if (reviewBean.getImages().size() > 0){
                    imageLayout.setVisibility(View.VISIBLE);
                    if (reviewBean.getImages().size() == 1){
                        image_one.setVisibility(View.VISIBLE);
                        card_view_one.setVisibility(View.VISIBLE);
                        Glide.with(context).load(reviewBean.getImages().get(0)).into(image_one);
                    }
                    if (reviewBean.getImages().size() == 2){
                        image_one.setVisibility(View.VISIBLE);
                        card_view_one.setVisibility(View.VISIBLE);
                        Glide.with(context).load(reviewBean.getImages().get(0)).into(image_one);
                        image_two.setVisibility(View.VISIBLE);
                        card_view_two.setVisibility(View.VISIBLE);
                        Glide.with(context).load(reviewBean.getImages().get(1)).into(image_two);
                    }
                    if (reviewBean.getImages().size() == 3){
                        image_one.setVisibility(View.VISIBLE);
                        card_view_one.setVisibility(View.VISIBLE);
                        Glide.with(context).load(reviewBean.getImages().get(0)).into(image_one);
                        image_two.setVisibility(View.VISIBLE);
                        card_view_two.setVisibility(View.VISIBLE);
                        Glide.with(context).load(reviewBean.getImages().get(1)).into(image_two);
                        image_three.setVisibility(View.VISIBLE);
                        card_view_three.setVisibility(View.VISIBLE);
                        Glide.with(context).load(reviewBean.getImages().get(2)).into(image_three);
                    }
                    if (reviewBean.getImages().size() == 4){
                        image_one.setVisibility(View.VISIBLE);
                        card_view_one.setVisibility(View.VISIBLE);
                        Glide.with(context).load(reviewBean.getImages().get(0)).into(image_one);
                        image_two.setVisibility(View.VISIBLE);
                        card_view_two.setVisibility(View.VISIBLE);
                        Glide.with(context).load(reviewBean.getImages().get(1)).into(image_two);
                        image_three.setVisibility(View.VISIBLE);
                        card_view_three.setVisibility(View.VISIBLE);
                        Glide.with(context).load(reviewBean.getImages().get(2)).into(image_three);
                        image_four.setVisibility(View.VISIBLE);
                        card_view_four.setVisibility(View.VISIBLE);
                        Glide.with(context).load(reviewBean.getImages().get(3)).into(image_four);
                    }
                }
                else {
                    imageLayout.setVisibility(View.GONE);
                }
            } catch (ParseException e) {
                throw new RuntimeException(e);
            }

        }

        /**
         * Each photo slot opens the viewer at its own index in the full image list, from 0 for the
         * first slot to 3 for the fourth.
         */
        @Click(R.id.image_one)
        public void onImageOneClick(){
            callImageShowActivity(0,reviewBean.getImages());
        }
        @Click(R.id.image_two)
        public void onImageTwoClick(){
            callImageShowActivity(1,reviewBean.getImages());
        }
        @Click(R.id.image_three)
        public void onImageThreeClick(){
            callImageShowActivity(2,reviewBean.getImages());
        }
        @Click(R.id.image_four)
        public void onImageFourClick(){
            callImageShowActivity(3,reviewBean.getImages());
        }

    }

    /**
     * Any tap on the map opens the same route screen as the schedule link, with identical extras;
     * the tapped position is not used.
     */
    @Override
    public void onMapClick(LatLng latLng) {
        startActivity(new Intent(BusDetailsActivity.this, RouteDetailsActivity.class)
                .putExtra("BUS_STOP_ID", busStopId)
                .putExtra("END_BUS_STOP_ID", endBusStopId)
                .putExtra("SEGMENT_ID", segment_id)
                .putExtra("SERVICE_TYPE_ID", service_type_id)
                .putExtra("BOOKING_DATE", selected_date)
                .putExtra("BUS_ROUTE_ID",bus_route_id)
                .putExtra("FLAG",1)
                .putExtra("BUS_ID",bus_id)
                .putExtra("SERVICE_TIME_SLOT_DETAIL_ID",service_time_slot_detail_id));
    }

    /**
     * Starts the photo viewer with the whole image list of the review and the index to start from.
     */
    private void callImageShowActivity(int position, ArrayList<String> imagesPath){

        startActivity(new Intent(this, PhotoViewerActivity.class)
                .putExtra("selected_position", position)
                .putExtra("images_list", imagesPath));


    }



}

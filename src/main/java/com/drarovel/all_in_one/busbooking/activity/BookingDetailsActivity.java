/*
 * Shows one bus booking fetched from the server: route, timings, passengers, bill lines, a
 * scannable ticket barcode, and a map that opens the bus stop screen. onCreate binds the views and
 * runs initialization. That method themes the screen from session colours, reads the booking,
 * segment and service type ids from the intent, posts GET_BOOKING_DETAILS, wires the buttons and
 * rating bar, and asks for the map. ApiManagerNew then calls back into this activity:
 * onAPIRunningState shows the shimmer, and onFetchComplete hides it, keeps the raw JSON, parses it
 * to ModelBookingDetails and hands it to setDataonView. onMapClick reads that parsed model, and
 * the raw text plus the chosen rating go to the review screen.
 */
package com.drarovel.all_in_one.busbooking.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.busbooking.fragment.CancelReasonsBottomFragment;
import com.drarovel.all_in_one.busbooking.models.ModelBookingDetails;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.AppUtils;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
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
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import com.sam.placer.PlaceHolderView;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Position;
import com.sam.placer.annotations.Resolve;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

/**
 * Acts as its own API, map-ready and map-click listener, so all three kinds of callback land on
 * this instance and share its fields.
 */
public class BookingDetailsActivity extends BaseActivity implements OnMapReadyCallback, ApiManagerNew.APIFETCHER, GoogleMap.OnMapClickListener {

    // Views are bound by BookingDetailsActivity$$ViewBinder
    ConstraintLayout mainLayout;

    RelativeLayout toolbar;

    ImageView onBackClick;

    TextView bookingId;

    RelativeLayout busDetailsLayout;

    TextView busServiceName;

    TextView busServiceAddress;

    ImageView ratingStar;

    TextView ratings;

    ImageView acIcon;

    TextView acnonac;

    ConstraintLayout pickDropLayout;

    TextView pickLocEdt;

    TextView dropLocEdt;

    ConstraintLayout timingsLayout;

    TextView pickupTime;

    TextView journeyHours;

    TextView NoOFholds;

    TextView dropTime;

    RelativeLayout contacntInfoRl;

    TextView emailEdt;

    TextView phooneEdt;

    RelativeLayout passengerInfoRl;

    PlaceHolderView passengerInfoHoDler;

    RelativeLayout paymentDetailSRL;

    TextView bookingStatus;

    PlaceHolderView paymentDetailSHolder;

    RelativeLayout barcodeRl;

    ImageView qrcode;

    LinearLayout btnLL;

    Button cancel;

    Button chat;

    CardView cardView1;

    CardView cardView2;

    ShimmerFrameLayout shimmerLayout;

    NestedScrollView scrollView;

    TextView barcodeText;

    RatingBar ratingBar;

    TextView headerText;

    Button writeReviewBTn;

    RelativeLayout ratingsLayout;

    /**
     * Created in initialization with this activity as both context and callback receiver; null
     * until then.
     */
    ApiManagerNew apiManagerNew;
    SessionManager sessionManager;

    /**
     * Stays null until the first successful fetch; onMapClick checks it before reading any nested
     * data.
     */
    ModelBookingDetails modelCheckoutBusBooking;

    /**
     * Read from the intent extras; a missing extra leaves 0, which is still sent to the server as
     * "0".
     */
    int bus_booking_id = 0;
    int segment_id, service_type_id;
    /**
     * Last value reported by the rating bar, passed as RATING to the review screen; 0 if the user
     * never touched the bar.
     */
    float rating_value = 0;
    /**
     * Raw response text of the last fetch, passed unchanged as SCRIPT to the review screen; empty
     * until then.
     */
    String script_booking_details = "";

    /**
     * Turns a 24-hour "HH:mm" string into 12-hour "hh:mm a", so "14:05" becomes "02:05 PM", with
     * the marker text taken from the default locale. Parsing is lenient about the hour, so "25:00"
     * rolls over and comes out as "01:00 AM".
     */
    public static String convertYourTime(String yourTime) {
        //input format
        SimpleDateFormat inputFormat = new SimpleDateFormat("HH:mm");
        //output format
        String output = null;
        Date d = null;

        try {
            d = inputFormat.parse(yourTime);
        } catch (ParseException e) {
            // A string with no parseable hour and minute at its start fails here as an unchecked
            // exception, which propagates out of setDataonView and stops the rest of the view
            // filling.
            throw new RuntimeException(e);
        }

        SimpleDateFormat outputFormat = new SimpleDateFormat("hh:mm a");
        output = outputFormat.format(d);
        return output;
    }

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_booking_details);
        // Must come after setContentView, since it searches the inflated layout, and before
        // initialization, which uses the bound views at once.
        ButterKnife.bind(this);
        initialization();


    }

    /**
     * Colours arrive as strings for Color.parseColor, such as "#RRGGBB" or "#AARRGGBB". An
     * unparseable value throws, and because initialization wraps this call in its try block, the
     * rest of initialization is then skipped. The primary colour drives text, the toolbar, the
     * buttons and the card tints; the secondary colour fills the page and the bookingStatus
     * background.
     */
    public void setTheme(String primaryColour, String secondryColor) {

        changeStatusbarColour(primaryColour);

        mainLayout.setBackgroundColor(Color.parseColor(secondryColor));

        bookingStatus.setTextColor(Color.parseColor(primaryColour));
        bookingStatus.setBackground(AppUtils.getRoundCornerBackground(secondryColor));

        toolbar.setBackground(AppUtils.getBottomRoundBackground(primaryColour));

        bookingId.setTextColor(Color.parseColor(primaryColour));
        busServiceName.setTextColor(Color.parseColor(primaryColour));

        journeyHours.setBackground(AppUtils.getRoundCornerBackground(primaryColour));
        chat.setBackground(AppUtils.getRoundCornerOutline(primaryColour));
        chat.setTextColor(Color.parseColor(primaryColour));
        cancel.setBackground(AppUtils.getRoundCornerBackground(primaryColour));
        cardView1.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(primaryColour)));
        cardView2.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(primaryColour)));

        headerText.setTextColor(Color.parseColor(primaryColour));
        writeReviewBTn.setTextColor(Color.parseColor("#ffffff"));
        writeReviewBTn.setBackground(AppUtils.getRoundCornerBackground(primaryColour));

    }

    /**
     * Steps run in order inside one try block, so an exception at any step is printed and every
     * later step is skipped. The session must exist before the theme and the request, and the
     * intent ids must be read before callBookingDetailsAPI builds its parameters.
     */
    public void initialization() {
        try {
            sessionManager = new SessionManager(this);

            apiManagerNew = new ApiManagerNew(this, this);

            setTheme(sessionManager.getPrimaryColor(), sessionManager.getSecondaryColor());

            bus_booking_id = getIntent().getIntExtra("BUS_BOOKING_ID", 0);
            segment_id = getIntent().getIntExtra("SEGMENT_ID", 0);
            service_type_id = getIntent().getIntExtra("SERVICE_TYPE_ID", 0);

            callBookingDetailsAPI();

            ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                @Override
                public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {

                    // A RatingBar's progress drawable is a three-layer LayerDrawable: layer 0
                    // holds the empty stars, layer 1 the secondary progress, and layer 2 the
                    // filled stars; only layer 2 is coloured by the rating.
                    LayerDrawable stars = (LayerDrawable) ratingBar.getProgressDrawable();
                    // The rating is rounded before the switch, so 2.5 becomes 3 and gets
                    // light_yellow, and 4.4 becomes 4 and gets lightGreen. A rounded value of 0
                    // matches no case and leaves the filled layer with its previous tint.
                    switch (Math.round(rating)) {
                        case 1:
                            setRatingStarColor(stars.getDrawable(2), ContextCompat.getColor(BookingDetailsActivity.this, R.color.light_red));
                            break;
                        case 2:
                            setRatingStarColor(stars.getDrawable(2), ContextCompat.getColor(BookingDetailsActivity.this, R.color.light_orange));
                            break;
                        case 3:
                            setRatingStarColor(stars.getDrawable(2), ContextCompat.getColor(BookingDetailsActivity.this, R.color.light_yellow));
                            break;
                        case 4:
                            setRatingStarColor(stars.getDrawable(2), ContextCompat.getColor(BookingDetailsActivity.this, R.color.lightGreen));
                            break;
                        case 5:
                            setRatingStarColor(stars.getDrawable(2), ContextCompat.getColor(BookingDetailsActivity.this, R.color.green_dark));
                            break;

                    }
                    // These two run on every change, so the secondary layer stays transparent and
                    // the empty stars keep text_color_light whatever the rating.
                    setRatingStarColor(stars.getDrawable(1), ContextCompat.getColor(BookingDetailsActivity.this, R.color.transparent));
                    setRatingStarColor(stars.getDrawable(0), ContextCompat.getColor(BookingDetailsActivity.this, R.color.text_color_light));

                    // Stored unrounded, so a half-star value reaches the review screen as given.
                    rating_value = rating;
                }


            });

            pickDropLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(BookingDetailsActivity.this, AddBusPassengersActivity.class));
                }
            });

            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The clicked view is passed along, but showBottomDialog builds the sheet only
                    // from segment_id and bus_booking_id.
                    showBottomDialog(view);
                }
            });

            chat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(BookingDetailsActivity.this, FAQActivity.class));
                }
            });

            // The map fragment is declared in the layout, and getMapAsync leads to onMapReady once
            // the map is usable.
            mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
            mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map_frag_main);
            mapFragment.getMapAsync(this);

            onBackClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });

            writeReviewBTn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Hands the review screen the raw booking JSON and the current star value; if
                    // the details have not arrived yet, SCRIPT is the empty string.
                    startActivity(new Intent(BookingDetailsActivity.this, RatingReviewBusActivity.class)
                            .putExtra("SCRIPT",script_booking_details)
                            .putExtra("RATING",rating_value));
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * On API 21 and later it tints through DrawableCompat, and below that it uses a SRC_IN colour
     * filter. Either way the drawable's colour is replaced while its star shape is kept.
     */
    private void setRatingStarColor(Drawable drawable, int color) {
        // Tinting is used from API 21; older versions fall back to a colour filter
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            DrawableCompat.setTint(drawable, color);
        } else {
            // Set the color filter
            drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }

    // API calling GET_BOOKING_DETAILS

    public void callBookingDetailsAPI() {
        // The three ids are sent as decimal strings; the label GET_BOOKING_DETAILS is what the
        // callbacks later receive as api_label.
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("service_type_id", service_type_id + "");
            params.put("bus_booking_id", bus_booking_id + "");
            params.put("segment_id", segment_id + "");
            apiManagerNew._post("GET_BOOKING_DETAILS", "api/user/bus-booking/get-booking", params, sessionManager);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Set in onMapReady and null before it, which is why the permission result checks it.
     */
    private GoogleMap mMap;
    private FusedLocationProviderClient mFusedLocationClient;
    /**
     * Request code used for the location permission prompt; a grant enables the location layer
     * in onRequestPermissionsResult.
     */
    public static final int LOCATION_PERMISSION_REQUEST_CODE = 858;

    /**
     * Styles the map from a raw JSON resource, caps zoom at 20, and routes taps to onMapClick.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        mMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(this, R.raw.style_uber));
        mMap.setMaxZoomPreference(20);
        mMap.setOnMapClickListener(this);

        // When the permission is missing, checkPermission starts the request and returns false, so
        // the location layer is enabled once the permission is granted.
        if (checkPermission()) {
            onLocationPermissionGranted();
        }
    }

    /**
     * Checks permission again because setMyLocationEnabled and getLastLocation both need it; a
     * failed check also sends the request again. The last known location may be null, in which
     * case userLocation is cleared and the camera stays put; otherwise the camera jumps to the
     * user at zoom 17.
     */
    private void onLocationPermissionGranted() {

        if (!checkPermission()) return;

        mMap.setMyLocationEnabled(true);

        mFusedLocationClient.getLastLocation()
                .addOnSuccessListener(this, location -> {
                    if (location != null) {
                        userLocation = location;
                        CameraPosition cameraPosition = new CameraPosition.Builder()
                                .target(new LatLng(userLocation.getLatitude(), userLocation.getLongitude()))
                                .zoom(17)
                                .build();
                        mMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));

                    } else {
                        userLocation = null;
                    }
                });
    }

    /**
     * Either fine or coarse location counts as granted. Only when both are missing does it ask for
     * fine location and return false, leaving the outcome to onRequestPermissionsResult.
     */
    private boolean checkPermission() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    LOCATION_PERMISSION_REQUEST_CODE);
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Reacts only to this screen's request code with a first result of granted, and only once
        // the map exists; a denial does nothing, and the map stays without a location layer.
        if (requestCode == LOCATION_PERMISSION_REQUEST_CODE && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED && mMap != null) {
            onLocationPermissionGranted();
        }
    }

    /**
     * Last location reported by the fused provider, or null when none was available.
     */
    Location userLocation;
    SupportMapFragment mapFragment;

    /**
     * Opens the cancellation sheet for this booking's segment and booking ids, hosted by this
     * activity's fragment manager.
     */
    public void showBottomDialog(View view) {
        CancelReasonsBottomFragment cancelReasonsBottomFragment = new CancelReasonsBottomFragment(segment_id, bus_booking_id);

        cancelReasonsBottomFragment.show(getSupportFragmentManager(), cancelReasonsBottomFragment.getTag());


    }

    /**
     * Fills every section from the parsed model and expects data, booking_details, bus_details,
     * seat_details and bill_details to be present, while a missing user_contact_details only hides
     * the contact block. Each call appends passenger and bill rows to the holders, so a second
     * call lists every row twice.
     */
    public void setDataonView(ModelBookingDetails model) {

        bookingStatus.setText(model.data.booking_details.status);
        bookingId.setText("Booking ID #" + model.data.booking_details.id);
        busServiceName.setText(model.data.bus_details.traveller_name);
        busServiceAddress.setText(model.data.bus_details.bus_name);
        acnonac.setText(model.data.bus_details.ac_nonac);
        pickLocEdt.setText(model.data.booking_details.from_address);
        dropLocEdt.setText(model.data.booking_details.to_adderss);
        pickupTime.setText(convertYourTime(model.data.booking_details.time));
        dropTime.setText(convertYourTime(model.data.booking_details.end_time));
        journeyHours.setText(model.data.booking_details.duration);

        // Concatenating with "" shows a null email or phone as the text "null".
        if (model.data.user_contact_details != null) {
            contacntInfoRl.setVisibility(View.VISIBLE);
            emailEdt.setText(model.data.user_contact_details.getUser_email() + "");
            phooneEdt.setText(model.data.user_contact_details.getUser_phone_number() + "");

        } else {
            contacntInfoRl.setVisibility(View.GONE);
        }

        // Cancel stays only while booking_status is 1, and the rating block appears only when it
        // is 3. Each check only hides or only shows, so the other case relies on the layout's
        // starting visibility.
        if (model.data.booking_details.booking_status != 1) {
            cancel.setVisibility(View.GONE);
        }
        if (model.data.booking_details.booking_status == 3) {
           ratingsLayout.setVisibility(View.VISIBLE);
        }

        // One holder per seat; PlaceHolderView gives each its index, which HolderPassengerDetails
        // shows one-based.
        for (int i = 0; i < model.data.seat_details.size(); i++) {
            passengerInfoHoDler.addView(new HolderPassengerDetails(this, model.data.seat_details.get(i)));
        }

        for (int i = 0; i < model.data.bill_details.size(); i++) {
            paymentDetailSHolder.addView(new HolderBillDetails(this, model.data.bill_details.get(i)));
        }

        // The barcode content is the merchant booking id, not the numeric id shown in the header.
        generateQRCode(model.data.booking_details.merchant_bus_booking_id, qrcode);


    }

    /**
     * Encodes text as a Code 128 barcode 320 by 140 pixels, shows it in the given image view, and
     * puts the same text under it in barcodeText. A WriterException is printed and leaves both
     * views unchanged.
     */
    private void generateQRCode(String text, ImageView qrgEncoder) {
        MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
        try {
            BitMatrix bitMatrix = multiFormatWriter.encode(text, BarcodeFormat.CODE_128, 320, 140);
            BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
            Bitmap bitmap = barcodeEncoder.createBitmap(bitMatrix);
            qrgEncoder.setImageBitmap(bitmap);
            barcodeText.setText("Ticket ID : " + text);

        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    @Layout(R.layout.holder_passenger_entered_details)
    public class HolderPassengerDetails {

        @com.sam.placer.annotations.View(R.id.PassengerNumber)
        TextView PassengerNumber;

        @com.sam.placer.annotations.View(R.id.seatNumber)
        TextView seatNumber;

        @com.sam.placer.annotations.View(R.id.nameEdt)
        TextView nameEdt;

        @com.sam.placer.annotations.View(R.id.ageEdt)
        TextView ageEdt;

        @com.sam.placer.annotations.View(R.id.genderLayout)
        LinearLayout genderLayout;

        @com.sam.placer.annotations.View(R.id.maleGender)
        RelativeLayout maleGender;

        @com.sam.placer.annotations.View(R.id.femaleGender)
        RelativeLayout femaleGender;

        @Position
        int pos;

        ModelBookingDetails.DataBean.SeatDetailsBean seatDetailsBean;
        Context context;

        public HolderPassengerDetails(Context context, ModelBookingDetails.DataBean.SeatDetailsBean seatDetailsBean) {
            this.seatDetailsBean = seatDetailsBean;
            this.context = context;
        }

        @Resolve
        public void onSetData() {

            // pos starts at 0, so the first seat reads "Passenger 1".
            PassengerNumber.setText("Passenger " + (pos + 1));

            seatNumber.setText("Seat No:- " + seatDetailsBean.seat_number);
            nameEdt.setText("Name:- " + seatDetailsBean.name);
            ageEdt.setText("Age:- " + seatDetailsBean.age);

            // Only "Male" in any letter case shows the male icon; any other value, such as
            // "Female" or "Other", shows the female icon.
            if (seatDetailsBean.gender.equalsIgnoreCase("Male")) {
                maleGender.setVisibility(View.VISIBLE);
                femaleGender.setVisibility(View.GONE);
            } else {
                maleGender.setVisibility(View.GONE);
                femaleGender.setVisibility(View.VISIBLE);
            }

        }

    }

    /**
     * One bill line in paymentDetailSHolder, showing the line's name as heading and its amount
     * text as value.
     */
    @Layout(R.layout.holder_bill_details)
    public class HolderBillDetails {

        @com.sam.placer.annotations.View(R.id.heading)
        TextView heading;

        @com.sam.placer.annotations.View(R.id.value)
        TextView value;

        ModelBookingDetails.DataBean.BillDetailsBean billDetailsBean;
        Context context;

        public HolderBillDetails(Context context, ModelBookingDetails.DataBean.BillDetailsBean billDetailsBean) {
            this.billDetailsBean = billDetailsBean;
            this.context = context;
        }

        @Resolve
        public void onSetData() {

            heading.setText(billDetailsBean.name);
            value.setText(billDetailsBean.value);

            // Rows flagged bold get both texts in bold; other rows keep the layout's typeface.
            if (billDetailsBean.bold) {
                heading.setTypeface(null, Typeface.BOLD);
                value.setTypeface(null, Typeface.BOLD);

            }

        }

    }

    /**
     * startLoading and stopLoading are exact opposites, so after either call the shimmer and the
     * scroll view are never both visible.
     */
    public void startLoading() {
        shimmerLayout.setVisibility(View.VISIBLE);
        shimmerLayout.startShimmer();
        scrollView.setVisibility(View.GONE);
    }

    public void stopLoading() {
        shimmerLayout.stopShimmer();
        shimmerLayout.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);

    }


    @Override
    public void onAPIRunningState(int status, String api_label) {
        startLoading();
    }

    /**
     * api_label is not checked, since this screen posts only the booking details request. The data
     * is turned into text, kept raw for the review screen, then parsed with the shared Gson
     * instance. stopLoading runs first, so the content becomes visible even if parsing or filling
     * throws.
     */
    @Override
    public void onFetchComplete(Object data, String api_label) {
        stopLoading();
        script_booking_details = data+"";
        modelCheckoutBusBooking = SingletonGson.getInstance().fromJson(data + "", ModelBookingDetails.class);
        setDataonView(modelCheckoutBusBooking);

    }


    /**
     * A result with no booking keeps the shimmer showing and shows the server's message as a short
     * toast.
     */
    @Override
    public void onFetchResultZero(String result, String api_label) {
        startLoading();
        Toast.makeText(this, result, Toast.LENGTH_SHORT).show();
    }

    /**
     * Opens the stop points screen for this booking's route, its boarding and ending stops,
     * segment, service type and date; the tapped position itself is not used.
     */
    @Override
    public void onMapClick(LatLng latLng) {
        // Booking details are not loaded yet
        if (modelCheckoutBusBooking == null) {
            return;
        }
        startActivity(new Intent(this, BusStopPointsActivity.class)
                .putExtra("BUS_STOP_ID",modelCheckoutBusBooking.data.bus_details.bus_stop_id)
                .putExtra("END_BUS_STOP_ID",modelCheckoutBusBooking.data.bus_details.end_bus_stop_id)
                .putExtra("SEGMENT_ID",segment_id)
                .putExtra("SERVICE_TYPE_ID",service_type_id)
                .putExtra("BOOKING_DATE",modelCheckoutBusBooking.data.booking_details.date)
                .putExtra("BUS_ROUTE_ID",modelCheckoutBusBooking.data.bus_details.bus_route_id)
        );
    }
}

/*
 * Shows one bus route's stops as a list and on a Google map. onCreate binds the views and init
 * reads the route ids from the intent. init then asks for the map; onMapReady posts the
 * route-details request through ApiManagerNew and, if location access is granted, centres on the
 * user. onFetchComplete parses the reply, fills two PlaceHolderViews, places markers and collects
 * every stop's coordinates in markerPoints. It then chains DownloadTask and ParserTask to fetch
 * Directions JSON and draw the path, so mMap and markerPoints are shared state that must exist
 * before those tasks run.
 */
package com.drarovel.all_in_one.busbooking.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Point;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.busbooking.models.ModelRouteDetails;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.AppUtils;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.drarovel.all_in_one.taxi.models.DirectionsJSONParser;
import com.bumptech.glide.Glide;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Dash;
import com.google.android.gms.maps.model.Gap;
import com.google.android.gms.maps.model.JointType;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PatternItem;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.SquareCap;
import com.mindorks.placeholderview.PlaceHolderView;
import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.Resolve;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * APIFETCHER routes apiManagerNew's callbacks (onAPIRunningState, onFetchComplete,
 * onFetchResultZero) to this activity, and OnMapReadyCallback receives the map requested in init.
 */
public class RouteDetailsActivity extends BaseActivity implements ApiManagerNew.APIFETCHER, OnMapReadyCallback {

    /**
     * Sent with the fine-location request in checkPermission and matched again in
     * onRequestPermissionsResult.
     */
    public static final int LOCATION_PERMISSION_REQUEST_CODE = 858;
    /**
     * These view fields are assigned by RouteDetailsActivity$$ViewBinder during ButterKnife.bind,
     * which is why they are not private.
     */
    RelativeLayout topLayout;
    Button routeInfoViewBTn;
    Button mapViewBtn;
    PlaceHolderView routeHolder;
    PlaceHolderView pinpointsHolder;
    LinearLayout optionSelectRL;
    AVLoadingIndicatorView progressIndicator;
    ImageView onBackClick;
    RelativeLayout toolbar;
    CardView mapView;
    LinearLayout routeInfoView;
    RelativeLayout mainLayout;
    RelativeLayout loaderView;
    ApiManagerNew apiManagerNew;
    SessionManager sessionManager;
    String selected_date;
    int bus_route_id;
    int bus_id;
    Location userLocation;
    private GoogleMap mMap;
    /**
     * Holds the coordinates of every stop in the order of the response. onFetchComplete only
     * appends to it, and getDirectionsUrl reads its interior entries as waypoints.
     */
    ArrayList<LatLng> markerPoints;
    int service_type_id;
    ModelRouteDetails modelRouteDetails;
    public int busStopId;
    int service_time_slot_detail_id;
    public int endBusStopId;
    int segment_id;
    SupportMapFragment mapFragment;
    CustomInfoWindowAdapter infoWindowAdapter;
    private FusedLocationProviderClient mFusedLocationClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_route_details);
        // Binding must come before init, because init and setAppTheme touch the bound views at
        // once.
        ButterKnife.bind(this);
        // Any exception from init is caught and dropped, so the activity stays open even if setup
        // stops partway, for example on a colour string that Color.parseColor rejects.
        try {
            init();
        } catch (Exception e) {

        }
    }

    public void init() {
        sessionManager = new SessionManager(this);
        apiManagerNew = new ApiManagerNew(this, this);
        markerPoints = new ArrayList<>();
        infoWindowAdapter = new CustomInfoWindowAdapter(RouteDetailsActivity.this);
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(RouteDetailsActivity.this);
        // The map loads asynchronously, so mMap stays null until onMapReady runs. The route API
        // call is made there, because onFetchComplete draws on the map.
        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(com.drarovel.all_in_one.R.id.map_frag_main);
        mapFragment.getMapAsync(this);
        // Missing int extras fall back to 0, and a missing BOOKING_DATE leaves selected_date null.
        // The ids read here are the ones callRouteDetailsAPI later sends.
        busStopId = getIntent().getIntExtra("BUS_STOP_ID", 0);
        endBusStopId = getIntent().getIntExtra("END_BUS_STOP_ID", 0);
        segment_id = getIntent().getIntExtra("SEGMENT_ID", 0);
        service_type_id = getIntent().getIntExtra("SERVICE_TYPE_ID", 0);
        selected_date = getIntent().getStringExtra("BOOKING_DATE");
        service_time_slot_detail_id = getIntent().getIntExtra("SERVICE_TIME_SLOT_DETAIL_ID", 0);
        bus_route_id = getIntent().getIntExtra("BUS_ROUTE_ID", 0);
        bus_id = getIntent().getIntExtra("BUS_ID", 0);
        // Needs sessionManager, which is created at the top of init, to supply the colours.
        setAppTheme(sessionManager.getPrimaryColor(), sessionManager.getSecondaryColor());
        // FLAG 2 opens the map tab. Any other value, including a missing extra (0), opens the stop
        // list.
        int flag = getIntent().getIntExtra("FLAG", 0);
        if (flag == 2) {
            showMapView();
        } else {
            showTextView();
        }
        routeInfoViewBTn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTextView();
            }
        });
        mapViewBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMapView();
            }
        });
        onBackClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Marks the map tab as selected with a white rounded background and primary-colour text, gives
     * the list tab white text, and swaps which panel is visible. showTextView is its mirror image.
     */
    public void showMapView() {
        mapViewBtn.setBackground(AppUtils.getRoundCornerBackground("#ffffff"));
        mapViewBtn.setTextColor(Color.parseColor(sessionManager.getPrimaryColor()));
        routeInfoViewBTn.setBackgroundColor(android.R.color.transparent);
        routeInfoViewBTn.setTextColor(Color.parseColor("#ffffff"));
        routeInfoView.setVisibility(View.GONE);
        mapView.setVisibility(View.VISIBLE);
    }

    public void showTextView() {
        routeInfoViewBTn.setBackground(AppUtils.getRoundCornerBackground("#ffffff"));
        routeInfoViewBTn.setTextColor(Color.parseColor(sessionManager.getPrimaryColor()));
        mapViewBtn.setBackgroundColor(android.R.color.transparent);
        mapViewBtn.setTextColor(Color.parseColor("#ffffff"));
        routeInfoView.setVisibility(View.VISIBLE);
        mapView.setVisibility(View.GONE);
    }

    /**
     * Sends the ids as strings built by concatenation, so busStopId 12 becomes "12". The
     * "ROUTE_DETAILS" tag is the case onFetchComplete switches on.
     */
    public void callRouteDetailsAPI() {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("bus_stop_id", busStopId + "");
            params.put("end_bus_stop_id", endBusStopId + "");
            params.put("service_type_id", service_type_id + "");
            params.put("segment_id", segment_id + "");
            params.put("bus_route_id", bus_route_id + "");
            params.put("service_time_slot_detail_id", service_time_slot_detail_id + "");
            apiManagerNew._post("ROUTE_DETAILS", "api/user/bus-booking/route-details", params, sessionManager);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Color.parseColor throws IllegalArgumentException for a malformed colour string. Such an
     * exception here propagates through init to the catch in onCreate.
     */
    public void setAppTheme(String primaryColor, String secondaryColor) {
        changeStatusbarColour(primaryColor);
        progressIndicator.setIndicator(sessionManager.getLoadingBar());
        progressIndicator.setIndicatorColor(Color.parseColor(sessionManager.getPrimaryColor()));
        optionSelectRL.setBackground(AppUtils.getRoundCornerBackground(primaryColor));
        topLayout.setBackground(AppUtils.getBottomRoundBackground(primaryColor));
        routeInfoViewBTn.setBackground(AppUtils.getRoundCornerBackground("#ffffff"));
        routeInfoViewBTn.setTextColor(Color.parseColor(primaryColor));
        toolbar.setBackground(AppUtils.getBottomRoundBackground(primaryColor));
        mainLayout.setBackgroundColor(Color.parseColor(sessionManager.getColorLighter()));
    }

    @Override
    public void onAPIRunningState(int readBytes, String tag) {
        // Covers the screen with the loader while any request runs; readBytes and tag are not
        // used.
        loaderView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFetchComplete(Object result, String tag) {
        // The loader is hidden for every tag before the result is handled.
        loaderView.setVisibility(View.GONE);
        switch (tag) {
            case "ROUTE_DETAILS":
                try {
                    // The result is turned into a string and parsed by Gson into
                    // ModelRouteDetails.
                    modelRouteDetails = SingletonGson.getInstance().fromJson("" + result, ModelRouteDetails.class);
                    if (modelRouteDetails.getData().getStop_points().size() > 0) {
                        for (int i = 0; i < modelRouteDetails.getData().getStop_points().size(); i++) {
                            // Each stop adds one row to both holders. size - 1 is passed as the
                            // last index so that each holder can tell the first and last rows
                            // apart.
                            routeHolder.addView(new RoutesItemHolder(RouteDetailsActivity.this, modelRouteDetails.getData().getStop_points().get(i), modelRouteDetails.getData().getStop_points().size() - 1, i));
                            pinpointsHolder.addView(new PinPointsHolder(RouteDetailsActivity.this, modelRouteDetails.getData().getStop_points().get(i), modelRouteDetails.getData().getStop_points().size() - 1, i));
                        }
                    }
                    // A stop flagged as both pickup and drop gets two markers. Every stop, flagged
                    // or not, is appended to markerPoints at the end of the loop body.
                    for (int i = 0; i < modelRouteDetails.getData().getStop_points().size(); i++) {
                        if (modelRouteDetails.getData().getStop_points().get(i).getIs_it_pickup_point()) {
                            mMap.addMarker(new MarkerOptions()
                                    .position(new LatLng(Double.parseDouble(modelRouteDetails.getData().getStop_points().get(i).getLatitude()), Double.parseDouble(modelRouteDetails.getData().getStop_points().get(i).getLongitude())))
                                    .title("Boarding Point : " + modelRouteDetails.getData().getStop_points().get(i).getName())
                                    .snippet(modelRouteDetails.getData().getStop_points().get(i).getAddress())
                                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.pick_one)));
                        }
                        if (modelRouteDetails.getData().getStop_points().get(i).getIs_it_drop_point()) {
                            mMap.addMarker(new MarkerOptions()
                                    .position(new LatLng(Double.parseDouble(modelRouteDetails.getData().getStop_points().get(i).getLatitude()), Double.parseDouble(modelRouteDetails.getData().getStop_points().get(i).getLongitude())))
                                    .title("Destination Point : " + modelRouteDetails.getData().getStop_points().get(i).getName())
                                    .snippet(modelRouteDetails.getData().getStop_points().get(i).getAddress())
                                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.drop_one)));
                        }
                        // Latitude and longitude arrive as strings. A value that parseDouble
                        // rejects throws into the catch below, which only logs, so any markers
                        // added before it stay on the map.
                        markerPoints.add(new LatLng(Double.parseDouble(modelRouteDetails.getData().getStop_points().get(i).getLatitude()), Double.parseDouble(modelRouteDetails.getData().getStop_points().get(i).getLongitude())));
                    }
                    // Intermediate stops, excluding the first and the last one
                    for (int i = 1; i < markerPoints.size() - 1; i++) {
                        mMap.addMarker(new MarkerOptions().position(markerPoints.get(i))
                                .title(modelRouteDetails.getData().getStop_points().get(i).getName())
                                .snippet(modelRouteDetails.getData().getStop_points().get(i).getAddress())
                                .icon(BitmapDescriptorFactory.fromResource(R.drawable.rec)));
                    }
                    // Asks for a red path from the first stop to the last. An empty stop list
                    // makes get(0) throw, and that is caught below, so nothing is drawn. Because
                    // the colour is red, ParserTask does not apply its dashed pattern.
                    drawpathMethod(new LatLng(Double.parseDouble(modelRouteDetails.getData().getStop_points().get(0).getLatitude()), Double.parseDouble(modelRouteDetails.getData().getStop_points().get(0).getLongitude())), new LatLng(Double.parseDouble(modelRouteDetails.getData().getStop_points().get(modelRouteDetails.getData().getStop_points().size() - 1).getLatitude()), Double.parseDouble(modelRouteDetails.getData().getStop_points().get(modelRouteDetails.getData().getStop_points().size() - 1).getLongitude())), Color.RED);
                } catch (Exception ee) {
                    Log.e("Exception", "" + ee);
                }
                break;
        }
    }

    @Override
    public void onFetchResultZero(String message, String tag) {
        // A reply with no result shows the server's message and closes the screen, whatever the
        // tag.
        loaderView.setVisibility(View.GONE);
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        finish();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // mMap is first set here. callRouteDetailsAPI must run after this line, because its result
        // adds markers to mMap.
        mMap = googleMap;
        mMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(this, R.raw.style_uber));
        // Caps zoom at level 20.
        mMap.setMaxZoomPreference(20.0f);
        mMap.setInfoWindowAdapter(infoWindowAdapter);
        callRouteDetailsAPI();
        // When permission is missing, checkPermission itself requests it; the grant runs
        // onLocationPermissionGranted from onRequestPermissionsResult.
        if (checkPermission()) {
            onLocationPermissionGranted();
        }
    }

    @SuppressLint({"MissingPermission"})
    private void onLocationPermissionGranted() {
        if (checkPermission()) {
            // setMyLocationEnabled needs a granted location permission, so checkPermission is
            // checked again here; the SuppressLint annotation silences the static check for that
            // call.
            mMap.setMyLocationEnabled(true);
            // getLastLocation can succeed with null when no fix is known, and then the camera is
            // left as it is. This camera move and the bounds fit in ParserTask both run
            // asynchronously, so whichever finishes later sets the final view.
            mFusedLocationClient.getLastLocation().addOnSuccessListener(this, userLocation -> {
                if (userLocation != null) {
                    this.userLocation = userLocation;
                    CameraPosition cameraPosition = new CameraPosition.Builder()
                            .target(new LatLng(this.userLocation.getLatitude(), this.userLocation.getLongitude())).zoom(17).build();
                    mMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
                } else {
                    this.userLocation = null;
                }
            });
        }
    }

    /**
     * Returns true if either fine or coarse location is granted. Otherwise it asks for fine
     * location only and returns false, so each call made without permission shows the request
     * again.
     */
    private boolean checkPermission() {
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        ActivityCompat.requestPermissions(this,
                new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, LOCATION_PERMISSION_REQUEST_CODE);
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is checked, which is the single fine-location permission
        // that checkPermission asks for.
        if (requestCode == LOCATION_PERMISSION_REQUEST_CODE && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED && mMap != null) {
            onLocationPermissionGranted();
        }
    }

    /**
     * Reads the whole response body line by line and joins the lines without separators, which
     * JSON parsing does not need. An exception during the read is logged and an empty string is
     * returned.
     */
    private String downloadUrl(String url) throws IOException {
        String data = "";
        InputStream iStream = null;
        HttpURLConnection urlConnection = null;
        try {
            URL url1 = new URL(url);
            urlConnection = (HttpURLConnection) url1.openConnection();
            urlConnection.connect();
            iStream = urlConnection.getInputStream();
            BufferedReader br = new BufferedReader(new InputStreamReader(iStream));
            StringBuffer sb = new StringBuffer();
            String line = "";
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
            data = sb.toString();
            br.close();
        } catch (Exception e) {
            Log.d("Exception while downloading url", e.toString());
        } finally {
            iStream.close();
            urlConnection.disconnect();
        }
        return data;
    }

    /**
     * Builds the Directions request URL. Waypoints are the interior stops of markerPoints, so with
     * stops A, B, C, D the URL carries B and C as waypoints.
     */
    private String getDirectionsUrl(LatLng origin, LatLng dest) {
        // For an origin of 12.97, 77.59 this gives "origin=12.97,77.59"; the same format is used
        // for the destination.
        String str_origin = "origin=" + origin.latitude + "," + origin.longitude;
        String str_dest = "destination=" + dest.latitude + "," + dest.longitude;
        String sensor = "sensor=false";
        String parameters = "";
        // Trace with 4 stops, giving markerPoints size 4. At i = 1 the string becomes "waypoints="
        // plus B's coordinates, then "|" is added because 1 < 2. At i = 2 C's coordinates are
        // added with no separator. With 2 stops or fewer the string stays empty, and the URL then
        // has a bare "&" before the key.
        for (int i = 1; i < markerPoints.size() - 1; i++) {
            LatLng point = markerPoints.get(i);
            if (i == 1)
                parameters = "waypoints=";
            parameters = parameters + point.latitude + "," + point.longitude;
            if (i < markerPoints.size() - 2) {
                parameters = parameters + "|";
            }
        }
        String params = str_origin + "&" + str_dest + "&" + sensor + "&" + parameters;
        String output = "json";
        // The Directions API key is taken from the app config held by sessionManager.
        return "https://maps.googleapis.com/maps/api/directions/" + output + "?" + params + "&key=" + sessionManager.getAppConfig().getData().getKey_data().getUser_android_key();
    }

    /**
     * Downloads on a background thread in DownloadTask, parses in a second background step in
     * ParserTask, and draws on the main thread in ParserTask.onPostExecute, so mMap must already
     * be set when the chain ends.
     */
    private void drawpathMethod(LatLng origin, LatLng dest, int color) {
        String url = getDirectionsUrl(origin, dest);
        Log.e("******Url===>", url);
        DownloadTask downloadTask = new DownloadTask(color);
        downloadTask.execute(url);
    }

    /**
     * Gives every marker a themed popup. Because getInfoWindow returns a full view, the map never
     * falls back to getInfoContents.
     */
    public class CustomInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {
        ImageView markerImageView;
        LinearLayout mainLayout;
        TextView title;
        TextView subHead;
        private View infoWindowView;

        public CustomInfoWindowAdapter(Context context) {
            // This view is replaced on each getInfoWindow call, which inflates a fresh one.
            infoWindowView = LayoutInflater.from(context).inflate(R.layout.custom_map_marker, null);
        }

        @Nullable
        @Override
        public View getInfoWindow(Marker marker) {
            // The popup is inflated anew for each marker shown, tinted from the session colours,
            // and filled from the title and snippet that onFetchComplete set on the marker.
            infoWindowView = getLayoutInflater().inflate(R.layout.custom_map_marker, null);
            markerImageView = (ImageView) infoWindowView.findViewById(R.id.imageView);
            title = (TextView) infoWindowView.findViewById(R.id.markerTitle);
            subHead = (TextView) infoWindowView.findViewById(R.id.markersubhead);
            mainLayout = (LinearLayout) infoWindowView.findViewById(R.id.mainLayout);
            mainLayout.setBackground(AppUtils.getRoundCornerBackground(sessionManager.getColorLighter()));
            markerImageView.setBackground(AppUtils.getRoundCornerBackground(sessionManager.getSecondaryColor()));
            title.setText(marker.getTitle());
            subHead.setText(marker.getSnippet());
            return infoWindowView;
        }

        @Nullable
        @Override
        public View getInfoContents(Marker marker) {
            return null;
        }


    }

    private class DownloadTask extends AsyncTask<String, Void, String> {
        /**
         * Only carries the colour through to the ParserTask that this task starts.
         */
        private final int mColor;

        public DownloadTask(int color) {
            mColor = color;
        }

        @Override
        protected String doInBackground(String... url) {
            String data = "";
            try {
                // Only the first URL passed to execute is used.
                data = downloadUrl(url[0]);
            } catch (Exception e) {
                Log.d("Background Task", e.toString());
            }
            return data;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            ParserTask parserTask = new ParserTask(mColor);
            // Runs on the main thread and starts parsing even when the body is empty. The
            // JSONObject constructor then throws, and ParserTask returns null.
            parserTask.execute(result);
        }
    }

    private class ParserTask extends AsyncTask<String, Integer, List<List<HashMap<String, String>>>> {
        private final int mColor;

        public ParserTask(int color) {
            mColor = color;
        }

        @Override
        protected List<List<HashMap<String, String>>> doInBackground(String... jsonData) {

            JSONObject jObject;
            // Stays null when the JSON cannot be read or parsed, and onPostExecute receives that
            // null.
            List<List<HashMap<String, String>>> routes = null;

            try {
                jObject = new JSONObject(jsonData[0]);
                DirectionsJSONParser parser = new DirectionsJSONParser();
                // Each route is a list of point maps. onPostExecute reads the "lat" and "lng"
                // entries of each point.
                routes = parser.parse(jObject);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return routes;
        }

        @Override
        protected void onPostExecute(List<List<HashMap<String, String>>> result) {
            // A null result makes result.size() throw, which the outer catch shows as a Toast. For
            // each route, points and lineOptions are rebuilt, so only the last route's line and
            // points remain when the loop ends.
            ArrayList<LatLng> points = null;
            PolylineOptions lineOptions = null;
            try {
                for (int i = 0; i < result.size(); i++) {
                    points = new ArrayList<LatLng>();
                    lineOptions = new PolylineOptions();
                    List<HashMap<String, String>> path = result.get(i);
                    for (int j = 0; j < path.size(); j++) {
                        HashMap<String, String> point = path.get(j);
                        double lat = Double.parseDouble(point.get("lat"));
                        double lng = Double.parseDouble(point.get("lng"));
                        LatLng position = new LatLng(lat, lng);
                        points.add(position);
                    }
                    // Gap 20, dash 30, gap 20 are lengths in pixels. The pattern and square cap
                    // apply only when the colour is black, so the red path from onFetchComplete is
                    // drawn solid.
                    List<PatternItem> pattern = Arrays.<PatternItem>asList(
                            new Gap(20), new Dash(30), new Gap(20));
                    lineOptions.addAll(points);
                    // 10 pixels wide, with rounded joints between segments.
                    lineOptions.width(10);
                    lineOptions.jointType(JointType.ROUND);
                    lineOptions.color(mColor);
                    if (lineOptions.getColor() == Color.BLACK) {
                        lineOptions.pattern(pattern);
                        lineOptions.startCap(new SquareCap());
                    }
                }
                mMap.addPolyline(lineOptions);
                if (points.size() != 0) {
                    mMap.addPolyline(lineOptions);
                }
                try {
                    // Fits the camera to every point of the path. The viewport is the display
                    // width, a fixed height of 740 pixels and 100 pixels of padding. The builder
                    // throws IllegalStateException when no point was included, and the catch below
                    // shows that as a Toast.
                    LatLngBounds.Builder bld = new LatLngBounds.Builder();
                    for (int i = 0; i < points.size(); i++) {
                        LatLng ll = points.get(i);
                        bld.include(ll);
                    }
                    LatLngBounds bounds = bld.build();
                    Point displaySize = new Point();
                    getWindowManager().getDefaultDisplay().getSize(displaySize);
                    mMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, displaySize.x, 740, 100));
                } catch (Exception er) {
                    Toast.makeText(RouteDetailsActivity.this, er.getMessage(), Toast.LENGTH_SHORT).show();
                }
            } catch (Exception ex) {
                Toast.makeText(RouteDetailsActivity.this, ex.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }


    @Layout(R.layout.holder_routes)
    class RoutesItemHolder {

        @com.mindorks.placeholderview.annotations.View(R.id.icon)
        ImageView icon;
        @com.mindorks.placeholderview.annotations.View(R.id.iconSolidDot)
        ImageView iconSolidDot;
        @com.mindorks.placeholderview.annotations.View(R.id.iconLayout)
        LinearLayout iconLayout;
        @com.mindorks.placeholderview.annotations.View(R.id.name)
        TextView name;

        @com.mindorks.placeholderview.annotations.View(R.id.description)
        TextView description;

        @com.mindorks.placeholderview.annotations.View(R.id.date)
        TextView date;

        @com.mindorks.placeholderview.annotations.View(R.id.view)
        View view;

        Context context;
        int size;
        int listposition;
        ModelRouteDetails.DataBean.StopPointsBean routesBean;

        /**
         * size is the index of the last stop and listposition this row's index; setdata uses
         * neither of them.
         */
        RoutesItemHolder(Context context, ModelRouteDetails.DataBean.StopPointsBean stopPointsBean, int size, int listposition) {
            this.context = context;
            this.size = size;
            this.listposition = listposition;
            this.routesBean = stopPointsBean;
        }

        @Resolve
        private void setdata() {
            name.setText(routesBean.getName());
            description.setText(routesBean.getAddress());
            if (routesBean.getSchedule_time() != null) {
                date.setText("" + routesBean.getSchedule_time());
                date.setVisibility(View.VISIBLE);
            } else {
                date.setVisibility(View.GONE);
            }
        }

    }


    /**
     * Holds one icon in the stop timeline per row. setdata chooses among a green ring for the
     * first stop, a red ring for the last, and solid dots for the stops in between.
     */
    @Layout(R.layout.holder_pin_points_two)
    class PinPointsHolder {

        @com.mindorks.placeholderview.annotations.View(R.id.icon)
        ImageView icon;
        @com.mindorks.placeholderview.annotations.View(R.id.iconSolidDot)
        ImageView iconSolidDot;
        @com.mindorks.placeholderview.annotations.View(R.id.iconLayout)
        LinearLayout iconLayout;
        @com.mindorks.placeholderview.annotations.View(R.id.view)
        View view;

        Context context;
        int size;
        ModelRouteDetails.DataBean.StopPointsBean stopPointsBean;
        int listposition;

        PinPointsHolder(Context context, ModelRouteDetails.DataBean.StopPointsBean stopPointsBean, int size, int listposition) {
            this.context = context;
            this.size = size;
            this.stopPointsBean = stopPointsBean;
            this.listposition = listposition;
        }

        @Resolve
        private void setdata() {
            // With 5 stops, size is 4: position 0 gets the green ring, position 4 the red ring,
            // and positions 1 to 3 dots. With a single stop, size is 0 and position 0 takes this
            // first branch.
            if (listposition == 0) {
                Glide.with(context).load(R.drawable.stroke_round).into(icon);
                view.setVisibility(View.VISIBLE);
                iconSolidDot.setVisibility(View.GONE);
                icon.setVisibility(View.VISIBLE);
                icon.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.green)));
            } else if (listposition == size) {
                Glide.with(context).load(R.drawable.stroke_round).into(icon);
                // The last row hides its connector view and shows no dot.
                view.setVisibility(View.GONE);
                iconSolidDot.setVisibility(View.GONE);
                icon.setVisibility(View.VISIBLE);
                icon.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.icons_8_muted_red)));
            } else {
                // The drop flag is checked first, so a middle stop that is both drop and pickup
                // gets a red dot. A stop with neither flag keeps an untinted dot.
                if (stopPointsBean.getIs_it_drop_point()) {
                    icon.setVisibility(View.GONE);
                    iconSolidDot.setVisibility(View.VISIBLE);
                    Glide.with(context).load(R.drawable.solid_dot).into(iconSolidDot);
                    view.setVisibility(View.VISIBLE);
                    iconSolidDot.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.red)));
                } else if (stopPointsBean.getIs_it_pickup_point()) {
                    icon.setVisibility(View.GONE);
                    iconSolidDot.setVisibility(View.VISIBLE);
                    Glide.with(context).load(R.drawable.solid_dot).into(iconSolidDot);
                    view.setVisibility(View.VISIBLE);
                    iconSolidDot.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.lightGreen)));
                } else {
                    icon.setVisibility(View.GONE);
                    iconSolidDot.setVisibility(View.VISIBLE);
                    Glide.with(context).load(R.drawable.solid_dot).into(iconSolidDot);
                    view.setVisibility(View.VISIBLE);
                }
            }
        }

    }
}

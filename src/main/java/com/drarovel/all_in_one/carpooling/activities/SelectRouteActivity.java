/*
 * Lets the user pick one of several driving routes between a pickup point and a drop point taken
 * from the Intent, then submits the first step of the ride offer with that route. On creation it
 * reads the coordinates, starts a background Directions request and adds one list row per returned
 * route. Each row shows distance, duration and toll count, and draws its path on the map when it
 * is the selected one. selectedPos and selected_polyline are shared by the rows and the activity:
 * clicking a row updates them and rebinds the list, and the select button sends selected_polyline
 * along with the other Intent extras. The ApiManager callbacks toggle the loader and open
 * AddStopsActivity on success.
 */
package com.drarovel.all_in_one.carpooling.activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.carpooling.models.ModelStepOne;
import com.drarovel.all_in_one.carpooling.utils.ApiManager;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.utils.AppUtils;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.maps.android.PolyUtil;
import com.mindorks.placeholderview.PlaceHolderView;
import com.mindorks.placeholderview.annotations.Click;
import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.Position;
import com.mindorks.placeholderview.annotations.Resolve;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SelectRouteActivity extends BaseActivity implements ApiManager.APIFETCHER, OnMapReadyCallback {
    ImageView img_back;
    PlaceHolderView availableRoutesHolder;
    Button selectBtn;
    AVLoadingIndicatorView progressIndicator;
    RelativeLayout loaderView;
    LinearLayout bottomSheet;
    private GoogleMap mGoogleMap;
    ApiManager apiManager;
    SessionManager sessionManager;
    /**
     * Coordinates stay as the Intent's strings and are parsed to doubles wherever a LatLng or the
     * directions query needs them.
     */
    String dropLat, droplng, pickLat, pickLng, segment_id;
    private FusedLocationProviderClient mFusedLocationClient;
    public static final int LOCATION_PERMISSION_REQUEST_CODE = 858;
    SupportMapFragment mapFragment;
    private BottomSheetBehavior mBottomSheetBehavior;
    /**
     * Index of the chosen route row, where 0 makes the first returned route the default.
     * selected_polyline holds that row's encoded overview path and stays null until the row at
     * index selectedPos is bound.
     */
    int selectedPos = 0;
    String selected_polyline;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_route);
        // Binding must come before init, which reads the bound views; sessionManager must also
        // exist before init because setTheme reads its colours.
        ButterKnife.bind(this);
        sessionManager = new SessionManager(this);
        apiManager = new ApiManager(this,this);
        init();
    }

    private void init() {
        setTheme();
        // Every extra is read as a String; a missing or malformed coordinate makes
        // Double.parseDouble below throw, and the activity fails to start.
        segment_id = getIntent().getStringExtra("segment_id");
        dropLat = getIntent().getStringExtra("drop_latitude");
        pickLng = getIntent().getStringExtra("pickup_longitude");
        pickLat = getIntent().getStringExtra("pickup_latitude");
        droplng = getIntent().getStringExtra("drop_longitude");

        mBottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        selectBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               callStepOne();
            }
        });
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map_frag_main);
        mapFragment.getMapAsync(this);
        // The directions request starts before the map may be ready. Rows that bind earlier skip
        // drawing, and onMapReady rebinds them so the chosen route is drawn.
        getDirections(Double.parseDouble(pickLat),Double.parseDouble(pickLng),Double.parseDouble(dropLat),Double.parseDouble(droplng));
    }

    private void setTheme() {

        // Color.parseColor throws if the stored primary colour is not a valid colour string.
        progressIndicator.setIndicator(sessionManager.getLoadingBar());
        progressIndicator.setIndicatorColor(Color.parseColor(sessionManager.getPrimaryColor()));
        changeStatusbarColour(sessionManager.getPrimaryColor());
        img_back.setImageTintList(ColorStateList.valueOf(Color.parseColor(sessionManager.getPrimaryColor())));
        selectBtn.setBackground(AppUtils.getRoundCornerBackground(sessionManager.getPrimaryColor()));
    }

    @Override
    public void onAPIRunningState(int taskCode, String tag) {
        // Shows the loader while the step-one request runs; each completion callback hides it
        // again.
        loaderView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFetchComplete(Object response, String tag) {
        loaderView.setVisibility(View.GONE);
        // The raw response is turned into text and parsed as ModelStepOne. Only result "1" moves
        // on, passing the same raw text as the "script" extra together with segment_id; any other
        // result just leaves the loader hidden.
        ModelStepOne modelStepOne = SingletonGson.getInstance().fromJson(response+"",ModelStepOne.class);
        if(modelStepOne.getResult().equals("1")){
            startActivity(new Intent(SelectRouteActivity.this, AddStopsActivity.class).putExtra("script",response+"").putExtra("segment_id",segment_id));
        }
    }

    @Override
    public void onFetchResultZero(String response, String tag) {
        loaderView.setVisibility(View.GONE);
        // Shows the server's message text to the user as it is.
        Toast.makeText(this, response, Toast.LENGTH_LONG).show();


    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mGoogleMap = googleMap;
        mGoogleMap.setMapStyle(
                MapStyleOptions.loadRawResourceStyle(
                        this, R.raw.style_uber));
        mGoogleMap.setMaxZoomPreference(20.0f);
        // The null check skips the refresh when no row has been bound yet; in that case the first
        // binding draws directly, since the map already exists.
        if (selected_polyline != null)
            availableRoutesHolder.refresh();
        // checkPermission also asks for the permission when it is missing. The my-location layer
        // is then enabled once the permission is granted.
        if (checkPermission())
            onLocationPermissionGranted();
    }

    public void getDirections(double originLatitude, double originLongitude, double destinationLatitude, double destinationLongitude) {
        // Each point is sent as "lat,lng" in Java's double formatting; for example, 12.5 and 77.25
        // give "12.5,77.25".
        String origin = originLatitude + "," + originLongitude;
        String destination = destinationLatitude + "," + destinationLongitude;
        new FetchDirectionsTask().execute(origin, destination);
    }

    private class FetchDirectionsTask extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... params) {

            String origin = params[0];
            String destination = params[1];
            Log.e("LATLONG", origin + " "+destination);
            // alternatives=true lets the Directions service return more than one route, and each
            // route becomes a row.
            String apiUrl = "https://maps.googleapis.com/maps/api/directions/json?origin=" + origin + "&destination=" + destination + "&key=" + sessionManager.getAppConfig().getData().getKey_data().getUser_android_key()+ "&alternatives=true";

            try {
                URL url = new URL(com.drarovel.all_in_one.ConfigManager.applyBaseUrl(apiUrl));
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setRequestMethod("GET");
                // getInputStream throws on an error HTTP status, which lands in the catch and
                // yields null. Lines are joined without separators, which JSON parsing tolerates.
                BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                StringBuilder response = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    response.append(line);
                }
                reader.close();
                return response.toString();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(String result) {
            // Runs on the main thread, so parsing may add rows to the list. A null result from a
            // failed request leaves the list empty with no message.
            if (result != null) {
                parseDirections(result);
            }
        }
    }

    private void parseDirections(String result) {
        try {

            JSONObject response = new JSONObject(result);
            // A body without a "routes" array throws here and is only logged; rows added before a
            // failure stay in the list.
            JSONArray routes = response.getJSONArray("routes");
            Log.e("ROutes", routes+"");
            for (int i =0;i<routes.length();i++){
                // Each route object becomes one row. PlaceHolderView gives the row its position,
                // which the row compares with selectedPos.
                availableRoutesHolder.addView(new AvailableRoutesHolder(SelectRouteActivity.this,routes.getJSONObject(i)));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void onLocationPermissionGranted() {
        // Checked again because setMyLocationEnabled throws a SecurityException without a location
        // permission.
        if (!checkPermission())
            return;
        mGoogleMap.setMyLocationEnabled(true);
    }

    private boolean checkPermission() {
        // Either fine or coarse permission counts as granted. When neither is held, only fine
        // location is requested and false is returned, so the layer is enabled later from
        // onRequestPermissionsResult.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, LOCATION_PERMISSION_REQUEST_CODE);
            Toast.makeText(this, "Please give location permission", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is read, matching the single permission requested. If the
        // map is not ready yet, onMapReady enables the location layer itself later.
        if (requestCode == LOCATION_PERMISSION_REQUEST_CODE && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED && mGoogleMap != null) {
            onLocationPermissionGranted();
        }
    }

    @Layout(R.layout.item_routes)
    public class AvailableRoutesHolder {
        @com.mindorks.placeholderview.annotations.View(R.id.detailsLayout)
        LinearLayout detailsLayout;
        @com.mindorks.placeholderview.annotations.View(R.id.radioBtn)
        RadioButton radioBtn;
        @com.mindorks.placeholderview.annotations.View(R.id.distanceText)
        TextView distanceText;
        @com.mindorks.placeholderview.annotations.View(R.id.timeText)
        TextView timeText;
        @com.mindorks.placeholderview.annotations.View(R.id.tolltext)
        TextView tolltext;
        @com.mindorks.placeholderview.annotations.View(R.id.nhText)
        TextView nhText;
        @com.mindorks.placeholderview.annotations.View(R.id.stepsText)
        TextView stepsText;
        /**
         * Encoded overview path of this route, set during binding and reused by the click handler.
         */
        String polyline;
        JSONObject overviewPolyline,routes;
        Context context;
        @Position
        int pos;

        public AvailableRoutesHolder(Context context, JSONObject jsonObject) {
            this.context = context;
            this.routes = jsonObject;
        }

        @Resolve
        public void setData() {

            try {
                overviewPolyline = routes.getJSONObject("overview_polyline");
                polyline = overviewPolyline.getString("points");
                String summary = routes.getString("summary");
                nhText.setText("Route Summary: " +summary);
                JSONArray legs = routes.getJSONArray("legs");
                // Only the first leg is read, for distance, duration and steps.
                JSONObject firstLeg = legs.getJSONObject(0);
                String distance = firstLeg.getJSONObject("distance").getString("text");
                String duration = firstLeg.getJSONObject("duration").getString("text");
                JSONArray steps = firstLeg.getJSONArray("steps");
                boolean containsToll = false;
                // toolstep counts steps whose instruction mentions "toll" in any letter case, not
                // distinct toll booths; for example, two such steps out of five show "Tolls: 2".
                int toolstep = 0;
                StringBuilder directions = new StringBuilder();
                StringBuilder nhInfo = new StringBuilder();
                for (int j = 0; j < steps.length(); j++) {
                    String instruction = steps.getJSONObject(j).getString("html_instructions");
                    if(instruction.contains("NH")){
                        nhInfo.append("National Highway");
                        nhInfo.append(", ");
                    }

                    if (instruction.toLowerCase().contains("toll")) {
                       toolstep++;
                        containsToll = true;
                    }
                    // Html.fromHtml strips the markup from each instruction, giving one plain line
                    // per step.
                    directions.append(Html.fromHtml(instruction));
                    directions.append("\n");
                }
                 if (nhInfo.length() > 0) {
                    nhInfo.setLength(nhInfo.length() - 2);
                }
                distanceText.setText("Distance: " + distance);
                timeText.setText("Duration: " + duration);
                // With no toll step, containsToll is false, so the else branch always shows
                // "Tolls: No".
                if(containsToll){
                    tolltext.setText("Tolls: " + toolstep);
                }else {
                    tolltext.setText("Tolls: " + (containsToll ? "Yes" : "No"));
                }
                // Binding the selected row both checks it and records its polyline, so the default
                // of 0 selects the first route without a click.
                if(pos==selectedPos){
                    radioBtn.setChecked(true);
                    detailsLayout.setVisibility(View.GONE);
                    stepsText.setText(""+directions.toString());
                    selectedPos = pos;
                    selected_polyline = polyline;


                }else {
                    detailsLayout.setVisibility(View.GONE);
                    radioBtn.setChecked(false);
                }
             // Only the checked row draws. makePolyLine clears the map first, so earlier paths are
             // removed.
             if(radioBtn.isChecked()){
                    makePolyLine(polyline);

                }

            } catch (JSONException e) {
                // A route missing any expected key stops binding with an unchecked exception
                // instead of showing a partial row.
                throw new RuntimeException(e);
            }
        }

        /**
         * Stores this row as the choice, draws it at once, and refreshes the list so every row
         * rebinds and only this one stays checked.
         */
        @Click(R.id.selectBtn)
        public void onSelectBtn(){
          selectedPos =  pos;
          selected_polyline = polyline;
            makePolyLine(polyline);
            availableRoutesHolder.refresh();
        }

        public void makePolyLine(String polyline) {
            // Returning here still leaves selected_polyline set, which is what onMapReady checks
            // before refreshing.
            if (mGoogleMap == null)
                return;
            // Clearing first removes the previous path and both markers, which are then added
            // again.
            mGoogleMap.clear();
            mGoogleMap.addMarker(new MarkerOptions().position(new LatLng(Double.parseDouble(pickLat), Double.parseDouble(pickLng))).title("Pick Up Location").snippet(getIntent().getStringExtra("pickup_location")).icon(BitmapDescriptorFactory.fromResource(R.drawable.green_pick_loc)));
            mGoogleMap.addMarker(new MarkerOptions().position(new LatLng(Double.parseDouble(dropLat), Double.parseDouble(droplng))).title("Drop Location").snippet(getIntent().getStringExtra("drop_location")).icon(BitmapDescriptorFactory.fromResource(R.drawable.red_pick_loc_icon)));
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            // A polyline that decodes to no points leaves the builder empty, and build() then
            // throws IllegalStateException.
            List<LatLng> decodedPath = PolyUtil.decode(polyline);
            PolylineOptions polylineOptions = new PolylineOptions().addAll(decodedPath).width(10).color(Color.BLUE);
            mGoogleMap.addPolyline(polylineOptions);
            for (LatLng latLng : decodedPath) {
                builder.include(latLng);
            }
            LatLngBounds bounds = builder.build();
            // Padding in pixels kept on each side between the route bounds and the map edge.
            int padding = 450;
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, padding);
            mGoogleMap.moveCamera(cameraUpdate);
        }
    }

    private void callStepOne() {
        try {
            // Every value is a String. Values prefixed with "" turn a missing extra into the text
            // "null", while pickup_location is put as it is and may be null.
            HashMap<String, String> params = new HashMap<>();
            params.put("segment_id", segment_id);
            params.put("pickup_latitude", "" + pickLat);
            params.put("pickup_longitude", "" + pickLng);
            params.put("pickup_location", getIntent().getStringExtra("pickup_location"));
            params.put("drop_latitude", "" + dropLat);
            params.put("drop_longitude", "" + droplng);
            params.put("drop_location", ""+getIntent().getStringExtra("drop_location"));
            params.put("no_of_seats", "" + getIntent().getStringExtra("no_of_seats"));
            params.put("ride_timestamp", "" + getIntent().getStringExtra("ride_timestamp"));
            params.put("ac_ride", "" +  getIntent().getStringExtra("ac_ride"));
            params.put("female_ride", "" +  getIntent().getStringExtra("female_ride"));
            params.put("payment_type", "" +  getIntent().getStringExtra("payment_type"));
            // return_ride is always sent as "0" from this screen.
            params.put("return_ride", "0");
            // Sent as the text "null" if no route row has been bound yet.
            params.put("route_polyline", "" + selected_polyline);
            params.put("is_smoking", ""+getIntent().getStringExtra("is_smoking"));
            // The Intent extra "is_pet" is sent under the key "is_pets".
            params.put("is_pets", ""+getIntent().getStringExtra("is_pet"));
            // Tagged "RIDE_STEP_ONE"; ApiManager reports back through onAPIRunningState,
            // onFetchComplete or onFetchResultZero.
            apiManager._post("RIDE_STEP_ONE", "https://backend.example/multi-service-v3/public/api/user/carpooling/ride-offer/step-one", params, sessionManager);

        } catch (Exception e) {
            // Failures while building or sending are only printed, with no message to the user.
            e.printStackTrace();
        }
    }
}

/*
 * Shows a bus route on a map, with the stops listed in a bottom sheet. Once the map is ready, the
 * activity requests route details and reads the stop list from the reply. It fills two lists, puts
 * a marker on each stop and asks the Directions API for two paths: from the session's pickup
 * location to the boarding stop (black, dashed) and from the boarding stop to the drop stop (red).
 * Each path is fetched by a DownloadTask, which hands the JSON to a ParserTask that draws the
 * line. markerPoints, pickPosition, dropPosition and polyline_points_list are filled by the reply
 * handler and read by the path code and the journey button.
 */
package com.drarovel.all_in_one.busbooking.activity;

import android.Manifest;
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
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import butterknife.Bind;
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
import com.google.android.gms.maps.CameraUpdate;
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
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.mindorks.placeholderview.PlaceHolderView;
import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.Resolve;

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
 * API replies arrive through the APIFETCHER callbacks with a string flag, and the map arrives
 * through onMapReady. Both kinds of callback are implemented on this activity.
 */
public class BusStopPointsActivity extends BaseActivity implements ApiManagerNew.APIFETCHER, OnMapReadyCallback {

    @Bind(R.id.toolbar)
    RelativeLayout toolbar;

    @Bind(R.id.onBackClick)
    ImageView onBackClick;

    @Bind(R.id.tripTime)
    TextView tripTime;

    @Bind(R.id.tripDistance)
    TextView tripDistance;

    @Bind(R.id.noOFStops)
    TextView noOFStops;

    @Bind(R.id.noOfPassenger)
    TextView noOfPassenger;

    @Bind(R.id.bottom_sheet)
    LinearLayout bottom_sheet;

    @Bind(R.id.routeHolder)
    PlaceHolderView routeHolder;

    @Bind(R.id.pinpointsHolder)
    PlaceHolderView pinpointsHolder;

    @Bind(R.id.showCurrentRout)
    Button showCurrentRout;

    @Bind(R.id.showJournyeRoute)
    Button showJournyeRoute;

    private BottomSheetBehavior mBottomSheetBehavior;
    SessionManager sessionManager;
    ApiManagerNew apiManagerNew;
    ModelRouteDetails modelRouteDetails;
    /**
     * Stop ids taken from the intent. A missing extra defaults to 0, and both are sent as request
     * parameters.
     */
    public int busStopId, endBusStopId;
    int segment_id, service_type_id, bus_route_id;
    int bus_id;
    String  selected_date;
    /**
     * Coordinates of every stop, in the order of the reply, filled by onFetchComplete.
     * getDirectionsUrl finds a path's origin and destination in this list to choose waypoints, so
     * it must be filled before any path is drawn.
     */
    ArrayList<LatLng> markerPoints;
    /**
     * Gathers every decoded point of every drawn path, black and red, so the journey button can
     * frame all of them. Points are only ever added to it.
     */
    ArrayList<LatLng> polyline_points_list = null;
    private FusedLocationProviderClient mFusedLocationClient;
    private GoogleMap mMap;
    CustomInfoWindowAdapter infoWindowAdapter;
    Location userLocation;
    /**
     * Matches the permission request in checkPermission with its result in
     * onRequestPermissionsResult.
     */
    public static final int LOCATION_PERMISSION_REQUEST_CODE = 858;
    SupportMapFragment mapFragment;
    View bottomSheet;
    /**
     * Index of the last stop flagged as pickup (and, on the next line, as drop). If no stop
     * carries the flag, the value stays 0 and the path uses the first stop.
     */
    int pickPosition;
    int dropPosition;

    /**
     * Views must be bound before init runs, because init attaches click listeners to bound fields
     * and themes them. sessionManager must also exist first, because setTheme reads the colours
     * from it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bus_stop_points);
        ButterKnife.bind(this);
        apiManagerNew =new ApiManagerNew(this,this);
        sessionManager = new SessionManager(this);
        init();
    }

    /**
     * Extras fall back to 0, or to null for the date. This method only requests the map; the route
     * request waits in onMapReady until the map exists to draw on.
     */
    public void init() {
        busStopId =getIntent().getIntExtra("BUS_STOP_ID", 0);
        endBusStopId =getIntent().getIntExtra("END_BUS_STOP_ID", 0);
        segment_id =getIntent().getIntExtra("SEGMENT_ID", 0);
        service_type_id =getIntent().getIntExtra("SERVICE_TYPE_ID", 0);
        selected_date = getIntent().getStringExtra("BOOKING_DATE");
        bus_route_id = getIntent().getIntExtra("BUS_ROUTE_ID", 0);
        polyline_points_list =new ArrayList<>();
        onClick();
        markerPoints =new ArrayList<>();
        infoWindowAdapter=new CustomInfoWindowAdapter(this);

        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        // The layout must contain a SupportMapFragment with id map. getMapAsync calls back
        // onMapReady on this activity.
        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);

        bottomSheet = findViewById(R.id.bottom_sheet);
        mBottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        setTheme(sessionManager.getPrimaryColor(), sessionManager.getSecondaryColor());
    }

    /**
     * Both arguments are colour strings for Color.parseColor, which throws
     * IllegalArgumentException on a string it cannot parse. Such a session colour therefore stops
     * init at this point.
     */
    public void setTheme(String primary, String sec)
    {
        toolbar.setBackground(AppUtils.getBottomRoundBackground(primary));
        noOfPassenger.setTextColor(Color.parseColor(primary));
        noOFStops.setTextColor(Color.parseColor(primary));
        tripTime.setTextColor(Color.parseColor(primary));
        tripDistance.setTextColor(Color.parseColor(primary));
        changeStatusbarColour(primary);
        bottom_sheet.setBackground(AppUtils.getTopRoundBackgroundWithPrimaryOutline(sec,primary));

        showCurrentRout.setBackground(AppUtils.getRoundCornerOutline(primary));
        // The journey button starts filled and the current-route button outlined. Each click
        // handler below swaps the fill and the outline between the two buttons.
        showJournyeRoute.setBackground(AppUtils.getRoundCornerOutlineSecondaryColorFill
                (sessionManager.getPrimaryColor(),sessionManager.getSecondaryColor()));
        showCurrentRout.setTextColor(Color.parseColor(primary));
        showJournyeRoute.setTextColor(Color.parseColor(primary));


    }

    public void onClick()
    {
        onBackClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Centres the map on the pickup coordinates stored as strings in the session, then zooms
        // to 15. moveCamera jumps straight to the centre, and animateCamera then animates only the
        // zoom change.
        showCurrentRout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCurrentRout.setBackground(AppUtils.getRoundCornerOutlineSecondaryColorFill
                        (sessionManager.getPrimaryColor(),sessionManager.getSecondaryColor()));
                showJournyeRoute.setBackground(AppUtils.getRoundCornerOutline
                        (sessionManager.getPrimaryColor()));
                CameraUpdate center=
                        CameraUpdateFactory.newLatLng(new LatLng(Double.parseDouble(sessionManager.getSelectedPickupLat()),
                                Double.parseDouble(sessionManager.getSelectedPickupLng())));
                CameraUpdate zoom=CameraUpdateFactory.zoomTo(15);

                mMap.moveCamera(center);
                mMap.animateCamera(zoom);
            }
        });

        showJournyeRoute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showJournyeRoute.setBackground(AppUtils.getRoundCornerOutlineSecondaryColorFill
                        (sessionManager.getPrimaryColor(),sessionManager.getSecondaryColor()));
                showCurrentRout.setBackground(AppUtils.getRoundCornerOutline
                        (sessionManager.getPrimaryColor()));
                // LatLngBounds.Builder.build throws IllegalStateException when no point has been
                // included, that is, before any path has been decoded. The catch shows that
                // message in a toast.
                try {
                    LatLngBounds.Builder builder = new LatLngBounds.Builder();

                    for (int i = 0; i < polyline_points_list.size(); i++) {
                        builder.include(polyline_points_list.get(i));
                    }

                    LatLngBounds bounds = builder.build();


                    Point size = new Point();
                    WindowManager w = getWindowManager();
                    w.getDefaultDisplay().getSize(size);
                    // newLatLngBounds fits the bounds into a box that is the screen width by 740
                    // px, with 100 px of padding. The route is therefore framed inside that
                    // height, not the full screen height.
                    mMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, size.x, 740, 100));
                } catch (Exception e) {
                    Toast.makeText(BusStopPointsActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
    /**
     * Clearing the map removes every marker and polyline. getMapAsync then runs onMapReady again,
     * which sends a new route request. markerPoints and polyline_points_list are not cleared, so a
     * reload adds to them.
     */
    private void reloadMap() {


        if (mMap != null) {
            mMap.clear();
        }

        SupportMapFragment fragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        fragment.getMapAsync(this);
    }
    /**
     * Sends the five ids as decimal strings under the flag ROUTE_DETAILS. The reply comes back
     * with that flag through onFetchComplete or onFetchResultZero.
     */
    public void callRouteDetailsAPI() {
        try {

            HashMap<String, String> params = new HashMap<>();
            params.put("bus_stop_id", busStopId+"");
            params.put("end_bus_stop_id", endBusStopId+"");
            params.put("service_type_id", service_type_id+"");
            params.put("segment_id", segment_id+"");
            params.put("bus_route_id", bus_route_id+"");
            apiManagerNew._post("ROUTE_DETAILS", "api/user/bus-booking/route-details",params,sessionManager);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the ROUTE_DETAILS flag is handled; any other flag falls through the switch and does
     * nothing.
     */
    @Override
    public void onFetchComplete(Object response, String flag) {

        switch (flag) {
            case "ROUTE_DETAILS":

                try {
                    // Any failure in this block aborts the rest of it and is only logged. Causes
                    // include a null data field or an unparsable coordinate. Partial markers or
                    // list rows can remain.
                    modelRouteDetails = SingletonGson.getInstance().fromJson(response + "", ModelRouteDetails.class);
                    // Each stop adds one row to both lists. size is passed as the last index and j
                    // as the row's position. For example, with 5 stops size is 4 and positions run
                    // 0 to 4, which lets PinPointsHolder spot the last row when its position
                    // equals 4.
                    if (modelRouteDetails.getData().getStop_points().size() > 0) {
                        for (int j = 0; j < modelRouteDetails.getData().getStop_points().size(); j++) {

                            routeHolder.addView(new RoutesItemHolder(this,
                                    modelRouteDetails.getData().getStop_points().get(j),
                                    modelRouteDetails.getData().getStop_points().size()-1,
                                    j));

                            pinpointsHolder.addView(new PinPointsHolder(this,
                                    modelRouteDetails.getData().getStop_points().get(j),
                                    modelRouteDetails.getData().getStop_points().size()-1,
                                    j));
                        }
                    }

                    // A stop can carry both flags and then gets two markers. When several stops
                    // carry the same flag, the last one sets pickPosition or dropPosition.
                    for (int j = 0; j < modelRouteDetails.getData().getStop_points().size(); j++) {

                        if (modelRouteDetails.getData().getStop_points().get(j).getIs_it_pickup_point()) {
                            mMap.addMarker(new MarkerOptions()
                                    .position(new LatLng(Double.parseDouble(modelRouteDetails.getData().getStop_points().get(j).getLatitude()),
                                            Double.parseDouble(modelRouteDetails.getData().getStop_points().get(j).getLongitude())))
                                .title("Boarding Point : "+modelRouteDetails.getData().getStop_points().get(j).getName())
                                    .snippet(modelRouteDetails.getData().getStop_points().get(j).getAddress())
                                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.pick_one)));
                            pickPosition=j;
                        }

                        if (modelRouteDetails.getData().getStop_points().get(j).getIs_it_drop_point()) {
                            mMap.addMarker(new MarkerOptions()
                                    .position(new LatLng(Double.parseDouble(modelRouteDetails.getData().getStop_points().get(j).getLatitude()),
                                            Double.parseDouble(modelRouteDetails.getData().getStop_points().get(j).getLongitude())))
                                    .title("Destination Point : "+modelRouteDetails.getData().getStop_points().get(j).getName())
                                    .snippet(modelRouteDetails.getData().getStop_points().get(j).getAddress())
                                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.drop_one)));
                            dropPosition=j;

                        }

                        markerPoints.add(new LatLng(Double.parseDouble(modelRouteDetails.getData().getStop_points().get(j).getLatitude()),
                                Double.parseDouble(modelRouteDetails.getData().getStop_points().get(j).getLongitude())));

                    }
                    // l runs from 1 to size - 2, so the first and last stops get no plain marker.
                    // With 5 stops, indexes 1, 2 and 3 get the dot icon. A pickup or drop stop
                    // among them also keeps its own marker at the same spot.
                    for (int l=1; l<markerPoints.size()-1; l++)
                    {
                        mMap.addMarker(new MarkerOptions().position(new LatLng(markerPoints.get(l).latitude,
                                markerPoints.get(l).longitude))
                                .snippet(modelRouteDetails.getData().getStop_points().get(l).getAddress())
                                .title(modelRouteDetails.getData().getStop_points().get(l).getName())
                                .icon(BitmapDescriptorFactory.fromResource(R.drawable.rec)));
                    }
                    // First path, black: from the session's pickup location to the boarding stop.
                    // getDirectionsUrl finds the origin in markerPoints only by exact equality, so
                    // this path gets waypoints only if the pickup location equals a stop's
                    // coordinates.
                    drawpathMethod(new LatLng(Double.parseDouble(sessionManager.getSelectedPickupLat()),
                            Double.parseDouble(sessionManager.getSelectedPickupLng()))
                            , new LatLng(Double.parseDouble(modelRouteDetails.getData().getStop_points().get(pickPosition).getLatitude()),
                                    Double.parseDouble(modelRouteDetails.getData().getStop_points().get(pickPosition).getLongitude())), Color.BLACK);

                    // Second path, red: from the boarding stop to the drop stop, with the stops
                    // between them as waypoints. The two downloads run independently. Each one
                    // moves the camera when it finishes, so the final view frames whichever path
                    // finished last.
                    drawpathMethod(new LatLng(Double.parseDouble(modelRouteDetails.getData().getStop_points().get(pickPosition).getLatitude()),
                            Double.parseDouble(modelRouteDetails.getData().getStop_points().get(pickPosition).getLongitude()))
                            , new LatLng(Double.parseDouble(modelRouteDetails.getData().getStop_points().get(dropPosition).getLatitude()),
                                    Double.parseDouble(modelRouteDetails.getData().getStop_points().get(dropPosition).getLongitude()))
                            , Color.RED);

                } catch (Exception ex) {
                    Log.e("Exception", ex + "");
                }
                break;

        }
    }

    /**
     * Shows the raw reply text, then closes the activity. Nothing is drawn in this case.
     */
    @Override
    public void onFetchResultZero(String jsonObject, String flag) {
        Toast.makeText(this, ""+jsonObject, Toast.LENGTH_LONG).show();
        finish();
    }

    @Override
    public void onAPIRunningState(int flag, String updateStatus) {

    }




    @Layout(R.layout.holder_routes)
    class RoutesItemHolder {

        @com.mindorks.placeholderview.annotations.View(R.id.iconLayout)
        LinearLayout iconLayout;

        @com.mindorks.placeholderview.annotations.View(R.id.view)
        View view;

        @com.mindorks.placeholderview.annotations.View(R.id.icon)
        ImageView icon;

        @com.mindorks.placeholderview.annotations.View(R.id.name)
        TextView name;

        @com.mindorks.placeholderview.annotations.View(R.id.description)
        TextView description;

        @com.mindorks.placeholderview.annotations.View(R.id.date)
        TextView date;

        @com.mindorks.placeholderview.annotations.View(R.id.iconSolidDot)
        ImageView iconSolidDot;

        Context context;
        ModelRouteDetails.DataBean.StopPointsBean routesBean;
        int size;

        int listposition;

        RoutesItemHolder(Context context, ModelRouteDetails.DataBean.StopPointsBean routesBean, int size, int listposition) {
            this.context = context;
            this.size = size;
            this.listposition=listposition;
            this.routesBean = routesBean;
        }


        /**
         * Writes only the stop's name and address. size and listposition are stored on this row
         * but not read here.
         */
        @Resolve
        private void setdata() {

            name.setText(routesBean.getName());
            description.setText(routesBean.getAddress());
        }
    }

    /**
     * A row of the icon column that runs beside the route list, built from holder_pin_points_two.
     */
    @Layout(R.layout.holder_pin_points_two)
    class PinPointsHolder {

        @com.mindorks.placeholderview.annotations.View(R.id.iconLayout)
        LinearLayout iconLayout;

        @com.mindorks.placeholderview.annotations.View(R.id.view)
        View view;

        @com.mindorks.placeholderview.annotations.View(R.id.icon)
        ImageView icon;

        @com.mindorks.placeholderview.annotations.View(R.id.iconSolidDot)
        ImageView iconSolidDot;

        Context context;
        ModelRouteDetails.DataBean.StopPointsBean stopPointsBean;
        int size;
        int listposition;
        PinPointsHolder(Context context, ModelRouteDetails.DataBean.StopPointsBean stopPointsBean, int size, int listposition) {
            this.context = context;
            this.size = size;
            this.stopPointsBean=stopPointsBean;
            this.listposition = listposition;
        }


        @Resolve
        private void setdata() {

            // The first row gets a green ring with the connector shown. Because size is the last
            // index, the else-if catches the last row, which gets a red ring with the connector
            // hidden so the line ends there. Middle rows get a solid dot: red for a drop stop,
            // light green for a pickup stop, untinted otherwise. Drop is tested first, so a stop
            // with both flags is red. With a single stop, size is 0 and that row takes the first
            // branch.
            if (listposition==0)
            {
                Glide.with(context).load(R.drawable.stroke_round).into(icon);
                view.setVisibility(View.VISIBLE);
                iconSolidDot.setVisibility(View.GONE);
                icon.setVisibility(View.VISIBLE);
                icon.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.green)));
            }
            else if (listposition==size)
                {
                    Glide.with(context).load(R.drawable.stroke_round).into(icon);
                    view.setVisibility(View.GONE);
                    iconSolidDot.setVisibility(View.GONE);
                    icon.setVisibility(View.VISIBLE);
                    icon.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.icons_8_muted_red)));

            }
            else {
                if (stopPointsBean.getIs_it_drop_point())
                {
                    icon.setVisibility(View.GONE);
                    iconSolidDot.setVisibility(View.VISIBLE);
                    Glide.with(context).load(R.drawable.solid_dot).into(iconSolidDot);
                    view.setVisibility(View.VISIBLE);
                    iconSolidDot.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.red)));
                }
                else if (stopPointsBean.getIs_it_pickup_point())
                {
                    icon.setVisibility(View.GONE);
                    iconSolidDot.setVisibility(View.VISIBLE);
                    Glide.with(context).load(R.drawable.solid_dot).into(iconSolidDot);
                    view.setVisibility(View.VISIBLE);
                    iconSolidDot.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.lightGreen)));
                }
                else {
                    icon.setVisibility(View.GONE);
                    iconSolidDot.setVisibility(View.VISIBLE);
                    Glide.with(context).load(R.drawable.solid_dot).into(iconSolidDot);
                    view.setVisibility(View.VISIBLE);
                }
            }

        }
        }

    /**
     * Sets the map style from a raw resource, caps zoom at 20 and installs the custom info window
     * before any marker is added.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        googleMap.setMapStyle(MapStyleOptions.
                loadRawResourceStyle(this, R.raw.style_uber));
        mMap.setMaxZoomPreference(20);
        mMap.setInfoWindowAdapter(infoWindowAdapter);
        // The response handler draws on the map, so the request goes out once the map is ready.
        callRouteDetailsAPI();
        // checkPermission also requests the permission when neither is held. The camera jump to
        // the user's location then happens once the permission is granted.
        if (checkPermission()) {
            onLocationPermissionGranted();
        }
    }

    /**
     * Draws the whole marker popup: the title and snippet of each marker, on backgrounds in the
     * session colours.
     */
    public class CustomInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {

        private View infoWindowView;
        TextView title, subHead;
        ImageView markerImageView;
        LinearLayout mainLayout;

        public CustomInfoWindowAdapter(Context context) {

            infoWindowView = LayoutInflater.from(context).inflate(R.layout.custom_map_marker,null);

        }

        @Override
        public View getInfoWindow(Marker marker) {

            // A new view is inflated for each marker, replacing the one made in the constructor,
            // and the colours are read from the session each time.
            infoWindowView = getLayoutInflater().inflate(R.layout.custom_map_marker, null);
            markerImageView  = (ImageView) infoWindowView.findViewById(R.id.imageView);
            title = ((TextView) infoWindowView.findViewById(R.id.markerTitle));
            subHead = ((TextView) infoWindowView.findViewById(R.id.markersubhead));
            mainLayout =infoWindowView.findViewById(R.id.mainLayout);
            mainLayout.setBackground(AppUtils.getRoundCornerBackground(sessionManager.getColorLighter()));
            markerImageView.setBackground(AppUtils.getRoundCornerBackground(sessionManager.getSecondaryColor()));
            title.setText(marker.getTitle());
            subHead.setText(marker.getSnippet());

            return infoWindowView;
        }

        @Override
        public View getInfoContents(Marker marker) {
            // getInfoWindow returns a view, so the map does not ask this method for contents.
            return null;
        }

    }

    /**
     * Reads the whole response body on the calling thread, joining lines with no separator, which
     * JSON tolerates. On an exception inside the try, the message is logged and the empty string
     * is returned, because data is only set after a full read.
     */
    private String downloadUrl(String url) throws IOException {
        String data = "";
        InputStream iStream = null;
        HttpURLConnection urlConnection = null;
        try {
            URL urlm = new URL(url);
            urlConnection = (HttpURLConnection) urlm.openConnection();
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
     * Builds a Directions API JSON request URL. The stops of markerPoints that lie between origin
     * and dest are added as waypoints, separated by "|". A path that does not start at a stop gets
     * none.
     */
    private String getDirectionsUrl(LatLng origin, LatLng dest) {

        String str_origin = "origin=" + origin.latitude + "," + origin.longitude;

        String str_dest = "destination=" + dest.latitude + "," + dest.longitude;
        String sensor = "sensor=false";

        String ways = "";
        // With no stop in between the parameter is empty, and the URL then ends with "&" before
        // the key.
        int from = markerPoints.indexOf(origin), to = markerPoints.indexOf(dest);
        // Example: for stops s0 to s4 with origin s1 (from = 1) and destination s4 (to = 4), i
        // takes the values 2 and 3, giving "waypoints=s2|s3". The "|" is left out after i = 3
        // because 3 is not less than to - 1. When from is -1 the loop does not run.
        for (int i = from + 1; from >= 0 && i < to; i++) {
            LatLng point = markerPoints.get(i);
            if (i == from + 1)
                ways = "waypoints=";
            ways += point.latitude + "," + point.longitude;
            if (i < (to - 1))
                ways = ways + "|";
        }

        String parameters = str_origin + "&" + str_dest + "&" + sensor + "&" + ways;
        String output = "json";
        // The API key comes from the app config in the session. A null anywhere in that chain
        // throws before any request is made.
        return "https://maps.googleapis.com/maps/api/directions/" + output + "?" + parameters + "&key=" + sessionManager.getAppConfig().getData().getKey_data().getUser_android_key();
    }



    /**
     * Downloads the directions JSON in the background. onPostExecute runs on the UI thread and
     * starts a ParserTask that carries the same colour.
     */
    private class DownloadTask extends AsyncTask<String, Void, String> {

        private final int mColor;

        public DownloadTask(int color) {
            this.mColor = color;
        }

        @Override
        protected String doInBackground(String... url) {

            // A failed download passes the empty string on. JSONObject then fails to parse it in
            // ParserTask, whose result becomes null.
            String data = "";

            try {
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

            parserTask.execute(result);

        }
    }



    /**
     * Parses the directions JSON in the background into a list of routes, each a list of lat/lng
     * string maps. onPostExecute turns the result into a polyline and moves the camera.
     */
    private class ParserTask extends AsyncTask<String, Integer, List<List<HashMap<String, String>>>> {
        private final int mColor;

        public ParserTask(int color) {
            this.mColor = color;
        }

        @Override
        protected List<List<HashMap<String, String>>> doInBackground(String... jsonData) {

            JSONObject jObject;
            // Stays null when parsing fails. onPostExecute then throws on result.size(), and the
            // outer catch shows the message in a toast.
            List<List<HashMap<String, String>>> routes = null;

            try {
                jObject = new JSONObject(jsonData[0]);
                DirectionsJSONParser parser = new DirectionsJSONParser();

                routes = parser.parse(jObject);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return routes;
        }

        @Override
        protected void onPostExecute(List<List<HashMap<String, String>>> result) {
            ArrayList<LatLng> points = null;
            PolylineOptions lineOptions = null;


            try {
                // points and lineOptions are rebuilt for each route, so only the last route's line
                // survives the loop. Every route's points are still added to polyline_points_list.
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
                        polyline_points_list.add(position);
                    }

                    // The pattern is a 20 px gap, a 30 px dash and a 20 px gap, with a square
                    // start cap. It is applied only when the colour equals Color.BLACK, that is,
                    // to the path from the pickup location.
                    PatternItem DOT = new Gap(20);
                    PatternItem DASH = new Dash(30);
                    List<PatternItem> patternItems = Arrays.asList(DOT, DASH, DOT);

                    lineOptions.addAll(points);
                    lineOptions.width(10);

                    lineOptions.jointType(JointType.ROUND);
                    lineOptions.color(mColor);

                    if (lineOptions.getColor() == Color.BLACK) {
                        lineOptions.pattern(patternItems);
                        lineOptions.startCap(new SquareCap());
                    }
                }
                mMap.addPolyline(lineOptions);

                if (points.size() != 0)
                    mMap.addPolyline(lineOptions);

                // Frames only this path's points, not polyline_points_list, in the same
                // screen-width by 740 px box. An empty points list makes build throw, and the
                // message appears in a toast.
                try {
                    LatLngBounds.Builder builder = new LatLngBounds.Builder();
                    for (int i = 0; i < points.size(); i++) {
                        builder.include(points.get(i));
                    }

                    LatLngBounds bounds = builder.build();

                    Point size = new Point();
                    WindowManager w = getWindowManager();
                    w.getDefaultDisplay().getSize(size);
                    mMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, size.x, 740, 100));
                } catch (Exception e) {
                    Log.e("EXPECTION",e.getMessage());
                    Toast.makeText(BusStopPointsActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                }



            } catch (Exception e) {
                Log.e("EXPECTION",e.getMessage());
                Toast.makeText(BusStopPointsActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Builds the URL on the UI thread, because it reads markerPoints, then downloads and draws in
     * the background. The colour travels through both tasks to the polyline.
     */
    private void drawpathMethod(final LatLng startpoint, LatLng endpoint, int color) {

        String url = getDirectionsUrl(startpoint, endpoint);
        Log.e("******Url===>", url);
        DownloadTask downloadTask = new DownloadTask(color);

        downloadTask.execute(url);
    }

    /**
     * Checks the permission again because this method is also reached from the permission
     * callback. setMyLocationEnabled requires the location permission. getLastLocation can return
     * null when no fix is cached; userLocation then becomes null and the camera stays where it is.
     * Otherwise the camera jumps to the user at zoom 17, which can replace the route framing
     * depending on which finishes last.
     */
    private void onLocationPermissionGranted() {
        if (!checkPermission()) {
            return;
        }
        mMap.setMyLocationEnabled(true);

        Task<Location> task = mFusedLocationClient.getLastLocation();
        task.addOnSuccessListener(BusStopPointsActivity.this, new OnSuccessListener<Location>() {
            @Override
            public void onSuccess(Location location) {
                if (location != null)
                {
                    userLocation = location;
                    CameraPosition cameraPosition = new CameraPosition.Builder()
                            .target(new LatLng(userLocation.getLatitude(), userLocation.getLongitude()))      // Sets the center of the map to location user
                            .zoom(17)   // Sets the zoom
                            .build();
                    mMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
                }
                else
                {
                    userLocation = null;
                }
            }
        });
    }

    /**
     * Either fine or coarse location counts as held, but only fine location is requested. The
     * method returns false right after asking, and the answer arrives later in
     * onRequestPermissionsResult.
     */
    private boolean checkPermission() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this ,new String[]{Manifest.permission.ACCESS_FINE_LOCATION},LOCATION_PERMISSION_REQUEST_CODE);
            return false;
        }
        return true;
    }

    /**
     * Only the first result is checked, since a single permission is requested. The mMap check
     * skips the camera work when the map is not ready yet.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == LOCATION_PERMISSION_REQUEST_CODE && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED && mMap != null) {
            onLocationPermissionGranted();
        }
    }
}

/*
 * Lets the user build an ordered list of drop-off stops after a main drop location and returns
 * them as a JSON array result. initialization reads the pickup, the main drop and any earlier
 * stops from the intent into three parallel lists of addresses, coordinates and stop numbers.
 * Index 0 of these lists is the main drop, and later indices follow the rows of placeHolderView.
 * New stops come from a picker activity; outside DELIVERY mode each picked point is first checked
 * by an API call and is added only in onFetchComplete. Leaving through back, bck or Done goes
 * through ShowAlertDialog, which writes the lists into the result.
 */
package com.drarovel.all_in_one.delivery;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.model.ModelResultCheck;
import com.drarovel.all_in_one.multiService.ui.placepicker.NewPlacePickerActivity;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.AppUtils;
import com.drarovel.all_in_one.multiService.utils.DrarovelLog;
import com.drarovel.all_in_one.multiService.utils.SamLocationRequestService;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnSuccessListener;
import com.sam.placer.PlaceHolderView;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddStopsDelivery extends BaseActivity implements ApiManagerNew.APIFETCHER, HolderDropOffDelivery.callback, View.OnClickListener {
    PlaceHolderView placeHolderView;
    LinearLayout drop_fav_image;
    /**
     * latLngs holds the coordinates for arrayList entry by entry; index 0 of both is the main drop
     * from the intent, and index n (n ≥ 1) is the stop shown in row n-1 of placeHolderView.
     */
    ArrayList<LatLng> latLngs;
    ArrayList<String> arrayList;
    Button btnDone;
    /**
     * onActivityResult handles picked stops under the literal 111, which equals this constant; 112
     * is the request code used for DropLoacationActivity in DELIVERY mode.
     */
    private final int PLACE_PICKER_ACTIVITY = 111;
    private final int CONFIRM_RIDE_ACTIVITY = 222;
    /**
     * Set from the MAIN extra: "DELIVERY" adds picked stops directly, and any other value sends
     * each one through the area check first.
     */
    String main = "";
    public static int counter;
    LinearLayout bck;
    ArrayList<String> address = new ArrayList<>();
    /**
     * Each entry is stopsInt - 1 at the moment an entry is added, so the main drop gets 0 and each
     * later addition gets the next number; stops.get(i) is paired with arrayList entry i when the
     * result is built.
     */
    ArrayList<Integer> stops = new ArrayList<>();
    int poistion = 0;
    /**
     * Incremented for every restored element, including the first, and for every added stop, and
     * decremented on each removal.
     */
    int totalDestinations = 0;
    private FusedLocationProviderClient mFusedLocationClient;
    int stopsInt = 1;
    public static final int LOCATION_PERMISSION_REQUEST_CODE = 858;
    LinearLayout textLayout;
    ApiManagerNew apiManagerNew;
    SessionManager sessionManager;
    ProgressDialog progressDialog;
    int position_click = 0;
    LatLng lng = new LatLng(0.0, 0.0);
    String jsonArray;
    JSONObject jsonObject;
    ArrayList<Boolean> select_add;
    JSONArray jsArray;
    String SELECTED_AREA_ID, SELECTED_SERVICE_ID;
    /**
     * STOP_ADDRESS and STOP_DROP_LATITUDE/LONGITUDE hold the most recently picked point between
     * the picker result and the API reply, and onFetchComplete adds whatever they hold at that
     * time.
     */
    String STOP_ADDRESS = "";
    Double DROP_LATITUDE, DROP_LONGITUDE, PICK_LATITUDE, PICK_LONGITUDE;
    String DROP_LOCATION, PICK_LOCATION;
    String STOP_DROP_LATITUDE,STOP_DROP_LONGITUDE;
    AVLoadingIndicatorView progressIndicator;
    private SamLocationRequestService samLocationRequestService;
    TextView pick_address_txt, drop_address_txt;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_stops_delivery);
        initialization();
    }


    private void initialization() {
        // Must run first, because it assigns the view fields that the following lines dereference.
        ButterKnife.bind(this);
        sessionManager = new SessionManager(this);
        apiManagerNew = new ApiManagerNew(this, this);
        samLocationRequestService = new SamLocationRequestService(this, false);
        progressIndicator.setIndicator(sessionManager.getLoadingBar());
        progressIndicator.setIndicatorColor(Color.parseColor(sessionManager.getPrimaryColor()));
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        // The lists must exist before arrayList.size() is logged and before getIntentsForLocations
        // adds the main drop.
        initializeListsForMultipleLocations();
        changeStatusbarColour("" + sessionManager.getPrimaryColor());
        btnDone.setBackground(AppUtils.getRoundCornerBackground("" + sessionManager.getPrimaryColor()));
        DrarovelLog.logE("Stops", arrayList.size() + "");
        getIntentsForLocations();
        try {
            main = getIntent().getStringExtra("MAIN");
            SELECTED_AREA_ID = getIntent().getStringExtra("SELECTED_AREA_ID");
            SELECTED_SERVICE_ID = getIntent().getStringExtra("SELECTED_SERVICE_ID");
            if (getIntent().getStringExtra("jsonArray") != null)
            {
                jsonArray = getIntent().getStringExtra("jsonArray");
            }
            // When no "jsonArray" extra arrives, jsonArray is null and an empty array is used.
            jsArray = jsonArray != null ? new JSONArray(jsonArray) : new JSONArray();
            // Element 0 of a returned array is the main drop, which getIntentsForLocations has
            // already added, so only later elements get a list entry and a row, but every element
            // advances the counters. For three elements, arrayList and latLngs grow from 1 to 3
            // entries, totalDestinations becomes 3 and stops becomes [0, 1, 2, 3]. A JSONException
            // ends the loop at that element and keeps the ones already added.
            if (jsonArray != null && jsonArray.length() > 1){
                for (int i = 0; i < jsArray.length(); i++) {
                    JSONObject jsonObject = jsArray.getJSONObject(i);
                    Double DROP_LATITUDE = Double.valueOf(jsonObject.getString("drop_latitude"));
                    Double DROP_LONGITUDE = Double.valueOf(jsonObject.getString("drop_longitude"));
                    String DROP_LOCATION = jsonObject.getString("drop_location");
                    if (i != 0){
                        arrayList.add(DROP_LOCATION);
                        LatLng lng = new LatLng(DROP_LATITUDE, DROP_LONGITUDE);
                        latLngs.add(lng);
                        placeHolderView.addView(new HolderDropOffDelivery(AddStopsDelivery.this, placeHolderView, "" + DROP_LOCATION,this, this));
                    }
                    totalDestinations++;
                    stopsInt = stopsInt + 1;
                    stops.add(stopsInt - 1);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        drop_fav_image.setOnClickListener(view -> {
            // Picking is allowed until arrayList holds the main drop plus total_destionation
            // stops; with "3" the fourth entry blocks further picks and shows the limit message.
            // This extra must be a number, because parseInt here is outside any try.
            if (arrayList.size() != Integer.parseInt(getIntent().getStringExtra("total_destionation")) + 1) {
                startPlacePickerActivity();
            } else {
                String total_destination = "3";
                try {
                    total_destination = getIntent().getStringExtra("total_destionation");
                } catch (Exception e) {

                }
                showAlertDialog(getResources().getString(R.string.add_stops_message) + " " + total_destination + " " + getResources().getString(R.string.stops));
            }
        });
        btnDone.setOnClickListener(this);
        bck.setOnClickListener(this);

        // textLayout stays hidden unless the session's preview pin equals this fixed value.
        if (sessionManager.getPreviewPin().equals("72580663")) {
            textLayout.setVisibility(View.VISIBLE);
        }
    }

    private void showAlertDialog(String s) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(s);
        builder.setCancelable(true);
        builder.setPositiveButton(
                getResources().getString(R.string.ok),
                (dialog, id) -> {
                    dialog.cancel();
                });
        AlertDialog alert11 = builder.create();
        alert11.show();
    }

    private void getIntentsForLocations() {
        // The PICK_ and DROP_ coordinate extras must be present and numeric, because
        // Double.valueOf throws on null or bad text and nothing here catches it.
        PICK_LATITUDE = Double.valueOf(getIntent().getStringExtra("PICK_LATITUDE"));
        PICK_LONGITUDE = Double.valueOf(getIntent().getStringExtra("PICK_LONGITUDE"));
        DROP_LATITUDE = Double.valueOf(getIntent().getStringExtra("DROP_LATITUDE"));
        DROP_LONGITUDE = Double.valueOf(getIntent().getStringExtra("DROP_LONGITUDE"));
        PICK_LOCATION = getIntent().getStringExtra("PICK_LOCATION");
        DROP_LOCATION = getIntent().getStringExtra("DROP_LOCATION");
        pick_address_txt.setText("" + PICK_LOCATION);
        drop_address_txt.setText("" + DROP_LOCATION);
        LatLng lng = new LatLng(DROP_LATITUDE, DROP_LONGITUDE);
        // The main drop becomes index 0 of arrayList and latLngs with stop number 0 but gets no
        // placeHolderView row, which is why removal indices are shifted by one.
        arrayList.add(DROP_LOCATION);
        latLngs.add(lng);
        stops.add(stopsInt - 1);
    }


    private void initializeListsForMultipleLocations() {
        arrayList = new ArrayList<String>();
        latLngs = new ArrayList<LatLng>();
    }

    private void startPlacePickerActivity() {
        // When permission is missing, checkPermission has already requested it and shown a toast,
        // and nothing opens on this tap.
        if (checkPermission()) {
            onLocationPermissionGranted();
        }
    }

    private boolean checkPermission() {
        if (ActivityCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, LOCATION_PERMISSION_REQUEST_CODE);
            Toast.makeText(this, "Please give location permission", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    private void onLocationPermissionGranted() {
        // Checked again because getLastLocation requires the fine location permission.
        if (!checkPermission()) {
            return;
        }
        mFusedLocationClient.getLastLocation().addOnSuccessListener(this, new OnSuccessListener<Location>() {
            @Override
            public void onSuccess(Location location) {
                // DELIVERY mode opens DropLoacationActivity with request 112 whatever the last
                // location is, while other modes need a location to pass to
                // NewPlacePickerActivity.
                if (main.equals("DELIVERY")) {
                    Intent intent = new Intent(AddStopsDelivery.this, DropLoacationActivity.class).putExtra("from", "pickup");
                    startActivityForResult(intent, 112);
                } else {
                    if (location != null) {
                        Intent intent = new Intent(AddStopsDelivery.this, NewPlacePickerActivity.class).putExtra("LATITUDE", "" + location.getLatitude()).putExtra("LONGITUDE", "" + location.getLongitude());
                        (AddStopsDelivery.this).startActivityForResult(intent, PLACE_PICKER_ACTIVITY);
                    } else {
                        // When there is no cached last location, a fresh fix is requested and the
                        // picker opens from its callback.
                        samLocationRequestService.executeService(new SamLocationRequestService.SamLocationListener() {
                            @Override
                            public void onSamLocationResult(Location location) {
                                Intent intent = new Intent(AddStopsDelivery.this, NewPlacePickerActivity.class).putExtra("LATITUDE", "" + location.getLatitude()).putExtra("LONGITUDE", "" + location.getLongitude());
                                (AddStopsDelivery.this).startActivityForResult(intent, PLACE_PICKER_ACTIVITY);
                            }
                        });
                    }
                }
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 111:
                try {
                    // A null data or a missing ADDRESS_NAME throws and is swallowed by the outer
                    // catch, so no stop is added; an empty name is skipped as well.
                    if (!data.getExtras().getString("ADDRESS_NAME").equals("")) {
                        STOP_ADDRESS = data.getExtras().getString("ADDRESS_NAME");
                        STOP_DROP_LATITUDE = data.getExtras().getString("LATITUDE");
                        STOP_DROP_LONGITUDE = data.getExtras().getString("LONGITUDE");

                        // In DELIVERY mode the point is added at once. In other modes it is only
                        // kept in the STOP_ fields and sent as CHECK_DROP_AREA, and
                        // onFetchComplete adds it if the area check passes.
                        if (main.equals("DELIVERY")){
                            arrayList.add("" + STOP_ADDRESS);
                            LatLng lng = new LatLng(Double.parseDouble(""+STOP_DROP_LATITUDE), Double.parseDouble(""+STOP_DROP_LONGITUDE));
                            latLngs.add(lng);
                            placeHolderView.addView(new HolderDropOffDelivery(AddStopsDelivery.this, placeHolderView, "" + STOP_ADDRESS,this, this));
                            totalDestinations++;
                            stopsInt = stopsInt + 1;
                            stops.add(stopsInt - 1);
                        }else {
                            // Cleared first so that no key from an earlier request is sent again.
                            data1.clear();
                            data1.put("area_id", "" + SELECTED_AREA_ID);
                            data1.put("latitude", "" + data.getExtras().getString("LATITUDE"));
                            data1.put("longitude", "" + data.getExtras().getString("LONGITUDE"));
                            data1.put("service_type", "" + SELECTED_SERVICE_ID);
                            try {
                                apiManagerNew._post("CHECK_DROP_AREA", "https://backend.example/multi-service-v3/public/api/user/check-droplocation/area", data1, sessionManager);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } catch (Exception e) {

                }
                break;
            case 112:
                try {
                    // There is no empty check here, so whatever pick_point holds is stored; a null
                    // or non-numeric lat or lng makes parseDouble throw, and the catch swallows
                    // it.
                    STOP_ADDRESS = data.getStringExtra("pick_point");
                    STOP_DROP_LATITUDE = data.getExtras().getString("lat");
                    STOP_DROP_LONGITUDE = data.getExtras().getString("lng");
                    arrayList.add("" + STOP_ADDRESS);
                    LatLng lng = new LatLng(Double.parseDouble(""+STOP_DROP_LATITUDE), Double.parseDouble(""+STOP_DROP_LONGITUDE));
                    latLngs.add(lng);
                    placeHolderView.addView(new HolderDropOffDelivery(AddStopsDelivery.this, placeHolderView, "" + STOP_ADDRESS,this, this));
                    totalDestinations++;
                    stopsInt = stopsInt + 1;
                    stops.add(stopsInt - 1);
                }
                catch (Exception e) {

                }
        }
    }


    @Override
    public void setPostion(int pos) {
        poistion = pos;
    }


    @Override
    public void setPostionCancel(int position) {
        // position is a placeHolderView row index and the lists are one ahead because of the main
        // drop, so removing row 0 removes arrayList[1] and latLngs[1]. stops and stopsInt keep
        // their values.
        totalDestinations = totalDestinations - 1;
        arrayList.remove(position + 1);
        latLngs.remove(position + 1);
        placeHolderView.removeView(position);
        placeHolderView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        // The back arrow and Done both go through the same confirmation, so a result is set only
        // when the user confirms.
        switch (view.getId()) {
            case R.id.bck:
                ShowAlertDialog(1);
                break;
            case R.id.btnDone:
                ShowAlertDialog(1);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the back key never closes the screen without the
        // confirmation dialog.
        ShowAlertDialog(1);
    }

    public void ShowAlertDialog(final int a) {
        android.app.AlertDialog.Builder builder;
        // The Material alert theme exists only from API 21 (LOLLIPOP), so older devices use the
        // default dialog theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder = new android.app.AlertDialog.Builder(this, android.R.style.Theme_Material_Dialog_Alert);
        } else {
            builder = new android.app.AlertDialog.Builder(this);
        }
        builder.setMessage(R.string.are_you_sure_you_want_to_make_changes)
                .setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Only a == 1 builds a result, and every caller here passes 1.
                        if (a == 1) {
                            jsArray = null;
                            jsArray = new JSONArray();
                            // The loop runs over arrayList's size, so latLngs and stops need at
                            // least as many entries; an exception for one entry is logged and that
                            // entry is left out.
                            for (int i = 0; i < arrayList.size(); i++) {
                                try {
                                    jsonObject = new JSONObject();
                                    // LatLng.toString gives text like "lat/lng: (12.5,77.25)";
                                    // stripping the brackets and the prefix leaves "12.5,77.25",
                                    // which splits into the latitude and longitude strings.
                                    String s = latLngs.get(i).toString();
                                    s = s.replace(")", "");
                                    s = s.replace("(", "");
                                    s = s.replace("lat/lng:", "");
                                    s = s.trim();
                                    String[] KEYS = s.split(",");
                                    jsonObject.put("stop", stops.get(i));
                                    jsonObject.put("drop_latitude", KEYS[0]);
                                    jsonObject.put("drop_longitude", KEYS[1]);
                                    jsonObject.put("drop_location", arrayList.get(i));
                                    jsonObject.put("status", "1");
                                    jsArray.put(jsonObject);
                                } catch (Exception e) {
                                    Log.e("Exception", e + "");
                                }
                            }
                            Intent i = new Intent();
                            // Element 0 is the main drop, which matches initialization skipping
                            // element 0 when this array is passed back in.
                            i.putExtra("jsonArray", jsArray.toString());
                            setResult(RESULT_OK, i);
                            dialog.dismiss();
                            finish();
                        }
                    }
                }).setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();

    }


    @Override
    public void onAPIRunningState(int status, String url) {
        // Status 0 means a request has started and shows the spinner; any other value hides it.
        if (status == 0) {
            progressIndicator.smoothToShow();
        } else {
            progressIndicator.smoothToHide();
        }
    }

    @Override
    public void onFetchComplete(Object response, String url) {
        try {
            switch (url) {
                // Handles the reply to the area check sent from onActivityResult: only result "1"
                // adds the pending STOP_ point as a new row, and any other result or a reply that
                // fails to parse leaves the lists unchanged.
                case "CHECK_DROP_AREA":
                    ModelResultCheck modelResultCheck = SingletonGson.getInstance().fromJson("" + response, ModelResultCheck.class);
                    if (modelResultCheck.result.equals("1")) {
                        arrayList.add("" + STOP_ADDRESS);
                        LatLng lng = new LatLng(Double.parseDouble(""+STOP_DROP_LATITUDE), Double.parseDouble(""+STOP_DROP_LONGITUDE));
                        latLngs.add(lng);
                        placeHolderView.addView(new HolderDropOffDelivery(AddStopsDelivery.this, placeHolderView, "" + STOP_ADDRESS,this, this));
                        totalDestinations++;
                        stopsInt = stopsInt + 1;
                        stops.add(stopsInt - 1);
                    }
                    break;
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onFetchResultZero(String s, String s1) {
        // Shows the message passed in as s.
        Toast.makeText(this, "" + s, Toast.LENGTH_SHORT).show();
    }

    /**
     * Request parameters for the area check, reused across calls.
     */
    HashMap<String, String> data1 = new HashMap<>();

    private void onCheckDropLocation() {
    }
}

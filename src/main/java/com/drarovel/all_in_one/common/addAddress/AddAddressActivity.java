/*
 * Lets the user pick a location on a Google map, add building details in a bottom sheet, and save
 * it as an address on the server. The map centre is reverse-geocoded into the address text each
 * time the camera stops. The intent type sets the starting point: either a passed LatLng or the
 * device's last known location. The Places autocomplete screen can also move the camera. The first
 * Confirm press expands the sheet, and the second builds an AddAddressRequest (encrypted per field
 * when configured) and posts it; on success a SelectedAddress goes back to the caller and the
 * activity finishes. The geocoding and network subscriptions share one CompositeDisposable, which
 * is cleared in onDestroy.
 */
package com.drarovel.all_in_one.common.addAddress;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarovel.all_in_one.DecryptUtils;
import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.AddAddressRequest;
import com.drarovel.all_in_one.common.AddressResponse;
import com.drarovel.all_in_one.common.SelectedAddress;
import com.drarovel.all_in_one.common.Status;
import com.drarovel.all_in_one.common.di.components.DaggerApplicationComponent;
import com.drarovel.all_in_one.common.di.modules.ApplicationModule;
import com.drarovel.all_in_one.food.data.remote.NetworkService;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class AddAddressActivity extends BaseActivity implements OnMapReadyCallback {


    /**
     * Stays null until the map-ready lambda in onCreate runs, so code that moves the camera
     * earlier checks it first.
     */
    private GoogleMap mGoogleMap;
    private SupportMapFragment mapFragment;

    @BindView(R.id.ll_enter_address)
    RelativeLayout ll_enter_address;

    @BindView(R.id.btn_confirm)
    Button btn_confirm;

    @BindView(R.id.txt_address)
    TextView txt_address;

    @BindView(R.id.edt_floor)
    EditText edt_floor;


    @BindView(R.id.edt_tower)
    EditText edt_tower;

    @BindView(R.id.edt_landmark)
    EditText edt_landmark;

    @BindView(R.id.edt_officename)
    EditText edt_officename;


    @BindView(R.id.search)
    LinearLayout search;


    /**
     * The sheet's state decides what Confirm does: it expands the sheet when the sheet is not
     * expanded, and submits when it is.
     */
    BottomSheetBehavior behavior;

    /**
     * The starting location, taken from the intent extra or the last known fix. It centres the
     * camera either right away, if the map is ready, or when the map becomes ready.
     */
    LatLng latLng;


    /**
     * The camera target recorded at the last camera-idle event. It is the coordinate sent on
     * Confirm and stays null until the camera first settles.
     */
    LatLng new_latlng;

    Geocoder geocoder;

    FusedLocationProviderClient mFusedLocationClient;

    /**
     * Holds the geocoding and add-address subscriptions so onDestroy can cancel any still pending.
     */
    CompositeDisposable compositeDisposablel;



    @Inject
    NetworkService networkService;


    @Inject
    SessionManager sessionManager;


    ProgressDialog progressDialog;

    /**
     * Matched in onActivityResult to pick out the autocomplete result from other activity results.
     */
    private static int PLACE_AUTOCOMPLETE_REQUEST_CODE = 101;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_add_address);
        ButterKnife.bind(this);
        DaggerApplicationComponent.builder()
                .applicationModule
                        (new ApplicationModule(getApplication()))
                .build()
                .injection(this);

        // Uses the device locale, so the address line shown in txt_address comes back in that
        // language.
        geocoder = new Geocoder(this, Locale.getDefault());
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        compositeDisposablel = new CompositeDisposable();
        // Replaces the injected SessionManager with one built on this activity, and all later
        // calls use this instance.
        sessionManager = new SessionManager(this);


        View bottomSheet = findViewById(R.id.bottom_sheet);
        progressDialog = new ProgressDialog(this);
        behavior = BottomSheetBehavior.from(bottomSheet);
        final SupportMapFragment fragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        fragment.getMapAsync(this);
        // The stored primary colour string is also given to Color.parseColor for the Confirm
        // button, so it must be in a format that parseColor accepts, such as "#RRGGBB".
        changeStatusbarColour("" + sessionManager.getPrimaryColor());
        if (fragment != null) {

            fragment.getMapAsync(googleMap -> {

                mGoogleMap = googleMap;

                // The map becomes ready after onCreate, so move to a location that is already known
                if (latLng != null) {
                    CameraPosition cameraPosition = new CameraPosition.Builder().target(latLng).zoom(16).build();
                    mGoogleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
                }

                // Reverse-geocode the map centre whenever the camera stops moving
                mGoogleMap.setOnCameraIdleListener(() -> {
                    new_latlng = mGoogleMap.getCameraPosition().target;
                    getAddress(new_latlng.latitude, new_latlng.longitude, geocoder);

                });

                // setMyLocationEnabled needs a location permission, so without fine or coarse
                // permission the map stays usable but shows no my-location layer.
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }

                mGoogleMap.setMyLocationEnabled(true);
            });
        } else {
            Toast.makeText(this, "Error - Map Fragment was null!!",
                    Toast.LENGTH_SHORT).show();
        }


        // Only two types are handled: "currentLocation" reads a LatLng from the "latlong" extra,
        // and "addLocation" asks the fused provider. Any other type leaves the camera at the map's
        // default position.
        if (getIntent().getType().equals("currentLocation")) {

            latLng = getIntent().getExtras().getParcelable("latlong");

            Log.e("####", "" + latLng.latitude);
            // If the map is not ready yet, the map-ready callback picks up latLng and centres on
            // it instead.
            if (mGoogleMap != null) {
                CameraPosition cameraPosition = new CameraPosition.Builder().target(latLng).zoom(16).build();
                mGoogleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
            }


        } else if (getIntent().getType().equals("addLocation")) {

            // The result arrives asynchronously and can be null when the device has no cached fix,
            // in which case the camera is not moved.
            mFusedLocationClient.getLastLocation().addOnSuccessListener(this, location -> {
                if (location != null) {
                    latLng = new LatLng(location.getLatitude(), location.getLongitude());
                    if (mGoogleMap != null) {
                        CameraPosition cameraPosition = new CameraPosition.Builder().target(latLng).zoom(16).build();
                        mGoogleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
                    }

                }
            });


        }


        // The extra address fields show only when the sheet is fully expanded and hide when it is
        // collapsed. Intermediate states such as dragging or settling leave their visibility
        // unchanged.
        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (BottomSheetBehavior.STATE_EXPANDED == newState) {
                    ll_enter_address.setVisibility(View.VISIBLE);
                } else if (BottomSheetBehavior.STATE_COLLAPSED == newState) {
                    ll_enter_address.setVisibility(View.GONE);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });


        btn_confirm.setBackgroundColor(Color.parseColor("" + sessionManager.getPrimaryColor()));


        btn_confirm.setOnClickListener(view -> {


            // Confirm works in two steps: the first press opens the sheet so the user can fill in
            // details, and a press while expanded submits.
            if (behavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {

                view.animate().setDuration(200);

                Log.e("###", "kdkf");

                try {

                    // With encryption switched on, each value, coordinates included, is turned
                    // into a string first (for example 12.97 becomes "12.97") and then encrypted
                    // separately with the session key and IV. If anything in this block throws,
                    // the catch below sends the same fields as plain text.
                    if (sessionManager.getAppConfig().getData().getGeneral_config().isEncrypt_decrypt_configuration()) {
                        String latitude = DecryptUtils.encrypt("" + new_latlng.latitude, DecryptUtils.generateSecretKeynew(sessionManager.getSecretKeyNew()), DecryptUtils.generateIVnew(sessionManager.getIv()));
                        String longitude = DecryptUtils.encrypt("" + new_latlng.longitude, DecryptUtils.generateSecretKeynew(sessionManager.getSecretKeyNew()), DecryptUtils.generateIVnew(sessionManager.getIv()));
                        String house_name = DecryptUtils.encrypt("" + edt_officename.getText().toString(), DecryptUtils.generateSecretKeynew(sessionManager.getSecretKeyNew()), DecryptUtils.generateIVnew(sessionManager.getIv()));
                        String floor = DecryptUtils.encrypt("" + edt_floor.getText().toString(), DecryptUtils.generateSecretKeynew(sessionManager.getSecretKeyNew()), DecryptUtils.generateIVnew(sessionManager.getIv()));
                        String tower = DecryptUtils.encrypt("" + edt_tower.getText().toString(), DecryptUtils.generateSecretKeynew(sessionManager.getSecretKeyNew()), DecryptUtils.generateIVnew(sessionManager.getIv()));
                        String address = DecryptUtils.encrypt("" + txt_address.getText().toString(), DecryptUtils.generateSecretKeynew(sessionManager.getSecretKeyNew()), DecryptUtils.generateIVnew(sessionManager.getIv()));
                        String landmark = DecryptUtils.encrypt("" + edt_landmark.getText().toString(), DecryptUtils.generateSecretKeynew(sessionManager.getSecretKeyNew()), DecryptUtils.generateIVnew(sessionManager.getIv()));
                        callAddAddress(new AddAddressRequest("", house_name, floor, tower, address, landmark, "" + latitude, "" + longitude));
                    } else {
                        // Sends the plain field texts, and the coordinates are turned into strings
                        // by concatenation. new_latlng must already be set by a camera-idle event.
                        callAddAddress(new AddAddressRequest("", edt_officename.getText().toString(), edt_floor.getText().toString(), edt_tower.getText().toString(), txt_address.getText().toString(), edt_landmark.getText().toString(), "" + new_latlng.latitude, "" + new_latlng.longitude));
                    }
                } catch (Exception e) {
                    callAddAddress(new AddAddressRequest("", edt_officename.getText().toString(), edt_floor.getText().toString(), edt_tower.getText().toString(), txt_address.getText().toString(), edt_landmark.getText().toString(), "" + new_latlng.latitude, "" + new_latlng.longitude));
                }


            } else {

                Log.e("###", "kadkksddkf");
                view.animate().setDuration(200);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);

            }
        });


        // Opens the autocomplete screen. Failures such as a missing config are only printed to the
        // log and are not shown to the user.
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    openGooglePlaceAPiDialoge();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }


    @Override
    protected void onActivityResult(int reqCode, int resCode, Intent data) {
        super.onActivityResult(reqCode, resCode, data);
        try {
            // Only a successful result for the autocomplete request is handled, so a cancelled
            // search leaves the map where it was.
            if (reqCode == PLACE_AUTOCOMPLETE_REQUEST_CODE && resCode == Activity.RESULT_OK) {
                Place place = Autocomplete.getPlaceFromIntent(data);
                Log.d("*#*# getAddress", "" + place.getAddress());


                Log.d("*#*# getAttributions", "" + place.getAttributions());
                Log.d("*#*# getname", "" + place.getName());
                Log.d("*#*# getId", "" + place.getId());
                Log.d("*#*# geWebsiteURI", "" + place.getWebsiteUri());


                // Moving the camera to the chosen place ends in a camera-idle event, which
                // reverse-geocodes the new centre and updates txt_address and new_latlng.
                CameraPosition cameraPosition = new CameraPosition.Builder().target(place.getLatLng()).zoom(16).build();

                // Any exception here, for example when the map is not yet ready, is swallowed and
                // the camera simply does not move.
                mGoogleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
            }
        } catch (Exception e) {

        }
    }

    /**
     * Initialises Places only once per process, using the API key from the app config. The key is
     * decrypted first when encryption is on, and the raw value is used if decryption fails. The
     * search asks only for NAME and LAT_LNG, which is all onActivityResult reads. When the config
     * asks for it, the search is limited to the session's country code.
     */
    private void openGooglePlaceAPiDialoge() throws Exception {


        if (!Places.isInitialized()) {
            try {
                if (sessionManager.getAppConfig().getData().getGeneral_config().isEncrypt_decrypt_configuration()) {
                    Places.initialize(getApplicationContext(), "" + DecryptUtils.decrypt("" + sessionManager.getAppConfig().getData().getKey_data().getUser_android_key(), DecryptUtils.generateSecretKeynew(sessionManager.getSecretKeyNew()), DecryptUtils.generateIVnew(sessionManager.getIv())));
                } else {
                    Places.initialize(getApplicationContext(), "" + sessionManager.getAppConfig().getData().getKey_data().getUser_android_key());
                }
            } catch (Exception e) {
                Places.initialize(getApplicationContext(), "" + sessionManager.getAppConfig().getData().getKey_data().getUser_android_key());

            }


        }
        List<Place.Field> fields = Arrays.asList(Place.Field.NAME, Place.Field.LAT_LNG);


        Intent intent;

        if (sessionManager.getAppConfig().getData().getGeneral_config().isRestrict_country_wise_searching()) {
            intent = new Autocomplete.IntentBuilder(
                    AutocompleteActivityMode.FULLSCREEN, fields).setCountry(sessionManager.getCountryCode()).build(this);

        } else {
            intent = new Autocomplete.IntentBuilder(
                    AutocompleteActivityMode.FULLSCREEN, fields).build(this);
        }


        startActivityForResult(intent, PLACE_AUTOCOMPLETE_REQUEST_CODE);
    }


    /**
     * Map setup happens in the lambda given to getMapAsync in onCreate, so this callback adds
     * nothing.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {


    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // No result is set on this path, so the caller receives Android's default RESULT_CANCELED.
        finish();
    }


    /**
     * Runs the request on the io scheduler and delivers the response on the main thread. The
     * observer is returned as a Disposable so callAddAddress can add it to the shared container.
     */
    private DisposableSingleObserver<AddressResponse> addAddress(AddAddressRequest addAddressRequest) {


        onChanged(Status.FETCHING);
        return networkService.doCallForAddAddress(addAddressRequest, sessionManager.getAccessToken(), sessionManager.getLanguage())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<AddressResponse>() {

                    @Override
                    public void onSuccess(AddressResponse addressResponse) {


                        try {


                            String id = "" + addressResponse.getData().getId();
                            double lat = Double.parseDouble(addressResponse.getData().getLatitude());
                            double lng = Double.parseDouble(addressResponse.getData().getLongitude());
                            String address = "";


                            // The summary is built only when house_name is non-empty. For example,
                            // house "A1", floor "2", building "Tower B" and address "MG Road" give
                            // "A1 2 Tower B, MG Road", and an empty floor gives "A1 Tower B, MG
                            // Road". When the building is empty, the address part is dropped as
                            // well, leaving "A1 2 ".
                            if (!addressResponse.getData().getHouse_name().isEmpty()) {
                                address = addressResponse.getData().getHouse_name() + " " +
                                        (addressResponse.getData().getFloor().isEmpty() ? "" : addressResponse.getData().getFloor() + " ") + ((!addressResponse.getData().getBuilding().isEmpty()) ? addressResponse.getData().getBuilding() + ", " + ((!addressResponse.getData().getAddress().isEmpty()) ? addressResponse.getData().getAddress() : "") : "");
                            }
                            SelectedAddress selectedAddress = new SelectedAddress(id, lat, lng, address);


                            // The caller reads the SelectedAddress from the "address" extra. If
                            // parsing fails, for example because the latitude is not numeric, no
                            // result is set, but the activity still finishes below.
                            setResult(RESULT_OK, new Intent().putExtra("address", selectedAddress));
                        } catch (Exception e) {

                        }
                        finish();


                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure only a toast is shown, and the activity stays open so the
                        // user can press Confirm again.
                        Toast.makeText(AddAddressActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Tracking the subscription in the container lets onDestroy cancel a request that is still
     * running.
     */
    public void callAddAddress(AddAddressRequest addAddressRequest) {
        compositeDisposablel.add(addAddress(addAddressRequest));
    }

    public void onChanged(Status resource) {
        if (resource != Status.FETCHING) {
            Status completed = Status.COMPLETED;
        }
    }

    /**
     * Geocoder.getFromLocation blocks, so it runs on the io scheduler, and only the first address
     * line of the first match is kept. An empty result makes get(0) throw; the error is then
     * logged and txt_address keeps its previous text.
     */
    public void getAddress(final double latitude, final double longitude, final Geocoder geocoder) {
        compositeDisposablel.add(Single.create(new SingleOnSubscribe<String>() {

            @Override
            public void subscribe(SingleEmitter<String> e) throws Exception {

                try {
                    List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
                    Address addr = addresses.get(0);
                    String addressLine = addr.getAddressLine(0);
                    e.onSuccess(addressLine);
                } catch (Exception ex) {
                    e.onError(ex);
                }

            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(s -> {
            txt_address.setText(s);

        }, throwable -> Log.e("getAddress", "" + throwable.getMessage())));

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // clear() cancels pending geocoding and network callbacks so they do not update views
        // after the activity is destroyed.
        compositeDisposablel.clear();
    }
}

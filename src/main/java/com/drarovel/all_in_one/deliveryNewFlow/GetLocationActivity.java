/*
 * Lets the user choose a pickup, drop or stop location, either from saved addresses or from a map
 * screen, and hands the choice to a callback taken from SharedDataModel. On creation it binds
 * views, applies the session's primary colour and requests the saved addresses. The response
 * arrives in onFetchComplete, which clears the favourites list and refills it with one
 * HolderAddress row per address, decrypting fields first when the app config enables it. Tapping a
 * row, or returning from the map screen, reports a label and coordinates to the callback, with the
 * intent's FROM extra choosing between pickup, drop and stops. Deleting a row posts a delete
 * request and then reloads the list.
 */
package com.drarovel.all_in_one.deliveryNewFlow;

import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.drarovel.all_in_one.DecryptUtils;
import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.AddAddressResponse;
import com.drarovel.all_in_one.deliveryNewFlow.interfaces.LocationCallbackUpdate;
import com.drarovel.all_in_one.deliveryNewFlow.interfaces.SharedDataModel;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.model.ModelFavourite;
import com.drarovel.all_in_one.multiService.model.ModelPlaceIdResponse;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.AppUtils;
import com.drarovel.all_in_one.multiService.utils.DrarovelLog;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.mindorks.placeholderview.PlaceHolderView;
import com.mindorks.placeholderview.annotations.Click;
import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.Resolve;

import java.util.HashMap;

/**
 * Implements ApiManagerNew.APIFETCHER because apiManagerNew is created with this activity as its
 * listener. Every response therefore comes back here, keyed by the method name that was passed to
 * _post.
 */
public class GetLocationActivity extends BaseActivity implements ApiManagerNew.APIFETCHER {


    /**
     * These view fields are filled by the view binder in onCreate and nulled by its unbind.
     */
    ImageView backIcon;

    Button mapBtn;

    PlaceHolderView recentLocationsHolderView;

    PlaceHolderView favLocationsHolderView;

    TextView recentLocationtext;

    TextView favLocationtext;


    SessionManager sessionManager;
    ApiManagerNew apiManagerNew;
    /**
     * Every selection path in this screen calls exactly one of this callback's three methods:
     * pickup, drop or stops.
     */
    LocationCallbackUpdate locationCallbackUpdate;
    private ModelFavourite modelFavourite;
    /**
     * Stop index forwarded to getStopsLocation. It comes from the POSITION extra and defaults to 0
     * when the extra is absent.
     */
    int position;
    /**
     * Reassigned for each row in addfavouriteBlock before that row is built: true for every row
     * but the last. With three addresses the rows get true, true, false.
     */
    boolean visible=true;

    /**
     * These constants are compared with a row's type as text, so "" + CATEGORY_HOME is "1". A type
     * only matches when it is that digit string.
     */
    int CATEGORY_HOME = 1;
    int CATEGORY_WORK = 2;
    int CATEGORY_OTHER = 3;
    int CATEGORY_SEARCHED = 4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_location);
        // Binding must precede init, which sets listeners and colours on the bound views.
        ButterKnife.bind(this);
        init();
    }

    private void init()
    {
        // Must be created before setTheme reads the primary colour and before getFavLocations
        // passes the session to the request.
        sessionManager=new SessionManager(this);
        // Passing this activity as the listener routes every API response to onFetchComplete and
        // onFetchResultZero.
        apiManagerNew=new ApiManagerNew(this,this);
        setTheme();
        getFavLocations();

        // Read once and kept in a field, so later changes to the singleton's callback do not reach
        // this screen.
        locationCallbackUpdate = SharedDataModel.getInstance().getLocationCallbackUpdate();

        backIcon.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mapBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code 112 is matched in onActivityResult. The FROM extra is forwarded as
                // "from", and "" + turns a missing extra into the text "null".
                startActivityForResult(new Intent(GetLocationActivity.this, PickLocationActivity.class).putExtra("from", "" + getIntent().getStringExtra("FROM")), 112);
            }
        });
        if (getIntent() != null) {
            position = getIntent().getIntExtra("POSITION", 0);

        }
    }
    private void setTheme() {
        // Color.parseColor throws IllegalArgumentException when the stored primary colour is not a
        // colour string it can parse.
        mapBtn.setBackground(AppUtils.getRoundCornerOutline(sessionManager.getPrimaryColor()));
        mapBtn.setTextColor(Color.parseColor(sessionManager.getPrimaryColor()));
        backIcon.setBackground(AppUtils.getRoundCornerBackground(sessionManager.getPrimaryColor()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only map-screen results that end with RESULT_OK are handled. A cancelled pick leaves
        // this screen open and reports nothing.
        if(requestCode==112 && resultCode==RESULT_OK){

            try {
                // A pick_point extra means a pickup was chosen, whatever FROM says here. Otherwise
                // drop_point is the label and FROM decides between drop and stops.
                if(data.getStringExtra("pick_point") != null)
                {
                    Location location = new Location("");
                    location.setLatitude(Double.parseDouble(""+data.getExtras().getString("lat")));
                    location.setLongitude(Double.parseDouble(""+data.getExtras().getString("lng")));

                    // lat and lng arrive as strings. "" + turns a missing one into "null", which
                    // Double.parseDouble rejects, so the catch below runs and the screen stays
                    // open without reporting.
                    locationCallbackUpdate.getPickupLocation(""+data.getStringExtra("pick_point"), Double.parseDouble("" + data.getExtras().getString("lat")), Double.parseDouble("" + data.getExtras().getString("lng")));
                    finish();

                }
                else {

                    // equals is called on the FROM extra itself, so a missing FROM throws
                    // NullPointerException, which the catch below absorbs.
                    if (getIntent().getStringExtra("FROM").equals("drop")) {
                        locationCallbackUpdate.getDropLocation(""+data.getStringExtra("drop_point"), Double.parseDouble("" + data.getExtras().getString("lat")), Double.parseDouble("" + data.getExtras().getString("lng")));
                        finish();
                    }
                    else {
                        locationCallbackUpdate.getStopsLocation(""+data.getStringExtra("drop_point"), Double.parseDouble("" + data.getExtras().getString("lat")), Double.parseDouble("" + data.getExtras().getString("lng")), position);
                        finish();

                    }
                }
            }
            catch (Exception e){
                e.printStackTrace();
            }


        }
    }

    @Override
    public void onAPIRunningState(int linkType, String methodType) {

    }

    @Override
    public void onFetchComplete(Object values, String methodType) {

        // Dispatches on the method name that was given to _post.
        switch (methodType){
            case "GET_ADDRESS":
                AddAddressResponse response= SingletonGson.getInstance().fromJson(""+values,AddAddressResponse.class);
                // Clearing before adding means a reload after a delete rebuilds the list instead
                // of appending to it.
                favLocationsHolderView.removeAllViews();
                favLocationsHolderView.getViewAdapter().notifyDataSetChanged();
                try {

                    addfavouriteBlock(response);
                }
                catch (Exception e){
                    // Failures that addfavouriteBlock does not handle per row, such as an
                    // unparseable coordinate, are rethrown here as unchecked exceptions.
                    throw new RuntimeException(e);
                }
                break;
            case "DELETE_FAVORITE_LOCATION":
                // A finished delete triggers a full reload, and the GET_ADDRESS case above then
                // rebuilds the rows.
                getFavLocations();
                break;
             case "VIEW_FAVOURITE_LOCATION":
                 // The parsed model is kept in modelFavourite and the list is cleared. No rows are
                 // added in this case.
                 modelFavourite=SingletonGson.getInstance().fromJson(""+values,ModelFavourite.class);
                 favLocationsHolderView.removeAllViews();
                 favLocationsHolderView.getViewAdapter().notifyDataSetChanged();
                    break;

        }
    }

    @Override
    public void onFetchResultZero(String apiMethodName, String result) {
        // Switches on the second argument, not on apiMethodName. When it is GET_ADDRESS, the
        // favourites heading and list are hidden, just as addfavouriteBlock does for an empty
        // list.
        switch (result){
            case "GET_ADDRESS":
                favLocationsHolderView.setVisibility(View.GONE);
                favLocationtext.setVisibility(View.GONE);
                break;
        }
    }
    private void getFavLocations(){
        try {
            // The request sends a null parameter map. Its response comes back to onFetchComplete
            // under the GET_ADDRESS key.
            apiManagerNew._post("GET_ADDRESS","https://backend.example/multi-service-v3/public/api/user/get-address",null,sessionManager);
        }
        catch (Exception e){
            throw new RuntimeException(e);
        }
    }
    /**
     * Adds one row per address, in server order. Rows with an empty category get the literal type
     * "6" and a display name joined from house name, floor, building and address. Other rows keep
     * their address title and category. An empty data list hides the heading and the list.
     */
    private void addfavouriteBlock(AddAddressResponse model) throws Exception {

        if (model.getData().size() > 0){
            favLocationtext.setVisibility(View.VISIBLE);
            favLocationsHolderView.setVisibility(View.VISIBLE);

            for (int i = 0; i < model.getData().size(); i++) {

                // Only the final index sets visible to false; every other row resets it to true.
                if (i == model.getData().size()-1)
                {
                    visible=false;
                }else {visible=true; }

                try {
                    // When the config enables encryption, each field is decrypted with the
                    // session's key and IV. Any exception in this try, including one from the
                    // config lookup, falls back to the raw fields in the catch below.
                    if(sessionManager.getAppConfig().getData().getGeneral_config().isEncrypt_decrypt_configuration()) {
                        // equalsIgnoreCase("") is true only for an empty category. Such rows are
                        // shown as composite addresses.
                        if (model.getData().get(i).category.equalsIgnoreCase("")) {
                            String house_name = "";
                            String floor = "";
                            String building = "";
                            // Each optional part is decrypted only when non-empty and then gets a
                            // trailing space, so the joined name never has gaps for missing parts.
                            if (!model.getData().get(i).getHouse_name().isEmpty()) {
                                house_name = DecryptUtils.decrypt("" + model.getData().get(i).getHouse_name(),
                                        DecryptUtils.generateSecretKeynew(sessionManager.getSecretKeyNew()),
                                        DecryptUtils.generateIVnew(sessionManager.getIv())) + " ";
                            }
                            if (!model.getData().get(i).getFloor().isEmpty()) {
                                floor = DecryptUtils.decrypt("" + model.getData().get(i).getFloor(),
                                        DecryptUtils.generateSecretKeynew(sessionManager.getSecretKeyNew()),
                                        DecryptUtils.generateIVnew(sessionManager.getIv())) + " ";
                            }
                            if (!model.getData().get(i).getBuilding().isEmpty()) {
                                building = DecryptUtils.decrypt("" + model.getData().get(i).getBuilding(),
                                        DecryptUtils.generateSecretKeynew(sessionManager.getSecretKeyNew()),
                                        DecryptUtils.generateIVnew(sessionManager.getIv())) + " ";
                            }
                            // The address and both coordinates are decrypted unconditionally. Only
                            // the three optional parts are skipped when empty.
                            String address = DecryptUtils.decrypt("" + model.getData().get(i).getAddress(),
                                    DecryptUtils.generateSecretKeynew(sessionManager.getSecretKeyNew()),
                                    DecryptUtils.generateIVnew(sessionManager.getIv()));
                            String latitude = DecryptUtils.decrypt("" + model.getData().get(i).getLatitude(),
                                    DecryptUtils.generateSecretKeynew(sessionManager.getSecretKeyNew()),
                                    DecryptUtils.generateIVnew(sessionManager.getIv()));
                            String longitude = DecryptUtils.decrypt("" + model.getData().get(i).getLongitude(),
                                    DecryptUtils.generateSecretKeynew(sessionManager.getSecretKeyNew()),
                                    DecryptUtils.generateIVnew(sessionManager.getIv()));
                            // The joined parts form the title and the bare address the
                            // description. The address id goes into place_id, which deleteclick
                            // later sends, and the type is the literal "6".
                            favLocationsHolderView.addView(new HolderAddress(
                                    house_name + floor + building + address,
                                    address,
                                    Double.parseDouble("" + latitude),
                                    Double.parseDouble("" + longitude),
                                    "" + model.getData().get(i).getId(),
                                    "" + "6", visible));
                        } else {
                            String address = DecryptUtils.decrypt("" + model.getData().get(i).getAddress(),
                                    DecryptUtils.generateSecretKeynew(sessionManager.getSecretKeyNew()),
                                    DecryptUtils.generateIVnew(sessionManager.getIv()));
                            String latitude = DecryptUtils.decrypt("" + model.getData().get(i).getLatitude(),
                                    DecryptUtils.generateSecretKeynew(sessionManager.getSecretKeyNew()),
                                    DecryptUtils.generateIVnew(sessionManager.getIv()));
                            String longitude = DecryptUtils.decrypt("" + model.getData().get(i).getLongitude(),
                                    DecryptUtils.generateSecretKeynew(sessionManager.getSecretKeyNew()),
                                    DecryptUtils.generateIVnew(sessionManager.getIv()));
                            // For titled rows, setdata uses the stored category to choose the icon
                            // and text.
                            favLocationsHolderView.addView(new HolderAddress(
                                    model.getData().get(i).getAddress_title(),
                                    address,
                                    Double.parseDouble(latitude),
                                    Double.parseDouble(longitude),
                                    "" + model.getData().get(i).getId(),
                                    model.getData().get(i).getCategory(), visible));
                        }
                    }
                    else {
                        // Plain path: the same two row shapes, built from the fields as received.
                        if (model.getData().get(i).category.equalsIgnoreCase("")) {
                            String house_name = "";
                            String floor = "";
                            String building = "";
                            // Example: house name "12", an empty floor, building "Rose" and
                            // address "Main St" give "12 " + "" + "Rose " + "Main St", which is
                            // "12 Rose Main St".
                            if (!model.getData().get(i).getHouse_name().isEmpty()) {
                                house_name = ""+model.getData().get(i).getHouse_name()+" ";
                            }
                            if (!model.getData().get(i).getFloor().isEmpty()) {
                                floor = ""+model.getData().get(i).getFloor()+" ";
                            }
                            if (!model.getData().get(i).getBuilding().isEmpty()) {
                                building = model.getData().get(i).getBuilding()+" ";
                            }
                            favLocationsHolderView.addView(new HolderAddress(
                                    house_name + floor + building + model.getData().get(i).getAddress(),
                                    model.getData().get(i).getAddress(),
                                    Double.parseDouble(model.getData().get(i).getLatitude()),
                                    Double.parseDouble(model.getData().get(i).getLongitude()),
                                    "" + model.getData().get(i).getId(),
                                    "" + "6", visible));

                        } else {
                            favLocationsHolderView.addView(new HolderAddress(
                                    model.getData().get(i).getAddress_title(),
                                    model.getData().get(i).getAddress(),
                                    Double.parseDouble(model.getData().get(i).getLatitude()),
                                    Double.parseDouble(model.getData().get(i).getLongitude()),
                                    "" + model.getData().get(i).getId(),
                                    model.getData().get(i).getCategory(), visible));
                        }
                    }
                }catch (Exception e) {
                    // The fallback builds rows from the raw, undecrypted fields, exactly as the
                    // plain path does. An exception thrown here is not caught in this method and
                    // reaches onFetchComplete.
                    if (model.getData().get(i).category.equalsIgnoreCase("")) {
                        String house_name = "";
                        String floor = "";
                        String building = "";
                        if (!model.getData().get(i).getHouse_name().isEmpty()) {
                            house_name = model.getData().get(i).getHouse_name()+" ";
                        }
                        if (!model.getData().get(i).getFloor().isEmpty()) {
                            floor = model.getData().get(i).getFloor()+" ";
                        }
                        if (!model.getData().get(i).getBuilding().isEmpty()) {
                            building = model.getData().get(i).getBuilding()+" ";
                        }
                        favLocationsHolderView.addView(new HolderAddress(
                                house_name + floor + building + model.getData().get(i).getAddress(),
                                model.getData().get(i).getAddress(),
                                Double.parseDouble(model.getData().get(i).getLatitude()),
                                Double.parseDouble(model.getData().get(i).getLongitude()),
                                "" + model.getData().get(i).getId(),
                                "" + "6", visible));

                    } else {
                        favLocationsHolderView.addView(new HolderAddress(
                                model.getData().get(i).getAddress_title(),
                                model.getData().get(i).getAddress(),
                                Double.parseDouble(model.getData().get(i).getLatitude()),
                                Double.parseDouble(model.getData().get(i).getLongitude()),
                                "" + model.getData().get(i).getId(),
                                model.getData().get(i).getCategory(), visible));
                    }
                }
            }
        } else {
            // An empty list hides both the heading and the list view.
            favLocationtext.setVisibility(View.GONE);
            favLocationsHolderView.setVisibility(View.GONE);
        }
    }



    /**
     * One row of the favourites list, inflated from holder_address_delivery by PlaceHolderView.
     * setdata runs when the row's views are bound, and the two Click methods handle taps. As an
     * inner class it reads the activity's intent, callback, position and session directly.
     */
    @Layout(R.layout.holder_address_delivery)
    class HolderAddress {

        private String addressName;
        private String addressdescription;
        private double mLatitude;
        private double mLongitude;
        /**
         * Holds whatever id the constructor receives. addfavouriteBlock passes the address id,
         * which deleteclick sends; for rows of type "4", setOnClick uses it as a Google Places
         * place id.
         */
        private String place_id;
        /**
         * Type text compared against the category constants in setdata and setOnClick.
         */
        String mType;
        boolean visible=true;
        @com.mindorks.placeholderview.annotations.View(R.id.main_address)
        TextView mainAddress;

        @com.mindorks.placeholderview.annotations.View(R.id.address_description)
        TextView addressDescription;

        @com.mindorks.placeholderview.annotations.View(R.id.address_image)
        ImageView addressImage;

        @com.mindorks.placeholderview.annotations.View(R.id.delete_favorite_location)
        ImageView delete_favorite_location;

        HolderAddress(String name, String description, double latitiude, double longitude, String placeId, String Type,boolean visible) {
            this.addressName = name;
            this.addressdescription = description;
            this.mType = Type;
            this.mLatitude = latitiude;
            this.mLongitude = longitude;
            this.place_id = placeId;
            this.visible=visible;

        }

        /**
         * Checks the type in the order "4", "3", "1", "2", "6". "4" shows a location icon with no
         * delete button. "3" shows the favourite icon and the name. "1" and "2" replace the name
         * with the localized Home or Work label. "6" shows the name with a delete button. Any
         * other value shows the name with no delete button.
         */
        @Resolve
        private void setdata() {
            addressDescription.setText(""+addressdescription);
            if (mType.equalsIgnoreCase(""+CATEGORY_SEARCHED)) {
                delete_favorite_location.setVisibility(View.GONE);
                mainAddress.setText("" + addressName);

                addressImage.setImageResource(R.drawable.ic_location);
            }
           else if (mType.equalsIgnoreCase("" + CATEGORY_OTHER)) {
                delete_favorite_location.setVisibility(View.VISIBLE);
                mainAddress.setText("" + addressName);
                addressImage.setImageResource(R.drawable.ic_favorite_black_24dp);
            }

            else if (mType.equalsIgnoreCase("" + CATEGORY_HOME)) {
                delete_favorite_location.setVisibility(View.VISIBLE);
                mainAddress.setText("" + getResources().getString(R.string.home));
                addressImage.setImageResource(R.drawable.ic_home_black_24dp);
            } else if (mType.equalsIgnoreCase("" + CATEGORY_WORK)) {
                delete_favorite_location.setVisibility(View.VISIBLE);
                mainAddress.setText("" + getResources().getString(R.string.work));
                addressImage.setImageResource(R.drawable.ic_work_black_24dp);
            }
            else if (mType.equalsIgnoreCase("6")) {
                delete_favorite_location.setVisibility(View.VISIBLE);
                mainAddress.setText("" + addressName);
                addressImage.setImageResource(R.drawable.ic_location);
            }
            else {
                delete_favorite_location.setVisibility(View.GONE);
                mainAddress.setText("" + addressName);
                addressImage.setImageResource(R.drawable.ic_location);
            }
        }

        /**
         * Rows of type "4" fetch their coordinates from the Places details endpoint before
         * reporting. Every other row reports its stored coordinates and closes the screen.
         */
        @Click(R.id.address_container)
        private void setOnClick() {

            if (mType.equalsIgnoreCase("" + CATEGORY_SEARCHED)) {
                // Asks only for the geometry field of place_id, authenticated with the user
                // Android key from the app config.
                String url = "https://maps.googleapis.com/maps/api/place/details/json?placeid="+place_id+"&fields=geometry&key="+sessionManager.getAppConfig().getData().getKey_data().getUser_android_key();
                // the request URL carries the API key, so only the place id is logged
                DrarovelLog.logD("GOOGLE_PLACE_ID_RESPONSE",""+place_id);
                AndroidNetworking.get(url).build().getAsString(new StringRequestListener() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            ModelPlaceIdResponse model= SingletonGson.getInstance().fromJson(""+response, ModelPlaceIdResponse.class);
                            // FROM chooses the callback, as in the branch below. This path,
                            // however, does not call finish, so the screen stays open after
                            // reporting.
                            if (getIntent().getStringExtra("FROM").equals("pickup")) {
                                locationCallbackUpdate.getPickupLocation(""+addressdescription,model.getResult().getGeometry().getLocation().getLat(),model.getResult().getGeometry().getLocation().getLng());
                            }
                            else if (getIntent().getStringExtra("FROM").equals("drop")) {
                                locationCallbackUpdate.getDropLocation(""+addressdescription,model.getResult().getGeometry().getLocation().getLat(),model.getResult().getGeometry().getLocation().getLng());
                            }
                            else {
                                locationCallbackUpdate.getStopsLocation(""+addressdescription,model.getResult().getGeometry().getLocation().getLat(),model.getResult().getGeometry().getLocation().getLng(),position);
                            }

                        }
                        catch (Exception e){
                            // A response with no result or geometry throws here and is only
                            // logged, so nothing is reported.
                            DrarovelLog.logE("","Exception caught while parsing "+e.getMessage());

                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        // Network or HTTP errors show the error body in a toast. "" + turns a
                        // missing body into "null".
                        Toast.makeText(GetLocationActivity.this, ""+anError.getErrorBody(), Toast.LENGTH_SHORT).show();
                    }
                });
            } else {
                if (getIntent().getStringExtra("FROM").equals("pickup")) {
                    // The label is read back from the description TextView that setdata filled
                    // with addressdescription, paired with the coordinates stored at construction.
                    locationCallbackUpdate.getPickupLocation(""+addressDescription.getText().toString(),mLatitude,mLongitude);
                    GetLocationActivity.this.finish();
                }
                else if (getIntent().getStringExtra("FROM").equals("drop")) {
                    locationCallbackUpdate.getDropLocation(""+addressDescription.getText().toString(),mLatitude,mLongitude);
                    GetLocationActivity.this.finish();
                }
                else {
                    locationCallbackUpdate.getStopsLocation(""+addressDescription.getText().toString(),mLatitude,mLongitude,position);
                    GetLocationActivity.this.finish();
                }
            }
        }
        /**
         * The delete icon is visible only on types "1", "2", "3" and "6", as set in setdata. If
         * _post throws, the error is printed and the list stays as it is.
         */
        @Click(R.id.delete_favorite_location)
        public void deleteclick() {
            HashMap<String, String> map = new HashMap<>();
            // The row's id is sent as the address id. The list is reloaded from the server when
            // onFetchComplete receives the response.
            map.put("id", place_id);
            try {
                apiManagerNew._post("DELETE_FAVORITE_LOCATION", "https://backend.example/multi-service-v3/public/api/user/delete-address", map, sessionManager);
            } catch (Exception e) {
                e.printStackTrace();
            }


        }
    }




}

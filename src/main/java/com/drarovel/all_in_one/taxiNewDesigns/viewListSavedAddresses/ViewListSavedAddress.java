/*
 * Shows the user's saved addresses in a list and hands the chosen one back to the caller as an
 * activity result. onResume requests the address list through ApiManagerNew every time the screen
 * resumes. The same object calls back onAPIRunningState to show or hide the loading indicator, and
 * onFetchComplete with the response, which clears the PlaceHolderView and adds one HolderAddress
 * row per entry via addfavouriteBlock. Row fields are decrypted only when the app configuration
 * enables encryption. Tapping a row ends the activity with its address and coordinates, its delete
 * icon posts a delete request, and the add button opens PlacePickerActivity.
 */
package com.drarovel.all_in_one.taxiNewDesigns.viewListSavedAddresses;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.DecryptUtils;
import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.AddAddressResponse;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.model.ModelFavourite;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.DrarovelLog;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.drarovel.all_in_one.taxi.activities.PlacePickerActivity;
import com.sam.placer.PlaceHolderView;
import com.sam.placer.annotations.Click;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Resolve;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.HashMap;

import org.json.JSONArray;

/**
 * Acts as its own ApiManagerNew listener, so every request started here, including deletes from
 * rows, reports back through the three callback methods below, routed by request name.
 */
public class ViewListSavedAddress extends BaseActivity implements ApiManagerNew.APIFETCHER {

    private String TAG = "ViewListSavedAddress";

    // Bound by ViewListSavedAddress$$ViewBinder
    PlaceHolderView placeHolderView;

    View top_view;
    AVLoadingIndicatorView progressIndicator;


    /**
     * Category codes are compared as strings against each row's type in HolderAddress.setdata;
     * addresses without a category use the separate code "6".
     */
    int CATEGORY_HOME = 1;
    int CATEGORY_WORK = 2;
    int CATEGORY_OTHER = 3;
    int CATEGORY_SEARCHED = 4;
    String str_pickUp_address;
    private SessionManager sessionManager;
    private ApiManagerNew apiManagerNew;
    private ModelFavourite modelFavourite;
    AddAddressResponse addressResponse;
    ProgressDialog progressbar;
    String PICK_LATITUDE;
    String PICK_LONGITUDE;
    /**
     * These are filled from the launching intent in onCreate; getStringExtra yields null when the
     * caller omitted an extra, which replaces the empty-string default.
     */
    String booking_type = "";
    String LATER_DATE = "";
    String LATER_TIME = "";

    JSONArray jsArray;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_list_saved_address);
        booking_type = getIntent().getStringExtra("BOOKING_TYPE");
        try {
            LATER_DATE = getIntent().getStringExtra("LATER_DATE");
            LATER_TIME = getIntent().getStringExtra("LATER_TIME");
        } catch (Exception e) {

        }

        // initialization must run after setContentView, because ButterKnife.bind looks up its
        // views in the layout that was just set.
        initialization();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }

    private void initialization() {
        // Binding fills placeHolderView, top_view and progressIndicator; the progressIndicator
        // calls below would fail if they ran before it.
        ButterKnife.bind(this);
        sessionManager = new SessionManager(this);
        // This activity is passed both as the context and as the callback listener.
        apiManagerNew = new ApiManagerNew(ViewListSavedAddress.this, this);
        progressbar = new ProgressDialog(this);
        progressIndicator.setIndicator(sessionManager.getLoadingBar());
        // Color.parseColor throws IllegalArgumentException when the stored primary colour string
        // can't be parsed.
        progressIndicator.setIndicatorColor(Color.parseColor(sessionManager.getPrimaryColor()));
        PICK_LATITUDE = getIntent().getStringExtra("PICK_LAT");
        PICK_LONGITUDE = getIntent().getStringExtra("PICK_LNG");
        str_pickUp_address = getIntent().getStringExtra("PICK_LAT");
        changeStatusbarColour("" + sessionManager.getPrimaryColor());

        // The back card finishes with the same slide animation that onBackPressed uses.
        findViewById(R.id.cardViewBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
            }
        });

        // Opens the place picker at the pickup coordinates; the ""+ prefix turns a missing extra
        // into the text "null". No result is requested, so a newly added address appears only
        // because onResume reloads the list on return.
        findViewById(R.id.llAddSavedPlace).setOnClickListener(view -> {
            startActivity(new Intent(ViewListSavedAddress.this, PlacePickerActivity.class).putExtra("LATITUDE", ""+PICK_LATITUDE).putExtra("LONGITUDE", ""+PICK_LONGITUDE));
            overridePendingTransition(R.anim.enter, R.anim.exit);
        });

    }

    /**
     * Posts the address-list request with no parameters, and results arrive in onFetchComplete
     * under the GET_ADDRESS name. Exceptions thrown while starting the call are logged and
     * otherwise ignored.
     */
    private void callApiForViewFavoriteAddress() {
        try {
            apiManagerNew._post("GET_ADDRESS", "https://backend.example/multi-service-v3/public/api/user/get-address", null, sessionManager);
        } catch (Exception e) {
            DrarovelLog.logE("" + TAG, "Exception caught while calling API " + e.getMessage());
        }
    }

    /**
     * Status 0 is treated as the request starting and any other value as it ending. List requests
     * toggle the inline indicator, while a delete only dismisses the dialog that deleteclick
     * showed.
     */
    @Override
    public void onAPIRunningState(int status, String apiname) {
        try {
            switch (apiname) {
                case "VIEW_FAVOURITE_LOCATION":
                    if(status == 0)  progressIndicator.smoothToShow();
                    else progressIndicator.smoothToHide();
                    break;

                case "GET_ADDRESS":
                    if(status == 0)progressIndicator.smoothToShow();
                    else progressIndicator.smoothToHide();
                    break;

                case "DELETE_FAVORITE_LOCATION":
                    if(status != 0 && progressbar.isShowing()) progressbar.dismiss();
                    break;
            }
        } catch (Exception e) {

        }
    }

    /**
     * Parses the raw response text with the shared Gson instance, chosen by request name. Rows are
     * cleared before they are rebuilt, so repeated resumes don't duplicate entries. An empty list
     * hides top_view but leaves earlier rows in place. Any exception, for example a null data
     * list, is swallowed by the catch.
     */
    @Override
    public void onFetchComplete(Object response, String apiName) {
        try {
            switch (apiName) {
                // This case only shows or hides top_view and clears the list; it adds no rows.
                case "VIEW_FAVOURITE_LOCATION":
                    modelFavourite = SingletonGson.getInstance().fromJson(""+response, ModelFavourite.class);
                    if(modelFavourite.getData().size() > 0){ top_view.setVisibility(View.VISIBLE);
                        placeHolderView.removeAllViews();
                        placeHolderView.getViewAdapter().notifyDataSetChanged();
                    } else top_view.setVisibility(View.GONE);
                    break;

                case "GET_ADDRESS":
                    addressResponse = SingletonGson.getInstance().fromJson(""+response, AddAddressResponse.class);
                    if(addressResponse.getData().size() > 0){
                        top_view.setVisibility(View.VISIBLE);
                        placeHolderView.removeAllViews();
                        placeHolderView.getViewAdapter().notifyDataSetChanged();
                        addfavouriteBlock(addressResponse);
                    }
                    else top_view.setVisibility(View.GONE);
                    break;
            }
        } catch (Exception e) {

        }
    }

    /**
     * A response reported as having zero results leaves the list and the indicator as they are.
     */
    @Override
    public void onFetchResultZero(String errorMessage, String apiName) {

    }

    /**
     * Adds one HolderAddress per entry, in response order. An empty category marks an
     * uncategorised address: it gets type "6" and a label built from its non-empty parts, each
     * followed by a space. For example, house "12", floor "", building "Rose" and address "Main
     * St" give "12 Rose Main St". Categorised entries keep their title and category.
     */
    private void addfavouriteBlock(AddAddressResponse response) {
        if(response.getData().size() > 0){
            for (int i = 0; i < response.getData().size(); i++) {
                try {
                        // The app-config lookup sits inside the try, so a failure there also falls
                        // through to the plain-text fallback in the catch.
                        if(sessionManager.getAppConfig().getData().getGeneral_config().isEncrypt_decrypt_configuration()){
                            if(response.getData().get(i).category.equalsIgnoreCase("")){
                                String houseName = "";
                                // Each part is decrypted with a key and IV generated from the
                                // session's stored values before it is appended.
                                if(!response.getData().get(i).getHouse_name().isEmpty()) houseName = houseName + DecryptUtils.decrypt(""+response.getData().get(i).getHouse_name(), DecryptUtils.generateSecretKeynew(sessionManager.getSecretKeyNew()), DecryptUtils.generateIVnew(sessionManager.getIv())) + " ";

                                if(!response.getData().get(i).getFloor().isEmpty()) houseName = houseName + DecryptUtils.decrypt(""+response.getData().get(i).getFloor(), DecryptUtils.generateSecretKeynew(sessionManager.getSecretKeyNew()), DecryptUtils.generateIVnew(sessionManager.getIv())) + " ";

                                if(!response.getData().get(i).getBuilding().isEmpty()) houseName = houseName + DecryptUtils.decrypt(""+response.getData().get(i).getBuilding(), DecryptUtils.generateSecretKeynew(sessionManager.getSecretKeyNew()), DecryptUtils.generateIVnew(sessionManager.getIv())) + " ";

                                // The address is decrypted separately so that the description line
                                // shows it without the house prefix.
                                String finalAdd = DecryptUtils.decrypt(""+response.getData().get(i).getAddress(), DecryptUtils.generateSecretKeynew(sessionManager.getSecretKeyNew()), DecryptUtils.generateIVnew(sessionManager.getIv()));
                                String lat = DecryptUtils.decrypt(""+response.getData().get(i).getLatitude(), DecryptUtils.generateSecretKeynew(sessionManager.getSecretKeyNew()), DecryptUtils.generateIVnew(sessionManager.getIv()));
                                String lng = DecryptUtils.decrypt(""+response.getData().get(i).getLongitude(), DecryptUtils.generateSecretKeynew(sessionManager.getSecretKeyNew()), DecryptUtils.generateIVnew(sessionManager.getIv()));

                                // Type "6": saved address without a category
                                placeHolderView
                                        .addView(new HolderAddress(houseName + finalAdd,
                                                finalAdd,
                                                Double.parseDouble(""+lat),
                                                Double.parseDouble(""+lng),
                                                ""+response.getData().get(i).getId(), "6"));
                            } else {
                                // With encryption enabled, only address, latitude and longitude
                                // are decrypted for categorised entries; the title is used as
                                // sent.
                                String address = DecryptUtils.decrypt(""+response.getData().get(i).getAddress(), DecryptUtils.generateSecretKeynew(sessionManager.getSecretKeyNew()), DecryptUtils.generateIVnew(sessionManager.getIv()));
                                String lat = DecryptUtils.decrypt(""+response.getData().get(i).getLatitude(), DecryptUtils.generateSecretKeynew(sessionManager.getSecretKeyNew()), DecryptUtils.generateIVnew(sessionManager.getIv()));
                                String lng = DecryptUtils.decrypt(""+response.getData().get(i).getLongitude(), DecryptUtils.generateSecretKeynew(sessionManager.getSecretKeyNew()), DecryptUtils.generateIVnew(sessionManager.getIv()));
                                // The title passed here is shown only for types other than home
                                // and work, since setdata replaces those with localised strings.
                                placeHolderView
                                        .addView(new HolderAddress(response.getData().get(i).getAddress_title(),
                                                address,
                                                Double.parseDouble(lat),
                                                Double.parseDouble(lng),
                                                ""+response.getData().get(i).getId(), response.getData().get(i).getCategory()));
                            }
                        } else {
                            // Without encryption the same label building is done directly on the
                            // fields as sent.
                            if(response.getData().get(i).category.equalsIgnoreCase("")){
                                String houseName = "";
                                if(!response.getData().get(i).getHouse_name().isEmpty()) houseName = houseName + response.getData().get(i).getHouse_name() + " ";

                                if(!response.getData().get(i).getFloor().isEmpty()) houseName = houseName + response.getData().get(i).getFloor()+ " ";

                                if(!response.getData().get(i).getBuilding().isEmpty()) houseName = houseName + response.getData().get(i).getBuilding()+ " ";

                                placeHolderView
                                        .addView(new HolderAddress(houseName + response.getData().get(i).getAddress(),
                                                response.getData().get(i).getAddress(),
                                                Double.parseDouble(response.getData().get(i).getLatitude()),
                                                Double.parseDouble(response.getData().get(i).getLongitude()),
                                                ""+response.getData().get(i).getId(), "6"));
                            } else {
                                placeHolderView
                                        .addView(new HolderAddress(""+response.getData().get(i).getAddress_title(),
                                                response.getData().get(i).getAddress(),
                                                Double.parseDouble(response.getData().get(i).getLatitude()),
                                                Double.parseDouble(response.getData().get(i).getLongitude()),
                                                ""+response.getData().get(i).getId(), response.getData().get(i).getCategory()));
                            }
                        }
                } catch (Exception e) {
                    // If decryption, key generation or number parsing throws for an entry, the
                    // entry is rebuilt from its raw fields. If this also throws, the exception
                    // leaves the loop and onFetchComplete swallows it, so later entries are not
                    // added.
                    if(response.getData().get(i).category.equalsIgnoreCase("")){
                        String houseName = "";
                        if(!response.getData().get(i).getHouse_name().isEmpty()) houseName = houseName + response.getData().get(i).getHouse_name() + " ";

                        if(!response.getData().get(i).getFloor().isEmpty()) houseName = houseName + response.getData().get(i).getFloor() + " ";

                        if(!response.getData().get(i).getBuilding().isEmpty()) houseName = houseName + response.getData().get(i).getBuilding() + " ";

                        placeHolderView
                                .addView(new HolderAddress(houseName + response.getData().get(i).getAddress(),
                                        response.getData().get(i).getAddress(),
                                        Double.parseDouble(response.getData().get(i).getLatitude()),
                                        Double.parseDouble(response.getData().get(i).getLongitude()),
                                        ""+response.getData().get(i).getId(), "6"));
                    } else {
                        placeHolderView
                                .addView(new HolderAddress(""+response.getData().get(i).getAddress_title(),
                                        response.getData().get(i).getAddress(),
                                        Double.parseDouble(response.getData().get(i).getLatitude()),
                                        Double.parseDouble(response.getData().get(i).getLongitude()),
                                        ""+response.getData().get(i).getId(), response.getData().get(i).getCategory()));
                    }
                }
            }
        }
    }

    @Layout(R.layout.holder_save_address)
    class HolderAddress {
        private String addressName;
        private String addressdescription;
        private String place_id;
        double mLatitude, mLongitude;
        String mType;

        @com.sam.placer.annotations.View(R.id.address_description)
        TextView addressDescription;

        @com.sam.placer.annotations.View(R.id.main_address)
        TextView mainAddress;

        @com.sam.placer.annotations.View(R.id.address_image)
        ImageView addressImage;

        @com.sam.placer.annotations.View(R.id.delete_favorite_location)
        ImageView delete_favorite_location;

        /**
         * place_id is the server id of the entry, and it is sent as the "id" parameter when the
         * row is deleted.
         */
        HolderAddress(String addressName, String addressdescription, double latitude, double longitude, String place_id, String mType) {
            this.addressName = addressName;
            this.addressdescription = addressdescription;
            this.mType = mType;
            this.mLatitude = latitude;
            this.mLongitude = longitude;
            this.place_id = place_id;
        }

        @Resolve
        private void setdata() {
            addressDescription.setText("" + addressdescription);
            // Chooses the title, icon and delete visibility by type. "4" hides delete, "3" shows
            // the stored name with the favourite icon, "1" and "2" show localised home and work
            // labels, "6" shows the built label, and any other value hides delete. A null mType
            // would throw here.
            if (mType.equalsIgnoreCase("" + CATEGORY_SEARCHED)) {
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
            }
            else if (mType.equalsIgnoreCase("" + CATEGORY_WORK)) {
                delete_favorite_location.setVisibility(View.VISIBLE);
                mainAddress.setText("" + getResources().getString(R.string.work));
                addressImage.setImageResource(R.drawable.ic_work_black_24dp);
            }
            else if (mType.equalsIgnoreCase("" + 6)) {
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

        @Click(R.id.mainLayout)
        private void setOnClick() {
            // Returns the text shown in the description, not the title, together with the
            // coordinates as decimal strings; for example, 12.5 becomes "12.5".
            finalizeActivity("" + addressDescription.getText().toString(), String.valueOf(mLatitude), String.valueOf(mLongitude));
        }

        @Click(R.id.delete_favorite_location)
        public void deleteclick() {
            // progressbar is created in initialization and dismissed when the request finishes.
            progressbar.show();
            // Shows the blocking dialog and then posts the row's id; onAPIRunningState dismisses
            // the dialog when the request ends. The list isn't changed here, so the row stays
            // until the next load.
            HashMap<String, String> params = new HashMap<>();
            params.put("id",place_id);

            try {
                apiManagerNew._post("DELETE_FAVORITE_LOCATION", "https://backend.example/multi-service-v3/public/api/user/delete-address", params,sessionManager);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void finalizeActivity(String data, String pLAT, String pLNG) {
        // A caller that started this screen for a result receives RESULT_OK with ADDRESS_NAME,
        // LATITUDE and LONGITUDE extras, and finish closes the screen right after.
        Intent returnIntent = new Intent();
        returnIntent.putExtra("ADDRESS_NAME", "" + data);
        returnIntent.putExtra("LATITUDE", pLAT);
        returnIntent.putExtra("LONGITUDE", pLNG);
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate refreshes the list both on first display and after
        // returning from the place picker.
        callApiForViewFavoriteAddress();
    }
}

/*
 * Lists the stores the user has marked as favourite for one segment and starts
 * FoodMainDescriptionActivity for a chosen store. onCreate reads the latitude, longitude, segment
 * id and delivery address from the starting intent, wires the back control and calls callapi,
 * which posts those values. The API helper answers through the APIFETCHER callbacks.
 * onFetchComplete shows the list and adds one FavPlaceHolderView per store from ModelGetFav, while
 * onFetchResultZero shows the empty-state panel instead. onClickroot passes a store's id, image
 * and time, together with the values from the intent, on to the next screen.
 */
package com.drarovel.all_in_one.common;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.food.FavPlaceHolderView;
import com.drarovel.all_in_one.food.foodUi.product.FoodMainDescriptionActivity;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.drarovel.all_in_one.taxi.activities.BaseActivity;
import com.sam.placer.PlaceHolderView;

import java.util.HashMap;

public class Favorite_restro_Activity extends BaseActivity implements ApiManagerNew.APIFETCHER {

    PlaceHolderView fav_placeholder;

    LinearLayout no_item_added;

    LinearLayout bck;
    ProgressDialog progressDialog;
    ApiManagerNew apiManagerNew;
    /**
     * lat, longg and segment_id are overwritten from the intent in onCreate, so these empty
     * defaults apply only before that.
     */
    String lat = "";
    String longg = "";
    String segment_id = "";
    /**
     * Passed on unchanged to the next screen and not read here.
     */
    java.io.Serializable delivery_address;
    SessionManager sessionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorite_restro);
        ButterKnife.bind(this);
        apiManagerNew = new ApiManagerNew(this, this);
        sessionManager = new SessionManager(this);
        // This dialog is left cancelable, which is the Dialog default, so the user can dismiss it
        // with back before a reply arrives.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.loading));
        // Appending to an empty string turns a missing extra into the text "null" rather than a
        // null reference, and callapi sends that text.
        lat = getIntent().getStringExtra("lat") + "";
        longg = getIntent().getStringExtra("longg") + "";
        segment_id = getIntent().getStringExtra("segment_id") + "";
        delivery_address = getIntent().getSerializableExtra("delivery_address");
        bck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        callapi();
    }

    /**
     * Starts the next screen with FLAG "3", an empty resto_data, the given store id, image and
     * time, and the segment id and delivery address this screen received.
     */
    public void onClickroot(int id, String image, String time) {
        startActivity(new Intent(Favorite_restro_Activity.this, FoodMainDescriptionActivity.class)
                .putExtra("resto_data", "")
                .putExtra("segment_id", segment_id + "")
                .putExtra("FLAG", "3")
                .putExtra("id", "" + id)
                .putExtra("image", "" + image)
                .putExtra("time", "" + time)
                .putExtra("delivery_address", delivery_address)
        );
    }

    public void callapi() {
        progressDialog.show();
        HashMap<String, String> map = new HashMap<>();
        // The segment id and the coordinates are sent as text, each appended to an empty string.
        map.put("segment_id", segment_id + "");
        map.put("latitude", lat + "");
         map.put("longitude", longg + "");
        try {
            // The GET_STORE_VIEW tag comes back to the callbacks as the message, but this screen's
            // callbacks do not check it.
            apiManagerNew._post("GET_STORE_VIEW", "https://backend.example/multi-service-v3/public/api/user/get-favourite-business-segment", map, sessionManager);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void getConnectivityStatus(boolean isConnected) {

    }

    @Override
    public void onAPIRunningState(int state, String message) {

    }

    @Override
    public void onFetchComplete(Object result, String message) {
        // The list is shown and the empty panel hidden before parsing, so a reply that parses to
        // zero stores shows an empty list rather than the panel.
        fav_placeholder.setVisibility(View.VISIBLE);
        no_item_added.setVisibility(View.GONE);
        progressDialog.dismiss();
        ModelGetFav modelAllNearbyStore = SingletonGson.getInstance().fromJson(result + "", ModelGetFav.class);
        for (int i = 0; i < modelAllNearbyStore.getData().size(); i++) {
            // Each row gets this activity as its context. Rows are appended and never replaced, so
            // a repeated fetch extends the list.
            fav_placeholder.addView(new FavPlaceHolderView(this, modelAllNearbyStore.getData().get(i)));
        }
    }

    @Override
    public void onFetchResultZero(String result, String message) {
        progressDialog.dismiss();
        // An empty result replaces the list with the no_item_added panel.
        fav_placeholder.setVisibility(View.GONE);
        no_item_added.setVisibility(View.VISIBLE);
    }
}

/*
 * Lists the user's favourite stores for one segment and opens a store when its row is tapped.
 * onCreate posts the segment id and coordinates from the intent extras, and the reply comes back
 * through the APIFETCHER callbacks. onFetchComplete parses the reply into ModelGetFav and rebuilds
 * the list with one text row per store. Each tap starts HomeCategoryActivity with extras taken
 * from this activity's intent plus the store's own values. onFetchResultZero empties the list and
 * shows the server's message.
 */
package com.drarovel.all_in_one.grocery.ui.main;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.ModelGetFav;
import com.drarovel.all_in_one.common.SelectedAddress;
import com.drarovel.all_in_one.grocery.HomeCategoryActivity;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;

import java.util.HashMap;

/**
 * The user's favourite stores of a grocery-type segment; a store opens its store page.
 */
public class Fav_StoreActivity extends BaseActivity implements ApiManagerNew.APIFETCHER {

    LinearLayout fav_list;
    TextView no_item_added;
    ApiManagerNew apiManagerNew;
    SessionManager sessionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fav_store);
        sessionManager = new SessionManager(this);
        apiManagerNew = new ApiManagerNew(this, this);
        fav_list = findViewById(R.id.fav_list);
        no_item_added = findViewById(R.id.no_item_added);
        // The header takes the session's primary colour, parsed from its stored colour string.
        findViewById(R.id.top_layout).setBackgroundColor(Color.parseColor(sessionManager.getPrimaryColor()));
        findViewById(R.id.back).setOnClickListener(view -> finish());
        // Any exception thrown while building or posting the request is only printed, and the
        // screen stays empty.
        try {
            HashMap<String, String> map = new HashMap<>();
            // The extras are read as strings under the keys "segment_id", "lat" and "longg"; the
            // "" + turns a missing extra into the text "null".
            map.put("segment_id", "" + getIntent().getStringExtra("segment_id"));
            map.put("latitude", "" + getIntent().getStringExtra("lat"));
            map.put("longitude", "" + getIntent().getStringExtra("longg"));
            apiManagerNew._post("GET_STORE_VIEW", "https://backend.example/multi-service-v3/public/api/user/get-favourite-business-segment", map, sessionManager);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAPIRunningState(int state, String methodName) {
    }

    @Override
    public void onFetchComplete(Object data, String methodName) {
        // The reply is turned into text with "" + and parsed by the shared Gson instance.
        ModelGetFav favourites = SingletonGson.getInstance().fromJson("" + data, ModelGetFav.class);
        fav_list.removeAllViews();
        // The empty-state text is hidden because an earlier empty reply may have shown it.
        no_item_added.setVisibility(View.GONE);
        for (ModelGetFav.DataDTO store : favourites.getData()) {
            TextView row = new TextView(this);
            // Each row gets 24 px of padding on every side and shows the title with the distance
            // on a second line.
            row.setPadding(24, 24, 24, 24);
            row.setText(store.getTitle() + "\n" + store.getDistance());
            // The segment id extra is a string here but is passed on as an int, so "3" becomes 3,
            // and a missing or non-numeric extra throws NumberFormatException when the row is
            // tapped. The slug is read from "SLUG" and passed as "slug", and "delivery_address" is
            // passed on as "selected_addrees".
            row.setOnClickListener(view -> startActivity(new Intent(this, HomeCategoryActivity.class)
                    .putExtra("segment_id", Integer.parseInt("" + getIntent().getStringExtra("segment_id")))
                    .putExtra("slug", getIntent().getStringExtra("SLUG"))
                    .putExtra("selected_addrees", (SelectedAddress) getIntent().getSerializableExtra("delivery_address"))
                    .putExtra("business_segment_id", store.getBusinessSegmentId())
                    .putExtra("isbussiness", store.getIsBusinessSegmentOpen())
                    .putExtra("title", store.getTitle())));
            fav_list.addView(row);
        }
    }

    @Override
    public void onFetchResultZero(String message, String methodName) {
        // On an empty reply the old rows are removed before the server's message is shown.
        fav_list.removeAllViews();
        no_item_added.setVisibility(View.VISIBLE);
        no_item_added.setText(message);
    }
}

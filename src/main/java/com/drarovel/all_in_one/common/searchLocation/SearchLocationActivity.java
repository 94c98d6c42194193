/*
 * Loads the saved addresses once in onCreate with a single GET_ADDRESS post and wraps each one in
 * a ShowAddressListItemView row. A tap on a row turns its DataBean into a SelectedAddress and ends
 * the screen. The add-address screen is started with request code 1, and a successful result from
 * it is passed straight through as this screen's result. The methodName argument is never checked,
 * because only one request is made.
 */
package com.drarovel.all_in_one.common.searchLocation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.AddAddressResponse;
import com.drarovel.all_in_one.common.SelectedAddress;
import com.drarovel.all_in_one.common.addAddress.AddAddressActivity;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;
import com.drarovel.all_in_one.common.base.adapter.RecyclerViewAdapter;
import com.drarovel.all_in_one.common.searchLocation.viewholder.ShowAddressListItemView;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the delivery address: lists the user's saved addresses (user/get-address) and hands the
 * one tapped back to the caller as the "address" extra (a SelectedAddress) with RESULT_OK; "add
 * address" opens AddAddressActivity at the current location and hands its new address back the same way.
 */
public class SearchLocationActivity extends BaseActivity implements ApiManagerNew.APIFETCHER, RecyclerViewAdapter.OnItemClickListener {

    RecyclerView address_list;
    View progress_bar;
    SessionManager sessionManager;
    ApiManagerNew apiManagerNew;
    RecyclerViewAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_location);
        sessionManager = new SessionManager(this);
        apiManagerNew = new ApiManagerNew(this, this);
        address_list = findViewById(R.id.address_list);
        progress_bar = findViewById(R.id.progress_bar);
        adapter = new RecyclerViewAdapter(this);
        address_list.setLayoutManager(new LinearLayoutManager(this));
        address_list.setAdapter(adapter);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        // Request code 1 is the one onActivityResult matches.
        findViewById(R.id.add_address).setOnClickListener(v -> startActivityForResult(new Intent(this, AddAddressActivity.class).setType("addLocation"), 1));
        // The request has no body parameters, only the session.
        apiManagerNew._post("GET_ADDRESS", "https://backend.example/multi-service-v3/public/api/user/get-address", null, sessionManager);
    }

    @Override
    public void onAPIRunningState(int state, String methodName) {
        // State 0 shows the spinner; any other state hides it.
        progress_bar.setVisibility(state == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onFetchComplete(Object data, String methodName) {
        AddAddressResponse response = SingletonGson.getInstance().fromJson("" + data, AddAddressResponse.class);
        List<ShowAddressListItemView> items = new ArrayList<>();
        // If the data is null, the list stays empty, and swapping in that empty list clears any
        // earlier rows.
        if (response.getData() != null) {
            for (AddAddressResponse.DataBean bean : response.getData()) {
                items.add(new ShowAddressListItemView(bean));
            }
        }
        adapter.swapItemsAndNotify(items);
    }

    @Override
    public void onFetchResultZero(String message, String methodName) {
        // A failed fetch only shows the message. The screen stays open with whatever rows it had.
        Toast.makeText(this, "" + message, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelling or backing out of the add screen leaves this list open. On success, that
        // screen's intent is reused unchanged, so the caller gets exactly the extras it set.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    public void onItemClick(ListItemViewModel<?> listItemViewModel) {
        // The cast holds because onFetchComplete adds only rows built from a DataBean.
        AddAddressResponse.DataBean bean = (AddAddressResponse.DataBean) listItemViewModel.payload();
        // parseDouble throws on a null or non-numeric coordinate; "12.5" becomes 12.5. The id is
        // turned into a string with "" +.
        SelectedAddress address = new SelectedAddress("" + bean.getId(), Double.parseDouble(bean.getLatitude()),
                Double.parseDouble(bean.getLongitude()), bean.getAddress());
        setResult(RESULT_OK, new Intent().putExtra("address", address));
        finish();
    }
}

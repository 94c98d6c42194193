/*
 * Shows the delivery restaurant list as an activity, configured by intent extras instead of the
 * session. setupView reads lat, lng and segment_id from the starting intent, asks for a geocoded
 * address and wires up the list and the search row. bindObserver makes no direct fetch. Page 1 is
 * requested when selected_addrees gets a value, either seeded from the geocoded address or
 * returned by SearchLocationActivity under request code 2. onNextPage loads further pages, and
 * each item opens FoodMainDescriptionActivity.
 */
package com.drarovel.all_in_one.food.foodUi.main;

import android.content.Intent;
import android.location.Geocoder;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.NetworkConnection;
import com.drarovel.all_in_one.common.SelectedAddress;
import com.drarovel.all_in_one.common.Status;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;
import com.drarovel.all_in_one.common.base.adapter.RecyclerViewAdapter;
import com.drarovel.all_in_one.common.food_grocery.data.local.FoodDataBaseManager;
import com.drarovel.all_in_one.common.food_grocery.utils.ViewUtils;
import com.drarovel.all_in_one.common.searchLocation.SearchLocationActivity;
import com.drarovel.all_in_one.food.data.remote.request.HomeRequest;
import com.drarovel.all_in_one.food.di.components.ActivityComponent;
import com.drarovel.all_in_one.food.foodUi.base.FoodBaseActivity;
import com.drarovel.all_in_one.food.foodUi.product.FoodMainDescriptionActivity;
import com.drarovel.all_in_one.food.foodUi.searchResto.SearchRestoActivity;

import java.io.Serializable;

import javax.inject.Inject;

public class FoodMainActivity extends FoodBaseActivity<FoodMainViewModel> implements RecyclerViewAdapter.OnItemClickListener, ViewUtils.OnNextPageListener {
    RecyclerView rv_list;
    RelativeLayout llout_search;
    ProgressBar progress_bar;
    RecyclerViewAdapter recyclerViewAdapter;
    Double lat;
    Double longg;
    int segment_id;
    TextView txt_address;
    @Inject
    LinearLayoutManager layoutManager;
    @Inject
    Geocoder geocoder;
    @Inject
    NetworkConnection networkConnection;
    @Inject
    FoodDataBaseManager foodDataBaseManager;
    @Override
    protected void getDependancies(ActivityComponent component) {
        component.injection(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Only delegates to super. Because setIntent is not called, getIntent() still returns the
        // first intent.
        super.onNewIntent(intent);
    }

    @Override
    protected int provideId() {
        return R.layout.activity_food_home;
    }

    @Override
    protected void setupView(Bundle savedInstance) {
        rv_list.setLayoutManager(layoutManager);
        recyclerViewAdapter = new RecyclerViewAdapter(this);
        rv_list.setHasFixedSize(true);
        rv_list.setAdapter(recyclerViewAdapter);
        // getDouble returns 0.0 when the key is absent, so a missing coordinate becomes 0.0, not
        // null.
        lat = getIntent().getExtras().getDouble("lat");
        longg = getIntent().getExtras().getDouble("lng");
        if (viewModel.address.getValue() == null) {
            viewModel.getAddress(this.lat, this.longg, geocoder);
        }
        // In the same way, getInt gives 0 when segment_id is missing.
        segment_id = getIntent().getExtras().getInt("segment_id");
        llout_search.setOnClickListener(view -> {
            // The search screen receives the longitude under the key "longg", not the "lng" key
            // read above.
            startActivity(new Intent(this, SearchRestoActivity.class).putExtra("lat", this.lat).putExtra("longg", this.longg).putExtra("delivery_address", viewModel.selected_addrees.getValue()).putExtra("segment_id",segment_id));
        });
        ViewUtils.setOnNextPageListener(rv_list, 1, this);
    }

    @Override
    protected void bindObserver() {
        super.bindObserver();

        viewModel.items.observe(this, items -> {
            recyclerViewAdapter.swapItemsAndNotify(items);
        });
        viewModel.address.observe(this, adress -> {
            if (viewModel.selected_addrees.getValue() == null) {
                viewModel.selected_addrees.setValue(new SelectedAddress("", this.lat, this.longg, adress));
            }

        });

        // Unlike in DeliveryFragment, every value resets paging and reloads page 1, even when the
        // coordinates are unchanged. The first page load of this screen starts here.
        viewModel.selected_addrees.observe(this, selectedAddress -> {
            txt_address.setText(selectedAddress.address);
            viewModel.onReset();
            this.lat = selectedAddress.latitude;
            this.longg = selectedAddress.longitude;
            viewModel.fetchDataIfNecessary(new HomeRequest(segment_id, this.lat, this.longg, 1, 0));
        });


        viewModel.status.observe(this, status -> {
            if (status.equals(Status.COMPLETED)) {
                progress_bar.setVisibility(View.GONE);
            } else if (status.equals(Status.FETCHING)) {
                progress_bar.setVisibility(View.VISIBLE);
            }
        });

    }

    void onClick() {
        // onActivityResult matches request code 2 to read the address the user picked.
        startActivityForResult(new Intent(this, SearchLocationActivity.class), 2);
    }

    @Override
    public void onItemClick(ListItemViewModel item) {
        // Sends fewer extras than DeliveryFragment does: no service id, no type and no delivery
        // flags.
        startActivity(new Intent(this, FoodMainDescriptionActivity.class).putExtra("resto_data", (Serializable) item.payload()).putExtra("segment_id", segment_id).putExtra("delivery_address", viewModel.selected_addrees.getValue()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 2:
                    // The address extra must be a SelectedAddress, or the cast throws. Setting it
                    // triggers the selected_addrees observer, which reloads page 1.
                    SelectedAddress adress = (SelectedAddress) data.getExtras().get("address");
                    viewModel.selected_addrees.setValue(adress);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onNextPage() {
        // FETCHING is set before the request, so scroll callbacks cannot ask for a page twice.
        // Reaching totalPages stops paging.
        if (!viewModel.status.getValue().equals(Status.FETCHING) && viewModel.current_page < viewModel.totalPages) {
            viewModel.status.setValue(Status.FETCHING);
            viewModel.fetchNextPagedata(new HomeRequest(segment_id, this.lat, this.longg, viewModel.current_page + 1, 0));
        }

    }
}

/*
 * Shows a paged list of delivery restaurants for the current food segment and opens a restaurant's
 * detail screen when an item is tapped. setupView reads the segment, the coordinates and the
 * indicator style from SessionManager, asks for a geocoded address and looks up the food service
 * id and type in MultiHomeScreenActivity.modelMultService. bindObserver feeds the view model's
 * items into the adapter, seeds the selected address from the geocoded one, requests page 1 and
 * follows status to show or hide the indicator. Scrolling calls onNextPage for the next page. An
 * address picked on another screen comes back through onActivityResult and reloads page 1 when its
 * coordinates differ.
 */
package com.drarovel.all_in_one.food.foodUi.main;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.location.Geocoder;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.NetworkConnection;
import com.drarovel.all_in_one.common.SelectedAddress;
import com.drarovel.all_in_one.common.Status;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;
import com.drarovel.all_in_one.common.base.adapter.RecyclerViewAdapter;
import com.drarovel.all_in_one.common.food_grocery.data.local.FoodDataBaseManager;
import com.drarovel.all_in_one.common.food_grocery.utils.ViewUtils;
import com.drarovel.all_in_one.food.data.remote.request.HomeRequest;
import com.drarovel.all_in_one.food.di.components.FoodFragmentComponent;
import com.drarovel.all_in_one.food.foodUi.base.FoodBaseFragment;
import com.drarovel.all_in_one.food.foodUi.product.FoodMainDescriptionActivity;
import com.drarovel.all_in_one.multiService.ui.MultiHomeScreenActivity;
import com.drarovel.all_in_one.multiService.ui.fragments.ModelMultService;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.Serializable;
import java.util.Objects;

import javax.inject.Inject;

public class DeliveryFragment extends FoodBaseFragment<FoodMainViewModel> implements RecyclerViewAdapter.OnItemClickListener, ViewUtils.OnNextPageListener {
    /**
     * Set by DeliveryFragment$$ViewBinder.bind and set back to null by its unbind, as rv_list and
     * progressIndicator are.
     */
    ProgressBar progress_bar;
    RecyclerView rv_list;
    /**
     * This field is static, so every DeliveryFragment shares one value. Each setupView overwrites
     * it from the session, and all HomeRequests and the detail screen extras read it.
     */
    public static int segment_id;
    @Inject
    LinearLayoutManager layoutManager;
    RecyclerViewAdapter recyclerViewAdapter;
    /**
     * lat and longg are the coordinates sent with every HomeRequest. They start from the session
     * and then follow each selected_addrees value.
     */
    Double lat;
    Double longg;
    @Inject
    Geocoder geocoder;
    @Inject
    NetworkConnection networkConnection;
    @Inject
    FoodDataBaseManager foodDataBaseManager;
    PagerAdapter productPagerAdapter;
    int position;
    AVLoadingIndicatorView progressIndicator;
    SessionManager sessionManager;
    boolean check = false;
    /**
     * type and serviceid are filled by the service lookup in setupView and passed to the detail
     * screen. When nothing matches, they stay 0 and null.
     */
    int type;
    String serviceid;
    @Override
    protected void getDependancies(FoodFragmentComponent component) {
        component.inject(this);
    }

    @Override
    protected int provideId() {
        return R.layout.fragment_home_delivery;
    }

    @Override
    protected void setupView(View rootView, Bundle savedInstance) {
        sessionManager = new SessionManager(getContext());

        rv_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerViewAdapter = new RecyclerViewAdapter(this);
        rv_list.setHasFixedSize(true);
        rv_list.setAdapter(recyclerViewAdapter);
        segment_id = sessionManager.getFoodSegment();
        lat = sessionManager.getLat();
        longg = sessionManager.getLong();
        progressIndicator.setIndicator(sessionManager.getLoadingBar());
        // Color.parseColor throws IllegalArgumentException when the stored colour string cannot be
        // parsed.
        progressIndicator.setIndicatorColor(Color.parseColor(sessionManager.getPrimaryColor()));
        // The geocoder lookup runs only while the view model has no address stored yet.
        if (viewModel.address.getValue() == null) {
            viewModel.getAddress(this.lat, this.longg, geocoder);
        }

        // Look up the food service (id 7) among the "all services" cells
        try {
            // Throws if modelMultService or its data is null; the catch below absorbs that.
            Log.d("MultiServiceData", MultiHomeScreenActivity.modelMultService.getData().toString());
            for (int i = 0; i < MultiHomeScreenActivity.modelMultService.getData().size(); i++) {
                // Only cells with one of these three titles are searched; all other cells are
                // skipped.
                if (MultiHomeScreenActivity.modelMultService.getData().get(i).getCell_title().equals ("ALL SERVICES") || MultiHomeScreenActivity.modelMultService.getData().get(i).getCell_title().equals ("ZAAOU_ALL_SERVICES") || MultiHomeScreenActivity.modelMultService.getData().get(i).getCell_title().equals ("ALL_SERVICE_HIDDEN")) {

                    for (int j = 0; j < MultiHomeScreenActivity.modelMultService.getData().get(i).getCell_contents().size();
                         ++j) {

                        if (MultiHomeScreenActivity.modelMultService.getData().get(i).getCell_contents().get(j).getTitle()
                                .equals("FOOD") && MultiHomeScreenActivity.modelMultService.getData().get(i).getCell_contents().get(j).getArr_services()
                                .size() > 0) {
                            for (int k = 0; k < MultiHomeScreenActivity.modelMultService.getData().get(i).getCell_contents().get(j).getArr_services().size(); k++) {

                                if (MultiHomeScreenActivity.modelMultService.getData().get(i).getCell_contents().get(j).getArr_services()
                                        .get(k).getId() == 7) {
                                    // When several entries have id 7, the last one found wins.
                                    // serviceid holds that id as text, so whenever it is set it is
                                    // "7".
                                    serviceid = String.valueOf(MultiHomeScreenActivity.modelMultService.getData().get(i).getCell_contents().get(j).getArr_services()
                                            .get(k).getId());
                                    type = MultiHomeScreenActivity.modelMultService.getData().get(i).getCell_contents().get(j).getArr_services()
                                            .get(k).getType();
                                    Log.e("serviceid", serviceid);
                                    Log.e("type", type + "");
                                }

                            }

                        }
                    }

                }
            }
        } catch (Exception e) {
        }

        // Registers this fragment with ViewUtils as the onNextPage callback for rv_list.
        ViewUtils.setOnNextPageListener(rv_list, 1, this);
    }

    @Override
    protected void bindObserver() {
        super.bindObserver();

        // Each emission replaces the adapter's whole list. The view model rebuilds that list from
        // every page loaded so far.
        viewModel.items.observe(this, items -> {
            recyclerViewAdapter.swapItemsAndNotify(items);
        });
        // Seeds selected_addrees only once, with the current coordinates, an empty first field and
        // the geocoded text. A later geocoded address does not replace an address that is already
        // chosen.
        viewModel.address.observe(this, adress -> {
            if (viewModel.selected_addrees.getValue() == null) {
                viewModel.selected_addrees.setValue(new SelectedAddress("", this.lat, this.longg, adress));
            }

        });

        viewModel.selected_addrees.observe(this, selectedAddress -> {
            // Objects.equals compares the Double values and handles null. The seeded address uses
            // the fragment's own coordinates, so moved is false and no second page-1 request
            // follows the one below. If lat is 12.5 and the picked address has 12.6, moved becomes
            // true and the list reloads.
            boolean moved = !Objects.equals(this.lat, selectedAddress.latitude) || !Objects.equals(this.longg, selectedAddress.longitude);
            this.lat = selectedAddress.latitude;
            this.longg = selectedAddress.longitude;
            if (moved) {
                viewModel.onReset();
                viewModel.fetchDataIfNecessary(new HomeRequest(segment_id, this.lat, this.longg, 1, 0));
            }
        });
        // Clears the paging state before the first page request. Page 1 is asked for with the
        // current coordinates; a later address change resets paging and reloads from page 1.
        viewModel.onReset();

        viewModel.fetchDataIfNecessary(new HomeRequest(segment_id, this.lat, this.longg, 1, 0));


        viewModel.status.observe(this, status -> {
            // ERROR also hides the indicator once a request has ended. Any other status,
            // FETCH_COMPLETED included, leaves the indicator as it is.
            if (status.equals(Status.COMPLETED) || status.equals(Status.ERROR)) {
                progressIndicator.smoothToHide();
            } else if (status.equals(Status.FETCHING)) {
                progressIndicator.smoothToShow();
            }
        });

    }


    @Override
    public void onItemClick(ListItemViewModel item) {
        Log.d("SelectedAddress2", String.valueOf(viewModel.selected_addrees.getValue()));
        // item.payload() must be Serializable, or the cast throws ClassCastException. Delivery
        // mode is sent twice: as the boolean Delivery and as the string ServiceType.
        startActivity(new Intent(getContext(), FoodMainDescriptionActivity.class).putExtra("resto_data", (Serializable) item.payload()).putExtra("segment_id", segment_id).putExtra("service_id", serviceid).putExtra("type", type).putExtra("delivery_address", viewModel.selected_addrees.getValue()).putExtra("Delivery", true).putExtra("ServiceType", "Delivery"));
    }

    @Override
    public void onNextPage() {
        // FETCHING is set before the call, so further scroll callbacks cannot ask for the same
        // page while a request is running. With current_page 2 and totalPages 3, page 3 is
        // requested; at 3 of 3 nothing happens.
        if ((viewModel.status == null || !viewModel.status.getValue().equals(Status.FETCHING)) && viewModel.current_page < viewModel.totalPages) {
            viewModel.status.setValue(Status.FETCHING);
            viewModel.fetchNextPagedata(new HomeRequest(segment_id, this.lat, this.longg, viewModel.current_page + 1, 0));
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results are ignored, so the selected address and the list stay as
        // they were.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 2:
                    // Request code 2 returns a SelectedAddress under the "address" extra. Setting
                    // it updates lat and longg and, if they changed, reloads the list from page 1.
                    SelectedAddress address = (SelectedAddress) data.getExtras().get("address");
                    viewModel.selected_addrees.setValue(address);
                    break;

                default:
                    break;
            }
        }
    }
}

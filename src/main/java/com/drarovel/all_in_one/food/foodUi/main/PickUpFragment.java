/*
 * Shows a paged list of pickup entries for the food segment and opens a detail screen when one is
 * tapped. setupView wires the RecyclerView, reads the segment and coordinates from the session,
 * asks for an address lookup and scans the shared multi-service model for a service id and type.
 * bindObserver links the view model's live data to the list, the address, the coordinates and the
 * loading indicator, then starts the first-page fetch. Scrolling near the end calls onNextPage for
 * the following page, and an address returned from another screen replaces the selected address.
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

import androidx.annotation.Nullable;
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
import com.drarovel.all_in_one.food.data.remote.request.HomeRequest;
import com.drarovel.all_in_one.food.di.components.FoodFragmentComponent;
import com.drarovel.all_in_one.food.foodUi.base.FoodBaseFragment;
import com.drarovel.all_in_one.food.foodUi.product.FoodMainDescriptionActivity;
import com.drarovel.all_in_one.multiService.ui.MultiHomeScreenActivity;
import com.drarovel.all_in_one.multiService.ui.fragments.ModelMultService;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.Serializable;

import javax.inject.Inject;

import butterknife.Bind;

public class PickUpFragment extends FoodBaseFragment<FoodMainViewModel> implements RecyclerViewAdapter.OnItemClickListener, ViewUtils.OnNextPageListener {



    @Bind(R.id.progress_bar)
    ProgressBar progress_bar;

    @Bind(R.id.rv_list)
    RecyclerView rv_list;

    @Bind(R.id.progressIndicator)
    AVLoadingIndicatorView progressIndicator;

    @Inject
    Geocoder geocoder;


    @Inject
    NetworkConnection networkConnection;

    @Inject
    LinearLayoutManager layoutManager;

    @Inject
    FoodDataBaseManager foodDataBaseManager;

    /**
     * Static, so it is shared by every instance; setupView overwrites it from the session, and
     * onItemClick and onNextPage read it.
     */
    public static int segment_id;

    RecyclerViewAdapter recyclerViewAdapter;

    PagerAdapter productPagerAdapter;

    boolean check = false;

    /**
     * lat and longg start from the session in setupView and are replaced whenever selected_addrees
     * changes, so later page requests use the chosen address.
     */
    Double lat;

    Double longg;

    int position;

    SessionManager sessionManager;

    /**
     * Stays null unless the scan in setupView finds a match, and is passed to the detail screen
     * either way.
     */
    String serviceid;

    int type;

    @Override
    protected int provideId() {
        return R.layout.fragment_self_pickup;
    }

    @Override
    protected void getDependancies(FoodFragmentComponent foodFragmentComponent) {
        foodFragmentComponent.inject(this);
    }

    @Override
    protected void setupView(View view, @Nullable Bundle savedInstanceState) {
        sessionManager = new SessionManager(getContext());
        progressIndicator.setIndicator(sessionManager.getLoadingBar());
        progressIndicator.setIndicatorColor(Color.parseColor(sessionManager.getPrimaryColor()));
        rv_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerViewAdapter = new RecyclerViewAdapter(this);
        rv_list.setHasFixedSize(true);
        rv_list.setAdapter(recyclerViewAdapter);
        segment_id = sessionManager.getFoodSegment();
        lat = sessionManager.getLat();
        longg = sessionManager.getLong();

        // Geocoding runs only when the view model holds no address yet, so an address it already
        // has is reused.
        if (viewModel.address.getValue() == null) {
            viewModel.getAddress(lat, longg, geocoder);

        }
        // Any exception from this scan, such as a null shared model or a missing list, is caught
        // and ignored, leaving serviceid and type as they were.
        try {
            for (int q = 0; q < MultiHomeScreenActivity.modelMultService.getData().size(); q++) {

                // Only cells whose title equals one of these three strings are searched.
                if (MultiHomeScreenActivity.modelMultService.getData().get(q).getCell_title().equals("ALL SERVICES")
                        || MultiHomeScreenActivity.modelMultService.getData().get(q).getCell_title().equals("ZAAOU_ALL_SERVICES")
                        || MultiHomeScreenActivity.modelMultService.getData().get(q).getCell_title().equals("ALL_SERVICE_HIDDEN")) {

                    for (int w = 0; w < MultiHomeScreenActivity.modelMultService.getData().get(q).getCell_contents().size(); w++) {

                        // Within those cells, only the content titled FOOD with a non-empty
                        // service list is examined.
                        if (MultiHomeScreenActivity.modelMultService.getData().get(q).getCell_contents().get(w).getTitle().equals("FOOD") && MultiHomeScreenActivity.modelMultService.getData().get(q).getCell_contents().get(w).getArr_services().size() > 0) {


                            for (int r = 0; r < MultiHomeScreenActivity.modelMultService.getData().get(q).getCell_contents().get(w).getArr_services().size(); r++) {

                                // Each service of type 6 overwrites both fields, so the last match
                                // in scan order wins and type ends as 6.
                                if (MultiHomeScreenActivity.modelMultService.getData().get(q).getCell_contents().get(w).getArr_services().get(r).getType() == 6) {
                                    serviceid = String.valueOf(MultiHomeScreenActivity.modelMultService.getData().get(q).getCell_contents().get(w).getArr_services().get(r).getId());
                                    type = MultiHomeScreenActivity.modelMultService.getData().get(q).getCell_contents().get(w).getArr_services().get(r).getType();

                                    Log.e("serviceid", serviceid);
                                    Log.e("type", "" + type);

                                }
                            }

                        }
                    }

                }

            }
        } catch (Exception e) {
        }
        // Registers this fragment's onNextPage as the callback ViewUtils fires for rv_list.
        ViewUtils.setOnNextPageListener(rv_list, 1, this);

    }


    @Override
    protected void bindObserver() {
        super.bindObserver();
        viewModel.items.observe(this, list -> {
            // Each emitted list replaces the adapter's contents as a whole.
            recyclerViewAdapter.swapItemsAndNotify(list);

        });


        // a default location should be set here or else the data wont be shown
        // in case user have not used any seleted address as their live location
        viewModel.address.observe(this, address -> {
            // A default is built only when nothing has been selected, so an address chosen through
            // onActivityResult is not overwritten by a later geocoding result.
            if (viewModel.selected_addrees.getValue() == null) {
                viewModel.selected_addrees.setValue(
                        new SelectedAddress(
                                "",
                                lat,
                                longg,
                                address
                        )
                );

            }

        });



        viewModel.selected_addrees.observe(this, selectedAddress -> {
            // updating the live and local viewable lat long values
            // basically it will change according to user location

            lat = selectedAddress.latitude;
            longg = selectedAddress.longitude;


        });
        // The first request asks for page 1 with whatever lat and longg hold at this moment.
        viewModel.onReset();
        viewModel.fetchDataIfNecessary(new HomeRequest(segment_id, lat, longg, 1,1));
        viewModel.status.observe(this, status -> {
            // Only the FETCHING status shows the indicator; every other status hides it.
            if (status.equals(Status.FETCHING)) {

                progressIndicator.smoothToShow();
            } else {
                progressIndicator.smoothToHide();

            }
        });
    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // for resetting the address here it is selected address
        if (resultCode == Activity.RESULT_OK && requestCode == 2) {
            // The address extra must hold a SelectedAddress; setting it fires the selected_addrees
            // observer, which updates lat and longg for later page requests.
            final SelectedAddress selectedAddress = (SelectedAddress) intent.getExtras().get("address");
            viewModel.selected_addrees.setValue(selectedAddress);


        }
    }

    @Override
    public void onItemClick(ListItemViewModel listItemViewModel) {


        // The tapped item's payload must be Serializable or the cast throws; it travels with the
        // segment, service id, type and current selected address, and the two PickUp extras mark
        // the pickup flow.
        startActivity(new Intent(getContext(), FoodMainDescriptionActivity.class)
                .putExtra("resto_data", (Serializable) listItemViewModel.payload())
                .putExtra("segment_id", segment_id)
                .putExtra("service_id", serviceid)
                .putExtra("type", type)
                .putExtra("delivery_address", viewModel.selected_addrees.getValue())
                .putExtra("PickUp",true)
                .putExtra("ServiceType", "PickUp")


        );

    }

    @Override
    public void onNextPage() {
        // A fetch starts only when none is running and pages remain: with current_page 2 and
        // totalPages 3, page 3 is requested; with both at 3, nothing happens.
        if ((viewModel.status == null || !viewModel.status.getValue().equals(Status.FETCHING))
                && viewModel.current_page < viewModel.totalPages) {
            // Setting FETCHING before the call makes a second scroll event during the request fail
            // the check above.
            viewModel.status.setValue(Status.FETCHING);
            viewModel.fetchNextPagedata(new HomeRequest(segment_id, lat, longg, viewModel.current_page+1,1));
        }
    }
}

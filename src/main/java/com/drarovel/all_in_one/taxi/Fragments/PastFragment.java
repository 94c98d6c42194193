/*
 * Lists a user's past bookings for one module in a swipe-to-refresh list. The module value stored
 * in the arguments picks which request callPastRidesAPI posts through ApiManagerNew, each tagged
 * with a type string. onFetchComplete maps that tag to a case, parses the JSON with the shared
 * Gson instance and adds one holder per record. Ride history is paged: the holder for the last
 * ride of each page is flagged, and when it is reached, onBottomReached posts the next-page URL
 * from the last parsed response, whose results are appended. onAPIRunningState drives the refresh
 * spinner, and onFetchResultZero swaps the list for a no-record label.
 */
package com.drarovel.all_in_one.taxi.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.busbooking.holders.HolderHistoryBusBookings;
import com.drarovel.all_in_one.busbooking.models.ModelAllBookings;
import com.drarovel.all_in_one.food.data.remote.model.OrderHistoryResponse;
import com.drarovel.all_in_one.handyman.Models.ModelBiddingActiveTrips;
import com.drarovel.all_in_one.handyman.viewholders.BiddingActiveTripsHolder;
import com.drarovel.all_in_one.multiService.baseClass.BaseFragment;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.DrarovelLog;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.drarovel.all_in_one.taxi.holders.HolderPastRides;
import com.drarovel.all_in_one.taxi.models.ModelFragmentPastRides;
import com.sam.placer.PlaceHolderView;

import java.util.HashMap;

public class PastFragment extends BaseFragment implements ApiManagerNew.APIFETCHER, HolderPastRides.OnBottomReachedListener {


    PlaceHolderView placeHolder;
    SwipeRefreshLayout swiperefreshLayout;
    private ApiManagerNew apiManagerNew;
    /**
     * The last parsed ride-history response. onBottomReached reads its next-page URL, so each
     * newly parsed page replaces it.
     */
    private ModelFragmentPastRides modelFragmentPastRides;
    private String TAG = PastFragment.class.getSimpleName();
    TextView tvNoRecordFound;
    FrameLayout root;
    private SessionManager sessionManager;
    /**
     * Per instance; newInstance stores it in the arguments and onCreateView reads it back, so it
     * survives recreation.
     */
    String selectedModule1 = "0";


    /**
     * Only the module string is stored in the arguments, under "selected_module", which
     * onCreateView reads back.
     */
    public static PastFragment newInstance(int selectedTab, String selectedModule) {
        PastFragment fragmentOne = new PastFragment();
        Bundle args = new Bundle();
        args.putString("selected_module", selectedModule);
        fragmentOne.setArguments(args);
        return fragmentOne;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.past_fragment, container, false);
        ButterKnife.bind(this, view);
        // Without arguments the value stays "0", which matches none of the listed values and falls
        // through to the final ride-history branch.
        if (getArguments() != null) {
            selectedModule1 = getArguments().getString("selected_module");
        }
        apiManagerNew = new ApiManagerNew(this, getActivity());
        sessionManager = new SessionManager(getActivity());
        try {
            // This is the first load. Any exception from building the request is only logged.
            callPastRidesAPI();
        } catch (Exception e) {
            DrarovelLog.logE(TAG, "Exception caught while calling API " + e.getMessage());
        }
        swiperefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                try {
                    callPastRidesAPI();
                    // The holders are cleared on refresh so that the reply rebuilds the list
                    // instead of adding to the old one.
                    placeHolder.removeAllViews();
                } catch (Exception e) {
                    DrarovelLog.logE(TAG, "Exception caught while calling API " + e.getMessage());
                }
            }
        });
        return view;
    }

    private void callPastRidesAPI() throws Exception {

        // Branch order matters: the bus check compares against the session's bus segment id, so it
        // is reached only when that id differs from each value tested before it. For example, if
        // the bus id were 2, a module of "2" would still take the ride-history branch.
        if (selectedModule1.equals("22")) {
            HashMap<String, String> params = new HashMap<>();
            params.put("request_type", "PAST");
            params.put("segment_id", "2");
            // Every ride-history branch uses the tag TRIP_HISTORY_PAST, so onFetchComplete parses
            // all of them the same way and builds paged ride holders.
            apiManagerNew._post("TRIP_HISTORY_PAST", "https://api.example/multi-service-v3/public/api/user/booking/history", params, sessionManager);
            placeHolder.removeAllViews();
        } else if (selectedModule1.equals("2")) {
            HashMap<String, String> params = new HashMap<>();
            params.put("type", "2");
            apiManagerNew._post("TRIP_HISTORY_PAST", "https://api.example/multi-service-v3/public/api/user/booking/history", params, sessionManager);
        } else if (selectedModule1.equals("7")) {
            HashMap<String, String> params = new HashMap<>();
            params.put("segment_id", "7");
            params.put("type", "PAST");
            apiManagerNew._post("HANDYMAN_PAST", "https://api.example/multi-service-v3/public/api/user/handyman/get-orders", params, sessionManager);
        } else if (selectedModule1.equals("3")) {

            HashMap<String, String> params = new HashMap<>();
            params.put("segment_id", "3");
            params.put("type", "3");
            // This reply is tagged FOOD_SCHEDULED_ORDER, which onFetchComplete maps to case 4.
            apiManagerNew._post("FOOD_SCHEDULED_ORDER", "https://api.example/multi-service-v3/public/api/user/food/get-orders", params, sessionManager);

        } else if (selectedModule1.equals("4")) {


            HashMap<String, String> params = new HashMap<>();
            params.put("segment_id", "4");
            params.put("type", "3");

        } else if (selectedModule1.equals("" + sessionManager.getBusSegmentId())) {

            HashMap<String, String> params = new HashMap<>();
            params.put("service_type_id", sessionManager.getServiceTypeIdBusBooking() + "");
            params.put("segment_id", selectedModule1);
            params.put("type", "PAST");
            // The bus branch sends the session's bus service type id and the module value itself
            // as segment_id.
            apiManagerNew._post("GET_BUS_BOOKINGS", "https://api.example/multi-service-v3/public/api/user/bus-booking/get-bookings", params, sessionManager);
            placeHolder.removeAllViews();

        } else if (selectedModule1.equals("10")) {

            HashMap<String, String> params = new HashMap<>();
            params.put("type", "ALL");
            apiManagerNew._post("GET_ORDERS", "https://api.example/multi-service-v3/public/api/user/handyman/bidding/get-orders", params, sessionManager);
            placeHolder.removeAllViews();
        }
        else {

            // The fallback for any other module value, including the default "0".
            HashMap<String, String> params = new HashMap<>();
            params.put("type", "1");
            params.put("segment_id", "1");
            params.put("request_type", "PAST");

            apiManagerNew._post("TRIP_HISTORY_PAST", "https://api.example/multi-service-v3/public/api/user/booking/history", params, sessionManager);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView, once the view is gone.
        ButterKnife.unbind(this);
    }

    @Override
    public void onAPIRunningState(int currentState, String message) {
        try {
            // state 0 means the request is still running
            if (currentState == 0) {
                // The spinner stays on while a request runs and is turned off for every other
                // state.
                swiperefreshLayout.setRefreshing(true);
            } else {
                swiperefreshLayout.setRefreshing(false);
            }
        } catch (Exception e) {

        }

    }

    @Override
    public void onFetchComplete(Object data, String apiType) {
        // The tag is first mapped to a number and then parsed per case. A tag with no matching
        // case below, such as an unknown tag mapped to -1, leaves the list unchanged.
        int count;
        switch (apiType) {
            case "TRIP_HISTORY_PAST":
                count=1;
                break;
            case "GET_BUS_BOOKINGS":
                count=2;
                break;
            case "HANDYMAN_PAST":
                count=3;
                break;
            case "FOOD_SCHEDULED_ORDER":
                count=4;
                break;
            case "GROCERY_SCHEDULED_ORDER":
                count=5;
                break;
            case "GET_ORDERS":
                count=0;
                break;
            default:
                count=-1;
                break;
        }
            switch (count) {
                case 0:
                    try {
                        // The payload is turned into a string with "" + data before Gson parses it
                        // into the expected model.
                        ModelBiddingActiveTrips bookingModel = SingletonGson.getInstance().fromJson("" + data, ModelBiddingActiveTrips.class);
                        for (int i = 0; i < bookingModel.getData().size(); i++) {
                            placeHolder.addView(new BiddingActiveTripsHolder(placeHolder,getActivity(),bookingModel.getData().get(i)));
                        }
                    } catch (Exception e) {
                        DrarovelLog.logE(TAG, "Exception caught while calling API " + e.getMessage());
                    }
                break;
                case 1:
                    try {
                        modelFragmentPastRides = SingletonGson.getInstance().fromJson("" + data, ModelFragmentPastRides.class);
                        for (int i = 0; i < modelFragmentPastRides.getData().getBooking_data().size(); i++) {
                            // Only the last record of each page is flagged true, so the bottom
                            // callback fires from that holder; for a page of 10 rides, index 9 is
                            // flagged.
                            if (i == (modelFragmentPastRides.getData().getBooking_data().size() - 1)) {
                                placeHolder.addView(new HolderPastRides(getActivity(), modelFragmentPastRides.getData().getBooking_data().get(i), true, this));
                            } else {
                                placeHolder.addView(new HolderPastRides(getActivity(), modelFragmentPastRides.getData().getBooking_data().get(i), false, this));
                            }
                        }
                    } catch (Exception e) {
                        DrarovelLog.logE(TAG, "Exception caught while calling API " + e.getMessage());
                    }
                break;
                case 2:
                    try {
                        ModelAllBookings bookings = SingletonGson.getInstance().fromJson("" + data, ModelAllBookings.class);
                        // An empty bus booking list hides the list and shows the no-record label
                        // instead.
                        if (bookings.data.size() != 0) {
                            for (int i = 0; i < bookings.data.size(); i++) {
                                placeHolder.addView(new HolderHistoryBusBookings(getContext(), bookings.data.get(i)));
                            }
                        } else {
                            placeHolder.setVisibility(View.GONE);
                            tvNoRecordFound.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {
                        DrarovelLog.logE(TAG, "Exception caught while calling API " + e.getMessage());
                    }
                    break;
                case 4:
                    OrderHistoryResponse orderResponse = SingletonGson.getInstance().fromJson(data+"", OrderHistoryResponse.class);
                    placeHolder.refresh();
                    break;

            }


    }

    @Override
    public void onFetchResultZero(String msg, String url) {
        try {
            // The label and the list swap visibility; any exception is only printed.
            tvNoRecordFound.setVisibility(View.VISIBLE);
            placeHolder.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onBottomReached() {
        // Stays null until a first ride-history page has been parsed; otherwise a toast is shown
        // instead of a request.
        if (modelFragmentPastRides != null) {
            try {
                // An empty next URL marks the last page, and no request is made. The segment_id
                // mirrors the first request: "2" for module "22", otherwise "1".
                if (!modelFragmentPastRides.getData().getExtra_data().getNext_url().equals("")) {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("request_type", "PAST");
                    params.put("segment_id", selectedModule1.equals("22") ? "2" : "1");
                    // The same tag is used, so the next page goes through case 1, is appended
                    // below the current rides, and flags its own last item for the next load.
                    apiManagerNew._post("TRIP_HISTORY_PAST", "" + modelFragmentPastRides.getData().getExtra_data().getNext_url(), params, sessionManager);
                }
            } catch (Exception e) {
                DrarovelLog.logE(TAG, "Exception caught while calling API " + e.getMessage());
            }
        } else {
            Toast.makeText(getActivity(), "Model Past Is Null", Toast.LENGTH_SHORT).show();
        }
    }
}

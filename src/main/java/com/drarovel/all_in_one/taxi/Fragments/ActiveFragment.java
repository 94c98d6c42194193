/*
 * Lists the user's active or ongoing bookings for one service module as rows in a PlaceHolderView.
 * The module key given to newInstance decides which endpoint callActiveAPI posts to and which tag
 * goes with the request. ApiManagerNew reports back through the APIFETCHER callbacks:
 * onAPIRunningState drives the refresh spinner, and onFetchComplete maps the tag to a branch that
 * parses the response and adds rows. The request runs on every onResume and on each
 * swipe-to-refresh. onFetchResultZero swaps the list for the "no record" text.
 */
package com.drarovel.all_in_one.taxi.Fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Bind;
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
import com.drarovel.all_in_one.taxi.holders.HolderActiveRide;
import com.drarovel.all_in_one.taxi.models.ModelFragmentActiveRideds;
import com.sam.placer.PlaceHolderView;

import java.util.HashMap;

/**
 * ApiManagerNew is built in onCreate with this fragment as its receiver, so the three callbacks
 * below come back here.
 */
public class ActiveFragment extends BaseFragment implements ApiManagerNew.APIFETCHER {

    @Bind(R.id.ph_ongoing_fragment)
    PlaceHolderView placeHolder;

    @Bind(R.id.root)
    FrameLayout root;

    private String TAG = "ActiveFragment";
    private ApiManagerNew apiManagerNew;
    @Bind(R.id.swiperefreshLayout)
    SwipeRefreshLayout swiperefreshLayout;
    private SessionManager sessionManager;
    /**
     * Per instance; newInstance stores it in the arguments and onCreate reads it back, so it
     * survives recreation.
     */
    String selectedModule1;
    @Bind(R.id.tvNoRecordFound)
    TextView tvNoRecordFound;

    public static ActiveFragment newInstance(String selectedModule) {
        ActiveFragment onGoingFragment = new ActiveFragment();
        Bundle args = new Bundle();
        args.putString("selected_module", selectedModule);
        onGoingFragment.setArguments(args);
        return onGoingFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            selectedModule1 = getArguments().getString("selected_module");
        }
        // onCreate runs before onCreateView and onResume, so apiManagerNew and sessionManager
        // already exist by the time callActiveAPI first runs.
        apiManagerNew = new ApiManagerNew(ActiveFragment.this, getActivity());
        sessionManager = new SessionManager(getActivity());

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.active_fragment, container, false);
        ButterKnife.bind(this, view);
        // A swipe sends the same request as onResume. Any exception is logged and dropped, for
        // example the NullPointerException thrown when no module key was set.
        swiperefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                try {
                    callActiveAPI();
                } catch (Exception e) {
                    DrarovelLog.logE("" + TAG, "Exception caught while calling API " + e.getMessage());
                }
            }
        });

        return view;
    }

    /**
     * Chooses the endpoint by comparing the module key as a string. The fixed keys are tested
     * before the bus segment id, so a bus id equal to one of them takes that fixed branch instead.
     * Any key that matches nothing falls to the last branch.
     */
    private void callActiveAPI() throws Exception {
        // Key "22" queries booking history with segment_id 2. It reuses the TRIP_HISTORY_ACTIVE
        // tag, so its response is drawn with the same active-ride rows as key "2" and the default
        // branch.
        if (selectedModule1.equals("22")) {


            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("request_type", "ACTIVE");
            hashMap.put("segment_id", "" +2);


            apiManagerNew._post("TRIP_HISTORY_ACTIVE",
                    "https://backend.example/multi-service-v3/public/api/user/booking/history", hashMap, sessionManager);
            placeHolder.removeAllViews();
        }
        else if (selectedModule1.equals("2")) {


            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("type", "2");


            apiManagerNew._post("TRIP_HISTORY_ACTIVE",
                    "https://backend.example/multi-service-v3/public/api/user/booking/history/active", hashMap, sessionManager);
            placeHolder.removeAllViews();
        }

        else if (selectedModule1.equals("7")) {


            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("segment_id", "7");
            hashMap.put("type", "ONGOING");


            apiManagerNew._post("HANDYMAN_ONGOING",
                    "https://backend.example/multi-service-v3/public/api/user/handyman/get-orders", hashMap, sessionManager);
            placeHolder.removeAllViews();
        }


        else if (selectedModule1.equals("3")) {


            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("segment_id", "3");
            hashMap.put("type", "2");


            apiManagerNew._post("FOOD_SCHEDULED_ORDER",
                    "https://backend.example/multi-service-v3/public/api/user/food/get-orders", hashMap, sessionManager);
        }
        else if (selectedModule1.equals("4")) {


            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("segment_id", "4");
            hashMap.put("type", "2");
        }
        else if (selectedModule1.equals("10")) {


            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("type", "ACTIVE");


            apiManagerNew._post("GET_ORDERS",
                    "https://backend.example/multi-service-v3/public/api/user/handyman/bidding/get-orders", hashMap, sessionManager);
            placeHolder.removeAllViews();
        }

        else if (selectedModule1.equals(""+ sessionManager.getBusSegmentId())) {


            HashMap<String, String> hashMap = new HashMap<>();
            // The service type id and the segment come from the session and the key, not from
            // constants like the other branches.
            hashMap.put("service_type_id", ""+sessionManager.getServiceTypeIdBusBooking());
            hashMap.put("segment_id", selectedModule1);
            hashMap.put("type", "ACTIVE");


            apiManagerNew._post("GET_BUS_BOOKINGS",
                    "https://backend.example/multi-service-v3/public/api/user/bus-booking/get-bookings", hashMap, sessionManager);
            placeHolder.removeAllViews();
        }

        else {


            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("type", "2");
            hashMap.put("segment_id", "1");
            hashMap.put("request_type", "ACTIVE");


            apiManagerNew._post("TRIP_HISTORY_ACTIVE",
                    "https://backend.example/multi-service-v3/public/api/user/booking/history", hashMap, sessionManager);
            placeHolder.removeAllViews();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * A state of 0 means a request is running and shows the spinner; any other value hides it.
     * After onDestroyView, ButterKnife.unbind leaves the bound field null, and the resulting
     * exception is swallowed here.
     */
    @Override
    public void onAPIRunningState(int state, String methodName) {
        try {
            if (state == 0)
                swiperefreshLayout.setRefreshing(true);
            else
                swiperefreshLayout.setRefreshing(false);
        } catch (Exception e) {
        }
    }

    @Override
    public void onFetchComplete(Object data, String APP_IDENTIFIER) {
        // Maps the tag to a branch number: TRIP_HISTORY_ACTIVE to 0, GET_BUS_BOOKINGS to 1,
        // GET_ORDERS to 2, HANDYMAN_ONGOING to 3, FOOD_SCHEDULED_ORDER to 4, and
        // GROCERY_SCHEDULED_ORDER to 5. An unknown tag keeps -1, which matches no case.
        int val = -1;
        switch (APP_IDENTIFIER) {
            case "TRIP_HISTORY_ACTIVE":
                val = 0;
                break;
            case "HANDYMAN_ONGOING":
                val = 3;
                break;
            case "FOOD_SCHEDULED_ORDER":
                val = 4;
                break;
            case "GROCERY_SCHEDULED_ORDER":
                val = 5;
                break;
            case "GET_ORDERS":
                val = 2;
                break;
            case "GET_BUS_BOOKINGS":
                val = 1;
                break;

        }

        switch (val) {
            case 0:
                try {

                    // The response is turned into text with "" + data and parsed with the shared
                    // Gson instance. Each booking_data entry becomes one HolderActiveRide row,
                    // appended after any rows already in the list. Parse errors and missing data
                    // are logged.
                    ModelFragmentActiveRideds cancelledScheduleRides = SingletonGson.getInstance().fromJson("" + data, ModelFragmentActiveRideds.class);
                    for (int x = 0; x < cancelledScheduleRides.getData().getBooking_data().size(); x++) {
                        placeHolder.addView(new HolderActiveRide(getActivity(), cancelledScheduleRides.getData().getBooking_data().get(x),""));
                    }
                } catch (Exception e) {
                    DrarovelLog.logE("" + TAG, "Exception caught while calling API " + e.getMessage());
                }
                break;
            case 1:
                try {
                    ModelAllBookings modelAllBookings = SingletonGson.getInstance().fromJson("" + data, ModelAllBookings.class);
                    // Unlike the other branches, the bus branch also toggles visibility. A
                    // non-empty list shows the rows and hides the "no record" text.
                    if (modelAllBookings.data.size() != 0) {
                        placeHolder.setVisibility(View.VISIBLE);
                        tvNoRecordFound.setVisibility(View.GONE);
                        for (int x = 0; x < modelAllBookings.data.size(); x++) {
                            placeHolder.addView(new HolderHistoryBusBookings(getContext(), modelAllBookings.data.get(x)));
                        }
                    } else {
                        // The list is shown again when a later bus response has bookings.
                        placeHolder.setVisibility(View.GONE);
                        tvNoRecordFound.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    DrarovelLog.logE("" + TAG, "Exception caught while calling API " + e.getMessage());
                }
                break;
            case 2:
                try {
                    Log.d("script", "" + data);
                    // The raw response is logged under "script" before parsing. Each bidding trip
                    // holder gets the list view itself along with its entry.
                    ModelBiddingActiveTrips modelAllBookings = SingletonGson.getInstance().fromJson("" + data, ModelBiddingActiveTrips.class);
                    for (int x = 0; x < modelAllBookings.getData().size(); x++) {
                        placeHolder.addView(new BiddingActiveTripsHolder(placeHolder, getActivity(), modelAllBookings.getData().get(x)));
                    }
                } catch (Exception e) {
                    DrarovelLog.logE("" + TAG, "Exception caught while calling API " + e.getMessage());
                }
                break;
            case 3:
                break;
            case 4:
                OrderHistoryResponse menuModel = SingletonGson.getInstance().fromJson("" + data, OrderHistoryResponse.class);
                for (int x = 0; x < menuModel.getData().size(); x++) {
                }
                break;
            case 5:
                break;


        }
    }

    /**
     * Hides the list whatever the tag is. tvNoRecordFound is null-checked because the views may
     * already be unbound, and a null placeHolder throws into the empty catch.
     */
    @Override
    public void onFetchResultZero(String appIdentifier, String message) {
        try {
            placeHolder.setVisibility(View.GONE);
            if ((tvNoRecordFound) != null) {
                (tvNoRecordFound).setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Resuming, for example when coming back from another screen, always sends a fresh request, so
     * the rows match the server's current active state.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            callActiveAPI();
        } catch (Exception e) {
            DrarovelLog.logE("" + TAG, "Exception caught while calling API " + e.getMessage());
        }


    }
}

/*
 * Shows the pickup points for a bus trip, lets the user choose one and passes the choice on.
 * newInstance packs trip ids into arguments, onCreate unpacks them into fields, and onCreateView
 * binds views, wires two buttons and posts the pickup/drop request. The response comes back
 * through the APIFETCHER callbacks, where each pickup entry becomes a HolderSelectBoardingPoints
 * row. A row click writes the chosen id into both the fragment field and SessionManager; the rows
 * read the session to mark the selected one, and the buttons pass the field to OnChangeFragment.
 */
package com.drarovel.all_in_one.busbooking.fragment;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.busbooking.activity.InformationGatheringActivity;
import com.drarovel.all_in_one.busbooking.interfaces.OnChangeFragment;
import com.drarovel.all_in_one.busbooking.models.ModelPickDropStop;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.AppUtils;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.bumptech.glide.Glide;
import com.mindorks.placeholderview.PlaceHolderView;
import com.mindorks.placeholderview.annotations.Click;
import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.Resolve;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.HashMap;

/**
 * Implements APIFETCHER so that ApiManagerNew, built with this fragment as its listener, reports
 * request progress and results back here.
 */
public class SelectPickPointsFragment extends Fragment implements ApiManagerNew.APIFETCHER {

    @Bind(R.id.selectSeatsBtn)
    Button selectSeatsBtn;
    @Bind(R.id.locationPlaceHolderView)
    PlaceHolderView locationPlaceHolderView;
    /**
     * The most recent instance; newInstance replaces it on every call, so each call gets a fresh
     * fragment and state.
     */
    public static SelectPickPointsFragment frag;
    @Bind(R.id.progressIndicator)
    AVLoadingIndicatorView progressIndicator;
    OnChangeFragment onChangeFragment;
    SessionManager sessionManager;
    private ApiManagerNew apiManagerNew;
    /**
     * Trip ids copied from the arguments in onCreate; they stay 0, and selected_date stays null,
     * when no arguments were set.
     */
    int busStopID;
    int endStopID;
    int segment_id;
    int service_type_id;
    int bus_route_id;
    int bus_id;
    int service_time_slot_detail_id;
    String selected_date;

    /**
     * count and drop_point_id only pass through from the arguments to the button callbacks;
     * pickup_point_id starts from the arguments and is overwritten when a row is clicked.
     */
    int count;
    int pickup_point_id;
    int drop_point_id;
    @Bind(R.id.checkoutBtn)
    Button checkoutBtn;

    public static SelectPickPointsFragment newInstance(
            int bus_stop_id,
            int end_bus_stop_id,
            int segment_id,
            int service_type_id,
            String selected_date,
            int bus_route_id,
            int bus_id,
            int service_time_slot_detail_id,
            int count,
            int pickup_point_id,
            int drop_point_id
    ) {
        // A new instance is created on every call and carries that call's arguments.
        frag = new SelectPickPointsFragment();
        // Keys here must match those read in onCreate; a misspelt key would make getInt return 0
        // there.
        Bundle args = new Bundle();
        args.putInt("BUS_STOP_ID", bus_stop_id);
        args.putInt("END_BUS_STOP_ID", end_bus_stop_id);
        args.putInt("SEGMENT_ID", segment_id);
        args.putInt("SERVICE_TYPE_ID", service_type_id);
        args.putInt("BUS_ROUTE_ID", bus_route_id);
        args.putInt("BUS_ID", bus_id);
        args.putInt("TIME_SLOT_DETAIL_ID", service_time_slot_detail_id);
        args.putString("BOOKING_DATE", selected_date);

        args.putInt("SEAT_COUNT", count);
        args.putInt("PICKUP_POINT_ID", pickup_point_id);
        args.putInt("DROP_POINT_ID", drop_point_id);
        frag.setArguments(args);

        return frag;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            try {
                // Values are read from this fragment's own arguments.
                busStopID = getArguments().getInt("BUS_STOP_ID");
                endStopID = getArguments().getInt("END_BUS_STOP_ID");
                segment_id = getArguments().getInt("SEGMENT_ID");
                service_type_id = getArguments().getInt("SERVICE_TYPE_ID");
                bus_route_id = getArguments().getInt("BUS_ROUTE_ID");
                bus_id = getArguments().getInt("BUS_ID");
                service_time_slot_detail_id = getArguments().getInt("TIME_SLOT_DETAIL_ID");
                selected_date = getArguments().getString("BOOKING_DATE");

                count = getArguments().getInt("SEAT_COUNT");
                pickup_point_id = getArguments().getInt("PICKUP_POINT_ID");
                drop_point_id = getArguments().getInt("DROP_POINT_ID");
            } catch (Exception e) {

                e.printStackTrace();
            }
        }
        // Both helpers are built here because onCreateView, which runs after onCreate, reads
        // colours from the session and starts the request.
        sessionManager = new SessionManager(getActivity());
        apiManagerNew = new ApiManagerNew(this, getActivity());
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_boarding_points, container, false);
        this.setRetainInstance(true);
        // Binding must come before the next lines, which use progressIndicator and the buttons.
        ButterKnife.bind(this, view);
        ColorStateList list = ColorStateList.valueOf(android.graphics.Color.parseColor(sessionManager.getPrimaryColor()));
        progressIndicator.setIndicator(sessionManager.getLoadingBar());
        progressIndicator.setIndicatorColor(android.graphics.Color.parseColor(sessionManager.getPrimaryColor()));
        // The hosting context must implement OnChangeFragment, otherwise this cast throws
        // ClassCastException.
        onChangeFragment = (OnChangeFragment) getContext();
        selectSeatsBtn.setBackground(AppUtils.getRoundCornerBackground(sessionManager.getPrimaryColor()));
        Log.e("Information", service_type_id + " " + segment_id + " " + bus_route_id + " " + bus_id + " " + selected_date + " " + service_time_slot_detail_id + " " + busStopID + " " + endStopID);

        selectSeatsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Passes 1 with the seat count and both point ids; checkout below passes 0 with
                // the same values, and the listener decides what each code means.
                onChangeFragment.changeFragmentListnere(1, count, pickup_point_id, drop_point_id);
            }
        });


        // For non-intercity sessions the seat button is hidden and checkout takes its place.
        if (!sessionManager.isIntercity()) {
            selectSeatsBtn.setVisibility(View.GONE);
            checkoutBtn.setVisibility(View.VISIBLE);
        }

        checkoutBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                onChangeFragment.changeFragmentListnere(0, count, pickup_point_id, drop_point_id);
            }
        });
        // Sent last, after views are bound, because the callbacks touch progressIndicator and
        // locationPlaceHolderView.
        getPickupDropPointsAPI();
        return view;
    }

    public void getPickupDropPointsAPI() {
        try {

            HashMap<String, String> params = new HashMap<>();
            // Ids are sent as decimal strings, so a busStopID of 12 becomes "12". Only stop, end
            // stop, service type and segment go into the request.
            params.put("bus_stop_id", busStopID + "");
            params.put("end_bus_stop_id", endStopID + "");
            params.put("service_type_id", service_type_id + "");
            params.put("segment_id", segment_id + "");

            // The title string tags the request; onFetchComplete matches on the same string to
            // pick the parser.
            apiManagerNew._post("GET_PICKUP_DROP_POINTS", "api/user/bus-booking/bus-stop-pickup-drops", params, sessionManager);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAPIRunningState(int state, String title) {
        // Shows the spinner whatever state or title is reported.
        progressIndicator.smoothToShow();
    }

    @Override
    public void onFetchComplete(Object response, String title) {
        // Hides the spinner before parsing so it is hidden even when parsing fails.
        progressIndicator.smoothToHide();
        switch (title) {
            case "GET_PICKUP_DROP_POINTS":
                try {
                    // Parses the response text and adds one row per pickup_arr entry, in list
                    // order. Any exception is printed and the list keeps whatever rows were
                    // already added.
                    ModelPickDropStop dropStop = SingletonGson.getInstance().fromJson(response + "", ModelPickDropStop.class);
                    for (int i = 0; i < dropStop.data.pickup_arr.size(); i++) {
                        locationPlaceHolderView.addView(new HolderSelectBoardingPoints(getContext(), onChangeFragment, dropStop.data.pickup_arr.get(i)));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onFetchResultZero(String msg, String title) {
        // An empty result ends loading and shows the supplied message as a short toast; no rows
        // are added.
        progressIndicator.smoothToHide();
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Row for one pickup point, inflated from the annotated layout; the annotated view fields are
     * filled by PlaceHolderView before setData runs. Being an inner class, it reads and writes the
     * fragment's sessionManager, pickup_point_id and locationPlaceHolderView.
     */
    @Layout(R.layout.holder_select_boading_points)
    public class HolderSelectBoardingPoints {

        @com.mindorks.placeholderview.annotations.View(R.id.reachTime)
        TextView reachTime;
        @com.mindorks.placeholderview.annotations.View(R.id.addressHeading)
        TextView addressHeading;
        @com.mindorks.placeholderview.annotations.View(R.id.addressSub)
        TextView addressSub;
        @com.mindorks.placeholderview.annotations.View(R.id.busImg)
        ImageView busImg;
        @com.mindorks.placeholderview.annotations.View(R.id.rootView)
        RelativeLayout rootView;
        Context context;
        OnChangeFragment onChangeFragment;
        ModelPickDropStop.DataBean.PickupArrayBean pickupArrayBean;

        public HolderSelectBoardingPoints(Context context, OnChangeFragment onChangeFragment, ModelPickDropStop.DataBean.PickupArrayBean pickupArrayBean) {
            this.context = context;
            this.onChangeFragment = onChangeFragment;
            this.pickupArrayBean = pickupArrayBean;
        }

        /**
         * Called when the row is resolved: fills name and address, tints the icon and marks the
         * row selected when its id equals the pickup id stored in the session.
         */
        @Resolve
        public void setData() {
            addressHeading.setText(pickupArrayBean.name);
            addressSub.setText(pickupArrayBean.address);
            Glide.with(context).load(R.drawable.in_person).into(busImg);
            busImg.setImageTintList(android.content.res.ColorStateList.valueOf(Color.parseColor("#6DE350")));
            if (pickupArrayBean.id == sessionManager.getPickPointID().intValue()) {
                rootView.setSelected(true);
            } else {
                rootView.setSelected(false);
            }
            // The state-list background uses the primary and lighter colours, so the selected flag
            // set above changes how the row is drawn.
            rootView.setBackground(AppUtils.createStateListDrawable(sessionManager.getPrimaryColor(), sessionManager.getColorLighter()));
        }

        @Click(R.id.rootView)
        public void onClick() {
            // Writes the outer fragment's pickup_point_id, so the seat and checkout buttons pass
            // this id from now on.
            pickup_point_id = pickupArrayBean.id;
            sessionManager.setPickPointID(pickup_point_id);
            sessionManager.setPickupPointName(pickupArrayBean.name);
            sessionManager.setUserPickupLatitude(pickupArrayBean.latitude);
            sessionManager.setUserPickupLongitude(pickupArrayBean.longitude);
            // Refreshing after the session id is saved lets every row compare against the new id,
            // so only the clicked row stays selected.
            onSelect();
            // Moving on to drop points only happens when the row's context is
            // InformationGatheringActivity; other hosts just see the selection change.
            if (context instanceof InformationGatheringActivity) {
                ((InformationGatheringActivity) context).callSelectDropPointsFragment();
            }
        }

        public void onSelect() {
            locationPlaceHolderView.refresh();
        }

    }
}

/*
 * Shows the drop points available between two bus stops and lets the user pick one, then either
 * hands off to the seat-selection step or posts a booking checkout. newInstance packs route, time
 * slot, seat count, point IDs and coordinates into arguments, and onCreate reads them back into
 * fields. onCreateView binds and styles the views, then requests the pickup and drop points.
 * Responses return through the ApiManagerNew callbacks, which switch on the request tag: the
 * points response fills the list with one row holder per drop point, and the checkout response
 * opens the confirmation screen. Row holders are inner instances that write the chosen drop point
 * into both the fragment field and SessionManager.
 */
package com.drarovel.all_in_one.busbooking.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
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

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.busbooking.activity.ConfirmBusBookingActivity;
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
 * Implementing APIFETCHER lets apiManagerNew report running state, results and zero-result
 * messages back to this fragment.
 */
public class SelectDropPointsFragment extends Fragment implements ApiManagerNew.APIFETCHER {

    /**
     * These four view fields are filled by the generated binder in onCreateView and are null
     * before that and after unbind.
     */
    Button selectSeatsBtn;
    PlaceHolderView locationPlaceHolderView;
    AVLoadingIndicatorView progressIndicator;
    Button checkoutBtn;

    /**
     * drop_point_id starts from the argument and is overwritten when a drop row is clicked; the
     * checkout button treats 0 as nothing chosen.
     */
    int busStopID, endStopID, segment_id, service_type_id, drop_point_id;
    int bus_route_id,bus_id,service_time_slot_detail_id,count,pickup_point_id;
    Double dropLat, dropLng;
    String selected_date;

    SessionManager sessionManager;
    private ApiManagerNew apiManagerNew;

    OnChangeFragment onChangeFragment;
    /**
     * A single static instance is shared by every newInstance call.
     */
    public static SelectDropPointsFragment frag;

    Double lat, lng;

    /**
     * Returns the existing static instance when one exists, replacing its arguments each time.
     * putDouble unboxes the Double parameters, so passing null for any coordinate throws
     * NullPointerException.
     */
    public static SelectDropPointsFragment newInstance(int btStop, int endStop, int segment_id,
                                                        int service_type_id, String booking_date,
                                                        int bus_route_id, int bus_id,
                                                        int service_time_slot_detail_id,int count,
                                                        int pickup_point_id,int drop_point_id,
                                                        Double lat, Double lng,Double dropLat , Double dropLng) {
        if (frag == null) {
            frag = new SelectDropPointsFragment();
        }
        // These keys must match the ones onCreate reads; a key that is missing there reads back as
        // 0 or null.
        Bundle b = new Bundle();
        b.putInt("BUS_STOP_ID", btStop);
        b.putInt("END_BUS_STOP_ID", endStop);
        b.putInt("SEGMENT_ID", segment_id);
        b.putInt("SERVICE_TYPE_ID", service_type_id);
        b.putInt("BUS_ROUTE_ID", bus_route_id);
        b.putInt("BUS_ID", bus_id);
        b.putInt("TIME_SLOT_DETAIL_ID", service_time_slot_detail_id);
        b.putString("BOOKING_DATE",booking_date);
        b.putInt("SEAT_COUNT",count);
        b.putInt("PICKUP_POINT_ID",pickup_point_id);
        b.putInt("DROP_POINT_ID",drop_point_id);
        b.putDouble("PICKUP_LAT",lat);
        b.putDouble("PICKUP_LNG",lng);
        b.putDouble("DROP_LAT",dropLat);
        b.putDouble("DROP_LNG",dropLng);
        frag.setArguments(b);
        return frag;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads through this instance's own arguments. Any failure is swallowed,
        // leaving the remaining fields at 0 or null.
        if (getArguments() != null) {
            SelectDropPointsFragment frag = this;
            try {
                busStopID = frag.getArguments().getInt("BUS_STOP_ID");
                endStopID = frag.getArguments().getInt("END_BUS_STOP_ID");
                segment_id = frag.getArguments().getInt("SEGMENT_ID");
                service_type_id = frag.getArguments().getInt("SERVICE_TYPE_ID");

                bus_route_id = frag.getArguments().getInt("BUS_ROUTE_ID");
                bus_id = frag.getArguments().getInt("BUS_ID");
                service_time_slot_detail_id = frag.getArguments().getInt("TIME_SLOT_DETAIL_ID");
                selected_date = frag.getArguments().getString("BOOKING_DATE");
                count = frag.getArguments().getInt("SEAT_COUNT");

                pickup_point_id = frag.getArguments().getInt("PICKUP_POINT_ID");
                drop_point_id = frag.getArguments().getInt("DROP_POINT_ID");

                lat = frag.getArguments().getDouble("PICKUP_LAT");
                lng = frag.getArguments().getDouble("PICKUP_LNG");

                dropLat = frag.getArguments().getDouble("DROP_LAT");
                dropLng = frag.getArguments().getDouble("DROP_LNG");
            } catch (Exception e) {
            }
        }
        // Both helpers are created here because onCreateView and getPickupDropPointsAPI use them
        // as soon as the view is built.
        sessionManager = new SessionManager(getActivity());
        // This fragment is passed as the callback receiver, so every request's outcome arrives in
        // the methods below.
        apiManagerNew = new ApiManagerNew(SelectDropPointsFragment.this, getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_boarding_points, container, false);
        // Retaining the instance keeps the argument-derived fields across configuration changes.
        setRetainInstance(true);
        ButterKnife.bind(this, view);
        ColorStateList colorThemeColor1 = ColorStateList.valueOf(Color.parseColor(sessionManager.getPrimaryColor()));
        // The host Context must implement OnChangeFragment, otherwise this cast throws
        // ClassCastException.
        onChangeFragment = (OnChangeFragment) getContext();

        selectSeatsBtn.setBackground(AppUtils.getRoundCornerBackground(sessionManager.getPrimaryColor()));
        progressIndicator.setIndicator(sessionManager.getLoadingBar());
        progressIndicator.setIndicatorColor(Color.parseColor(sessionManager.getPrimaryColor()));

        selectSeatsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Asks the host to move to step 1, passing the seat count and the current pickup
                // and drop point IDs.
                onChangeFragment.changeFragmentListnere(1,count,pickup_point_id,
                        drop_point_id);
            }
        });

        // The points request is sent each time the view is created.
        getPickupDropPointsAPI();

        // For non-intercity bookings the seat-selection step is skipped and the checkout button is
        // shown in its place.
        if (!sessionManager.isIntercity()){
            selectSeatsBtn.setVisibility(View.GONE);
            checkoutBtn.setVisibility(View.VISIBLE);
        }
        checkoutBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pickup is checked first: with pickup 0 and drop 5 the user sees the pickup
                // toast, with pickup 3 and drop 0 the drop toast, and only with both non-zero is
                // checkout posted.
                if (pickup_point_id == 0) {
                    Toast.makeText(getContext(), "Please select Pickup point", Toast.LENGTH_SHORT).show();
                }else if (drop_point_id == 0) {
                    Toast.makeText(getContext(), "Please select Drop point", Toast.LENGTH_SHORT).show();
                }else {
                    callCheckoutAPI();
                }
            }
        });
        return view;
    }

    /**
     * One list row per drop point, inflated by PlaceHolderView from the annotated layout and view
     * IDs.
     */
    @Layout(R.layout.holder_select_boading_points)
    public class HolderSelectBoardingPoints {
        Context context;
        @com.mindorks.placeholderview.annotations.View(R.id.addressHeading)
        TextView addressHeading;
        @com.mindorks.placeholderview.annotations.View(R.id.addressSub)
        TextView addressSub;
        @com.mindorks.placeholderview.annotations.View(R.id.reachTime)
        TextView reachTime;
        @com.mindorks.placeholderview.annotations.View(R.id.busImg)
        ImageView busImg;
        @com.mindorks.placeholderview.annotations.View(R.id.rootView)
        RelativeLayout rootView;

        OnChangeFragment onChangeFragment;
        ModelPickDropStop.DataBean.DropArrayBean dropArrayBean;

        public HolderSelectBoardingPoints(Context context
                , OnChangeFragment onChangeFragment
                , ModelPickDropStop.DataBean.DropArrayBean dropArrayBean) {
            this.context = context;
            this.onChangeFragment = onChangeFragment;
            this.dropArrayBean = dropArrayBean;
        }

        @Resolve
        public void setData() {
            addressHeading.setText(dropArrayBean.name);
            addressSub.setText(dropArrayBean.address);
            Glide.with(context).load(R.drawable.out_person).into(busImg);
            busImg.setImageTintList(ColorStateList.valueOf(Color.parseColor("#de4545")));

            if (dropArrayBean.id == sessionManager.getDropPointID()) {
                rootView.setSelected(true);
            }else {
                rootView.setSelected(false);
            }
            rootView.setBackground(AppUtils.createStateListDrawable(sessionManager.getPrimaryColor(),
                    sessionManager.getColorLighter()));

        }

        @Click(R.id.rootView)
        public void onClick() {
            // Writes to the enclosing fragment's field, so a later checkout sends this id.
            drop_point_id = dropArrayBean.id;
            // The session value is updated before the refresh, so that rebinding compares each row
            // against the new choice.
            sessionManager.setDropPointID(drop_point_id);

            sessionManager.setDropPointName(dropArrayBean.name);
            sessionManager.setUserDropLatitude(dropArrayBean.latitude);
            sessionManager.setUserDropLongitude(dropArrayBean.longitude);

            onSelect();
        }

        public void onSelect() {
            // Rebinding every row rerun setData, so the previous selection clears and the clicked
            // row becomes selected.
            locationPlaceHolderView.refresh();
        }
    }

    /**
     * Each value is turned into a string with + "", so the ints are sent as decimal text.
     */
    public void getPickupDropPointsAPI() {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("bus_stop_id", busStopID + "");
            params.put("end_bus_stop_id", endStopID + "");
            params.put("service_type_id", service_type_id + "");
            params.put("segment_id", segment_id + "");

            // The tag given here must match the GET_PICKUP_DROP_POINTS case in onFetchComplete.
            apiManagerNew._post("GET_PICKUP_DROP_POINTS", "api/user/bus-booking/bus-stop-pickup-drops",
                    params, sessionManager);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAPIRunningState(int tag, String data) {
        // The indicator is hidden again in onFetchComplete and onFetchResultZero.
        progressIndicator.smoothToShow();
    }

    @Override
    public void onFetchComplete(Object data, String tag) {
        progressIndicator.smoothToHide();
        // A tag that matches neither case only hides the indicator.
        switch (tag) {
            case "BOKING_CHECKOUT":
                // Hands over the raw response text together with the segment, service type and
                // both coordinate pairs.
                startActivity(new Intent(getContext(), ConfirmBusBookingActivity.class)
                        .putExtra("DATA", data+"")
                        .putExtra("SEGMENT_ID",segment_id)
                        .putExtra("PICKUP_LAT", lat)
                        .putExtra("PICKUP_LNG", lng)
                        .putExtra("DROP_LAT", dropLat)
                        .putExtra("DROP_LNG",dropLng)
                        .putExtra("SERVICE_TYPE_ID", service_type_id));
                // The saved point names are cleared once checkout has succeeded.
                sessionManager.setPickupPointName("");
                sessionManager.setDropPointName("");
                // The host activity is closed after the confirmation screen is launched.
                getActivity().finish();
                break;
            case "GET_PICKUP_DROP_POINTS":
                try {
                    // A parse failure or missing data is caught and printed; any rows added before
                    // the failure stay in the list.
                    ModelPickDropStop pickupDropStop = SingletonGson.getInstance().fromJson(data + "",
                            ModelPickDropStop.class);
                    // Rows are appended to whatever the view already holds, one per entry in
                    // drop_arr.
                    for (int i = 0; i < pickupDropStop.data.drop_arr.size(); i++) {
                        locationPlaceHolderView.addView(new HolderSelectBoardingPoints(getContext()
                                , onChangeFragment, pickupDropStop.data.getDrop_arr().get(i)));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onFetchResultZero(String data, String tag) {
        progressIndicator.smoothToHide();
        // The server's message is shown directly to the user.
        Toast.makeText(getContext(), data, Toast.LENGTH_SHORT).show();
    }

    public void callCheckoutAPI() {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("bus_stop_id", busStopID + "");
            params.put("end_bus_stop_id", endStopID + "");
            params.put("service_type_id", service_type_id + "");
            params.put("segment_id", segment_id + "");
            // Double coordinates become text through concatenation, so a null coordinate is sent
            // as the text "null".
            params.put("latitude", lat + "");
            params.put("longitude", lng + "");
            params.put("drop_latitude", dropLat + "");
            params.put("drop_longitude", dropLng + "");
            params.put("booking_date",selected_date+ "");
            params.put("bus_route_id", bus_route_id + "");
            params.put("service_time_slot_detail_id", service_time_slot_detail_id + "");
            params.put("bus_id", bus_id + "");
            // A key missing from the user details map is likewise sent as "null".
            params.put("email", sessionManager.getUserDetails().get("user_email") + "");
            params.put("phone_number", sessionManager.getUserDetails().get("user_phone_number") + "");
            // The rider count comes from SessionManager, not from the count argument.
            params.put("number_of_rider", sessionManager.getSeatsCount() + "");
            params.put("seat_details", "");
            params.put("total_amount", 0 + "");
            params.put("pickup_point_id",pickup_point_id + "");
            params.put("drop_point_id",drop_point_id+"");

            // The tag given here must match the BOKING_CHECKOUT case in onFetchComplete.
            apiManagerNew._post("BOKING_CHECKOUT", "api/user/bus-booking/checkout",
                    params, sessionManager);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

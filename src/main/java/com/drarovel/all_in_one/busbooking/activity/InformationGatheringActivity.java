/*
 * All booking state lives in this activity's fields. The trip ids and coordinates are read once
 * from the intent, and the step values (seat count, pickup and drop point ids, seat and price
 * lists) are reported back by the fragments. Each step change passes the whole current state to a
 * fragment's newInstance factory and swaps the result into R.id.container through showFragment.
 * The deck buttons only restyle themselves and reload the seat step, while fragment calls show or
 * hide the deck choice row.
 */
package com.drarovel.all_in_one.busbooking.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.busbooking.fragment.EnterBookingInforFragment;
import com.drarovel.all_in_one.busbooking.fragment.SelectDropPointsFragment;
import com.drarovel.all_in_one.busbooking.fragment.SelectPickPointsFragment;
import com.drarovel.all_in_one.busbooking.fragment.SelectSeatsFragment;
import com.drarovel.all_in_one.busbooking.interfaces.OnChangeFragment;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.utils.AppUtils;
import com.drarovel.all_in_one.multiService.utils.SessionManager;

import java.util.ArrayList;

/**
 * Hosts the steps of one bus booking, one fragment at a time: boarding point, drop point, seats
 * (lower or upper deck), then contact and passenger details. The fragments ask for the next step
 * through OnChangeFragment and callSelectDropPointsFragment.
 */
public class InformationGatheringActivity extends BaseActivity implements OnChangeFragment {

    ImageView onBackClick;
    LinearLayout seatOptionLayout;
    Button lowerSeatBtn;
    Button upperSeatBtn;

    SessionManager sessionManager;
    /**
     * Each id defaults to 0 when its extra is missing, and nothing here checks for that.
     */
    int busStopId, endBusStopId, segment_id, service_type_id, bus_route_id, bus_id, service_time_slot_detail_id;
    String booking_date;
    /**
     * These are boxed, but they are filled from getDoubleExtra, so they are never null and default
     * to 0.0.
     */
    Double pickupLat, pickupLng, dropLat, dropLng;
    /**
     * All three start at 0 and are overwritten by whichever step reports last. They are then
     * passed into every later fragment.
     */
    int count = 0, pickup_point_id = 0, drop_point_id = 0;
    /**
     * Both lists start empty and are replaced by reference, not copied, when the seat step hands
     * over its lists.
     */
    ArrayList<Integer> seatsList = new ArrayList<>();
    ArrayList<Integer> seatsPriceList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information_gathering);
        onBackClick = findViewById(R.id.onBackClick);
        seatOptionLayout = findViewById(R.id.seatOptionLayout);
        lowerSeatBtn = findViewById(R.id.lowerSeatBtn);
        upperSeatBtn = findViewById(R.id.upperSeatBtn);
        sessionManager = new SessionManager(this);

        busStopId = getIntent().getIntExtra("BUS_STOP_ID", 0);
        endBusStopId = getIntent().getIntExtra("END_BUS_STOP_ID", 0);
        segment_id = getIntent().getIntExtra("SEGMENT_ID", 0);
        service_type_id = getIntent().getIntExtra("SERVICE_TYPE_ID", 0);
        booking_date = getIntent().getStringExtra("BOOKING_DATE");
        bus_route_id = getIntent().getIntExtra("BUS_ROUTE_ID", 0);
        bus_id = getIntent().getIntExtra("BUS_ID", 0);
        service_time_slot_detail_id = getIntent().getIntExtra("TIME_SLOT_DETAIL_ID", 0);
        pickupLat = getIntent().getDoubleExtra("PICKUP_LAT", 0.0);
        pickupLng = getIntent().getDoubleExtra("PICKUP_LNG", 0.0);
        dropLat = getIntent().getDoubleExtra("DROP_LAT", 0.0);
        dropLng = getIntent().getDoubleExtra("DROP_LNG", 0.0);

        changeStatusbarColour(sessionManager.getPrimaryColor());
        lowerSeatBtn.setBackground(AppUtils.getRoundCornerBackground(sessionManager.getPrimaryColor()));
        // The lower deck starts with the filled look and the upper with the outline. This matches
        // the lower-deck seat step opened by changeFragmentListnere.
        upperSeatBtn.setBackground(AppUtils.getRoundCornerOutline(sessionManager.getPrimaryColor()));
        onBackClick.setOnClickListener(v -> finish());
        lowerSeatBtn.setOnClickListener(v -> {
            lowerSeatBtn.setBackground(AppUtils.getRoundCornerBackground(sessionManager.getPrimaryColor()));
            upperSeatBtn.setBackground(AppUtils.getRoundCornerOutline(sessionManager.getPrimaryColor()));
            // The clicked deck gets the filled look and the other the outline before the seat step
            // reloads for that deck.
            callSelectSeatsFragment(true);
        });
        upperSeatBtn.setOnClickListener(v -> {
            upperSeatBtn.setBackground(AppUtils.getRoundCornerBackground(sessionManager.getPrimaryColor()));
            lowerSeatBtn.setBackground(AppUtils.getRoundCornerOutline(sessionManager.getPrimaryColor()));
            callSelectSeatsFragment(false);
        });

        // The first step needs only the intent data, so count and both point ids are still 0 here.
        showFragment(SelectPickPointsFragment.newInstance(busStopId, endBusStopId, segment_id, service_type_id,
                booking_date, bus_route_id, bus_id, service_time_slot_detail_id, count, pickup_point_id, drop_point_id));
    }

    /**
     * The step fragments are single shared instances whose arguments are read in onCreate, so a
     * step shown again is removed first to be created afresh.
     */
    private void showFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // commitNow runs each transaction at once, so the removal has finished before replace adds
        // the fragment again.
        if (fragment.isAdded()) {
            fragmentManager.beginTransaction().remove(fragment).commitNow();
        }
        fragmentManager.beginTransaction().replace(R.id.container, fragment).commitNow();
    }

    public void callSelectDropPointsFragment() {
        // The deck choice belongs only to the seat step, so it is hidden here.
        seatOptionLayout.setVisibility(View.GONE);
        // The boarding point is read from SessionManager rather than from the last callback, and
        // it overwrites any value changeFragmentListnere stored.
        pickup_point_id = sessionManager.getPickPointID();
        showFragment(SelectDropPointsFragment.newInstance(busStopId, endBusStopId, segment_id, service_type_id,
                booking_date, bus_route_id, bus_id, service_time_slot_detail_id, count, pickup_point_id,
                drop_point_id, pickupLat, pickupLng, dropLat, dropLng));
    }

    private void callSelectSeatsFragment(Boolean isLowerSeat) {
        // isLowerSeat picks the deck. The other arguments carry the current state, so the chosen
        // points reach the seat step.
        showFragment(SelectSeatsFragment.newInstance(busStopId, endBusStopId, segment_id, service_type_id,
                booking_date, bus_route_id, bus_id, service_time_slot_detail_id, count, pickup_point_id,
                drop_point_id, isLowerSeat));
    }

    /** Seat count and lists as the seat map changes them. */
    public void updateSeatsData(int count, ArrayList<Integer> seatsList, ArrayList<Integer> seatsPriceList) {
        // Only stores the values and shows no step. The lists are kept by reference, so later
        // changes the caller makes to them show up here as well.
        this.count = count;
        this.seatsList = seatsList;
        this.seatsPriceList = seatsPriceList;
    }

    /** The bus has an upper deck: the lower/upper choice is shown. */
    public void seatsOptionLayout() {
        seatOptionLayout.setVisibility(View.VISIBLE);
    }

    /** Single-deck bus: no deck choice. */
    public void removeSeatOptionSelectButton() {
        seatOptionLayout.setVisibility(View.GONE);
    }

    /**
     * category 1: go to the seats; 0 (checkout without seats): go to the drop points, whose
     * checkout posts the booking.
     */
    @Override
    public void changeFragmentListnere(int category_id, int fragmentId, int value, int principal_position) {
        // The parameter names do not match their use: fragmentId is stored as the seat count,
        // value as the pickup point id, and principal_position as the drop point id.
        count = fragmentId;
        pickup_point_id = value;
        drop_point_id = principal_position;
        // Every category other than 1 goes to the drop points, not only 0.
        if (category_id == 1) {
            callSelectSeatsFragment(true);
        } else {
            callSelectDropPointsFragment();
        }
    }

    /** category 2: seats chosen, go to contact and passenger details. */
    @Override
    public void changeFragmentListnerwithList(int category_id, int fragmentId, int sub_category_id, int fragment_value, ArrayList<Integer> selectedSegmentId, ArrayList<Integer> selected_service_list) {
        // The same remapping applies here: fragmentId is the count, sub_category_id and
        // fragment_value are the pickup and drop point ids, and the two lists are the seat ids and
        // their prices. category_id is not read.
        count = fragmentId;
        pickup_point_id = sub_category_id;
        drop_point_id = fragment_value;
        seatsList = selectedSegmentId;
        seatsPriceList = selected_service_list;
        seatOptionLayout.setVisibility(View.GONE);
        // This is the only step that receives the seat and price lists.
        showFragment(EnterBookingInforFragment.newInstance(busStopId, endBusStopId, segment_id, service_type_id,
                booking_date, bus_route_id, bus_id, service_time_slot_detail_id, count, pickupLat, pickupLng,
                dropLat, dropLng, pickup_point_id, drop_point_id, seatsList, seatsPriceList));
    }
}

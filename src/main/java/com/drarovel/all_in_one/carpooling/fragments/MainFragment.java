/*
 * Collects pickup and drop through SearchLocationAcitivty, whose choices arrive through
 * getPickupLocation and getDropLocation, plus a date and a seat count. search checks these values
 * and posts them. Each result becomes a tappable row that opens SearchRideDetailsActivity with the
 * same seats and places, which that screen posts for checkout. A zero result clears the rows and
 * shows the server's message instead.
 */
package com.drarovel.all_in_one.carpooling.fragments;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.carpooling.activities.SearchLocationAcitivty;
import com.drarovel.all_in_one.carpooling.activities.SearchRideDetailsActivity;
import com.drarovel.all_in_one.carpooling.utils.API_S;
import com.drarovel.all_in_one.carpooling.utils.ApiManager;
import com.drarovel.all_in_one.deliveryNewFlow.interfaces.LocationCallbackUpdate;
import com.drarovel.all_in_one.deliveryNewFlow.interfaces.SharedDataModel;
import com.drarovel.all_in_one.multiService.baseClass.BaseFragment;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

/**
 * The carpooling search tab: from and to (picked on SearchLocationAcitivty), a date and the seats
 * wanted; searches the offered rides (user/carpooling/ride/search) and opens a ride's details to
 * book it.
 */
public class MainFragment extends BaseFragment implements ApiManager.APIFETCHER, LocationCallbackUpdate {

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Set only by the one-argument constructor; with the empty constructor it stays null, and
     * search sends it as "null".
     */
    String segment_id;
    TextView tvFrom, tvTo, tvDate, noRideText;
    EditText edtSeats;
    Button btnSearch;
    LinearLayout rideList;
    ApiManager apiManager;
    SessionManager sessionManager;
    /**
     * Boxed so that null can mean "not chosen yet"; each callback sets its latitude and longitude
     * together.
     */
    Double pickLat, pickLng, dropLat, dropLng;
    /**
     * Empty until a date is picked, and search requires one.
     */
    String rideDate = "";

    public MainFragment() {
    }

    public MainFragment(String segment_id) {
        this.segment_id = segment_id;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_carpool_search, container, false);
        sessionManager = new SessionManager(getActivity());
        apiManager = new ApiManager(this, getActivity());
        tvFrom = v.findViewById(R.id.tv_from);
        tvTo = v.findViewById(R.id.tv_to);
        tvDate = v.findViewById(R.id.tv_date);
        edtSeats = v.findViewById(R.id.edt_seats);
        btnSearch = v.findViewById(R.id.btn_search);
        rideList = v.findViewById(R.id.ride_list);
        noRideText = v.findViewById(R.id.no_ride_text);
        tvFrom.setOnClickListener(view -> searchLocation("pickup"));
        tvTo.setOnClickListener(view -> searchLocation("drop"));
        tvDate.setOnClickListener(view -> {
            Calendar now = Calendar.getInstance();
            DatePickerDialog dialog = new DatePickerDialog(getActivity(), (picker, year, month, day) -> {
                // The picker's month is zero-based, hence the + 1; the format pads each part, so
                // month index 0 is written as 01 and day 9 as 09.
                rideDate = String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day);
                tvDate.setText(rideDate);
            }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
            // Setting the minimum one second before now keeps today selectable while barring
            // earlier days.
            dialog.getDatePicker().setMinDate(now.getTimeInMillis() - 1000);
            dialog.show();
        });
        btnSearch.setOnClickListener(view -> search());
        return v;
    }

    private void searchLocation(String from) {
        // Registers this fragment in the shared model as the location callback before the search
        // screen opens.
        SharedDataModel.getInstance().setLocationCallbackUpdate(this);
        // The pickup coordinates are sent as LAT and LANG for both directions; before a pickup is
        // chosen they are empty strings.
        startActivity(new Intent(getActivity(), SearchLocationAcitivty.class).putExtra("FROM", from)
                .putExtra("LAT", "" + (pickLat == null ? "" : pickLat)).putExtra("LANG", "" + (pickLng == null ? "" : pickLng)));
    }

    private void search() {
        // Only the latitudes are checked, since each callback sets latitude and longitude
        // together.
        if (pickLat == null || dropLat == null) {
            Toast.makeText(getActivity(), getString(R.string.please_enter_drop_location), Toast.LENGTH_SHORT).show();
            return;
        }
        if (rideDate.isEmpty()) {
            Toast.makeText(getActivity(), getString(R.string.select_date), Toast.LENGTH_SHORT).show();
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("segment_id", "" + segment_id);
        params.put("pickup_latitude", "" + pickLat);
        params.put("pickup_longitude", "" + pickLng);
        params.put("drop_latitude", "" + dropLat);
        params.put("drop_longitude", "" + dropLng);
        params.put("ride_date", rideDate);
        // An empty seat box counts as 1; anything typed is sent untrimmed.
        params.put("no_of_seats", edtSeats.getText().toString().isEmpty() ? "1" : edtSeats.getText().toString());
        apiManager._post(API_S.Tags.RIDE_SEARCH, API_S.Endpoints.RIDE_SEARCH, params, sessionManager);
    }

    @Override
    public void getPickupLocation(String address, Double pickup_latitude, Double pickup_longitude) {
        tvFrom.setText(address);
        pickLat = pickup_latitude;
        pickLng = pickup_longitude;
    }

    @Override
    public void getDropLocation(String address, Double drop_latitude, Double drop_longitude) {
        tvTo.setText(address);
        dropLat = drop_latitude;
        dropLng = drop_longitude;
    }

    /**
     * Stops play no part in the search tab.
     */
    @Override
    public void getStopsLocation(String address, Double stop_latitude, Double stop_longitude, int stopID) {
    }

    @Override
    public void onAPIRunningState(int state, String methodName) {
    }

    @Override
    public void onFetchComplete(Object data, String methodName) {
        // The old rows and the no-ride text are removed before the new rows are added.
        rideList.removeAllViews();
        noRideText.setVisibility(View.GONE);
        for (JsonElement element : JsonParser.parseString("" + data).getAsJsonObject().getAsJsonArray("data")) {
            JsonObject ride = element.getAsJsonObject();
            TextView row = new TextView(getActivity());
            row.setId(R.id.p14_ride_row);
            row.setPadding(0, 16, 0, 16);
            // Each row stacks three lines: driver and time, then pickup to drop, then price per
            // seat and available seats.
            row.setText(ride.get("driver_name").getAsString() + "  " + ride.get("ride_time").getAsString()
                    + "\n" + ride.get("pickup_location").getAsString() + " - " + ride.get("drop_location").getAsString()
                    + "\n" + ride.get("price_per_seat").getAsString() + " · " + ride.get("available_seats").getAsString());
            // The extras carry exactly the keys SearchRideDetailsActivity copies into its
            // checkout. Seats are read at tap time, so changing the box after a search changes the
            // booking request.
            row.setOnClickListener(view -> startActivity(new Intent(getActivity(), SearchRideDetailsActivity.class)
                    .putExtra("ride_id", ride.get("id").getAsString())
                    .putExtra("no_of_seats", edtSeats.getText().toString().isEmpty() ? "1" : edtSeats.getText().toString())
                    .putExtra("pickup_location", tvFrom.getText().toString()).putExtra("drop_location", tvTo.getText().toString())
                    .putExtra("pickup_latitude", "" + pickLat).putExtra("pickup_longitude", "" + pickLng)
                    .putExtra("drop_latitude", "" + dropLat).putExtra("drop_longitude", "" + dropLng)));
            rideList.addView(row);
        }
    }

    @Override
    public void onFetchResultZero(String message, String methodName) {
        // A zero result also clears any rows left from an earlier search before the message is
        // shown.
        rideList.removeAllViews();
        noRideText.setVisibility(View.VISIBLE);
        noRideText.setText(message);
    }
}

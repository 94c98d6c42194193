/*
 * Collects a ride offer and passes it to the route screen. Tapping pickup or drop starts
 * SaveAddressActivity for a result, and onActivityResult stores the returned label and string
 * coordinates under the PICKUP or DROP request code. The drop request also carries the pickup
 * coordinates along. Tapping the date opens a date picker whose answer goes to the hosting
 * activity, which must then call setData to fill the departure text and timestamp. Continue
 * requires both locations and a timestamp, then packs every field as string extras into the
 * SelectRouteActivity intent.
 */
package com.drarovel.all_in_one.carpooling.fragments;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.carpooling.activities.SaveAddressActivity;
import com.drarovel.all_in_one.carpooling.activities.SelectRouteActivity;
import com.drarovel.all_in_one.multiService.baseClass.BaseFragment;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.Calendar;

/**
 * The carpooling offer tab: pickup and drop (picked on SaveAddressActivity), departure (the date
 * and time pickers of MainActivity, which hand it back through setData), seats and the ride's
 * preferences; continue opens SelectRouteActivity to choose the route.
 */
public class OfferFragment extends BaseFragment {

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Request codes that onActivityResult compares to tell a pickup answer from a drop answer;
     * both answers use the same lat and lng keys, so these codes alone decide which pair is
     * filled.
     */
    static final int PICKUP = 101, DROP = 102;

    String segment_id;
    TextView tvPickup, tvDrop, tvDate;
    EditText edtSeats;
    CheckBox checkAc, checkFemale, checkSmoking, checkPets;
    Button btnContinue;
    /**
     * Coordinates stay as the strings SaveAddressActivity returned and are null until its first OK
     * answer; continue treats a null latitude as that location not yet chosen.
     */
    String pickLat, pickLng, dropLat, dropLng;
    /**
     * Starts empty rather than null so the isEmpty test on continue works before setData has ever
     * run.
     */
    String rideTimestamp = "";

    /**
     * With this constructor segment_id stays null, and that null goes into the segment_id extra on
     * continue.
     */
    public OfferFragment() {
    }

    public OfferFragment(String segment_id) {
        this.segment_id = segment_id;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_carpool_offer, container, false);
        tvPickup = v.findViewById(R.id.tv_pickup);
        tvDrop = v.findViewById(R.id.tv_drop);
        tvDate = v.findViewById(R.id.tv_date);
        edtSeats = v.findViewById(R.id.edt_seats);
        checkAc = v.findViewById(R.id.check_ac);
        checkFemale = v.findViewById(R.id.check_female);
        checkSmoking = v.findViewById(R.id.check_smoking);
        checkPets = v.findViewById(R.id.check_pets);
        btnContinue = v.findViewById(R.id.btn_continue);
        tvPickup.setOnClickListener(view -> startActivityForResult(new Intent(getActivity(), SaveAddressActivity.class)
                .putExtra("for", "0").putExtra("from", "pickup"), PICKUP));
        // Hands the pickup coordinates to the drop search as LAT and LANG; if no pickup was chosen
        // yet, both extras are null.
        tvDrop.setOnClickListener(view -> startActivityForResult(new Intent(getActivity(), SaveAddressActivity.class)
                .putExtra("for", "0").putExtra("from", "dropoff").putExtra("LAT", pickLat).putExtra("LANG", pickLng), DROP));
        tvDate.setOnClickListener(view -> {
            Calendar now = Calendar.getInstance();
            // The listener is the hosting activity cast to OnDateSetListener, so the host must
            // implement it or this tap throws ClassCastException; the chosen date never reaches
            // this fragment directly.
            DatePickerDialog dialog = DatePickerDialog.newInstance((DatePickerDialog.OnDateSetListener) getActivity(),
                    now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
            // Today is the earliest selectable day, so past dates cannot be picked.
            dialog.setMinDate(now);
            dialog.show(getActivity().getSupportFragmentManager(), "Date Picker Dialog");
        });
        btnContinue.setOnClickListener(view -> {
            // Only the latitudes are checked, which is enough because onActivityResult sets each
            // latitude together with its longitude; a missing pickup also gets the drop-location
            // message.
            if (pickLat == null || dropLat == null) {
                Toast.makeText(getActivity(), getString(R.string.please_enter_drop_location), Toast.LENGTH_SHORT).show();
            } else if (rideTimestamp.isEmpty()) {
                Toast.makeText(getActivity(), getString(R.string.please_select_time), Toast.LENGTH_SHORT).show();
            } else {
                // Every value travels as a string: a blank seat field becomes "1", each checkbox
                // becomes "1" or "0", and payment_type is always CASH. For example, seats left
                // empty with only AC checked gives no_of_seats "1", ac_ride "1" and the other
                // three flags "0".
                startActivity(new Intent(getActivity(), SelectRouteActivity.class)
                        .putExtra("segment_id", segment_id)
                        .putExtra("pickup_latitude", pickLat).putExtra("pickup_longitude", pickLng)
                        .putExtra("pickup_location", tvPickup.getText().toString())
                        .putExtra("drop_latitude", dropLat).putExtra("drop_longitude", dropLng)
                        .putExtra("drop_location", tvDrop.getText().toString())
                        .putExtra("no_of_seats", edtSeats.getText().toString().isEmpty() ? "1" : edtSeats.getText().toString())
                        .putExtra("ride_timestamp", rideTimestamp)
                        .putExtra("ac_ride", checkAc.isChecked() ? "1" : "0")
                        .putExtra("female_ride", checkFemale.isChecked() ? "1" : "0")
                        .putExtra("payment_type", "CASH")
                        .putExtra("is_smoking", checkSmoking.isChecked() ? "1" : "0")
                        .putExtra("is_pet", checkPets.isChecked() ? "1" : "0"));
            }
        });
        return v;
    }

    /**
     * The departure MainActivity's pickers gave: the shown text and its timestamp in seconds.
     */
    public void setData(String dateTime, String timestamp) {
        // tvDate is only assigned in onCreateView, so this must not be called before the view
        // exists.
        tvDate.setText(dateTime);
        rideTimestamp = timestamp;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty answer returns early and keeps whatever location was chosen before.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        if (requestCode == PICKUP) {
            tvPickup.setText(data.getStringExtra("pick_point"));
            // The shown text comes from pick_point here and drop_point below, but both coordinate
            // pairs are read from lat and lng.
            pickLat = data.getStringExtra("lat");
            pickLng = data.getStringExtra("lng");
        } else if (requestCode == DROP) {
            tvDrop.setText(data.getStringExtra("drop_point"));
            dropLat = data.getStringExtra("lat");
            dropLng = data.getStringExtra("lng");
        }
    }
}

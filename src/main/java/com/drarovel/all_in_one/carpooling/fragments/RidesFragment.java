/*
 * Lists the user's offered and taken carpool rides in two LinearLayouts and lets cancellable rides
 * be cancelled. loadRides sends both list requests through one ApiManager whose callbacks come
 * back to this fragment, and onFetchComplete tells the answers apart by their tag. A list answer
 * rebuilds its own layout row by row, and each row's cancel button posts to the offer or taken
 * cancel endpoint. A cancel answer shows the server message and reloads both lists. An empty
 * answer clears the matching list or, for other tags, shows its message.
 */
package com.drarovel.all_in_one.carpooling.fragments;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.carpooling.utils.API_S;
import com.drarovel.all_in_one.carpooling.utils.ApiManager;
import com.drarovel.all_in_one.multiService.baseClass.BaseFragment;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;

/**
 * The carpooling rides tab: the rides the user offers (user/carpooling/offer-rides) and the ones
 * the user booked (user/carpooling/taken-rides), each with a cancel button.
 */
public class RidesFragment extends BaseFragment implements ApiManager.APIFETCHER {

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Null with the no-argument constructor; loadRides then sends the text "null", because of the
     * "" + concatenation.
     */
    String segment_id;
    LinearLayout offeredList, takenList;
    ApiManager apiManager;
    SessionManager sessionManager;

    public RidesFragment() {
    }

    public RidesFragment(String segment_id) {
        this.segment_id = segment_id;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_carpool_rides, container, false);
        offeredList = v.findViewById(R.id.offered_list);
        takenList = v.findViewById(R.id.taken_list);
        sessionManager = new SessionManager(getActivity());
        // This fragment is the APIFETCHER, so every answer to the requests below arrives in
        // onFetchComplete or onFetchResultZero with the tag it was sent under.
        apiManager = new ApiManager(this, getActivity());
        loadRides();
        return v;
    }

    /**
     * Called on view creation and again after every cancel answer.
     */
    private void loadRides() {
        HashMap<String, String> params = new HashMap<>();
        params.put("segment_id", "" + segment_id);
        // Both requests share one params map holding only segment_id; each answer fills only the
        // list of its own tag.
        apiManager._post(API_S.Tags.OFFERED_RIDE_LIST, API_S.Endpoints.OFFERED_RIDE_LIST, params, sessionManager);
        apiManager._post(API_S.Tags.TAKEN_RIDE_LIST, API_S.Endpoints.TAKEN_RIDE_LIST, params, sessionManager);
    }

    /**
     * Loading states are ignored; no progress is shown here.
     */
    @Override
    public void onAPIRunningState(int state, String methodName) {
    }

    @Override
    public void onFetchComplete(Object data, String methodName) {
        // Cancel answers are handled first: the response's message field is shown, and both lists
        // are fetched again so the cancelled ride's row is refreshed.
        if (methodName.equals(API_S.Tags.CANCEL_OFFER_RIDE) || methodName.equals(API_S.Tags.CANCEL_TAKEN_RIDE)) {
            Toast.makeText(getActivity(), JsonParser.parseString("" + data).getAsJsonObject().get("message").getAsString(), Toast.LENGTH_SHORT).show();
            loadRides();
            return;
        }
        // Any remaining tag other than OFFERED_RIDE_LIST is treated as the taken-rides list.
        boolean offered = methodName.equals(API_S.Tags.OFFERED_RIDE_LIST);
        LinearLayout list = offered ? offeredList : takenList;
        // Old rows are removed first so a reload replaces the list instead of appending to it.
        list.removeAllViews();
        // The answer must hold a data array of objects with ride_time, status, pickup_location,
        // drop_location, can_cancel and id; a missing field throws while building that row.
        for (JsonElement element : JsonParser.parseString("" + data).getAsJsonObject().getAsJsonArray("data")) {
            JsonObject ride = element.getAsJsonObject();
            // Inflated against list for its layout params but not attached; addView at the end
            // attaches it. The text reads, for example, "10:30  Booked", then a new line and
            // "Station - Airport".
            View row = getLayoutInflater().inflate(R.layout.item_carpool_ride, list, false);
            ((TextView) row.findViewById(R.id.tv_ride)).setText(ride.get("ride_time").getAsString() + "  " + ride.get("status").getAsString()
                    + "\n" + ride.get("pickup_location").getAsString() + " - " + ride.get("drop_location").getAsString());
            Button cancel = row.findViewById(R.id.btn_cancel_ride);
            // A can_cancel of false hides the button entirely, so it takes no space in the row.
            cancel.setVisibility(ride.get("can_cancel").getAsBoolean() ? View.VISIBLE : View.GONE);
            // The click handler captures this row's ride and the offered flag, so it cancels that
            // ride id through the endpoint matching its list.
            cancel.setOnClickListener(view -> {
                HashMap<String, String> params = new HashMap<>();
                params.put("id", ride.get("id").getAsString());
                if (offered) {
                    apiManager._post(API_S.Tags.CANCEL_OFFER_RIDE, API_S.Endpoints.CANCEL_OFFER_RIDE, params, sessionManager);
                } else {
                    apiManager._post(API_S.Tags.CANCEL_TAKEN_RIDE, API_S.Endpoints.CANCEL_TAKEN_RIDE, params, sessionManager);
                }
            });
            list.addView(row);
        }
    }

    @Override
    public void onFetchResultZero(String message, String methodName) {
        // An empty list answer just clears that list; for the cancel tags the server message is
        // shown instead and nothing reloads.
        if (methodName.equals(API_S.Tags.OFFERED_RIDE_LIST)) {
            offeredList.removeAllViews();
        } else if (methodName.equals(API_S.Tags.TAKEN_RIDE_LIST)) {
            takenList.removeAllViews();
        } else {
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        }
    }
}

/*
 * Shows the bus booking home screen as a single BusBookingHomeScreenHolder inside a
 * PlaceHolderView. newInstance packs coordinates, ids and two serializable models into the
 * arguments of a shared instance, and onCreate unpacks them. onCreateView hands them to the
 * holder, together with the module type from the app config and the host activity as change
 * listener. The fragment registers with ApiManagerNew as its fetcher, but its callbacks do
 * nothing.
 */
package com.drarovel.all_in_one.busbooking.fragment;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.busbooking.holders.BusBookingHomeScreenHolder;
import com.drarovel.all_in_one.busbooking.models.ModelAllBookings;
import com.drarovel.all_in_one.busbooking.models.ModelBusBookingHomeScreen;
import com.drarovel.all_in_one.multiService.ui.fragments.ModelMultService;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.mindorks.placeholderview.PlaceHolderView;

public class BusBookingMainFragment extends Fragment implements
        ApiManagerNew.APIFETCHER {

    /**
     * Shared instance: newInstance reuses it and replaces its arguments, or makes a new one once its state is saved.
     */
    public static BusBookingMainFragment frag;
    private SessionManager sessionManager;
    OnFrgamentChange onFrgamentChange;
    private ApiManagerNew apiManagerNew;

    PlaceHolderView baseHolder;

    Double lat, lng;
    int segment_id, service_type_id;
    String FROM="";
    ModelBusBookingHomeScreen homeScreenModel;
    ModelAllBookings modelAllBookings;

    public BusBookingMainFragment () {}

    public static BusBookingMainFragment newInstance(Double lat, Double lng, ModelBusBookingHomeScreen homeScreenModel,
                                                     int segment_id, int service_type_id, ModelAllBookings allBookingsData) {
        if (frag==null || frag.isStateSaved())
            frag = new BusBookingMainFragment();
        Bundle bundle = new Bundle();
        bundle.putDouble("lat", lat);
        bundle.putDouble("lng", lng);
        bundle.putInt("segment_id", segment_id);
        bundle.putInt("service_type_id", service_type_id);
        bundle.putSerializable("busBookingData", homeScreenModel);
        bundle.putSerializable("allBookingsData", allBookingsData);

        // Fragment.setArguments throws once the fragment is added and its state saved, so a saved
        // instance is replaced above before its arguments are set.
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        apiManagerNew = new ApiManagerNew(this, getActivity());
        sessionManager = new SessionManager(getActivity());
        // If reading the arguments throws, the catch leaves the remaining fields at their
        // defaults, such as null for lat, lng and the models and 0 for the ids.
        if (getArguments() != null) {
            try {
                lat = getArguments().getDouble("lat");
                lng = getArguments().getDouble("lng");
                segment_id = getArguments().getInt("segment_id");
                service_type_id = getArguments().getInt("service_type_id");
                homeScreenModel = (ModelBusBookingHomeScreen) getArguments().getSerializable("busBookingData");
                modelAllBookings = (ModelAllBookings) getArguments().getSerializable("allBookingsData");

            } catch (Exception e) { }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bus_booking_main, container, false);
        // Retaining the instance keeps the fields read in onCreate across a configuration change
        // instead of recreating the fragment.
        setRetainInstance(true);
        ButterKnife.bind(this, view);
        int colorCode = Color.parseColor(""+sessionManager.getPrimaryColor());
        ColorStateList colorStateList = ColorStateList.valueOf(colorCode);
        // The host activity must implement OnFrgamentChange, or this cast throws
        // ClassCastException.
        onFrgamentChange = (OnFrgamentChange) getActivity();
        // A new holder is added to each freshly inflated layout, so a recreated view shows exactly
        // one home screen.
        baseHolder.addView(new BusBookingHomeScreenHolder(getContext(), homeScreenModel, lat,
                lng, sessionManager.getAppConfig().getData().getHandyman_bidding().getModule_type(),
                segment_id, service_type_id, modelAllBookings, onFrgamentChange));
        return view;
    }

    /**** API RESULTS ****/

    @Override
    public void onFetchResultZero(String msg, String code) {

    }

    /**
     * These callbacks, like onFetchResultZero, are empty, so any response ApiManagerNew delivers
     * here has no effect.
     */
    @Override
    public void onAPIRunningState(int state, String code) {

    }

    @Override
    public void onFetchComplete(Object response, String code) {

    }

    /**
     * Passed from the host activity into the holder; its single method carries a source name, cell
     * data, a title, a service id, a notify flag and a clear-filter value.
     */
    public interface OnFrgamentChange {
        public void fragmentChangeListner(String from, ModelMultService.DataBean.CellContentsBean data, String title, int service_id, Boolean notify, String clear_filter);
    }


}

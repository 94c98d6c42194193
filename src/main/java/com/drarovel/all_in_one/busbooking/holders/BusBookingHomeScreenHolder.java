/*
 * Builds the bus booking home screen by walking the server's response cells in order and adding
 * child holders to an inner PlaceHolderView for each cell title it recognises. The SEARCH_CELL
 * branch reads the service type that HolderInterIntraCity stores in SessionManager, so the search
 * holder always matches the last toggle. It also pre-fills that holder with the stored pickup and
 * drop names and coordinates. Any exception while building is logged, and the cells after the
 * failing one are not added.
 */
package com.drarovel.all_in_one.busbooking.holders;

import android.content.Context;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.busbooking.fragment.BusBookingMainFragment;
import com.drarovel.all_in_one.busbooking.models.ModelAllBookings;
import com.drarovel.all_in_one.busbooking.models.ModelBusBookingHomeScreen;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.mindorks.placeholderview.PlaceHolderView;
import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.Resolve;
import com.mindorks.placeholderview.annotations.View;

/**
 * An item for a PlaceHolderView; the constructor only stores its arguments, and all view work
 * waits for setData, which runs once the layout is bound.
 */
@Layout(R.layout.bus_booking_main_holder)
public class BusBookingHomeScreenHolder {

    Context context;
    ModelBusBookingHomeScreen homeScreenModel;
    ModelAllBookings modelAllBookings;
    @View(R.id.placeHolderMain)
    PlaceHolderView placeHolderMain;
    SessionManager sessionManager;
    Double lat,lng;
    String module_type;
    int segment_id, service_type_id;
    /**
     * Passed through unchanged to HolderInterIntraCity.
     */
    BusBookingMainFragment.OnFrgamentChange onFrgamentChange;

    public BusBookingHomeScreenHolder(Context context, ModelBusBookingHomeScreen homeScreenModel, Double lat, Double lng, String module_type, int segment_id, int service_type_id, ModelAllBookings modelAllBookings, BusBookingMainFragment.OnFrgamentChange onFrgamentChange) {
        this.context = context;
        this.lat = lat;
        this.lng = lng;
        this.homeScreenModel = homeScreenModel;
        this.modelAllBookings = modelAllBookings;
        this.module_type = module_type;
        this.segment_id = segment_id;
        this.service_type_id = service_type_id;
        this.onFrgamentChange = onFrgamentChange;
    }

    @Resolve
    public void setData(){
        // Created here rather than in the constructor, and again on each resolve, so every build
        // reads the current session values.
        sessionManager = new SessionManager(context);
        try {
            // Clearing first keeps a second resolve from stacking a duplicate copy of every cell.
            placeHolderMain.removeAllViews();
            // Cells are shown in server order and titles must match exactly; a cell with an
            // unknown title adds nothing.
            for (int i=0; i<homeScreenModel.getData().getResponse_data().size(); i++) {

                if(homeScreenModel.getData().getResponse_data().get(i).getCell_title().equals("SERVICE_TYPE_CELL")) {
                    placeHolderMain.addView(new HolderInterIntraCity(context, homeScreenModel.getData().getResponse_data().get(i).getCell_contents(),homeScreenModel.getData().getService_type_id(),onFrgamentChange));
                }
                // For exactly INTERCITY the stored type gives HolderSelectLocation, and any other
                // value, INTRACITY included, gives HolderIntraCityData; both receive the same
                // stored pickup and drop values.
                if(homeScreenModel.getData().getResponse_data().get(i).getCell_title().equals("SEARCH_CELL")) {

                    // for intercity
                if (sessionManager.getServiceTypeBusBooking().equals("INTERCITY")) {
                    placeHolderMain.addView(new HolderSelectLocation(context, homeScreenModel.getData().getResponse_data().get(i).getCell_contents(), sessionManager.getSelectedPickup(), sessionManager.getSelectedDrop(),
                            sessionManager.getSelectedPickupLat(), sessionManager.getSelectedPickupLng(), sessionManager.getSelectedDropLat(), sessionManager.getSelectedDropLng(),segment_id,service_type_id));
                } else {
                    // for intracity
                    placeHolderMain.addView(new HolderIntraCityData(context, homeScreenModel.getData().getResponse_data().get(i).getCell_contents(), sessionManager.getSelectedPickup(), sessionManager.getSelectedDrop(),
                            sessionManager.getSelectedPickupLat(), sessionManager.getSelectedPickupLng(), sessionManager.getSelectedDropLat(), sessionManager.getSelectedDropLng()
                    ,segment_id,service_type_id));
                }
                }

                if(homeScreenModel.getData().getResponse_data().get(i).getCell_title().equals("BOOKING_CELL")){
                    // An empty booking list drops the whole section, header included; a null model
                    // throws and is caught below.
                    if (modelAllBookings.data.size() != 0 ) {
                        // Flag 1 makes the "All Bookings" text open the booking history when
                        // tapped.
                        placeHolderMain.addView(new HolderHeader(context, "Previous Bookings", "All Bookings",1,segment_id,service_type_id));
                        placeHolderMain.addView(new HolderHorizontal(context, modelAllBookings));
                    }
                }

                if(homeScreenModel.getData().getResponse_data().get(i).getCell_title().equals("OFFER_CELL")){
                    // The empty link text hides the header's link, and flag 0 makes any tap on it
                    // do nothing.
                    placeHolderMain.addView(new HolderHeader(context, "Offers", "",0,segment_id,service_type_id));
                    placeHolderMain.addView(new HolderOffers(context, homeScreenModel.getData().getResponse_data().get(i).getCell_contents()));
                }
                if(homeScreenModel.getData().getResponse_data().get(i).getCell_title().equals("BANNER_CELL")){
                    placeHolderMain.addView(new HolderBanners(context, homeScreenModel.getData().getResponse_data().get(i).getCell_contents()));
                }
            }
        }catch (Exception e){
            // Because the try wraps the whole loop, one bad cell, such as a null title, also skips
            // every cell after it.
            Log.e("Main Screen Exception",""+e);
        }

    }

    /**
     * A nested horizontal list holding one HolderPreviousBookings card per past booking.
     */
    @Layout(R.layout.holder_horizontalview)
    class HolderHorizontal {
        Context context;
        @View(R.id.placeHolderMainNew)
        PlaceHolderView placeHoldernew;
        ModelAllBookings modelAllBookings;

        HolderHorizontal(Context context, ModelAllBookings list) {
            this.context = context;
            modelAllBookings = list;
        }

        @Resolve
        private void setdata() {
            // The horizontal layout manager is set before the cards are added, so they scroll
            // sideways instead of stacking.
            placeHoldernew.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            // Clearing keeps a re-resolve from showing each booking twice.
            placeHoldernew.removeAllViews();
            for (int l = 0; l < modelAllBookings.data.size(); l++) {
                placeHoldernew.addView(new HolderPreviousBookings(context, modelAllBookings.data.get(l)));
            }
        }
    }
}

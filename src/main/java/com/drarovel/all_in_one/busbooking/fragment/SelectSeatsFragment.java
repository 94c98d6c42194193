/*
 * Shows a bus's seat map, split into a lower and an upper deck, so the user can pick seats.
 * newInstance packs the trip's ids into arguments and onCreate reads them back. onCreateView binds
 * the views, wires the buttons and posts a bus-details request. onFetchComplete parses the reply
 * and fills nested PlaceHolderView rows of seat cells, showing one deck and its legend at a time.
 * Each tap on a seat updates static lists of seat ids and prices and a static running amount.
 * These drive the seat count and total text, and the enter-details button passes them on through
 * the host's OnChangeFragment callback.
 */
package com.drarovel.all_in_one.busbooking.fragment;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.busbooking.activity.InformationGatheringActivity;
import com.drarovel.all_in_one.busbooking.interfaces.OnChangeFragment;
import com.drarovel.all_in_one.busbooking.models.ModelBusSeatDetails;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.AppUtils;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.bumptech.glide.Glide;
import com.mindorks.placeholderview.PlaceHolderView;
import com.mindorks.placeholderview.annotations.Click;
import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.Resolve;
import com.sam.placer.annotations.Position;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Implements the API callback interface, so the ApiManagerNew built with this fragment in onCreate
 * reports replies back through onFetchComplete.
 */
public class SelectSeatsFragment extends Fragment implements ApiManagerNew.APIFETCHER {

    /**
     * Filled by the generated view binder in onCreateView. They are null before that and after
     * unbind, so every helper below needs the view to have been created.
     */
    PlaceHolderView seatsTypeHolderLower;
    PlaceHolderView seatsTypeHolderUpper;
    PlaceHolderView seatsViewLower;
    PlaceHolderView seatsViewUpper;
    RelativeLayout bottomLayout;
    TextView seatsNumber;
    TextView totalAmount;
    ImageView fareBreakUp;
    Button enterDetailsBtn;
    RelativeLayout fareBreakUpLayout;
    ImageView downArrow;
    PlaceHolderView fareBreakupHolder;

    ApiManagerNew apiManagerNew;
    SessionManager sessionManager;
    /**
     * Trip and booking identifiers, copied from the arguments in onCreate and sent as form fields
     * by callSeatDetailsAPI.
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
     * Starts as the SEAT_COUNT argument. It is overwritten with the size of selectedSeatsList each
     * time a seat cell is drawn or tapped, so once the map appears it counts the seats picked
     * here.
     */
    int count =0;

    int pickup_point_id;
    int drop_point_id;

    /**
     * Single shared instance that newInstance reuses.
     */
    public static SelectSeatsFragment frag;
    /**
     * These are static, so the chosen seat ids, their charges and the total outlive this
     * fragment's views and are shared by every instance. Nothing in this class clears them. A seat
     * drawn again still shows as selected while its id stays in the list.
     */
    public static ArrayList<Integer> selectedSeatsList = new ArrayList<Integer>();
    public static ArrayList<Integer> selectedSeatsPriceList = new ArrayList<Integer>();
    public static float amount=0;
    /**
     * Boxed flag read from IS_LOWER_SEAT. It picks which deck to draw when the bus has an upper
     * deck.
     */
    Boolean islowerSeat;
    OnChangeFragment onChangeFragment;

    private static final int COLUMNS = 5;

    public SelectSeatsFragment() {

    }

    /**
     * Returns the same static fragment on every call, creating it only the first time, and
     * replaces its arguments with a fresh bundle. The keys written here must match those read in
     * onCreate.
     */
    public static SelectSeatsFragment newInstance(int bus_stop_id,
                                                  int end_bus_stop_id,
                                                  int segment_id,
                                                  int service_type_id,
                                                  String selected_date,
                                                  int bus_route_id,
                                                  int bus_id,
                                                  int slot_detail_id,
                                                  int count, int pickup_point_id,
                                                  int drop_point_id,
                                                  Boolean islowerSeat) {
        if(frag == null){
            frag = new SelectSeatsFragment();
        }
        Bundle args = new Bundle();

        args.putInt("BUS_STOP_ID",bus_stop_id);
        args.putInt("END_BUS_STOP_ID",end_bus_stop_id);
        args.putInt("SEGMENT_ID",segment_id);
        args.putInt("SERVICE_TYPE_ID",service_type_id);
        args.putInt("BUS_ROUTE_ID",bus_route_id);
        args.putInt("BUS_ID",bus_id);
        args.putInt("TIME_SLOT_DETAIL_ID",slot_detail_id);
        args.putString("BOOKING_DATE",selected_date);
        args.putInt("SEAT_COUNT",count);
        args.putInt("PICKUP_POINT_ID",pickup_point_id);
        args.putInt("DROP_POINT_ID",drop_point_id);
        args.putBoolean("IS_LOWER_SEAT",islowerSeat);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads from this fragment's own arguments, which the system restores on recreation.
        if (getArguments() != null) {
            // Values missing from the bundle fall back to the Bundle getters' defaults: 0 for
            // ints, null for the date and false for the deck flag. A failure while reading is only
            // printed, and the remaining fields keep their defaults.
            try {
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
                islowerSeat = getArguments().getBoolean("IS_LOWER_SEAT");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Both helpers take the host activity, so this must run after the fragment is attached.
        // The API manager gets this fragment as its callback target.
        sessionManager = new SessionManager(getActivity());
        apiManagerNew = new ApiManagerNew(this,
                getActivity());

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_select_seats,
                container, false);
        // Keeps this fragment instance across activity recreation, so its fields survive while the
        // view is rebuilt.
        setRetainInstance(true);
        // Must come before any use of the view fields, because initiliazation and setAppTheme both
        // touch them.
        ButterKnife.bind(this, rootView);
        ColorStateList csl = ColorStateList.valueOf(Color.parseColor(sessionManager.getPrimaryColor()));
        // The host context must implement OnChangeFragment, or this cast throws.
        onChangeFragment = (OnChangeFragment) getContext();
        initiliazation();
        // The request is sent each time the view is created. The seat map is drawn only once the
        // reply reaches onFetchComplete.
        callSeatDetailsAPI();
        setAppTheme(sessionManager.getSecondaryColor(), sessionManager.getPrimaryColor());
        return rootView;
    }

    /**
     * Both colors are strings that Color.parseColor must accept, such as a #RRGGBB value;
     * otherwise it throws.
     */
    public void setAppTheme(String secondaryColor, String primaryColor){
        bottomLayout.setBackground(AppUtils.getTopRoundBackground(secondaryColor));
        totalAmount.setTextColor(Color.parseColor(primaryColor));
        enterDetailsBtn.setBackground(AppUtils.getRoundCornerBackground(primaryColor));
        fareBreakUpLayout.setBackground(AppUtils.getRoundCornerOutline(sessionManager.getPrimaryColor()));

    }

    public void initiliazation(){
        // Shows the count from the arguments until seat cells redraw it from the selection list.
        seatsNumber.setText(""+count+" Seats");

        // The fare breakup panel is opened by the fareBreakUp image and closed by the down arrow
        // below.
        fareBreakUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fareBreakUpLayout.setVisibility(View.VISIBLE);
            }
        });

        downArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fareBreakUpLayout.setVisibility(View.GONE);
            }
        });

        enterDetailsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Once cells have been drawn, count is the live selection size. A user who
                // deselects every seat therefore gets the toast instead of moving on.
                if(count==0){
                    Toast.makeText(getContext(),"Please select seats",Toast.LENGTH_LONG).show();
                }
                else {
                    // The total is saved to the session before the host callback runs. The
                    // callback then receives 2, the count, the pickup and drop point ids, and both
                    // selection lists.
                    sessionManager.setAmountTotal(amount);
                    onChangeFragment.changeFragmentListnerwithList(2, count, pickup_point_id, drop_point_id,
                            selectedSeatsList,selectedSeatsPriceList);
                }

            }
        });

    }

    /**
     * Shows the lower-deck legend and hides the upper one, then appends four labelled entries to
     * whatever the holder already contains.
     */
    public void setSeatTypeLower(){
        seatsTypeHolderLower.setVisibility(View.VISIBLE);
        seatsTypeHolderUpper.setVisibility(View.GONE);
        seatsTypeHolderLower.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false));
        seatsTypeHolderLower.addView(new SeatTypeHolderLower("Selected",getResources().getDrawable(R.drawable.icon_select_seat)));
        seatsTypeHolderLower.addView(new SeatTypeHolderLower("Booked",getResources().getDrawable(R.drawable.icon_seat_booked)));
        seatsTypeHolderLower.addView(new SeatTypeHolderLower("Ladies",getResources().getDrawable(R.drawable.ic_ladies_seat)));
        seatsTypeHolderLower.addView(new SeatTypeHolderLower("Available",getResources().getDrawable(R.drawable.icon_seat_available)));
    }

    /**
     * Upper-deck version of the legend setup, using the upper seat icons and hiding the lower
     * legend.
     */
    public void setSeatTypeUpper(){
        seatsTypeHolderUpper.setVisibility(View.VISIBLE);
        seatsTypeHolderLower.setVisibility(View.GONE);
        seatsTypeHolderUpper.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false));
        seatsTypeHolderUpper.addView(new SeatTypeHolderUpper("Selected",getResources().getDrawable(R.drawable.upper_seat_selected)));
        seatsTypeHolderUpper.addView(new SeatTypeHolderUpper("Booked",getResources().getDrawable(R.drawable.upper_seat_booked)));
        seatsTypeHolderUpper.addView(new SeatTypeHolderUpper("Ladies",getResources().getDrawable(R.drawable.upper_seat_ladies)));
        seatsTypeHolderUpper.addView(new SeatTypeHolderUpper("Available",getResources().getDrawable(R.drawable.upper_seat_empty)));
    }

    /**
     * Clears the lower deck's rows, then adds one row holder per entry of the lower list. Calling
     * it again with a new model therefore redraws instead of stacking. Each entry is itself the
     * list of seats in that row.
     */
    public void lowerSeatsSetting(ModelBusSeatDetails model){
        seatsViewLower.setVisibility(View.VISIBLE);
        seatsViewUpper.setVisibility(View.GONE);
        seatsViewLower.removeAllViews();
        for(int i = 0; i<model.getData().getSeat_details().getLower().size();i++){
            seatsViewLower.addView(new LowerSeatsRowsHolder(getContext(),model.getData().getSeat_details().getLower().get(i)));
        }
    }

    /**
     * Same redraw for the upper deck. It shows that deck's view and hides the lower one.
     */
    public void upperSeatSetting(ModelBusSeatDetails model){
        seatsViewLower.setVisibility(View.GONE);
        seatsViewUpper.setVisibility(View.VISIBLE);
        seatsViewUpper.removeAllViews();
        for(int i = 0; i<model.getData().getSeat_details().getUpper().size();i++){
            seatsViewUpper.addView(new UpperSeatsRowsHolder(getContext(),model.getData().getSeat_details().getUpper().get(i)));
        }
    }

    /**
     * One row of the lower deck, drawn as a horizontal list of seat cells with an aisle gap.
     */
    @Layout(R.layout.holder_seat_rows)
    class LowerSeatsRowsHolder {

        @com.mindorks.placeholderview.annotations.View(R.id.seatsColumnHolderView)
        PlaceHolderView seatsColumnHolderView;

        @Position
        int pos;
        Context context;

        ArrayList<ModelBusSeatDetails.DataBean.SeatDetailsBean.LowerDataBean> lowerDataBeans;
        LowerSeatsRowsHolder(Context context, ArrayList<ModelBusSeatDetails.DataBean.SeatDetailsBean.LowerDataBean> lowerDataBeans){
            this.context = context;
            this.lowerDataBeans = lowerDataBeans;
        }

        @Resolve
        private void setdata(){
            // Every row rewrites the total from the static amount, with the currency taken from
            // the session's user details. The total shown after a redraw therefore matches earlier
            // selections.
            totalAmount.setText(sessionManager.getUserDetails().get("currency")+" "+amount);
            seatsColumnHolderView.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
            seatsColumnHolderView.removeAllViews();
            // For a row of 5 seats middleIndex is 2, giving seat 0, seat 1, the gap, then seats 2
            // to 4. A row of 4 gives two seats on each side of the gap. A row of 1 gives 0, so the
            // gap comes first. An empty row adds no gap because the loop never runs.
            int middleIndex = lowerDataBeans.size()/2;
            for(int i = 0; i<lowerDataBeans.size();i++){
                // an empty cell marks the aisle before the middle seat
                if (i == middleIndex){
                    Log.d("MIDWAY",""+middleIndex);
                    seatsColumnHolderView.addView(new EmptyHolder(context));
                    seatsColumnHolderView.addView(new LowerSeatsColumnHolder(seatsColumnHolderView,context,lowerDataBeans.get(i)));
                }
                else {
                    seatsColumnHolderView.addView(new LowerSeatsColumnHolder(seatsColumnHolderView,context,lowerDataBeans.get(i)));
                }

            }
        }

    }

    /**
     * Blank cell used as the aisle spacer; it binds no data.
     */
    @Layout(R.layout.holder_empty)
    class EmptyHolder {
        @Position
        int pos;
        Context context;
        EmptyHolder(Context context){
            this.context = context;
        }

        @Resolve
        private void setdata(){

        }

    }
    /**
     * Upper-deck counterpart of LowerSeatsRowsHolder. It uses its own row layout and upper seat
     * cells, and places the aisle by the same size/2 rule.
     */
    @Layout(R.layout.holder_upper_seats_row)
    class UpperSeatsRowsHolder {

        @com.mindorks.placeholderview.annotations.View(R.id.seatsColumnHolderView)
        PlaceHolderView seatsColumnHolderView;

        @Position
        int pos;
        Context context;

        ArrayList<ModelBusSeatDetails.DataBean.SeatDetailsBean.UpperDataBean> upperDataBeans;
        UpperSeatsRowsHolder(Context context, ArrayList<ModelBusSeatDetails.DataBean.SeatDetailsBean.UpperDataBean> upperDataBeans){
            this.context = context;
            this.upperDataBeans = upperDataBeans;
        }

        @Resolve
        private void setdata() {
            totalAmount.setText(sessionManager.getUserDetails().get("currency")+" "+amount);
            seatsColumnHolderView.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
            seatsColumnHolderView.removeAllViews();
            int middleIndex = upperDataBeans.size()/2;
            for (int i = 0; i < upperDataBeans.size(); i++) {
                // an empty cell marks the aisle before the middle seat
                if (i == middleIndex){
                    Log.d("MIDWAY",""+middleIndex);
                    seatsColumnHolderView.addView(new EmptyHolder(context));
                    seatsColumnHolderView.addView(new UpperSeatsColumnHolder(seatsColumnHolderView, context, upperDataBeans.get(i)));
                }
                else {
                    seatsColumnHolderView.addView(new UpperSeatsColumnHolder(seatsColumnHolderView, context, upperDataBeans.get(i)));
                }
            }
        }
    }

    /**
     * One lower-deck seat cell. It paints the seat's state when bound and toggles the selection
     * when tapped.
     */
    @Layout(R.layout.list_item_seat)
    class LowerSeatsColumnHolder {

        @Position
        int pos;
        PlaceHolderView placeHolderView;
        Context context;
        ModelBusSeatDetails.DataBean.SeatDetailsBean.LowerDataBean lowerDataBean;
        @com.mindorks.placeholderview.annotations.View(R.id.seatsColumnHolderView)
        PlaceHolderView seatsColumnHolderView;

        @com.mindorks.placeholderview.annotations.View(R.id.img_seat)
        ImageView img_seat;

        @com.mindorks.placeholderview.annotations.View(R.id.seats_id)
        TextView seats_id;

        LowerSeatsColumnHolder(PlaceHolderView placeHolderView, Context context , ModelBusSeatDetails.DataBean.SeatDetailsBean.LowerDataBean lowerDataBean){
            this.context = context;
            this.placeHolderView = placeHolderView;
            this.lowerDataBean = lowerDataBean;
        }

        @Resolve
        private void setdata() {
            Log.e("Seat Sequence",lowerDataBean.seat_no);
            // Seat numbers get an L prefix on this deck only; upper cells show the bare number.
            seats_id.setText("L"+lowerDataBean.seat_no);
            // A seat whose id is in the static selection list is painted as selected. This
            // restores the choice when rows are bound again after scrolling or a redraw.
            if (selectedSeatsList.size() != 0) {
                for (int i = 0; i < selectedSeatsList.size(); i++) {
                    if (lowerDataBean.bus_seat_detail_id == selectedSeatsList.get(i)) {
                        onSelectedSeat(img_seat);
                    }
                }
            }

            // These checks run after the selection check, so an occupied seat's ladies or booked
            // icon replaces a selected one. An available, unselected seat keeps the image its
            // layout gives it.
            if (lowerDataBean.status.equals("Occupied")&& lowerDataBean.is_female){
                onLadiesSeatSeleted(img_seat);
            }
            else if (lowerDataBean.status.equals("Occupied")){
                onSeatBooked(img_seat);
            }
            // Every bound cell rewrites the seat count text and resets count from the list size.
            seatsNumber.setText(selectedSeatsList.size()+" Seats");
            count = selectedSeatsList.size();
        }

        @Click(R.id.rel_icon)
        public void onClickSeat() {
                // Only seats marked Available and not flagged female respond to a tap.
                if (lowerDataBean.status.equals("Available") && !lowerDataBean.is_female){
                    // The first and last branches make the same addition, and the middle one turns
                    // an already chosen seat off. For charges of 500 and 700, picking seat A then
                    // seat B makes amount 1200. Tapping A again removes it and leaves 700.
                    if (selectedSeatsList.size() == 0) {
                        selectedSeatsList.add(lowerDataBean.bus_seat_detail_id);
                        selectedSeatsPriceList.add(lowerDataBean.per_seat_charges);
                        onSelectedSeat(img_seat);
                        amount = amount + lowerDataBean.per_seat_charges;
                        seats_id.setVisibility(View.VISIBLE);

                    } else if (selectedSeatsList.contains(lowerDataBean.bus_seat_detail_id)) {
                        // Integer.valueOf makes both removals go by value, not by index. The price
                        // removal drops the first charge equal to this seat's charge, which leaves
                        // the same total.
                        selectedSeatsList.remove(Integer.valueOf(lowerDataBean.bus_seat_detail_id));
                        selectedSeatsPriceList.remove(Integer.valueOf(lowerDataBean.per_seat_charges));
                        onUnselectSeat(img_seat);
                        amount = amount - lowerDataBean.per_seat_charges;
                        seats_id.setVisibility(View.GONE);

                    } else {
                        selectedSeatsPriceList.add(lowerDataBean.per_seat_charges);
                        selectedSeatsList.add(lowerDataBean.bus_seat_detail_id);
                        onSelectedSeat(img_seat);
                        amount = amount + lowerDataBean.per_seat_charges;
                        seats_id.setVisibility(View.VISIBLE);

                    }

                    for (int i = 0; i < selectedSeatsList.size(); i++) {
                        Log.d("addedSeats", "" + String.valueOf(selectedSeatsList.get(i)));
                    }

                    // amount is a float, so the text reads as the currency followed by a value
                    // like 1200.0. The session copy of the total is updated on every tap.
                    totalAmount.setText(sessionManager.getUserDetails().get("currency") + " " + amount);
                    sessionManager.setAmountTotal(amount);
                    seatsNumber.setText(selectedSeatsList.size() + " Seats");
                    count = selectedSeatsList.size();
                    // Only an InformationGatheringActivity host is told about the new selection.
                    // Other hosts see it only through the static lists.
                    if (getContext() instanceof InformationGatheringActivity){
                        ((InformationGatheringActivity) getContext()).updateSeatsData(count,selectedSeatsList,
                                                                                selectedSeatsPriceList);
                    }
                }
            }

    }
    /**
     * Upper-deck seat cell. It follows the same selection rules as the lower cell but uses the
     * upper-deck icons.
     */
    @Layout(R.layout.item_upper_seats)
    class UpperSeatsColumnHolder {

        @Position
        int pos;
        PlaceHolderView placeHolderView;
        Context context;
        ModelBusSeatDetails.DataBean.SeatDetailsBean.UpperDataBean upperDataBean;
        @com.mindorks.placeholderview.annotations.View(R.id.seatsColumnHolderView)
        PlaceHolderView seatsColumnHolderView;

        @com.mindorks.placeholderview.annotations.View(R.id.img_seat)
        ImageView img_seat;

        @com.mindorks.placeholderview.annotations.View(R.id.seats_id)
        TextView seats_id;

        UpperSeatsColumnHolder(PlaceHolderView placeHolderView, Context context , ModelBusSeatDetails.DataBean.SeatDetailsBean.UpperDataBean upperDataBean){
            this.context = context;
            this.placeHolderView = placeHolderView;
            this.upperDataBean = upperDataBean;
        }

        @Resolve
        private void setdata() {
            Log.e("Seat Sequence",upperDataBean.seat_no);
            // The number is shown without a deck prefix here.
            seats_id.setText(""+upperDataBean.seat_no);


            if (selectedSeatsList.size() != 0) {
                for (int i = 0; i < selectedSeatsList.size(); i++) {
                    if (upperDataBean.bus_seat_detail_id == selectedSeatsList.get(i)) {
                        upperSelectedSeat(img_seat);
                    }
                }
            }
            // As on the lower deck, the occupied icons are applied after the selection check and
            // so take precedence.
            if (upperDataBean.status.equals("Occupied")&& upperDataBean.is_female){
                upperLadiesSeat(img_seat);
            }
            else if (upperDataBean.status.equals("Occupied")){
                upperBookedSeat(img_seat);
            }
            seatsNumber.setText(selectedSeatsList.size()+" Seats");
            count = selectedSeatsList.size();
        }

        @Click(R.id.rel_icon)
        public void onClickSeat() {
            // As on the lower deck, only available seats without the female flag react to taps.
            if (upperDataBean.status.equals("Available") && !upperDataBean.is_female){
            if (selectedSeatsList.size() == 0) {
                selectedSeatsList.add(upperDataBean.bus_seat_detail_id);
                selectedSeatsPriceList.add(upperDataBean.per_seat_charges);
                upperSelectedSeat(img_seat);
                amount = amount +upperDataBean.per_seat_charges;
                seats_id.setVisibility(View.VISIBLE);

            }
            else if (selectedSeatsList.contains(upperDataBean.bus_seat_detail_id)){
                // Removes by value, as on the lower deck; the first equal charge is dropped.
                selectedSeatsList.remove(Integer.valueOf(upperDataBean.bus_seat_detail_id));
                selectedSeatsPriceList.remove(Integer.valueOf(upperDataBean.per_seat_charges));
                upperEmptySeat(img_seat);
                amount = amount - upperDataBean.per_seat_charges;
                seats_id.setVisibility(View.GONE);

            }
            else {
                selectedSeatsPriceList.add(upperDataBean.per_seat_charges);
                selectedSeatsList.add(upperDataBean.bus_seat_detail_id);
                upperSelectedSeat(img_seat);
                amount = amount +upperDataBean.per_seat_charges;
                seats_id.setVisibility(View.VISIBLE);

            }
            for (int i=0; i<selectedSeatsList.size(); i++){
                Log.d("addedSeats",""+String.valueOf(selectedSeatsList.get(i)));
            }
            totalAmount.setText(sessionManager.getUserDetails().get("currency")+" "+amount);
            sessionManager.setAmountTotal(amount);
            seatsNumber.setText(selectedSeatsList.size()+" Seats");
            count = selectedSeatsList.size();

            // Only an InformationGatheringActivity host receives the updated count and lists.
            if (getContext() instanceof InformationGatheringActivity){
                ((InformationGatheringActivity) getContext()).updateSeatsData(count,selectedSeatsList,
                                                                            selectedSeatsPriceList);
            }
            }

        }

    }

    /**
     * Legend entry that pairs a label with a lower-deck seat icon. The drawable is set as the
     * image view's background, not its source.
     */
    @Layout(R.layout.holder_seat_type)
    class SeatTypeHolderLower {

        Drawable drawable;
        String text;

        @com.mindorks.placeholderview.annotations.View(R.id.filterImage)
        ImageView filterImage;

        @com.mindorks.placeholderview.annotations.View(R.id.filterText)
        TextView filterText;
        SeatTypeHolderLower(String text, Drawable drawable){
            this.text = text;
            this.drawable = drawable;
        }

        @Resolve
        private void setdata(){

            Log.e("Print Bitmap",""+drawable);
            filterImage.setBackground(drawable);
            filterText.setText(text);
        }
    }

    /**
     * Same legend entry, drawn with the upper-deck layout.
     */
    @Layout(R.layout.holder_seat_type_upper)
    class SeatTypeHolderUpper {

        Drawable drawable;
        String text;

        @com.mindorks.placeholderview.annotations.View(R.id.filterImage)
        ImageView filterImage;

        @com.mindorks.placeholderview.annotations.View(R.id.filterText)
        TextView filterText;

        SeatTypeHolderUpper(String text, Drawable drawable){
            this.text = text;
            this.drawable = drawable;
        }
        @Resolve
        private void setdata(){

            Log.e("Print Bitmap",""+drawable);
            filterImage.setBackground(drawable);
            filterText.setText(text);

        }
    }

    /**
     * Sends every id as a string form field to the bus-details endpoint, tagged GET_BUS_DETAILS.
     * The reply arrives later through onFetchComplete under that tag. Any exception while building
     * or sending the request is only printed.
     */
    public void callSeatDetailsAPI(){
        try {
            HashMap<String, String> sendData = new HashMap<>();
            sendData.put("bus_stop_id", "" + busStopID);
            sendData.put("end_bus_stop_id", "" + endStopID);
            sendData.put("service_type_id", "" + service_type_id);
            sendData.put("segment_id", "" + segment_id);
            sendData.put("booking_date", selected_date);
            sendData.put("bus_route_id", "" + bus_route_id);
            sendData.put("service_time_slot_detail_id", "" + service_time_slot_detail_id);
            sendData.put("bus_id", "" + bus_id);

            apiManagerNew._post("GET_BUS_DETAILS", "api/user/bus-booking/bus-details", sendData, sessionManager);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lower-deck icon helpers. Each has Glide load a resource drawable into the seat's image view,
     * replacing its previous image.
     */
    public void onSelectedSeat(ImageView view){
        Glide.with(getContext()).
                load(getResources().getDrawable(R.drawable.icon_select_seat)).
                into(view);
    }


    public void onUnselectSeat(ImageView view){
        Glide.with(getContext()).
                load(getResources().getDrawable(R.drawable.icon_seat_available)).
                into(view);

    }

    public void onSeatBooked(ImageView view){
        Glide.with(getContext()).
                load(getResources().getDrawable(R.drawable.icon_seat_booked)).
                into(view);

    }

    public void onLadiesSeatSeleted(ImageView view) {
        Glide.with(getContext()).
                load(getResources().getDrawable(R.drawable.ic_ladies_seat)).
                into(view);

    }

    /**
     * Loading-state updates are ignored.
     */
    @Override
    public void onAPIRunningState(int state, String tag) {

    }

    @Override
    public void onFetchComplete(Object response, String tag) {
        // Only the GET_BUS_DETAILS tag is handled; any other tag falls to default and does
        // nothing.
        switch (tag) {
            case "GET_BUS_DETAILS":
                try {
                    // The response is turned into a string and parsed with the shared Gson
                    // instance. Any failure in parsing or drawing, including a missing data part,
                    // is caught and logged. Whatever was drawn up to that point stays on screen.
                    ModelBusSeatDetails model = SingletonGson.getInstance().fromJson(""+response, ModelBusSeatDetails.class);
                    // The lower deck and its legend are drawn first in every case, so a bus with
                    // no upper deck still shows its seats.
                    lowerSeatsSetting(model);
                    setSeatTypeLower();
                    // With an upper deck, the host shows its deck selector and islowerSeat picks
                    // which deck to draw. Without one, the host removes that selector.
                    if(model.getData().getSeat_details().getUpper().size()!=0){
                        if (getActivity() instanceof  InformationGatheringActivity) {
                            ((InformationGatheringActivity) getContext()).seatsOptionLayout();
                        }
                        if(islowerSeat){
                            setSeatTypeLower();
                            lowerSeatsSetting(model);
                        }
                        else {
                            setSeatTypeUpper();
                            upperSeatSetting(model);
                        }
                    }
                    else {
                        if(getContext() instanceof InformationGatheringActivity){
                            ((InformationGatheringActivity) getContext()).removeSeatOptionSelectButton();
                        }
                    }
                } catch (Exception e) {
                    Log.e("Exception",""+e);
                }
                break;
            default:
                break;
        }
    }

    /**
     * A zero-result reply is ignored, so no seat map is drawn for it.
     */
    @Override
    public void onFetchResultZero(String tag, String response) {

    }

    /**
     * Upper-deck counterparts of the icon helpers above, using the upper seat drawables.
     */
    public void upperSelectedSeat(ImageView view){
        Glide.with(getContext()).
                load(getResources().getDrawable(R.drawable.upper_seat_selected)).
                into(view);
    }

    public void upperEmptySeat(ImageView view){
        Glide.with(getContext()).
                load(getResources().getDrawable(R.drawable.upper_seat_empty)).
                into(view);

    }
    public void upperBookedSeat(ImageView view){
        Glide.with(getContext()).
                load(getResources().getDrawable(R.drawable.upper_seat_booked)).
                into(view);

    }

    public void upperLadiesSeat(ImageView view) {
        Glide.with(getContext()).
                load(getResources().getDrawable(R.drawable.upper_seat_ladies)).
                into(view);

    }

}

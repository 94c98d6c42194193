/*
 * Collects contact details and per-passenger details for a bus booking and posts them to the
 * checkout endpoint. newInstance packs the route, seat and location values into arguments, and
 * onCreate unpacks them into fields. onCreateView binds the views, themes them, sets up the
 * country-code and checkout handlers, and adds one PassengerHolder row per booked seat. Saving a
 * row writes a JSON object into jsonArrayPassengerInfo at that row's position and recomputes
 * total_amount. The checkout click validates the form and that array before callCheckoutAPI runs,
 * and ApiManagerNew reports back through the APIFETCHER callbacks, which toggle the loader and, on
 * a checkout result, open the confirmation screen.
 */
package com.drarovel.all_in_one.busbooking.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.busbooking.activity.BusRoutesActivity;
import com.drarovel.all_in_one.busbooking.activity.ConfirmBusBookingActivity;
import com.drarovel.all_in_one.busbooking.interfaces.OnChangeFragment;
import com.drarovel.all_in_one.busbooking.models.ModelCheckoutBusBooking;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.AppUtils;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.hbb20.CountryCodePicker;
import com.mindorks.placeholderview.PlaceHolderView;
import com.mindorks.placeholderview.annotations.Click;
import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.Position;
import com.mindorks.placeholderview.annotations.Resolve;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EnterBookingInforFragment extends Fragment implements ApiManagerNew.APIFETCHER {

    // Views below are bound by EnterBookingInforFragment$$ViewBinder
    PlaceHolderView passengerInfoHoDler;
    Button changeLocations;
    RelativeLayout bottomLayout;
    TextView totalAmount;
    AVLoadingIndicatorView progressIndicator;
    Button checkoutBtn;
    RelativeLayout loaderView;
    ScrollView mainLayout;
    EditText emailEdt;
    EditText phooneEdt;
    TextView country_code_dialog;
    CountryCodePicker country_code_picker;
    TextView pickupText;
    TextView dropText;
    /**
     * Shared instance handed out by newInstance. It is created only while null, so later calls set
     * new arguments on the same object.
     */
    public static EnterBookingInforFragment frag;
    SessionManager sessionManager;
    ApiManagerNew apiManagerNew;
    /**
     * Number of booked seats. It sets how many passenger rows are built, how many saved entries
     * checkout requires, and how far into seatsList and seatsPriceList the code indexes.
     */
    int count;
    Double lat;
    Double lng;
    Double dropLat;
    Double dropLng;
    int busStopID;
    int endStopID;
    int segment_id;
    int service_type_id;
    int bus_route_id;
    int bus_id;
    int service_time_slot_detail_id;
    String selected_date;
    /**
     * Index into the app config's countries list for the country currently chosen, whether through
     * the dialog or the picker.
     */
    int SELECTED_COUNTRY_POSITION = 0;
    /**
     * One passenger JSON object per row index, filled by PassengerHolder.saveInfo. Slots below the
     * highest saved index that were never saved read as null.
     */
    JSONArray jsonArrayPassengerInfo;
    OnChangeFragment onChangeFragment;
    public int total_amount = 0;
    int pickup_point_id;
    int drop_point_id;
    /**
     * The trimmed email must match this pattern in full before checkout can proceed.
     */
    String emailPattern = "[a-zA-Z0-9._-]+@[a-zA-Z0-9._-]+.[a-z]+.[a-z]+";
    /**
     * Parallel lists: entry i is the seat id and the seat price for passenger row i, so both need
     * at least count entries.
     */
    ArrayList<Integer> seatsList = new ArrayList<>();
    ArrayList<Integer> seatsPriceList = new ArrayList<>();
    /**
     * Static, and overwritten by setCountryCodeWithValidation with the chosen country's maximum,
     * so the static isValidPhoneNumber checks against the latest selection. MIN_PHONE_LENGTH stays
     * at 6.
     */
    private static int MAX_PHONE_LENGTH = 10;
    private static int MIN_PHONE_LENGTH = 6;

    /**
     * Stores every booking parameter under a string key that onCreate reads back. putDouble
     * unboxes the four coordinate Doubles, so none of them may be null.
     */
    public static EnterBookingInforFragment newInstance(int busStopID, int endBusstopID, int segmentID, int serviceTypeId
    , String selected_date , int bus_route_id , int bus_id , int service_time_slot_detail_id , int count , Double pickupLat , Double pickupLng ,
                                                        Double dropLat, Double dropLng , int pickup_point_id , int drop_point_id ,  ArrayList<Integer> seatsList , ArrayList<Integer> seatsPriceList) {

        if (frag == null) {
            frag = new EnterBookingInforFragment();
        }
        Bundle args = new Bundle();
        args.putInt("BUS_STOP_ID", busStopID);
        args.putInt("END_BUS_STOP_ID",endBusstopID);
        args.putInt("SEGMENT_ID", segmentID);
        args.putInt("SERVICE_TYPE_ID", serviceTypeId);
        args.putInt("BUS_ROUTE_ID", bus_route_id);
        args.putInt("BUS_ID", bus_id);
        args.putInt("TIME_SLOT_DETAIL_ID", service_time_slot_detail_id);
        args.putString("BOOKING_DATE", selected_date);
        args.putInt("SEAT_COUNT", count);
        args.putDouble("PICKUP_LAT", pickupLat);
        args.putDouble("PICKUP_LNG", pickupLng);
        args.putDouble("DROP_LAT", dropLat);
        args.putDouble("DROP_LNG", dropLng);
        args.putInt("PICKUP_POINT_ID", pickup_point_id);
        args.putInt("DROP_POINT_ID", drop_point_id);
        // Prices and seat ids travel as two separate lists under separate keys; their orders must
        // match seat by seat.
        args.putIntegerArrayList("SEATS_PRICE_LIST" , seatsPriceList);
        args.putIntegerArrayList("SEATS_ID_LIST" , seatsList);
        frag.setArguments(args);
        return frag;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Values are read from this instance's own arguments.
        if (getArguments() != null) {
            // If reading throws, the exception is printed; fields read before the failure keep
            // their values and the rest stay at their defaults.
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
                lat = getArguments().getDouble("PICKUP_LAT");
                lng = getArguments().getDouble("PICKUP_LNG");
                dropLat = getArguments().getDouble("DROP_LAT");
                dropLng = getArguments().getDouble("DROP_LNG");
                pickup_point_id = getArguments().getInt("PICKUP_POINT_ID");
                drop_point_id = getArguments().getInt("DROP_POINT_ID");
                seatsList = getArguments().getIntegerArrayList("SEATS_ID_LIST");
                seatsPriceList = getArguments().getIntegerArrayList("SEATS_PRICE_LIST");
            } catch (Exception e){
                e.printStackTrace();
            }

        }
        // Both helpers are created here, before onCreateView uses them for theming and checkout.
        // ApiManagerNew receives this fragment as the APIFETCHER whose callbacks drive the loader
        // and the result handling.
        sessionManager = new SessionManager(getActivity());
        apiManagerNew = new ApiManagerNew(this,getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_enter_booking_infor, container, false);
        setRetainInstance(true);
        // Binding has to come before setAppTheme and initialization, because both dereference the
        // bound views.
        ButterKnife.bind(this, v);
        ColorStateList.valueOf(Color.parseColor(""+sessionManager.getPrimaryColor()));
        setAppTheme();
        initialization();
        // The host context is cast to OnChangeFragment, so the host activity must implement that
        // interface or a ClassCastException is thrown.
        onChangeFragment = (OnChangeFragment) getContext();
        // Builds one row per booked seat, and row i gets price i and seat id i. For example, with
        // count 3 the lists must have indices 0 to 2. The Integer price is unboxed and widened to
        // the float constructor parameter.
        for (int item = 0; item < count; item++){
            passengerInfoHoDler.addView(new PassengerHolder(getContext(),seatsPriceList.get(item),seatsList.get(item)));
        }
        return v;
    }

    public void initialization(){
        // Starts a fresh array, so passengers saved before the view was rebuilt are dropped.
        jsonArrayPassengerInfo = new JSONArray();
        // Shows the currency from the user details, a space, and the session's stored total; for
        // example, currency X with total 40 reads "X 40". This is not the total_amount computed
        // from the rows.
        totalAmount.setText(sessionManager.getUserDetails().get("currency")+ " "+sessionManager.getAmountTotal());
        // A non-empty drop point name takes precedence; otherwise the selected drop text is shown.
        // Pickup below follows the same rule.
        if (sessionManager.getDropPointName().equals("")){
            dropText.setText(""+sessionManager.getSelectedDrop());
        } else {
            dropText.setText(""+sessionManager.getDropPointName());
        }
        if (sessionManager.getPickUpPointName().equals("")){
            pickupText.setText(""+sessionManager.getSelectedPickup());

        } else {
            pickupText.setText(""+sessionManager.getPickUpPointName());
        }
        // Dialog mode lists each configured country as its phone code followed by its name. The
        // clicked index is also the index into the countries list, so it is used directly.
        country_code_dialog.setOnClickListener(view -> {
            final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setTitle(R.string.select_country);
            final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(getContext(),android.R.layout.select_dialog_singlechoice);
            for (int i=0; i < sessionManager.getAppConfig().getData().getCountries().size(); i++) {
                arrayAdapter.add(sessionManager.getAppConfig().getData().getCountries().get(i).getPhonecode()+" "+sessionManager.getAppConfig().getData().getCountries().get(i).getName());
            }

            builder.setNegativeButton(getContext().getResources().getString(R.string.cancel), (dialog, which) -> dialog.dismiss());
            builder.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // setCountryCodeWithValidation clears the phone field and caps its length
                    // first; the code label and the selected position are updated after.
                    setCountryCodeWithValidation(which);
                    country_code_dialog.setText (""+sessionManager.getAppConfig().getData().getCountries().get(which).getPhonecode());
                    SELECTED_COUNTRY_POSITION = which;
                    dialog.dismiss();
                }
            });
            builder.show();
        });
        // The config flag chooses one of two country selectors and shows only that one. In dialog
        // mode the first configured country is preselected, so the countries list must not be
        // empty.
        if (sessionManager.getAppConfig().getData().isApp_isocode_list()) {
            country_code_picker.setVisibility(View.VISIBLE);
            country_code_dialog.setVisibility(View.GONE);
            setCountryCodes();
        } else {
            country_code_picker.setVisibility(View.GONE);
            country_code_dialog.setVisibility(View.VISIBLE);
            setCountryCodeWithValidation(0);
            SELECTED_COUNTRY_POSITION = 0;
            country_code_dialog.setText (""+sessionManager.getAppConfig().getData().getCountries().get(0).getPhonecode());
        }
        checkoutBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checks run in this order and stop at the first failure, each showing one
                // toast. callCheckoutAPI runs only when every check passes.
                if (pickup_point_id == 0){
                    Toast.makeText(getContext() , "Please select Pickup point" , Toast.LENGTH_SHORT).show();
                } else if (drop_point_id == 0){
                    Toast.makeText(getContext() , "Please select Drop point" , Toast.LENGTH_SHORT).show();
                } else if (count == 0){
                    Toast.makeText(getContext() , "Please select required seats" , Toast.LENGTH_SHORT).show();
                } else if (emailEdt == null || emailEdt.getText().toString().equals("")){
                    Toast.makeText(getContext() ,"Please enter contact information" , Toast.LENGTH_SHORT).show();
                } else if (phooneEdt == null || phooneEdt.getText().toString().equals("")){
                    Toast.makeText(getContext() , "Please enter contact information" , Toast.LENGTH_SHORT).show();
                } else if (!emailEdt.getText().toString().trim().matches(emailPattern))
                {
                    Toast.makeText(getContext(),"Please enter correct email format",Toast.LENGTH_SHORT).show();
                }else if (jsonArrayPassengerInfo.isNull(0) || jsonArrayPassengerInfo.length() == 0){
                    Toast.makeText(getContext() , "Please enter Passenger's information" , Toast.LENGTH_SHORT).show();
                } else if (!isValidPhoneNumber(phooneEdt.getText().toString())) {
                    Toast.makeText(getContext(), "" + getContext().getResources().getString(R.string.valid_phone), Toast.LENGTH_SHORT).show();
                } else if (jsonArrayPassengerInfo.length() != count || hasMissingPassenger()){
                    Toast.makeText(getContext() , "Please enter Passenger's information" , Toast.LENGTH_SHORT).show();
                } else {
                    callCheckoutAPI();
                }

            }
        });
        changeLocations.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishes the routes screen through its static activity reference, then finishes
                // this fragment's host activity.
                BusRoutesActivity.activity.finish();
                getActivity().finish();
            }
        });
    }

    /**
     * Returns true at the first null slot. Such a slot appears when a higher-position row was
     * saved before a lower one.
     */
    private boolean hasMissingPassenger() {
        for (int i = 0; i < jsonArrayPassengerInfo.length(); i++) {
            if (jsonArrayPassengerInfo.isNull(i)) {
                return true;
            }
        }
        return false;
    }

    /**
     * startLoading and stopLoading change the indicator and the overlay together, so the two stay
     * in step.
     */
    public void startLoading(){
        progressIndicator.smoothToShow();
        loaderView.setVisibility(View.VISIBLE);
    }
    public void stopLoading(){
        progressIndicator.smoothToHide();
        loaderView.setVisibility(View.GONE);
    }

    /**
     * Each value is sent as a string form field, and seat_details carries the passenger array as
     * JSON text. The tag passed to _post is the key that onFetchComplete switches on, so the two
     * spellings must stay identical.
     */
    public void callCheckoutAPI(){
        try {
            Log.e("Passenger Arraylist" , ""+jsonArrayPassengerInfo);
            HashMap<String , String> hashMap = new HashMap<>();
            hashMap.put("bus_stop_id" , ""+busStopID);
            hashMap.put("end_bus_stop_id" , ""+endStopID);
            hashMap.put("service_type_id" , ""+service_type_id);
            hashMap.put("segment_id" , ""+segment_id);
            hashMap.put("latitude" , ""+lat);
            hashMap.put("longitude" , ""+lng);
            hashMap.put("drop_latitude" , ""+dropLat);
            hashMap.put("drop_longitude" , ""+dropLng);
            hashMap.put("booking_date" , ""+selected_date);
            hashMap.put("bus_route_id" , ""+bus_route_id);
            hashMap.put("service_time_slot_detail_id" , ""+service_time_slot_detail_id);
            hashMap.put("bus_id" , ""+bus_id);
            hashMap.put("email", ""+emailEdt.getText().toString());
            hashMap.put("phone_number" , ""+phooneEdt.getText().toString());
            hashMap.put("number_of_rider" , ""+count);
            hashMap.put("seat_details" , ""+jsonArrayPassengerInfo);
            // total_amount holds the sum of the booked seats' prices, set on passenger save.
            hashMap.put("total_amount" , ""+total_amount);
            hashMap.put("pickup_point_id" , ""+pickup_point_id);
            hashMap.put("drop_point_id" , ""+drop_point_id);
            apiManagerNew._post("BOKING_CHECKOUT", "api/user/bus-booking/checkout",hashMap,sessionManager);
        } catch (Exception e){
            e.printStackTrace();
        }


    }
    /**
     * Colors come from the session as strings and are parsed by Color.parseColor, which throws on
     * text that is not a valid color.
     */
    public void setAppTheme() {
        changeLocations.setBackground(AppUtils.getRoundCornerBackground(sessionManager.getSecondaryColor()));
        checkoutBtn.setBackground(AppUtils.getRoundCornerBackground(sessionManager.getPrimaryColor()));
        bottomLayout.setBackground(AppUtils.getTopRoundBackground(sessionManager.getSecondaryColor()));
        totalAmount.setTextColor(Color.parseColor(sessionManager.getPrimaryColor()));
        progressIndicator.setIndicator(sessionManager.getLoadingBar());
        progressIndicator.setIndicatorColor(Color.parseColor(sessionManager.getPrimaryColor()));

    }

    @Override
    public void onAPIRunningState(int when, String urlTAG) {
        startLoading();
    }

    @Override
    public void onFetchComplete(Object responce, String urlTAG) {
        // Hides the loader for every tag; only the checkout tag gets further handling.
        stopLoading();
        switch (urlTAG) {
            case "BOKING_CHECKOUT": {
                ModelCheckoutBusBooking objectCheckoutBooking = SingletonGson.getInstance().fromJson("" + responce, ModelCheckoutBusBooking.class);
                // Passes the raw response and the route and location values to the confirmation
                // screen as extras. It then clears the stored pickup and drop point names, so the
                // next booking falls back to the selected pickup and drop texts, and finishes the
                // host activity.
                startActivity(new Intent(getContext(), ConfirmBusBookingActivity.class)
                        .putExtra("DATA", ""+responce).putExtra("SEGMENT_ID",segment_id)
                        .putExtra("PICKUP_LAT" , lat)
                        .putExtra("PICKUP_LNG" , lng)
                        .putExtra("DROP_LAT" , dropLat)
                        .putExtra("DROP_LNG" , dropLng)
                        .putExtra("SERVICE_TYPE_ID" , service_type_id));
                sessionManager.setPickupPointName("");
                sessionManager.setDropPointName("");
                getActivity().finish();
            }
            break;
        }
    }
    @Override
    public void onFetchResultZero(String urlTAG, String messsage) {
        // Hides the loader and shows a toast with the request tag.
        stopLoading();
        Toast.makeText(getContext() , ""+urlTAG , Toast.LENGTH_SHORT).show();
    }

    /**
     * Joins the configured country codes into a comma-terminated list; for example, codes A and B
     * give "A,B,". It limits the picker to those countries and preselects the session's stored
     * country code.
     */
    private void setCountryCodes() {
        String[] country_codes = new String[sessionManager.getAppConfig().getData().getCountries().size()];
        String masterCountries = "";
        String selectedCountryCode = "";
        for (int i = 0; i < sessionManager.getAppConfig().getData().getCountries().size(); i++) {
            selectedCountryCode = sessionManager.getCountryCode();
            String country_code = sessionManager.getAppConfig().getData().getCountries().get(i).getCountry_code();
            masterCountries = masterCountries + country_code + ",";
            country_codes[i] = country_code;
        }
        country_code_picker.setCustomMasterCountries(masterCountries);
        country_code_picker.setCountryForNameCode(selectedCountryCode);
        // On each change, the picker's name code is compared case-insensitively with every
        // configured country. A match sets the phone length limit and SELECTED_COUNTRY_POSITION.
        // country_codes is used only for its length, which equals the number of countries.
        country_code_picker.setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener() {
            @Override
            public void onCountrySelected() {
                for (int x = 0; x < country_codes.length; x++) {
                    if (country_code_picker.getSelectedCountryNameCode().equalsIgnoreCase(sessionManager.getAppConfig().getData().getCountries().get(x).getCountry_code() + "")) {
                        setCountryCodeWithValidation(x);
                        SELECTED_COUNTRY_POSITION = x;
                    }
                }
            }
        });
    }
    /**
     * Parses the chosen country's maximum phone digits, clears the phone field, and installs
     * AppUtils.filter plus a length cap; for example, a maximum of 9 stops input after 9
     * characters. Because the field is cleared, switching country discards a number already typed.
     */
    private void setCountryCodeWithValidation(int position){
        MAX_PHONE_LENGTH = Integer.parseInt(sessionManager.getAppConfig().getData().getCountries().get(position).getMaxNumPhone()+"");
        phooneEdt.setText("");
        phooneEdt.setFilters(new InputFilter[]{AppUtils.filter, new InputFilter.LengthFilter(MAX_PHONE_LENGTH)});
    }

    /**
     * Accepts input only if its length is between MIN_PHONE_LENGTH and the current
     * MAX_PHONE_LENGTH inclusive and it matches Patterns.PHONE. For example, with a maximum of 10,
     * a 5-character input fails on length before the pattern is tried.
     */
    public static final boolean isValidPhoneNumber(CharSequence target) {
        if (target == null || target.length() < MIN_PHONE_LENGTH
                || target.length() > MAX_PHONE_LENGTH ) {
            return false;
        } else {
            return Patterns.PHONE.matcher(target).matches();
        }
    }

    /**
     * One collapsible form per booked seat inside passengerInfoHoDler, with views and clicks bound
     * by PlaceHolderView annotations. Saving writes into the enclosing fragment's passenger array
     * and total_amount.
     */
    @Layout(R.layout.holder_passenger_info)
    class PassengerHolder {

        /**
         * Set by PlaceHolderView to the row's index. It numbers the label and selects the slot in
         * jsonArrayPassengerInfo.
         */
        @Position
        int position;
        Context context;
        @com.mindorks.placeholderview.annotations.View(R.id.PassengerNumber)
        TextView PassengerNumber;
        @com.mindorks.placeholderview.annotations.View(R.id.downArrow)
        ImageView downArrow;
        @com.mindorks.placeholderview.annotations.View(R.id.upArrow)
        ImageView upArrow;
        @com.mindorks.placeholderview.annotations.View(R.id.passengerInfoRl)
        RelativeLayout passengerInfoRl;
        @com.mindorks.placeholderview.annotations.View(R.id.nameEdt)
        EditText nameEdt;
        @com.mindorks.placeholderview.annotations.View(R.id.ageEdt)
        EditText ageEdt;
        @com.mindorks.placeholderview.annotations.View(R.id.maleGender)
        RelativeLayout maleGender;
        @com.mindorks.placeholderview.annotations.View(R.id.femaleGender)
        RelativeLayout femaleGender;
        @com.mindorks.placeholderview.annotations.View(R.id.editInfo)
        ImageView editInfo;
        @com.mindorks.placeholderview.annotations.View(R.id.saveInfoBtn)
        RelativeLayout saveInfoBtn;
        @com.mindorks.placeholderview.annotations.View(R.id.mainLayout)
        LinearLayout mainLayout;
        @com.mindorks.placeholderview.annotations.View(R.id.topLaypout)
        LinearLayout topLaypout;
        @com.mindorks.placeholderview.annotations.View(R.id.saveInfoText)
        TextView saveInfoText;
        /**
         * Price and seat id given at construction. saveInfo sends these values, not the shared
         * lists, as the row's seat details.
         */
        float seatPrice;
        int seatId;
        /**
         * Gender code sent with the row: 1 for the male option and 2 for the female option. It
         * starts at 1.
         */
        int gender = 1 ;
        Boolean isEdited = false ;

        PassengerHolder(Context c , float seatPrice , int seatId) {
            this.context = c;
            this.seatId = seatId;
            this.seatPrice = seatPrice;
        }

        @Resolve
        private void setdata() {
            PassengerNumber.setText("Passenger "+(position + 1));
            downArrow.setImageTintList(ColorStateList.valueOf(Color.parseColor(
                    sessionManager.getPrimaryColor())));
            upArrow.setImageTintList(ColorStateList.valueOf(Color.parseColor(
                    sessionManager.getPrimaryColor())));
            editInfo.setImageTintList(ColorStateList.valueOf(Color.parseColor(
                    sessionManager.getPrimaryColor())));
            femaleGender.setBackground(AppUtils.getRoundCornerBackground("#FFA6D7"));
            maleGender.setBackground(AppUtils.getRoundCornerBackground("#A6E6FF"));
            nameEdt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    saveInfoBtn.setVisibility(View.VISIBLE);
                    if (nameEdt.getText().toString().isEmpty()){
                        saveInfoBtn.setVisibility(View.GONE);
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    if (nameEdt.getText().toString().isEmpty()){
                        saveInfoBtn.setVisibility(View.GONE);
                    }
                }
            });
            saveInfoBtn.setBackground(AppUtils.getRoundCornerOutlineSecondaryColorFill(sessionManager.getPrimaryColor(),
                    sessionManager.getSecondaryColor()));
            saveInfoText.setTextColor(Color.parseColor(sessionManager.getPrimaryColor()));
        }

        @Click(R.id.downArrow)
        public void ondownArrowClick() {
            // Tapping the down arrow or the row layout expands the form; the up arrow collapses it
            // again.
            downArrow.setVisibility(View.GONE);
            upArrow.setVisibility(View.VISIBLE);
            passengerInfoRl.setVisibility(View.VISIBLE);
        }
        @Click(R.id.mainLayout)
        public void onMainLayoutClick() {
            downArrow.setVisibility(View.GONE);
            upArrow.setVisibility(View.VISIBLE);
            passengerInfoRl.setVisibility(View.VISIBLE);
        }
        @Click(R.id.upArrow)
        public void onUpArrowClick() {
            downArrow.setVisibility(View.VISIBLE);
            upArrow.setVisibility(View.GONE);
            passengerInfoRl.setVisibility(View.GONE);
        }
        @Click(R.id.editInfo)
        public void onEditInfoClick() {
            passengerInfoRl.setVisibility(View.VISIBLE);
            isEdited = true;
        }
        @Click(R.id.maleGender)
        public void onMaleClick() {
            // Selecting a gender greys the chosen option and gives the other option back its own
            // color.
            gender = 1;
            maleGender.setBackground(AppUtils.getRoundCornerBackground("#b8b8b8"));
            femaleGender.setBackground(AppUtils.getRoundCornerBackground("#FFA6D7"));
        }
        @Click(R.id.femaleGender)
        public void onFeMaleClick() {
            gender = 2;
            femaleGender.setBackground(AppUtils.getRoundCornerBackground("#b8b8b8"));
            maleGender.setBackground(AppUtils.getRoundCornerBackground("#A6E6FF"));
        }
        @Click(R.id.saveInfoBtn)
        public void onCLicksaveInfoBtn() {
            saveInfo(this.seatPrice , this.seatId);
        }

        public void saveInfo(float seatPrice , int seatId){
            // Name and age must both be non-empty. Otherwise only a toast is shown and nothing is
            // stored.
            if (nameEdt.getText().toString()
                    == null || nameEdt.getText().toString().equals("")
                    || ageEdt.getText().toString()
                    == null || ageEdt.getText().toString().equals("")
            ){
                Toast.makeText(context ,"Please fill required information" , Toast.LENGTH_LONG).show();
            } else {
                JSONObject passengerInfo = new JSONObject();
                try {
                    passengerInfo.put("bus_seat_detail_id" , ""+seatId);
                    passengerInfo.put("name" , nameEdt.getText().toString());
                    passengerInfo.put("age" , ageEdt.getText().toString());
                    passengerInfo.put("gender" , gender);
                    passengerInfo.put("seat_charges" , ""+seatPrice);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                try {
                    // Stored at the holder's position so re-saving a passenger replaces the earlier entry
                    jsonArrayPassengerInfo.put(position , passengerInfo);
                } catch (JSONException e) {
                    // A JSONException from the indexed put is rethrown unchecked instead of being
                    // printed.
                    throw new RuntimeException(e);
                }
                // The total is the sum of the prices of all booked seats.
                int sum = 0;
                // The sum covers the first count prices, whichever rows are saved. For example,
                // prices 20, 20 and 25 give 65 after any one row is saved.
                for (int i = 0; i < count; i++) {
                    sum += seatsPriceList.get(i);
                }
                total_amount = sum;
                // A saved row turns grey, collapses with both arrows hidden, and shows the edit
                // icon. Editing reopens the form, and saving again overwrites the same slot.
                mainLayout.setBackgroundTintList(ColorStateList.valueOf(
                        Color.parseColor("#e3e8e8")));
                downArrow.setVisibility(View.GONE);
                upArrow.setVisibility(View.GONE);
                passengerInfoRl.setVisibility(View.GONE);
                editInfo.setVisibility(View.VISIBLE);
            }

        }


    }
}

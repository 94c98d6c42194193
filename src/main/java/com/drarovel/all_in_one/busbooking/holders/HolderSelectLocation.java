/*
 * Holds the state of a bus search address card shown through PlaceHolderView. setData seeds pickup
 * and drop from the constructor strings and sets the date to now; the click handlers then change
 * shared fields for coordinates, addresses and the travel date d. Taps on the location labels go
 * to BusBookingMainActivity, the date comes from the today and tomorrow chips or a date picker,
 * and reverse swaps the two ends. Search opens BusRoutesActivity with the trip as extras once all
 * four coordinates are set; unlike the intra-city card there is no passenger count.
 */
package com.drarovel.all_in_one.busbooking.holders;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.busbooking.activity.BusBookingMainActivity;
import com.drarovel.all_in_one.busbooking.activity.BusRoutesActivity;
import com.drarovel.all_in_one.busbooking.models.ModelBusBookingHomeScreen;
import com.drarovel.all_in_one.multiService.utils.AppUtils;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.mindorks.placeholderview.annotations.Click;
import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.Resolve;
import com.mindorks.placeholderview.annotations.View;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

@Layout(R.layout.holder_address_layout)
public class HolderSelectLocation {

    @View(R.id.today)
    TextView today;

    @View(R.id.tomorrow)
    TextView tomorrow;

    @View(R.id.reverseLayout)
    ImageView reverseLayout;

    @View(R.id.date)
    TextView date;

    @View(R.id.searchBtn)
    Button searchBtn;
    /**
     * Travel date sent on search. It starts at now and is replaced by each date choice, keeping
     * the time of day of that moment.
     */
    Date d;

    @View(R.id.pickLocEdt)
    TextView pickLocEdt;

    @View(R.id.dropLocEdt)
    TextView dropLocEdt;

    @View(R.id.dateLayout)
    ConstraintLayout dateLayout;

    @View(R.id.pickLayout)
    ConstraintLayout pickLayout;

    @View(R.id.dropLayout)
    ConstraintLayout dropLayout;

    /**
     * Null until parsed in setData or moved by a reverse; search requires all four to be set.
     */
    Double pickupLng;
    Double pickUpLat;
    Double dropLat;
    Double dropLng;
    /**
     * Placeholder labels for ends without a name. They are swapped and sent as extras unchanged.
     */
    String pickupAddress="From";
    String dropAddress="To";
    SessionManager sessionManager;

    Context context;
    /**
     * Raw names and coordinate text from the constructor. An empty name leaves that end unset and
     * its coordinates unparsed.
     */
    String pickup;
    String drop;
    String lat;
    String lng;
    String droplng;
    String droplat;
    List<ModelBusBookingHomeScreen.DataBean.RESPONSEBEAN.CellContentsBean>cellContentsBeans;
    int segment_id;
    int service_type_id;

    /**
     * Only stores the arguments; view work waits for setData, after binding.
     */
    public HolderSelectLocation(Context context, List<ModelBusBookingHomeScreen.DataBean.RESPONSEBEAN.CellContentsBean> cellContentsBeans, String pickup, String drop, String lat, String lng, String droplat, String droplng, int segment_id, int service_type_id) {
        this.context = context;
        this.pickup = pickup;
        this.drop = drop;
        this.lat = lat;
        this.lng = lng;
        this.droplng = droplng;
        this.droplat = droplat;
        this.cellContentsBeans = cellContentsBeans;
        this.segment_id = segment_id;
        this.service_type_id = service_type_id;
    }

    @Resolve
    public void setData() {

        sessionManager=new SessionManager(context);

        // A non-empty name needs numeric coordinate text, or parseDouble throws
        // NumberFormatException. A null pickup or drop throws on equals.
        if(!pickup.equals("")){
            pickupLng=Double.parseDouble(lng);
            pickUpLat=Double.parseDouble(lat);
            pickupAddress = ""+pickup;
            pickLocEdt.setText("" + pickup);
        }
        if(!drop.equals("")){
            dropLat=Double.parseDouble(droplat);
            dropLng=Double.parseDouble(droplng);
            dropAddress = ""+drop;
            dropLocEdt.setText("" + drop);
        }

        // Today starts highlighted in the primary color, matching d set to now below.
        today.setBackground(AppUtils.get20DPRoundedCornerBackground(sessionManager.getPrimaryColor()));
        tomorrow.setBackground(AppUtils.get20DPRoundedCornerBackground(sessionManager.getSecondaryColor()));
        searchBtn.setBackground(AppUtils.getRoundCornerBackground(sessionManager.getPrimaryColor()));

        // Full weekday, short month name and two-digit day, with US names whatever the device
        // language.
        String formattedDate = new SimpleDateFormat("EEEE MMM, dd", Locale.US).format(new Date());
        date.setText(formattedDate);
        d = new Date();

    }

    @Click(R.id.today)
    public void onTodayClick() {
        // Both chips are repainted: the chosen one gets the primary color and white text, the
        // other the secondary color and black text.
        today.setBackground(AppUtils.get20DPRoundedCornerBackground(sessionManager.getPrimaryColor()));
        tomorrow.setBackground(AppUtils.get20DPRoundedCornerBackground(sessionManager.getSecondaryColor()));
        today.setTextColor(Color.parseColor("#ffffff"));
        tomorrow.setTextColor(Color.parseColor("#000000"));
        String formattedDate = new SimpleDateFormat("EEEE MMM, dd", Locale.US).format(new Date());
        date.setText(formattedDate);
        d = new Date();
    }

    @Click(R.id.tomorrow)
    public void onTomorrowClick() {
        tomorrow.setBackground(AppUtils.get20DPRoundedCornerBackground(sessionManager.getPrimaryColor()));
        today.setBackground(AppUtils.get20DPRoundedCornerBackground(sessionManager.getSecondaryColor()));
        tomorrow.setTextColor(Color.parseColor("#ffffff"));
        today.setTextColor(Color.parseColor("#000000"));

        // Calendar.add rolls over month and year ends, so the last day of a month becomes the
        // first day of the next.
        Calendar c = Calendar.getInstance();
        // add one day to the date/calendar
        c.add(Calendar.DAY_OF_YEAR, 1);

        // now get "tomorrow"
        String formattedDate = new SimpleDateFormat("EEEE MMM, dd", Locale.US).format(c.getTime());
        date.setText(formattedDate);
        d = c.getTime();
    }

    @Click(R.id.reverseLayout)
    public void onReverseClick() {
        // Swaps the coordinate pairs through temporaries. Null values move with their side, so a
        // half-filled form stays half-filled.
        Double pickupLngTemp = pickupLng;
        Double pickLatTEmp = pickUpLat;
        Double dropLatTEmp = dropLat;
        Double dropLngTemp = dropLng;
        pickUpLat = dropLatTEmp;
        pickupLng = dropLngTemp;
        dropLat = pickLatTEmp;
        dropLng = pickupLngTemp;

        // Addresses swap the same way, and the labels are redrawn from the swapped fields.
        String pickupAddressTemp = pickupAddress;
        pickupAddress = dropAddress;
        dropAddress = pickupAddressTemp;
        pickLocEdt.setText("" + pickupAddress);
        dropLocEdt.setText("" + dropAddress);
    }

    @Click(R.id.dateLayout)
    public void onDateLayputCLick() {

        // context is cast to BusBookingMainActivity for the dialog and its fragment manager, so
        // this handler needs that host.
        final Calendar now = Calendar.getInstance();
        final DatePickerDialog dpd = DatePickerDialog.newInstance(
                ((BusBookingMainActivity)context), now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)
        );

        // Blocks days before today; the picker opens on today's date.
        dpd.setMinDate(now);
        // Replaces the activity given to newInstance as the callback, so the chosen date lands in
        // this card's d and label.
        dpd.setOnDateSetListener(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                DateFormat dayFormat = new SimpleDateFormat("EEEE MMM, dd", Locale.US);
                Calendar c = Calendar.getInstance(Locale.ENGLISH);
                // monthOfYear is zero-based like Calendar.MONTH. The time of day stays at the
                // current moment.
                c.set(year, monthOfYear, dayOfMonth);
                d = c.getTime();
                date.setText("" + dayFormat.format(c.getTime()));
            }
        });

        dpd.setCancelText("" + context.getResources().getString(R.string.cancel));
        dpd.setOkText("" + context.getResources().getString(R.string.ok));
        dpd.setAccentColor(sessionManager.getPrimaryColor());


        dpd.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dpd.dismiss();
            }
        });

        dpd.show(((BusBookingMainActivity)context).getSupportFragmentManager(), "Date Picker Dialog");

    }

    @Click(R.id.searchBtn)
    public void onSearchBtnClick() {
        // Search needs the drop coordinates, the pickup coordinates and a date. Otherwise it shows the
        // mandatory-details toast.
        if(dropLat!=null&&dropLng!=null&&pickupLng!=null&&pickUpLat!=null) {

            if(dropLat.equals("")||pickUpLat.equals("")||dropLng.equals("")||pickupLng.equals("")||d==null||d.equals("")){
                Toast.makeText(context, "" + context.getResources().getString(R.string.please_enter_the_maindatory_details), Toast.LENGTH_LONG).show();
            }else{

                // Coordinates go as Double extras and DATE as the Date's toString text. No seat
                // count is stored here.
                context.startActivity(
                        new Intent(context, BusRoutesActivity.class)
                                .putExtra("PICKUP_LAT", pickUpLat)
                                .putExtra("PICKUP_LNG", pickupLng)
                                .putExtra("DROP_LAT", dropLat)
                                .putExtra("DROP_LNG", dropLng)
                                .putExtra("PICKUP_ADDRESS", pickupAddress)
                                .putExtra("DROP_ADDRESS", dropAddress)
                                .putExtra("DATE", "" + d)
                                .putExtra("SEGMENT_ID", segment_id)
                                .putExtra("SERVICE_TYPE_ID", service_type_id));
            }
        }else {
            Toast.makeText(context, "" + context.getResources().getString(R.string.please_enter_the_maindatory_details), Toast.LENGTH_LONG).show();
        }

    }


    @Click(R.id.pickLocEdt)
    public void onPicklocationClick() {
        // Only forwards when hosted by BusBookingMainActivity; otherwise the tap does nothing. The
        // listener sits on the label, not the surrounding layout.
        if (context instanceof BusBookingMainActivity) {
            ((BusBookingMainActivity) context).onSelectLocClickBusBooking("pickup");
        }
    }

    @Click(R.id.dropLocEdt)
    public void onDroplocationClick() {
        if (context instanceof BusBookingMainActivity) {
            ((BusBookingMainActivity) context).onSelectLocClickBusBooking("drop");
        }
    }

}

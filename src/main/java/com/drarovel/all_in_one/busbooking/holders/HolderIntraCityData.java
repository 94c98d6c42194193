/*
 * Drives an intra-city bus search card shown through the PlaceHolderView library. setData runs
 * when the card is bound: it seeds pickup and drop from the constructor strings and sets the date
 * to today. The click handlers then change shared fields: coordinates, addresses, the travel date
 * d and the passenger count. Location taps go to the hosting BusBookingMainActivity, and the date
 * comes from the today and tomorrow chips or a date picker. Search reads all of this state and,
 * once the coordinates and a non-zero count are set, stores the count in SessionManager and opens
 * BusRoutesActivity.
 */
package com.drarovel.all_in_one.busbooking.holders;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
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

@Layout(R.layout.holder_intracity_data)
public class HolderIntraCityData {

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
     * Travel date sent on search. setData sets it to now, and each date choice replaces it; it
     * also keeps a time of day, which is the moment it was set.
     */
    Date d;

    @View(R.id.pickLocEdt)
    TextView pickLocEdt;

    @View(R.id.dropLocEdt)
    TextView dropLocEdt;


    @View(R.id.minusBtn)
    ImageView minusBtn;

    @View(R.id.plusBtn)
    ImageView plusBtn;

    @View(R.id.counttext)
    TextView counttext;

    @View(R.id.passengerSubHeading)
    TextView passengerSubHeading;


    /**
     * Each coordinate stays null until setData parses its constructor string or the ends are
     * reversed. Search refuses to go on while any of the four is null.
     */
    Double pickupLng;
    Double pickUpLat;
    Double dropLat;
    Double dropLng;
    /**
     * Placeholder labels for ends without a name. They are swapped by onReverseClick and sent as
     * extras as they stand.
     */
    String pickupAddress="From";
    String dropAddress="To";
    SessionManager sessionManager;
    int total_count=0;
    /**
     * Passenger count, kept at zero or above by the minus handler, with no upper bound from the
     * plus handler. Search needs it to be non-zero.
     */
    int count=0;

    @View(R.id.dateLayout)
    ConstraintLayout dateLayout;

    @View(R.id.pickLayout)
    ConstraintLayout pickLayout;

    @View(R.id.dropLayout)
    ConstraintLayout dropLayout;

    Context context;
    /**
     * Raw names and coordinate text from the constructor. An empty name means that end is unset,
     * and its coordinate strings are then never parsed.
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
     * Only stores the arguments. The views are not bound yet, so all view work waits for setData.
     */
    public HolderIntraCityData(Context context, List<ModelBusBookingHomeScreen.DataBean.RESPONSEBEAN.CellContentsBean> cellContentsBeans, String pickup, String drop, String lat, String lng, String droplat, String droplng, int segment_id, int service_type_id) {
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

        // A non-empty pickup name needs lat and lng to be numeric text, or Double.parseDouble
        // throws NumberFormatException. pickup itself must not be null, since equals is called on
        // it.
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

        // Today starts in the primary color and tomorrow in the secondary one, which matches d
        // being set to now below.
        today.setBackground(AppUtils.get20DPRoundedCornerBackground(sessionManager.getPrimaryColor()));
        tomorrow.setBackground(AppUtils.get20DPRoundedCornerBackground(sessionManager.getSecondaryColor()));
        searchBtn.setBackground(AppUtils.getRoundCornerBackground(sessionManager.getPrimaryColor()));

        // Pattern gives the full weekday name, the short month name and a two-digit day, with US
        // names so the label does not depend on the device language.
        String formattedDate = new SimpleDateFormat("EEEE MMM, dd", Locale.US).format(new Date());
        date.setText(formattedDate);
        d = new Date();

    }


    @Click(R.id.minusBtn)
    public void minusBtnCLick() {

        // At zero the count stays at zero, but the labels below are still refreshed.
        if(count!=0){
            count--;
        }

        // Zero shows the question heading, which is the same state that search rejects.
        if(count==0){
            passengerSubHeading.setText("No. of Passengers ?");
        }else{
            passengerSubHeading.setText("No. of Passengers : "+count);

        }

        counttext.setText(""+ count);
    }



    @Click(R.id.plusBtn)
    public void plusBtnClick() {
        // No upper limit. Each press also logs the new value at error level.
        count++;
        Log.e("TotalCOunt",""+count);
        counttext.setText(""+ count);
        passengerSubHeading.setText("No. of Passengers : "+count);

    }


    @Click(R.id.today)
    public void onTodayClick() {
        // Selecting a chip repaints both: the chosen one gets the primary color with white text
        // and the other the secondary color with black text.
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

        // Calendar.add rolls over month and year ends, so on the last day of a month tomorrow is
        // the first day of the next month.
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
        // Swaps the pickup and drop coordinate pairs through temporaries. A null value moves with
        // its side, so reversing a half-filled form keeps the unset end unset, only on the other
        // side.
        Double pickupLngTemp = pickupLng;
        Double pickLatTEmp = pickUpLat;
        Double dropLatTEmp = dropLat;
        Double dropLngTemp = dropLng;
        pickUpLat = dropLatTEmp;
        pickupLng = dropLngTemp;
        dropLat = pickLatTEmp;
        dropLng = pickupLngTemp;

        // Addresses swap the same way, and both labels are rewritten from the swapped fields.
        String pickupAddressTemp = pickupAddress;
        pickupAddress = dropAddress;
        dropAddress = pickupAddressTemp;
        pickLocEdt.setText("" + pickupAddress);
        dropLocEdt.setText("" + dropAddress);
    }

    @Click(R.id.dateLayout)
    public void onDateLayputCLick() {

        // context is cast to BusBookingMainActivity here and again for the fragment manager, so
        // this handler needs that activity as its host.
        final Calendar now = Calendar.getInstance();
        final DatePickerDialog dpd = DatePickerDialog.newInstance(
                ((BusBookingMainActivity)context), now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)
        );

        // Past days cannot be picked; the dialog opens on today.
        dpd.setMinDate(now);
        // Replaces the activity given to newInstance as the listener, so a chosen date updates
        // this card's d and label.
        dpd.setOnDateSetListener(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                DateFormat dayFormat = new SimpleDateFormat("EEEE MMM, dd", Locale.US);
                Calendar c = Calendar.getInstance(Locale.ENGLISH);
                // monthOfYear is zero-based like Calendar.MONTH, so it is passed straight through.
                // The hour and minute keep the current time.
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

        // The tag names the dialog fragment in the host's fragment manager.
        dpd.show(((BusBookingMainActivity)context).getSupportFragmentManager(), "Date Picker Dialog");

    }

    @Click(R.id.searchBtn)
    public void onSearchBtnClick() {
        // Search needs the drop coordinates, the pickup coordinates and a travel date.
        // Otherwise it shows the mandatory-details toast.
        if(dropLat!=null&&dropLng!=null&&pickupLng!=null&&pickUpLat!=null) {

            if(dropLat.equals("")||pickUpLat.equals("")||dropLng.equals("")||pickupLng.equals("")||d==null||d.equals("")){
                Toast.makeText(context, "" + context.getResources().getString(R.string.please_enter_the_maindatory_details), Toast.LENGTH_LONG).show();
            }else {
                // A zero passenger count gets the same generic toast as missing locations.
                if (count == 0) {
                    Toast.makeText(context, "" + context.getResources().getString(R.string.please_enter_the_maindatory_details), Toast.LENGTH_LONG).show();

                } else {
                    // The seat count reaches the next screen through SessionManager rather than an
                    // extra, so it is written before the activity starts.
                    sessionManager.setSeatsCount(count);

                    // Coordinates travel as Double extras. DATE is the Date's toString text, not
                    // the label format shown on the card.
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
            }
        }else {
            Toast.makeText(context, "" + context.getResources().getString(R.string.please_enter_the_maindatory_details), Toast.LENGTH_LONG).show();
        }

    }

    @Click(R.id.pickLayout)
    public void onPicklocationClick() {
        // Other hosts make the tap do nothing. The "pickup" or "drop" key tells the host which end
        // to fill.
        if (context instanceof BusBookingMainActivity) {
            ((BusBookingMainActivity) context).onSelectLocClickBusBooking("pickup");
        }
    }

    @Click(R.id.dropLayout)
    public void onDroplocationClick() {
        if (context instanceof BusBookingMainActivity) {
            ((BusBookingMainActivity) context).onSelectLocClickBusBooking("drop");
        }
    }

}

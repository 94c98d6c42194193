/*
 * Binds one past bus booking into a list card and opens its details when tapped. setData runs at
 * bind time: it styles the card with the session colors, parses the booking date, then fills the
 * labels. onclick sends the booking id, plus segment and service-type ids read from
 * SessionManager, to BookingDetailsActivity. onclick uses the sessionManager that setData creates,
 * so binding must happen before a tap.
 */
package com.drarovel.all_in_one.busbooking.holders;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.busbooking.activity.BookingDetailsActivity;
import com.drarovel.all_in_one.busbooking.models.ModelAllBookings;
import com.drarovel.all_in_one.multiService.utils.AppUtils;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.mindorks.placeholderview.annotations.Click;
import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.Resolve;
import com.mindorks.placeholderview.annotations.View;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@Layout(R.layout.holder_previous_bookings)
public class HolderPreviousBookings {

    @View(R.id.orderStatus)
    TextView orderStatus;

    @View(R.id.bookAgainBtn)
    TextView bookAgainBtn;

    @View(R.id.date)
    TextView date;

    @View(R.id.orderId)
    TextView orderId;

    @View(R.id.pickLocEdt)
    TextView pickLocEdt;

    @View(R.id.dropLocEdt)
    TextView dropLocEdt;

    @View(R.id.finalAMount)
    TextView finalAMount;

    @View(R.id.dateLayout)
    ConstraintLayout dateLayout;

    @View(R.id.pickLayout)
    ConstraintLayout pickLayout;

    @View(R.id.dropLayout)
    ConstraintLayout dropLayout;

    /**
     * Display pattern: two-digit day, short month name, then the full weekday, in US names.
     */
    DateFormat dateFormat = new SimpleDateFormat("dd MMM, EEEE", Locale.US);
    /**
     * Expected shape of the booking's stored date. Only the leading year-month-day part is parsed.
     */
    SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    Date date_new;



    Context context;
    ModelAllBookings.DataBean modelAllBooking;
    SessionManager sessionManager;

    public HolderPreviousBookings(Context context, ModelAllBookings.DataBean modelAllBooking) {
        this.context = context;
        this.modelAllBooking = modelAllBooking;
    }

    @Resolve
    public void setData() {
        sessionManager=new SessionManager(context);
        // Everything is in one try block. A bad color string or an unparseable date skips every
        // later step, so those labels stay unset and the error is only printed.
        try {
            bookAgainBtn.setBackground(AppUtils.getRoundCornerBackground(sessionManager.getPrimaryColor()));
            finalAMount.setTextColor(Color.parseColor(sessionManager.getPrimaryColor()));

            // A date that does not start with yyyy-MM-dd throws ParseException here. That happens
            // before any text label is filled, so id, status, addresses and amount stay blank.
            date_new = simpleDateFormat.parse(modelAllBooking.date);

            orderId.setText("Booking ID "+modelAllBooking.booking_id);
            orderStatus.setText(""+modelAllBooking.status);
            pickLocEdt.setText(""+modelAllBooking.from_address);
            dropLocEdt.setText(""+modelAllBooking.to_adderss);
            finalAMount.setText("Final Amount: "+modelAllBooking.amount);

            date.setText(""+dateFormat.format(date_new));

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    @Click(R.id.rootView)
    public void onclick() {


        // Segment and service-type ids come from the session, not from the booking. sessionManager
        // is null if setData never ran.
        context.startActivity(
                new Intent(context, BookingDetailsActivity.class)
                        .putExtra("BUS_BOOKING_ID", modelAllBooking.id)
                        .putExtra("SEGMENT_ID",sessionManager.getBusSegmentId())
                        .putExtra("SERVICE_TYPE_ID",sessionManager.getServiceTypeIdBusBooking()));
    }


}

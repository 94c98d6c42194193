/*
 * Binds one past bus booking into a row of the history list. On resolve it styles the row with
 * colours from SessionManager and fills the texts from the booking's fields. The action buttons
 * are shown only for status 3. Tapping the row opens BookingDetailsActivity with the booking's id
 * and the segment and service type ids held in the session. Unlike the home screen holders, it
 * uses the com.sam.placer annotations.
 */
package com.drarovel.all_in_one.busbooking.holders;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.busbooking.activity.BookingDetailsActivity;
import com.drarovel.all_in_one.busbooking.models.ModelAllBookings;
import com.drarovel.all_in_one.multiService.utils.AppUtils;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.sam.placer.annotations.Click;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Resolve;
import com.sam.placer.annotations.View;

@Layout(R.layout.holder_history_bus_booking)
public class HolderHistoryBusBookings {

    Context context;
    @View(R.id.bookingId)
    TextView bookingId;
    @View(R.id.rate_ride_btn)
    TextView rate_ride_btn;
    @View(R.id.rebook_ride_btn)
    TextView rebook_ride_btn;
    @View(R.id.bookingDate)
    TextView bookingDate;
    @View(R.id.seatsLeft)
    TextView seatsLeft;
    @View(R.id.priceRange)
    TextView priceRange;
    @View(R.id.pickLocEdt)
    TextView pickLocEdt;
    @View(R.id.dropLocEdt)
    TextView dropLocEdt;
    @View(R.id.busServieName)
    TextView busServieName;
    @View(R.id.bookingStatus)
    TextView bookingStatus;
    @View(R.id.bottomBtns)
    LinearLayout bottomBtns;
    ModelAllBookings.DataBean dataBean;
    SessionManager sessionManager;

    public HolderHistoryBusBookings(Context context, ModelAllBookings.DataBean dataBean) {
        this.context = context;
        this.dataBean = dataBean;
    }

    @Resolve
    public void setataata(){
        // The click handler below uses this instance too, so a tap depends on resolve having run
        // first.
        sessionManager = new SessionManager(context);
        // Color.parseColor throws on a string it cannot parse, and nothing here catches that, so
        // the stored colours must be valid colour strings.
        priceRange.setTextColor(Color.parseColor(sessionManager.getPrimaryColor()));
        bookingStatus.setBackground(AppUtils.getRoundCornerBackground(sessionManager.getSecondaryColor()));
        rate_ride_btn.setBackground(AppUtils.getRoundCornerOutline(sessionManager.getColorLighter()));
        rate_ride_btn.setTextColor(Color.parseColor(sessionManager.getColorLighter()));
        // The rebook button keeps a fixed grey whatever the session theme.
        rebook_ride_btn.setBackground(AppUtils.getRoundCornerOutline("#6f7478"));
        rebook_ride_btn.setTextColor(Color.parseColor("#6f7478"));

        // action buttons are shown only for booking status 3
        if(dataBean.booking_status == 3) {
            // Only the visible case is set, so other statuses keep whatever visibility the layout
            // gives the buttons.
            bottomBtns.setVisibility(android.view.View.VISIBLE);
        }
        bookingId.setTextColor(Color.parseColor(sessionManager.getPrimaryColor()));
        // Each text uses "" concatenation, so a null field shows as "null" rather than throwing.
        bookingId.setText("Booking ID: "+dataBean.booking_id);
        bookingDate.setText(dataBean.date+"");
        seatsLeft.setText(dataBean.booked_seats+"");
        priceRange.setText(dataBean.amount+"");
        pickLocEdt.setText(dataBean.from_address+"");
        dropLocEdt.setText(dataBean.to_adderss+"");
        busServieName.setText(dataBean.bus_name+"");
        bookingStatus.setText(dataBean.status+"");
    }

    @Click(R.id.rootView)
    public void onRootViewClick(){
        // The booking's own id goes out as BUS_BOOKING_ID, while the segment and service type come
        // from the session rather than from the booking.
        context.startActivity(new Intent(context, BookingDetailsActivity.class)
                .putExtra("BUS_BOOKING_ID",dataBean.id)
                .putExtra("SEGMENT_ID",sessionManager.getBusSegmentId())
                .putExtra("SERVICE_TYPE_ID",sessionManager.getServiceTypeIdBusBooking()));

    }
}

/*
 * Binds one active-ride booking to a list row. The @Resolve method creates a SessionManager, then
 * shows or hides the driver, pick and drop blocks from the booking's flags, then fills in text,
 * colours, driver photo and rating. Tapping the row opens one of two detail screens, chosen by the
 * type string passed to the constructor, and always passes the booking id as the BOOKING_ID extra.
 * The sessionManager field is only assigned during binding, so the click handler depends on
 * binding having run first.
 */
package com.drarovel.all_in_one.taxi.holders;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.utils.DrarovelLog;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.taxi.activities.IndriveSpecficList;
import com.drarovel.all_in_one.taxi.activities.SpecificTripDetailsActivity;
import com.drarovel.all_in_one.taxi.models.ModelFragmentActiveRideds;
import com.bumptech.glide.Glide;
import com.sam.placer.annotations.Click;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Resolve;
import com.sam.placer.annotations.View;

import de.hdodenhof.circleimageview.CircleImageView;

@Layout(R.layout.holder_active_ride)
public class HolderActiveRide {

    private Context context;
    /**
     * Booking shown by this row; every text, colour and visibility on the row comes from it.
     */
    private ModelFragmentActiveRideds.DataBean.BookingDataBean mData;
    @View(R.id.status_text)
    TextView statusText;
    @View(R.id.pick_address_txt)
    TextView pickAddressTxt;
    @View(R.id.drop_address_txt)
    TextView dropAddressTxt;
    @View(R.id.driver_image)
    CircleImageView driverImage;
    @View(R.id.driver_name)
    TextView driverName;
    @View(R.id.ratingBar)
    RatingBar ratingBar;
    @View(R.id.rating_text)
    TextView ratingText;
    @View(R.id.driver_layout)
    LinearLayout driverLayout;
    @View(R.id.highlighted_text)
    TextView highlightedText;
    @View(R.id.small_text)
    TextView smallText;
    @View(R.id.value_text)
    TextView valueText;
    @View(R.id.est_fare)
    TextView est_fare;
    /**
     * Compared with IN-DRIVE, ignoring case, in setRootClick to choose which detail screen opens.
     */
    String type;
    /**
     * Created in SetDataAccordingly rather than in the constructor; setRootClick uses it for
     * IN-DRIVE taps.
     */
    SessionManager sessionManager;

    public HolderActiveRide(Context context , ModelFragmentActiveRideds.DataBean.BookingDataBean mData , String type) {
        this.context = context;
        this.mData  = mData;
        this.type = type;
    }

    @Resolve
    private void SetDataAccordingly(){
        // Any exception from setting visibility or data is logged here, so a bad booking leaves
        // the row partly filled instead of crashing the list.
        try {
            sessionManager  = new SessionManager(context);
            // Visibility is set before setData, so hidden blocks still receive text but stay gone.
            setVisibility();
            setData();

        } catch (Exception e) {
            DrarovelLog.logE("HolderActiveRide" ,""+ e.getMessage());
        }

    }


    /**
     * Each of the three blocks follows its own boolean flag on the booking: true makes it VISIBLE,
     * false makes it GONE so it takes no space in the row.
     */
    private void setVisibility() throws Exception {

        if (mData.isDriver_block_visibility()){
            driverLayout.setVisibility(android.view.View.VISIBLE);
        }
        else {
            driverLayout.setVisibility(android.view.View.GONE);
        }


        if (mData.isDrop_visibility()){
            dropAddressTxt.setVisibility(android.view.View.VISIBLE);
        }
        else {
            dropAddressTxt.setVisibility(android.view.View.GONE);
        }

        if (mData.isPick_visibility()){
            pickAddressTxt.setVisibility(android.view.View.VISIBLE);
        }
        else {
            pickAddressTxt.setVisibility(android.view.View.GONE);
        }


    }

    private void setData() throws Exception {
        try {
            // Prefixing with an empty string turns a null field into the text null instead of
            // throwing.
            highlightedText.setText(""+mData.getHighlighted_text());
           // The highlight colour is applied only when it is non-empty. Its own catch means a null
           // or unparsable colour keeps the default colour without skipping the rest of setData.
           try {
                if (!mData.getHighlighted_left_text_color().equals("")){
                    highlightedText.setTextColor(Color.parseColor(mData.getHighlighted_left_text_color()));
                }
            }
            catch (Exception e){

            }

            smallText.setText(""+mData.getSmall_text());
            valueText.setText(""+mData.getValue_text());
            // Value and status colours arrive without a leading hash, so one is added; a
            // value_color of FF0000 becomes #FF0000. An unparsable colour throws and skips every
            // later line in this outer try.
            valueText.setTextColor(Color.parseColor("#" + mData.getValue_color()));



            pickAddressTxt.setText(""+mData.getPick_text());
            est_fare.setText(""+mData.getEstimate_bill());

            dropAddressTxt.setText( ""+mData.getDrop_location());
            statusText .setText( ""+mData.getStatus_text());
            statusText.setTextColor(Color.parseColor("#" + mData.getStatus_color()));



            // Driver photo, name and rating share an inner try, so a failure here stops only these
            // fields and leaves the earlier text in place.
            try {
                Glide.with(context)
                        .load(""+mData.getDriver_image())
                        .into(driverImage);
                 driverName  .setText(""+mData.getDriver_name());
                 // The rating is parsed from its string form: 4.5 sets four and a half stars,
                 // while a null rating becomes the string null and throws before ratingText is
                 // set.
                 ratingBar.setRating(Float.parseFloat(""+mData.getDriver_rating()));
                 ratingText.setText( "" + mData.getDriver_rating());
            } catch (Exception e) {
            Log.e("Exception",""+e.getMessage());
        }
        } catch (Exception e) {
            Log.e("Exception",""+e.getMessage());
        }
    }

    @Click(R.id.root_layout)
    public void setRootClick(){

        // IN-DRIVE bookings also store the booking id as the session order id before opening their
        // list screen; every other type only opens the trip details screen.
        if (type.equalsIgnoreCase("IN-DRIVE")){
            sessionManager.setOrder_id(""+mData.getBooking_id());
            context.startActivity(new Intent(context , IndriveSpecficList.class).putExtra("BOOKING_ID",""+mData.getBooking_id()));
        }else {
            context.startActivity(new Intent(context , SpecificTripDetailsActivity.class).putExtra("BOOKING_ID",""+mData.getBooking_id()));
        }


    }

}

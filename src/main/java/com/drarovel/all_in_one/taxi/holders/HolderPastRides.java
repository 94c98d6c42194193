/*
 * Shows one past taxi booking as a history row and opens its trip details when the row is tapped.
 * When the row resolves, setVisibility first shows or hides the pickup and drop text from the
 * booking's flags. Then setData fills the texts and images. Finally, if the row was built as the
 * last one, it calls the owner's OnBottomReachedListener so the owner can react to the end of the
 * list. The booking bean is held for the whole life of the row, and the tap reads its booking id.
 */
package com.drarovel.all_in_one.taxi.holders;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.utils.DrarovelLog;
import com.drarovel.all_in_one.taxi.activities.SpecificTripDetailsActivity;
import com.drarovel.all_in_one.taxi.models.ModelFragmentPastRides;
import com.bumptech.glide.Glide;
import com.sam.placer.annotations.Click;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Resolve;
import com.sam.placer.annotations.View;

@Layout(R.layout.holder_past_ride_layout)
public class HolderPastRides {

    @View(R.id.circular_image)
    ImageView circularImage;

    @View(R.id.highlighted_small_text)
    TextView highlightedSmallText;

    @View(R.id.highlighted_text)
    TextView highlightedText;

    @View(R.id.drop_text)
    TextView dropText;

    @View(R.id.pick_text)
    TextView pickText;

    @View(R.id.hightlighted_right_text)
    TextView  hightlightedRightText;

    @View(R.id.value_text)
    TextView  valueText;

    @View(R.id.payment_method)
    TextView  payment_method;

    @View(R.id.tvServicePackage)
    TextView  tvServicePackage;

    @View(R.id.iv_ham_burger_icon)
    ImageView iv_ham_burger_icon;

    @View(R.id.iv_red_icon)
    ImageView iv_red_icon;

    @View(R.id.map_image)
    ImageView mapImage;

    /**
     * Implemented by the list owner. It is called from the resolve step of the row created with
     * IS_LAST true.
     */
    public interface OnBottomReachedListener {
        void onBottomReached();
    }

    private OnBottomReachedListener onBottomReachedListener;
    private Boolean IS_LAST = false;

    private Context context;
    ModelFragmentPastRides.DataBean.BookingDataBean mData;


    /**
     * IS_LAST should be true only for the final row added. Otherwise the bottom-reached callback
     * fires early or more than once.
     */
    public HolderPastRides(Context context, ModelFragmentPastRides.DataBean.BookingDataBean data, boolean IS_LAST,
                                    OnBottomReachedListener onBottomReachedListener) {
        this.context = context;
        this.mData = data;
        this.IS_LAST = IS_LAST;
        this.onBottomReachedListener = onBottomReachedListener;
    }

    @Resolve
    private void SetDataAccordingly() {
        // Any exception from the two steps or the callback is logged here, leaving the row partly
        // filled rather than failing the bind.
        try {

            setVisibility();
            setData();

            // This line runs only if both steps finished. An exception from setVisibility or from
            // the vehicle-type line in setData skips the callback.
            if (IS_LAST) {
                onBottomReachedListener.onBottomReached();
            }

        } catch (Exception e) {
            DrarovelLog.logE("HolderActiveRide", "" + e.getMessage());
        }

    }
    @Click(R.id.root)
    public void setRootClick()
    {


        // The booking id is turned into a string with "" and sent under the "BOOKING_ID" extra. A
        // numeric id 42, for example, arrives as "42".
        context.startActivity(new Intent(context, SpecificTripDetailsActivity.class).putExtra("BOOKING_ID",""+mData.getBooking_id()));


    }

    private void setVisibility() throws Exception {

        // A hidden view still gets its text set later in setData. Only its visibility changes
        // here.
        if (mData.isDrop_visibility()) {
            dropText.setVisibility(android.view.View.VISIBLE);
        } else {
            dropText.setVisibility(android.view.View.GONE);
        }

        if (mData.isPick_visibility()) {
            pickText.setVisibility(android.view.View.VISIBLE);
        } else {
            pickText.setVisibility(android.view.View.GONE);
        }


    }

    private void setData() throws Exception {

        // The first setter that throws ends this group silently. Later texts keep their old
        // values, but the image and vehicle type lines below still run.
        try{
            highlightedText.setText(""+mData.getHighlighted_text());
            highlightedSmallText.setText(""+mData.getHighlighted_small_text());
            pickText.setText(""+mData.getPick_text());
            dropText.setText(""+mData.getDrop_location());
            valueText.setText(""+mData.getValue_text());
            hightlightedRightText.setText(""+mData.getStatus_text());

        }
        catch (Exception e)
        {

        }


        try {
            // Image load failures are ignored, so the circular image may stay empty while the rest
            // of the row shows.
            Glide.with(context).load("" + mData.getCircular_image()).into(circularImage);
        }catch (Exception e){}

        // This line sits outside both inner try blocks, so a failure here goes up to
        // SetDataAccordingly's catch.
        tvServicePackage.setText(""+mData.getVehicle_type());

    }

}

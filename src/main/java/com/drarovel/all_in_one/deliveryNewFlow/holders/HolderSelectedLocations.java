/*
 * Binds one drop point of a delivery checkout and lets the user open detail entry for points that
 * are not yet filled. Resolve shows the drop location and uses the details-filled flag to pick
 * either a tick with the arrow hidden or a grey check with the arrow shown. A click on an unfilled
 * point saves its id in the session and asks the hosting AddDeliveryPackageInfoActivity to open
 * its bottom sheet for that id. Clicks on filled points do nothing.
 */
package com.drarovel.all_in_one.deliveryNewFlow.holders;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.deliveryNewFlow.AddDeliveryPackageInfoActivity;
import com.drarovel.all_in_one.deliveryNewFlow.model.ModelDeliveryCheckout;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.mindorks.placeholderview.annotations.Click;
import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.Position;
import com.mindorks.placeholderview.annotations.Resolve;
import com.mindorks.placeholderview.annotations.View;

@Layout(R.layout.holder_selected_delivery_locations)
public class HolderSelectedLocations {
    Activity context;
    int checkOutId;
    ModelDeliveryCheckout.DataBean.DeliveryDropDetailsBean deliveryDropDetailsBean;
    String countryCode;
    ModelDeliveryCheckout.DataBean data;

    @View(R.id.tv_drop_point)
    TextView tv_drop_point;
    @View(R.id.arrow)
    ImageView arrow;
    @View(R.id.ll_main)
    ConstraintLayout ll_main;

    @View(R.id.iv_tick)
    ImageView iv_tick;

    ApiManagerNew apiManagerNew;

    SessionManager sessionManager;

    @Position
    int pos;

    public HolderSelectedLocations(Activity context, int checkOutId, String countryCode, ModelDeliveryCheckout.DataBean.DeliveryDropDetailsBean deliveryDropDetailsBean, ModelDeliveryCheckout.DataBean data) {
        this.context = context;
        this.checkOutId = checkOutId;
        this.deliveryDropDetailsBean = deliveryDropDetailsBean;
        this.countryCode = countryCode;
        this.data = data;
        // Created per holder from the activity so that the click handler can save the selected
        // details id.
        sessionManager = new SessionManager(context);
    }


    @Resolve
    private void setData() {
        // Concatenating with an empty string turns the location value into text, whatever its
        // type.
        tv_drop_point.setText(deliveryDropDetailsBean.getDrop_location() + "");

        if (deliveryDropDetailsBean.isDetails_fill_status()) {
            arrow.setVisibility(android.view.View.GONE);
            iv_tick.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_tick_vector));
        } else {
            arrow.setVisibility(android.view.View.VISIBLE);
            iv_tick.setImageDrawable(context.getResources().getDrawable(R.drawable.baseline_check_circle_greyk_24dp));
        }

    }

    @Click(R.id.ll_main)
    public void onCLick() {
        // Uses the same flag as resolve, so the arrow is visible on exactly the rows that react to
        // clicks.
        if (!deliveryDropDetailsBean.isDetails_fill_status()) {
            if (context instanceof AddDeliveryPackageInfoActivity) {
                // The id is saved before the sheet opens, so it is already in the session when the
                // sheet appears. With any other host, the click saves nothing and opens nothing.
                sessionManager.setDeliveryDetailsId(deliveryDropDetailsBean.getId());
                ((AddDeliveryPackageInfoActivity) context).OpenBottomSheet(deliveryDropDetailsBean.getId());
            }

        }

    }


}

/*
 * Renders one rental package row showing its name. The row background is filled or outlined
 * depending on whether the row's list position equals the package selection held in
 * SessionManager. Tapping stores the position as that selection, refreshes the owning
 * PlaceHolderView so the rows redraw, and passes the package bean to the host activity when that
 * host is a RentalMainActivity.
 */
package com.drarovel.all_in_one.taxiNewDesigns.rental;

import android.app.Activity;
import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.sam.placer.PlaceHolderView;
import com.sam.placer.annotations.Click;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Position;
import com.sam.placer.annotations.Resolve;
import com.sam.placer.annotations.View;

@Layout(R.layout.item_rental_packages)
public class RentalCartYpesForPackage {
    @View(R.id.tv_package_name)
    TextView tv_package_name;
    @Position
    int position;
    @View(R.id.root_width_layout)
    RelativeLayout root_width_layout;
    PlaceHolderView placeHolderView;
    ModleRentalDetails.DataBean.ArrPackageBean roundBean;
    Context context;
    @View(R.id.tv_price)
    TextView tv_price;
    SessionManager sessionManager;
    Activity activity;
    int SELECT_PACKAGE;


    public RentalCartYpesForPackage( Activity activity, PlaceHolderView placeHolderView, Context context, ModleRentalDetails.DataBean.ArrPackageBean roundBean){
        this.roundBean=roundBean;
        this.placeHolderView=placeHolderView;
        sessionManager = new SessionManager(context);
        this.activity=activity;
    }
    @Resolve
    private void setdata(){
        tv_package_name.setText(roundBean.getPackage_name());
        // Reads the package selection through its own SessionManager getter rather than the
        // vehicle-type one. With a stored value of 2, only the row at position 2 gets the filled
        // drawable, and every other row gets the bordered one.
        if (sessionManager.getServiceTypeRentalPackage() == position)
        {
            root_width_layout.setBackground(activity.getResources().getDrawable(R.drawable.custom_fill_linear_layour));
        }
        else {
            root_width_layout.setBackground(activity.getResources().getDrawable(R.drawable.custom_border_out_linear));
        }

    }
    @Click(R.id.root)
    public void onClickRoot(){
        SELECT_PACKAGE =2;
        placeHolderView.refresh();
        sessionManager.setServiceTypeForRentalPackage(position);
        // Other host activities receive nothing beyond the stored package position.
        if(activity instanceof  RentalMainActivity){
            ((RentalMainActivity)activity).onHolderSendRoundDataForPackage(roundBean);

        }
    }
}

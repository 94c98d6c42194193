/*
 * Renders one vehicle-type card in a PlaceHolderView list. The resolve step fills in the name and
 * image, then fills or outlines the card depending on whether its position matches the rental
 * selection stored in SessionManager. A tap stores the card's position as that selection and asks
 * the list to refresh so the cards redraw. It also hands the card's data bean to the host when
 * that host is a RentalMainActivity.
 */
package com.drarovel.all_in_one.taxiNewDesigns.rental;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.bumptech.glide.Glide;
import com.sam.placer.PlaceHolderView;
import com.sam.placer.annotations.Click;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Position;
import com.sam.placer.annotations.Resolve;
import com.sam.placer.annotations.View;

@Layout(R.layout.rental_car_type)
public class RentalCartYpes {
    @View(R.id.car_name)
    TextView car_name;
    @Position
    int position;
    PlaceHolderView placeHolderView;
    ModleRentalDetails.DataBean roundBean;
    Context context;
    @View(R.id.iv_car)
    ImageView iv_car;
    @View(R.id.root)
    LinearLayout root;
    SessionManager sessionManager;
    Activity activity;
    int SELECT_PACKAGE;


    public RentalCartYpes( Activity activity, PlaceHolderView placeHolderView, Context context, ModleRentalDetails.DataBean roundBean){
        this.roundBean=roundBean;
        this.placeHolderView=placeHolderView;
        this.context=context;
        sessionManager = new SessionManager(context);
        this.activity=activity;
    }
    /**
     * Compares the stored selection with this card's list position. With a stored value of 1, the
     * card at position 1 gets the filled drawable, while positions 0 and 2 get the bordered one.
     */
    @Resolve
    private void setdata(){
        car_name.setText(roundBean.getVehicle_type_name());
        try
        {
            // If the image fails to load, the exception is swallowed and the card still shows its
            // name, with no image.
            Glide.with(context)
                    .load(roundBean.getVehicle_type_image())
                    .into(iv_car);
        }catch (Exception e){
            // image loading failures are ignored
        }
        if (sessionManager.getServiceTypeRental() == position)
        {
            root.setBackground(activity.getResources().getDrawable(R.drawable.custom_fill_linear_layour));
        }
        else {
            root.setBackground(activity.getResources().getDrawable(R.drawable.custom_border_out_linear));
        }

    }
    @Click(R.id.root)
    public void onClickRoot(){
        SELECT_PACKAGE =2;
        placeHolderView.refresh();
        sessionManager.setServiceTypeForRental(position);
        // Hosts other than RentalMainActivity get only the stored position.
        if(activity instanceof  RentalMainActivity){
            ((RentalMainActivity)activity).onHolderSendRoundData(roundBean);

        }
    }
}

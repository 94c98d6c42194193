/*
 * Shows one round-trip outstation vehicle package as a selectable list row and reports a tap to
 * the hosting activity. It mirrors the one-way holder but binds a RoundBean and sends
 * SELECT_PACKAGE 2. Both holders read and write the same stored outstation service type in
 * SessionManager. The highlighted row in either list is therefore the one whose position matches
 * the last stored tap. Unlike the one-way holder, every click branch here stores the position and
 * refreshes before reporting.
 */
package com.drarovel.all_in_one.taxi.holders;

import android.app.Activity;
import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.utils.AppUtils;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.taxi.activities.outstationsScreen.CheckOutOutStation;
import com.drarovel.all_in_one.taxi.models.ModelOutStationDetails;
import com.drarovel.all_in_one.taxiNewDesigns.outstation.OutStationDetailsNewActivity;
import com.bumptech.glide.Glide;
import com.sam.placer.PlaceHolderView;
import com.sam.placer.annotations.Click;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Position;
import com.sam.placer.annotations.Resolve;
import com.sam.placer.annotations.View;

@Layout(R.layout.holder_outstaion_vehicle)
public class HolderOutStationRoundPackage {

    @View(R.id.iv_car)
    ImageView iv_car;


    @View(R.id.tvPrice)
    TextView tvPrice;

    @View(R.id.acceptBtn)
    Button acceptBtn;

    @View(R.id.tvVehiclePackage)
    TextView tvVehiclePackage;

    @View(R.id.tvDescription)
    TextView tvDescription;

    @View(R.id.llRoot)
    LinearLayout llRoot;

    Activity  activity;
    Context context;
    /**
     * Always set to 2 before being sent, which marks the report as a round-trip choice.
     */
    int SELECT_PACKAGE;
    /**
     * Only the value 2 is checked. Every other value takes the second click branch.
     */
    int FromNewOrOld;
    /**
     * Filled in by the list when the row binds. It is compared with the stored selection and sent
     * back on tap.
     */
    @Position
    int position;
    ModelOutStationDetails.DataBean.RoundBean roundBean;
    PlaceHolderView placeHolderView;
    SessionManager sessionManager;

    public HolderOutStationRoundPackage(PlaceHolderView placeHolderView, Activity activity, Context context, ModelOutStationDetails.DataBean.RoundBean roundBean,int FromNewOrOld) {
        this.activity=activity;
        this.roundBean = roundBean;
        this.context = context;
        this.FromNewOrOld=FromNewOrOld;
        this.placeHolderView=placeHolderView;
        // This SessionManager is built from the context passed in and holds the shared selected
        // position.
        sessionManager=new SessionManager(context);
    }

    @Resolve
    private void setdata() {
        tvVehiclePackage.setText("" + roundBean.getVechile_name());
        tvPrice.setText("" + roundBean.getBase_fare());
        tvDescription.setText("" + roundBean.getVechile_description());

        Glide.with(context).load("" + roundBean.getVechile_image()).into(iv_car);

        // The selected row gets the filled drawable here, as in the one-way holder.
        if(sessionManager.getServiceTypeOUT()==position)
        {
            llRoot.setBackground(activity.getResources().getDrawable(R.drawable.custom_fill_linear_layour));
        }
        else
        {
            llRoot.setBackground(activity.getResources().getDrawable(R.drawable.custom_bo));
        }

        // The button background follows the stored primary color, so it is rebuilt on every bind.
        acceptBtn.setBackground(AppUtils.getRoundCornerBackground(sessionManager.getPrimaryColor()));

    }

    @Click(R.id.llRoot)
    public void onClickRoot() {


        // With FromNewOrOld 2, only a CheckOutOutStation host gets the report. Any other host
        // still sees the highlight move.
        if(FromNewOrOld==2)
        {
                SELECT_PACKAGE = 2;
                placeHolderView.refresh();

                sessionManager.setServiceTypeForOUt(position);

                if(activity instanceof CheckOutOutStation)
                    ((CheckOutOutStation) activity).onHolderSendRoundData(position, SELECT_PACKAGE, roundBean);
        }
        else
        {

            // Any value other than 2 lands here. The report goes to OutStationDetailsNewActivity
            // if that is the host, or to CheckOutOutStation otherwise, and to neither for any
            // other host.
            SELECT_PACKAGE = 2;
            placeHolderView.refresh();

            sessionManager.setServiceTypeForOUt(position);

            // The new details screen also receives the vehicle description as its first argument.
            if(activity instanceof OutStationDetailsNewActivity)
                ((OutStationDetailsNewActivity) activity).onHolderSendRoundData(roundBean.getVechile_description(), position, SELECT_PACKAGE, roundBean);
            else if(activity instanceof  CheckOutOutStation)
                ((CheckOutOutStation) activity).onHolderSendRoundData(position, SELECT_PACKAGE, roundBean);

        }
    }

}

/*
 * Shows one one-way outstation vehicle package as a selectable list row and reports a tap to the
 * hosting activity. The selection lives in SessionManager as the stored outstation service type. A
 * tap writes this row's position there and refreshes the list, and each rebound row's setdata
 * highlights itself only when that stored value equals its own position. FromNewOrOld, fixed in
 * the constructor, chooses the branch: 2 reports to CheckOutOutStation, and 1 reports to
 * OutStationDetailsNewActivity. Any other value reports to CheckOutOutStation without storing or
 * refreshing.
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
public class HolderOutStationPackage {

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

    Context context;
    /**
     * Set to 1 only inside the first two click branches. In the last branch it is sent as whatever
     * it already holds, which is 0 unless an earlier tap changed it.
     */
    int SELECT_PACKAGE;
    /**
     * Only 1 and 2 have their own click branches; every other value falls through to the plain
     * report.
     */
    int FromNewOrOld;

    ModelOutStationDetails.DataBean.SingleBean singleBean;
    Activity  activity;
    PlaceHolderView placeHolderView;

    @Position
    int mPosition;

    SessionManager sessionManager;
    /**
     * The SessionManager built here is the one used for both reading and writing the selected
     * position. It is also read for the accent color.
     */
    public HolderOutStationPackage(PlaceHolderView view, Activity activity, Context context, ModelOutStationDetails.DataBean.SingleBean data,int FromNewOrOld) {
        this.activity=activity;
        this.singleBean = data;
        this.context = context;
        this.placeHolderView=view;
        this.FromNewOrOld=FromNewOrOld;
        sessionManager=new SessionManager(context);
    }

    @Resolve
    private void setdata() {
        tvVehiclePackage.setText("" + singleBean.getVechile_name());
        // The base fare is shown exactly as the bean returns it, with no currency or number
        // formatting.
        tvPrice.setText("" + singleBean.getBase_fare());
        tvDescription.setText("" +singleBean.getVechile_description() );
        Glide.with(context).load("" + singleBean.getVechile_image()).into(iv_car);

       // The stored outstation service type holds the selected row position, so this compares it
       // with this row's position. The selected row gets the filled drawable, as in the round-trip
       // holder.
       if(sessionManager.getServiceTypeOUT()==mPosition)
       {
          llRoot.setBackground(activity.getResources().getDrawable(R.drawable.custom_fill_linear_layour));
       }
       else
       {
        llRoot.setBackground(activity.getResources().getDrawable(R.drawable.custom_bo));
       }

        // The accept button is recolored from the stored primary color on every bind, so rebinding
        // after a refresh keeps it in step.
        acceptBtn.setBackground(AppUtils.getRoundCornerBackground(sessionManager.getPrimaryColor()));

    }

    @Click(R.id.llRoot)
    public void onClickRoot() {
       // For FromNewOrOld 2, for example, a tap on row 3 stores 3 and refreshes. Row 3 then binds
       // with the filled drawable and every other row with the outline drawable.
       if(FromNewOrOld==2)
       {
           SELECT_PACKAGE = 1;
           // The refresh makes every visible row run setdata again, which is how rows selected
           // earlier lose their highlight.
           placeHolderView.refresh();

           sessionManager.setServiceTypeForOUt(mPosition);

           // If the host is not CheckOutOutStation, the selection is still stored and shown, but
           // nothing is reported.
           if(activity instanceof CheckOutOutStation)
              ((CheckOutOutStation) activity).onHolderSendData(mPosition, SELECT_PACKAGE, singleBean);

       }
       else if(FromNewOrOld==1)
         {
            SELECT_PACKAGE = 1;
            placeHolderView.refresh();

             sessionManager.setServiceTypeForOUt(mPosition);

             // This host also receives the vehicle description as a separate first argument.
             if(activity instanceof OutStationDetailsNewActivity)
                 ((OutStationDetailsNewActivity) activity).onHolderSendData(singleBean.getVechile_description(),mPosition, SELECT_PACKAGE, singleBean);

         }
       else
       {
           // This branch neither stores the position nor refreshes, so the highlight does not move
           // on tap.
           if(activity instanceof CheckOutOutStation)
               ((CheckOutOutStation) activity).onHolderSendData(mPosition, SELECT_PACKAGE, singleBean);
       }
    }

}

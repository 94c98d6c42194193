/*
 * Shows one rental package as a selectable chip inside a PlaceHolderView list. The selection is
 * not held per item: every item compares its package id with the static
 * MainActivity.SELECTED_RENTAL_PACKAGE, so that one id decides which chip is highlighted. A click
 * on an unselected chip stores its id, refreshes the whole list so every chip re-resolves against
 * the new id, and then reports the package and its position through PackageRentalSelected.
 */
package com.drarovel.all_in_one.taxi.holders;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.TextView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.utils.AppUtils;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.taxi.activities.MainActivity;
import com.drarovel.all_in_one.taxi.models.ModelViewServcesAndCars;
import com.sam.placer.PlaceHolderView;
import com.sam.placer.annotations.Click;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Position;
import com.sam.placer.annotations.Resolve;
import com.sam.placer.annotations.View;

@Layout(R.layout.holder_package_item)
public class HolderRentalPackageItem {

    @View(R.id.package_name)
    TextView packageN;
    @Position
    private int mPosition;

    private Context context;
    private PlaceHolderView mPlaceHolderView;
    private PackageRentalSelected packageSelected;
    private ModelViewServcesAndCars.DataBean.ResponseDataBean.ServiceTypesBean.PackageBean data;
    SessionManager sessionManager;
    public HolderRentalPackageItem(Context context, ModelViewServcesAndCars.DataBean.ResponseDataBean.ServiceTypesBean.PackageBean data, PlaceHolderView mPlaceHolderView,  PackageRentalSelected packageSelected) {
        this.context = context;
        this.data = data;
        this.mPlaceHolderView = mPlaceHolderView;
        this.packageSelected = packageSelected;
        sessionManager = new SessionManager(context);
    }

    /**
     * Runs each time the item is bound, including after every refresh, so the highlight always
     * follows the current shared id.
     */
    @Resolve
    private void setdata(){

        try {

            // The themed font is applied only when the app config turns font config on; a missing
            // config or a size that Float.parseFloat rejects is swallowed, leaving the layout's
            // own text style.
            if(sessionManager.getAppConfig().getData().getTheme_cofig().getFont_config()){
                AppUtils.setTextViewStyle(packageN, Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.small), "MEDIUM", sessionManager.getAppConfig().getData().getTheme_cofig().font_family, context);
            }

        }catch (Exception e){}

        try {
            packageN.setText(data.getName() + "");
            // The selected look is a rounded background in the session's primary colour with white
            // bold text; every other chip gets the black border drawable with grey normal text.
            if(MainActivity.SELECTED_RENTAL_PACKAGE == data.getId()){
                packageN.setBackground(AppUtils.getRoundCornerBackground(sessionManager.getPrimaryColor()+""));
                packageN.setTextColor(Color.parseColor("#FFFFFF"));
                packageN.setTypeface(null, Typeface.BOLD);

            }else{
                packageN.setBackground(context.getResources().getDrawable(R.drawable.black_corner_border));
                packageN.setTextColor(Color.parseColor("#bbbbbb"));
                packageN.setTypeface(null, Typeface.NORMAL);


            }
        }catch (Exception e){}
    }
    @Click(R.id.root_layout)
    private void onRootClick(){
        // Clicking the chip that is already selected does nothing, so there is no extra refresh or
        // repeated callback.
        if(MainActivity.SELECTED_RENTAL_PACKAGE != data.getId()){
            MainActivity.SELECTED_RENTAL_PACKAGE = data.getId();
            // The refresh comes before the callback, so the previously selected chip has already
            // lost its highlight when the listener runs.
            mPlaceHolderView.refresh();
            packageSelected.onRentalPackageSelected(data, mPosition);
        }

    }

    /**
     * Implemented by the owner of the list to react to the user picking a rental package.
     */
    public interface PackageRentalSelected{
        void onRentalPackageSelected(ModelViewServcesAndCars.DataBean.ResponseDataBean.ServiceTypesBean.PackageBean data, int position);
    }
}

/*
 * Shows one transfer package's name as a selectable chip inside a PlaceHolderView list. The static
 * MainActivity.SELECTED_TRANSFER_PACKAGE is the shared selection state: on each bind the item
 * compares its package id with it and styles itself as highlighted or plain. A click on an
 * unselected item stores its id there, refreshes the whole list so every row restyles, then
 * reports the choice to the listener.
 */
package com.drarovel.all_in_one.taxi.activities.NewCategoryView.holders;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.widget.TextView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.utils.AppUtils;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.taxi.activities.MainActivity;
import com.drarovel.all_in_one.taxi.activities.NewCategoryView.ModelViewServcesAndCarsCategory;
import com.sam.placer.PlaceHolderView;
import com.sam.placer.annotations.Click;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Position;
import com.sam.placer.annotations.Resolve;
import com.sam.placer.annotations.View;

@Layout(R.layout.holder_package_item)
public class HolderTransferPackageItemCategory {

    @View(R.id.package_name)
    TextView packageN;


    /**
     * Filled in by PlaceHolderView with this item's list position, which is passed on to the
     * selection callback.
     */
    @Position
    private int mPosition;
    private PackageTransferSelected packageSelected;
    private ModelViewServcesAndCarsCategory.DataBean.ResponseDataBean.ServiceTypesBean.ArrCategoryBean.PackagesBean data;
    private Context context;
    private PlaceHolderView mPlaceHolderView;
    SessionManager sessionManager;


    /**
     * Any exception here is swallowed, so fields assigned after the failing step stay null and the
     * later bind steps that use them fail inside their own try blocks.
     */
    public HolderTransferPackageItemCategory(Context context, ModelViewServcesAndCarsCategory.DataBean.ResponseDataBean.ServiceTypesBean.ArrCategoryBean.PackagesBean data, PlaceHolderView mPlaceHolderView,
                                             PackageTransferSelected packageSelected) { try {
        this.context = context;
        this.data = data;
        this.mPlaceHolderView = mPlaceHolderView;
        this.packageSelected = packageSelected;
        sessionManager=new SessionManager(context);
    }catch (Exception e){

    }
    }
    /**
     * Runs each time the item is bound, including after every refresh triggered by a click.
     */
    @Resolve
    private void setdata() {
        try {
        // String concatenation turns a null name into the text "null" rather than throwing.
        packageN.setText(""+data.getName());
        }catch (Exception e){
        Log.e("EXCEPTION",e.getMessage());
         }

        try {
            // The configured small font is applied only when the font flag is true; a missing
            // config value or an unparsable size falls into the empty catch and leaves the
            // layout's default style.
            if(sessionManager.getAppConfig().getData().getTheme_cofig().getFont_config()){
                AppUtils.setTextViewStyle(packageN,Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.small),"MEDIUM",sessionManager.getAppConfig().getData().getTheme_cofig().font_family,context);
            }
        }catch (Exception e){

        }


        try {
            // Highlight the package that is currently selected
            if (MainActivity.SELECTED_TRANSFER_PACKAGE == data.getId()) {
                packageN.setBackground(context.getResources().getDrawable(R.drawable.filled_corner_color_primary));
                packageN.setTextColor(Color.parseColor("#333333"));
                packageN.setTypeface(null, Typeface.BOLD);
            } else {
                packageN.setBackground(context.getResources().getDrawable(R.drawable.black_corner_border));
                packageN.setTextColor(Color.parseColor("#bbbbbb"));
                packageN.setTypeface(null, Typeface.NORMAL);

            }
        }catch (Exception e){
            Log.e("EXCEPTION",e.getMessage());
        }

    }




    @Click(R.id.package_name)
    private void onRootClick() {

        try {
            // Clicking the package that is already selected does nothing, so there is no extra
            // refresh or callback.
            if (MainActivity.SELECTED_TRANSFER_PACKAGE != data.getId()) {

                MainActivity.SELECTED_TRANSFER_PACKAGE = data.getId();
                // The refresh comes before the callback so all rows rebind against the new id, and
                // the previously selected row loses its highlight.
                mPlaceHolderView.refresh();
                packageSelected.onTransferPackageSelected(data, mPosition);

            }
        }catch (Exception e){
        Log.e("EXCEPTION",e.getMessage());
        }





    }


    public   interface  PackageTransferSelected {
        public void onTransferPackageSelected(  ModelViewServcesAndCarsCategory.DataBean.ResponseDataBean.ServiceTypesBean.ArrCategoryBean.PackagesBean data, int position);
    }


}

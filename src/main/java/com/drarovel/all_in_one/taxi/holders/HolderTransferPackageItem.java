/*
 * Shows one transfer package as a selectable chip in a PlaceHolderView list, with the selection
 * kept in the shared static MainActivity.SELECTED_TRANSFER_PACKAGE instead of in the item. Binding
 * compares that id with this package's id to choose the highlighted or plain look. A click on
 * another package stores its id, refreshes the list so every chip restyles, and then reports the
 * package and position through PackageTransferSelected. Each step sits in its own try, and most
 * catches write the error to the log.
 */
package com.drarovel.all_in_one.taxi.holders;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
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
public class HolderTransferPackageItem {

    @View(R.id.package_name)
    TextView packageN;
    @Position
    private int mPosition;

    private Context context;
    private PlaceHolderView mPlaceHolderView;
    private PackageTransferSelected packageSelected;
    private ModelViewServcesAndCars.DataBean.ResponseDataBean.ServiceTypesBean.PackageBean data;
    SessionManager sessionManager;
    public HolderTransferPackageItem(Context context, ModelViewServcesAndCars.DataBean.ResponseDataBean.ServiceTypesBean.PackageBean data, PlaceHolderView mPlaceHolderView, PackageTransferSelected packageSelected) {
        // Any exception while building the session is swallowed. The fields below it in the block
        // are then left unset too.
        try {
            sessionManager = new SessionManager(context);
            this.context = context;
            this.data = data;
            this.mPlaceHolderView = mPlaceHolderView;
            this.packageSelected = packageSelected;
        }catch (Exception e){}
    }

    /**
     * Runs on every bind and refresh. The font, name and selection blocks are separate, so a
     * failure in one does not stop the others.
     */
    @Resolve
    private void setdata(){

        try {

            // The themed small font is applied only when font config is on; config or
            // number-parsing errors are ignored.
            if(sessionManager.getAppConfig().getData().getTheme_cofig().getFont_config()){
                AppUtils.setTextViewStyle(packageN, Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.small), "MEDIUM", sessionManager.getAppConfig().getData().getTheme_cofig().font_family, context);
            }

        }catch (Exception e){}

        try {
            packageN.setText(data.getName() + "");
        }catch (Exception e){
            Log.e("EXCEPTION", e.getMessage());
        }
        try {

                // The selected chip uses the filled primary-colour drawable with dark #333333 bold
                // text; the others get the black border with #bbbbbb normal text.
                if(MainActivity.SELECTED_TRANSFER_PACKAGE == data.getId()){
                    packageN.setBackground(context.getResources().getDrawable(R.drawable.filled_corner_color_primary));
                    packageN.setTextColor(Color.parseColor("#333333"));
                    packageN.setTypeface(null, Typeface.BOLD);

                }else{
                    packageN.setBackground(context.getResources().getDrawable(R.drawable.black_corner_border));
                    packageN.setTextColor(Color.parseColor("#bbbbbb"));
                    packageN.setTypeface(null, Typeface.NORMAL);


                }

        }catch (Exception e){
            Log.e("EXCEPTION", e.getMessage());
        }
    }
    @Click(R.id.root_layout)
    private void onRootClick(){
        try {

                // Clicking the chip that is already selected does nothing. Otherwise the refresh
                // comes before the callback, so all chips are restyled when the listener runs.
                if(MainActivity.SELECTED_TRANSFER_PACKAGE != data.getId()){
                    MainActivity.SELECTED_TRANSFER_PACKAGE = data.getId();
                    mPlaceHolderView.refresh();
                    packageSelected.onTransferPackageSelected(data, mPosition);
                }


        }catch (Exception e){
            Log.e("EXCEPTION", e.getMessage());
        }
    }

    /**
     * Implemented by the list's owner to learn which transfer package was picked and its position
     * in the list.
     */
    public interface PackageTransferSelected{
        void onTransferPackageSelected(ModelViewServcesAndCars.DataBean.ResponseDataBean.ServiceTypesBean.PackageBean data, int position);
    }
}

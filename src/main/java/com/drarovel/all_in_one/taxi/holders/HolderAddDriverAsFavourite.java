/*
 * Shows a driver row with an icon that adds the driver to the user's favourites. Binding tints the
 * icon red if the driver is already added and grey otherwise, applies the configured font, and
 * sets the label. Tapping the icon posts driver_id, segment_id and action 1 through ApiManagerNew,
 * which reports back through the three APIFETCHER callbacks. The running state toggles the
 * progress bar, success tints the icon red, and a zero result shows its message in a Snackbar on
 * the root view passed in.
 */
package com.drarovel.all_in_one.taxi.holders;

import android.content.Context;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.AppUtils;
import com.drarovel.all_in_one.multiService.utils.DrarovelLog;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.taxi.models.ModelFare;
import com.google.android.material.snackbar.Snackbar;
import com.sam.placer.annotations.Click;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Resolve;
import com.sam.placer.annotations.View;

import java.util.HashMap;

@Layout(R.layout.holder_add_driver_favourite)
public class HolderAddDriverAsFavourite implements ApiManagerNew.APIFETCHER{

    private  final String TAG = "HolderAddDriverAsFavourite";
    private Context context;
    @View(R.id.fav_image)
    ImageView favImage;
    @View(R.id.text)
    TextView text;
    @View(R.id.progress_bar)
    ProgressBar progressBar;
    private SessionManager sessionManager;
    private ApiManagerNew apiManagerNew;
    private boolean IS_FAV = false;
    /**
     * View the Snackbar attaches to when the server reports a zero result.
     */
    private android.view.View RootView;
    private ModelFare.DataBean.HolderDriverFavouriteBean.DriverDataBeanX mData;


    public HolderAddDriverAsFavourite(Context context, ModelFare.DataBean.HolderDriverFavouriteBean.DriverDataBeanX mData, SessionManager sessionManager, android.view.View root_view) {
        this.context = context;
        this.sessionManager  = sessionManager;
        this.RootView  = root_view;
        this.mData  = mData;
        // The manager takes this holder as its listener, so the outcome of every call it makes
        // arrives in the callbacks below.
        apiManagerNew = new ApiManagerNew(this ,context);


    }

    @Resolve
    private void setdata(){
        if (mData.isAlready_added()){
            favImage.setColorFilter(context.getResources().getColor(R.color.icons_8_muted_red));
        }else {
            favImage.setColorFilter(context.getResources().getColor(R.color.icons_8_muted_grey));
        }
        // Font styling is optional: a missing config field or an unparsable size is swallowed, and
        // the label keeps its layout style.
        try {
            if (sessionManager.getAppConfig().getData().getTheme_cofig().getFont_config()){
                AppUtils.setTextViewStyle(text , Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.m_small), "MEDIUM" , sessionManager.getAppConfig().getData().getTheme_cofig().font_family , context);
            }
        }catch ( Exception e){

        }

        text.setText(""+mData.getText());
    }

    @Click(R.id.fav_image)
    private void onFavClick(){
        try {
            HashMap<String , String > map = new HashMap<>();
            map.put("driver_id" ,""+mData.getDriver_id());
            map.put("segment_id"  ,""+ sessionManager.getSegmentId());
            // Action 1 asks for the driver to be added; the delete menu in HolderFavouriteDriver
            // posts action 2 under the same API name.
            map.put("action" ,""+1);
            // ADD_FAVOURITE_DRIVER is the api name passed back to the callbacks; this holder makes
            // only this one call, so the callbacks do not check it.
            apiManagerNew._post("ADD_FAVOURITE_DRIVER", "https://backend.example/multi-service-v3/public/api/user/favourite-driver", map, sessionManager);
        } catch (Exception e) {
            try {
                DrarovelLog.logE(TAG, "Exception caught while calling API " + e.getMessage());
            } catch (Exception e1) {
                DrarovelLog.logE(TAG, "Exception caught while calling API " + e1.getMessage());
            }
        }
    }



    @Override
    public void onAPIRunningState(int key, String apiname) {
        // A key of 0 shows the spinner; any other key hides it.
        if (key == 0){
            progressBar.setVisibility(android.view.View.VISIBLE);
        }else {
            progressBar.setVisibility(android.view.View.GONE);
        }
    }

    @Override
    public void onFetchComplete(Object response, String apiname) {
          // Success applies the same red tint that binding uses for drivers who are already added.
          IS_FAV = true;
          favImage.setColorFilter(context.getResources().getColor(R.color.icons_8_muted_red));
    }

    @Override
    public void onFetchResultZero(String result, String apiname) {
        Snackbar.make(RootView , ""+result, Snackbar.LENGTH_SHORT).show();
    }
}

/*
 * Shows the end-of-trip rating form for the driver, with an optional vehicle section, and posts
 * the ratings to the backend. The resolve step applies optional fonts, fills the driver and
 * vehicle views, and shows the vehicle section only when the vehicle bean is marked visible. A tap
 * on submit builds the request and hands it to ApiManagerNew. Because this holder implements
 * APIFETCHER, that manager calls back into it. The running state swaps the button label, a
 * completed call hides the button and notifies FareActivity, and a zero result shows the server
 * message in a snackbar on rootView.
 */
package com.drarovel.all_in_one.taxi.holders;

import android.app.Activity;
import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.AppUtils;
import com.drarovel.all_in_one.multiService.utils.DrarovelLog;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.taxi.activities.FareActivity;
import com.drarovel.all_in_one.taxi.models.ModelFare;
import com.bumptech.glide.Glide;
import com.google.android.material.snackbar.Snackbar;
import com.sam.placer.annotations.Click;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Resolve;
import com.sam.placer.annotations.View;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;

@Layout(R.layout.holder_rate_driver_layout)
public class HolderRateDriver implements ApiManagerNew.APIFETCHER {

    @View(R.id.image)
    CircleImageView image;

    @View(R.id.edittext)
    EditText edittext;

    @View(R.id.ratingBar)
    RatingBar ratingBar;

    @View(R.id.submit)
    TextView submit;

    @View(R.id.driver_name)
    TextView driverName;

    @View(R.id.veh_image)
    CircleImageView veh_image;

    @View(R.id.veh_ratingBar)
    RatingBar veh_ratingBar;

    @View(R.id.veh_edittext)
    EditText veh_edittext;

    @View(R.id.vehicle_name)
    TextView vehicle_name;

    @View(R.id.veh_ll)
    LinearLayout vehicleLayout;

    private Context context;
    private ModelFare.DataBean.HolderDriverRatingBean.DriverDataBean mData;
    ModelFare.DataBean.HolderDriverVehicleRatingBean veh_data;
    private final String TAG = "HolderRateDriver";
    private SessionManager sessionManager;
    private android.view.View rootView;
    private ApiManagerNew apiManagerNew;
    Activity activity;

    /**
     * rootView is used only as the anchor for the snackbar. The activity parameter is stored but
     * not read in the shown methods.
     */
    public HolderRateDriver(Activity activity, Context context, ModelFare.DataBean.HolderDriverRatingBean.DriverDataBean mData,
                            ModelFare.DataBean.HolderDriverVehicleRatingBean vdata, android.view.View rootView, SessionManager sessionManager) {
        this.activity = activity;
        this.context=context;
        this.mData=mData;
        this.veh_data = vdata;
        this.sessionManager = sessionManager;
        this.rootView = rootView;
        // The manager is given this holder as its callback, which ties the three overrides below
        // to requests made by submitRating.
        apiManagerNew = new ApiManagerNew(this,context);
    }

    @Resolve
    private void setData()
    {
        try {
            // Font styling applies only when the config flag is set. A missing config or a size
            // string that cannot be parsed is swallowed, leaving the layout's default styles.
            if (sessionManager.getAppConfig().getData().getTheme_cofig().getFont_config())
            {
                // The size strings are parsed as floats, so a configured "16" becomes 16f.
                AppUtils.setTextViewStyle(driverName, Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.medium), "MEDIUM", sessionManager.getAppConfig().getData().getTheme_cofig().font_family, context);
                AppUtils.setEditTextViewStyle(edittext, Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.medium), "MEDIUM", sessionManager.getAppConfig().getData().getTheme_cofig().font_family, context);
                AppUtils.setTextViewStyle(submit, Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.normal), "MEDIUM", sessionManager.getAppConfig().getData().getTheme_cofig().font_family, context);
            }
        }catch (Exception e){}
        Glide.with(context).load(""+mData.getImage()).into(image);
        driverName.setText(""+mData.getText());

        // Only the layout's visibility depends on the flag. The vehicle image and name below are
        // loaded either way.
        if(veh_data.isVisibility()){
            vehicleLayout.setVisibility(android.view.View.VISIBLE);
        }
        else {
            vehicleLayout.setVisibility(android.view.View.GONE);
        }

        Glide.with(context).load(""+veh_data.getVehicle_data().getImage()).into(veh_image);
        vehicle_name.setText(""+veh_data.getVehicle_data().getText());

    }

    @Click(R.id.submit)
    private void submitRating(){
        try{

            String ratting = String.valueOf(veh_ratingBar.getRating());

            if(!String.valueOf(ratingBar.getRating()).equals("")){

                // The ratings are sent as float strings, so four stars become "4.0". The segment
                // slug is always "TAXI".
                HashMap<String,String> params = new HashMap<>();
                // The booking id comes from the driver bean, not from the vehicle bean.
                params.put("booking_order_id", ""+mData.getBooking_id());
                params.put("rating",""+ratingBar.getRating());
                params.put("segment_slug","TAXI");
                params.put("comment",""+edittext.getText().toString());

                // Vehicle rating and comment are sent only when the vehicle section was shown. The
                // same flag decides both visibility and the request fields.
                if(veh_data.isVisibility()){
                    params.put("vehicle_rating", ""+veh_ratingBar.getRating());
                    params.put("vehicle_comment", ""+veh_edittext.getText().toString());
                }

                // "RATE_DRIVER" is the tag that identifies this request when results come back.
                apiManagerNew._post("RATE_DRIVER","https://backend.example/multi-service-v3/public/api/user/rate-to-driver",params,sessionManager);

            }
        }
        catch (Exception e)
        {
            DrarovelLog.logE(TAG,"Exception caught while calling API "+e.getMessage());
        }

    }

    @Override
    public void onAPIRunningState(int requestcode, String result) {

        // Request code 0 means the request is in progress and shows the submitting label. Any
        // other code restores the normal submit label.
        if(requestcode==0)
            submit.setText(R.string.submitting);
        else
            submit.setText(R.string.submit);

    }

    @Override
    public void onFetchComplete(Object data, String tag) {

        // Hiding the button after success stops a second submission from this row. This holder
        // sends only one request, so the tag is not checked.
        submit.setVisibility(android.view.View.GONE);
        // The check uses the stored context, not the activity field, so the notification reaches
        // FareActivity only when that context is the fare screen.
        if(context instanceof FareActivity)
        {
            ((FareActivity)context).onCompleteDriverRating();
        }

    }

    @Override
    public void onFetchResultZero(String result, String tag) {
        // The server's result text is shown as is, prefixed with "" so a null result appears as
        // "null".
        Snackbar.make(rootView,""+result,Snackbar.LENGTH_SHORT).show();
    }
}

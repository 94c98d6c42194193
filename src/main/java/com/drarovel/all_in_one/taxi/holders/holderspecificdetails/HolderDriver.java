/*
 * Shows the driver's photo, name, vehicle and rating for a trip and, when the server allows it,
 * lets the user rate the driver. setData fills the views after the placer library binds them and
 * shows or hides the rating controls together. A tap on submit posts the rating through
 * ApiManagerNew. A successful answer calls the OnratingSubmitted callback so the host can reload,
 * and a failing one shows the server's message as a toast.
 */
package com.drarovel.all_in_one.taxi.holders.holderspecificdetails;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.DrarovelLog;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.taxi.models.ModelSpecificTripDetails;
import com.sam.placer.annotations.Click;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Resolve;
import com.sam.placer.annotations.View;

import java.util.HashMap;

/**
 * Trip details: the driver and vehicle; while the trip is unrated, a rating bar and a submit button
 * post the rating, and the screen reloads through {@link OnratingSubmitted}.
 */
@Layout(R.layout.holder_specific_driver)
public class HolderDriver implements ApiManagerNew.APIFETCHER {

    public interface OnratingSubmitted {
        void onRate();
    }

    @View(R.id.driver_image)
    ImageView driver_image;
    @View(R.id.driver_name)
    TextView driver_name;
    @View(R.id.vehicle_text)
    TextView vehicle_text;
    @View(R.id.driver_rating)
    TextView driver_rating;
    @View(R.id.ratingBar)
    RatingBar ratingBar;
    @View(R.id.edittext)
    EditText edittext;
    @View(R.id.submit)
    Button submit;

    private static final String TAG = "HolderDriver";
    private final Context context;
    private final ModelSpecificTripDetails.DataBeanXXXXXX.HolderDriverBean holderDriver;
    private final String bookingId;
    private final OnratingSubmitted onratingSubmitted;

    public HolderDriver(Context context, ModelSpecificTripDetails.DataBeanXXXXXX.HolderDriverBean holderDriver, String bookingId, OnratingSubmitted onratingSubmitted) {
        this.context = context;
        this.holderDriver = holderDriver;
        this.bookingId = bookingId;
        this.onratingSubmitted = onratingSubmitted;
    }

    @Resolve
    private void setData() {
        ModelSpecificTripDetails.DataBeanXXXXXX.HolderDriverBean.DataBean data = holderDriver.getData();
        // Glide loads the photo asynchronously into the bound image view.
        Glide.with(context).load("" + data.getDriver_image()).into(driver_image);
        driver_name.setText("" + data.getDriver_name());
        vehicle_text.setText("" + data.getVehicle_text());
        driver_rating.setText("" + data.getRating());
        // One flag drives the rating bar, comment box and submit button, so they appear or vanish
        // as a group.
        int visibility = data.isRating_button_visibility() ? android.view.View.VISIBLE : android.view.View.GONE;
        ratingBar.setVisibility(visibility);
        edittext.setVisibility(visibility);
        submit.setVisibility(visibility);
    }

    @Click(R.id.submit)
    private void onSubmit() {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("booking_order_id", "" + bookingId);
            // The rating is sent as the bar's float in text, so four and a half stars becomes
            // "4.5".
            params.put("rating", "" + ratingBar.getRating());
            // The segment is fixed to TAXI, so this holder rates taxi bookings only.
            params.put("segment_slug", "TAXI");
            params.put("comment", "" + edittext.getText().toString());
            // A new ApiManagerNew with this holder as listener is built per tap; its answer,
            // tagged RATE_DRIVER, comes back to the methods below.
            new ApiManagerNew(this, context)._post("RATE_DRIVER", "https://backend.example/multi-service-v3/public/api/user/rate-to-driver", params, new SessionManager(context));
        } catch (Exception e) {
            DrarovelLog.logE(TAG, "Exception caught while calling API " + e.getMessage());
        }
    }

    @Override
    public void onAPIRunningState(int a, String APINAME) {
    }

    @Override
    public void onFetchComplete(Object script, String APINAME) {
        // Any successful answer triggers the callback; the tag is not checked because this holder
        // makes only this one call.
        onratingSubmitted.onRate();
    }

    @Override
    public void onFetchResultZero(String script, String APINAME) {
        // On failure the server's message is shown and the controls stay visible for another try.
        Toast.makeText(context, "" + script, Toast.LENGTH_SHORT).show();
    }
}

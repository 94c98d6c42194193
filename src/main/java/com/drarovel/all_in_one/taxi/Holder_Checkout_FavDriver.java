/*
 * Binds one favourite-driver entry into a PlaceHolderView row. The @Resolve method fills in the
 * rating, name, phone and photo from the DataBean, and a tap on the book area hands the driver id
 * back to the hosting CheckOutFavDriver activity. The class is also the callback for the
 * ApiManagerNew it creates in the constructor. It shows the progress bar while a request runs,
 * removes its own row once a fetch completes, and shows a Snackbar on the root view when the
 * result is empty.
 */
package com.drarovel.all_in_one.taxi;

import android.app.Activity;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.DrarovelLog;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.bumptech.glide.Glide;
import com.google.android.material.snackbar.Snackbar;
import com.sam.placer.PlaceHolderView;
import com.sam.placer.annotations.Click;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Resolve;
import com.sam.placer.annotations.View;

import de.hdodenhof.circleimageview.CircleImageView;

@Layout(R.layout.fav_driver_layout)
public class Holder_Checkout_FavDriver implements ApiManagerNew.APIFETCHER {

    private final String TAG = "HolderFavouriteDriver";

    @View(R.id.driver_name)
    TextView driverName;

    @View(R.id.driver_phone)
    TextView driverPhone;

    @View(R.id.driver_image)
    CircleImageView driverImage;

    @View(R.id.ll_book)
    LinearLayout ll_book;

    @View(R.id.ratingBar)
    RatingBar ratingBar;

    @View(R.id.progressBar)
    ProgressBar progressBar;

    private Context context;
    private ModelFavouriteCheckOut.DataBean mData;
    private SessionManager sessionManager;
    android.view.View root_view;
    private PlaceHolderView placeHolderView;
    private ApiManagerNew apiManagerNew;
    String checkout_id;
    Activity activity;
     public Holder_Checkout_FavDriver(Context context, ModelFavouriteCheckOut.DataBean mData, SessionManager sessionManager,android.view.View root_view,PlaceHolderView placeHolderView,String id,Activity activity) {
        this.context = context;
        this.mData = mData;
        this.sessionManager = sessionManager;
        this.root_view=root_view;
        this.placeHolderView=placeHolderView;
        // The manager is built with this holder as its listener, so its state and result callbacks
        // arrive in the methods below rather than in the activity.
        apiManagerNew=new ApiManagerNew(this,context);
        this.checkout_id=id;
        this.activity=activity;
    }

    @Resolve
    private void setData() {

        try {
            // The "" prefix turns a null rating into the text "null", which parseFloat rejects.
            // The catch then logs it, and the name, phone and photo after it stay unset for that
            // row.
            ratingBar.setRating(Float.parseFloat(""+mData.getRating()));
            driverName.setText(""+mData.getFullName());
            driverPhone.setText(""+mData.getPhoneNumber());
            Glide.with(context).load(""+mData.getProfile_image()).into(driverImage);

        } catch (Exception e) {
            DrarovelLog.logE(TAG, "" + e.getMessage());
        }
    }

    @Override
    public void onAPIRunningState(int state, String priority) {
        // State 0 means a request is in progress and shows the bar; any other value hides it.
        if (state==0){
            progressBar.setVisibility(android.view.View.VISIBLE);
        }else {
            progressBar.setVisibility(android.view.View.GONE);
        }
      }

    @Override
    public void onFetchComplete(Object output, String priority) {
        // A completed fetch takes this entry out of the list it was added to.
        placeHolderView.removeView(this);
     }

    @Override
    public void onFetchResultZero(String message, String priority) {
        // The concatenation means Snackbar never receives a null message; a null one appears as
        // the text "null".
        Snackbar.make(root_view, ""+message, Snackbar.LENGTH_SHORT).show();
     }

    @Click(R.id.ll_book)
    public void onClick() {
        // Only a CheckOutFavDriver host receives the id; in any other activity the tap does
        // nothing.
        String driverId=""+mData.getDriver_id();
        if (activity instanceof CheckOutFavDriver){
         ((CheckOutFavDriver)activity).getDriverId(driverId);
        }
    }



}

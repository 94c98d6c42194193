/*
 * Shows one favourite driver with photo, name, phone and star rating, plus a popup menu for
 * removing the driver. Choosing the delete item posts driver_id, segment_id and action 2 through
 * ApiManagerNew. While the call runs, the progress bar replaces the menu icon. Success removes
 * this row from the PlaceHolderView passed in, and a zero result shows the server's message in a
 * Snackbar on the root view.
 */
package com.drarovel.all_in_one.taxi.holders;

import android.content.Context;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.AppUtils;
import com.drarovel.all_in_one.multiService.utils.DrarovelLog;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.taxi.models.ModelFavouriteDrivers;
import com.bumptech.glide.Glide;
import com.google.android.material.snackbar.Snackbar;
import com.sam.placer.PlaceHolderView;
import com.sam.placer.annotations.Click;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Resolve;
import com.sam.placer.annotations.View;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;

@Layout(R.layout.holder_favourit_layout)
public class HolderFavouriteDriver implements ApiManagerNew.APIFETCHER {

    private final String TAG = "HolderFavouriteDriver";
    private ModelFavouriteDrivers.DataBean mData;
    private Context context;
    @View(R.id.driver_image)
    CircleImageView driverImage;
    @View(R.id.driver_name)
    TextView driverName;
    @View(R.id.ratingBar)
    RatingBar ratingBar;
    @View(R.id.rating_text)
    TextView ratingText;
    @View(R.id.driver_phone)
    TextView driverPhone;


    @View(R.id.pop_up_menu)
    ImageView popUpMenu;
    @View(R.id.progressBar)
    ProgressBar progressBar;

    private SessionManager sessionManager;
    android.view.View root_view;
    /**
     * List that owns this row; onFetchComplete removes the row from it.
     */
    private PlaceHolderView placeHolderView;
    private ApiManagerNew apiManagerNew;

    public HolderFavouriteDriver(Context context, ModelFavouriteDrivers.DataBean mData, SessionManager sessionManager, android.view.View root_view, PlaceHolderView placeHolderView) {
        this.context = context;
        this.mData = mData;
        this.sessionManager = sessionManager;
        this.root_view = root_view;
        this.placeHolderView = placeHolderView;
        // This holder is the manager's listener, so the callbacks below receive the delete call's
        // state and result.
        apiManagerNew = new ApiManagerNew(this,context);

    }

    @Resolve
    private void setData() {

        // Name, phone and rating get separate sizes: medium bold, m_small and small. A failure
        // anywhere in the config chain skips the rest of the styling and leaves those views at
        // their layout defaults.
        try {
            if (sessionManager.getAppConfig().getData().getTheme_cofig().getFont_config()){
                AppUtils.setTextViewStyle(driverName , Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.medium), "BOLD" , sessionManager.getAppConfig().getData().getTheme_cofig().font_family , context);
                AppUtils.setTextViewStyle(driverPhone , Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.m_small), "MEDIUM" , sessionManager.getAppConfig().getData().getTheme_cofig().font_family , context);
                AppUtils.setTextViewStyle(ratingText , Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.small), "MEDIUM" , sessionManager.getAppConfig().getData().getTheme_cofig().font_family , context);
            }
        }catch ( Exception e){

        }

        try {
            // The rating is parsed first, so a null or non-numeric rating throws before name,
            // phone and photo are set; a rating of 4.2 fills the bar and shows as 4.2 after a
            // leading space.
            ratingBar.setRating(Float.parseFloat("" + mData.getDriver_rating()));
            ratingText.setText(" " + mData.getDriver_rating());
            driverName.setText("" + mData.getDriver_name());
            driverPhone.setText("" + mData.getDriver_phone());

            Glide.with(context)
                    .load("" + mData.getDriver_image())
                    .into(driverImage);

        } catch (Exception e) {
            DrarovelLog.logE(TAG, "" + e.getMessage());
        }
    }


    @Click(R.id.pop_up_menu)
    private void showMenu() {
        // The menu is anchored to the popUpMenu icon.
        PopupMenu popup = new PopupMenu(context, popUpMenu);
        popup.getMenuInflater().inflate(R.menu.popup, popup.getMenu());

        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // The item is matched by comparing its title with the delete string; an item with
                // a different title falls through, and the click is still reported as handled.
                if (item.getTitle().equals(context.getResources().getString(R.string.delete))) {
                    try {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("driver_id", "" + mData.getDriver_id());
                        map.put("segment_id", "" + sessionManager.getSegmentId());
                        // Action 2 removes the favourite through the same API name and URL that
                        // the add row uses with action 1.
                        map.put("action", "" + 2);
                        apiManagerNew._post("ADD_FAVOURITE_DRIVER", "https://backend.example/multi-service-v3/public/api/user/favourite-driver", map, sessionManager);
                    } catch (Exception e) {
                        try {
                            DrarovelLog.logE(TAG, "Exception caught while calling API " + e.getMessage());
                        } catch (Exception e1) {
                            DrarovelLog.logE(TAG, "Exception caught while calling API " + e1.getMessage());
                        }
                    }
                }
                return true;
            }
        });
        popup.show();
    }


    @Override
    public void onAPIRunningState(int key, String apiname) {
        // Key 0 means the call is running: the spinner shows and the menu icon hides, which keeps
        // the menu out of reach until the call ends; any other key restores the icon.
        if (key == 0) {
            progressBar.setVisibility(android.view.View.VISIBLE);
            popUpMenu.setVisibility(android.view.View.GONE);
        } else {
            progressBar.setVisibility(android.view.View.GONE);
            popUpMenu.setVisibility(android.view.View.VISIBLE);
        }
    }

    @Override
    public void onFetchComplete(Object response, String apiname) {
        // Removing the row is the only success handling; the response body is not read.
        placeHolderView.removeView(this);
    }

    @Override
    public void onFetchResultZero(String result, String apiname) {
        // The server's result is shown as text; a null shows as the text null.
        Snackbar.make(root_view , ""+result, Snackbar.LENGTH_SHORT).show();
    }
}

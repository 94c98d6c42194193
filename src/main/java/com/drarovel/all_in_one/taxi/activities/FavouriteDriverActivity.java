/*
 * Shows the rider's favourite drivers for the current segment. onCreate posts a
 * VIEW_FAVOURITE_DRIVER request with the session's segment id, and ApiManagerNew reports back
 * through the three APIFETCHER callbacks. onAPIRunningState drives the swipe spinner,
 * onFetchComplete parses the JSON into ModelFavouriteDrivers and appends one HolderFavouriteDriver
 * row per driver, and onFetchResultZero shows the server message in a snackbar. A pull to refresh
 * posts the same request again and clears the current rows, so the new reply rebuilds the list.
 */
package com.drarovel.all_in_one.taxi.activities;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.AppUtils;
import com.drarovel.all_in_one.multiService.utils.DrarovelLog;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.drarovel.all_in_one.taxi.holders.HolderFavouriteDriver;
import com.drarovel.all_in_one.taxi.models.ModelFavouriteDrivers;
import com.google.android.material.snackbar.Snackbar;
import com.sam.placer.PlaceHolderView;

import java.util.HashMap;

public class FavouriteDriverActivity extends BaseActivity implements ApiManagerNew.APIFETCHER

{

    private final String TAG = "FavouriteDriverActivity";
    private ApiManagerNew apiManagerNew;
    private SessionManager sessionManager;

    PlaceHolderView placeholder;
    SwipeRefreshLayout swiperefreshLayout;
    LinearLayout root;
    ImageView back;
    TextView header_text;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favourite_driver);
        // This has to come before the listeners below, because it fills back, swiperefreshLayout
        // and the other view fields through FavouriteDriverActivity$$ViewBinder.
        ButterKnife.bind(this);

        apiManagerNew = new ApiManagerNew(this, this);
        sessionManager = new SessionManager(this);

        changeStatusbarColour(sessionManager.getPrimaryColor()+""); // Change colour of status bar
        try {
            // The segment map is sent as the request parameters.
            HashMap<String, String> map = new HashMap<>();
            map.put("segment_id", sessionManager.getSegmentId()+"");
            apiManagerNew._post("VIEW_FAVOURITE_DRIVER", "https://api.multiservice.example/multi-service-v3/public/api/user/favourite/drivers", map, sessionManager);

        } catch (Exception e) {
            DrarovelLog.logE(TAG, "Exception caught while calling API " + e.getMessage());
        }
        // Font styling is applied only when the app config turns it on. Any failure while reading
        // the config is swallowed, so the screen still opens with its default fonts.
        try
        {
            if(sessionManager.getAppConfig().getData().getTheme_cofig().getFont_config()){
                TextviewStyle();
            }
        }catch (Exception e)
        {
        }

        back.setOnClickListener(v -> {
            finish();
        });

        swiperefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                try {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("segment_id", sessionManager.getSegmentId()+"");
                    apiManagerNew._post("VIEW_FAVOURITE_DRIVER", "https://api.multiservice.example/multi-service-v3/public/api/user/favourite/drivers",map, sessionManager);

                    // onFetchComplete only appends rows, so the old rows are removed here; without
                    // this a refresh would stack a second copy of each driver under the first.
                    placeholder.removeAllViews();
                } catch (Exception e) {
                    DrarovelLog.logE(TAG, "" + e.getMessage());
                }
            }
        });

    }

    public void TextviewStyle()
    {
        // The header gets the configured medium size, parsed from text to a float, in bold with
        // the configured font family. A size that isn't numeric throws, and the catch in onCreate
        // swallows that.
        AppUtils.setTextViewStyle(header_text,Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.medium),"BOLD",sessionManager.getAppConfig().getData().getTheme_cofig().font_family,this);
    }


    @Override
    public void onAPIRunningState(int isRunnig, String apiname) {
        // A state of 0 is taken as the request starting and shows the spinner. Any other value
        // hides it, which also stops a spinner that the user started by pulling.
        if (isRunnig == 0) {
            swiperefreshLayout.setRefreshing(true);

        } else {
            swiperefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onFetchComplete(Object result, String apiname) {
        // The result is turned into text before parsing. Each row receives the driver model, the
        // session, the root layout and this list itself, in reply order.
        ModelFavouriteDrivers modelFavouriteDrivers = SingletonGson.getInstance().fromJson("" + result, ModelFavouriteDrivers.class);
        for (int i = 0; i < modelFavouriteDrivers.getData().size(); i++) {
            placeholder.addView(new HolderFavouriteDriver(this, modelFavouriteDrivers.getData().get(i), sessionManager, root, placeholder));
        }

    }

    @Override
    public void onFetchResultZero(String errormessage, String apiname) {
        Snackbar.make(root, "" + errormessage, Snackbar.LENGTH_SHORT).show();

    }
}

/*
 * Shows the list of reward gifts. On create it binds the views, styles the loading indicator from
 * session settings and posts a gift-list request through ApiManagerNew, which reports back through
 * this activity's callbacks. The running-state callback shows the indicator. A completed fetch
 * hides it, parses the JSON response and adds one HolderRewarditem per gift to the placeholder
 * view, while an empty result only hides the indicator. The back bar closes the screen.
 */
package com.drarovel.all_in_one;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.sam.placer.PlaceHolderView;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.HashMap;

public class RewardListActivity extends AppCompatActivity implements ApiManagerNew.APIFETCHER
{
    @Bind(R.id.bck)
    LinearLayout bck;

    @Bind(R.id.placeholder)
    PlaceHolderView placeholder;

    ProgressDialog progressDialog;

    private SessionManager sessionManager;

    private ApiManagerNew apiManagerNew;
    @Bind(R.id.progressIndicator)
    AVLoadingIndicatorView progressIndicator;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_reward_list);

        // Binding must come before any use of bck, placeholder or progressIndicator, because they
        // are null until then.
        ButterKnife.bind(this);

        apiManagerNew = new ApiManagerNew(this, this);

        sessionManager = new SessionManager(this);

        progressDialog = new ProgressDialog(this);

        progressDialog.setMessage("" + getResources().getString(R.string.loading));

        // Indicator style and color come from the session; parseColor throws if the stored color
        // is not a valid color string.
        progressIndicator.setIndicator(sessionManager.getLoadingBar());
        progressIndicator.setIndicatorColor(Color.parseColor(sessionManager.getPrimaryColor()));

        callapi();

        bck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });

    }


    private void callapi()
    {
        try
        {
            HashMap<String, String> params = new HashMap<>();
            // Posts with type set to 1 under the code REWARD_GIFT, and the outcome is handled in
            // onFetchComplete or onFetchResultZero.
            params.put("type", "1");

            apiManagerNew._post("REWARD_GIFT", "https://api.backend.example/multi-service-v3/public/api/user/reward-gift-list", params, sessionManager);

        } catch (Exception e) {

        }

    }

    @Override
    public void onAPIRunningState(int ApiCode, String runningstate)
    {
            progressIndicator.smoothToShow();
    }

    @Override
    public void onFetchComplete(Object response, String Api_Code)
    {
        progressIndicator.smoothToHide();

        // Each holder receives its gift entry plus the user-wide total trips and reward points,
        // turned into text with "" +.
        ModelRewardGiftNew modelRewardGiftNew = SingletonGson.getInstance().fromJson("" + response, ModelRewardGiftNew.class);

        for (int x = 0; x < modelRewardGiftNew.getData().size(); x++)
        {
            placeholder.addView( new HolderRewarditem(this, modelRewardGiftNew.getData().get(x), "" + modelRewardGiftNew.getTotalTrips(), "" + modelRewardGiftNew.getRewardPoints(), sessionManager));
        }
    }

    @Override
    public void onFetchResultZero(String runningstate, String Api_Code) {
        progressIndicator.smoothToHide();
    }
}

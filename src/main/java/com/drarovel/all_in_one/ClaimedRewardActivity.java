/*
 * Loads the redeemed-rewards list once, when the screen is created, through a single POST with an
 * empty body. ApiManagerNew reports the result back to this activity. The activity parses the JSON
 * into ModelGiftReedemList and rebuilds the placeholder rows, or it shows the no-data text. The
 * running-state callback is left empty, so nothing here shows progress while the request runs.
 */
package com.drarovel.all_in_one;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.DrarovelLog;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.drarovel.all_in_one.taxi.utils.API_S;
import com.sam.placer.PlaceHolderView;

import java.util.HashMap;

/**
 * The rewards the user has redeemed (user/redeemed-rewards), one gift row each.
 */
public class ClaimedRewardActivity extends BaseActivity implements ApiManagerNew.APIFETCHER {

    /**
     * Used only to tag the log entry written when parsing fails.
     */
    private final String TAG = "ClaimedRewardActivity";

    PlaceHolderView placeholder;
    TextView noDataText;
    SessionManager sessionManager;
    ApiManagerNew apiManagerNew;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_claimed_reward);
        sessionManager = new SessionManager(this);
        // The activity is passed as the callback receiver because it implements APIFETCHER.
        apiManagerNew = new ApiManagerNew(this, this);
        placeholder = findViewById(R.id.placeholder);
        noDataText = findViewById(R.id.no_data_text);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        // No parameters are sent. onFetchComplete does not check the tag and parses whatever
        // response arrives.
        apiManagerNew._post(API_S.Tags.CLAIM_REWARD, API_S.Endpoints.CLAIM_REWARD, new HashMap<String, String>(), sessionManager);
    }

    @Override
    public void onAPIRunningState(int state, String tag) {
    }

    @Override
    public void onFetchComplete(Object script, String tag) {
        try {
            // Concatenating with "" turns the response into its string form for Gson. A null
            // response becomes the text "null", which parses to a null model and fails in the
            // catch below.
            ModelGiftReedemList model = SingletonGson.getInstance().fromJson("" + script, ModelGiftReedemList.class);
            // Clearing first means a repeated response replaces the rows instead of adding to
            // them.
            placeholder.removeAllViews();
            for (ModelRewardGiftNew.DataItem item : model.getData()) {
                // Each row gets the same total trips and reward points, taken from the top level
                // of the response.
                placeholder.addView(new HolderRewarditem(this, item, model.getTotal_trips(), model.getReward_point(), sessionManager));
            }
            // The text is shown only for an empty list, so a non-empty result hides any message
            // left by onFetchResultZero.
            noDataText.setVisibility(model.getData().size() == 0 ? View.VISIBLE : View.GONE);
        } catch (Exception e) {
            // Errors are only logged and no message is shown to the user.
            DrarovelLog.logE(TAG, "" + e.getMessage());
        }
    }

    @Override
    public void onFetchResultZero(String message, String tag) {
        // The server's message replaces the layout's default empty-state text.
        noDataText.setText("" + message);
        noDataText.setVisibility(View.VISIBLE);
    }
}

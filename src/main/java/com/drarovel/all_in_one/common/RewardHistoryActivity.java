/*
 * Screen that lists the user's reward history and lets them redeem points. onCreate binds the
 * views and posts a REWARD_HISTORY request through ApiManagerNew. Replies come back to
 * onFetchComplete, which uses the tag to either rebuild the totals and list or handle a redemption
 * reply. The redeem card opens a dialog whose Continue button posts a REEDEM_REWARD_POINTS
 * request. A successful redemption reloads the history, while a result of "0" shows an alert.
 */
package com.drarovel.all_in_one.common;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.sam.placer.PlaceHolderView;

import java.util.HashMap;

/**
 * Implementing APIFETCHER is what lets ApiManagerNew deliver results and zero-result replies back
 * to this activity.
 */
public class RewardHistoryActivity extends BaseActivity implements ApiManagerNew.APIFETCHER {


    // views are bound by the generated ViewBinder
    PlaceHolderView placeholder_view;
    TextView total_trips;
    TextView total_rewards;
    CardView redeem_reward;
    ImageView img_back;

    SessionManager sessionManager;
    ApiManagerNew apiManagerNew;
    ProgressDialog progressDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward_history);
        // Binding must follow setContentView so the views exist, and must come before the
        // listeners below use the fields.
        ButterKnife.bind(this);
        // The activity is passed both as context and as the callback receiver for every request
        // made through this manager.
        apiManagerNew = new ApiManagerNew(this, this);
        sessionManager = new SessionManager(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.loading));
        // The fetch uses progressDialog and sessionManager, so it has to run after both are
        // created.
        fetchrewardhistory();

        redeem_reward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                showDailog();
            }
        });

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                finish();
            }
        });

    }

    public void fetchrewardhistory() {
        // The progress dialog shown here is dismissed in onFetchComplete for REWARD_HISTORY, or in
        // onFetchResultZero.
        progressDialog.show();
        HashMap<String, String> data = new HashMap<>();
        // Both requests send type "1", along with whatever sessionManager contributes inside
        // _post.
        data.put("type", "1");
        try {
            apiManagerNew._post("REWARD_HISTORY", "https://backend.example/multi-service-v3/public/api/user/reward-history", data, sessionManager);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onAPIRunningState(int state, String TAG) {

    }

    @Override
    public void onFetchComplete(Object data, String TAG) {

        // Only REWARD_HISTORY is matched by name; every other tag, in practice
        // REEDEM_REWARD_POINTS, falls to the redemption branch.
        if (TAG.equalsIgnoreCase("REWARD_HISTORY")) {

            progressDialog.dismiss();

            // Appending "" turns whatever object the manager delivered into a string before Gson
            // parses it.
            ModelRewardList modelRewardList = SingletonGson.getInstance().fromJson(data + "", ModelRewardList.class);
            // Old rows are cleared first, so reloading after a redemption replaces the list rather
            // than appending to it.
            placeholder_view.removeAllViews();
            total_trips.setText("" + modelRewardList.getTotal_trips());
            total_rewards.setText("" + modelRewardList.getTotal_rewards());

            // One HolderRewardListItem is added per entry, in the order the server returned them.
            for (int i = 0; i < modelRewardList.getData().size(); i++) {

                placeholder_view.addView(new HolderRewardListItem(this, modelRewardList.getData().get(i)));

            }

        } else {

            ModelReedemRewardPoints modelReedemRewardPoints = SingletonGson.getInstance().fromJson(data + "", ModelReedemRewardPoints.class);
            // A result of "0" shows the server message in a modal alert. Any other result shows
            // the message as a toast and calls fetchrewardhistory again, which refreshes the
            // totals and the list.
            if (modelReedemRewardPoints.getResult().equalsIgnoreCase("0")) {
                showAlertDailog("" + modelReedemRewardPoints.getMessage());

            } else {

                Toast.makeText(this, "" + modelReedemRewardPoints.getMessage(), Toast.LENGTH_SHORT).show();
                fetchrewardhistory();

            }


        }
    }

    @Override
    public void onFetchResultZero(String tag, String msg) {
        // This handles either request tag, and dismissing is harmless when no progress dialog is
        // showing.
        showAlertDailog("" + tag);
        progressDialog.dismiss();
    }


    /**
     * Builds a one-button alert that simply closes itself; it is used for redemption refusals and
     * zero results.
     */
    private void showAlertDailog(String msg) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(RewardHistoryActivity.this);
        alertDialog.setMessage("" + msg)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });

        AlertDialog alert = alertDialog.create();
        alert.show();

    }


    private void showDailog() {
        // The dialog fills the screen on a translucent theme and cannot be cancelled, so only the
        // cross or a successful Continue closes it.
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.setTitle(null);
        dialog.setCancelable(false);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dailog_for_reedem_points);
        final EditText enter_points = dialog.findViewById(R.id.enter_points);
        final ImageView cross = dialog.findViewById(R.id.cross);
        final CardView btnContinue = dialog.findViewById(R.id.btnContinue);


        cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();
            }
        });

        btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Only an empty field is rejected here; any other text is sent to the server as
                // typed.
                if (enter_points.getText().toString().equalsIgnoreCase("")) {

                    Toast.makeText(RewardHistoryActivity.this, "Please Enter Redeem points", Toast.LENGTH_SHORT).show();

                } else {

                    try {
                        HashMap<String, String> data = new HashMap<>();
                        data.put("type", "1");
                        data.put("redeem_points", "" + enter_points.getText().toString());
                        // The dialog is dismissed only after _post returns without throwing; if it
                        // throws, the dialog stays open so the user can try again.
                        apiManagerNew._post("REEDEM_REWARD_POINTS", "https://backend.example/multi-service-v3/public/api/user/redeem-reward-point", data, sessionManager);
                        dialog.dismiss();


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        dialog.show();


    }

}

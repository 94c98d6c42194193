/*
 * Shows one reward gift, whether the user meets its point and ride requirements, and lets them
 * redeem it. onCreate reads the gift and user totals from intent extras, binds views through
 * ButterKnife, starts an eligibility request and picks tick or cross icons by comparing totals
 * with requirements. The API manager reports back by method name: a successful eligibility check
 * shows the redeem button, a failed one shows the server's message instead, and a successful
 * redeem re-runs the eligibility check and makes the button clickable again.
 */
package com.drarovel.all_in_one;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.bumptech.glide.Glide;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.HashMap;

public class RewardDetialsContent extends Activity implements ApiManagerNew.APIFETCHER {
    /**
     * Each value holds one intent extra as text; a missing extra becomes "null" because of the ""
     * prefix.
     */
    String id = "", reward = "", amount = "", ride = "", name = "",
            image = "", user_reward = "", user_ride = "", comment = "";
    private SessionManager sessionManager;
    private ApiManagerNew apiManagerNew;
    /**
     * Parsed from the text fields above so the requirement checks can compare them as numbers.
     */
    double userride, userreward, requiredreward, requiredride;


    /**
     * These view fields stay non-private because the generated binder assigns them directly;
     * renaming one means changing the binder as well.
     */
    ImageView image_gift;

    TextView name_gift;

    TextView amount_for_reward;

    TextView reward_point;

    TextView ride_taken;

    ImageView tick_reward;

    ImageView cross_rewardl;

    ImageView tick_ride;

    ImageView cross_ride;

    TextView des_text;

    CardView redeem_button;

    ImageView close ;

    TextView commentText ;

    ShimmerFrameLayout shimmer_view_container ;

    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward_detials_content);

        // Must run right after setContentView and before any view field is touched, since the
        // fields are null until bound.
        ButterKnife.bind(this);
        apiManagerNew = new ApiManagerNew(this, this);
        sessionManager = new SessionManager(this);

        id = "" + getIntent().getStringExtra("id");
        name = "" + getIntent().getStringExtra("name");
        reward = "" + getIntent().getStringExtra("reward");
        amount = "" + getIntent().getStringExtra("amount");
        ride = "" + getIntent().getStringExtra("rides");
        image = "" + getIntent().getStringExtra("image");
        user_reward = "" + getIntent().getStringExtra("user_reward");
        user_ride = "" + getIntent().getStringExtra("user_ride");
        comment = "" + getIntent().getStringExtra("comment");


        // Double.parseDouble throws on "null" or any non-numeric text, so all four of these extras
        // must be present and numeric.
        userride = Double.parseDouble(user_ride);
        userreward = Double.parseDouble(user_reward);
        requiredreward = Double.parseDouble(reward);
        requiredride = Double.parseDouble(ride);

        // The request runs asynchronously and its result later decides whether the redeem button
        // or the message is shown.
        callapi();

        // Equal values meet the requirement; example: 100 points held against 100 required shows
        // the tick and hides the cross.
        if (userreward >= requiredreward) {
            tick_reward.setVisibility(View.VISIBLE);
            cross_rewardl.setVisibility(View.GONE);
        } else {
            cross_rewardl.setVisibility(View.VISIBLE);
            tick_reward.setVisibility(View.GONE);
        }
        if (userride >= requiredride) {
            tick_ride.setVisibility(View.VISIBLE);
            cross_ride.setVisibility(View.GONE);
        } else {
            cross_ride.setVisibility(View.VISIBLE);
            tick_ride.setVisibility(View.GONE);
        }
        // Only an empty amount extra is skipped here; a missing one arrives as "null" and is still
        // shown.
        if (!amount.equals("")) {
            amount_for_reward.setText(sessionManager.getUserDetails().get("currency")+" " + "" + amount+" Need to pay extra");
        }

        reward_point.setText(reward + " reward points required");
        ride_taken.setText("Required to take " + ride + " rides");
        name_gift.setText("" + name);
        commentText.setText("" + comment);
        Glide.with(this).load("" + image).into(image_gift);
        redeem_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button is made unclickable once the request is sent and only onFetchComplete
                // makes it clickable again, so repeated taps cannot send repeated redeem requests.
                callRedeemApi();
                redeem_button.setClickable(false);

            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });



    }

    public void callapi() {
        try {

            HashMap<String, String> params = new HashMap();
            params.put("type", "1");
            params.put("reward_gift_id", "" + id);
            apiManagerNew._post("REWARD_ELIGIBILTY", "https://api.example/multi-service-v3/public/api/user/check-eligibility", params, sessionManager);
        } catch (Exception e) {


        }

    }

    /**
     * Asks for confirmation before redeeming; cancelling closes the whole screen rather than just
     * the dialog.
     */
    private void confirmDailog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setMessage("Do you want to redeem this reward")
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        callRedeemApi();
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        finish();
                        // User cancelled the dialog
                    }
                });
        // Create the AlertDialog object and show it
        AlertDialog aletdialog = builder.create();
        aletdialog.show();
    }

    public void callRedeemApi() {

        try {
            HashMap<String, String> params = new HashMap();
            params.put("type", "1");
            params.put("reward_gift_id", "" + id);
            apiManagerNew._post("REDEEM_GIFT", "https://api.example/multi-service-v3/public/api/user/redeem-reward-gift", params, sessionManager);
        } catch (Exception e) {


        }

    }

    @Override
    public void onFetchComplete(Object result, String methodName) {
        // Any method name other than the eligibility tag is treated as the redeem response.
        if ("REWARD_ELIGIBILTY".equals("" + methodName)) {
            des_text.setVisibility(View.GONE);
            redeem_button.setVisibility(View.VISIBLE);
        } else {

            // Re-running the eligibility check lets its callback set the button or message to the
            // server's current answer after redeeming.
            callapi();
            redeem_button.setClickable(true);
            Toast.makeText(this, "Reward Gift Redeemed", Toast.LENGTH_SHORT).show();

        }
    }

    @Override
    public void onFetchResultZero(String result, String methodName) {
        // Only the eligibility request changes the screen on a zero result; for any other method
        // name nothing happens.
        if ("REWARD_ELIGIBILTY".equals("" + methodName)) {
            des_text.setVisibility(View.VISIBLE);
            redeem_button.setVisibility(View.GONE);
            des_text.setText("" + result);
        }
    }

    @Override
    public void onAPIRunningState(int runningState, String methodName) {

    }
}

/*
 * Shows one reward gift passed in through intent extras and lets the user redeem it. onCreate
 * reads the extras and parses the user's and the required points and rides into doubles. It then
 * marks each requirement with a tick or a cross, fills the texts and image, and posts an
 * eligibility check. The eligibility and redeem requests both go through ApiManagerNew, whose
 * callbacks are told apart by API code. A passed check reveals the redeem button, a redeem shows a
 * toast and checks again, and a zero eligibility result shows the server's message.
 */
package com.drarovel.all_in_one;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.bumptech.glide.Glide;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.HashMap;

public class RewardListContentList extends AppCompatActivity implements ApiManagerNew.APIFETCHER {

    /**
     * Extras kept as text; each stays "" until onCreate replaces it, and a missing extra becomes
     * the text "null" through the "" + concatenation.
     */
    String id = "";
    String reward = "";
    String amount = "";
    String ride = "";
    String name = "";
    String image = "";
    String user_reward = "";
    String user_ride = "";
    String comment = "";
    /**
     * Numeric forms of user_ride, user_reward, reward and ride, compared to choose the tick or
     * cross icons.
     */
    double userride, userreward, requiredreward, requiredride;

    @Bind(R.id.image_gift)
    ImageView image_gift;

    @Bind(R.id.name_gift)
    TextView name_gift;

    @Bind(R.id.amount_for_reward)
    TextView amount_for_reward;

    @Bind(R.id.reward_point)
    TextView reward_point;

    @Bind(R.id.ride_taken)
    TextView ride_taken;

    @Bind(R.id.tick_reward)
    ImageView tick_reward;

    @Bind(R.id.cross_reward)
    ImageView cross_rewardl;

    @Bind(R.id.tick_ride)
    ImageView tick_ride;

    @Bind(R.id.cross_ride)
    ImageView cross_ride;

    @Bind(R.id.des_text)
    TextView des_text;

    @Bind(R.id.redeem_button)
    CardView redeem_button;

    @Bind(R.id.comment)
    TextView commentText;

    @Bind(R.id.bck)
    LinearLayout bck;

    @Bind(R.id.shimmer_view_container)
    ShimmerFrameLayout shimmer_view_container;

    ProgressDialog progressDialog;

    private SessionManager sessionManager;

    private ApiManagerNew apiManagerNew;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward_list_content_list);

        ButterKnife.bind(this);

        apiManagerNew = new ApiManagerNew(this, this);

        sessionManager = new SessionManager(this);

        progressDialog = new ProgressDialog(this);

        progressDialog.setMessage("" + getResources().getString(R.string.loading));

        id = "" + getIntent().getStringExtra("id");
        name = "" + getIntent().getStringExtra("name");
        reward = "" + getIntent().getStringExtra("reward");
        amount = "" + getIntent().getStringExtra("amount");
        ride = "" + getIntent().getStringExtra("rides");
        image = "" + getIntent().getStringExtra("image");
        user_reward = "" + getIntent().getStringExtra("user_reward");
        user_ride = "" + getIntent().getStringExtra("user_ride");
        comment = "" + getIntent().getStringExtra("comment");


        // These parses need numeric extras: a missing one (now "null") or any non-number makes
        // parseDouble throw NumberFormatException and ends onCreate there. For example, user_ride
        // "3" and rides "5" give 3.0 and 5.0.
        userride = Double.parseDouble(user_ride);
        userreward = Double.parseDouble(user_reward);
        requiredreward = Double.parseDouble(reward);
        requiredride = Double.parseDouble(ride);


        callapi();

        bck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {

                finish();
            }
        });

        // Meeting the requirement exactly counts: 100 points against 100 required shows the tick
        // and hides the cross.
        if(userreward >= requiredreward)
        {
            tick_reward.setVisibility(View.VISIBLE);
            cross_rewardl.setVisibility(View.GONE);
        }
        else
        {
            cross_rewardl.setVisibility(View.VISIBLE);
            tick_reward.setVisibility(View.GONE);

        }

        // Same rule for rides: 3 rides against 5 required shows the cross and hides the tick.
        if(userride >= requiredride)
        {
            tick_ride.setVisibility(View.VISIBLE);
            cross_ride.setVisibility(View.GONE);
        }
        else
        {
            cross_ride.setVisibility(View.VISIBLE);
            tick_ride.setVisibility(View.GONE);

        }

        // Only an empty amount skips the extra-payment line; a missing extra arrives as "null" and
        // is still printed after the currency.
        if(!amount.equals(""))
        {
            // The currency comes from the stored user details map under the key currency.
            amount_for_reward.setText(sessionManager.getUserDetails().get("currency") + " " + amount + " " + "Need to pay extra");
        }


        reward_point.setText(reward + " " + "reward points required");
        ride_taken.setText("Required to take " + ride + " " + "rides");
        name_gift.setText("" + name);
        commentText.setText("" + comment);

        Glide.with(this)
                .load(""+image)
                .into(image_gift);

        redeem_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Redeeming goes through the confirmation dialog first.
                confirmDailog();
            }
        });

    }

    public void callapi()
    {
        try
        {
            HashMap<String, String> params = new HashMap<>();
            params.put("type", "1");
            // The gift id from the extras selects which gift is checked, and REWARD_ELIGIBILTY is
            // the code the callbacks match on.
            params.put("reward_gift_id", "" + id);

            apiManagerNew._post("REWARD_ELIGIBILTY", "https://api.backend.example/multi-service-v3/public/api/user/check-eligibility", params, sessionManager);

        } catch (Exception e) {

        }

    }

    private void confirmDailog()
    {


        AlertDialog.Builder builder = new AlertDialog.Builder(RewardListContentList.this);
        // OK dismisses the dialog and sends the redeem request; Cancel closes the whole screen,
        // not just the dialog.
        builder.setMessage("Do you want to redeem this reward")
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id)
                    {
                        dialog.dismiss();
                        callRedeemApi();
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id)
                    {
                        finish();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }


    public void callRedeemApi()
    {
        try
        {
            HashMap<String, String> params = new HashMap<>();
            params.put("type", "1");
            params.put("reward_gift_id", "" + id);

            // Sent under REDEEM_GIFT; onFetchComplete treats any code other than REWARD_ELIGIBILTY
            // as a finished redeem.
            apiManagerNew._post("REDEEM_GIFT", "https://api.backend.example/multi-service-v3/public/api/user/redeem-reward-gift", params, sessionManager);

        } catch (Exception e) {

        }

    }


    @Override
    public void onAPIRunningState(int ApiCode, String runningstate) {

        // Shows the shimmer container while a request runs; either result callback hides it again.
        shimmer_view_container.setVisibility(View.VISIBLE);
        shimmer_view_container.stopShimmer();

    }

    @Override
    public void onFetchComplete(Object response, String Api_Code) {

        shimmer_view_container.setVisibility(View.GONE);
        shimmer_view_container.stopShimmer();
        // The "" + turns a null code into "null", which falls to the redeem branch. After a
        // redeem, callapi re-runs the eligibility check so the button or message is refreshed from
        // the server's answer.
        if("REWARD_ELIGIBILTY".equals(""+Api_Code))
        {
            des_text.setVisibility(View.GONE);
            redeem_button.setVisibility(View.VISIBLE);
        }
        else
        {
            Toast.makeText(this,"Reward Gift Redeemed",Toast.LENGTH_SHORT).show();
            callapi();
        }
    }



    @Override
    public void onFetchResultZero(String runningstate, String Api_Code) {

        shimmer_view_container.setVisibility(View.GONE);
        shimmer_view_container.stopShimmer();

        // A zero result for the redeem request only hides the shimmer; for eligibility, the
        // running-state text is shown as the reason and the redeem button is hidden.
        if("REWARD_ELIGIBILTY".equals(""+Api_Code))
        {
            des_text.setVisibility(View.VISIBLE);
            redeem_button.setVisibility(View.GONE);
            des_text.setText(""+runningstate);
        }

    }
}

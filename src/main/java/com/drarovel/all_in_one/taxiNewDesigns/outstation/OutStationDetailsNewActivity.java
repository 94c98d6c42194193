/*
 * Shows outstation ride packages that arrive as a JSON string in the launching intent, and turns
 * the chosen package into a checkout request. onCreate parses that string with Gson into
 * ModelOutStationDetails, fills the header, and adds one row holder per package to either the
 * round-trip list or the one-way list, depending on SELECTED_TYPE. Two selection methods record
 * the chosen index, description and trip type in shared fields. Continue reads those fields to
 * build a form map, which is posted through ApiManagerNew under the tag "CHECK_OUT_RIDE_NOW".
 * ApiManagerNew then calls back the three APIFETCHER methods to toggle the progress dialog, open
 * the review screen or show a toast.
 */
package com.drarovel.all_in_one.taxiNewDesigns.outstation;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.ui.MultiServiceSplashScreen;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.AppUtils;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.drarovel.all_in_one.taxi.holders.HolderOutStationPackage;
import com.drarovel.all_in_one.taxi.holders.HolderOutStationRoundPackage;
import com.drarovel.all_in_one.taxi.models.ModelOutStationDetails;
import com.sam.placer.PlaceHolderView;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements APIFETCHER so ApiManagerNew can report request progress and results back here, keyed
 * by the tag string passed to _post.
 */
public class OutStationDetailsNewActivity extends BaseActivity implements ApiManagerNew.APIFETCHER {

    /**
     * One-way packages go in this list and round-trip packages in placeHolderRound; onCreate makes
     * only one of the two visible.
     */
    @BindView(R.id.placeHolderSingle)
    PlaceHolderView placeHolderSingle;
    @BindView(R.id.placeHolderRound)
    PlaceHolderView placeHolderRound;
    @BindView(R.id.tv_PickUpCity)
    TextView tv_PickUpCity;
    @BindView(R.id.tv_destCity)
    TextView tv_destCity;
    @BindView(R.id.tvPickDate)
    TextView tvPickDate;
    @BindView(R.id.tvPickTime)
    TextView tvPickTime;
    @BindView(R.id.tvDropDate)
    TextView tvDropDate;
    @BindView(R.id.tvDropTime)
    TextView tvDropTime;
    /**
     * Row for the return date and time, shown only for round trips.
     */
    @BindView(R.id.llDropOn)
    LinearLayout llDropOn;

    private ApiManagerNew apiManagerNew;
    ProgressDialog progressDialog;

    SessionManager sessionManager;

    /**
     * Static reference set in onCreate and used as the Toast context in onFetchResultZero.
     */
    public static Activity activity;
    /**
     * Raw JSON from the intent extra "SCRIPT", parsed once into modelOutStationDetails.
     */
    String SCRIPT = "";
    ModelOutStationDetails modelOutStationDetails;
    /**
     * Form fields for the checkout post, reused by both request builders; each builder clears it
     * first, so keys from an earlier round-trip request such as return_date are not carried into a
     * one-way request.
     */
    private HashMap<String, String> data = new HashMap<>();

    /**
     * "1" selects the round-trip list and builder, and any other value selects one-way. It starts
     * from the intent and is overwritten by the selection methods ("1" for round, "2" for single).
     */
    String SELECTED_TYPE = "";
    /**
     * The leave and return values below go to the server as later_date/later_time and
     * return_date/return_time, while the LEAVE_DATE and RETURN_DATE extras are only displayed.
     */
    String SEND_LEAVE_ON = "";
    String SEND_LEAVE_ON_TIME = "";

    String SEND_RETURN_BY = "";
    String SEND_RETURN_BY_TIME = "";

    String PICK_LOCATION = "";
    String DROP_LOCATION = "";

    String PICK_LATITUDE;
    String PICK_LONGITUDE;
    String DROP_LATITUDE;
    String DROP_LONGITUDE;
    /**
     * Index into the round or single list used when building the request; it stays 0 unless a
     * selection method runs, so by default the first package is booked.
     */
    int position = 0;

    /**
     * Starts as the first listed package's description and is replaced on selection; it is
     * forwarded to the review screen after checkout.
     */
    String veehicleDescription;

    /**
     * One-element drop-location array, rebuilt by each request builder and set to null once
     * checkout succeeds.
     */
    JSONArray jsonArray;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_out_station_details_new);
        ButterKnife.bind(this);
        activity = this;
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.loading));
        // Passing this activity lets ApiManagerNew call back the APIFETCHER methods below.
        apiManagerNew = new ApiManagerNew(OutStationDetailsNewActivity.this, getApplicationContext());
        sessionManager = new SessionManager(OutStationDetailsNewActivity.this);
        changeStatusbarColour("" + sessionManager.getPrimaryColor());
        // The Continue button and the status bar both take the primary colour stored in the
        // session.
        findViewById(R.id.llContinue).setBackground(AppUtils.getRoundCornerBackground("" + sessionManager.getPrimaryColor()));

        PICK_LOCATION = getIntent().getStringExtra("PICK_LOCATION");
        PICK_LATITUDE = getIntent().getStringExtra("PICK_LAT");
        PICK_LONGITUDE = getIntent().getStringExtra("PICK_LNG");


        DROP_LOCATION = getIntent().getStringExtra("DROP_LOCATION");
        DROP_LATITUDE = getIntent().getStringExtra("DROP_LAT");
        DROP_LONGITUDE = getIntent().getStringExtra("DROP_LNG");


        SEND_LEAVE_ON = getIntent().getStringExtra("SEND_LEAVE_ON");
        SEND_LEAVE_ON_TIME = getIntent().getStringExtra("SEND_LEAVE_ON_TIME");

        SEND_RETURN_BY = getIntent().getStringExtra("SEND_RETURN_BY");
        SEND_RETURN_BY_TIME = getIntent().getStringExtra("SEND_RETURN_BY_TIME");

        SELECTED_TYPE = getIntent().getStringExtra("SELECTED_TYPE");

        // Gson parses the "" + SCRIPT text, so it is always handed a String.
        SCRIPT = getIntent().getExtras().getString("SCRIPT");

        modelOutStationDetails = SingletonGson.getInstance().fromJson("" + SCRIPT, ModelOutStationDetails.class);

        tvPickDate.setText(getIntent().getStringExtra("LEAVE_DATE"));
        tvPickTime.setText(getIntent().getStringExtra("LEAVE_TIME"));

        tvDropDate.setText(getIntent().getStringExtra("RETURN_DATE"));
        tvDropTime.setText(getIntent().getStringExtra("RETURN_TIME"));

        tv_PickUpCity.setText(modelOutStationDetails.getData().getPickup_city());
        tv_destCity.setText(modelOutStationDetails.getData().getDestination_city());

        // For example, SELECTED_TYPE "1" shows the round list and the drop-on row, and "2" shows
        // the single list and hides that row.
        if (SELECTED_TYPE.equals("1")) {
            placeHolderSingle.setVisibility(View.GONE);
            placeHolderRound.setVisibility(View.VISIBLE);
            llDropOn.setVisibility(View.VISIBLE);
            placeHolderRound.getViewAdapter().notifyDataSetChanged();

            // With no round packages, the server's message is shown in a dialog whose OK button
            // closes this screen.
            if (modelOutStationDetails.getData().getRound().size() > 0) {
                placeHolderRound.refresh();

                // Default description, used if the user continues without picking a row.
                veehicleDescription = modelOutStationDetails.getData().getRound().get(0).getVechile_description();

                for (int i = 0; i < modelOutStationDetails.getData().getRound().size(); i++) {
                    // Each RoundBean becomes one row holder that is given this activity.
                    placeHolderRound.addView(new HolderOutStationRoundPackage(placeHolderRound, this, getApplicationContext(), modelOutStationDetails.getData().getRound().get(i), 1));
                }
            } else {
                // The "" + prefix passes the model's message to the dialog as text.
                showOutStationMessage("" + modelOutStationDetails.getMessage());
            }

        } else {
            llDropOn.setVisibility(View.GONE);
            placeHolderSingle.setVisibility(View.VISIBLE);
            placeHolderRound.setVisibility(View.GONE);
            placeHolderSingle.getViewAdapter().notifyDataSetChanged();
            if (modelOutStationDetails.getData().getSingle().size() > 0) {

                placeHolderSingle.refresh();
                // Existing rows are cleared here before the one-way rows are added.
                placeHolderSingle.removeAllViews();
                veehicleDescription = modelOutStationDetails.getData().getSingle().get(0).getVechile_description();

                for (int i = 0; i < modelOutStationDetails.getData().getSingle().size(); i++) {
                    placeHolderSingle.addView(new HolderOutStationPackage(placeHolderSingle, this, getApplicationContext(), modelOutStationDetails.getData().getSingle().get(i), 1));
                }
            } else {
                showOutStationMessage("" + modelOutStationDetails.getMessage());

            }


        }


        findViewById(R.id.cardViewBack).setOnClickListener(v -> finish());


        // Guest users get the login prompt instead of a request. For everyone else, SELECTED_TYPE
        // is read at click time, so a selection made after onCreate decides which builder runs.
        findViewById(R.id.llContinue).setOnClickListener(v -> {
            if (sessionManager.isguestUser()) {
                showDailog();
            } else {
                if (SELECTED_TYPE.equals("1")) {
                    callAPiForRoundWay();
                } else {
                    callAPiForOneWay();

                }
            }
        });

    }

    /**
     * Full-screen, non-cancelable prompt for guest users. The cross only closes the dialog, "do it
     * later" also closes this screen, and continue logs the session out and restarts at the splash
     * screen.
     */
    private void showDailog() {

        final Dialog dialog = new Dialog(OutStationDetailsNewActivity.this, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.setTitle(null);
        dialog.setCancelable(false);

        window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        dialog.setContentView(R.layout.layout_dailog);

        CardView btnContinue = (CardView) dialog.findViewById(R.id.btnContinue);
        CardView doitlater = (CardView) dialog.findViewById(R.id.doitlater);
        ImageView cross = (ImageView) dialog.findViewById(R.id.cross);
        cross.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        doitlater.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
                finish();

            }
        });
        btnContinue.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The logged-in flag and access token are cleared before the splash screen starts,
                // so it begins from a logged-out session.
                sessionManager.makUserLoggedIn(false);
                sessionManager.cleartAccessToken("");

                finish();

                // FLAG "1" is passed to the splash screen, and the task flags clear the existing
                // back stack so the user cannot return to this screen.
                startActivity(new Intent(OutStationDetailsNewActivity.this, MultiServiceSplashScreen.class)
                        .putExtra("FLAG", "1")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));


            }
        });
        dialog.show();

    }


    /**
     * Builds the round-trip checkout form from the round package at position, plus the pickup
     * point and the leave and return date and time. The reply arrives later in onFetchComplete or
     * onFetchResultZero.
     */
    private void callAPiForRoundWay() {
        data.clear();
        data.put("service_type", "" + modelOutStationDetails.getData().getRound().get(position).getService_type_id());
        data.put("vehicle_type", "" + modelOutStationDetails.getData().getRound().get(position).getVehicle_type_id());
        data.put("area", "" + modelOutStationDetails.getData().getRound().get(position).getCountry_area_id());
        data.put("pick_up_location", "" + PICK_LOCATION);
        data.put("return_date", "" + SEND_RETURN_BY);
        data.put("return_time", "" + SEND_RETURN_BY_TIME);
        data.put("later_date", "" + SEND_LEAVE_ON);
        data.put("later_time", "" + SEND_LEAVE_ON_TIME);
        data.put("pickup_latitude", "" + PICK_LATITUDE);
        data.put("pickup_longitude", "" + PICK_LONGITUDE);

        // The drop point is sent as a JSON array holding one stop, for example
        // [{"stop":"1","drop_latitude":"12.9","drop_longitude":"77.6","drop_location":"...","status":"1"}],
        // with total_drop_location set to its length, "1".
        try {
            jsonArray = new JSONArray();
            JSONObject object = new JSONObject();
            object.put("stop", "1");
            object.put("drop_latitude", "" + DROP_LATITUDE);
            object.put("drop_longitude", "" + DROP_LONGITUDE);
            object.put("drop_location", DROP_LOCATION);
            object.put("status", "1");
            jsonArray.put(object);
        } catch (Exception e) {
        }

        // Round trips send an empty package id.
        data.put("service_package_id", "");
        // "" + jsonArray stores the array's JSON text as the form value.
        data.put("drop_location", "" + jsonArray);
        data.put("segment_id", "1");
        data.put("total_drop_location", "" + jsonArray.length());
        data.put("booking_type", "2");


        try {
            // The tag "CHECK_OUT_RIDE_NOW" is what routes the callbacks below to the checkout
            // handling.
            apiManagerNew._post("CHECK_OUT_RIDE_NOW", "https://api.example/multi-service-v3/public/api/user/checkout", data, sessionManager);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * Same form as the round trip, but without the return fields, and with service_package_id
     * taken from the chosen single package.
     */
    private void callAPiForOneWay() {
        data.clear();
        data.put("service_type", "" + modelOutStationDetails.getData().getSingle().get(position).getService_type_id());
        data.put("vehicle_type", "" + modelOutStationDetails.getData().getSingle().get(position).getVehicle_type_id());
        data.put("area", "" + modelOutStationDetails.getData().getSingle().get(position).getCountry_area_id());
        data.put("pick_up_location", "" + PICK_LOCATION);
        data.put("later_date", "" + SEND_LEAVE_ON);
        data.put("later_time", "" + SEND_LEAVE_ON_TIME);
        data.put("pickup_latitude", "" + PICK_LATITUDE);
        data.put("pickup_longitude", "" + PICK_LONGITUDE);

        try {
            jsonArray = new JSONArray();
            JSONObject object = new JSONObject();
            object.put("stop", "1");
            object.put("drop_latitude", "" + DROP_LATITUDE);
            object.put("drop_longitude", "" + DROP_LONGITUDE);
            object.put("drop_location", DROP_LOCATION);
            object.put("status", "1");
            jsonArray.put(object);
        } catch (Exception e) {

        }

        // booking_type "2" and segment_id "1" match the round-trip request.
        data.put("segment_id", "1");
        data.put("drop_location", "" + jsonArray);
        data.put("total_drop_location", "" + jsonArray.length());




        data.put("booking_type", "2");
        if (String.valueOf(modelOutStationDetails.getData().getSingle().get(position).getPackage_id()) == null) {
            data.put("service_package_id", "");
        } else {
            data.put("service_package_id", "" + modelOutStationDetails.getData().getSingle().get(position).getPackage_id());
        }
        data.put("segment_id", "1");

        try {
            apiManagerNew._post("CHECK_OUT_RIDE_NOW", "https://api.example/multi-service-v3/public/api/user/checkout", data, sessionManager);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * Cancelable message dialog. Its OK button closes both the dialog and this screen, while back
     * or an outside touch closes only the dialog and leaves this screen open.
     */
    public void showOutStationMessage(String message) {

        final Dialog dialog = new Dialog(OutStationDetailsNewActivity.this, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        dialog.setCancelable(true);
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        dialog.setContentView(R.layout.dialog_outstation_message);
        TextView tvMessage = (TextView) dialog.findViewById(R.id.tvMessage);
        tvMessage.setText(message);
        dialog.findViewById(R.id.btnOkay).setBackground(AppUtils.getRoundCornerBackground("" + sessionManager.getPrimaryColor()));

        dialog.findViewById(R.id.btnOkay).setOnClickListener(view -> {
            dialog.cancel();
            finish();
        });
        dialog.show();
    }

    /**
     * Selection method for a one-way row. It stores the description, copies the second argument
     * into position, and sets the type to "2" so Continue runs callAPiForOneWay.
     */
    public void onHolderSendData(String veehicleDescription, int oUT_STATION_TYPE, int position, ModelOutStationDetails.DataBean.SingleBean singleBean) {
        this.veehicleDescription = veehicleDescription;
        this.position = oUT_STATION_TYPE;
        SELECTED_TYPE = "2";


    }

    /**
     * Round-trip counterpart: it stores the description, copies the second argument into position,
     * and sets the type to "1" so Continue runs callAPiForRoundWay.
     */
    public void onHolderSendRoundData(String veehicleDescription, int oUT_STATION_ROUND_TYPE, int position, ModelOutStationDetails.DataBean.RoundBean singleBean) {
        this.veehicleDescription = veehicleDescription;
        this.position = oUT_STATION_ROUND_TYPE;
        SELECTED_TYPE = "1";
    }

    @Override
    public void onAPIRunningState(int state, String urlFor) {
        // Only the checkout tag has a case; state 0 shows the progress dialog and any other state
        // hides it.
        switch (urlFor) {
            case "CHECK_OUT_RIDE_NOW":
                if (state == 0) {
                    progressDialog.show();
                } else {
                    progressDialog.hide();
                }
                break;


        }
    }

    @Override
    public void onFetchComplete(Object result, String urlFor) {
        try {
            switch (urlFor) {
                // On a checkout reply, the review screen is opened with the chosen description and
                // the raw response text passed as its "SCRIPT" extra.
                case "CHECK_OUT_RIDE_NOW":
                    // The drop array is cleared, and the next Continue rebuilds it.
                    jsonArray = null;
                    startActivity(new Intent(OutStationDetailsNewActivity.this, OutStationReviewActivity.class)
                            .putExtra("Vehicle_description", veehicleDescription)
                            .putExtra("SCRIPT", "" + result));
                    break;
            }
        } catch (Exception e) {

        }
    }

    /**
     * Shows the server's message as a short toast for any tag, using the static activity as its
     * context.
     */
    @Override
    public void onFetchResultZero(String message, String urlFor) {
        Toast.makeText(activity, "" + message, Toast.LENGTH_SHORT).show();
    }
}

/*
 * Shows one booking, identified by the BOOKING_ID intent extra, as a stack of holder views in a
 * PlaceHolderView with bottom action buttons for tracking, cancelling, mailing the invoice,
 * support and coupons. Every request goes through ApiManagerNew, which reports progress and
 * results to onAPIRunningState and onFetchComplete, keyed by an API name string. The detail fetch
 * in callAPI runs on each resume, on pull-to-refresh, after a cancel, after a rating and on a type
 * 1 event-bus message. Its response rebuilds the holders and decides which buttons show.
 * Cancelling takes two requests: the reasons list fills a picker, and the chosen reason posts the
 * cancel. The shared data map holds parameters for several of these requests; callAPI and the
 * reason pick clear it first, while the cancel-reasons requests add to it without clearing.
 */
package com.drarovel.all_in_one.taxi.activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.model.ModelCancelReasion;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.DrarovelLog;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.drarovel.all_in_one.taxi.holders.holderspecificdetails.HolderBookingDescription;
import com.drarovel.all_in_one.taxi.holders.holderspecificdetails.HolderChildDetails;
import com.drarovel.all_in_one.taxi.holders.holderspecificdetails.HolderDriver;
import com.drarovel.all_in_one.taxi.holders.holderspecificdetails.HolderMapImage;
import com.drarovel.all_in_one.taxi.holders.holderspecificdetails.HolderMetering;
import com.drarovel.all_in_one.taxi.holders.holderspecificdetails.HolderPickDropLocation;
import com.drarovel.all_in_one.taxi.holders.holderspecificdetails.HolderReceipt;
import com.drarovel.all_in_one.taxi.models.ModelMailInvoice;
import com.drarovel.all_in_one.taxi.models.ModelNotificationType;
import com.drarovel.all_in_one.taxi.models.ModelSpecificTripDetails;
import com.bumptech.glide.Glide;
import com.google.android.material.snackbar.Snackbar;
import com.sam.placer.PlaceHolderView;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the API callbacks and HolderDriver's rating callback, so results from both the
 * network layer and the driver holder arrive back here.
 */
public class SpecificTripDetailsActivity extends BaseActivity implements ApiManagerNew.APIFETCHER , HolderDriver.OnratingSubmitted {

    /**
     * Used only for the SEND_INVOVE request: it is shown when that call starts and dismissed when
     * it ends.
     */
    ProgressDialog progressDialog ;
    private final String TAG = "SpecificTripDetailsActivity";

    @Bind({R.id.back})
    ImageView back;

    @Bind({R.id.placeholder})
    PlaceHolderView placeholder;

    @Bind({R.id.swiperefreshLayout})
    SwipeRefreshLayout swiperefreshLayout;

    @Bind({R.id.root})
    LinearLayout root;

    @Bind({R.id.tracking_btn})
    TextView trackingBtn;
    @Bind({R.id.cance_trip_btn})
    TextView canceTripBtn;
    @Bind({R.id.mail_invoice_btn})
    TextView mailInvoiceBtn;
    @Bind({R.id.support_btn})
    TextView supportBtn;
    @Bind({R.id.coupon_btn})
    TextView couponBtn;
    @Bind({R.id.view_details_button})
    Button view_details_button;






    // Models
    private ModelSpecificTripDetails modelSpecificTripDetails;
    /**
     * Set from the CANCEL_REASION response. The reason picker maps a tapped position back to an id
     * through this object's response_data list.
     */
    private ModelCancelReasion modelCancelReasion;

    // api manager new
    private ApiManagerNew apiManagerNew;

    // session manager
    private SessionManager sessionManager;

    // request parameters
    private HashMap<String, String> data = new HashMap<String, String>();

    /**
     * setContentView must come before ButterKnife.bind, because binding looks up views in that
     * layout. Binding must come before the listeners are attached, since the fields are null until
     * then.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_specific_trip_details);
        ButterKnife.bind(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("" + getString(R.string.sending_invoice));
        apiManagerNew = new ApiManagerNew(this, this);
        sessionManager = new SessionManager(this);
        back.setOnClickListener(view -> finish());
        // The "" + prefix turns a null colour value into the text "null" rather than passing null.
        changeStatusbarColour(""+sessionManager.getPrimaryColor());
        swiperefreshLayout.setOnRefreshListener(() -> {
            try {

                // Clears the old holders at once; new ones are added only when the detail response
                // reaches onFetchComplete.
                placeholder.removeAllViews();
                callAPI();
            } catch (Exception e) {
                DrarovelLog.logE(TAG, "Exception caught while calling API " + e.getMessage());
            }

        });



        // The proof-of-delivery button starts hidden.
        view_details_button.setVisibility(View.GONE);


        view_details_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the image URL and receiver name from the most recent detail response into
                // the proof-of-delivery dialog.
                showDailog(modelSpecificTripDetails.getData().getProof_of_delivery().getProduct_image(),modelSpecificTripDetails.getData().getProof_of_delivery().getReceiver_name());
            }
        });


        trackingBtn.setOnClickListener(view -> {
            try {
                // Picks between two tracking screens using the app config's
                // category_vehicle_type_module flag. Both screens get the same BOOKING_ID and
                // SEGMENT "1". Any exception here, such as missing config or extras, is swallowed,
                // so the tap then does nothing.
                if ((sessionManager.getAppConfig().getData().getRide_config().isCategory_vehicle_type_module())) {
                    startActivity(new Intent(SpecificTripDetailsActivity.this, TrackingActivity.class).putExtra("BOOKING_ID", "" + getIntent().getExtras().getString("BOOKING_ID")).putExtra("SEGMENT", "1"));

                } else {
                    startActivity(new Intent(SpecificTripDetailsActivity.this, TrackingActivityOldTaxiDesign.class).putExtra("BOOKING_ID", "" + getIntent().getExtras().getString("BOOKING_ID")).putExtra("SEGMENT", "1"));
                }


            } catch (Exception e) {

            }

        });

        mailInvoiceBtn.setOnClickListener(view -> {
            showMainInvoiceDalog();

        });

        canceTripBtn.setOnClickListener(view -> {
            try {
                // First step of cancelling: it only requests the reasons, and the picker opens
                // from onFetchComplete under CANCEL_REASION. The map is not cleared here, so
                // booking_id is overwritten and segment_id is added alongside whatever else is
                // already in it.
                data.put("booking_id", "" + getIntent().getExtras().getString("BOOKING_ID"));
                data.put("segment_id", "1");
                apiManagerNew._post("CANCEL_REASION", "https://api.multiservice.example/multi-service-v3/public/api/user/cancel-reasons", data,sessionManager);
            } catch (Exception e) {
                e.printStackTrace();
            }


        });
        couponBtn.setOnClickListener(view -> {
            showCouponDialog();

        });

        supportBtn.setOnClickListener(view -> {
            startActivity(new Intent(SpecificTripDetailsActivity.this, CustomerSupportActivity.class));

        });

    }

    /**
     * Shows a full-screen translucent dialog with the delivery photo and receiver name. Because
     * setCancelable(false) blocks back-press and outside taps, the close icon is the only way to
     * dismiss it.
     */
    private void showDailog(String image, String receiver_name) {
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.setTitle(null);
        dialog.setCancelable(false);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.xobo_show_dailog);

        ImageView close_icon = (ImageView) dialog.findViewById(R.id.close_icon);
        ImageView image_show = (ImageView) dialog.findViewById(R.id.image);
        TextView receiver_name_show = (TextView) dialog.findViewById(R.id.receiver_name);


        // Glide loads the image from the given URL asynchronously into the dialog's image view.
        Glide.with(this).load(image).into(image_show);

        receiver_name_show.setText(""+receiver_name);



        close_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Reloads the details every time the screen comes back to the foreground, so changes made on
     * the tracking or support screens show up. The event-bus registration is paired with the
     * unregister in onPause, which keeps it to one active registration.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            callAPI();
        } catch (Exception e) {
            DrarovelLog.logE(TAG, "Exception caught while calling API " + e.getMessage());
        }
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives String events on the main thread, but only while the activity is between onResume
     * and onPause. A payload that fails to parse, or has any type other than 1, is ignored
     * silently.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String message) {

        // message is the notification payload
        // a notification of type 1 refreshes the trip details
        try {
            ModelNotificationType modelNotificationType = SingletonGson.getInstance().fromJson("" + message, ModelNotificationType.class);
            if (modelNotificationType.getType() == 1) {
                callAPI();

            }
        } catch (Exception e) {

        }
    }

    /**
     * The address field is prefilled with the stored user_email. On OK, the typed address is
     * posted to the invoice endpoint, with the booking id placed in the URL path.
     */
    private void showMainInvoiceDalog() {

        try {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(SpecificTripDetailsActivity.this);

            alertDialogBuilder.setTitle(getString(R.string.mail_invoice));

            alertDialogBuilder.setMessage(R.string.please_enter_your_mail_on_which_you_want_to_send_mail);


            final EditText input = new EditText(SpecificTripDetailsActivity.this);


            input.setText("" + sessionManager.getUserDetails().get("user_email"));
            input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            alertDialogBuilder.setView(input);



            alertDialogBuilder.setPositiveButton((getString(R.string.ok)),
                    (dialog, id) -> {
                        // A local map, so this request does not disturb the shared data field used
                        // by the other requests.
                        HashMap<String, String> data = new HashMap<>();
                        try {
                            data.put("email", "" + input.getText().toString());
                            apiManagerNew._post("SEND_INVOVE", "https://api.multiservice.example/multi-service-v3/public/api/user/booking/invoice/" + getIntent().getExtras().getString("BOOKING_ID") + "", data,sessionManager);
                        } catch (Exception e) {
                            DrarovelLog.logE(TAG, "Exception caught while calling API " + e.getMessage());
                        }
                    });

            alertDialogBuilder.setNegativeButton(""+getString(R.string.cancel),
                    (dialog, id) -> dialog.cancel());

            AlertDialog alertDialog = alertDialogBuilder.create();

            alertDialog.show();
        } catch (Exception e) {

        }
    }

    /**
     * The coupon input capitalises the first letter of each word, and Apply shows the entered text
     * in a toast.
     */
    private void showCouponDialog() {

        // Builds the coupon dialog and its input box
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(SpecificTripDetailsActivity.this);
        alertDialogBuilder.setTitle(getString(R.string.apply_coupon));
        alertDialogBuilder.setMessage(R.string.enter_coupon_text_for_ride_details_screen);


        final EditText input = new EditText(SpecificTripDetailsActivity.this);
        input.setInputType(EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_FLAG_CAP_WORDS);
        alertDialogBuilder.setView(input);


        alertDialogBuilder.setPositiveButton(""+getString(R.string.apply),
                (dialog, id) -> {
                    Toast.makeText(this, ""+input.getText().toString(), Toast.LENGTH_SHORT).show();

                });

        alertDialogBuilder.setNegativeButton(""+getString(R.string.cancel),
                (dialog, id) -> dialog.cancel());

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();

    }

    /**
     * Needs modelCancelReasion to be set already by a CANCEL_REASION response. It lists each
     * reason's text in response_data order, and the title appends the cancel charge as text.
     */
    private void showCancelDialog() throws Exception {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(SpecificTripDetailsActivity.this);
        alertDialogBuilder.setTitle("Cancel Charger  " + modelCancelReasion.getData().getCancel_charges());


        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(SpecificTripDetailsActivity.this, android.R.layout.select_dialog_singlechoice);

        for (int i = 0; i < modelCancelReasion.getData().getResponse_data().size(); i++) {
            arrayAdapter.add("" + modelCancelReasion.getData().getResponse_data().get(i).getReason());
        }
        alertDialogBuilder.setNegativeButton(getResources().getString(R.string.cancel), (dialog, which) -> dialog.dismiss());

        // Choosing any reason posts the cancel-reasons request again with the same booking and
        // segment, then closes the list.
        alertDialogBuilder.setAdapter(arrayAdapter, (dialog, which) -> {
            try {
                data.put("booking_id", "" + getIntent().getExtras().getString("BOOKING_ID"));
                data.put("segment_id", "1");
                apiManagerNew._post("CANCEL_REASION", "https://api.multiservice.example/multi-service-v3/public/api/user/cancel-reasons", data,sessionManager);
            } catch (Exception e) {
                DrarovelLog.logE(TAG, "Exception caught while calling API " + e.getMessage());
            }

            dialog.dismiss();
        });
        alertDialogBuilder.show();
    }


    /**
     * Clears the map so that only booking_id is sent. A missing extras bundle makes getExtras()
     * return null and throws here; every caller catches that and logs it. The placeholder is
     * emptied after posting, and the holders are refilled in onFetchComplete.
     */
    private void callAPI() throws Exception {
        data.clear();
        data.put("booking_id", "" + getIntent().getExtras().getString("BOOKING_ID"));
        apiManagerNew._post("TRIP_SPECIFIC_DETAIL", "https://api.multiservice.example/multi-service-v3/public/api/user/booking/history/detail", data, sessionManager);
        placeholder.removeAllViews();
    }

    /**
     * A state of 0 means the call has started, and any other value means it has finished.
     * SEND_INVOVE drives the progress dialog, while every other API name, including detail, cancel
     * reasons and cancel ride, drives the swipe-refresh spinner.
     */
    @Override
    public void onAPIRunningState(int state, String APINAME) {
            if (APINAME.equals("SEND_INVOVE")) {
                if (state == 0) {
                    progressDialog.show();
                } else {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }

                }
            } else {
                if (state == 0) {
                    swiperefreshLayout.setRefreshing(true);
                } else {
                    swiperefreshLayout.setRefreshing(false);

                }
            }

    }

    /**
     * Dispatches on the API name, with every branch inside one try block. A parse or lookup
     * failure in any branch is logged, and the screen stays as it was.
     */
    @Override
    public void onFetchComplete(Object response, String APINAME) {
        try {
            switch (APINAME) {
                case "TRIP_SPECIFIC_DETAIL":
                    modelSpecificTripDetails = SingletonGson.getInstance().fromJson("" + response, ModelSpecificTripDetails.class);
                    addHolder(modelSpecificTripDetails);
                    // Runs only after addHolder succeeds, so an exception while building the
                    // holders leaves the buttons in their previous state.
                    setVisibilityOfBottomButton(modelSpecificTripDetails.getData().getButton_visibility());
                    break;
                case "CANCEL_REASION":
                    modelCancelReasion = SingletonGson.getInstance().fromJson("" + response, ModelCancelReasion.class);
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(SpecificTripDetailsActivity.this);
                    alertDialogBuilder.setTitle("Cancel Charger  " + modelCancelReasion.getData().getCancel_charges());


                    final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(SpecificTripDetailsActivity.this, android.R.layout.select_dialog_singlechoice);

                    for (int i = 0; i < modelCancelReasion.getData().getResponse_data().size(); i++) {
                        arrayAdapter.add("" + modelCancelReasion.getData().getResponse_data().get(i).getReason());
                    }
                    // This is an exact string comparison. A charge of "0" empties the title, while
                    // "0.00" keeps "Cancel Charger  0.00".
                    if(modelCancelReasion.getData().getCancel_charges().equals("0")) {
                        alertDialogBuilder.setTitle("");
                    }
                    alertDialogBuilder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });

                    // which is the tapped position in the adapter. The adapter was filled from
                    // response_data in index order, so position 2 posts the id of
                    // response_data.get(2). The map is cleared so only booking_id and
                    // cancel_reason_id are sent.
                    alertDialogBuilder.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            try {
                                data.clear();
                                data.put("booking_id", "" + getIntent().getExtras().getString("BOOKING_ID"));
                                data.put("cancel_reason_id", "" + modelCancelReasion.getData().getResponse_data().get(which).getId());
                                apiManagerNew._post("CANCEL_RIDE", "https://api.multiservice.example/multi-service-v3/public/api/user/booking/cancel", data,sessionManager);
                            } catch (Exception e) {
                                DrarovelLog.logE(TAG, "Exception caught while calling API " + e.getMessage());
                            }

                            dialog.dismiss();
                        }
                    });
                    alertDialogBuilder.show();
                    break;

                case "CANCEL_RIDE":
                    // A successful cancel reloads the details, so the holders and buttons reflect
                    // the booking's new state.
                    callAPI();
                    break;

                case "SEND_INVOVE":
                    // Shows the server's reply message in a snackbar anchored on the root layout.
                    ModelMailInvoice modelMailInvoice = SingletonGson.getInstance().fromJson("" + response, ModelMailInvoice.class);
                    Snackbar.make(root, modelMailInvoice.getMessage(), Snackbar.LENGTH_SHORT).show();
                    break;

            }
        } catch (Exception e) {
            DrarovelLog.logE(TAG, "Exception caught while calling API " + e.getMessage());

        }
    }

    /**
     * Shows the server's message as a toast for any API name; a null message shows as "null".
     */
    @Override
    public void onFetchResultZero(String Message, String APINAME) {
        Toast.makeText(this, "" + Message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Adds holders in a fixed order: map, description, pick/drop, family member, driver, metering,
     * receipt. Each one is added only if its section's visibility flag is true. Only the
     * family-member step has its own try, so an exception there skips just that holder. An
     * exception in any other step goes up to onFetchComplete and stops the holders that follow it.
     */
    private void addHolder(ModelSpecificTripDetails modelSpecificTripDetails) {
        if ((modelSpecificTripDetails.getData().getHolder_map_image().isVisibility())) {
            placeholder.addView(new HolderMapImage(this, this, modelSpecificTripDetails.getData().getHolder_map_image().getData().getMap_image()));
        }

        if ((modelSpecificTripDetails.getData().getHolder_booking_description().isVisibility())) {
            placeholder.addView(new HolderBookingDescription(modelSpecificTripDetails.getData().getHolder_booking_description().getData()));
        }

        if ((modelSpecificTripDetails.getData().getHolder_pickdrop_location().isVisibility())) {
            placeholder.addView(new HolderPickDropLocation(modelSpecificTripDetails.getData().getHolder_pickdrop_location().getData()));
        }
        try {
            if ((modelSpecificTripDetails.getData().getHolder_family_member().getVisibility())) {
                placeholder.addView(new HolderChildDetails(modelSpecificTripDetails.getData().getHolder_family_member()));
            }
        } catch (Exception e) {
        }
        if ((modelSpecificTripDetails.getData().getHolder_driver().isVisibility())) {
            // Passes this activity as the rating listener, so a submitted rating calls onRate.
            placeholder.addView(new HolderDriver(this, modelSpecificTripDetails.getData().getHolder_driver(),"" + getIntent().getExtras().getString("BOOKING_ID"),this));
        }

        if ((modelSpecificTripDetails.getData().getHolder_metering().isVisibility())) {
            placeholder.addView(new HolderMetering(modelSpecificTripDetails.getData().getHolder_metering()));
        }

        if ((modelSpecificTripDetails.getData().getHolder_receipt().isVisibility())) {
            placeholder.addView(new HolderReceipt(this, modelSpecificTripDetails.getData().getHolder_receipt()));
        }
    }

    /**
     * Each flag maps true to VISIBLE and false to GONE, so hidden buttons also give up their
     * layout space.
     */
    private void setVisibilityOfBottomButton(ModelSpecificTripDetails.DataBeanXXXXXX.ButtonVisibilityBean button_visibility) {
        trackingBtn.setVisibility(button_visibility.isTrack() ? View.VISIBLE : View.GONE);
        canceTripBtn.setVisibility(button_visibility.isCancel() ? View.VISIBLE : View.GONE);
        mailInvoiceBtn.setVisibility(button_visibility.isMail_invoice() ? View.VISIBLE : View.GONE);
        supportBtn.setVisibility(button_visibility.isSupport() ? View.VISIBLE : View.GONE);
        couponBtn.setVisibility(button_visibility.isCoupon() ? View.VISIBLE : View.GONE);
    }

    /**
     * Reloads the details after the driver holder reports a rating. A failure is both shown in a
     * snackbar and logged.
     */
    @Override
    public void onRate() {
        try {
            callAPI();
        } catch (Exception e) {
            Snackbar.make(root,""+e.getMessage(),Snackbar.LENGTH_SHORT).show();
            DrarovelLog.logE(TAG, "Exception caught while calling API " + e.getMessage());
        }
    }
}

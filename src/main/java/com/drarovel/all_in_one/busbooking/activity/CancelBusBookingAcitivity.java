/*
 * Two POSTs run in order. onCreate requests the reasons for the segment, and that response fills
 * the radio group. The cancel button then posts the checked reason with the booking and segment
 * ids. Both responses arrive in onFetchComplete and are told apart by tag. A successful cancel
 * returns RESULT_OK and closes the screen, while a zero-result message from either call is only
 * shown as a toast.
 */
package com.drarovel.all_in_one.busbooking.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.busbooking.utils.BusBooking_API;
import com.drarovel.all_in_one.handyman.Models.ModelCanelReasons;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.AppUtils;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;

import java.util.HashMap;

/**
 * Cancels one bus booking: lists the segment's cancel reasons and sends the chosen one. The
 * SEGMENT_ID and BUS_BOOKING_ID extras come as strings.
 */
public class CancelBusBookingAcitivity extends BaseActivity implements ApiManagerNew.APIFETCHER {

    ImageView onBackClick;
    RadioGroup reasonsGroup;
    Button cancelBtn;

    SessionManager sessionManager;
    ApiManagerNew apiManagerNew;
    /**
     * Both ids are kept as strings. A missing extra leaves null, which the "" + concatenation
     * later sends as the text "null".
     */
    String segment_id;
    String bus_booking_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancel_bus_booking);
        onBackClick = findViewById(R.id.onBackClick);
        reasonsGroup = findViewById(R.id.reasonsGroup);
        cancelBtn = findViewById(R.id.cancelBtn);
        sessionManager = new SessionManager(this);
        apiManagerNew = new ApiManagerNew(this, this);
        changeStatusbarColour(sessionManager.getPrimaryColor());
        cancelBtn.setBackground(AppUtils.getRoundCornerBackground(sessionManager.getPrimaryColor()));

        segment_id = getIntent().getStringExtra("SEGMENT_ID");
        bus_booking_id = getIntent().getStringExtra("BUS_BOOKING_ID");

        onBackClick.setOnClickListener(v -> finish());
        cancelBtn.setOnClickListener(v -> {
            // -1 is RadioGroup's value for "nothing checked", so the cancel call is never made
            // without a reason.
            if (reasonsGroup.getCheckedRadioButtonId() == -1) {
                Toast.makeText(this, getResources().getString(R.string.p13_select_cancel_reason), Toast.LENGTH_SHORT).show();
            } else {
                // The checked view id is the reason id itself, because each RadioButton is given
                // the server's reason id as its view id.
                callCancelApi(reasonsGroup.getCheckedRadioButtonId());
            }
        });
        callCancelReasonsApi();
    }

    private void callCancelReasonsApi() {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("segment_id", "" + segment_id);
            // A thrown exception is only printed, which leaves the reason list empty.
            apiManagerNew._post(BusBooking_API.Tags.BUSES_CANCEL_REASONS, BusBooking_API.Endpoints.BUSES_CANCEL_REASONS, params, sessionManager);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void callCancelApi(int cancelReasonId) {
        try {
            HashMap<String, String> params = new HashMap<>();
            // The "" + concatenation turns each value into text for the string-only parameter map.
            params.put("bus_booking_id", "" + bus_booking_id);
            params.put("segment_id", "" + segment_id);
            params.put("cancel_reason_id", "" + cancelReasonId);
            apiManagerNew._post(BusBooking_API.Tags.BUSES_CANCEL, BusBooking_API.Endpoints.BUSES_CANCEL, params, sessionManager);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAPIRunningState(int state, String tag) {
    }

    @Override
    public void onFetchComplete(Object response, String tag) {
        // Each response is routed by its tag, and a response with any other tag is ignored.
        if (tag.equals(BusBooking_API.Tags.BUSES_CANCEL_REASONS)) {
            ModelCanelReasons reasons = SingletonGson.getInstance().fromJson("" + response, ModelCanelReasons.class);
            // Clearing first stops a repeated reasons response from adding the buttons twice.
            reasonsGroup.removeAllViews();
            for (ModelCanelReasons.DataBean.ResponseDataBean reason : reasons.getData().getResponse_data()) {
                RadioButton radioButton = new RadioButton(this);
                // The reason id becomes the view id, and callCancelApi later sends it as
                // cancel_reason_id. The ids must be distinct for RadioGroup to track which button
                // is checked.
                radioButton.setId(reason.getId());
                radioButton.setText(reason.getReason());
                reasonsGroup.addView(radioButton);
            }
        } else if (tag.equals(BusBooking_API.Tags.BUSES_CANCEL)) {
            // The result is set before finish so that the starting screen receives RESULT_OK.
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onFetchResultZero(String message, String tag) {
        // Zero results from either call are only shown as a toast; a failed cancel leaves the
        // screen open so the user can try again.
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}

/*
 * Requests the segment's promo codes on start and fills a list with each code and its description;
 * tapping a row copies its code into the text field. Apply posts that code with the checkout id. A
 * successful reply goes back to the caller as the raw response text, and the screen closes.
 * ApiManagerNew calls back into this activity, and the two requests are told apart by their tags
 * PROMO_CODES and APPLY_PROMO.
 */
package com.drarovel.all_in_one.handyman.handyman_ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.handyman.Models.ModelPromoCodes;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Coupon screen of the taxi and delivery checkouts: lists the promo codes of the segment, applies
 * the chosen or typed one to the checkout (CHECKOUT_ID) and hands the updated checkout back as
 * COUPON_RESPONSE.
 */
public class PromoActivity extends BaseActivity implements ApiManagerNew.APIFETCHER {

    EditText edt_promo_code;
    ListView list_promo;
    SessionManager sessionManager;
    ApiManagerNew apiManagerNew;
    /**
     * Holds the bare codes in the same order as the list rows, so a row position indexes the code
     * to copy; it is refilled on each PROMO_CODES reply.
     */
    ArrayList<String> codes = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promo);
        sessionManager = new SessionManager(this);
        apiManagerNew = new ApiManagerNew(this, this);
        edt_promo_code = findViewById(R.id.edt_promo_code);
        list_promo = findViewById(R.id.list_promo);
        list_promo.setOnItemClickListener((parent, view, position, id) -> edt_promo_code.setText(codes.get(position)));
        findViewById(R.id.btn_apply_promo).setOnClickListener(v -> applyPromo());
        HashMap<String, String> params = new HashMap<>();
        // A missing segment_id is sent as the text null, since concatenation turns null into that
        // string.
        params.put("segment_id", "" + getIntent().getStringExtra("segment_id"));
        try {
            apiManagerNew._post("PROMO_CODES", "https://api.example/multi-service-v3/public/api/user/get-promo-code", params, sessionManager);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void applyPromo() {
        // Input made only of whitespace counts as empty, and the code that is sent is trimmed the
        // same way.
        if (edt_promo_code.getText().toString().trim().equals("")) {
            Toast.makeText(this, R.string.TRIAL_RIDE_CONFIRM_DIALOG_ACTIVITY__apply_coupon, Toast.LENGTH_SHORT).show();
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("checkout_id", "" + getIntent().getStringExtra("CHECKOUT_ID"));
        params.put("promo_code", edt_promo_code.getText().toString().trim());
        try {
            apiManagerNew._post("APPLY_PROMO", "https://api.example/multi-service-v3/public/api/user/checkout/apply-promo", params, sessionManager);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAPIRunningState(int state, String methodName) {
    }

    @Override
    public void onFetchComplete(Object data, String methodName) {
        if (methodName.equals("PROMO_CODES")) {
            ModelPromoCodes promoCodes = SingletonGson.getInstance().fromJson("" + data, ModelPromoCodes.class);
            // Clearing first keeps codes and the displayed rows the same length and order when the
            // reply is handled again.
            codes.clear();
            ArrayList<String> rows = new ArrayList<>();
            for (ModelPromoCodes.DataBean code : promoCodes.getData()) {
                codes.add(code.getPromoCode());
                rows.add(code.getPromoCode() + "\n" + code.getPromo_code_description());
            }
            list_promo.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        } else if (methodName.equals("APPLY_PROMO")) {
            // The concatenation turns data into text, so the caller gets the reply as a String
            // under COUPON_RESPONSE and must parse it itself.
            setResult(RESULT_OK, new Intent().putExtra("COUPON_RESPONSE", "" + data));
            finish();
        }
    }

    @Override
    public void onFetchResultZero(String message, String methodName) {
        // Both requests report a zero result here; only the message is shown, and the screen stays
        // open.
        Toast.makeText(this, "" + message, Toast.LENGTH_SHORT).show();
    }
}

/*
 * Collects receiver details for every drop of a delivery checkout before moving on to its summary.
 * onCreate reads the checkout passed in CHECK_OUT_RESPONSE and asks the server for that checkout's
 * details. Each answer rebuilds the drop list. Saving a drop posts the receiver, hides the form
 * and reloads the details, so each drop's fill status always comes from the server. Next only
 * proceeds once the loaded details mark every drop as filled, and it passes on the raw details
 * text and the mover count.
 */
package com.drarovel.all_in_one.deliveryNewFlow;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.deliveryNewFlow.holders.HolderSelectedLocations;
import com.drarovel.all_in_one.deliveryNewFlow.model.ModelDeliveryCheckout;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.drarovel.all_in_one.taxi.models.delivery.response.ModelResponseCheckOut;
import com.mindorks.placeholderview.PlaceHolderView;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.HashMap;

/**
 * Package details of a new-flow delivery: lists the drops of the checkout; a drop opens the form
 * for its receiver (a defined or a custom package); with every drop filled in, next opens the
 * checkout (NewDeliveryCheckoutActivity) with the extra movers.
 */
public class AddDeliveryPackageInfoActivity extends BaseActivity implements ApiManagerNew.APIFETCHER {

    PlaceHolderView placeHolderView;
    ImageView backIcon;
    Button btnNextScreen;
    LinearLayout main;
    LinearLayout existingPackageLayout;
    LinearLayout customPackageLayout;
    PlaceHolderView definedPackagesHolder;
    LinearLayout addPhotosLayout;
    ImageView firstImageIcon;
    ImageView iv_first_iamge;
    ImageView secondImageIcon;
    ImageView iv_second_image;
    ImageView firstImageCustom;
    ImageView iv_first_iamge_custom;
    ImageView secondImageIconCustom;
    ImageView iv_second_image_custom;
    LinearLayout recieversDetailsLayout;
    EditText et_receiver_name;
    TextView country_code;
    EditText et_receiver_phone;
    EditText et_additional_notes;
    Button btnSaveExistingPackage;
    EditText et_receiver_name_Custom;
    TextView country_code_custom;
    EditText et_receiver_phone_custom;
    EditText et_additional_notes_custom;
    Button btnSaveCustom;
    PlaceHolderView packagDimensionHolder;
    Button addNewPackageBtn;
    LinearLayout productDetailsBottomSheet;
    Button definedPackageBtn;
    Button customPackageBtn;
    LinearLayout ll_addtional_mover;
    ImageView imgDecreaseMover;
    ImageView imgIncreaseMover;
    TextView tv_mover_count;
    PlaceHolderView carsPlaceHolder;
    ImageView closeCarsBtmSheet;
    LinearLayout carBottomSheetLayout;
    LinearLayout buttonlayout;
    Button rideLater;
    Button rideNow;
    AVLoadingIndicatorView progressIndicator;
    RelativeLayout loadingView;
    LinearLayout rootView;

    SessionManager sessionManager;
    ApiManagerNew apiManagerNew;
    /**
     * Checkout received from the previous screen; only its id and its additional-mover flag are
     * read here.
     */
    ModelResponseCheckOut modelResponseCheckOut;
    /**
     * Parsed form of checkoutDetails, null until the first CHECKOUT_DETAILS answer arrives;
     * onNextScreen uses that null to decide whether it can proceed.
     */
    ModelDeliveryCheckout modelDeliveryCheckout;
    /**
     * Raw text of the last checkout-details answer, forwarded unchanged to the next screen rather
     * than serialised again from the model.
     */
    String checkoutDetails = "";
    String countryCode;
    /**
     * Drop that the open form belongs to; it is set by OpenBottomSheet, sent with every save, and
     * stays 0 until a drop is first opened.
     */
    int selectedDropId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_delivery_package_info);
        ButterKnife.bind(this);
        sessionManager = new SessionManager(this);
        // The activity is both fetcher and context, so every answer below comes back through
        // onFetchComplete or onFetchResultZero, keyed by method name.
        apiManagerNew = new ApiManagerNew(this, this);
        progressIndicator.setIndicator(sessionManager.getLoadingBar());
        progressIndicator.setIndicatorColor(Color.parseColor(sessionManager.getPrimaryColor()));
        changeStatusbarColour("" + sessionManager.getPrimaryColor());
        modelResponseCheckOut = (ModelResponseCheckOut) getIntent().getSerializableExtra("CHECK_OUT_RESPONSE");
        // Prefixed to the receiver phone on save, so a stored code "+1" and a typed "5550100" are
        // sent as "+15550100".
        countryCode = "" + sessionManager.getUserDetails().get("user_phone_code");
        country_code.setText(countryCode);
        country_code_custom.setText(countryCode);
        // Boolean.TRUE.equals keeps a null flag from unboxing into an exception; a null or false
        // flag hides the mover row.
        ll_addtional_mover.setVisibility(Boolean.TRUE.equals(modelResponseCheckOut.getData().getAdditional_mover_enable()) ? View.VISIBLE : View.GONE);

        backIcon.setOnClickListener(v -> onBackPressed());
        // The two tabs only toggle which form is shown; each form has its own fields and its own
        // save button.
        definedPackageBtn.setOnClickListener(v -> {
            existingPackageLayout.setVisibility(View.VISIBLE);
            customPackageLayout.setVisibility(View.GONE);
        });
        customPackageBtn.setOnClickListener(v -> {
            existingPackageLayout.setVisibility(View.GONE);
            customPackageLayout.setVisibility(View.VISIBLE);
        });
        btnSaveExistingPackage.setOnClickListener(v -> saveDrop(et_receiver_name, et_receiver_phone, et_additional_notes));
        btnSaveCustom.setOnClickListener(v -> saveDrop(et_receiver_name_Custom, et_receiver_phone_custom, et_additional_notes_custom));
        // The counter's text is the mover count itself: increasing has no upper bound here, while
        // decreasing stops at 0.
        imgIncreaseMover.setOnClickListener(v -> tv_mover_count.setText("" + (Integer.parseInt(tv_mover_count.getText().toString()) + 1)));
        imgDecreaseMover.setOnClickListener(v -> {
            int movers = Integer.parseInt(tv_mover_count.getText().toString());
            if (movers > 0) tv_mover_count.setText("" + (movers - 1));
        });
        btnNextScreen.setOnClickListener(v -> onNextScreen());
        // Loaded on every creation so the drop list shows what the server already holds.
        callCheckoutDetails();
    }

    /**
     * Asks for the current drops of this checkout; the answer arrives in onFetchComplete under
     * CHECKOUT_DETAILS. An exception while queuing is only printed, and the list stays as it was.
     */
    private void callCheckoutDetails() {
        HashMap<String, String> params = new HashMap<>();
        params.put("checkout_id", "" + modelResponseCheckOut.getData().getId());
        try {
            apiManagerNew._post("CHECKOUT_DETAILS", "https://api.example/multi-service-v3/public/api/user/delivery/checkout-details", params, sessionManager);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Opens the receiver form of the drop with id {@code dropId}. */
    public void OpenBottomSheet(int dropId) {
        // Remembered so the next save targets this drop; the existing-package fields are cleared
        // for a fresh entry.
        selectedDropId = dropId;
        et_receiver_name.setText("");
        et_receiver_phone.setText("");
        et_additional_notes.setText("");
        productDetailsBottomSheet.setVisibility(View.VISIBLE);
    }

    /**
     * Shared by both forms, each of which passes its own three fields. Name and phone must be
     * non-blank after trimming, while notes may be empty. The server's answer arrives as
     * STORE_DETAILS.
     */
    private void saveDrop(EditText name, EditText phone, EditText notes) {
        if (name.getText().toString().trim().equals("") || phone.getText().toString().trim().equals("")) {
            Toast.makeText(this, R.string.receiver_details_are_must, Toast.LENGTH_SHORT).show();
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("checkout_id", "" + modelResponseCheckOut.getData().getId());
        params.put("delivery_checkout_detail_id", "" + selectedDropId);
        params.put("receiver_name", name.getText().toString().trim());
        params.put("receiver_phone", countryCode + phone.getText().toString().trim());
        params.put("additional_notes", notes.getText().toString().trim());
        try {
            apiManagerNew._post("STORE_DETAILS", "https://api.example/multi-service-v3/public/api/user/delivery/checkout/store-drop-details", params, sessionManager);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * If the details are not loaded yet or did not parse, they are requested again and the user
     * must tap next once more, rather than moving on without drop states.
     */
    private void onNextScreen() {
        if (modelDeliveryCheckout == null || modelDeliveryCheckout.getData() == null) {
            callCheckoutDetails();
            return;
        }
        // A single unfilled drop blocks moving on; an empty drop list passes straight through.
        for (ModelDeliveryCheckout.DataBean.DeliveryDropDetailsBean drop : modelDeliveryCheckout.getData().getDelivery_drop_details()) {
            if (!drop.isDetails_fill_status()) {
                Toast.makeText(this, R.string.p08_fill_all_drops, Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // This extra carries the details answer as text, while this screen itself received a
        // serialised checkout under the same name.
        startActivity(new Intent(this, NewDeliveryCheckoutActivity.class)
                .putExtra("CHECK_OUT_RESPONSE", checkoutDetails)
                .putExtra("MOVERS", tv_mover_count.getText().toString()));
    }

    @Override
    public void onAPIRunningState(int state, String methodName) {
        // Only state 0 (request started) shows the loader; both the finished and the failed states
        // hide it.
        loadingView.setVisibility(state == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onFetchComplete(Object data, String methodName) {
        switch (methodName) {
            case "CHECKOUT_DETAILS":
                // Kept as raw text for the next screen and parsed once here to build the list.
                checkoutDetails = "" + data;
                modelDeliveryCheckout = SingletonGson.getInstance().fromJson(checkoutDetails, ModelDeliveryCheckout.class);
                // Clearing first keeps a reload from appending the drops a second time.
                placeHolderView.removeAllViews();
                for (ModelDeliveryCheckout.DataBean.DeliveryDropDetailsBean drop : modelDeliveryCheckout.getData().getDelivery_drop_details()) {
                    // Besides its own drop, each holder gets the checkout id, the country code and
                    // the whole data block.
                    placeHolderView.addView(new HolderSelectedLocations(this, modelDeliveryCheckout.getData().getId(), countryCode, drop, modelDeliveryCheckout.getData()));
                }
                break;
            case "STORE_DETAILS":
                // Closes the form and reloads, so the saved drop's fill status is refreshed from
                // the server before next can succeed.
                productDetailsBottomSheet.setVisibility(View.GONE);
                callCheckoutDetails();
                break;
        }
    }

    @Override
    public void onFetchResultZero(String message, String methodName) {
        // The message is the server's text for a result-0 answer, or the bare HTTP code for an
        // error answer that has no message, as ApiManagerNew supplies it.
        Toast.makeText(this, "" + message, Toast.LENGTH_SHORT).show();
    }
}

/*
 * Handles the checkout screen of a handyman booking. `onCreate` shows the provider, day, slot and
 * address passed in the intent. It builds one row per service kept in the slug's `DataBaseStore`,
 * then prices the cart once. Each count or tick change, and each chosen promo code, prices the
 * cart again through `callCart(false)`. The confirm button needs a payment method from
 * `PaymentModeActivity`, then calls `callCart(true)`, which places the order. On success it clears
 * the stored cart, saves the order id and opens `HandyManSpecificTripDetails`.
 */
package com.drarovel.all_in_one.handyman.handyman_ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.SelectedAddress;
import com.drarovel.all_in_one.handyman.Models.ModelConfirmBooking;
import com.drarovel.all_in_one.handyman.Models.ModelPromoCodes;
import com.drarovel.all_in_one.handyman.Models.ModelServiceList;
import com.drarovel.all_in_one.handyman.apis.ApiClientHandyMan;
import com.drarovel.all_in_one.handyman.apis.HandyManApiService;
import com.drarovel.all_in_one.handyman.apis.requestbodies.ConfirmBookingRequestBody;
import com.drarovel.all_in_one.handyman.apis.requestbodies.PromoCodeRequestBody;
import com.drarovel.all_in_one.handyman.apis.requestbodies.ServiceDetailsConfirmBooking;
import com.drarovel.all_in_one.handyman.database.DataBaseStore;
import com.drarovel.all_in_one.handyman.viewholders.ServicelistItemPlaceHolder;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.sam.placer.ExpandablePlaceHolderView;
import com.wang.avi.AVLoadingIndicatorView;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Checkout of a handyman booking: the chosen provider, day, time slot and address, the services in
 * the cart, a promo code and the payment mode. check-cart prices the cart; confirm-order places
 * the booking and opens its details.
 */
public class CheckoutHandyManActivity extends BaseActivity implements ServicelistItemPlaceHolder.OnCountChangeListner {
    /**
     * Request code that ties the `PaymentModeActivity` result back to this screen in
     * `onActivityResult`.
     */
    private static final int REQUEST_PAYMENT_MODE = 888;

    // Views are bound by CheckoutHandyManActivity$$ViewBinder
    LinearLayout llout_final, llout_total, llout_discount, llout_apply_promo, llout_payment, bidding_module;
    TextView total_final_amount, promo_Value, payment_method_text, provider_name_textview, total_amount_textview,
            total__discounted_amount_textview, address_text, change_address_text, pay_using_text,
            real_estate_agent_text, seletedDate, seletedTime;
    ImageView provider_image, map_imageview;
    AppCompatImageView special_notes_arrow, apply_promo_arrow, payment_mode_arrow, paymentImage;
    EditText sp_notes_value, offer_price;
    AppCompatImageButton back_arrow;
    ExpandablePlaceHolderView expandablePlaceHolderView;
    AppCompatButton btn_confirm_booking;
    RelativeLayout appbar_rlout;
    CheckBox price_tick;
    AVLoadingIndicatorView progressIndicator;

    SessionManager sessionManager;
    DataBaseStore dataBaseStore;
    SelectedAddress selectedAddress;
    HandyManApiService handyManApiService = ApiClientHandyMan.getInstance().getRetrofit().create(HandyManApiService.class);
    CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * `promo_code` and `card_id` start as empty text, so a cart priced before any choice sends ""
     * for both.
     */
    String segment_id, slug, promo_code = "", card_id = "";
    /**
     * 0 means no payment method chosen yet; the confirm button refuses to book while it stays 0.
     */
    int payment_method_id = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checkout_handy_man);
        ButterKnife.bind(this);
        sessionManager = new SessionManager(this);
        segment_id = getIntent().getStringExtra("segment_id");
        slug = getIntent().getStringExtra("slug");
        selectedAddress = (SelectedAddress) getIntent().getSerializableExtra("address");
        // Opened on the slug from the intent, so it holds the same cart rows the previous screens
        // filled.
        dataBaseStore = new DataBaseStore(this, slug);
        changeStatusbarColour("" + sessionManager.getPrimaryColor());
        appbar_rlout.setBackgroundColor(Color.parseColor("" + sessionManager.getPrimaryColor()));
        progressIndicator.setIndicator(sessionManager.getLoadingBar());
        progressIndicator.setIndicatorColor(Color.parseColor(sessionManager.getPrimaryColor()));

        provider_name_textview.setText("" + getIntent().getStringExtra("provider_name"));
        Glide.with(this).load(getIntent().getStringExtra("provider_image_url")).into(provider_image);
        real_estate_agent_text.setText("" + getIntent().getStringExtra("service_agent"));
        seletedDate.setText("" + getIntent().getStringExtra("selected_date"));
        seletedTime.setText("" + getIntent().getStringExtra("selected_time"));
        // Without an address the text stays empty; `callCart` then falls back to the intent's
        // "lat" and "lng".
        address_text.setText(selectedAddress == null ? "" : "" + selectedAddress.address);
        bidding_module.setVisibility(View.GONE);

        // One row per stored service, starting from its stored count and tagged with this class's
        // name. Count changes come back through `onCountChanged` and `OnServiceCheckChange`.
        for (ModelServiceList.DataBean.ArrServicesBean bean : dataBaseStore.getDataValue()) {
            expandablePlaceHolderView.addView(new ServicelistItemPlaceHolder(this, this, "PRICING_AdMIN_TAG", bean,
                    bean.getCount(), dataBaseStore, CheckoutHandyManActivity.class.getName(), true));
        }

        back_arrow.setOnClickListener(v -> finish());
        // Going back is how the address is changed, since the address comes from the previous
        // screen.
        change_address_text.setOnClickListener(v -> finish());
        llout_apply_promo.setOnClickListener(v -> showPromoCodes());
        // The position passed to the payment screen is always the intent's "lat"/"lng" as text,
        // defaulting to 0.0, not the chosen address.
        llout_payment.setOnClickListener(v -> startActivityForResult(new Intent(this, PaymentModeActivity.class)
                .putExtra("segment_id", segment_id).putExtra("slug", slug).putExtra("payment_type", "")
                .putExtra("outstation_id", "").putExtra("latitude", "" + getIntent().getDoubleExtra("lat", 0.0))
                .putExtra("longitude", "" + getIntent().getDoubleExtra("lng", 0.0)).putExtra("TOP_UP_AMOUNT", ""), REQUEST_PAYMENT_MODE));
        btn_confirm_booking.setOnClickListener(v -> {
            if (payment_method_id == 0) {
                Toast.makeText(this, R.string.select_payment_method, Toast.LENGTH_SHORT).show();
                return;
            }
            // Same request body as pricing, sent to confirm-order instead of check-cart.
            callCart(true);
        });
        // First pricing, so the amounts show as soon as the screen opens.
        callCart(false);
    }

    /**
     * Prices the cart (check-cart), or places the booking (confirm-order) when confirm is true.
     */
    void callCart(boolean confirm) {
        List<String> serviceDetails = new ArrayList<>();
        // Every stored service becomes one JSON object with id, count, amount and price card
        // detail id. A null detail id becomes the text "null" through the string concatenation.
        for (ModelServiceList.DataBean.ArrServicesBean bean : dataBaseStore.getDataValue()) {
            serviceDetails.add(new ServiceDetailsConfirmBooking(bean.getId(), bean.getCount(), bean.getAmount(),
                    bean.getSegment_price_card_detail_id() + "").toString());
        }
        String provider_id = "" + getIntent().getStringExtra("provider_id");
        // 1 when the intent asks for automatic assignment or the provider id is "0". For example,
        // provider "0" gives `auto_assign` 1, and the body then carries "" instead of a provider
        // id.
        int auto_assign = getIntent().getBooleanExtra("assign", false) || provider_id.equals("0") ? 1 : 0;
        // `serviceDetails.toString()` joins the JSON texts as "[{...}, {...}]", which is itself a
        // JSON array. The address's latitude and longitude are parsed from text when an address
        // exists, otherwise the intent's values are used.
        ConfirmBookingRequestBody body = new ConfirmBookingRequestBody("", segment_id, serviceDetails.toString(), promo_code,
                auto_assign == 1 ? "" : provider_id, getIntent().getStringExtra("slot_id"),
                selectedAddress == null ? getIntent().getDoubleExtra("lat", 0.0) : Double.parseDouble("" + selectedAddress.latitude),
                selectedAddress == null ? getIntent().getDoubleExtra("lng", 0.0) : Double.parseDouble("" + selectedAddress.longitude),
                selectedAddress == null ? "" : "" + selectedAddress.address, payment_method_id, card_id,
                sp_notes_value.getText().toString(), getIntent().getStringExtra("send_date"), auto_assign,
                getIntent().getIntExtra("segment_price_id", 0), getIntent().getStringExtra("minimum_amount"), false, "");
        // Both calls take the same body and return the same model; only confirm-order returns an
        // order id worth reading.
        Single<ModelConfirmBooking> call = confirm
                ? handyManApiService.confirmBooking(sessionManager.getAccessToken(), body, sessionManager.getLanguage())
                : handyManApiService.checkCart(sessionManager.getAccessToken(), body, sessionManager.getLanguage());
        // Shown before subscribing and hidden in both callbacks, so it never stays on after a
        // reply or an error.
        progressIndicator.smoothToShow();
        compositeDisposable.add(call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ModelConfirmBooking>() {
                    @Override
                    public void accept(ModelConfirmBooking model) {
                        progressIndicator.smoothToHide();
                        // Any result other than "1" shows the server's message and leaves the old
                        // amounts on screen.
                        if (!"1".equals(model.getResult())) {
                            Toast.makeText(CheckoutHandyManActivity.this, "" + model.getMessage(), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        String currency = model.getData().getCurrency() + " ";
                        total_amount_textview.setText(currency + model.getData().getTotal_amount());
                        total__discounted_amount_textview.setText(currency + model.getData().getDiscount_amount());
                        total_final_amount.setText(currency + model.getData().getFinal_amount());
                        // The discount row shows only once a promo code has been picked.
                        llout_discount.setVisibility(promo_code.equals("") ? View.GONE : View.VISIBLE);
                        if (confirm) {
                            // The stored cart is emptied only after the server accepted the order,
                            // so a failed confirm keeps the user's picks.
                            dataBaseStore.deleteAllDataOfService();
                            sessionManager.setHandymanOrderId(model.getData().getOrder_id());
                            // `segment_id` travels as text but is passed on as an int here, so it
                            // must be numeric text or the parse throws.
                            startActivity(new Intent(CheckoutHandyManActivity.this, HandyManSpecificTripDetails.class)
                                    .putExtra("order_id", model.getData().getOrder_id())
                                    .putExtra("segment_id", Integer.parseInt("" + segment_id)).putExtra("slug", slug));
                            // Finishing takes checkout off the back stack, so going back from the
                            // order details does not book again.
                            finish();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        progressIndicator.smoothToHide();
                        Toast.makeText(CheckoutHandyManActivity.this, "" + throwable.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * Offers the segment's promo codes; the chosen one is sent with the next check-cart, which
     * answers with the discounted amounts.
     */
    void showPromoCodes() {
        // Codes are asked for at the intent's position, as text.
        PromoCodeRequestBody body = new PromoCodeRequestBody(segment_id, "" + getIntent().getDoubleExtra("lat", 0.0),
                "" + getIntent().getDoubleExtra("lng", 0.0), "");
        compositeDisposable.add(handyManApiService.getPromoCodes(sessionManager.getAccessToken(), body, sessionManager.getLanguage())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ModelPromoCodes>() {
                    @Override
                    public void accept(ModelPromoCodes model) {
                        // An empty or missing list shows the server's message instead of an empty
                        // dialog.
                        if (model.getData() == null || model.getData().isEmpty()) {
                            Toast.makeText(CheckoutHandyManActivity.this, "" + model.getMessage(), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        String[] codes = new String[model.getData().size()];
                        for (int i = 0; i < codes.length; i++) {
                            // Each dialog item is the code on one line and its description on the
                            // next.
                            codes[i] = model.getData().get(i).getPromoCode() + "\n" + model.getData().get(i).getPromo_code_description();
                        }
                        new AlertDialog.Builder(CheckoutHandyManActivity.this).setItems(codes, (dialog, which) -> {
                            // `which` is the index of the tapped item and matches
                            // `model.getData()`, because the items were built in that order.
                            promo_code = model.getData().get(which).getPromoCode();
                            promo_Value.setText(promo_code);
                            // Pricing again with the code in the body is how the discount gets
                            // applied; the reply fills the discounted amounts.
                            callCart(false);
                        }).show();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        Toast.makeText(CheckoutHandyManActivity.this, "" + throwable.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelling the payment screen, or returning no data, leaves the previous choice in
        // place.
        if (requestCode == REQUEST_PAYMENT_MODE && resultCode == RESULT_OK && data != null) {
            // A missing "payment_method_id" reads as 0, which keeps the confirm button blocked.
            payment_method_id = data.getIntExtra("payment_method_id", 0);
            // A null card id is stored as "" so the request body never carries null for it.
            card_id = data.getStringExtra("card_id") == null ? "" : data.getStringExtra("card_id");
            payment_method_text.setText("" + data.getStringExtra(""));
            Glide.with(this).load(data.getStringExtra("payment_image_url")).into(paymentImage);
        }
    }

    @Override
    public void onCountChanged(int totalCount, int serviceId, int position) {
        // Any count change prices the whole cart again from the store.
        callCart(false);
    }

    @Override
    public void OnServiceCheckChange(boolean ischecked, int position) {
        // Ticking or unticking a service also prices the cart again.
        callCart(false);
    }

    @Override
    protected void onDestroy() {
        // Disposing cancels any cart, confirm or promo call still running, so no callback touches
        // views after the screen is gone.
        compositeDisposable.dispose();
        super.onDestroy();
    }
}

package com.drarovel.all_in_one.grocery.ui.cart;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.SelectedAddress;
import com.drarovel.all_in_one.common.base.adapter.RecyclerViewAdapter;
import com.drarovel.all_in_one.common.food_grocery.data.remote.model.CartResponse;
import com.drarovel.all_in_one.common.food_grocery.data.remote.request.CartRequest;
import com.drarovel.all_in_one.common.food_grocery.viewholder.CartPaymentView;
import com.drarovel.all_in_one.common.food_grocery.viewholder.CartReceiptItemView;
import com.drarovel.all_in_one.common.food_grocery.viewholder.TipItemView;
import com.drarovel.all_in_one.common.paymentGateways.AirtelMoneyPaymentGateway;
import com.drarovel.all_in_one.common.paymentGateways.ModelAirelPaymentGateway;
import com.drarovel.all_in_one.common.paymentGateways.ModelUni5Pay;
import com.drarovel.all_in_one.common.paymentGateways.ModelWaafiPay;
import com.drarovel.all_in_one.common.paymentGateways.ModelWaafiPaymentGateway;
import com.drarovel.all_in_one.common.paymentGateways.ModelWipay;
import com.drarovel.all_in_one.common.paymentGateways.PaymentGatewayWebView;
import com.drarovel.all_in_one.common.paymentGateways.PaywebWebViewActivity;
import com.drarovel.all_in_one.common.paymentGateways.Uni5PayActivity;
import com.drarovel.all_in_one.common.paymentGateways.WaafiPaymentGatewayActivity;
import com.drarovel.all_in_one.grocery.base.GroceryBaseActivity;
import com.drarovel.all_in_one.multiService.customization.cinetpay.MyCinetPayActivity;
import com.drarovel.all_in_one.multiService.customization.paygate.PayGateActivity;
import com.drarovel.all_in_one.multiService.ui.ModelPayWeb;
import com.drarovel.all_in_one.multiService.ui.ModelRedirectResponse;
import com.drarovel.all_in_one.multiService.ui.MultiHomeScreenActivity;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.AppUtils;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.hbb20.CountryCodePicker;
import com.sam.placer.PlaceHolderView;
import com.sam.placer.annotations.Click;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Position;
import com.sam.placer.annotations.Resolve;
import java.util.Date;
import java.util.HashMap;

public class GroceryCartActivity extends GroceryBaseActivity<GroceryCartViewModel> implements
        ApiManagerNew.APIFETCHER, RecyclerViewAdapter.OnItemClickListener, CartPaymentView.OnPaymentSelect
        , GroceryCartItemView.OnItemUpdate, TipItemView.OnTipAdded, CartReceiptItemView.OnRemoveCoupan {


    String PAYMENT_ID;
    private ApiManagerNew apiManagerNew;
    Dialog dialogOTP;
    int FLAG_NEW = 0;
    int payment_id = -1;

    @Override
    protected int provideId() {
        return R.layout.activity_grocery_cart;
    }


    /**
     * This routes each successful API reply by its request tag to the matching payment screen.
     * Every gateway screen except PayGate is started with request code 203.
     */
    @Override
    public void onFetchComplete(Object data, String tag) {
        // A response that fails to parse, or lacks a nested field, ends in the outer catch. The
        // user then gets no toast and no new screen.
        try {
            switch (tag) {
                case "REDIRECT_URL":
                    ModelRedirectResponse modelWaafiPaymentGateway = SingletonGson.getInstance().fromJson("" + data, ModelRedirectResponse.class);
                    // Quote characters are stripped from the webview URL before it is handed to
                    // PayGate. The amount is sent as text.
                    startActivityForResult(new Intent(GroceryCartActivity.this, PayGateActivity.class).putExtra("data", "" + modelWaafiPaymentGateway.getData().getWebview_url().replace("\"", "")).putExtra("TOP_UP_AMOUNT", "" + (final_amount)), 109);
                    break;
                case "ONLINE_PAYMENT_WALLET":
                    // FLAG_NEW is reset before parsing, so only one ONLINE_PAYMENT_WALLET response
                    // is read as a Wipay reply each time the flag is set to 1. Later responses
                    // fall through to the SLUG_NEW checks below.
                    if (FLAG_NEW == 1) {
                        FLAG_NEW = 0;
                        final ModelWipay modelWipay = SingletonGson.getInstance().fromJson("" + data, ModelWipay.class);
                        if (modelWipay.getResult().equals("1")) {
                            startActivityForResult(new Intent(GroceryCartActivity.this, PaymentGatewayWebView.class)
                                    .putExtra("url", modelWipay.getData().getUrl())
                                    .putExtra("successUrl", modelWipay.getData().getSuccess_url())
                                    .putExtra("failUrl", modelWipay.getData().getFail_url()).putExtra("pyamnetoptionid", PAYMENT_ID), 203);
                        }
                    } else {
                        // PESEPAY is matched exactly, but ORANGEMONEY_WEB is matched ignoring
                        // case. Both share the same reply model and the same web view screen.
                        if (SLUG_NEW.equals("PESEPAY") || SLUG_NEW.equalsIgnoreCase("ORANGEMONEY_WEB")) {
                            final ModelPayWeb modelPayWeb = SingletonGson.getInstance().fromJson("" + data, ModelPayWeb.class);
                            if (modelPayWeb.getResult().equals("1")) {
                                startActivityForResult(new Intent(GroceryCartActivity.this, PaywebWebViewActivity.class)
                                        .putExtra("url", modelPayWeb.getData().getUrl())
                                        .putExtra("successUrl", modelPayWeb.getData().getSuccess_url())
                                        .putExtra("failUrl", modelPayWeb.getData().getFail_url())
                                        .putExtra("transid", modelPayWeb.getData().getTransaction_id())
                                        .putExtra("amount", final_amount).putExtra("pyamnetoptionid", PAYMENT_ID), 203);
                            }
                        }
                        if (SLUG_NEW.equals("WAAFI")) {
                            try {
                                // A WAAFI reply missing its "other" block throws here. The inner
                                // catch stops that from reaching the WAAFIPAY checks.
                                ModelWaafiPaymentGateway modelWaafiPaymentGateway = SingletonGson.getInstance().fromJson("" + data, ModelWaafiPaymentGateway.class);
                                startActivityForResult(new Intent(GroceryCartActivity.this, WaafiPaymentGatewayActivity.class)
                                        .putExtra("url", "" + modelWaafiPaymentGateway.getData().url)
                                        .putExtra("hppRequestId", "" + modelWaafiPaymentGateway.getData().other.getHppRequestId())
                                        .putExtra("SUCCESS_URL", "" + modelWaafiPaymentGateway.getData().success_url)
                                        .putExtra("FAIL_URL", "" + modelWaafiPaymentGateway.getData().fail_url)
                                        .putExtra("referenceId", "" + modelWaafiPaymentGateway.getData().other.referenceId), 203);
                            } catch (Exception e) {
                            }
                        }
                        // The PESEPAY and WAAFI checks above are separate ifs, but WAAFIPAY and
                        // UNI5PAY form one if/else chain. Each slug still reaches only one branch
                        // because the slug strings differ.
                        if (SLUG_NEW.equals("WAAFIPAY")) {
                            ModelWaafiPay modelWipay = SingletonGson.getInstance().fromJson("" + data, ModelWaafiPay.class);
                            // Only statuses 3 and 2 are acted on. Status 3 shows the gateway's
                            // transaction status and closes the cart. Status 2 marks the order
                            // paid and places it. Any other status leaves the screen as it is,
                            // with no message.
                            if (modelWipay.getData().getPayment_status() == 3) {
                                Toast.makeText(this, "" + modelWipay.getData().getTransaction_status(), Toast.LENGTH_LONG).show();
                                finish();
                            } else if (modelWipay.getData().getPayment_status() == 2) {
                                payment_status = "1";
                                placeOrderCall();
                            }
                        } else if (SLUG_NEW.equals("UNI5PAY")) {
                            ModelUni5Pay modelUni5Pay = SingletonGson.getInstance().fromJson("" + data, ModelUni5Pay.class);
                            startActivityForResult(new Intent(GroceryCartActivity.this, Uni5PayActivity.class)
                                    .putExtra("TransactionId", "" + modelUni5Pay.getData().getTransaction_id())
                                    .putExtra("deeplinkURL", "" + modelUni5Pay.getData().getDeepLink())
                                    .putExtra("successURL", "" + modelUni5Pay.getData().getSuccess_url())
                                    .putExtra("failURL", "" + modelUni5Pay.getData().getFail_url())
                                    .putExtra("pyamnetoptionid", PAYMENT_ID), 203);
                        }
                    }
                    break;

                case "Airtel_Money":
                    final ModelAirelPaymentGateway modelAirelPaymentGateway = SingletonGson.getInstance().fromJson("" + data, ModelAirelPaymentGateway.class);
                    // The transaction id is kept in the session so the Airtel gateway screen can
                    // read it. No extras are passed to that screen.
                    sessionManager.setAirtelTransactionId(modelAirelPaymentGateway.getData().getId() + "");
                    // dialogOTP is only assigned in numberDialogAirtelMoney, so this response
                    // assumes that dialog was opened first. The phone prompt is closed before the
                    // gateway screen starts.
                    dialogOTP.dismiss();
                    startActivityForResult(new Intent(GroceryCartActivity.this, AirtelMoneyPaymentGateway.class), 203);
                    break;

            }
        } catch (Exception e) {
        }
    }

    /**
     * Every failed reply shows the server message, whatever its tag. Nothing else on the screen
     * changes.
     */
    @Override
    public void onFetchResultZero(String message, String tag) {
        Toast.makeText(this, "" + message, Toast.LENGTH_SHORT).show();

    }
    /**
     * This builds and shows the phone-number prompt for WAAFIPAY or Airtel Money. On submit it
     * posts the payment, and the reply comes back through onFetchComplete under the tag used.
     */
    private void numberDialogAirtelMoney(String paymentSlug, String payment_option_id) {
        dialogOTP = new Dialog(GroceryCartActivity.this, android.R.style.Theme_Translucent_NoTitleBar);
        dialogOTP.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialogOTP.getWindow();
        dialogOTP.setCancelable(true);
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogOTP.setContentView(R.layout.otp_dialog);
        EditText phoneNumberEdt = dialogOTP.findViewById(R.id.phoneNumberEdt);
        Button proceedBtn = dialogOTP.findViewById(R.id.proceedBtn);
        ImageView closeBtn = dialogOTP.findViewById(R.id.closeBtn);
        TextView title = dialogOTP.findViewById(R.id.title);
        CountryCodePicker ccp = (CountryCodePicker) dialogOTP.findViewById(R.id.ccp);
        proceedBtn.setBackground(AppUtils.getRoundCornerBackground(sessionManager.getPrimaryColor()));
        if (paymentSlug.equalsIgnoreCase("WAAFIPAY")) {
            title.setText("Waafi");
            // The country picker is shown only for WAAFIPAY, and only when the app config enables
            // the ISO code list. In every other case ccp stays as the layout sets it.
            if (sessionManager.getAppConfig().getData().isApp_isocode_list()){
                ccp.setVisibility(View.VISIBLE);
                String[] app_country_array = new String[sessionManager.getAppConfig()
                        .getData().getCountries().size()];
                String app_country_list= "";
                String selected_country_code = "";
                for (int i = 0; i < sessionManager.getAppConfig()
                        .getData().getCountries().size(); i++) {
                    selected_country_code= sessionManager.getCountryCode();
                    String country_code = sessionManager.getAppConfig()
                            .getData().getCountries().get(i).getCountry_code();
                    // This builds a comma-separated list with a trailing comma, for example
                    // "IN,KE,". The picker then offers only these countries.
                    app_country_list=app_country_list+country_code+",";
                    app_country_array[i]=country_code;
                }
                ccp.setCustomMasterCountries(app_country_list);
                // The session's country code is preselected. If the config has no countries, the
                // selection stays empty.
                ccp.setCountryForNameCode(selected_country_code);
            }
        }
        // The field is prefilled with the stored user phone number, and the user can edit it
        // before sending.
        phoneNumberEdt.setText("" + sessionManager.getUserDetails().get("user_phone_number"));
        proceedBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Equality is exact here, while the title check above ignores case. So a slug
                // differing only in case gets the Waafi title but is sent down the Airtel path.
                if (paymentSlug.equals("WAAFIPAY")) {
                    HashMap<String, String> userData = new HashMap<>();
                    // The phone number is the picker's dialling code followed by the typed number,
                    // for example "252" + "612345678" gives "252612345678".
                    userData.put("phone", ccp.getSelectedCountryCode() + phoneNumberEdt.getText().toString());
                    userData.put("amount", "" + final_amount);
                    userData.put("payment_method_id", "4");//waafi
                    userData.put("booking_id", "" + viewModel.cart_id);
                    userData.put("payment_option_id", "" + payment_option_id);
                    userData.put("calling_from", "USER");
                    try {
                        apiManagerNew._post("ONLINE_PAYMENT_WALLET", "https://api.example/multi-service-v3/public/api/user/online/make-payment", userData, sessionManager);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    HashMap<String, String> userData = new HashMap<>();
                    userData.put("amount", "" + final_amount);
                    userData.put("type", "USER");
                    // For Airtel the typed number is sent as-is, with no country code added.
                    userData.put("msisdn", "" + phoneNumberEdt.getText().toString());
                    userData.put("calling_for", "BOOKING");
                    userData.put("booking_id", "" + viewModel.cart_id);
                    userData.put("currency", "" + sessionManager.getUserDetails().get("currency"));
                    try {
                        apiManagerNew._post("Airtel_Money", "https://api.example/multi-service-v3/public/api/user/airtel/payment", userData, sessionManager);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogOTP.dismiss();
            }
        });
        dialogOTP.show();
    }

    /**
     * This opens the CinetPay screen for an amount in XOF, then closes the cart.
     */
    private void doCitePay(String apiKey, int siteId, String montant) {
        Date date = new Date();
        if (montant.isEmpty()) {
            Toast.makeText(this, "Veuillez entrer un montant SVP", Toast.LENGTH_SHORT).show();
        } else {
            // The transaction id is the current time in milliseconds, so two launches within the
            // same millisecond would share an id.
            String transactionId = String.valueOf(date.getTime());
            String devise = "XOF";
            String description = "";
            String metaData = "";
            Intent cinetPayActivity = new Intent(this, MyCinetPayActivity.class);
            cinetPayActivity.putExtra("api_key", apiKey);
            cinetPayActivity.putExtra("site_id", siteId);
            cinetPayActivity.putExtra("notify_url", "");
            cinetPayActivity.putExtra("trans_id", transactionId);
            // Only emptiness is checked above. A value that is not a whole number, such as "12.5",
            // makes Integer.valueOf throw.
            cinetPayActivity.putExtra("amount", Integer.valueOf(montant));
            cinetPayActivity.putExtra("currency", devise);
            cinetPayActivity.putExtra("designation", description);
            cinetPayActivity.putExtra("custom", metaData);
            startActivity(cinetPayActivity);
            // The cart is finished right after the launch, so no result from CinetPay returns to
            // this screen.
            finish();
        }
    }

    PlaceHolderView container_service_type;
    int position;
    String slug, SLUG_NEW;
    SelectedAddress selectedAddress;
    int updated_product_id;
    CartResponse.DataBean.Selection selection = new CartResponse.DataBean.Selection();
    String serviceid = "", payment_status = "";
    String final_amount = "";

    /**
     * This is one radio row per service type. The activity-level position field decides which row
     * is checked, so only one row shows as selected.
     */
    @Layout(R.layout.layout_food_container)
    class HolderServiceType {
        @com.sam.placer.annotations.View(R.id.service_type_name)
        RadioButton service_type_name;
        String servicename;
        @Position
        int pos;

        public HolderServiceType(String servicename) {
            this.servicename = servicename;
        }

        @Resolve
        void setData() {
            service_type_name.setText(servicename);
            // setData runs again for every row on refresh. That is how the previously checked row
            // gets unchecked.
            if (position == pos) {
                service_type_name.setChecked(true);
            } else {
                service_type_name.setChecked(false);
            }

            for (int i = 0; i < MultiHomeScreenActivity.modelMultService.getData().size(); i++) {
                // Only cells with these titles are searched for the slug's services.
                if (MultiHomeScreenActivity.modelMultService.getData().get(i).getCell_title().equals("ALL SERVICES") || MultiHomeScreenActivity.modelMultService.getData().get(i).getCell_title().equals("ZAAOU" +
                        "_ALL_SERVICES") || MultiHomeScreenActivity.modelMultService.getData().get(i).getCell_title().equals("ALL_SERVICE_HIDDEN")) {

                    for (int j = 0; j < MultiHomeScreenActivity.modelMultService.getData().get(i).getCell_contents().size(); j++) {
                        if (MultiHomeScreenActivity.modelMultService.getData().get(i).getCell_contents().get(j).getTitle().equals("" + slug)) {
                            // On binding, serviceid is set only while position is 0. It then
                            // defaults to the first service under the current slug.
                            if (position == 0) {
                                serviceid = String.valueOf(MultiHomeScreenActivity.modelMultService.getData().get(i).getCell_contents().get(j).getArr_services().get(0).getId());
                                Log.e("serviceid", serviceid);
                            }
                        }
                    }
                }
            }
        }

        @Click(R.id.row_parent)
        public void onItemClick() {
            // Position must be updated before refresh, so that each row's setData compares against
            // the new selection.
            position = pos;
            container_service_type.refresh();
            for (int i = 0; i < MultiHomeScreenActivity.modelMultService.getData().size(); i++) {
                if (MultiHomeScreenActivity.modelMultService.getData().get(i).getCell_title().equals("ALL SERVICES") || MultiHomeScreenActivity.modelMultService.getData().get(i).getCell_title().equals("ZAAOU" +
                        "_ALL_SERVICES") || MultiHomeScreenActivity.modelMultService.getData().get(i).getCell_title().equals("ALL_SERVICE_HIDDEN")) {

                    for (int j = 0; j < MultiHomeScreenActivity.modelMultService.getData().get(i).getCell_contents().size(); j++) {
                        if (MultiHomeScreenActivity.modelMultService.getData().get(i).getCell_contents().get(j).getTitle().equals("" + slug)) {
                            // The row position indexes arr_services directly, so rows must be
                            // added in the same order as that list. A position beyond the list
                            // throws IndexOutOfBoundsException.
                            serviceid = String.valueOf(MultiHomeScreenActivity.modelMultService.getData().get(i).getCell_contents().get(j).getArr_services().get(position).getId());
                            Log.e("serviceid", serviceid);
                        }
                    }
                }
            }
            // The checkout is rebuilt with the chosen service. This needs the segment_id and
            // products extras and a set selectedAddress, or the call throws before any request is
            // made.
            viewModel.createCheckout(new CartRequest(getIntent().getExtras().getInt("segment_id"), serviceid, "", getIntent().getExtras().getString("products"), selectedAddress.latitude, selectedAddress.longitude, "NO"), payment_id, updated_product_id, selection, slug);
        }
    }
}

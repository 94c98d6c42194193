/*
 * Shows the bus booking summary passed from the previous screen, lets the user pick a payment
 * method and optionally a promo code, and sends the confirmation request. onCreate binds the views
 * and calls initialization, which parses the checkout JSON from the intent, applies the session
 * colours and fills the bill rows and payment rows through setDataonView. A promo result from
 * PromoCodeActivity replaces the checkout model and redraws both lists, while the chosen
 * paymentMethodId survives the redraw. Continue posts the booking through ApiManagerNew, whose
 * callbacks toggle the loader and open FinalBusBookingActivity on success. Guest users get a
 * log-in dialog instead.
 */
package com.drarovel.all_in_one.busbooking.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.busbooking.models.ModelCheckoutBusBooking;
import com.drarovel.all_in_one.busbooking.models.ModelConfirmBusBooking;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.ui.MultiHomeScreenActivity;
import com.drarovel.all_in_one.multiService.ui.MultiServiceSplashScreen;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.AppUtils;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.bumptech.glide.Glide;
import com.sam.placer.PlaceHolderView;
import com.sam.placer.annotations.Click;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Resolve;
import com.wang.avi.AVLoadingIndicatorView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class ConfirmBusBookingActivity extends BaseActivity implements ApiManagerNew.APIFETCHER {

    SessionManager sessionManager;
    ApiManagerNew apiManagerNew;
    /**
     * Id of the chosen payment method, where 0 means none is chosen. With 0 the continue button
     * only shows a toast, and every radio button is drawn unchecked.
     */
    int paymentMethodId = 0 ;
    /**
     * Copied from the parsed model in setDataonView; it is sent both to PromoCodeActivity and with
     * the confirm request.
     */
    int bus_booking_checkout_id = 0 ;

    @Bind(R.id.mainLayout)
    ConstraintLayout mainLayout;

    @Bind(R.id.toolbar)
    RelativeLayout toolbar;
    @Bind(R.id.onBackClick)
    ImageView onBackClick;
    @Bind(R.id.bookingId)
    TextView bookingId;
    @Bind(R.id.busDetailsLayout)
    RelativeLayout busDetailsLayout;
    @Bind(R.id.busServiceName)
    TextView busServiceName;
    @Bind(R.id.busServiceAddress)
    TextView busServiceAddress;
    @Bind(R.id.acIcon)
    ImageView acIcon;
    @Bind(R.id.acnonac)
    TextView acnonac;
    @Bind(R.id.pickDropLayout)
    ConstraintLayout pickDropLayout;
    @Bind(R.id.pickLocEdt)
    TextView pickLocEdt;
    @Bind(R.id.date)
    TextView date;
    @Bind(R.id.dropLocEdt)
    TextView dropLocEdt;
    @Bind(R.id.paymentDetailSRL)
    RelativeLayout paymentDetailSRL;
    @Bind(R.id.paymentDetailSHolder)
    PlaceHolderView paymentDetailSHolder;
    @Bind(R.id.promocodeLayout)
    RelativeLayout promocodeLayout;
    @Bind(R.id.btnContinue)
    Button btnContinue;
    @Bind(R.id.paymentMethodsLayout)
    RelativeLayout paymentMethodsLayout;
    @Bind(R.id.paymentMethodHolder)
    PlaceHolderView paymentMethodHolder;
    @Bind(R.id.loaderView)
    RelativeLayout loaderView;
    @Bind(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @Bind(R.id.progressIndicator)
    AVLoadingIndicatorView progressIndicator;

    /**
     * Current checkout data; replaced when a promo result arrives, so the rows drawn always
     * reflect the latest model.
     */
    ModelCheckoutBusBooking modelCheckoutBusBooking ;
    /**
     * Radio button of the row now checked, shared by all payment rows so that a new pick can
     * uncheck the old one.
     */
    RadioButton selectedRadioBtn ;
    /**
     * Turns the parsed booking date into day, short month name and weekday text, with month and
     * day names fixed to US English.
     */
    DateFormat dateFormat = new SimpleDateFormat("dd MMM, EEEE", Locale.US);
    /**
     * Must match the year-month-day text of booking_details.date; any other layout makes the parse
     * fail.
     */
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    int segment_id , service_type_id ;
    Date date_new ;
    /**
     * Empty means no promo applied; only a non-empty value is sent with the confirm request.
     */
    String promoCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, and bind before initialization,
        // because initialization and setTheme touch the bound views at once.
        setContentView(R.layout.activity_confirm_bus_booking);
        ButterKnife.bind(this);
        initialization();
    }

    /**
     * Any exception while parsing the intent data, theming or filling the lists is caught and
     * printed. The screen still opens and the listeners below are still attached, possibly over
     * empty content.
     */
    public void initialization()
    {
        try {
            sessionManager = new SessionManager(this);
            apiManagerNew = new ApiManagerNew(this , this);
            setTheme(sessionManager.getPrimaryColor() ,sessionManager.getSecondaryColor());

            // DATA carries the checkout response as JSON text. The segment and service type ids
            // default to 0 when absent and are only passed on to FinalBusBookingActivity.
            modelCheckoutBusBooking = SingletonGson.getInstance().fromJson(getIntent().getStringExtra("DATA") , ModelCheckoutBusBooking.class);
            segment_id = getIntent().getIntExtra("SEGMENT_ID" , 0);
            service_type_id = getIntent().getIntExtra("SERVICE_TYPE_ID" , 0);

            // Clearing both holders first keeps rows from being added twice when the data is drawn
            // again.
            paymentDetailSHolder.removeAllViews();
            paymentMethodHolder.removeAllViews();
            setDataonView();

        }catch (Exception el)
        {
            el.printStackTrace();
        }

        btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guests are stopped before any payment check. Logged-in users need a selected
                // method, since 0 marks none.
                if (sessionManager.isguestUser()) {
                    showDailog();
                } else {
                    if (paymentMethodId != 0) {
                        callConfirmBookingAPI();
                    } else {
                        Toast.makeText(ConfirmBusBookingActivity.this, "Please select Payment method", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        onBackClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        promocodeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 101 is what onActivityResult checks; the current promo code is
                // passed along with the checkout id as text.
                startActivityForResult(new Intent(ConfirmBusBookingActivity.this ,PromoCodeActivity.class)
                        .putExtra("CHECKOUT_ID" ,""+bus_booking_checkout_id)
                        .putExtra("PROMO_CODE" , promoCode) , 101);
            }
        });
    }

    /**
     * Fills the header texts and adds one holder per bill line and per payment method from
     * modelCheckoutBusBooking. Callers clear both holders before calling it.
     */
    @SuppressLint("SetTextI18n")
    private void setDataonView() {
        try {

            // A date that does not match yyyy-MM-dd is rethrown unchecked. During initialization
            // the surrounding catch prints it, and the rest of the screen stays unfilled.
            date_new = simpleDateFormat.parse(modelCheckoutBusBooking.data.booking_details.date);
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
        // Refreshed on every draw, so a promo response carrying another id is the one used by the
        // next confirm request.
        bus_booking_checkout_id = modelCheckoutBusBooking.data.booking_details.id;
        bookingId.setText("Booking ID : "+modelCheckoutBusBooking.data.booking_details.id);
        busServiceName.setText(modelCheckoutBusBooking.data.bus_details.traveller_name);
        busServiceAddress.setText(modelCheckoutBusBooking.data.bus_details.bus_name);
        pickLocEdt.setText(modelCheckoutBusBooking.data.booking_details.from_address);
        dropLocEdt.setText(modelCheckoutBusBooking.data.booking_details.to_adderss);
        // The date line is the 12-hour time followed by the formatted date; for example a time of
        // 14:30 gives 02:30 PM before the date text.
        date.setText(convertYourTime(modelCheckoutBusBooking.data.booking_details.time)+" "+dateFormat.format(date_new));

        for (int i = 0 ; i<modelCheckoutBusBooking.data.bill_details.size() ; i++)
        {
            paymentDetailSHolder.addView(new HolderBillDetails(this , modelCheckoutBusBooking.data.bill_details.get(i)));
        }
        for (int i = 0 ; i<modelCheckoutBusBooking.data.payment_methods.size() ; i++)
        {
            paymentMethodHolder.addView(new HolderPaymentMEthods(this , modelCheckoutBusBooking.data.payment_methods.get(i)));
        }
    }

    /**
     * Converts 24-hour HH:mm text to 12-hour text with an AM/PM marker, for example 09:05 to 09:05
     * AM and 21:40 to 09:40 PM. Both formats use the default locale, so the marker text follows
     * it. Input that does not parse is rethrown as a RuntimeException.
     */
    public static String convertYourTime(String yourTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        Date date = null;
        try {
            date = sdf.parse(yourTime);
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
        SimpleDateFormat desiredTimeFormat = new SimpleDateFormat("hh:mm a");
        return desiredTimeFormat.format(date);
    }

    /**
     * Only a successful result for request 101 that carries data is handled. The script extra
     * holds the updated checkout JSON, which replaces the model before both lists are rebuilt.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 101){
            if (data != null){
                String script = data.getStringExtra("script");
                promoCode = data.getStringExtra("promoCode");
                modelCheckoutBusBooking = SingletonGson.getInstance().fromJson(""+script , ModelCheckoutBusBooking.class);
                paymentDetailSHolder.removeAllViews();
                paymentMethodHolder.removeAllViews();
                setDataonView();
            }
        }
    }

    /**
     * Colours are hex strings parsed by Color.parseColor, which throws on text it cannot read. The
     * primary colour drives the status bar, toolbar, headings and buttons; the secondary colour
     * sets the page background.
     */
    public void setTheme(String primaryColor , String secondaryColor)
    {
        changeStatusbarColour(primaryColor);
        mainLayout.setBackgroundColor(Color.parseColor(secondaryColor));
        progressIndicator.setIndicator(sessionManager.getLoadingBar());
        progressIndicator.setIndicatorColor(Color.parseColor(sessionManager.getPrimaryColor()));
        toolbar.setBackground(AppUtils.getBottomRoundBackground(primaryColor));
        bookingId.setTextColor(Color.parseColor(primaryColor));
        busServiceName.setTextColor(Color.parseColor(primaryColor));
        promocodeLayout.setBackground(AppUtils.getRoundCornerBackground(primaryColor));
        btnContinue.setBackground(AppUtils.getRoundCornerBackground(primaryColor));
    }

    /**
     * Called from onAPIRunningState. stopLoading is called from both result callbacks, so the
     * overlay is hidden whether the request returns data or a message.
     */
    public void startLoading()
    {
        progressIndicator.smoothToShow();
        loaderView.setVisibility(View.VISIBLE);
    }

    public void stopLoading()
    {
        progressIndicator.smoothToHide();
        loaderView.setVisibility(View.GONE);
    }

    @Layout(R.layout.holder_bill_details)
    public class HolderBillDetails
    {

        @com.sam.placer.annotations.View(R.id.heading)
        TextView heading ;
        @com.sam.placer.annotations.View(R.id.value)
        TextView value ;
        ModelCheckoutBusBooking.DataBean.BillDetailsBean billDetailsBean ;
        Context context ;
        public HolderBillDetails(Context context , ModelCheckoutBusBooking.DataBean.BillDetailsBean billDetailsBean)
        {
            this.billDetailsBean = billDetailsBean ;
            this.context = context ;
        }

        @Resolve
        public void onSetData()
        {
            heading.setText(billDetailsBean.name);
            value.setText(billDetailsBean.value);
            // Bold is only ever turned on, which is enough because each draw creates fresh
            // holders.
            if (billDetailsBean.bold)
            {
                heading.setTypeface(null , Typeface.BOLD);
                value.setTypeface(null , Typeface.BOLD);
            }
        }

    }

    /**
     * One selectable payment row. As an inner class it reads and writes the activity's
     * paymentMethodId and selectedRadioBtn, which tie all rows together.
     */
    @Layout(R.layout.holder_payment_methods)
    public class HolderPaymentMEthods
    {

        @com.sam.placer.annotations.View(R.id.radioBtn)
        RadioButton radioBtn ;
        @com.sam.placer.annotations.View(R.id.paymode_image)
        ImageView paymode_image ;
        @com.sam.placer.annotations.View(R.id.paymode_text)
        TextView paymode_text ;
        ModelCheckoutBusBooking.DataBean.PaymenytMethodBean paymenytMethodBean ;
        Context context ;
        public HolderPaymentMEthods(Context context , ModelCheckoutBusBooking.DataBean.PaymenytMethodBean paymenytMethodBean )
        {
            this.paymenytMethodBean = paymenytMethodBean ;
            this.context = context ;
        }

        @Resolve
        public void onSetData() {
            // A row is drawn checked only if it matches a non-zero paymentMethodId. After a promo
            // redraw, the earlier choice is shown again and becomes the new selectedRadioBtn.
            radioBtn.setButtonTintList(ColorStateList.valueOf(Color.parseColor(sessionManager.getPrimaryColor())));
            radioBtn.setChecked(paymentMethodId != 0 && paymenytMethodBean.id == paymentMethodId);
            if (radioBtn.isChecked()) {
                selectedRadioBtn = radioBtn ;
            }
            Glide.with(context).load(paymenytMethodBean.icon).into(paymode_image);
            paymode_text.setText(paymenytMethodBean.name);
        }

        /**
         * The id is stored and the previously checked radio button is cleared, so only the
         * row whose id is sent looks checked.
         */
        @Click(R.id.radioBtn)
        public void onRadioBtnClick()
        {
            paymentMethodId = paymenytMethodBean.id ;
            selectThis();
        }

        /**
         * Tapping anywhere on the row has the same effect as tapping its radio button.
         */
        @Click(R.id.paymentLayout)
        public void onParentLayoutClick()
        {
            paymentMethodId = paymenytMethodBean.id ;
            selectThis();
        }

        /**
         * Unchecks the previous button only when it is a different one, so tapping the row that is
         * already checked leaves it checked.
         */
        private void selectThis()
        {
            if (selectedRadioBtn != null && selectedRadioBtn != radioBtn) {
                selectedRadioBtn.setChecked(false);
            }
            radioBtn.setChecked(true);
            selectedRadioBtn = radioBtn ;
        }

    }

    /**
     * Sends the checkout id, the chosen method and, when non-empty, the promo code. The flag
     * BOOKING_CONFIRM is what onFetchComplete matches to handle the reply.
     */
    public void callConfirmBookingAPI()
    {

        try
        {
            HashMap<String,String> params = new HashMap<>();
            params.put("bus_booking_checkout_id" , ""+bus_booking_checkout_id);
            params.put("payment_method_id" , ""+paymentMethodId);
            if (!promoCode.equals("")){
                params.put("promo_code" , ""+promoCode);
            }
            apiManagerNew._post("BOOKING_CONFIRM", "api/user/bus-booking/confirm", params, sessionManager);
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onAPIRunningState(int apiId, String flag) {
        startLoading();

    }

    /**
     * Any other flag is ignored once the loader is hidden. On success, the new bus_booking_id and
     * the ids from the intent go to FinalBusBookingActivity, and this screen closes so back does
     * not return to it.
     */
    @Override
    public void onFetchComplete(Object result, String flag) {
        stopLoading();
        switch (flag) {
            case "BOOKING_CONFIRM": {
                ModelConfirmBusBooking modelConfirmBusBooking = SingletonGson.getInstance().fromJson(""+result ,ModelConfirmBusBooking.class);
                startActivity(new Intent(this , FinalBusBookingActivity.class)
                        .putExtra("BUS_BOOKING_ID" , modelConfirmBusBooking.data.bus_booking_id)
                        .putExtra("SEGMENT_ID" , segment_id)
                        .putExtra("SERVICE_TYPE_ID" , service_type_id));
                finish();
            }
            break;
        }
    }

    /**
     * Hides the loader and shows the server message as a toast; the screen stays open with its
     * current selection.
     */
    @Override
    public void onFetchResultZero(String message, String flag) {
        stopLoading();
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();

    }

    /**
     * Builds a full-screen transparent dialog that back cannot dismiss; the cross only closes it.
     */
    private void showDailog() {
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.setTitle(null);
        dialog.setCancelable(false);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.layout_dailog);
        CardView btnContinue = dialog.findViewById(R.id.btnContinue);
        CardView doitlater = dialog.findViewById(R.id.doitlater);
        ImageView cross = dialog.findViewById(R.id.cross);
        cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Closes this screen and the home screen held in MultiHomeScreenActivity.activity, then
        // restarts from the splash screen.
        doitlater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
                MultiHomeScreenActivity.activity.finish();
                startActivity(new Intent(ConfirmBusBookingActivity.this, MultiServiceSplashScreen.class));

            }
        });

        // Logs the guest out by clearing the login flag and token, then starts the splash screen
        // with FLAG 1 in a fresh task, dropping all earlier screens.
        btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sessionManager.makUserLoggedIn(false);
                sessionManager.cleartAccessToken("");
                finish();
                startActivity(new Intent(ConfirmBusBookingActivity.this,
                        MultiServiceSplashScreen.class).putExtra("FLAG", "1").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            }
        });
        dialog.show();

    }

}

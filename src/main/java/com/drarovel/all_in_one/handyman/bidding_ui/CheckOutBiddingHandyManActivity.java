/*
 * Shows a checkout screen for one handyman bid: it fetches the bidding order's details for the
 * chosen driver, renders them, and lets the user apply a promo code and accept. onCreate reads the
 * driver's details from the launching intent and posts GET_BIDDING_DETAILS. The reply arrives in
 * onFetchComplete, which parses it into modelSpecificBidding, saves its order id to the session
 * and calls setData. The promo screen returns an updated bid as JSON to onActivityResult, which
 * replaces the model and rebuilds the views. The continue button then posts ACCEPT_BIDDING_ORDER
 * with the stored promo code, and a successful reply closes the screen.
 */
package com.drarovel.all_in_one.handyman.bidding_ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.handyman.Models.ModelSpecificBidding;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.AppUtils;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.bumptech.glide.Glide;
import com.google.android.material.snackbar.Snackbar;
import com.sam.placer.PlaceHolderView;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Resolve;
import com.wang.avi.AVLoadingIndicatorView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class CheckOutBiddingHandyManActivity extends BaseActivity implements ApiManagerNew.APIFETCHER
{
   /**
    * The view fields are package-private so the ViewBinder in this package can assign them; they
    * are null until ButterKnife.bind runs in onCreate.
    */
   ConstraintLayout root;

    ImageView closeImg;

   ConstraintLayout toolbar;

    AVLoadingIndicatorView progressIndicator;

    ImageView driver_image;

    TextView driver_name;

   TextView driver_phone;

    TextView driver_rating;

    TextView address_text;

    TextView services_text;

    TextView additional_text;

    TextView payment_mode;

    TextView timing_text;

    ImageView image_one;

    ImageView image_two;

    ImageView image_three;

    ImageView image_four;

    LinearLayout promoCodeLayout;

    Button continueBtn;

    LinearLayout imagesLayout;

    TextView driver_counter_offer;

    TextView amount;

    TextView services_quantity_text;

    LinearLayout workDesclayout;

    RelativeLayout loaderLayout;

    PlaceHolderView placeholder_payment_summary;

    PlaceHolderView services_quantity_view;

    SessionManager sessionManager;

     ApiManagerNew apiManagerNew;

     /**
      * Filled from intent extras in onCreate and null when an extra is absent; driverId is sent as
      * driver_id in the details request, the accept request and the promo screen launch.
      */
     String driverId;
     String driverRating;
     String driverOffer;
     String driverImage;
     String driverName;
     String script;
     /**
      * Starts empty and is replaced by the promo screen's result; acceptreejectAPI sends it only
      * when it is neither null nor empty.
      */
     String promoCode = "";

    /**
     * Grows on every setData call, so onActivityResult clears it before rebuilding, or the names
     * would appear twice.
     */
    ArrayList<String>servicesNameList=new ArrayList<>();

    /**
     * Null until GET_BIDDING_DETAILS returns; the promo click handler ignores taps until then.
     */
    ModelSpecificBidding modelSpecificBidding;
    /**
     * setContentView must come before ButterKnife.bind because the binder looks views up in the
     * inflated layout, and sessionManager must exist before setTheme and the first request read
     * from it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_out_bidding_handy_man);
        ButterKnife.bind(this);
        sessionManager=new SessionManager(this);
        // The activity is passed as both arguments; it implements ApiManagerNew.APIFETCHER, whose
        // callbacks below receive the replies keyed by request name.
        apiManagerNew=new ApiManagerNew(this,this);

        setTheme();

        script=getIntent().getStringExtra("script");
        driverName=getIntent().getStringExtra("driverName");
        driverImage=getIntent().getStringExtra("driverImage");
        driverRating=getIntent().getStringExtra("driverRating");
        driverOffer=getIntent().getStringExtra("driverOffer");
        driverId=getIntent().getStringExtra("driverId");

        // The first request uses the order id already stored in the session; onFetchComplete later
        // overwrites that id with the one from the reply.
        HashMap<String, String> map = new HashMap<>();
        map.put("handyman_bidding_order_id", ""+sessionManager.getOrder_id());
        map.put("driver_id", driverId);

        // Any exception thrown while posting is rethrown as an unchecked RuntimeException from
        // onCreate.
        try {
            progressIndicator.smoothToShow();
            apiManagerNew._post("GET_BIDDING_DETAILS", "https://api.example/multi-service-v3/public/api/user/handyman/bidding/get-order-detail", map, sessionManager);

        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        closeImg.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });

        promoCodeLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (modelSpecificBidding == null) {
                    return;
                }
                // The ids are turned into strings by concatenation, so a missing value is sent as
                // the text "null"; request code 101 must match the check in onActivityResult.
                startActivityForResult(new Intent( CheckOutBiddingHandyManActivity.this, PromoCodeHandymanActivity.class).putExtra("segment_id",""+modelSpecificBidding.getData().segment_id)
                        .putExtra("handyman_order_id",""+modelSpecificBidding.getData().order_id)
                        .putExtra("promo_code_id",""+modelSpecificBidding.getData().getPromo_code_id())
                        .putExtra("driver_id",""+driverId),101);

            }
        });

        continueBtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Sends whatever promoCode holds at tap time, which is empty until the promo
                // screen has returned a code.
                acceptreejectAPI("ACCEPT",""+driverId,promoCode);
            }
        });



    }

    /**
     * Posts the accept request for the bidding order whose id is in the session, which is the id
     * saved from the details reply; its success reply makes onFetchComplete close the screen.
     */
    public void acceptreejectAPI(String decision, String driver_id, String promoCode) {
        HashMap<String, String> list = new HashMap<>();
        list.put("handyman_bidding_order_id", sessionManager.getOrder_id());
        list.put("driver_id", driver_id);

        // A null or empty code leaves the promo_code key out of the request entirely.
        if (promoCode == null || promoCode.equals("")){
            // do nothing
        }else{
            list.put("promo_code", promoCode);
        }



        try {
            apiManagerNew._post("ACCEPT_BIDDING_ORDER", "https://api.example/multi-service-v3/public/api/user/handyman/bidding/accept-order", list, sessionManager);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

    }


    /**
     * Fills every view from the given model plus the driver fields from the intent. It appends to
     * servicesNameList and both PlaceHolderViews, so callers must clear those first when
     * rebuilding.
     */
    private void setData(ModelSpecificBidding modelSpecificBidding)
    {

        Glide.with(this).load(driverImage).into(driver_image);
        driver_name.setText(""+driverName);

        // The rating is shown whenever the extra exists, even if it is empty, while the offer
        // below also needs a non-empty value.
        if(driverRating!=null)
        {
            driver_rating.setVisibility(View.VISIBLE);
            driver_rating.setText(""+driverRating);
        }

        if(driverOffer!=null && !driverOffer.equals(""))
        {
            driver_counter_offer.setVisibility(View.VISIBLE);
            // Joins the requested_price resource text, the user's currency and the offer with
            // single spaces; with an offer of 40 and currency USD it reads "<requested_price> USD
            // 40".
            driver_counter_offer.setText(getResources().getString(R.string.requested_price)+" "+sessionManager.getUserDetails().get("currency")+" "+driverOffer);
        }


        payment_mode.setText(modelSpecificBidding.getData().getPayment_detail().getPayment_mode());
        address_text.setText(""+modelSpecificBidding.getData().getDrop_location());

        for(int i = 0; i< modelSpecificBidding.getData().getService_type().size(); i++)
        {
            servicesNameList.add(""+modelSpecificBidding.getData().getService_type().get(i).getName());
        }

        // List.toString gives "[Plumbing, Wiring]"; stripping brackets and every space yields
        // "Plumbing,Wiring", which also removes spaces inside names.
        String newServices = servicesNameList.toString().replace("[","").replace("]","").replace(" ","");

        services_text.setText(""+newServices);

        // An empty description hides both the section layout and its text; any other value shows
        // both.
        if(modelSpecificBidding.getData().getDescription().equals(""))
        {
            workDesclayout.setVisibility(View.GONE);
            additional_text.setVisibility(View.GONE);
        }
        else
        {
            workDesclayout.setVisibility(View.VISIBLE);
            additional_text.setVisibility(View.VISIBLE);
            additional_text.setText(""+modelSpecificBidding.getData().getDescription());
        }


        // An empty list hides the whole image row; otherwise only list sizes of exactly one to
        // four load images, filling the slots in order.
        if(modelSpecificBidding.getData().getUpload_images().size()==0)
        {
            imagesLayout.setVisibility(View.GONE);
        }
        else
        {

            if(modelSpecificBidding.getData().getUpload_images().size() == 1)
            {
                Glide.with(this).load(modelSpecificBidding.getData().getUpload_images().get(0)).into(image_one);
            }

            if(modelSpecificBidding.getData().getUpload_images().size() == 2)
            {
                Glide.with(this).load(modelSpecificBidding.getData().getUpload_images().get(0)).into(image_one);
                Glide.with(this).load(modelSpecificBidding.getData().getUpload_images().get(1)).into(image_two);
            }

            if(modelSpecificBidding.getData().getUpload_images().size() == 3)
            {
                Glide.with(this).load(modelSpecificBidding.getData().getUpload_images().get(0)).into(image_one);
                Glide.with(this).load(modelSpecificBidding.getData().getUpload_images().get(1)).into(image_two);
                Glide.with(this).load(modelSpecificBidding.getData().getUpload_images().get(2)).into(image_three);
            }

            if(modelSpecificBidding.getData().getUpload_images().size() == 4)
            {
                Glide.with(this).load(modelSpecificBidding.getData().getUpload_images().get(0)).into(image_one);
                Glide.with(this).load(modelSpecificBidding.getData().getUpload_images().get(1)).into(image_two);
                Glide.with(this).load(modelSpecificBidding.getData().getUpload_images().get(2)).into(image_three);
                Glide.with(this).load(modelSpecificBidding.getData().getUpload_images().get(3)).into(image_four);
            }

        }

        // Shows the booking date and the slot time converted to 12-hour form, separated by two
        // spaces.
        timing_text.setText(convertYourDate((modelSpecificBidding.getData().getBooking_date()))+"  "+convertYourTime(modelSpecificBidding.getData().getSlot_time_text()));

        Log.e("DATASET","YES");

        // One HolderBillDetails row per bill entry and one HolderServiceQuantityView per service
        // type, in list order.
        for(int i = 0; i< modelSpecificBidding.getData().getBill_details().size(); i++)
        {
            placeholder_payment_summary.addView(new HolderBillDetails(this,modelSpecificBidding.getData().getBill_details().get(i)));
        }

        for(int i = 0; i< modelSpecificBidding.getData().getService_type().size(); i++)
        {
            services_quantity_view.addView(new HolderServiceQuantityView(this,modelSpecificBidding.getData().getService_type().get(i)));
        }


    }


    /**
     * Needs the session and the bound views; Color.parseColor throws IllegalArgumentException if
     * the stored primary color string is not a color it can parse.
     */
    private void setTheme() {
        changeStatusbarColour(sessionManager.getPrimaryColor());

        toolbar.setBackgroundColor(Color.parseColor(sessionManager.getPrimaryColor()));
        continueBtn.setBackground(AppUtils.getRoundCornerBackground(sessionManager.getPrimaryColor()));
        progressIndicator.setIndicator(sessionManager.getLoadingBar());
        progressIndicator.setIndicatorColor(Color.parseColor(sessionManager.getPrimaryColor()));
    }

    /**
     * Shows the overlay loader for any request; both reply callbacks hide it again.
     */
    @Override
    public void onAPIRunningState(int requestCode, String requestName)
    {
        loaderLayout.setVisibility(View.VISIBLE);

    }

    /**
     * Dispatches on the request name given when posting; the two checks are independent, so any
     * other name only hides the loader.
     */
    @Override
    public void onFetchComplete(Object output, String requestName)
    {

        loaderLayout.setVisibility(View.GONE);

        if(requestName.equals("ACCEPT_BIDDING_ORDER"))
        {
            finish();
        }

        if(requestName.equals("GET_BIDDING_DETAILS"))
        {
            // The reply is read as a JSON string; its order id is stored in the session because
            // acceptreejectAPI takes the order id from there.
            modelSpecificBidding = SingletonGson.getInstance().fromJson(""+output, ModelSpecificBidding.class);
            sessionManager.setOrder_id(""+modelSpecificBidding.getData().getOrder_id());
            placeholder_payment_summary.removeAllViews();
            setData(modelSpecificBidding);
        }

    }

    /**
     * An indefinite snackbar stays until it is dismissed, so the message remains visible after the
     * loader hides.
     */
    @Override
    public void onFetchResultZero(String msg, String requestName)
    {
        loaderLayout.setVisibility(View.GONE);
        Snackbar snackbar = Snackbar.make(root, ""+msg, Snackbar.LENGTH_INDEFINITE);
        snackbar.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result from the promo screen launched with code 101 is handled; a null
        // data Intent is ignored.
        if (resultCode == RESULT_OK && requestCode == 101 ) {
            if (data != null) {
                promoCode=data.getStringExtra("promoCode");
                // This local script shadows the field and holds the updated bid as JSON, which
                // replaces the current model before the lists are cleared and rebuilt.
                String script=data.getStringExtra("script");

                modelSpecificBidding = SingletonGson.getInstance().fromJson(""+script, ModelSpecificBidding.class);
                servicesNameList.clear();
                services_quantity_view.removeAllViews();
                placeholder_payment_summary.removeAllViews();
                setData(modelSpecificBidding);
            }
        }
    }

    @Layout(R.layout.service_quantity_view_item)
    public class HolderServiceQuantityView {

        @com.sam.placer.annotations.View(R.id.name)
        TextView name;

        @com.sam.placer.annotations.View(R.id.quantity)
        TextView quantity;

        ModelSpecificBidding.DataBean.ServiceTypeBean serviceTypeBean;
        Context context;
        public HolderServiceQuantityView(Context context, ModelSpecificBidding.DataBean.ServiceTypeBean serviceTypeBean)
        {
            this.serviceTypeBean = serviceTypeBean;
            this.context = context;
        }

        @Resolve
        public void onSetData()
        {
           name.setText(""+serviceTypeBean.name);
           quantity.setText(""+serviceTypeBean.quantity);
        }

    }


    /**
     * Renders one bill line as a heading and a value inside the payment summary list.
     */
    @Layout(R.layout.holder_bill_details)
    public class HolderBillDetails {

        @com.sam.placer.annotations.View(R.id.heading)
        TextView heading;

        @com.sam.placer.annotations.View(R.id.value)
        TextView value;

        ModelSpecificBidding.DataBean.BillDetailsBean billDetailsBean;
        Context context;

        public HolderBillDetails(Context context, ModelSpecificBidding.DataBean.BillDetailsBean billDetailsBean)
        {
            this.billDetailsBean = billDetailsBean;
            this.context = context;
        }

        @Resolve
        public void onSetData()
        {
            heading.setText(""+billDetailsBean.name);


            // Type is compared ignoring case, so "debit" and "DEBIT" both add the " - " prefix,
            // turning a value of 50 into " - 50"; any other type shows the value as is.
            if(billDetailsBean.type.equalsIgnoreCase("DEBIT"))
            {
                value.setText(" - "+ billDetailsBean.value);
            }
            else
            {
                value.setText(""+ billDetailsBean.value);
            }



            // Bold lines set both texts to the bold style of the default typeface.
            if (billDetailsBean.bold == true) {

                heading.setTypeface(null, Typeface.BOLD);
                value.setTypeface(null, Typeface.BOLD);


            }

        }

    }

    /**
     * Reads a 24-hour "HH:mm" time and returns it in 12-hour "hh:mm a" form, so "14:30" becomes
     * "02:30 PM" in an English locale; text that cannot be parsed is rethrown as a
     * RuntimeException.
     */
    public static String convertYourTime(String inputTime)
    {
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        Date dt = null;
        try {
            dt = sdf.parse(inputTime);
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdfs = new SimpleDateFormat("hh:mm a");

        return sdfs.format(dt);
    }

    /**
     * Parses and formats with the same "dd MMM yy" pattern in the default locale, so valid input
     * comes back in that form; on a parse error the stack trace is printed and the current date is
     * formatted instead.
     */
    public static String convertYourDate(String inputDate) {
        SimpleDateFormat inputFormat = new SimpleDateFormat("dd MMM yy");
        Date date = new Date();
        try {
            date = inputFormat.parse(inputDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        SimpleDateFormat outputFormat = new SimpleDateFormat("dd MMM yy", Locale.getDefault());
        return outputFormat.format(date);
    }
}

/*
 * Lists the promo codes offered for a segment and lets the user choose one or type one, then
 * applies it and returns the outcome to the caller. A code picked in the list reaches the text box
 * through onSelectedRadio. Typed text is matched against the fetched codes, and the static
 * CouponHolder.selected_radio_position marks the matching row. Segments "1" and "2" apply the code
 * through ApiManagerNew, and the raw reply comes back through onFetchComplete with RESULT_OK.
 * Every other segment sends the services stored in DataBaseStore through Retrofit and Rx and
 * returns the amounts with result code 100. Rx subscriptions are kept in compositeDisposable,
 * which onDestroy disposes.
 */
package com.drarovel.all_in_one.deliveryNewFlow;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.deliveryNewFlow.holders.CouponHolder;
import com.drarovel.all_in_one.handyman.Models.ModelApplyPromoCode;
import com.drarovel.all_in_one.handyman.Models.ModelPromoCodes;
import com.drarovel.all_in_one.handyman.apis.ApiClientHandyMan;
import com.drarovel.all_in_one.handyman.apis.HandyManApiService;
import com.drarovel.all_in_one.handyman.apis.requestbodies.ApplyPromoCodeRequestBody;
import com.drarovel.all_in_one.handyman.apis.requestbodies.PromoCodeRequestBody;
import com.drarovel.all_in_one.handyman.apis.requestbodies.ServiceDetailsConfirmBooking;
import com.drarovel.all_in_one.handyman.database.DataBaseStore;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.AppUtils;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.mindorks.placeholderview.PlaceHolderView;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DeliveryCouponActivity extends BaseActivity implements ApiManagerNew.APIFETCHER, CouponHolder.OnSelectPromoRadioListner {
    /**
     * View fields below are filled by ButterKnife.bind in onCreate and are null before it.
     */
    ConstraintLayout toolbar;
    ConstraintLayout main;
    ImageView backIcon;
    EditText edt_enter_promo;
    PlaceHolderView placeholder_promolist;
    Button applyBtn;

    ImageView no_promo_code_img_layout;

    SessionManager sessionManager;
    ProgressDialog progressDialog;
    String segment_id;
    String service_details;
    /**
     * Rebuilt from the local database each time callApplyPromoCodeApi runs.
     */
    List<String> serviceDetailsList = new ArrayList<>();
    ApplyPromoCodeRequestBody applyPromoCodeRequestBody;
    /**
     * Null until the promo list request succeeds, so until then no typed text can match a row.
     */
    ModelPromoCodes modelPromoCodesData;
    ApiClientHandyMan apiClientHandyMan = ApiClientHandyMan.getInstance();
    /**
     * Built when the instance is created, before onCreate, from the shared ApiClientHandyMan
     * instance.
     */
    HandyManApiService handyManApiService = apiClientHandyMan.getRetrofit().create(HandyManApiService.class);
    CompositeDisposable compositeDisposable = new CompositeDisposable();
    PromoCodeRequestBody promoCodeRequestBody;
    DataBaseStore dataBaseStore;
    String slug;
    String segment_price_id;

    ApiManagerNew apiManagerNew;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delivery_coupon);
        // Must come before init, because init uses the bound views.
        ButterKnife.bind(this);

        sessionManager = new SessionManager(DeliveryCouponActivity.this);


        // The activity is both the context and the APIFETCHER listener, so replies arrive in
        // onFetchComplete and onFetchResultZero.
        apiManagerNew =new ApiManagerNew(this,this);
        init();
    }

    private void init() {

        settheme();

        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row position is static and outlives this screen, so it is reset before
                // leaving and the next opening starts with no row marked.
                CouponHolder.selected_radio_position = -1;
                DeliveryCouponActivity.this.finish();
            }
        });

        segment_id = getIntent().getStringExtra("segment_id");
        service_details = getIntent().getStringExtra("service_details");
        segment_price_id = getIntent().getStringExtra("segment_price_id");




        slug =  getIntent().getStringExtra("slug");
        // The slug extra picks which stored data DataBaseStore reads. callApplyPromoCodeApi uses
        // it for the service list.
        dataBaseStore    = new DataBaseStore(this,slug);
        progressDialog = new ProgressDialog(DeliveryCouponActivity.this);
        progressDialog.setMessage(getResources().getString(R.string.loading));

        changeStatusbarColour(sessionManager.getPrimaryColor()+"");
        // The code list is requested as soon as the screen opens. Keeping the subscription lets
        // onDestroy cancel it.
        compositeDisposable.add(callPromoCodesAndSetData());
        applyBtn.setOnClickListener(view -> {
            // Empty text never reaches either apply path, and only a hint toast is shown.
            if(!edt_enter_promo.getText().toString().equals("")){
                // Segments "1" and "2" apply the code to an existing checkout instead of sending
                // the service list.
                if(segment_id.equalsIgnoreCase("1")|| segment_id.equalsIgnoreCase("2")){

                    try
                    {
                        String url="https://backend.example/multi-service-v3/public/api/user/checkout/apply-promo";
                        HashMap<String, String> requestMap = new HashMap<>();
                        // Appending an empty string turns a missing CHECKOUT_ID into the text
                        // "null". An error such as a null extras bundle is caught below and shown
                        // as a toast.
                        requestMap.put("checkout_id", getIntent().getExtras().getString("CHECKOUT_ID")+"");
                        requestMap.put("promo_code", edt_enter_promo.getText().toString()+"");

                        // The reply comes back asynchronously under the tag APPLY_COUPON, through
                        // onFetchComplete or onFetchResultZero.
                        apiManagerNew._post("APPLY_COUPON",url,requestMap,sessionManager);
                    }
                    catch (Exception e)
                    {
                        Toast.makeText(DeliveryCouponActivity.this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
                else {
                    // Clears the marked row before the request. The progress dialog is closed in
                    // the Rx callbacks or in the empty-cart branch.
                    CouponHolder.selected_radio_position = -1;
                    progressDialog.show();
                    compositeDisposable.add(callApplyPromoCodeApi());
                }
            }
            else{
                Toast.makeText(this, getResources().getString(R.string.enter_some_code), Toast.LENGTH_SHORT).show();
            }
        });
        // The Consumer runs on the main thread, so the text watcher is attached to the view on the
        // UI thread.
        Observable.just(edt_enter_promo)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<EditText>() {
                    @Override
                    public void accept(EditText editText) throws Exception {

                        edt_enter_promo.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                            }

                            @Override
                            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                                // The whole text is compared with each code, exactly and
                                // case-sensitively. For example, with codes ["A10","B20"], typing
                                // "B20" sets the position to 1 and "B2" sets it to -1. If two
                                // codes are equal, the last index wins.
                                boolean equal = false;
                                if(modelPromoCodesData!=null) {
                                    for (int j = 0; j < modelPromoCodesData.getData().size(); j++) {

                                        if (charSequence.toString().equals(modelPromoCodesData.getData().get(j).getPromoCode())) {
                                            equal = true;
                                            CouponHolder.selected_radio_position = j;
                                            // Keeps the cursor at the end, and refresh redraws the
                                            // rows so the radio buttons show the new position.
                                            edt_enter_promo.setSelection(edt_enter_promo.getText().length());
                                            placeholder_promolist.refresh();
                                        }
                                    }
                                }
                                if(!equal){
                                    CouponHolder.selected_radio_position = -1;
                                    edt_enter_promo.setSelection(edt_enter_promo.getText().length());
                                    placeholder_promolist.refresh();
                                }
                            }

                            @Override
                            public void afterTextChanged(Editable editable) {

                            }
                        });


                    }
                });
    }

    private void settheme() {
        // Colours come from the session. The background is a gradient of the secondary and lighter
        // colours, and the button and back icon get rounded backgrounds in the primary colour.
        main.setBackgroundDrawable(AppUtils.getGradientColorWithWhite(sessionManager.getSecondaryColor(), sessionManager.getColorLighter()));
        changeStatusbarColour(sessionManager.getPrimaryColor());
        applyBtn.setBackground(AppUtils.getRoundCornerBackground(sessionManager.getPrimaryColor()));
        backIcon.setBackground(AppUtils.getRoundCornerBackground(sessionManager.getPrimaryColor()));
    }

    Disposable callPromoCodesAndSetData() {
        // The request carries the segment plus the lat, long and VEHICLE_TYPE_ID extras from the
        // starting intent.
        promoCodeRequestBody = new PromoCodeRequestBody(segment_id,getIntent().getStringExtra("lat"),getIntent().getStringExtra("long"),getIntent().getStringExtra("VEHICLE_TYPE_ID"));
        return handyManApiService.getPromoCodes(sessionManager.getAccessToken(),promoCodeRequestBody, sessionManager.getLanguage())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<ModelPromoCodes>() {
                    @Override
                    public void onSuccess(ModelPromoCodes data) {
                        // Stored before the size check, so the text watcher can match codes even
                        // when the list is empty.
                        modelPromoCodesData = data;
                        if (data.getData().size() > 0) {
                            placeholder_promolist.setVisibility(View.VISIBLE);
                            no_promo_code_img_layout.setVisibility(View.GONE);
                            // Clears old rows so that a retry after a network error does not add
                            // the list twice.
                            placeholder_promolist.removeAllViews();
                            for (int i = 0; i < data.getData().size(); i++) {
                                //Append your view here
                                placeholder_promolist.addView(new CouponHolder(DeliveryCouponActivity.this, data.getData().get(i).getPromoCode(), data.getData().get(i).getPromo_code_description(), DeliveryCouponActivity.this));
                            }

                        } else {
                            // An empty reply hides the list and shows the no-code image.
                            placeholder_promolist.setVisibility(View.GONE);
                            no_promo_code_img_layout.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only an exact UnknownHostException offers a retry. Any other error
                        // leaves the screen as it is, with no message.
                        if(e.getClass().equals(UnknownHostException.class))
                        {
                            showInternetDialog("callPromoCodesAndSetData");
                        }
                    }
                });
    }

    Disposable callApplyPromoCodeApi() {
        serviceDetailsList.clear();
        // One entry per stored service, made from its id, count, amount and price card detail id.
        for (int i = 0; i < dataBaseStore.getNumberOfServices(); i++) {
            ServiceDetailsConfirmBooking serviceDetails = new ServiceDetailsConfirmBooking(dataBaseStore.getDataValue().get(i).getId(),
                    dataBaseStore.getDataValue().get(i).getCount(),
                    dataBaseStore.getDataValue().get(i).getAmount(),
                    dataBaseStore.getDataValue().get(i).getSegment_price_card_detail_id()+""
            );

            serviceDetailsList.add(serviceDetails.toString());
        }
        // With no stored services no request is sent. A disposable that does nothing is returned
        // so the caller can still add it to compositeDisposable.
        if(serviceDetailsList.size()==0){
            progressDialog.dismiss();
            Toast.makeText(this, getResources().getString(R.string.add_some_services_to_proceed), Toast.LENGTH_SHORT).show();
            return new Disposable() {
                @Override
                public void dispose() {

                }
                @Override
                public boolean isDisposed() {
                    return false;
                }
            };
        }
        applyPromoCodeRequestBody = new ApplyPromoCodeRequestBody(segment_price_id,segment_id, serviceDetailsList.toString(), edt_enter_promo.getText().toString());
        Single<ModelApplyPromoCode> respone = handyManApiService.applyPromoCode(sessionManager.getAccessToken(),applyPromoCodeRequestBody,sessionManager.getLanguage());
        Log.e("####",serviceDetailsList.toString());
        return respone.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribeWith(new DisposableSingleObserver<ModelApplyPromoCode>() {
                    @Override
                    public void onSuccess(ModelApplyPromoCode data) {
                        progressDialog.dismiss();
                        // A result of "1" counts as applied. The code and the three amounts go
                        // back to the caller with result code 100.
                        if (data.getResult().equals("1")) {
                            Intent returnIntent = new Intent();
                            returnIntent.putExtra("KEY_PROMO_CODE", edt_enter_promo.getText().toString());
                            returnIntent.putExtra("total_price",data.getData().getTotal_amount());
                            returnIntent.putExtra("discounted_price",data.getData().getDiscount_amount());
                            returnIntent.putExtra("final_price",data.getData().getFinal_amount());
                            setResult(100, returnIntent);
                            finish();
                        } else {
                            // Otherwise the server's message is shown and the screen stays open,
                            // so the user can try another code.
                            Toast.makeText(DeliveryCouponActivity.this, "" + data.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        // On the offline path the progress dialog is not dismissed, so it stays
                        // visible behind the retry dialog.
                        if(e.getClass().equals(UnknownHostException.class))
                        {
                            showInternetDialog("callApplyPromoCodeApi");
                        }
                        else
                        {
                            progressDialog.dismiss();
                            Toast.makeText(DeliveryCouponActivity.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }


    /**
     * Called when a row is picked. setText then fires onTextChanged, which finds the code, sets
     * the row position and refreshes again.
     */
    @Override
    public void onSelectedRadio(String promoCode) {
        placeholder_promolist.refresh();
        edt_enter_promo.setText(promoCode);
    }

    @Override
    protected void onDestroy() {
        // Disposing cancels pending requests, so their callbacks do not touch views after the
        // activity is gone.
        compositeDisposable.dispose();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        CouponHolder.selected_radio_position = -1;
        super.onBackPressed();
    }

    /**
     * apiname chooses which request Retry repeats. Any name other than "callApplyPromoCodeApi"
     * repeats the list fetch.
     */
    private void showInternetDialog(String apiname) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setMessage(R.string.it_seems_you_are_out_of_internet_connection).setPositiveButton(R.string.retry, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if(apiname.equals("callApplyPromoCodeApi"))
                {
                    compositeDisposable.add(callApplyPromoCodeApi());
                }
                else
                {
                    compositeDisposable.add(callPromoCodesAndSetData());

                }

            }
        }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancel closes the screen. The dialog cannot be dismissed any other way, so the
                // user must pick one of the two buttons.
                finish();
            }
        }).setCancelable(false);
        AlertDialog alertDialog1 = alertDialog.create();
        alertDialog1.show();
    }

    /**
     * Every reply is returned to the caller whatever the TAG, and an exception while returning it
     * is ignored.
     */
    @Override
    public void onFetchComplete(Object response, String TAG) {
        try {
            finalizeActivity(response+"");
        }catch (Exception e)
        {

        }
    }

    /**
     * Shows the server's text when the call reports a zero result. The screen stays open.
     */
    @Override
    public void onFetchResultZero(String res, String TAG) {
        Toast.makeText(this, ""+res, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onAPIRunningState(int code, String TAG) {

    }
    private void finalizeActivity(String response) throws Exception{

        // The caller receives the raw reply as a string under COUPON_RESPONSE, with RESULT_OK.
        Intent returnIntent = new Intent();
        returnIntent.putExtra("COUPON_RESPONSE",""+response);
        setResult(RESULT_OK,returnIntent);
        finish();
    }
}

/*
 * Loads the services of one segment and category from the HandyMan API, shows them as a list of
 * item views and sends the user's choices to the next screen. onCreate reads the fragment
 * arguments and opens a DataBaseStore keyed by slug. onCreateView binds the views, starts
 * callApiAndSetData and wires the proceed button. Based on the response, the code shows or hides
 * the amount panels, refills the static ServiceListActivity.bool_list and adds one
 * ServicelistItemPlaceHolder per service. Each item reports back through onCountChanged or
 * OnServiceCheckChange. On proceed, the app-config module type, the session flag and pricing_key
 * pick the admin-pricing, provider-pricing or request-generation screen. Every branch except the
 * two provider-pricing ones first rebuilds selected_services from the stored counts.
 */
package com.drarovel.all_in_one.handyman.fragements;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.handyman.Models.ModelServiceList;
import com.drarovel.all_in_one.handyman.apis.ApiClientHandyMan;
import com.drarovel.all_in_one.handyman.apis.HandyManApiService;
import com.drarovel.all_in_one.handyman.apis.requestbodies.ServiceListRequestBody;
import com.drarovel.all_in_one.handyman.bidding_ui.GenerateRequestActivity;
import com.drarovel.all_in_one.handyman.database.DataBaseStore;
import com.drarovel.all_in_one.handyman.handyman_ui.ProfileListAdminPricingActivity;
import com.drarovel.all_in_one.handyman.handyman_ui.ProfileListProviderPricingActivity;
import com.drarovel.all_in_one.handyman.handyman_ui.Selection;
import com.drarovel.all_in_one.handyman.handyman_ui.ServiceListActivity;
import com.drarovel.all_in_one.handyman.viewholders.ServicelistItemPlaceHolder;
import com.drarovel.all_in_one.multiService.utils.AppUtils;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.sam.placer.PlaceHolderView;
import com.wang.avi.AVLoadingIndicatorView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.net.UnknownHostException;
import java.text.DecimalFormat;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ServiceListFragment extends Fragment implements ServicelistItemPlaceHolder.OnCountChangeListner {

    PlaceHolderView placeholder_Servicelist;

    RelativeLayout btn_proceed;

    TextView total_count_text;

    com.github.ybq.android.spinkit.SpinKitView loader_spinkit;

    AppCompatImageButton back_arrow;

    TextView services_heading;
    TextView hourly_amount;
    TextView minimum_amount;
    LinearLayout llout_hourlyAmount;
    LinearLayout llout_minimunAmount;
    TextView no_Service_text;

    CardView appbar_rlout;
    AVLoadingIndicatorView progressIndicator;

    public static String price_type="FIXED";
    String service_name,slug,service_agent;
    /**
     * Static, so the value is shared by every instance of this fragment. It holds the integer
     * segment_id argument converted to a string, for example 5 becomes "5".
     */
    public static  String segment_id;
    String handymancategory_id;
    /**
     * Static, and carried into each next screen as the "selection" extra. onActivityResult
     * replaces it with whatever the pricing screens return.
     */
    public static Selection selection;
    SessionManager sessionManager;
    Activity activity;
    private Animation animationhide,animationshow;
    /**
     * Holds the API subscription and any retry subscriptions, so that onDestroy can cancel a
     * request that is still pending.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Formats amounts with exactly two decimals, for example 12.5 becomes "12.50" and 40 becomes
     * "40.00".
     */
    private static  DecimalFormat df = new DecimalFormat("0.00");
    ApiClientHandyMan apiClientHandyMan;
    ModelServiceList modelServiceListData;
    /**
     * The field initializer also stores the singleton client in apiClientHandyMan as a side
     * effect. The service proxy is built once per fragment from that client's retrofit instance.
     */
    HandyManApiService handyManApiService = (apiClientHandyMan = ApiClientHandyMan.getInstance()).retrofit.create(HandyManApiService.class);
    /**
     * JSON array of objects of the form {"service_type_id": id}, sent as a string extra on
     * proceed. It can hold the same id more than once, one entry per selected unit.
     */
    JSONArray selected_services = new JSONArray();
    DataBaseStore dataBaseStore;
    /**
     * The most recent values reported by onCountChanged. dataCount is later sent as the "count"
     * extra.
     */
    int dataId,dataCount;
    /**
     * The value "PRICING_AdMIN_TAG" selects admin pricing everywhere in this class, and any other
     * value selects provider pricing.
     */
    String pricing_key="";
    Double lat,lng;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sessionManager=new SessionManager(getActivity());
        initAnimation();
        // getArguments() must be non-null here, so this fragment has to be created with an
        // arguments bundle.
        pricing_key=getArguments().getString("KEY_PRICING_TAG");
        // A missing "lat" or "lng" argument becomes 0, and the request is still sent with these
        // coordinates.
        lat=getArguments().getDouble("lat",0);
        lng=getArguments().getDouble("lng",0);
        segment_id=""+getArguments().getInt("segment_id");
        slug=getArguments().getString("slug");

        service_name=getArguments().getString("service_name")+" "+getResources().getString(R.string.tab_services);

        service_agent=getArguments().getString("service_agent");
        handymancategory_id=getArguments().getString("handymancategoryid");
        // The store is keyed by slug. Counts saved for this slug are read back both when the list
        // is built and on proceed.
        dataBaseStore= new DataBaseStore(getActivity(), slug);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_service_list, container, false);
        // Binding must come before callApiAndSetData, because that method calls
        // progressIndicator.smoothToShow() right away.
        ButterKnife.bind(this, view);
        // Adding the returned Disposable ties the request to this fragment's lifetime, so it is
        // disposed in onDestroy.
        disposables.add(callApiAndSetData());
        back_arrow.setOnClickListener(view1->{
            getActivity().getSupportFragmentManager().popBackStack();
        });
        // All three colour settings come from the session's primary colour string.
        // Color.parseColor throws if that string is not a colour it can parse.
        btn_proceed.setBackground(AppUtils.getRoundCornerBackground(sessionManager.getPrimaryColor()+""));
        total_count_text.setBackground(AppUtils.getRoundCornerBackgroundwithstrock(sessionManager.getPrimaryColor()+""));
        appbar_rlout.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(sessionManager.getPrimaryColor())));
        progressIndicator.setIndicator(sessionManager.getLoadingBar());
        progressIndicator.setIndicatorColor(Color.parseColor(sessionManager.getPrimaryColor()));
        btn_proceed.setOnClickListener(view1 -> {

            // The module type is compared without regard to case. HANDYMAN_ONLY goes straight to a
            // pricing screen, HANDYMAN_WITH_BIDDING may instead generate a request, and any other
            // value always generates a request.
            if(sessionManager.getAppConfig().getData().getHandyman_bidding().getModule_type().equalsIgnoreCase("HANDYMAN_ONLY")){
                if(pricing_key.equals("PRICING_AdMIN_TAG")){
                    // Removes entries from the end towards the start, so each remove(i) targets an
                    // index that still exists after earlier removals.
                    for(int i=selected_services.length()-1; i>=0; i--) {
                        selected_services.remove(i);
                    }
                    // Each stored service with count n adds n identical entries. For example, id 7
                    // with count 2 and id 9 with count 0 give
                    // [{"service_type_id":7},{"service_type_id":7}].
                    for(int i=0; i<dataBaseStore.getDataValue().size(); i++){
                        if(dataBaseStore.getDataValue().get(i).getCount()>0){
                            for(int y=0;y<dataBaseStore.getDataValue().get(i).getCount();y++){
                                JSONObject object = new JSONObject();
                                try {
                                    object.put("service_type_id", dataBaseStore.getDataValue().get(i).getId());
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                selected_services.put(object);
                            }
                        }
                    }
                    // Request code 110 routes the result to onActivityResult, which updates
                    // selection. modelServiceListData is read here, so proceeding depends on a
                    // response having been received.
                    startActivityForResult(new Intent(getActivity(), ProfileListAdminPricingActivity.class).putExtra("lat",lat)
                            .putExtra("lng",lng)
                            .putExtra("segment_id",segment_id)
                            .putExtra("slug",slug)
                            .putExtra("segment_price_id",modelServiceListData.getData().getSegment_price_id())
                            .putExtra("minimum_amount",df.format(modelServiceListData.getData().getMinimum_booking_amount()))
                            .putExtra("bill_description",modelServiceListData.getData().getMin_bill_description())
                            .putExtra("selection",selection)
                            .putExtra("selected_services",selected_services.toString())
                            .putExtra("KEY_PRICING_TAG",pricing_key)
                            .putExtra("service_agent",service_agent),110
                    );
                }
                else{
                    // This branch does not rebuild the array. It sends selected_services exactly
                    // as OnServiceCheckChange left it.
                    startActivityForResult(new Intent(getActivity(), ProfileListProviderPricingActivity.class).putExtra("lat",lat)
                            .putExtra("lng",lng)
                            .putExtra("segment_id",segment_id)
                            .putExtra("slug",slug)
                            .putExtra("selection",selection)
                            .putExtra("minimum_amount",df.format(modelServiceListData.getData().getMinimum_booking_amount()))
                            .putExtra("bill_description",modelServiceListData.getData().getMin_bill_description())
                            .putExtra("segment_price_id",modelServiceListData.getData().getSegment_price_id())
                            .putExtra("selected_services",selected_services.toString())
                            .putExtra("KEY_PRICING_TAG",pricing_key)
                            .putExtra("service_agent",service_agent),110
                    );
                }
            }
            else if(sessionManager.getAppConfig().getData().getHandyman_bidding().getModule_type().equalsIgnoreCase("HANDYMAN_WITH_BIDDING")){
                // With session flag 1, the bidding module skips pricing and opens request
                // generation with the stored counts.
                if(sessionManager.getFlag()==1){
                    for(int i=selected_services.length()-1; i>=0; i--) {
                        selected_services.remove(i);
                    }
                    for(int i=0; i<dataBaseStore.getDataValue().size(); i++){
                        if(dataBaseStore.getDataValue().get(i).getCount()>0){
                            for(int y=0;y<dataBaseStore.getDataValue().get(i).getCount();y++){
                                JSONObject object = new JSONObject();
                                try {
                                    object.put("service_type_id", dataBaseStore.getDataValue().get(i).getId());
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                selected_services.put(object);
                            }
                        }
                    }
                    // Opened with startActivity, not startActivityForResult, so this screen does
                    // not update selection.
                    startActivity(new Intent(getContext(), GenerateRequestActivity.class).putExtra("lat",lat)
                            .putExtra("lng",lng)
                            .putExtra("segment_id",segment_id)
                            .putExtra("slug",slug)
                            .putExtra("segment_price_id",modelServiceListData.getData().getSegment_price_id())
                            .putExtra("minimum_amount",df.format(modelServiceListData.getData().getMinimum_booking_amount()))
                            .putExtra("bill_description",modelServiceListData.getData().getMin_bill_description())
                            .putExtra("selection",selection)
                            .putExtra("dataID",sessionManager.getDataId())
                            .putExtra("count",dataCount)
                            .putExtra("selected_services",selected_services.toString())
                            .putExtra("KEY_PRICING_TAG",pricing_key));

                }
                else {

                    // Same admin/provider split as the HANDYMAN_ONLY case: admin pricing rebuilds
                    // the array from stored counts, and provider pricing uses the checked list.
                    if(pricing_key.equals("PRICING_AdMIN_TAG")){
                        for(int i=selected_services.length()-1; i>=0; i--) {
                            selected_services.remove(i);
                        }
                        for(int i=0; i<dataBaseStore.getDataValue().size(); i++){
                            if(dataBaseStore.getDataValue().get(i).getCount()>0){
                                for(int y=0;y<dataBaseStore.getDataValue().get(i).getCount();y++){
                                    JSONObject object = new JSONObject();
                                    try {
                                        object.put("service_type_id", dataBaseStore.getDataValue().get(i).getId());
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    selected_services.put(object);
                                }
                            }
                        }

                        startActivityForResult(new Intent(getActivity(), ProfileListAdminPricingActivity.class).putExtra("lat",lat)
                                .putExtra("lng",lng)
                                .putExtra("segment_id",segment_id)
                                .putExtra("slug",slug)
                                .putExtra("segment_price_id",modelServiceListData.getData().getSegment_price_id())
                                .putExtra("minimum_amount",df.format(modelServiceListData.getData().getMinimum_booking_amount()))
                                .putExtra("bill_description",modelServiceListData.getData().getMin_bill_description())
                                .putExtra("selection",selection)
                                .putExtra("selected_services",selected_services.toString())
                                .putExtra("KEY_PRICING_TAG",pricing_key)
                                .putExtra("service_agent",service_agent),110
                        );

                    }
                    else{
                        startActivityForResult(new Intent(getActivity(), ProfileListProviderPricingActivity.class).putExtra("lat",lat)
                                .putExtra("lng",lng)
                                .putExtra("segment_id",segment_id)
                                .putExtra("slug",slug)
                                .putExtra("selection",selection)
                                .putExtra("minimum_amount",df.format(modelServiceListData.getData().getMinimum_booking_amount()))
                                .putExtra("bill_description",modelServiceListData.getData().getMin_bill_description())
                                .putExtra("segment_price_id",modelServiceListData.getData().getSegment_price_id())
                                .putExtra("selected_services",selected_services.toString())
                                .putExtra("KEY_PRICING_TAG",pricing_key)
                                .putExtra("service_agent",service_agent),110
                        );
                    }
                }
            }
            else{
                // Module types other than the two named above always rebuild the array and go to
                // request generation. They send the session's dataId and the last reported count.
                for(int i=selected_services.length()-1; i>=0; i--) {
                    selected_services.remove(i);
                }
                for(int i=0; i<dataBaseStore.getDataValue().size(); i++){
                    if(dataBaseStore.getDataValue().get(i).getCount()>0){
                        for(int y=0;y<dataBaseStore.getDataValue().get(i).getCount();y++){
                            JSONObject object = new JSONObject();
                            try {
                                object.put("service_type_id", dataBaseStore.getDataValue().get(i).getId());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            selected_services.put(object);
                        }
                    }
                }
                startActivity(new Intent(getContext(), GenerateRequestActivity.class).putExtra("lat",lat)
                        .putExtra("lng",lng)
                        .putExtra("segment_id",segment_id)
                        .putExtra("slug",slug)
                        .putExtra("segment_price_id",modelServiceListData.getData().getSegment_price_id())
                        .putExtra("minimum_amount",df.format(modelServiceListData.getData().getMinimum_booking_amount()))
                        .putExtra("bill_description",modelServiceListData.getData().getMin_bill_description())
                        .putExtra("selection",selection)
                        .putExtra("dataID",sessionManager.getDataId())
                        .putExtra("count",dataCount)
                        .putExtra("selected_services",selected_services.toString())
                        .putExtra("KEY_PRICING_TAG",pricing_key));
            }




        });
        return view;
    }

    /**
     * Called from onCreate, so both animations exist before setProceedButton can be reached from
     * the response or from an item callback.
     */
    private void initAnimation() {
        animationshow = AnimationUtils.loadAnimation(getActivity(), R.anim.show_btn_animation);
        animationhide = AnimationUtils.loadAnimation(getActivity(), R.anim.hide_btn_animation);
    }

    /**
     * Shows the loader, sends the request on the io scheduler and handles the reply on the main
     * thread, because the handlers update views. The returned Disposable must be added to
     * disposables by the caller.
     */
    Disposable callApiAndSetData(){
        progressIndicator.smoothToShow();
        ServiceListRequestBody body=new ServiceListRequestBody(segment_id,handymancategory_id,lat,lng);
        return handyManApiService.getServiceList(sessionManager.getAccessToken(),body,sessionManager.getLanguage())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableSingleObserver<ModelServiceList>() {
            @Override
            public void onSuccess(ModelServiceList modelServiceList) {
                try {
                    // Clearing first makes bool_list hold exactly one entry per service in this
                    // response, indexed by the same positions the items receive.
                    ServiceListActivity.bool_list.clear();
                    modelServiceListData=modelServiceList;
                    progressIndicator.smoothToHide();
                    // Only a result of "1" counts as success. Any other value just shows the
                    // server message as a toast.
                    if(modelServiceList.getResult().equals("1")){

                        // Saves the response's handyman_bidding_enable value into the session.
                        sessionManager.setHandymanBidding(modelServiceList.getData().handyman_bidding_enable);

                        if(sessionManager.getAppConfig().getData().getHandyman_bidding().getModule_type().equalsIgnoreCase("HANDYMAN_ONLY")){
                            if(pricing_key.equals("PRICING_AdMIN_TAG")){

                                llout_minimunAmount.setVisibility(View.VISIBLE);

                                minimum_amount.setText(modelServiceList.getData().getCurrency()+" "+df.format(modelServiceList.getData().getMinimum_booking_amount()));

                                // When the price type slug is "FIXED" (in any case), the hourly
                                // panel is hidden. Any other slug shows the hourly amount with the
                                // response currency.
                                if(modelServiceList.getData().getPrice_type_slug().equalsIgnoreCase("FIXED")){
                                    llout_hourlyAmount.setVisibility(View.GONE);
                                }
                                else{
                                    llout_hourlyAmount.setVisibility(View.VISIBLE);
                                    hourly_amount.setText(modelServiceList.getData().getCurrency()+" "+df.format(modelServiceList.getData().getHourly_amount()));
                                }

                                // Under admin pricing, every service starts as true in bool_list.
                                // Under provider pricing, each starts as false, and
                                // OnServiceCheckChange later changes entries by position.
                                for (int i = 0; i < modelServiceList.getData().getArr_services().size(); i++) {
                                    ServiceListActivity.bool_list.add(true);
                                }

                                // An empty service list shows the empty-state text and returns, so
                                // no item views are added.
                                if(modelServiceList.getData().getArr_services().size()<=0){
                                    no_Service_text.setVisibility(View.VISIBLE);
                                    return;
                                }else{
                                    setProceedButton(dataBaseStore.getToatServiceCount());
                                }
                            }else{
                                // Provider pricing hides both amount panels and the count badge,
                                // because its proceed count comes from checked services rather
                                // than stored quantities.
                                llout_minimunAmount.setVisibility(View.GONE);
                                llout_hourlyAmount.setVisibility(View.GONE);
                                total_count_text.setVisibility(View.GONE);
                                for (int i = 0; i < modelServiceList.getData().getArr_services().size(); i++) {
                                    ServiceListActivity.bool_list.add(false);
                                }
                                if(modelServiceList.getData().getArr_services().size()<=0){
                                    no_Service_text.setVisibility(View.VISIBLE);
                                    return;
                                }else {
                                    setProceedButton(dataBaseStore.getToatServiceCount());
                                }
                            }

                        }
                        else{
                            // Every non-HANDYMAN_ONLY module hides the minimum amount. The hourly
                            // panel and count badge keep whatever state the layout gives them.
                            llout_minimunAmount.setVisibility(View.GONE);
                        }

                        // Runs for every module type, so in HANDYMAN_ONLY setProceedButton is
                        // called a second time with the same stored total. Any exception thrown
                        // here is ignored, and list building continues.
                        try {
                            if(modelServiceList.getData().getArr_services().size()<=0){
                                no_Service_text.setVisibility(View.VISIBLE);
                                return;
                            }else{
                                setProceedButton(dataBaseStore.getToatServiceCount());
                            }
                        }catch (Exception e){}

                        placeholder_Servicelist.setVisibility(View.VISIBLE);
                        for (int i = 0; i < modelServiceList.getData().getArr_services().size(); i++) {
                            // Each item starts from the count stored for its service id, so
                            // quantities saved earlier for this slug reappear. It also receives
                            // its index i, which the callbacks use as position.
                            int count=dataBaseStore.getServiceTableCountById(modelServiceList.getData().getArr_services().get(i).getId());
                            placeholder_Servicelist.addView(new ServicelistItemPlaceHolder(getActivity(),
                                    ServiceListFragment.this,
                                    pricing_key,
                                    modelServiceList.getData(),
                                    i,
                                    count,
                                    dataBaseStore,
                                    ""+ServiceListActivity.class.getName()));
                        }
                        // Notifies the list adapter that its data changed, once every service's
                        // item view has been added.
                        placeholder_Servicelist.getViewAdapter().notifyDataSetChanged();
                    }
                    else
                    {
                        Toast.makeText(getContext(), ""+modelServiceList.getMessage(),Toast.LENGTH_SHORT).show();
                    }
                }catch (Exception e){

                }
            }
            @Override
            public void onError(Throwable e) {
                try {
                    progressIndicator.smoothToHide();
                    // Only an exception whose class is exactly UnknownHostException offers the
                    // retry dialog, and subclasses do not match. Every error is logged.
                    if(e.getClass().equals(UnknownHostException.class)){
                        Toast.makeText(getActivity(), ""+getResources().getString(R.string.no_internet_connection),Toast.LENGTH_SHORT).show();
                        showInternetDialog("callApiAndSetData");
                    }
                    Log.d("ApiError", ""+e.getMessage());
                }finally {
                }
            }
        });
    }

    /**
     * Writes count into the badge. A count of 1 or more makes the button visible and plays the
     * show animation only if it was not already on screen. A count of 0 or less plays the hide
     * animation every time, even when the button is already gone.
     */
    void setProceedButton(int count){
        total_count_text.setText(""+count);
        if (count >=1) {
            if(btn_proceed.isShown()==false) {
                btn_proceed.startAnimation(animationshow);
            }
            btn_proceed.setVisibility(View.VISIBLE);
        } else  {
            btn_proceed.startAnimation(animationhide);
            btn_proceed.setVisibility(View.GONE);
        }
    }

    /*********************************************************
     * Method for showing internet dialog
     ******************************************************/
    private void showInternetDialog(String caller) {
        // The dialog cannot be cancelled, so the user must choose. Retry sends the request again
        // and tracks it in disposables, and Cancel finishes the host activity.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(R.string.it_seems_you_are_out_of_internet_connection)
                .setPositiveButton(R.string.retry, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        disposables.add(callApiAndSetData());
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener(){
                    public void onClick(DialogInterface dialog, int id) {
                        getActivity().finish();
                    }
                })
                .setCancelable(false);
        builder.create().show();
    }

    /**
     * Callback from ServicelistItemPlaceHolder when a service count changes
     *
     * @param dataCount
     */
    @Override
    public void onCountChanged(int dataCount, int dataId, int position) {
        // Storing dataId in the session is what lets the request-generation branches send it as
        // "dataID". The button reflects the count from this single callback.
        sessionManager.setDataId(dataId);
        this.dataId = dataId;
        this.dataCount = dataCount;
        setProceedButton(dataCount);
    }


    @Override
    public void OnServiceCheckChange(boolean aBoolean, int position) {
        // position must be a valid index into bool_list, which onSuccess sized to the number of
        // services. refresh redraws the items so they show the new state.
        ServiceListActivity.bool_list.set(position, aBoolean);
        placeholder_Servicelist.refresh();
        // Checking a service appends one entry and hides the badge. For example, three checked
        // services make the button count 3.
        if (aBoolean) {
            JSONObject object = new JSONObject();
            try {
                object.put("service_type_id", modelServiceListData.getData().getArr_services().get(position).getId());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            selected_services.put(object);
            total_count_text.setVisibility(View.GONE);
            setProceedButton(selected_services.length());
        } else {
            JSONObject object = new JSONObject();
            try {
                object.put("service_type_id", modelServiceListData.getData().getArr_services().get(position).getId());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Remove the entry of this service, not the entry at the list position
            for (int j = selected_services.length() - 1; j >= 0; j--) {
                // Comparing through String.valueOf makes a numeric id and the same id stored as
                // text match. Only the last matching entry is removed, so a duplicated id loses
                // one entry per uncheck.
                JSONObject selected = selected_services.optJSONObject(j);
                if (selected != null && String.valueOf(selected.opt("service_type_id")).equals(String.valueOf(object.opt("service_type_id")))) {
                    selected_services.remove(j);
                    break;
                }
            }
            setProceedButton(selected_services.length());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no Intent leaves selection unchanged. This check does not look at
        // requestCode or resultCode.
        if(data!=null) {
            selection = (Selection) data.getSerializableExtra("selection");
        }
    }

    @Override
    public void onDestroy() {

        // Disposing before super.onDestroy cancels a pending response, so its handlers do not
        // touch views after teardown.
        disposables.dispose();
        super.onDestroy();
    }
}

/*
 * Binds one active bidding order from ModelBiddingActiveTrips into a list row and runs the cancel
 * flow for that order. onResolve fills the row and creates the SessionManager and ApiManagerNew,
 * and the click handlers depend on both, so onResolve must run before them. Cancelling happens in
 * steps: the cancel button opens a confirmation, Yes posts a CANCEL_REASION request,
 * onFetchComplete turns the reply into a reason picker, and picking a reason posts CANCEL_BIDDING,
 * whose reply asks the hosting activity to refresh. The holder is the ApiManagerNew callback, and
 * each callback shows or hides the loader only when the context is an
 * AllOrdersBiddingModuleActivity.
 */
package com.drarovel.all_in_one.handyman.viewholders;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.handyman.Models.ModelBiddingActiveTrips;
import com.drarovel.all_in_one.handyman.bidding_ui.AllOrdersBiddingModuleActivity;
import com.drarovel.all_in_one.handyman.bidding_ui.SpeicifcOrderBiddingDetailsActivity;
import com.drarovel.all_in_one.multiService.model.ModelCancelReasion;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.AppUtils;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.sam.placer.PlaceHolderView;
import com.sam.placer.annotations.Click;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Resolve;
import com.sam.placer.annotations.View;

import java.util.ArrayList;
import java.util.HashMap;

@Layout(R.layout.holder_bidding_active_orders)
public class BiddingActiveTripsHolder implements ApiManagerNew.APIFETCHER {
    Context context;
    @View(R.id.service_name)
    TextView service_name;
    @View(R.id.service_image)
    AppCompatImageView service_image;

    @View(R.id.service_datetime)
    TextView service_datetime;

    @View(R.id.services_number)
    TextView services_number;

    @View(R.id.service_amount)
    TextView service_amount;

    @View(R.id.service_status)
    TextView service_order_status;
    @View(R.id.cancelRide)
    Button cancelRide;
    @View(R.id.parent_item)
    RelativeLayout parent_item;
    /**
     * Recreated on each onResolve, so names from an earlier bind are never carried over.
     */
    ArrayList<String> servicesNameList;
    ModelBiddingActiveTrips.DataBean dataBean;
    @View(R.id.subCategory_name)
    TextView subCategory_name;
    @View(R.id.bid_count)
    TextView bid_count;
    SessionManager sessionManager;
    /**
     * Holds the last parsed cancel-reason reply so that the picker's click listener can map the
     * chosen row index back to a reason id and read the cancel charges.
     */
    ModelCancelReasion modelCancelReasion;
    /**
     * Created in onResolve with this holder as the callback target, so every reply comes back
     * through onAPIRunningState, onFetchComplete or onFetchResultZero below.
     */
    ApiManagerNew apiManagerNew;
    PlaceHolderView placeHolderView;
    @View(R.id.min_bid_amount)
    TextView min_bid_amount;

    public BiddingActiveTripsHolder(PlaceHolderView placeHolderView, Context context, ModelBiddingActiveTrips.DataBean dataBean) {
        this.context = context;
        this.dataBean = dataBean;
        this.placeHolderView = placeHolderView;
    }

    @Resolve
    public void onResolve() {
        sessionManager = new SessionManager(context);
        apiManagerNew = new ApiManagerNew(this,context);
        servicesNameList = new ArrayList<>();
        // Only status 1 shows the cancel button; every other status hides it.
        if (dataBean.getStatus()== 1){
            cancelRide.setVisibility(android.view.View.VISIBLE);
        }else {
            cancelRide.setVisibility(android.view.View.GONE);
        }
        // No label is set when the lowest bid is null, "0.00" or empty, so in those cases the view
        // keeps whatever visibility it already had.
        if ((dataBean.getLowest_bidding_amount() == null)
                || (dataBean.getLowest_bidding_amount().equals("0.00"))
                || (dataBean.getLowest_bidding_amount().equals(""))){
        }else {
            min_bid_amount.setVisibility(android.view.View.VISIBLE);
            min_bid_amount.setText(context.getResources().getString(R.string.min_bid)+" : "+dataBean.getLowest_bidding_amount());
        }
        // The button outline and text, plus the count, status and amount labels, all take the
        // session's primary colour; Color.parseColor throws IllegalArgumentException if that
        // string is not a colour it can parse.
        cancelRide.setBackground( AppUtils.getRoundCornerOutline( sessionManager.getPrimaryColor()));
        cancelRide.setTextColor(Color.parseColor(""+ sessionManager.getPrimaryColor()));
        bid_count.setTextColor(Color.parseColor(""+ sessionManager.getPrimaryColor()));
        service_order_status.setTextColor(Color.parseColor(""+ sessionManager.getPrimaryColor()));
        service_amount.setTextColor(Color.parseColor(""+ sessionManager.getPrimaryColor()));
        Log.d("Datbaeas",""+dataBean.getSegment_name());
        for (int i = 0; i <dataBean.getService_type().size() ; i++) {
            servicesNameList.add(""+dataBean.getService_type().get(i).getName());
            Log.d("Services:",""+dataBean.getService_type().get(i).getName());
        }
        // With two or more services, the list's toString form loses its brackets and all spaces,
        // so [Deep Clean, Paint] shows as DeepClean,Paint; with one service, the name is shown as
        // is, and this branch expects the list to hold at least one entry.
        if (servicesNameList.size()>1){
            String newStr = servicesNameList.toString().replace("[", "")
                    .replace("]", "").replace(" ","");
            service_name.setText(""+newStr);
        }else{
            service_name.setText(""+servicesNameList.get(0));
        }
        bid_count.setText(context.getResources().getString(R.string.bidding_count)+" : "+dataBean.getBidding_count());
        subCategory_name.setText(""+dataBean.getSegment_name());
        // A null offer price hides the amount label rather than printing the currency next to
        // null.
        if (dataBean.getUser_offer_price()==null){
            service_amount.setVisibility(android.view.View.GONE);
        }else{
            service_amount.setText(dataBean.getCurrency()+" "+dataBean.getUser_offer_price());
        }
        service_order_status.setText(""+dataBean.getOrder_status());
        services_number.setText(context.getString(R.string.total_new)+" "+context.getResources().getString(R.string.services)+" : "+dataBean.getTotal_services());
        service_datetime.setText(dataBean.getBooking_date()+", "+dataBean.getSlot_time_text());
    }

    @Click(R.id.cancelRide)
    public void cancelRequest() throws Exception {
        cancelPopup();
    }

    /**
     * Asks for confirmation before anything is sent; only Yes reaches the server, posting the
     * order's segment_id to fetch the cancel reasons for that segment.
     */
    public void cancelPopup(){

        HashMap<String, String> params = new HashMap<>();
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(context.getResources().getString(R.string.are_you_sure_you_want_to_cancel_the_service_request));
        // Any exception from the request is only printed, so the user sees no message when the
        // post fails to start.
        builder.setPositiveButton("" + context.getResources().getString(R.string.yes), (dialogInterface, i) -> {
            try {
                params.put("segment_id",""+dataBean.segment_id);
                apiManagerNew._post( "CANCEL_REASION", "https://services.example/multi-service-v3/public/api/user/cancel-reasons", params, sessionManager);
            } catch (Exception e) {
                e.printStackTrace();
            }


        });
        builder.setNegativeButton("" + context.getResources().getString(R.string.no), (dialogInterface, i) -> {
            dialogInterface.dismiss();
        });
        AlertDialog dialog = builder.create();
        // The buttons are styled in the show listener, once the dialog is showing and getButton
        // can return them.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(context.getResources().getColor(R.color.colorGreen));
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTypeface(Typeface.DEFAULT_BOLD);
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTypeface(Typeface.DEFAULT_BOLD);
            }
        });
        dialog.show();
    }

    /**
     * Stores the order id in the session on every tap, but opens the bidding details screen only
     * when the status is not 3.
     */
    @Click(R.id.parent_item)
    public void click() {
        sessionManager.setOrder_id(""+dataBean.getOrder_id() );
        if (dataBean.getStatus() != 3){

            context.startActivity(new Intent(context, SpeicifcOrderBiddingDetailsActivity.class).putExtra("order_id",""+dataBean.getOrder_id()));
        }
    }

    /**
     * Called by ApiManagerNew when a request starts; the loader appears only if the host is
     * AllOrdersBiddingModuleActivity.
     */
    @Override
    public void onAPIRunningState(int value, String apiname) {
        if (context instanceof AllOrdersBiddingModuleActivity){
            ((AllOrdersBiddingModuleActivity) context).showLoader();
        }
    }

    /**
     * Hides the loader first, then dispatches on the request tag; any tag other than the two
     * handled here is ignored after the loader is hidden.
     */
    @Override
    public void onFetchComplete(Object value, String apiname) {
        if (context instanceof AllOrdersBiddingModuleActivity){
            ((AllOrdersBiddingModuleActivity) context).hideLoader();
        }
        switch (apiname) {
            case "CANCEL_REASION":
                modelCancelReasion = SingletonGson.getInstance().fromJson("" + value, ModelCancelReasion.class);
                // A result of "1" builds a single-choice list of reasons in the order the reply
                // gives them; any other result shows the reply's message as a toast.
                if (modelCancelReasion.getResult().equals("1")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle("Cancel Reasons");
                    final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(
                            context,
                            android.R.layout.select_dialog_singlechoice);
                    for (int i = 0; i < modelCancelReasion.getData().getResponse_data().size(); i++) {
                        arrayAdapter.add("" + modelCancelReasion.getData().getResponse_data().get(i).getReason());
                    }

                    builder.setNegativeButton(
                            context.getResources().getString(R.string.cancel),
                            new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });

                    // The tapped index which matches the reason list because the adapter was
                    // filled in that same order, so it selects the id sent as cancel_reason_id.
                    builder.setAdapter(
                            arrayAdapter,
                            new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, final int which) {
                                    try {
                                        HashMap<String, String> params = new HashMap<>();
                                        params.put("handyman_bidding_order_id", "" + dataBean.getOrder_id());
                                        params.put("action", "CANCEL");
                                        params.put("cancel_reason_id", "" + modelCancelReasion.getData().getResponse_data().get(which).getId());
                                        params.put("cancel_charges", ""+ modelCancelReasion.getData().getCancel_charges());
                                        // The inner catch rewraps a request exception so that the
                                        // outer catch turns it into a toast; the dialog is
                                        // dismissed in both cases.
                                        try {
                                            apiManagerNew._post("CANCEL_BIDDING", "https://services.example/multi-service-v3/public/api/user/handyman/bidding/cancel-or-delete-order", params, sessionManager);
                                        } catch (Exception e) {
                                            throw new RuntimeException(e);
                                        }
                                    } catch (Exception e) {
                                        Toast.makeText(context, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
                                    }
                                    dialog.dismiss();
                                }
                            });

                    AlertDialog dialog = builder.create();
                    dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                        @Override
                        public void onShow(DialogInterface dialogInterface) {
                            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTypeface(Typeface.DEFAULT_BOLD);
                        }
                    });
                    dialog.show();
                }else {
                    Toast.makeText(context, ""+modelCancelReasion.getMessage(), Toast.LENGTH_SHORT).show();
                }
                break;

            // A finished cancel asks the hosting activity to refresh, and only when that activity
            // is an AllOrdersBiddingModuleActivity.
            case "CANCEL_BIDDING":
                if (context instanceof AllOrdersBiddingModuleActivity){
                    ((AllOrdersBiddingModuleActivity) context).refreshView();
                }

                break;

        }
    }

    /**
     * A zero-result reply only hides the loader; no dialog, toast or refresh follows.
     */
    @Override
    public void onFetchResultZero(String apiname, String value) {
        if (context instanceof AllOrdersBiddingModuleActivity){
            ((AllOrdersBiddingModuleActivity) context).hideLoader();
        }
    }
}

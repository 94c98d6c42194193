/*
 * Lists the driver counter offers for the session's current booking and lets the rider accept one
 * offer or cancel the ride. Every onResume and every offer-timer finish calls callAPI, which posts
 * TRIP_SPECIFIC_DETAIL, stops the timers of the rows shown and clears those rows; onFetchComplete
 * then builds one IndriveActiveHolder per offer or shows a message instead. Accepting posts the
 * in-drive confirm, and cancelling first fetches the reasons for a choice dialog and then posts
 * the cancel. Any reply not named TRIP_SPECIFIC_DETAIL or CANCEL_REASION, including the accept and
 * cancel replies, opens a tracking screen picked by the configured home screen view and closes
 * this one.
 */
package com.drarovel.all_in_one.taxi.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.model.ModelCancelReasion;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.AppUtils;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.drarovel.all_in_one.taxi.IndriveActiveHolder;
import com.drarovel.all_in_one.taxi.boltui.BoltTrackingActivity;
import com.drarovel.all_in_one.taxi.models.ModelSpecificTripDetails;
import com.sam.placer.PlaceHolderView;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.HashMap;

public class IndriveSpecficList extends BaseActivity implements  ApiManagerNew.APIFETCHER{

    ApiManagerNew apiManagerNew ;
    SessionManager sessionManager;
    /**
     * Holds the last parsed trip detail and is replaced on each TRIP_SPECIFIC_DETAIL reply.
     */
    ModelSpecificTripDetails modelSpecificTripDetails;
    /**
     * Kept from the CANCEL_REASION reply so that the dialog's item click can map the tapped
     * position to a reason id.
     */
    ModelCancelReasion modelCancelReasion;


    ImageView back_button,cancel_button;
    TextView header_title;

    PlaceHolderView placeholder_indrive;
    LinearLayout top_layout;
    AVLoadingIndicatorView progressIndicator;
    TextView not_found_text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_indrive_specfic_list);


        apiManagerNew = new ApiManagerNew(this,this);
        sessionManager = new SessionManager(this);

        // These views are looked up by hand rather than through ButterKnife, and every one must be
        // set before the colour setup and listeners below use it.
        back_button=(ImageView) findViewById(R.id.back_button);
        placeholder_indrive=(PlaceHolderView) findViewById(R.id.placeholder_indrive);
        top_layout=(LinearLayout) findViewById(R.id.top_layout);
        progressIndicator=(AVLoadingIndicatorView) findViewById(R.id.progressIndicator);
        not_found_text=(TextView) findViewById(R.id.not_found_text);
        cancel_button=(ImageView) findViewById(R.id.cancel_button);
        header_title=(TextView) findViewById(R.id.header_title);

        changeStatusbarColour(sessionManager.getPrimaryColor()+"");
        // The header bar and the loading indicator both take the session's primary colour, and the
        // indicator's style also comes from the session.
        top_layout.setBackgroundColor(Color.parseColor(sessionManager.getPrimaryColor()+""));
        progressIndicator.setIndicator(sessionManager.getLoadingBar());
        progressIndicator.setIndicatorColor(Color.parseColor(sessionManager.getPrimaryColor()));

        back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });


        cancel_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try
                {
                    // Cancelling takes two steps: this only asks for the list of reasons, and the
                    // cancel itself is posted from the dialog that is built when the
                    // CANCEL_REASION reply arrives. The segment is sent as "1" here and is not
                    // taken from the session.
                    HashMap<String,String> map  = new HashMap<>();

                    map.put("booking_id",""+sessionManager.getOrder_id());
                    map.put("segment_id","1");

                    apiManagerNew._post("CANCEL_REASION" ,"https://api.multiservice.example/multi-service-v3/public/api/user/cancel-reasons",map,sessionManager);

                }catch (Exception e)
                {
                    e.printStackTrace();
                }



            }
        });

        // Font styling is applied only when the config enables it, and any failure while reading
        // the config is ignored so the screen still opens.
        try
        {
            if(sessionManager.getAppConfig().getData().getTheme_cofig().getFont_config()){
                TextviewStyle();
            }
        }catch (Exception e)
        {
        }

    }

    public void TextviewStyle()
    {
        // The header uses the medium size and the not-found text uses the large size, both bold
        // and in the configured family; each size is parsed from text to a float.
        AppUtils.setTextViewStyle(header_title,Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.medium),"BOLD",sessionManager.getAppConfig().getData().getTheme_cofig().font_family,this);
        AppUtils.setTextViewStyle(not_found_text,Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.large),"BOLD",sessionManager.getAppConfig().getData().getTheme_cofig().font_family,this);


    }

    /**
     * Offers are reloaded every time the screen comes to the front, including its first start, so
     * returning from another screen always redraws them from a fresh reply.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try
        {
            callAPI();

        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    private void callAPI()throws Exception
    {
        // The loader shown here is hidden again by onFetchComplete or onFetchResultZero.
        progressIndicator.smoothToShow();
        HashMap<String ,String> map  = new HashMap<>();
        map.clear();
        map.put("booking_id",""+sessionManager.getOrder_id());

        apiManagerNew._post("TRIP_SPECIFIC_DETAIL" , "https://api.multiservice.example/multi-service-v3/public/api/user/booking/history/detail",map,sessionManager);
        // Timers are stopped while their rows are still in the list, because cancelOfferTimers can
        // reach the holders only through the list's current resolvers.
        cancelOfferTimers();
        placeholder_indrive.removeAllViews();
    }

    private void callAcceptApi(String driver_id)throws Exception
    {
        progressIndicator.smoothToShow();
        HashMap<String ,String> map  = new HashMap<>();
        map.clear();
        map.put("booking_id",""+sessionManager.getOrder_id());
        map.put("driver_id",""+driver_id);

        apiManagerNew._post("IndriveBookingAccept" , "https://api.multiservice.example/multi-service-v3/public/api/user/in-drive-confirm",map,sessionManager);
        cancelOfferTimers();
        placeholder_indrive.removeAllViews();
    }

    /**
     * Stops the countdowns of the offer rows shown, before they are dropped or the screen closes,
     * so that none reports a finish afterwards.
     */
    private void cancelOfferTimers()
    {
        // Every resolver is cast to IndriveActiveHolder, so the list must hold only rows of that
        // type, and the loop reads the list again on each step.
        for (int i = 0; i < placeholder_indrive.getAllViewResolvers().size(); i++) {
            ((IndriveActiveHolder) placeholder_indrive.getAllViewResolvers().get(i)).cancelTimer();
        }
    }

    @Override
    protected void onDestroy() {
        cancelOfferTimers();
        super.onDestroy();
    }


    /**
     * The running state is ignored here, because the loader is shown directly by callAPI and
     * callAcceptApi and hidden in the result callbacks.
     */
    @Override
    public void onAPIRunningState(int isRunnig, String apiname) {

    }

    @Override
    public void onFetchComplete(Object result, String apiname) {
        // Every successful reply first hides the loader and shows the list, so each branch below
        // starts from the list view and hides it again only when there is nothing to list.
        progressIndicator.smoothToHide();
        placeholder_indrive.setVisibility(View.VISIBLE);
        not_found_text.setVisibility(View.GONE);

        if (apiname.equalsIgnoreCase("TRIP_SPECIFIC_DETAIL")) {
            modelSpecificTripDetails = SingletonGson.getInstance().fromJson("" + result, ModelSpecificTripDetails.class);
            try {
                // An empty offer list shows "No offers" in place of the list. With 3 offers, for
                // example, the loop adds 3 rows, and each row gets its driver's offer, the booking
                // id and the timer value shared across the whole reply.
                if(modelSpecificTripDetails.getData().getHolder_in_drive().getData().getCounter_offer_drivers().size() == 0){
                    not_found_text.setText("No offers");
                    placeholder_indrive.setVisibility(View.GONE);
                    not_found_text.setVisibility(View.VISIBLE);

                }else {
                    for (int i = 0; i < modelSpecificTripDetails.getData().getHolder_in_drive().getData().getCounter_offer_drivers().size(); i++) {
                        placeholder_indrive.addView(new IndriveActiveHolder(IndriveSpecficList.this, modelSpecificTripDetails.getData().getHolder_in_drive().getData().getCounter_offer_drivers().get(i), sessionManager.getOrder_id(),modelSpecificTripDetails.getData().getHolder_in_drive().getData().timer));
                    }
                }
            }catch (Exception e){
                // Missing in-drive offer data means the ride was already accepted
                not_found_text.setText("Ride Accepted");
                placeholder_indrive.setVisibility(View.GONE);
                not_found_text.setVisibility(View.VISIBLE);
            }

        }
        else if(apiname.equalsIgnoreCase("CANCEL_REASION"))
        {
            modelCancelReasion = SingletonGson.getInstance().fromJson(""+result,ModelCancelReasion.class);


            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            // The title shows the cancel charge, for example "Cancel Charger  25" for a charge of
            // "25", and it is blanked below when the charge is exactly "0".
            builder.setTitle("Cancel Charger  "+modelCancelReasion.getData().getCancel_charges());


            // Reasons are added in reply order, so a row's position in the dialog is also its
            // index into response_data, which the item click relies on.
            final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.select_dialog_singlechoice);
            for (int i = 0; i< modelCancelReasion.getData().getResponse_data().size(); i++){
                arrayAdapter.add(""+modelCancelReasion.getData().getResponse_data().get(i).getReason());
            }
            if (modelCancelReasion.getData().getCancel_charges().equals("0"))
            {
                builder.setTitle("");
            }
            builder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();

                }
            });


            builder.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    try {
                        HashMap<String, String> map = new HashMap<>();
                        map.clear();
                        map.put("booking_id", "" + sessionManager.getOrder_id());

                        // which is the tapped position, and the same index into response_data
                        // gives the id of the chosen reason.
                        map.put("cancel_reason_id", "" + modelCancelReasion.getData().getResponse_data().get(which).getId());

                        // The reply to CANCEL_RIDE falls into the last branch of onFetchComplete.
                        // A failure here is swallowed, and the dialog closes either way.
                        apiManagerNew._post("CANCEL_RIDE", "https://api.multiservice.example/multi-service-v3/public/api/user/booking/cancel", map, sessionManager);
                    } catch (Exception e) {


                    }
                    dialog.dismiss();

                }
            });
            builder.show();
        }
        else {
            // Open the tracking screen that matches the configured home screen view
            if(new SessionManager(this).getAppConfig().getData().getRide_config().getHome_screen_view().equalsIgnoreCase("1")){
                // A value of "1" opens TrackingActivity, "2" opens the older taxi design and any
                // other value opens the Bolt-style screen. Each screen gets the booking id and
                // segment "1", and this screen finishes so that going back does not return to the
                // offers.
                startActivity(new Intent(this,TrackingActivity.class).putExtra("BOOKING_ID", "" + sessionManager.getOrder_id()).putExtra("SEGMENT",  "1"));
                finish();
            }
            else if (new SessionManager(this).getAppConfig().getData().getRide_config().getHome_screen_view().equalsIgnoreCase("2")){
                startActivity(new Intent(this,TrackingActivityOldTaxiDesign.class).putExtra("BOOKING_ID", "" + sessionManager.getOrder_id()).putExtra("SEGMENT",  "1"));
                finish();
            }else {
                startActivity(new Intent(this,BoltTrackingActivity.class).putExtra("BOOKING_ID", "" + sessionManager.getOrder_id()).putExtra("SEGMENT",  "1"));
                finish();
            }
        }
    }

    @Override
    public void onFetchResultZero(String errormessage, String apiname) {
        // A reply with no result hides the loader and shows the server's message in place of the
        // list; a null message shows as "null".
        progressIndicator.smoothToHide();
        not_found_text.setText(""+errormessage);
        placeholder_indrive.setVisibility(View.GONE);
        not_found_text.setVisibility(View.VISIBLE);
    }



    /**
     * Public entry point for accepting an offer by driver id; any exception from callAcceptApi is
     * only printed.
     */
    public void onClickAccept(String driver_id)
    {
        try {
            callAcceptApi(driver_id);
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Runs when an offer's countdown ends and reloads the whole list: every row's timer is
     * stopped, and the rows are rebuilt from the fresh reply.
     */
    public void onTimerFinish()
    {
        try {
            callAPI();
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }

}

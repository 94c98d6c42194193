/*
 * Renders one driver's counter-offer card for a ride request: photo, name, rating, trip count and
 * offered amount. The card is styled from the session's theme config and primary colour. Resolving
 * it starts a countdown of timer seconds that drains the progress bar once a second and, when it
 * ends, notifies the hosting IndriveSpecficList. Tapping Accept sends that activity the driver id.
 * The host is found by casting the context, so these callbacks reach it only when the card is
 * built with that activity as its context.
 */
package com.drarovel.all_in_one.taxi;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.utils.AppUtils;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.taxi.activities.IndriveSpecficList;
import com.drarovel.all_in_one.taxi.models.ModelSpecificTripDetails;
import com.bumptech.glide.Glide;
import com.sam.placer.annotations.Click;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Resolve;
import com.sam.placer.annotations.View;

@Layout(R.layout.indriveactiveholder)
public class IndriveActiveHolder {

    @View(R.id.DriverName)
    TextView DriverName ;

     @View(R.id.offeredPrice)
    TextView offeredPrice ;

    @View(R.id.driverImage)
    ImageView driverImage ;

    @View(R.id.AcceptBtn)
    Button AcceptBtn;

    @View(R.id.ratingLayout)
    LinearLayout ratingLayout ;

    @View(R.id.progress_bar)
    ProgressBar progress_bar;

    @View(R.id.offeredPricetxt)
    TextView offeredPricetxt ;

    @View(R.id.driverrating)
    TextView driverrating;

    @View(R.id.jobDone)
    TextView jobDone;

    @View(R.id.jobDoneText)
    TextView jobDoneText;

    Context context ;
    ModelSpecificTripDetails.DataBeanXXXXXX.HolderInDrive.DataBean.CounterOfferDriversBeans counterOfferDriversBeans;
    String booking_id;
    /**
     * Offer lifetime in seconds, as given by the caller; onResolve converts it to milliseconds.
     */
    int timer;
    SessionManager sessionManager;
    private static final int PROGRESS_UPDATE_INTERVAL = 1000;
    /**
     * Static, so all cards share one value. Each onResolve overwrites it, and every running
     * countdown computes its progress from the latest value.
     */
    private static int TOTAL_DURATION;
    /**
     * Milliseconds elapsed in the current countdown; startTimer resets it to 0.
     */
    private int currentProgress = 0;
    private CountDownTimer countDownTimer = null;

    public IndriveActiveHolder(Context context, ModelSpecificTripDetails.DataBeanXXXXXX.HolderInDrive.DataBean.CounterOfferDriversBeans counterOfferDriversBeans,String booking_id,int timer) {
        this.context = context;
        this.counterOfferDriversBeans= counterOfferDriversBeans;
        this.booking_id=booking_id;
        this.timer=timer;
        sessionManager=new SessionManager(context) ;
    }

    @Resolve
    public void onResolve(){
        try
        {
            // Custom fonts apply only when the theme config enables them. Any exception, such as a
            // size string that parseFloat rejects, silently stops the remaining styling, and those
            // views keep their layout fonts.
            if(sessionManager.getAppConfig().getData().getTheme_cofig().getFont_config())
            {
                AppUtils.setTextViewStyle(DriverName, Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.medium), "BOLD", sessionManager.getAppConfig().getData().getTheme_cofig().font_family, context);
                AppUtils.setTextViewStyle(offeredPricetxt, Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.m_small), "MEDIUM", sessionManager.getAppConfig().getData().getTheme_cofig().font_family, context);
                AppUtils.setTextViewStyle(driverrating, Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.small), "MEDIUM", sessionManager.getAppConfig().getData().getTheme_cofig().font_family, context);
                AppUtils.setTextViewStyle(offeredPrice, Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.normal), "BOLD", sessionManager.getAppConfig().getData().getTheme_cofig().font_family, context);
                AppUtils.setTextViewStyle(jobDoneText, Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.small), "MEDIUM", sessionManager.getAppConfig().getData().getTheme_cofig().font_family, context);
                AppUtils.setTextViewStyle(jobDone, Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.small), "MEDIUM", sessionManager.getAppConfig().getData().getTheme_cofig().font_family, context);
                AppUtils.setButtonText(AcceptBtn, Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.small), "MEDIUM", sessionManager.getAppConfig().getData().getTheme_cofig().font_family, context);
            } } catch (Exception e) {            }


        Glide.with(context). load(counterOfferDriversBeans.image).into(driverImage);
        DriverName.setText(""+counterOfferDriversBeans.driver_name);

        try {
            // A rating of the text "null" hides the rating row. A real null throws in
            // equalsIgnoreCase, and the catch hides the row as well.
            if (counterOfferDriversBeans.rating.equalsIgnoreCase("null")){
                ratingLayout.setVisibility(android.view.View.GONE);
            }else {
                ratingLayout.setVisibility(android.view.View.VISIBLE);
            }
        }catch (Exception e){
            ratingLayout.setVisibility(android.view.View.GONE);
        }

        driverrating.setText(""+counterOfferDriversBeans.rating);
        offeredPrice.setText(""+counterOfferDriversBeans.amount);
        jobDone.setText(""+counterOfferDriversBeans.getTrip_count());
        // The amount, button background, trip label and spinner all use the session's primary
        // colour, which parseColor needs in a form such as "#RRGGBB".
        offeredPrice.setTextColor(Color.parseColor(""+sessionManager.getPrimaryColor()));
        AcceptBtn.setBackground(AppUtils.getRoundCornerBackground(sessionManager.getPrimaryColor()));
        jobDoneText.setTextColor(Color.parseColor(""+sessionManager.getPrimaryColor()));
        progress_bar.setIndeterminateTintList(ColorStateList.valueOf(Color.parseColor(""+sessionManager.getPrimaryColor())));

        // Seconds to milliseconds: a timer of 30 gives 30000 ms.
        TOTAL_DURATION = timer*1000;
        int progressIncrement = 100 / (TOTAL_DURATION / PROGRESS_UPDATE_INTERVAL);
         // The countdown runs for TOTAL_DURATION ms, the value of timer in milliseconds.
         startTimer(TOTAL_DURATION);
    }

    /**
     * Ticks once per second. A card resolved again drops its earlier countdown and starts over, so
     * only one runs per card.
     */
    void startTimer(long totalTime){
        // Cancelling first stops any earlier countdown on this card from still ticking or calling
        // onFinish.
        cancelTimer();
        currentProgress = 0;
        countDownTimer = new CountDownTimer(totalTime, PROGRESS_UPDATE_INTERVAL) {
            @Override
            public void onTick(long l) {
                // Update progress
                currentProgress += PROGRESS_UPDATE_INTERVAL;
                // Remaining share as a whole percentage, truncated by the int cast. With a timer
                // of 10 (10000 ms), after three ticks currentProgress is 3000 and the bar shows
                // 100 - 30 = 70.
                int progressValue = 100 - (int) ((float) currentProgress / TOTAL_DURATION * 100);
                progress_bar.setProgress(progressValue);

             }

            @Override
            public void onFinish() {
                // Only a context that is an IndriveSpecficList hears about the expiry; with any
                // other context the finish passes silently.
                if (context instanceof IndriveSpecficList){
                    ((IndriveSpecficList)context).onTimerFinish();
                }
             }
        }.start();

    }

    /**
     * Stops the countdown, so it no longer ticks or reports its finish.
     */
    public void cancelTimer(){
        // The field is null until the first startTimer, so a call before the card is resolved does
        // nothing.
        if (countDownTimer != null){
            countDownTimer.cancel();
        }
    }

    @Click(R.id.AcceptBtn)
    public void onClick() {
        // Accept sends the driver id as a string; a null id arrives as "null".
        if (context instanceof IndriveSpecficList){

            ((IndriveSpecficList)context).onClickAccept(""+counterOfferDriversBeans.driver_id);
        }
    }


}

/*
 * Turns incoming OneSignal pushes into the app's own system notifications and in-app events.
 * onNotificationProcessing reads the payload's additionalData JSON and picks a branch, first by
 * notification_type and then by segment_type. Each branch maps the JSON onto a model with
 * SingletonGson, posts models or strings on the default EventBus, updates SessionManager, and
 * calls generateNotification with an Intent for the screen that a tap opens. onCreate must run
 * first, because it fills the static notificationManager and the sessionManager field that those
 * calls use. Two helpers wake the screen and start an activity directly, and the nested
 * sendNotification task builds a notification whose large icon is downloaded from a URL.
 */
package com.drarovel.all_in_one.multiService.utils;

import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.PowerManager;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.NotificationClass;
import com.drarovel.all_in_one.common.NotificationModel;
import com.drarovel.all_in_one.common.StoreChatNotification;
import com.drarovel.all_in_one.common.food_grocery.data.local.OrderNotification;
import com.drarovel.all_in_one.common.paymentGateways.SampayActivity;
import com.drarovel.all_in_one.grocery.ui.chat.GrocerChatActivity;
import com.drarovel.all_in_one.handyman.bidding_ui.SpeicifcOrderBiddingDetailsActivity;
import com.drarovel.all_in_one.handyman.handyman_ui.HandyManSpecificTripDetails;
import com.drarovel.all_in_one.multiService.events.EventNotification;
import com.drarovel.all_in_one.multiService.ui.MultiHomeScreenActivity;
import com.drarovel.all_in_one.multiService.ui.MultiServiceSplashScreen;
import com.drarovel.all_in_one.multiService.ui.setting.NotificationActivity;
import com.drarovel.all_in_one.taxi.activities.ChatActivity;
import com.drarovel.all_in_one.taxi.activities.FareActivity;
import com.drarovel.all_in_one.taxi.activities.IndriveSpecficList;
import com.drarovel.all_in_one.taxi.activities.SpecificTripDetailsActivity;
import com.drarovel.all_in_one.taxi.activities.TrackingActivity;
import com.drarovel.all_in_one.taxi.activities.TrackingActivityOldTaxiDesign;
import com.drarovel.all_in_one.taxi.activities.WalletActivity;
import com.drarovel.all_in_one.taxi.boltui.BoltTrackingActivity;
import com.drarovel.all_in_one.taxi.utils.Constants;
import com.drarovel.all_in_one.taxi.utils.NotificationClassForTaxi;
import com.onesignal.NotificationExtenderService;
import com.onesignal.OSNotificationDisplayedResult;
import com.onesignal.OSNotificationReceivedResult;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import org.greenrobot.eventbus.EventBus;

/**
 * As a NotificationExtenderService subclass, it has the OneSignal SDK hand each received push to
 * onNotificationProcessing on this service instance; everything shown to the user comes from the
 * notifications built here.
 */
public class OneSignalServiceClass extends NotificationExtenderService {

    /**
     * Log tag for the DrarovelLog and Log calls, including the catch blocks of the two
     * screen-opening helpers.
     */
    private String TAG = "OneSignalServiceClass";

    /**
     * Created in onCreate and used by several branches for the preview pin, order ids, order
     * status and logout; other branches build a new SessionManager on the spot instead, so both
     * styles appear side by side.
     */
    SessionManager sessionManager;


    /*
    Creating Notification Manager instance
    and getting Preview pin
     */
    @Override
    public void onCreate() {
        super.onCreate();
        // Fills the static notificationManager that generateNotification and
        // sendNotification.onPostExecute call notify on; a service's onCreate runs before any work
        // is handed to it, so the field is set before a push is processed.
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        sessionManager = new SessionManager(OneSignalServiceClass.this);
        // Logs the stored preview pin once per creation; the same stored value is compared with a
        // fixed pin in every WALLET_UPDATE branch below.
        Log.d("Preview Pin", sessionManager.getPreviewPin() );
    }

    /**
     * Static, so it is shared by all instances of this service and by the sendNotification task,
     * whose constructor overwrites it with the manager of the context it is given.
     */
    public static NotificationManager notificationManager;


    /*
    Cancelling all notification
     */

    public static void cancelAllNotification(Context context) {
        // Looks the manager up from the caller's context rather than using the static field, so it
        // does not depend on onCreate having run; cancelAll removes every notification this app
        // has posted, not only ride ones. The CANCEL_RIDE branch calls it before posting its own.
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();
    }



    /*
    Parsing response for all notification
     */

    @Override
    protected boolean onNotificationProcessing(OSNotificationReceivedResult receivedResult) {
        OSNotificationDisplayedResult displayedResult = new OSNotificationDisplayedResult();
        // All dispatch runs inside one try: a missing JSON key (org.json getString throws
        // JSONException), a null model field, a null body or a non-numeric status ends the
        // handling in the catch at the bottom, and no step after the failing one runs.
        try {

            // getString("segment_type") throws when the key is absent, so a push without
            // segment_type fails here, before any branch, even those that only test
            // notification_type.
            DrarovelLog.logD(""+ TAG,"RECEIVED_RESPONSE--> "+receivedResult.payload.additionalData.getString("segment_type"));
            DrarovelLog.logD(""+ TAG,"RECEIVED_RESPONSE--> "+receivedResult.payload.additionalData);
            DrarovelLog.logD(""+ TAG,"RECEIVED_RESPONSE--> "+receivedResult.payload.body);
            DrarovelLog.logD(""+ TAG,"RECEIVED_RESPONSE--> "+receivedResult.payload.toString());

            DrarovelLog.logD(""+ TAG,"RECEIVED_RESPONSE--> "+receivedResult.payload.additionalData.getString("segment_type"));

            // The millisecond clock narrowed to int keeps only the low 32 bits and can be
            // negative; for example 4,294,967,301 ms becomes 5. The value serves as both the
            // notification id and the PendingIntent request code, so pushes handled in different
            // milliseconds normally get distinct ones.
            int id = (int) System.currentTimeMillis();

            // Despite its name this holds notification_type; the first three checks dispatch on
            // it, and only when none of them matches does the chain go on to the segment_type
            // checks below.
            String segment_type =  receivedResult.payload.additionalData.getString("notification_type");
            // Bidding update: the whole additionalData JSON string is mapped onto
            // NotificationClass, posted on EventBus for subscribed screens, and its order id is
            // stored before the notification is built. The notification body is the push title,
            // and the tap opens the bidding details with order_id put as the model's value rather
            // than as a string.
            if(segment_type.equals("ORDER_BIDDING_UPDATE")){
                NotificationClass notificationClass=SingletonGson.getInstance().fromJson(""+receivedResult.payload.additionalData, NotificationClass.class);
                DrarovelLog.logD(""+ TAG,"RECEIVED_RESPONSE--> "+notificationClass.getSegment_type()+" "+notificationClass.getSegment_data().getType());
                Log.d("OrderId:", ""+notificationClass.getSegment_data().getOrder_id());
                EventBus.getDefault().post(notificationClass);
                sessionManager.setOrder_id(""+notificationClass.getSegment_data().getOrder_id());
                // CLEAR_TOP together with SINGLE_TOP makes an existing instance of the target at
                // the top of the task receive the new extras through onNewIntent instead of a
                // second copy being stacked; most intents below use the same pair.
                Intent resultIntent = new Intent(this,SpeicifcOrderBiddingDetailsActivity.class).putExtra("order_id",notificationClass.getSegment_data().getOrder_id()).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                generateNotification(""+getString(R.string.app_name),""+receivedResult.payload.title,resultIntent,receivedResult.payload.largeIcon,id);
            }
            else if (segment_type.equals("IN_DRIVE_BOOKING_COUNTER")){
                // Counter-offer on a booking: mapped onto the taxi model and posted on EventBus,
                // and the booking id is stored through setOrder_id, the same setter the bidding
                // branch uses for its order id.
                NotificationClassForTaxi notificationClassForTaxi=SingletonGson.getInstance().fromJson(""+receivedResult.payload.additionalData,NotificationClassForTaxi.class);
                DrarovelLog.logD(""+ TAG,"RECEIVED_RESPONSE--> "+notificationClassForTaxi.getSegment_type()+" "+notificationClassForTaxi.getNotification_type());
                Log.d("OrderId:", ""+notificationClassForTaxi.getSegment_data().getBooking_id());
                EventBus.getDefault().post(notificationClassForTaxi);
                sessionManager.setOrder_id(""+notificationClassForTaxi.getSegment_data().getBooking_id());
                Intent resultIntent = new Intent(this, IndriveSpecficList.class).putExtra("BOOKING_ID",""+notificationClassForTaxi.getSegment_data().getBooking_id() ).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // The body is built from the segment type and booking id; for example segment type
                // TAXI with booking 42 gives two lines, "TAXI" and "Order id: 42".
                generateNotification(""+getString(R.string.app_name),""+notificationClassForTaxi.getSegment_type()+"\nOrder id: "+notificationClassForTaxi.getSegment_data().getBooking_id(),resultIntent,receivedResult.payload.largeIcon,id);
            }
            else if(segment_type.equals("ACCOUNT_DELETED")){
                // Clears the login and the access token first, then wakes the device and starts
                // the splash screen straight away, and also posts a notification whose tap opens
                // the splash screen; no model is parsed in this branch.
                sessionManager.logoutUser();
                sessionManager.cleartAccessToken("");
                openMultiServicesOpen(this);
                Intent foodResultIntent = new Intent(this, MultiServiceSplashScreen.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                generateNotification(""+getString(R.string.app_name),getString(R.string.account_deleted_successfully),foodResultIntent,receivedResult.payload.largeIcon,id);
            }
            else if(receivedResult.payload.additionalData.getString("segment_type").equals("TAXI")){
                // Taxi pushes: before the per-type switch, the raw JSON string and an
                // EventNotification carrying title, body, JSON and notification type are posted on
                // EventBus, so subscribers see every taxi push even when the switch shows no
                // notification.
                NotificationClassForTaxi notificationClassForTaxi=SingletonGson.getInstance().fromJson(""+receivedResult.payload.additionalData,NotificationClassForTaxi.class);
                DrarovelLog.logD(""+ TAG,"RECEIVED_RESPONSE--> "+notificationClassForTaxi.getNotification_type());
                EventBus.getDefault().post(""+receivedResult.payload.additionalData);
                EventBus.getDefault().post(new EventNotification(""+receivedResult.payload.title,""+receivedResult.payload.body,""+receivedResult.payload.additionalData,""+notificationClassForTaxi.getNotification_type()));
                // A String switch throws NullPointerException when the type is null, which lands
                // in the outer catch; types not listed here produce only the EventBus posts above.
                switch (notificationClassForTaxi.getNotification_type()){
                    // ACCEPT_BOOKING and ARRIVED_AT_PICKUP have no break, so an ACCEPT_BOOKING
                    // push posts "ACCEPT_BOOKING", then "ARRIVED_AT_PICKUP", and then runs the
                    // tracking-notification block it shares with DRIVER_ARRIVING, RIDE_START and
                    // END_RIDE.
                    case "ACCEPT_BOOKING":
                        EventBus.getDefault().post("ACCEPT_BOOKING");
                    case "ARRIVED_AT_PICKUP":
                        EventBus.getDefault().post("ARRIVED_AT_PICKUP");
                    case"DRIVER_ARRIVING":
                    case "RIDE_START":
                    case "END_RIDE":
                        // No notification is built while Constants.IS_TRACING_ACTIVITY_OPEN is set
                        // or when no user is logged in; in that case only the EventBus posts above
                        // reach the app.
                        if (!Constants.IS_TRACING_ACTIVITY_OPEN && new SessionManager(OneSignalServiceClass.this).isLoggedIn()) {
                            // home_screen_view from the stored app config, compared without case,
                            // picks the tracking screen: "1" opens TrackingActivity, "2"
                            // TrackingActivityOldTaxiDesign, and any other value
                            // BoltTrackingActivity. Any null link in the getAppConfig chain throws
                            // into the catch.
                            if(new SessionManager(OneSignalServiceClass.this).getAppConfig().getData().getRide_config().getHome_screen_view().equalsIgnoreCase("1")){
                                new SessionManager(OneSignalServiceClass.this).setBookingId(""+notificationClassForTaxi.getSegment_data().getBooking_id());
                                // TrackingActivity gets the segment under the extra key SEGMENT_ID
                                // while the other two screens get SEGMENT, so copying an intent
                                // line between these branches means changing the key as well.
                                Intent trackingResultIntent = new Intent(this, TrackingActivity.class).putExtra("BOOKING_ID", "" + notificationClassForTaxi.getSegment_data().getBooking_id()).putExtra("SEGMENT_ID","1").addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                generateNotification(""+getString(R.string.app_name),receivedResult.payload.body, trackingResultIntent, "", id);
                            } else if(new SessionManager(OneSignalServiceClass.this).getAppConfig().getData().getRide_config().getHome_screen_view().equalsIgnoreCase("2")){
                                new SessionManager(OneSignalServiceClass.this).setBookingId(""+notificationClassForTaxi.getSegment_data().getBooking_id());
                                Intent trackingResultIntent = new Intent(this, TrackingActivityOldTaxiDesign.class).putExtra("BOOKING_ID",""+notificationClassForTaxi.getSegment_data().getBooking_id() ).putExtra("SEGMENT","1" ).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                generateNotification(""+getString(R.string.app_name),receivedResult.payload.body, trackingResultIntent, "", id);
                            }
                            else {
                                new SessionManager(OneSignalServiceClass.this).setBookingId(""+notificationClassForTaxi.getSegment_data().getBooking_id());
                                Intent trackingResultIntent = new Intent(this, BoltTrackingActivity.class).putExtra("BOOKING_ID",""+notificationClassForTaxi.getSegment_data().getBooking_id() ).putExtra("SEGMENT","1" ).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                generateNotification(""+getString(R.string.app_name),receivedResult.payload.body, trackingResultIntent, "", id);
                            }
                        }
                        break;
                    case "CANCEL_RIDE":
                        try {
                            // Clears every earlier notification of the app before the cancellation
                            // one is shown; a failure there is swallowed so the new notification
                            // is still attempted.
                            cancelAllNotification(this.getApplicationContext());
                        }catch (Exception e){

                        }
                        // Same gate and screen choice as the ride-progress block, but here only
                        // the Bolt path stores the booking id before opening its screen.
                        if (!Constants.IS_TRACING_ACTIVITY_OPEN && new SessionManager(OneSignalServiceClass.this).isLoggedIn()) {
                            if(new SessionManager(OneSignalServiceClass.this).getAppConfig().getData().getRide_config().getHome_screen_view().equalsIgnoreCase("1")){
                                Intent trackingResultIntent = new Intent(this, TrackingActivity.class).putExtra("BOOKING_ID", "" + notificationClassForTaxi.getSegment_data().getBooking_id()).putExtra("SEGMENT_ID","1" ).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                generateNotification(""+getString(R.string.app_name),receivedResult.payload.body, trackingResultIntent, "", id);
                            }
                            else if(new SessionManager(OneSignalServiceClass.this).getAppConfig().getData().getRide_config().getHome_screen_view().equalsIgnoreCase("2")){
                                Intent trackingResultIntent = new Intent(this,  TrackingActivityOldTaxiDesign.class).putExtra("BOOKING_ID",""+notificationClassForTaxi.getSegment_data().getBooking_id() ).putExtra("SEGMENT","1" ).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                generateNotification(""+getString(R.string.app_name),receivedResult.payload.body, trackingResultIntent, "", id);
                            }
                            else {
                                new SessionManager(OneSignalServiceClass.this).setBookingId(""+notificationClassForTaxi.getSegment_data().getBooking_id());
                                Intent trackingResultIntent = new Intent(this,BoltTrackingActivity.class).putExtra("BOOKING_ID",""+notificationClassForTaxi.getSegment_data().getBooking_id() ).putExtra("SEGMENT","1" ).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                generateNotification(""+getString(R.string.app_name),receivedResult.payload.body, trackingResultIntent, "", id);
                            }
                        }
                        break;
                    case "REACH_AT_DROP":
                        // Checks only the login, not the tracking-screen flag, so reaching the
                        // drop point is notified to a logged-in user even while a tracking screen
                        // is open.
                        if (new SessionManager(OneSignalServiceClass.this).isLoggedIn()) {
                            if(new SessionManager(OneSignalServiceClass.this).getAppConfig().getData().getRide_config().getHome_screen_view().equalsIgnoreCase("1")){
                                Intent trackingResultIntent = new Intent(this, TrackingActivity.class).putExtra("BOOKING_ID", "" + notificationClassForTaxi.getSegment_data().getBooking_id()).putExtra("SEGMENT_ID","1" ).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                generateNotification(""+getString(R.string.app_name),receivedResult.payload.body, trackingResultIntent, "", id);
                            }
                            else if(new SessionManager(OneSignalServiceClass.this).getAppConfig().getData().getRide_config().getHome_screen_view().equalsIgnoreCase("2")){
                                Intent trackingResultIntent = new Intent(this,  TrackingActivityOldTaxiDesign.class).putExtra("BOOKING_ID",""+notificationClassForTaxi.getSegment_data().getBooking_id() ).putExtra("SEGMENT","1" ).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                generateNotification(""+getString(R.string.app_name),receivedResult.payload.body, trackingResultIntent, "", id);
                            }
                            else {
                                new SessionManager(OneSignalServiceClass.this).setBookingId(""+notificationClassForTaxi.getSegment_data().getBooking_id());
                                Intent trackingResultIntent = new Intent(this,BoltTrackingActivity.class).putExtra("BOOKING_ID",""+notificationClassForTaxi.getSegment_data().getBooking_id() ).putExtra("SEGMENT","1" ).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                generateNotification(""+getString(R.string.app_name),receivedResult.payload.body, trackingResultIntent, "", id);
                            }
                        }
                        break;
                    case "PARTIAL_ACCEPTED":
                        // No login check here; the booking id is stored and the push's own title
                        // and body are used, and body.toString() throws into the catch when the
                        // body is null.
                        new SessionManager(OneSignalServiceClass.this).setBookingId(""+notificationClassForTaxi.getSegment_data().getBooking_id());
                        Intent resultIntent = new Intent(this, SpecificTripDetailsActivity.class).putExtra("BOOKING_ID",""+notificationClassForTaxi.getSegment_data().getBooking_id() ).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        generateNotification(""+receivedResult.payload.title,receivedResult.payload.body.toString(),resultIntent,receivedResult.payload.largeIcon,id);
                        break;

                    case "CHAT":
                        // Taxi chat: the text comes from segment_data.message rather than the push
                        // body; from is "1" here and "3" in the chat case of the final fallback
                        // branch.
                        if (new SessionManager(OneSignalServiceClass.this).isLoggedIn()) {
                            Intent resultIntent1 = new Intent(this, ChatActivity.class).putExtra("DRIVER_NAME",""+notificationClassForTaxi.getSegment_data().getUsername()).putExtra("from","1").putExtra("BOOKING_ID", "" + notificationClassForTaxi.getSegment_data().getBooking_id()).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            generateNotification(""+getString(R.string.app_name),notificationClassForTaxi.getSegment_data().getMessage(), resultIntent1, "", id);
                        }
                        break;

                    case "CHAT_STORE_USER":
                        if (new SessionManager(OneSignalServiceClass.this).isLoggedIn()) {
                            // The same JSON is parsed a second time as StoreChatNotification only
                            // to get business_segment_id for the store chat; the message text
                            // still comes from the taxi model.
                            StoreChatNotification storeChatNotification = SingletonGson.getInstance().fromJson(""+receivedResult.payload.additionalData,StoreChatNotification.class);
                            Intent intent = new Intent(OneSignalServiceClass.this, GrocerChatActivity.class);
                            intent.putExtra("business_segment_id", ""+storeChatNotification.business_segment_id);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            generateNotification(""+getString(R.string.app_name),notificationClassForTaxi.getSegment_data().getMessage(), intent, "", id);
                        }
                        break;
                    case "PROMOTION_NOTIFICATION":
                        if (new SessionManager(OneSignalServiceClass.this).isLoggedIn()) {
                            // The message is read from NotificationModel.segment_data while the
                            // title is the push title; the intent to NotificationActivity carries
                            // no extras and no launch flags.
                            NotificationModel storeChatNotification = SingletonGson.getInstance().fromJson(""+receivedResult.payload.additionalData,NotificationModel.class);
                            Intent intent = new Intent(OneSignalServiceClass.this, NotificationActivity.class);
                            generateNotification(""+receivedResult.payload.title,storeChatNotification.segment_data.message, intent, "", id);
                        }
                        break;
                    case "PAYPAY_PAYMENT_SUCCESS":
                        // No login check; note the extra key Booking_id, spelled differently from
                        // BOOKING_ID elsewhere, and callingFrom set to BOOKING for SampayActivity.
                        Intent foodResultIntent = new Intent(this, SampayActivity.class).putExtra("Booking_id",""+notificationClassForTaxi.getSegment_data().getBooking_id()).putExtra("callingFrom","BOOKING");
                        generateNotification(""+getString(R.string.app_name),receivedResult.payload.body,foodResultIntent,"",id);
                        break;
                    case "PAYMENT_COMPLETE":
                        // Opens FareActivity for the booking with no login check and no launch
                        // flags.
                        Intent taxiResultIntent = new Intent(this, FareActivity.class).putExtra("BOOKING_ID",""+notificationClassForTaxi.getSegment_data().getBooking_id());
                        generateNotification(""+getString(R.string.app_name),receivedResult.payload.body,taxiResultIntent,"",id);
                        break;

                    case "WALLET_UPDATE":
                        // The wallet notification is always shown; only when the stored preview
                        // pin equals the fixed value in this comparison is the wallet screen also
                        // started at once through openWalletActivity, which wakes the screen.
                        if (sessionManager.getPreviewPin().equals("63834410")) {
                            Intent resultTaxiIntent = new Intent(this, WalletActivity.class);
                            generateNotification(""+getString(R.string.app_name),receivedResult.payload.body, resultTaxiIntent,"",id);
                            openWalletActivity(this);
                        } else {
                            Intent resultTaxiIntent = new Intent(this, WalletActivity.class);
                            generateNotification(""+getString(R.string.app_name),receivedResult.payload.body, resultTaxiIntent,"",id);
                        }
                        break;
                }
            }
            else if (receivedResult.payload.additionalData.getString("segment_type").equals("NOTIFICATION")){
                // General notifications: an EventNotification is always posted first, but a system
                // notification is built only for PROMOTION_NOTIFICATION, so other types reach the
                // app through EventBus alone; a null notification type throws after that post.
                NotificationClass notificationClass=SingletonGson.getInstance().fromJson(""+receivedResult.payload.additionalData, NotificationClass.class);
                EventBus.getDefault().post(new EventNotification(""+receivedResult.payload.title,""+receivedResult.payload.body,""+receivedResult.payload.additionalData,""+notificationClass.getNotification_type()));
                if(notificationClass.getNotification_type().equals("PROMOTION_NOTIFICATION")) {
                    NotificationModel storeChatNotification = SingletonGson.getInstance().fromJson(""+receivedResult.payload.additionalData,NotificationModel.class);
                    // Opens the home screen with notification set to true and segment_type taken
                    // from the JSON, which in this branch is always NOTIFICATION.
                    Intent multiResultIntent = new Intent(this, MultiHomeScreenActivity.class).putExtra("notification",true).putExtra("segment_type",receivedResult.payload.additionalData.getString("segment_type")).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    generateNotification(""+getString(R.string.app_name),receivedResult.payload.body.toString(),multiResultIntent,receivedResult.payload.largeIcon,id);
                }
            }

            else if (receivedResult.payload.additionalData.getString("segment_type").equals("WALLET_UPDATE")) {
                // No model is parsed here, so the EventNotification's type field is the segment
                // type itself, WALLET_UPDATE; the preview-pin rule matches the taxi and delivery
                // WALLET_UPDATE cases.
                EventBus.getDefault().post(new EventNotification(""+receivedResult.payload.title,""+receivedResult.payload.body,""+receivedResult.payload.additionalData,""+receivedResult.payload.additionalData.getString("segment_type")));
                if (sessionManager.getPreviewPin().equals("63834410")) {
                    Intent resultTaxiIntent = new Intent(this, WalletActivity.class);
                    generateNotification("" + getString(R.string.app_name), receivedResult.payload.body, resultTaxiIntent, "", id);
                    openWalletActivity(this);
                } else {
                    Intent resultTaxiIntent = new Intent(this, WalletActivity.class);
                    generateNotification(""+getString(R.string.app_name),receivedResult.payload.body, resultTaxiIntent,"",id);
                }
            }

            else if (receivedResult.payload.additionalData.getString("segment_type").equals("PHARMACY")) {
                // Pharmacy pushes are handled as store chat: the JSON is parsed twice, once for
                // the message and once for business_segment_id, and nothing is posted on EventBus
                // in this branch.
                NotificationClassForTaxi  notificationClassForTaxi = SingletonGson.getInstance().fromJson(""+receivedResult.payload.additionalData,NotificationClassForTaxi.class);

                StoreChatNotification storeChatNotification = SingletonGson.getInstance().fromJson(""+receivedResult.payload.additionalData,StoreChatNotification.class);

                if (new SessionManager(OneSignalServiceClass.this).isLoggedIn()) {
                    Intent resultIntent1 = new Intent(this, GrocerChatActivity.class).putExtra("business_segment_id",""+storeChatNotification.business_segment_id).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    generateNotification(""+getString(R.string.app_name),notificationClassForTaxi.getSegment_data().getMessage(), resultIntent1, "", id);
                }
            }
            else if (receivedResult.payload.additionalData.getString("segment_type").equals("DROP_CHANGED")) {
                // Drop location changed: the same EventBus posts as the taxi branch, then a
                // notification for any logged-in user even if a tracking screen is open. Here the
                // Bolt screen gets SEGMENT_ID, whereas the taxi branch gives it SEGMENT.
                NotificationClassForTaxi notificationClassForTaxi=SingletonGson.getInstance().fromJson(""+receivedResult.payload.additionalData,NotificationClassForTaxi.class);
                DrarovelLog.logD(""+ TAG,"RECEIVED_RESPONSE--> "+notificationClassForTaxi.getNotification_type());
                EventBus.getDefault().post(""+receivedResult.payload.additionalData);
                EventBus.getDefault().post(new EventNotification(""+receivedResult.payload.title,""+receivedResult.payload.body,""+receivedResult.payload.additionalData,""+notificationClassForTaxi.getNotification_type()));
                if (new SessionManager(OneSignalServiceClass.this).isLoggedIn()) {
                    if(new SessionManager(OneSignalServiceClass.this).getAppConfig().getData().getRide_config().getHome_screen_view().equalsIgnoreCase("1")){
                        Intent resultIntent1 = new Intent(this, TrackingActivity.class).putExtra("BOOKING_ID",""+notificationClassForTaxi.getSegment_data().getBooking_id()).putExtra("SEGMENT_ID","1").addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        generateNotification(""+getString(R.string.app_name),receivedResult.payload.body,resultIntent1,receivedResult.payload.largeIcon,id);
                    }
                    else if(new SessionManager(OneSignalServiceClass.this).getAppConfig().getData().getRide_config().getHome_screen_view().equalsIgnoreCase("2")){
                        Intent resultIntent1 = new Intent(this, TrackingActivityOldTaxiDesign.class).putExtra("BOOKING_ID",""+notificationClassForTaxi.getSegment_data().getBooking_id()).putExtra("SEGMENT","1").addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        generateNotification(""+getString(R.string.app_name),receivedResult.payload.body,resultIntent1,receivedResult.payload.largeIcon,id);
                    }
                    else {
                        Intent resultIntent1 = new Intent(this, BoltTrackingActivity.class).putExtra("BOOKING_ID",""+notificationClassForTaxi.getSegment_data().getBooking_id()).putExtra("SEGMENT_ID","1").addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        generateNotification(""+getString(R.string.app_name),receivedResult.payload.body,resultIntent1,receivedResult.payload.largeIcon,id);
                    }
                }
            }

            else if (receivedResult.payload.additionalData.getString("segment_type").equals("DELIVERY")){

                // Delivery pushes reuse the taxi model and EventBus posts, but every tracking case
                // opens TrackingActivity with SEGMENT_ID "2", whatever home_screen_view holds.
                NotificationClassForTaxi notificationClassForTaxi=SingletonGson.getInstance().fromJson(""+receivedResult.payload.additionalData,NotificationClassForTaxi.class);
                DrarovelLog.logD(""+ TAG,"RECEIVED_RESPONSE--> "+notificationClassForTaxi.getNotification_type());
                EventBus.getDefault().post(""+receivedResult.payload.additionalData);
                EventBus.getDefault().post(new EventNotification(""+receivedResult.payload.title,""+receivedResult.payload.body,""+receivedResult.payload.additionalData,""+notificationClassForTaxi.getNotification_type()));

                switch (notificationClassForTaxi.getNotification_type()){
                    // These three statuses share one block with no extra string posts, unlike the
                    // taxi branch; like END_RIDE they are skipped while a tracking screen is open.
                    case "ACCEPT_BOOKING":
                    case "ARRIVED_AT_PICKUP":
                    case "RIDE_START":
                        if (!Constants.IS_TRACING_ACTIVITY_OPEN && new SessionManager(OneSignalServiceClass.this).isLoggedIn()) {
                            new SessionManager(OneSignalServiceClass.this).setBookingId(""+notificationClassForTaxi.getSegment_data().getBooking_id());
                            Intent foodResultIntent1 = new Intent(this, TrackingActivity.class).putExtra("BOOKING_ID", "" + notificationClassForTaxi.getSegment_data().getBooking_id()).putExtra("SEGMENT_ID","2").addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            generateNotification(""+getString(R.string.app_name),receivedResult.payload.body, foodResultIntent1, receivedResult.payload.largeIcon, id);
                        }
                        break;
                    case "END_RIDE":
                        if (!Constants.IS_TRACING_ACTIVITY_OPEN && new SessionManager(OneSignalServiceClass.this).isLoggedIn()) {
                            new SessionManager(OneSignalServiceClass.this).setBookingId(""+notificationClassForTaxi.getSegment_data().getBooking_id());
                            Intent foodResultIntent1 = new Intent(this, TrackingActivity.class).putExtra("BOOKING_ID", "" + notificationClassForTaxi.getSegment_data().getBooking_id()).putExtra("SEGMENT_ID","2" ).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            generateNotification(""+getString(R.string.app_name),receivedResult.payload.body, foodResultIntent1, receivedResult.payload.largeIcon, id);
                        }
                        break;

                    case "REACH_AT_DROP":

                        // Not gated by the tracking-screen flag, the same as the taxi
                        // REACH_AT_DROP case.
                        if (new SessionManager(OneSignalServiceClass.this).isLoggedIn()) {
                            new SessionManager(OneSignalServiceClass.this).setBookingId(""+notificationClassForTaxi.getSegment_data().getBooking_id());
                            Intent foodResultIntent1 = new Intent(this, TrackingActivity.class).putExtra("BOOKING_ID", "" + notificationClassForTaxi.getSegment_data().getBooking_id()).putExtra("SEGMENT_ID","2" ).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            generateNotification(""+getString(R.string.app_name),receivedResult.payload.body, foodResultIntent1, "", id);
                        }
                        break;

                    case "CHAT":
                        if (new SessionManager(OneSignalServiceClass.this).isLoggedIn()) {
                            Intent resultIntent1 = new Intent(this, ChatActivity.class).putExtra("DRIVER_NAME",""+notificationClassForTaxi.getSegment_data().getUsername()).putExtra("from","1").putExtra("BOOKING_ID", "" + notificationClassForTaxi.getSegment_data().getBooking_id()).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            generateNotification(""+getString(R.string.app_name),notificationClassForTaxi.getSegment_data().getMessage(), resultIntent1, "", id);
                        }
                        break;
                    case "WALLET_UPDATE":
                        if (sessionManager.getPreviewPin().equals("63834410")) {
                            Intent resultTaxiIntent = new Intent(this, WalletActivity.class);
                            generateNotification(""+getString(R.string.app_name),receivedResult.payload.body, resultTaxiIntent,"",id);
                            openWalletActivity(this);
                        } else {
                            Intent resultTaxiIntent = new Intent(this, WalletActivity.class);
                            generateNotification(""+getString(R.string.app_name),receivedResult.payload.body, resultTaxiIntent,"",id);
                        }
                        break;

                    case "PARTIAL_ACCEPTED":
                        // Same handling as the taxi PARTIAL_ACCEPTED case: no login check, booking
                        // id stored, push title and body used.
                        new SessionManager(OneSignalServiceClass.this).setBookingId(""+notificationClassForTaxi.getSegment_data().getBooking_id());
                        Intent resultIntent = new Intent(this, SpecificTripDetailsActivity.class).putExtra("BOOKING_ID",""+notificationClassForTaxi.getSegment_data().getBooking_id() ).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        generateNotification(""+receivedResult.payload.title,receivedResult.payload.body.toString(),resultIntent,receivedResult.payload.largeIcon,id);
                        break;
                }

            }
            else {
                // Any other segment type is mapped onto NotificationClass and tested in this
                // order: notification_type CHAT, then segment_sub_group "2", then segment type
                // FOOD, then segment_group_id "2".
                NotificationClass notificationClass=SingletonGson.getInstance().fromJson(""+receivedResult.payload.additionalData, NotificationClass.class);
                // These logs already read segment_data, so a payload without it throws into the
                // catch before any of the tests below.
                DrarovelLog.logD(""+ TAG,"RECEIVED_RESPONSE--> "+notificationClass.getSegment_type()+" "+notificationClass.getSegment_data().getType());
                DrarovelLog.logD(""+ TAG,"RECEIVED_RESPONSE CHAT--> "+notificationClass.getSegment_data().getMessage());

                if (receivedResult.payload.additionalData.getString("notification_type").equals("CHAT")){
                    if (new SessionManager(OneSignalServiceClass.this).isLoggedIn()) {
                        // For this chat the sender name comes from segment_data.driver and the
                        // booking id from handyman_order_id; the notification title is that name
                        // and the body is the message prefixed with "New Message: ".
                        Intent resultIntent1 = new Intent(this, ChatActivity.class).putExtra("DRIVER_NAME",""+notificationClass.getSegment_data().getDriver()).putExtra("from","3").putExtra("BOOKING_ID", "" + notificationClass.getSegment_data().getHandyman_order_id()).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        generateNotification(""+notificationClass.getSegment_data().getDriver(),"New Message: "+notificationClass.getSegment_data().getMessage(), resultIntent1, "", id);
                    }
                }
                else if (notificationClass.getSegment_sub_group() != null && notificationClass.getSegment_sub_group().equals("2") ) {
                    // parseInt needs a numeric order_status, for example "4" stores 4; a
                    // non-numeric or null status throws before the order id is stored, the event
                    // is posted or any notification appears.
                    sessionManager.setOrder_status(Integer.parseInt(notificationClass.getSegment_data().getOrder_status()));
                    sessionManager.setFood_Order_id(notificationClass.getSegment_data().getOrder_id());

                    // Pairs the order id with this push's notification id and posts it on EventBus
                    // for subscribers watching that order.
                    OrderNotification orderMqttClass = new OrderNotification(notificationClass.getSegment_data().getOrder_id(), id);
                    EventBus.getDefault().post(orderMqttClass);
                    // order_status goes into this intent as the raw string, whereas the FOOD
                    // branch puts it as an int, so the home screen receives a different extra type
                    // depending on which branch built the intent.
                    Intent resultIntent1 = new Intent(this, MultiHomeScreenActivity.class).putExtra("notification",true).putExtra("segment_type",notificationClass.getSegment_type()).putExtra("type",notificationClass.getSegment_data().getType()).putExtra("order_status",notificationClass.getSegment_data().getOrder_status()).putExtra("order_id",notificationClass.getSegment_data().getOrder_id()).putExtra("delivered",notificationClass.getSegment_data().isOrder_delivered()).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    generateNotification(""+receivedResult.payload.title,receivedResult.payload.body.toString(),resultIntent1,receivedResult.payload.largeIcon,id);
                }
                else if (notificationClass.getSegment_type().equals("FOOD")) {
                    // Same session and EventBus updates as the sub-group branch but in the other
                    // order: the event is posted before parseInt runs, so it still goes out when
                    // the status is not numeric. The notification title is the segment type, for
                    // example FOOD.
                    OrderNotification orderMqttClass = new OrderNotification(notificationClass.getSegment_data().getOrder_id(), id);
                    EventBus.getDefault().post(orderMqttClass);
                    sessionManager.setOrder_status(Integer.parseInt(notificationClass.getSegment_data().getOrder_status()));
                    sessionManager.setFood_Order_id(notificationClass.getSegment_data().getOrder_id());
                    Intent foodResultIntent = new Intent(this, MultiHomeScreenActivity.class).putExtra("notification",true).putExtra("segment_type",notificationClass.getSegment_type()).putExtra("delivered",notificationClass.getSegment_data().isOrder_delivered()).putExtra("order_status",Integer.parseInt(notificationClass.getSegment_data().getOrder_status())).putExtra("order_id",notificationClass.getSegment_data().getOrder_id()).putExtra("type",notificationClass.getSegment_data().getType()).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    generateNotification(""+notificationClass.getSegment_type(),receivedResult.payload.body.toString(),foodResultIntent,receivedResult.payload.largeIcon,id);
                }

                else{
                    // Only segment_group_id "2" gets a notification in this last branch; any other
                    // group id produces nothing, and a null id throws into the catch.
                    if (notificationClass.getSegment_group_id().equals("2")) {
                        // Each recognised type below posts the model, stores its order id through
                        // setHandymanOrderId and opens HandyManSpecificTripDetails for that order
                        // with the push title and body.
                        if (notificationClass.getNotification_type().equals("ORDER_OTP")) {
                        EventBus.getDefault().post(notificationClass);
                        sessionManager.setHandymanOrderId(notificationClass.getSegment_data().getOrder_id());
                        Intent resultIntent1 = new Intent(this, HandyManSpecificTripDetails.class).putExtra("order_id",notificationClass.getSegment_data().getOrder_id()).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        generateNotification(""+receivedResult.payload.title,receivedResult.payload.body.toString(),resultIntent1,receivedResult.payload.largeIcon,id);

                        } else if (notificationClass.getNotification_type().equals("PENDING_PAYMENT")) {
                            EventBus.getDefault().post(notificationClass);
                            sessionManager.setHandymanOrderId(notificationClass.getSegment_data().getOrder_id());
                            Intent resultIntent1 = new Intent(this, HandyManSpecificTripDetails.class).putExtra("order_id",notificationClass.getSegment_data().getOrder_id()).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            generateNotification(""+receivedResult.payload.title,receivedResult.payload.body.toString(),resultIntent1,receivedResult.payload.largeIcon,id);
                        } else if (notificationClass.getNotification_type().equals("ORDER")) {
                            EventBus.getDefault().post(notificationClass);
                            sessionManager.setHandymanOrderId(notificationClass.getSegment_data().getOrder_id());
                            Intent resultIntent1 = new Intent(this, HandyManSpecificTripDetails.class).putExtra("order_id",notificationClass.getSegment_data().getOrder_id()).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            generateNotification(""+receivedResult.payload.title,receivedResult.payload.body.toString(),resultIntent1,receivedResult.payload.largeIcon,id);
                        } else if (notificationClass.getNotification_type().equals("PAYMENT_CONFIRMED")) {
                            EventBus.getDefault().post(notificationClass);
                            sessionManager.setHandymanOrderId(notificationClass.getSegment_data().getOrder_id());
                            Intent resultIntent1 = new Intent(this, HandyManSpecificTripDetails.class).putExtra("order_id",notificationClass.getSegment_data().getOrder_id()).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            generateNotification(""+receivedResult.payload.title,receivedResult.payload.body.toString(),resultIntent1,receivedResult.payload.largeIcon,id);
                        } else if (notificationClass.getNotification_type().equals("PAYMENT_DONE")) {
                            EventBus.getDefault().post(notificationClass);
                            sessionManager.setHandymanOrderId(notificationClass.getSegment_data().getOrder_id());
                            // PAYMENT_DONE stores order_id but opens the details with
                            // handyman_order_id, the only case in this chain that passes that
                            // field to the screen.
                            Intent resultIntent1 = new Intent(this, HandyManSpecificTripDetails.class).putExtra("order_id",notificationClass.getSegment_data().getHandyman_order_id()).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            generateNotification(""+receivedResult.payload.title,receivedResult.payload.body.toString(),resultIntent1,receivedResult.payload.largeIcon,id);
                        } else if (notificationClass.getNotification_type().equals("DISPUTE_RESSOLVED")) {
                            EventBus.getDefault().post(notificationClass);
                            sessionManager.setHandymanOrderId(notificationClass.getSegment_data().getOrder_id());
                            Intent resultIntent1 = new Intent(this, HandyManSpecificTripDetails.class).putExtra("order_id",notificationClass.getSegment_data().getOrder_id()).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            generateNotification(""+receivedResult.payload.title,receivedResult.payload.body.toString(),resultIntent1,receivedResult.payload.largeIcon,id);
                        } else if (notificationClass.getNotification_type().equals("DISPUTE_REJECTED")) {
                            EventBus.getDefault().post(notificationClass);
                            sessionManager.setHandymanOrderId(notificationClass.getSegment_data().getOrder_id());
                            Intent resultIntent1 = new Intent(this, HandyManSpecificTripDetails.class).putExtra("order_id",notificationClass.getSegment_data().getOrder_id()).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            generateNotification(""+receivedResult.payload.title,receivedResult.payload.body.toString(),resultIntent1,receivedResult.payload.largeIcon,id);
                        } else if (notificationClass.getNotification_type().equals("DISPUTE")) {
                            EventBus.getDefault().post(notificationClass);
                            sessionManager.setHandymanOrderId(notificationClass.getSegment_data().getOrder_id());
                            Intent resultIntent1 = new Intent(this, HandyManSpecificTripDetails.class).putExtra("order_id",notificationClass.getSegment_data().getOrder_id()).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            generateNotification(""+receivedResult.payload.title,receivedResult.payload.body.toString(),resultIntent1,receivedResult.payload.largeIcon,id);
                        }
                        else {
                            // Unrecognised types in group "2" post the model and open the home
                            // screen with type, status, order id and delivered flag as extras,
                            // without storing a handyman order id.
                            EventBus.getDefault().post(notificationClass);
                            Intent multiResultIntent = new Intent(this, MultiHomeScreenActivity.class).putExtra("notification",true).putExtra("segment_type",notificationClass.getSegment_type()).putExtra("type",notificationClass.getSegment_data().getType()).putExtra("order_status",notificationClass.getSegment_data().getOrder_status()).putExtra("order_id",notificationClass.getSegment_data().getOrder_id()).putExtra("delivered",notificationClass.getSegment_data().isOrder_delivered()).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            generateNotification(""+receivedResult.payload.title,receivedResult.payload.body.toString(),multiResultIntent,receivedResult.payload.largeIcon,id);
                        }
                    }

                }
            }
        }
        catch (Exception e){
            // Any exception in parsing or dispatch is only logged with its message; the rest of
            // the branch that threw is skipped.
            DrarovelLog.logE(""+ TAG,"Exception caught while parsing "+e.getMessage());
        }
        // Returning true tells the OneSignal SDK that this service handled the push, so the SDK
        // does not show its own notification; this happens on the error path too, so a push that
        // failed above shows nothing.
        return true;
    }


    private void openWalletActivity(Context context) {

        try {
            // Acquires a full, screen-bright wake lock that turns the screen on and releases
            // itself after 30,000 ms (30 seconds), then disables the keyguard so the started
            // screen can appear without unlocking.
            PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);

            PowerManager.WakeLock wakeLock = powerManager.newWakeLock((PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP), "");
            wakeLock.acquire(30000);

            KeyguardManager keyguardManager = (android.app.KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
            android.app.KeyguardManager.KeyguardLock keyguardLock = keyguardManager.newKeyguardLock("keyguard");
            keyguardLock.disableKeyguard();

            // NEW_TASK is needed because startActivity is called from a service context, which has
            // no activity task of its own; without it the start throws and lands in the catch.
            Intent activityIntent = new Intent(context, WalletActivity.class);
            activityIntent.
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).
                    addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            context.startActivity(activityIntent);
        } catch (Exception e) {
            // Any failure in the lookups, the wake lock or the start is logged; the wallet
            // notification the caller posted just before remains.
            Log.e(TAG, "openDriveModelTrackingScreen: " + e.getMessage());
        }

    }

    /**
     * Same wake-and-unlock steps as openWalletActivity, but it starts the splash screen; it is
     * called after an account deletion has cleared the session.
     */
    private void openMultiServicesOpen(Context context) {

        try {
            PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);

            PowerManager.WakeLock wakeLock = powerManager.newWakeLock((PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP), "");
            wakeLock.acquire(30000);

            KeyguardManager keyguardManager = (android.app.KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
            android.app.KeyguardManager.KeyguardLock keyguardLock = keyguardManager.newKeyguardLock("keyguard");
            keyguardLock.disableKeyguard();

            Intent activityIntent = new Intent(context, MultiServiceSplashScreen.class);
            activityIntent.
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).
                    addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            context.startActivity(activityIntent);
        } catch (Exception e) {
            Log.e(TAG, "openDriveModelTrackingScreen: " + e.getMessage());
        }

    }


    /*
     Showing notification telling that we received response from server
     */
    private void generateNotification(String title, String body, Intent receivedResult, String largeIcon, int id) {


        // Before Lollipop the request code and notification id are both fixed at 0, so each new
        // notification replaces the one shown before and the caller's id plays no part.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {

            // With a fixed request code and no update flag, an intent matching an earlier one in
            // action, data, component and categories gets the existing PendingIntent back, because
            // extras are not part of that match, so the earlier extras are kept.
            PendingIntent resultPendingIntent = PendingIntent.getActivity(this, 0, receivedResult, PendingIntent.FLAG_IMMUTABLE);
            Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.app_logo);
            // The large icon is decoded from R.drawable.app_logo. The vibration pattern alternates
            // wait and buzz times in ms starting with a wait: nine 500 ms entries give four 500 ms
            // buzzes over 4.5 seconds.
            NotificationCompat.Builder mNotificationBuilder = new NotificationCompat.Builder(this)
                    .setSmallIcon(R.drawable.notification_logo)
                    .setLargeIcon(bitmap)
                    .setContentTitle(title)
                    .setContentText(body)
                    .setAutoCancel(true)
                    .setSound(soundUri)
                    .setVibrate(new long[]{500, 500, 500, 500, 500, 500, 500, 500, 500})
                    .setContentIntent(resultPendingIntent);
            notificationManager.notify(0, mNotificationBuilder.build());

        } else {

            NotificationChannel mChannel = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                 // From Android O every notification must name a channel; my_channel_01 is created
                 // with high importance and public lock-screen visibility. Creating an id that
                 // already exists keeps its importance and the user's settings, so doing this on
                 // every push does not reset them.
                 mChannel = new NotificationChannel("my_channel_01", "Channel human readable title", NotificationManager.IMPORTANCE_HIGH);
                mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            }

            // mChannel stays null below O, so this second version check guards the create call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationManager.createNotificationChannel(mChannel);
            }



            // The request code is the per-push id, so PendingIntents for different pushes stay
            // separate and each tap opens with its own booking or order extras.
            PendingIntent resultPendingIntent = PendingIntent.getActivity(this, id, receivedResult, PendingIntent.FLAG_IMMUTABLE);


            Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.app_logo);
            // On O and later the channel's sound, vibration and importance apply, so setSound and
            // setVibrate here take effect only below O; BigTextStyle lets a long body expand
            // instead of being cut to one line.
            NotificationCompat.Builder mNotificationBuilder = new NotificationCompat.Builder(this)
                    .setSmallIcon(R.drawable.notification_logo)
                    .setLargeIcon(bitmap)
                    .setContentTitle(title)
                    .setContentText(body)
                    .setAutoCancel(true)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(body))
                    .setSound(soundUri)
                    .setVibrate(new long[]{500, 500, 500, 500, 500, 500, 500, 500, 500})
                    .setContentIntent(resultPendingIntent)
                    .setChannelId("my_channel_01");
            // The id argument, built from System.currentTimeMillis(), is used here, so a new
            // notification does not replace the one before it.
            notificationManager.notify(id, mNotificationBuilder.build());
        }

    }


    /**
     * AsyncTask that downloads a large-icon image off the main thread and then posts a
     * notification with it; execute must receive, in order, title, message, intent, image URL
     * string and an Integer id.
     */
    private class sendNotification extends AsyncTask<Object, Void, Bitmap> {
        Context ctx;
        String message;
        String title;
        Intent intent;
        int id;

        public sendNotification(Context context) {
            super();
            this.ctx = context;
            // Overwrites the static notificationManager shared with the service with the manager
            // of the given context.
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }

        @Override
        protected Bitmap doInBackground(Object... params) {
            // These casts run outside the try: params[4] must be a boxed Integer, and a null or a
            // different type throws instead of returning null.
            message = (String) params[1];
            title = (String) params[0];
            intent = (Intent) params[2];
            id = (int) params[4];
            InputStream inputStream;
            try {
                Log.e("#################", "" + params[3]);
                // A malformed URL or any I/O failure is printed and the method returns null;
                // decodeStream also returns null when the data is not a decodable image.
                URL url = new URL((String) params[3]);
                HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setDoInput(true);
                urlConnection.connect();
                inputStream = urlConnection.getInputStream();
                return BitmapFactory.decodeStream(inputStream);
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            // Runs on the main thread with the downloaded bitmap, which is null after a failed
            // download, in which case the notification is shown without a large icon.
            super.onPostExecute(bitmap);
            try {
                // Request code 0 is shared with generateNotification before Lollipop, so these
                // PendingIntents can coincide as well.
                PendingIntent pIntent = PendingIntent.getActivity(ctx, 0, intent, PendingIntent.FLAG_IMMUTABLE);
                // Same four-buzz vibration pattern and default notification sound as
                // generateNotification.
                long[] vibrate = {500, 500, 500, 500, 500, 500, 500, 500, 500};
                Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                Bitmap bitmap1 = BitmapFactory.decodeResource(getResources(), R.drawable.app_logo);


                // Same channel id and settings as in generateNotification, created only from
                // Android O.
                NotificationChannel mChannel = null;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    mChannel = new NotificationChannel("my_channel_01", "Channel human readable title", NotificationManager.IMPORTANCE_HIGH);
                    mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    notificationManager.createNotificationChannel(mChannel);
                }


                // Unlike generateNotification this builder has no BigTextStyle, so a long message
                // stays on one collapsed line, and setOngoing(false) leaves the notification
                // dismissible by swipe.
                NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(),
                        "default")
                        .setSmallIcon(R.drawable.notification_logo)
                        .setLargeIcon(bitmap)
                        .setContentTitle(title)
                        .setContentText(message)
                        .setAutoCancel(true)
                        .setOngoing(false)
                        .setSound(soundUri)
                        .setVibrate(vibrate)
                        .setContentIntent(pIntent);

                // This uses the caller's id, so separate notifications do not replace each
                // other.
                int notificationId = id;
                notificationManager.notify(notificationId, builder.build());
            } catch (Exception e) {
                // Failures while building or posting are only printed; nothing is retried and no
                // other notification is shown.
                e.printStackTrace();
            }
        }
    }


}

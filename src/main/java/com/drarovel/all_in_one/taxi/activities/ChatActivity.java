/*
 * Shows the user's chat with a driver for one booking, and lets the user send messages and call
 * the driver. Each onResume registers for EventBus and posts a VIEW_CHAT request that rebuilds the
 * whole list, and the send button posts SEND_CHAT_MESSAGE. ApiManagerNew reports back through
 * onAPIRunningState, onFetchComplete and onFetchResultZero, which dispatch on the request name.
 * Pushed CHAT events append messages until onPause unregisters. Both requests share the data map
 * and the intent's BOOKING_ID, and the from extra picks which id key is sent.
 */
package com.drarovel.all_in_one.taxi.activities;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.AppUtils;
import com.drarovel.all_in_one.multiService.utils.DrarovelLog;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.drarovel.all_in_one.taxi.models.ModelSendMessage;
import com.drarovel.all_in_one.taxi.models.ModelViewChat;
import com.drarovel.all_in_one.taxi.utils.NotificationClassForTaxi;
import com.bumptech.glide.Glide;
import com.google.android.material.snackbar.Snackbar;
import com.sam.placer.PlaceHolderView;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Resolve;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.TimeZone;

import morxander.zaman.ZamanTextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class ChatActivity extends BaseActivity implements ApiManagerNew.APIFETCHER {


    private static final int TELEPHONE_PERM = 657;
    ImageView back;
    CircleImageView driverImage;
    TextView driverNameTxt;
    TextView driverRidingStatus;
    PlaceHolderView placeholder;
    EditText messageEdt;
    LinearLayout sendBtn;
    LinearLayout root;
    TextView loadingDot;
    CardView fetchingText;
    TextView fetching_chat_text;
    ImageView call_button;
    private ApiManagerNew apiManagerNew;
    private SessionManager sessionManager;
    /**
     * Request body reused by both chat requests. Each request clears it first, so keys left by the
     * other request are not posted along.
     */
    private HashMap<String, String> data = new HashMap<>();
    private final String TAG = "ChatActivity";
    /**
     * Caller type taken from the from extra, defaulting to "1". Only "3" changes behaviour,
     * switching the id key to handyman_order_id.
     */
    private String from = "1";
    /**
     * Index of the last message in the list. After loading 5 messages it is 4; each appended
     * message pre-increments it to 5, which is that message's position, so scrollToPosition(5)
     * reaches it.
     */
    private int TOTAL_ITEMS = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        ButterKnife.bind(this);
        apiManagerNew = new ApiManagerNew(this, this);
        sessionManager = new SessionManager(this);
        // getStringExtra returns null for a missing extra, and the null check below turns that
        // into the default; the catch covers a failure in the lookup itself.
        try {
            from = getIntent().getStringExtra("from");
        } catch (NullPointerException e) {
            from = "1";
        }
        if (from == null) {
            from = "1";
        }


        // The session's primary colour string tints both the status bar and the back arrow, so
        // they follow the configured theme.
        changeStatusbarColour("" + sessionManager.getPrimaryColor());
        back.setColorFilter(Color.parseColor("" + sessionManager.getPrimaryColor()), PorterDuff.Mode.SRC_IN);

        // Any failure here, such as null extras, abandons the rest of the block. The header views
        // then keep whatever the layout set.
        try {
            FareActivity.cancelAllNotification(this);
            driverRidingStatus.setText("" + this.getIntent().getExtras().getString("STATUS"));
            driverNameTxt.setText("" + this.getIntent().getExtras().getString("DRIVER_NAME"));
            Glide.with(this).load("" + this.getIntent().getExtras().getString("DRIVER_IMAGE")).into(driverImage);
        } catch (Exception e) {
        }

        // callingTask declares a checked exception, which an OnClickListener cannot throw, so it
        // is rethrown unchecked.
        call_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    callingTask();
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        });

        // Blank or whitespace-only input is ignored, but the message itself is sent untrimmed.
        sendBtn.setOnClickListener(view -> {
            if (!messageEdt.getText().toString().trim().equals("")) {
                try {
                    // Disabled until the SEND_CHAT_MESSAGE request finishes. A success, an error
                    // result or a thrown exception re-enables it.
                    sendBtn.setEnabled(false);
                    data.clear();
                    // Same key choice as callAPi: handyman orders use handyman_order_id and
                    // everything else uses booking_id, with the intent's BOOKING_ID as the value.
                    if (from.equals("3")) {
                        data.put("handyman_order_id", "" + getIntent().getExtras().getString("BOOKING_ID"));
                    } else {
                        data.put("booking_id", "" + getIntent().getExtras().getString("BOOKING_ID"));
                    }
                    data.put("message", "" + messageEdt.getText().toString());
                    // The reply arrives in onFetchComplete, which appends the message text
                    // returned by the server rather than the input box text, and only then clears
                    // the box.
                    apiManagerNew._post("SEND_CHAT_MESSAGE", "https://chat-service.example/multi-service-v3/public/api/user/chat/send_message", data, sessionManager);

                } catch (Exception e) {
                    sendBtn.setEnabled(true);
                    DrarovelLog.logE(TAG, "Exception caught while calling API4 " + e.getMessage());
                }
            }
        });

        // Registered by id lookup rather than through the bound back field; both refer to the same
        // view.
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        // Custom fonts apply only when the app config enables them. A missing config level or an
        // unparsable size throws here and leaves the layout styles in place.
        try {
            if (sessionManager.getAppConfig().getData().getTheme_cofig().getFont_config()) {
                TextviewStyle();
                EditTextViewStyle();
            }
        } catch (Exception e) {

        }


    }


    /**
     * Sizes come from the config's font_size strings, parsed as floats. The driver name is bold,
     * while the status and loading text are medium.
     */
    public void TextviewStyle() {
        AppUtils.setTextViewStyle(driverNameTxt, Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.m_small), "BOLD", sessionManager.getAppConfig().getData().getTheme_cofig().font_family, this);
        AppUtils.setTextViewStyle(driverRidingStatus, Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.m_small), "MEDIUM", sessionManager.getAppConfig().getData().getTheme_cofig().font_family, this);
        AppUtils.setTextViewStyle(fetching_chat_text, Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.m_small), "MEDIUM", sessionManager.getAppConfig().getData().getTheme_cofig().font_family, this);

    }

    /**
     * Starts a direct call to the DRIVER_PHONE extra when CALL_PHONE is granted, and otherwise
     * asks for it with a rationale. The annotation lets EasyPermissions run this method again once
     * the request made with TELEPHONE_PERM is granted.
     */
    @AfterPermissionGranted(TELEPHONE_PERM)
    public void callingTask() throws Exception {
        if (EasyPermissions.hasPermissions(this, android.Manifest.permission.CALL_PHONE)) {
            try {
                Intent intent = new Intent(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:" + this.getIntent().getExtras().getString("DRIVER_PHONE")));
                intent.setPackage("com.android.server.telecom");
                // Second permission check, through ActivityCompat; if it reports no grant, the
                // method returns without calling. Failures from startActivity, such as no handler
                // in the set package, are swallowed by the catch.
                if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                startActivity(intent);
            } catch (Exception e) {

            }
        } else {
            EasyPermissions.requestPermissions(this,
                    getString(R.string.this_app_need_telephony_permission), TELEPHONE_PERM,
                    android.Manifest.permission.CALL_PHONE);
        }
    }


    public void EditTextViewStyle() {

        AppUtils.setEditTextViewStyle(messageEdt, Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.medium), "MEDIUM", sessionManager.getAppConfig().getData().getTheme_cofig().font_family, this);

    }



    @Override
    protected void onResume() {
        super.onResume();
        // Pushed events are handled only between onResume and onPause. VIEW_CHAT is re-posted on
        // every resume, so messages that arrive while paused still appear in the reloaded list.
        EventBus.getDefault().register(this);
        callAPi();
    }


    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Non-cancellable alert whose only button closes the activity, so the user cannot dismiss it
     * and stay on the chat.
     */
    public void openDialogForEnterChangeAmount(String message) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setCancelable(false);
        alertDialog.setTitle(R.string.alert);
        alertDialog.setMessage(message)
                .setPositiveButton(R.string.ok, (di, id) -> {
                    finish();

                });

        alertDialog.create().show();
    }


    /**
     * Receives pushed notifications as JSON strings on the main thread. CHAT appends a bubble and
     * scrolls to it, CANCEL_RIDE closes the chat, and other types are ignored. A parse failure or
     * missing field shows the error in a snackbar and logs it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String event) {
        try {
            NotificationClassForTaxi notificationClass = SingletonGson.getInstance().fromJson("" + event, NotificationClassForTaxi.class);
            if (notificationClass.getNotification_type().equals("CHAT")) {
                placeholder.addView(new HolderMessage(notificationClass.getSegment_data().getTimestamp(), "" + notificationClass.getSegment_data().getSender(), "" + notificationClass.getSegment_data().getMessage()));
                placeholder.scrollToPosition(++TOTAL_ITEMS);
            } else if (notificationClass.getNotification_type().equals("CANCEL_RIDE")) {
                finish();
            }
        } catch (Exception e) {
            Snackbar.make(root, "Notification Exception -->" + e.getMessage(), Snackbar.LENGTH_SHORT).show();
            DrarovelLog.logE(TAG, "Exception caught while calling API3 " + e.getMessage());
        }
    }

    /**
     * State 0 means the request has started and shows its indicator; any other state hides it. The
     * dot belongs to sending and the fetching card to loading. Unknown request names change
     * nothing.
     */
    @Override
    public void onAPIRunningState(int state, String REQUEST_FOR) {
        switch (REQUEST_FOR) {
            case "SEND_CHAT_MESSAGE":
                if (state == 0) {
                    loadingDot.setVisibility(View.VISIBLE);
                } else {
                    loadingDot.setVisibility(View.GONE);
                }
                break;
            case "VIEW_CHAT":
                if (state == 0) {
                    fetchingText.setVisibility(View.VISIBLE);
                } else {
                    fetchingText.setVisibility(View.GONE);
                }
        }
    }

    /**
     * The raw result is turned into a string and parsed with Gson into the model that matches the
     * request name. Any parse or missing-field error is logged, and the list stays as it was at
     * that point.
     */
    @Override
    public void onFetchComplete(Object data, String REQUEST_FOR) {
        try {
            switch (REQUEST_FOR) {
                case "VIEW_CHAT":
                    ModelViewChat modelViewChat = SingletonGson.getInstance().fromJson("" + data, ModelViewChat.class);
                    try {
                        // Empties the list before refilling, since each resume reloads the full
                        // history and would otherwise duplicate it.
                        placeholder.refresh();
                        placeholder.removeAllViews();
                        placeholder.getAdapter().notifyDataSetChanged();
                    } catch (Exception e1) {

                    }
                    // Leaves TOTAL_ITEMS at the last index. With an empty chat the loop never runs
                    // and the previous value stays. The list is not scrolled after loading.
                    for (int i = 0; i < modelViewChat.getData().getChat().size(); i++) {
                        placeholder.addView(new HolderMessage(modelViewChat.getData().getChat().get(i).getTimestamp(), "" + modelViewChat.getData().getChat().get(i).getSender(), "" + modelViewChat.getData().getChat().get(i).getMessage()));
                        TOTAL_ITEMS = modelViewChat.getData().getChat().size() - 1;
                    }
                    break;
                case "SEND_CHAT_MESSAGE":
                    // Re-enabled before parsing, so a malformed reply cannot leave the button
                    // disabled.
                    sendBtn.setEnabled(true);
                    ModelSendMessage modelSendMessage = SingletonGson.getInstance().fromJson("" + data, ModelSendMessage.class);
                    // The sender is fixed to USER, so a sent message is always drawn in the
                    // right-hand bubble.
                    placeholder.addView(new HolderMessage(modelSendMessage.getData().getChat().getTimestamp(), "USER", "" + modelSendMessage.getData().getChat().getMessage()));
                    messageEdt.setText("");
                    placeholder.scrollToPosition(++TOTAL_ITEMS);
                    break;
            }
        } catch (Exception e) {
            DrarovelLog.logE(TAG, "Exception caught while calling API2 " + e.getMessage());
        }
    }

    /**
     * Any request that returns no result shows the server's error as a toast; only a failed send
     * also needs its button restored.
     */
    @Override
    public void onFetchResultZero(String Error, String REQUEST_FOR) {
        if ("SEND_CHAT_MESSAGE".equals(REQUEST_FOR)) {
            sendBtn.setEnabled(true);
        }
        Toast.makeText(this, "" + Error, Toast.LENGTH_SHORT).show();
    }

    /**
     * Loads the full chat for this booking and runs on every onResume. Clearing data first drops a
     * message key left over from an earlier send.
     */
    private void callAPi() {
        try {
            data.clear();
            if (from.equals("3")) {
                data.put("handyman_order_id", "" + getIntent().getExtras().getString("BOOKING_ID"));
            } else {
                data.put("booking_id", "" + getIntent().getExtras().getString("BOOKING_ID"));
            }
            apiManagerNew._post("VIEW_CHAT", "https://chat-service.example/multi-service-v3/public/api/user/chat", data, sessionManager);
        } catch (Exception e) {
            DrarovelLog.logE(TAG, "Exception caught while calling API1 " + e.getMessage());
        }
    }

    @Layout(R.layout.holder_message_layout)
    class HolderMessage {

        private String TYPE = "";
        private String message = "";
        @com.sam.placer.annotations.View(R.id.right_side_msg_layout)
        CardView rightSideMsgLayout;
        @com.sam.placer.annotations.View(R.id.right_date)
        ZamanTextView rightDate;
        @com.sam.placer.annotations.View(R.id.right_text)
        TextView rightText;
        @com.sam.placer.annotations.View(R.id.left_side_msg_layout)
        CardView leftSideMsgLayout;
        @com.sam.placer.annotations.View(R.id.left_date)
        ZamanTextView leftDate;
        @com.sam.placer.annotations.View(R.id.left_txt)
        TextView leftTxt;
        @com.sam.placer.annotations.View(R.id.chat_layout)
        LinearLayout chat_layout;
        private Long timestamp;

        public HolderMessage(long timestamp, String TYPE, String message) {
            this.TYPE = TYPE;
            this.message = message;
            this.timestamp = timestamp;
        }

        @Resolve
        private void setdata() {
            // USER shows the right bubble and DRIVER the left; any other sender leaves both as the
            // layout defines them. Both bubbles always get the text and time, so only visibility
            // decides which one the user sees.
            if (TYPE.equals("USER")) {
                leftSideMsgLayout.setVisibility(android.view.View.GONE);
                rightSideMsgLayout.setVisibility(android.view.View.VISIBLE);
            } else if (TYPE.equals("DRIVER")) {
                leftSideMsgLayout.setVisibility(android.view.View.VISIBLE);
                rightSideMsgLayout.setVisibility(android.view.View.GONE);
            }
            rightText.setText("" + message);
            leftTxt.setText("" + message);
            chat_layout.setBackground(AppUtils.getRoundCornerBackground(""+sessionManager.getPrimaryColor()));

            leftDate.setText(TimeUtils.getString(timestamp,"E  hh:mm: a"));
            rightDate.setText(TimeUtils.getString(timestamp,"E  hh:mm: a"));

            // Same font switch as the activity: message text uses the m_small size and timestamps
            // the small size. A config failure keeps the layout styles.
            try {
                if (sessionManager.getAppConfig().getData().getTheme_cofig().getFont_config()) {
                    AppUtils.setTextViewStyle(leftTxt, Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.m_small), "MEDIUM", sessionManager.getAppConfig().getData().getTheme_cofig().font_family, ChatActivity.this);
                    AppUtils.setTextViewStyle(leftDate, Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.small), "MEDIUM", sessionManager.getAppConfig().getData().getTheme_cofig().font_family, ChatActivity.this);
                    AppUtils.setTextViewStyle(rightText, Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.m_small), "BOLD", sessionManager.getAppConfig().getData().getTheme_cofig().font_family, ChatActivity.this);
                    AppUtils.setTextViewStyle(rightDate, Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.small), "MEDIUM", sessionManager.getAppConfig().getData().getTheme_cofig().font_family, ChatActivity.this);
                }
            } catch (Exception e) {

            }


        }


    }


    /**
     * Treats the timestamp as seconds, so 60 becomes 60000 ms, then adds the default zone's offset
     * and formats weekday and 24-hour time. Returns an empty string if anything throws.
     */
    public String getDateCurrentTimeZone(long timestamp) {
        try {
            Calendar calendar = Calendar.getInstance();
            TimeZone tz = TimeZone.getDefault();
            calendar.setTimeInMillis(timestamp * 1000);
            calendar.add(java.util.Calendar.MILLISECOND, tz.getOffset(calendar.getTimeInMillis()));
            SimpleDateFormat sdf = new SimpleDateFormat("EEE  HH:mm");
            Date currenTimeZone = calendar.getTime();
            return sdf.format(currenTimeZone);
        } catch (Exception e) {
        }
        return "";
    }

    /**
     * Formats a seconds timestamp as weekday and 12-hour time, then parses that text as GMT and
     * formats it again in the device zone. If a step throws, the last assigned value is returned,
     * which is null if the first format never completed.
     */
    public String getDateFromUTCTimestamp(long timestamp) {
        String date = null;
        try {
            // ##### UTC time
            Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
            cal.setTimeInMillis(timestamp * 1000);
            date = DateFormat.format("EEE hh:mm a", cal.getTimeInMillis()).toString();

            // ##### Local time
            SimpleDateFormat sdf = new SimpleDateFormat("EEE hh:mm a");
            sdf.setTimeZone(TimeZone.getTimeZone("GMT")); // Set time zone
            Date parsedDate = sdf.parse(date);
            SimpleDateFormat outputFormat = new SimpleDateFormat("EEE hh:mm a");
            outputFormat.setTimeZone(TimeZone.getDefault());

            date = outputFormat.format(parsedDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }
}

/*
 * Clears the stored badge count, posts one request with no parameters and fills a vertical list
 * from the answer. onFetchComplete parses the raw response text into the nested ModelNotifications
 * classes and rebuilds the rows from scratch. It falls back to the no-data text when the list is
 * absent or empty. onFetchResultZero shows that text together with the server message.
 */
package com.drarovel.all_in_one.multiService.ui.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.Apis;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;

import java.util.List;

/**
 * The user's promotional notifications (user/promotion/notification), newest first as the server
 * sends them; opening the screen clears the unread badge count.
 */
public class NotificationActivity extends BaseActivity implements ApiManagerNew.APIFETCHER {

    LinearLayout notification_list;
    TextView no_data_text;
    SessionManager sessionManager;
    ApiManagerNew apiManagerNew;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_list);
        sessionManager = new SessionManager(this);
        apiManagerNew = new ApiManagerNew(this, this);
        changeStatusbarColour("" + sessionManager.getPrimaryColor());
        notification_list = findViewById(R.id.notification_list);
        no_data_text = findViewById(R.id.no_data_text);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        // Reset before the request, so the badge is cleared even if the fetch fails.
        sessionManager.setNotificationCount(0);
        apiManagerNew._post(Apis.Tags.PROMOTIONAL_NOTIFICATION, Apis.EndPoints.PROMOTIONAL_NOTIFICATION, null, sessionManager);
    }

    @Override
    public void onAPIRunningState(int state, String methodName) {
    }

    @Override
    public void onFetchComplete(Object data, String methodName) {
        // The raw answer is turned into text and parsed by field name, and a key missing from the
        // JSON leaves its field null.
        ModelNotifications notifications = SingletonGson.getInstance().fromJson("" + data, ModelNotifications.class);
        // Removing the old rows first keeps a repeated callback from doubling the list.
        notification_list.removeAllViews();
        if (notifications.data == null || notifications.data.isEmpty()) {
            no_data_text.setVisibility(View.VISIBLE);
            return;
        }
        no_data_text.setVisibility(View.GONE);
        for (ModelNotifications.Notification notification : notifications.data) {
            // Inflated against the list for its layout params but not attached, so addView below
            // attaches it once. A null title or message shows as "null".
            View row = getLayoutInflater().inflate(R.layout.holder_notification_item, notification_list, false);
            ((TextView) row.findViewById(R.id.title)).setText("" + notification.title);
            ((TextView) row.findViewById(R.id.message)).setText("" + notification.message);
            notification_list.addView(row);
        }
    }

    @Override
    public void onFetchResultZero(String message, String methodName) {
        no_data_text.setVisibility(View.VISIBLE);
        Toast.makeText(this, "" + message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Answer of user/promotion/notification.
     */
    static class ModelNotifications {
        /**
         * Field names must match the JSON keys, because the parser fills fields by name.
         */
        String result;
        String message;
        List<Notification> data;

        static class Notification {
            int id;
            String title;
            String message;
            String expiry_date;
        }
    }
}

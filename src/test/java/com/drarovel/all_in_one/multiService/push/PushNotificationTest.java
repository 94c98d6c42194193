/*
 * Tests push handling with a logged-in session built in @Before. A test either has the backend
 * trigger a push or hands a payload to app.push. It then checks the last notification
 * Robolectric's NotificationManager recorded, starts the intent it carries, or checks the EventBus
 * events and session state the push left. The last test makes one API call and checks that the API
 * log screen lists rows.
 */
package com.drarovel.all_in_one.multiService.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import backend.Backend;
import com.drarovel.all_in_one.database.ApiLogActivity;
import com.drarovel.all_in_one.grocery.ui.chat.GrocerChatActivity;
import com.drarovel.all_in_one.multiService.events.EventNotification;
import com.drarovel.all_in_one.multiService.ui.MultiServiceSplashScreen;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.taxi.activities.TrackingActivity;
import com.drarovel.all_in_one.testsupport.AppTestBase;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** P16: pushes routed to their screens (through the OneSignal stand-in), and the API log screen. */
public class PushNotificationTest extends AppTestBase {

    static final long WAIT = 10000;

    /**
     * Subscriber on the shared default EventBus. It is registered only around one push, so it sees
     * no other test's events.
     */
    public static class Events {
        /**
         * Events in the order they were posted.
         */
        final List<EventNotification> got = new ArrayList<>();

        @Subscribe
        public void on(EventNotification e) {
            got.add(e);
        }
    }

    SessionManager session;

    @Before
    public void loggedIn() {
        JsonObject token = new JsonObject();
        token.addProperty("access_token", "p16-1");
        token.addProperty("user_id", "1");
        // The token's value is the one set as the session's access token below, so the backend
        // treats the app's requests as user 1's.
        app.backend.store().insert("tokens", token);
        session = new SessionManager(app.app);
        session.setPrimaryColor("#3F51B5");
        session.createLoginSession("1", "John", "Doe", "john@example.com", "", "5550100100", "+91", "", "1", "2", "0", "NORMAL", "PHONE", "INR");
        session.setAccessToken("p16-1");
        session.makUserLoggedIn(true);
        // The stored configuration is wrapped as a backend success answer before the session keeps
        // it.
        session.setAppConfig(Backend.ok("configuration", app.backend.store().object("configuration")));
    }

    /** The intent of the notification shown last (what tapping it opens). */
    Intent tapped() {
        List<Notification> shown = shadowOf((NotificationManager) app.app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        // The notification shown last is used, and an IndexOutOfBoundsException is thrown when
        // none was shown. Its content intent is what a tap would open.
        return shadowOf(shown.get(shown.size() - 1).contentIntent).getSavedIntent();
    }

    @Test
    public void storeChatPushOpensTheChat() throws Exception {
        // Has the backend send a store reply to user 1 for business segment 5, which reaches the
        // app as a push.
        app.backend.callControl("store/chat-reply", Map.of("business_segment_id", "5", "user_id", "1", "message", "Your order is packed"));
        Intent open = tapped();
        assertEquals(GrocerChatActivity.class.getName(), open.getComponent().getClassName());
        app.start(open);
        // The one row is the store's message. Sending adds a second.
        assertTrue(app.waitUntil(() -> ((ViewGroup) app.view("message_list")).getChildCount() == 1, WAIT));
        app.type("edit_message", "Thanks");
        app.click("btn_send");
        assertTrue(app.waitUntil(() -> ((ViewGroup) app.view("message_list")).getChildCount() == 2, WAIT));
        assertEquals("user", app.backend.store().find("store_chats", "message", "Thanks").get("sender").getAsString());
    }

    @Test
    public void ridePushPostsTheEventAndOpensTracking() {
        Events events = new Events();
        EventBus.getDefault().register(events);
        app.push("{\"notification_type\":\"ACCEPT_BOOKING\",\"segment_type\":\"TAXI\",\"title\":\"Driver found\",\"body\":\"Your driver is on the way\",\"segment_data\":{\"booking_id\":\"42\"}}");
        // app.push runs a step before returning, so the event is posted before unregistering.
        EventBus.getDefault().unregister(events);
        assertEquals("ACCEPT_BOOKING", events.got.get(0).getType());
        Intent open = tapped();
        assertEquals(TrackingActivity.class.getName(), open.getComponent().getClassName());
        // The booking_id inside segment_data becomes the BOOKING_ID extra of the tracking intent.
        assertEquals("42", open.getStringExtra("BOOKING_ID"));
    }

    @Test
    public void accountDeletedPushLogsOut() {
        app.push("{\"notification_type\":\"ACCOUNT_DELETED\",\"segment_type\":\"NOTIFICATION\"}");
        // The push alone ends the session. Its notification opens the splash screen.
        assertFalse(session.isLoggedIn());
        assertEquals(MultiServiceSplashScreen.class.getName(), tapped().getComponent().getClassName());
    }

    @Test
    public void pushWithoutTypeShowsNothing() {
        app.push("{\"segment_type\":\"TAXI\"}");
        // A payload without notification_type must leave no notification at all.
        assertTrue(shadowOf((NotificationManager) app.app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().isEmpty());
    }

    @Test
    public void apiLogShowsTheCallsMade() {
        app.start(new Intent(app.app, GrocerChatActivity.class).putExtra("business_segment_id", "5"));
        // The chat screen's first request is awaited, then 500 ms more pass so its answer is
        // handled before the log is opened.
        assertTrue(app.waitUntil(() -> app.backend.lastRequest("user/chat/store_and_user") != null, WAIT));
        app.idle(500);
        app.start(new Intent(app.app, ApiLogActivity.class));
        assertTrue(app.waitUntil(() -> ((ViewGroup) app.view("placeholder")).getChildCount() > 0, WAIT));
        // click takes the first root_layout found, dialogs first, then the top activity.
        app.click("root_layout");
        assertTrue(ShadowToast.getTextOfLatestToast().contains("No messages yet"));
    }
}

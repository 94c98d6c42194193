// Stand-in for OneSignal 3.x (com.onesignal): OneSignal. There is no OneSignal server here: the
// device counts as registered from the start (a player id and push token made once per run; a run
// or test can set the player id with setPlayerId(..), which tells the subscription observers).
// Pushes come from the backend stand-in or a test through deliver(additionalData): it builds the
// received result and hands it to the app's NotificationExtenderService subclass (the one given to
// setNotificationExtender(..), else the service the manifest declares for the action
// "com.onesignal.NotificationExtender"), on the calling thread, as OneSignal does on a device.
package com.onesignal;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class OneSignal {

    static final String EXTENDER_ACTION = "com.onesignal.NotificationExtender";

    public enum OSInFocusDisplayOption {
        None, InAppAlert, Notification
    }

    public interface IdsAvailableHandler {
        void idsAvailable(String userId, String registrationId);
    }

    private static Context appContext;
    private static String playerId = UUID.randomUUID().toString();
    private static final String pushToken = "onesignal-push-" + UUID.randomUUID();
    private static final List<OSSubscriptionObserver> observers = new ArrayList<>();
    private static final Map<String, String> tags = new LinkedHashMap<>();
    private static Class<? extends NotificationExtenderService> extender;

    public static Builder startInit(Context context) {
        appContext = context.getApplicationContext();
        return new Builder();
    }

    public static class Builder {
        /**
         * Ignored here, as is the next option; OneSignal uses them for in-focus display and
         * unsubscribing.
         */
        public Builder inFocusDisplaying(OSInFocusDisplayOption option) {
            return this;
        }

        public Builder unsubscribeWhenNotificationsAreDisabled(boolean set) {
            return this;
        }

        /**
         * Does nothing here; OneSignal's init registers the device with its server.
         */
        public void init() {
        }
    }

    public static void idsAvailable(IdsAvailableHandler handler) {
        String id = playerId;
        onMain(() -> handler.idsAvailable(id, pushToken));
    }

    public static OSPermissionSubscriptionState getPermissionSubscriptionState() {
        // Notifications always count as allowed here; OneSignal reports the device's real setting.
        return new OSPermissionSubscriptionState(new OSPermissionState(true), subscription());
    }

    public static synchronized void addSubscriptionObserver(OSSubscriptionObserver observer) {
        if (!observers.contains(observer)) observers.add(observer);
    }

    public static synchronized void removeSubscriptionObserver(OSSubscriptionObserver observer) {
        observers.remove(observer);
    }

    public static synchronized void sendTag(String key, String value) {
        // Tags stay in memory here; OneSignal sends them to its server.
        tags.put(key, value);
    }

    /** The tags sent so far (key -> value). */
    public static synchronized Map<String, String> getTags() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(tags));
    }

    /** Sets the device's player id (null: not registered) and tells the subscription observers. */
    public static void setPlayerId(String id) {
        OSSubscriptionState from = subscription();
        List<OSSubscriptionObserver> copy;
        synchronized (OneSignal.class) {
            playerId = id;
            copy = new ArrayList<>(observers);
        }
        OSSubscriptionStateChanges changes = new OSSubscriptionStateChanges(from, subscription());
        for (OSSubscriptionObserver o : copy) onMain(() -> o.onOSSubscriptionChanged(changes));
    }

    /** The service that receives pushes (instead of the one the manifest declares). */
    public static void setNotificationExtender(Class<? extends NotificationExtenderService> service) {
        extender = service;
    }

    /** Delivers a push whose data is additionalData (see deliver(Context, JSONObject)). */
    public static boolean deliver(JSONObject additionalData) {
        return deliver(appContext != null ? appContext : currentApplication(), additionalData);
    }

    /**
     * Delivers a push to the app's NotificationExtenderService: additionalData is the push's data;
     * its "title" and "body" (or "message") are also the notification's title and body. Returns
     * what onNotificationProcessing returned (false when the app has no such service).
     */
    public static boolean deliver(Context context, JSONObject additionalData) {
        OSNotificationPayload payload = new OSNotificationPayload();
        payload.notificationID = UUID.randomUUID().toString();
        payload.title = additionalData.optString("title", "");
        payload.body = additionalData.optString("body", additionalData.optString("message", ""));
        payload.largeIcon = additionalData.optString("large_icon", null);
        payload.additionalData = additionalData;
        OSNotificationReceivedResult result = new OSNotificationReceivedResult();
        result.payload = payload;

        NotificationExtenderService service = createExtender(context);
        if (service == null) return false;
        service.onCreate();
        try {
            return service.onNotificationProcessing(result);
        } finally {
            service.onDestroy();
        }
    }

    private static NotificationExtenderService createExtender(Context context) {
        try {
            Class<?> cls = extender;
            if (cls == null) {
                Intent intent = new Intent(EXTENDER_ACTION).setPackage(context.getPackageName());
                List<ResolveInfo> found = context.getPackageManager().queryIntentServices(intent, PackageManager.GET_META_DATA);
                if (found == null || found.isEmpty()) return null;
                cls = Class.forName(found.get(0).serviceInfo.name, true, context.getClassLoader());
            }
            NotificationExtenderService service = (NotificationExtenderService) cls.getDeclaredConstructor().newInstance();
            Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
            attach.setAccessible(true);
            attach.invoke(service, context.getApplicationContext());
            return service;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create the notification extender service", e);
        }
    }

    private static synchronized OSSubscriptionState subscription() {
        return new OSSubscriptionState(playerId, pushToken, true);
    }

    private static void onMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else new Handler(Looper.getMainLooper()).post(r);
    }

    private static Context currentApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no application", e);
        }
    }
}

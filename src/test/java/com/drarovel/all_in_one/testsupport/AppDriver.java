package com.drarovel.all_in_one.testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.hardware.biometrics.BiometricPrompt;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import backend.Backend;
import com.drarovel.all_in_one.ConfigManager;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.nguyenhoanglam.imagepicker.model.Image;
import com.nguyenhoanglam.imagepicker.ui.imagepicker.ImagePicker;
import com.stripe.android.Stripe;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowPopupMenu;

/**
 * Drives the app under Robolectric the way the phone would, against the backend stand-in.
 *
 * <pre>
 * AppDriver app = new AppDriver();           // backend started, base URL set, permissions, location fix
 * app.startLauncher();                       // or app.start(new Intent(app.app, SomeActivity.class))
 * app.waitFor(IntroActivity.class, 20000);   // runs the looper (and the clock) until it is on top
 * app.type("edit_phone", "5550100"); app.click("btn_login"); app.back();
 * app.waitUntil(() -> app.backend.lastRequest("user/login") != null, 10000);
 * app.view("tv_name"); app.current(); app.shot("login"); System.out.println(app.dump());
 * app.close();                               // activities destroyed, backend stopped
 * </pre>
 *
 * <p>The phone's part: every activity the app starts (the started-activity intents Robolectric
 * records) is built and started on top, the one below paused and stopped; intents for other apps
 * are dropped. FLAG_ACTIVITY_CLEAR_TOP, SINGLE_TOP / launchMode singleTop, singleTask (onNewIntent),
 * and NEW_TASK|CLEAR_TASK are honoured; a finished activity is destroyed, its result delivered to
 * the one that started it for a result (FLAG_ACTIVITY_FORWARD_RESULT: to that one's caller), and
 * the one below resumed. Permission requests are answered
 * (granted when the manifest declares them, as the user allowing them). The main looper runs with
 * the clock moving in real time while waiting, so HTTP answers, timers and delayed posts arrive.
 * The gallery hands back the image given with {@link #pick}; the geocoder ({@link PhoneGeocoder})
 * answers from the backend stand-in's gazetteer.
 *
 * <p>Views are found by id name ("btn_login", or an android id such as "button1" in an AlertDialog),
 * first in the dialogs shown, then in the top activity. Screenshots need
 * {@code @GraphicsMode(NATIVE)} (see {@link AppTestBase}); they go to {@code target/screens/NAME.png}
 * (system property {@code screens.dir}).
 */
public class AppDriver implements AutoCloseable {

    /** The default location fix (New Delhi, in the stand-in's gazetteer). */
    public static final double LATITUDE = 28.6139, LONGITUDE = 77.2090;

    public final Backend backend;
    public final Application app;

    private final List<Entry> stack = new ArrayList<>();
    private final Map<Object, Boolean> answeredRequests = new IdentityHashMap<>();
    private long lastTick = System.nanoTime();
    private File picked; // the image the gallery hands back, or null

    private static class Entry {
        final ActivityController<? extends Activity> controller;
        final Intent intent;
        Activity caller; // started for a result by this one, or null
        int code = -1; // the request code of that start (looked up by code: Robolectric's map by intent keeps only the last start of a class)

        Entry(ActivityController<? extends Activity> controller, Intent intent, Activity caller) {
            this.controller = controller;
            this.intent = intent;
            this.caller = caller;
        }

        Activity activity() {
            return controller.get();
        }
    }

    /** Starts the backend stand-in, points the app's base URL setting and the geocoder at it, grants permissions, sets the location fix, Stripe tokens unreachable again, no picked image. */
    public AppDriver() {
        backend = new Backend().start();
        app = RuntimeEnvironment.getApplication();
        new SessionManager(app).setBaseUrl(backend.baseUrl());
        ConfigManager.setBaseUrl(backend.baseUrl());
        PhoneGeocoder.baseUrl = backend.baseUrl();
        shadowOf(app).grantPermissions(declaredPermissions());
        setLocation(LATITUDE, LONGITUDE);
        Stripe.setTokensSucceed(false); // static: an earlier run's allowance ends here
        ImagePicker.setPickedImages(null); // likewise an earlier run's picked image
    }

    // --- starting and following activities ------------------------------------------------------

    /** Starts the launcher activity, as tapping the app's icon does. */
    public Activity startLauncher() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launch == null) throw new IllegalStateException("no launcher activity in the manifest");
        return start(launch);
    }

    /** Starts the activity of {@code intent} and follows what it starts. */
    public Activity start(Intent intent) {
        launch(intent, null, -1);
        step();
        return current();
    }

    /** The activity on top, or null. */
    public Activity current() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).activity();
    }

    /** The activities, bottom first. */
    public List<Activity> activities() {
        List<Activity> out = new ArrayList<>();
        for (Entry e : stack) out.add(e.activity());
        return out;
    }

    /**
     * Runs the looper until {@code condition} holds; false when {@code timeoutMs} ran out. A view the
     * condition looks up that isn't shown yet (AssertionError) counts as not yet.
     */
    public boolean waitUntil(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            step();
            try {
                if (condition.getAsBoolean()) return true;
            } catch (AssertionError notYet) {
                // the view isn't there yet
            }
            if (System.currentTimeMillis() > end) return false;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }

    /** Runs the looper until an activity of {@code type} is on top; returns it (or fails). */
    public <T extends Activity> T waitFor(Class<T> type, long timeoutMs) {
        if (!waitUntil(() -> type.isInstance(current()), timeoutMs)) {
            throw new AssertionError("no " + type.getSimpleName() + " after " + timeoutMs + " ms; on top: " + current()
                    + "\n" + dump());
        }
        return type.cast(current());
    }

    /** Runs the looper for {@code ms} of real time. */
    public void idle(long ms) {
        waitUntil(() -> false, ms);
    }

    /** Moves the clock on by {@code seconds} (a screen's delayed polling or status check), then runs one step. */
    public void later(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        step();
    }

    /**
     * One step of the phone: runs the main looper (moving the clock on by the real time passed),
     * starts the activities the app asked for, destroys finished ones, answers permission requests.
     */
    public void step() {
        for (int round = 0; round < 20; round++) {
            long now = System.nanoTime();
            long passed = Math.max(1, (now - lastTick) / 1_000_000);
            lastTick = now;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(passed, 1000)));
            if (!followOnce()) return;
        }
    }

    private boolean followOnce() {
        boolean changed = false;
        // started activities (Robolectric records them newest last)
        List<Intent> started = new ArrayList<>();
        Map<Intent, Integer> forResult = new IdentityHashMap<>();
        for (ShadowActivity.IntentForResult r; (r = shadowOf(app).getNextStartedActivityForResult()) != null; ) {
            forResult.put(r.intent, r.requestCode);
        }
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) started.add(i);
        Collections.reverse(started);
        for (Intent i : started) {
            launch(i, forResult.containsKey(i) ? current() : null, forResult.getOrDefault(i, -1));
            changed = true;
        }
        // finished activities
        for (int i = stack.size() - 1; i >= 0; i--) {
            Entry e = stack.get(i);
            if (e.activity().isFinishing() || e.activity().isDestroyed()) {
                finish(e);
                changed = true;
            }
        }
        // the top one runs
        Activity top = current();
        if (top != null) {
            ShadowActivity.PermissionsRequest req = shadowOf(top).getLastRequestedPermission();
            if (req != null && !answeredRequests.containsKey(req)) {
                answeredRequests.put(req, true);
                List<String> declared = java.util.Arrays.asList(declaredPermissions());
                int[] results = new int[req.requestedPermissions.length];
                for (int k = 0; k < results.length; k++) {
                    boolean ok = declared.contains(req.requestedPermissions[k]);
                    if (ok) shadowOf(app).grantPermissions(req.requestedPermissions[k]);
                    results[k] = ok ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
                }
                top.onRequestPermissionsResult(req.requestCode, req.requestedPermissions, results);
                changed = true;
            }
        }
        return changed;
    }

    private void launch(Intent intent, Activity caller, int code) {
        ComponentName cn = intent.getComponent();
        if (cn == null) {
            ResolveInfo ri = app.getPackageManager().resolveActivity(intent, 0);
            if (ri == null || ri.activityInfo == null) {
                boolean gallery = (Intent.ACTION_GET_CONTENT.equals(intent.getAction()) || Intent.ACTION_PICK.equals(intent.getAction()))
                        && (String.valueOf(intent.getType()).startsWith("image/") || MediaStore.Images.Media.EXTERNAL_CONTENT_URI.equals(intent.getData()));
                if (gallery && picked != null && caller != null) { // the gallery hands back the picked image
                    shadowOf(caller).internalCallDispatchActivityResult(null, code, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
                    return;
                }
                System.out.println("[phone] no app for " + intent);
                return;
            }
            cn = new ComponentName(ri.activityInfo.packageName, ri.activityInfo.name);
        }
        if (!cn.getPackageName().equals(app.getPackageName())) {
            System.out.println("[phone] not this app's: " + intent);
            return;
        }
        Class<? extends Activity> type;
        try {
            type = Class.forName(cn.getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("the app started " + cn.getClassName() + ", which is not built", e);
        }
        int flags = intent.getFlags();
        int launchMode = ActivityInfo.LAUNCH_MULTIPLE;
        try {
            launchMode = app.getPackageManager().getActivityInfo(cn, 0).launchMode;
        } catch (PackageManager.NameNotFoundException e) {
            System.out.println("[phone] " + cn.getClassName() + " is not in the manifest");
        }
        boolean singleTop = (flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0 || launchMode == ActivityInfo.LAUNCH_SINGLE_TOP;
        boolean clearTop = (flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 || launchMode == ActivityInfo.LAUNCH_SINGLE_TASK
                || launchMode == ActivityInfo.LAUNCH_SINGLE_INSTANCE;
        if ((flags & Intent.FLAG_ACTIVITY_NEW_TASK) != 0 && (flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            while (!stack.isEmpty()) destroy(stack.remove(stack.size() - 1));
        }
        if (clearTop) {
            int at = -1;
            for (int i = stack.size() - 1; i >= 0 && at < 0; i--) if (type.isInstance(stack.get(i).activity())) at = i;
            if (at >= 0) {
                while (stack.size() > at + 1) destroy(stack.remove(stack.size() - 1));
                if (singleTop || launchMode != ActivityInfo.LAUNCH_MULTIPLE) {
                    newIntent(stack.get(at), intent);
                    return;
                }
                destroy(stack.remove(at));
            }
        }
        Entry top = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (singleTop && top != null && type.isInstance(top.activity()) && !top.activity().isFinishing()) {
            newIntent(top, intent);
            return;
        }
        if (top != null && !top.activity().isFinishing()) top.controller.pause();
        Entry e = new Entry(Robolectric.buildActivity(type, intent), intent, caller);
        e.code = code;
        if ((flags & Intent.FLAG_ACTIVITY_FORWARD_RESULT) != 0 && top != null && top.caller != null && top.code >= 0) {
            e.caller = top.caller; // FLAG_ACTIVITY_FORWARD_RESULT: the result goes to the starter's own caller
            e.code = top.code;
            top.caller = null;
        }
        stack.add(e);
        e.controller.setup();
        if (top != null && !top.activity().isFinishing()) top.controller.stop();
    }

    private void newIntent(Entry e, Intent intent) {
        e.controller.pause();
        e.controller.newIntent(intent);
        e.controller.resume();
    }

    private void finish(Entry e) {
        boolean wasTop = current() == e.activity();
        stack.remove(e);
        destroy(e);
        if (e.caller != null && !e.caller.isDestroyed()) {
            ShadowActivity finished = shadowOf(e.activity());
            shadowOf(e.caller).internalCallDispatchActivityResult(null, e.code, finished.getResultCode(), finished.getResultIntent());
        }
        if (wasTop && !stack.isEmpty()) {
            Entry below = stack.get(stack.size() - 1);
            if (!below.activity().isFinishing()) below.controller.restart().resume().visible();
        }
    }

    private void destroy(Entry e) {
        try {
            e.controller.pause().stop().destroy();
        } catch (RuntimeException ex) {
            System.out.println("[phone] while closing " + e.activity().getClass().getSimpleName() + ": " + ex);
        }
    }

    // --- the user's part --------------------------------------------------------------------------

    /** The view with id name {@code idName} in a shown dialog or the top activity, or null. */
    public View view(String idName) {
        List<View> roots = roots();
        for (String pkg : new String[] {app.getPackageName(), "android"}) {
            int id = app.getResources().getIdentifier(idName, "id", pkg);
            if (id == 0) continue;
            for (View root : roots) {
                View v = root.findViewById(id);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** Every shown view with id name {@code idName} (list items share ids), dialogs first, in layout order. */
    public List<View> views(String idName) {
        List<View> out = new ArrayList<>();
        for (String pkg : new String[] {app.getPackageName(), "android"}) {
            int id = app.getResources().getIdentifier(idName, "id", pkg);
            if (id != 0) for (View root : roots()) collect(root, id, out);
        }
        return out;
    }

    private static void collect(View v, int id, List<View> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v.getId() == id) out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, out);
        }
    }

    /** Clicks the {@code index}-th (from 0) shown view with id name {@code idName}, e.g. a list row. */
    public void click(String idName, int index) {
        List<View> all = views(idName);
        if (all.size() <= index) throw new AssertionError(all.size() + " views '" + idName + "' on " + current() + "\n" + dump());
        press(all.get(index), idName);
        step();
    }

    private View need(String idName) {
        View v = view(idName);
        if (v == null) throw new AssertionError("no view '" + idName + "' on " + current() + "\n" + dump());
        return v;
    }

    /** A tap on {@code v}: its click listener, or, for a row of a ListView (e.g. an AlertDialog's list), the list's item click. */
    private static void press(View v, String idName) {
        if (v.performClick() || v.callOnClick()) return;
        if (v.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) v.getParent();
            int position = list.getPositionForView(v);
            if (list.performItemClick(v, position, list.getItemIdAtPosition(position))) return;
        }
        System.out.println("[phone] " + idName + " has no click listener");
    }

    /** Clicks the view with id name {@code idName}, then runs a step. */
    public void click(String idName) {
        press(need(idName), idName);
        step();
    }

    /** Taps the shown text {@code text}: a link (ClickableSpan) in a text, or the nearest clickable view holding it, e.g. a tab. */
    public void tap(String text) {
        for (View root : roots()) {
            View v = withText(root, text);
            if (v == null) continue;
            ClickableSpan link = link((TextView) v, text);
            if (link != null) {
                link.onClick(v);
            } else {
                while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
                press(v, text);
            }
            step();
            return;
        }
        throw new AssertionError("no text '" + text + "' on " + current() + "\n" + dump());
    }

    private static View withText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && (text.contentEquals(((TextView) v).getText()) || link((TextView) v, text) != null)) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = withText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private static ClickableSpan link(TextView v, String text) {
        if (!(v.getText() instanceof Spanned)) return null;
        Spanned t = (Spanned) v.getText();
        for (ClickableSpan c : t.getSpans(0, t.length(), ClickableSpan.class)) {
            if (text.contentEquals(t.subSequence(t.getSpanStart(c), t.getSpanEnd(c)))) return c;
        }
        return null;
    }

    /** Taps the item titled {@code title} of the pop-up menu shown (android.widget.PopupMenu). */
    public void menuItem(String title) {
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        if (popup == null || !shadowOf(popup).isShowing()) throw new AssertionError("no pop-up menu on " + current());
        for (int i = 0; i < popup.getMenu().size(); i++) {
            MenuItem item = popup.getMenu().getItem(i);
            if (!title.contentEquals(item.getTitle())) continue;
            shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(item);
            popup.dismiss();
            step();
            return;
        }
        throw new AssertionError("no item '" + title + "' in the pop-up menu");
    }

    /** Scrolls the list (RecyclerView, ListView) or pager (ViewPager) with id name {@code idName} to its row or page {@code row} (from 0), as a swipe would. */
    public void scroll(String idName, int row) {
        View list = need(idName);
        if (list instanceof RecyclerView) ((RecyclerView) list).scrollToPosition(row);
        else if (list instanceof ViewPager) ((ViewPager) list).setCurrentItem(row);
        else ((AbsListView) list).setSelection(row);
        step();
    }

    /** The image file the gallery hands back from now on (to ACTION_GET_CONTENT / ACTION_PICK of images and ImagePicker), as the user picking it. */
    public void pick(File image) {
        picked = image;
        ImagePicker.setPickedImages(Collections.singletonList(new Image(1, image.getName(), image.getAbsolutePath())));
    }

    /** Answers the biometric prompt shown: "ok" (recognised), "fail" (not recognised: it keeps waiting) or "cancel" (its negative button). */
    public void biometric(String answer) {
        if (answer.equals("ok")) ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        else if (answer.equals("fail")) ShadowBiometricPrompt.failCurrentSessionOnce();
        else ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.BIOMETRIC_ERROR_NEGATIVE_BUTTON, "cancel");
        step();
    }

    /** Types {@code text} into the EditText with id name {@code idName} (replacing its text). */
    public void type(String idName, String text) {
        ((EditText) need(idName)).setText(text);
        step();
    }

    /** The text of the TextView with id name {@code idName}. */
    public String text(String idName) {
        return String.valueOf(((TextView) need(idName)).getText());
    }

    /** Presses back (on the top dialog when one is shown, else on the top activity). */
    public void back() {
        List<Dialog> dialogs = shownDialogs();
        if (!dialogs.isEmpty()) {
            dialogs.get(dialogs.size() - 1).onBackPressed();
        } else if (current() != null) {
            current().onBackPressed();
        }
        step();
    }

    /** Sets the device's location fix (GPS and network providers on). */
    public void setLocation(double lat, double lng) {
        ShadowLocationManager lm = shadowOf((LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE));
        lm.setLocationEnabled(true);
        for (String provider : new String[] {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            lm.setProviderEnabled(provider, true);
            Location l = new Location(provider);
            l.setLatitude(lat);
            l.setLongitude(lng);
            l.setAccuracy(5);
            l.setTime(System.currentTimeMillis());
            l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            lm.simulateLocation(l);
        }
    }

    /** Gives the session an access token of the stored user {@code userId}, as a login does: the app's requests are that user's. */
    public void signIn(String userId) {
        com.google.gson.JsonObject token = new com.google.gson.JsonObject();
        token.addProperty("access_token", "user-" + userId);
        token.addProperty("user_id", userId);
        backend.store().insert("tokens", token);
        new SessionManager(app).setAccessToken("user-" + userId);
    }

    /** Delivers a push payload to the app (through the backend's push, i.e. the OneSignal stand-in). */
    public void push(String json) {
        backend.push(com.google.gson.JsonParser.parseString(json).getAsJsonObject());
        step();
    }

    /** The dialogs shown now, oldest first. */
    public List<Dialog> shownDialogs() {
        List<Dialog> out = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing()) out.add(d);
        return out;
    }

    // --- looking at the screen --------------------------------------------------------------------

    private List<View> roots() {
        List<View> out = new ArrayList<>();
        List<Dialog> dialogs = shownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) out.add(dialogs.get(i).getWindow().getDecorView());
        if (current() != null) out.add(current().getWindow().getDecorView());
        return out;
    }

    /** The visible views of the top activity and the dialogs: one line each, "id class text". */
    public String dump() {
        StringBuilder sb = new StringBuilder();
        List<View> roots = roots();
        Collections.reverse(roots);
        for (View root : roots) {
            sb.append("== ").append(root == (current() == null ? null : current().getWindow().getDecorView())
                    ? current().getClass().getSimpleName() : "dialog").append('\n');
            dump(root, 0, sb);
        }
        return sb.toString();
    }

    private void dump(View v, int depth, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        String id = "-";
        if (v.getId() != View.NO_ID) {
            try {
                id = app.getResources().getResourceEntryName(v.getId());
            } catch (RuntimeException ignored) {
                id = "#" + Integer.toHexString(v.getId());
            }
        }
        boolean leaf = !(v instanceof ViewGroup);
        if (leaf || v.getId() != View.NO_ID) {
            sb.append("  ".repeat(Math.min(depth, 12))).append(id).append(' ').append(v.getClass().getSimpleName());
            if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
                sb.append(" \"").append(((TextView) v).getText().toString().replace('\n', ' ')).append('"');
            } else if (v.getContentDescription() != null) {
                sb.append(" [").append(v.getContentDescription()).append(']');
            }
            sb.append('\n');
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1, sb);
        }
    }

    /** Writes a PNG of the top activity (with the dialogs shown over it) to target/screens/NAME.png. */
    public File shot(String name) {
        Activity a = current();
        if (a == null) throw new IllegalStateException("no activity to shoot");
        View decor = a.getWindow().getDecorView();
        if (decor.getWidth() == 0) layout(decor, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        decor.draw(canvas);
        for (Dialog d : shownDialogs()) {
            View dv = d.getWindow().getDecorView();
            if (dv.getWidth() == 0) layout(dv, decor.getWidth() * 9 / 10, decor.getHeight() / 2);
            canvas.drawColor(0x66000000);
            canvas.save();
            canvas.translate((decor.getWidth() - dv.getWidth()) / 2f, (decor.getHeight() - dv.getHeight()) / 2f);
            dv.draw(canvas);
            canvas.restore();
        }
        File out = new File(System.getProperty("screens.dir", "target/screens"), name + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out;
    }

    private static void layout(View v, int w, int h) {
        v.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
    }

    private String[] declaredPermissions() {
        try {
            PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
            return info.requestedPermissions == null ? new String[0] : info.requestedPermissions;
        } catch (PackageManager.NameNotFoundException e) {
            return new String[0];
        }
    }

    /**
     * The phone's geocoder (in place of Robolectric's ShadowGeocoder, named in robolectric.properties):
     * answers from the backend stand-in's gazetteer through its geocode endpoint, as the Google
     * geocode web service is answered; the driver points it at its backend.
     */
    @Implements(Geocoder.class)
    public static class PhoneGeocoder {
        static volatile String baseUrl;

        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) throws IOException {
            return geocode("latlng=" + latitude + "," + longitude, maxResults);
        }

        @Implementation
        protected List<Address> getFromLocationName(String name, int maxResults) throws IOException {
            return geocode("address=" + URLEncoder.encode(name, "UTF-8"), maxResults);
        }

        private static List<Address> geocode(String query, int max) throws IOException {
            JsonObject answer;
            try (Reader in = new InputStreamReader(new URL(baseUrl + "/maps/api/geocode/json?" + query).openStream(), StandardCharsets.UTF_8)) {
                answer = JsonParser.parseReader(in).getAsJsonObject();
            }
            List<Address> out = new ArrayList<>();
            for (JsonElement e : answer.has("results") ? answer.getAsJsonArray("results") : new JsonArray()) {
                if (out.size() == max) break;
                JsonObject r = e.getAsJsonObject(), at = r.getAsJsonObject("geometry").getAsJsonObject("location");
                Address a = new Address(Locale.getDefault());
                a.setAddressLine(0, r.get("formatted_address").getAsString());
                a.setLatitude(at.get("lat").getAsDouble());
                a.setLongitude(at.get("lng").getAsDouble());
                for (JsonElement c : r.getAsJsonArray("address_components")) {
                    JsonObject o = c.getAsJsonObject();
                    String type = o.getAsJsonArray("types").get(0).getAsString(), name = o.get("long_name").getAsString();
                    if (type.equals("point_of_interest")) a.setFeatureName(name);
                    if (type.equals("locality")) a.setLocality(name);
                    if (type.equals("administrative_area_level_1")) a.setAdminArea(name);
                    if (type.equals("postal_code")) a.setPostalCode(name);
                    if (type.equals("country")) {
                        a.setCountryName(name);
                        a.setCountryCode(o.get("short_name").getAsString());
                    }
                }
                out.add(a);
            }
            return out;
        }
    }

    /** Destroys the activities and stops the backend. */
    @Override
    public void close() {
        while (!stack.isEmpty()) destroy(stack.remove(stack.size() - 1));
        backend.stop();
    }
}

/*
 * Drives the app from launch through intro, login, each home tab and the taxi home screen,
 * checking the shown controls after every step. The check walks the view tree of the current
 * activity, or of its shown dialogs. It flags any visible clickable view or text field that has
 * zero size, or whose centre is off the screen when no scrolling container holds it. It also flags
 * one whose centre, when shown, hit-tests to some other clickable view. Taps are sent to the
 * window's root view as a down and up pair, then app.step runs.
 */
package com.drarovel.all_in_one;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;
import com.drarovel.all_in_one.multiService.ui.MultiHomeScreenActivity;
import com.drarovel.all_in_one.multiService.ui.intoScreen.IntroActivity;
import com.drarovel.all_in_one.multiService.ui.loginScreen.NewLoginActivity;
import com.drarovel.all_in_one.taxiNewDesigns.NewTaxiHomeActivity;
import com.drarovel.all_in_one.testsupport.AppTestBase;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.robolectric.annotation.Config;

/**
 * On a phone of 360 by 740 dp, the way in from the start, by touches at the controls' places: every
 * control shown on each screen has a size, lies on the screen (or in a list or page that scrolls to
 * it) and takes the touch at its centre.
 */
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class ScreenWalkTest extends AppTestBase {

    @Test
    public void everyControlOnTheWayInIsOnTheScreenAndTakesItsTouch() {
        app.startLauncher();
        // Each check runs only after the expected activity has been waited for, so the controls
        // found belong to that screen.
        app.waitFor(IntroActivity.class, 30000);
        controlsAreOnTheScreen();
        touch("llLogin");
        app.waitFor(NewLoginActivity.class, 5000);
        controlsAreOnTheScreen();
        app.type("edt_phone_login", "9876500100");
        app.type("edt_pass_login", "secret12");
        touch("login_btn");
        app.waitFor(MultiHomeScreenActivity.class, 20000);
        app.idle(1500);
        controlsAreOnTheScreen();
        // menu_home is touched last, so the walk is back on that tab before iv_hireFreelancer is
        // touched.
        for (String tab : new String[] {"menu_order", "menu_wallet", "menu_profile", "menu_home"}) {
            touch(tab);
            app.idle(1500);
            controlsAreOnTheScreen();
        }
        touch("iv_hireFreelancer");
        app.waitFor(NewTaxiHomeActivity.class, 10000);
        app.idle(1500);
        controlsAreOnTheScreen();
    }

    /** A tap at the centre of the first shown view with that id, as the finger gives it. */
    private void touch(String id) {
        View v = app.views(id).get(0);
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // Window coordinates of the centre, kept as floats: a view at (20, 100) sized 81 by 40
        // gives (60.5, 120).
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        View window = v.getRootView();
        long now = SystemClock.uptimeMillis();
        // Going through the root view makes hit testing cover the whole window, so an overlapping
        // view would take the tap as it would a finger.
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // Both events share the down time, and the up comes 50 ms later.
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        app.step();
    }

    private void controlsAreOnTheScreen() {
        Activity a = app.current();
        List<View> roots = new ArrayList<>();
        // The activity's own tree is checked only when no dialog is shown; otherwise every shown
        // dialog's window is checked instead.
        for (Dialog d : app.shownDialogs()) roots.add(d.getWindow().getDecorView());
        if (roots.isEmpty()) roots.add(a.getWindow().getDecorView());
        List<String> faults = new ArrayList<>();
        for (View root : roots) check(root, root, null, faults);
        // The message names the activity and lists every fault found, not just the first.
        assertTrue(a.getClass().getSimpleName() + ": " + faults, faults.isEmpty());
    }

    private void check(View root, View v, View scroller, List<String> faults) {
        // A view that is not visible is skipped along with all its children.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v.hasOnClickListeners() || v instanceof EditText) {
            int[] at = new int[2];
            v.getLocationInWindow(at);
            int x = at[0] + v.getWidth() / 2, y = at[1] + v.getHeight() / 2;
            Rect shown = new Rect();
            // The centre is tested against the nearest scrolling ancestor's visible area, or the
            // root's when there is none. A false result from getGlobalVisibleRect counts as
            // outside.
            boolean inside = (scroller == null ? root : scroller).getGlobalVisibleRect(shown) && shown.contains(x, y);
            String name = v.getId() == View.NO_ID ? v.getClass().getSimpleName() : v.getResources().getResourceEntryName(v.getId());
            // A view scrolled out of its container is not a fault. The touch test runs only when
            // the centre is actually shown.
            if (v.getWidth() == 0 || v.getHeight() == 0) faults.add(name + " is 0 px");
            else if (scroller == null && !inside) faults.add(name + " is off the screen");
            else if (inside && !reaches(root, v, x, y)) faults.add(name + " does not get a touch at its centre");
        }
        // Children of any of these take this view as their scroller, so the deepest scrolling
        // ancestor is the one used.
        boolean scrolls = v instanceof ScrollView || v instanceof NestedScrollView || v instanceof HorizontalScrollView
                || v instanceof AbsListView || v instanceof RecyclerView || v instanceof ViewPager || v instanceof ViewPager2;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) check(root, ((ViewGroup) v).getChildAt(i), scrolls ? v : scroller, faults);
        }
    }

    /** Whether the clickable view drawn last at (x, y) is {@code target} or lies in it. */
    private static boolean reaches(View root, View target, int x, int y) {
        View top = topClickable(root, x, y);
        // Passes when target is the top clickable view or one of its ancestors, so a clickable
        // child inside target counts. A null top never passes.
        for (View p = top; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            if (p == target) return true;
        }
        return false;
    }

    private static View topClickable(View v, int x, int y) {
        if (v.getVisibility() != View.VISIBLE) return null;
        int[] at = new int[2];
        v.getLocationInWindow(at);
        if (x < at[0] || y < at[1] || x >= at[0] + v.getWidth() || y >= at[1] + v.getHeight()) return null;
        if (v instanceof ViewGroup) {
            // Later children draw over earlier ones, so they are tried first.
            for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
                View c = topClickable(((ViewGroup) v).getChildAt(i), x, y);
                if (c != null) return c;
            }
        }
        // Reached when no child holds a clickable view at the point; returning null lets the
        // parent try earlier siblings.
        return v.isClickable() ? v : null;
    }
}

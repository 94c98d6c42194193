package com.drarovel.all_in_one;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.drarovel.all_in_one.testsupport.AppTestBase;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.robolectric.annotation.Config;

@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class ScreenWalkTest extends AppTestBase {

    static final List<String> report = new ArrayList<>();

    void screen(String name) {
        app.idle(800);
        app.shot("walk-" + name);
        Activity a = app.current();
        View decor = a.getWindow().getDecorView();
        List<View> roots = new ArrayList<>();
        roots.add(decor);
        for (android.app.Dialog d : app.shownDialogs()) roots.add(d.getWindow().getDecorView());
        StringBuilder sb = new StringBuilder("=== " + name + " " + a.getClass().getSimpleName() + " " + decor.getWidth() + "x" + decor.getHeight() + "\n");
        for (View root : roots) walk(root, root, decor.getWidth(), decor.getHeight(), null, sb);
        System.out.println(sb);
    }

    String id(View v) {
        if (v.getId() == View.NO_ID) return "-";
        try { return v.getResources().getResourceEntryName(v.getId()); } catch (RuntimeException e) { return "#"; }
    }

    void walk(View root, View v, int w, int h, View scroll, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        int[] at = new int[2];
        v.getLocationInWindow(at);
        boolean control = v.hasOnClickListeners() || v instanceof EditText;
        boolean text = v instanceof TextView && ((TextView) v).getText().length() > 0;
        boolean image = v instanceof ImageView && ((ImageView) v).getDrawable() != null;
        boolean hasId = v.getId() != View.NO_ID && v.getId() >>> 24 == 0x7f;
        List<String> f = new ArrayList<>();
        if (hasId || control) {
            int cx = at[0] + v.getWidth() / 2, cy = at[1] + v.getHeight() / 2;
            boolean seen = true;
            if (scroll != null) {
                int[] s = new int[2];
                scroll.getLocationInWindow(s);
                seen = cx >= s[0] && cy >= s[1] && cx < s[0] + scroll.getWidth() && cy < s[1] + scroll.getHeight();
            }
            if (v.getWidth() == 0 || v.getHeight() == 0) { if (control || text || image) f.add("ZERO"); }
            else {
                if (scroll == null && (at[0] < 0 || at[0] + v.getWidth() > w + 1)) f.add("OFFX");
                if (scroll == null && (at[1] < 0 || at[1] + v.getHeight() > h + 1)) f.add("OFFY");
                if (seen && control) {
                    View top = hit(root, cx, cy, true);
                    if (top != null && top != v && !isAncestor(top, v) && !isAncestor(v, top)) f.add("TOUCH-TAKEN-BY:" + id(top) + "/" + top.getClass().getSimpleName());
                }
                if (seen && (text || image)) {
                    View top = hit(root, cx, cy, false);
                    if (top != null && top != v && !isAncestor(top, v) && !isAncestor(v, top)) f.add("HIDDEN-BY:" + id(top) + "/" + top.getClass().getSimpleName());
                }
            }
            if (control && !(v instanceof EditText) && !hasContent(v)) f.add("NO-WORD");
            if (text) {
                int bg = background(v);
                if (bg != 0 && (((TextView) v).getCurrentTextColor() | 0xff000000) == (bg | 0xff000000)) f.add("TEXT=BG");
            }
            sb.append(f.isEmpty() ? "   " : " ! ").append(id(v)).append(' ').append(v.getClass().getSimpleName())
                    .append(" [").append(at[0]).append(',').append(at[1]).append(' ').append(v.getWidth()).append('x').append(v.getHeight()).append(']')
                    .append(control ? " click" : "").append(text ? " \"" + ((TextView) v).getText().toString().replace('\n', ' ') + "\"" : "")
                    .append(f.isEmpty() ? "" : " " + f).append('\n');
        }
        boolean s = v instanceof ScrollView || v instanceof NestedScrollView || v instanceof RecyclerView || v instanceof AbsListView
                || v instanceof ViewPager || v instanceof HorizontalScrollView || v instanceof androidx.viewpager2.widget.ViewPager2;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) walk(root, ((ViewGroup) v).getChildAt(i), w, h, s ? v : scroll, sb);
    }

    static boolean isAncestor(View a, View v) {
        for (Object p = v.getParent(); p instanceof View; p = ((View) p).getParent()) if (p == a) return true;
        return false;
    }

    static boolean hasContent(View v) {
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) return true;
        if (v instanceof ImageView && ((ImageView) v).getDrawable() != null) return true;
        if (v.getBackground() != null && !(v instanceof ViewGroup)) return true;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View c = ((ViewGroup) v).getChildAt(i);
            if (c.getVisibility() == View.VISIBLE && hasContent(c)) return true;
        }
        return false;
    }

    static int background(View v) {
        for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            Drawable d = p.getBackground();
            if (d instanceof ColorDrawable) return ((ColorDrawable) d).getColor();
            if (d != null) return 0;
        }
        return 0;
    }

    /** The last-drawn visible view at (x, y) that takes a touch, or (touch false) that shows a background. */
    static View hit(View v, int x, int y, boolean touch) {
        if (v.getVisibility() != View.VISIBLE) return null;
        int[] at = new int[2];
        v.getLocationInWindow(at);
        if (x < at[0] || y < at[1] || x >= at[0] + v.getWidth() || y >= at[1] + v.getHeight()) return null;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = g.getChildCount() - 1; i >= 0; i--) {
                View c = hit(g.getChildAt(i), x, y, touch);
                if (c != null) return c;
            }
        }
        boolean opaque = touch ? v.isClickable() : v.getBackground() != null && v.getAlpha() > 0;
        return opaque ? v : null;
    }

    @Test
    public void explore() {
        app.startLauncher();
        app.waitFor(com.drarovel.all_in_one.multiService.ui.intoScreen.IntroActivity.class, 30000);
        screen("intro");
        String[] steps = System.getProperty("walk", "").split(";");
        for (String step : steps) {
            if (step.isBlank()) continue;
            String[] p = step.trim().split(" ", 3);
            try {
                switch (p[0]) {
                    case "click": app.click(p[1], p.length > 2 ? Integer.parseInt(p[2]) : 0); break;
                    case "type": app.type(p[1], p[2]); break;
                    case "back": app.back(); break;
                    case "tap": app.tap(step.trim().substring(4)); break;
                    case "shot": screen(p[1]); break;
                    case "scroll": app.scroll(p[1], Integer.parseInt(p[2])); break;
                    case "login":
                        app.click("llLogin");
                        app.type("edt_phone_login", "9876500100");
                        app.type("edt_pass_login", "secret12");
                        app.click("login_btn");
                        app.waitFor(com.drarovel.all_in_one.multiService.ui.MultiHomeScreenActivity.class, 20000);
                        break;
                    default: throw new IllegalArgumentException(step);
                }
                app.idle(1500);
            } catch (Throwable e) {
                System.out.println("[walk] " + step + ": " + e.toString().split("\n")[0]);
            }
        }
    }
}

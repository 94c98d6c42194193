package com.drarovel.all_in_one;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RatingBar;
import com.drarovel.all_in_one.testsupport.AppDriver;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * The start command: {@code mvn test -Dtest=StartProgram [-Dcommands=FILE]}; FILE may also be a folder
 * (each of its *.txt files, each from a fresh start) or several, comma-separated.
 *
 * <p>Starts the backend stand-in, points the base URL at it, launches the launcher activity
 * (MultiServiceSplashScreen) with the real Application, does the phone's part ({@link AppDriver})
 * and runs the commands, one a line, from FILE, or from standard input with {@code -Dcommands=-}:
 * {@code click <id> [n]} (the n-th view with that id, from 0), {@code type <id> <text>}, {@code back}, {@code shot <name>} (target/screens/NAME.png),
 * {@code dump}, {@code push <json>}, {@code server <path> [k=v ...]} (a control of the stand-in; {@code k="a b"} or {@code k='a b'} for a value with spaces),
 * {@code location <lat> <lng>}, {@code wait <ms>}, {@code include <file>} (that file's commands),
 * {@code focus <id>} (the field gets the focus, as a tap on it gives), {@code check <text>} (taps the shown radio button or check box with that text), {@code rate <id> <stars>}
 * (sets a RatingBar), {@code restart} (closes the app's screens and launches it again from its icon, e.g. after {@code server config/set ...}),
 * {@code longclick <id>}, {@code notification} (opens what the last shown notification opens, as tapping it does),
 * {@code google <id> <email> <name>} (the account Google sign-in hands back), {@code pick <file>} (the image the gallery hands back),
 * {@code menu <title>} (taps that item of the pop-up menu shown), {@code tap <text>} (taps the shown tab, link or other text with that text),
 * {@code biometric ok|fail|cancel} (answers the biometric prompt), {@code scroll <id> <n>} (scrolls that list or pager to its n-th row or page, from 0),
 * {@code call <Class>.<method> [args]}
 * (a static hook of a stand-in, e.g. {@code call com.facebook.FacebookActivity.setAccount fb-1 {"id":"fb-1"}};
 * arguments are split at spaces and converted to the parameter types: text, numbers, booleans, JSON objects),
 * {@code expect <Activity>} (waits up to 20 s for that screen on top) and {@code see <text>} (waits for a shown
 * view or toast with that text; {@code {today+N PATTERN}} in it is the day N days from today in that date pattern); each expectation prints ok or FAILED, and a summary closes the run.
 * Lines starting with # are skipped. After each command the looper runs for {@code -Dsettle=MS}
 * (1500). With no commands it shows the splash, waits for the next screen and writes
 * target/screens/splash.png and target/screens/start.png.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartProgram {

    /** The command files: -Dcommands lists files or folders (their *.txt files), comma-separated; each runs on a fresh start. */
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static List<Object[]> commandFiles() {
        // With no -Dcommands the split yields one empty entry, which is not a folder, so exactly
        // one run happens with empty commands: the splash and start shots only.
        List<Object[]> out = new ArrayList<>();
        for (String f : System.getProperty("commands", "").split(",")) {
            File dir = new File(f.trim());
            // Only a folder gives names; any other entry is passed on unchanged as a file path, or
            // as "-" for standard input.
            String[] names = dir.isDirectory() ? dir.list((d, n) -> n.endsWith(".txt")) : null;
            if (names == null) out.add(new Object[] {f.trim()});
            else for (String n : new TreeSet<>(Arrays.asList(names))) out.add(new Object[] {new File(dir, n).getPath()});
        }
        return out;
    }

    private final String commands;

    public StartProgram(String commands) {
        this.commands = commands;
    }

    @Test
    public void run() throws Exception {
        // Default settle time is 1500 ms, applied after every command, including each expect and
        // see.
        long settle = Long.getLong("settle", 1500);
        try (AppDriver d = new AppDriver()) {
            Activity first = d.startLauncher();
            System.out.println("[start] backend " + d.backend.baseUrl() + ", launched " + first.getClass().getSimpleName());
            System.out.println("[start] " + d.shot("splash"));
            // Waits up to 30 s for the launcher screen to be replaced. The result is not checked,
            // so the start shot is taken even if the splash is still showing.
            d.waitUntil(() -> d.current() != first, 30000);
            d.idle(settle);
            System.out.println("[start] on " + name(d.current()) + ": " + d.shot("start"));
            if (commands.isEmpty()) return;
            runFile(d, commands, settle);
            // The counts include included files, since they share these fields. Each parameter
            // gets a new instance, so counts start at 0 for each command file.
            System.out.println("[start] " + commands + ": expectations: " + expected + ", failed: " + failed);
        }
    }

    private int expected, failed;

    private void runFile(AppDriver d, String file, long settle) throws Exception {
        // "-" reads the commands from standard input instead of a file.
        InputStream in = file.equals("-") ? System.in : new FileInputStream(file);
        BufferedReader r = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        for (String line; (line = r.readLine()) != null; ) {
            line = line.trim();
            // The line is trimmed first, so an indented # line is skipped too.
            if (line.isEmpty() || line.startsWith("#")) continue;
            System.out.println("> " + line);
            // Include is handled here rather than in run(), so each included line is echoed,
            // settled and guarded on its own.
            if (line.startsWith("include ")) {
                runFile(d, line.substring(8).trim(), settle);
                continue;
            }
            // A command that throws, or whose assertion fails, is printed and the run goes on with
            // the next line. It does not count as a failed expectation.
            try {
                run(d, line);
            } catch (Exception | AssertionError e) {
                System.out.println("[start] " + e);
            }
            d.idle(settle);
            System.out.println("[start] on " + name(d.current()));
        }
    }

    /**
     * A failed expectation prints the current screen and a full dump, to show what was on screen
     * instead.
     */
    private void expect(String what, boolean ok, AppDriver d) {
        expected++;
        if (!ok) failed++;
        System.out.println("[expect] " + what + (ok ? ": ok" : ": FAILED, on " + name(d.current()) + "\n" + d.dump()));
    }

    private void run(AppDriver d, String line) throws Exception {
        // At most three parts: the command, its first argument, and the rest kept whole. So "type
        // nameEdt Asha Rao" types "Asha Rao". A missing argument throws and is caught by the
        // caller.
        String[] w = line.split("\\s+", 3);
        switch (w[0]) {
            case "expect":
                // Compares the simple class name, e.g. "IntroActivity", not the full name.
                expect(w[1], d.waitUntil(() -> name(d.current()).equals(w[1]), 20000), d);
                break;
            case "see":
                // Takes the rest of the line rather than w[1] so the text keeps its spaces. The
                // offset 3 is the length of "see"; check, menu, tap and push use their own lengths
                // the same way.
                String text = dated(line.substring(3).trim());
                // Matches a visible view in the dump or the latest toast, polling for up to 20 s.
                expect("see \"" + text + "\"", d.waitUntil(() -> d.dump().contains(text)
                        || String.valueOf(ShadowToast.getTextOfLatestToast()).contains(text), 20000), d);
                break;
            case "location":
                d.setLocation(Double.parseDouble(w[1]), Double.parseDouble(w[2].trim()));
                break;
            case "focus":
                d.view(w[1]).requestFocus();
                d.step();
                break;
            case "check":
                String label = line.substring(5).trim();
                // Searches only the current activity's window. The first visible match in
                // depth-first order wins, and contains() lets "Cash" match "Cash on delivery".
                CompoundButton box = find(d.current().getWindow().getDecorView(), label);
                if (box == null) throw new AssertionError("no radio button or check box '" + label + "'");
                box.performClick();
                d.step();
                break;
            case "rate":
                ((RatingBar) d.view(w[1])).setRating(Float.parseFloat(w[2].trim()));
                d.step();
                break;
            case "restart":
                // All screens are finished and the looper stepped before the new launch, so the
                // old screens are gone before it starts.
                for (Activity a : d.activities()) a.finish();
                d.step();
                d.startLauncher();
                break;
            case "longclick":
                d.view(w[1]).performLongClick();
                d.step();
                break;
            case "notification":
                // The last notification in the list is taken. With none shown, get() throws and
                // the command is reported and skipped.
                List<Notification> shown = Shadows.shadowOf((NotificationManager) d.app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
                d.start(Shadows.shadowOf(shown.get(shown.size() - 1).contentIntent).getSavedIntent());
                break;
            case "google":
                String[] g = line.split("\\s+", 4);
                SignInHubActivity.setAccount(GoogleSignInAccount.create(g[1], g[2], g[3], null));
                break;
            case "call":
                // Split at every space, so no argument, JSON included, may contain a space.
                call(line.split("\\s+"));
                break;
            case "pick":
                d.pick(new File(w[1]));
                break;
            case "menu":
                d.menuItem(line.substring(4).trim());
                break;
            case "tap":
                d.tap(line.substring(3).trim());
                break;
            case "biometric":
                d.biometric(w[1]);
                break;
            case "scroll":
                d.scroll(w[1], Integer.parseInt(w[2].trim()));
                break;
            case "wait":
                d.idle(Long.parseLong(w[1]));
                break;
            case "click":
                if (w.length > 2) d.click(w[1], Integer.parseInt(w[2].trim()));
                else d.click(w[1]);
                break;
            case "type":
                d.type(w[1], w.length > 2 ? w[2] : "");
                break;
            case "back":
                d.back();
                break;
            case "shot":
                System.out.println(d.shot(w[1]));
                break;
            case "dump":
                System.out.print(d.dump());
                break;
            case "push":
                d.push(line.substring(4).trim());
                break;
            case "server":
                Map<String, String> params = new LinkedHashMap<>();
                // Each token is key or key=value, with the value double-quoted, single-quoted or
                // bare. "a=1 b='x y' c" gives {a=1, b=x y, c=""}. A repeated key keeps its first
                // position but the last value.
                Matcher kv = Pattern.compile("([^\\s=]+)(?:=(?:\"([^\"]*)\"|'([^']*)'|(\\S*)))?").matcher(w.length > 2 ? w[2] : "");
                while (kv.find()) params.put(kv.group(1), kv.group(2) != null ? kv.group(2) : kv.group(3) != null ? kv.group(3) : kv.group(4) != null ? kv.group(4) : "");
                System.out.println(d.backend.callControl(w[1], params));
                break;
            default:
                // Unknown commands are printed, not thrown, so a typo does not end the run.
                System.out.println("[start] unknown command: " + w[0]);
        }
    }

    private static CompoundButton find(View v, String label) {
        // Both INVISIBLE and GONE views are skipped, together with everything inside them.
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof CompoundButton && ((CompoundButton) v).getText().toString().contains(label)) return (CompoundButton) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                CompoundButton found = find(((ViewGroup) v).getChildAt(i), label);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A see text with "{today+N PATTERN}": that part is the day N days from today in that date pattern (English), e.g. a day picked on a screen. */
    private static String dated(String text) {
        // Only the first {today+N ...} is replaced, and N must be plain digits, so there are no
        // past days. For example, "{today+1 dd MMM}" becomes tomorrow's day and English month
        // abbreviation.
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\{today\\+(\\d+) ([^}]*)}").matcher(text);
        if (!m.find()) return text;
        return m.replaceFirst(java.time.LocalDate.now().plusDays(Integer.parseInt(m.group(1)))
                .format(java.time.format.DateTimeFormatter.ofPattern(m.group(2), java.util.Locale.ENGLISH)));
    }

    private static void call(String[] w) throws Exception {
        // The class is everything before the last dot, the method everything after it.
        int dot = w[1].lastIndexOf('.');
        Class<?> type = Class.forName(w[1].substring(0, dot));
        for (Method m : type.getMethods()) {
            Class<?>[] p = m.getParameterTypes();
            // Methods match by name and parameter count only. When overloads share a count, which
            // one runs is not fixed, since getMethods has no set order.
            if (!m.getName().equals(w[1].substring(dot + 1)) || p.length != w.length - 2) continue;
            Object[] args = new Object[p.length];
            for (int i = 0; i < p.length; i++) {
                String a = w[i + 2];
                // Only int, long, double, boolean and JSONObject are converted; every other type
                // gets the raw text. parseBoolean treats anything but "true" (any case) as false.
                args[i] = p[i] == int.class ? Integer.parseInt(a) : p[i] == long.class ? Long.parseLong(a)
                        : p[i] == double.class ? Double.parseDouble(a) : p[i] == boolean.class ? Boolean.parseBoolean(a)
                        : p[i] == JSONObject.class ? new JSONObject(a) : a;
            }
            try {
                System.out.println("[start] " + m.invoke(null, args));
            } catch (java.lang.reflect.InvocationTargetException e) {
                // Unwraps the hook's own exception so that it is what gets printed. An Error
                // thrown by the hook stays wrapped.
                throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
            }
            // Only the first matching method is invoked.
            return;
        }
        throw new IllegalArgumentException("no static " + w[1] + " with " + (w.length - 2) + " parameters");
    }

    private static String name(Activity a) {
        // Null means no activity is current, e.g. after restart finished them all.
        return a == null ? "(no activity)" : a.getClass().getSimpleName();
    }
}

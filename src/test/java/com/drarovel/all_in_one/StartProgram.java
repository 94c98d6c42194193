package com.drarovel.all_in_one;

import android.app.Activity;
import com.drarovel.all_in_one.testsupport.AppDriver;
import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command: {@code mvn test -Dtest=StartProgram [-Dcommands=FILE]}.
 *
 * <p>Starts the backend stand-in, points the base URL at it, launches the launcher activity
 * (MultiServiceSplashScreen) with the real Application, does the phone's part ({@link AppDriver})
 * and runs the commands, one a line, from FILE, or from standard input with {@code -Dcommands=-}:
 * {@code click <id> [n]} (the n-th view with that id, from 0), {@code type <id> <text>}, {@code back}, {@code shot <name>} (target/screens/NAME.png),
 * {@code dump}, {@code push <json>}, {@code server <path> [k=v ...]} (a control of the stand-in).
 * Lines starting with # are skipped. After each command the looper runs for {@code -Dsettle=MS}
 * (1500). With no commands it shows the splash, waits for the next screen and writes
 * target/screens/splash.png and target/screens/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartProgram {

    @Test
    public void run() throws Exception {
        long settle = Long.getLong("settle", 1500);
        String commands = System.getProperty("commands", "");
        try (AppDriver d = new AppDriver()) {
            Activity first = d.startLauncher();
            System.out.println("[start] backend " + d.backend.baseUrl() + ", launched " + first.getClass().getSimpleName());
            System.out.println("[start] " + d.shot("splash"));
            d.waitUntil(() -> d.current() != first, 30000);
            d.idle(settle);
            System.out.println("[start] on " + name(d.current()) + ": " + d.shot("start"));
            if (commands.isEmpty()) return;
            InputStream in = commands.equals("-") ? System.in : new FileInputStream(commands);
            BufferedReader r = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            for (String line; (line = r.readLine()) != null; ) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) continue;
                System.out.println("> " + line);
                try {
                    run(d, line);
                } catch (Exception | AssertionError e) {
                    System.out.println("[start] " + e);
                }
                d.idle(settle);
                System.out.println("[start] on " + name(d.current()));
            }
        }
    }

    private static void run(AppDriver d, String line) throws Exception {
        String[] w = line.split("\\s+", 3);
        switch (w[0]) {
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
                String[] parts = line.split("\\s+");
                for (int i = 2; i < parts.length; i++) {
                    int eq = parts[i].indexOf('=');
                    params.put(eq < 0 ? parts[i] : parts[i].substring(0, eq), eq < 0 ? "" : parts[i].substring(eq + 1));
                }
                System.out.println(d.backend.callControl(w[1], params));
                break;
            default:
                System.out.println("[start] unknown command: " + w[0]);
        }
    }

    private static String name(Activity a) {
        return a == null ? "(no activity)" : a.getClass().getSimpleName();
    }
}

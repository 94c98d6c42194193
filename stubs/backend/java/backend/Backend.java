// Stand-in for the app's backend server (and the Google web services the app calls by URL): a small
// HTTP server on 127.0.0.1, started by the tests and by the start command (StartProgram).
package backend;

import com.google.gson.JsonObject;
import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Modifier;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The backend stand-in: one HTTP server on 127.0.0.1 (a free port) that answers every endpoint the
 * app calls, from an in-memory {@link Store} seeded from {@code stubs/backend/data/*.json}.
 *
 * <pre>
 * Backend b = new Backend().start();          // store seeded, every backend.endpoints class registered
 * b.baseUrl();                                // "http://127.0.0.1:PORT" (the app's base URL setting)
 * b.on("user/on-board", req -> Backend.ok("done", row));   // answer: the JSON text
 * b.control("ride/next", req -> ...);         // reached at /_control/ride/next, or b.callControl(..)
 * b.store().find("users", "phone", req.param("phone"));
 * b.push(payload);                            // a push to the app through the OneSignal stand-in
 * b.requests("user/configuration");           // the requests that reached it (path + params)
 * b.stop();
 * </pre>
 *
 * <p>Matching: a request path matches the registered suffix that it ends with (at a '/' boundary);
 * the longest wins. When none matches, trailing segments are dropped one at a time, so
 * {@code user/booking/invoice} also answers {@code .../user/booking/invoice/12} ({@link Request#path()}
 * keeps the whole path). A handler returns the JSON text of the answer (status 200); it may throw
 * {@link Reply} for another status. An unknown path answers 404 and is logged on stderr.
 *
 * <p>Endpoints: each area adds {@code stubs/backend/java/backend/endpoints/<Area>Endpoints.java}
 * implementing {@link Endpoints}; every class of that package is found by listing the package folder
 * on the class path (no shared registry). {@code -Dbackend.log=true} logs every request.
 *
 * <p>Threads: handlers and controls run one at a time, holding this Backend's lock (a test that
 * reads, then changes the store synchronizes on the Backend too). A push is delivered on the main
 * thread (posted to the main looper when sent from a handler).
 */
public class Backend {

    /** Answers one request with the JSON text of the answer. */
    public interface Handler {
        String handle(Request req) throws Exception;
    }

    /** Thrown by a handler to answer with another HTTP status. */
    public static class Reply extends RuntimeException {
        public final int status;
        public final String body;

        public Reply(int status, String body) {
            super(status + " " + body);
            this.status = status;
            this.body = body;
        }
    }

    private static final boolean LOG = Boolean.getBoolean("backend.log");

    private final Map<String, Handler> handlers = new ConcurrentHashMap<>();
    private final Map<String, String> owners = new ConcurrentHashMap<>();
    private final Map<String, Handler> controls = new ConcurrentHashMap<>();
    private final List<Request> requests = new CopyOnWriteArrayList<>();
    private final List<JsonObject> pushes = new CopyOnWriteArrayList<>();
    private final Store store = Store.seeded();
    private String registering;
    private final Set<Socket> open = ConcurrentHashMap.newKeySet();
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "backend-stand-in");
        t.setDaemon(true);
        return t;
    });
    private ServerSocket socket;

    /** A backend with a fresh store and every endpoint of package backend.endpoints registered. */
    public Backend() {
        for (Class<?> c : endpointClasses()) {
            try {
                registering = c.getSimpleName();
                ((Endpoints) c.getDeclaredConstructor().newInstance()).register(this);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot register " + c, e);
            } finally {
                registering = null;
            }
        }
    }

    public synchronized Backend start() {
        if (socket != null) return this;
        try {
            socket = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        ServerSocket listening = socket;
        pool.execute(() -> {
            while (!listening.isClosed()) {
                try {
                    Socket s = listening.accept();
                    open.add(s);
                    pool.execute(() -> connection(s));
                } catch (IOException e) {
                    return; // closed
                }
            }
        });
        return this;
    }

    public synchronized void stop() {
        if (socket == null) return;
        try {
            socket.close();
            for (Socket s : open) s.close();
        } catch (IOException ignored) {
        }
        socket = null;
    }

    public int port() {
        return socket.getLocalPort();
    }

    /** "http://127.0.0.1:PORT": replaces scheme, host and port of every URL the app calls. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public Store store() {
        return store;
    }

    /** Answers every path ending with {@code pathSuffix} (e.g. "user/on-board", "maps/api/geocode/json"). */
    public Backend on(String pathSuffix, Handler handler) {
        String key = trim(pathSuffix);
        if (registering != null && owners.containsKey(key) && !owners.get(key).equals(registering)) {
            System.err.println("[backend] " + key + " registered by both " + owners.get(key) + " and " + registering);
        }
        if (registering != null) owners.put(key, registering);
        handlers.put(key, handler);
        return this;
    }

    /** A control for the tests and the start command, reached at {@code /_control/<path>}. */
    public Backend control(String path, Handler handler) {
        controls.put(trim(path), handler);
        return this;
    }

    /** Calls a control directly (as {@code server <path> k=v ...} in the start command does). */
    public synchronized String callControl(String path, Map<String, String> params) throws Exception {
        Handler h = controls.get(trim(path));
        if (h == null) throw new IllegalArgumentException("no control " + path + "; known: " + controls.keySet());
        return h.handle(new Request("/_control/" + trim(path), "POST", params));
    }

    /** Every request that reached the server, oldest first. */
    public List<Request> requests() {
        return Collections.unmodifiableList(requests);
    }

    /** The requests whose path ends with {@code pathSuffix}. */
    public List<Request> requests(String pathSuffix) {
        List<Request> out = new ArrayList<>();
        for (Request r : requests) if (endsWith(r.path(), trim(pathSuffix))) out.add(r);
        return out;
    }

    /** The last request whose path ends with {@code pathSuffix}, or null. */
    public Request lastRequest(String pathSuffix) {
        List<Request> rs = requests(pathSuffix);
        return rs.isEmpty() ? null : rs.get(rs.size() - 1);
    }

    /** The pushes sent so far. */
    public List<JsonObject> pushes() {
        return Collections.unmodifiableList(pushes);
    }

    /**
     * Delivers a push payload (notification_type, segment_type, segment_data ...) to the app through
     * the OneSignal stand-in ({@code com.onesignal.OneSignal.deliver}), on the main thread.
     */
    public void push(JsonObject payload) {
        pushes.add(payload);
        Runnable deliver = () -> {
            try {
                if (!com.onesignal.OneSignal.deliver(new org.json.JSONObject(payload.toString()))) {
                    System.err.println("[backend] push not taken: the app declares no push service");
                }
            } catch (org.json.JSONException e) {
                throw new IllegalArgumentException(e);
            }
        };
        android.os.Looper main = android.os.Looper.getMainLooper();
        if (main.getThread() == Thread.currentThread()) deliver.run();
        else new android.os.Handler(main).post(deliver);
    }

    /** The usual answer envelope: {"result":"1","message":..,"data":..}. data may be null. */
    public static String ok(String message, com.google.gson.JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("result", "1");
        o.addProperty("message", message);
        if (data != null) o.add("data", data);
        return o.toString();
    }

    /** The failure envelope: {"result":"0","message":..}. */
    public static String fail(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("result", "0");
        o.addProperty("message", message);
        return o.toString();
    }

    // ---------------------------------------------------------------------------------------------

    /**
     * One HTTP/1.1 connection (keep-alive). A plain socket server rather than com.sun.net.httpserver,
     * which refuses request lines that real servers take (a raw '|' in Google's waypoints=a|b).
     */
    private void connection(Socket s) {
        try (Socket sock = s; InputStream in = new BufferedInputStream(sock.getInputStream());
             OutputStream out = sock.getOutputStream()) {
            for (String line; (line = readLine(in)) != null; ) {
                if (line.isEmpty()) continue;
                String[] rl = line.split(" ");
                Map<String, String> headers = new LinkedHashMap<>();
                for (String h; (h = readLine(in)) != null && !h.isEmpty(); ) {
                    int colon = h.indexOf(':');
                    if (colon > 0) headers.put(h.substring(0, colon).trim().toLowerCase(), h.substring(colon + 1).trim());
                }
                byte[] body = readBody(in, headers);
                String[] answer = answer(rl[0], rl.length > 1 ? rl[1] : "/", headers, body);
                byte[] bytes = answer[1].getBytes(StandardCharsets.UTF_8);
                out.write(("HTTP/1.1 " + answer[0] + " " + (answer[0].equals("200") ? "OK" : "Error") + "\r\n"
                        + "Content-Type: application/json; charset=utf-8\r\nContent-Length: " + bytes.length
                        + "\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
                out.write(bytes);
                out.flush();
                if ("close".equalsIgnoreCase(headers.get("connection"))) return;
            }
        } catch (IOException ignored) {
            // the client went away
        } finally {
            open.remove(s);
        }
    }

    /** {status, body}; handlers run one at a time. */
    private synchronized String[] answer(String method, String target, Map<String, String> headers, byte[] raw) {
        int status = 200;
        String body;
        String path = trim(target.split("\\?", 2)[0]);
        try {
            Request req = Request.parse(method, target, headers, raw);
            path = trim(req.path());
            requests.add(req);
            Handler h = path.startsWith("_control/") ? controls.get(path.substring("_control/".length())) : find(path);
            if (LOG) System.out.println("[backend] " + req);
            if (h == null) {
                status = 404;
                body = fail("no endpoint for " + req.path());
                System.err.println("[backend] no endpoint for " + req.method() + " " + req.path());
            } else {
                body = h.handle(req);
                if (body == null) body = "";
            }
        } catch (Reply r) {
            status = r.status;
            body = r.body;
        } catch (Exception e) {
            status = 500;
            body = fail(String.valueOf(e));
            System.err.println("[backend] " + path + ": " + e);
            e.printStackTrace();
        }
        return new String[] {String.valueOf(status), body};
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) != -1 && c != '\n') b.write(c);
        if (c == -1 && b.size() == 0) return null;
        String line = b.toString("ISO-8859-1");
        return line.endsWith("\r") ? line.substring(0, line.length() - 1) : line;
    }

    private static byte[] readBody(InputStream in, Map<String, String> headers) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        if (headers.containsKey("content-length")) {
            copy(in, b, Integer.parseInt(headers.get("content-length")));
        } else if ("chunked".equalsIgnoreCase(headers.get("transfer-encoding"))) {
            for (int n; (n = Integer.parseInt(readLine(in).split(";")[0].trim(), 16)) > 0; ) {
                copy(in, b, n);
                readLine(in);
            }
            while (!readLine(in).isEmpty()) { } // trailers
        }
        return b.toByteArray();
    }

    private static void copy(InputStream in, ByteArrayOutputStream b, int n) throws IOException {
        byte[] buf = new byte[8192];
        while (n > 0) {
            int r = in.read(buf, 0, Math.min(buf.length, n));
            if (r < 0) throw new IOException("body cut short");
            b.write(buf, 0, r);
            n -= r;
        }
    }

    private Handler find(String path) {
        String p = path;
        while (!p.isEmpty()) {
            String best = null;
            for (String suffix : handlers.keySet()) {
                if (endsWith(p, suffix) && (best == null || suffix.length() > best.length())) best = suffix;
            }
            if (best != null) return handlers.get(best);
            int slash = p.lastIndexOf('/');
            p = slash < 0 ? "" : p.substring(0, slash);
        }
        return null;
    }

    private static boolean endsWith(String path, String suffix) {
        path = trim(path);
        return path.equals(suffix) || path.endsWith("/" + suffix);
    }

    private static String trim(String p) {
        while (p.startsWith("/")) p = p.substring(1);
        while (p.endsWith("/")) p = p.substring(0, p.length() - 1);
        return p;
    }

    private static List<Class<?>> endpointClasses() {
        List<Class<?>> out = new ArrayList<>();
        ClassLoader cl = Backend.class.getClassLoader();
        try {
            for (URL url : Collections.list(cl.getResources("backend/endpoints"))) {
                if (!"file".equals(url.getProtocol())) continue;
                String[] names = new File(URLDecoder.decode(url.getPath(), "UTF-8")).list();
                if (names == null) continue;
                Arrays.sort(names);
                for (String n : names) {
                    if (!n.endsWith(".class") || n.contains("$")) continue;
                    Class<?> c = Class.forName("backend.endpoints." + n.substring(0, n.length() - 6), true, cl);
                    if (Endpoints.class.isAssignableFrom(c) && !c.isInterface() && !Modifier.isAbstract(c.getModifiers())) {
                        out.add(c);
                    }
                }
            }
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        return out;
    }
}

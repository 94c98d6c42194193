// Part of the backend stand-in (see Backend.java): one request that reached it.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One request: {@link #path()} (e.g. "/multi-service-v3/public/api/user/on-board"), {@link #method()},
 * {@link #param(String)} (query string, form body, JSON body fields, multipart fields; later ones win),
 * {@link #header(String)} (case-insensitive), {@link #files()} (multipart uploads: field -> bytes) and
 * {@link #body()} (the raw body text).
 */
public class Request {

    private final String path;
    private final String method;
    private final Map<String, String> params = new LinkedHashMap<>();
    private final Map<String, String> headers = new LinkedHashMap<>();
    private final Map<String, byte[]> files = new LinkedHashMap<>();
    private final Map<String, String> fileNames = new LinkedHashMap<>();
    private String body = "";

    public Request(String path, String method, Map<String, String> params) {
        this.path = path;
        this.method = method;
        if (params != null) this.params.putAll(params);
    }

    static Request parse(String method, String target, Map<String, String> headers, byte[] raw) throws IOException {
        String[] pq = target.split("\\?", 2);
        Request r = new Request(dec(pq[0].replace("+", "%2B")), method, null);
        r.headers.putAll(headers);
        r.form(pq.length > 1 ? pq[1] : null);
        String type = r.header("content-type") == null ? "" : r.header("content-type").toLowerCase();
        if (type.startsWith("multipart/")) {
            r.multipart(raw, r.header("content-type"));
        } else {
            r.body = new String(raw, StandardCharsets.UTF_8);
            String t = r.body.trim();
            if (type.contains("json") || t.startsWith("{")) {
                if (!t.isEmpty()) {
                    JsonElement e = r.json();
                    if (e.getAsJsonObject().size() > 0) {
                        for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
                            JsonElement v = f.getValue();
                            r.params.put(f.getKey(), v.isJsonNull() ? null : v.isJsonPrimitive() ? v.getAsString() : v.toString());
                        }
                    }
                }
            } else {
                r.form(r.body);
            }
        }
        return r;
    }

    public String path() {
        return path;
    }

    public String method() {
        return method;
    }

    /** The named parameter, or null. */
    public String param(String name) {
        return params.get(name);
    }

    /** The named parameter, or {@code dflt} when absent or empty. */
    public String param(String name, String dflt) {
        String v = params.get(name);
        return v == null || v.isEmpty() ? dflt : v;
    }

    public Map<String, String> params() {
        return Collections.unmodifiableMap(params);
    }

    /** A JSON body as an object (empty when the body is not JSON). */
    public JsonObject json() {
        try {
            JsonElement e = JsonParser.parseString(body);
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    public String header(String name) {
        return headers.get(name.toLowerCase());
    }

    public Map<String, String> headers() {
        return Collections.unmodifiableMap(headers);
    }

    /** Uploaded files: form field name -> content. */
    public Map<String, byte[]> files() {
        return Collections.unmodifiableMap(files);
    }

    /** The file name an upload was sent under. */
    public String fileName(String field) {
        return fileNames.get(field);
    }

    public String body() {
        return body;
    }

    @Override
    public String toString() {
        return method + " " + path + " " + params + (files.isEmpty() ? "" : " files=" + files.keySet());
    }

    // ---------------------------------------------------------------------------------------------

    private void form(String s) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            params.put(dec(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : dec(pair.substring(eq + 1)));
        }
    }

    private static String dec(String s) throws IOException {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (IllegalArgumentException e) {
            return s; // a stray '%'
        }
    }

    private void multipart(byte[] raw, String contentType) {
        String boundary = null;
        for (String part : contentType.split(";")) {
            part = part.trim();
            if (part.toLowerCase().startsWith("boundary=")) boundary = part.substring(9).replace("\"", "");
        }
        if (boundary == null) return;
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(raw, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < raw.length && raw[start] == '-' && raw[start + 1] == '-') break;
            start += 2; // CRLF
            int next = indexOf(raw, delim, start);
            if (next < 0) break;
            int end = next - 2; // CRLF before the delimiter
            int headerEnd = indexOf(raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0 || headerEnd > end) break;
            String head = new String(raw, start, headerEnd - start, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(raw, headerEnd + 4, Math.max(headerEnd + 4, end));
            String name = attr(head, "name");
            String fileName = attr(head, "filename");
            if (name != null) {
                if (fileName != null) {
                    files.put(name, content);
                    fileNames.put(name, fileName);
                } else {
                    params.put(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static String attr(String head, String name) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + name + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = from; i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }
}

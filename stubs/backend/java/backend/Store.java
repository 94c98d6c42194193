// Part of the backend stand-in (see Backend.java): its in-memory data.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The stand-in's in-memory data, fresh for each {@link Backend}: one Gson {@link JsonObject} seeded
 * from every {@code data/*.json} file (copied to the test class path under {@code backend/}), in
 * name order. Each file holds top-level keys = tables (arrays of row objects) or single objects;
 * the same table in two files is joined, the same object merged.
 *
 * <p>Helpers: {@link #table}, {@link #object}, {@link #find}, {@link #findAll}, {@link #insert}
 * (gives a new "id"), {@link #update}, {@link #remove}; each call is atomic. Handlers run one at a
 * time under the Backend's lock: a test's read-modify-write synchronizes on the Backend.
 */
public class Store {

    private final JsonObject root = new JsonObject();

    static Store seeded() {
        Store s = new Store();
        for (File f : dataFiles()) {
            try {
                JsonObject o = JsonParser.parseString(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
                s.merge(o);
            } catch (IOException | RuntimeException e) {
                throw new IllegalStateException("bad data file " + f + ": " + e.getMessage(), e);
            }
        }
        return s;
    }

    /** The whole store. */
    public JsonObject root() {
        return root;
    }

    /** The named table (created empty when missing). */
    public synchronized JsonArray table(String name) {
        if (!root.has(name) || !root.get(name).isJsonArray()) root.add(name, new JsonArray());
        return root.getAsJsonArray(name);
    }

    /** The named object (created empty when missing). */
    public synchronized JsonObject object(String name) {
        if (!root.has(name) || !root.get(name).isJsonObject()) root.add(name, new JsonObject());
        return root.getAsJsonObject(name);
    }

    /** The first row of {@code table} whose {@code key} equals {@code value} (as text), or null. */
    public synchronized JsonObject find(String table, String key, Object value) {
        List<JsonObject> all = findAll(table, key, value);
        return all.isEmpty() ? null : all.get(0);
    }

    /** Every row of {@code table} whose {@code key} equals {@code value} (as text). */
    public synchronized List<JsonObject> findAll(String table, String key, Object value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : table(table)) {
            if (!e.isJsonObject()) continue;
            JsonElement v = e.getAsJsonObject().get(key);
            if (v != null && !v.isJsonNull() && text(v).equals(String.valueOf(value))) out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** Adds {@code row} to {@code table}, with "id" = highest numeric id + 1 when it has none. */
    public synchronized JsonObject insert(String table, JsonObject row) {
        if (!row.has("id")) {
            long max = 0;
            for (JsonElement e : table(table)) {
                try {
                    max = Math.max(max, e.getAsJsonObject().get("id").getAsLong());
                } catch (RuntimeException ignored) {
                }
            }
            row.addProperty("id", max + 1);
        }
        table(table).add(row);
        return row;
    }

    /** Copies the fields of {@code changes} into the rows where {@code key} equals {@code value}; returns the first, or null. */
    public synchronized JsonObject update(String table, String key, Object value, JsonObject changes) {
        List<JsonObject> rows = findAll(table, key, value);
        for (JsonObject r : rows) for (Map.Entry<String, JsonElement> c : changes.entrySet()) r.add(c.getKey(), c.getValue());
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** Removes the rows where {@code key} equals {@code value}; returns how many. */
    public synchronized int remove(String table, String key, Object value) {
        List<JsonObject> rows = findAll(table, key, value);
        JsonArray t = table(table);
        for (JsonObject r : rows) t.remove(r);
        return rows.size();
    }

    /** A primitive's text ("12" for 12, "true" for true), a structure's JSON. */
    public static String text(JsonElement v) {
        return v.isJsonPrimitive() ? v.getAsString() : v.toString();
    }

    private void merge(JsonObject o) {
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            JsonElement have = root.get(e.getKey());
            if (have != null && have.isJsonArray() && e.getValue().isJsonArray()) {
                have.getAsJsonArray().addAll(e.getValue().getAsJsonArray());
            } else if (have != null && have.isJsonObject() && e.getValue().isJsonObject()) {
                for (Map.Entry<String, JsonElement> f : e.getValue().getAsJsonObject().entrySet()) {
                    have.getAsJsonObject().add(f.getKey(), f.getValue());
                }
            } else {
                root.add(e.getKey(), e.getValue());
            }
        }
    }

    private static List<File> dataFiles() {
        List<File> out = new ArrayList<>();
        try {
            for (URL url : Collections.list(Store.class.getClassLoader().getResources("backend"))) {
                if (!"file".equals(url.getProtocol())) continue;
                File[] fs = new File(URLDecoder.decode(url.getPath(), "UTF-8")).listFiles((d, n) -> n.endsWith(".json"));
                if (fs == null) continue;
                for (File f : fs) {
                    // the data folder can be on the class path twice (e.g. under Robolectric): each file once
                    if (out.stream().noneMatch(o -> o.getName().equals(f.getName()))) out.add(f);
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        out.sort((a, b) -> a.getName().compareTo(b.getName()));
        return out;
    }
}

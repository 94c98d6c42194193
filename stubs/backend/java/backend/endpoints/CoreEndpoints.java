// Part of the backend stand-in: the start's endpoints, user/configuration and user/getString.
package backend.endpoints;

import backend.Backend;
import backend.Endpoints;
import backend.Store;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.math.BigDecimal;

/**
 * {@code user/configuration}: the stored configuration (object "configuration", data/configuration.json)
 * as {"result":"1","data":{...}}; the calling device (unique_no, player_id ...) is kept in table "devices".
 * {@code user/getString}: the row of table "strings" (data/strings.json) for the requested locale
 * ("loc") as data {latest_version, locale, string}; an unknown locale answers result 0.
 * Control {@code config/set path=value ...}: sets values of the stored configuration (dotted paths, e.g.
 * {@code login.otp=true}); values starting with [ or { are JSON (e.g. the payment options; written without
 * spaces), true/false become booleans, other values keep the kind of the value they replace.
 */
public class CoreEndpoints implements Endpoints {

    @Override
    public void register(Backend b) {
        Store store = b.store();

        b.on("user/configuration", req -> {
            JsonObject config = store.object("configuration");
            if (config.size() == 0) return Backend.fail("no configuration added");
            JsonObject device = new JsonObject();
            for (String k : new String[] {"unique_no", "player_id", "apk_version", "device", "operating_system",
                    "manufacture", "model", "package_name", "latitude", "longitude", "user_id"}) {
                if (req.param(k) != null) device.addProperty(k, req.param(k));
            }
            String id = req.param("unique_no", "");
            if (store.update("devices", "unique_no", id, device) == null) store.insert("devices", device);
            return Backend.ok("configuration", config);
        });

        b.on("user/getString", req -> {
            String loc = req.param("loc", "en");
            JsonObject row = store.find("strings", "locale", loc);
            if (row == null) return Backend.fail("no strings for " + loc);
            JsonObject data = new JsonObject();
            data.add("latest_version", row.get("version"));
            data.addProperty("locale", loc);
            data.add("string", row.get("string"));
            return Backend.ok("strings", data);
        });

        b.control("config/set", req -> {
            for (String path : req.params().keySet()) {
                JsonObject o = store.object("configuration");
                String[] keys = path.split("\\.");
                for (int i = 0; i < keys.length - 1; i++) o = o.getAsJsonObject(keys[i]);
                String key = keys[keys.length - 1], value = req.param(path);
                JsonElement old = o.get(key);
                if (value.startsWith("[") || value.startsWith("{")) o.add(key, JsonParser.parseString(value));
                else if (value.equals("true") || value.equals("false")) o.addProperty(key, Boolean.parseBoolean(value));
                else if (old != null && old.isJsonPrimitive() && old.getAsJsonPrimitive().isNumber()) o.addProperty(key, new BigDecimal(value));
                else o.addProperty(key, value);
            }
            return Backend.ok("configuration set", store.object("configuration"));
        });
    }
}

/*
 * Sets up delivery tests by filling the session and driving the test backend over HTTP. logIn
 * stores theme colours, a user, and the backend's stored configuration in the SessionManager, then
 * calls app.signIn. checkout posts a pickup at AppDriver's coordinates plus the two DROPS to the
 * backend's checkout endpoint and returns the parsed answer. booking builds on checkout, edits the
 * stored checkout, and confirms it, so it relies on the session's access token being in place.
 */
package com.drarovel.all_in_one.delivery;

import backend.Backend;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.testsupport.AppDriver;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Shared set-up of the delivery tests: a logged-in user, and delivery checkouts made through the stand-in. */
public class DeliveryTestData {

    public static final long WAIT = 10000;
    /**
     * Two drops with stop indexes 0 and 1, sent as a single JSON string in the drop_location form
     * field.
     */
    static final String DROPS = "[{\"stop\":0,\"drop_latitude\":\"28.6315\",\"drop_longitude\":\"77.2167\",\"drop_location\":\"Connaught Place\",\"status\":\"1\"},"
            + "{\"stop\":1,\"drop_latitude\":\"28.6562\",\"drop_longitude\":\"77.2410\",\"drop_location\":\"Red Fort\",\"status\":\"1\"}]";

    public static void logIn(AppDriver app) {
        SessionManager s = new SessionManager(app.app);
        s.setPrimaryColor("#3F51B5");
        s.setSecondaryColor("#8C97D2");
        s.setColorLighter("#ECEEF8");
        s.setLoadingBar("BallPulseIndicator");
        s.createLoginSession("1", "John", "Doe", "john@example.com", "", "9876500100", "+91", "", "1", "", "", "NORMAL", "PHONE", "INR");
        // The configuration object comes straight from the backend's store and is wrapped by
        // Backend.ok before the session keeps it.
        s.setAppConfig(Backend.ok("configuration", app.backend.store().object("configuration")));
        app.signIn("1");
    }

    /** A delivery checkout (pickup at the driver's default fix, two drops) made with the stand-in's own endpoint. */
    public static JsonObject checkout(AppDriver app, String vehicleType) throws Exception {
        // Concatenating with "" turns the coordinate constants into the strings FormBody needs.
        FormBody body = new FormBody.Builder().add("pickup_latitude", "" + AppDriver.LATITUDE).add("pickup_longitude", "" + AppDriver.LONGITUDE)
                .add("pick_up_location", "Kartavya Path").add("drop_location", DROPS).add("vehicle_type", vehicleType).build();
        String answer = new OkHttpClient().newCall(new Request.Builder()
                .url(app.backend.baseUrl() + "/multi-service-v3/public/api/user/delivery/checkout").post(body).build()).execute().body().string();
        return JsonParser.parseString(answer).getAsJsonObject();
    }

    /** A delivery booking of the session's user (checkout, receivers filled in, confirmed with cash) made with the stand-in's own endpoints; its id. */
    public static String booking(AppDriver app) throws Exception {
        String id = checkout(app, "22").getAsJsonObject("data").get("id").getAsString();
        // Marks every drop of the stored checkout as filled by editing the backend's store
        // directly, with no request.
        for (com.google.gson.JsonElement d : app.backend.store().find("checkouts", "id", id).getAsJsonArray("delivery_drop_details")) {
            d.getAsJsonObject().addProperty("details_fill_status", true);
        }
        FormBody body = new FormBody.Builder().add("checkout", id).add("payment_method_id", "1").add("additional_movers", "0").build();
        // The Authorization header takes whatever access token the session holds at call time.
        String answer = new OkHttpClient().newCall(new Request.Builder()
                .url(app.backend.baseUrl() + "/multi-service-v3/public/api/user/confirm/delivery").post(body)
                .header("Authorization", new SessionManager(app.app).getAccessToken()).build()).execute().body().string();
        // The booking id is read from data.id of the confirmation answer.
        return JsonParser.parseString(answer).getAsJsonObject().getAsJsonObject("data").get("id").getAsString();
    }
}

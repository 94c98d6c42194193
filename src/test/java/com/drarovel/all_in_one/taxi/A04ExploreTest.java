package com.drarovel.all_in_one.taxi;

import android.content.Intent;
import backend.Backend;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.testsupport.AppTestBase;
import com.google.gson.JsonObject;
import org.junit.Before;
import org.junit.Test;

public class A04ExploreTest extends AppTestBase {
    @Before
    public void loggedIn() {
        SessionManager s = new SessionManager(app.app);
        s.setPrimaryColor("#3F51B5");
        s.setLoadingBar("BallPulseIndicator");
        s.createLoginSession("1", "Asha", "Rao", "asha@example.com", "", "9876543210", "+91", "", "2", "", "", "NORMAL", "PHONE", "INR");
        s.setAppConfig(Backend.ok("configuration", app.backend.store().object("configuration")));
    }

    String ride(int status) {
        JsonObject b = new JsonObject();
        b.addProperty("id", 41);
        b.addProperty("vehicle_type_id", 1);
        b.addProperty("driver_id", 1);
        b.addProperty("segment_id", 1);
        b.addProperty("booking_status", status);
        b.addProperty("payment_status", 0);
        b.addProperty("payment_method_id", 1);
        b.addProperty("currency", "INR");
        b.addProperty("pickup_location", "Connaught Place");
        b.addProperty("pickup_latitude", "28.6315");
        b.addProperty("pickup_longitude", "77.2167");
        b.addProperty("drop_location", "India Gate");
        b.addProperty("drop_latitude", "28.6129");
        b.addProperty("drop_longitude", "77.2295");
        b.addProperty("fare_amount", 120.0);
        app.backend.store().insert("bookings", b);
        return "41";
    }

    private void show(String name, Intent i) {
        try {
            app.start(i);
            app.idle(3000);
        } catch (Throwable t) {
            System.out.println("XX " + name + " FAILED " + t);
            t.printStackTrace(System.out);
        }
        System.out.println("XX " + name + " top=" + app.current());
        for (backend.Request r : app.backend.requests()) System.out.println("XX req " + r);
        System.out.println(app.dump());
    }
    Intent in(Class<?> c) { return new Intent(app.app, c); }

    @Test public void newHome() { show("newHome", in(com.drarovel.all_in_one.taxiNewDesigns.NewTaxiHomeActivity.class).putExtra("HomeScreen", "1")); }
    @Test public void oldHome() { show("oldHome", in(com.drarovel.all_in_one.taxi.activities.MainActivity.class)); }
    @Test public void boltHome() { show("boltHome", in(com.drarovel.all_in_one.taxi.boltui.BoltMainActivity.class)); }
    @Test public void rental() { show("rental", in(com.drarovel.all_in_one.taxiNewDesigns.rental.RentalMainActivity.class).putExtra("PICK_LAT", "28.6139").putExtra("PICK_LNG", "77.2090").putExtra("PICK_ADDRESS", "Delhi")); }
    @Test public void outstation() { show("outstation", in(com.drarovel.all_in_one.taxiNewDesigns.outstation.OutStationMainActivity.class).putExtra("PICK_LAT", "28.6139").putExtra("PICK_LNG", "77.2090").putExtra("PICK_ADDRESS", "Delhi")); }
    @Test public void tracking() { show("tracking", in(com.drarovel.all_in_one.taxi.activities.TrackingActivity.class).putExtra("BOOKING_ID", ride(1002)).putExtra("SEGMENT", "1")); }
    @Test public void trackingOld() { show("trackingOld", in(com.drarovel.all_in_one.taxi.activities.TrackingActivityOldTaxiDesign.class).putExtra("BOOKING_ID", ride(1002)).putExtra("SEGMENT", "1")); }
    @Test public void trackingBolt() { show("trackingBolt", in(com.drarovel.all_in_one.taxi.boltui.BoltTrackingActivity.class).putExtra("BOOKING_ID", ride(1002)).putExtra("SEGMENT", "1")); }
    @Test public void fare() { show("fare", in(com.drarovel.all_in_one.taxi.activities.FareActivity.class).putExtra("BOOKING_ID", ride(1005))); }
    @Test public void chat() { show("chat", in(com.drarovel.all_in_one.taxi.activities.ChatActivity.class).putExtra("BOOKING_ID", ride(1002)).putExtra("DRIVER_NAME", "Ravi").putExtra("DRIVER_IMAGE", "").putExtra("DRIVER_PHONE", "1").putExtra("STATUS", "x").putExtra("from", "1")); }
    @Test public void details() { show("details", in(com.drarovel.all_in_one.taxi.activities.SpecificTripDetailsActivity.class).putExtra("BOOKING_ID", ride(1005))); }
    @Test public void indrive() { show("indrive", in(com.drarovel.all_in_one.taxi.activities.IndriveSpecficList.class).putExtra("BOOKING_ID", ride(1001))); }
    @Test public void history() { ride(1002); show("history", in(com.drarovel.all_in_one.taxi.activities.TripHistoryActivity.class).putExtra("SEGMENT", "1")); }
    @Test public void sos() { show("sos", in(com.drarovel.all_in_one.taxi.activities.SosActivity.class).putExtra("SOS_ID", "1,2,").putExtra("SOS_NAMES", "Police,Ambulance,").putExtra("SOS_NUMBERS", "100,102,").putExtra("BOOKING_ID", ride(1004))); }
}

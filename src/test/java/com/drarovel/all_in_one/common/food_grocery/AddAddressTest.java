package com.drarovel.all_in_one.common.food_grocery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;

import com.drarovel.all_in_one.common.addAddress.AddAddressActivity;
import com.drarovel.all_in_one.testsupport.AppTestBase;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;

/** P11-5: add a delivery address on the map screen. */
public class AddAddressTest extends AppTestBase {

    @Before
    public void loggedIn() {
        loggedInAsAsha();
    }

    /** Opens the screen, then the user drags the map to a place the phone's geocoder names addressLine. */
    void openAt(String addressLine) throws Exception {
        AddAddressActivity screen = (AddAddressActivity) app.start(new Intent(app.app, AddAddressActivity.class)
                .setType("currentLocation").putExtra("latlong", new LatLng(28.6139, 77.2090)));
        Address a = new Address(Locale.US);
        a.setAddressLine(0, addressLine);
        shadowOf((Geocoder) field(screen, "geocoder")).setFromLocation(Collections.singletonList(a));
        ((GoogleMap) field(screen, "mGoogleMap")).dragCameraTo(new LatLng(28.6139, 77.2090));
        app.waitUntil(() -> app.text("txt_address").equals(addressLine), 5000);
        app.click("btn_confirm"); // the first tap opens the details sheet
    }

    static Object field(Object o, String name) throws Exception {
        java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    @Test
    public void savesTheAddressAndReturnsIt() throws Exception {
        openAt("Janpath, New Delhi");
        app.type("edt_officename", "Home");
        app.type("edt_floor", "2");
        app.type("edt_tower", "Tower A");
        app.click("btn_confirm");
        assertTrue(app.waitUntil(() -> !(app.current() instanceof AddAddressActivity), 10000));
        JsonObject saved = app.backend.store().find("addresses", "house_name", "Home");
        assertNotNull(saved);
        assertEquals("Janpath, New Delhi", saved.get("address").getAsString());
        assertEquals("28.6139", saved.get("latitude").getAsString());
    }

    @Test
    public void anAddressWithoutAPlaceIsRefused() throws Exception {
        openAt("");
        app.type("edt_officename", "Office");
        app.click("btn_confirm");
        assertTrue(app.waitUntil(() -> !(app.current() instanceof AddAddressActivity), 10000)); // the refusal closes the screen
        assertNotNull(app.backend.lastRequest("user/add-address"));
        assertFalse(app.backend.store().table("addresses").toString().contains("Office"));
    }
}

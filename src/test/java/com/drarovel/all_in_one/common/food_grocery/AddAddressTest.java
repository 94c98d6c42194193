/*
 * Adds a delivery address on the map screen for a logged-in user and checks what the backend
 * stores. openAt opens the screen at a position, waits for the geocoded line and taps confirm once
 * to open the details sheet; the tests then fill the sheet and tap confirm again to save. Both
 * tests expect the screen to close, with a stored row in one case and none in the other.
 */
package com.drarovel.all_in_one.common.food_grocery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.drarovel.all_in_one.common.addAddress.AddAddressActivity;
import com.drarovel.all_in_one.testsupport.AppTestBase;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;

/** Add a delivery address on the map screen. */
public class AddAddressTest extends AppTestBase {

    @Before
    public void loggedIn() {
        loggedInAsAsha();
    }

    /** Opens the screen with the map at {@code at}, the place the phone's geocoder names addressLine (from the gazetteer). */
    void openAt(LatLng at, String addressLine) {
        app.start(new Intent(app.app, AddAddressActivity.class).setType("currentLocation").putExtra("latlong", at));
        // The wait's result is not asserted. When the text never matches, the test goes on after 5
        // seconds and fails later, on the stored address.
        app.waitUntil(() -> app.text("txt_address").equals(addressLine), 5000);
        app.click("btn_confirm"); // the first tap opens the details sheet
    }

    @Test
    public void savesTheAddressAndReturnsIt() {
        openAt(new LatLng(28.6219, 77.2190), "Janpath, Connaught Place, New Delhi, Delhi 110001, India");
        app.type("edt_officename", "Home");
        app.type("edt_floor", "2");
        app.type("edt_tower", "Tower A");
        // This second tap sends the address to the backend.
        app.click("btn_confirm");
        assertTrue(app.waitUntil(() -> !(app.current() instanceof AddAddressActivity), 10000));
        JsonObject saved = app.backend.store().find("addresses", "house_name", "Home");
        assertNotNull(saved);
        assertEquals("Janpath, Connaught Place, New Delhi, Delhi 110001, India", saved.get("address").getAsString());
        // The latitude is stored as text carrying the four decimals it was given.
        assertEquals("28.6219", saved.get("latitude").getAsString());
    }

    @Test
    public void anAddressWithoutAPlaceIsRefused() {
        openAt(new LatLng(0, 0), ""); // no place of the gazetteer near
        app.type("edt_officename", "Office");
        app.click("btn_confirm");
        assertTrue(app.waitUntil(() -> !(app.current() instanceof AddAddressActivity), 10000)); // the refusal closes the screen
        // The request is still sent, but the backend keeps no row, so "Office" appears nowhere in
        // the addresses table.
        assertNotNull(app.backend.lastRequest("user/add-address"));
        assertFalse(app.backend.store().table("addresses").toString().contains("Office"));
    }
}

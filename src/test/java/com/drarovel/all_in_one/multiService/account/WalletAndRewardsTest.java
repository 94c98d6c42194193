/*
 * Exercises emergency contacts on two screens, wallet transfer between users and reward points and
 * gifts, for logged-in user 1. A second user, Anna (id 9), is inserted before each test so the
 * transfer screen has someone to find by phone number. Every test starts its screen directly by
 * Intent and compares what the screen shows with rows in the backend store, read through balance()
 * for wallets.
 */
package com.drarovel.all_in_one.multiService.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.drarovel.all_in_one.RewardListActivity;
import com.drarovel.all_in_one.common.RewardHistoryActivity;
import com.drarovel.all_in_one.multiService.ui.emergencyContacts.EmergencyContactsActivity;
import com.drarovel.all_in_one.taxi.activities.EmergencyContatcsActivity;
import com.drarovel.all_in_one.taxi.activities.walletTransfer.WalletTransferActivity;
import com.drarovel.all_in_one.testsupport.AppTestBase;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * P03 emergency contacts, wallet transfer and reward points / gifts, for John (user 1) logged in.
 */
public class WalletAndRewardsTest extends AppTestBase {

    /**
     * Shared bound for each wait in this class.
     */
    static final long WAIT = 10000;

    @Before
    public void loggedIn() {
        AccountScreensTest.logIn(app);
        // Receiver for the transfer tests; they type her number without its +1 prefix.
        JsonObject anna = new JsonObject();
        anna.addProperty("id", 9);
        anna.addProperty("first_name", "Anna");
        anna.addProperty("last_name", "Lee");
        anna.addProperty("phone", "+15550100900");
        app.backend.store().insert("users", anna);
    }

    /**
     * Wallet balance as the stored string, for example "50.00".
     */
    private String balance(String userId) {
        return app.backend.store().find("wallets", "user_id", userId).get("balance").getAsString();
    }

    @Test
    public void listsAddsAndDeletesEmergencyContacts() {
        app.start(new Intent(app.app, EmergencyContatcsActivity.class));
        // One contact is listed before anything is added.
        assertTrue(app.waitUntil(() -> app.views("contact_name").size() == 1, WAIT));
        app.click("fab");
        app.type("edt_contact_name", "Dad");
        app.type("edt_contact_number", "+15550100777");
        app.click("save");
        assertTrue(app.waitUntil(() -> app.views("contact_name").size() == 2, WAIT));
        assertEquals(2, app.backend.store().findAll("sos_contacts", "user_id", "1").size());

        // Deletes the first row, the contact that was there before, and confirms; the one left
        // must be the new "Dad" entry.
        app.click("delete_contact", 0);
        app.click("button1");
        assertTrue(app.waitUntil(() -> app.views("contact_name").size() == 1, WAIT));
        assertEquals("Dad", app.backend.store().findAll("sos_contacts", "user_id", "1").get(0).get("name").getAsString());
    }

    @Test
    public void listsAndDeletesEmergencyContactsOnTheAccountScreen() {
        // A second contacts screen with the same view ids; it waits on the store emptying rather
        // than on the list.
        app.start(new Intent(app.app, EmergencyContactsActivity.class));
        assertTrue(app.waitUntil(() -> app.views("contact_name").size() == 1, WAIT));
        app.click("delete_contact", 0);
        app.click("button1");
        assertTrue(app.waitUntil(() -> app.backend.store().findAll("sos_contacts", "user_id", "1").isEmpty(), WAIT));
    }

    @Test
    public void sendsWalletMoneyToAnotherUser() {
        app.start(new Intent(app.app, WalletTransferActivity.class));
        app.type("edt_phone_login", "5550100900");
        app.click("btn_GetDetails");
        assertTrue(app.waitUntil(() -> "Anna Lee".equals(app.text("tv_user_name")), WAIT));
        app.type("ed_enter_money", "20");
        app.click("btn_send");
        // 50.00 minus 20 leaves 30.00 for the sender; the receiver's wallet row has to exist
        // before its balance is read.
        assertTrue(app.waitUntil(() -> "30.00".equals(balance("1"))
                && app.backend.store().find("wallets", "user_id", "9") != null, WAIT)); // the sender is debited, then the receiver credited
        assertEquals("20.00", balance("9"));
    }

    @Test
    public void transferAboveBalanceIsRefused() {
        app.start(new Intent(app.app, WalletTransferActivity.class));
        app.type("edt_phone_login", "5550100900");
        app.click("btn_GetDetails");
        assertTrue(app.waitUntil(() -> "Anna Lee".equals(app.text("tv_user_name")), WAIT));
        // 500 exceeds the 50.00 balance, so a toast refuses it and nothing moves.
        app.type("ed_enter_money", "500");
        app.click("btn_send");
        assertTrue(app.waitUntil(() -> "Insufficient wallet balance".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), WAIT));
        assertEquals("50.00", balance("1"));
    }

    @Test
    public void changingTheUserTypeAsksForANewLookup() {
        app.start(new Intent(app.app, WalletTransferActivity.class));
        app.type("edt_phone_login", "5550100900");
        app.click("btn_GetDetails");
        assertTrue(app.waitUntil(() -> "Anna Lee".equals(app.text("tv_user_name")), WAIT));
        ((android.widget.Spinner) app.view("user_type")).setSelection(1); // Driver
        app.step();
        app.type("ed_enter_money", "20");
        app.click("btn_send");
        // After a short idle, no transfer request may have been sent and the balance stays at
        // 50.00, so a send needs a fresh lookup for the new type.
        app.idle(500);
        assertNull(app.backend.lastRequest("user/transfer-money"));
        assertEquals("50.00", balance("1"));
    }

    @Test
    public void showsRewardHistoryAndRedeemsPoints() {
        app.start(new Intent(app.app, RewardHistoryActivity.class));
        // 120 points in total across three history rows.
        assertTrue(app.waitUntil(() -> "120".equals(app.text("total_rewards")), WAIT));
        assertEquals(3, app.views("reward_point").size());
        app.click("redeem_reward");
        app.type("enter_points", "100");
        app.click("btnContinue");
        // Redeeming 100 points takes the wallet from 50.00 to 60.00, a credit of 10.00.
        assertTrue(app.waitUntil(() -> "60.00".equals(balance("1")), WAIT));
    }

    @Test
    public void redeemsRewardGift() {
        app.start(new Intent(app.app, RewardListActivity.class));
        // Two gifts are listed; clicking the first shows its redeem button, and the confirmed
        // redemption adds one row for user 1.
        assertTrue(app.waitUntil(() -> app.views("linearLayout").size() == 2, WAIT));
        app.click("linearLayout", 0);
        assertTrue(app.waitUntil(() -> app.views("redeem_button").get(0).isShown(), WAIT));
        app.click("redeem_button");
        app.click("button1");
        assertTrue(app.waitUntil(() -> app.backend.store().findAll("gift_redemptions", "user_id", "1").size() == 1, WAIT));
    }
}

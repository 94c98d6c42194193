/*
 * Tests the coupon screen of the new delivery flow against the in-process backend. Before each
 * test a user is logged in, and each test creates a checkout through DeliveryTestData. It then
 * opens DeliveryCouponActivity with that checkout's id and drives it through app. The outcome is
 * read back from the backend store, on the checkout record or the apply-promo request log. The
 * screen closing is what the tests take as a successful apply.
 */
package com.drarovel.all_in_one.deliveryNewFlow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.drarovel.all_in_one.delivery.DeliveryTestData;
import com.drarovel.all_in_one.testsupport.AppTestBase;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;

/** P08 delivery, new flow: one test a job, then the rules they rest on. */
public class DeliveryNewFlowTest extends AppTestBase {

    /**
     * Timeout in milliseconds for app.waitUntil, which runs the looper in real time until then.
     */
    static final long WAIT = 10000;

    @Before
    public void loggedIn() {
        DeliveryTestData.logIn(app);
    }

    private Intent coupon(String checkoutId) {
        // Segment "2" is the one whose promo code the minimum/maximum test looks up by segment_id.
        // Only CHECKOUT_ID differs between calls.
        return new Intent(app.app, DeliveryCouponActivity.class).putExtra("segment_id", "2").putExtra("service_details", "")
                .putExtra("segment_price_id", "").putExtra("lat", "").putExtra("long", "").putExtra("CHECKOUT_ID", checkoutId).putExtra("slug", "");
    }

    @Test
    public void promoCodeFromTheListIsAppliedToTheCheckout() throws Exception {
        String id = DeliveryTestData.checkout(app, "22").getAsJsonObject("data").get("id").getAsString();
        Activity a = app.start(coupon(id));
        // The code list loads asynchronously, so the row is awaited. Exactly one row is expected.
        assertTrue(app.waitUntil(() -> app.views("parent_item").size() == 1, WAIT));
        app.click("parent_item", 0);
        // Tapping the row only fills the field. Applying is a separate button.
        assertEquals("SAVE10", app.text("edt_enter_promo"));
        app.click("applyBtn");
        assertTrue(app.waitUntil(a::isFinishing, WAIT));
        JsonObject checkout = app.backend.store().find("checkouts", "id", id);
        assertEquals("SAVE10", checkout.get("promo_code").getAsString());
    }

    @Test
    public void deliveryCodeKeepsToItsMinimumAndMaximum() throws Exception {
        JsonObject promo = app.backend.store().find("promo_codes", "segment_id", 2); // SAVE10, 10 %
        // Raising the minimum above the bill makes the first apply be refused.
        promo.addProperty("order_minimum_amount", "100000");
        String id = DeliveryTestData.checkout(app, "22").getAsJsonObject("data").get("id").getAsString();
        JsonObject checkout = app.backend.store().find("checkouts", "id", id);
        Activity a = app.start(coupon(id));
        app.type("edt_enter_promo", "SAVE10");
        app.click("applyBtn");
        assertTrue(app.waitUntil(() -> app.backend.lastRequest("user/checkout/apply-promo") != null, WAIT));
        // The request is seen before its answer is handled, so the looper runs 300 ms more before
        // the store is checked.
        app.idle(300);
        assertEquals("", checkout.get("promo_code").getAsString()); // under the minimum
        promo.addProperty("order_minimum_amount", "0");
        promo.addProperty("promo_percentage_maximum_discount", "5");
        // The screen stayed open after the refusal, so the field still holds SAVE10 and is not
        // retyped.
        app.click("applyBtn");
        assertTrue(app.waitUntil(a::isFinishing, WAIT));
        double bill = checkout.get("bill_amount").getAsDouble();
        // The expected value is the bill minus the 5 cap. For example, a 200 bill gives 10 % = 20,
        // capped to 5, which is "INR 195.00". Locale.US keeps the decimal point a dot.
        assertEquals(String.format(java.util.Locale.US, "INR %.2f", bill - 5), checkout.get("discounted_amout").getAsString());
    }

    @Test
    public void emptyOrUnknownCodeIsNotApplied() throws Exception {
        String id = DeliveryTestData.checkout(app, "22").getAsJsonObject("data").get("id").getAsString();
        Activity a = app.start(coupon(id));
        app.click("applyBtn");
        // A blank field must not reach the backend at all. click already ran a step, so a request
        // would have been logged.
        assertNull(app.backend.lastRequest("user/checkout/apply-promo"));
        app.type("edt_enter_promo", "NOPE");
        app.click("applyBtn");
        assertTrue(app.waitUntil(() -> app.backend.lastRequest("user/checkout/apply-promo") != null, WAIT));
        app.idle(300);
        assertTrue(!a.isFinishing());
        assertEquals("", app.backend.store().find("checkouts", "id", id).get("promo_code").getAsString());
    }
}

package com.drarovel.all_in_one.multiService.ui;

import com.drarovel.all_in_one.taxi.activities.CardListActivity;

/**
 * The saved-card list (Conekta, Stripe, Pin Payments, Peach ...): the callers start it with the
 * extras and categories (FROM_WALLET, FROM_CHECKOUT, MANAGE_CARD) of CardListActivity, which it is.
 */
public class NewCardListActivity extends CardListActivity {
}

// Stand-in for Stripe Android (old token API, stripe-android 8.x): Token.
package com.stripe.android.model;

public class Token {

    private final String id;

    public Token(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}

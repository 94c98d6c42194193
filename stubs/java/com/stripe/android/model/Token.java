// Stand-in for Stripe Android (old token API, stripe-android 8.x): Token, with the card it was made
// from, as a real token carries it. The tokens made are kept on Stripe's side: a server retrieves one by
// its id (as stripe-java's Token.retrieve does), e.g. the backend stand-in's user/save-card.
package com.stripe.android.model;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Token {

    private static final Map<String, Token> made = new ConcurrentHashMap<>();

    private final String id;
    private final Card card;

    public Token(String id, Card card) {
        this.id = id;
        this.card = card;
        // Kept here for retrieve, which stripe-android's Token lacks.
        made.put(id, this);
    }

    public String getId() {
        return id;
    }

    public Card getCard() {
        return card;
    }

    /** The token Stripe made with this id, or null. */
    public static Token retrieve(String id) {
        return id == null ? null : made.get(id);
    }
}

// Stand-in for Stripe Android (old token API, stripe-android 8.x): Stripe. A payment provider
// that can't be reached from here: createToken answers onError (as with no connection to Stripe),
// unless a test's own call setTokensSucceed(true) lets it make a token. Callbacks come on the main
// looper.
package com.stripe.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.stripe.android.model.Card;
import com.stripe.android.model.Token;

import java.util.UUID;

public class Stripe {

    private static boolean tokensSucceed;

    private final String publishableKey;
    private String stripeAccount;

    public Stripe(Context context, String publishableKey) {
        this.publishableKey = publishableKey;
    }

    /** Lets createToken make tokens (true) or fail as unreachable (false, the default; a fresh start sets it back). */
    public static void setTokensSucceed(boolean succeed) {
        tokensSucceed = succeed;
    }

    public void setStripeAccount(String stripeAccount) {
        this.stripeAccount = stripeAccount;
    }

    /**
     * Unlike Stripe, this sends no request and fails unless setTokensSucceed(true); the key and
     * account go unused.
     */
    public void createToken(Card card, TokenCallback callback) {
        boolean succeed = tokensSucceed;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (succeed) {
                callback.onSuccess(new Token("tok_" + UUID.randomUUID().toString().replace("-", "").substring(0, 24), card));
            } else {
                callback.onError(new Exception("IOException during API request to Stripe (https://api.stripe.com/v1/tokens): "
                        + "api.stripe.com can't be reached from here"));
            }
        });
    }
}

// Stand-in for the Telr mobile SDK (com.telr.mobile.sdk): WebviewActivity, the Telr pay page. The
// payment provider can't be reached from here, so the payment stays unpaid: the page opens the
// app's "failedClass" screen and finishes with RESULT_CANCELED, unless a test's own call
// setPaid(true) marks the payment paid (then the "successClass" screen, RESULT_OK). Both screens
// get the request ("com.telr.mobile.sdk.MESSAGE") and "wallet_amount" the page was given.
package com.telr.mobile.sdk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class WebviewActivity extends Activity {

    public static final String EXTRA_MESSAGE = "com.telr.mobile.sdk.MESSAGE";

    private static boolean paid;

    /** Marks the next payments paid (true) or unpaid (false, the default). */
    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike Telr's page, this loads nothing and finishes at once; it is paid only after
        // setPaid(true).
        Intent in = getIntent();
        String next = in.getStringExtra(paid ? "successClass" : "failedClass");
        Intent result = new Intent()
                .putExtra(EXTRA_MESSAGE, in.getSerializableExtra(EXTRA_MESSAGE))
                .putExtra("wallet_amount", in.getStringExtra("wallet_amount"));
        if (next != null) {
            startActivity(new Intent(result).setClassName(this, next));
        }
        setResult(paid ? RESULT_OK : RESULT_CANCELED, result);
        finish();
    }
}

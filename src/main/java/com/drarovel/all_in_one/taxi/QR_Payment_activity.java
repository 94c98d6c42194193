/*
 * Shows a QR payment screen themed with the session's primary colour; its back control and OK
 * button both just close it. The "status" intent extra decides whether the OK button appears: only
 * the value "2" shows it.
 */
package com.drarovel.all_in_one.taxi;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.grocery.ui.cart.GroceryCartActivity;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.utils.SessionManager;

public class QR_Payment_activity extends BaseActivity {
    LinearLayout top_layout ;
    SessionManager sessionManager ;
    LinearLayout bck ;
    GroceryCartActivity activity ;
    Button ok_button ;
    String  status = "" ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_qr_payment);

        top_layout = (LinearLayout) findViewById(R.id.top_layout);
        bck = (LinearLayout) findViewById(R.id.bck);
        // getStringExtra returns null when the launching intent lacks "status", and the
        // equalsIgnoreCase call below then throws. Callers must therefore always pass this extra.
        status = getIntent().getStringExtra("status");
        ok_button = (Button) findViewById(R.id.ok_button);
        if (status.equalsIgnoreCase("2"))
        {
            ok_button.setVisibility(View.VISIBLE);
        }
        else
        {
            ok_button.setVisibility(View.GONE);
        }

        sessionManager = new SessionManager(this);
        // The status bar and the header below share the primary colour, which Color.parseColor
        // needs as a valid colour string.
        changeStatusbarColour(sessionManager.getPrimaryColor());
        top_layout.setBackgroundColor(Color.parseColor(sessionManager.getPrimaryColor()));

        bck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        ok_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // OK closes the screen exactly as back does; no result is set for the caller.
                finish();
            }
        });


    }
}

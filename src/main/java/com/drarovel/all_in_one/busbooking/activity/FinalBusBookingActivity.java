/*
 * Shows the last screen of a bus booking, coloured from the session's saved theme, and offers two
 * ways forward: open the booking's details, or go back to a fresh home screen. onCreate inflates
 * the layout and binds the views before initiliazation runs, because the theming and the click
 * listeners use those fields. The booking, segment and service type ids arrive as intent extras
 * and are passed on unchanged to BookingDetailsActivity. Both buttons finish this activity after
 * starting the next one.
 */
package com.drarovel.all_in_one.busbooking.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.ui.MultiHomeScreenActivity;
import com.drarovel.all_in_one.multiService.utils.AppUtils;
import com.drarovel.all_in_one.multiService.utils.SessionManager;

public class FinalBusBookingActivity extends BaseActivity {

    Button viewTicketsBtn;
    Button bookTicketsBtn;
    TextView tex1;
    RelativeLayout toolbar;
    ImageView onBackClick;
    ConstraintLayout mainLayout;
    SessionManager sessionManager;
    /**
     * Set to the newest instance in initiliazation, so other code can reach it through the class,
     * the way this class reaches MultiHomeScreenActivity.activity.
     */
    public static Activity activity;

    /**
     * A value of 0 means the extra was missing, because getIntExtra falls back to the 0 passed in
     * initiliazation.
     */
    int bus_booking_id = 0;
    int segment_id;
    int service_type_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_final_bus_booking);
        // Has to come after setContentView so the views exist, and before initiliazation, which
        // uses the bound fields right away.
        ButterKnife.bind(this);
        initiliazation();
    }

    public void initiliazation(){
        activity = this;
        sessionManager = new SessionManager(this);
        // Applies the theme before any listener is set. An unparseable colour string makes
        // Color.parseColor throw here, so onCreate never finishes.
        setTheme(sessionManager.getPrimaryColor(),sessionManager.getSecondaryColor());
        bus_booking_id = getIntent().getIntExtra("BUS_BOOKING_ID",0);
        segment_id = getIntent().getIntExtra("SEGMENT_ID",0);
        service_type_id = getIntent().getIntExtra("SERVICE_TYPE_ID",0);

        // The back arrow only finishes this screen and returns to whatever is below it in the back
        // stack.
        onBackClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        viewTicketsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(FinalBusBookingActivity.this,BookingDetailsActivity.class);
                intent.putExtra("BUS_BOOKING_ID",bus_booking_id);
                intent.putExtra("SEGMENT_ID",segment_id);
                intent.putExtra("SERVICE_TYPE_ID",service_type_id);
                startActivity(intent);
                // Finishing here means Back from the details screen skips this screen.
                finish();
            }
        });

        bookTicketsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the existing home screen before starting a new one so only one copy stays
                // in the back stack; it is skipped if MultiHomeScreenActivity.activity is null.
                if (MultiHomeScreenActivity.activity != null) {
                    MultiHomeScreenActivity.activity.finish();
                }
                Intent intent = new Intent(FinalBusBookingActivity.this,MultiHomeScreenActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * The primary colour tints the toolbar, both buttons and tex1, and the secondary colour fills
     * mainLayout. Both must be strings Color.parseColor accepts, for example "#FF5722" for an
     * opaque colour.
     */
    public void setTheme(String primary_color, String secondary_color){
        changeStatusbarColour(primary_color);
        toolbar.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(primary_color)));
        viewTicketsBtn.setBackground(AppUtils.getRoundCornerBackground(primary_color));
        tex1.setTextColor(Color.parseColor(primary_color));
        bookTicketsBtn.setBackground(AppUtils.getRoundCornerBackground(primary_color));
        mainLayout.setBackgroundColor(Color.parseColor(secondary_color));
    }
}

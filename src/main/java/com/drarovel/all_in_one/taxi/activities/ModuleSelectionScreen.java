/*
 * Lets the user choose a segment and also hosts the drawer. It builds one clickable text row per
 * configured segment, and openSegment starts the matching home screen by slag, passing on this
 * screen's app_version. Holder_Navigation rows call onNavigationMenuClick with a slug to open the
 * wallet, favourite drivers, support or saved cards.
 */
package com.drarovel.all_in_one.taxi.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.delivery.MainScreenActivity;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.model.ModelAppConfiguration;
import com.drarovel.all_in_one.multiService.utils.DrarovelLog;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.taxi.Holder_Navigation;
import com.sam.placer.PlaceHolderView;

/**
 * Opened after sign-up when the configuration has more than one segment: one row per segment
 * (TAXI opens the taxi home, DELIVERY the delivery home, as for a single segment), and the drawer.
 */
public class ModuleSelectionScreen extends BaseActivity {

    private final String TAG = "ModuleSelectionScreen";

    DrawerLayout drawerLayout;
    LinearLayout ll_segments;
    PlaceHolderView nav_placeholder;
    SessionManager sessionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_module_selection);
        drawerLayout = findViewById(R.id.drawer_layout);
        ll_segments = findViewById(R.id.ll_segments);
        nav_placeholder = findViewById(R.id.nav_placeholder);
        sessionManager = new SessionManager(this);
        try {
            // Rows appear in the configuration's order. If reading the configuration throws, the
            // error is logged and the rows added so far stay.
            for (ModelAppConfiguration.DataBean.SegmentsBean segment : sessionManager.getAppConfig().getData().getSegments()) {
                TextView row = new TextView(this);
                row.setText("" + segment.getName());
                // setPadding takes pixels, so the 40 gives rows of different physical size on
                // screens of different density.
                row.setPadding(40, 40, 40, 40);
                // Each lambda captures its own segment, so every row opens the slag it was built
                // from.
                row.setOnClickListener(v -> openSegment(segment.getSlag()));
                ll_segments.addView(row);
            }
            // The drawer is filled in the same try, so an exception in the segment loop also
            // leaves the drawer empty.
            for (int i = 0; i < sessionManager.getAppConfig().getData().getNavigation_drawer().size(); i++) {
                nav_placeholder.addView(new Holder_Navigation(this, sessionManager, i, this));
            }
        } catch (Exception e) {
            DrarovelLog.logE(TAG, "" + e.getMessage());
        }
    }

    private void openSegment(String slag) {
        // Slags are compared without regard to case, so "taxi" and "TAXI" both open the taxi home.
        // A slag that is neither TAXI nor DELIVERY does nothing.
        if ("TAXI".equalsIgnoreCase(slag)) {
            // Forwards this screen's app_version extra, which is null when the intent had none.
            startActivity(new Intent(this, MainActivity.class).putExtra("app_version", getIntent().getStringExtra("app_version")));
        } else if ("DELIVERY".equalsIgnoreCase(slag)) {
            startActivity(new Intent(this, MainScreenActivity.class).putExtra("app_version", getIntent().getStringExtra("app_version")));
        }
    }

    public void onNavigationMenuClick(String slug) {
        // Closes the drawer before acting, so it is closed when the user returns. Slugs not listed
        // here only close it.
        drawerLayout.closeDrawer(Gravity.START);
        switch (slug) {
            case "wallet-activity":
                startActivity(new Intent(this, WalletActivity.class));
                break;
            case "favourite-driver":
                startActivity(new Intent(this, FavouriteDriverActivity.class));
                break;
            case "customer-support":
                startActivity(new Intent(this, CustomerSupportActivity.class));
                break;
            case "card-list":
                startActivity(new Intent(this, CardListActivity.class));
                break;
        }
    }
}

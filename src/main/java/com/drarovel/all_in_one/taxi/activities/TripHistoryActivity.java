package com.drarovel.all_in_one.taxi.activities;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.taxi.Fragments.TripHistoryTaxiFragment;

/**
 * The trip history (active and past tabs) of one service, opened from the service's drawer; the
 * module comes in "selctedModule" (taxi when absent).
 */
public class TripHistoryActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.container_trip_history);
        setContentView(container);
        // This runs only on first creation; after recreation the fragment manager restores the
        // fragment itself.
        if (savedInstanceState == null) {
            TripHistoryTaxiFragment fragment = new TripHistoryTaxiFragment();
            // commitNow attaches the fragment before Data is called on it.
            getSupportFragmentManager().beginTransaction().add(R.id.container_trip_history, fragment).commitNow();
            String module = getIntent().getStringExtra("selctedModule");
            if (module != null) {
                // The extra must be an integer string; other text throws NumberFormatException.
                fragment.Data(Integer.parseInt(module));
            }
        }
    }
}

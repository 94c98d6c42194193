/*
 * Lists the calls that AnalyticsDbManager holds in its static list at the moment the screen is
 * created, one HolderApiLogTable per call. Each holder reports taps back through OnLogClick.
 */
package com.drarovel.all_in_one.database;

import android.os.Bundle;
import android.widget.Toast;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.sam.placer.PlaceHolderView;

/**
 * The API calls of this run (debug screen), newest first; tapping one shows its response.
 */
public class ApiLogActivity extends BaseActivity implements HolderApiLogTable.OnApilog {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_api_log);
        PlaceHolderView placeholder = findViewById(R.id.placeholder);
        // This is a snapshot: calls logged while the screen is open appear only after it is
        // reopened.
        for (ApiLogTable log : new AnalyticsDbManager().getApiLogs()) {
            placeholder.addView(new HolderApiLogTable(log, this));
        }
    }

    @Override
    public void OnLogClick(ApiLogTable data) {
        // A long response is cut off by the toast's display.
        Toast.makeText(this, "" + data.getResponse(), Toast.LENGTH_LONG).show();
    }
}

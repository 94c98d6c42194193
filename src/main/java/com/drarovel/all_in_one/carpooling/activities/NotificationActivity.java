/*
 * Shows the notification layout as its screen after the base activity's onCreate runs, and adds no
 * further behaviour.
 */
package com.drarovel.all_in_one.carpooling.activities;

import android.os.Bundle;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;

public class NotificationActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
    }
}

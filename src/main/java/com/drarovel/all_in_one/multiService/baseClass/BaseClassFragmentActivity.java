package com.drarovel.all_in_one.multiService.baseClass;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the screens that host fragments.
 */
public class BaseClassFragmentActivity extends AppCompatActivity {
}

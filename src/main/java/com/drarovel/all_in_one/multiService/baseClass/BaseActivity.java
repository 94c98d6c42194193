package com.drarovel.all_in_one.multiService.baseClass;

import android.graphics.Color;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's screens: paints the status bar in the configuration's colour.
 */
public class BaseActivity extends AppCompatActivity {

    public void changeStatusbarColour(String colour) {
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.parseColor(colour));
    }
}

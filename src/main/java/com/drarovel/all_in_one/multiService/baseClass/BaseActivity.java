package com.drarovel.all_in_one.multiService.baseClass;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.drarovel.all_in_one.multiService.utils.SessionManager;

import dev.b3nedikt.restring.Restring;

import java.util.Locale;

/**
 * Base of the app's screens: shows them in the stored language, with the server's strings (as the
 * splash does), and paints the status bar in the configuration's colour.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void attachBaseContext(Context newBase) {
        // A missing language becomes "null", and Locale takes that as the language code.
        String lang = "" + new SessionManager(newBase).getLanguage();
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        // The locale is applied to newBase before wrapping, so the wrapped context starts in it.
        newBase.getResources().updateConfiguration(config, newBase.getResources().getDisplayMetrics());
        super.attachBaseContext(Restring.wrapContext(newBase));
    }

    public void changeStatusbarColour(String colour) {
        Window window = getWindow();
        // setStatusBarColor only takes effect while this flag is set.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // parseColor throws on text it cannot read. Pass forms like "#RRGGBB" or "#AARRGGBB".
        window.setStatusBarColor(Color.parseColor(colour));
    }
}

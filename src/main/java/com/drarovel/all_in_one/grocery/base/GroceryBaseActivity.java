/*
 * onCreate builds a new GroceryActivityComponent for each activity instance, from the
 * application's component and a module bound to this activity, and hands it to the subclass hook.
 * changeStatusbarColour paints the status bar from a colour string.
 */
package com.drarovel.all_in_one.grocery.base;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.drarovel.all_in_one.common.MyApplication;
import com.drarovel.all_in_one.common.base.BaseActivity;
import com.drarovel.all_in_one.common.base.BaseViewModel;
import com.drarovel.all_in_one.grocery.di.components.DaggerGroceryActivityComponent;
import com.drarovel.all_in_one.grocery.di.components.GroceryActivityComponent;
import com.drarovel.all_in_one.grocery.di.modules.GroceryActivityModule;

/**
 * Base for grocery screens (and the order screens shared with food): dependencies are injected
 * before the parent onCreate runs, and the screen is locked to portrait.
 */
public abstract class GroceryBaseActivity<T extends BaseViewModel> extends BaseActivity<T> {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The cast requires the app's Application to be MyApplication. A new component is built on
        // every onCreate, including after the activity is recreated.
        getDependancies(DaggerGroceryActivityComponent.builder()
                .applicationComponent(((MyApplication) getApplication()).applicationComponent)
                .groceryActivityModule(new GroceryActivityModule(this))
                .build());
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * Subclasses call the component's injection overload for their own type, as
     * HomeCategoryActivity does.
     */
    protected abstract void getDependancies(GroceryActivityComponent groceryActivityComponent);

    /**
     * The draws-system-bar-backgrounds flag is set and the translucent-status flag is cleared so
     * that setStatusBarColor takes effect.
     */
    public void changeStatusbarColour(String color) {
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // The string concatenation turns null into "null", which parseColor rejects; the input
        // must be a form such as "#RRGGBB".
        window.setStatusBarColor(Color.parseColor("" + color));
    }
}

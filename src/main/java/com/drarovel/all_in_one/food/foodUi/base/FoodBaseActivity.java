/*
 * Base activity for the food screens. It injects each subclass through a freshly built
 * ActivityComponent before BaseActivity.onCreate runs, locks portrait orientation, and offers a
 * status bar colour setter.
 */
package com.drarovel.all_in_one.food.foodUi.base;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.drarovel.all_in_one.common.MyApplication;
import com.drarovel.all_in_one.common.base.BaseActivity;
import com.drarovel.all_in_one.common.base.BaseViewModel;
import com.drarovel.all_in_one.food.di.components.ActivityComponent;
import com.drarovel.all_in_one.food.di.components.DaggerActivityComponent;
import com.drarovel.all_in_one.food.di.modules.ActivityModule;

public abstract class FoodBaseActivity<T extends BaseViewModel> extends BaseActivity<T> {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate so that the fields the subclass fills are already
        // set when BaseActivity's setup runs.
        getDependancies(getActivityComponent());
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    protected abstract void getDependancies(ActivityComponent activityComponent);

    /**
     * Builds a new component on every call. The cast throws ClassCastException if the application
     * object is not a MyApplication.
     */
    private ActivityComponent getActivityComponent() {
        return DaggerActivityComponent.builder()
                .applicationComponent(((MyApplication) getApplication()).applicationComponent)
                .activityModule(new ActivityModule(this))
                .build();
    }

    public void setProgressIndicator() {

    }

    public void changeStatusbarColour(String color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // Expects a parseable string such as "#FF5722". An unknown name, or a null color
            // (turned into the text "null"), makes parseColor throw IllegalArgumentException.
            window.setStatusBarColor(Color.parseColor("" + color));
        }
    }

}

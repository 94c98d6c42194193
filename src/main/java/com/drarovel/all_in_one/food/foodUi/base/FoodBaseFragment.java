/*
 * Base for food fragments. Once attached, it builds a fresh fragment component from the
 * application's shared component and a FoodFragmentModule on the attach context, then hands it to
 * the subclass to inject itself.
 */
package com.drarovel.all_in_one.food.foodUi.base;

import android.content.Context;

import androidx.annotation.NonNull;

import com.drarovel.all_in_one.common.MyApplication;
import com.drarovel.all_in_one.common.base.BaseFragment;
import com.drarovel.all_in_one.common.base.BaseViewModel;
import com.drarovel.all_in_one.food.di.components.DaggerFoodFragmentComponent;
import com.drarovel.all_in_one.food.di.components.FoodFragmentComponent;
import com.drarovel.all_in_one.food.di.modules.FoodFragmentModule;

/**
 * Base for food fragments: their dependencies are injected when they are attached, before their
 * view is made.
 */
public abstract class FoodBaseFragment<T extends BaseViewModel> extends BaseFragment<T> {

    @Override
    public void onAttach(@NonNull Context context) {
        // The base onAttach runs first, and injection follows before the view is created.
        super.onAttach(context);
        // Casting getApplicationContext() to MyApplication throws ClassCastException under any
        // other Application class. A new component is built on every attach.
        getDependancies(DaggerFoodFragmentComponent.builder()
                .applicationComponent(((MyApplication) context.getApplicationContext()).applicationComponent)
                .foodFragmentModule(new FoodFragmentModule(context))
                .build());
    }

    protected abstract void getDependancies(FoodFragmentComponent foodFragmentComponent);
}

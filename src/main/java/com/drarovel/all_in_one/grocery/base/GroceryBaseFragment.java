/*
 * onCreate builds a new GroceryFragmentComponent from the host's application component and a
 * module bound to this fragment, and passes it to the subclass hook before the parent runs.
 */
package com.drarovel.all_in_one.grocery.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.drarovel.all_in_one.common.MyApplication;
import com.drarovel.all_in_one.common.base.BaseFragment;
import com.drarovel.all_in_one.common.base.BaseViewModel;
import com.drarovel.all_in_one.grocery.di.components.DaggerGroceryFragmentComponent;
import com.drarovel.all_in_one.grocery.di.components.GroceryFragmentComponent;
import com.drarovel.all_in_one.grocery.di.modules.GroceryFragmentModule;

/**
 * Base for grocery fragments: dependencies are injected before the parent onCreate runs.
 */
public abstract class GroceryBaseFragment<T extends BaseViewModel> extends BaseFragment<T> {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // requireActivity throws when the fragment is detached; by onCreate, onAttach has already
        // run.
        getDependancies(DaggerGroceryFragmentComponent.builder()
                .applicationComponent(((MyApplication) requireActivity().getApplication()).applicationComponent)
                .groceryFragmentModule(new GroceryFragmentModule(this))
                .build());
        super.onCreate(savedInstanceState);
    }

    /**
     * Each subclass injects itself into the component here.
     */
    protected abstract void getDependancies(GroceryFragmentComponent groceryFragmentComponent);
}

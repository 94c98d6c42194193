package com.drarovel.all_in_one.grocery.di.modules;

import com.drarovel.all_in_one.common.base.adapter.ListItemViewHolder;

import dagger.Module;

/**
 * Module of GroceryItemHolderComponent, made for the list holder being injected; the holders get
 * everything they need from the ApplicationComponent, so it provides nothing itself.
 */
@Module
public class GroceryItemModule {

    private final ListItemViewHolder holder;

    /**
     * Takes the holder being injected. The module has no Provides methods, so it adds no bindings.
     */
    public GroceryItemModule(ListItemViewHolder holder) {
        this.holder = holder;
    }
}

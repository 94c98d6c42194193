package com.drarovel.all_in_one.food.di.modules;

import com.drarovel.all_in_one.common.base.adapter.ListItemViewHolder;

import dagger.Module;

/**
 * Module of the list-row holders injected by ItemHolderComponent; the holder is all it keeps.
 */
@Module
public class ItemHolderModule {

    private final ListItemViewHolder listItemViewHolder;

    /**
     * The holder passed in is kept for the life of the module.
     */
    public ItemHolderModule(ListItemViewHolder listItemViewHolder) {
        this.listItemViewHolder = listItemViewHolder;
    }
}

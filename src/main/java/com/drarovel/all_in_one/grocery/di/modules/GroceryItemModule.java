package com.drarovel.all_in_one.grocery.di.modules;

import dagger.Module;

/**
 * Module of GroceryItemHolderComponent: the holders get everything they need from the
 * ApplicationComponent, so it provides nothing itself.
 */
@Module
public class GroceryItemModule {
}

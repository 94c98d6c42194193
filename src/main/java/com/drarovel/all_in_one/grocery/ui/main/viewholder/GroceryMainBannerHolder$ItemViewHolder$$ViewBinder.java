/*
 * Sets slider of a GroceryMainBannerHolder.ItemViewHolder to the card slider found in the item
 * view on bind, and back to null on unbind.
 */
package com.drarovel.all_in_one.grocery.ui.main.viewholder;

import android.view.View;
import com.github.islamkhsh.CardSliderViewPager;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

/**
 * Binds the GroceryMainBannerHolder.ItemViewHolder fields to the views of holder_for_banner.
 */
public class GroceryMainBannerHolder$ItemViewHolder$$ViewBinder<T extends GroceryMainBannerHolder.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Both the lookup and the cast must succeed, or binding throws.
        target.slider = (CardSliderViewPager) finder.castView((View) finder.findRequiredView(source, R.id.slider, "field 'slider'"), R.id.slider, "field 'slider'");
    }

    @Override
    public void unbind(T target) {
        target.slider = null;
    }
}

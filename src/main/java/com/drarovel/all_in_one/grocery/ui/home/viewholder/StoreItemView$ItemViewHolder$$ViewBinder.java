/*
 * Connects StoreItemView.ItemViewHolder to its inflated layout. bind looks up each required view
 * by id in the source, casts it into the matching holder field, and hooks the root view's click to
 * the holder's onClick through a debouncing listener. unbind sets those same view fields back to
 * null. bind must run before bindModel reads any field, because the holder's constructor assigns
 * none of them.
 */
package com.drarovel.all_in_one.grocery.ui.home.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.drarovel.all_in_one.R;

public class StoreItemView$ItemViewHolder$$ViewBinder<T extends StoreItemView.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
    public StoreItemView$ItemViewHolder$$ViewBinder() {
    }

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted field name in its message when the id is absent
        // from the layout, so each id bound here must exist in the row layout.
        target.img_store = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_store, "field 'img_store'"), R.id.img_store, "field 'img_store'");
        target.txt_store = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_store, "field 'txt_store'"), R.id.txt_store, "field 'txt_store'");
        target.txt_store_style = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_store_style, "field 'txt_store_style'"), R.id.txt_store_style, "field 'txt_store_style'");
        target.txt_store_rating = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_store_rating, "field 'txt_store_rating'"), R.id.txt_store_rating, "field 'txt_store_rating'");
        target.txt_delivery_distance = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_delivery_distance, "field 'txt_delivery_distance'"), R.id.txt_delivery_distance, "field 'txt_delivery_distance'");
        target.card_rating = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.card_rating, "field 'card_rating'"), R.id.card_rating, "field 'card_rating'");
        target.store_open_text = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.store_open_text, "field 'store_open_text'"), R.id.store_open_text, "field 'store_open_text'");
        // The description names the method, so a missing root id is reported against onClick;
        // rapid repeat taps are filtered out before they reach it.
        View view = (View) finder.findRequiredView(source, R.id.root, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.img_store = null;
        target.txt_store = null;
        target.txt_store_style = null;
        target.txt_store_rating = null;
        target.txt_delivery_distance = null;
        target.card_rating = null;
        target.store_open_text = null;
    }
}

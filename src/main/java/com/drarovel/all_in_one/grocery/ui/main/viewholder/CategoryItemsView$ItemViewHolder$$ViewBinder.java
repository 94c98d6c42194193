/*
 * Wires an ItemViewHolder to its item view: bind looks up img and txt_category by id in the source
 * view and attaches the click handler, and unbind clears the two fields.
 */
package com.drarovel.all_in_one.grocery.ui.main.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

/**
 * Binds the CategoryItemsView.ItemViewHolder fields to the views of holder_item_category_grocery.
 */
public class CategoryItemsView$ItemViewHolder$$ViewBinder<T extends CategoryItemsView.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws when the id is absent, with the given field text in its message;
        // castView checks the view's type.
        target.img = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img, "field 'img'"), R.id.img, "field 'img'");
        target.txt_category = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_category, "field 'txt_category'"), R.id.txt_category, "field 'txt_category'");
        // A tap on the tile opens the category (the holder's onClick).
        ((View) source).setOnClickListener(v -> target.onClick());
    }

    @Override
    public void unbind(T target) {
        // Clears the fields so the holder no longer refers to the views.
        target.img = null;
        target.txt_category = null;
    }
}

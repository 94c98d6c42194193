/*
 * Sets rv_list of a CategoryView.ItemViewHolder from the item view on bind and sets it back to
 * null on unbind, so bind must come before any use of the list.
 */
package com.drarovel.all_in_one.grocery.ui.main.viewholder;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

/**
 * Binds the CategoryView.ItemViewHolder fields to the views of holder_for_list.
 */
public class CategoryView$ItemViewHolder$$ViewBinder<T extends CategoryView.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Throws if the layout has no rv_list.
        target.rv_list = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_list, "field 'rv_list'"), R.id.rv_list, "field 'rv_list'");
    }

    @Override
    public void unbind(T target) {
        target.rv_list = null;
    }
}

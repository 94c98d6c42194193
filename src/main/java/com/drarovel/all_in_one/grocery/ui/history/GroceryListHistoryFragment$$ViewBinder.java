/*
 * Binds the history list fragment's three view fields. bind looks up each required view by id in
 * the source, casts it to the field's type and assigns it, and unbind sets the same fields back to
 * null. bind has to run before the fields are used, and a missing or wrongly typed view fails at
 * bind time.
 */
package com.drarovel.all_in_one.grocery.ui.history;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

/**
 * Binds the GroceryListHistoryFragment fields to the views of fragment_grocery_list_history.
 */
public class GroceryListHistoryFragment$$ViewBinder<T extends GroceryListHistoryFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws when the id is absent and castView throws when the type does not
        // match; both put the field name in their message.
        target.rv_list = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_list, "field 'rv_list'"), R.id.rv_list, "field 'rv_list'");
        target.tvNoRecordFound = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvNoRecordFound, "field 'tvNoRecordFound'"), R.id.tvNoRecordFound, "field 'tvNoRecordFound'");
        target.swipeRefreshLayout = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'"), R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields lets the old view hierarchy be collected while the fragment object
        // lives on.
        target.rv_list = null;
        target.tvNoRecordFound = null;
        target.swipeRefreshLayout = null;
    }
}

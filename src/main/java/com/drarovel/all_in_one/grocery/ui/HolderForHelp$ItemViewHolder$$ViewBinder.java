/*
 * Sets the three view fields of HolderForHelp.ItemViewHolder from views found under the source
 * given to bind, and clears them again in unbind. bind must run before the holder touches the
 * fields.
 */
package com.drarovel.all_in_one.grocery.ui;

import android.view.View;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.drarovel.all_in_one.common.help.ExpandableLinearLayout;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

/**
 * Binds the HolderForHelp.ItemViewHolder fields to the views of holder_help_grocery.
 */
public class HolderForHelp$ItemViewHolder$$ViewBinder<T extends HolderForHelp.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws when the id is absent from the layout, and castView throws when
        // the view is of another type. The quoted field names appear in those error messages.
        target.rv_list = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_list, "field 'rv_list'"), R.id.rv_list, "field 'rv_list'");
        target.expandableView = (ExpandableLinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.expandableView, "field 'expandableView'"), R.id.expandableView, "field 'expandableView'");
        target.llout_report = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llout_report, "field 'llout_report'"), R.id.llout_report, "field 'llout_report'");
    }

    @Override
    public void unbind(T target) {
        // Setting the fields to null drops the holder's references to the views after unbind.
        target.rv_list = null;
        target.expandableView = null;
        target.llout_report = null;
    }
}

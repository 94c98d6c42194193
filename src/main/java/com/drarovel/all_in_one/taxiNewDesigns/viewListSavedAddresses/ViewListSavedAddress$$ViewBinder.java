/*
 * Connects a ViewListSavedAddress instance to its layout. bind looks up three views by resource id
 * in the given source and assigns them to the activity's fields, casting two of them to their
 * widget types, and unbind sets those same fields back to null.
 */
package com.drarovel.all_in_one.taxiNewDesigns.viewListSavedAddresses;

import android.view.View;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.sam.placer.PlaceHolderView;
import com.wang.avi.AVLoadingIndicatorView;

public class ViewListSavedAddress$$ViewBinder<T extends ViewListSavedAddress> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView reports the quoted field name when the id is absent from the layout, so
        // all three ids must exist.
        view = finder.findRequiredView(source, R.id.placeHolderView, "field 'placeHolderView'");
        target.placeHolderView = (PlaceHolderView) finder.castView(view, R.id.placeHolderView, "field 'placeHolderView'");
        view = finder.findRequiredView(source, R.id.top_view, "field 'top_view'");
        target.top_view = view;
        view = finder.findRequiredView(source, R.id.progressIndicator, "field 'progressIndicator'");
        target.progressIndicator = (AVLoadingIndicatorView) finder.castView(view, R.id.progressIndicator, "field 'progressIndicator'");
    }

    @Override public void unbind(T target) {
        target.placeHolderView = null;
        target.top_view = null;
        target.progressIndicator = null;
    }
}

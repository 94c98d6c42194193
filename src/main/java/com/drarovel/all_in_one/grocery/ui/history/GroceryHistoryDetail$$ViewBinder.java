/*
 * Binds the six view fields of GroceryHistoryDetail through ButterKnife's Finder and releases them
 * again. bind looks up each view by resource id in the given source, requires that it exists,
 * casts it to the field's type and stores it on the target. unbind nulls the same six fields, so
 * the target no longer holds those views.
 */
package com.drarovel.all_in_one.grocery.ui.history;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.wang.avi.AVLoadingIndicatorView;

public class GroceryHistoryDetail$$ViewBinder<T extends GroceryHistoryDetail> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        // The RecyclerView field is filled from R.id.rv_orderDetails, not from an id named after
        // the field. The quoted "field '...'" string only names the field in the failure message
        // that findRequiredView raises when the id is absent from the layout.
        target.rv_list = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_orderDetails, "field 'rv_list'"), R.id.rv_orderDetails, "field 'rv_list'");
        target.tracking_btn = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tracking_btn, "field 'tracking_btn'"), R.id.tracking_btn, "field 'tracking_btn'");
        target.cancel_trip_btn = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.cancel_trip_btn, "field 'cancel_trip_btn'"), R.id.cancel_trip_btn, "field 'cancel_trip_btn'");
        target.order_no = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.order_no, "field 'order_no'"), R.id.order_no, "field 'order_no'");
        target.tv_cancel_text = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_cancel_text, "field 'tv_cancel_text'"), R.id.tv_cancel_text, "field 'tv_cancel_text'");
        target.progressIndicator = (AVLoadingIndicatorView) finder.castView((View) finder.findRequiredView(source, R.id.progressIndicator, "field 'progressIndicator'"), R.id.progressIndicator, "field 'progressIndicator'");
    }

    @Override
    public void unbind(T target) {
        // Every field set in bind is cleared here, so the two methods must list the same fields
        // when a view is added or removed.
        target.rv_list = null;
        target.tracking_btn = null;
        target.cancel_trip_btn = null;
        target.order_no = null;
        target.tv_cancel_text = null;
        target.progressIndicator = null;

    }
}

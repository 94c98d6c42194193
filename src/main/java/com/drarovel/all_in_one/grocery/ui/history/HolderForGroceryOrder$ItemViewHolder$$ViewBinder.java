/*
 * Binds an order row's nine view fields and makes the whole row tappable. bind looks up each
 * required view by id in the source, casts it and assigns it to the holder. bind also sets a click
 * listener on the source itself, so the source must be the row's root View. unbind sets the fields
 * back to null.
 */
package com.drarovel.all_in_one.grocery.ui.history;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

/**
 * Binds the HolderForGroceryOrder.ItemViewHolder fields to the views of holder_for_order.
 */
public class HolderForGroceryOrder$ItemViewHolder$$ViewBinder<T extends HolderForGroceryOrder.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup is required: a missing id or a wrong view type throws at bind with the field
        // name in the message.
        target.txt_amount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_amount, "field 'txt_amount'"), R.id.txt_amount, "field 'txt_amount'");
        target.txt_product = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_product, "field 'txt_product'"), R.id.txt_product, "field 'txt_product'");
        target.txt_order_type = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_order_type, "field 'txt_order_type'"), R.id.txt_order_type, "field 'txt_order_type'");
        target.text_time = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_time, "field 'text_time'"), R.id.text_time, "field 'text_time'");
        target.txt_status = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_status, "field 'txt_status'"), R.id.txt_status, "field 'txt_status'");
        target.txt_resto_name = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_resto_name, "field 'txt_resto_name'"), R.id.txt_resto_name, "field 'txt_resto_name'");
        target.txt_address = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_address, "field 'txt_address'"), R.id.txt_address, "field 'txt_address'");
        target.text_delivery_date = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_delivery_date, "field 'text_delivery_date'"), R.id.text_delivery_date, "field 'text_delivery_date'");
        target.img_resto = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_resto, "field 'img_resto'"), R.id.img_resto, "field 'img_resto'");
        // A tap on the row opens the order (the holder's onClick).
        ((View) source).setOnClickListener(v -> target.onClick());
    }

    /**
     * Only the fields are cleared here; the listener that bind put on the row view stays on that
     * view.
     */
    @Override
    public void unbind(T target) {
        target.txt_amount = null;
        target.txt_product = null;
        target.txt_order_type = null;
        target.text_time = null;
        target.txt_status = null;
        target.txt_resto_name = null;
        target.txt_address = null;
        target.text_delivery_date = null;
        target.img_resto = null;
    }
}

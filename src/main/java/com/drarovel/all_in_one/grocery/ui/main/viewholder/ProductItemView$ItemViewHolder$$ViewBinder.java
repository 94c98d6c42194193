/*
 * Fills the ten view fields of a ProductItemView.ItemViewHolder on bind and nulls the same ten on
 * unbind, so a field added to one method has to be added to the other.
 */
package com.drarovel.all_in_one.grocery.ui.main.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

/**
 * Binds the ProductItemView.ItemViewHolder fields to the views of hoder_item_product_grocery.
 */
public class ProductItemView$ItemViewHolder$$ViewBinder<T extends ProductItemView.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Each line finds a view by id in source and casts it to the field's type; a missing id or a
     * wrong type throws, with the field text in the message, so binding stops at the first failing
     * view and the later fields stay unset.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.img = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img, "field 'img'"), R.id.img, "field 'img'");
        target.img_add = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_add, "field 'img_add'"), R.id.img_add, "field 'img_add'");
        target.img_remove = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_remove, "field 'img_remove'"), R.id.img_remove, "field 'img_remove'");
        target.txtName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txtName, "field 'txtName'"), R.id.txtName, "field 'txtName'");
        target.txtQuantity = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txtQuantity, "field 'txtQuantity'"), R.id.txtQuantity, "field 'txtQuantity'");
        target.txtAmount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txtAmount, "field 'txtAmount'"), R.id.txtAmount, "field 'txtAmount'");
        target.buy_once = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.buy_once, "field 'buy_once'"), R.id.buy_once, "field 'buy_once'");
        target.txt_count = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_count, "field 'txt_count'"), R.id.txt_count, "field 'txt_count'");
        // The add/remove row is bound as a LinearLayout and root as a CardView, so the layout must
        // use those types or a subclass.
        target.llout_add_remove = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llout_add_remove, "field 'llout_add_remove'"), R.id.llout_add_remove, "field 'llout_add_remove'");
        target.root = (CardView) finder.castView((View) finder.findRequiredView(source, R.id.root, "field 'root'"), R.id.root, "field 'root'");
    }

    /**
     * After unbind the holder keeps no view references; reading any of these fields then gives
     * null.
     */
    @Override
    public void unbind(T target) {
        target.img = null;
        target.img_add = null;
        target.img_remove = null;
        target.txtName = null;
        target.txtQuantity = null;
        target.txtAmount = null;
        target.buy_once = null;
        target.txt_count = null;
        target.llout_add_remove = null;
        target.root = null;
    }
}

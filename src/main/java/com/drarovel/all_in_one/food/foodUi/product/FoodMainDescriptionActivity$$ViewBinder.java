/*
 * Connects the description screen's layout to its fields and click handlers. bind looks up each
 * required view by id in the given source, casts it to the field's type and stores it on the
 * target. It also attaches debounced listeners that call the target's onClick for the cart bar and
 * onBackClick for the back view. unbind sets the same fields back to null. bind must run before
 * the target touches any of these fields, and every listed id has to exist in the inflated layout,
 * because findRequiredView fails on a missing one.
 */
package com.drarovel.all_in_one.food.foodUi.product;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.drarovel.all_in_one.R;

/**
 * The type parameter lets one binder serve the activity or any subclass of it. The fields it
 * writes are package-visible on the target, so the binder has to stay in the same package to reach
 * them.
 */
public class FoodMainDescriptionActivity$$ViewBinder<T extends FoodMainDescriptionActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair of calls looks the view up first and then casts it to the field's declared type.
    // The description string only appears in the error raised when the id is absent or the view
    // has the wrong type, so it names the field being bound.
    view = finder.findRequiredView(source, R.id.swipeToRefresh, "field 'swipeToRefresh'");
    target.swipeToRefresh = finder.castView(view, R.id.swipeToRefresh, "field 'swipeToRefresh'");
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rv_list'");
    target.rv_list = finder.castView(view, R.id.rv_list, "field 'rv_list'");
    view = finder.findRequiredView(source, R.id.rv_customization, "field 'rv_customization'");
    target.rv_customization = finder.castView(view, R.id.rv_customization, "field 'rv_customization'");
    view = finder.findRequiredView(source, R.id.rv_customization2, "field 'rv_customization2'");
    target.rv_customization2 = finder.castView(view, R.id.rv_customization2, "field 'rv_customization2'");
    view = finder.findRequiredView(source, R.id.txt_itemCount, "field 'txt_itemCount'");
    target.txt_itemCount = finder.castView(view, R.id.txt_itemCount, "field 'txt_itemCount'");
    view = finder.findRequiredView(source, R.id.txt_total, "field 'txt_total'");
    target.txt_total = finder.castView(view, R.id.txt_total, "field 'txt_total'");
    // This view feeds both a field and a click handler, and its description names both, so a
    // missing-view error points at either use.
    view = finder.findRequiredView(source, R.id.llout_viewCart, "field 'llout_viewCart' and method 'onClick'");
    target.llout_viewCart = finder.castView(view, R.id.llout_viewCart, "field 'llout_viewCart'");
    // DebouncingOnClickListener drops a second tap that arrives before the first has been handled,
    // so a quick double tap starts the cart flow only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.bg_img, "field 'bg_img'");
    target.bg_img = finder.castView(view, R.id.bg_img, "field 'bg_img'");
    view = finder.findRequiredView(source, R.id.ll_main, "field 'll_main'");
    target.ll_main = finder.castView(view, R.id.ll_main, "field 'll_main'");
    view = finder.findRequiredView(source, R.id.btn_menu, "field 'btn_menu'");
    target.btn_menu = finder.castView(view, R.id.btn_menu, "field 'btn_menu'");
    view = finder.findRequiredView(source, R.id.bottom_sheet, "field 'bottom_sheet'");
    target.bottom_sheet = finder.castView(view, R.id.bottom_sheet, "field 'bottom_sheet'");
    view = finder.findRequiredView(source, R.id.bottom_sheet2, "field 'bottom_sheet2'");
    target.bottom_sheet2 = finder.castView(view, R.id.bottom_sheet2, "field 'bottom_sheet2'");
    view = finder.findRequiredView(source, R.id.add_variant, "field 'add_variant'");
    target.add_variant = finder.castView(view, R.id.add_variant, "field 'add_variant'");
    view = finder.findRequiredView(source, R.id.add_new_variant, "field 'add_new_variant'");
    target.add_new_variant = finder.castView(view, R.id.add_new_variant, "field 'add_new_variant'");
    view = finder.findRequiredView(source, R.id.img_remove, "field 'img_remove'");
    target.img_remove = finder.castView(view, R.id.img_remove, "field 'img_remove'");
    view = finder.findRequiredView(source, R.id.img_add, "field 'img_add'");
    target.img_add = finder.castView(view, R.id.img_add, "field 'img_add'");
    view = finder.findRequiredView(source, R.id.close_bottomsheet, "field 'close_bottomsheet'");
    target.close_bottomsheet = finder.castView(view, R.id.close_bottomsheet, "field 'close_bottomsheet'");
    view = finder.findRequiredView(source, R.id.close_bottomsheet2, "field 'close_bottomsheet2'");
    target.close_bottomsheet2 = finder.castView(view, R.id.close_bottomsheet2, "field 'close_bottomsheet2'");
    view = finder.findRequiredView(source, R.id.txt_product, "field 'txt_product'");
    target.txt_product = finder.castView(view, R.id.txt_product, "field 'txt_product'");
    view = finder.findRequiredView(source, R.id.tvNoProductFound, "field 'tvNoProductFound'");
    target.tvNoProductFound = finder.castView(view, R.id.tvNoProductFound, "field 'tvNoProductFound'");
    view = finder.findRequiredView(source, R.id.txt_product_option, "field 'txt_product_option'");
    target.txt_product_option = finder.castView(view, R.id.txt_product_option, "field 'txt_product_option'");
    view = finder.findRequiredView(source, R.id.txt_count, "field 'txt_count'");
    target.txt_count = finder.castView(view, R.id.txt_count, "field 'txt_count'");
    view = finder.findRequiredView(source, R.id.bg, "field 'bg'");
    // bg is declared as a plain View, so the looked-up view is stored without a cast.
    target.bg = view;
    view = finder.findRequiredView(source, R.id.fav_location, "field 'fav_location'");
    target.fav_location = finder.castView(view, R.id.fav_location, "field 'fav_location'");
    view = finder.findRequiredView(source, R.id.progressIndicator, "field 'progressIndicator'");
    target.progressIndicator = finder.castView(view, R.id.progressIndicator, "field 'progressIndicator'");
    view = finder.findRequiredView(source, R.id.bck, "field 'bck'");
    target.bck = finder.castView(view, R.id.bck, "field 'bck'");
    // The back view is bound only for its click. No field holds it, so unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.back, "method 'onBackClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onBackClick();
      }
    });
  }

  /**
   * Clears every field that bind set so the target stops referencing its views. The click
   * listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.swipeToRefresh = null;
    target.rv_list = null;
    target.rv_customization = null;
    target.rv_customization2 = null;
    target.txt_itemCount = null;
    target.txt_total = null;
    target.llout_viewCart = null;
    target.bg_img = null;
    target.ll_main = null;
    target.btn_menu = null;
    target.bottom_sheet = null;
    target.bottom_sheet2 = null;
    target.add_variant = null;
    target.add_new_variant = null;
    target.img_remove = null;
    target.img_add = null;
    target.close_bottomsheet = null;
    target.close_bottomsheet2 = null;
    target.txt_product = null;
    target.tvNoProductFound = null;
    target.txt_product_option = null;
    target.txt_count = null;
    target.bg = null;
    target.fav_location = null;
    target.progressIndicator = null;
    target.bck = null;
  }
}

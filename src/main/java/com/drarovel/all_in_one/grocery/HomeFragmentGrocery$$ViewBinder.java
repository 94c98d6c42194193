/*
 * Binds the grocery home fragment's view fields to views in its layout and wires two click
 * handlers. bind looks up each required view by id in the given source through the Finder, casts
 * it to the field's type and assigns it. The address text and the cart button also get debounced
 * listeners that call target.onClick and target.onCartClick. unbind sets each of the nineteen
 * bound fields back to null, so the fields hold views only between a bind and the matching unbind.
 */
package com.drarovel.all_in_one.grocery;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.drarovel.all_in_one.R;
import com.sam.placer.PlaceHolderView;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * The type parameter lets the same binder fill any HomeFragmentGrocery subclass, reaching its
 * package-private fields directly.
 */
public class HomeFragmentGrocery$$ViewBinder<T extends HomeFragmentGrocery> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with this description as part of its message when the id is absent
    // from source, so a layout lacking any of these ids fails during bind rather than later with a
    // null field.
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'progress_bar'");
    // castView casts to the field's declared type; the description is reused in the error if the
    // view has a different class.
    target.progress_bar = finder.castView(view, R.id.progress_bar, "field 'progress_bar'");
    view = finder.findRequiredView(source, R.id.progressIndicator, "field 'progressIndicator'");
    target.progressIndicator = finder.castView(view, R.id.progressIndicator, "field 'progressIndicator'");
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rv_list'");
    target.rv_list = finder.castView(view, R.id.rv_list, "field 'rv_list'");
    view = finder.findRequiredView(source, R.id.llout_search, "field 'llout_search'");
    target.llout_search = finder.castView(view, R.id.llout_search, "field 'llout_search'");
    // The description names both the field and the method because this one lookup serves the
    // txt_address field and its onClick listener.
    view = finder.findRequiredView(source, R.id.txt_address, "field 'txt_address' and method 'onClick'");
    target.txt_address = finder.castView(view, R.id.txt_address, "field 'txt_address'");
    // The debouncing listener ignores a second tap that arrives before the first has been handled,
    // so a quick double tap opens the location picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.txt_price, "field 'txt_price'");
    target.txt_price = finder.castView(view, R.id.txt_price, "field 'txt_price'");
    view = finder.findRequiredView(source, R.id.txt_quantity, "field 'txt_quantity'");
    target.txt_quantity = finder.castView(view, R.id.txt_quantity, "field 'txt_quantity'");
    view = finder.findRequiredView(source, R.id.btn_cart, "field 'btn_cart' and method 'onCartClick'");
    target.btn_cart = finder.castView(view, R.id.btn_cart, "field 'btn_cart'");
    // Same debounce for the cart button, so a double tap starts one cart load in onCartClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onCartClick();
      }
    });
    view = finder.findRequiredView(source, R.id.llout_viewCart, "field 'llout_viewCart'");
    target.llout_viewCart = finder.castView(view, R.id.llout_viewCart, "field 'llout_viewCart'");
    view = finder.findRequiredView(source, R.id.tv_no_area, "field 'tv_no_area'");
    target.tv_no_area = finder.castView(view, R.id.tv_no_area, "field 'tv_no_area'");
    view = finder.findRequiredView(source, R.id.whishlist, "field 'whishlist'");
    target.whishlist = finder.castView(view, R.id.whishlist, "field 'whishlist'");
    view = finder.findRequiredView(source, R.id.header, "field 'header'");
    target.header = finder.castView(view, R.id.header, "field 'header'");
    view = finder.findRequiredView(source, R.id.Top_header_menu, "field 'Top_header_menu'");
    target.Top_header_menu = finder.castView(view, R.id.Top_header_menu, "field 'Top_header_menu'");
    view = finder.findRequiredView(source, R.id.menu_click, "field 'menu_click'");
    target.menu_click = finder.castView(view, R.id.menu_click, "field 'menu_click'");
    view = finder.findRequiredView(source, R.id.drawer_layout, "field 'drawerLayout'");
    target.drawerLayout = finder.castView(view, R.id.drawer_layout, "field 'drawerLayout'");
    view = finder.findRequiredView(source, R.id.top_menu, "field 'top_menu'");
    target.top_menu = finder.castView(view, R.id.top_menu, "field 'top_menu'");
    view = finder.findRequiredView(source, R.id.llNotifications, "field 'llNotifications'");
    target.llNotifications = finder.castView(view, R.id.llNotifications, "field 'llNotifications'");
    view = finder.findRequiredView(source, R.id.service_type, "field 'service_type'");
    target.service_type = finder.castView(view, R.id.service_type, "field 'service_type'");
    view = finder.findRequiredView(source, R.id.container_service_type, "field 'container_service_type'");
    target.container_service_type = finder.castView(view, R.id.container_service_type, "field 'container_service_type'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the fragment's references to the views; the listeners set in bind
    // stay on the views themselves.
    target.progress_bar = null;
    target.progressIndicator = null;
    target.rv_list = null;
    target.llout_search = null;
    target.txt_address = null;
    target.txt_price = null;
    target.txt_quantity = null;
    target.btn_cart = null;
    target.llout_viewCart = null;
    target.tv_no_area = null;
    target.whishlist = null;
    target.header = null;
    target.Top_header_menu = null;
    target.menu_click = null;
    target.drawerLayout = null;
    target.top_menu = null;
    target.llNotifications = null;
    target.service_type = null;
    target.container_service_type = null;
  }
}

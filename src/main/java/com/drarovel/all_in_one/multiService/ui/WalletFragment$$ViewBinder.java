/*
 * Binds WalletFragment's root layout, placeholder list, swipe-refresh layout and back icon to
 * their views in source, and unbind sets those four fields back to null. Each view is looked up by
 * its R.id, and the quoted text names the field in the error ButterKnife raises when the view is
 * missing or of another class.
 */
package com.drarovel.all_in_one.multiService.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.sam.placer.PlaceHolderView;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

public class WalletFragment$$ViewBinder<T extends com.drarovel.all_in_one.multiService.ui.WalletFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.root, "field 'root'");
    target.root = (LinearLayout) finder.castView(view, R.id.root, "field 'root'");
    view = finder.findRequiredView(source, R.id.placeholder, "field 'placeholder'");
    target.placeholder = (PlaceHolderView) finder.castView(view, R.id.placeholder, "field 'placeholder'");
    view = finder.findRequiredView(source, R.id.swiperefreshLayout, "field 'swiperefreshLayout'");
    target.swiperefreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.swiperefreshLayout, "field 'swiperefreshLayout'");
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = (ImageView) finder.castView(view, R.id.back, "field 'back'");
  }

  @Override
  public void unbind(T target) {
    // Dropping the references lets the fragment's old views be collected once they are unbound.
    target.root = null;
    target.placeholder = null;
    target.swiperefreshLayout = null;
    target.back = null;
  }
}

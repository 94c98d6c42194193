/*
 * Binds four WalletActivity fields to views found by ID in the given source, then clears them in
 * unbind. Each lookup uses findRequiredView, which fails with the quoted field description when
 * the layout lacks that ID. castView then checks the view's type. unbind sets the same four fields
 * to null so the activity no longer holds its views.
 */
package com.drarovel.all_in_one.taxi.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.sam.placer.PlaceHolderView;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

public class WalletActivity$$ViewBinder<T extends com.drarovel.all_in_one.taxi.activities.WalletActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The string argument names the field in the error raised when the view is absent.
    view = finder.findRequiredView(source, R.id.place_holder_wallet_activity, "field 'placeholder'");
    target.placeholder = (PlaceHolderView) finder.castView(view, R.id.place_holder_wallet_activity, "field 'placeholder'");
    view = finder.findRequiredView(source, R.id.root_new_wallet_activity, "field 'root'");
    target.root = (LinearLayout) finder.castView(view, R.id.root_new_wallet_activity, "field 'root'");
    view = finder.findRequiredView(source, R.id.swiperefresh_wallet_fragment, "field 'swiperefreshLayout'");
    target.swiperefreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.swiperefresh_wallet_fragment, "field 'swiperefreshLayout'");
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = (ImageView) finder.castView(view, R.id.back, "field 'back'");
  }

  /**
   * Nulls exactly the fields bound above; a new bound field needs a matching line here.
   */
  @Override
  public void unbind(T target) {
    target.placeholder = null;
    target.root = null;
    target.swiperefreshLayout = null;
    target.back = null;
  }
}

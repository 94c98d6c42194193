/*
 * Binds the views of MainActivity's layout to its package-private fields, and clears them again
 * later. bind looks up each id in the source through the finder, casts the view to the field's
 * type and assigns it. The quoted text names the field in error messages. unbind sets the same
 * seven fields back to null, so the two methods must change together whenever a bound field is
 * added or removed.
 */
package com.drarovel.all_in_one.carpooling.activities;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.wang.avi.AVLoadingIndicatorView;

public class MainActivity$$ViewBinder<T extends com.drarovel.all_in_one.carpooling.activities.MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bottom_navigation, "field 'navigation'");
    target.navigation = (BottomNavigationView) finder.castView(view, R.id.bottom_navigation, "field 'navigation'");
    view = finder.findRequiredView(source, R.id.drawer_layout, "field 'drawerLayout'");
    target.drawerLayout = (DrawerLayout) finder.castView(view, R.id.drawer_layout, "field 'drawerLayout'");
    view = finder.findRequiredView(source, R.id.menu, "field 'menu'");
    target.menu = (ImageView) finder.castView(view, R.id.menu, "field 'menu'");
    view = finder.findRequiredView(source, R.id.fragment_container, "field 'fragment_container'");
    target.fragment_container = (FrameLayout) finder.castView(view, R.id.fragment_container, "field 'fragment_container'");
    view = finder.findRequiredView(source, R.id.progressIndicator, "field 'progressIndicator'");
    target.progressIndicator = (AVLoadingIndicatorView) finder.castView(view, R.id.progressIndicator, "field 'progressIndicator'");
    view = finder.findRequiredView(source, R.id.toolbar_main, "field 'toolbar_main'");
    target.toolbar_main = (Toolbar) finder.castView(view, R.id.toolbar_main, "field 'toolbar_main'");
    view = finder.findRequiredView(source, R.id.mainLayout, "field 'mainLayout'");
    target.mainLayout = (RelativeLayout) finder.castView(view, R.id.mainLayout, "field 'mainLayout'");
  }

  @Override
  public void unbind(T target) {
    target.navigation = null;
    target.drawerLayout = null;
    target.menu = null;
    target.fragment_container = null;
    target.progressIndicator = null;
    target.toolbar_main = null;
    target.mainLayout = null;
  }
}

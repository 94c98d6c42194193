/*
 * Binds the about screen's seven views to fields on its activity by resource id, with no click
 * handlers; bind fills the fields and unbind, called afterwards, sets each back to null.
 */
package com.drarovel.all_in_one.multiService.ui.setting;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

public class AboutActivity$$ViewBinder<T extends com.drarovel.all_in_one.multiService.ui.setting.AboutActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required, so a layout lacking any of these ids makes bind fail with the
    // field name from the description, and castView fails if the view is not the field's type.
    view = finder.findRequiredView(source, R.id.bck, "field 'bck'");
    target.bck = (LinearLayout) finder.castView(view, R.id.bck, "field 'bck'");
    view = finder.findRequiredView(source, R.id.abouustextv, "field 'abouustextv'");
    target.abouustextv = (TextView) finder.castView(view, R.id.abouustextv, "field 'abouustextv'");
    view = finder.findRequiredView(source, R.id.versionnametextV, "field 'versionnametextV'");
    target.versionnametextV = (TextView) finder.castView(view, R.id.versionnametextV, "field 'versionnametextV'");
    // The about_us_text view is stored under a field with a different name, titleText, so the id
    // and field names do not match here.
    view = finder.findRequiredView(source, R.id.about_us_text, "field 'titleText'");
    target.titleText = (TextView) finder.castView(view, R.id.about_us_text, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.root, "field 'root'");
    target.root = (LinearLayout) finder.castView(view, R.id.root, "field 'root'");
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'scroll_view'");
    target.scroll_view = (ScrollView) finder.castView(view, R.id.scroll_view, "field 'scroll_view'");
    view = finder.findRequiredView(source, R.id.web_view, "field 'web_view'");
    target.web_view = (WebView) finder.castView(view, R.id.web_view, "field 'web_view'");
  }

  @Override
  public void unbind(T target) {
    // This drops the activity's references to the views. Any field read after this and before the
    // next bind is null.
    target.bck = null;
    target.abouustextv = null;
    target.versionnametextV = null;
    target.titleText = null;
    target.root = null;
    target.scroll_view = null;
    target.web_view = null;
  }
}

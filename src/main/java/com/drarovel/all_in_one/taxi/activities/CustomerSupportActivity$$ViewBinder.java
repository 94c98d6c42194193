/*
 * Copies the form's views out of an inflated layout into the package-visible fields of
 * CustomerSupportActivity, and clears them again later. ButterKnife.bind on the activity calls
 * bind with a finder and source that reach its content view, so the layout must be set before that
 * call. unbind sets each of the same fourteen fields back to null.
 */
package com.drarovel.all_in_one.taxi.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Typed on T rather than on the activity itself, so the same binder also serves subclasses of
 * CustomerSupportActivity that share these fields.
 */
public class CustomerSupportActivity$$ViewBinder<T extends com.drarovel.all_in_one.taxi.activities.CustomerSupportActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_name_edt, "field 'user_name_edt'");
    target.user_name_edt = (EditText) finder.castView(view, R.id.user_name_edt, "field 'user_name_edt'");
    view = finder.findRequiredView(source, R.id.email_edt, "field 'email_edt'");
    target.email_edt = (EditText) finder.castView(view, R.id.email_edt, "field 'email_edt'");
    view = finder.findRequiredView(source, R.id.pone_edt, "field 'pone_edt'");
    target.pone_edt = (EditText) finder.castView(view, R.id.pone_edt, "field 'pone_edt'");
    view = finder.findRequiredView(source, R.id.query_edt, "field 'query_edt'");
    target.query_edt = (EditText) finder.castView(view, R.id.query_edt, "field 'query_edt'");
    view = finder.findRequiredView(source, R.id.root, "field 'root'");
    target.root = (LinearLayout) finder.castView(view, R.id.root, "field 'root'");
    view = finder.findRequiredView(source, R.id.send_btn, "field 'send_btn'");
    target.send_btn = (TextView) finder.castView(view, R.id.send_btn, "field 'send_btn'");
    view = finder.findRequiredView(source, R.id.header_title, "field 'header_title'");
    target.header_title = (TextView) finder.castView(view, R.id.header_title, "field 'header_title'");
    view = finder.findRequiredView(source, R.id.header1, "field 'header1'");
    target.header1 = (TextView) finder.castView(view, R.id.header1, "field 'header1'");
    view = finder.findRequiredView(source, R.id.header2, "field 'header2'");
    target.header2 = (TextView) finder.castView(view, R.id.header2, "field 'header2'");
    view = finder.findRequiredView(source, R.id.name_text, "field 'name_text'");
    target.name_text = (TextView) finder.castView(view, R.id.name_text, "field 'name_text'");
    view = finder.findRequiredView(source, R.id.email_text, "field 'email_text'");
    target.email_text = (TextView) finder.castView(view, R.id.email_text, "field 'email_text'");
    view = finder.findRequiredView(source, R.id.phone_text, "field 'phone_text'");
    target.phone_text = (TextView) finder.castView(view, R.id.phone_text, "field 'phone_text'");
    view = finder.findRequiredView(source, R.id.your_query, "field 'your_query'");
    target.your_query = (TextView) finder.castView(view, R.id.your_query, "field 'your_query'");
    view = finder.findRequiredView(source, R.id.progressIndicator, "field 'progressIndicator'");
    target.progressIndicator = (AVLoadingIndicatorView) finder.castView(view, R.id.progressIndicator, "field 'progressIndicator'");
  }

  /**
   * Drops the references so the target no longer holds the views once unbound. Any of these fields
   * read after this call is null.
   */
  @Override
  public void unbind(T target) {
    target.user_name_edt = null;
    target.email_edt = null;
    target.pone_edt = null;
    target.query_edt = null;
    target.root = null;
    target.send_btn = null;
    target.header_title = null;
    target.header1 = null;
    target.header2 = null;
    target.name_text = null;
    target.email_text = null;
    target.phone_text = null;
    target.your_query = null;
    target.progressIndicator = null;
  }
}

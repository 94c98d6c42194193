/*
 * Wires the reset-password screen's views into its activity. bind looks up each view by resource
 * id in the given source, casts it to the field's widget type, stores it on the target, and
 * attaches click handlers that call onClickContinueButton and onBackClick. unbind, run after bind,
 * clears every field bind set but leaves the listeners on the views.
 */
package com.drarovel.all_in_one.multiService.ui.resetPassword;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.drarovel.all_in_one.R;
import com.wang.avi.AVLoadingIndicatorView;

public class ResetPasswordActivity$$ViewBinder<T extends com.drarovel.all_in_one.multiService.ui.resetPassword.ResetPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each view is required, so a missing id stops binding
    // with an error that names the field or method from the description string, and fields bound
    // before it stay set.
    View view;
    view = finder.findRequiredView(source, R.id.edt_pass_login, "field 'edt_pass_login'");
    target.edt_pass_login = (EditText) finder.castView(view, R.id.edt_pass_login, "field 'edt_pass_login'");
    view = finder.findRequiredView(source, R.id.edt_confirm_pass_login, "field 'edt_confirm_pass_login'");
    target.edt_confirm_pass_login = (EditText) finder.castView(view, R.id.edt_confirm_pass_login, "field 'edt_confirm_pass_login'");
    view = finder.findRequiredView(source, R.id.passwordshow, "field 'passwordshow'");
    target.passwordshow = (ImageView) finder.castView(view, R.id.passwordshow, "field 'passwordshow'");
    view = finder.findRequiredView(source, R.id.passwordhide, "field 'passwordhide'");
    target.passwordhide = (ImageView) finder.castView(view, R.id.passwordhide, "field 'passwordhide'");
    view = finder.findRequiredView(source, R.id.loginBtn, "field 'loginBtn'");
    target.loginBtn = (TextView) finder.castView(view, R.id.loginBtn, "field 'loginBtn'");
    view = finder.findRequiredView(source, R.id.passwordshow2, "field 'passwordshow2'");
    target.passwordshow2 = (ImageView) finder.castView(view, R.id.passwordshow2, "field 'passwordshow2'");
    view = finder.findRequiredView(source, R.id.passwordhide2, "field 'passwordhide2'");
    target.passwordhide2 = (ImageView) finder.castView(view, R.id.passwordhide2, "field 'passwordhide2'");
    // This single lookup serves both the resetPassword field and the continue handler, so its
    // description names both. It is cast to Button, while loginBtn above, a different id, is cast
    // to TextView.
    view = finder.findRequiredView(source, R.id.login_btn, "field 'resetPassword' and method 'onClickContinueButton'");
    target.resetPassword = (Button) finder.castView(view, R.id.login_btn, "field 'resetPassword'");
    // The debouncing listener ignores clicks that follow each other too quickly, so one tap starts
    // only one continue action. target is final so this anonymous class can capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickContinueButton();
      }
    });
    view = finder.findRequiredView(source, R.id.text, "field 'text'");
    target.text = (TextView) finder.castView(view, R.id.text, "field 'text'");
    view = finder.findRequiredView(source, R.id.progressIndicator, "field 'progressIndicator'");
    target.progressIndicator = (AVLoadingIndicatorView) finder.castView(view, R.id.progressIndicator, "field 'progressIndicator'");
    // The back view gets only a listener and no field, which is why unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.llBack, "method 'onBackClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the activity's references to the views; the listeners set in bind
    // are not removed.
    target.edt_pass_login = null;
    target.edt_confirm_pass_login = null;
    target.passwordshow = null;
    target.passwordhide = null;
    target.loginBtn = null;
    target.passwordshow2 = null;
    target.passwordhide2 = null;
    target.resetPassword = null;
    target.text = null;
    target.progressIndicator = null;
  }
}

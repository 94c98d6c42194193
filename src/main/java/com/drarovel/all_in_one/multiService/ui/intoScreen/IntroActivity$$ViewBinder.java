/*
 * Fills and clears the view fields of IntroActivity for ButterKnife. bind looks up each view by
 * its layout id in the given source, casts it to the field's type and stores it on the target;
 * unbind sets the same fields back to null. Both methods cover the same fifteen fields, so a field
 * added to one must be added to the other as well.
 */
package com.drarovel.all_in_one.multiService.ui.intoScreen;

import android.view.View;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

public class IntroActivity$$ViewBinder<T extends IntroActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup: each view is fetched, then cast and assigned before
    // the next lookup overwrites it.
    View view;
    // findRequiredView fails with the quoted field description when the id is absent from the
    // source, so every id here must exist in the activity's content view. The btnLogin field is
    // filled from the llLogin id, which is also the id IntroActivity.onClick matches for the login
    // action.
    view = finder.findRequiredView(source, R.id.llLogin, "field 'btnLogin'");
    target.btnLogin = finder.castView(view, R.id.llLogin, "field 'btnLogin'");
    view = finder.findRequiredView(source, R.id.btnSignUp, "field 'btnSignUp'");
    target.btnSignUp = finder.castView(view, R.id.btnSignUp, "field 'btnSignUp'");
    view = finder.findRequiredView(source, R.id.tvEnglish, "field 'tvEnglish'");
    target.tvEnglish = finder.castView(view, R.id.tvEnglish, "field 'tvEnglish'");
    view = finder.findRequiredView(source, R.id.llGoogle, "field 'llGoogle'");
    target.llGoogle = finder.castView(view, R.id.llGoogle, "field 'llGoogle'");
    view = finder.findRequiredView(source, R.id.llFacebook, "field 'llFacebook'");
    target.llFacebook = finder.castView(view, R.id.llFacebook, "field 'llFacebook'");
    view = finder.findRequiredView(source, R.id.tvText, "field 'tvText'");
    target.tvText = finder.castView(view, R.id.tvText, "field 'tvText'");
    view = finder.findRequiredView(source, R.id.btnLoginDemo, "field 'btnLoginDemo'");
    target.btnLoginDemo = finder.castView(view, R.id.btnLoginDemo, "field 'btnLoginDemo'");
    view = finder.findRequiredView(source, R.id.llDemo, "field 'llDemo'");
    target.llDemo = finder.castView(view, R.id.llDemo, "field 'llDemo'");
    view = finder.findRequiredView(source, R.id.app_logo, "field 'app_logo'");
    target.app_logo = finder.castView(view, R.id.app_logo, "field 'app_logo'");
    view = finder.findRequiredView(source, R.id.merchant_logout, "field 'merchant_logout'");
    target.merchant_logout = finder.castView(view, R.id.merchant_logout, "field 'merchant_logout'");
    view = finder.findRequiredView(source, R.id.login_text, "field 'login_text'");
    target.login_text = finder.castView(view, R.id.login_text, "field 'login_text'");
    view = finder.findRequiredView(source, R.id.Skip_Layout, "field 'Skip_Layout'");
    target.Skip_Layout = finder.castView(view, R.id.Skip_Layout, "field 'Skip_Layout'");
    view = finder.findRequiredView(source, R.id.skip_button, "field 'skip_button'");
    target.skip_button = finder.castView(view, R.id.skip_button, "field 'skip_button'");
    view = finder.findRequiredView(source, R.id.linear_layout_viewpager, "field 'linear_layout_viewpager'");
    target.linear_layout_viewpager = finder.castView(view, R.id.linear_layout_viewpager, "field 'linear_layout_viewpager'");
    view = finder.findRequiredView(source, R.id.progressIndicator, "field 'progressIndicator'");
    target.progressIndicator = finder.castView(view, R.id.progressIndicator, "field 'progressIndicator'");
  }

  /**
   * Drops every view reference that bind set, so the target no longer holds views after unbinding;
   * the order of the assignments does not matter.
   */
  @Override
  public void unbind(T target) {
    target.btnLogin = null;
    target.btnSignUp = null;
    target.tvEnglish = null;
    target.llGoogle = null;
    target.llFacebook = null;
    target.tvText = null;
    target.btnLoginDemo = null;
    target.llDemo = null;
    target.app_logo = null;
    target.merchant_logout = null;
    target.login_text = null;
    target.Skip_Layout = null;
    target.skip_button = null;
    target.linear_layout_viewpager = null;
    target.progressIndicator = null;
  }
}

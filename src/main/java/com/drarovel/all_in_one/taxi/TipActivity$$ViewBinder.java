/*
 * Binds the tip screen's nineteen views from the inflated layout into the matching fields of a
 * TipActivity, and clears the same nineteen fields again. bind looks each id up with
 * findRequiredView and then casts it with castView into the field's declared type. unbind sets
 * every one of those fields back to null. TipActivity reads these fields only after its
 * ButterKnife.bind(this) call has run this binder.
 */
package com.drarovel.all_in_one.taxi;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.wang.avi.AVLoadingIndicatorView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * T is bounded by TipActivity so the binder can write the activity's package-private view fields
 * directly; this is why the binder sits in the same package.
 */
public class TipActivity$$ViewBinder<T extends com.drarovel.all_in_one.taxi.TipActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each found view is cast into its field right away,
    // before the next lookup overwrites it.
    View view;
    // findRequiredView fails at once if the layout has no view with this id. The quoted field name
    // only labels the failure message. Every view here is required, so a layout missing any one of
    // these ids cannot be bound.
    view = finder.findRequiredView(source, R.id.ll_back, "field 'll_back'");
    target.ll_back = (LinearLayout) finder.castView(view, R.id.ll_back, "field 'll_back'");
    view = finder.findRequiredView(source, R.id.ll_skip, "field 'll_skip'");
    target.ll_skip = (LinearLayout) finder.castView(view, R.id.ll_skip, "field 'll_skip'");
    view = finder.findRequiredView(source, R.id.rating_bar, "field 'rating_bar'");
    target.rating_bar = (RatingBar) finder.castView(view, R.id.rating_bar, "field 'rating_bar'");
    view = finder.findRequiredView(source, R.id.ll_compliment, "field 'll_compliment'");
    target.ll_compliment = (LinearLayout) finder.castView(view, R.id.ll_compliment, "field 'll_compliment'");
    view = finder.findRequiredView(source, R.id.tv_add_tip, "field 'tv_add_tip'");
    target.tv_add_tip = (TextView) finder.castView(view, R.id.tv_add_tip, "field 'tv_add_tip'");
    view = finder.findRequiredView(source, R.id.tv_driver_name, "field 'tv_driver_name'");
    target.tv_driver_name = (TextView) finder.castView(view, R.id.tv_driver_name, "field 'tv_driver_name'");
    view = finder.findRequiredView(source, R.id.ll_choose_amnt, "field 'll_choose_amnt'");
    target.ll_choose_amnt = (LinearLayout) finder.castView(view, R.id.ll_choose_amnt, "field 'll_choose_amnt'");
    view = finder.findRequiredView(source, R.id.tv_currency, "field 'tv_currency'");
    target.tv_currency = (TextView) finder.castView(view, R.id.tv_currency, "field 'tv_currency'");
    view = finder.findRequiredView(source, R.id.et_amount, "field 'et_amount'");
    target.et_amount = (EditText) finder.castView(view, R.id.et_amount, "field 'et_amount'");
    view = finder.findRequiredView(source, R.id.tv_amnt_one, "field 'tv_amnt_one'");
    target.tv_amnt_one = (TextView) finder.castView(view, R.id.tv_amnt_one, "field 'tv_amnt_one'");
    view = finder.findRequiredView(source, R.id.tv_amnt_two, "field 'tv_amnt_two'");
    target.tv_amnt_two = (TextView) finder.castView(view, R.id.tv_amnt_two, "field 'tv_amnt_two'");
    view = finder.findRequiredView(source, R.id.tv_amnt_three, "field 'tv_amnt_three'");
    target.tv_amnt_three = (TextView) finder.castView(view, R.id.tv_amnt_three, "field 'tv_amnt_three'");
    view = finder.findRequiredView(source, R.id.ll_choose_amount, "field 'll_choose_amount'");
    // Despite its prefix, this view is cast to TextView, so the layout must declare
    // ll_choose_amount as a TextView or a subclass of it. Otherwise castView fails.
    target.ll_choose_amount = (TextView) finder.castView(view, R.id.ll_choose_amount, "field 'll_choose_amount'");
    view = finder.findRequiredView(source, R.id.cv_driver_img, "field 'cv_driver_img'");
    target.cv_driver_img = (CircleImageView) finder.castView(view, R.id.cv_driver_img, "field 'cv_driver_img'");
    view = finder.findRequiredView(source, R.id.rl_submit, "field 'rl_submit'");
    target.rl_submit = (RelativeLayout) finder.castView(view, R.id.rl_submit, "field 'rl_submit'");
    view = finder.findRequiredView(source, R.id.ll_amnt_one, "field 'll_amnt_one'");
    target.ll_amnt_one = (LinearLayout) finder.castView(view, R.id.ll_amnt_one, "field 'll_amnt_one'");
    view = finder.findRequiredView(source, R.id.ll_amnt_two, "field 'll_amnt_two'");
    target.ll_amnt_two = (LinearLayout) finder.castView(view, R.id.ll_amnt_two, "field 'll_amnt_two'");
    view = finder.findRequiredView(source, R.id.ll_amnt_three, "field 'll_amnt_three'");
    target.ll_amnt_three = (LinearLayout) finder.castView(view, R.id.ll_amnt_three, "field 'll_amnt_three'");
    // The loading indicator is a third-party view type. TipActivity configures it right after
    // binding, so it must be present like the others.
    view = finder.findRequiredView(source, R.id.progressIndicator, "field 'progressIndicator'");
    target.progressIndicator = (AVLoadingIndicatorView) finder.castView(view, R.id.progressIndicator, "field 'progressIndicator'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the activity's references to the views. Any code that reads a field
    // after unbind will see null.
    target.ll_back = null;
    target.ll_skip = null;
    target.rating_bar = null;
    target.ll_compliment = null;
    target.tv_add_tip = null;
    target.tv_driver_name = null;
    target.ll_choose_amnt = null;
    target.tv_currency = null;
    target.et_amount = null;
    target.tv_amnt_one = null;
    target.tv_amnt_two = null;
    target.tv_amnt_three = null;
    target.ll_choose_amount = null;
    target.cv_driver_img = null;
    target.rl_submit = null;
    target.ll_amnt_one = null;
    target.ll_amnt_two = null;
    target.ll_amnt_three = null;
    target.progressIndicator = null;
  }
}

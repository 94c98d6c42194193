/*
 * Wires fifteen views of the wallet transfer screen into the fields of a WalletTransferActivity
 * through ButterKnife's Finder, then clears them again. bind looks up each view by its resource id
 * in the given source and casts it to the field's declared type before assigning it. unbind later
 * sets the same fields back to null. The country code picker is not among the bound fields; the
 * activity looks it up itself.
 */
package com.drarovel.all_in_one.taxi.activities.walletTransfer;

import android.view.View;

import butterknife.ButterKnife;

/**
 * Bound to any WalletTransferActivity subtype T, so the same field assignments serve the activity
 * and anything extending it.
 */
public class WalletTransferActivity$$ViewBinder<T extends com.drarovel.all_in_one.taxi.activities.walletTransfer.WalletTransferActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps: findRequiredView fetches the view by id from source, then castView
   * converts it to the field's type. The quoted "field '...'" text names the field in the error
   * ButterKnife raises when a view is absent or of the wrong type. Because every lookup is
   * required, a layout missing any of these ids stops binding at that field. This must run after
   * the content view is set, or no id can be found.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, com.drarovel.all_in_one.R.id.edt_phone_login, "field 'edt_phone_login'");
    target.edt_phone_login = finder.castView(view, com.drarovel.all_in_one.R.id.edt_phone_login, "field 'edt_phone_login'");
    view = finder.findRequiredView(source, com.drarovel.all_in_one.R.id.btn_GetDetails, "field 'btn_GetDetails'");
    target.btn_GetDetails = finder.castView(view, com.drarovel.all_in_one.R.id.btn_GetDetails, "field 'btn_GetDetails'");
    view = finder.findRequiredView(source, com.drarovel.all_in_one.R.id.iv_user, "field 'iv_user'");
    target.iv_user = finder.castView(view, com.drarovel.all_in_one.R.id.iv_user, "field 'iv_user'");
    view = finder.findRequiredView(source, com.drarovel.all_in_one.R.id.tv_user_name, "field 'tv_user_name'");
    target.tv_user_name = finder.castView(view, com.drarovel.all_in_one.R.id.tv_user_name, "field 'tv_user_name'");
    view = finder.findRequiredView(source, com.drarovel.all_in_one.R.id.tv_email, "field 'tv_email'");
    target.tv_email = finder.castView(view, com.drarovel.all_in_one.R.id.tv_email, "field 'tv_email'");
    view = finder.findRequiredView(source, com.drarovel.all_in_one.R.id.tv_number, "field 'tv_number'");
    target.tv_number = finder.castView(view, com.drarovel.all_in_one.R.id.tv_number, "field 'tv_number'");
    view = finder.findRequiredView(source, com.drarovel.all_in_one.R.id.ed_enter_money, "field 'ed_enter_money'");
    target.ed_enter_money = finder.castView(view, com.drarovel.all_in_one.R.id.ed_enter_money, "field 'ed_enter_money'");
    view = finder.findRequiredView(source, com.drarovel.all_in_one.R.id.btn_send, "field 'btn_send'");
    target.btn_send = finder.castView(view, com.drarovel.all_in_one.R.id.btn_send, "field 'btn_send'");
    view = finder.findRequiredView(source, com.drarovel.all_in_one.R.id.cardView_user_details, "field 'cardView_user_details'");
    target.cardView_user_details = finder.castView(view, com.drarovel.all_in_one.R.id.cardView_user_details, "field 'cardView_user_details'");
    view = finder.findRequiredView(source, com.drarovel.all_in_one.R.id.user_type, "field 'user_type'");
    target.user_type = finder.castView(view, com.drarovel.all_in_one.R.id.user_type, "field 'user_type'");
    view = finder.findRequiredView(source, com.drarovel.all_in_one.R.id.transfer_money_text, "field 'transfer_money_text'");
    target.transfer_money_text = finder.castView(view, com.drarovel.all_in_one.R.id.transfer_money_text, "field 'transfer_money_text'");
    view = finder.findRequiredView(source, com.drarovel.all_in_one.R.id.name_text, "field 'name_text'");
    target.name_text = finder.castView(view, com.drarovel.all_in_one.R.id.name_text, "field 'name_text'");
    view = finder.findRequiredView(source, com.drarovel.all_in_one.R.id.email_text, "field 'email_text'");
    target.email_text = finder.castView(view, com.drarovel.all_in_one.R.id.email_text, "field 'email_text'");
    view = finder.findRequiredView(source, com.drarovel.all_in_one.R.id.phone_number_text, "field 'phone_number_text'");
    target.phone_number_text = finder.castView(view, com.drarovel.all_in_one.R.id.phone_number_text, "field 'phone_number_text'");
    view = finder.findRequiredView(source, com.drarovel.all_in_one.R.id.progressIndicator, "field 'progressIndicator'");
    target.progressIndicator = finder.castView(view, com.drarovel.all_in_one.R.id.progressIndicator, "field 'progressIndicator'");
  }

  /**
   * Nulls exactly the fifteen fields that bind assigned, so the activity stops holding those view
   * references. Any field added to bind needs a matching line here.
   */
  @Override
  public void unbind(T target) {
    target.edt_phone_login = null;
    target.btn_GetDetails = null;
    target.iv_user = null;
    target.tv_user_name = null;
    target.tv_email = null;
    target.tv_number = null;
    target.ed_enter_money = null;
    target.btn_send = null;
    target.cardView_user_details = null;
    target.user_type = null;
    target.transfer_money_text = null;
    target.name_text = null;
    target.email_text = null;
    target.phone_number_text = null;
    target.progressIndicator = null;
  }
}

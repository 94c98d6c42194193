/*
 * Wires the add-money screen's views into AddMoneyToWalletActivity's fields by resource id, and
 * clears them again. bind looks up each view with findRequiredView and casts it with castView,
 * field by field; unbind sets the same ten fields back to null. The target fields must not be
 * private, because this class assigns them directly.
 */
package com.drarovel.all_in_one.multiService.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.wang.avi.AVLoadingIndicatorView;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

public class AddMoneyToWalletActivity$$ViewBinder<T extends com.drarovel.all_in_one.multiService.ui.AddMoneyToWalletActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is not in the
    // layout, so a missing view stops binding at once rather than leaving a null field.
    view = finder.findRequiredView(source, R.id.ed_enter_money, "field 'edEnterMoney'");
    // castView checks the found view against the field's type; an id that points at a different
    // widget class fails here, with the same field name in the message.
    target.edEnterMoney = (EditText) finder.castView(view, R.id.ed_enter_money, "field 'edEnterMoney'");
    view = finder.findRequiredView(source, R.id.static_amount_layout, "field 'staticAmountLayout'");
    target.staticAmountLayout = (LinearLayout) finder.castView(view, R.id.static_amount_layout, "field 'staticAmountLayout'");
    view = finder.findRequiredView(source, R.id.txt_add_money, "field 'txtAddMoney'");
    target.txtAddMoney = (Button) finder.castView(view, R.id.txt_add_money, "field 'txtAddMoney'");
    view = finder.findRequiredView(source, R.id.am_first_txt, "field 'amFirstTxt'");
    target.amFirstTxt = (TextView) finder.castView(view, R.id.am_first_txt, "field 'amFirstTxt'");
    view = finder.findRequiredView(source, R.id.am_second_txt, "field 'amSecondTxt'");
    target.amSecondTxt = (TextView) finder.castView(view, R.id.am_second_txt, "field 'amSecondTxt'");
    view = finder.findRequiredView(source, R.id.am_third_txt, "field 'amThirdTxt'");
    target.amThirdTxt = (TextView) finder.castView(view, R.id.am_third_txt, "field 'amThirdTxt'");
    view = finder.findRequiredView(source, R.id.progressIndicator, "field 'progressIndicator'");
    target.progressIndicator = (AVLoadingIndicatorView) finder.castView(view, R.id.progressIndicator, "field 'progressIndicator'");
    view = finder.findRequiredView(source, R.id.root, "field 'root'");
    target.root = (LinearLayout) finder.castView(view, R.id.root, "field 'root'");
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = (ImageView) finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.add_money_wallet_text, "field 'add_money_wallet_text'");
    target.add_money_wallet_text = (TextView) finder.castView(view, R.id.add_money_wallet_text, "field 'add_money_wallet_text'");
  }

  @Override
  public void unbind(T target) {
    // Nulling each bound field lets the activity drop its view references once unbound; any use of
    // a field after this gets null.
    target.edEnterMoney = null;
    target.staticAmountLayout = null;
    target.txtAddMoney = null;
    target.amFirstTxt = null;
    target.amSecondTxt = null;
    target.amThirdTxt = null;
    target.progressIndicator = null;
    target.root = null;
    target.back = null;
    target.add_money_wallet_text = null;
  }
}

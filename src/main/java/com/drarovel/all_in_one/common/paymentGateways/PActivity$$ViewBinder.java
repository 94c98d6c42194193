/*
 * Copies view references from PActivity's inflated layout into its package-private fields, one
 * lookup per field, and clears them again on unbind. bind resolves each id through the ButterKnife
 * Finder against the given source and casts it to the field's declared type. unbind sets the same
 * eight fields back to null so the activity stops holding the views.
 */
package com.drarovel.all_in_one.common.paymentGateways;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

public class PActivity$$ViewBinder<T extends com.drarovel.all_in_one.common.paymentGateways.PActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call carries a description naming the target field, which ButterKnife
   * uses in its error when the id is missing from the layout. castView then casts the view to the
   * field's type, such as EditText for edEnterMoney.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ed_enter_money, "field 'edEnterMoney'");
    target.edEnterMoney = finder.castView(view, R.id.ed_enter_money, "field 'edEnterMoney'");
    view = finder.findRequiredView(source, R.id.am_first_txt, "field 'amFirstTxt'");
    target.amFirstTxt = finder.castView(view, R.id.am_first_txt, "field 'amFirstTxt'");
    view = finder.findRequiredView(source, R.id.am_second_txt, "field 'amSecondTxt'");
    target.amSecondTxt = finder.castView(view, R.id.am_second_txt, "field 'amSecondTxt'");
    view = finder.findRequiredView(source, R.id.am_third_txt, "field 'amThirdTxt'");
    target.amThirdTxt = finder.castView(view, R.id.am_third_txt, "field 'amThirdTxt'");
    view = finder.findRequiredView(source, R.id.txt_add_money, "field 'txtAddMoney'");
    target.txtAddMoney = finder.castView(view, R.id.txt_add_money, "field 'txtAddMoney'");
    view = finder.findRequiredView(source, R.id.root, "field 'root'");
    target.root = finder.castView(view, R.id.root, "field 'root'");
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.add_money_wallet_text, "field 'add_money_wallet_text'");
    target.add_money_wallet_text = finder.castView(view, R.id.add_money_wallet_text, "field 'add_money_wallet_text'");
  }

  /**
   * Must list the same fields as bind; any field left out here keeps its view after unbinding.
   */
  @Override public void unbind(T target) {
    target.edEnterMoney = null;
    target.amFirstTxt = null;
    target.amSecondTxt = null;
    target.amThirdTxt = null;
    target.txtAddMoney = null;
    target.root = null;
    target.back = null;
    target.add_money_wallet_text = null;
  }
}

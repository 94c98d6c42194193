/*
 * Connects CheckoutHandyManActivity's view fields to its layout under ButterKnife's ViewBinder
 * contract. bind finds each required view in source by resource id through Finder and casts it to
 * the type of the matching field; unbind sets the same fields back to null. The quoted text passed
 * with each id names the field and appears only in the error raised when a view is missing or has
 * the wrong type. Because the fields are assigned directly, they cannot be private in the
 * activity.
 */
package com.drarovel.all_in_one.handyman.handyman_ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.drarovel.all_in_one.R;
import com.sam.placer.ExpandablePlaceHolderView;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * T is bounded by the activity type, so each assignment in bind and unbind reaches that class's
 * fields without a cast.
 */
public class CheckoutHandyManActivity$$ViewBinder<T extends com.drarovel.all_in_one.handyman.handyman_ui.CheckoutHandyManActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs the lookups in turn. The first missing view stops binding with an exception, which leaves
   * every later field unassigned.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    // Scratch variable reused for every lookup; each value is discarded once it has been cast into
    // its field.
    View view;
    // findRequiredView throws instead of returning null when the id is absent from source, so
    // every listed id must exist in the layout the activity inflates.
    view = finder.findRequiredView(source, R.id.llout_final, "field 'llout_final'");
    // castView infers the target type from the field. Changing a field's declared view class needs
    // no edit here, but the view in the layout must still be assignable to it.
    target.llout_final = finder.castView(view, R.id.llout_final, "field 'llout_final'");
    view = finder.findRequiredView(source, R.id.total_final_amount, "field 'total_final_amount'");
    target.total_final_amount = finder.castView(view, R.id.total_final_amount, "field 'total_final_amount'");
    view = finder.findRequiredView(source, R.id.provider_image, "field 'provider_image'");
    target.provider_image = finder.castView(view, R.id.provider_image, "field 'provider_image'");
    view = finder.findRequiredView(source, R.id.special_notes_arrow, "field 'special_notes_arrow'");
    target.special_notes_arrow = finder.castView(view, R.id.special_notes_arrow, "field 'special_notes_arrow'");
    view = finder.findRequiredView(source, R.id.apply_promo_arrow, "field 'apply_promo_arrow'");
    target.apply_promo_arrow = finder.castView(view, R.id.apply_promo_arrow, "field 'apply_promo_arrow'");
    // The id sp_notes_Value differs in case from the field sp_notes_value, so renaming either one
    // means editing both the strings and the id here.
    view = finder.findRequiredView(source, R.id.sp_notes_Value, "field 'sp_notes_value'");
    target.sp_notes_value = finder.castView(view, R.id.sp_notes_Value, "field 'sp_notes_value'");
    view = finder.findRequiredView(source, R.id.promo_Value, "field 'promo_Value'");
    target.promo_Value = finder.castView(view, R.id.promo_Value, "field 'promo_Value'");
    view = finder.findRequiredView(source, R.id.map_imageview, "field 'map_imageview'");
    target.map_imageview = finder.castView(view, R.id.map_imageview, "field 'map_imageview'");
    view = finder.findRequiredView(source, R.id.payment_mode_arrow, "field 'payment_mode_arrow'");
    target.payment_mode_arrow = finder.castView(view, R.id.payment_mode_arrow, "field 'payment_mode_arrow'");
    view = finder.findRequiredView(source, R.id.back_arrow, "field 'back_arrow'");
    target.back_arrow = finder.castView(view, R.id.back_arrow, "field 'back_arrow'");
    // The field name expandablePlaceHolderView differs from the id expandable_placeholderview in
    // both case and separators.
    view = finder.findRequiredView(source, R.id.expandable_placeholderview, "field 'expandablePlaceHolderView'");
    target.expandablePlaceHolderView = finder.castView(view, R.id.expandable_placeholderview, "field 'expandablePlaceHolderView'");
    view = finder.findRequiredView(source, R.id.payment_method_text, "field 'payment_method_text'");
    target.payment_method_text = finder.castView(view, R.id.payment_method_text, "field 'payment_method_text'");
    view = finder.findRequiredView(source, R.id.provider_name_textview, "field 'provider_name_textview'");
    target.provider_name_textview = finder.castView(view, R.id.provider_name_textview, "field 'provider_name_textview'");
    // The id total_amount binds the field total_amount_textview, so searching for either name
    // alone will not find both.
    view = finder.findRequiredView(source, R.id.total_amount, "field 'total_amount_textview'");
    target.total_amount_textview = finder.castView(view, R.id.total_amount, "field 'total_amount_textview'");
    view = finder.findRequiredView(source, R.id.llout_total, "field 'llout_total'");
    target.llout_total = finder.castView(view, R.id.llout_total, "field 'llout_total'");
    view = finder.findRequiredView(source, R.id.llout_payment, "field 'llout_payment'");
    target.llout_payment = finder.castView(view, R.id.llout_payment, "field 'llout_payment'");
    // total__discounted_amount, with its double underscore, is the actual id and must be kept as
    // written.
    view = finder.findRequiredView(source, R.id.total__discounted_amount, "field 'total__discounted_amount_textview'");
    target.total__discounted_amount_textview = finder.castView(view, R.id.total__discounted_amount, "field 'total__discounted_amount_textview'");
    view = finder.findRequiredView(source, R.id.llout_discount, "field 'llout_discount'");
    target.llout_discount = finder.castView(view, R.id.llout_discount, "field 'llout_discount'");
    view = finder.findRequiredView(source, R.id.btn_confirm_booking, "field 'btn_confirm_booking'");
    target.btn_confirm_booking = finder.castView(view, R.id.btn_confirm_booking, "field 'btn_confirm_booking'");
    view = finder.findRequiredView(source, R.id.address_text, "field 'address_text'");
    target.address_text = finder.castView(view, R.id.address_text, "field 'address_text'");
    view = finder.findRequiredView(source, R.id.change_address_text, "field 'change_address_text'");
    target.change_address_text = finder.castView(view, R.id.change_address_text, "field 'change_address_text'");
    view = finder.findRequiredView(source, R.id.pay_using_text, "field 'pay_using_text'");
    target.pay_using_text = finder.castView(view, R.id.pay_using_text, "field 'pay_using_text'");
    view = finder.findRequiredView(source, R.id.real_estate_agent_text, "field 'real_estate_agent_text'");
    target.real_estate_agent_text = finder.castView(view, R.id.real_estate_agent_text, "field 'real_estate_agent_text'");
    view = finder.findRequiredView(source, R.id.llout_apply_promo, "field 'llout_apply_promo'");
    target.llout_apply_promo = finder.castView(view, R.id.llout_apply_promo, "field 'llout_apply_promo'");
    view = finder.findRequiredView(source, R.id.paymentImage, "field 'paymentImage'");
    target.paymentImage = finder.castView(view, R.id.paymentImage, "field 'paymentImage'");
    // The ids seleted_date and seleted_time are spelled as they stand and fill the fields
    // seletedDate and seletedTime.
    view = finder.findRequiredView(source, R.id.seleted_date, "field 'seletedDate'");
    target.seletedDate = finder.castView(view, R.id.seleted_date, "field 'seletedDate'");
    view = finder.findRequiredView(source, R.id.seleted_time, "field 'seletedTime'");
    target.seletedTime = finder.castView(view, R.id.seleted_time, "field 'seletedTime'");
    view = finder.findRequiredView(source, R.id.appbar_rlout, "field 'appbar_rlout'");
    target.appbar_rlout = finder.castView(view, R.id.appbar_rlout, "field 'appbar_rlout'");
    // bidding_module, price_tick and offer_price are required like all the others, so a checkout
    // layout without these views fails at bind.
    view = finder.findRequiredView(source, R.id.bidding_module, "field 'bidding_module'");
    target.bidding_module = finder.castView(view, R.id.bidding_module, "field 'bidding_module'");
    view = finder.findRequiredView(source, R.id.price_tick, "field 'price_tick'");
    target.price_tick = finder.castView(view, R.id.price_tick, "field 'price_tick'");
    view = finder.findRequiredView(source, R.id.offer_price, "field 'offer_price'");
    target.offer_price = finder.castView(view, R.id.offer_price, "field 'offer_price'");
    // This is the last binding. A new field needs another find-and-cast pair here and a matching
    // null in unbind.
    view = finder.findRequiredView(source, R.id.progressIndicator, "field 'progressIndicator'");
    target.progressIndicator = finder.castView(view, R.id.progressIndicator, "field 'progressIndicator'");
  }

  /**
   * Clears every field that bind sets, in the same order, so activity code that reaches these
   * fields after unbind gets null.
   */
  @Override public void unbind(T target) {
    // A field that is bound in bind but left out here keeps its reference to the old view after
    // unbind.
    target.llout_final = null;
    target.total_final_amount = null;
    target.provider_image = null;
    target.special_notes_arrow = null;
    target.apply_promo_arrow = null;
    target.sp_notes_value = null;
    target.promo_Value = null;
    target.map_imageview = null;
    target.payment_mode_arrow = null;
    target.back_arrow = null;
    target.expandablePlaceHolderView = null;
    target.payment_method_text = null;
    target.provider_name_textview = null;
    target.total_amount_textview = null;
    target.llout_total = null;
    target.llout_payment = null;
    target.total__discounted_amount_textview = null;
    target.llout_discount = null;
    target.btn_confirm_booking = null;
    target.address_text = null;
    target.change_address_text = null;
    target.pay_using_text = null;
    target.real_estate_agent_text = null;
    target.llout_apply_promo = null;
    target.paymentImage = null;
    target.seletedDate = null;
    target.seletedTime = null;
    target.appbar_rlout = null;
    target.bidding_module = null;
    target.price_tick = null;
    target.offer_price = null;
    target.progressIndicator = null;
  }
}

/*
 * Connects the bidding request screen to its inflated layout. bind looks up each required view by
 * resource id in the given source, casts it to the declared type of its field and stores it on the
 * target activity. unbind sets the same 24 fields back to null. The Finder does the lookup, so the
 * binder does not depend on what kind of source it is handed. Because every lookup is required, a
 * layout missing any of these ids throws during binding rather than leaving a null field behind.
 */
package com.drarovel.all_in_one.handyman.bidding_ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.sam.placer.PlaceHolderView;
import com.wang.avi.AVLoadingIndicatorView;

public class GenerateRequestActivity$$ViewBinder<T extends com.drarovel.all_in_one.handyman.bidding_ui.GenerateRequestActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls finds the view first, then castView converts it to the field's type. The
   * description string names the field in the exception if the id is absent or the view has the
   * wrong type. The pairs are independent, since each writes exactly one field.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // quotationEDT is bound even when the activity later hides it, because its visibility is
    // changed only after binding has finished.
    view = finder.findRequiredView(source, R.id.quotationEDT, "field 'quotationEDT'");
    target.quotationEDT = finder.castView(view, R.id.quotationEDT, "field 'quotationEDT'");
    view = finder.findRequiredView(source, R.id.descriptionEDT, "field 'descriptionEDT'");
    target.descriptionEDT = finder.castView(view, R.id.descriptionEDT, "field 'descriptionEDT'");
    view = finder.findRequiredView(source, R.id.submitbtn, "field 'submitbtn'");
    target.submitbtn = finder.castView(view, R.id.submitbtn, "field 'submitbtn'");
    view = finder.findRequiredView(source, R.id.llImageFirst, "field 'llImageFirst'");
    target.llImageFirst = finder.castView(view, R.id.llImageFirst, "field 'llImageFirst'");
    view = finder.findRequiredView(source, R.id.no_slot_textview, "field 'no_slot_textview'");
    target.no_slot_textview = finder.castView(view, R.id.no_slot_textview, "field 'no_slot_textview'");
    view = finder.findRequiredView(source, R.id.llImageSecond, "field 'llImageSecond'");
    target.llImageSecond = finder.castView(view, R.id.llImageSecond, "field 'llImageSecond'");
    view = finder.findRequiredView(source, R.id.iv_first_iamge, "field 'iv_first_iamge'");
    target.iv_first_iamge = finder.castView(view, R.id.iv_first_iamge, "field 'iv_first_iamge'");
    view = finder.findRequiredView(source, R.id.iv_second_image, "field 'iv_second_image'");
    target.iv_second_image = finder.castView(view, R.id.iv_second_image, "field 'iv_second_image'");
    view = finder.findRequiredView(source, R.id.iv_third_image, "field 'iv_third_image'");
    target.iv_third_image = finder.castView(view, R.id.iv_third_image, "field 'iv_third_image'");
    view = finder.findRequiredView(source, R.id.iv_Fourth_image, "field 'iv_Fourth_image'");
    target.iv_Fourth_image = finder.castView(view, R.id.iv_Fourth_image, "field 'iv_Fourth_image'");
    view = finder.findRequiredView(source, R.id.ll_show_image_first, "field 'll_show_image_first'");
    target.ll_show_image_first = finder.castView(view, R.id.ll_show_image_first, "field 'll_show_image_first'");
    view = finder.findRequiredView(source, R.id.ll_show_image_second, "field 'll_show_image_second'");
    target.ll_show_image_second = finder.castView(view, R.id.ll_show_image_second, "field 'll_show_image_second'");
    view = finder.findRequiredView(source, R.id.ll_show_image_Fourth, "field 'll_show_image_Fourth'");
    target.ll_show_image_Fourth = finder.castView(view, R.id.ll_show_image_Fourth, "field 'll_show_image_Fourth'");
    view = finder.findRequiredView(source, R.id.ll_show_image_third, "field 'll_show_image_third'");
    target.ll_show_image_third = finder.castView(view, R.id.ll_show_image_third, "field 'll_show_image_third'");
    view = finder.findRequiredView(source, R.id.llImageThird, "field 'llImageThird'");
    target.llImageThird = finder.castView(view, R.id.llImageThird, "field 'llImageThird'");
    view = finder.findRequiredView(source, R.id.llImageFourth, "field 'llImageFourth'");
    target.llImageFourth = finder.castView(view, R.id.llImageFourth, "field 'llImageFourth'");
    // progressIndicator and both PlaceHolderView lists must be bound before onCreate configures
    // them, which is why the activity binds directly after setContentView.
    view = finder.findRequiredView(source, R.id.progressIndicator, "field 'progressIndicator'");
    target.progressIndicator = finder.castView(view, R.id.progressIndicator, "field 'progressIndicator'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.placeholder_dayslots, "field 'placeholder_dayslots'");
    target.placeholder_dayslots = finder.castView(view, R.id.placeholder_dayslots, "field 'placeholder_dayslots'");
    view = finder.findRequiredView(source, R.id.gridview_timeslot, "field 'gridview_timeslot'");
    target.gridview_timeslot = finder.castView(view, R.id.gridview_timeslot, "field 'gridview_timeslot'");
    view = finder.findRequiredView(source, R.id.selectlocation, "field 'selectlocation'");
    target.selectlocation = finder.castView(view, R.id.selectlocation, "field 'selectlocation'");
    // The view with id img is stored in the field named back, so the description names back rather
    // than the id.
    view = finder.findRequiredView(source, R.id.img, "field 'back'");
    target.back = finder.castView(view, R.id.img, "field 'back'");
    view = finder.findRequiredView(source, R.id.text3, "field 'text3'");
    target.text3 = finder.castView(view, R.id.text3, "field 'text3'");
    view = finder.findRequiredView(source, R.id.payment_option_button, "field 'payment_option_button'");
    target.payment_option_button = finder.castView(view, R.id.payment_option_button, "field 'payment_option_button'");
  }

  /**
   * Nulls exactly the fields that bind set, so the activity drops its references to views of the
   * old layout; any later code touching these fields will get null.
   */
  @Override
  public void unbind(T target) {
    target.quotationEDT = null;
    target.descriptionEDT = null;
    target.submitbtn = null;
    target.llImageFirst = null;
    target.no_slot_textview = null;
    target.llImageSecond = null;
    target.iv_first_iamge = null;
    target.iv_second_image = null;
    target.iv_third_image = null;
    target.iv_Fourth_image = null;
    target.ll_show_image_first = null;
    target.ll_show_image_second = null;
    target.ll_show_image_Fourth = null;
    target.ll_show_image_third = null;
    target.llImageThird = null;
    target.llImageFourth = null;
    target.progressIndicator = null;
    target.toolbar = null;
    target.placeholder_dayslots = null;
    target.gridview_timeslot = null;
    target.selectlocation = null;
    target.back = null;
    target.text3 = null;
    target.payment_option_button = null;
  }
}

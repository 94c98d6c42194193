/*
 * Binds the delivery-steps screen's layout views to the fields of DeliveryProductsSteps and wires
 * the next-screen button to its handler. bind looks up each view by id, casts it to its field's
 * type and assigns it; unbind clears every field it set.
 */
package com.drarovel.all_in_one.delivery;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.drarovel.all_in_one.R;
import com.sam.placer.PlaceHolderView;
import com.wang.avi.AVLoadingIndicatorView;

public class DeliveryProductsSteps$$ViewBinder<T extends DeliveryProductsSteps> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that includes the quoted description when the id is not
    // in the layout, so a missing or renamed view shows up at bind time rather than as a later
    // null.
    view = finder.findRequiredView(source, R.id.progressIndicator, "field 'progressIndicator'");
    target.progressIndicator = (AVLoadingIndicatorView) finder.castView(view, R.id.progressIndicator, "field 'progressIndicator'");
    view = finder.findRequiredView(source, R.id.place_holder_view, "field 'placeHolderView'");
    target.placeHolderView = (PlaceHolderView) finder.castView(view, R.id.place_holder_view, "field 'placeHolderView'");
    view = finder.findRequiredView(source, R.id.iv_decrease_mover, "field 'imgDecreaseMover'");
    target.imgDecreaseMover = (ImageView) finder.castView(view, R.id.iv_decrease_mover, "field 'imgDecreaseMover'");
    view = finder.findRequiredView(source, R.id.iv_increase_mover, "field 'imgIncreaseMover'");
    target.imgIncreaseMover = (ImageView) finder.castView(view, R.id.iv_increase_mover, "field 'imgIncreaseMover'");
    view = finder.findRequiredView(source, R.id.tv_mover, "field 'tvMover'");
    target.tvMover = (TextView) finder.castView(view, R.id.tv_mover, "field 'tvMover'");
    view = finder.findRequiredView(source, R.id.ll_frame, "field 'll_frame'");
    target.ll_frame = (LinearLayout) finder.castView(view, R.id.ll_frame, "field 'll_frame'");
    view = finder.findRequiredView(source, R.id.tv_additional_cost, "field 'tv_additional_cost'");
    target.tv_additional_cost = (TextView) finder.castView(view, R.id.tv_additional_cost, "field 'tv_additional_cost'");
    view = finder.findRequiredView(source, R.id.ll_addtional_mover, "field 'll_addtional_mover'");
    target.ll_addtional_mover = (LinearLayout) finder.castView(view, R.id.ll_addtional_mover, "field 'll_addtional_mover'");
    view = finder.findRequiredView(source, R.id.back_arrow, "field 'back_arrow'");
    target.back_arrow = (ImageView) finder.castView(view, R.id.back_arrow, "field 'back_arrow'");
    // The description names both the field and the click method because this one view serves both.
    view = finder.findRequiredView(source, R.id.btnNextScreen, "field 'btnNextScreen' and method 'onNextScreen'");
    target.btnNextScreen = (Button) finder.castView(view, R.id.btnNextScreen, "field 'btnNextScreen'");
    // The debouncing listener suppresses rapid repeated taps, so a double tap does not start
    // CheckOutActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onNextScreen();
      }
    });
    view = finder.findRequiredView(source, R.id.stage_text, "field 'stage_text'");
    target.stage_text = (TextView) finder.castView(view, R.id.stage_text, "field 'stage_text'");
  }

  @Override
  public void unbind(T target) {
    // Nulling each bound field lets the activity drop its view references when unbound; fields
    // added to bind also need clearing here.
    target.progressIndicator = null;
    target.placeHolderView = null;
    target.imgDecreaseMover = null;
    target.imgIncreaseMover = null;
    target.tvMover = null;
    target.ll_frame = null;
    target.tv_additional_cost = null;
    target.ll_addtional_mover = null;
    target.back_arrow = null;
    target.btnNextScreen = null;
    target.stage_text = null;
  }
}

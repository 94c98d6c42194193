/*
 * Connects each view field of ConfirmBusBookingActivity to the matching view in the inflated
 * layout, and later releases those references. bind looks up every id through the finder, casts
 * the view to the field's declared type and stores it on the target. unbind sets the same set of
 * fields back to null. bind must run after the layout is set on the target, since every lookup is
 * required and fails when its id is absent.
 */
package com.drarovel.all_in_one.busbooking.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.sam.placer.PlaceHolderView;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * The bound T lets one binder serve ConfirmBusBookingActivity and any subclass, since it only
 * writes fields the subclass inherits.
 */
public class ConfirmBusBookingActivity$$ViewBinder<T extends ConfirmBusBookingActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object whose view tree is searched; for an activity bound with
   * ButterKnife.bind(this) it is the activity itself. Each pair of lines first finds the view,
   * failing with a message naming the field when the id is missing. It then casts the view to the
   * field type, which fails when the layout uses a different widget class for that id.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; it only holds the latest result between its find and
    // its cast.
    View view;
    // The third argument is only the description put into the error raised when the lookup or cast
    // fails, so it should stay in step with the field name.
    view = finder.findRequiredView(source, R.id.mainLayout, "field 'mainLayout'");
    target.mainLayout = finder.castView(view, R.id.mainLayout, "field 'mainLayout'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.onBackClick, "field 'onBackClick'");
    target.onBackClick = finder.castView(view, R.id.onBackClick, "field 'onBackClick'");
    view = finder.findRequiredView(source, R.id.bookingId, "field 'bookingId'");
    target.bookingId = finder.castView(view, R.id.bookingId, "field 'bookingId'");
    view = finder.findRequiredView(source, R.id.busDetailsLayout, "field 'busDetailsLayout'");
    target.busDetailsLayout = finder.castView(view, R.id.busDetailsLayout, "field 'busDetailsLayout'");
    view = finder.findRequiredView(source, R.id.busServiceName, "field 'busServiceName'");
    target.busServiceName = finder.castView(view, R.id.busServiceName, "field 'busServiceName'");
    view = finder.findRequiredView(source, R.id.busServiceAddress, "field 'busServiceAddress'");
    target.busServiceAddress = finder.castView(view, R.id.busServiceAddress, "field 'busServiceAddress'");
    view = finder.findRequiredView(source, R.id.acIcon, "field 'acIcon'");
    target.acIcon = finder.castView(view, R.id.acIcon, "field 'acIcon'");
    view = finder.findRequiredView(source, R.id.acnonac, "field 'acnonac'");
    target.acnonac = finder.castView(view, R.id.acnonac, "field 'acnonac'");
    view = finder.findRequiredView(source, R.id.pickDropLayout, "field 'pickDropLayout'");
    target.pickDropLayout = finder.castView(view, R.id.pickDropLayout, "field 'pickDropLayout'");
    view = finder.findRequiredView(source, R.id.pickLocEdt, "field 'pickLocEdt'");
    target.pickLocEdt = finder.castView(view, R.id.pickLocEdt, "field 'pickLocEdt'");
    view = finder.findRequiredView(source, R.id.date, "field 'date'");
    target.date = finder.castView(view, R.id.date, "field 'date'");
    view = finder.findRequiredView(source, R.id.dropLocEdt, "field 'dropLocEdt'");
    target.dropLocEdt = finder.castView(view, R.id.dropLocEdt, "field 'dropLocEdt'");
    // paymentDetailSHolder and paymentMethodHolder are list containers that the activity fills
    // with row holders afterwards, so they must be bound before setDataonView runs.
    view = finder.findRequiredView(source, R.id.paymentDetailSRL, "field 'paymentDetailSRL'");
    target.paymentDetailSRL = finder.castView(view, R.id.paymentDetailSRL, "field 'paymentDetailSRL'");
    view = finder.findRequiredView(source, R.id.paymentDetailSHolder, "field 'paymentDetailSHolder'");
    target.paymentDetailSHolder = finder.castView(view, R.id.paymentDetailSHolder, "field 'paymentDetailSHolder'");
    view = finder.findRequiredView(source, R.id.promocodeLayout, "field 'promocodeLayout'");
    target.promocodeLayout = finder.castView(view, R.id.promocodeLayout, "field 'promocodeLayout'");
    view = finder.findRequiredView(source, R.id.btnContinue, "field 'btnContinue'");
    target.btnContinue = finder.castView(view, R.id.btnContinue, "field 'btnContinue'");
    view = finder.findRequiredView(source, R.id.paymentMethodsLayout, "field 'paymentMethodsLayout'");
    target.paymentMethodsLayout = finder.castView(view, R.id.paymentMethodsLayout, "field 'paymentMethodsLayout'");
    view = finder.findRequiredView(source, R.id.paymentMethodHolder, "field 'paymentMethodHolder'");
    target.paymentMethodHolder = finder.castView(view, R.id.paymentMethodHolder, "field 'paymentMethodHolder'");
    // loaderView and progressIndicator are shown and hidden together by startLoading and
    // stopLoading.
    view = finder.findRequiredView(source, R.id.loaderView, "field 'loaderView'");
    target.loaderView = finder.castView(view, R.id.loaderView, "field 'loaderView'");
    view = finder.findRequiredView(source, R.id.nestedScrollView, "field 'nestedScrollView'");
    target.nestedScrollView = finder.castView(view, R.id.nestedScrollView, "field 'nestedScrollView'");
    view = finder.findRequiredView(source, R.id.progressIndicator, "field 'progressIndicator'");
    target.progressIndicator = finder.castView(view, R.id.progressIndicator, "field 'progressIndicator'");
  }

  /**
   * Sets every field bound above back to null, so the target no longer holds the views; any later
   * use of these fields sees null. A field added to bind needs a matching line here.
   */
  @Override
  public void unbind(T target) {
    target.mainLayout = null;
    target.toolbar = null;
    target.onBackClick = null;
    target.bookingId = null;
    target.busDetailsLayout = null;
    target.busServiceName = null;
    target.busServiceAddress = null;
    target.acIcon = null;
    target.acnonac = null;
    target.pickDropLayout = null;
    target.pickLocEdt = null;
    target.date = null;
    target.dropLocEdt = null;
    target.paymentDetailSRL = null;
    target.paymentDetailSHolder = null;
    target.promocodeLayout = null;
    target.btnContinue = null;
    target.paymentMethodsLayout = null;
    target.paymentMethodHolder = null;
    target.loaderView = null;
    target.nestedScrollView = null;
    target.progressIndicator = null;
  }
}

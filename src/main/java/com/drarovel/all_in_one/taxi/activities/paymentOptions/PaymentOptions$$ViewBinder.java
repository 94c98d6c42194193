/*
 * Wires the payment options screen's layout views into the fields of a PaymentOptions target, and
 * clears them again. bind looks up each required view in the source by its id, casts it to the
 * field's type and assigns it to the field; unbind sets the same nine fields back to null.
 */
package com.drarovel.all_in_one.taxi.activities.paymentOptions;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.sam.placer.PlaceHolderView;

/**
 * Generic over any PaymentOptions subtype, so the one binder serves the activity and its
 * subclasses; all fields it sets must be non-private on the target.
 */
public class PaymentOptions$$ViewBinder<T extends com.drarovel.all_in_one.taxi.activities.paymentOptions.PaymentOptions> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the inflated layout; the quoted field name
    // appears in that error message.
    view = finder.findRequiredView(source, R.id.llBack, "field 'llBack'");
    target.llBack = finder.<LinearLayout>castView(view, R.id.llBack, "field 'llBack'");
    view = finder.findRequiredView(source, R.id.place_holder, "field 'place_holder'");
    target.place_holder = finder.<PlaceHolderView>castView(view, R.id.place_holder, "field 'place_holder'");
    view = finder.findRequiredView(source, R.id.cardAddpayment, "field 'cardAddpayment'");
    target.cardAddpayment = finder.<CardView>castView(view, R.id.cardAddpayment, "field 'cardAddpayment'");
    view = finder.findRequiredView(source, R.id.walletAddmoney, "field 'walletAddmoney'");
    target.walletAddmoney = finder.<CardView>castView(view, R.id.walletAddmoney, "field 'walletAddmoney'");
    view = finder.findRequiredView(source, R.id.swiperefreshLayout, "field 'swiperefreshLayout'");
    target.swiperefreshLayout = finder.<SwipeRefreshLayout>castView(view, R.id.swiperefreshLayout, "field 'swiperefreshLayout'");
    view = finder.findRequiredView(source, R.id.btnlayout, "field 'btnlayout'");
    target.btnlayout = finder.<LinearLayout>castView(view, R.id.btnlayout, "field 'btnlayout'");
    // The layout id personalBtn is bound to the field personalTripBtn, so the id and the field
    // name differ here.
    view = finder.findRequiredView(source, R.id.personalBtn, "field 'personalTripBtn'");
    target.personalTripBtn = finder.<Button>castView(view, R.id.personalBtn, "field 'personalTripBtn'");
    view = finder.findRequiredView(source, R.id.businessBtn, "field 'businessTripBtn'");
    target.businessTripBtn = finder.<Button>castView(view, R.id.businessBtn, "field 'businessTripBtn'");
    view = finder.findRequiredView(source, R.id.payment_option_text, "field 'payment_option_text'");
    target.payment_option_text = finder.<TextView>castView(view, R.id.payment_option_text, "field 'payment_option_text'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every reference lets the views be collected after unbind; any later access through
    // these fields gets null.
    target.llBack = null;
    target.place_holder = null;
    target.cardAddpayment = null;
    target.walletAddmoney = null;
    target.swiperefreshLayout = null;
    target.btnlayout = null;
    target.personalTripBtn = null;
    target.businessTripBtn = null;
    target.payment_option_text = null;
  }
}

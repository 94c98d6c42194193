/*
 * Connects the checkout activity's view fields to the views of its inflated layout and releases
 * them again. bind looks up each resource id in the source with findRequiredView, casts the view
 * with castView and assigns it to the matching field of the target. unbind sets the same 27 fields
 * back to null. The activity calls ButterKnife.bind(this) right after setContentView, so every id
 * must already exist in that layout. The quoted "field '...'" strings name the field in the error
 * ButterKnife raises when a view is absent or has the wrong type.
 */
package com.drarovel.all_in_one.handyman.bidding_ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.sam.placer.PlaceHolderView;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Declared in the activity's own package so it can assign the activity's package-private view
 * fields directly; T lets the same binder serve CheckOutBiddingHandyManActivity or any subclass of
 * it.
 */
public class CheckOutBiddingHandyManActivity$$ViewBinder<T extends CheckOutBiddingHandyManActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each field takes two steps: findRequiredView fails when the id is absent from the source
     * rather than returning null, and castView then checks that the found view is the declared
     * widget type, so a layout change that drops or retypes any of these ids stops binding at that
     * field.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The single local view is reused for every lookup; only the cast result is kept on the
        // target, so the order of the pairs does not matter.
        view = finder.findRequiredView(source, R.id.root, "field 'root'");
        target.root = (ConstraintLayout) finder.castView(view, R.id.root, "field 'root'");
        view = finder.findRequiredView(source, R.id.closeImg, "field 'closeImg'");
        target.closeImg = (ImageView) finder.castView(view, R.id.closeImg, "field 'closeImg'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = (ConstraintLayout) finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.progressIndicator, "field 'progressIndicator'");
        target.progressIndicator = (AVLoadingIndicatorView) finder.castView(view, R.id.progressIndicator, "field 'progressIndicator'");
        view = finder.findRequiredView(source, R.id.driver_image, "field 'driver_image'");
        target.driver_image = (ImageView) finder.castView(view, R.id.driver_image, "field 'driver_image'");
        view = finder.findRequiredView(source, R.id.driver_name, "field 'driver_name'");
        target.driver_name = (TextView) finder.castView(view, R.id.driver_name, "field 'driver_name'");
        view = finder.findRequiredView(source, R.id.driver_phone, "field 'driver_phone'");
        target.driver_phone = (TextView) finder.castView(view, R.id.driver_phone, "field 'driver_phone'");
        view = finder.findRequiredView(source, R.id.driver_rating, "field 'driver_rating'");
        target.driver_rating = (TextView) finder.castView(view, R.id.driver_rating, "field 'driver_rating'");
        view = finder.findRequiredView(source, R.id.address_text, "field 'address_text'");
        target.address_text = (TextView) finder.castView(view, R.id.address_text, "field 'address_text'");
        view = finder.findRequiredView(source, R.id.services_text, "field 'services_text'");
        target.services_text = (TextView) finder.castView(view, R.id.services_text, "field 'services_text'");
        view = finder.findRequiredView(source, R.id.additional_text, "field 'additional_text'");
        target.additional_text = (TextView) finder.castView(view, R.id.additional_text, "field 'additional_text'");
        view = finder.findRequiredView(source, R.id.payment_mode, "field 'payment_mode'");
        target.payment_mode = (TextView) finder.castView(view, R.id.payment_mode, "field 'payment_mode'");
        view = finder.findRequiredView(source, R.id.timing_text, "field 'timing_text'");
        target.timing_text = (TextView) finder.castView(view, R.id.timing_text, "field 'timing_text'");
        view = finder.findRequiredView(source, R.id.image_one, "field 'image_one'");
        target.image_one = (ImageView) finder.castView(view, R.id.image_one, "field 'image_one'");
        view = finder.findRequiredView(source, R.id.image_two, "field 'image_two'");
        target.image_two = (ImageView) finder.castView(view, R.id.image_two, "field 'image_two'");
        view = finder.findRequiredView(source, R.id.image_three, "field 'image_three'");
        target.image_three = (ImageView) finder.castView(view, R.id.image_three, "field 'image_three'");
        view = finder.findRequiredView(source, R.id.image_four, "field 'image_four'");
        target.image_four = (ImageView) finder.castView(view, R.id.image_four, "field 'image_four'");
        view = finder.findRequiredView(source, R.id.promoCodeLayout, "field 'promoCodeLayout'");
        target.promoCodeLayout = (LinearLayout) finder.castView(view, R.id.promoCodeLayout, "field 'promoCodeLayout'");
        view = finder.findRequiredView(source, R.id.continueBtn, "field 'continueBtn'");
        target.continueBtn = (Button) finder.castView(view, R.id.continueBtn, "field 'continueBtn'");
        view = finder.findRequiredView(source, R.id.imagesLayout, "field 'imagesLayout'");
        target.imagesLayout = (LinearLayout) finder.castView(view, R.id.imagesLayout, "field 'imagesLayout'");
        view = finder.findRequiredView(source, R.id.driver_counter_offer, "field 'driver_counter_offer'");
        target.driver_counter_offer = (TextView) finder.castView(view, R.id.driver_counter_offer, "field 'driver_counter_offer'");
        view = finder.findRequiredView(source, R.id.amount, "field 'amount'");
        target.amount = (TextView) finder.castView(view, R.id.amount, "field 'amount'");
        view = finder.findRequiredView(source, R.id.services_quantity_text, "field 'services_quantity_text'");
        target.services_quantity_text = (TextView) finder.castView(view, R.id.services_quantity_text, "field 'services_quantity_text'");
        view = finder.findRequiredView(source, R.id.workDesclayout, "field 'workDesclayout'");
        target.workDesclayout = (LinearLayout) finder.castView(view, R.id.workDesclayout, "field 'workDesclayout'");
        view = finder.findRequiredView(source, R.id.loaderLayout, "field 'loaderLayout'");
        target.loaderLayout = (RelativeLayout) finder.castView(view, R.id.loaderLayout, "field 'loaderLayout'");
        // Both PlaceHolderView fields are later filled by the activity with holder objects, so
        // their ids must refer to PlaceHolderView elements in the layout.
        view = finder.findRequiredView(source, R.id.placeholder_payment_summary, "field 'placeholder_payment_summary'");
        target.placeholder_payment_summary = (PlaceHolderView) finder.castView(view, R.id.placeholder_payment_summary, "field 'placeholder_payment_summary'");
        view = finder.findRequiredView(source, R.id.services_quantity_view, "field 'services_quantity_view'");
        target.services_quantity_view = (PlaceHolderView) finder.castView(view, R.id.services_quantity_view, "field 'services_quantity_view'");
    }

    /**
     * Nulls every field that bind set, so the target no longer holds the views; any activity code
     * that touches a view after unbind will find null.
     */
    @Override
    public void unbind(T target) {
        target.root = null;
        target.closeImg = null;
        target.toolbar = null;
        target.progressIndicator = null;
        target.driver_image = null;
        target.driver_name = null;
        target.driver_phone = null;
        target.driver_rating = null;
        target.address_text = null;
        target.services_text = null;
        target.additional_text = null;
        target.payment_mode = null;
        target.timing_text = null;
        target.image_one = null;
        target.image_two = null;
        target.image_three = null;
        target.image_four = null;
        target.promoCodeLayout = null;
        target.continueBtn = null;
        target.imagesLayout = null;
        target.driver_counter_offer = null;
        target.amount = null;
        target.services_quantity_text = null;
        target.workDesclayout = null;
        target.loaderLayout = null;
        target.placeholder_payment_summary = null;
        target.services_quantity_view = null;
    }
}

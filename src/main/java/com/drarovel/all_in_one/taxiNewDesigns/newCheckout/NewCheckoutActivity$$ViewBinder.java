/*
 * Looks up each required view of the checkout layout by resource id and stores it in the matching
 * package-private field of NewCheckoutActivity. unbind nulls those same fields.
 * ButterKnife.bind(this) in the activity's onCreate runs bind, so every field below is set before
 * the rest of onCreate reads it. The two methods must name the same fields, or a view stays
 * referenced from the activity after unbinding.
 */
package com.drarovel.all_in_one.taxiNewDesigns.newCheckout;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * The type parameter lets any subclass of NewCheckoutActivity use this binder, because every field
 * written here is declared on NewCheckoutActivity.
 */
public class NewCheckoutActivity$$ViewBinder<T extends NewCheckoutActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each pair of calls does two things. findRequiredView reports an error naming the quoted
     * field when the id is absent from the inflated layout. castView then converts the view to the
     * field's declared type and reports a mismatch the same way.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The field name and the id differ here: serviceNameTwo is bound to R.id.serviceName. img1
        // and img2 are bound to arrow1 and arrow2, and rl_fav_driver to fav_driver. Renaming a
        // layout id means changing the id argument, not the field.
        view = finder.findRequiredView(source, R.id.serviceName, "field 'serviceNameTwo'");
        target.serviceNameTwo = (TextView) finder.castView(view, R.id.serviceName, "field 'serviceNameTwo'");
        view = finder.findRequiredView(source, R.id.ivCarType, "field 'ivCarType'");
        target.ivCarType = (ImageView) finder.castView(view, R.id.ivCarType, "field 'ivCarType'");
        view = finder.findRequiredView(source, R.id.serviceEstimateTime, "field 'serviceEstimateTime'");
        target.serviceEstimateTime = (TextView) finder.castView(view, R.id.serviceEstimateTime, "field 'serviceEstimateTime'");
        view = finder.findRequiredView(source, R.id.est_amount_txt, "field 'est_amount_txt'");
        target.est_amount_txt = (TextView) finder.castView(view, R.id.est_amount_txt, "field 'est_amount_txt'");
        view = finder.findRequiredView(source, R.id.tvPaymentName, "field 'tvPaymentName'");
        target.tvPaymentName = (TextView) finder.castView(view, R.id.tvPaymentName, "field 'tvPaymentName'");
        view = finder.findRequiredView(source, R.id.est_cut_amount_txt, "field 'est_cut_amount_txt'");
        target.est_cut_amount_txt = (TextView) finder.castView(view, R.id.est_cut_amount_txt, "field 'est_cut_amount_txt'");
        view = finder.findRequiredView(source, R.id.fare_breakup_info_btn, "field 'fare_breakup_info_btn'");
        target.fare_breakup_info_btn = (ImageView) finder.castView(view, R.id.fare_breakup_info_btn, "field 'fare_breakup_info_btn'");
        view = finder.findRequiredView(source, R.id.arrow1, "field 'img1'");
        target.img1 = (ImageView) finder.castView(view, R.id.arrow1, "field 'img1'");
        view = finder.findRequiredView(source, R.id.arrow2, "field 'img2'");
        target.img2 = (ImageView) finder.castView(view, R.id.arrow2, "field 'img2'");
        // rl_fav_driver is cast to Button despite its prefix. If the view with id fav_driver
        // becomes a layout type instead, castView fails when bind runs, not later.
        view = finder.findRequiredView(source, R.id.fav_driver, "field 'rl_fav_driver'");
        target.rl_fav_driver = (Button) finder.castView(view, R.id.fav_driver, "field 'rl_fav_driver'");
        view = finder.findRequiredView(source, R.id.tvScheduleRide, "field 'tvScheduleRide'");
        target.tvScheduleRide = (LinearLayout) finder.castView(view, R.id.tvScheduleRide, "field 'tvScheduleRide'");
        view = finder.findRequiredView(source, R.id.ivPaymentImage, "field 'ivPaymentImage'");
        target.ivPaymentImage = (ImageView) finder.castView(view, R.id.ivPaymentImage, "field 'ivPaymentImage'");
        view = finder.findRequiredView(source, R.id.iv_coupon, "field 'iv_coupon'");
        target.iv_coupon = (ImageView) finder.castView(view, R.id.iv_coupon, "field 'iv_coupon'");
        view = finder.findRequiredView(source, R.id.arrow3, "field 'arrow3'");
        target.arrow3 = (ImageView) finder.castView(view, R.id.arrow3, "field 'arrow3'");
        view = finder.findRequiredView(source, R.id.llAddInfo, "field 'llAddInfo'");
        target.llAddInfo = (LinearLayout) finder.castView(view, R.id.llAddInfo, "field 'llAddInfo'");
        view = finder.findRequiredView(source, R.id.genderLayout, "field 'genderLayout'");
        target.genderLayout = (RelativeLayout) finder.castView(view, R.id.genderLayout, "field 'genderLayout'");
        // gender_view is declared as a plain View, so the found view is stored without a cast.
        view = finder.findRequiredView(source, R.id.gender_view, "field 'gender_view'");
        target.gender_view = view;
        view = finder.findRequiredView(source, R.id.offerpricelayout, "field 'offerpricelayout'");
        target.offerpricelayout = (LinearLayout) finder.castView(view, R.id.offerpricelayout, "field 'offerpricelayout'");
        view = finder.findRequiredView(source, R.id.offer_price_text, "field 'offer_price_text'");
        target.offer_price_text = (TextView) finder.castView(view, R.id.offer_price_text, "field 'offer_price_text'");
        view = finder.findRequiredView(source, R.id.shimmer_view_container, "field 'shimmer_view_container'");
        target.shimmer_view_container = (ShimmerFrameLayout) finder.castView(view, R.id.shimmer_view_container, "field 'shimmer_view_container'");
        view = finder.findRequiredView(source, R.id.llcheckoutTop, "field 'llcheckoutTop'");
        target.llcheckoutTop = (LinearLayout) finder.castView(view, R.id.llcheckoutTop, "field 'llcheckoutTop'");
        view = finder.findRequiredView(source, R.id.tvScheduleRideText, "field 'tvScheduleRideText'");
        target.tvScheduleRideText = (TextView) finder.castView(view, R.id.tvScheduleRideText, "field 'tvScheduleRideText'");
        view = finder.findRequiredView(source, R.id.ivGender, "field 'ivGender'");
        target.ivGender = (ImageView) finder.castView(view, R.id.ivGender, "field 'ivGender'");
        view = finder.findRequiredView(source, R.id.progressIndicator, "field 'progressIndicator'");
        target.progressIndicator = (AVLoadingIndicatorView) finder.castView(view, R.id.progressIndicator, "field 'progressIndicator'");
    }

    /**
     * Clears every field that bind assigned, in the same order, and touches nothing else on the
     * target.
     */
    @Override
    public void unbind(T target) {
        target.serviceNameTwo = null;
        target.ivCarType = null;
        target.serviceEstimateTime = null;
        target.est_amount_txt = null;
        target.tvPaymentName = null;
        target.est_cut_amount_txt = null;
        target.fare_breakup_info_btn = null;
        target.img1 = null;
        target.img2 = null;
        target.rl_fav_driver = null;
        target.tvScheduleRide = null;
        target.ivPaymentImage = null;
        target.iv_coupon = null;
        target.arrow3 = null;
        target.llAddInfo = null;
        target.genderLayout = null;
        target.gender_view = null;
        target.offerpricelayout = null;
        target.offer_price_text = null;
        target.shimmer_view_container = null;
        target.llcheckoutTop = null;
        target.tvScheduleRideText = null;
        target.ivGender = null;
        target.progressIndicator = null;
    }
}

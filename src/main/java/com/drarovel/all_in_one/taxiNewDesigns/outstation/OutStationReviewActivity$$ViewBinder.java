/*
 * Wires the review screen's layout views into the fields of OutStationReviewActivity and clears
 * them again. bind looks up each view by its resource id in source, checks that it is there, casts
 * it to the field's type and stores it on the target. unbind sets the same fields back to null so
 * the activity no longer holds the views. bind must run before the activity touches any of these
 * fields, as its onCreate does right after setContentView.
 */
package com.drarovel.all_in_one.taxiNewDesigns.outstation;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.sam.placer.PlaceHolderView;

public class OutStationReviewActivity$$ViewBinder<T extends OutStationReviewActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.pick_up_location_txt = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.pick_up_location_txt, "field 'pick_up_location_txt'"), R.id.pick_up_location_txt, "field 'pick_up_location_txt'");
        target.destination_txt = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.destination_txt, "field 'destination_txt'"), R.id.destination_txt, "field 'destination_txt'");
        target.tvVehiclePackage = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvVehiclePackage, "field 'tvVehiclePackage'"), R.id.tvVehiclePackage, "field 'tvVehiclePackage'");
        target.tvDescription = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvDescription, "field 'tvDescription'"), R.id.tvDescription, "field 'tvDescription'");
        target.tvPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice'"), R.id.tvPrice, "field 'tvPrice'");
        target.iv_car = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_car, "field 'iv_car'"), R.id.iv_car, "field 'iv_car'");
        target.placeHolder = (PlaceHolderView) finder.castView((View) finder.findRequiredView(source, R.id.placeHolder, "field 'placeHolder'"), R.id.placeHolder, "field 'placeHolder'");
        // The field name and the id differ here: btnViewCabs is filled from the view with id
        // llbtnViewCabs, so renaming either side must keep this pairing.
        target.btnViewCabs = (Button) finder.castView((View) finder.findRequiredView(source, R.id.llbtnViewCabs, "field 'btnViewCabs'"), R.id.llbtnViewCabs, "field 'btnViewCabs'");
        target.tvPaymentMethod = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvPaymentMethod, "field 'tvPaymentMethod'"), R.id.tvPaymentMethod, "field 'tvPaymentMethod'");
        target.llChangePayment = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llChangePayment, "field 'llChangePayment'"), R.id.llChangePayment, "field 'llChangePayment'");
        target.tvAmount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvAmount, "field 'tvAmount'"), R.id.tvAmount, "field 'tvAmount'");
        target.tvCutAmount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvCutAmount, "field 'tvCutAmount'"), R.id.tvCutAmount, "field 'tvCutAmount'");
        target.rl_apply_coupon = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_apply_coupon, "field 'rl_apply_coupon'"), R.id.rl_apply_coupon, "field 'rl_apply_coupon'");
        // The two divider views need no cast because their fields are declared as plain View.
        target.viewTopAdditional = (View) finder.findRequiredView(source, R.id.viewTopAdditional, "field 'viewTopAdditional'");
        target.llAddInfo = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.llAddInfo, "field 'llAddInfo'"), R.id.llAddInfo, "field 'llAddInfo'");
        target.viewBottomAdditional = (View) finder.findRequiredView(source, R.id.viewBottomAdditional, "field 'viewBottomAdditional'");
        target.llBtnFavDriver = (Button) finder.castView((View) finder.findRequiredView(source, R.id.llBtnFavDriver, "field 'llBtnFavDriver'"), R.id.llBtnFavDriver, "field 'llBtnFavDriver'");
    }

    @Override
    public void unbind(T target) {
        target.pick_up_location_txt = null;
        target.destination_txt = null;
        target.tvVehiclePackage = null;
        target.tvDescription = null;
        target.tvPrice = null;
        target.iv_car = null;
        target.placeHolder = null;
        target.btnViewCabs = null;
        target.tvPaymentMethod = null;
        target.llChangePayment = null;
        target.tvAmount = null;
        target.tvCutAmount = null;
        target.rl_apply_coupon = null;
        target.viewTopAdditional = null;
        target.llAddInfo = null;
        target.viewBottomAdditional = null;
        target.llBtnFavDriver = null;
    }
}

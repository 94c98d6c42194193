/*
 * Connects the fields of an add-delivery-package activity to the views in its layout and
 * disconnects them again. bind looks up each view by resource id, casts it to the field's declared
 * type and stores it in the activity. unbind sets those same fields back to null. The activity's
 * code can read these fields only between a bind and the matching unbind. Outside that window they
 * are null, so bind has to run after the layout is set.
 */
package com.drarovel.all_in_one.deliveryNewFlow;

import android.view.View;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

/**
 * The bound on T allows direct writes to the activity's fields, so each field named here must be
 * visible from this package and must not be final.
 */
public class AddDeliveryPackageInfoActivity$$ViewBinder<T extends AddDeliveryPackageInfoActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * The finder decides how views are searched for in source, the root passed in by the caller.
     * Each field is filled in two steps: a required lookup by id, then a cast to the field's type.
     * Both steps report failures using the field description given.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. It holds only the most recent result and is never
        // read again once its field is assigned.
        View view;
        // Here the id and the field name differ. The quoted description names the field, not the
        // id, so an error message points to placeHolderView.
        view = finder.findRequiredView(source, R.id.place_holder_view, "field 'placeHolderView'");
        target.placeHolderView = finder.castView(view, R.id.place_holder_view, "field 'placeHolderView'");
        view = finder.findRequiredView(source, R.id.backIcon, "field 'backIcon'");
        target.backIcon = finder.castView(view, R.id.backIcon, "field 'backIcon'");
        view = finder.findRequiredView(source, R.id.btnNextScreen, "field 'btnNextScreen'");
        target.btnNextScreen = finder.castView(view, R.id.btnNextScreen, "field 'btnNextScreen'");
        // The id and the field share the name main. Many later pairs do not, so match each field
        // to its layout element by the R.id constant and not by the field name.
        view = finder.findRequiredView(source, R.id.main, "field 'main'");
        target.main = finder.castView(view, R.id.main, "field 'main'");
        view = finder.findRequiredView(source, R.id.existingPackageLayout, "field 'existingPackageLayout'");
        target.existingPackageLayout = finder.castView(view, R.id.existingPackageLayout, "field 'existingPackageLayout'");
        view = finder.findRequiredView(source, R.id.customPackageLayout, "field 'customPackageLayout'");
        target.customPackageLayout = finder.castView(view, R.id.customPackageLayout, "field 'customPackageLayout'");
        view = finder.findRequiredView(source, R.id.definedPackagesHolder, "field 'definedPackagesHolder'");
        target.definedPackagesHolder = finder.castView(view, R.id.definedPackagesHolder, "field 'definedPackagesHolder'");
        view = finder.findRequiredView(source, R.id.addPhotosLayout, "field 'addPhotosLayout'");
        target.addPhotosLayout = finder.castView(view, R.id.addPhotosLayout, "field 'addPhotosLayout'");
        // The id firstImage fills firstImageIcon. If the layout drops or renames that id, the
        // failure names firstImageIcon, and the layout has to be searched for firstImage instead.
        view = finder.findRequiredView(source, R.id.firstImage, "field 'firstImageIcon'");
        target.firstImageIcon = finder.castView(view, R.id.firstImage, "field 'firstImageIcon'");
        view = finder.findRequiredView(source, R.id.iv_first_iamge, "field 'iv_first_iamge'");
        target.iv_first_iamge = finder.castView(view, R.id.iv_first_iamge, "field 'iv_first_iamge'");
        view = finder.findRequiredView(source, R.id.secondImageIcon, "field 'secondImageIcon'");
        target.secondImageIcon = finder.castView(view, R.id.secondImageIcon, "field 'secondImageIcon'");
        view = finder.findRequiredView(source, R.id.iv_second_image, "field 'iv_second_image'");
        target.iv_second_image = finder.castView(view, R.id.iv_second_image, "field 'iv_second_image'");
        // The Custom fields mirror the existing-package fields but use ids of their own. Both sets
        // are required lookups, so the layout must contain both, whichever one is shown.
        view = finder.findRequiredView(source, R.id.firstImageCustom, "field 'firstImageCustom'");
        target.firstImageCustom = finder.castView(view, R.id.firstImageCustom, "field 'firstImageCustom'");
        view = finder.findRequiredView(source, R.id.iv_first_iamge_custom, "field 'iv_first_iamge_custom'");
        target.iv_first_iamge_custom = finder.castView(view, R.id.iv_first_iamge_custom, "field 'iv_first_iamge_custom'");
        view = finder.findRequiredView(source, R.id.secondImageIconCustom, "field 'secondImageIconCustom'");
        target.secondImageIconCustom = finder.castView(view, R.id.secondImageIconCustom, "field 'secondImageIconCustom'");
        view = finder.findRequiredView(source, R.id.iv_second_image_custom, "field 'iv_second_image_custom'");
        target.iv_second_image_custom = finder.castView(view, R.id.iv_second_image_custom, "field 'iv_second_image_custom'");
        view = finder.findRequiredView(source, R.id.recieversDetailsLayout, "field 'recieversDetailsLayout'");
        target.recieversDetailsLayout = finder.castView(view, R.id.recieversDetailsLayout, "field 'recieversDetailsLayout'");
        // castView takes its target type from the field's declared type. If the element with this
        // id has an incompatible class, binding fails at this cast.
        view = finder.findRequiredView(source, R.id.et_receiver_name, "field 'et_receiver_name'");
        target.et_receiver_name = finder.castView(view, R.id.et_receiver_name, "field 'et_receiver_name'");
        view = finder.findRequiredView(source, R.id.country_code, "field 'country_code'");
        target.country_code = finder.castView(view, R.id.country_code, "field 'country_code'");
        view = finder.findRequiredView(source, R.id.et_receiver_phone, "field 'et_receiver_phone'");
        target.et_receiver_phone = finder.castView(view, R.id.et_receiver_phone, "field 'et_receiver_phone'");
        view = finder.findRequiredView(source, R.id.et_additional_notes, "field 'et_additional_notes'");
        target.et_additional_notes = finder.castView(view, R.id.et_additional_notes, "field 'et_additional_notes'");
        // The layout id btnSave fills btnSaveExistingPackage. Renaming either side must keep this
        // pairing in step across bind, unbind and the layout.
        view = finder.findRequiredView(source, R.id.btnSave, "field 'btnSaveExistingPackage'");
        target.btnSaveExistingPackage = finder.castView(view, R.id.btnSave, "field 'btnSaveExistingPackage'");
        view = finder.findRequiredView(source, R.id.et_receiver_name_Custom, "field 'et_receiver_name_Custom'");
        target.et_receiver_name_Custom = finder.castView(view, R.id.et_receiver_name_Custom, "field 'et_receiver_name_Custom'");
        view = finder.findRequiredView(source, R.id.country_code_custom, "field 'country_code_custom'");
        target.country_code_custom = finder.castView(view, R.id.country_code_custom, "field 'country_code_custom'");
        view = finder.findRequiredView(source, R.id.et_receiver_phone_custom, "field 'et_receiver_phone_custom'");
        target.et_receiver_phone_custom = finder.castView(view, R.id.et_receiver_phone_custom, "field 'et_receiver_phone_custom'");
        view = finder.findRequiredView(source, R.id.et_additional_notes_custom, "field 'et_additional_notes_custom'");
        target.et_additional_notes_custom = finder.castView(view, R.id.et_additional_notes_custom, "field 'et_additional_notes_custom'");
        view = finder.findRequiredView(source, R.id.btnSaveCustom, "field 'btnSaveCustom'");
        target.btnSaveCustom = finder.castView(view, R.id.btnSaveCustom, "field 'btnSaveCustom'");
        // Field and id both read packagDimensionHolder, and the spelling must match the R.id
        // constant exactly for this to compile.
        view = finder.findRequiredView(source, R.id.packagDimensionHolder, "field 'packagDimensionHolder'");
        target.packagDimensionHolder = finder.castView(view, R.id.packagDimensionHolder, "field 'packagDimensionHolder'");
        view = finder.findRequiredView(source, R.id.addNewPackageBtn, "field 'addNewPackageBtn'");
        target.addNewPackageBtn = finder.castView(view, R.id.addNewPackageBtn, "field 'addNewPackageBtn'");
        view = finder.findRequiredView(source, R.id.productDetailsBottomSheet, "field 'productDetailsBottomSheet'");
        target.productDetailsBottomSheet = finder.castView(view, R.id.productDetailsBottomSheet, "field 'productDetailsBottomSheet'");
        view = finder.findRequiredView(source, R.id.definedPackageBtn, "field 'definedPackageBtn'");
        target.definedPackageBtn = finder.castView(view, R.id.definedPackageBtn, "field 'definedPackageBtn'");
        view = finder.findRequiredView(source, R.id.customPackageBtn, "field 'customPackageBtn'");
        target.customPackageBtn = finder.castView(view, R.id.customPackageBtn, "field 'customPackageBtn'");
        view = finder.findRequiredView(source, R.id.ll_addtional_mover, "field 'll_addtional_mover'");
        target.ll_addtional_mover = finder.castView(view, R.id.ll_addtional_mover, "field 'll_addtional_mover'");
        // iv_decrease_mover fills imgDecreaseMover and iv_increase_mover fills imgIncreaseMover.
        // The field names differ from the ids, so a search for one will not find the other.
        view = finder.findRequiredView(source, R.id.iv_decrease_mover, "field 'imgDecreaseMover'");
        target.imgDecreaseMover = finder.castView(view, R.id.iv_decrease_mover, "field 'imgDecreaseMover'");
        view = finder.findRequiredView(source, R.id.iv_increase_mover, "field 'imgIncreaseMover'");
        target.imgIncreaseMover = finder.castView(view, R.id.iv_increase_mover, "field 'imgIncreaseMover'");
        view = finder.findRequiredView(source, R.id.tv_mover_count, "field 'tv_mover_count'");
        target.tv_mover_count = finder.castView(view, R.id.tv_mover_count, "field 'tv_mover_count'");
        // The car list holder, its close button and its sheet layout are all required, like every
        // other lookup here. None of them may be left out of the layout, even when the sheet is
        // hidden.
        view = finder.findRequiredView(source, R.id.carsPlaceHolder, "field 'carsPlaceHolder'");
        target.carsPlaceHolder = finder.castView(view, R.id.carsPlaceHolder, "field 'carsPlaceHolder'");
        view = finder.findRequiredView(source, R.id.closeCarsBtmSheet, "field 'closeCarsBtmSheet'");
        target.closeCarsBtmSheet = finder.castView(view, R.id.closeCarsBtmSheet, "field 'closeCarsBtmSheet'");
        view = finder.findRequiredView(source, R.id.carBottomSheetLayout, "field 'carBottomSheetLayout'");
        target.carBottomSheetLayout = finder.castView(view, R.id.carBottomSheetLayout, "field 'carBottomSheetLayout'");
        view = finder.findRequiredView(source, R.id.buttonlayout, "field 'buttonlayout'");
        target.buttonlayout = finder.castView(view, R.id.buttonlayout, "field 'buttonlayout'");
        // rideLater and rideNow are separate ids and fields. Swapping the constants would wire
        // each field to the other button without any error.
        view = finder.findRequiredView(source, R.id.rideLater, "field 'rideLater'");
        target.rideLater = finder.castView(view, R.id.rideLater, "field 'rideLater'");
        view = finder.findRequiredView(source, R.id.rideNow, "field 'rideNow'");
        target.rideNow = finder.castView(view, R.id.rideNow, "field 'rideNow'");
        view = finder.findRequiredView(source, R.id.progressIndicator, "field 'progressIndicator'");
        target.progressIndicator = finder.castView(view, R.id.progressIndicator, "field 'progressIndicator'");
        view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
        target.loadingView = finder.castView(view, R.id.loadingView, "field 'loadingView'");
        // This is the last lookup. Because each lookup can throw, a failure at any earlier id
        // stops bind there. The fields before it stay assigned and the later ones keep their old
        // values.
        view = finder.findRequiredView(source, R.id.rootView, "field 'rootView'");
        target.rootView = finder.castView(view, R.id.rootView, "field 'rootView'");
    }

    /**
     * Clears all 45 fields that bind assigns, in the same order, so the activity stops referring
     * to its views. The views themselves are not touched. After this call, any read of these
     * fields gets null until bind runs again.
     */
    @Override
    public void unbind(T target) {
        // Every field added to bind needs a matching null here. Otherwise it keeps its view after
        // unbind.
        target.placeHolderView = null;
        target.backIcon = null;
        target.btnNextScreen = null;
        target.main = null;
        target.existingPackageLayout = null;
        target.customPackageLayout = null;
        target.definedPackagesHolder = null;
        target.addPhotosLayout = null;
        target.firstImageIcon = null;
        target.iv_first_iamge = null;
        target.secondImageIcon = null;
        target.iv_second_image = null;
        target.firstImageCustom = null;
        target.iv_first_iamge_custom = null;
        target.secondImageIconCustom = null;
        target.iv_second_image_custom = null;
        target.recieversDetailsLayout = null;
        target.et_receiver_name = null;
        target.country_code = null;
        target.et_receiver_phone = null;
        target.et_additional_notes = null;
        target.btnSaveExistingPackage = null;
        target.et_receiver_name_Custom = null;
        target.country_code_custom = null;
        target.et_receiver_phone_custom = null;
        target.et_additional_notes_custom = null;
        target.btnSaveCustom = null;
        target.packagDimensionHolder = null;
        target.addNewPackageBtn = null;
        target.productDetailsBottomSheet = null;
        target.definedPackageBtn = null;
        target.customPackageBtn = null;
        target.ll_addtional_mover = null;
        target.imgDecreaseMover = null;
        target.imgIncreaseMover = null;
        target.tv_mover_count = null;
        target.carsPlaceHolder = null;
        target.closeCarsBtmSheet = null;
        target.carBottomSheetLayout = null;
        target.buttonlayout = null;
        target.rideLater = null;
        target.rideNow = null;
        target.progressIndicator = null;
        target.loadingView = null;
        // rootView is cleared last, matching its place in bind. The order carries no dependency,
        // since each line only writes null.
        target.rootView = null;
    }
}

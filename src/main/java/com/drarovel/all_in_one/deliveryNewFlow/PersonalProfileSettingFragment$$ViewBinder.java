/*
 * Binds four fields of the profile fragment, the profile picture, name text, phone text and the
 * menu button container, to views with matching ids inside the fragment's inflated layout, failing
 * with the field name if any required view is missing. unbind sets all four back to null so the
 * fragment keeps no references to a destroyed view.
 */
package com.drarovel.all_in_one.deliveryNewFlow;

import android.view.View;

import butterknife.ButterKnife;

public class PersonalProfileSettingFragment$$ViewBinder<T extends com.drarovel.all_in_one.deliveryNewFlow.PersonalProfileSettingFragment> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each field is found and cast in one step; a view of the wrong type makes castView fail
        // and report the field name.
        target.ivProfilePic = finder.castView((View) finder.findRequiredView(source, com.drarovel.all_in_one.R.id.iv_profile_pic, "field 'ivProfilePic'"), com.drarovel.all_in_one.R.id.iv_profile_pic, "field 'ivProfilePic'");
        target.tvName = finder.castView((View) finder.findRequiredView(source, com.drarovel.all_in_one.R.id.tv_name, "field 'tvName'"), com.drarovel.all_in_one.R.id.tv_name, "field 'tvName'");
        target.tvPhoneNumber = finder.castView((View) finder.findRequiredView(source, com.drarovel.all_in_one.R.id.tv_phone_number, "field 'tvPhoneNumber'"), com.drarovel.all_in_one.R.id.tv_phone_number, "field 'tvPhoneNumber'");
        target.profile_menu_btn = finder.castView((View) finder.findRequiredView(source, com.drarovel.all_in_one.R.id.profile_menu_btn, "field 'profile_menu_btn'"), com.drarovel.all_in_one.R.id.profile_menu_btn, "field 'profile_menu_btn'");
    }

    @Override
    public void unbind(T target) {
        target.ivProfilePic = null;
        target.tvName = null;
        target.tvPhoneNumber = null;
        target.profile_menu_btn = null;
    }
}

/*
 * Connects each view field of a ProfileScreenFragment to its view in an inflated layout, and later
 * clears those fields. bind looks up every id in source through the ButterKnife Finder, casts the
 * view to the field's widget type and stores it on target. unbind sets the same fields back to
 * null. The fragment calls ButterKnife.bind(this, view) in onCreateView right after inflating, so
 * every field below is filled before the fragment's own code reads it. Every lookup is a required
 * one, so a layout that lacks any of these ids makes the bind fail instead of leaving that field
 * null.
 */
package com.drarovel.all_in_one.multiService.ui.fragments.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.sam.placer.PlaceHolderView;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Generic over T so one binder serves ProfileScreenFragment and any subclass of it. ButterKnife
 * finds this class by appending $$ViewBinder to the target's class name, so the name and package
 * must stay in step with the fragment.
 */
public class ProfileScreenFragment$$ViewBinder<T extends ProfileScreenFragment>
  implements ButterKnife.ViewBinder<T> {
  /**
   * source is whatever the caller bound against; the fragment passes its inflated root view. Each
   * step passes the id and a field description twice: findRequiredView uses them to report a
   * missing view, and castView uses them to report a view of the wrong widget type.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    // The cast type must match the widget declared in the layout and the field's declared type in
    // the fragment. If the layout changes one of these rows to another widget, castView reports
    // this field by name.
    target.rlWallet = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rlWallet, "field 'rlWallet'"), R.id.rlWallet, "field 'rlWallet'");

    target.rlPaymentMethods = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rlPaymentMethods, "field 'rlPaymentMethods'"), R.id.rlPaymentMethods, "field 'rlPaymentMethods'");

    target.rlEmergencyContacts = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rlEmergencyContacts, "field 'rlEmergencyContacts'"), R.id.rlEmergencyContacts, "field 'rlEmergencyContacts'");

    target.rlInviteFriends = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rlInviteFriends, "field 'rlInviteFriends'"), R.id.rlInviteFriends, "field 'rlInviteFriends'");

    target.rlHomeLocation = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rlHomeLocation, "field 'rlHomeLocation'"), R.id.rlHomeLocation, "field 'rlHomeLocation'");

    target.rlWork = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rlWork, "field 'rlWork'"), R.id.rlWork, "field 'rlWork'");

    target.rlMoreFavoriteLocations = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rlMoreFavoriteLocations, "field 'rlMoreFavoriteLocations'"), R.id.rlMoreFavoriteLocations, "field 'rlMoreFavoriteLocations'");

    target.rlContactUs = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rlContactUs, "field 'rlContactUs'"), R.id.rlContactUs, "field 'rlContactUs'");

    target.rlFaq = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rlFaq, "field 'rlFaq'"), R.id.rlFaq, "field 'rlFaq'");

    target.rlAboutUs = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rlAboutUs, "field 'rlAboutUs'"), R.id.rlAboutUs, "field 'rlAboutUs'");

    target.rlPrivacyPolicy = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rlPrivacyPolicy, "field 'rlPrivacyPolicy'"), R.id.rlPrivacyPolicy, "field 'rlPrivacyPolicy'");

    target.rlRedundPolicy = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rlRedundPolicy, "field 'rlRedundPolicy'"), R.id.rlRedundPolicy, "field 'rlRedundPolicy'");

    target.rlTermsOfService = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rlTermsOfService, "field 'rlTermsOfService'"), R.id.rlTermsOfService, "field 'rlTermsOfService'");

    target.rlHelpCenter = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rlHelpCenter, "field 'rlHelpCenter'"), R.id.rlHelpCenter, "field 'rlHelpCenter'");

    target.rlUpdatePassword = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rlUpdatePassword, "field 'rlUpdatePassword'"), R.id.rlUpdatePassword, "field 'rlUpdatePassword'");

    target.rlLanguage = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rlLanguage, "field 'rlLanguage'"), R.id.rlLanguage, "field 'rlLanguage'");

    target.rlLogout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rlLogout, "field 'rlLogout'"), R.id.rlLogout, "field 'rlLogout'");

    target.rlHaressmentPolicy = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rlHaressmentPolicy, "field 'rlHaressmentPolicy'"), R.id.rlHaressmentPolicy, "field 'rlHaressmentPolicy'");

    // The TextViews and the ImageView in this run receive the user's name, phone, email and
    // picture, which the fragment writes from the session in setDatView.
    target.tvTotalBookings = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvTotalBookings, "field 'tvTotalBookings'"), R.id.tvTotalBookings, "field 'tvTotalBookings'");

    target.tvWalletBalance = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvWalletBalance, "field 'tvWalletBalance'"), R.id.tvWalletBalance, "field 'tvWalletBalance'");

    target.ivImage = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.ivImage, "field 'ivImage'"), R.id.ivImage, "field 'ivImage'");

    target.tvUserName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvUserName, "field 'tvUserName'"), R.id.tvUserName, "field 'tvUserName'");

    target.tvPhoneNumber = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvPhoneNumber, "field 'tvPhoneNumber'"), R.id.tvPhoneNumber, "field 'tvPhoneNumber'");

    target.tvEmail = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvEmail, "field 'tvEmail'"), R.id.tvEmail, "field 'tvEmail'");

    target.tvWorkLocation = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvWorkLocation, "field 'tvWorkLocation'"), R.id.tvWorkLocation, "field 'tvWorkLocation'");

    target.tvHomeLocation = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvHomeLocation, "field 'tvHomeLocation'"), R.id.tvHomeLocation, "field 'tvHomeLocation'");

    target.rllivechat = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rllivechat, "field 'rllivechat'"), R.id.rllivechat, "field 'rllivechat'");

    target.rlDeleteAccount = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rlDeleteAccount, "field 'rlDeleteAccount'"), R.id.rlDeleteAccount, "field 'rlDeleteAccount'");

    target.rlRateUs = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rlRateUs, "field 'rlRateUs'"), R.id.rlRateUs, "field 'rlRateUs'");

    // These arrow ImageViews are all rotated by 180 degrees in onCreateView when the stored
    // language is "ar". iv66 and iv9 are bound ahead of iv1 here, but the fragment treats all
    // eleven the same way.
    target.iv66 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv66, "field 'iv66'"), R.id.iv66, "field 'iv66'");

    target.iv9 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv9, "field 'iv9'"), R.id.iv9, "field 'iv9'");

    target.iv1 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv1, "field 'iv1'"), R.id.iv1, "field 'iv1'");

    target.iv2 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv2, "field 'iv2'"), R.id.iv2, "field 'iv2'");

    target.iv3 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv3, "field 'iv3'"), R.id.iv3, "field 'iv3'");

    target.iv4 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv4, "field 'iv4'"), R.id.iv4, "field 'iv4'");

    target.iv5 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv5, "field 'iv5'"), R.id.iv5, "field 'iv5'");

    target.iv6 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv6, "field 'iv6'"), R.id.iv6, "field 'iv6'");

    target.iv7 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv7, "field 'iv7'"), R.id.iv7, "field 'iv7'");

    target.iv8 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv8, "field 'iv8'"), R.id.iv8, "field 'iv8'");

    target.iv10 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv10, "field 'iv10'"), R.id.iv10, "field 'iv10'");

    target.buildVersion = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.buildVersion, "field 'buildVersion'"), R.id.buildVersion, "field 'buildVersion'");

    // static_menu and Top_header_menu are alternatives. onCreateView shows one and hides the
    // other, depending on whether the app configuration enables the dynamic navigation drawer.
    target.static_menu = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.static_menu, "field 'static_menu'"), R.id.static_menu, "field 'static_menu'");

    target.top_layout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.top_layout, "field 'top_layout'"), R.id.top_layout, "field 'top_layout'");

    // The fragment shows and hides this indicator from onAPIRunningState while its API calls run.
    target.progressIndicator = (AVLoadingIndicatorView) finder.castView((View) finder.findRequiredView(source, R.id.progressIndicator, "field 'progressIndicator'"), R.id.progressIndicator, "field 'progressIndicator'");

    // The fragment fills this PlaceHolderView container with HolderTitleDynamicMenu rows built
    // from the configured drawer entries.
    target.Top_header_menu = (PlaceHolderView) finder.castView((View) finder.findRequiredView(source, R.id.Top_header_menu, "field 'Top_header_menu'"), R.id.Top_header_menu, "field 'Top_header_menu'");
  }

  /**
   * Drops every reference that bind set, so the fragment no longer holds the old view tree. After
   * this, any use of these fields throws NullPointerException until bind runs again. Keep the
   * field list identical to bind when adding or removing a view.
   */
  @Override
  public void unbind(T target) {
    target.rlWallet = null;

    target.rlPaymentMethods = null;

    target.rlEmergencyContacts = null;

    target.rlInviteFriends = null;

    target.rlHomeLocation = null;

    target.rlWork = null;

    target.rlMoreFavoriteLocations = null;

    target.rlContactUs = null;

    target.rlFaq = null;

    target.rlAboutUs = null;

    target.rlPrivacyPolicy = null;

    target.rlRedundPolicy = null;

    target.rlTermsOfService = null;

    target.rlHelpCenter = null;

    target.rlUpdatePassword = null;

    target.rlLanguage = null;

    target.rlLogout = null;

    target.rlHaressmentPolicy = null;

    target.tvTotalBookings = null;

    target.tvWalletBalance = null;

    target.ivImage = null;

    target.tvUserName = null;

    target.tvPhoneNumber = null;

    target.tvEmail = null;

    target.tvWorkLocation = null;

    target.tvHomeLocation = null;

    target.rllivechat = null;

    target.rlDeleteAccount = null;

    target.rlRateUs = null;

    target.iv66 = null;

    target.iv9 = null;

    target.iv1 = null;

    target.iv2 = null;

    target.iv3 = null;

    target.iv4 = null;

    target.iv5 = null;

    target.iv6 = null;

    target.iv7 = null;

    target.iv8 = null;

    target.iv10 = null;

    target.buildVersion = null;

    target.static_menu = null;

    target.top_layout = null;

    target.progressIndicator = null;

    target.Top_header_menu = null;
  }
}

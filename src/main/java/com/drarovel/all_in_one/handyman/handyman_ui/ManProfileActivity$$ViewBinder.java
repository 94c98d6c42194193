/*
 * Connects each view in the profile screen's layout to the field of the same role in a
 * ManProfileActivity, and clears those fields again. bind looks up every view by its resource id
 * in the given source and casts it to the type of the field it fills. unbind sets the same fields
 * back to null. The two methods must stay in step: a field added to bind needs a matching null in
 * unbind. bind has to run after the layout is in place, because every lookup is required.
 */
package com.drarovel.all_in_one.handyman.handyman_ui;

import android.view.View;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

/**
 * The type parameter lets the same binder fill a ManProfileActivity or any subclass of it, since
 * only fields declared on ManProfileActivity are touched.
 */
public class ManProfileActivity$$ViewBinder<T extends ManProfileActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The finder decides how source is searched for views; for an activity, source is the activity
   * itself. Each quoted description names the field, so a failed lookup or cast reports which
   * field could not be filled.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; it only carries a view from findRequiredView to
    // castView.
    View view;
    // A required lookup throws when the id is absent instead of leaving the field null, so a
    // layout missing any of these ids stops binding at that point.
    view = finder.findRequiredView(source, R.id.provider_name, "field 'provider_name_textview'");
    // castView infers its target type from the field being assigned, here TextView. If the layout
    // holds a view of another type under this id, the cast fails here rather than later at first
    // use.
    target.provider_name_textview = finder.castView(view, R.id.provider_name, "field 'provider_name_textview'");
    view = finder.findRequiredView(source, R.id.provider_image, "field 'provider_image'");
    target.provider_image = finder.castView(view, R.id.provider_image, "field 'provider_image'");
    view = finder.findRequiredView(source, R.id.rating_number, "field 'rating_number'");
    target.rating_number = finder.castView(view, R.id.rating_number, "field 'rating_number'");
    view = finder.findRequiredView(source, R.id.star_image, "field 'star_image'");
    target.star_image = finder.castView(view, R.id.star_image, "field 'star_image'");
    view = finder.findRequiredView(source, R.id.reviews_number, "field 'reviews_number'");
    target.reviews_number = finder.castView(view, R.id.reviews_number, "field 'reviews_number'");
    view = finder.findRequiredView(source, R.id.jobs_number, "field 'jobs_number'");
    target.jobs_number = finder.castView(view, R.id.jobs_number, "field 'jobs_number'");
    view = finder.findRequiredView(source, R.id.join_date, "field 'join_date'");
    target.join_date = finder.castView(view, R.id.join_date, "field 'join_date'");
    view = finder.findRequiredView(source, R.id.profile_content_rlout, "field 'profile_content_rlout'");
    target.profile_content_rlout = finder.castView(view, R.id.profile_content_rlout, "field 'profile_content_rlout'");
    view = finder.findRequiredView(source, R.id.favorite_loader, "field 'favorite_loader'");
    target.favorite_loader = finder.castView(view, R.id.favorite_loader, "field 'favorite_loader'");
    view = finder.findRequiredView(source, R.id.progressIndicator, "field 'progressIndicator'");
    target.progressIndicator = finder.castView(view, R.id.progressIndicator, "field 'progressIndicator'");
    view = finder.findRequiredView(source, R.id.btn_proceed, "field 'btn_proceed'");
    target.btn_proceed = finder.castView(view, R.id.btn_proceed, "field 'btn_proceed'");
    // The activity hands this layout to BottomSheetBehavior.from, which needs the view to be a
    // child of a CoordinatorLayout that carries a bottom sheet behaviour.
    view = finder.findRequiredView(source, R.id.bottomsheet_rlout, "field 'bottomsheet_rlout'");
    target.bottomsheet_rlout = finder.castView(view, R.id.bottomsheet_rlout, "field 'bottomsheet_rlout'");
    view = finder.findRequiredView(source, R.id.btn_close_sheet, "field 'btn_close_sheet'");
    target.btn_close_sheet = finder.castView(view, R.id.btn_close_sheet, "field 'btn_close_sheet'");
    view = finder.findRequiredView(source, R.id.total_count_text, "field 'total_count_text'");
    target.total_count_text = finder.castView(view, R.id.total_count_text, "field 'total_count_text'");
    view = finder.findRequiredView(source, R.id.placeholder_dayslots, "field 'placeholder_dayslots'");
    target.placeholder_dayslots = finder.castView(view, R.id.placeholder_dayslots, "field 'placeholder_dayslots'");
    view = finder.findRequiredView(source, R.id.gridview_timeslot, "field 'gridview_timeslot'");
    target.gridview_timeslot = finder.castView(view, R.id.gridview_timeslot, "field 'gridview_timeslot'");
    view = finder.findRequiredView(source, R.id.btn_book_slot, "field 'btn_book_slot'");
    target.btn_book_slot = finder.castView(view, R.id.btn_book_slot, "field 'btn_book_slot'");
    view = finder.findRequiredView(source, R.id.progress_date_lout, "field 'progress_date_lout'");
    target.progress_date_lout = finder.castView(view, R.id.progress_date_lout, "field 'progress_date_lout'");
    view = finder.findRequiredView(source, R.id.progress_timeslot_lout, "field 'progress_timeslot_lout'");
    target.progress_timeslot_lout = finder.castView(view, R.id.progress_timeslot_lout, "field 'progress_timeslot_lout'");
    view = finder.findRequiredView(source, R.id.no_slot_textview, "field 'no_slot_textview'");
    target.no_slot_textview = finder.castView(view, R.id.no_slot_textview, "field 'no_slot_textview'");
    // The activity calls startShimmer on this field right after binding, so it must already be set
    // when bind returns.
    view = finder.findRequiredView(source, R.id.shimmer_layout, "field 'shimmer_layout'");
    target.shimmer_layout = finder.castView(view, R.id.shimmer_layout, "field 'shimmer_layout'");
    view = finder.findRequiredView(source, R.id.hourly_amount, "field 'hourly_amount'");
    target.hourly_amount = finder.castView(view, R.id.hourly_amount, "field 'hourly_amount'");
    view = finder.findRequiredView(source, R.id.minimum_amount, "field 'minimum_amount'");
    target.minimum_amount = finder.castView(view, R.id.minimum_amount, "field 'minimum_amount'");
    // These four contact fields are filled in the activity from the provider profile response.
    view = finder.findRequiredView(source, R.id.provider_Number, "field 'provider_Number'");
    target.provider_Number = finder.castView(view, R.id.provider_Number, "field 'provider_Number'");
    view = finder.findRequiredView(source, R.id.provider_Email, "field 'provider_Email'");
    target.provider_Email = finder.castView(view, R.id.provider_Email, "field 'provider_Email'");
    view = finder.findRequiredView(source, R.id.provider_Addres, "field 'provider_Addres'");
    target.provider_Addres = finder.castView(view, R.id.provider_Addres, "field 'provider_Addres'");
    view = finder.findRequiredView(source, R.id.provider_website, "field 'provider_website'");
    target.provider_website = finder.castView(view, R.id.provider_website, "field 'provider_website'");
    view = finder.findRequiredView(source, R.id.llout_hourlyAmount, "field 'llout_hourlyAmount'");
    target.llout_hourlyAmount = finder.castView(view, R.id.llout_hourlyAmount, "field 'llout_hourlyAmount'");
    view = finder.findRequiredView(source, R.id.llout_minimunAmount, "field 'llout_minimunAmount'");
    target.llout_minimunAmount = finder.castView(view, R.id.llout_minimunAmount, "field 'llout_minimunAmount'");
    view = finder.findRequiredView(source, R.id.spin_kit, "field 'spin_kit'");
    target.spin_kit = finder.castView(view, R.id.spin_kit, "field 'spin_kit'");
    view = finder.findRequiredView(source, R.id.top_layout, "field 'top_layout'");
    target.top_layout = finder.castView(view, R.id.top_layout, "field 'top_layout'");
    view = finder.findRequiredView(source, R.id.man_image_card, "field 'man_image_card'");
    target.man_image_card = finder.castView(view, R.id.man_image_card, "field 'man_image_card'");
    view = finder.findRequiredView(source, R.id.coverImage, "field 'coverImage'");
    target.coverImage = finder.castView(view, R.id.coverImage, "field 'coverImage'");
    // This is the last lookup. A failure at any earlier lookup aborts bind, leaving this and every
    // later field unset.
    view = finder.findRequiredView(source, R.id.noImageBackground, "field 'noImageBackground'");
    target.noImageBackground = finder.castView(view, R.id.noImageBackground, "field 'noImageBackground'");
  }

  /**
   * Sets to null each of the 34 fields that bind fills, in the same order. Code that touches these
   * views after this, such as a late network callback, would find null.
   */
  @Override
  public void unbind(T target) {
    target.provider_name_textview = null;
    target.provider_image = null;
    target.rating_number = null;
    target.star_image = null;
    target.reviews_number = null;
    target.jobs_number = null;
    target.join_date = null;
    target.profile_content_rlout = null;
    target.favorite_loader = null;
    target.progressIndicator = null;
    target.btn_proceed = null;
    target.bottomsheet_rlout = null;
    target.btn_close_sheet = null;
    target.total_count_text = null;
    target.placeholder_dayslots = null;
    target.gridview_timeslot = null;
    target.btn_book_slot = null;
    target.progress_date_lout = null;
    target.progress_timeslot_lout = null;
    target.no_slot_textview = null;
    target.shimmer_layout = null;
    target.hourly_amount = null;
    target.minimum_amount = null;
    target.provider_Number = null;
    target.provider_Email = null;
    target.provider_Addres = null;
    target.provider_website = null;
    target.llout_hourlyAmount = null;
    target.llout_minimunAmount = null;
    target.spin_kit = null;
    target.top_layout = null;
    target.man_image_card = null;
    target.coverImage = null;
    target.noImageBackground = null;
  }
}

/*
 * Copies the views of the provider list screen into fields of the activity, and later clears those
 * fields again. bind looks up each id in the given source through the finder and casts the view to
 * the type of the field it is stored in. unbind sets the same fourteen fields back to null. The
 * layout must therefore contain every one of these ids before bind is called.
 */
package com.drarovel.all_in_one.handyman.handyman_ui;

import android.view.View;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

/**
 * Generic over the activity type so the same binder writes straight into the fields declared on
 * ProfileListAdminPricingActivity, which must be reachable from this package.
 */
public class ProfileListAdminPricingActivity$$ViewBinder<T extends com.drarovel.all_in_one.handyman.handyman_ui.ProfileListAdminPricingActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // Each view is required: the quoted description names the field in the failure reported
        // when the id is absent from the source. The cast on the next line fails in the same way
        // if the view's class does not match the field's type. The single local variable is reused
        // for every lookup.
        view = finder.findRequiredView(source, R.id.placeholder_profilelist, "field 'placeholder_profilelist'");
        target.placeholder_profilelist = finder.castView(view, R.id.placeholder_profilelist, "field 'placeholder_profilelist'");
        view = finder.findRequiredView(source, R.id.open_map_btn, "field 'open_map_btn'");
        target.open_map_btn = finder.castView(view, R.id.open_map_btn, "field 'open_map_btn'");
        view = finder.findRequiredView(source, R.id.bottomsheet_rlout, "field 'bottomsheet_rlout'");
        target.bottomsheet_rlout = finder.castView(view, R.id.bottomsheet_rlout, "field 'bottomsheet_rlout'");
        view = finder.findRequiredView(source, R.id.placeholder_dayslots, "field 'placeholder_dayslots'");
        target.placeholder_dayslots = finder.castView(view, R.id.placeholder_dayslots, "field 'placeholder_dayslots'");
        view = finder.findRequiredView(source, R.id.gridview_timeslot, "field 'gridview_timeslot'");
        target.gridview_timeslot = finder.castView(view, R.id.gridview_timeslot, "field 'gridview_timeslot'");
        view = finder.findRequiredView(source, R.id.btn_close_sheet, "field 'btn_close_sheet'");
        target.btn_close_sheet = finder.castView(view, R.id.btn_close_sheet, "field 'btn_close_sheet'");
        view = finder.findRequiredView(source, R.id.btn_book_slot, "field 'btn_book_slot'");
        target.btn_book_slot = finder.castView(view, R.id.btn_book_slot, "field 'btn_book_slot'");
        view = finder.findRequiredView(source, R.id.back_arrow, "field 'back_arrow'");
        target.back_arrow = finder.castView(view, R.id.back_arrow, "field 'back_arrow'");
        view = finder.findRequiredView(source, R.id.progress_date_lout, "field 'progress_date_lout'");
        target.progress_date_lout = finder.castView(view, R.id.progress_date_lout, "field 'progress_date_lout'");
        view = finder.findRequiredView(source, R.id.progress_timeslot_lout, "field 'progress_timeslot_lout'");
        target.progress_timeslot_lout = finder.castView(view, R.id.progress_timeslot_lout, "field 'progress_timeslot_lout'");
        view = finder.findRequiredView(source, R.id.no_slot_textview, "field 'no_slot_textview'");
        target.no_slot_textview = finder.castView(view, R.id.no_slot_textview, "field 'no_slot_textview'");
        view = finder.findRequiredView(source, R.id.service_agents, "field 'service_agents'");
        target.service_agents = finder.castView(view, R.id.service_agents, "field 'service_agents'");
        view = finder.findRequiredView(source, R.id.spin_kit, "field 'spin_kit'");
        target.spin_kit = finder.castView(view, R.id.spin_kit, "field 'spin_kit'");
        view = finder.findRequiredView(source, R.id.top_layout, "field 'top_layout'");
        target.top_layout = finder.castView(view, R.id.top_layout, "field 'top_layout'");
    }

    /**
     * Nulls every field set in bind, in the same order, so the activity holds no views after
     * unbinding; the views themselves are left untouched.
     */
    @Override
    public void unbind(T target) {
        target.placeholder_profilelist = null;
        target.open_map_btn = null;
        target.bottomsheet_rlout = null;
        target.placeholder_dayslots = null;
        target.gridview_timeslot = null;
        target.btn_close_sheet = null;
        target.btn_book_slot = null;
        target.back_arrow = null;
        target.progress_date_lout = null;
        target.progress_timeslot_lout = null;
        target.no_slot_textview = null;
        target.service_agents = null;
        target.spin_kit = null;
        target.top_layout = null;
    }
}

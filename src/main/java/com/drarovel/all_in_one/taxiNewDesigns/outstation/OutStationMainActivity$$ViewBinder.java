/*
 * Binds the outstation booking screen's views to fields of OutStationMainActivity and releases
 * them again, in the form Butter Knife expects of a view binder. bind looks up each view by its
 * layout id, casts it to the field's widget type and stores it on the target. unbind sets the same
 * seventeen fields back to null. The activity calls ButterKnife.bind(this) right after
 * setContentView, so the layout must already be inflated when these lookups run.
 */
package com.drarovel.all_in_one.taxiNewDesigns.outstation;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

public class OutStationMainActivity$$ViewBinder<T extends OutStationMainActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls first finds a view and then casts it. findRequiredView fails when the id is
   * not in the inflated layout, and castView fails when the view is not of the field's type. The
   * quoted text names the field in that error message. Each pair writes only its own field, so the
   * pairs do not depend on their order.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pick_up_location_txt, "field 'pick_up_location_txt'");
    target.pick_up_location_txt = (TextView) finder.castView(view, R.id.pick_up_location_txt, "field 'pick_up_location_txt'");
    view = finder.findRequiredView(source, R.id.destination_txt, "field 'destination_txt'");
    target.destination_txt = (TextView) finder.castView(view, R.id.destination_txt, "field 'destination_txt'");
    view = finder.findRequiredView(source, R.id.llDropLocation, "field 'llDropLocation'");
    target.llDropLocation = (LinearLayout) finder.castView(view, R.id.llDropLocation, "field 'llDropLocation'");
    view = finder.findRequiredView(source, R.id.llPickLocation, "field 'llPickLocation'");
    target.llPickLocation = (LinearLayout) finder.castView(view, R.id.llPickLocation, "field 'llPickLocation'");
    // The RadioGroup field is named radioGroup, but its layout id is daily_weekly_button_view.
    // Renaming either the field or the id means changing both this line and the next.
    view = finder.findRequiredView(source, R.id.daily_weekly_button_view, "field 'radioGroup'");
    target.radioGroup = (RadioGroup) finder.castView(view, R.id.daily_weekly_button_view, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.llDropOn, "field 'llDropOn'");
    target.llDropOn = (LinearLayout) finder.castView(view, R.id.llDropOn, "field 'llDropOn'");
    view = finder.findRequiredView(source, R.id.llPickUpDate, "field 'llPickUpDate'");
    target.llPickUpDate = (LinearLayout) finder.castView(view, R.id.llPickUpDate, "field 'llPickUpDate'");
    view = finder.findRequiredView(source, R.id.llPickUpTime, "field 'llPickUpTime'");
    target.llPickUpTime = (LinearLayout) finder.castView(view, R.id.llPickUpTime, "field 'llPickUpTime'");
    view = finder.findRequiredView(source, R.id.llDropDate, "field 'llDropDate'");
    target.llDropDate = (LinearLayout) finder.castView(view, R.id.llDropDate, "field 'llDropDate'");
    view = finder.findRequiredView(source, R.id.llDropTime, "field 'llDropTime'");
    target.llDropTime = (LinearLayout) finder.castView(view, R.id.llDropTime, "field 'llDropTime'");
    view = finder.findRequiredView(source, R.id.tv_pickUp_date, "field 'tv_pickUp_date'");
    target.tv_pickUp_date = (TextView) finder.castView(view, R.id.tv_pickUp_date, "field 'tv_pickUp_date'");
    view = finder.findRequiredView(source, R.id.tv_pickUp_time, "field 'tv_pickUp_time'");
    target.tv_pickUp_time = (TextView) finder.castView(view, R.id.tv_pickUp_time, "field 'tv_pickUp_time'");
    view = finder.findRequiredView(source, R.id.tv_drop_date, "field 'tv_drop_date'");
    target.tv_drop_date = (TextView) finder.castView(view, R.id.tv_drop_date, "field 'tv_drop_date'");
    view = finder.findRequiredView(source, R.id.tv_drop_time, "field 'tv_drop_time'");
    target.tv_drop_time = (TextView) finder.castView(view, R.id.tv_drop_time, "field 'tv_drop_time'");
    view = finder.findRequiredView(source, R.id.outstation_title, "field 'outstation_title'");
    target.outstation_title = (TextView) finder.castView(view, R.id.outstation_title, "field 'outstation_title'");
    view = finder.findRequiredView(source, R.id.radio0, "field 'radio0'");
    target.radio0 = (RadioButton) finder.castView(view, R.id.radio0, "field 'radio0'");
    view = finder.findRequiredView(source, R.id.radio1, "field 'radio1'");
    target.radio1 = (RadioButton) finder.castView(view, R.id.radio1, "field 'radio1'");
  }

  /**
   * Nulls every field that bind assigned, so the target no longer holds references into the view
   * hierarchy. Any activity code that uses these fields after unbind will find null.
   */
  @Override
  public void unbind(T target) {
    target.pick_up_location_txt = null;
    target.destination_txt = null;
    target.llDropLocation = null;
    target.llPickLocation = null;
    target.radioGroup = null;
    target.llDropOn = null;
    target.llPickUpDate = null;
    target.llPickUpTime = null;
    target.llDropDate = null;
    target.llDropTime = null;
    target.tv_pickUp_date = null;
    target.tv_pickUp_time = null;
    target.tv_drop_date = null;
    target.tv_drop_time = null;
    target.outstation_title = null;
    target.radio0 = null;
    target.radio1 = null;
  }
}

/*
 * Looks up the reward history screen's five views by resource id and assigns each to the matching
 * RewardHistoryActivity field, cast to that field's type. unbind nulls the same five fields. No
 * click handling is wired here; the activity attaches its own listeners.
 */
package com.drarovel.all_in_one.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.sam.placer.PlaceHolderView;

public class RewardHistoryActivity$$ViewBinder<T extends RewardHistoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails if its id is missing from the layout, with the quoted field name in the
    // error.
    view = finder.findRequiredView(source, R.id.placeholder_view, "field 'placeholder_view'");
    target.placeholder_view = finder.castView(view, R.id.placeholder_view, "field 'placeholder_view'");
    view = finder.findRequiredView(source, R.id.total_trips, "field 'total_trips'");
    target.total_trips = finder.castView(view, R.id.total_trips, "field 'total_trips'");
    view = finder.findRequiredView(source, R.id.total_rewards, "field 'total_rewards'");
    target.total_rewards = finder.castView(view, R.id.total_rewards, "field 'total_rewards'");
    // redeem_reward is stored as a CardView; a view of another type fails the cast with this
    // description.
    view = finder.findRequiredView(source, R.id.redeem_reward, "field 'redeem_reward'");
    target.redeem_reward = finder.castView(view, R.id.redeem_reward, "field 'redeem_reward'");
    view = finder.findRequiredView(source, R.id.img_back, "field 'img_back'");
    target.img_back = finder.castView(view, R.id.img_back, "field 'img_back'");
  }

  @Override
  public void unbind(T target) {
    // After unbind the activity's view fields are null, so any later callback that touches them
    // would throw.
    target.placeholder_view = null;
    target.total_trips = null;
    target.total_rewards = null;
    target.redeem_reward = null;
    target.img_back = null;
  }
}

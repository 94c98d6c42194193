/*
 * Connects the fourteen view fields of a RewardListContentList to its layout and releases them
 * again. bind finds each id as a required view, so a layout missing any of them fails at bind
 * time, and casts the view to the field's declared type. unbind sets the same fourteen fields back
 * to null.
 */
package com.drarovel.all_in_one;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.ButterKnife;

import com.facebook.shimmer.ShimmerFrameLayout;

public class RewardListContentList$$ViewBinder<T extends RewardListContentList> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls reuses the local view: first the lookup by id in source, then the cast into
   * the target's field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image_gift, "field 'image_gift'");
    target.image_gift = finder.castView(view, R.id.image_gift, "field 'image_gift'");
    view = finder.findRequiredView(source, R.id.name_gift, "field 'name_gift'");
    target.name_gift = finder.castView(view, R.id.name_gift, "field 'name_gift'");
    view = finder.findRequiredView(source, R.id.amount_for_reward, "field 'amount_for_reward'");
    target.amount_for_reward = finder.castView(view, R.id.amount_for_reward, "field 'amount_for_reward'");
    view = finder.findRequiredView(source, R.id.reward_point, "field 'reward_point'");
    target.reward_point = finder.castView(view, R.id.reward_point, "field 'reward_point'");
    view = finder.findRequiredView(source, R.id.ride_taken, "field 'ride_taken'");
    target.ride_taken = finder.castView(view, R.id.ride_taken, "field 'ride_taken'");
    view = finder.findRequiredView(source, R.id.tick_reward, "field 'tick_reward'");
    target.tick_reward = finder.castView(view, R.id.tick_reward, "field 'tick_reward'");
    // The id here is cross_reward while the field is cross_rewardl; the description string names
    // the field, not the id.
    view = finder.findRequiredView(source, R.id.cross_reward, "field 'cross_rewardl'");
    target.cross_rewardl = finder.castView(view, R.id.cross_reward, "field 'cross_rewardl'");
    view = finder.findRequiredView(source, R.id.tick_ride, "field 'tick_ride'");
    target.tick_ride = finder.castView(view, R.id.tick_ride, "field 'tick_ride'");
    view = finder.findRequiredView(source, R.id.cross_ride, "field 'cross_ride'");
    target.cross_ride = finder.castView(view, R.id.cross_ride, "field 'cross_ride'");
    view = finder.findRequiredView(source, R.id.des_text, "field 'des_text'");
    target.des_text = finder.castView(view, R.id.des_text, "field 'des_text'");
    view = finder.findRequiredView(source, R.id.redeem_button, "field 'redeem_button'");
    target.redeem_button = finder.castView(view, R.id.redeem_button, "field 'redeem_button'");
    // Same pattern: the layout id comment feeds the field commentText.
    view = finder.findRequiredView(source, R.id.comment, "field 'commentText'");
    target.commentText = finder.castView(view, R.id.comment, "field 'commentText'");
    view = finder.findRequiredView(source, R.id.bck, "field 'bck'");
    target.bck = finder.castView(view, R.id.bck, "field 'bck'");
    // The shimmer container is the loading placeholder that the activity shows and hides around
    // its requests.
    view = finder.findRequiredView(source, R.id.shimmer_view_container, "field 'shimmer_view_container'");
    target.shimmer_view_container = finder.castView(view, R.id.shimmer_view_container, "field 'shimmer_view_container'");
  }

  /**
   * After unbind these fields are null, so any code that touches them later gets a
   * NullPointerException.
   */
  @Override public void unbind(T target) {
    target.image_gift = null;
    target.name_gift = null;
    target.amount_for_reward = null;
    target.reward_point = null;
    target.ride_taken = null;
    target.tick_reward = null;
    target.cross_rewardl = null;
    target.tick_ride = null;
    target.cross_ride = null;
    target.des_text = null;
    target.redeem_button = null;
    target.commentText = null;
    target.bck = null;
    target.shimmer_view_container = null;
  }
}

/*
 * Wires PhotoViewerActivity's pager and two arrow views. bind looks up each view by id in the
 * source and casts it into the matching field of the target. unbind nulls the same three fields so
 * the activity stops holding them.
 */
package com.drarovel.all_in_one.busbooking.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

public class PhotoViewerActivity$$ViewBinder<T extends PhotoViewerActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name when the id is missing. The layout must
    // therefore contain all three ids before onCreate uses these fields.
    view = finder.findRequiredView(source, R.id.viewpager_photos, "field 'viewpager_photos'");
    target.viewpager_photos = finder.castView(view, R.id.viewpager_photos, "field 'viewpager_photos'");
    view = finder.findRequiredView(source, R.id.arrow_left, "field 'arrow_left'");
    target.arrow_left = finder.castView(view, R.id.arrow_left, "field 'arrow_left'");
    view = finder.findRequiredView(source, R.id.arrow_right, "field 'arrow_right'");
    target.arrow_right = finder.castView(view, R.id.arrow_right, "field 'arrow_right'");
  }

  @Override
  public void unbind(T target) {
    target.viewpager_photos = null;
    target.arrow_left = null;
    target.arrow_right = null;
  }
}

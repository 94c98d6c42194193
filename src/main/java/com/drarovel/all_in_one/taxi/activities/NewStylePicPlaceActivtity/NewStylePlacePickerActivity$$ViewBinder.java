/*
 * Binds seven views of the place-picker layout to the activity's package-private fields, and
 * clears them again. bind looks up each id in the given source and casts the view to the field's
 * widget type. unbind nulls the same seven fields so the activity stops holding the views.
 */
package com.drarovel.all_in_one.taxi.activities.NewStylePicPlaceActivtity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.sam.placer.PlaceHolderView;

/**
 * Generic over T so a subclass of the activity can reuse these bindings.
 */
public class NewStylePlacePickerActivity$$ViewBinder<T extends NewStylePlacePickerActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description when the id is missing from the
        // layout, and castView reports that description if the view has another type; each pair
        // below repeats these two steps.
        view = finder.findRequiredView(source, R.id.progressbar, "field 'progressbar'");
        target.progressbar = (ProgressBar) finder.castView(view, R.id.progressbar, "field 'progressbar'");
        view = finder.findRequiredView(source, R.id.root, "field 'root'");
        target.root = (LinearLayout) finder.castView(view, R.id.root, "field 'root'");
        view = finder.findRequiredView(source, R.id.back, "field 'back'");
        target.back = (ImageView) finder.castView(view, R.id.back, "field 'back'");
        view = finder.findRequiredView(source, R.id.edittext, "field 'edittext'");
        target.edittext = (TextView) finder.castView(view, R.id.edittext, "field 'edittext'");
        view = finder.findRequiredView(source, R.id.placeholder, "field 'placeholder'");
        target.placeholder = (PlaceHolderView) finder.castView(view, R.id.placeholder, "field 'placeholder'");
        view = finder.findRequiredView(source, R.id.edPickUpLocation, "field 'edPickUpLocation'");
        target.edPickUpLocation = (TextView) finder.castView(view, R.id.edPickUpLocation, "field 'edPickUpLocation'");
        view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
        target.title_text = (TextView) finder.castView(view, R.id.title_text, "field 'title_text'");
    }

    @Override
    public void unbind(T target) {
        // Every field set in bind is cleared here, so a new binding above needs a matching null
        // assignment.
        target.progressbar = null;
        target.root = null;
        target.back = null;
        target.edittext = null;
        target.placeholder = null;
        target.edPickUpLocation = null;
        target.title_text = null;
    }
}

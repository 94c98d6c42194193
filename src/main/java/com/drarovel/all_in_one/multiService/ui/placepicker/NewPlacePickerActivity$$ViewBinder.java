/*
 * Wires the views of NewPlacePickerActivity's layout into its fields and releases them again. bind
 * looks up each view by resource id in source and casts it to the field's type through the Finder,
 * so an absent view fails during binding rather than on first use; recent_view is stored as a
 * plain View with no cast. unbind nulls the same ten fields, so the two methods must change
 * together whenever a bound field is added or removed.
 */
package com.drarovel.all_in_one.multiService.ui.placepicker;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.sam.placer.PlaceHolderView;
import com.wang.avi.AVLoadingIndicatorView;

public class NewPlacePickerActivity$$ViewBinder<T extends NewPlacePickerActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;

        // Each pair finds a view that must be present and casts it to the target field's declared
        // type; the quoted text names the field in the error raised when the view is absent or of
        // the wrong type.
        view = finder.findRequiredView(source, R.id.progressbar, "field 'progressbar'");
        target.progressbar = finder.castView(view, R.id.progressbar, "field 'progressbar'");
        view = finder.findRequiredView(source, R.id.root, "field 'root'");
        target.root = finder.castView(view, R.id.root, "field 'root'");
        view = finder.findRequiredView(source, R.id.back, "field 'back'");
        target.back = finder.castView(view, R.id.back, "field 'back'");
        view = finder.findRequiredView(source, R.id.edittext, "field 'edittext'");
        target.edittext = finder.castView(view, R.id.edittext, "field 'edittext'");
        view = finder.findRequiredView(source, R.id.placeholder, "field 'placeholder'");
        target.placeholder = finder.castView(view, R.id.placeholder, "field 'placeholder'");
        view = finder.findRequiredView(source, R.id.placeholderRecent, "field 'placeholderRecent'");
        target.placeholderRecent = finder.castView(view, R.id.placeholderRecent, "field 'placeholderRecent'");
        view = finder.findRequiredView(source, R.id.progressIndicator, "field 'progressIndicator'");
        target.progressIndicator = finder.castView(view, R.id.progressIndicator, "field 'progressIndicator'");
        view = finder.findRequiredView(source, R.id.recent_text, "field 'recent_text'");
        target.recent_text = finder.castView(view, R.id.recent_text, "field 'recent_text'");
        view = finder.findRequiredView(source, R.id.recent_view, "field 'recent_view'");
        target.recent_view = view;
        view = finder.findRequiredView(source, R.id.favlocation_text, "field 'favlocation_text'");
        target.favlocation_text = finder.castView(view, R.id.favlocation_text, "field 'favlocation_text'");
    }

    @Override
    public void unbind(T target) {
        // Clearing every bound field releases the views once the activity's layout is gone; any
        // field read after this point is null.
        target.progressbar = null;
        target.root = null;
        target.back = null;
        target.edittext = null;
        target.placeholder = null;
        target.placeholderRecent = null;
        target.progressIndicator = null;
        target.recent_text = null;
        target.recent_view = null;
        target.favlocation_text = null;
    }
}

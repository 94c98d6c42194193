/*
 * Binds the progress bar, toolbar and timer views of the Uni5Pay layout to Uni5PayActivity's
 * fields with ButterKnife. It fails with the quoted field name if an id is missing or the view
 * type differs, and unbind clears the same three fields.
 */
package com.drarovel.all_in_one.common.paymentGateways;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

public class Uni5PayActivity$$ViewBinder<T extends Uni5PayActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.progressBar_cyclic, "field 'progressBar_cyclic'");
        target.progressBar_cyclic = finder.<ProgressBar>castView(view, R.id.progressBar_cyclic, "field 'progressBar_cyclic'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.<LinearLayout>castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.timer, "field 'timer'");
        target.timer = finder.<TextView>castView(view, R.id.timer, "field 'timer'");
    }

    /**
     * Sets each bound field to null so the activity no longer holds the views.
     */
    @Override public void unbind(T target) {
        target.progressBar_cyclic = null;
        target.toolbar = null;
        target.timer = null;
    }
}

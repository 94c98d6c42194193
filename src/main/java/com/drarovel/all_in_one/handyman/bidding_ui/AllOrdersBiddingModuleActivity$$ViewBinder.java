/*
 * Binds the views of AllOrdersBiddingModuleActivity through ButterKnife. bind looks up each view
 * by resource id in the given source, casts it to the field's type and stores it in the activity's
 * package-visible field. unbind clears the same six fields. bind has to run after the layout
 * holding these ids is in place, because every lookup is required.
 */
package com.drarovel.all_in_one.handyman.bidding_ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.wang.avi.AVLoadingIndicatorView;

public class AllOrdersBiddingModuleActivity$$ViewBinder<T extends com.drarovel.all_in_one.handyman.bidding_ui.AllOrdersBiddingModuleActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted text names the target field, and findRequiredView reports it when the id is
        // absent, so binding fails at once instead of leaving a null field.
        view = finder.findRequiredView(source, R.id.viewpagertab, "field 'viewpagertab'");
        target.viewpagertab = finder.<SmartTabLayout>castView(view, R.id.viewpagertab, "field 'viewpagertab'");
        view = finder.findRequiredView(source, R.id.container, "field 'container'");
        target.container = finder.<ViewPager>castView(view, R.id.container, "field 'container'");
        view = finder.findRequiredView(source, R.id.biddingModuleBtn, "field 'biddingModuleBtn'");
        target.biddingModuleBtn = finder.<Button>castView(view, R.id.biddingModuleBtn, "field 'biddingModuleBtn'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.<ConstraintLayout>castView(view, R.id.toolbar, "field 'toolbar'");
        // The back field is bound to R.id.img, not to an id named back.
        view = finder.findRequiredView(source, R.id.img, "field 'back'");
        target.back = finder.<ImageView>castView(view, R.id.img, "field 'back'");
        view = finder.findRequiredView(source, R.id.progressIndicator, "field 'progressIndicator'");
        target.progressIndicator = finder.<AVLoadingIndicatorView>castView(view, R.id.progressIndicator, "field 'progressIndicator'");
    }

    /**
     * Nulling the fields drops the activity's references to the views once they are no longer
     * bound.
     */
    @Override public void unbind(T target) {
        target.viewpagertab = null;
        target.container = null;
        target.biddingModuleBtn = null;
        target.toolbar = null;
        target.back = null;
        target.progressIndicator = null;
    }
}

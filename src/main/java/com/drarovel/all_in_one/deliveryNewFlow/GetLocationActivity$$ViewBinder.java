/*
 * Connects the six view fields of GetLocationActivity to views in its layout by id, and releases
 * them again. bind must run before the activity touches any of these fields, and unbind clears
 * them afterwards.
 */
package com.drarovel.all_in_one.deliveryNewFlow;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.mindorks.placeholderview.PlaceHolderView;

public class GetLocationActivity$$ViewBinder<T extends GetLocationActivity> implements ButterKnife.ViewBinder<T>{

    /**
     * findRequiredView looks each id up in source and fails with the quoted field description when
     * the id is absent. castView then casts the found view to the field's type, so a layout whose
     * view type does not match fails here rather than later.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {

        target.backIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.backIcon, "field 'backIcon'"), R.id.backIcon, "field 'backIcon'");
        target.mapBtn = (Button) finder.castView((View) finder.findRequiredView(source, R.id.mapBtn, "field 'mapBtn'"), R.id.mapBtn, "field 'mapBtn'");
        target.recentLocationsHolderView = (PlaceHolderView) finder.castView((View) finder.findRequiredView(source, R.id.recentLocationsHolderView, "field 'recentLocationsHolderView'"), R.id.recentLocationsHolderView, "field 'recentLocationsHolderView'");
        target.favLocationsHolderView = (PlaceHolderView) finder.castView((View) finder.findRequiredView(source, R.id.favLocationsHolderView, "field 'favLocationsHolderView'"), R.id.favLocationsHolderView, "field 'favLocationsHolderView'");
        target.recentLocationtext = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.recentLocationtext, "field 'recentLocationtext'"), R.id.recentLocationtext, "field 'recentLocationtext'");
        target.favLocationtext = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.favLocationtext, "field 'favLocationtext'"), R.id.favLocationtext, "field 'favLocationtext'");
    }

    /**
     * Nulls every bound field, so the activity no longer holds its views once unbound.
     */
    @Override
    public void unbind(T target) {
        target.backIcon = null;
        target.mapBtn = null;
        target.recentLocationsHolderView = null;
        target.favLocationsHolderView = null;
        target.recentLocationtext = null;
        target.favLocationtext = null;
    }
}

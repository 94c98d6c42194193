package com.drarovel.all_in_one.deliveryNewFlow;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.mindorks.placeholderview.PlaceHolderView;

/**
 * Binds the activity's views by id. findRequiredView fails if the layout lacks any of these ids,
 * so the ids and the layout must stay in step.
 */
public class GetLocationActivity$$ViewBinder<T extends GetLocationActivity> implements ButterKnife.ViewBinder<T>{

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {

        target.backIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id_2.backIcon, "field 'backIcon'"), R.id_2.backIcon, "field 'backIcon'");
        target.mapBtn = (Button) finder.castView((View) finder.findRequiredView(source, R.id_2.mapBtn, "field 'mapBtn'"), R.id_2.mapBtn, "field 'mapBtn'");
        target.recentLocationsHolderView = (PlaceHolderView) finder.castView((View) finder.findRequiredView(source, R.id_2.recentLocationsHolderView, "field 'recentLocationsHolderView'"), R.id_2.recentLocationsHolderView, "field 'recentLocationsHolderView'");
        target.favLocationsHolderView = (PlaceHolderView) finder.castView((View) finder.findRequiredView(source, R.id_2.favLocationsHolderView, "field 'favLocationsHolderView'"), R.id_2.favLocationsHolderView, "field 'favLocationsHolderView'");
        target.recentLocationtext = (TextView) finder.castView((View) finder.findRequiredView(source, R.id_2.recentLocationtext, "field 'recentLocationtext'"), R.id_2.recentLocationtext, "field 'recentLocationtext'");
        target.favLocationtext = (TextView) finder.castView((View) finder.findRequiredView(source, R.id_2.favLocationtext, "field 'favLocationtext'"), R.id_2.favLocationtext, "field 'favLocationtext'");
    }

    @Override
    public void unbind(T target) {
        // Clears every bound reference so that the views are not kept alive after unbind. Any
        // field added to bind needs a matching line here.
        target.backIcon = null;
        target.mapBtn = null;
        target.recentLocationsHolderView = null;
        target.favLocationsHolderView = null;
        target.recentLocationtext = null;
        target.favLocationtext = null;
    }
}

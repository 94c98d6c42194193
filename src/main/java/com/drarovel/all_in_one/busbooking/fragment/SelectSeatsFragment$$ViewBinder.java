/*
 * Connects the seat-selection fragment's fields to views in its inflated layout and later releases
 * them. bind looks up each required view by resource id in the source and casts it to the field's
 * declared type. unbind nulls the same twelve fields so the fragment holds no views once its
 * layout is gone. The two methods must stay in step: a field added to one needs a matching line in
 * the other.
 */
package com.drarovel.all_in_one.busbooking.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.mindorks.placeholderview.PlaceHolderView;

public class SelectSeatsFragment$$ViewBinder<T extends SelectSeatsFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Each pair of calls first finds a required view, which fails with the given description if
     * the id is missing from the layout. It then casts that view to the field's type. The
     * description names the field so that a failure points straight at it.
     */
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.seatsTypeHolderLower, "field 'seatsTypeHolderLower'");
        target.seatsTypeHolderLower = finder.castView(view, R.id.seatsTypeHolderLower, "field 'seatsTypeHolderLower'");
        view = finder.findRequiredView(source, R.id.seatsTypeHolderUpper, "field 'seatsTypeHolderUpper'");
        target.seatsTypeHolderUpper = finder.castView(view, R.id.seatsTypeHolderUpper, "field 'seatsTypeHolderUpper'");
        view = finder.findRequiredView(source, R.id.seatsViewLower, "field 'seatsViewLower'");
        target.seatsViewLower = finder.castView(view, R.id.seatsViewLower, "field 'seatsViewLower'");
        view = finder.findRequiredView(source, R.id.seatsViewUpper, "field 'seatsViewUpper'");
        target.seatsViewUpper = finder.castView(view, R.id.seatsViewUpper, "field 'seatsViewUpper'");
        view = finder.findRequiredView(source, R.id.bottomLayout, "field 'bottomLayout'");
        target.bottomLayout = finder.castView(view, R.id.bottomLayout, "field 'bottomLayout'");
        view = finder.findRequiredView(source, R.id.seatsNumber, "field 'seatsNumber'");
        target.seatsNumber = finder.castView(view, R.id.seatsNumber, "field 'seatsNumber'");
        view = finder.findRequiredView(source, R.id.totalAmount, "field 'totalAmount'");
        target.totalAmount = finder.castView(view, R.id.totalAmount, "field 'totalAmount'");
        view = finder.findRequiredView(source, R.id.fareBreakUp, "field 'fareBreakUp'");
        target.fareBreakUp = finder.castView(view, R.id.fareBreakUp, "field 'fareBreakUp'");
        // The button field is bound to the enterDetailsLayout id, not to an id of its own name.
        // The view with that id in the layout must therefore be a Button, or the cast fails.
        view = finder.findRequiredView(source, R.id.enterDetailsLayout, "field 'enterDetailsBtn'");
        target.enterDetailsBtn = finder.castView(view, R.id.enterDetailsLayout, "field 'enterDetailsBtn'");
        view = finder.findRequiredView(source, R.id.fareBreakUpLayout, "field 'fareBreakUpLayout'");
        target.fareBreakUpLayout = finder.castView(view, R.id.fareBreakUpLayout, "field 'fareBreakUpLayout'");
        view = finder.findRequiredView(source, R.id.downArrow, "field 'downArrow'");
        target.downArrow = finder.castView(view, R.id.downArrow, "field 'downArrow'");
        view = finder.findRequiredView(source, R.id.fareBreakupHolder, "field 'fareBreakupHolder'");
        target.fareBreakupHolder = finder.castView(view, R.id.fareBreakupHolder, "field 'fareBreakupHolder'");
    }

    /**
     * Runs when the binding is released. Clearing every bound field lets the views be collected
     * while the fragment object lives on. Any later use of these fields in the fragment sees null.
     */
    @Override public void unbind(T target) {
        target.seatsTypeHolderLower = null;
        target.seatsTypeHolderUpper = null;
        target.seatsViewLower = null;
        target.seatsViewUpper = null;
        target.bottomLayout = null;
        target.seatsNumber = null;
        target.totalAmount = null;
        target.fareBreakUp = null;
        target.enterDetailsBtn = null;
        target.fareBreakUpLayout = null;
        target.downArrow = null;
        target.fareBreakupHolder = null;
    }
}

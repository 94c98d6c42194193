/*
 * Connects each view field of a BusRoutesActivity to the view with the matching id in its layout,
 * and clears those fields again. bind walks a fixed list of ids: it finds each view through the
 * ButterKnife Finder in the given source, casts it to the type of the target field, and assigns
 * it. unbind sets the same fields back to null. The ids handled here must match the @Bind fields
 * declared in BusRoutesActivity, so a field added or removed there has to be changed in both bind
 * and unbind.
 */
package com.drarovel.all_in_one.busbooking.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.sam.placer.PlaceHolderView;

public class BusRoutesActivity$$ViewBinder<T extends BusRoutesActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Runs during ButterKnife.bind, which the activity calls right after setContentView, so every
     * id below must already be in the inflated layout. findRequiredView fails with an error naming
     * the field when an id is missing, so a field is never left silently null.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One scratch reference is reused for every lookup; each found view is consumed by the
        // cast on the next line before the following lookup overwrites it.
        View view;
        // Each field takes a lookup followed by castView, which converts the view to the field's
        // declared type and reports the field description on a type mismatch. Changing a field's
        // type in the activity therefore requires the layout view to match.
        view = finder.findRequiredView(source, R.id.backwardArrow, "field 'backwardArrow'");
        target.backwardArrow = finder.castView(view, R.id.backwardArrow, "field 'backwardArrow'");
        view = finder.findRequiredView(source, R.id.forwardArrow, "field 'forwardArrow'");
        target.forwardArrow = finder.castView(view, R.id.forwardArrow, "field 'forwardArrow'");
        view = finder.findRequiredView(source, R.id.date, "field 'date'");
        target.date = finder.castView(view, R.id.date, "field 'date'");
        // bus_holder, like available_routes_view further down, is a PlaceHolderView container;
        // binding only hands over the container, and the activity fills it with holder rows later.
        view = finder.findRequiredView(source, R.id.bus_holder, "field 'bus_holder'");
        target.bus_holder = finder.castView(view, R.id.bus_holder, "field 'bus_holder'");
        view = finder.findRequiredView(source, R.id.pickupText, "field 'pickupText'");
        target.pickupText = finder.castView(view, R.id.pickupText, "field 'pickupText'");
        view = finder.findRequiredView(source, R.id.dropText, "field 'dropText'");
        target.dropText = finder.castView(view, R.id.dropText, "field 'dropText'");
        view = finder.findRequiredView(source, R.id.available_bus_route_layout, "field 'available_bus_route_layout'");
        target.available_bus_route_layout = finder.castView(view, R.id.available_bus_route_layout, "field 'available_bus_route_layout'");
        view = finder.findRequiredView(source, R.id.upButton, "field 'upButton'");
        target.upButton = finder.castView(view, R.id.upButton, "field 'upButton'");
        view = finder.findRequiredView(source, R.id.dropDownButton, "field 'dropDownButton'");
        target.dropDownButton = finder.castView(view, R.id.dropDownButton, "field 'dropDownButton'");
        view = finder.findRequiredView(source, R.id.available_routes_view, "field 'available_routes_view'");
        target.available_routes_view = finder.castView(view, R.id.available_routes_view, "field 'available_routes_view'");
        view = finder.findRequiredView(source, R.id.noofBuses, "field 'noofBuses'");
        target.noofBuses = finder.castView(view, R.id.noofBuses, "field 'noofBuses'");
        view = finder.findRequiredView(source, R.id.filterIcon, "field 'filterIcon'");
        target.filterIcon = finder.castView(view, R.id.filterIcon, "field 'filterIcon'");
        view = finder.findRequiredView(source, R.id.backIcon, "field 'backIcon'");
        target.backIcon = finder.castView(view, R.id.backIcon, "field 'backIcon'");
        view = finder.findRequiredView(source, R.id.topLayout, "field 'topLayout'");
        target.topLayout = finder.castView(view, R.id.topLayout, "field 'topLayout'");
        view = finder.findRequiredView(source, R.id.viewRouteButton, "field 'viewRouteButton'");
        target.viewRouteButton = finder.castView(view, R.id.viewRouteButton, "field 'viewRouteButton'");
        view = finder.findRequiredView(source, R.id.dropsubLayout, "field 'dropsubLayout'");
        target.dropsubLayout = finder.castView(view, R.id.dropsubLayout, "field 'dropsubLayout'");
        view = finder.findRequiredView(source, R.id.noOfRoutes, "field 'noOfRoutes'");
        target.noOfRoutes = finder.castView(view, R.id.noOfRoutes, "field 'noOfRoutes'");
        view = finder.findRequiredView(source, R.id.mainLayout, "field 'mainLayout'");
        target.mainLayout = finder.castView(view, R.id.mainLayout, "field 'mainLayout'");
        view = finder.findRequiredView(source, R.id.routeTitle, "field 'routeTitle'");
        target.routeTitle = finder.castView(view, R.id.routeTitle, "field 'routeTitle'");
        view = finder.findRequiredView(source, R.id.noOfShuttle, "field 'noOfShuttle'");
        target.noOfShuttle = finder.castView(view, R.id.noOfShuttle, "field 'noOfShuttle'");
        view = finder.findRequiredView(source, R.id.timeRange, "field 'timeRange'");
        target.timeRange = finder.castView(view, R.id.timeRange, "field 'timeRange'");
        view = finder.findRequiredView(source, R.id.pickUpLocation, "field 'pickUpLocation'");
        target.pickUpLocation = finder.castView(view, R.id.pickUpLocation, "field 'pickUpLocation'");
        view = finder.findRequiredView(source, R.id.dropLocation, "field 'dropLocation'");
        target.dropLocation = finder.castView(view, R.id.dropLocation, "field 'dropLocation'");
        // The shimmer container is bound like any other view; the activity shows it in place of
        // mainLayout while a request is running.
        view = finder.findRequiredView(source, R.id.shimmerLayout, "field 'shimmerLayout'");
        target.shimmerLayout = finder.castView(view, R.id.shimmerLayout, "field 'shimmerLayout'");
        view = finder.findRequiredView(source, R.id.filterView, "field 'filterView'");
        target.filterView = finder.castView(view, R.id.filterView, "field 'filterView'");
        // The filter icons acIV through moreIV are bound the same way. sleeperIV and seaterIV must
        // exist in the layout even though the activity hides them for the INTRACITY service type.
        view = finder.findRequiredView(source, R.id.acIV, "field 'acIV'");
        target.acIV = finder.castView(view, R.id.acIV, "field 'acIV'");
        view = finder.findRequiredView(source, R.id.nonacIV, "field 'nonacIV'");
        target.nonacIV = finder.castView(view, R.id.nonacIV, "field 'nonacIV'");
        view = finder.findRequiredView(source, R.id.sleeperIV, "field 'sleeperIV'");
        target.sleeperIV = finder.castView(view, R.id.sleeperIV, "field 'sleeperIV'");
        view = finder.findRequiredView(source, R.id.seaterIV, "field 'seaterIV'");
        target.seaterIV = finder.castView(view, R.id.seaterIV, "field 'seaterIV'");
        view = finder.findRequiredView(source, R.id.moreIV, "field 'moreIV'");
        target.moreIV = finder.castView(view, R.id.moreIV, "field 'moreIV'");
        view = finder.findRequiredView(source, R.id.no_records_found_layout, "field 'no_records_found_layout'");
        target.no_records_found_layout = finder.castView(view, R.id.no_records_found_layout, "field 'no_records_found_layout'");
        view = finder.findRequiredView(source, R.id.no_route_found_text, "field 'no_route_found_text'");
        target.no_route_found_text = finder.castView(view, R.id.no_route_found_text, "field 'no_route_found_text'");
        // The lookups do not depend on each other, so the order of these pairs does not matter.
        view = finder.findRequiredView(source, R.id.go_back_btn, "field 'go_back_btn'");
        target.go_back_btn = finder.castView(view, R.id.go_back_btn, "field 'go_back_btn'");
    }

    /**
     * Drops every view reference bound above so the target no longer holds its views. After this
     * runs, any code that reads these fields on the target sees null. The list of fields must stay
     * in step with bind.
     */
    @Override
    public void unbind(T target) {
        target.backwardArrow = null;
        target.forwardArrow = null;
        target.date = null;
        target.bus_holder = null;
        target.pickupText = null;
        target.dropText = null;
        target.available_bus_route_layout = null;
        target.upButton = null;
        target.dropDownButton = null;
        target.available_routes_view = null;
        target.noofBuses = null;
        target.filterIcon = null;
        target.backIcon = null;
        target.topLayout = null;
        target.viewRouteButton = null;
        target.dropsubLayout = null;
        target.noOfRoutes = null;
        target.mainLayout = null;
        target.routeTitle = null;
        target.noOfShuttle = null;
        target.timeRange = null;
        target.pickUpLocation = null;
        target.dropLocation = null;
        target.shimmerLayout = null;
        target.filterView = null;
        target.acIV = null;
        target.nonacIV = null;
        target.sleeperIV = null;
        target.seaterIV = null;
        target.moreIV = null;
        target.no_records_found_layout = null;
        target.no_route_found_text = null;
        target.go_back_btn = null;
    }
}

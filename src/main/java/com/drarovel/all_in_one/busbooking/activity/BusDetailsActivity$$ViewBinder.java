/*
 * Connects BusDetailsActivity's view fields to its inflated layout, and later releases them. bind
 * looks up each layout id in the source, casts the view to the field's declared type and stores it
 * on the target. unbind sets the same fields back to null. The activity must call bind after its
 * content view is set, because the lookups only find views that already exist. Every id used here
 * must be present in the layout for bind to finish.
 */
package com.drarovel.all_in_one.busbooking.activity;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

/**
 * The type parameter lets this binder fill any subclass of BusDetailsActivity, since it only
 * writes fields declared on that class.
 */
public class BusDetailsActivity$$ViewBinder<T extends com.drarovel.all_in_one.busbooking.activity.BusDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each line does two steps. findRequiredView fails with an error naming the field if the id is
   * not found in source. castView fails the same way if the found view is not of the field's type.
   * The quoted string is used only in those error messages. Because bind stops at the first
   * failure, fields after the failing line are left unset.
   */
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // The activity reads this field in setTheme, which init calls, so bind has to have run before
    // init or the background call meets null.
    target.mainLayout = finder.castView(finder.findRequiredView(source, R.id.mainLayout, "field 'mainLayout'"), R.id.mainLayout, "field 'mainLayout'");
    target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    // The back button is bound under its own id name; the activity attaches a listener to it that
    // calls finish.
    target.onBackClick = finder.castView(finder.findRequiredView(source, R.id.onBackClick, "field 'onBackClick'"), R.id.onBackClick, "field 'onBackClick'");
    target.scrollView = finder.castView(finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'"), R.id.scrollView, "field 'scrollView'");
    target.shimmerLayout = finder.castView(finder.findRequiredView(source, R.id.shimmerLayout, "field 'shimmerLayout'"), R.id.shimmerLayout, "field 'shimmerLayout'");
    target.busServiceName = finder.castView(finder.findRequiredView(source, R.id.busServiceName, "field 'busServiceName'"), R.id.busServiceName, "field 'busServiceName'");
    target.busServiceAddress = finder.castView(finder.findRequiredView(source, R.id.busServiceAddress, "field 'busServiceAddress'"), R.id.busServiceAddress, "field 'busServiceAddress'");
    target.ratings = finder.castView(finder.findRequiredView(source, R.id.ratings, "field 'ratings'"), R.id.ratings, "field 'ratings'");
    target.dateTextView = finder.castView(finder.findRequiredView(source, R.id.dateTextView, "field 'dateTextView'"), R.id.dateTextView, "field 'dateTextView'");
    target.seatingTextView = finder.castView(finder.findRequiredView(source, R.id.seatingTextView, "field 'seatingTextView'"), R.id.seatingTextView, "field 'seatingTextView'");
    target.acTextView = finder.castView(finder.findRequiredView(source, R.id.acTextView, "field 'acTextView'"), R.id.acTextView, "field 'acTextView'");
    target.busTextView = finder.castView(finder.findRequiredView(source, R.id.busTextView, "field 'busTextView'"), R.id.busTextView, "field 'busTextView'");
    target.timingsLayout = finder.castView(finder.findRequiredView(source, R.id.timingsLayout, "field 'timingsLayout'"), R.id.timingsLayout, "field 'timingsLayout'");
    target.pickupTime = finder.castView(finder.findRequiredView(source, R.id.pickupTime, "field 'pickupTime'"), R.id.pickupTime, "field 'pickupTime'");
    target.journeyHours = finder.castView(finder.findRequiredView(source, R.id.journeyHours, "field 'journeyHours'"), R.id.journeyHours, "field 'journeyHours'");
    target.NoOFholds = finder.castView(finder.findRequiredView(source, R.id.NoOFholds, "field 'NoOFholds'"), R.id.NoOFholds, "field 'NoOFholds'");
    target.dropTime = finder.castView(finder.findRequiredView(source, R.id.dropTime, "field 'dropTime'"), R.id.dropTime, "field 'dropTime'");
    target.scheduleHolder = finder.castView(finder.findRequiredView(source, R.id.scheduleHolder, "field 'scheduleHolder'"), R.id.scheduleHolder, "field 'scheduleHolder'");
    target.amentiniesHolder = finder.castView(finder.findRequiredView(source, R.id.amentiniesHolder, "field 'amentiniesHolder'"), R.id.amentiniesHolder, "field 'amentiniesHolder'");
    target.generalInfoHolder = finder.castView(finder.findRequiredView(source, R.id.generalInfoHolder, "field 'generalInfoHolder'"), R.id.generalInfoHolder, "field 'generalInfoHolder'");
    target.busPolicyHolder = finder.castView(finder.findRequiredView(source, R.id.busPolicyHolder, "field 'busPolicyHolder'"), R.id.busPolicyHolder, "field 'busPolicyHolder'");
    target.additionInfolayout = finder.castView(finder.findRequiredView(source, R.id.additionInfolayout, "field 'additionInfolayout'"), R.id.additionInfolayout, "field 'additionInfolayout'");
    target.pinpointsHolder = finder.castView(finder.findRequiredView(source, R.id.pinpointsHolder, "field 'pinpointsHolder'"), R.id.pinpointsHolder, "field 'pinpointsHolder'");
    target.additionInfoTextView = finder.castView(finder.findRequiredView(source, R.id.additionInfoTextView, "field 'additionInfoTextView'"), R.id.additionInfoTextView, "field 'additionInfoTextView'");
    target.viewFullScheduleBTn = finder.castView(finder.findRequiredView(source, R.id.viewFullScheduleBTn, "field 'viewFullScheduleBTn'"), R.id.viewFullScheduleBTn, "field 'viewFullScheduleBTn'");
    // mapView is only the CardView around the map; the GoogleMap itself comes from the fragment
    // the activity looks up by R.id.map_frag_main, not from this binder.
    target.mapView = finder.castView(finder.findRequiredView(source, R.id.mapView, "field 'mapView'"), R.id.mapView, "field 'mapView'");
    target.optionLL = finder.castView(finder.findRequiredView(source, R.id.optionLL, "field 'optionLL'"), R.id.optionLL, "field 'optionLL'");
    target.optionSV = finder.castView(finder.findRequiredView(source, R.id.optionSV, "field 'optionSV'"), R.id.optionSV, "field 'optionSV'");
    // The three tab buttons and the three panes below them are switched together by the activity's
    // click listeners, so all six must bind for tab switching to work.
    target.detailsBtn = finder.castView(finder.findRequiredView(source, R.id.detailsBtn, "field 'detailsBtn'"), R.id.detailsBtn, "field 'detailsBtn'");
    target.reviewsBTn = finder.castView(finder.findRequiredView(source, R.id.reviewsBTn, "field 'reviewsBTn'"), R.id.reviewsBTn, "field 'reviewsBTn'");
    target.policyBtn = finder.castView(finder.findRequiredView(source, R.id.policyBtn, "field 'policyBtn'"), R.id.policyBtn, "field 'policyBtn'");
    target.policyLayout = finder.castView(finder.findRequiredView(source, R.id.policyLayout, "field 'policyLayout'"), R.id.policyLayout, "field 'policyLayout'");
    target.detailsLayout = finder.castView(finder.findRequiredView(source, R.id.detailsLayout, "field 'detailsLayout'"), R.id.detailsLayout, "field 'detailsLayout'");
    target.reviewsLayout = finder.castView(finder.findRequiredView(source, R.id.reviewsLayout, "field 'reviewsLayout'"), R.id.reviewsLayout, "field 'reviewsLayout'");
    target.reviewsHolder = finder.castView(finder.findRequiredView(source, R.id.reviewsHolder, "field 'reviewsHolder'"), R.id.reviewsHolder, "field 'reviewsHolder'");
    target.ratingBar = finder.castView(finder.findRequiredView(source, R.id.ratingBar, "field 'ratingBar'"), R.id.ratingBar, "field 'ratingBar'");
    target.customerReviewsText = finder.castView(finder.findRequiredView(source, R.id.customerReviewsText, "field 'customerReviewsText'"), R.id.customerReviewsText, "field 'customerReviewsText'");
    target.noRatingText = finder.castView(finder.findRequiredView(source, R.id.noRatingText, "field 'noRatingText'"), R.id.noRatingText, "field 'noRatingText'");
    // Five progress bars, from five stars down to one, receive the truncated percentages set in
    // the activity's GET_BUS_REVIEWS branch.
    target.bestRatingSeekBar = finder.castView(finder.findRequiredView(source, R.id.bestRatingSeekBar, "field 'bestRatingSeekBar'"), R.id.bestRatingSeekBar, "field 'bestRatingSeekBar'");
    target.goodRatingSeekBar = finder.castView(finder.findRequiredView(source, R.id.goodRatingSeekBar, "field 'goodRatingSeekBar'"), R.id.goodRatingSeekBar, "field 'goodRatingSeekBar'");
    target.fineRatingSeekBar = finder.castView(finder.findRequiredView(source, R.id.fineRatingSeekBar, "field 'fineRatingSeekBar'"), R.id.fineRatingSeekBar, "field 'fineRatingSeekBar'");
    target.okayRatingSeekBar = finder.castView(finder.findRequiredView(source, R.id.okayRatingSeekBar, "field 'okayRatingSeekBar'"), R.id.okayRatingSeekBar, "field 'okayRatingSeekBar'");
    target.poorRatingSeekBar = finder.castView(finder.findRequiredView(source, R.id.poorRatingSeekBar, "field 'poorRatingSeekBar'"), R.id.poorRatingSeekBar, "field 'poorRatingSeekBar'");
    target.bestbarText = finder.castView(finder.findRequiredView(source, R.id.bestbarText, "field 'bestbarText'"), R.id.bestbarText, "field 'bestbarText'");
    target.goodbarText = finder.castView(finder.findRequiredView(source, R.id.goodbarText, "field 'goodbarText'"), R.id.goodbarText, "field 'goodbarText'");
    target.finebarText = finder.castView(finder.findRequiredView(source, R.id.finebarText, "field 'finebarText'"), R.id.finebarText, "field 'finebarText'");
    target.okaybarText = finder.castView(finder.findRequiredView(source, R.id.okaybarText, "field 'okaybarText'"), R.id.okaybarText, "field 'okaybarText'");
    target.badText = finder.castView(finder.findRequiredView(source, R.id.badText, "field 'badText'"), R.id.badText, "field 'badText'");
    target.rating_text_ll = finder.castView(finder.findRequiredView(source, R.id.rating_text_ll, "field 'rating_text_ll'"), R.id.rating_text_ll, "field 'rating_text_ll'");
    target.ratingText = finder.castView(finder.findRequiredView(source, R.id.ratingText, "field 'ratingText'"), R.id.ratingText, "field 'ratingText'");
    // Unlike the other lines, the field name and layout id differ here: servicestext is read from
    // R.id.textview4, so renaming that id means editing this line, not the field.
    target.servicestext = finder.castView(finder.findRequiredView(source, R.id.textview4, "field 'servicestext'"), R.id.textview4, "field 'servicestext'");
    // Same mismatch as above: generalInfoText is bound from R.id.textview5.
    target.generalInfoText = finder.castView(finder.findRequiredView(source, R.id.textview5, "field 'generalInfoText'"), R.id.textview5, "field 'generalInfoText'");
  }

  /**
   * Clears every field set by bind so the activity no longer holds references to the views. The
   * list mirrors bind one for one, so a field added to bind also needs a null line here.
   */
  @Override
  public void unbind(T target) {
    // After this runs, any activity code that still touches these fields will meet null.
    target.mainLayout = null;
    target.toolbar = null;
    target.onBackClick = null;
    target.scrollView = null;
    target.shimmerLayout = null;
    target.busServiceName = null;
    target.busServiceAddress = null;
    target.ratings = null;
    target.dateTextView = null;
    target.seatingTextView = null;
    target.acTextView = null;
    target.busTextView = null;
    target.timingsLayout = null;
    target.pickupTime = null;
    target.journeyHours = null;
    target.NoOFholds = null;
    target.dropTime = null;
    target.scheduleHolder = null;
    target.amentiniesHolder = null;
    target.generalInfoHolder = null;
    target.busPolicyHolder = null;
    target.additionInfolayout = null;
    target.pinpointsHolder = null;
    target.additionInfoTextView = null;
    target.viewFullScheduleBTn = null;
    target.mapView = null;
    target.optionLL = null;
    target.optionSV = null;
    target.detailsBtn = null;
    target.reviewsBTn = null;
    target.policyBtn = null;
    target.policyLayout = null;
    target.detailsLayout = null;
    target.reviewsLayout = null;
    target.reviewsHolder = null;
    target.ratingBar = null;
    target.customerReviewsText = null;
    target.noRatingText = null;
    target.bestRatingSeekBar = null;
    target.goodRatingSeekBar = null;
    target.fineRatingSeekBar = null;
    target.okayRatingSeekBar = null;
    target.poorRatingSeekBar = null;
    target.bestbarText = null;
    target.goodbarText = null;
    target.finebarText = null;
    target.okaybarText = null;
    target.badText = null;
    target.rating_text_ll = null;
    target.ratingText = null;
    target.servicestext = null;
    target.generalInfoText = null;
  }
}

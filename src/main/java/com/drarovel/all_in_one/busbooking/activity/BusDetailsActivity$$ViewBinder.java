package com.drarovel.all_in_one.busbooking.activity;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

/**
 * Binds each annotated view field of the activity to its layout id. findRequiredView fails when an
 * id is missing from the layout, so every field listed here must be in activity_bus_details.
 */
public class BusDetailsActivity$$ViewBinder<T extends com.drarovel.all_in_one.busbooking.activity.BusDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // Each view is found in the source and then cast to the field's declared type. The quoted
    // field name is used in the error message when lookup or cast fails.
    target.mainLayout = finder.castView(finder.findRequiredView(source, R.id_2.mainLayout, "field 'mainLayout'"), R.id_2.mainLayout, "field 'mainLayout'");
    target.toolbar = finder.castView(finder.findRequiredView(source, R.id_2.toolbar, "field 'toolbar'"), R.id_2.toolbar, "field 'toolbar'");
    target.onBackClick = finder.castView(finder.findRequiredView(source, R.id_2.onBackClick, "field 'onBackClick'"), R.id_2.onBackClick, "field 'onBackClick'");
    target.scrollView = finder.castView(finder.findRequiredView(source, R.id_2.scrollView, "field 'scrollView'"), R.id_2.scrollView, "field 'scrollView'");
    target.shimmerLayout = finder.castView(finder.findRequiredView(source, R.id_2.shimmerLayout, "field 'shimmerLayout'"), R.id_2.shimmerLayout, "field 'shimmerLayout'");
    target.busServiceName = finder.castView(finder.findRequiredView(source, R.id_2.busServiceName, "field 'busServiceName'"), R.id_2.busServiceName, "field 'busServiceName'");
    target.busServiceAddress = finder.castView(finder.findRequiredView(source, R.id_2.busServiceAddress, "field 'busServiceAddress'"), R.id_2.busServiceAddress, "field 'busServiceAddress'");
    target.ratings = finder.castView(finder.findRequiredView(source, R.id_2.ratings, "field 'ratings'"), R.id_2.ratings, "field 'ratings'");
    target.dateTextView = finder.castView(finder.findRequiredView(source, R.id_2.dateTextView, "field 'dateTextView'"), R.id_2.dateTextView, "field 'dateTextView'");
    target.seatingTextView = finder.castView(finder.findRequiredView(source, R.id_2.seatingTextView, "field 'seatingTextView'"), R.id_2.seatingTextView, "field 'seatingTextView'");
    target.acTextView = finder.castView(finder.findRequiredView(source, R.id_2.acTextView, "field 'acTextView'"), R.id_2.acTextView, "field 'acTextView'");
    target.busTextView = finder.castView(finder.findRequiredView(source, R.id_2.busTextView, "field 'busTextView'"), R.id_2.busTextView, "field 'busTextView'");
    target.timingsLayout = finder.castView(finder.findRequiredView(source, R.id_2.timingsLayout, "field 'timingsLayout'"), R.id_2.timingsLayout, "field 'timingsLayout'");
    target.pickupTime = finder.castView(finder.findRequiredView(source, R.id_2.pickupTime, "field 'pickupTime'"), R.id_2.pickupTime, "field 'pickupTime'");
    target.journeyHours = finder.castView(finder.findRequiredView(source, R.id_2.journeyHours, "field 'journeyHours'"), R.id_2.journeyHours, "field 'journeyHours'");
    target.NoOFholds = finder.castView(finder.findRequiredView(source, R.id_2.NoOFholds, "field 'NoOFholds'"), R.id_2.NoOFholds, "field 'NoOFholds'");
    target.dropTime = finder.castView(finder.findRequiredView(source, R.id_2.dropTime, "field 'dropTime'"), R.id_2.dropTime, "field 'dropTime'");
    target.scheduleHolder = finder.castView(finder.findRequiredView(source, R.id_2.scheduleHolder, "field 'scheduleHolder'"), R.id_2.scheduleHolder, "field 'scheduleHolder'");
    target.amentiniesHolder = finder.castView(finder.findRequiredView(source, R.id_2.amentiniesHolder, "field 'amentiniesHolder'"), R.id_2.amentiniesHolder, "field 'amentiniesHolder'");
    target.generalInfoHolder = finder.castView(finder.findRequiredView(source, R.id_2.generalInfoHolder, "field 'generalInfoHolder'"), R.id_2.generalInfoHolder, "field 'generalInfoHolder'");
    target.busPolicyHolder = finder.castView(finder.findRequiredView(source, R.id_2.busPolicyHolder, "field 'busPolicyHolder'"), R.id_2.busPolicyHolder, "field 'busPolicyHolder'");
    target.additionInfolayout = finder.castView(finder.findRequiredView(source, R.id_2.additionInfolayout, "field 'additionInfolayout'"), R.id_2.additionInfolayout, "field 'additionInfolayout'");
    target.pinpointsHolder = finder.castView(finder.findRequiredView(source, R.id_2.pinpointsHolder, "field 'pinpointsHolder'"), R.id_2.pinpointsHolder, "field 'pinpointsHolder'");
    target.additionInfoTextView = finder.castView(finder.findRequiredView(source, R.id_2.additionInfoTextView, "field 'additionInfoTextView'"), R.id_2.additionInfoTextView, "field 'additionInfoTextView'");
    target.viewFullScheduleBTn = finder.castView(finder.findRequiredView(source, R.id_2.viewFullScheduleBTn, "field 'viewFullScheduleBTn'"), R.id_2.viewFullScheduleBTn, "field 'viewFullScheduleBTn'");
    target.mapView = finder.castView(finder.findRequiredView(source, R.id_2.mapView, "field 'mapView'"), R.id_2.mapView, "field 'mapView'");
    target.optionLL = finder.castView(finder.findRequiredView(source, R.id_2.optionLL, "field 'optionLL'"), R.id_2.optionLL, "field 'optionLL'");
    target.optionSV = finder.castView(finder.findRequiredView(source, R.id_2.optionSV, "field 'optionSV'"), R.id_2.optionSV, "field 'optionSV'");
    target.detailsBtn = finder.castView(finder.findRequiredView(source, R.id_2.detailsBtn, "field 'detailsBtn'"), R.id_2.detailsBtn, "field 'detailsBtn'");
    target.reviewsBTn = finder.castView(finder.findRequiredView(source, R.id_2.reviewsBTn, "field 'reviewsBTn'"), R.id_2.reviewsBTn, "field 'reviewsBTn'");
    target.policyBtn = finder.castView(finder.findRequiredView(source, R.id_2.policyBtn, "field 'policyBtn'"), R.id_2.policyBtn, "field 'policyBtn'");
    target.policyLayout = finder.castView(finder.findRequiredView(source, R.id_2.policyLayout, "field 'policyLayout'"), R.id_2.policyLayout, "field 'policyLayout'");
    target.detailsLayout = finder.castView(finder.findRequiredView(source, R.id_2.detailsLayout, "field 'detailsLayout'"), R.id_2.detailsLayout, "field 'detailsLayout'");
    target.reviewsLayout = finder.castView(finder.findRequiredView(source, R.id_2.reviewsLayout, "field 'reviewsLayout'"), R.id_2.reviewsLayout, "field 'reviewsLayout'");
    target.reviewsHolder = finder.castView(finder.findRequiredView(source, R.id_2.reviewsHolder, "field 'reviewsHolder'"), R.id_2.reviewsHolder, "field 'reviewsHolder'");
    target.ratingBar = finder.castView(finder.findRequiredView(source, R.id_2.ratingBar, "field 'ratingBar'"), R.id_2.ratingBar, "field 'ratingBar'");
    target.customerReviewsText = finder.castView(finder.findRequiredView(source, R.id_2.customerReviewsText, "field 'customerReviewsText'"), R.id_2.customerReviewsText, "field 'customerReviewsText'");
    target.noRatingText = finder.castView(finder.findRequiredView(source, R.id_2.noRatingText, "field 'noRatingText'"), R.id_2.noRatingText, "field 'noRatingText'");
    target.bestRatingSeekBar = finder.castView(finder.findRequiredView(source, R.id_2.bestRatingSeekBar, "field 'bestRatingSeekBar'"), R.id_2.bestRatingSeekBar, "field 'bestRatingSeekBar'");
    target.goodRatingSeekBar = finder.castView(finder.findRequiredView(source, R.id_2.goodRatingSeekBar, "field 'goodRatingSeekBar'"), R.id_2.goodRatingSeekBar, "field 'goodRatingSeekBar'");
    target.fineRatingSeekBar = finder.castView(finder.findRequiredView(source, R.id_2.fineRatingSeekBar, "field 'fineRatingSeekBar'"), R.id_2.fineRatingSeekBar, "field 'fineRatingSeekBar'");
    target.okayRatingSeekBar = finder.castView(finder.findRequiredView(source, R.id_2.okayRatingSeekBar, "field 'okayRatingSeekBar'"), R.id_2.okayRatingSeekBar, "field 'okayRatingSeekBar'");
    target.poorRatingSeekBar = finder.castView(finder.findRequiredView(source, R.id_2.poorRatingSeekBar, "field 'poorRatingSeekBar'"), R.id_2.poorRatingSeekBar, "field 'poorRatingSeekBar'");
    target.bestbarText = finder.castView(finder.findRequiredView(source, R.id_2.bestbarText, "field 'bestbarText'"), R.id_2.bestbarText, "field 'bestbarText'");
    target.goodbarText = finder.castView(finder.findRequiredView(source, R.id_2.goodbarText, "field 'goodbarText'"), R.id_2.goodbarText, "field 'goodbarText'");
    target.finebarText = finder.castView(finder.findRequiredView(source, R.id_2.finebarText, "field 'finebarText'"), R.id_2.finebarText, "field 'finebarText'");
    target.okaybarText = finder.castView(finder.findRequiredView(source, R.id_2.okaybarText, "field 'okaybarText'"), R.id_2.okaybarText, "field 'okaybarText'");
    target.badText = finder.castView(finder.findRequiredView(source, R.id_2.badText, "field 'badText'"), R.id_2.badText, "field 'badText'");
    target.rating_text_ll = finder.castView(finder.findRequiredView(source, R.id_2.rating_text_ll, "field 'rating_text_ll'"), R.id_2.rating_text_ll, "field 'rating_text_ll'");
    target.ratingText = finder.castView(finder.findRequiredView(source, R.id_2.ratingText, "field 'ratingText'"), R.id_2.ratingText, "field 'ratingText'");
    // The field names differ from their ids here: servicestext is bound to textview4 and
    // generalInfoText to textview5. Renaming those ids in the layout breaks binding.
    target.servicestext = finder.castView(finder.findRequiredView(source, R.id_2.textview4, "field 'servicestext'"), R.id_2.textview4, "field 'servicestext'");
    target.generalInfoText = finder.castView(finder.findRequiredView(source, R.id_2.textview5, "field 'generalInfoText'"), R.id_2.textview5, "field 'generalInfoText'");
  }

  /**
   * Clears every bound reference so the activity does not hold views after unbinding. Any field
   * added to bind() should be cleared here too.
   */
  @Override
  public void unbind(T target) {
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

/*
 * Copies each view of the booking details screen out of the inflated layout into the matching
 * field of a BookingDetailsActivity, and later clears those fields again. bind makes one fixed
 * pass over the fields: for each, it looks up a view by its resource id, checks it against the
 * field's declared type, and stores it on the target. unbind sets the same fields back to null.
 * The activity calls ButterKnife.bind(this) right after setContentView, so bind runs before any
 * other activity code touches a view. The fields it writes are package-private in the activity,
 * which is what lets this class, in the same package, assign them directly.
 */
package com.drarovel.all_in_one.busbooking.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.sam.placer.PlaceHolderView;

/**
 * Typed on T so the same binder serves BookingDetailsActivity and any subclass of it, and each
 * assignment can reach the target's fields without casting the target itself.
 */
public class BookingDetailsActivity$$ViewBinder<T extends com.drarovel.all_in_one.busbooking.activity.BookingDetailsActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    /**
     * source is the object whose view tree is searched; for an activity binding it is the activity
     * itself, and finder hides whether the lookup goes through an Activity or a View.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each value is consumed by the cast on the very
        // next line and is never kept.
        View view;
        // findRequiredView fails with an exception naming the quoted field when the id is absent
        // from the inflated layout, so every id listed here must exist in activity_booking_details
        // or the screen cannot open. castView likewise fails if the view found is not of the
        // field's class, for example a TextView in the layout where a Button is declared here.
        view = finder.findRequiredView(source, R.id.mainLayout, "field 'mainLayout'");
        target.mainLayout = (ConstraintLayout) finder.castView(view, R.id.mainLayout, "field 'mainLayout'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = (RelativeLayout) finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.onBackClick, "field 'onBackClick'");
        target.onBackClick = (ImageView) finder.castView(view, R.id.onBackClick, "field 'onBackClick'");
        view = finder.findRequiredView(source, R.id.bookingId, "field 'bookingId'");
        target.bookingId = (TextView) finder.castView(view, R.id.bookingId, "field 'bookingId'");
        view = finder.findRequiredView(source, R.id.busDetailsLayout, "field 'busDetailsLayout'");
        target.busDetailsLayout = (RelativeLayout) finder.castView(view, R.id.busDetailsLayout, "field 'busDetailsLayout'");
        view = finder.findRequiredView(source, R.id.busServiceName, "field 'busServiceName'");
        target.busServiceName = (TextView) finder.castView(view, R.id.busServiceName, "field 'busServiceName'");
        view = finder.findRequiredView(source, R.id.busServiceAddress, "field 'busServiceAddress'");
        target.busServiceAddress = (TextView) finder.castView(view, R.id.busServiceAddress, "field 'busServiceAddress'");
        view = finder.findRequiredView(source, R.id.ratingStar, "field 'ratingStar'");
        target.ratingStar = (ImageView) finder.castView(view, R.id.ratingStar, "field 'ratingStar'");
        view = finder.findRequiredView(source, R.id.ratings, "field 'ratings'");
        target.ratings = (TextView) finder.castView(view, R.id.ratings, "field 'ratings'");
        view = finder.findRequiredView(source, R.id.acIcon, "field 'acIcon'");
        target.acIcon = (ImageView) finder.castView(view, R.id.acIcon, "field 'acIcon'");
        view = finder.findRequiredView(source, R.id.acnonac, "field 'acnonac'");
        target.acnonac = (TextView) finder.castView(view, R.id.acnonac, "field 'acnonac'");
        view = finder.findRequiredView(source, R.id.pickDropLayout, "field 'pickDropLayout'");
        target.pickDropLayout = (ConstraintLayout) finder.castView(view, R.id.pickDropLayout, "field 'pickDropLayout'");
        view = finder.findRequiredView(source, R.id.pickLocEdt, "field 'pickLocEdt'");
        target.pickLocEdt = (TextView) finder.castView(view, R.id.pickLocEdt, "field 'pickLocEdt'");
        view = finder.findRequiredView(source, R.id.dropLocEdt, "field 'dropLocEdt'");
        target.dropLocEdt = (TextView) finder.castView(view, R.id.dropLocEdt, "field 'dropLocEdt'");
        view = finder.findRequiredView(source, R.id.timingsLayout, "field 'timingsLayout'");
        target.timingsLayout = (ConstraintLayout) finder.castView(view, R.id.timingsLayout, "field 'timingsLayout'");
        view = finder.findRequiredView(source, R.id.pickupTime, "field 'pickupTime'");
        target.pickupTime = (TextView) finder.castView(view, R.id.pickupTime, "field 'pickupTime'");
        view = finder.findRequiredView(source, R.id.journeyHours, "field 'journeyHours'");
        target.journeyHours = (TextView) finder.castView(view, R.id.journeyHours, "field 'journeyHours'");
        view = finder.findRequiredView(source, R.id.NoOFholds, "field 'NoOFholds'");
        target.NoOFholds = (TextView) finder.castView(view, R.id.NoOFholds, "field 'NoOFholds'");
        view = finder.findRequiredView(source, R.id.dropTime, "field 'dropTime'");
        target.dropTime = (TextView) finder.castView(view, R.id.dropTime, "field 'dropTime'");
        view = finder.findRequiredView(source, R.id.contacntInfoRl, "field 'contacntInfoRl'");
        target.contacntInfoRl = (RelativeLayout) finder.castView(view, R.id.contacntInfoRl, "field 'contacntInfoRl'");
        view = finder.findRequiredView(source, R.id.emailEdt, "field 'emailEdt'");
        target.emailEdt = (TextView) finder.castView(view, R.id.emailEdt, "field 'emailEdt'");
        view = finder.findRequiredView(source, R.id.phooneEdt, "field 'phooneEdt'");
        target.phooneEdt = (TextView) finder.castView(view, R.id.phooneEdt, "field 'phooneEdt'");
        view = finder.findRequiredView(source, R.id.passengerInfoRl, "field 'passengerInfoRl'");
        target.passengerInfoRl = (RelativeLayout) finder.castView(view, R.id.passengerInfoRl, "field 'passengerInfoRl'");
        // Both PlaceHolderView fields are bound empty here; their rows are added later, one per
        // seat or bill line, when the booking details response arrives.
        view = finder.findRequiredView(source, R.id.passengerInfoHoDler, "field 'passengerInfoHoDler'");
        target.passengerInfoHoDler = (PlaceHolderView) finder.castView(view, R.id.passengerInfoHoDler, "field 'passengerInfoHoDler'");
        view = finder.findRequiredView(source, R.id.paymentDetailSRL, "field 'paymentDetailSRL'");
        target.paymentDetailSRL = (RelativeLayout) finder.castView(view, R.id.paymentDetailSRL, "field 'paymentDetailSRL'");
        view = finder.findRequiredView(source, R.id.bookingStatus, "field 'bookingStatus'");
        target.bookingStatus = (TextView) finder.castView(view, R.id.bookingStatus, "field 'bookingStatus'");
        view = finder.findRequiredView(source, R.id.paymentDetailSHolder, "field 'paymentDetailSHolder'");
        target.paymentDetailSHolder = (PlaceHolderView) finder.castView(view, R.id.paymentDetailSHolder, "field 'paymentDetailSHolder'");
        view = finder.findRequiredView(source, R.id.barcodeRl, "field 'barcodeRl'");
        target.barcodeRl = (RelativeLayout) finder.castView(view, R.id.barcodeRl, "field 'barcodeRl'");
        // qrcode later receives a Code 128 barcode bitmap drawn by the activity, with barcodeText
        // under it carrying the same ticket text.
        view = finder.findRequiredView(source, R.id.qrcode, "field 'qrcode'");
        target.qrcode = (ImageView) finder.castView(view, R.id.qrcode, "field 'qrcode'");
        view = finder.findRequiredView(source, R.id.btnLL, "field 'btnLL'");
        target.btnLL = (LinearLayout) finder.castView(view, R.id.btnLL, "field 'btnLL'");
        // cancel is hidden by the activity unless the booking status is 1, while chat stays as
        // laid out.
        view = finder.findRequiredView(source, R.id.cancel, "field 'cancel'");
        target.cancel = (Button) finder.castView(view, R.id.cancel, "field 'cancel'");
        view = finder.findRequiredView(source, R.id.chat, "field 'chat'");
        target.chat = (Button) finder.castView(view, R.id.chat, "field 'chat'");
        view = finder.findRequiredView(source, R.id.cardView1, "field 'cardView1'");
        target.cardView1 = (CardView) finder.castView(view, R.id.cardView1, "field 'cardView1'");
        view = finder.findRequiredView(source, R.id.cardView2, "field 'cardView2'");
        target.cardView2 = (CardView) finder.castView(view, R.id.cardView2, "field 'cardView2'");
        // shimmerLayout and scrollView form a pair that the activity shows alternately: the
        // shimmer while a request runs, the scroll view once data is shown.
        view = finder.findRequiredView(source, R.id.shimmerLayout, "field 'shimmerLayout'");
        target.shimmerLayout = (ShimmerFrameLayout) finder.castView(view, R.id.shimmerLayout, "field 'shimmerLayout'");
        view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
        target.scrollView = (NestedScrollView) finder.castView(view, R.id.scrollView, "field 'scrollView'");
        view = finder.findRequiredView(source, R.id.barcodeText, "field 'barcodeText'");
        target.barcodeText = (TextView) finder.castView(view, R.id.barcodeText, "field 'barcodeText'");
        // The rating bar's progress drawable is recoloured by a listener that the activity
        // registers during initialization, which runs only after this binding is in place.
        view = finder.findRequiredView(source, R.id.ratingBar, "field 'ratingBar'");
        target.ratingBar = (RatingBar) finder.castView(view, R.id.ratingBar, "field 'ratingBar'");
        view = finder.findRequiredView(source, R.id.headerText, "field 'headerText'");
        target.headerText = (TextView) finder.castView(view, R.id.headerText, "field 'headerText'");
        view = finder.findRequiredView(source, R.id.writeReviewBTn, "field 'writeReviewBTn'");
        target.writeReviewBTn = (Button) finder.castView(view, R.id.writeReviewBTn, "field 'writeReviewBTn'");
        // Last required view; ratingsLayout keeps its laid-out visibility until the booking status
        // is 3, when the activity makes it visible.
        view = finder.findRequiredView(source, R.id.ratingsLayout, "field 'ratingsLayout'");
        target.ratingsLayout = (RelativeLayout) finder.castView(view, R.id.ratingsLayout, "field 'ratingsLayout'");
    }

    /**
     * Reverses bind by dropping every reference it stored, so the target no longer holds the
     * views, and any later access to one of these fields yields null rather than a stale view.
     */
    @Override
    public void unbind(T target) {
        // The order of these assignments does not matter because each field is independent, but
        // any field added to bind must also be cleared here to keep the two lists matched.
        target.mainLayout = null;
        target.toolbar = null;
        target.onBackClick = null;
        target.bookingId = null;
        target.busDetailsLayout = null;
        target.busServiceName = null;
        target.busServiceAddress = null;
        target.ratingStar = null;
        target.ratings = null;
        target.acIcon = null;
        target.acnonac = null;
        target.pickDropLayout = null;
        target.pickLocEdt = null;
        target.dropLocEdt = null;
        target.timingsLayout = null;
        target.pickupTime = null;
        target.journeyHours = null;
        target.NoOFholds = null;
        target.dropTime = null;
        target.contacntInfoRl = null;
        target.emailEdt = null;
        target.phooneEdt = null;
        target.passengerInfoRl = null;
        target.passengerInfoHoDler = null;
        target.paymentDetailSRL = null;
        target.bookingStatus = null;
        target.paymentDetailSHolder = null;
        target.barcodeRl = null;
        target.qrcode = null;
        target.btnLL = null;
        target.cancel = null;
        target.chat = null;
        target.cardView1 = null;
        target.cardView2 = null;
        target.shimmerLayout = null;
        target.scrollView = null;
        target.barcodeText = null;
        target.ratingBar = null;
        target.headerText = null;
        target.writeReviewBTn = null;
        target.ratingsLayout = null;
    }
}

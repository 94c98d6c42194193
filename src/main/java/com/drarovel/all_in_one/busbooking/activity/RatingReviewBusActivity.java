/*
 * The booking arrives as raw booking-details JSON and is parsed once in onCreate, but only its
 * booking id is used, at submit time. The review chips come from a string-array resource.
 * ReviewsAdapter is given this activity and can add or remove chip texts through the two public
 * methods. Those methods build the list that is sent as a JSON array. Submit posts the rating,
 * text and chips; success returns RESULT_OK and closes the screen, and a zero result is shown as a
 * toast.
 */
package com.drarovel.all_in_one.busbooking.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.Toast;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.busbooking.holders.GridItem;
import com.drarovel.all_in_one.busbooking.holders.ReviewsAdapter;
import com.drarovel.all_in_one.busbooking.models.ModelBookingDetails;
import com.drarovel.all_in_one.busbooking.utils.BusBooking_API;
import com.drarovel.all_in_one.busbooking.utils.CustomGridView;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.AppUtils;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Rates a finished bus trip: stars (starting from the rating given on the booking screen), review
 * chips and a text, sent for the booking in the SCRIPT extra (the booking-details response).
 */
public class RatingReviewBusActivity extends BaseActivity implements ApiManagerNew.APIFETCHER {

    ImageView onBackClick;
    RatingBar ratingBar;
    CustomGridView gridView;
    EditText reviewEdt;
    Button submitBtn;

    SessionManager sessionManager;
    ApiManagerNew apiManagerNew;
    ModelBookingDetails modelBookingDetails;
    /**
     * Chip texts in the order they were added. remove takes out only the first equal entry.
     */
    ArrayList<String> selectedReviews = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rating_review_bus);
        onBackClick = findViewById(R.id.onBackClick);
        ratingBar = findViewById(R.id.ratingBar);
        gridView = findViewById(R.id.gridView);
        reviewEdt = findViewById(R.id.reviewEdt);
        submitBtn = findViewById(R.id.submitBtn);
        sessionManager = new SessionManager(this);
        apiManagerNew = new ApiManagerNew(this, this);
        changeStatusbarColour(sessionManager.getPrimaryColor());
        submitBtn.setBackground(AppUtils.getRoundCornerBackground(sessionManager.getPrimaryColor()));

        // The booking is parsed now but read only at submit time, for its id.
        modelBookingDetails = SingletonGson.getInstance().fromJson(getIntent().getStringExtra("SCRIPT"), ModelBookingDetails.class);
        // The stars are pre-filled from the RATING extra, or 0 when the extra is absent.
        ratingBar.setRating(getIntent().getFloatExtra("RATING", 0));

        List<GridItem> itemList = new ArrayList<>();
        // One chip per resource string. The chip's text is also the value sent in reasons.
        for (String reason : getResources().getStringArray(R.array.p13_bus_review_reasons)) {
            itemList.add(new GridItem(reason));
        }
        gridView.setExpanded(true);
        gridView.setAdapter(new ReviewsAdapter(this, itemList, this));

        onBackClick.setOnClickListener(v -> finish());
        submitBtn.setOnClickListener(v -> callRatingApi());
    }

    public void addSelectedReviews(String review) {
        selectedReviews.add(review);
    }

    public void removeSelectedReviews(String review) {
        selectedReviews.remove(review);
    }

    private void callRatingApi() {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("bus_booking_id", "" + modelBookingDetails.data.booking_details.id);
            // getRating returns a float, so three stars are sent as "3.0".
            params.put("rating", "" + ratingBar.getRating());
            params.put("review", reviewEdt.getText().toString());
            // The JSONArray's string form sends all chips in one field, for example ["A","B"]. An
            // empty selection sends [].
            params.put("reasons", "" + new JSONArray(selectedReviews));
            apiManagerNew._post(BusBooking_API.Tags.RATINGS_REVIEWS, BusBooking_API.Endpoints.RATINGS_REVIEWS, params, sessionManager);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAPIRunningState(int state, String tag) {
    }

    @Override
    public void onFetchComplete(Object response, String tag) {
        // Only the rating tag closes the screen; a response with any other tag is ignored.
        if (tag.equals(BusBooking_API.Tags.RATINGS_REVIEWS)) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onFetchResultZero(String message, String tag) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}

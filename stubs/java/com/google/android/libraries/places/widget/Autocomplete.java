// Stand-in for the Places SDK for Android: Autocomplete. IntentBuilder opens the stand-in
// AutocompleteActivity; its result intent carries the chosen Place or an error Status.
package com.google.android.libraries.places.widget;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.api.model.LocationBias;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import java.util.ArrayList;
import java.util.List;

public final class Autocomplete {

    static final String EXTRA_MODE = "places/mode";
    static final String EXTRA_FIELDS = "places/fields";
    static final String EXTRA_COUNTRY = "places/country";
    static final String EXTRA_BIAS_LAT = "places/bias_lat";
    static final String EXTRA_BIAS_LNG = "places/bias_lng";
    static final String EXTRA_PLACE = "places/selected_place";
    static final String EXTRA_STATUS_CODE = "places/status_code";
    static final String EXTRA_STATUS_MESSAGE = "places/status_message";

    private Autocomplete() {
    }

    public static Place getPlaceFromIntent(Intent intent) {
        return intent.getParcelableExtra(EXTRA_PLACE);
    }

    public static Status getStatusFromIntent(Intent intent) {
        if (intent == null || !intent.hasExtra(EXTRA_STATUS_CODE)) return new Status(CommonStatusCodes.CANCELED);
        return new Status(intent.getIntExtra(EXTRA_STATUS_CODE, CommonStatusCodes.ERROR),
                intent.getStringExtra(EXTRA_STATUS_MESSAGE));
    }

    public static class IntentBuilder {

        private final AutocompleteActivityMode mode;
        private final List<Place.Field> fields;
        private String country;
        private LocationBias locationBias;

        public IntentBuilder(AutocompleteActivityMode mode, List<Place.Field> fields) {
            this.mode = mode;
            this.fields = fields;
        }

        public IntentBuilder setCountry(String country) {
            this.country = country;
            return this;
        }

        public IntentBuilder setLocationBias(LocationBias locationBias) {
            this.locationBias = locationBias;
            return this;
        }

        public Intent build(Context context) {
            ArrayList<String> names = new ArrayList<>();
            for (Place.Field f : fields) names.add(f.name());
            Intent intent = new Intent(context, AutocompleteActivity.class)
                    .putExtra(EXTRA_MODE, mode.name())
                    .putStringArrayListExtra(EXTRA_FIELDS, names);
            if (country != null) intent.putExtra(EXTRA_COUNTRY, country);
            if (locationBias != null) {
                intent.putExtra(EXTRA_BIAS_LAT, locationBias.getCenter().latitude);
                intent.putExtra(EXTRA_BIAS_LNG, locationBias.getCenter().longitude);
            }
            return intent;
        }
    }
}

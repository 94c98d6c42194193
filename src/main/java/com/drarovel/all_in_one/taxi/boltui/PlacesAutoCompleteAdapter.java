/*
 * Turns typed text into place suggestions and a tapped suggestion into a Place with a position.
 * The Filter's worker thread sends the text to the Google Places autocomplete endpoint, and
 * publishResults copies the predictions into the list behind the RecyclerView. A tap stores the
 * prediction in picked and asks ApiManagerNew for that place's details. The answer comes back
 * through onFetchComplete, which reads picked, clears the list and hands the Place to the click
 * listener, if one is set.
 */
package com.drarovel.all_in_one.taxi.boltui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drarovel.all_in_one.ConfigManager;
import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.model.ModelGooglePlacePicker;
import com.drarovel.all_in_one.multiService.model.ModelPlaceIdResponse;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.DrarovelLog;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Place suggestions of the Bolt-style home's pickup, drop and stop fields: filtering asks Google's
 * place autocomplete for the typed text; tapping a suggestion fetches its position (place details)
 * and hands the place to the click listener.
 */
public class PlacesAutoCompleteAdapter extends RecyclerView.Adapter<PlacesAutoCompleteAdapter.PredictionHolder> implements Filterable, ApiManagerNew.APIFETCHER {

    private static final String TAG = "PlacesAutoComplete";
    /**
     * One OkHttp client shared by all instances; the autocomplete call runs on it synchronously,
     * which works because Filter runs performFiltering off the main thread.
     */
    private static final OkHttpClient client = new OkHttpClient();

    public interface ClickListener {
        void click(Place place);
    }

    private final Context context;
    private final SessionManager sessionManager;
    private final ApiManagerNew apiManagerNew;
    private final List<ModelGooglePlacePicker.PredictionsBean> predictions = new ArrayList<>();
    private ClickListener clickListener;
    /**
     * Last tapped prediction, read by onFetchComplete for id, name and description, so a newer tap
     * before the answer changes what the position is paired with.
     */
    private ModelGooglePlacePicker.PredictionsBean picked;

    public PlacesAutoCompleteAdapter(Context context) {
        this.context = context;
        this.sessionManager = new SessionManager(context);
        this.apiManagerNew = new ApiManagerNew(this, context);
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * API key from the session's app config; an exception anywhere in the getter chain is
     * swallowed and an empty string goes into the URL.
     */
    private String key() {
        try {
            return sessionManager.getAppConfig().getData().getKey_data().getUser_android_key();
        } catch (Exception e) {
            return "";
        }
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                List<ModelGooglePlacePicker.PredictionsBean> found = new ArrayList<>();
                // Null or empty text sends no request, so clearing the field yields zero results.
                if (constraint != null && constraint.length() > 0) {
                    try {
                        // The text is URL-encoded, so "Main St" is sent as input=Main+St; the
                        // finished URL then passes through ConfigManager.applyBaseUrl.
                        String url = ConfigManager.applyBaseUrl("https://maps.googleapis.com/maps/api/place/autocomplete/json?input="
                                + URLEncoder.encode(constraint.toString(), "UTF-8") + "&key=" + key());
                        // try-with-resources closes the response; a network failure or an
                        // unparsable body lands in the catch and leaves found empty.
                        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                            ModelGooglePlacePicker model = SingletonGson.getInstance().fromJson(response.body().string(), ModelGooglePlacePicker.class);
                            if (model.getPredictions() != null) found.addAll(model.getPredictions());
                        }
                    } catch (Exception e) {
                        DrarovelLog.logE(TAG, "" + e.getMessage());
                    }
                }
                results.values = found;
                results.count = found.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the main thread; old rows are dropped first, so a failed search shows an
                // empty list.
                predictions.clear();
                if (results.values != null) predictions.addAll((List<ModelGooglePlacePicker.PredictionsBean>) results.values);
                notifyDataSetChanged();
            }
        };
    }

    @NonNull
    @Override
    public PredictionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PredictionHolder(LayoutInflater.from(context).inflate(R.layout.holder_address, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PredictionHolder holder, int position) {
        ModelGooglePlacePicker.PredictionsBean prediction = predictions.get(position);
        // Prefers the structured main text and falls back to the full description when the
        // prediction has no structured formatting.
        holder.mainText.setText(prediction.getStructured_formatting() == null ? "" + prediction.getDescription() : "" + prediction.getStructured_formatting().getMain_text());
        holder.description.setText("" + prediction.getDescription());
        // Asks only for the geometry field, since name and address come from the prediction; the
        // answer arrives tagged PLACE_DETAILS.
        View.OnClickListener pick = v -> {
            picked = prediction;
            apiManagerNew._getgoogleAPI("PLACE_DETAILS", "https://maps.googleapis.com/maps/api/place/details/json?placeid="
                    + prediction.getPlace_id() + "&fields=geometry&key=" + key());
        };
        holder.itemView.setOnClickListener(pick);
        // The same listener goes on the row and the main text, so a tap on either starts the
        // lookup.
        holder.mainText.setOnClickListener(pick);
    }

    @Override
    public int getItemCount() {
        return predictions.size();
    }

    @Override
    public void onAPIRunningState(int state, String tag) {
    }

    @Override
    public void onFetchComplete(Object response, String tag) {
        try {
            // A missing result, geometry or location, or a null picked, throws and is logged; then
            // the listener is not called and the list stays.
            ModelPlaceIdResponse details = SingletonGson.getInstance().fromJson("" + response, ModelPlaceIdResponse.class);
            LatLng latLng = new LatLng(details.getResult().getGeometry().getLocation().getLat(), details.getResult().getGeometry().getLocation().getLng());
            String name = picked.getStructured_formatting() == null ? picked.getDescription() : picked.getStructured_formatting().getMain_text();
            // Suggestions are cleared before the listener runs, so the list is empty once the
            // place is delivered.
            predictions.clear();
            notifyDataSetChanged();
            if (clickListener != null) clickListener.click(new Place(picked.getPlace_id(), name, picked.getDescription(), latLng));
        } catch (Exception e) {
            DrarovelLog.logE(TAG, "" + e.getMessage());
        }
    }

    /**
     * A zero-result details answer is only logged; the suggestions stay on screen.
     */
    @Override
    public void onFetchResultZero(String message, String tag) {
        DrarovelLog.logE(TAG, "" + message);
    }

    static class PredictionHolder extends RecyclerView.ViewHolder {
        final TextView mainText;
        final TextView description;

        PredictionHolder(View itemView) {
            super(itemView);
            mainText = itemView.findViewById(R.id.main_address);
            description = itemView.findViewById(R.id.address_description);
        }
    }
}

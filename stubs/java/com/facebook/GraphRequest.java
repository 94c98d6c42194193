// Stand-in for the Facebook Android SDK (facebook-core): GraphRequest ("/me" only). It answers
// from the profile given with FacebookActivity.setAccount(..), with the "fields" asked for (and
// the id); for another user the answer is an error (a null object). Called back on the main looper.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class GraphRequest {

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    /**
     * Returns void, unlike the SDK's, which returns a GraphRequestAsyncTask.
     */
    public void executeAsync() {
        JSONObject profile = accessToken == null ? null : FacebookActivity.profileOf(accessToken.getUserId());
        JSONObject answer = null;
        String error = "An active access token must be used to query information about the current user.";
        if (profile != null) {
            answer = new JSONObject();
            String fields = parameters.getString("fields");
            try {
                answer.put("id", accessToken.getUserId());
                if (fields == null) {
                    // Without fields the stub copies the whole stored profile, whereas Graph's
                    // default /me gives only id and name.
                    answer = new JSONObject(profile.toString());
                } else {
                    for (String f : fields.split(",")) {
                        String name = f.trim();
                        if (!name.isEmpty() && profile.has(name)) answer.put(name, profile.get(name));
                    }
                }
                error = null;
            } catch (JSONException e) {
                answer = null;
                error = e.toString();
            }
        }
        GraphResponse response = new GraphResponse(answer, error);
        JSONObject object = answer;
        new Handler(Looper.getMainLooper()).post(() -> callback.onCompleted(object, response));
    }
}

// Stand-in for the Facebook Android SDK (facebook-core): GraphResponse.
package com.facebook;

import org.json.JSONObject;

public class GraphResponse {

    private final JSONObject jsonObject;
    /**
     * Text only; the SDK's getError() gives a FacebookRequestError.
     */
    private final String error;

    GraphResponse(JSONObject jsonObject, String error) {
        this.jsonObject = jsonObject;
        this.error = error;
    }

    public JSONObject getJSONObject() {
        return jsonObject;
    }

    @Override
    public String toString() {
        return "{Response: " + (error != null ? "error: " + error : jsonObject) + "}";
    }
}

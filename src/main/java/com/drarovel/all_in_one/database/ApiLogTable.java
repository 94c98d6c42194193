/*
 * Holds the values of one logged call; Lombok's @Getter generates a getter for every field, such
 * as getResponse.
 */
package com.drarovel.all_in_one.database;

import lombok.Getter;

/**
 * One logged API call, as the API log screen shows it.
 */
@Getter
public class ApiLogTable {
    private final String apiname;
    private final String url;
    private final String postingparams;
    private final String response;
    /**
     * Epoch seconds as text, as AnalyticsDbManager records them.
     */
    private final String tmestamp;

    public ApiLogTable(String apiname, String url, String postingparams, String response, String tmestamp) {
        this.apiname = apiname;
        this.url = url;
        this.postingparams = postingparams;
        this.response = response;
        this.tmestamp = tmestamp;
    }
}

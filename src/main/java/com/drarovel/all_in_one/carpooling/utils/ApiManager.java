package com.drarovel.all_in_one.carpooling.utils;

import android.content.Context;

import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;

/**
 * The carpooling screens' API layer: the app's one (ApiManagerNew), with its APIFETCHER callbacks.
 */
public class ApiManager extends ApiManagerNew {

    /**
     * Only forwards to ApiManagerNew, which reports back through apiFetcher.
     */
    public ApiManager(APIFETCHER apiFetcher, Context context) {
        super(apiFetcher, context);
    }
}

package com.drarovel.all_in_one.multiService.ui;

import lombok.Getter;
import lombok.Setter;

/**
 * Response of a card payment that needs a redirect (3-D Secure page).
 */
@Getter
@Setter
public class ModelRedirectResponse {
    private String result;
    private String message;
    private DataBean data;

    @Getter
    @Setter
    public static class DataBean {
        /**
         * The URL to load for the redirect step.
         */
        private String webview_url;
    }
}

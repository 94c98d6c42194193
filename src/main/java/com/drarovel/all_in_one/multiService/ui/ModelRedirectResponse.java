package com.drarovel.all_in_one.multiService.ui;

import lombok.Getter;
import lombok.Setter;

/**
 * TODO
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
        private String webview_url;
    }
}

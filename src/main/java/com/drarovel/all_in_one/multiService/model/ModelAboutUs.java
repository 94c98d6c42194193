package com.drarovel.all_in_one.multiService.model;

import lombok.Getter;

/**
 * Answer of user/cms/pages: one CMS page, as HTML text (content_type 1) or a URL (content_type 2).
 */
@Getter
public class ModelAboutUs {
    private String result;
    private String message;
    private DataBean data;

    @Getter
    public static class DataBean {
        /**
         * Public, with no getter. 1 means description is HTML text, 2 means it is a URL, and 0
         * means the key was missing.
         */
        public int content_type;
        private String title;
        private String description;
    }
}

/*
 * Maps the get-provider response into a result code, a message and one provider's profile: contact
 * details, images, website, rating, review count, finished jobs, join date and favourite flag.
 */
package com.drarovel.all_in_one.handyman.Models;

import lombok.Getter;
import lombok.Setter;

/**
 * Response of get-provider: one provider's profile.
 */
@Getter
@Setter
public class ModelProviderProfile {
    private String result;
    private String message;
    private DataBean data;

    @Getter
    @Setter
    public static class DataBean {
        private int id;
        private String first_name;
        private String last_name;
        private String business_name;
        private String email;
        private String phone;
        private String address;
        private String profile_image;
        private String cover_image;
        private String website_link;
        /**
         * `ratings` arrives as a number, while `completed_jobs` and `is_favourite` arrive as text.
         */
        private float ratings;
        private int total_reviews;
        private String completed_jobs;
        private String created_at;
        private String is_favourite;
    }
}

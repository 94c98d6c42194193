/*
 * Gson fills a read-only view of the reviews response. The summary (average rating and per-star
 * shares) sits beside the review list under data, and result and message have no getters. Missing
 * keys leave the numbers at 0 and the objects or lists null.
 */
package com.drarovel.all_in_one.busbooking.models;

import java.util.ArrayList;
import java.util.List;

/**
 * Response of get-bus-reviews: a bus's reviews, its average rating and the share of each star
 * count.
 */
public class ModelRatingsReviews {
    private String result;
    private String message;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private float avg_rating;
        private RatingCellBean rating_cell;
        private List<ReviewBean> reviews;

        public float getAvg_rating() {
            return avg_rating;
        }

        public RatingCellBean getRating_cell() {
            return rating_cell;
        }

        public List<ReviewBean> getReviews() {
            return reviews;
        }

        public static class RatingCellBean {
            /**
             * Each share is a separate float, and nothing here makes the five add up to 100.
             */
            private float five_star_percent;
            private float four_star_percent;
            private float three_star_percent;
            private float two_star_percent;
            private float one_star_percent;

            public float getFive_star_percent() {
                return five_star_percent;
            }

            public float getFour_star_percent() {
                return four_star_percent;
            }

            public float getThree_star_percent() {
                return three_star_percent;
            }

            public float getTwo_star_percent() {
                return two_star_percent;
            }

            public float getOne_star_percent() {
                return one_star_percent;
            }
        }

        public static class ReviewBean {
            /**
             * The date is a string, so its display format is whatever the server sends.
             */
            private String date;
            private String user_name;
            private String review;
            private String user_image;
            /**
             * A single review's rating is a string, unlike the float average, so it needs parsing
             * before it can be used as a number.
             */
            private String rating;
            /**
             * reasons and images may be absent, which leaves null rather than an empty list.
             */
            private List<String> reasons;
            private ArrayList<String> images;

            public String getDate() {
                return date;
            }

            public String getUser_name() {
                return user_name;
            }

            public String getReview() {
                return review;
            }

            public String getUser_image() {
                return user_image;
            }

            public String getRating() {
                return rating;
            }

            public List<String> getReasons() {
                return reasons;
            }

            public ArrayList<String> getImages() {
                return images;
            }
        }
    }
}

/*
 * Each prediction gives the full description, a place_id and the same text split into a main and a
 * secondary part; the place_id is what a place details request, answered as ModelPlaceIdResponse,
 * takes to return coordinates.
 */
package com.drarovel.all_in_one.multiService.model;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * Response of Google's place autocomplete (maps/api/place/autocomplete/json): the predictions for
 * the typed text.
 */
@Getter
@Setter
public class ModelGooglePlacePicker {
    private String status;
    private List<PredictionsBean> predictions;

    @Getter
    @Setter
    public static class PredictionsBean {
        private String description;
        private String place_id;
        private StructuredFormattingBean structured_formatting;

        @Getter
        @Setter
        public static class StructuredFormattingBean {
            private String main_text;
            private String secondary_text;
        }
    }
}

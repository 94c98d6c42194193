package com.drarovel.all_in_one.multiService.model;

import lombok.Getter;
import lombok.Setter;

/**
 * The status field of a Google web service answer ("OK", "ZERO_RESULTS", "REQUEST_DENIED" ...), read
 * before the full answer is parsed.
 */
@Getter
@Setter
public class ModelGoogleApiStatus {
    /**
     * Only "OK" marks a successful Google answer, so check this before relying on the rest.
     */
    private String status;
}

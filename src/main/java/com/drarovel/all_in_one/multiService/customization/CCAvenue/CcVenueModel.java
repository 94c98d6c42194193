package com.drarovel.all_in_one.multiService.customization.CCAvenue;

import lombok.Getter;
import lombok.Setter;

/**
 * Response of ccavenue-config: the CCAvenue pages and RSA key URL.
 */
@Getter
@Setter
public class CcVenueModel {
    /**
     * Lombok generates a getter and a setter for each of these fields.
     */
    private String message;
    private String cancel_url;
    private String result;
    private String return_url;
    private String rsakey;
}

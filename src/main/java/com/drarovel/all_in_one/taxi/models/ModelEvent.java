package com.drarovel.all_in_one.taxi.models;

import lombok.Getter;
import lombok.Setter;

/**
 * TODO
 */
@Getter
@Setter
public class ModelEvent {
    private String payment_option;
    private String card_id;
    private String payment_option_name;
}

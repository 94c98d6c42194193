package com.drarovel.all_in_one.carpooling.models;

/**
 * Plain answer of a money request: result and message.
 */
@lombok.Getter
public class ModelAddMoney {
    /**
     * Gson fills these public fields by name, and Lombok adds getters as well.
     */
    public String version;
    public String result;
    public String message;
}

package com.drarovel.all_in_one.taxi.models;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * Response of user/areas: the service areas the rate card can be shown for.
 */
@Getter
@Setter
public class ModelArea {
    private String result;
    private String message;
    private List<DataBean> data;

    @Getter
    @Setter
    public static class DataBean {
        private int id;
        /**
         * Lombok generates getAreaName() from this capitalised field name.
         */
        private String AreaName;
    }
}

package com.drarovel.all_in_one.multiService.model;

import java.util.List;

/**
 * Answer of user/get-payment-option-list (BillBox): the payment options, each a name and provider.
 */
public class BillBoxList {
    public String version;
    public String result;
    public String message;
    /**
     * If the answer has no data key, this list is null rather than empty.
     */
    public List<Data> data;

    public static class Data {
        public String name;
        public String provider;
    }
}

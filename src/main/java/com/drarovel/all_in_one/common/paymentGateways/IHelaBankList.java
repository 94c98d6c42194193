/*
 * Gson-style shape for the bank list answer: result, message, and the banks under data.
 */
package com.drarovel.all_in_one.common.paymentGateways;

import java.util.List;

/**
 * Answer of user/get-bank-list: data.banks, each with its slug.
 */
public class IHelaBankList {
    public String version;
    public String result;
    public String message;
    public Data data;

    public static class Data {
        public List<Bank> banks;
    }

    public static class Bank {
        public String name;
        /**
         * The slug identifies the bank, and name is its display text.
         */
        public String slug;
    }
}

package com.drarovel.all_in_one.multiService.model;

import java.util.List;

import lombok.Getter;

/**
 * Answer of user/wallet/transaction: the wallet balance and one page of transactions, with the URL of
 * the next page.
 */
@Getter
public class ModelWalletBalance {
    private String result;
    private String message;
    /**
     * Link to the following page of transactions.
     */
    private String next_page_url;
    private DataBean data;

    @Getter
    public static class DataBean {
        private String wallet_balance;
        /**
         * The field name is spelled exactly as the JSON key, since Gson maps fields by name;
         * renaming it leaves the list null.
         */
        private List<RecentTransactoinBean> recent_transactoin;

        @Getter
        public static class RecentTransactoinBean {
            private String transaction_name;
            private String date;
            private String amount;
            private String value_color;
            private String icon;
            private String amount_received_from;
            private String amount_transferred_to;
        }
    }
}

/*
 * Mirrors a payment response whose data part carries web view content plus success and failure
 * URLs.
 */
package com.drarovel.all_in_one.common.paymentGateways;

public class PagoModel {
    public String version;
    public String result;
    public String message;
    public Data data;

    public class Data {
        public String web_view_data;
        public String success_url;
        public String fail_url;

    }
}

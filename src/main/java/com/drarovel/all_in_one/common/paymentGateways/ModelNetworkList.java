package com.drarovel.all_in_one.common.paymentGateways;

import java.util.List;

/**
 * Answer of user/uniwallet/get-networks: the network names.
 */
public class ModelNetworkList {
    public String version;
    public String result;
    public String message;
    /**
     * data is a bare list of names, with no ids.
     */
    public List<String> data;
}

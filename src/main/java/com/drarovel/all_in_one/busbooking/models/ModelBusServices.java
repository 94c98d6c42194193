/*
 * Holds a list of bus service entries, each with an id, a name and an icon, alongside result,
 * message and version strings.
 */
package com.drarovel.all_in_one.busbooking.models;

import java.io.Serializable;
import java.util.ArrayList;

public class ModelBusServices implements Serializable {

    private String result;
    private String message;
    private String version;
    public ArrayList<DataBean> data;


    public class DataBean implements Serializable{

        public int id;
        public String name;
        public String icon;
    }
}

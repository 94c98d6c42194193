package com.drarovel.all_in_one.handyman.handyman_ui;

import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Host name of the service list rows; bool_list holds, per listed service, whether its row is
 * checked.
 */
public class ServiceListActivity extends BaseActivity {
    /**
     * Static, so this list is shared by all instances and outlives each screen. Index i holds the
     * checked state of the i-th listed service.
     */
    public static List<Boolean> bool_list = new ArrayList<>();
}

package com.drarovel.all_in_one.multiService.baseClass;

/**
 * Base of the screens that need the network (sign-up).
 */
public class BaseInternetCheckActivity extends BaseActivity {
}

package com.drarovel.all_in_one.multiService.utils;

/**
 * The Facebook account of the last Facebook sign-in, handed from the intro screen to the Facebook
 * sign-up screen.
 */
public class FacebookConfig {
    /**
     * These are process-wide statics. A value lasts until it is overwritten or the app process
     * ends.
     */
    public static String facebook_ID = "";
    public static String facebook_Id = "";
    public static String facebook_Mail = "";
    public static String facebook_Image = "";
    public static String facebook_firstname = "";
    public static String facebook_Lastname = "";
}

package com.drarovel.all_in_one.multiService.customization.CCAvenue.utility;

/**
 * CCAvenue's parameter helper.
 */
public class ServiceUtility {

    /** The value, or "" for a missing one. */
    public static Object chkNull(Object pData) {
        // Only null becomes "". Empty or blank values pass through unchanged.
        return pData == null ? "" : pData;
    }
}

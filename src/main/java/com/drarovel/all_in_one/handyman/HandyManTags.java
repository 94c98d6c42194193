package com.drarovel.all_in_one.handyman;

/**
 * Tags shared by the handyman screens. The provider screens built here (provider list, provider
 * profile) are those of the admin price card, so the pricing tag they read is the admin one.
 */
public class HandyManTags {
    /**
     * The mixed case is part of the value; compare it exactly as written.
     */
    public static final String PRICING_TAG_VALUE = "PRICING_AdMIN_TAG";
}

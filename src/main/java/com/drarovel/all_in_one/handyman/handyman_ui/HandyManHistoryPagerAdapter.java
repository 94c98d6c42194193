/*
 * Feeds a view pager three history pages, one per order state. Each page's fragment gets the same
 * segment, location and slug arguments plus its own history type. The two static arrays are read
 * by the same position, so their order ties each tab title to its type.
 */
package com.drarovel.all_in_one.handyman.handyman_ui;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.drarovel.all_in_one.R;

/**
 * The three handyman history tabs: active orders, past orders and upcoming orders, each a
 * HandyManHistoryItemFragment asking for its own HISTORY_TYPE.
 */
public class HandyManHistoryPagerAdapter extends FragmentPagerAdapter {
    /**
     * getCount comes from this array's length, so TITLES must keep the same length and order; for
     * example, position 1 gives type PAST with title R.string.past.
     */
    private static final String[] HISTORY_TYPES = {"ONGOING", "PAST", "UPCOMING"};
    private static final int[] TITLES = {R.string.active, R.string.past, R.string.p12_upcoming};
    Activity activity;
    int segment_id;
    double lat, lng;
    String segment_type;

    public HandyManHistoryPagerAdapter(FragmentManager fm, int behavior, Activity activity, int segment_id, double lat, double lng, String segment_type) {
        super(fm, behavior);
        this.activity = activity;
        this.segment_id = segment_id;
        this.lat = lat;
        this.lng = lng;
        this.segment_type = segment_type;
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment is built on each call, and everything the page needs goes in its
        // arguments bundle rather than in constructor parameters.
        HandyManHistoryItemFragment fragment = new HandyManHistoryItemFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("segment_id", segment_id);
        bundle.putString("HISTORY_TYPE", HISTORY_TYPES[position]);
        bundle.putDouble("lat", lat);
        bundle.putDouble("lng", lng);
        bundle.putString("slug", segment_type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        return HISTORY_TYPES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return activity.getString(TITLES[position]);
    }
}

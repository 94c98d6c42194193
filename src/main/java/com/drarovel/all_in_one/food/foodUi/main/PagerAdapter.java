/*
 * Supplies the pages of a tabbed pager: position 0 yields a new DeliveryFragment and every other
 * position yields a new PickUpFragment. The tab count passed to the constructor fixes how many
 * pages exist, and the stored segment id is only logged.
 */
package com.drarovel.all_in_one.food.foodUi.main;

import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public  class PagerAdapter extends FragmentPagerAdapter {

    int mNumOfTabs;
    int segmentId;

    public PagerAdapter(FragmentManager fm, int NumOfTabs,int segment_id) {
        super(fm);
        this.mNumOfTabs = NumOfTabs;
        this.segmentId=segment_id;
    }

    @Override
    public Fragment getItem(int position) {
        Log.d("SegmentId", ""+segmentId);
        Log.d("position", ""+position);

        switch (position) {
            case 0:
                return new DeliveryFragment();

            // Every position except 0 lands here, so a tab count above two repeats the pickup
            // page.
            default:
                return new PickUpFragment();

        }
    }

    @Override
    public int getCount() {
        return mNumOfTabs;
    }
}

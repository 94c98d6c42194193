/*
 * Shows a bus booking history screen with two tabs, active and past, for one segment id.
 * newInstance stores the id both in the arguments and in a static field. onCreateView reads it
 * back, builds a PagerAdapter on the child fragment manager and links the TabLayout to the
 * ViewPager. Data installs a new adapter for another segment. The adapter's getItem and getItemId
 * read the outer selctedModule field on every call, so the pages follow the id set last.
 */
package com.drarovel.all_in_one.busbooking.fragment;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.baseClass.BaseFragment;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.taxi.Fragments.ActiveFragment;
import com.drarovel.all_in_one.taxi.Fragments.PastFragment;
import com.google.android.material.tabs.TabLayout;

public class BusBookingHistoryMultipleSegment extends BaseFragment {

    SessionManager sessionManager;
    /**
     * Held in static fields, so every instance shares the last segment id passed to newInstance;
     * onCreateView reads it only when the fragment has no segment id argument.
     */
    static  int bus_booking_segment_id, bus_booking_service_id;

    TabLayout viewpagertab;
    ViewPager container1;
    String selctedModule = "";
    PagerAdapter pagerAdapter;

    /**
     * Sets the shared static segment id and the fragment arguments, so the value is carried in
     * the fragment's saved state.
     */
    public static BusBookingHistoryMultipleSegment newInstance(int segment_id) {
        bus_booking_segment_id = segment_id;
        BusBookingHistoryMultipleSegment fragment = new BusBookingHistoryMultipleSegment();
        Bundle args = new Bundle();
        args.putInt("segment_id", segment_id);
        fragment.setArguments(args);
        return fragment;
    }

    public BusBookingHistoryMultipleSegment() {}

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bus_booking_history_multiple_segment, container, false);
        ButterKnife.bind(this, view);
        sessionManager = new SessionManager(getContext());

        // The selected state comes first because ColorStateList uses the first entry that matches,
        // and the empty state matches every view; in the other order, selected tabs would also be
        // black.
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_selected}, // selected
                new int[]{}  // default
        };

        int[] colors = new int[]{
                Color.parseColor(""+sessionManager.getPrimaryColor()),
                getResources().getColor(R.color.black)
        };
        ColorStateList myList = new ColorStateList(states, colors);
        // The argument wins and the static value is only a fallback: newInstance(5) gives "5"
        // here, and the pager passes that to both tab fragments.
        selctedModule =  String.valueOf(getArguments() != null
                ? getArguments().getInt("segment_id", bus_booking_segment_id) : bus_booking_segment_id);
        ActiveFragment  activeFragment = ActiveFragment.newInstance(selctedModule);
        PastFragment pastFragment = PastFragment.newInstance(1, selctedModule);
        pagerAdapter = new PagerAdapter(getChildFragmentManager());
        container1.setAdapter(pagerAdapter);
        viewpagertab.setSelectedTabIndicatorColor(Color.parseColor(""+sessionManager.getPrimaryColor()));
        viewpagertab.setTabTextColors(myList);
        // setupWithViewPager takes the tab titles from the adapter's getPageTitle, so it runs
        // after setAdapter.
        viewpagertab.setupWithViewPager(container1);
        return view;
    }

    /**
     * Points both tabs at another segment by installing a fresh adapter; it uses the views bound
     * in onCreateView, so it must only be called once the view exists.
     */
    public void Data(int segment_id) {
        selctedModule =  String.valueOf(segment_id);
        ActiveFragment activeFragment  = ActiveFragment.newInstance(selctedModule);
        PastFragment pastFragment = PastFragment.newInstance(1, selctedModule);
        pagerAdapter = new PagerAdapter(getChildFragmentManager());
        container1.setAdapter(pagerAdapter);
        viewpagertab.setupWithViewPager(container1);
    }

    public class PagerAdapter extends FragmentPagerAdapter {
        /**
         * The titles are read when the adapter is built, which needs the fragment to be attached
         * to a context; their count is also the page count.
         */
        String[] fragmens_name = {getString(R.string.active), getString(R.string.past)};
        public PagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }
        @Override
        public Fragment getItem(int position) {
            if (position==0)
                return ActiveFragment.newInstance(selctedModule);
            else
                return PastFragment.newInstance(position, selctedModule);
        }

        @Override
        public long getItemId(int position) {
            // FragmentPagerAdapter uses this id to find a page fragment it already made, so mixing
            // in the segment stops old pages from being reused after Data changes it. With two
            // pages, segment "3" gives ids 6 and 7 and segment "4" gives 8 and 9. selctedModule
            // must hold a number, or parseLong throws.
            return Long.parseLong(selctedModule) * getCount() + position;
        }

        @Override
        public int getCount() {
            return fragmens_name.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return fragmens_name[position];
        }
    }

}

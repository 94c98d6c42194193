/*
 * Shows trip history in two tabs, active and past, for the selected module. onCreateView binds the
 * views, creates sessionManager, and logs the app config. It also colours the tab text and
 * indicator with the primary color, installs a PagerAdapter on the ViewPager and links the
 * TabLayout to it. The adapter builds ActiveFragment for the first page and PastFragment for the
 * second, both with selctedModule. Data(moduleType) switches the module and installs a fresh
 * adapter. The adapter's item ids include the module, so pages built for another module are not
 * reused.
 */
package com.drarovel.all_in_one.taxi.Fragments;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.baseClass.BaseFragment;
import com.drarovel.all_in_one.multiService.model.ModelAppConfiguration;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

public class TripHistoryTaxiFragment extends BaseFragment {

    /**
     * Module id kept as a string; getItemId parses it with Integer.parseInt, so it must hold an
     * integer.
     */
    String selctedModule = "1";

    // VIEWS
    @Bind(R.id.container)
    ViewPager container1;

    @Bind(R.id.viewpagertab)
    TabLayout viewpagertab;
    PagerAdapter pagerAdapter;
    /**
     * Must be created before setNavView and the colour parsing, which both read from it.
     */
    SessionManager sessionManager;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.trip_active_fragment, container, false);
        ButterKnife.bind(this, view);
        sessionManager=new SessionManager(getContext());
        setNavView();
        // The first matching state wins: selected tabs get the primary color, and the empty state
        // matches everything else, so it must come last.
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_selected}, // selected
                new int[]{}, // default
        };

        // Color.parseColor throws IllegalArgumentException if the stored primary color is not a
        // parsable color string.
        int[] colors = new int[]{
                Color.parseColor(sessionManager.getPrimaryColor() + ""),
                getResources().getColor(R.color.black),
        };

        ColorStateList myList = new ColorStateList(states, colors);

        Fragment activeFragment = ActiveFragment.newInstance(selctedModule);
        Fragment pastFragment = PastFragment.newInstance(1,selctedModule);

        pagerAdapter = new PagerAdapter(getChildFragmentManager());
        container1.setAdapter(pagerAdapter);

        viewpagertab.setSelectedTabIndicatorColor(Color.parseColor(sessionManager.getPrimaryColor() + ""));
        viewpagertab.setTabTextColors(myList);
        // Builds the tabs from the adapter's page titles.
        viewpagertab.setupWithViewPager(container1);


        return view;
    }



    private void setNavView() {
        ModelAppConfiguration.DataBean modules = sessionManager.getAppConfig().getData();
       // Dumps the whole app config data as JSON at error level.
       Log.e("#####",new Gson().toJson(modules));


    }

    public class PagerAdapter extends FragmentPagerAdapter {
        /**
         * getString needs the fragment attached, which holds because the adapter is built in
         * onCreateView; two titles make getCount return 2.
         */
        String[] fragmens_name = {getString(R.string.active), getString(R.string.past)};

        public PagerAdapter(FragmentManager supportFragmentManager) {
            super(supportFragmentManager);
        }

        @Override
        public Fragment getItem(int position) {

            // With a count of 2, position 1 is the only other case and it yields the past page.
            if (position == 0) {
                return ActiveFragment.newInstance(selctedModule);
            } else {
                return PastFragment.newInstance(position,selctedModule);
            }

        }

        @Override
        public int getCount() {
            return fragmens_name.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return fragmens_name[position];
        }

        @Override
        public long getItemId(int position) {
            // Example: module 3, position 1 gives (3 << 32) + 1 = 12884901889.
            // FragmentPagerAdapter tags fragments by this id, so a new module gets new fragments
            // instead of the cached ones.
            return ((long) Integer.parseInt(selctedModule) << 32) + position;
        }
    }

    /**
     * Needs the views bound by onCreateView; it replaces the adapter so both tabs rebuild for
     * moduleType.
     */
    public void Data(int moduleType) {
        selctedModule = String.valueOf(moduleType);
        Fragment activeFragment = ActiveFragment.newInstance(selctedModule);
        Fragment pastFragment = PastFragment.newInstance(1,selctedModule);

        pagerAdapter = new PagerAdapter(getChildFragmentManager());
        container1.setAdapter(pagerAdapter);
        viewpagertab.setupWithViewPager(container1);

    }

}

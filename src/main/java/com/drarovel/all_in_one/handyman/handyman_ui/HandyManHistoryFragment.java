/*
 * Fragment that shows a tabbed history through a ViewPager and a TabLayout. onCreate reads
 * segment_id and type from the arguments. onCreateView builds a HandyManHistoryPagerAdapter from
 * those values plus lat, lng and segment_type, colors the tabs with the session's primary color,
 * and opens the tab chosen by type. Arguments must be set, because getArguments() is dereferenced
 * without a check.
 */
package com.drarovel.all_in_one.handyman.handyman_ui;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.google.android.material.tabs.TabLayout;

public class HandyManHistoryFragment extends Fragment {


    @Bind(R.id.tabs)
    TabLayout tabLayout;
    @Bind(R.id.pager)
    ViewPager viewPager;
    int segment_id;
    int type;
    SessionManager sessionManager;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // segment_id and type both fall back to 0 when their key is missing.
        segment_id = getArguments().getInt("segment_id", 0);
        type = getArguments().getInt("type", 0);
        sessionManager = new SessionManager(getContext());

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_handyman_history, container, false);
        ButterKnife.bind(this, rootView);

        HandyManHistoryPagerAdapter adapter = new HandyManHistoryPagerAdapter(getChildFragmentManager(), 1, getActivity(), segment_id, getArguments().getDouble("lat"), getArguments().getDouble("lng"), getArguments().getString("segment_type"));
        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(3);
        // The selected state is listed first because ColorStateList uses the first entry that
        // matches; the empty set matches every other state, which gets black.
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_selected}, // selected
                new int[]{}

        };

        int[] colors = new int[]{
                Color.parseColor(sessionManager.getPrimaryColor() + ""),
                getResources().getColor(R.color.black)

        };
        ColorStateList myList = new ColorStateList(states,colors);

        tabLayout.setSelectedTabIndicatorColor(Color.parseColor(sessionManager.getPrimaryColor() + ""));
        tabLayout.setTabTextColors(myList);
        tabLayout.setupWithViewPager(viewPager);
        // type 3 opens tab 1 and type 1 opens tab 2; any other value, including the default 0,
        // opens tab 0.
        if (type == 3) {
            viewPager.setCurrentItem(1);

        } else if (type == 1) {
            viewPager.setCurrentItem(2);
        } else {
            viewPager.setCurrentItem(0);
        }
        return rootView;
    }
}

/*
 * Shows trip history as a tabbed pager: position 0 comes from ActiveFragment and every other
 * position from PastFragment, each given the module held in selctedModule. onCreateView inflates
 * the layout, binds the views, opens the session, builds the adapter and colours the tabs from the
 * session's primary colour. Data replaces the module number and rebuilds the adapter.
 */
package com.drarovel.all_in_one.delivery.fragments;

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
import com.drarovel.all_in_one.multiService.model.ModelAppConfiguration;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.taxi.Fragments.ActiveFragment;
import com.drarovel.all_in_one.taxi.Fragments.PastFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

public class TripHistoryDeliveryFragment extends Fragment {

    @Bind(R.id.container)
    ViewPager container1;
    @Bind(R.id.viewpagertab)
    TabLayout viewpagertab;

    PagerAdapter pagerAdapter;
    SessionManager sessionManager;
    /**
     * Stored as a string, but getItemId parses it with Integer.parseInt, so it must stay a decimal
     * integer.
     */
    String selctedModule="22";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.trip_active_fragment, container, false);
        ButterKnife.bind(this,view);

        sessionManager = new SessionManager(getContext());

        setNavView();


        ActiveFragment.newInstance(selctedModule);
        PastFragment.newInstance(1,selctedModule);
        pagerAdapter = new PagerAdapter(getChildFragmentManager());
        container1.setAdapter(pagerAdapter);
        // The state lists are checked in order. Selected tabs get the primary colour; the empty
        // set matches any other state and falls back to black. Color.parseColor throws if the
        // session value is not a colour string such as #RRGGBB.
        ColorStateList colorStateList = new ColorStateList(new int[][]{new int[]{android.R.attr.state_selected}, new int[]{}}, new int[]{Color.parseColor(""+sessionManager.getPrimaryColor()),getResources().getColor(R.color.black)});
        viewpagertab.setSelectedTabIndicatorColor(Color.parseColor(""+sessionManager.getPrimaryColor()));
        viewpagertab.setTabTextColors(colorStateList);
        viewpagertab.setupWithViewPager(container1);

        return view ;
    }
    private void setNavView() {
        ModelAppConfiguration.DataBean appData = sessionManager.getAppConfig().getData();
        Log.e("#####", new Gson().toJson(appData));
    }

    public class PagerAdapter extends FragmentPagerAdapter {

        String[] fragmens_name={getString(R.string.active),getString(R.string.past)};
        public PagerAdapter(FragmentManager fm) {super(fm);}
        @Override
        public Fragment getItem(int position) {
            if(position==0){
                return ActiveFragment.newInstance(selctedModule);
            }else{
                return PastFragment.newInstance(position,selctedModule);
            }
        }
        @Override
        public int getCount() {return fragmens_name.length;}
        @Override
        public CharSequence getPageTitle(int position) {return fragmens_name[position];}
        @Override
        public long getItemId(int position) {return ((long) Integer.parseInt(selctedModule) << 32) + position;}
    }

    /**
     * Needs onCreateView to have run first, because container1 and viewpagertab are only bound
     * there. Reattaching the tab layout rebuilds the tabs from the new adapter's titles.
     */
    public void Data(int value){
        selctedModule= String.valueOf(value);
        ActiveFragment.newInstance(selctedModule);
        PastFragment.newInstance(1,selctedModule);
        pagerAdapter = new PagerAdapter(getChildFragmentManager());
        container1.setAdapter(pagerAdapter);
        viewpagertab.setupWithViewPager(container1);



    }
}

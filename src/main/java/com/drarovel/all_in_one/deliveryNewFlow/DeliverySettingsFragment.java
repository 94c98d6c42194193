/*
 * Shows a two-tab settings screen, with the personal profile settings on the first tab and the
 * account settings on the second. onCreateView inflates the layout, binds the views and connects a
 * ViewPager to the tabs. The background, tab indicator and text colours come from the session.
 */
package com.drarovel.all_in_one.deliveryNewFlow;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.utils.AppUtils;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.google.android.material.tabs.TabLayout;

public class DeliverySettingsFragment extends Fragment {

    TabLayout viewpagertab;
    ViewPager View_page_container;
    ConstraintLayout main;
    SessionManager sessionManager;
    PagerAdapter pagerAdapter;

    public DeliverySettingsFragment() {
        // Required empty public constructor
    }

    /**
     * Both parameters are unused, and the arguments bundle stays empty.
     */
    public static DeliverySettingsFragment newInstance(String param1, String param2) {
        DeliverySettingsFragment fragment = new DeliverySettingsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.fragment_delivery_settings, container, false);
        // The binding must happen before the pager and tabs are used below.
        ButterKnife.bind(this,view);
        sessionManager =  new SessionManager(getContext());
        // Uses the child fragment manager because the pages are nested inside this fragment.
        pagerAdapter = new PagerAdapter(getChildFragmentManager());
        View_page_container.setAdapter(pagerAdapter);


        main.setBackgroundDrawable(AppUtils.getGradientColorWithWhite(sessionManager.getSecondaryColor(),sessionManager.getColorLighter()));
        // The first matching state wins, so the selected tabs get the primary colour and all other
        // tabs fall back to black through the empty state set.
        ColorStateList colorStateList = new ColorStateList(
                new int[][]{
                        new int[]{android.R.attr.state_selected},
                        new int[]{}
                },
                new int[] {
                        Color.parseColor(""+sessionManager.getPrimaryColor()),getResources().getColor(R.color.black)

                }


        );
        // Color.parseColor throws IllegalArgumentException if the stored primary colour is not a
        // colour string it accepts.
        viewpagertab.setSelectedTabIndicatorColor(Color.parseColor(""+sessionManager.getPrimaryColor()));
        viewpagertab.setTabTextColors(colorStateList);
        // Creates one tab per adapter page and takes its label from getPageTitle.
        viewpagertab.setupWithViewPager(View_page_container);

        return view;
    }



    public class PagerAdapter extends FragmentPagerAdapter {
        /**
         * The length of this array sets the page count, two, and gives the tab titles.
         */
        String fragmens_name[] = {
                "Personal",
                "Account",
        };

        public PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            // Position 0 is the Personal page, and any other position gives the Account page.
            if (position==0)
            {
                return new PersonalProfileSettingFragment();
            }

            else
            {
                return new AccountSettingsFragment();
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
    }

}

/*
 * Supplies intro-screen pages to a view pager. Each page is an IntroFragment built from one entry
 * of the theme configuration's user intro screen list, always on a white background. The page
 * count is the list's size, and the pager asks getItem for each position below that count.
 */
package com.drarovel.all_in_one.multiService.ui.intoScreen;

import android.graphics.Color;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.drarovel.all_in_one.multiService.model.ModelAppConfiguration;

public class IntroAdapter extends FragmentPagerAdapter {
int value=3;
ModelAppConfiguration.DataBean.ThemeCofigBean theme_cofig;

    public IntroAdapter(final FragmentManager mgr, ModelAppConfiguration.DataBean.ThemeCofigBean theme_cofig) {
        super(mgr);
        this.theme_cofig=theme_cofig;    }

        @Override
        public Fragment getItem(final int position) {
            // Positions 0 and 1 use entries 0 and 1, and every later position uses entry 2. A
            // five-entry list therefore shows entry 2 on pages 2, 3 and 4.
            switch (position) {
                case 0 : return IntroFragment.newInstance(Color.parseColor("#FFFFFF"), position,theme_cofig.getUser_intro_screen().get(0).getImage(),theme_cofig.getUser_intro_screen().get(0).getText());
                case 1 : return IntroFragment.newInstance(Color.parseColor("#FFFFFF"),position,theme_cofig.getUser_intro_screen().get(1).getImage(),theme_cofig.getUser_intro_screen().get(1).getText());
                default:
                    return IntroFragment.newInstance(Color.parseColor("#FFFFFF"),position,theme_cofig.getUser_intro_screen().get(2).getImage(),theme_cofig.getUser_intro_screen().get(2).getText());
            }
        }

        @Override
        public int getCount() {
            return theme_cofig.getUser_intro_screen().size();
        }

}

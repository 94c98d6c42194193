/*
 * Supplies intro pages to a view pager, each an IntroFragment2 built from one entry of the theme
 * configuration's user intro screen list on a white background. The page count is the list size.
 */
package com.drarovel.all_in_one.multiService.ui.intoScreen;

import android.graphics.Color;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.drarovel.all_in_one.multiService.model.ModelAppConfiguration;

public class IntroAdapter2 extends FragmentPagerAdapter {
    int value=3;
    ModelAppConfiguration.DataBean.ThemeCofigBean theme_cofig;

    public IntroAdapter2(final FragmentManager mgr, ModelAppConfiguration.DataBean.ThemeCofigBean theme_cofig) {
        super(mgr);
        this.theme_cofig=theme_cofig;    }

    @Override
    public Fragment getItem(final int position) {
        // Only position 0 reads entry 0, and any other position reads entry 1. With a three-entry
        // list, pages 1 and 2 both show entry 1.
        switch (position) {
            case 0 : return IntroFragment2.newInstance(Color.parseColor("#FFFFFF"), position,theme_cofig.getUser_intro_screen().get(0).getImage(),theme_cofig.getUser_intro_screen().get(0).getText());
            default:
                return IntroFragment2.newInstance(Color.parseColor("#FFFFFF"),position,theme_cofig.getUser_intro_screen().get(1).getImage(),theme_cofig.getUser_intro_screen().get(1).getText());
        }
    }

    @Override
    public int getCount() {
        return theme_cofig.getUser_intro_screen().size();
    }


}

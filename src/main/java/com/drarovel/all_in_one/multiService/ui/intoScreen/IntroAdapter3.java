/*
 * Supplies intro pages to a view pager as IntroFragment3 instances, each built from one entry of
 * the theme configuration's user intro screen list on a white background. The page count is the
 * list size.
 */
package com.drarovel.all_in_one.multiService.ui.intoScreen;

import android.graphics.Color;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.drarovel.all_in_one.multiService.model.ModelAppConfiguration;

public class  IntroAdapter3 extends FragmentPagerAdapter {
    int value=3;
    ModelAppConfiguration.DataBean.ThemeCofigBean theme_cofig;

    public IntroAdapter3(final FragmentManager mgr, ModelAppConfiguration.DataBean.ThemeCofigBean theme_cofig) {
        super(mgr);
        this.theme_cofig=theme_cofig;    }

    @Override
    public Fragment getItem(final int position) {
        // Position 0 reads entry 0 and every other position reads entry 2. Any list with a second
        // page must therefore hold at least three entries, or get(2) throws.
        switch (position) {
            case 0 : return IntroFragment3.newInstance(Color.parseColor("#FFFFFF"), position,theme_cofig.getUser_intro_screen().get(0).getImage(),theme_cofig.getUser_intro_screen().get(0).getText());
            default:
                return IntroFragment3.newInstance(Color.parseColor("#FFFFFF"),position,theme_cofig.getUser_intro_screen().get(2).getImage(),theme_cofig.getUser_intro_screen().get(2).getText());
        }
    }

    @Override
    public int getCount() {
        return theme_cofig.getUser_intro_screen().size();
    }

}

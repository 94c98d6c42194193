package com.drarovel.all_in_one.multiService.ui.intoScreen;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Fades the intro pages in and out while the pager is swiped.
 */
public class IntroPageTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        if (position <= -1 || position >= 1) {
            page.setAlpha(0f);
        } else {
            // Opacity falls linearly with distance from the centre: position 0.25 gives alpha
            // 0.75, and 0 gives 1.
            page.setAlpha(1f - Math.abs(position));
        }
    }
}

package com.drarovel.all_in_one.multiService.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import androidx.viewpager.widget.ViewPager;
import com.drarovel.all_in_one.multiService.ui.intoScreen.IntroActivity;
import com.drarovel.all_in_one.testsupport.AppTestBase;
import org.junit.Test;

public class IntroTest extends AppTestBase {

    @Test
    public void introShowsTheConfiguredPages() {
        app.startLauncher();
        IntroActivity intro = app.waitFor(IntroActivity.class, 20000);
        ViewPager pager = (ViewPager) app.view("viewpager");
        assertEquals(3, pager.getAdapter().getCount());
        System.out.println(app.dump());
    }
}

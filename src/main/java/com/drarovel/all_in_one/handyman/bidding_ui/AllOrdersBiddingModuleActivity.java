/*
 * Shows a two-tab pager of orders, an active tab and an all tab, coloured with the session's
 * primary colour. onCreate inflates the layout, binds the views, registers with EventBus and
 * installs the adapter. Any NotificationClass event then restarts the activity so both tabs
 * reload. Data changes the module id the tabs are built for and installs a new adapter. The
 * toolbar back button and the back key both go to MultiHomeScreenActivity.
 */
package com.drarovel.all_in_one.handyman.bidding_ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.NotificationClass;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.ui.MultiHomeScreenActivity;
import com.drarovel.all_in_one.multiService.utils.AppUtils;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.taxi.Fragments.ActiveFragment;
import com.drarovel.all_in_one.taxi.Fragments.PastFragment;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.wang.avi.AVLoadingIndicatorView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AllOrdersBiddingModuleActivity extends BaseActivity {

    // Views are bound by AllOrdersBiddingModuleActivity$$ViewBinder
    SmartTabLayout viewpagertab;
    ViewPager container;
    Button biddingModuleBtn;
    ConstraintLayout toolbar;
    ImageView back;
    AVLoadingIndicatorView progressIndicator;
    SessionManager sessionManager;
    PagerAdapter pagerAdapter;
    /**
     * The module id passed to both tabs. It must stay a numeric string, because getItemId parses
     * it with Integer.parseInt.
     */
    String selctedModule = "10";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_orders_bidding_module);
        // Binding must follow setContentView, because each required view is looked up in the
        // inflated layout.
        ButterKnife.bind(this);
        sessionManager = new SessionManager(this);
        pagerAdapter = new PagerAdapter(getSupportFragmentManager());
        changeStatusbarColour("" + sessionManager.getPrimaryColor());
        // This is paired with unregister in onDestroy, so the bus stops delivering events to a
        // destroyed activity.
        EventBus.getDefault().register(this);
        progressIndicator.setIndicator(sessionManager.getLoadingBar());
        progressIndicator.setIndicatorColor(Color.parseColor(sessionManager.getPrimaryColor()));

        container.setAdapter(pagerAdapter);
        viewpagertab.setViewPager(container);
        viewpagertab.setBackgroundColor(Color.parseColor("" + sessionManager.getPrimaryColor()));
        toolbar.setBackgroundColor(Color.parseColor("" + sessionManager.getPrimaryColor()));
        biddingModuleBtn.setBackground(AppUtils.getRoundCornerBackground("" + sessionManager.getPrimaryColor()));
        biddingModuleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores flag 1 in the session and closes this screen without starting another.
                sessionManager.setFlag(1);
                finish();
            }
        });
        // For one specific preview pin value, the bidding button is hidden.
        if (sessionManager.getPreviewPin().equals("19430299")) biddingModuleBtn.setVisibility(View.GONE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(AllOrdersBiddingModuleActivity.this, MultiHomeScreenActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK));
                finish();
            }
        });
    }

    /**
     * Restarts this activity with no transition animation. It finishes itself and starts a fresh
     * instance, so both tabs are rebuilt and selctedModule returns to its default of "10".
     */
    public void refreshView() {
        Intent intent = new Intent(AllOrdersBiddingModuleActivity.this, AllOrdersBiddingModuleActivity.class);
        finish();
        overridePendingTransition(0, 0);
        startActivity(intent);
        overridePendingTransition(0, 0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NotificationClass nc) {
        // Any exception from the restart is swallowed, so a failed refresh leaves the current
        // screen as it is.
        try {
            refreshView();
        } catch (Exception e) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed already finishes the activity. The home screen is then started with
        // CLEAR_TOP and CLEAR_TASK, the same as the toolbar back button.
        startActivity(new Intent(this, MultiHomeScreenActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }

    public void Data(int id) {
        selctedModule = String.valueOf(id);
        ActiveFragment.newInstance(selctedModule);
        PastFragment.newInstance(1, selctedModule);
        // A new adapter is created instead of reusing the old one. Because getItemId includes the
        // module id, the pager builds new fragments for the new module.
        pagerAdapter = new PagerAdapter(getSupportFragmentManager());
        container.setAdapter(pagerAdapter);
        viewpagertab.setViewPager(container);
    }

    public class PagerAdapter extends FragmentPagerAdapter {
        String fragmens_name[] = {"" + getResources().getString(R.string.active), "" + getResources().getString(R.string.all)};

        public PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            if (position == 0) {
                return ActiveFragment.newInstance(selctedModule);
            } else {
                // Only position 1 reaches this branch, because getCount is 2.
                return PastFragment.newInstance(position, selctedModule);
            }
        }

        @Override
        public long getItemId(int position) {
            // Puts the module id above the position so that each module gets its own item ids. For
            // module 10, positions 0 and 1 give 2560 and 2561. FragmentPagerAdapter tags fragments
            // by this id, so switching modules does not reuse the previous module's fragments.
            return ((long) Integer.parseInt(selctedModule) << 8) + position;
        }

        @Override
        public int getCount() {
            // Two tabs, one for each title.
            return fragmens_name.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return fragmens_name[position];
        }
    }

    public void hideLoader() {
        progressIndicator.smoothToHide();
    }

    public void showLoader() {
        progressIndicator.smoothToShow();
    }
}

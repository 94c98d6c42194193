/*
 * Shows a two-tab order history screen ("active" and "past") whose tab indicator and selected tab
 * text use the session's primary color. onCreateView reads the segment id, type and segment type
 * from the fragment arguments and hands them to ProductPagerAdapter. For each page, the adapter
 * builds a grocery-style or food-style history list and passes it the segment id and a type of
 * position + 2. When the incoming type is 3, the pager opens on the second tab.
 */
package com.drarovel.all_in_one.common.food_grocery.ui;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.food.foodUi.order.FoodListHistoryFragment;
import com.drarovel.all_in_one.grocery.ui.history.GroceryListHistoryFragment;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.google.android.material.tabs.TabLayout;

public class GroceryHistoryFragemnt extends Fragment {

  /**
   * These keys are used both to read this fragment's own arguments and to fill the bundle given to
   * each page fragment.
   */
  public static final String ARG_OBJECT = "segment_id";
  public static final String ARG_OBJECT1 = "type";
  public static final String ARG_OBJECT2 = "segment_type";

  @Bind(R.id.viewpager)
  ViewPager viewPager;

  ProductPagerAdapter productPagerAdapter;
  SessionManager sessionManager;

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState
  ) {
    // The last two arguments ensure LayoutParams are inflated
    // properly.
    View rootView = inflater.inflate(
        R.layout.fragment_grocery_history_fragemnt, container, false);
    // Bind view elements
    ButterKnife.bind(this, rootView);
    sessionManager = new SessionManager(getContext());
    //Initializing the tablayout
    TabLayout tabLayout = (TabLayout) rootView.findViewById(R.id.tab_layout);
    // ColorStateList takes the first state set that matches, so the selected entry must come
    // before the empty default set, which matches every state.
    int[][] states = new int[][] {
        new int[] { android.R.attr.state_selected, }, // selected
        new int[] {}, // default

    };

    // Each color lines up by index with the state sets: the primary color for a selected tab and
    // black for the rest. Color.parseColor throws IllegalArgumentException on a string it cannot
    // parse.
    int[] colors = new int[] { Color.parseColor("" + sessionManager.getPrimaryColor()), getResources()
        .getColor(R.color.black)

    };

    ColorStateList myList = new ColorStateList(states, colors);
    tabLayout.setSelectedTabIndicatorColor(Color.parseColor("" + sessionManager.getPrimaryColor()));
    tabLayout.setTabTextColors(myList);
    // The tabs are linked before the pager has an adapter; setupWithViewPager registers an
    // adapter-change listener, so the titles are filled in when setAdapter runs below.
    tabLayout.setupWithViewPager(viewPager);
    //Creating our pager adapter
    productPagerAdapter =
        new ProductPagerAdapter(getChildFragmentManager(), getArguments().getInt(ARG_OBJECT),
            getArguments().getInt(ARG_OBJECT1), getArguments().getString(ARG_OBJECT2));

    //Adding adapter to pager
    viewPager.setOffscreenPageLimit(0);
    viewPager.setAdapter(productPagerAdapter);
    Log.e("type", "" + getArguments().getInt(ARG_OBJECT1));
    // Type 3 asks for index 2, but there are only two pages. ViewPager clamps an index past the
    // end to the last page, so the "past" tab (index 1) is shown.
    if (getArguments().getInt(ARG_OBJECT1) == 3) {
      viewPager.setCurrentItem(2);
    }
    return rootView;
  }





  /**
   * It is an inner class so that getPageTitle can reach the enclosing fragment's getContext(); the
   * three fields keep the values passed in by onCreateView.
   */
  public class ProductPagerAdapter extends FragmentStatePagerAdapter {
    int segment_id;
    int type;
    String segment_type;
    //Constructor of the class
    public ProductPagerAdapter(
        FragmentManager fm, int segment_id, int type, String segment_type
    ) {
      super(fm);
      this.segment_id = segment_id;
      this.type = type;
      this.segment_type = segment_type;
    }

    @Override
    public Fragment getItem(int position) {

      // GROCERY, LAUNDRY_SERVICE and PHARMACY get the grocery history list, and every other
      // segment type gets the food list. Page 0 receives type 2 and page 1 receives type 3, the
      // same value onCreateView checks.
      Fragment returnFragment = null;

      if (segment_type.equals("GROCERY") || segment_type.equals("LAUNDRY_SERVICE") || segment_type.equals(
          "PHARMACY")) {
        returnFragment = new GroceryListHistoryFragment(segment_type);
      } else {
        returnFragment = new FoodListHistoryFragment(segment_type);
      }

      Bundle bundle = new Bundle();
      bundle.putInt(ARG_OBJECT, segment_id);
      bundle.putInt(ARG_OBJECT1, position + 2);

      //Adding the arguments
      returnFragment.setArguments(bundle);
      return returnFragment;
    }

    /**
     * Fixed at two pages, to match the two titles in getPageTitle.
     */
    @Override
    public int getCount() {
      return 2;
    }

    //This method return the title of the tab according to the position
    @Override
    public CharSequence getPageTitle(int position) {
      // getContext() is null once the fragment is detached, so this call relies on the fragment
      // still being attached.
      if (position == 0) return getContext().getResources().getString(R.string.active);
      return getContext().getResources().getString(R.string.past);

    }
  }
}

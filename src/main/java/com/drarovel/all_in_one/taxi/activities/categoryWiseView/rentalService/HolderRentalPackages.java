/*
 * Builds a tabbed pager of rental packages as a PlaceHolderView item. Each tab is a
 * CarFragmentForRental listing that package's vehicles. When the item is resolved, a PagerAdapter
 * is created over the packages of the given service type, the tab strip is attached, and the
 * listener is told the model has loaded. Changing tabs records the tab index in SELECTED_POSITION
 * and passes the matching package to the listener. As the API callback, it shows a progress bar
 * while a request is in state 0 and the car layout otherwise.
 */
package com.drarovel.all_in_one.taxi.activities.categoryWiseView.rentalService;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.DrarovelLog;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.taxi.models.NewCategoryWiseModel;
import com.drarovel.all_in_one.taxi.utils.CarSelectionInterface;
import com.google.android.gms.maps.GoogleMap;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.sam.placer.PlaceHolderView;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Resolve;
import com.sam.placer.annotations.View;

import java.util.ArrayList;
import java.util.List;

@Layout(R.layout.holder_cars)
public class HolderRentalPackages implements ApiManagerNew.APIFETCHER {
    /**
     * PagerAdapter.getItem appends every fragment it creates here, and nothing in this class
     * removes them.
     */
    ArrayList<Fragment> fragments = new ArrayList<>();
    @View(R.id.progress_bar)
    ProgressBar progressBar;

    @View(R.id.car_layout)
    LinearLayout carLayout;

    /**
     * Static, so each new instance's constructor overwrites it, and every instance passes the
     * latest model to onCarLoadedForRental.
     */
    public static NewCategoryWiseModel newHolderModel;

    @View(R.id.container)
    ViewPager container;

    @View(R.id.package_layout)
    LinearLayout packageLayout;

    @View(R.id.viewpagertab)
    SmartTabLayout viewpagertab;

    @View(R.id.container_parent)
    FrameLayout containerParent;


    @View(R.id.rental_packages)
    PlaceHolderView rentalPackages;

    @View(R.id.transfer_packages)
    PlaceHolderView transferPackages;


    /**
     * Index of the selected tab, written by the page-change listener; static, so it is shared by
     * all instances.
     */
    public static int SELECTED_POSITION;


    private String TAG = "HolderCars";
    private ApiManagerNew apiManagerNew;
    private Context context;
    private FragmentManager fragmentManager;
    private GoogleMap googleMap;
    private SessionManager sessionManager;
    private CarSelectionInterface carSelectionInterface;
    NewCategoryWiseModel.DataBean.ServiceTypesBean serviceTypesBean;
    String service_id;


    private HolderCarsListenersForRental holderCarsListenersForRental;

    /**
     * Implemented by the screen that hosts this item, to hear when the packages are shown and when
     * the user moves to another package tab.
     */
    public interface  HolderCarsListenersForRental{
       void  onCarLoadedForRental(NewCategoryWiseModel newCategoryWiseModel);
       void onServiceSelectedForRental(NewCategoryWiseModel.DataBean.ServiceTypesBean.PackageBean serviceSelected);
    }

    public void setData(NewCategoryWiseModel newHolderModel) {
    }


    public static int SELECTED_SERVICE_ID;
    public static int SELECTED_RENTAL_PACKAGE;
    public static int SELECTED_TRANSFER_PACKAGE;


    public HolderRentalPackages(Context context, FragmentManager fm,
                                GoogleMap googleMap, SessionManager sessionManager, CarSelectionInterface carSelectionInterface,
                                NewCategoryWiseModel newCategoryWiseModel, NewCategoryWiseModel.DataBean.ServiceTypesBean serviceTypesBean,
                                String service_id, HolderCarsListenersForRental holderCarsListenersForRental) {
        // Registers this object as the API callback, so the request state and result callbacks
        // below arrive here.
        apiManagerNew = new ApiManagerNew(this, context);
        this.googleMap = googleMap;
        this.context = context;
        this.sessionManager = sessionManager;
        this.fragmentManager = fm;
        this.carSelectionInterface =carSelectionInterface;
        HolderRentalPackages.newHolderModel = newCategoryWiseModel;
        this.serviceTypesBean = serviceTypesBean;
        this.service_id = service_id;
        this.holderCarsListenersForRental = holderCarsListenersForRental;

    }

    @Resolve
    private void setdata() {
        try {
            // One page per package returned by getPackageX(), each listing that package's
            // vehicles.
            PagerAdapter pagerAdapter = new PagerAdapter(fragmentManager, serviceTypesBean.getPackageX());
            pagerAdapter.notifyDataSetChanged();
            container.setAdapter(pagerAdapter);
            viewpagertab.setViewPager(container);
            // Called only after the pager and tabs are attached, and skipped if any earlier step
            // throws.
            holderCarsListenersForRental.onCarLoadedForRental(newHolderModel);
        } catch (java.lang.Exception e) {
            // A failure while building the pager is only logged; the page-change listener below is
            // still attached.
            DrarovelLog.logE(""+TAG, "Exception caught while calling API "+e.getMessage());
        }

        viewpagertab.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // With packages A, B and C, selecting the third tab sets SELECTED_POSITION to 2
                // and passes C to the listener.
                SELECTED_POSITION = position;
                // The package is read from serviceTypesBean, the same list the pager's tabs
                // are built from.
                holderCarsListenersForRental.onServiceSelectedForRental(serviceTypesBean.getPackageX().get(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }




    @Override
    public void onAPIRunningState(int state, String title) {
        // State 0 hides the car layout behind the progress bar; every other state reverses this.
        switch (state) {
            case 0:
                progressBar.setVisibility(android.view.View.VISIBLE);
                carLayout.setVisibility(android.view.View.GONE);
                break;
            default:
                progressBar.setVisibility(android.view.View.GONE);
                carLayout.setVisibility(android.view.View.VISIBLE);
                break;
        }
    }

    @Override
    public void onFetchResultZero(String title, String message) {
        // Only the title is shown; the message is not displayed.
        Toast.makeText(context, ""+title, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFetchComplete(Object model, String title) {

    }

    /**
     * Maps each package to one vehicle page and uses the package name as its tab title.
     */
    public class PagerAdapter extends FragmentStatePagerAdapter {

        private List<NewCategoryWiseModel.DataBean.ServiceTypesBean.PackageBean> modelViewServcesAndCars;

        public PagerAdapter(FragmentManager fm, List<NewCategoryWiseModel.DataBean.ServiceTypesBean.PackageBean> modelViewServcesAndCars) {
            super(fm);
            this.modelViewServcesAndCars = modelViewServcesAndCars;
        }

        @Override
        public Fragment getItem(int position) {
            // A new fragment is built on every call, sharing this item's car-selection callback,
            // so a page the adapter recreates also adds a new entry to fragments.
            CarFragmentForRental fragmentObject = new CarFragmentForRental(modelViewServcesAndCars.get(position).getVehicles(),carSelectionInterface);
            fragments.add(fragmentObject);
            return fragmentObject;
        }

        @Override
        public int getCount() {
            return modelViewServcesAndCars.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return modelViewServcesAndCars.get(position).getName();
        }
    }
}

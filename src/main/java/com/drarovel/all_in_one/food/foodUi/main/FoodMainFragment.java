/*
 * Shows a food home screen: a paged list of restaurants for one segment near a location, a row of
 * service-type choices, and links to search, favourites, location picking and restaurant details.
 * setupView reads the segment and coordinates from the arguments, finds the FOOD services in
 * MultiHomeScreenActivity.modelMultService and builds the service row. bindObserver then makes
 * every change of the selected address reset the list and request page 1 with the static val flag;
 * onNextPage requests later pages. Tapping a service calls callRefreshFragment, and favourite
 * toggles post through ApiManagerNew, whose callbacks hide the overlay.
 */
package com.drarovel.all_in_one.food.foodUi.main;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.location.Geocoder;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.Favorite_restro_Activity;
import com.drarovel.all_in_one.common.Favstore;
import com.drarovel.all_in_one.common.NetworkConnection;
import com.drarovel.all_in_one.common.SelectedAddress;
import com.drarovel.all_in_one.common.Status;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;
import com.drarovel.all_in_one.common.base.adapter.RecyclerViewAdapter;
import com.drarovel.all_in_one.common.food_grocery.data.local.FoodDataBaseManager;
import com.drarovel.all_in_one.common.food_grocery.utils.ViewUtils;
import com.drarovel.all_in_one.common.searchLocation.SearchLocationActivity;
import com.drarovel.all_in_one.food.data.remote.request.HomeRequest;
import com.drarovel.all_in_one.food.di.components.FoodFragmentComponent;
import com.drarovel.all_in_one.food.foodUi.base.FoodBaseFragment;
import com.drarovel.all_in_one.food.foodUi.main.viewholder.FoodMainListItemView;
import com.drarovel.all_in_one.food.foodUi.product.FoodMainDescriptionActivity;
import com.drarovel.all_in_one.food.foodUi.searchResto.SearchRestoActivity;
import com.drarovel.all_in_one.multiService.ui.MultiHomeScreenActivity;
import com.drarovel.all_in_one.multiService.ui.fragments.ModelMultService;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.google.android.material.tabs.TabLayout;
import com.sam.placer.PlaceHolderView;
import com.sam.placer.annotations.Click;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Position;
import com.sam.placer.annotations.Resolve;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.Serializable;
import java.util.HashMap;

import javax.inject.Inject;

/**
 * The fragment itself is the listener handed to RecyclerViewAdapter, ViewUtils and ApiManagerNew,
 * so list taps, paging and API results all come back to the methods below.
 */
public class FoodMainFragment extends FoodBaseFragment<FoodMainViewModel>

        implements RecyclerViewAdapter.OnItemClickListener,
        ViewUtils.OnNextPageListener, FoodMainListItemView.OnFavClick, ApiManagerNew.APIFETCHER{




    /**
     * These package-private view fields are filled by FoodMainFragment$$ViewBinder and are null
     * before bind and after unbind.
     */
    ProgressBar progress_bar;

    RecyclerView rv_list;

    RelativeLayout llout_search;

    TextView txt_address;

    public static Fragment frag;


    LinearLayout service_type;

    PlaceHolderView container_service_type;

    ImageView wishlist;

    RelativeLayout header;

    ViewPager viewPager;

    TabLayout tabLayout;

    RadioButton radio2;

    RadioButton radio1;

    PagerAdapter adapter;
    public  static int SelectedItem = -1;
    /**
     * Index of the checked service choice; it starts at 0, so the first row shows as checked until
     * another one is tapped.
     */
    int position;
    RelativeLayout progressLayout;
    RelativeLayout rootLayout;
    @Inject
    NetworkConnection networkConnection;
    SessionManager sessionManager;
    AVLoadingIndicatorView progressIndicator;
    boolean check= false;

    ApiManagerNew apiManagerNew;

    /**
     * Read from the arguments in setupView and sent with every home request and with the search,
     * favourites and detail intents; being static, it is shared by all instances, and the last
     * setupView sets it.
     */
    public static int segment_id;
    // service type flag sent with home requests: 0 for services of type 1, otherwise 1
    static int val;
    /**
     * Start as the argument coordinates and are replaced by each selected address; getDouble gives
     * 0.0 for a missing key, so they are not null after setupView.
     */
    Double lat,longg;
    /**
     * Id and type of the chosen food service, passed on to the detail screen; set first from the
     * FOOD entry in setupView and later from the tapped service row.
     */
    String serviceid;
    int type;




    @Inject
    LinearLayoutManager layoutManager;

    RecyclerViewAdapter recyclerViewAdapter;

    @Inject
    FoodDataBaseManager foodDataBaseManager;

    @Inject
    Geocoder geocoder;
    private FragmentManager fragmentManager;
    FragmentTransaction transaction;



    /**
     * Layout resource that this fragment's view is built from.
     */
    @Override
    protected int provideId() {

        return R.layout.activity_food_home;
    }

    @Override
    protected void getDependancies(FoodFragmentComponent foodFragmentComponent) {
        foodFragmentComponent.inject(this);
    }

    @Override
    protected void setupView(View view, Bundle bundle) {
        // The session starts at service id 7 and type 1; the single-service branch below may
        // overwrite both from the FOOD entry.
        sessionManager = new SessionManager(getContext());
        sessionManager.setServiceId(7);
        sessionManager.setServicetype(1);

        apiManagerNew = new ApiManagerNew(this,getContext());

        rv_list.setLayoutManager(layoutManager);
        recyclerViewAdapter = new RecyclerViewAdapter(this);
        rv_list.setHasFixedSize(true);
        rv_list.setAdapter(recyclerViewAdapter);

        // A missing key yields 0 or 0.0, and a fragment created without arguments throws a
        // NullPointerException here.
        segment_id = getArguments().getInt("segment_id") ;
        lat =  getArguments().getDouble("lat");
        longg =  getArguments().getDouble("lng");
        progressIndicator.setIndicator(sessionManager.getLoadingBar());
        // Color.parseColor throws IllegalArgumentException if the stored primary color is not a
        // color string such as "#RRGGBB".
        progressIndicator.setIndicatorColor(Color.parseColor(sessionManager.getPrimaryColor()));
        header.setBackgroundColor(Color.parseColor(""+sessionManager.getPrimaryColor()));


        // The geocoder lookup runs only while address has no value yet.
        if (viewModel.address.getValue() == null){
            viewModel.getAddress(lat , longg ,geocoder);
        }

        // Finds the FOOD entry in the "ALL_SERVICE_HIDDEN" cell and takes the id and type of its
        // first service; if several entries match, the last one wins, and an empty service list
        // throws at get(0).
        for (int y=0;y<MultiHomeScreenActivity.modelMultService.getData().size();y++){
            if (MultiHomeScreenActivity.modelMultService.getData().get(y).getCell_title().equals("ALL_SERVICE_HIDDEN")){
                for (int h=0;h<MultiHomeScreenActivity.modelMultService.getData().get(y).getCell_contents().size();h++){
                    if (MultiHomeScreenActivity.modelMultService.getData().get(y).getCell_contents().get(h).getTitle().equals("FOOD")){
                        serviceid  = String.valueOf(MultiHomeScreenActivity.modelMultService.getData().get(y).getCell_contents().get(h).getArr_services().get(0).getId());
                        type  = MultiHomeScreenActivity.modelMultService.getData().get(y).getCell_contents().get(h).getArr_services().get(0).getType();
                        Log.e("serviceid",serviceid);

                    }
                }
            }
        }

        // Horizontal row with one HolderServiceType per service.
        container_service_type.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        for (int q=0;q<MultiHomeScreenActivity.modelMultService.getData().size();q++){
            if (MultiHomeScreenActivity.modelMultService.getData().get(q).getCell_title().equals("ALL_SERVICE_HIDDEN")){

                for (int e=0;e<MultiHomeScreenActivity.modelMultService.getData().get(q).getCell_contents().size();e++){
                    if (MultiHomeScreenActivity.modelMultService.getData().get(q).getCell_contents().get(e).getTitle().equals("FOOD")){
                        // With more than one service, one row per service is added and the group
                        // is shown; with one or none, the group is hidden and the session takes
                        // the id and type of each service in turn, so the last one stays. Example:
                        // three services give three rows, with row 0 checked.
                        if (MultiHomeScreenActivity.modelMultService.getData().get(q).getCell_contents().get(e).getArr_services().size() > 1){
                            for (int w=0;w<MultiHomeScreenActivity.modelMultService.getData().get(q).getCell_contents().get(e).getArr_services().size();w++){
                                if (MultiHomeScreenActivity.modelMultService.getData().get(q).getCell_contents().get(e).getArr_services().get(0).getType() == 1){
                                    // val takes the type of the first service, whose chip is shown
                                    // checked, so the first home request uses that service type.
                                    val = 0;
                                }else {
                                    val = 1;
                                }

                                service_type.setVisibility(View.VISIBLE);
                                container_service_type.addView(new HolderServiceType(MultiHomeScreenActivity.modelMultService.getData().get(q).getCell_contents().get(e).getArr_services().get(w).getLocale_service_name()));


                            }
                        }else {
                            service_type.setVisibility(View.GONE);
                            for (int r=0;r<MultiHomeScreenActivity.modelMultService.getData().get(q).getCell_contents().get(e).getArr_services().size();r++){
                                if (MultiHomeScreenActivity.modelMultService.getData().get(q).getCell_contents().get(e).getArr_services().get(r).getType() == 1){
                                    val = 0;
                                    sessionManager.setServiceId(MultiHomeScreenActivity.modelMultService.getData().get(q).getCell_contents().get(e).getArr_services().get(r).getId());
                                    sessionManager.setServicetype(MultiHomeScreenActivity.modelMultService.getData().get(q).getCell_contents().get(e).getArr_services().get(r).getType());
                                    Log.d("Module",MultiHomeScreenActivity.modelMultService.getData().get(q).getCell_contents().get(e).getArr_services().get(r).getType()+"  "+MultiHomeScreenActivity.modelMultService.getData().get(q).getCell_contents().get(e).getArr_services().get(r).getServiceName() );
                                }else {
                                    val = 1;
                                    sessionManager.setServiceId(MultiHomeScreenActivity.modelMultService.getData().get(q).getCell_contents().get(e).getArr_services().get(r).getId());
                                    sessionManager.setServicetype(MultiHomeScreenActivity.modelMultService.getData().get(q).getCell_contents().get(e).getArr_services().get(r).getType());
                                    Log.d("Module",MultiHomeScreenActivity.modelMultService.getData().get(q).getCell_contents().get(e).getArr_services().get(r).getType()+"  "+MultiHomeScreenActivity.modelMultService.getData().get(q).getCell_contents().get(e).getArr_services().get(r).getServiceName() );
                                }
                            }
                        }
                    }
                }
            }

        }

        // The search screen gets the current coordinates as numbers, the selected address and the
        // segment.
        llout_search.setOnClickListener(view1 -> {
            startActivity(new Intent(getContext(), SearchRestoActivity.class).putExtra("lat",lat ).putExtra("longg",longg).putExtra("delivery_address",viewModel.selected_addrees.getValue()).putExtra("segment_id",segment_id));
        });

        // Registers this fragment so ViewUtils calls onNextPage for scrolling in rv_list.
        ViewUtils.setOnNextPageListener(rv_list, 1, this);

        wishlist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the search intent, this one sends the coordinates and the segment as
                // strings.
                startActivity(new Intent(getContext(), Favorite_restro_Activity.class).putExtra("lat",""+lat).putExtra("segment_id",""+segment_id).putExtra("delivery_address",viewModel.selected_addrees.getValue()).putExtra("longg",""+longg));
            }
        });
    }

    @Override
    protected void bindObserver() {
        super.bindObserver();
        // The observers are tied to the fragment as lifecycle owner. callRefreshFragment removes
        // them before observing again, so each change triggers its handler only once.
        viewModel.items.observe(this,o->{
            recyclerViewAdapter.swapItemsAndNotify(o);
        });

        // A geocoded address becomes the selected address only when none is selected yet, so it
        // never replaces a location the user picked.
        viewModel.address.observe(this,o->{
            if (viewModel.selected_addrees.getValue() == null){
                viewModel.selected_addrees.setValue(new SelectedAddress("",lat,longg,o));
            }
        });

        // Every new selected address, whether from geocoding or from onActivityResult, shows its
        // text, resets the list state through onReset, takes its coordinates and asks for page 1.
        viewModel.selected_addrees.observe(this,o->{
            txt_address.setText(o.address);
            viewModel.onReset();
            lat = o.latitude;
            longg = o.longitude;
            viewModel.fetchDataIfNecessary(new HomeRequest(segment_id, lat, longg, 1, val));

        });
        // These session values are written once, with the argument coordinates; later address
        // changes update lat and longg but not the session.
        sessionManager.setFoodSegment(segment_id);
        sessionManager.setLat(""+lat);
        sessionManager.setLong(""+longg);

        // FETCHING shows the bar and COMPLETED or ERROR hides it; any other status leaves it as it
        // is.
        viewModel.status.observe(this,o->{
            if(o.equals(Status.COMPLETED) || o.equals(Status.ERROR)){
                progress_bar.setVisibility(View.GONE);
            }else if(o.equals(Status.FETCHING)){
                progress_bar.setVisibility(View.VISIBLE);
            }
        });
    }



    /**
     * Called through the view binder when txt_address is tapped; request code 2 is the one
     * onActivityResult handles.
     */
    void onClick() {
        startActivityForResult(new Intent(getContext(),SearchLocationActivity.class), 2);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK for request 2 is handled: the returned "address" extra must be a
        // SelectedAddress, and setting it reloads the list through the selected_addrees observer.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode){

                case 2 : {

                    SelectedAddress selectedAddress = (SelectedAddress) data.getExtras().get("address");
                    viewModel.selected_addrees.setValue(selectedAddress);

                    break;
                }
            }
        }
    }

    @Override
    public void onItemClick(ListItemViewModel listItemViewModel) {
        // When the session's favourite-click flag is set, a tap toggles the favourite state of the
        // session's business segment instead of opening the restaurant. action is 1 when getFav is
        // "TRUE" and 2 otherwise, and the stored flag stays as it was, except that any value other
        // than "TRUE" becomes "FALSE".
        if (sessionManager.getFavClick()){
            HashMap<String, String> map = new HashMap<>();
            map.put("segment_id", "" + segment_id);
            map.put("business_segment_id", "" + sessionManager.getBussinessSegmentId());
            if (sessionManager.getFav().equalsIgnoreCase("TRUE")) {
                map.put("action", "1");
                sessionManager.setFav("TRUE");
            } else {
                map.put("action", "2");
                sessionManager.setFav("FALSE");
            }
            // The overlay stays up until onFetchComplete or onFetchResultZero hides it.
            progressLayout.setVisibility(View.VISIBLE);
            progressIndicator.smoothToShow();
            try {
                apiManagerNew._post("FAV_STORE", "https://services.example/multi-service-v3/public/api/user/favourite-business-segment", map,sessionManager);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else {
            // The payload is cast to Serializable to fit in the intent, so it must implement
            // Serializable or the cast throws ClassCastException.
            startActivity(new Intent(getContext(), FoodMainDescriptionActivity.class).putExtra("resto_data",(Serializable)listItemViewModel.payload()).putExtra("segment_id",segment_id).putExtra("service_id",serviceid).putExtra("type",type).putExtra("delivery_address",viewModel.selected_addrees.getValue()));

        }

    }

    @Override
    public void onNextPage() {
        if (viewModel.status == null || !viewModel.status.getValue().equals(Status.FETCHING)) {
            if (viewModel.current_page < viewModel.totalPages) {
                viewModel.status.setValue(Status.FETCHING);

                viewModel.fetchNextPagedata(new HomeRequest(segment_id, lat, longg, viewModel.current_page + 1, val));
            }
        }
    }


    /**
     * One row of the service picker per service name; the library sets pos to the row's index and
     * calls setData each time it draws the row.
     */
    @Layout(R.layout.layout_food_container)
    class HolderServiceType {
        @com.sam.placer.annotations.View(R.id.service_type_name)
        RadioButton service_type_name;

        @Position
        int pos;

        String servicename;

        public HolderServiceType(String servicename) {
            this.servicename = servicename;
        }

        @Resolve
        void setData() {
            service_type_name.setText(servicename);

            // Only the row whose index equals the fragment's position is checked, so after
            // refresh() exactly one row shows as checked.
            if (position == pos){
                service_type_name.setChecked(true);
            }else {
                service_type_name.setChecked(false);
            }
        }

      @Click(R.id.service_type_name)
        public void onItemClick() {
          // The tapped index is stored before refresh() so that every row redraws against the new
          // choice.
          position = pos ;
         container_service_type.refresh();

         // Looks at three cell titles for a FOOD entry and takes the service at the tapped index;
         // callRefreshFragment runs once for each matching entry, and a matching entry with no
         // more than position services throws IndexOutOfBoundsException.
         for (int  y = 0 ; y < MultiHomeScreenActivity.modelMultService.getData().size() ; y++  ) {
             if (MultiHomeScreenActivity.modelMultService.getData().get(y).getCell_title().equals("ALL SERVICES") || MultiHomeScreenActivity.modelMultService.getData().get(y).getCell_title().equals("ZAAOU_ALL_SERVICES")||MultiHomeScreenActivity.modelMultService.getData().get(y).getCell_title().equals("ALL_SERVICE_HIDDEN")) {
                 for (int hi = 0; hi<MultiHomeScreenActivity.modelMultService.getData().get(y).getCell_contents().size(); hi++) {
                     if (MultiHomeScreenActivity.modelMultService.getData().get(y).getCell_contents().get(hi).getTitle().equals("FOOD")) {
                         if (MultiHomeScreenActivity.modelMultService.getData().get(y).getCell_contents().get(hi).getArr_services().size()>0){
                             if (MultiHomeScreenActivity.modelMultService.getData().get(y).getCell_contents().get(hi).getArr_services().size()>0){
                                 serviceid = String.valueOf(MultiHomeScreenActivity.modelMultService.getData().get(y).getCell_contents().get(hi).getArr_services().get(position).getId());
                                 type = MultiHomeScreenActivity.modelMultService.getData().get(y).getCell_contents().get(hi).getArr_services().get(position).getType();

                                 Log.e("serviceid", serviceid);
                                 Log.e("servicetype", ""+type);
                                 callRefreshFragment(serviceid,type);
                             }

                         }

                     }
                 }
             }
         }

        }


    }

    /**
     * Stores the chosen service in the session and registers observers so the next address change
     * reloads the list with that service. The only difference between the branches is the service
     * flag: 0 for service id "7", 1 for any other. serviceId must be numeric, or Integer.parseInt throws.
     */
    public  void callRefreshFragment(String serviceId, int serviceType) {
        viewModel.items.removeObservers(this);
        viewModel.address.removeObservers(this);
        viewModel.selected_addrees.removeObservers(this);
        if (serviceId.equals("7")) {
            val = 0;
            sessionManager.setServiceId(Integer.parseInt(serviceId));
            sessionManager.setServicetype(serviceType);
            // Clears the child views of rv_list; the adapter keeps its items until items emits
            // again.
            rv_list.removeAllViews();
            // A LiveData observer added while its owner is active receives the current value at
            // once, so the selected_addrees observer below runs right away with the present
            // address and asks for page 1 under the new service.
            viewModel.items.observe(this,o->{
                recyclerViewAdapter.swapItemsAndNotify(o);
            });

            viewModel.address.observe(this,o->{
                if (viewModel.selected_addrees.getValue() == null){
                    viewModel.selected_addrees.setValue(new SelectedAddress("",lat,longg,o));
                }
            });

            viewModel.selected_addrees.observe(this,o->{
                txt_address.setText(o.address);
                viewModel.onReset();
                lat = o.latitude;
                longg = o.longitude;
                viewModel.fetchDataIfNecessary(new HomeRequest(segment_id, lat, longg, 1, 0));

            });

        } else {
            val = 1;
            sessionManager.setServiceId( Integer.parseInt(serviceId));
            sessionManager.setServicetype(serviceType);
            rv_list.removeAllViews();
            viewModel.items.observe(this,o->{
                recyclerViewAdapter.swapItemsAndNotify(o);
            });

            viewModel.address.observe(this,o->{
                if (viewModel.selected_addrees.getValue() == null){
                    viewModel.selected_addrees.setValue(new SelectedAddress("",lat,longg,o));
                }
            });

            viewModel.selected_addrees.observe(this,o->{
                txt_address.setText(o.address);
                viewModel.onReset();
                lat = o.latitude;
                longg = o.longitude;
                viewModel.fetchDataIfNecessary(new HomeRequest(segment_id, lat, longg, 1, 1));

            });
        }
    }

    @Override
    public void onfavclick(boolean fav, int pos) {

    }

    @Override
    public void onFetchComplete(Object response, String tag) {
        // Any response from apiManagerNew ends here because the tag is not checked; in this class
        // only the FAV_STORE post is sent. The response is turned into a string and parsed as a
        // Favstore, whose message is shown in a toast.
        progressLayout.setVisibility(View.GONE);
        progressIndicator.smoothToHide();
        Favstore favstore = SingletonGson.getInstance().fromJson(response + "", Favstore.class);

        Toast.makeText(getContext(), "" + favstore.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFetchResultZero(String tag, String message) {
        // An empty result only hides the overlay; the message is not shown.
        progressLayout.setVisibility(View.GONE);
        progressIndicator.smoothToHide();

    }

    @Override
    public void onAPIRunningState(int button, String tag) {

    }
}

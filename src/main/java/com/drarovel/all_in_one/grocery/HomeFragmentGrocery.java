/*
 * Shows the home screen for one business segment, matched to the GROCERY, PHARMACY or
 * LAUNDRY_SERVICE service by segment id, with a paged list of categories or stores, an address
 * bar, a cart summary bar and an optional row of service-type chips. setupView reads the
 * arguments, themes the views from SessionManager, picks the service and the static type flag val
 * from MultiHomeScreenActivity.modelMultService, and asks the view model to geocode the start
 * coordinates. Data then flows through LiveData: the geocoded address seeds selected_addrees,
 * whose observer resets the view model and fetches the home data with segment, coordinates and
 * val. dataResponse fills the list and requests the cart totals, whose count, price and currency
 * outputs drive the cart bar. Taps on items, the cart, search and wishlist start other screens,
 * while a chip tap swaps the observers through callRefreshFragment so the list reloads with the
 * new flag.
 */
package com.drarovel.all_in_one.grocery;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.location.Geocoder;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.FavListActivity;
import com.drarovel.all_in_one.common.GroceryProductScreen;
import com.drarovel.all_in_one.common.HolderMenuHeader;
import com.drarovel.all_in_one.common.HolderTitleDynamicMenu;
import com.drarovel.all_in_one.common.NetworkConnection;
import com.drarovel.all_in_one.common.SelectedAddress;
import com.drarovel.all_in_one.common.Status;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;
import com.drarovel.all_in_one.common.base.adapter.RecyclerViewAdapter;
import com.drarovel.all_in_one.common.food_grocery.data.local.FoodDataBaseManager;
import com.drarovel.all_in_one.common.food_grocery.data.local.ProductsTable;
import com.drarovel.all_in_one.common.food_grocery.utils.ViewUtils;
import com.drarovel.all_in_one.common.searchLocation.SearchLocationActivity;
import com.drarovel.all_in_one.grocery.base.GroceryBaseFragment;
import com.drarovel.all_in_one.grocery.data.remote.model.GroceryHomeModel;
import com.drarovel.all_in_one.grocery.data.remote.request.GroceryHomeRequest;
import com.drarovel.all_in_one.grocery.di.components.GroceryFragmentComponent;
import com.drarovel.all_in_one.grocery.ui.cart.GroceryCartActivity;
import com.drarovel.all_in_one.grocery.ui.main.Fav_StoreActivity;
import com.drarovel.all_in_one.grocery.ui.main.GroceryMainViewModel;
import com.drarovel.all_in_one.grocery.ui.products.ProductsScreenNew;
import com.drarovel.all_in_one.grocery.ui.search.SearchGroceryApibasedActivity;
import com.drarovel.all_in_one.multiService.model.ModelAppConfiguration;
import com.drarovel.all_in_one.multiService.ui.MultiHomeScreenActivity;
import com.drarovel.all_in_one.multiService.ui.fragments.ModelMultService;
import com.drarovel.all_in_one.multiService.ui.setting.NotificationActivity;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.AppUtils;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.bumptech.glide.Glide;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.sam.placer.PlaceHolderView;
import com.sam.placer.annotations.Click;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Position;
import com.sam.placer.annotations.Resolve;
import com.wang.avi.AVLoadingIndicatorView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Serves three callback roles: item clicks from RecyclerViewAdapter, end-of-list paging from
 * ViewUtils and network replies from ApiManagerNew.
 */
public class HomeFragmentGrocery extends GroceryBaseFragment<GroceryMainViewModel> implements
        RecyclerViewAdapter.OnItemClickListener,  ViewUtils.OnNextPageListener, ApiManagerNew.APIFETCHER  {


    /**
     * Public and static, so it is shared by every instance; the tabData observer sets it from the
     * home data's business segment id just before ProductsScreenNew opens.
     */
    public static String business_segment_id="";
    /**
     * Read from the arguments, defaulting to "GROCERY". It is sent with every home fetch and forms
     * the local cart table name "TABLE_FOR_" + slug, for example "TABLE_FOR_GROCERY".
     */
    String slug ;
    ProgressBar progress_bar;
    RecyclerView rv_list;
    @Inject
    Geocoder geocoder;
    @Inject
    LinearLayoutManager layoutManager;
    RelativeLayout llout_viewCart;
    TextView tv_no_area;
    @Inject NetworkConnection networkConnection;
    @Inject
    FusedLocationProviderClient fusedLocationProviderClient;
    @Inject
    FoodDataBaseManager foodDataBaseManager;
    AVLoadingIndicatorView progressIndicator;
    /**
     * Static, so it is shared by every instance and by the inner HolderServiceType. setupView
     * overwrites it from the arguments, and its value decides which service content the loops
     * match.
     */
    public  static  int segment_id ;
    TextView txt_price,txt_quantity,btn_cart;
    /**
     * Built in setupView with this fragment as its item-click listener; swapItemsAndNotify
     * replaces its items on each data response.
     */
    RecyclerViewAdapter recyclerViewAdapter;
    /**
     * Holds the latest formatted cart total. The total_price observer writes it, and txt_price
     * shows it only when currency_new next emits.
     */
    String formattedNumberStringFormat;
    RelativeLayout llout_search;
    /**
     * Start from the arguments' "lat" and "lng" and are replaced by each address delivered to the
     * selected_addrees observer; they go into every home request and into the extras of the
     * screens opened from here.
     */
    Double lat,longg;
    /**
     * Title of the last tapped list item, passed to ProductsScreenNew.
     */
    String title="";
    @Inject
    public SessionManager sessionManager;
    /**
     * Item remembered by onItemClick before fetchCategories, so the tabData observer can pass it
     * on once the sub-categories arrive.
     */
    GroceryHomeModel.ResponseBean.DataBean.CellContentsBean category;

    PlaceHolderView Top_header_menu;
    RelativeLayout header;
    PlaceHolderView container_service_type;
    ImageView whishlist,menu_click;
    DrawerLayout drawerLayout;
    TextView txt_address;
    /**
     * Id of the last tapped item. On a single-store home, 0 opens HomeCategoryActivity instead of
     * fetching sub-categories.
     */
    int cat_id ;
    // index of the selected service type in container_service_type
    int position;
    LinearLayout top_menu, llNotifications, service_type;
    /**
     * Created in setupView with this fragment as the result callback; fetchCat posts through it.
     */
    ApiManagerNew apiManagerNew;

    /**
     * Neither parameter is read, and the fragment gets an empty argument bundle. setupView then
     * gets the defaults: segment_id 0, lat and longg 0.0, and slug falling back to "GROCERY",
     * unless the caller replaces the arguments.
     */
    public static HomeFragmentGrocery newInstance(String param1, String param2) {
        HomeFragmentGrocery fragment = new HomeFragmentGrocery();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override protected int provideId() {
        return R.layout.activity_grocery_main;
    }

    /**
     * The adapter is attached before any data can arrive, and the arguments are read before the
     * service loops, which compare segment_id. getArguments() must be non-null here.
     */
    @Override protected void setupView(View view, @Nullable Bundle savedInstanceState) {
        rv_list.setLayoutManager(layoutManager);
        recyclerViewAdapter = new RecyclerViewAdapter(this);
        rv_list.setHasFixedSize(true);
        rv_list.setAdapter(recyclerViewAdapter);
        segment_id = getArguments().getInt("segment_id");
        lat = getArguments().getDouble("lat");
        longg = getArguments().getDouble("lng");
        slug = getArguments().getString("slug");
        if (slug == null){
            slug = "GROCERY";
        }
        Log.e("###SEGMENT ID", ""+segment_id);

        // Needs this fragment and a context, so it is built here rather than in a field
        // initializer; replies return through onFetchComplete and the other APIFETCHER callbacks.
        apiManagerNew=new ApiManagerNew(this, getContext());
        progressIndicator.setIndicator(sessionManager.getLoadingBar());
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so the
        // session's primary color must be a valid color string such as "#FF5722".
        progressIndicator.setIndicatorColor(Color.parseColor(sessionManager.getPrimaryColor()));
        header.setBackgroundColor(Color.parseColor(""+sessionManager.getPrimaryColor()));
        llout_viewCart.setBackgroundColor(Color.parseColor(""+sessionManager.getPrimaryColor()));
        // Stores the segment, the slug and the string form of the current selected address in the
        // session; that string is "null" while no address has been selected.
        sessionManager.setSegmentId(""+segment_id);
        sessionManager.setSlugNew(""+slug);
        sessionManager.setSelectedAddress(""+viewModel.selected_addrees.getValue());
        btn_cart.setTextColor(Color.parseColor(""+sessionManager.getPrimaryColor()));
        btn_cart.setBackground(AppUtils.getRoundCornerOutline(""+sessionManager.getPrimaryColor()));
        // Starts reverse geocoding of the start coordinates. The result comes back through
        // viewModel.address, which seeds selected_addrees, and that in turn triggers the first
        // home fetch in the bindObserver chain.
        viewModel.getAddress(lat, longg, geocoder);


        // A fixed preview pin value shows the top_menu row. The same comparison elsewhere in this
        // class switches the wishlist target, the item-click action and the price format.
        if(sessionManager.getPreviewPin().equalsIgnoreCase("51091410"))
        {

            top_menu.setVisibility(View.VISIBLE);
        }else {

            top_menu.setVisibility(View.GONE);
        }

        // First pass: within each ALL_SERVICE_HIDDEN cell, finds the content titled for this
        // segment (4 GROCERY, 32 PHARMACY, 545 LAUNDRY_SERVICE) and records its first service's id
        // and type in serviceid and type. A later match overwrites an earlier one, and get(0)
        // expects the matched content to have at least one service.
        for(int i=0;i<MultiHomeScreenActivity.modelMultService.getData().size();i++)
        {
            if(MultiHomeScreenActivity.modelMultService.getData().get(i).getCell_title().equals("ALL_SERVICE_HIDDEN"))
            {
                for(int j=0;j<MultiHomeScreenActivity.modelMultService.getData().get(i).getCell_contents().size();j++)
                {
                    // Any other segment matches nothing, which leaves serviceid null and type 0 on
                    // a fresh instance.
                    if (segment_id==4)
                    {
                        if(MultiHomeScreenActivity.modelMultService.getData().get(i).getCell_contents().get(j).
                                getTitle().equals("GROCERY"))
                        {
                            serviceid        = String.valueOf(MultiHomeScreenActivity.modelMultService.
                                    getData().get(i).getCell_contents().get(j).getArr_services().get(0).getId());

                            type      = MultiHomeScreenActivity.modelMultService.
                                    getData().get(i).getCell_contents().get(j).getArr_services().get(0).getType();

                            Log.e("serviceid",serviceid);
                        }
                    }
                    else if(segment_id ==32)
                    {
                        if(MultiHomeScreenActivity.modelMultService.getData().get(i).getCell_contents().get(j).
                                getTitle().equals("PHARMACY"))
                        {
                            serviceid        = String.valueOf(MultiHomeScreenActivity.modelMultService.
                                    getData().get(i).getCell_contents().get(j).getArr_services().get(0).getId());
                            type      = MultiHomeScreenActivity.modelMultService.
                                    getData().get(i).getCell_contents().get(j).getArr_services().get(0).getType();

                            Log.e("serviceid",serviceid);
                        }
                    }
                    else if(segment_id ==545)
                    {
                        if(MultiHomeScreenActivity.modelMultService.getData().get(i).getCell_contents().get(j).
                                getTitle().equals("LAUNDRY_SERVICE"))
                        {
                            serviceid        = String.valueOf(MultiHomeScreenActivity.modelMultService.
                                    getData().get(i).getCell_contents().get(j).getArr_services().get(0).getId());
                            type      = MultiHomeScreenActivity.modelMultService.
                                    getData().get(i).getCell_contents().get(j).getArr_services().get(0).getType();
                            Log.e("serviceid",serviceid);
                        }
                    }
                }

            }
        }


        // The chips are laid out in one horizontal, non-reversed row.
        container_service_type.setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.HORIZONTAL,false));


        // Second pass over the same cells decides between a chip row and a single fixed service,
        // using the same segment-to-title matching as the first pass.
        for(int i=0;i<MultiHomeScreenActivity.modelMultService.getData().size();i++)
        {
            if(MultiHomeScreenActivity.modelMultService.getData().get(i).getCell_title().equals("ALL_SERVICE_HIDDEN"))
            {
                for(int j=0;j<MultiHomeScreenActivity.modelMultService.getData().get(i).getCell_contents().size();j++)
                {
                    if (segment_id==4)
                    {
                        if(MultiHomeScreenActivity.modelMultService.getData().get(i).getCell_contents().get(j).
                                getTitle().equals("GROCERY"))
                        {
                            // With more than one service, the service_type row is shown and one
                            // chip is added per service, in list order.
                            if(MultiHomeScreenActivity.modelMultService.getData().get(i).getCell_contents().get(j).getArr_services().size()>1)
                            {

                                for(int k=0;k<MultiHomeScreenActivity.modelMultService.getData().get(i).getCell_contents().get(j).getArr_services().size();k++)
                                {


                                    // val follows the type of the selected chip's service
                                    // (position, the first at start), the chip shown checked. For
                                    // example, types [1, 2] leave val = 0.
                                    if(MultiHomeScreenActivity.modelMultService.getData().get(i).getCell_contents().get(j).getArr_services().get(position).getType() == 1 )
                                    {
                                        val =0 ;

                                    }else
                                    {
                                        val =1 ;

                                    }

                                    service_type.setVisibility(View.VISIBLE);
                                    // Each chip gets the service's localized name. Its index among
                                    // the added views becomes its pos, which HolderServiceType
                                    // compares with position to choose the checked chip.
                                    container_service_type.addView(new HolderServiceType(MultiHomeScreenActivity.modelMultService.getData().get(i).getCell_contents().get(j).getArr_services().get(k).getLocale_service_name()));
                                }

                            }else {

                                // One service, or none: no chips are shown. A lone service writes
                                // its id and type to the session and sets val to 0 for type 1 or 1
                                // otherwise, so a service of type 2 gives val = 1. With zero
                                // services the loop does nothing, leaving val and the session as
                                // they were.
                                service_type.setVisibility(View.GONE);
                                for(int k=0;k<MultiHomeScreenActivity.modelMultService.getData().get(i).getCell_contents().get(j).getArr_services().size();k++)
                                {


                                    if(MultiHomeScreenActivity.modelMultService.getData().get(i).getCell_contents().get(j).getArr_services().get(k).getType() == 1 )
                                    {
                                        val =0 ;
                                        sessionManager.setServiceId(MultiHomeScreenActivity.modelMultService.getData().get(i).getCell_contents().get(j).getArr_services().get(k).getId());
                                        sessionManager.setServicetype(MultiHomeScreenActivity.modelMultService.getData().get(i).getCell_contents().get(j).getArr_services().get(k).getType());
                                        Log.d("Module", "" + MultiHomeScreenActivity.modelMultService.getData().get(i).getCell_contents().get(j).getArr_services().get(k).getType()+ "  "+MultiHomeScreenActivity.modelMultService.getData().get(i).getCell_contents().get(j).getArr_services().get(k).getServiceName());

                                    }else
                                    {
                                        val =1 ;

                                        sessionManager.setServiceId(MultiHomeScreenActivity.modelMultService.getData().get(i).getCell_contents().get(j).getArr_services().get(k).getId());
                                        sessionManager.setServicetype(MultiHomeScreenActivity.modelMultService.getData().get(i).getCell_contents().get(j).getArr_services().get(k).getType());
                                        Log.d("Module", "" + MultiHomeScreenActivity.modelMultService.getData().get(i).getCell_contents().get(j).getArr_services().get(k).getType()+ "  "+MultiHomeScreenActivity.modelMultService.getData().get(i).getCell_contents().get(j).getArr_services().get(k).getServiceName());

                                    }


                                }
                            }
                        }
                    }
                    else if(segment_id ==32)
                    {
                        // Same chip-or-single logic as the segment 4 branch, for the PHARMACY
                        // content.
                        if(MultiHomeScreenActivity.modelMultService.getData().get(i).getCell_contents().get(j).
                                getTitle().equals("PHARMACY"))
                        {
                            if(MultiHomeScreenActivity.modelMultService.getData().get(i).getCell_contents().get(j).getArr_services().size()>1)
                            {

                                for(int k=0;k<MultiHomeScreenActivity.modelMultService.getData().get(i).getCell_contents().get(j).getArr_services().size();k++)
                                {


                                    if(MultiHomeScreenActivity.modelMultService.getData().get(i).getCell_contents().get(j).getArr_services().get(position).getType() == 1 )
                                    {
                                        val =0 ;

                                    }else
                                    {
                                        val =1 ;

                                    }

                                    service_type.setVisibility(View.VISIBLE);
                                    container_service_type.addView(new HolderServiceType(MultiHomeScreenActivity.modelMultService.getData().get(i).getCell_contents().get(j).getArr_services().get(k).getLocale_service_name()));
                                }

                            }else {

                                service_type.setVisibility(View.GONE);
                                for(int k=0;k<MultiHomeScreenActivity.modelMultService.getData().get(i).getCell_contents().get(j).getArr_services().size();k++)
                                {


                                    if(MultiHomeScreenActivity.modelMultService.getData().get(i).getCell_contents().get(j).getArr_services().get(k).getType() == 1 )
                                    {
                                        val =0 ;
                                        sessionManager.setServiceId(MultiHomeScreenActivity.modelMultService.getData().get(i).getCell_contents().get(j).getArr_services().get(k).getId());
                                        sessionManager.setServicetype(MultiHomeScreenActivity.modelMultService.getData().get(i).getCell_contents().get(j).getArr_services().get(k).getType());
                                        Log.d("Module", "" + MultiHomeScreenActivity.modelMultService.getData().get(i).getCell_contents().get(j).getArr_services().get(k).getType()+ "  "+MultiHomeScreenActivity.modelMultService.getData().get(i).getCell_contents().get(j).getArr_services().get(k).getServiceName());

                                    }else
                                    {
                                        val =1 ;

                                        sessionManager.setServiceId(MultiHomeScreenActivity.modelMultService.getData().get(i).getCell_contents().get(j).getArr_services().get(k).getId());
                                        sessionManager.setServicetype(MultiHomeScreenActivity.modelMultService.getData().get(i).getCell_contents().get(j).getArr_services().get(k).getType());
                                        Log.d("Module", "" + MultiHomeScreenActivity.modelMultService.getData().get(i).getCell_contents().get(j).getArr_services().get(k).getType()+ "  "+MultiHomeScreenActivity.modelMultService.getData().get(i).getCell_contents().get(j).getArr_services().get(k).getServiceName());

                                    }


                                }
                            }
                        }
                    }
                    else if(segment_id ==545)
                    {
                        // Same chip-or-single logic again, for the LAUNDRY_SERVICE content.
                        if(MultiHomeScreenActivity.modelMultService.getData().get(i).getCell_contents().get(j).
                                getTitle().equals("LAUNDRY_SERVICE"))
                        {
                            if(MultiHomeScreenActivity.modelMultService.getData().get(i).getCell_contents().get(j).getArr_services().size()>1)
                            {

                                for(int k=0;k<MultiHomeScreenActivity.modelMultService.getData().get(i).getCell_contents().get(j).getArr_services().size();k++)
                                {


                                    if(MultiHomeScreenActivity.modelMultService.getData().get(i).getCell_contents().get(j).getArr_services().get(position).getType() == 1 )
                                    {
                                        val =0 ;

                                    }else
                                    {
                                        val =1 ;

                                    }

                                    service_type.setVisibility(View.VISIBLE);
                                    container_service_type.addView(new HolderServiceType(MultiHomeScreenActivity.modelMultService.getData().get(i).getCell_contents().get(j).getArr_services().get(k).getLocale_service_name()));
                                }

                            }else {

                                service_type.setVisibility(View.GONE);
                                for(int k=0;k<MultiHomeScreenActivity.modelMultService.getData().get(i).getCell_contents().get(j).getArr_services().size();k++)
                                {


                                    if(MultiHomeScreenActivity.modelMultService.getData().get(i).getCell_contents().get(j).getArr_services().get(k).getType() == 1 )
                                    {
                                        val =0 ;
                                        sessionManager.setServiceId(MultiHomeScreenActivity.modelMultService.getData().get(i).getCell_contents().get(j).getArr_services().get(k).getId());
                                        sessionManager.setServicetype(MultiHomeScreenActivity.modelMultService.getData().get(i).getCell_contents().get(j).getArr_services().get(k).getType());
                                        Log.d("Module", "" + MultiHomeScreenActivity.modelMultService.getData().get(i).getCell_contents().get(j).getArr_services().get(k).getType()+ "  "+MultiHomeScreenActivity.modelMultService.getData().get(i).getCell_contents().get(j).getArr_services().get(k).getServiceName());

                                    }else
                                    {
                                        val =1 ;

                                        sessionManager.setServiceId(MultiHomeScreenActivity.modelMultService.getData().get(i).getCell_contents().get(j).getArr_services().get(k).getId());
                                        sessionManager.setServicetype(MultiHomeScreenActivity.modelMultService.getData().get(i).getCell_contents().get(j).getArr_services().get(k).getType());
                                        Log.d("Module", "" + MultiHomeScreenActivity.modelMultService.getData().get(i).getCell_contents().get(j).getArr_services().get(k).getType()+ "  "+MultiHomeScreenActivity.modelMultService.getData().get(i).getCell_contents().get(j).getArr_services().get(k).getServiceName());

                                    }


                                }
                            }
                        }
                    }

                }

            }
        }




        // Search receives coordinates, slug and segment as strings, and the current
        // SelectedAddress object as the delivery address.
        llout_search.setOnClickListener(v->{
            startActivity(new Intent(getContext(), SearchGroceryApibasedActivity.class).putExtra("lat",""+lat).putExtra("longg",""+longg).putExtra("slug",""+slug).putExtra("delivery_address",viewModel.selected_addrees.getValue()).putExtra("segment_id",""+segment_id));
        });

        whishlist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Under the preview pin, the plain favourites list opens. Otherwise
                // Fav_StoreActivity gets location, segment, address and slug, the slug under the
                // key "SLUG".
                if(sessionManager.getPreviewPin().equalsIgnoreCase("51091410")) {
                    startActivity(new Intent(getContext(), FavListActivity.class));
                }else {

                    startActivity(new Intent(getContext(), Fav_StoreActivity.class).putExtra("lat", "" + lat).putExtra("segment_id", "" + segment_id).putExtra("delivery_address",viewModel.selected_addrees.getValue()).putExtra("SLUG",""+slug).putExtra("longg",""+longg));
                }
            }
        });

        llNotifications.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivity(new Intent(getContext(), NotificationActivity.class));
            }
        });

        menu_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Language "ar" opens the drawer from the right edge; any other language opens it
                // from the left.
                if(sessionManager.getLanguage().equals("ar")) {
                    drawerLayout.openDrawer(Gravity.RIGHT);
                }else {
                    drawerLayout.openDrawer(Gravity.LEFT);
                }
            }
        });

        // Registers onNextPage as this list's paging callback.
        ViewUtils.setOnNextPageListener(rv_list, 1, this);
    }

    /**
     * Rebuilds the dynamic drawer menu on every resume when the app config enables it.
     * removeAllViews runs first so repeated resumes do not stack duplicate entries. HEADER entries
     * become HolderMenuHeader; CATEGORY and every other type become HolderTitleDynamicMenu, built
     * with the same arguments, including the current location, segment, address and slug.
     */
    @Override
    public void onResume() {
        super.onResume();

        Log.e("####", "hello");

        // getAppConfig().getData() must be non-null on each resume.
        if(sessionManager.getAppConfig().getData().isDynamic_navigation_drawer_enable()){
            if(Top_header_menu!=null) {
                Top_header_menu.removeAllViews();
            }
            for(int i=0; i<sessionManager.getAppConfig().getData().getDynamic_navigation_drawer().size();i++) {
                if (sessionManager.getAppConfig().getData().getDynamic_navigation_drawer().get(i).type.equalsIgnoreCase("HEADER")){
                    Top_header_menu.addView(new HolderMenuHeader(getContext(),sessionManager.getAppConfig().getData().getDynamic_navigation_drawer().get(i)));
                }else if (sessionManager.getAppConfig().getData().getDynamic_navigation_drawer().get(i).type.equalsIgnoreCase("CATEGORY")){
                    Top_header_menu.addView(new HolderTitleDynamicMenu(getContext(), sessionManager.getAppConfig().getData().getDynamic_navigation_drawer().get(i), sessionManager.getAppConfig().getData().getDynamic_navigation_drawer().get(i).type, String.valueOf(lat), String.valueOf(longg), String.valueOf(segment_id),viewModel.selected_addrees.getValue(),slug));
                }else {
                Top_header_menu.addView(new HolderTitleDynamicMenu(getContext(), sessionManager.getAppConfig().getData().getDynamic_navigation_drawer().get(i), sessionManager.getAppConfig().getData().getDynamic_navigation_drawer().get(i).type, String.valueOf(lat), String.valueOf(longg), String.valueOf(segment_id),viewModel.selected_addrees.getValue(),slug));
            }
            }
        }
    }

    /**
     * Wires the LiveData chain from address to fetch to list and cart totals, plus loader state
     * and the category result. Each observer uses this fragment as lifecycle owner, so it receives
     * values only while the fragment is started and is removed when it is destroyed.
     */
    @Override protected void bindObserver() {
        super.bindObserver();
        // viewModel.onReset runs before every fetch for a new address. The request carries the
        // segment, the new coordinates and the current val flag.
        viewModel.selected_addrees.observe(this, s->{
            txt_address.setText(s.address);
            viewModel.onReset();
            lat =s.latitude;
            longg =s.longitude;
            viewModel.fetchDataIfNecessary(new GroceryHomeRequest(segment_id,lat,longg,val),slug);
        });
        // For a single-store home, asks the database for the cart count and price of that store in
        // this slug's table and stores the business segment id in the session. Multi-store homes
        // skip both. Any exception is swallowed, which leaves the list as it was.
        viewModel.dataResponse.observe(this, onResponse -> {
            if (viewModel.groceryHomeModel!=null){
                try {
                if(!viewModel.groceryHomeModel.getData().isMulti_store()) {
                    foodDataBaseManager.getTotalCount_Price("TABLE_FOR_"+slug,viewModel.groceryHomeModel.getData().getBusiness_segment_id());
                    sessionManager.setBussinessSegmentId(""+viewModel.groceryHomeModel.getData().getBusiness_segment_id());
                }
                recyclerViewAdapter.swapItemsAndNotify(onResponse);

                }catch (Exception e){

                }
            }
        });
        // Receives the sub-categories fetched after a category tap in onItemClick and opens
        // ProductsScreenNew with them and the remembered category. It reads groceryHomeModel,
        // which a home response must have set first.
        viewModel.tabData.observe(this, methodGroceryItemsModels -> {

            business_segment_id = String.valueOf(viewModel.groceryHomeModel.getData().getBusiness_segment_id());
            startActivity(new Intent(getContext(), ProductsScreenNew.class).putExtra("sub_categories", (Serializable) methodGroceryItemsModels).putExtra("category",category).putExtra("segment_id",segment_id).putExtra("slug",slug)
              .putExtra("title",""+title).putExtra("business_segment_id", viewModel.groceryHomeModel.getData().getBusiness_segment_id()).
                    putExtra("delivery_address",viewModel.selected_addrees.getValue())

            );


        });

        // Seeds the address only when none is selected, so a geocoded result never replaces one
        // picked in SearchLocationActivity; setting it fires the fetch observer above.
        viewModel.address.observe(this, s -> {
            if (viewModel.selected_addrees.getValue() == null){
                viewModel.selected_addrees.setValue(new SelectedAddress("",lat,longg,s));
            }
        });

        // COMPLETED and ERROR both hide the loader, FETCHING shows it, and any other status leaves
        // it as it is.
        viewModel.status.observe(this, status -> {
            if (status.equals(Status.COMPLETED)){
                progressIndicator.smoothToHide();
            }else if (status.equals(Status.FETCHING)){
                progressIndicator.smoothToShow();
            }else if (status.equals(Status.ERROR)){
                progressIndicator.smoothToHide();
            }
        });
        // Ignored for multi-store homes and before the first response. A count of 0 hides the cart
        // bar; otherwise the bar is shown and slides up from one bar height below its place over
        // 500 ms.
        foodDataBaseManager.total_count.observe(this, integer -> {

            if ( viewModel.groceryHomeModel!=null && !viewModel.groceryHomeModel.getData().isMulti_store()) {
                if (integer==0){
                    llout_viewCart.setVisibility(View.GONE);
                }else {
                    llout_viewCart.setVisibility(View.VISIBLE);
                    TranslateAnimation animate = new TranslateAnimation(
                            0,
                            0,
                            llout_viewCart.getHeight(),
                            0);
                    animate.setDuration(500);

                    llout_viewCart.startAnimation(    animate);
                }
                // The quantity text is updated even when the bar is hidden; for example, a count
                // of 3 shows "3 " followed by the items_cart string.
                txt_quantity.setText(integer+" "+getContext().getString(R.string.items_cart));
            }
        });
        foodDataBaseManager.total_price.observe(this, s -> {

            if (sessionManager.getPreviewPin().equalsIgnoreCase("51091410"))
            {
                formattedNumberStringFormat = String.format( "%,.2f",Double.parseDouble(s));

            }else {

                DecimalFormat df = new DecimalFormat("#,##0.###", new DecimalFormatSymbols(Locale.US));

                try {

                    String price_format = sessionManager.getAppConfig().getData().getPrice_format();
                    if (price_format.equalsIgnoreCase("2")) {

                        formattedNumberStringFormat = df.format(Double.parseDouble("" + s));

                        if (formattedNumberStringFormat.contains(",")) {
                            formattedNumberStringFormat = formattedNumberStringFormat.replace(",", ".");
                        }
                    } else {
                        formattedNumberStringFormat = "" + s;

                    }
                } catch (Exception e) {
                    formattedNumberStringFormat = "" + s;

                }
            }

        });
        // Joins the currency and the last formatted total with a space, so "$" and "12.50" give "$
        // 12.50".
        foodDataBaseManager.currency_new.observe(this, s -> {
            txt_price.setText(s+" "+formattedNumberStringFormat);

        });
    }

    @Override protected void getDependancies(GroceryFragmentComponent groceryFragmentComponent) {
        groceryFragmentComponent.injection(this);
    }

    /**
     * Called by the view binder's debounced listener on txt_address. Request code 2 is the value
     * onActivityResult checks before accepting the picked address.
     */
    void onClick(){
        startActivityForResult(new Intent(getContext(), SearchLocationActivity.class).putExtra("FLAG", "1"), 2);
    }
    /**
     * Each payload is cast to CellContentsBean, so the adapter must hold only those. Items with a
     * non-null type open GroceryProductScreen under the preview pin, or a description dialog
     * otherwise. Items without a type open HomeCategoryActivity for multi-store homes or for id 0.
     * Any other id is kept in category and its sub-categories are fetched, and the tabData
     * observer opens the next screen when they arrive.
     */
    @Override public void onItemClick(ListItemViewModel item) {
        cat_id = ((GroceryHomeModel.ResponseBean.DataBean.CellContentsBean)item.payload()).getId();
        title = ((GroceryHomeModel.ResponseBean.DataBean.CellContentsBean)item.payload()).getTitle();
       if (((GroceryHomeModel.ResponseBean.DataBean.CellContentsBean)item.payload()).getType() != null){
           if (sessionManager.getPreviewPin().equalsIgnoreCase("51091410"))
           {
               startActivity(new Intent(getContext(), GroceryProductScreen.class)
                       .putExtra("segment_id",""+segment_id)
                       .putExtra("product_id",""+((GroceryHomeModel.ResponseBean.DataBean.CellContentsBean)item.payload()).getProduct_id())
                       .putExtra("bussiness_segment_id",""+viewModel.groceryHomeModel.getData().getBusiness_segment_id())
                       .putExtra("slug",""+slug)
                       .putExtra("delivery_address",viewModel.selected_addrees.getValue())
                       .putExtra("category_id",""+viewModel.groceryHomeModel.getData().getBusiness_segment_id())
                       .putExtra("title",((GroceryHomeModel.ResponseBean.DataBean.CellContentsBean)item.payload()).getTitle())
                       .putExtra("isbussiness",((GroceryHomeModel.ResponseBean.DataBean.CellContentsBean)item.payload()).is_business_segment_open)
                       .putExtra("id","")

               );
           }else {
               showDialog(((GroceryHomeModel.ResponseBean.DataBean.CellContentsBean)item.payload()));
           }

       }else {
           if (viewModel.groceryHomeModel.getData().isMulti_store()){
               startActivity(new Intent(getContext(), HomeCategoryActivity.class)
                       .putExtra("segment_id",segment_id)
                       .putExtra("slug",slug)
                       .putExtra("selected_addrees",viewModel.selected_addrees.getValue())
                       .putExtra("business_segment_id",((GroceryHomeModel.ResponseBean.DataBean.CellContentsBean)item.payload()).getBusiness_segment_id())
                       .putExtra("isbussiness",((GroceryHomeModel.ResponseBean.DataBean.CellContentsBean)item.payload()).is_business_segment_open)
                       .putExtra("title",((GroceryHomeModel.ResponseBean.DataBean.CellContentsBean)item.payload()).getTitle())

               );
           }else {
               if (cat_id == 0) {
                   startActivity(new Intent(getContext(), HomeCategoryActivity.class)
                           .putExtra("segment_id", segment_id)
                           .putExtra("slug", slug)
                           .putExtra("selected_addrees", viewModel.selected_addrees.getValue())
                           .putExtra("business_segment_id", (((GroceryHomeModel.ResponseBean.DataBean.CellContentsBean) item.payload()).getBusiness_segment_id()))
                           .putExtra("isbussiness", ((GroceryHomeModel.ResponseBean.DataBean.CellContentsBean) item.payload()).is_business_segment_open)
                           .putExtra("title", ((GroceryHomeModel.ResponseBean.DataBean.CellContentsBean) item.payload()).getTitle()));

               } else {
                   category = ((GroceryHomeModel.ResponseBean.DataBean.CellContentsBean) item.payload());
                   viewModel.fetchCategories(segment_id, ((GroceryHomeModel.ResponseBean.DataBean.CellContentsBean) item.payload()).getId());
               }
           }
       }
    }

    /**
     * Accepts only RESULT_OK for request 2 from onClick, and then the "address" extra must hold a
     * SelectedAddress. Setting selected_addrees refetches the home data through its observer.
     */
    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == getActivity().RESULT_OK && requestCode == 2) {
            SelectedAddress address = (SelectedAddress) data.getExtras().get("address");
            viewModel.selected_addrees.setValue(address);
        }
    }

    /**
     * Skips while a fetch is running and when next_page_url is empty. status is set to FETCHING
     * before the request, so further scroll callbacks return early. The next page is current_page
     * + 1, so "2" requests page 3, with the same segment, coordinates and val as the first page.
     * status must be non-null, and a non-numeric current_page throws NumberFormatException.
     */
    @Override public void onNextPage() {
        if (!viewModel.status.getValue().equals(Status.FETCHING)) {
            viewModel.groceryHomeModel.getData().getCurrent_page();
            if (!viewModel.groceryHomeModel.getData().getNext_page_url().equals("")) {
                viewModel.status.setValue(Status.FETCHING);
                viewModel.fetchNextPagedata(new GroceryHomeRequest(segment_id,lat,longg,val),slug,(Integer.parseInt(viewModel.groceryHomeModel.getData().getCurrent_page()) + 1));
            }
        }
    }

    /**
     * Reloads from scratch with the stored coordinates and the current val, without changing the
     * selected address.
     */
    public void onNewIntent() {
        viewModel.onReset();
        viewModel.fetchDataIfNecessary(new GroceryHomeRequest(segment_id,lat,longg,val),slug);
    }
    /**
     * The adapter holds this fragment as its click listener; detaching it removes the list's
     * reference to that adapter.
     */
    @Override public void onDestroy() {
        super.onDestroy();
        rv_list.setAdapter(null);
    }
    /**
     * Reads the whole cart of the current store from this slug's table and maps each row to
     * {"product_variant_id", "quantity"} on the io scheduler. It then opens GroceryCartActivity on
     * the main thread with the array as a string, so two rows give a two-element JSON array. It
     * needs a home response, since the store's business segment id comes from groceryHomeModel.
     */
    void onCartClick(){



        foodDataBaseManager.getFullCart("TABLE_FOR_"+slug,viewModel.groceryHomeModel.getData().getBusiness_segment_id()).map(new Function<List<ProductsTable>, JSONArray>() {
            @Override public JSONArray apply(List<ProductsTable> productsTable) throws Exception {
                JSONArray jsonArray = new JSONArray();
                for (ProductsTable table: productsTable){
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("product_variant_id",table.getVarient_id());
                    jsonObject.put("quantity",table.getProduct_count());
                    jsonArray.put(jsonObject);

                }
                return jsonArray;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(jsonArray -> {
            // segment_id goes to the cart as an int, while the search screen receives it as a
            // string.
            Log.e("####",jsonArray.toString());
            startActivity(new Intent(getContext(), GroceryCartActivity.class)
                    .putExtra("segment_id",segment_id)
                    .putExtra("products",jsonArray.toString())
                    .putExtra("slug",slug)
                    .putExtra("bussiness_segment_id",""+viewModel.groceryHomeModel.getData().getBusiness_segment_id())
                    .putExtra("delivery_address",viewModel.selected_addrees.getValue())
            );
        });

    }
    /**
     * Builds a translucent, untitled dialog with the item's name, image, ingredients and
     * description. Both the ok button and the back image dismiss it.
     */
    void showDialog(GroceryHomeModel.ResponseBean.DataBean.CellContentsBean model) {
        final Dialog dialog = new Dialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.setContentView(R.layout.dialog_for_description);

        ImageView view = dialog.findViewById(R.id.back_image);
        TextView txtDesc = dialog.findViewById(R.id.txt_description);
        TextView txt_ingredients = dialog.findViewById(R.id.txt_ingredients);
        TextView txt_name = dialog.findViewById(R.id.txtName);
        txt_name.setText(""+model.getTitle());
        // Empty ingredients or an empty description show "-"; both fields must be non-null strings
        // for equals to run.
        if (model.getIngredients().equals("")){
            txt_ingredients.setText("-");
        }else {
            txt_ingredients.setText(model.getIngredients() );
        }
        if (model.getProduct_description().equals("")){
            txtDesc.setText("-");
        }else {
            txtDesc.setText(model.getProduct_description() );
        }

        // Glide loads the item's image into the dialog's img view asynchronously, so the dialog
        // may appear before the picture does.
        Glide.with(getContext()).load(model.getImage()).into((ImageView) dialog.findViewById(R.id.img));

        dialog.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.back_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Static service-type flag sent with every home request. It is 0 when the matching service has
     * type 1, otherwise 1. With several services, setupView takes the selected chip's service, and
     * callRefreshFragment sets it for a tapped chip: 0 for service id "7", otherwise 1.
     */
    static int val;
    /**
     * Posts the coordinates and segment under the tag "GROCERY_HOME_SCREEN". The reply arrives in
     * onFetchComplete, which only logs it, and any exception while building the call is swallowed.
     */
    public void fetchCat(String lat, String longg, String segment_id) {
        try {

            HashMap<String, String> map = new HashMap<>();
            map.put("latitude", "" + lat);
            map.put("longitude", "" + longg);
            map.put("segment_id", "" + segment_id);
            apiManagerNew._post("GROCERY_HOME_SCREEN", "https://services.example/multi-service-v3/public/api/user/grocery/home-screen", map, sessionManager);
        } catch (Exception e) {

        }
    }

    @Override
    public void onFetchComplete(Object data, String tag) {
        Log.e("4747", "" + data);
    }
    /**
     * A zero-result reply from ApiManagerNew triggers nothing here.
     */
    @Override
    public void onFetchResultZero(String tag, String message) {

    }

    /**
     * Id and type of the service last matched. setupView's first pass and a chip tap write them,
     * and the chip tap passes them to callRefreshFragment.
     */
    String serviceid;
    int type;
    /**
     * Stores the chosen service, clears the list views and replaces this fragment's address and
     * data observers. Service id "7" sends type flag 0; any other id sends 1. The flag is kept in val,
     * so later pages and reloads send it too. A non-numeric serviceId throws NumberFormatException.
     */
    public void callRefreshFragment(String serviceId, int serviceType) {

        Log.e("#### SEERVICE TYPE ID", serviceId);

        // Removing this fragment's observers first leaves exactly one address observer and one
        // data observer, so an address change fetches once with the new flag rather than also with
        // the old one.
        viewModel.selected_addrees.removeObservers(this);
        viewModel.dataResponse.removeObservers(this);

        if(serviceId.equals("7")) {

            sessionManager.setServiceId(Integer.parseInt(serviceId));
            sessionManager.setServicetype(serviceType);
            val = 0;

            // Clears the list's child views at once, before the new response replaces the
            // adapter's items.
            rv_list.removeAllViews();

            // LiveData hands a newly added observer the current value while the fragment is
            // started, so re-observing selected_addrees refetches right away for the current
            // address.
            viewModel.selected_addrees.observe(this, s -> {

                txt_address.setText(s.address);

                viewModel.onReset();

                lat = s.latitude;
                longg = s.longitude;

                viewModel.fetchDataIfNecessary(new GroceryHomeRequest(segment_id, lat, longg,0), slug);
            });
            // Same handling as the data observer in bindObserver, restored after the removal
            // above.
            viewModel.dataResponse.observe(this, onResponse -> {
                if (viewModel.groceryHomeModel != null) {
                    try {
                        if (!viewModel.groceryHomeModel.getData().isMulti_store()) {
                            foodDataBaseManager.getTotalCount_Price("TABLE_FOR_" + slug, viewModel.groceryHomeModel.getData().getBusiness_segment_id());
                            sessionManager.setBussinessSegmentId("" + viewModel.groceryHomeModel.getData().getBusiness_segment_id());
                        }
                        recyclerViewAdapter.swapItemsAndNotify(onResponse);

                    } catch (Exception e) {

                    }
                }
            });

        }else {

            // Any other id takes the same steps, with flag 1 in place of 0.
            sessionManager.setServiceId(Integer.parseInt(serviceId));
            sessionManager.setServicetype(serviceType);
            val = 1;

            rv_list.removeAllViews();



            viewModel.selected_addrees.observe(this, s -> {

                txt_address.setText(s.address);

                viewModel.onReset();

                lat = s.latitude;
                longg = s.longitude;

                viewModel.fetchDataIfNecessary(new GroceryHomeRequest(segment_id, lat, longg,1), slug);
            });
            viewModel.dataResponse.observe(this, onResponse -> {
                if (viewModel.groceryHomeModel != null) {
                    try {
                        if (!viewModel.groceryHomeModel.getData().isMulti_store()) {
                            foodDataBaseManager.getTotalCount_Price("TABLE_FOR_" + slug, viewModel.groceryHomeModel.getData().getBusiness_segment_id());
                            sessionManager.setBussinessSegmentId("" + viewModel.groceryHomeModel.getData().getBusiness_segment_id());
                        }
                        recyclerViewAdapter.swapItemsAndNotify(onResponse);

                    } catch (Exception e) {

                    }
                }
            });

        }



    }

    @Override
    public void onAPIRunningState(int state, String type) {

    }

    @Layout(R.layout.layout_food_container)
    class HolderServiceType {

        @Position
        int pos;
        String servicename;

        /**
         * Radio button from the item layout, injected by the placeholder library; it shows the
         * service name and the checked state.
         */
        @com.sam.placer.annotations.View(R.id.service_type_name)
        RadioButton service_type_name;

        public HolderServiceType(String service_name) {
            this.servicename = service_name;

        }

        @Resolve
        void setData() {

            service_type_name.setText(servicename);
            // Every other chip is unchecked explicitly, so after a refresh exactly one chip shows
            // as checked.
            if (position == pos) {

                service_type_name.setChecked(true);
            } else {
                service_type_name.setChecked(false);

            }


        }

        /**
         * A tap moves the selection, redraws all chips and then reloads through
         * callRefreshFragment with the service at the tapped index.
         */
        @Click(R.id.service_type_name)
        public void onItemClick() {


            position = pos;
            // refresh re-runs setData on each chip, so the checked state follows the new position.
            container_service_type.refresh();



            // This also searches "ALL SERVICES" and "ZAAOU_ALL_SERVICES", not only the hidden
            // cell. The first matching entry with a service at the tapped index triggers the
            // refresh.
            for(int i=0;i<MultiHomeScreenActivity.modelMultService.getData().size();i++)
            {
                if(MultiHomeScreenActivity.modelMultService.getData().get(i).getCell_title().equals("ALL SERVICES")||
                        MultiHomeScreenActivity.modelMultService.getData().get(i).getCell_title().equals("ZAAOU_ALL_SERVICES")||
                        MultiHomeScreenActivity.modelMultService.getData().get(i).getCell_title().equals("ALL_SERVICE_HIDDEN")
                )
                {
                    for(int j=0;j<MultiHomeScreenActivity.modelMultService.getData().get(i).getCell_contents().size();j++)
                    {
                        // Segment 4 matches GROCERY, 32 PHARMACY and 545 LAUNDRY_SERVICE, as in
                        // setupView. Any other segment finds nothing, so the tap only changes the
                        // checked chip.
                        if (segment_id==4)
                        {
                            if(MultiHomeScreenActivity.modelMultService.getData().get(i).getCell_contents().get(j).
                                    getTitle().equals("GROCERY"))
                            {
                                if(MultiHomeScreenActivity.modelMultService.getData().get(i).getCell_contents().
                                        get(j).getArr_services().size()>0)
                                {
                                    if(MultiHomeScreenActivity.modelMultService.getData().get(i).getCell_contents().
                                            get(j).getArr_services().size()>position)
                                    {
                                        // position indexes the matched entry's services. An entry
                                        // with fewer services than the tapped index is
                                        // skipped.
                                        serviceid       = String.valueOf(MultiHomeScreenActivity.modelMultService.getData().get(i).getCell_contents().
                                                get(j).getArr_services().get(position).getId());
                                        type        = MultiHomeScreenActivity.modelMultService.getData().get(i).getCell_contents().
                                                get(j).getArr_services().get(position).getType();

                                        Log.e("serviceid",serviceid);
                                        Log.e("servicetype",""+type);
                                        callRefreshFragment(serviceid,type);
                                        // Returning at the first match makes each tap reload the
                                        // fragment once.
                                        return;


                                    }
                                }
                            }
                        }
                        else if(segment_id ==32)
                        {
                            if(MultiHomeScreenActivity.modelMultService.getData().get(i).getCell_contents().get(j).
                                    getTitle().equals("PHARMACY"))
                            {
                                if(MultiHomeScreenActivity.modelMultService.getData().get(i).getCell_contents().
                                        get(j).getArr_services().size()>0)
                                {
                                    if(MultiHomeScreenActivity.modelMultService.getData().get(i).getCell_contents().
                                            get(j).getArr_services().size()>position)
                                    {
                                        serviceid       = String.valueOf(MultiHomeScreenActivity.modelMultService.getData().get(i).getCell_contents().
                                                get(j).getArr_services().get(position).getId());
                                        type        = MultiHomeScreenActivity.modelMultService.getData().get(i).getCell_contents().
                                                get(j).getArr_services().get(position).getType();

                                        Log.e("serviceid",serviceid);
                                        Log.e("servicetype",""+type);
                                        callRefreshFragment(serviceid,type);
                                        return;


                                    }
                                }
                            }
                        }
                        else if(segment_id ==545)
                        {
                            if(MultiHomeScreenActivity.modelMultService.getData().get(i).getCell_contents().get(j).
                                    getTitle().equals("LAUNDRY_SERVICE"))
                            {
                                if(MultiHomeScreenActivity.modelMultService.getData().get(i).getCell_contents().
                                        get(j).getArr_services().size()>0)
                                {
                                    if(MultiHomeScreenActivity.modelMultService.getData().get(i).getCell_contents().
                                            get(j).getArr_services().size()>position)
                                    {
                                        serviceid       = String.valueOf(MultiHomeScreenActivity.modelMultService.getData().get(i).getCell_contents().
                                                get(j).getArr_services().get(position).getId());
                                        type        = MultiHomeScreenActivity.modelMultService.getData().get(i).getCell_contents().
                                                get(j).getArr_services().get(position).getType();

                                        Log.e("serviceid",serviceid);
                                        Log.e("servicetype",""+type);
                                        callRefreshFragment(serviceid,type);
                                        return;


                                    }
                                }
                            }
                        }

                    }
                }
            }
        }
    }
}

/*
 * Shows the handyman subcategories of one service segment near a location, and moves to the
 * service list when a row is tapped. onCreate copies the launch arguments into fields.
 * onCreateView inflates the layout, colours it from the session's primary colour and posts the
 * SUB_SERVICE_API request. ApiManagerNew then calls back: onAPIRunningState shows the spinner,
 * onFetchComplete parses the categories and adds one HolderSubcategory row each, and
 * onFetchResultZero only hides the spinner. onCreate must run first, because the request and every
 * navigation bundle read lat, lng and segment_id from its fields.
 */
package com.drarovel.all_in_one.handyman.handyman_ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.handyman.Models.ModelSubCategories;
import com.drarovel.all_in_one.handyman.fragements.ServiceListFragment;
import com.drarovel.all_in_one.handyman.viewholders.HolderSubcategory;
import com.drarovel.all_in_one.multiService.ui.fragments.MultiHomeFragment;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.github.ybq.android.spinkit.SpinKitView;
import com.sam.placer.PlaceHolderView;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.HashMap;

public class Sub_category extends Fragment implements ApiManagerNew.APIFETCHER, HolderSubcategory.OnRootClick {
    String service_name, slug, segment_id, service_agent, pricing_key;
    Double lat, lng;
    ApiManagerNew apiManagerNew;
    LinearLayout ll_Layout;
    LinearLayout ll_LayoutBack;
    PlaceHolderView Sub_serviceList;
    SpinKitView loader_spinkit;
    AVLoadingIndicatorView progressIndicator;
    SessionManager sessionManager;
    LinearLayout top_layout;

    /**
     * param1 and param2 are not stored and the arguments bundle is empty. onCreate then gets lat
     * and lng of 0.0, segment_id "0" and null for the strings.
     */
    public static Sub_category newInstance(String param1, String param2) {
        Sub_category fragment = new Sub_category();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public Sub_category() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must not be null, so this fragment has to be created with an arguments
        // bundle.
        lat = getArguments().getDouble("lat", 0.0);
        lng = getArguments().getDouble("lng", 0.0);
        // The int is kept as a string, for example 7 becomes "7". Integer.parseInt turns it back
        // into an int whenever a bundle is built. A missing key gives "0".
        segment_id = "" + getArguments().getInt("segment_id");
        slug = getArguments().getString("slug");
        // The localized services suffix is appended here, so every later bundle passes the
        // suffixed name. A missing name gives "null" followed by the suffix.
        service_name = getArguments().getString("service_name") + " " + getResources().getString(R.string.tab_services);
        service_agent = getArguments().getString("service_agent");
        pricing_key = getArguments().getString("KEY_PRICING_TAG");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sub_category, container, false);
        ll_LayoutBack = view.findViewById(R.id.llBack);
        Sub_serviceList = view.findViewById(R.id.placeholder_Sub_Servicelist);
        progressIndicator = view.findViewById(R.id.progressIndicator);
        top_layout = view.findViewById(R.id.top_layout);
        apiManagerNew = new ApiManagerNew(this, getContext());
        sessionManager = new SessionManager(getActivity());
        progressIndicator.setIndicator(sessionManager.getLoadingBar());
        // Color.parseColor needs a colour string it accepts, such as "#RRGGBB". Otherwise it
        // throws, and the view is never returned.
        progressIndicator.setIndicatorColor(Color.parseColor(sessionManager.getPrimaryColor()));
        top_layout.setBackgroundColor(Color.parseColor("" + sessionManager.getPrimaryColor()));
        // Back rebuilds the arguments of the home fragment from this fragment's fields. It
        // replaces the container without adding to the back stack.
        ll_LayoutBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MultiHomeFragment fragment = new MultiHomeFragment();
                Bundle bundle = new Bundle();
                bundle.putDouble("lat", lat);
                bundle.putDouble("lng", lng);
                bundle.putInt("segment_id", Integer.parseInt(segment_id));
                bundle.putString("slug", "" + slug);
                bundle.putString("service_name", "" + service_name);
                bundle.putString("KEY_PRICING_TAG", pricing_key);
                bundle.putBoolean("multi_service", true);
                bundle.putString("service_agent", "" + service_agent);
                fragment.setArguments(bundle);
                getFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
            }
        });
        // The catch only covers exceptions thrown while building or posting the request. The
        // response arrives later through the APIFETCHER callbacks.
        try {
            HashMap<String, String> hashMap = new HashMap<>();
            // All values go as strings, for example a lat of 12.5 becomes "12.5".
            hashMap.put("latitude", "" + lat);
            hashMap.put("longitude", "" + lng);
            hashMap.put("segment_id", "" + segment_id);
            apiManagerNew._post("SUB_SERVICE_API",
                    "https://api.example/multi-service-v3/public/api/user/handyman/get-categories",
                    hashMap, sessionManager);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return view;
    }

    @Override
    public void onAPIRunningState(int requestId, String msgs) {
        // ApiManagerNew calls this when the request is running. Each outcome callback below hides
        // the spinner again.
        progressIndicator.smoothToShow();
    }

    @Override
    public void onFetchComplete(Object script, String tag) {
        progressIndicator.smoothToHide();
        // "" + script turns the payload into a JSON string before Gson maps it onto
        // ModelSubCategories.
        ModelSubCategories modelSubCategories = SingletonGson.getInstance().fromJson("" + script, ModelSubCategories.class);
        // One row per category, in list order. Passing this as OnRootClick makes each row report
        // taps to onrootItemCick.
        for (int i = 0; i < modelSubCategories.getData().getArr_categories().size(); i++) {
            Sub_serviceList.addView(new HolderSubcategory(getActivity(), this, modelSubCategories.getData().getArr_categories().get(i)));
        }

    }

    /**
     * When there are no results, the list stays empty and only the spinner is hidden.
     */
    @Override
    public void onFetchResultZero(String tag, String dcode) {
        progressIndicator.smoothToHide();
    }

    /**
     * Builds the same bundle as onrootItemCick, with the given id as handymancategoryid, but
     * commits without a back-stack entry.
     */
    public void onClickCalled(String id) {
        ServiceListFragment fragment = new ServiceListFragment();
        Bundle bundle = new Bundle();
        bundle.putDouble("lat", lat);
        bundle.putDouble("lng", lng);
        bundle.putInt("segment_id", Integer.parseInt(segment_id));
        bundle.putString("slug", "" + slug);
        bundle.putString("handymancategoryid", "" + id);
        bundle.putString("service_name", "" + service_name);
        bundle.putString("KEY_PRICING_TAG", pricing_key);
        bundle.putBoolean("multi_service", true);
        bundle.putString("service_agent", "" + service_agent);
        fragment.setArguments(bundle);
        getFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }

    @Override
    public void onrootItemCick(String rootId) {

        ServiceListFragment fragment = new ServiceListFragment();
        Bundle bundle = new Bundle();
        bundle.putDouble("lat", lat);
        bundle.putDouble("lng", lng);
        bundle.putInt("segment_id", Integer.parseInt(segment_id));
        bundle.putString("slug", "" + slug);
        bundle.putString("handymancategoryid", "" + rootId);
        bundle.putString("service_name", "" + service_name);
        bundle.putString("KEY_PRICING_TAG", pricing_key);
        bundle.putBoolean("multi_service", true);
        bundle.putString("service_agent", "" + service_agent);
        fragment.setArguments(bundle);
        // addToBackStack(null) lets the back key return to this subcategory list from the service
        // list.
        getFragmentManager().beginTransaction().replace(R.id.container, fragment).addToBackStack(null).commit();


    }
}

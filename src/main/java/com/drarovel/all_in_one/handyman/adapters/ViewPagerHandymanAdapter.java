/*
 * Feeds the provider profile's pager a single "services" page. The constructor stores the
 * provider, segment, store slug, pricing tag and count listener. `getItem` hands those to a
 * `ProviderServicesFragment` by setting its `adapter` field. That fragment calls get-services for
 * the segment and adds one `ServicelistItemPlaceHolder` row per service. Each row is seeded with
 * the count already kept in the slug's `DataBaseStore` and tagged with `ManProfileActivity`'s
 * class name.
 */
package com.drarovel.all_in_one.handyman.adapters;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.handyman.Models.ModelProviderProfile;
import com.drarovel.all_in_one.handyman.Models.ModelServiceList;
import com.drarovel.all_in_one.handyman.apis.ApiClientHandyMan;
import com.drarovel.all_in_one.handyman.apis.HandyManApiService;
import com.drarovel.all_in_one.handyman.apis.requestbodies.ServiceListRequestBody;
import com.drarovel.all_in_one.handyman.database.DataBaseStore;
import com.drarovel.all_in_one.handyman.handyman_ui.ManProfileActivity;
import com.drarovel.all_in_one.handyman.viewholders.ServicelistItemPlaceHolder;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.sam.placer.PlaceHolderView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * The tab of the provider profile: the services of the segment the provider offers, as service
 * rows tagged with ManProfileActivity so they follow the profile's pricing rules.
 */
public class ViewPagerHandymanAdapter extends FragmentPagerAdapter {
    Context context;
    /**
     * Passed to every service row, so count changes in this tab reach the profile screen.
     */
    ServicelistItemPlaceHolder.OnCountChangeListner onCountChangeListner;
    ModelProviderProfile.DataBean provider;
    /**
     * `slug` names the `DataBaseStore` that holds the picked counts; `segment_id` picks the
     * services to list; `pricing_tag` is passed to each row as text.
     */
    String pricing_tag, segment_id, slug, price_type;

    public ViewPagerHandymanAdapter(FragmentManager fm, Context context, int behavior,
                                    ServicelistItemPlaceHolder.OnCountChangeListner onCountChangeListner,
                                    ModelProviderProfile.DataBean provider, String pricing_tag,
                                    String segment_id, String slug, String price_type) {
        super(fm, behavior);
        this.context = context;
        this.onCountChangeListner = onCountChangeListner;
        this.provider = provider;
        this.pricing_tag = pricing_tag;
        this.segment_id = segment_id;
        this.slug = slug;
        this.price_type = price_type;
    }

    @Override
    public Fragment getItem(int position) {
        // The fragment receives its settings through its `adapter` field rather than a Bundle. A
        // fragment the system rebuilds on its own therefore has no adapter.
        ProviderServicesFragment fragment = new ProviderServicesFragment();
        fragment.adapter = this;
        return fragment;
    }

    @Override
    public int getCount() {
        // Only one page exists, so `position` is always 0 and `getItem` and `getPageTitle` ignore
        // it.
        return 1;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return context.getString(R.string.services);
    }

    /**
     * Lists the segment's services through get-services.
     */
    public static class ProviderServicesFragment extends Fragment {
        /**
         * Set only by `getItem`; it stays null when the fragment is re-created by the system.
         */
        ViewPagerHandymanAdapter adapter;
        /**
         * Holds the get-services call so it can be dropped when the view is torn down.
         */
        CompositeDisposable disposables = new CompositeDisposable();

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            PlaceHolderView placeHolderView = new PlaceHolderView(getContext());
            placeHolderView.setLayoutManager(new LinearLayoutManager(getContext()));
            // Without the adapter there is no segment or slug to ask with, so an empty list is
            // shown.
            if (adapter == null) {
                return placeHolderView;
            }
            SessionManager sessionManager = new SessionManager(getContext());
            // Opened on the same slug as the profile screen, so the counts shown here and the ones
            // changed elsewhere are the same rows.
            DataBaseStore dataBaseStore = new DataBaseStore(getContext(), adapter.slug);
            HandyManApiService service = ApiClientHandyMan.getInstance().getRetrofit().create(HandyManApiService.class);
            // Only the segment id is sent; the other three request fields are null, so no category
            // or other filter narrows the list.
            disposables.add(service.getServiceList(sessionManager.getAccessToken(),
                            new ServiceListRequestBody(adapter.segment_id, null, null, null), sessionManager.getLanguage())
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableSingleObserver<ModelServiceList>() {
                        @Override
                        public void onSuccess(ModelServiceList modelServiceList) {
                            // A result other than "1", or a fragment no longer attached to an
                            // activity, leaves the list empty. The activity is needed to build the
                            // rows.
                            if (!"1".equals(modelServiceList.getResult()) || getActivity() == null) {
                                return;
                            }
                            for (int i = 0; i < modelServiceList.getData().getArr_services().size(); i++) {
                                // Each row gets the whole data block plus its index `i`, and
                                // starts from the stored count for that service id. For example, a
                                // service the user already set to 2 elsewhere shows 2 here.
                                placeHolderView.addView(new ServicelistItemPlaceHolder(getActivity(), adapter.onCountChangeListner,
                                        "" + adapter.pricing_tag, modelServiceList.getData(), i,
                                        dataBaseStore.getServiceTableCountById(modelServiceList.getData().getArr_services().get(i).getId()),
                                        dataBaseStore, ManProfileActivity.class.getName()));
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                        }
                    }));
            return placeHolderView;
        }

        @Override
        public void onDestroyView() {
            // Drops a call still in flight, so a late reply does not add rows to a view that is
            // gone.
            disposables.clear();
            super.onDestroyView();
        }
    }
}

/*
 * Lists grocery order history for the segment_id and type passed in the fragment arguments. It
 * refetches every time the fragment resumes and when the user swipes to refresh. The view model's
 * dataResponse fills the adapter or shows a no-record text, and status drives the refresh spinner.
 * Tapping an item opens GroceryHistoryDetail with that order's DataBean.
 */
package com.drarovel.all_in_one.grocery.ui.history;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.Status;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;
import com.drarovel.all_in_one.common.base.adapter.RecyclerViewAdapter;
import com.drarovel.all_in_one.common.food_grocery.data.remote.request.GroceryHistoryRequest;
import com.drarovel.all_in_one.grocery.base.GroceryBaseFragment;
import com.drarovel.all_in_one.grocery.data.remote.model.GroceryOrderHistoryModel;
import com.drarovel.all_in_one.grocery.di.components.GroceryFragmentComponent;
import com.drarovel.all_in_one.multiService.utils.DrarovelLog;

import javax.inject.Inject;

public class GroceryListHistoryFragment extends GroceryBaseFragment<GroceryListHistoryViewModel> implements RecyclerViewAdapter.OnItemClickListener {
    /**
     * Set only by the one-argument constructor; the no-argument constructor leaves it empty, and
     * that empty value is passed on as the detail screen's slug.
     */
    String slug="";

    @Inject
    LinearLayoutManager linearLayoutManager;

    RecyclerView rv_list;
    RecyclerViewAdapter recyclerViewAdapter;

    TextView tvNoRecordFound;
    SwipeRefreshLayout swipeRefreshLayout;

    public GroceryListHistoryFragment()
    {
    }

    public GroceryListHistoryFragment(String slug)
    {
        this.slug=slug;
    }


    @Override
    protected void setupView(View view, Bundle savedInstanceState) {
        recyclerViewAdapter = new RecyclerViewAdapter(this);
        rv_list.setLayoutManager(linearLayoutManager);
        rv_list.setAdapter(recyclerViewAdapter);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                try {
                    // getArguments is read inside try here, so a missing bundle or request failure
                    // is logged instead of crashing the refresh.
                    viewModel.fetchdata(new GroceryHistoryRequest(getArguments().getInt("segment_id"), getArguments().getInt("type")));

                } catch (Exception e) {
                    DrarovelLog.logE("Error", "Exception caught while calling API " + e.getMessage());

                }
            }
        });
    }

    @Override
    protected void getDependancies(GroceryFragmentComponent yourFragmentComponent) {
        yourFragmentComponent.injection(this);
    }

    @Override
    protected int provideId() {
        return R.layout.fragment_grocery_list_history;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Running the fetch on every resume means returning from the detail screen, for example
        // after a cancel, shows the updated list. Unlike onRefresh, this call is not guarded.
        viewModel.fetchdata(new GroceryHistoryRequest(getArguments().getInt("segment_id"), getArguments().getInt("type")));
    }

    @Override
    protected void bindObserver() {
        super.bindObserver();
        // removeObservers drops every observer tied to this owner first, so calling bindObserver
        // again does not stack duplicate observers.
        viewModel.dataResponse.removeObservers(this);
        viewModel.dataResponse.observe(this, GroceryOrderHistoryModels -> {
            // An empty result hides the list without swapping the adapter, so earlier items stay
            // in the hidden adapter until a non-empty result arrives.
            if (GroceryOrderHistoryModels.size() == 0) {
                rv_list.setVisibility(View.GONE);
                tvNoRecordFound.setVisibility(View.VISIBLE);
            } else {
                rv_list.setVisibility(View.VISIBLE);
                tvNoRecordFound.setVisibility(View.GONE);
                recyclerViewAdapter.swapItemsAndNotify(GroceryOrderHistoryModels);
            }
        });
        // FETCHING starts the refresh spinner and COMPLETED stops it; other statuses leave it as
        // it is.
        viewModel.status.observe(this, networkStats -> {
            if (networkStats.equals(Status.COMPLETED)) {
                swipeRefreshLayout.setRefreshing(false);
            } else if (networkStats.equals(Status.FETCHING)) {
                swipeRefreshLayout.setRefreshing(true);
            }
        });
    }

    @Override
    public void onItemClick(ListItemViewModel item) {
        // FLAG "2" makes the detail screen read the order id from the serialized "data" extra. The
        // payload must be a DataBean for the cast to succeed.
        Intent startStore = new Intent(getContext(), GroceryHistoryDetail.class).putExtra("FLAG","2").putExtra("slug",slug).putExtra("data", ((GroceryOrderHistoryModel.DataBean) item.payload()));
        startActivity(startStore);
    }


}

/*
 * Shows the user's food order history as a list that reloads on each resume and on
 * swipe-to-refresh, and opens a detail screen when a row is tapped. Both fetches send a
 * GroceryHistoryRequest built from the "segment_id" and "type" fragment arguments to the view
 * model. The view model's dataResponse LiveData fills the adapter or shows a no-record message,
 * and its status LiveData drives the refresh spinner. The slug passed to the constructor is kept
 * in the saved state so the tap handler can still forward it after the fragment is recreated.
 */
package com.drarovel.all_in_one.food.foodUi.order;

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
import com.drarovel.all_in_one.food.data.remote.model.FoodOrderHistoryModel;
import com.drarovel.all_in_one.food.di.components.FoodFragmentComponent;
import com.drarovel.all_in_one.food.foodUi.base.FoodBaseFragment;
import com.drarovel.all_in_one.multiService.utils.DrarovelLog;

import javax.inject.Inject;

public class FoodListHistoryFragment extends FoodBaseFragment<FoodListHsitoryViewModel> implements RecyclerViewAdapter.OnItemClickListener{

    @Inject LinearLayoutManager linearLayoutManager;
    /**
     * Set by the one-argument constructor; after recreation it is restored from the saved state
     * under the key "slug".
     */
    String slug;
    RecyclerView rv_list;
    TextView tvNoRecordFound;
    RecyclerViewAdapter recyclerViewAdapter;
    SwipeRefreshLayout swipeRefreshLayout;

    public FoodListHistoryFragment() {
    }

    public FoodListHistoryFragment(String slug) {
        this.slug=slug;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the system recreates the fragment it uses the empty constructor, so slug is null
        // and is taken from the bundle; a slug already set by the constructor is never
        // overwritten.
        if (savedInstanceState != null && slug == null) {
            slug = savedInstanceState.getString("slug");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("slug", slug);
    }

    @Override
    protected void setupView(View view, Bundle savedInstanceState) {

        recyclerViewAdapter=new RecyclerViewAdapter(this);
        rv_list.setLayoutManager(linearLayoutManager);

        rv_list.setAdapter(recyclerViewAdapter);
        swipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {


                    @Override
                    public void onRefresh() {
                        try {
                            // A missing arguments bundle throws here and is only logged, so the
                            // refresh does nothing; a missing key reads as 0.
                            viewModel.fetchDataIfNecessary(new GroceryHistoryRequest(getArguments().getInt("segment_id"),
                                    getArguments().getInt("type")));

                        } catch (Exception e) {
                            DrarovelLog.logE("Error", "Exception caught while calling API " + e.getMessage());
                        }
                    }
                }
        );
    }

    @Override
    protected void bindObserver() {
        super.bindObserver();
        // Dropping earlier observers first keeps one observer per LiveData if bindObserver runs
        // again.
        viewModel.dataResponse.removeObservers(this);
        viewModel.dataResponse.observe(this, data -> {

            // An empty list only hides the RecyclerView, and the adapter keeps its previous rows.
            if(data.size()==0)
            {
                rv_list.setVisibility(View.GONE);
                tvNoRecordFound.setVisibility(View.VISIBLE);
            }
            else
            {
                rv_list.setVisibility(View.VISIBLE);
                tvNoRecordFound.setVisibility(View.GONE);
                recyclerViewAdapter.swapItemsAndNotify(data);

            }
        });

        viewModel.status.observe(this, status -> {
            // Any status other than these two leaves the spinner as it is.
            if (status.equals(Status.COMPLETED)) {
                swipeRefreshLayout.setRefreshing(false);

            } else if (status.equals(Status.FETCHING)) {
                swipeRefreshLayout.setRefreshing(true);
            }
        });

    }

    @Override
    public void onItemClick(ListItemViewModel model) {
     // FLAG "2" tells the detail screen to read the order from the serialized "data" extra, so
     // order_id is sent empty; the row's payload must be a FoodOrderHistoryModel.DataBean or the
     // cast throws.
     startActivity(new Intent(getContext(), FoodOrderHistoryDetails.class).putExtra("slug",slug).putExtra("FLAG","2").putExtra("order_id","").putExtra("data",((FoodOrderHistoryModel.DataBean)model.payload())));


    }

    @Override
    protected int provideId() {
        return R.layout.fragment_food_list_history;
    }

    @Override
    protected void getDependancies(FoodFragmentComponent component) {
        component.inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, with the same argument handling as the swipe-to-refresh listener.
        try {
            viewModel.fetchDataIfNecessary(new GroceryHistoryRequest(getArguments().getInt("segment_id"),
                    getArguments().getInt("type")));

        } catch (Exception e) {
            DrarovelLog.logE("Error", "Exception caught while calling API " + e.getMessage());
        }
    }
}

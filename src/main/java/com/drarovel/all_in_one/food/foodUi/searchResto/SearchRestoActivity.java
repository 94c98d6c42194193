/*
 * onCreate wires up the SearchView, a RecyclerView with a RecyclerViewAdapter, and the network
 * service, then runs search on every text change and on submit. search cancels the previous
 * request and sends a new one for the trimmed text near the lat and longg extras. It shows one
 * FoodMainListItemView for each content of every "RESTRAURANT_CELL" section, or the no-result
 * text. onItemClick passes the tapped row's payload, segment_id and delivery address to
 * FoodMainDescriptionActivity. All requests share compositeDisposable, which onDestroy clears.
 */
package com.drarovel.all_in_one.food.foodUi.searchResto;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.MyApplication;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;
import com.drarovel.all_in_one.common.base.adapter.RecyclerViewAdapter;
import com.drarovel.all_in_one.common.food_grocery.data.remote.request.SearchRequest;
import com.drarovel.all_in_one.food.data.remote.NetworkService;
import com.drarovel.all_in_one.food.data.remote.model.HomePageModel;
import com.drarovel.all_in_one.food.foodUi.main.viewholder.FoodMainListItemView;
import com.drarovel.all_in_one.food.foodUi.product.FoodMainDescriptionActivity;
import com.drarovel.all_in_one.multiService.utils.SessionManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Searches the restaurants near the delivery address ("lat", "longg", "segment_id",
 * "delivery_address" extras) by name; tapping one opens its menu.
 */
public class SearchRestoActivity extends AppCompatActivity implements RecyclerViewAdapter.OnItemClickListener {

    SearchView search_view;
    RecyclerView rv_list;
    TextView txt_no_result;
    RecyclerViewAdapter recyclerViewAdapter;
    NetworkService networkService;
    SessionManager sessionManager;
    CompositeDisposable compositeDisposable = new CompositeDisposable();
    int segment_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_resto);
        search_view = findViewById(R.id.search_view);
        rv_list = findViewById(R.id.rv_list);
        txt_no_result = findViewById(R.id.txt_no_result);
        networkService = ((MyApplication) getApplication()).applicationComponent.getNetworkService();
        sessionManager = new SessionManager(this);
        // segment_id is 0 if the extra is missing. It goes into every search request and into the
        // menu intent.
        segment_id = getIntent().getIntExtra("segment_id", 0);
        recyclerViewAdapter = new RecyclerViewAdapter(this);
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        rv_list.setAdapter(recyclerViewAdapter);
        // Keeps the search field expanded, so typing can start without tapping the icon first.
        search_view.setIconifiedByDefault(false);
        search_view.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Both submit and each change run a search, so submitting text already typed sends
                // the same query again. Returning true marks the event as handled.
                search(query);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                search(newText);
                return true;
            }
        });
    }

    void search(String text) {
        // Clearing first drops the previous in-flight request, so a slow older response cannot
        // overwrite the results for newer text. This also happens for the blank case below.
        compositeDisposable.clear();
        // Blank or whitespace-only text empties the list without a request. The no-result text
        // keeps whatever visibility it had.
        if (text.trim().isEmpty()) {
            recyclerViewAdapter.clearItems();
            return;
        }
        // Missing coordinates default to 0. The trimmed text is sent, so "  pizza " searches for
        // "pizza".
        SearchRequest request = new SearchRequest(segment_id, getIntent().getDoubleExtra("lat", 0), getIntent().getDoubleExtra("longg", 0), 1, text.trim());
        // The request is kept in compositeDisposable so a later search or onDestroy can cancel it.
        // On failure only the no-result text is shown, and the earlier rows stay in the list.
        compositeDisposable.add(networkService.doCallForSearch(request, sessionManager.getAccessToken(), sessionManager.getLanguage())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    List<ListItemViewModel> rows = new ArrayList<>();
                    if (response.getData() != null) {
                        for (HomePageModel.Data cell : response.getData()) {
                            // Only sections titled exactly "RESTRAURANT_CELL" become rows, and any
                            // other section is skipped.
                            if (cell.getCell_title().equals("RESTRAURANT_CELL")) {
                                for (HomePageModel.Data.CellContents resto : cell.getCell_contents()) {
                                    rows.add(new FoodMainListItemView(resto, segment_id));
                                }
                            }
                        }
                    }
                    // An empty result shows the notice and still swaps the list to empty, so old
                    // rows do not remain.
                    txt_no_result.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
                    recyclerViewAdapter.swapItemsAndNotify(rows);
                }, throwable -> txt_no_result.setVisibility(View.VISIBLE)));
    }

    @Override
    public void onItemClick(ListItemViewModel listItemViewModel) {
        // The payload is cast to Serializable for the extra, so a row whose payload does not
        // implement it throws ClassCastException here. delivery_address is passed on unchanged
        // from this activity's own intent.
        startActivity(new Intent(this, FoodMainDescriptionActivity.class)
                .putExtra("resto_data", (Serializable) listItemViewModel.payload())
                .putExtra("segment_id", segment_id)
                .putExtra("delivery_address", getIntent().getSerializableExtra("delivery_address")));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing stops any pending search, so its callback does not touch the views of a
        // destroyed activity.
        compositeDisposable.clear();
    }
}

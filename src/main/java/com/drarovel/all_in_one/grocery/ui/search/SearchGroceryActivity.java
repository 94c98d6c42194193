/*
 * Lets the user search stores or categories within a segment and open the matching screen. Setup
 * reads the segment id, coordinates and delivery address from the launching intent, asks the view
 * model to resolve an address, and hands it a stream of query text built from the search view. The
 * view model's result list, category data and status are observed here. Results refill the
 * recycler, category data opens the products screen, and an error status shows an alert. Tapping a
 * result either opens the store's home category screen or fetches that category's data, depending
 * on the view model's flag.
 */
package com.drarovel.all_in_one.grocery.ui.search;

import android.content.DialogInterface;
import android.content.Intent;
import android.location.Geocoder;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.SelectedAddress;
import com.drarovel.all_in_one.common.Status;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;
import com.drarovel.all_in_one.common.base.adapter.RecyclerViewAdapter;
import com.drarovel.all_in_one.common.food_grocery.data.remote.request.SearchRequest;
import com.drarovel.all_in_one.grocery.HomeCategoryActivity;
import com.drarovel.all_in_one.grocery.base.GroceryBaseActivity;
import com.drarovel.all_in_one.grocery.data.remote.model.GroceryHomeModel;
import com.drarovel.all_in_one.grocery.di.components.GroceryActivityComponent;
import com.drarovel.all_in_one.grocery.ui.products.ProductsScreenNew;
import com.apsalar.sdk.ApSingleton;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.io.Serializable;

import javax.inject.Inject;

public class SearchGroceryActivity extends GroceryBaseActivity<SearchGroceryViewModel> implements RecyclerViewAdapter.OnItemClickListener {
    RecyclerViewAdapter recyclerViewAdapter;
    RecyclerView rv_list;
    SearchView search_view;
    /**
     * Injected by getDependancies through the grocery activity component, then passed to the view
     * model for the address lookup.
     */
    @Inject
    Geocoder geocoder;
    SelectedAddress selectedAddress;
    /**
     * Last tapped category; onItemClick sets it before calling fetchCategories so the tabData
     * observer can put it into the products screen intent.
     */
    GroceryHomeModel.ResponseBean.DataBean.CellContentsBean category;
    @Override
    protected void getDependancies(GroceryActivityComponent groceryActivityComponent) {
        groceryActivityComponent.injection(this);
    }

    @Override
    protected void setupView(Bundle savedInstanceState) {
        search_view.setIconifiedByDefault(false);
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewAdapter=new RecyclerViewAdapter(this);
        rv_list.setAdapter(recyclerViewAdapter);
        changeStatusbarColour(sessionManager.getPrimaryColor()+"");
        // The launching intent must have extras: delivery_address, lat, longg and segment_id are
        // read here, and segment_id is read again when results are tapped.
        selectedAddress= (SelectedAddress) getIntent().getExtras().getSerializable("delivery_address");
        viewModel.getAddress(getIntent().getExtras().getDouble("lat"),getIntent().getExtras().getDouble("longg"),geocoder);
        SelectedAddress selectedAddress1=viewModel.selected_addrees.getValue();
        // Wires the search view here, so each query typed from now on reaches the view model
        // together with this base request of segment id and coordinates.
        viewModel.setUpSearchObservable(fromView(search_view),new SearchRequest(getIntent().getExtras().getInt("segment_id"),getIntent().getExtras().getDouble("lat"),getIntent().getExtras().getDouble("longg"),1,""));


    }


    @Override
    protected int provideId() {
        return R.layout.activity_search_resto;
    }

    @Override
    protected void bindObserver() {
        super.bindObserver();
        viewModel.
                dataitem.observe(this,items->{
            recyclerViewAdapter.swapItemsAndNotify(items);

                });
        viewModel.
                tabData.observe(this, listItems -> {
                // Opens the products screen with the fetched sub-categories and the category
                // stored by onItemClick; the title is empty, and the address comes from the view
                // model, not from the selectedAddress field.
                Intent intent = new Intent(ApSingleton.getContext(), ProductsScreenNew.class)
                        .putExtra("sub_categories", (Serializable) listItems)
                        .putExtra("category", category)
                        .putExtra("segment_id",getIntent().getExtras().getInt("segment_id"))
                        .putExtra("title","")
                        .putExtra("delivery_address",viewModel.selected_addrees.getValue());
                startActivity(intent);


        });


        // An ERROR status shows a non-cancelable alert that closes only through its OK button;
        // other statuses leave the screen as it is.
        viewModel.status.observe(this,status->{
            if (status.equals(Status.COMPLETED)){

            }else  if (status.equals(Status.ERROR)){

                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setCancelable(false);
                builder.setTitle(R.string.Alert);
                builder.setMessage("Product not Found")
                        .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();

                            }
                        });
                builder.create().show();

            }else  if (status.equals(Status.FETCHING)){

            }
        });
    }

    /**
     * Bridges the search view's listener to an Rx stream: each text change and each submit emits
     * the current text through a PublishSubject. Subscribers see only queries typed after they
     * subscribe, and a submit can repeat the text the last change already emitted.
     */
    public Observable<String>fromView(SearchView searchView){

        PublishSubject<String> subject = PublishSubject.create();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String newText) {
                subject.onNext(newText);


                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {

                subject.onNext(newText);

                return true;
            }
        });
            return subject;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Takes focus off the search field whenever the screen goes to the background.
        search_view.clearFocus();
    }

    @Override
    public void onItemClick(ListItemViewModel listItem) {
        // When the view model's flag is set, a result is treated as a store and opens its home
        // category screen with this screen's delivery address; otherwise it is treated as a
        // category and its data is requested. Both branches cast the payload to CellContentsBean,
        // so adapter items must carry that type.
        if (viewModel.flag){
            startActivity( new Intent(this, HomeCategoryActivity.class)
                    .putExtra("segment_id", getIntent().getExtras().getInt("segment_id"))
                    .putExtra("selected_addrees",selectedAddress)
                    .putExtra("business_segment_id", ((GroceryHomeModel.ResponseBean.DataBean.CellContentsBean)listItem.payload()).getBusiness_segment_id())
                    .putExtra("title", ((GroceryHomeModel.ResponseBean.DataBean.CellContentsBean)listItem.payload()).getTitle()));
        }else {
     // Stored before the fetch so the tabData observer finds it when the data arrives.
     category=((GroceryHomeModel.ResponseBean.DataBean.CellContentsBean)listItem.payload());
            viewModel.fetchCategories( getIntent().getExtras().getInt("segment_id"),
                    ((GroceryHomeModel.ResponseBean.DataBean.CellContentsBean)listItem.payload()).getId());
        }
    }
}

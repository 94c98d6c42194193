/*
 * Shows an order's receipt as a list and sends the user's driver rating together with an optional
 * tip. setupView wires the list to an adapter and asks the view model for the receipt of the
 * intent's order_id. bindObserver then feeds the view model's items into that adapter and shows or
 * hides the loading indicator by status. A tip typed into a tip row is only stored in tip_amount,
 * and it is sent when a rating is chosen. A successful rating shows its message and closes the
 * screen.
 */
package com.drarovel.all_in_one.common.food_grocery.ui.reciept;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.Status;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;
import com.drarovel.all_in_one.common.base.adapter.RecyclerViewAdapter;
import com.drarovel.all_in_one.common.food_grocery.viewholder.TipItemView;
import com.drarovel.all_in_one.grocery.base.GroceryBaseActivity;
import com.drarovel.all_in_one.grocery.di.components.GroceryActivityComponent;
import com.wang.avi.AVLoadingIndicatorView;

import javax.inject.Inject;

public class ReciptActivity  extends GroceryBaseActivity<ReceiptViewModel> implements ReciptItemForRating.onratingSelect, RecyclerViewAdapter.OnItemClickListener, TipItemView.OnTipAdded {


    RecyclerView rv_reciept;


    @Inject
    LinearLayoutManager layoutManager;

    RecyclerViewAdapter recyclerViewAdapter;
    /**
     * Stays null until onTipchange runs, so a rating chosen before any tip is entered sends null
     * as the tip.
     */
    String tip_amount;


    AVLoadingIndicatorView progressIndicator;


    @Override
    protected int provideId() {
        return R.layout.activity_recipt;
    }

    @Override
    public void onItemClick(ListItemViewModel model) {

    }

    @Override
    protected void bindObserver() {
        super.bindObserver();
        viewModel.items.observe(this,listItemViewModels -> recyclerViewAdapter.swapItemsAndNotify(listItemViewModels));
        viewModel.status.observe(this, status -> {
            // Statuses other than these three leave the indicator as it is.
            if(status.equals(Status.COMPLETED) || status.equals(Status.ERROR))
            {
                progressIndicator.smoothToHide();
            }
            else if (status.equals(Status.FETCHING))
            {
                progressIndicator.smoothToShow();
            }
        });


        viewModel.ratingSuccess.observe(this, s -> {
            Toast.makeText(ReciptActivity.this,""+s,Toast.LENGTH_SHORT).show();
            // The screen closes after a successful rating, whatever message s carries.
            finish();
        });
    }

    @Override
    protected void setupView(Bundle savedInstanceState) {
        rv_reciept.setLayoutManager(layoutManager);
        recyclerViewAdapter=new RecyclerViewAdapter(this);
        rv_reciept.setAdapter(recyclerViewAdapter);
        // The launching intent must carry extras; if order_id is missing, getInt returns 0.
        viewModel.receiptData(getIntent().getExtras().getInt("order_id"));

        progressIndicator.setIndicator(sessionManager.getLoadingBar());
        progressIndicator.setIndicatorColor(Color.parseColor(sessionManager.getPrimaryColor()));
    }

    @Override
    protected void getDependancies(GroceryActivityComponent groceryActivityComponent) {
        groceryActivityComponent.injection(this);
    }

    @Override
    public void OnRating(String ratingNumber) {
        // slug and order_id come from the same intent extras as the receipt request, and the
        // fourth argument is always an empty string.
        viewModel.rateDriver(getIntent().getExtras().getString("slug"), ratingNumber, getIntent().getExtras().getInt("order_id"), "", tip_amount);
    }

    @Override
    public void onTipchange(String tip_amount) {
        this.tip_amount=tip_amount;
    }
}

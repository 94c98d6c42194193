/*
 * Lets the user pick a listed coupon or type a promo code for a cart, then returns the
 * recalculated receipt to the caller. Setup loads the coupon list through the view model, using
 * the segment id and coordinates from the intent extras. Tapping a list item or the apply text
 * calls applyCoupans. When the view model posts a receipt item, the activity sets it as a
 * RESULT_OK result, together with the caller's position and the code, and finishes. The view
 * model's status shows and hides the loading indicator.
 */
package com.drarovel.all_in_one.common.food_grocery.ui.coupan;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.Status;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;
import com.drarovel.all_in_one.common.base.adapter.RecyclerViewAdapter;
import com.drarovel.all_in_one.common.food_grocery.data.remote.model.CoupanList;
import com.drarovel.all_in_one.food.di.components.ActivityComponent;
import com.drarovel.all_in_one.food.foodUi.base.FoodBaseActivity;
import com.wang.avi.AVLoadingIndicatorView;

public class ApplyCoupan extends FoodBaseActivity<ApplyCoupanViewModel>
    implements RecyclerViewAdapter.OnItemClickListener {
  String coupan = "";

  @Override protected int provideId() {
    return R.layout.activity_apply_coupan;
  }

  @Override
  protected void getDependancies(ActivityComponent activityComponent) {
    activityComponent.injection(this);
  }

  @Bind(R.id.rv_coupanlist) RecyclerView rv_coupanlist;
  RecyclerViewAdapter recyclerViewAdapter;
  @Bind(R.id.txt_applycode) TextView txt_applycode;

  /**
   * The intent extras must be non-null; missing ints and doubles read as 0. The adapter is
   * attached before the request starts because the items observer writes into recyclerViewAdapter.
   */
  @Override protected void setupView(Bundle savedInstanceState) {
    rv_coupanlist.setLayoutManager(new LinearLayoutManager(this));
    recyclerViewAdapter = new RecyclerViewAdapter(this);
    rv_coupanlist.setAdapter(recyclerViewAdapter);
    viewModel.getRestoCoupans(getIntent().getExtras().getInt("segment_id"),
        getIntent().getExtras().getDouble("latitude"), getIntent().getExtras().getDouble("longitude"));
    progressIndicator.setIndicator(sessionManager.getLoadingBar());
    // Color.parseColor throws if the session's primary color is not a parseable color string.
    progressIndicator.setIndicatorColor(Color.parseColor(sessionManager.getPrimaryColor()));
    findViewById(R.id.back).setOnClickListener(view -> finish());
    txt_applycode.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        // Only a fully empty field is rejected, so a code made only of spaces is still sent.
        if (promo_code.getText().toString().equals("")) {
          Toast.makeText(ApplyCoupan.this, "Please enter promo code", Toast.LENGTH_SHORT).show();
        } else {
          // The "type" extra selects the food or the grocery service in applyCoupans, which throws
          // if it is null.
          viewModel.applyCoupans(getIntent().getExtras().getInt("cart_id"),
              getIntent().getExtras().getInt("segment_id"),
              getIntent().getExtras().getDouble("latitude"),
              getIntent().getExtras().getDouble("longitude"), promo_code.getText().toString(),
              getIntent().getExtras().getString("type"));
        }
      }
    });
  }

  @Override protected void bindObserver() {
    super.bindObserver();
    viewModel.items.observe(this, listItemViewModels -> {
      // Each emission replaces the whole list shown by the adapter.
      recyclerViewAdapter.swapItemsAndNotify(listItemViewModels);
    });
    viewModel.cartitems.observe(this, listItemViewModels -> {

      // Every receipt posted to cartitems ends this screen. The "coupan" extra is read from
      // promo_code at this moment, and onItemClick fills that field before applying, so the extra
      // matches the tapped coupon.
      Intent returnIntent = new Intent().putExtra("result", listItemViewModels)
          .putExtra("position", getIntent().getExtras().getInt("position"))
          .putExtra("coupan", promo_code.getText().toString());
      setResult(RESULT_OK, returnIntent);
      finish();
    });

    viewModel.status.observe(this, status -> {
      // COMPLETED and ERROR hide the indicator and FETCHING shows it; other statuses leave it as
      // it is.
      if (status.equals(Status.COMPLETED) || status.equals(Status.ERROR)) {
        progressIndicator.smoothToHide();
      } else if (status.equals(Status.FETCHING)) {
        progressIndicator.smoothToShow();
      }
    });
  }

  @Override public void onItemClick(ListItemViewModel listItemViewModel) {
    // The code is shown in the field before the request so that the result intent later carries
    // it. A null promo code becomes the text "null" through the "" + concatenation.
    promo_code.setText(
        "" + ((CoupanList.DataBean) listItemViewModel.payload()).getPromoCode());
    viewModel.applyCoupans(getIntent().getExtras().getInt("cart_id"),
        getIntent().getExtras().getInt("segment_id"),
        getIntent().getExtras().getDouble("latitude"),
        getIntent().getExtras().getDouble("longitude"),
        "" + ((CoupanList.DataBean) listItemViewModel.payload()).getPromoCode(),
        getIntent().getExtras().getString("type"));
  }

  @Bind(R.id.promo_code) EditText promo_code;
  @Bind(R.id.progressIndicator) AVLoadingIndicatorView progressIndicator;
}

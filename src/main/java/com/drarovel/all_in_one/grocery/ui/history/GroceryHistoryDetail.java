/*
 * Shows one grocery order's details, lets the user track it, and runs a multi-step cancel flow.
 * The order id comes from the "order_id" string extra when FLAG is "1", and otherwise from the
 * serialized "data" DataBean extra. setupView triggers the details load, and bindObserver reacts
 * to the view model's LiveData. Cancelling runs as a chain: confirm dialog, then a reason request,
 * then a choice dialog, then the last known location, then callForCancelTrip. A successful cancel
 * response reloads the details, which refreshes which action buttons are visible.
 */
package com.drarovel.all_in_one.grocery.ui.history;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.Status;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;
import com.drarovel.all_in_one.common.base.adapter.RecyclerViewAdapter;
import com.drarovel.all_in_one.common.food_grocery.ui.track.TrackingOrder;
import com.drarovel.all_in_one.food.foodUi.order.FoodCancelOrderResponse;
import com.drarovel.all_in_one.grocery.base.GroceryBaseActivity;
import com.drarovel.all_in_one.grocery.data.remote.model.GroceryOrderHistoryModel;
import com.drarovel.all_in_one.grocery.di.components.GroceryActivityComponent;
import com.drarovel.all_in_one.multiService.model.ModelCancelReasion;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnSuccessListener;
import com.wang.avi.AVLoadingIndicatorView;

public class GroceryHistoryDetail extends GroceryBaseActivity<GroceryHistoryDetailsViewModel> implements RecyclerViewAdapter.OnItemClickListener {

    /**
     * FLAG decides for the whole screen whether order_id or data supplies the order id.
     */
    String FLAG = "", order_id = "";
    RecyclerView rv_list;
    RecyclerViewAdapter recyclerViewAdapter;
    TextView tracking_btn;
    ImageView cancel_trip_btn;
    /**
     * Only filled when FLAG is not "1"; on the "1" path it stays null and must not be
     * dereferenced.
     */
    GroceryOrderHistoryModel.DataBean data;
    private FusedLocationProviderClient mFusedLocationClient;
    TextView order_no, tv_cancel_text;
    AVLoadingIndicatorView progressIndicator;


    @Override
    protected void setupView(Bundle savedInstanceState) {

        // Prefixing "" turns a missing extra into the text "null" rather than null, so the
        // equalsIgnoreCase calls below cannot throw.
        FLAG = "" + getIntent().getStringExtra("FLAG");
        order_id = "" + getIntent().getStringExtra("order_id");
        if (!FLAG.equalsIgnoreCase("1")) {
            // The list fragment opens this screen with FLAG "2" and the DataBean under "data".
            data = (GroceryOrderHistoryModel.DataBean) getIntent().getSerializableExtra("data");

        }
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewAdapter = new RecyclerViewAdapter(this);
        rv_list.setAdapter(recyclerViewAdapter);
        // The loading bar style and its colour come from the session, so the colour string must be
        // parseable by Color.parseColor.
        progressIndicator.setIndicator(sessionManager.getLoadingBar());
        progressIndicator.setIndicatorColor(Color.parseColor(sessionManager.getPrimaryColor()));

        if (FLAG.equalsIgnoreCase("1")) {
            // If order_id is not a number (for example "null" when the extra is missing), parseInt
            // throws and the exception is swallowed, so no details request is made.
            try {
                viewModel.getHistoryDetails(Integer.parseInt(order_id));

            } catch (Exception e) {
            }
        } else {
            viewModel.getHistoryDetails(data.getOrder_id());
        }

        findViewById(R.id.back).setOnClickListener(v -> finish());

        cancel_trip_btn.setOnClickListener((view -> showCancelDialog()));

        // Created before any dialog can be shown; the cancel-reason selection below depends on it.
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);

        tracking_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order id is chosen by the same FLAG rule as in the load above. The slug is
                // forwarded unchanged from this activity's own extras.
                if (FLAG.equalsIgnoreCase("1")) {
                    Intent startStore = new Intent(GroceryHistoryDetail.this, TrackingOrder.class).putExtra("slug", getIntent().getExtras().getString("slug")).putExtra("order_id", Integer.parseInt(order_id));
                    startActivity(startStore);
                } else {
                    Intent startStore = new Intent(GroceryHistoryDetail.this, TrackingOrder.class).putExtra("slug", getIntent().getExtras().getString("slug")).putExtra("order_id", data.getOrder_id());
                    startActivity(startStore);
                }

            }
        });
    }

    @Override
    protected void getDependancies(GroceryActivityComponent yourActivityComponent) {
        yourActivityComponent.injection(this);
    }

    @Override
    protected int provideId() {
        return R.layout.activity_food_order_details;
    }

    @Override
    protected void bindObserver() {
        super.bindObserver();
        // Each new item list replaces the adapter contents. Tracking and cancel visibility and the
        // order number are then read from viewModel.foodOrderDetail, so they refresh on every
        // reload.
        viewModel.items.observe(this, listItemViewModels -> {
            recyclerViewAdapter.swapItemsAndNotify(listItemViewModels);
            if (viewModel.foodOrderDetail.getData().getArr_action().isTracking()) {
                tracking_btn.setVisibility(View.VISIBLE);
            } else {
                tracking_btn.setVisibility(View.GONE);
            }

            // The cancel part sits in its own try, so a failure there still lets the order number
            // below be set.
            try {
                if (viewModel.foodOrderDetail.getData().getArr_action().isCancel_order()) {
                    cancel_trip_btn.setVisibility(View.VISIBLE);
                    cancel_trip_btn.setVisibility(View.VISIBLE);
                    tv_cancel_text.setText(viewModel.foodOrderDetail.getData().getArr_action().getCancel_text());
                } else {
                    cancel_trip_btn.setVisibility(View.GONE);
                    tv_cancel_text.setVisibility(View.GONE);
                }

            } catch (Exception e) {

            }

            order_no.setText("" + viewModel.foodOrderDetail.getData().getOrder_no());
        });

        // FETCHING shows the indicator, and COMPLETED or ERROR hides it. Any other status leaves
        // it unchanged.
        viewModel.status.observe(this, status -> {
            if (status.equals(Status.COMPLETED) || status.equals(Status.ERROR)) {
                progressIndicator.smoothToHide();
            } else if (status.equals(Status.FETCHING)) {
                progressIndicator.smoothToShow();
            }
        });

        // Fires after callForCancelReason delivers reasons. It builds a single-choice list whose
        // positions match response_data, so the clicked index maps back to a reason id.
        viewModel.cancelReasonse.observe(this, new Observer<ModelCancelReasion>() {
            @Override
            public void onChanged(ModelCancelReasion modelCancelReasion) {

                AlertDialog.Builder builder = new AlertDialog.Builder(GroceryHistoryDetail.this);
                builder.setTitle("" + getString(R.string.cancel_reasons));
                final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(GroceryHistoryDetail.this, android.R.layout.select_dialog_singlechoice);

                for (int i = 0; i < modelCancelReasion.getData().getResponse_data().size(); i++) {
                    arrayAdapter.add("" + modelCancelReasion.getData().getResponse_data().get(i).getReason());

                }
                builder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int position) {
                        dialog.dismiss();
                    }
                });
                builder.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {

                            // Without fine or coarse location permission the handler returns here,
                            // and no cancel request is sent.
                            if (ActivityCompat.checkSelfPermission(GroceryHistoryDetail.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                                    && ActivityCompat.checkSelfPermission(GroceryHistoryDetail.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                                return;
                            }
                            // The last location arrives asynchronously, after this click handler
                            // has already dismissed the dialog. The captured modelCancelReasion
                            // and which stay valid inside the callback.
                            mFusedLocationClient.getLastLocation().addOnSuccessListener(GroceryHistoryDetail.this, new OnSuccessListener<Location>() {
                                @Override
                                public void onSuccess(Location location) {
                                    // Got last known location. In some rare situations this can be null.
                                    GroceryOrderHistoryModel.DataBean data = (GroceryOrderHistoryModel.DataBean) getIntent().getSerializableExtra("data");
                                    // This callback runs later, outside the surrounding try, so a
                                    // null last location is checked here.
                                    if (location == null) {
                                        return;
                                    }
                                    // The order id is chosen by the FLAG rule. The reason id is
                                    // looked up at the clicked position, e.g. which = 2 uses the
                                    // third entry of response_data.
                                    viewModel.callForCancelTrip(location.getLatitude(), location.getLongitude(), FLAG.equalsIgnoreCase("1") ? Integer.parseInt(order_id) : data.getOrder_id(), modelCancelReasion.getData().getResponse_data().get(which).getId());
                                }
                            });
                        } catch (Exception e) {
                            Toast.makeText(GroceryHistoryDetail.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                        dialog.dismiss();
                    }
                });
                builder.show();

            }
        });

        // Receives cancel events but takes no action; the reload is driven by the response
        // observer below.
        viewModel.canceled.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
            }
        });

        viewModel.foodCancelOrderResponseMutableLiveData.observe(this, new Observer<FoodCancelOrderResponse>() {
            @Override
            public void onChanged(FoodCancelOrderResponse foodCancelOrderResponse) {

                // A result of "1" reloads the details, which re-runs the items observer and
                // updates the buttons. Any other result shows the server message.
                if (foodCancelOrderResponse.getResult().equals("1")) {
                    // As in the cancel call, FLAG "1" reloads by the order_id extra.
                    GroceryOrderHistoryModel.DataBean data = (GroceryOrderHistoryModel.DataBean) getIntent().getSerializableExtra("data");
                    viewModel.getHistoryDetails(FLAG.equalsIgnoreCase("1") ? Integer.parseInt(order_id) : data.getOrder_id());
                } else {
                    Toast.makeText(GroceryHistoryDetail.this, "" + foodCancelOrderResponse.getMessage(), Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    @Override
    public void onItemClick(ListItemViewModel item) {

    }

    /**
     * Shows the cancel text from the current order details. A yes click requests reasons with the
     * argument 4, and the reasons then reach the cancelReasonse observer.
     */
    private void showCancelDialog() {
        new AlertDialog.Builder(this).setTitle(getString(R.string.cancel) + "?")
                .setMessage("" + viewModel.foodOrderDetail.getData().getArr_action().getCancel_text())
                .setCancelable(true)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        viewModel.callForCancelReason(4);
                        dialog.dismiss();
                    }
                })
                .setIcon(android.R.drawable.ic_dialog_alert).show();
    }
}

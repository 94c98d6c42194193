/*
 * Shows one food order's details, loads them again after a cancellation, and offers tracking and
 * navigation to a pickup point. The order id comes from either the "order_id" extra (FLAG "1") or
 * the order_id of a serialized DataBean in the "data" extra. Each item update from the view model
 * fills the list and uses viewModel.foodOrderDetail to show or hide the tracking, cancel and map
 * buttons. Cancelling takes several steps: a confirm dialog asks the view model for reasons, the
 * reasons arrive through cancelReasonse as a picker, and the chosen reason is sent with the
 * device's last known location. Either canceled or a successful cancel response then reloads the
 * details.
 */
package com.drarovel.all_in_one.food.foodUi.order;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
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
import com.drarovel.all_in_one.food.data.remote.model.FoodOrderHistoryModel;
import com.drarovel.all_in_one.food.di.components.ActivityComponent;
import com.drarovel.all_in_one.food.foodUi.base.FoodBaseActivity;
import com.drarovel.all_in_one.multiService.model.ModelCancelReasion;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnSuccessListener;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FoodOrderHistoryDetails extends FoodBaseActivity<FoodOrderHistoryDetailsViewModel> implements RecyclerViewAdapter.OnItemClickListener {

    RecyclerView rv_orderDetails;
    RecyclerViewAdapter recyclerViewAdapter;
    ImageView cancel_trip_btn;
    TextView tracking_btn;
    TextView order_no;
    TextView tv_cancel_text;
    Button Track_order_map;
    AVLoadingIndicatorView progressIndicator;
    String FLAG="";
    String order_id="";
    /**
     * isInstalled tracks the Google Maps package and isInstalled1 the Waze package; both are
     * checked once in setupView.
     */
    boolean isInstalled=false;
    boolean isInstalled1=false;

    /**
     * The pickup coordinates, kept as strings. They are set only for self-pickup orders when item
     * data arrives, and stay null until then.
     */
    String LAT,LONG;

    private FusedLocationProviderClient mFusedLocationClient;

    @Override
    protected void getDependancies(ActivityComponent component) {
        component.injection(this);
    }

    @Override
    protected void setupView(Bundle savedInstanceState) {

        PackageManager pm = getPackageManager();
        isInstalled = isPackageInstalled("com.google.android.apps.maps", pm);
         isInstalled1=isPackageInstalled("com.waze",pm);


        // Prefixing with "" turns a missing extra into the text "null", so FLAG and order_id are
        // never null; with FLAG "1", order_id must hold digits for Integer.parseInt.
        FLAG=""+getIntent().getStringExtra("FLAG");
        order_id=""+getIntent().getStringExtra("order_id");



        // FLAG "1" means only the order id was passed, without the order data
        if (FLAG.equalsIgnoreCase("1"))
        {}
        else
        {
            // This is the only place the data field is set, so with FLAG "1" it stays null.
            data = (FoodOrderHistoryModel.DataBean) getIntent().getSerializableExtra("data");

        }

        rv_orderDetails.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewAdapter = new RecyclerViewAdapter(this);
        rv_orderDetails.setAdapter(recyclerViewAdapter);
        // For example, FLAG "1" with order_id "42" calls getHistoryDetails(42); otherwise the id
        // comes from the DataBean.
        if (FLAG.equalsIgnoreCase("1"))
        {
            viewModel.getHistoryDetails(Integer.parseInt(order_id));}
        else
        {
            viewModel.getHistoryDetails(data.getOrder_id());}


        progressIndicator.setIndicator(sessionManager.getLoadingBar());
        // The primary color must be a string that Color.parseColor accepts, such as "#RRGGBB", or
        // it throws.
        progressIndicator.setIndicatorColor(Color.parseColor(sessionManager.getPrimaryColor()));

        cancel_trip_btn.setOnClickListener(e ->
                {
                    showCancelDialog();

                }
        );
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
findViewById(R.id.back).setOnClickListener(view -> { finish();});

        tracking_btn.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
              // Tracking needs the DataBean's order id, so with FLAG "1" a tap does nothing.
              if (!FLAG.equalsIgnoreCase("1"))
              {
                  startActivity(new Intent(FoodOrderHistoryDetails.this, TrackingOrder.class).putExtra("slug",getIntent().getExtras().getString("slug")).putExtra("order_id",data.getOrder_id()));}

          }
      });

        Track_order_map.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button is visible only for self-pickup orders, and for those the item
                // observer has already set LAT and LONG.
                goTonavigationApplication(LAT,LONG,false);
            }
        });
    }




    FoodOrderHistoryModel.DataBean data;
    @Override
    protected void bindObserver() {
        super.bindObserver();
        // This observer expects the view model to set foodOrderDetail before it posts the items,
        // because each update reads it to set the buttons.
        viewModel.items.observe(this, new Observer<List<ListItemViewModel>>() {
            @Override
            public void onChanged(List<ListItemViewModel> listItemViewModels) {
                recyclerViewAdapter.swapItemsAndNotify(listItemViewModels);
                if (viewModel.foodOrderDetail.getData().getArr_action().isTracking()) {
                    tracking_btn.setVisibility(View.VISIBLE);
                } else {
                    tracking_btn.setVisibility(View.GONE);
                }
                try {
                    // An exception here leaves the cancel views unchanged.
                    if (viewModel.foodOrderDetail.getData().getArr_action().isCancel_order()) {
                        cancel_trip_btn.setVisibility(View.VISIBLE);
                        tv_cancel_text.setText(viewModel.foodOrderDetail.getData().getArr_action().getCancel_text());

                    } else {
                        cancel_trip_btn.setVisibility(View.GONE);
                        tv_cancel_text.setVisibility(View.GONE);
                    }
                } catch (Exception e) {

                }

                try {
                    // If reading the pickup data fails, the map button is hidden rather than shown
                    // with missing coordinates.
                    if(viewModel.foodOrderDetail.getData().isSelf_pickup())
                    {
                        Track_order_map.setVisibility(View.VISIBLE);
                        LAT=viewModel.foodOrderDetail.getData().getLatitude();
                        LONG=viewModel.foodOrderDetail.getData().getLongitude();
                    }
                    else
                    {
                        Track_order_map.setVisibility(View.GONE);
                    }

                }catch (Exception e)
                {
                    Track_order_map.setVisibility(View.GONE);
                }

                order_no.setText(""+viewModel.foodOrderDetail.getData().getOrder_no());

            }
        });

        viewModel.status.observe(this, status -> {
            // An error also hides the loader, so it never stays spinning after a failed call.
            if (status.equals(Status.COMPLETED) || status.equals(Status.ERROR)) {
                progressIndicator.smoothToHide();
            } else if (status.equals(Status.FETCHING)) {
                progressIndicator.smoothToShow();
            }
        });


        // Reasons are listed in response order, so the picker index `which` also selects the
        // matching entry in response_data for its id.
        viewModel.cancelReasonse.observe(this, new Observer<ModelCancelReasion>() {
            @Override
            public void onChanged(ModelCancelReasion model) {
                AlertDialog.Builder builder = new AlertDialog.Builder(FoodOrderHistoryDetails.this);
                builder.setTitle(getString(R.string.cancel_reasons));

                final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(FoodOrderHistoryDetails.this, android.R.layout.select_dialog_singlechoice);
                for (int i = 0; i < model.getData().getResponse_data().size(); i++) {
                    arrayAdapter.add("" + model.getData().getResponse_data().get(i).getReason());
                }

                builder.setNegativeButton(getResources().getString(R.string.cancel),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                dialog.dismiss();

                            }
                        });

                builder.setAdapter(arrayAdapter,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                try {
                                    // Without either location permission the cancel request is not
                                    // sent and the dialog just closes.
                                    if (ActivityCompat.checkSelfPermission(FoodOrderHistoryDetails.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(FoodOrderHistoryDetails.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                                        return;
                                    }
                                    // The location arrives asynchronously, so the cancel call is
                                    // made later from the success callback.
                                    mFusedLocationClient.getLastLocation().addOnSuccessListener(FoodOrderHistoryDetails.this, new OnSuccessListener<Location>() {
                                        @Override
                                        public void onSuccess(Location location) {
                                            // Reads the order from the intent again; with FLAG "1"
                                            // there is no "data" extra and the order_id extra is used.
                                            FoodOrderHistoryModel.DataBean data = (FoodOrderHistoryModel.DataBean) getIntent().getSerializableExtra("data");
                                            // getLastLocation can deliver a null location; this
                                            // callback runs outside the surrounding try.
                                            if (location == null) {
                                                return;
                                            }
                                            viewModel.callForCancelTrip(location.getLatitude(),location.getLongitude(),FLAG.equalsIgnoreCase("1") ? Integer.parseInt(order_id) : data.getOrder_id(),model.getData().getResponse_data().get(which).getId());
                                        }
                                    });
                                }catch (Exception e)
                                {
                                    Toast.makeText(FoodOrderHistoryDetails.this,""+e.getMessage(),Toast.LENGTH_SHORT).show();
                                }
                                // Runs right away, before the location callback fires.
                                dialog.dismiss();

                            }
                        });
                builder.show();

            }
        });

        // Reloading after a cancellation makes the buttons show the order's new state.
        viewModel.canceled.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {

                FoodOrderHistoryModel.DataBean data = (FoodOrderHistoryModel.DataBean) getIntent().getSerializableExtra("data");
                viewModel.getHistoryDetails(FLAG.equalsIgnoreCase("1") ? Integer.parseInt(order_id) : data.getOrder_id());
            }
        });

        viewModel.foodCancelOrderResponseMutableLiveData.observe(this, new Observer<FoodCancelOrderResponse>() {
            @Override
            public void onChanged(FoodCancelOrderResponse foodCancelOrderResponse) {
                // A result of "1" counts as success and reloads the order; any other result shows
                // the server's message.
                if(foodCancelOrderResponse.getResult().equals("1"))
                {
                    FoodOrderHistoryModel.DataBean data = (FoodOrderHistoryModel.DataBean) getIntent().getSerializableExtra("data");
                    viewModel.getHistoryDetails(FLAG.equalsIgnoreCase("1") ? Integer.parseInt(order_id) : data.getOrder_id());

                }
                else
                {
                    Toast.makeText(FoodOrderHistoryDetails.this,""+foodCancelOrderResponse.getMessage(),Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onItemClick(ListItemViewModel model) {

    }

    @Override
    protected int provideId() {
        return R.layout.activity_food_order_details;
    }

    /**
     * A picker appears only when both map apps are installed; otherwise navigation starts at once
     * with the default handling.
     */
    public void goTonavigationApplication(String LAT,String LONG,boolean isTripStatus) {
        Log.e("install",String.valueOf(isInstalled));
        ArrayList<String> type=new ArrayList<>();
        type.add("Google Map");
        type.add("Waze Map");

        if (isInstalled && isInstalled1) {


            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
            builder.setTitle("Select");
            final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.select_dialog_singlechoice);
            for (int i = 0; i < type.size(); i++) {
                arrayAdapter.add("" + type.get(i));
            }
            builder.setNegativeButton(getResources().getString(R.string.cancel),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
            builder.setAdapter(arrayAdapter,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, final int which) {
                            dialog.dismiss();
                            // `which` indexes type in the order the names were added: 0 is "Google
                            // Map" and 1 is "Waze Map".
                            String selectedOption = type.get(which);

                            if (selectedOption.equalsIgnoreCase("Google Map")) {
                                startNavigation(LAT, LONG, isTripStatus);

                            } else if (selectedOption.equalsIgnoreCase("Waze Map")) {

                            }
                        }
                    });
            builder.show();
        } else {
            startNavigation(LAT, LONG, isTripStatus);
        }
    }
    /**
     * getPackageInfo throws NameNotFoundException when the package is absent, and that exception
     * is the "not installed" answer.
     */
    private boolean isPackageInstalled(String packagename, PackageManager packageManager) {
        try {
            packageManager.getPackageInfo(packagename, 0);
            Log.e("installed",String.valueOf(isInstalled));
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("notinstall",String.valueOf(isInstalled));

            return false;
        }
    }

    private void startNavigation(String LAT,String LONG, boolean isTripstatus){
        Log.e("installing",String.valueOf(isInstalled));

        try {
            // Without Google Maps, a geo: URI is opened instead; for example, LAT "12.5" and LONG
            // "77.6" give "geo:12.5,77.6?q=12.5,77.6".
            if(!isInstalled) {

                String navigationUri = "";
                try {
                    navigationUri = String.format(Locale.ENGLISH, "geo:" + LAT + "," + LONG + "?q=" + LAT + "," + LONG);
                    Intent navigation = new Intent(Intent.ACTION_VIEW, Uri.parse(navigationUri));
                    navigation.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(navigation);
                } catch (ActivityNotFoundException e) {
                    try {
                        Intent navigation = new Intent(Intent.ACTION_VIEW, Uri.parse(navigationUri));
                        startActivity(navigation);
                    } catch (ActivityNotFoundException ex) {
                    }
                }
            }
            else
            {
                // Without a location permission, Maps is not opened at all.
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                // With Google Maps, builds a route from the last known device location (saddr) to
                // the pickup point (daddr); with no known location, Maps starts from where it finds
                // the device.
                mFusedLocationClient.getLastLocation().addOnSuccessListener(this, new OnSuccessListener<Location>() {
                    @Override
                    public void onSuccess(Location loc) {
                            String location = "http://maps.google.com/maps?"+(loc != null ? "saddr="+loc.getLatitude()+","+loc.getLongitude()+"&" : "")+"daddr="+LAT+","+LONG;

                        Intent goToMarket = null;
                        goToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse(location));
                        startActivity(goToMarket);
                    }
                });


            }

        } catch (Exception e) {

        }
    }

    /**
     * Asks the user to confirm using the order's cancel text; confirming requests the cancel
     * reasons, which come back through the cancelReasonse observer.
     */
    private void showCancelDialog() {


        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.cancel) + "?")
                .setMessage(""+viewModel.foodOrderDetail.getData().getArr_action().getCancel_text())
                .setCancelable(true)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        viewModel.callForCancelReason(3);
                        dialog.dismiss();
                    }
                })
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }
}

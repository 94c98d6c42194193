package com.drarovel.all_in_one.grocery.ui.cart;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.SelectedAddress;
import com.drarovel.all_in_one.common.Status;
import com.drarovel.all_in_one.common.base.adapter.RecyclerViewAdapter;
import com.drarovel.all_in_one.common.food_grocery.data.remote.model.CartResponse;
import com.drarovel.all_in_one.common.food_grocery.data.remote.request.CartRequest;
import com.drarovel.all_in_one.common.food_grocery.viewholder.CartPaymentView;
import com.drarovel.all_in_one.common.food_grocery.viewholder.CartReceiptItemView;
import com.drarovel.all_in_one.common.food_grocery.viewholder.TipItemView;
import com.drarovel.all_in_one.common.searchLocation.SearchLocationActivity;
import com.drarovel.all_in_one.grocery.base.GroceryBaseActivity;
import com.drarovel.all_in_one.grocery.di.components.GroceryActivityComponent;
import com.drarovel.all_in_one.multiService.ui.MultiHomeScreenActivity;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.AppUtils;
import com.sam.placer.PlaceHolderView;
import com.wang.avi.AVLoadingIndicatorView;

import javax.inject.Inject;

import butterknife.BindView;

/**
 * Cart and checkout screen for grocery-type segments.
 */
public class GroceryCartActivity extends GroceryBaseActivity<GroceryCartViewModel>
        implements ApiManagerNew.APIFETCHER, RecyclerViewAdapter.OnItemClickListener,
        CartPaymentView.OnPaymentSelect,
        GroceryCartItemView.OnItemUpdate,
        TipItemView.OnTipAdded,
        CartReceiptItemView.OnRemoveCoupan {

    private static final int RC_CAMERA_PERM = 123;

    @Inject
    LinearLayoutManager layoutManager;
    int position;
    RecyclerViewAdapter recyclerViewAdapter;
    Dialog dialogOTP;
    RecyclerView rv_cart;
    int type;
    String slug;
    int FLAG_NEW = 0;
    String final_amount = "";
    int payment_id = -1;
    private ContentValues values;

    CartResponse.DataBean.Selection selection = new CartResponse.DataBean.Selection();
    String card_id = "";
    String PAYMENT_ID;
    String SLUG_NEW;
    int updated_product_id;
    private Uri imageUri;
    public static Bitmap image_path;
    public String image = "";
    String coupan = "";
    String SelectedAaddress = "";
    @BindView(R.id.progress)
    AVLoadingIndicatorView progressIndicator;
    @BindView(R.id.store_name)
    TextView store_name;
    @BindView(R.id.store_address)
    TextView store_address;
    @BindView(R.id.top_layout)
    LinearLayout top_layout;
    @BindView(R.id.delivery_details)
    LinearLayout delivery_details;
    @BindView(R.id.store_details)
    LinearLayout store_details;
    @BindView(R.id.txt_address)
    TextView txt_address;
    @BindView(R.id.txt_change)
    TextView txt_change;
    @BindView(R.id.container_service_type)
    PlaceHolderView container_service_type;
    @BindView(R.id.place_order)
    Button place_order;
    String tip_amount;
    ProgressDialog progressDialog;
    private ApiManagerNew apiManagerNew;
    String bussiness_segment_id = "";
    String serviceid = "";
    String payment_status = "";
    String payment_option_id = "";
    SelectedAddress selectedAddress;


    @Override
    protected void getDependancies(GroceryActivityComponent component) {
        component.injection(this);
    }

    @Override
    protected void bindObserver() {
        super.bindObserver();

        // An empty item list closes the screen, so the cart is never shown with no rows.
        viewModel.items.observe(this, _items -> {
            if (_items.size() == 0) {
                finish();
            } else {
                recyclerViewAdapter.swapItemsAndNotify(_items);
            }
        });


        viewModel.cartitems.observe(this, _items -> {

            // Only the row at viewModel.position is redrawn, so the view model must set position
            // before it posts cartitems.
            recyclerViewAdapter.refreshByPosition(viewModel.position, _items);

        });


        viewModel.status.observe(this, new Observer<Status>() {
            @Override
            public void onChanged(final Status status) {
                // Status.ERROR hides the loader and then closes the screen. FETCHING and COMPLETED
                // only toggle the loader.
                if (status.equals(Status.COMPLETED)) {
                    progressIndicator.smoothToHide();

                } else if (status.equals(Status.ERROR)) {
                    progressIndicator.smoothToHide();
                    finish();
                } else if (status.equals(Status.FETCHING)) {
                    progressIndicator.smoothToShow();
                }
            }
        });

        viewModel.selected_addrees.observe(this, new Observer<SelectedAddress>() {
            @Override
            public void onChanged(SelectedAddress selectedAddress) {
                Log.e("###","@@"+selectedAddress.address);
                // The address is stored as well as displayed, so later requests use the newly
                // chosen location.
                GroceryCartActivity.this.selectedAddress=selectedAddress;
                txt_address.setText(selectedAddress.address);

            }
        });

        viewModel.placeOrder.observe(this, new Observer<String>() {
            @Override
            public void onChanged(final String status) {
                // Every placeOrder value is passed to showDialog with true, so each emission opens
                // a dialog.
                showDialog(status, true);


            }
        });

    }


    @Override
    protected void setupView(Bundle savedInstanceState) {
        // A missing or empty slug defaults to "GROCERY" before any request uses it.
        slug = getIntent().getExtras().getString("slug");
        if (slug == null || slug.equals(""))
            slug = "GROCERY";
        progressDialog = new ProgressDialog(this);
        apiManagerNew = new ApiManagerNew(this,this);
        progressDialog.setMessage(getResources().getString(R.string.loading));
        progressIndicator.setIndicator(sessionManager.getLoadingBar());
        // The loader, status bar, header and order button all take the session primary colour.
        // Color.parseColor throws if that value is not a valid colour string.
        progressIndicator.setIndicatorColor(Color.parseColor(sessionManager.getPrimaryColor()));
        changeStatusbarColour(""+sessionManager.getPrimaryColor());
        top_layout.setBackgroundColor(Color.parseColor(""+sessionManager.getPrimaryColor()));
        place_order.setBackground(AppUtils.getRoundCornerBackground(""+sessionManager.getPrimaryColor()));
        try
        {
            // After the loop, payment_option_id holds the id of the last configured payment
            // option, not the first. It stays "" when the list is empty.
            for (int i = 0; i <sessionManager.getAppConfig().getData().getPaymentOption().size(); i++) {
                payment_option_id = String.valueOf(sessionManager.getAppConfig().getData().getPaymentOption().get(i).getId());
            }
        }
        catch (Exception e)
        {
            payment_option_id ="";
        }
        rv_cart.setLayoutManager(layoutManager);
        recyclerViewAdapter = new RecyclerViewAdapter(this);
        ((SimpleItemAnimator) rv_cart.getItemAnimator()).setSupportsChangeAnimations(false);
        rv_cart.getItemAnimator().setChangeDuration(0);
        // With stable ids, the adapter can match rows across swapItemsAndNotify calls.
        recyclerViewAdapter.setHasStableIds(true);
        // The "" prefix turns a missing extra into the text "null" rather than a null reference.
        bussiness_segment_id = ""+getIntent().getStringExtra("bussiness_segment_id");
        // An address passed in the intent takes priority. Without one, only the session's saved
        // address text is shown.
        selectedAddress = (SelectedAddress) getIntent().getSerializableExtra("delivery_address");
        if(selectedAddress==null)
        {
            SelectedAaddress = sessionManager.getSelectedAddress();
            txt_address.setText(SelectedAaddress);
        }
        else
        {
            txt_address.setText(selectedAddress.address);
        }
        serviceid = ""+sessionManager.getServiceId();
        type = sessionManager.getServicetype();
        // Service type 6 hides the delivery block and shows the store's name and address instead.
        if (sessionManager.getServicetype() == 6) {
            delivery_details.setVisibility(View.GONE);
            store_details.setVisibility(View.VISIBLE);
            store_address.setText(sessionManager.getStoreAddress());
            store_name.setText("Store Name: " + sessionManager.getStoreName());
        }
        container_service_type.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Segment 4 fills the chips from the "GROCERY" tile using the localized service name. Any
        // other segment takes "PHARMACY" or "LAUNDRY_SERVICE " (trailing space included, since
        // equals needs an exact match) using the plain service name.
        if (getIntent().getExtras().getInt("segment_id") == 4) {

            for (int i = 0; i < MultiHomeScreenActivity.modelMultService.getData().size(); i++) {

                // Only the "ALL_SERVICE_HIDDEN" and "ALL SERVICES" cells are searched. Within
                // them, a chip is added only for services whose type equals the session service
                // type.
                if (MultiHomeScreenActivity.modelMultService.getData().get(i).getCell_title().equals("ALL_SERVICE_HIDDEN") ||MultiHomeScreenActivity.modelMultService.getData().get(i).getCell_title().equals("ALL SERVICES")) {
                    for (int j = 0; j < MultiHomeScreenActivity.modelMultService.getData().get(i).getCell_contents().size(); j++) {
                        if (MultiHomeScreenActivity.modelMultService.getData().get(i).getCell_contents().get(j).getTitle().equals("GROCERY")) {
                            for (int k = 0; k < MultiHomeScreenActivity.modelMultService.getData().get(i).getCell_contents().get(j).getArr_services().size(); k++) {
                                if (MultiHomeScreenActivity.modelMultService.getData().get(i).getCell_contents().get(j).getArr_services().get(k).getType() == type)
                                    container_service_type.addView(new HolderServiceType(MultiHomeScreenActivity.modelMultService.getData().get(i).getCell_contents().get(j).getArr_services().get(k).getLocale_service_name()));
                            }
                        }
                    }
                }
            }
        } else {
            for (int i = 0; i < MultiHomeScreenActivity.modelMultService.getData().size(); i++) {

                if (MultiHomeScreenActivity.modelMultService.getData().get(i).getCell_title().equals("ALL_SERVICE_HIDDEN") ||MultiHomeScreenActivity.modelMultService.getData().get(i).getCell_title().equals("ALL SERVICES")) {
                    for (int j = 0; j < MultiHomeScreenActivity.modelMultService.getData().get(i).getCell_contents().size(); j++) {
                        if (MultiHomeScreenActivity.modelMultService.getData().get(i).getCell_contents().get(j).getTitle().equals("PHARMACY")) {
                            for (int k = 0; k < MultiHomeScreenActivity.modelMultService.getData().get(i).getCell_contents().get(j).getArr_services().size(); k++) {
                                if (MultiHomeScreenActivity.modelMultService.getData().get(i).getCell_contents().get(j).getArr_services().get(k).getType() == type)
                                    container_service_type.addView(new HolderServiceType(MultiHomeScreenActivity.modelMultService.getData().get(i).getCell_contents().get(j).getArr_services().get(k).getServiceName()));
                            }
                        }
                        else if (MultiHomeScreenActivity.modelMultService.getData().get(i).getCell_contents().get(j).getTitle().equals("LAUNDRY_SERVICE ")) {
                            for (int k = 0; k < MultiHomeScreenActivity.modelMultService.getData().get(i).getCell_contents().get(j).getArr_services().size(); k++) {
                                if (MultiHomeScreenActivity.modelMultService.getData().get(i).getCell_contents().get(j).getArr_services().get(k).getType() == type)
                                    container_service_type.addView(new HolderServiceType(MultiHomeScreenActivity.modelMultService.getData().get(i).getCell_contents().get(j).getArr_services().get(k).getServiceName()));
                            }
                        }
                    }
                }
            }
        }
        rv_cart.setAdapter(recyclerViewAdapter);
        // The checkout request is built from the extras and the resolved address, and carries the
        // current payment_id, updated_product_id and selection, so it opens with nothing chosen
        // (payment_id is -1).
        viewModel.createCheckout(new CartRequest(getIntent().getExtras().getInt("segment_id"), serviceid, "", getIntent().getExtras().getString("products"), Double.valueOf(selectedAddress.latitude), Double.valueOf(selectedAddress.longitude), "NO"), payment_id, updated_product_id, selection, slug);

        txt_change.setOnClickListener(view -> {
            // Request code 2 identifies the result coming back from the location search.
            startActivityForResult(new Intent(this, SearchLocationActivity.class), 2);
        });
        findViewById(R.id.back).setOnClickListener(view -> {
            finish();
        });
    }


}

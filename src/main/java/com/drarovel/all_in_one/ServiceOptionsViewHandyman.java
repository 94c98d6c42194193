/*
 * Renders one service cell of a placeholder list and forwards taps to the home fragment. The
 * constructor stores the cell data and callback, then has Dagger inject the FoodDataBaseManager
 * through the application component reached via the FacebookSdk application context. When the list
 * resolves the view, onSetData picks the circle or card layout from the app config, tints and
 * fills both layouts, and sets the badges. For segment group 2 it shows a count of stored
 * services, and otherwise it creates a food table for sub-group 2. Clicking the category image
 * hands the cell to the fragment listener.
 */
package com.drarovel.all_in_one;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.drarovel.all_in_one.common.MyApplication;
import com.drarovel.all_in_one.common.food_grocery.data.local.FoodDataBaseManager;
import com.drarovel.all_in_one.grocery.di.components.DaggerGroceryItemHolderComponent;
import com.drarovel.all_in_one.handyman.database.DataBaseStore;
import com.drarovel.all_in_one.multiService.ui.fragments.ModelMultService;
import com.drarovel.all_in_one.multiService.ui.fragments.MultiHomeFragment;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.facebook.FacebookSdk;
import com.sam.placer.annotations.Click;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Position;
import com.sam.placer.annotations.Resolve;
import com.sam.placer.annotations.View;

import javax.inject.Inject;

@Layout(R.layout.service_options_view_handy)
public class ServiceOptionsViewHandyman {

    Context context;

    /**
     * The cell's data drives the name, image, tint, badge and click payload.
     */
    ModelMultService.DataBean.CellContentsBean cellContentsBean;

    Double lat, lng;

    @View(R.id.ivCategory)
    ImageView ivCategory;

    @View(R.id.ivCategory_circle)
    ImageView ivCategory_circle;

    @View(R.id.tvServiceName)
    TextView tvServiceName;

    @View(R.id.tvServiceName_circle)
    TextView tvServiceName_circle;

    /**
     * Set by the placeholder library to this item's index and compared with size to find the last
     * item.
     */
    @Position
    int position;

    @View(R.id.viewShadowright)
    android.view.View viewShadowright;

    MultiHomeFragment.OnFrgamentChange onFrgamentChange;

    /**
     * Total number of cells in the list, passed in by the caller.
     */
    int size;

    @View(R.id.circle_layout)
    LinearLayout circle_layout;

    @View(R.id.circle_layout_image)
    LinearLayout circle_layout_image;

    @View(R.id.driver_layout)
    LinearLayout driver_layout;

    @View(R.id.frame_service_number)
    FrameLayout frame_service_number;

    @View(R.id.frame_service_number_circle)
    FrameLayout frame_service_number_circle;

    @View(R.id.number_of_Services)
    TextView number_of_services;

    @View(R.id.progressBar)
    ProgressBar progressBar;

    @View(R.id.number_of_Services_circle)
    TextView number_of_Services_circle;

    String service_agent;

    @Inject
    FoodDataBaseManager foodDataBaseManager;

    DataBaseStore dataBaseStore;

    SessionManager sessionManager;

    public ServiceOptionsViewHandyman(Context context, ModelMultService.DataBean.CellContentsBean cellContentsBean, Double lat, Double lng, MultiHomeFragment.OnFrgamentChange onFrgamentChange, int size) {

        this.context = context;
        this.cellContentsBean = cellContentsBean;
        this.lat = lat;
        this.lng = lng;
        this.onFrgamentChange = onFrgamentChange;
        this.size = size;
        this.sessionManager = new SessionManager(context);

        // The injected FoodDataBaseManager is null until this injection runs, and the cast
        // requires the FacebookSdk application context to be a MyApplication.
        DaggerGroceryItemHolderComponent.builder()
                .applicationComponent(((MyApplication) FacebookSdk.getApplicationContext()).applicationComponent)
                .build().injection(this);
    }


    @Resolve
    public void onSetData() {

        // cell_layout 2 selects the circle layout; any other value shows the driver_layout card.
        if (sessionManager.getAppConfig().getData().cell_layout == 2) {
            circle_layout.setVisibility(android.view.View.VISIBLE);
            driver_layout.setVisibility(android.view.View.GONE);
        } else {
            circle_layout.setVisibility(android.view.View.GONE);
            driver_layout.setVisibility(android.view.View.VISIBLE);
        }

        // Both layouts are tinted even though only one is visible. A missing or malformed color
        // makes parseColor throw and the exception is swallowed, so a failure on the first call
        // also skips the second and the tiles keep their default background.
        try {
            circle_layout_image.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(cellContentsBean.getBackground_color() + "")));
            driver_layout.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(cellContentsBean.getBackground_color() + "")));
        } catch (Exception e) {

        }

        tvServiceName.setText(cellContentsBean.getName());

        // Returning false from both listener methods lets Glide carry on with its default handling
        // and put the result into the target view.
        Glide.with(context)
                .load(cellContentsBean.getImage())
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

                        return false;

                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                })
                .into(ivCategory);

        // The circle layout gets the same name and image, so switching cell_layout needs no extra
        // data.
        tvServiceName_circle.setText(cellContentsBean.getName());

        Glide.with(context)
                .load(cellContentsBean.getImage())
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;

                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                })
                .into(ivCategory_circle);

        // Both badges start hidden and are shown only when a stored count exists.
        frame_service_number.setVisibility(android.view.View.GONE);
        frame_service_number_circle.setVisibility(android.view.View.GONE);

        if (cellContentsBean.getSegment_group_id() == 2) {

            // The store is opened per cell title, and its count is read once for the test and
            // again for each badge text; with 3 services, both badges show 3.
            dataBaseStore = new DataBaseStore(context, cellContentsBean.getTitle() + "");

            if (dataBaseStore.getNumberOfServices() > 0) {

                frame_service_number.setVisibility(android.view.View.VISIBLE);
                number_of_services.setText(dataBaseStore.getNumberOfServices() + "");

                frame_service_number_circle.setVisibility(android.view.View.VISIBLE);
                number_of_Services_circle.setText(dataBaseStore.getNumberOfServices() + "");


            } else {
                frame_service_number_circle.setVisibility(android.view.View.GONE);
                frame_service_number.setVisibility(android.view.View.GONE);

            }


        } else {
            // The null check comes first because the sub-group is a reference value, and comparing
            // null with 2 would throw on unboxing.
            if (cellContentsBean.getSegment_sub_group() != null && cellContentsBean.getSegment_sub_group() == 2) {
                foodDataBaseManager.createTable(cellContentsBean.getTitle());
            }
        }


        // Only the last cell, at position size - 1, gets the right shadow; for example, with size
        // 5 it shows at position 4.
        if (position == size - 1) {
            viewShadowright.setVisibility(android.view.View.VISIBLE);
        }

    }

    /**
     * Only the ivCategory image is wired to clicks. The listener receives the title and the cell,
     * with empty strings, 0 and false for its other arguments.
     */
    @Click(R.id.ivCategory)
    public void onClick() {

        onFrgamentChange.fragmentChangeListner(cellContentsBean.getTitle(), cellContentsBean, "", 0, false, "");


    }
}

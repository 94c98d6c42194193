/*
 * A PlaceHolderView row that shows one service from a multi-service list: its name, a Glide-loaded
 * image, for some segments a count badge, and a right shadow on the last row. Binding reads the
 * cell bean given to the constructor; for segment group 2 the badge count comes from a
 * DataBaseStore opened under the cell title, and for sub-group 2 a food table named after the
 * title is created through the injected manager. Tapping the row opens MultiHomeScreenActivity
 * with the cell bean.
 */
package com.drarovel.all_in_one;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.drarovel.all_in_one.common.food_grocery.data.local.FoodDataBaseManager;
import com.drarovel.all_in_one.handyman.database.DataBaseStore;
import com.drarovel.all_in_one.multiService.ui.MultiHomeScreenActivity;
import com.drarovel.all_in_one.multiService.ui.fragments.ModelMultService;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.elyeproj.loaderviewlibrary.LoaderImageView;
import com.sam.placer.annotations.Click;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Position;
import com.sam.placer.annotations.Resolve;
import com.sam.placer.annotations.View;

import javax.inject.Inject;

@Layout(R.layout.service_options_view)
public class servicesListHandyman {

    @View(R.id.tvServiceName)
    TextView tvServiceName;

    @View(R.id.ivCategory)
    LoaderImageView ivCategory;

    @View(R.id.progressBar)
    ProgressBar progressBar;

    @View(R.id.viewShadowright)
    android.view.View viewShadowright;

    @View(R.id.frame_service_number)
    FrameLayout frame_service_number;
    @View(R.id.number_of_Services)
    TextView number_of_services;

    Context context;
    ModelMultService.DataBean.CellContentsBean cellContentsBean;
    String service_agent;
    DataBaseStore dataBaseStore;
    Double lat,lng;
    public static String segment_id="";


    /**
     * Set by servicesListHandyman_MembersInjector; it must be injected before onSetData reaches
     * the sub-group branch, which dereferences it.
     */
    @Inject
    FoodDataBaseManager foodDataBaseManager;


    public servicesListHandyman(Context context, 
                                ModelMultService.DataBean.CellContentsBean cellContentsBean,
                                Double lat, Double lng, int size) {
        this.context = context;
        this.cellContentsBean = cellContentsBean;
        this.lat = lat;
        this.lng = lng;
        this.size = size;
    }


    @Resolve
    public void onSetData() {
        tvServiceName.setText(cellContentsBean.getName());

        // Both callbacks return false so Glide still applies its own handling; on success
        // resetLoader is called on the image view before the drawable is shown.
        Glide.with(context).load(cellContentsBean.getImage()).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                ivCategory.resetLoader();
                return false;
            }
        }).into(ivCategory);


        // The badge starts hidden and is shown only by the group 2 branch when the count is
        // positive.
        frame_service_number.setVisibility(android.view.View.GONE);

        if (cellContentsBean.getSegment_group_id() == 2) {
            dataBaseStore = new DataBaseStore(context, cellContentsBean.getTitle() + "");

            // For example, a store reporting 3 services shows the badge with the text "3".
            if (dataBaseStore.getNumberOfServices() > 0) {

                frame_service_number.setVisibility(android.view.View.VISIBLE);
                number_of_services.setText(dataBaseStore.getNumberOfServices() + "");

            } else {

                frame_service_number.setVisibility(android.view.View.GONE);

            }
        } else if (cellContentsBean.getSegment_sub_group() != null && cellContentsBean.getSegment_sub_group() == 2) {

            // The null test ahead of this branch avoids unboxing a null sub-group in the == 2
            // comparison.
            foodDataBaseManager.createTable(cellContentsBean.getTitle());

        }

        // Only the last row shows the right shadow: with size 5, position 4 matches.
        if (position == (size-1)){
            viewShadowright.setVisibility(android.view.View.VISIBLE);
        }


    }


    @Position
    int position;

    int size;

    @Click(R.id.llMainService)
    public void onClick() {



        Intent intent = new Intent(context,MultiHomeScreenActivity.class);
        // SINGLE_TOP with CLEAR_TOP reuses a running MultiHomeScreenActivity in the task, clearing
        // activities above it, instead of stacking a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("notification", false);
        intent.putExtra("FLAG_ONE", "1");
        intent.putExtra("type", 1);
        intent.putExtra("order_status", 1);
        // The bean goes in as an extra, so it must be Parcelable or Serializable for this putExtra
        // overload to apply.
        intent.putExtra("cell_content", cellContentsBean);
        intent.putExtra("segment_type", "GROCERY");
        intent.putExtra("FLAG","1");
        context.startActivity(intent);
    }



}

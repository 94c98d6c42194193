/*
 * A PlaceHolderView item for one service tile on the multi-service home screen: a name, an image,
 * an optional count badge, and a right shadow on the last tile. The constructor stores the tile
 * data and injects FoodDataBaseManager from the application's Dagger component. onSetData fills
 * the views when the item is bound, and onClick either opens HandyManActivity or hands the tile to
 * the home fragment's listener. When flag is "1" the tile stands for a combined handyman entry and
 * shows handyman_title and handyman_clubing instead of the bean's name and image.
 */
package com.drarovel.all_in_one.multiService.ui.fragments.holders;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.drarovel.all_in_one.HandyManActivity;
import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.MyApplication;
import com.drarovel.all_in_one.common.food_grocery.data.local.FoodDataBaseManager;
import com.drarovel.all_in_one.grocery.di.components.DaggerGroceryItemHolderComponent;
import com.drarovel.all_in_one.handyman.database.DataBaseStore;
import com.drarovel.all_in_one.multiService.ui.fragments.ModelMultService;
import com.drarovel.all_in_one.multiService.ui.fragments.MultiHomeFragment;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.elyeproj.loaderviewlibrary.LoaderImageView;
import com.facebook.FacebookSdk;
import com.sam.placer.annotations.Click;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Position;
import com.sam.placer.annotations.Resolve;
import com.sam.placer.annotations.View;

import javax.inject.Inject;

@Layout(R.layout.service_options_view)
public class ServiceOptionsView {
    @View(R.id.frame_service_number)
    FrameLayout frame_service_number;
    @View(R.id.ivCategory)
    LoaderImageView ivCategory;
    @View(R.id.tvServiceName)
    TextView tvServiceName;
    @View(R.id.progressBar)
    ProgressBar progressBar;
    /**
     * Filled by the injection(this) call in the constructor, which therefore has to run before
     * onSetData uses it.
     */
    @Inject
    FoodDataBaseManager foodDataBaseManager;

    /**
     * Item index set by the library; it is compared with size to find the last tile.
     */
    @Position
    int position;
    public static String segment_id="";
    String service_agent,handyman_clubing,handyman_title,flag;
    @View(R.id.viewShadowright)
    android.view.View viewShadowright;
    Context context;
    ModelMultService.DataBean.CellContentsBean cellContentsBean;
    MultiHomeFragment.OnFrgamentChange onFrgamentChange;
    int size;
    Double lat,lng;

    /**
     * size is the number of tiles in the row. flag must be non-null, because both onSetData and
     * onClick call equalsIgnoreCase on it.
     */
    public ServiceOptionsView(Context context, ModelMultService.DataBean.CellContentsBean cellContentsBean, Double lat, Double lng, MultiHomeFragment.OnFrgamentChange onFrgamentChange1, int size, String handyman_clubing , String flag  , String handyman_title) {
        this.context = context;
        this.cellContentsBean = cellContentsBean;
        this.lat=lat;
        this.lng=lng;
        this.handyman_clubing = handyman_clubing;
        this.flag = flag;
        this.onFrgamentChange = onFrgamentChange1;
        this.size = size;
        this.handyman_title  = handyman_title;
        // The cast requires the SDK's application context to be the MyApplication instance that
        // holds applicationComponent.
        DaggerGroceryItemHolderComponent.builder()
                .applicationComponent(((MyApplication) FacebookSdk.getApplicationContext()).applicationComponent).build().injection(this);
    }
    DataBaseStore dataBaseStore;
    @Resolve
    public void onSetData() {
        if(flag.equalsIgnoreCase("1")){
            tvServiceName.setText(""+handyman_title);
            Glide.with(context).load(""+handyman_clubing).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    // Stops the loader animation once the image is ready; false leaves drawing the
                    // image to Glide.
                    ivCategory.resetLoader();
                    return false;
                }
            }).into(ivCategory);
        } else{
            tvServiceName.setText(cellContentsBean.getName());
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
        }

        // The badge starts hidden and is shown only for segment group 2 tiles that have stored
        // services.
        frame_service_number.setVisibility(android.view.View.GONE);
        if (cellContentsBean.getSegment_group_id() == 2) {
            // Opens the store named after the tile title. A count of 3, for example, shows the
            // badge with the text "3".
            dataBaseStore = new DataBaseStore(context, "" + cellContentsBean.getTitle());
            if (dataBaseStore.getNumberOfServices() > 0) {
                frame_service_number.setVisibility(android.view.View.VISIBLE);
                number_of_services.setText("" + dataBaseStore.getNumberOfServices());
            } else {
                frame_service_number.setVisibility(android.view.View.GONE);
            }
        }
        else if(cellContentsBean.getSegment_sub_group()!=null && cellContentsBean.getSegment_sub_group()==2)
        {
                // Sub group 2 tiles get no badge; this only makes sure a table named after the
                // title exists.
                foodDataBaseManager.createTable(cellContentsBean.getTitle());
        }
        // With size 5, only position 4 shows the shadow; other positions leave it as the layout
        // set it.
        if(position==size-1)
        {
            viewShadowright.setVisibility(android.view.View.VISIBLE);
        }

        }



    @Click(R.id.iv_hireFreelancer)
    public void onClick() {
        if (flag.equalsIgnoreCase("1")) {
            // The combined handyman tile opens its own activity with the coordinates and a
            // VALUE_NAME of "ALL_IN_ONE" instead of changing the fragment.
            context.startActivity(new Intent(context, HandyManActivity.class).putExtra("lat", lat).putExtra("lng", lng).putExtra("VALUE_NAME", "ALL_IN_ONE"));

        }else{
            onFrgamentChange.fragmentChangeListner(cellContentsBean.getTitle(), cellContentsBean, "",0,false,"");
        }
    }
    @View(R.id.number_of_Services)
    TextView number_of_services;

}

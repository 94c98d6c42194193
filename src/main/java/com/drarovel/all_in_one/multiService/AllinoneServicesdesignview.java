/*
 * Binds one service tile, showing a name and an image for a single service cell, or for the
 * grouped handyman entry when flag is "1". Resolving the tile also prepares local storage for its
 * cell. Segment group 2 gets a DataBaseStore named after the title; otherwise sub-group 2 gets a
 * table created through the injected FoodDataBaseManager. A tap either opens HandyManActivity with
 * the coordinates or hands the cell to the fragment callback.
 */
package com.drarovel.all_in_one.multiService;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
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
import com.facebook.FacebookSdk;
import com.sam.placer.annotations.Click;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Resolve;
import com.sam.placer.annotations.View;

import javax.inject.Inject;

@Layout(R.layout.handymanservicesview)
public class AllinoneServicesdesignview {
    ModelMultService.DataBean.CellContentsBean cellContentsBean;
    Context context;
    Double lat, lng;
    MultiHomeFragment.OnFrgamentChange onFrgamentChange;
    @View(R.id.img)
    ImageView ImageView;
    String handyman_clubing;
    /**
     * Static, so one value is shared by every tile; nothing in this class writes it.
     */
    public static String segment_id = "";
    /**
     * Compared with "1" without regard to case to choose the grouped handyman mode; any other
     * value, such as "2" or a blank, means a single service. It must not be null, because
     * equalsIgnoreCase is called on it.
     */
    String flag;
    int size;
    @View(R.id.txt_dish_name)
    TextView txt_dish_name;
    /**
     * Null until the Dagger injection in the constructor runs; setOnView needs it for cells in
     * sub-group 2.
     */
    @Inject
    FoodDataBaseManager foodDataBaseManager;
    DataBaseStore dataBaseStore;
    String handyman_title;
    String service_agent;
    public AllinoneServicesdesignview(Context context, ModelMultService.DataBean.CellContentsBean cellContentsBean, Double lat, Double lng, MultiHomeFragment.OnFrgamentChange onFrgamentChange,int size,String handyman_clubing,String flag,String handyman_title) {
        this.context = context;
        this.cellContentsBean = cellContentsBean;
        this.lat = lat;
        this.lng = lng;
        this.handyman_clubing = handyman_clubing;
        this.flag = flag;
        this.onFrgamentChange = onFrgamentChange;
        this.size = size;
        this.handyman_title = handyman_title;


        // Reaches the application-wide component through the application context, which must be a
        // MyApplication or the cast throws ClassCastException. Injection runs in the constructor,
        // so foodDataBaseManager is set before the view is resolved.
        DaggerGroceryItemHolderComponent.builder()
                .applicationComponent(((MyApplication) FacebookSdk.getApplicationContext()).applicationComponent)
                .build()

                .injection(this);

    }

    @Resolve
    public void setOnView() {
        if (flag.equalsIgnoreCase("1")){
            txt_dish_name.setText(""+handyman_title);
            // Both listeners return false, which lets Glide carry on with its default handling of
            // setting the image or the failure.
            Glide.with(context).load("" + handyman_clubing).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    return false;
                }
            }).into(ImageView);
        }else {
            txt_dish_name.setText(cellContentsBean.getName());
            Glide.with(context).load(cellContentsBean.getImage()).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    return false;
                }
            }).into(ImageView);
        }
        // This step runs in both flag modes on the carried cell, which for the grouped tile is the
        // first cell of the list. Segment group 2 takes priority, and the sub-group is checked
        // only for other groups. A null sub-group skips the check, which also avoids unboxing null
        // in the comparison with 2.
        if (cellContentsBean.getSegment_group_id()==2) {
            dataBaseStore = new DataBaseStore(context, "" + cellContentsBean.getTitle());

        }else {
            if (cellContentsBean.getSegment_sub_group()!=null) {
                if (cellContentsBean.getSegment_sub_group() == 2) {
                    foodDataBaseManager.createTable(cellContentsBean.getTitle());
                }
            }
        }
    }

    /**
     * With flag "1" the fragment callback is skipped and the handyman screen starts as a new
     * activity. All other tiles stay inside the host fragment, which receives the tile title and
     * the whole cell.
     */
    @Click(R.id.ll_main)
    public void onClick() {
        if (flag.equalsIgnoreCase("1")){
            context.startActivity(new Intent(context, HandyManActivity.class).putExtra("lat", lat).putExtra("lng", lng).putExtra("VALUE_NAME","ALL_IN_ONE"));
        }else {
            onFrgamentChange.fragmentChangeListner(cellContentsBean.getTitle(), cellContentsBean, "", 0, false, "");
        }
    }
}

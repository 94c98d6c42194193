/*
 * Binds one service tile in a home-screen list through the placer annotations: the @View fields
 * are bound to layout views, @Resolve onSetData fills them, and @Click onClick handles taps. The
 * constructor stores the cell data and mode values, then injects foodDataBaseManager, so the
 * injected manager is ready before onSetData runs. onSetData picks the circle or the background
 * variant from the session app config, fills the name and image according to Flag, tints the tile
 * and, for segment group 2, shows a stored service count badge. onClick routes on the same Flag,
 * and for Flag 1 it reads the pos index that onSetData parsed, so onSetData must run before a
 * click.
 */
package com.drarovel.all_in_one.multiService.ui.fragments.holders;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

@Layout(R.layout.services_option_view_zaaou)
public class ServiceOptionsViewzaaou {


    @View(R.id.tvServiceName)
    TextView tvServiceName;
    @View(R.id.tvServiceName_circle)
    TextView tvServiceName_circle;
    @View(R.id.ivCategory_circle)
    ImageView ivCategory_circle;
    @View(R.id.ivCategory)
    ImageView ivCategory;
    @View(R.id.background_layout)
    LinearLayout background_layout;
    @View(R.id.circle_layout)
    LinearLayout circle_layout;
    @View(R.id.circle_layout_image)
    LinearLayout circle_layout_image;

    @View(R.id.frame_service_number)
    FrameLayout frame_service_number;
    @View(R.id.frame_service_number_circle)
    FrameLayout frame_service_number_circle;
    @View(R.id.number_of_Services)
    TextView number_of_services;
    @View(R.id.number_of_Services_circle)
    TextView number_of_Services_circle;

    @View(R.id.viewShadowright)
    android.view.View viewShadowright;
    @View(R.id.progressBar)
    ProgressBar progressBar;




    Context context;

    @Position
    int position;

    ModelMultService.DataBean.CellContentsBean cellContentsBean;
    Double lat;
    Double lng;
    MultiHomeFragment.OnFrgamentChange onFrgamentChange;
    int size;
    int Flag;
    /**
     * Index into getArr_categories(), parsed from postion_one only when Flag is 1; onClick reads
     * it for the same Flag, and it stays 0 until onSetData sets it.
     */
    int pos;
    String postion_one;
    String handyman_clubbing,handyman_title;
    String service_agent;
    DataBaseStore dataBaseStore;
    public static String segment_id="";
    /**
     * Flag selects the mode: 1 shows the category at index postion_one, 3 shows handyman_title and
     * the handyman_clubbing image, and any other value shows the cell's own name and image.
     * sessionManager is built here so that onSetData can read the app config.
     */
    public ServiceOptionsViewzaaou(Context contex ,ModelMultService.DataBean.CellContentsBean cellContentsBean, Double lat, Double lng, MultiHomeFragment.OnFrgamentChange onFrgamentChange, int size, int Flag, String postion_one,String handyman_clubbing,String handyman_title) {
        this.context=contex;
        this.cellContentsBean= cellContentsBean;
        this.lat=lat;
        this.lng=lng;
        this.onFrgamentChange=onFrgamentChange;
        this.size=size;
        this.Flag=Flag;
        this.postion_one=postion_one;
        this.handyman_clubbing=handyman_clubbing;
        this.handyman_title=handyman_title;
        sessionManager=new SessionManager(context);

        // Fills foodDataBaseManager through ServiceOptionsViewzaaou_MembersInjector. The
        // application context is cast to MyApplication, so the cast throws ClassCastException if
        // the application is not that type.
        DaggerGroceryItemHolderComponent.builder()
                .applicationComponent(((MyApplication) FacebookSdk.getApplicationContext()).applicationComponent)
                .build().injection(this);

    }

    @Resolve
    public void onSetData()
    {

        // A cell_layout of 2 shows the circle variant and hides the background one, and any other
        // value does the reverse. Both variants are filled below either way, so each one is ready
        // when shown.
        if(sessionManager.getAppConfig().getData().cell_layout==2)
        {
            circle_layout.setVisibility(android.view.View.VISIBLE);
            background_layout.setVisibility(android.view.View.GONE);

        }
        else
        {
            circle_layout.setVisibility(android.view.View.GONE);
            background_layout.setVisibility(android.view.View.VISIBLE);

        }




        if(Flag==1) // clubbing
        {
            // parseInt throws NumberFormatException unless postion_one is a decimal integer
            // string. For example, "2" gives pos 2, the third category, and an index past the list
            // end makes get throw.
            pos= Integer.parseInt(postion_one);
            tvServiceName.setText(cellContentsBean.getArr_categories().get(pos).getName());

            Glide.with(context).load(cellContentsBean.getArr_categories().get(pos).getCategory_image())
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


            tvServiceName_circle.setText(cellContentsBean.getArr_categories().get(pos).getName());
            Glide.with(context).load(cellContentsBean.getArr_categories().get(pos).getCategory_image())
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

        }

        else if(Flag==3) // handyman clubbing
        {

            // Appending "" means a null title is shown as the text "null" rather than failing.
            tvServiceName.setText(handyman_title+ "");

            Glide.with(context).load(handyman_clubbing)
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

            // The circle variant shows the fixed label "HandyMan" instead of handyman_title.
            tvServiceName_circle.setText("HandyMan");

            Glide.with(context).load(handyman_clubbing)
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


        }



        else
        {

            tvServiceName.setText(cellContentsBean.getName());

            Glide.with(context).load(cellContentsBean.getImage())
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

            tvServiceName_circle.setText(cellContentsBean.getName());

            Glide.with(context).load(cellContentsBean.getImage())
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


        }


        // Color.parseColor accepts #RRGGBB, #AARRGGBB or a named colour. A null background colour
        // becomes the string "null" and throws IllegalArgumentException. Both variants get the
        // same tint.
        circle_layout_image.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(cellContentsBean.getBackground_color() + "")));
        background_layout.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(cellContentsBean.getBackground_color() + "")));


        // Both badges start hidden, and only the segment group 2 branch below can show them.
        frame_service_number_circle.setVisibility(android.view.View.GONE);
        frame_service_number.setVisibility(android.view.View.GONE);

        if(cellContentsBean.getSegment_group_id()==2)
        {
            // Opens a DataBaseStore named by the cell title. A count above 0 shows the same number
            // in both badge variants; for example, 3 stored services puts "3" in each badge.
            dataBaseStore= new DataBaseStore(context, cellContentsBean.getTitle()+ "");
            if (dataBaseStore.getNumberOfServices() >0)
            {
                frame_service_number.setVisibility(android.view.View.VISIBLE);
                number_of_services.setText(dataBaseStore.getNumberOfServices()+ "");

                frame_service_number_circle.setVisibility(android.view.View.VISIBLE);
                number_of_Services_circle.setText(dataBaseStore.getNumberOfServices()+ "");
            }
            else {

                frame_service_number.setVisibility(android.view.View.GONE);
                frame_service_number_circle.setVisibility(android.view.View.GONE);
            }

        }

        else if(cellContentsBean.getSegment_sub_group()!=null && cellContentsBean.getSegment_sub_group()==2)
        {
            // Reached only when the segment group is not 2. The null check above is needed because
            // getSegment_sub_group is compared after a null test, which implies a boxed value;
            // unboxing null in == 2 would throw NullPointerException. The call creates a table
            // named after the cell title through the injected manager.
            foodDataBaseManager.createTable(cellContentsBean.getTitle());


        }

        // Only the last tile, at position size - 1, shows the right shadow. Nothing here hides it
        // for other positions, so those tiles keep the visibility set in the layout.
        if (position == size - 1) {
            viewShadowright.setVisibility(android.view.View.VISIBLE);
        }


    }

    /**
     * Set during member injection in the constructor and used only for segment sub group 2.
     */
    @Inject
    FoodDataBaseManager foodDataBaseManager;

    SessionManager sessionManager;


    /**
     * Flag 3 opens HandyManActivity with lat, lng and a VALUE_NAME extra. Flag 1 passes the
     * category id at pos, and any other Flag passes 0 as the category id.
     */
    @Click(R.id.adapterMainCategoryRootRelative)
    public void onClick()

    {

        if(Flag==3) // handyman clubbing
        {

            context.startActivity(new Intent(context, HandyManActivity.class).putExtra("lat",lat).putExtra("lng",lng).putExtra("VALUE_NAME","ZAAOU"));

        }

        else  if(Flag==1) // if clubbing all services in home
        {
            // pos holds the index parsed in onSetData, so the tile must have been bound before a
            // tap.
            onFrgamentChange.fragmentChangeListner(cellContentsBean.getTitle(), cellContentsBean, "",cellContentsBean.getArr_categories().get(pos).getCategory_id(), false, "");

        }


        else
        {
            onFrgamentChange.fragmentChangeListner(cellContentsBean.getTitle(), cellContentsBean, "", 0, false, "");

        }


    }



}

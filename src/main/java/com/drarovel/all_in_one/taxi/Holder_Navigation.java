/*
 * Draws one navigation-drawer entry from the app config held by SessionManager, and forwards taps
 * to whichever known host activity shows the drawer. While drawing, the icon, name and text colour
 * come from the entry at the position given to the constructor. On a click, the entry's slug is
 * looked up with the library-injected pos instead, and each host type receives it through its own
 * onNavigationMenuClick. Both methods read the drawer list from the session again on every call,
 * so the config must already hold that list when rows are bound or tapped.
 */
package com.drarovel.all_in_one.taxi;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.ImageViewCompat;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.delivery.DeliveryNewDesigns.NewDeliveryMainScreenActivity;
import com.drarovel.all_in_one.delivery.MainScreenActivity;
import com.drarovel.all_in_one.deliveryNewFlow.NewDeliveryDesignMainActivity;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.taxi.activities.MainActivity;
import com.drarovel.all_in_one.taxi.activities.ModuleSelectionScreen;
import com.drarovel.all_in_one.taxi.activities.NewCategoryView.NewMainActivity;
import com.drarovel.all_in_one.taxi.boltui.BoltMainActivity;
import com.drarovel.all_in_one.taxiNewDesigns.NewTaxiHomeActivity;
import com.bumptech.glide.Glide;
import com.sam.placer.annotations.Click;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Position;
import com.sam.placer.annotations.Resolve;
import com.sam.placer.annotations.View;

@Layout(R.layout.layout_nav_item)
public class Holder_Navigation {
    @View(R.id.nav_icon)
    ImageView nav_icon;

    @View(R.id.tv_item_name)
    TextView tv_item_name;

  @View(R.id.ll_item)
     LinearLayout ll_item;


    /**
     * Set by the placer library to this row's position in the list; only the click handler reads
     * it.
     */
    @Position
    int pos;
    Context context;
    SessionManager sessionManager;
    /**
     * Index into the config's drawer list, used for drawing; supplied by whoever builds the rows.
     */
    int position;
    Activity activity;

    public Holder_Navigation(Context context, SessionManager sessionManager,int position,Activity activity) {
        this.context = context;
        this.sessionManager = sessionManager;
        this.position=position;
        this.activity=activity;
    }

    @Resolve
    public void setData(){
        // Logs the icon URL at error level on every bind.
        Log.e("Icon",""+sessionManager.getAppConfig().getData().getNavigation_drawer().get(position).getImage());
      Glide.with(context).load(""+sessionManager.getAppConfig().getData().getNavigation_drawer().get(position).getImage()).into(nav_icon);
      tv_item_name.setText(""+sessionManager.getAppConfig().getData().getNavigation_drawer().get(position).getName());
      // Color.parseColor throws IllegalArgumentException for text that is not a colour string such
      // as "#RRGGBB". This call sits outside the try block below.
      tv_item_name.setTextColor(Color.parseColor(""+sessionManager.getAppConfig().getData().getNavigation_drawer().get(position).getText_colour()));
        try
        {
            // The icon is tinted with the same colour as the label. A failing parse here is only
            // logged, and the icon keeps its own colours.
            ImageViewCompat.setImageTintList(nav_icon,  ColorStateList.valueOf(Color.parseColor(sessionManager.getAppConfig().getData().getNavigation_drawer().get(position).getText_colour())));
        }
        catch (Exception e)
        {
            Log.e("Ajcnc",""+e);
        }
    }

    @Click(R.id.ll_item)
    public void onItemClick() {
        // Hosts are checked in turn and the first matching type gets the slug; in any other
        // activity the tap does nothing.
        if (activity instanceof MainActivity){
            // In MainActivity, when the session's preview pin equals this fixed value, the slug
            // comes from the entry one before the tapped row. For example, a tap on row 3 sends
            // entry 2's slug. Otherwise pos indexes the list directly.
            if (sessionManager.getPreviewPin().equals("51709327")){
                ((MainActivity)activity).onNavigationMenuClick(""+sessionManager.getAppConfig().getData().getNavigation_drawer().get(pos-1).getSlug());
             }else {
                ((MainActivity)activity).onNavigationMenuClick(""+sessionManager.getAppConfig().getData().getNavigation_drawer().get(pos).getSlug());
            }


        }else if (activity instanceof ModuleSelectionScreen){
            ((ModuleSelectionScreen)activity).onNavigationMenuClick(""+sessionManager.getAppConfig().getData().getNavigation_drawer().get(pos).getSlug());
        }
        else if (activity instanceof NewMainActivity){
            ((NewMainActivity)activity).onNavigationMenuClick(""+sessionManager.getAppConfig().getData().getNavigation_drawer().get(pos).getSlug());
        }else if (activity instanceof NewTaxiHomeActivity){
            ((NewTaxiHomeActivity)activity).onNavigationMenuClick(""+sessionManager.getAppConfig().getData().getNavigation_drawer().get(pos).getSlug());
        }else if (activity instanceof MainScreenActivity){
            ((MainScreenActivity)activity).onNavigationMenuClick(""+sessionManager.getAppConfig().getData().getNavigation_drawer().get(pos).getSlug());
        }else if (activity instanceof NewDeliveryMainScreenActivity){
            ((NewDeliveryMainScreenActivity)activity).onNavigationMenuClick(""+sessionManager.getAppConfig().getData().getNavigation_drawer().get(pos).getSlug());

        }else if (activity instanceof BoltMainActivity){
            ((BoltMainActivity)activity).onNavigationMenuClick(""+sessionManager.getAppConfig().getData().getNavigation_drawer().get(pos).getSlug());
        }else if (activity instanceof NewDeliveryDesignMainActivity){
            ((NewDeliveryDesignMainActivity)activity).onNavigationMenuClick(""+sessionManager.getAppConfig().getData().getNavigation_drawer().get(pos).getSlug());
        }
    }





}

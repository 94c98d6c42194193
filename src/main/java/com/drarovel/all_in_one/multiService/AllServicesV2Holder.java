/*
 * Lays out a two-column grid of service tiles inside a nested placeholder view, and shows a
 * message instead when there are no services. When the app config turns on handyman clubbing, only
 * taxi, food, grocery, delivery, pharmacy and carpooling get their own tiles with flag "2". One
 * extra tile with flag "1" then stands for all the other services. Without clubbing, each cell
 * gets a tile with a blank flag. AllinoneServicesdesignview handles the taps, using the fragment
 * callback and coordinates passed in here.
 */
package com.drarovel.all_in_one.multiService;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.ui.fragments.ModelMultService;
import com.drarovel.all_in_one.multiService.ui.fragments.MultiHomeFragment;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.Resolve;
import com.mindorks.placeholderview.annotations.View;
import com.sam.placer.PlaceHolderView;

import java.util.List;

@Layout(R.layout.all_services_v2_holder)
public class AllServicesV2Holder {
    Context context;
    List<ModelMultService.DataBean.CellContentsBean> cell_contents;
    /**
     * Passed unchanged to each tile, which calls it when a tile other than the grouped handyman
     * one is tapped.
     */
    MultiHomeFragment.OnFrgamentChange onFrgamentChange;
    Double lat, lng;
    String cell_title,handyman_clubing;
    @View(R.id.tv_view_name)
    TextView tv_view_name;
   String handyman_title;

    SessionManager sessionManager;

    @View(R.id.placeholder)
    PlaceHolderView placeholder;

    @View(R.id.no_Service_text)
    TextView no_Service_text;

    public AllServicesV2Holder(Context context, List<ModelMultService.DataBean.CellContentsBean> cell_contents, String cell_title, Double lat, Double lng, MultiHomeFragment.OnFrgamentChange onFrgamentChange, String handyman_clubing, String handyman_title) {
        this.context = context;
        this.cell_contents = cell_contents;
        this.cell_title = cell_title;
        this.lat = lat;
        this.lng = lng;
        this.onFrgamentChange = onFrgamentChange;
        this.handyman_clubing=handyman_clubing;
        this.handyman_title=handyman_title;
        sessionManager=new SessionManager(context);
    }
    @Resolve
    public void onSetData() {
        placeholder.getBuilder().setHasFixedSize(false)
                .setItemViewCacheSize(10)
                .setLayoutManager(new GridLayoutManager(context, 2));
        // Clears tiles from an earlier resolve of this holder, so that a repeated resolve does not
        // add them a second time.
        placeholder.removeAllViews();
        // With an empty list only the message shows and the grid is hidden. The section title is
        // not set, because the loops that set it never run.
        if (cell_contents.size()==0){
            no_Service_text.setVisibility(android.view.View.VISIBLE);
            placeholder.setVisibility(android.view.View.GONE);
        }else {
            no_Service_text.setVisibility(android.view.View.GONE);
            placeholder.setVisibility(android.view.View.VISIBLE);
            if (sessionManager.getAppConfig().getData().isHandyman_clubbing()){
                // Core services get their own tiles; all other services are grouped under one handyman tile
                for (int i = 0; i < cell_contents.size(); i++) {
                    // The section title is set once, on the first pass through the list.
                    if (i == 0) {
                        tv_view_name.setText("" + cell_title);
                    }
                    if (sessionManager.getAppConfig().getData().isHandyman_clubbing()) {
                        // Titles match without regard to case, so "Taxi" and "TAXI" both get a
                        // tile. Any other title is left out here and is reached through the
                        // grouped tile added below.
                        if (cell_contents.get(i).getTitle().equalsIgnoreCase("TAXI") ||cell_contents.get(i).getTitle().equalsIgnoreCase("FOOD")||cell_contents.get(i).getTitle().equalsIgnoreCase("GROCERY")||cell_contents.get(i).getTitle().equalsIgnoreCase("DELIVERY")||cell_contents.get(i).getTitle().equalsIgnoreCase("PHARMACY")||cell_contents.get(i).getTitle().equalsIgnoreCase("CARPOOLING")){
                            placeholder.addView(new AllinoneServicesdesignview(context, cell_contents.get(i), lat, lng, onFrgamentChange,cell_contents.size(),""+handyman_clubing,"2",handyman_title));
                        }
                    }
                }
                // The grouped tile is added once after the loop, even when every title matched. It
                // carries the first cell, but with flag "1" it shows handyman_title and the
                // handyman_clubing image instead of that cell's name and image. Example: cells
                // TAXI, PLUMBER, FOOD give tiles TAXI, FOOD, then one grouped tile.
                placeholder.addView(new AllinoneServicesdesignview(context, cell_contents.get(0), lat, lng, onFrgamentChange,cell_contents.size(),""+handyman_clubing,"1",handyman_title));

            }else {
                for (int i = 0; i < cell_contents.size(); i++) {
                    if (i == 0) {
                        tv_view_name.setText("" + cell_title);
                    }
                    // Without clubbing the flag is a blank string and the handyman title is empty.
                    // Each tile therefore shows its own cell's name and image, and its tap goes
                    // through the fragment callback.
                    placeholder.addView(new AllinoneServicesdesignview(context, cell_contents.get(i), lat, lng, onFrgamentChange,cell_contents.size(),""+handyman_clubing," ",""));
                }
            }
        }
    }
}

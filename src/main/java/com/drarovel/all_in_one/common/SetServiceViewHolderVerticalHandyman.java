/*
 * PlaceHolderView item that shows a titled grid of service options, or a "no service" message when
 * there are no cells. The constructor stores the cells, title, coordinates and fragment-change
 * callback, and creates a SessionManager. The @Resolve method runs once the views are bound: it
 * sets the grid's column count from the app config's segment-per-row value. It then adds one
 * ServiceOptionsViewHandyman per cell, handing each the coordinates, the callback and the total
 * cell count.
 */
package com.drarovel.all_in_one.common;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.ServiceOptionsViewHandyman;
import com.drarovel.all_in_one.multiService.ui.fragments.ModelMultService;
import com.drarovel.all_in_one.multiService.ui.fragments.MultiHomeFragment;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.Resolve;
import com.mindorks.placeholderview.annotations.View;
import com.sam.placer.PlaceHolderView;

import java.util.List;

@Layout(R.layout.set_service_vertical_handyman)
public class SetServiceViewHolderVerticalHandyman {

    @View(R.id.placeholder)
    PlaceHolderView placeholder;
    @View(R.id.tv_view_name)
    TextView tv_view_name;
    @View(R.id.no_Service_text)
    TextView no_Service_text;

    Context context;
    SessionManager sessionManager;

    List<ModelMultService.DataBean.CellContentsBean> cell_contents;
    String cell_title;
    Double lat;
    Double lng;
    MultiHomeFragment.OnFrgamentChange onFrgamentChange;

    public SetServiceViewHolderVerticalHandyman(Context context, List<ModelMultService.DataBean.CellContentsBean> cell_contents, String cell_title, Double lat, Double lng, MultiHomeFragment.OnFrgamentChange onFrgamentChange) {
        this.context = context;
        this.cell_contents = cell_contents;
        this.cell_title = cell_title;
        this.lat = lat;
        this.lng = lng;
        this.onFrgamentChange = onFrgamentChange;
        // The SessionManager is kept so that onSetData can read the app config each time the item
        // resolves.
        sessionManager = new SessionManager(context);
    }

    @Resolve
    public void onSetData() {

        placeholder.getBuilder().setHasFixedSize(false)
                .setItemViewCacheSize(10)
                .setLayoutManager(new GridLayoutManager(context, sessionManager.getAppConfig().getData().getGeneral_config().getSegment_per_raw()));
        // Clearing first keeps a repeated resolve from adding the options twice.
        placeholder.removeAllViews();



        // A null list throws a NullPointerException here; an empty one swaps the grid for the
        // message.
        if (cell_contents.size()==0){

            no_Service_text.setVisibility(android.view.View.VISIBLE);
            placeholder.setVisibility(android.view.View.GONE);
        }

        else {
            no_Service_text.setVisibility(android.view.View.GONE);
            placeholder.setVisibility(android.view.View.VISIBLE);

            for (int i = 0; i < cell_contents.size(); i++) {
                // The title is set only inside the loop, so with no cells tv_view_name keeps
                // whatever text the layout gives it.
                if (i == 0) {
                    tv_view_name.setText("" + cell_title);
                }

                // Each option also receives the total number of cells, cell_contents.size(), next
                // to its own cell data.
                placeholder.addView(new ServiceOptionsViewHandyman(context, cell_contents.get(i), lat, lng, onFrgamentChange,cell_contents.size()));
            }
        }



    }
}

/*
 * Shows one store card with image, name and distance and time text for a list on the multi-service
 * home screen, and reports taps to the hosting fragment. The placeholder-view library binds the
 * annotated views and calls the resolve method once they exist; the click method hands the tapped
 * item back through the fragment-change callback, which switches what the home fragment shows.
 */
package com.drarovel.all_in_one;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarovel.all_in_one.multiService.ui.fragments.ModelMultService;
import com.drarovel.all_in_one.multiService.ui.fragments.MultiHomeFragment;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.bumptech.glide.Glide;
import com.mindorks.placeholderview.annotations.Click;
import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.Resolve;
import com.mindorks.placeholderview.annotations.View;

import java.util.List;

@Layout(R.layout.holder_item_popular_store)
public class PopularRestro {
    @View(R.id.img)
    ImageView img;

    @View(R.id.txt_dish_name)
    TextView txt_dish_name;

    @View(R.id.txt_delivery_time)
    TextView txt_delivery_time;

    @View(R.id.txt_delivery_distance)
    TextView txt_delivery_distance;

    Context context;
    List<ModelMultService.DataBean.CellContentsBean> cell_contents;
    ModelMultService.DataBean.CellContentsBean cellContentsBean;
    Double lat, lng;
    String cell_title;
    /**
     * Callback through which a tap on this card asks the home fragment to change its content.
     */
    MultiHomeFragment.OnFrgamentChange onFrgamentChange;
    SessionManager sessionManager;

    public PopularRestro(Context context, List<ModelMultService.DataBean.CellContentsBean> cell_contents, String cell_title, Double lat, Double lng, MultiHomeFragment.OnFrgamentChange onFrgamentChange, ModelMultService.DataBean.CellContentsBean cellContentsBean) {
        this.context = context;
        this.cell_contents = cell_contents;
        this.cell_title = cell_title;
        this.lat = lat;
        this.lng = lng;
        this.onFrgamentChange = onFrgamentChange;
        this.cellContentsBean = cellContentsBean;
        sessionManager = new SessionManager(context);

    }

    @Resolve
    public void onSetData() {
        // Glide resizes the image to 600 by 600 pixels before setting it, bounding the memory each
        // card's image takes.
        Glide.with(img.getContext())
                .load(cellContentsBean.getImage())
                .override(600, 600)
                .into(img);
        txt_dish_name.setText(cellContentsBean.getName());

        // An empty time string shows only the distance; otherwise both are joined, for example "2
        // km | 30 min". getTime() must not return null at this point.
        if (cellContentsBean.getTime().equals("")) {
            txt_delivery_distance.setText("" + cellContentsBean.getDistance());
        } else {
            txt_delivery_distance.setText(cellContentsBean.getDistance() + " | " + cellContentsBean.getTime());
        }
    }

    @Click(R.id.linearLayout)
    public void onClick() {
        // Passes the item's title, the item itself and the section title; the remaining 0, false
        // and "" are fixed values for this call.
        onFrgamentChange.fragmentChangeListner(cellContentsBean.getTitle(), cellContentsBean, cell_title, 0, false, "");

    }
}

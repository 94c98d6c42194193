/*
 * Renders a titled strip of store cards that scrolls horizontally, with the same flow as the
 * restaurant strip but bound to its own layout and views. The constructor stores the cell
 * contents, the coordinates, both titles and the fragment-change callback. onSetView prepares the
 * strip, sets the heading and builds one PopularRestro card per cell item, each given the full
 * list, its own item, the location, cell_title and the callback.
 */
package com.drarovel.all_in_one.common;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.drarovel.all_in_one.PopularRestro;
import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.ui.fragments.ModelMultService;
import com.drarovel.all_in_one.multiService.ui.fragments.MultiHomeFragment;
import com.mindorks.placeholderview.PlaceHolderView;
import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.Resolve;
import com.mindorks.placeholderview.annotations.View;

import java.util.List;

@Layout(R.layout.holder_popular_store)
public class HolderPopularStore {

    @View(R.id.placeHolderPopularStore)
    PlaceHolderView placeHolderPopularStore;
    @View(R.id.tv_popular_store)
    TextView tv_popular_store;

    Context context;
    List<ModelMultService.DataBean.CellContentsBean> cell_contents;
    String cell_title_text;
    String cell_title;
    Double lat;
    Double lng;
    MultiHomeFragment.OnFrgamentChange onFrgamentChange;
    /**
     * lat and lng are boxed Doubles and reach each card as given. cell_title_text becomes the
     * heading, while cell_title is only passed on.
     */
    public HolderPopularStore(Context context, MultiHomeFragment.OnFrgamentChange onFrgamentChange, List<ModelMultService.DataBean.CellContentsBean> cell_contents, Double lat, Double lng, String cell_title_text, String cell_title) {
        this.context=context;
        this.onFrgamentChange=onFrgamentChange;
        this.cell_contents=cell_contents;
        this.lat=lat;
        this.lng=lng;
        this.cell_title_text=cell_title_text;
        this.cell_title=cell_title;
    }

    @Resolve
    public void onSetView(){
        tv_popular_store.setVisibility(android.view.View.VISIBLE);
        placeHolderPopularStore.setVisibility(android.view.View.VISIBLE);
        // A new horizontal layout manager replaces any earlier one on every resolve, before rows
        // are added.
        placeHolderPopularStore.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL, false));
        tv_popular_store.setText(cell_title_text+"");
        placeHolderPopularStore.removeAllViews();
        // With no items, the heading stays visible above an empty strip, because both were made
        // visible above.
        if(cell_contents.size()>0)
        {
            for(int i=0;i<cell_contents.size();i++)
            {
                // Store cards are built with PopularRestro, the same row type the restaurant strip
                // uses. Existing rows are cleared first, so a repeated resolve does not duplicate cards.
                placeHolderPopularStore.addView(new PopularRestro(context,cell_contents,cell_title,lat,lng,onFrgamentChange,cell_contents.get(i)));
            }
        }
    }
}

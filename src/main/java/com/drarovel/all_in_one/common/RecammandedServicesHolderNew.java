/*
 * PlaceHolderView item that shows a titled, horizontally scrolling row of service cards. The
 * constructor stores the context, the cell list, the title and the fragment-change callback. The
 * @Resolve method runs once the item's views are bound: it sets the title, configures the inner
 * list and adds one HolderRecmandedServices per cell. Each card receives the same callback.
 */
package com.drarovel.all_in_one.common;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.ui.fragments.ModelMultService;
import com.drarovel.all_in_one.multiService.ui.fragments.MultiHomeFragment;
import com.mindorks.placeholderview.PlaceHolderView;
import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.Resolve;
import com.mindorks.placeholderview.annotations.View;

import java.util.List;

@Layout(R.layout.recammendedservicesnew)
public class RecammandedServicesHolderNew {

    @View(R.id.recammanded_services)
    PlaceHolderView recammanded_services;

    Context context;

    List<ModelMultService.DataBean.CellContentsBean> cell_contents;

    String cell_title;


    @View(R.id.title)
    TextView title;
    MultiHomeFragment.OnFrgamentChange onFrgamentChange;


    public RecammandedServicesHolderNew(Context context, List<ModelMultService.DataBean.CellContentsBean> cell_contents, String cell_title, MultiHomeFragment.OnFrgamentChange onFrgamentChange) {
        this.context = context;
        this.cell_contents = cell_contents;
        this.cell_title = cell_title;
        this.onFrgamentChange = onFrgamentChange;


    }

    @Resolve
    public void onSetView() {

        // Concatenating with "" makes a null title show as the text "null" instead of throwing.
        title.setText("" + cell_title);

        // The inner list scrolls horizontally and keeps up to 10 off-screen item views cached.
        recammanded_services.getBuilder().setHasFixedSize(false)
                .setItemViewCacheSize(10)
                .setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // The row is cleared before adding, so resolving this item again does not duplicate the
        // cards.
        recammanded_services.removeAllViews();

        // An empty list leaves the row blank; a null list throws a NullPointerException here.
        for (int i = 0; i < cell_contents.size(); i++) {

            recammanded_services.addView(new HolderRecmandedServices(context, cell_contents.get(i), onFrgamentChange));

        }
    }
}

/*
 * Renders one search result in the search screen's PlaceHolderView list and routes its tap back to
 * that activity. The library injects the views from holder_top_serach_list. onResolve loads the
 * image with Glide and sets the name, and a click on llMain calls the activity's onFullList with
 * the entry's title and the whole bean.
 */
package com.drarovel.all_in_one.common;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.ui.SearchService.SearchScreenActivity;
import com.drarovel.all_in_one.multiService.ui.fragments.ModelMultService;
import com.mindorks.placeholderview.annotations.Click;
import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.Resolve;
import com.mindorks.placeholderview.annotations.View;

/**
 * One service found by the service search: its image and name; a tap hands it back to the home
 * screen through the search screen.
 */
@Layout(R.layout.holder_top_serach_list)
public class HolderTopSerachList {
    @View(R.id.llMain)
    LinearLayout llMain;
    @View(R.id.ivServiceImage)
    ImageView ivServiceImage;
    @View(R.id.title)
    TextView title;
    SearchScreenActivity activity;
    ModelMultService.DataBean.CellContentsBean cellContentsBean;

    public HolderTopSerachList(SearchScreenActivity activity, ModelMultService.DataBean.CellContentsBean cellContentsBean) {
        this.activity = activity;
        this.cellContentsBean = cellContentsBean;
    }

    @Resolve
    public void onResolve() {
        // Glide is bound to the activity's lifecycle, so the load is dropped if the activity is
        // destroyed first.
        Glide.with(activity).load(cellContentsBean.getImage()).into(ivServiceImage);
        // The "" prefix turns a missing name into the text "null" rather than an exception.
        title.setText("" + cellContentsBean.getName());
    }

    @Click(R.id.llMain)
    public void onClick() {
        // Passes the title, not the shown name, as the first argument.
        activity.onFullList(cellContentsBean.getTitle(), cellContentsBean);
    }
}

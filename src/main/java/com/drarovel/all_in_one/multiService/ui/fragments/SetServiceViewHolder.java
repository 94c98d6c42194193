/*
 * Card for one service section in the home list. PlaceHolderView inflates its layout, injects the
 * annotated views and calls onSetData to fill them; the constructor only stores the section data,
 * so no view is touched before that call. Each cell becomes a RecentOptionsView row that shares
 * the same change listener.
 */
package com.drarovel.all_in_one.multiService.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.handyman.bidding_ui.AllOrdersBiddingModuleActivity;
import com.drarovel.all_in_one.multiService.ui.fragments.holders.RecentOptionsView;
import com.mindorks.placeholderview.annotations.Click;
import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.Resolve;
import com.mindorks.placeholderview.annotations.View;
import com.sam.placer.PlaceHolderView;
import com.sam.placer.PlaceHolderZoomOutAnimation;

import java.util.List;

@Layout(R.layout.set_service_view_holder)
public class SetServiceViewHolder {
    @View(R.id.placeholder)
    PlaceHolderView placeholder;
    @View(R.id.tv_view_name)
    TextView tv_view_name;
    @View(R.id.biddingModuleBtn)
    Button biddingModuleBtn;

    Context context;
    List<ModelMultService.DataBean.CellContentsBean> cell_contents;
    MultiHomeFragment.OnFrgamentChange onFrgamentChange;
    String cell_title;
    String module_type;

    public SetServiceViewHolder(Context context, List<ModelMultService.DataBean.CellContentsBean> cell_contents, String cell_title, MultiHomeFragment.OnFrgamentChange onFrgamentChange, String module_type) {
        this.context = context;
        this.cell_contents = cell_contents;
        this.cell_title = cell_title;
        this.onFrgamentChange = onFrgamentChange;
        this.module_type = module_type;


    }

    @Resolve
    public void onSetData() {

        // The module type is compared ignoring case. Only these two types show the bidding
        // shortcut; any other type hides it, and it takes no space.
        if (module_type.equalsIgnoreCase("HANDYMAN_WITH_BIDDING") || module_type.equalsIgnoreCase("BIDDING_ONLY")) {
            biddingModuleBtn.setVisibility(android.view.View.VISIBLE);
        } else {
            biddingModuleBtn.setVisibility(android.view.View.GONE);
        }
        placeholder.setLayoutManager(new PlaceHolderZoomOutAnimation(context, 0, false));
        // Clearing first stops rows from doubling up if the card is resolved again.
        placeholder.removeAllViews();
        // The title is set only when there is at least one cell; an empty list leaves the layout's
        // default title and adds no rows.
        for (int i = 0; i < cell_contents.size(); i++) {
            if (i == 0) {
                tv_view_name.setText("" + cell_title);
            }

            placeholder.addView(new RecentOptionsView(context, cell_contents.get(i), onFrgamentChange));
        }

    }

    @Click(R.id.biddingModuleBtn)
    public void onClick() {

        context.startActivity(new Intent(context, AllOrdersBiddingModuleActivity.class));

    }

}

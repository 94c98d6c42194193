/*
 * Shows one service from a multi-service result as a search row and passes taps to the hosting
 * search screen. onSetView writes the service's localized name, and onClick forwards the row's
 * cell contents to SearchScreenActivity.onFullList.
 */
package com.drarovel.all_in_one.common;

import android.content.Context;
import android.widget.TextView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.ui.SearchService.SearchScreenActivity;
import com.drarovel.all_in_one.multiService.ui.fragments.ModelMultService;
import com.mindorks.placeholderview.annotations.Click;
import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.Resolve;
import com.mindorks.placeholderview.annotations.View;

@Layout(R.layout.holder_sub_search)
public class HolderSubSearch {
    @View(R.id.tvServiceName)
    TextView tvServiceName;
    Context context;
    ModelMultService.DataBean.ArrServicesBean arrServicesBean;
    String name;
    ModelMultService.DataBean.CellContentsBean cell_contents;

    public HolderSubSearch(Context context, ModelMultService.DataBean.ArrServicesBean arrServicesBean, String name, ModelMultService.DataBean.CellContentsBean cell_contents) {
        this.context = context;
        this.arrServicesBean = arrServicesBean;
        this.name = name;
        this.cell_contents = cell_contents;
    }

    @Resolve
    public void onSetView() {
        // The label comes from arrServicesBean, while a tap uses cell_contents instead.
        tvServiceName.setText(arrServicesBean.getLocale_service_name());
    }

    @Click(2131361909)
    public void onClick() {
        // Taps are ignored unless the row was built with a SearchScreenActivity as its context;
        // the cell's own name is passed along with the cell.
        if (context instanceof SearchScreenActivity) {
            ((SearchScreenActivity) context).onFullList(cell_contents.getName(), cell_contents);
        }
    }
}

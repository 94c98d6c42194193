/*
 * Binds one cell's data to its inflated layout. The placeholder view library injects the three
 * annotated views before it calls onResolve, so the views can be used only from onResolve and
 * onClick. onResolve loads the image with Glide and fills the label. A tap anywhere on llMain
 * calls the fragment listener given at construction.
 */
package com.drarovel.all_in_one.multiService.customization;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.ui.fragments.ModelMultService;
import com.drarovel.all_in_one.multiService.ui.fragments.MultiHomeFragment;
import com.mindorks.placeholderview.annotations.Click;
import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.Resolve;
import com.mindorks.placeholderview.annotations.View;

/**
 * One service cell of a vertical group on the home screen: its image and name; a tap opens the
 * service through the home fragment's listener.
 */
@Layout(R.layout.verticle_view_holder_item)
public class Verticle_view_holder_item {
    @View(R.id.llMain)
    LinearLayout llMain;
    @View(R.id.ivServiceImage)
    ImageView ivServiceImage;
    @View(R.id.title)
    TextView title;
    Context context;
    /**
     * Supplies all shown data: getImage feeds Glide, getName the label and getTitle the listener
     * call.
     */
    ModelMultService.DataBean.CellContentsBean cellContentsBean;
    Double lat;
    Double lng;
    MultiHomeFragment.OnFrgamentChange onFrgamentChange;

    /**
     * The context must stay usable until onResolve runs, because Glide.with(context) ties the
     * image load to it.
     */
    public Verticle_view_holder_item(Context context, ModelMultService.DataBean.CellContentsBean cellContentsBean, Double lat, Double lng, MultiHomeFragment.OnFrgamentChange onFrgamentChange) {
        this.context = context;
        this.cellContentsBean = cellContentsBean;
        this.lat = lat;
        this.lng = lng;
        this.onFrgamentChange = onFrgamentChange;
    }

    @Resolve
    public void onResolve() {
        Glide.with(context).load(cellContentsBean.getImage()).into(ivServiceImage);
        // Prefixing an empty string turns a null name into the text "null" rather than passing
        // null to setText.
        title.setText("" + cellContentsBean.getName());
    }

    @Click(R.id.llMain)
    public void onClick() {
        // Sends the title, not the displayed name, together with the bean; the other arguments are
        // fixed as two empty strings, 0 and false.
        onFrgamentChange.fragmentChangeListner(cellContentsBean.getTitle(), cellContentsBean, "", 0, false, "");
    }
}

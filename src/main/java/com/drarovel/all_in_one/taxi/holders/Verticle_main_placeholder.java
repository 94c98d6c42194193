/*
 * Renders one titled row holding a nested vertical list of service cells. The constructor only
 * stores the cells, title, coordinates and change callback, and the bound views are filled in when
 * the row is resolved. Each cell becomes a Verticle_view_holder_item that receives the same
 * context, coordinates and callback, so every nested item shares this row's location and listener.
 */
package com.drarovel.all_in_one.taxi.holders;

import android.content.Context;
import android.widget.TextView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.customization.Verticle_view_holder_item;
import com.drarovel.all_in_one.multiService.ui.fragments.ModelMultService;
import com.drarovel.all_in_one.multiService.ui.fragments.MultiHomeFragment;
import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.Resolve;
import com.mindorks.placeholderview.annotations.View;
import com.sam.placer.PlaceHolderView;

import java.util.List;

@Layout(R.layout.verticle_view_main_holder)
public class Verticle_main_placeholder {
    Context context;
    /**
     * Cells shown in the nested list, in this order; the list is read again on every bind rather
     * than copied.
     */
    List<ModelMultService.DataBean.CellContentsBean>cell_contents;
    MultiHomeFragment.OnFrgamentChange onFrgamentChange;
    @View(R.id.verticle_placeholder)
    PlaceHolderView verticle_placeholder;
    String cell_title_text;
    @View(R.id.title_text)
    TextView title_text;
    /**
     * Coordinates passed unchanged to each nested item; they are boxed, so null is kept as it is.
     */
    Double lat;
    Double lng;

    /**
     * Only stores the arguments; nothing is drawn until onSetView runs, after the annotated views
     * have been bound.
     */
    public Verticle_main_placeholder(Context context, List<ModelMultService.DataBean.CellContentsBean> cell_contents,String cell_title_text, Double lat, Double lng, MultiHomeFragment.OnFrgamentChange onFrgamentChange) {
        this.context = context;
        this.cell_contents = cell_contents;
        this.onFrgamentChange = onFrgamentChange;
        this.cell_title_text=cell_title_text;
        this.lat=lat;
        this.lng=lng;
    }


    /**
     * Called when the row is bound. The nested list is cleared and every cell is added again
     * on each bind. An empty cell list leaves the nested list empty, and a null list throws.
     */
    @Resolve
    public void onSetView(){
        verticle_placeholder.removeAllViews();
        for (int i=0;i<cell_contents.size();i++)
        {

            verticle_placeholder.addView(new Verticle_view_holder_item(context,cell_contents.get(i),lat, lng,onFrgamentChange));
        }
    }
}

/*
 * Displays one selectable segment tile with a name, an image, and filled or outlined styling, and
 * forwards taps to a caller-supplied callback. The placer annotations bind the layout's views and
 * position into the fields, call onResolve to draw the tile, and route clicks on ll_tab to
 * onRootClick. All instances share one static selected id. onResolve draws the tile as selected
 * when that id equals the segment's id. A click records the segment's id as the selected one and
 * passes the callback a type string and the id.
 */
package com.drarovel.all_in_one.multiService.ui.trip;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.ui.fragments.ModelMultService;
import com.drarovel.all_in_one.multiService.utils.AppUtils;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.bumptech.glide.Glide;
import com.sam.placer.annotations.Click;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Position;
import com.sam.placer.annotations.Resolve;
import com.sam.placer.annotations.View;

@Layout(R.layout.nav_history_view)
public class TripSegment {

    Context mContext;

    ModelMultService.DataBean.CellContentsBean segmentsBean;
    @View(R.id.tvModuleName)
    TextView tvModuleName;
    @View(R.id.image_view)
    AppCompatImageView imageView;
    onClickInter onClickInter;

    @Position
    int pos;

    SessionManager sessionManager;

    @View(R.id.sagment_view)
    LinearLayout sagment_view;

    /**
     * Static, so every tile shares one value. Each constructor call and each click overwrites the
     * value that all tiles compare against.
     */
    static int selectedItemPosition;

    public TripSegment(Context mContext, ModelMultService.DataBean.CellContentsBean segmentsBean, TripSegment.onClickInter onClickInter, int selectedItemPosition) {
        this.mContext = mContext;
        this.segmentsBean = segmentsBean;
        this.onClickInter = onClickInter;
        sessionManager = new SessionManager(mContext);
        // Writes the shared static value even though it goes through this. The most recently built
        // tile decides which id counts as selected.
        this.selectedItemPosition = selectedItemPosition;
    }

    @Resolve
    public void onResolve(){

        // Compares against the segment's id, not its list position. For example, a stored value of
        // 5 marks only the tile whose id is 5 as selected.
        if (selectedItemPosition==segmentsBean.getId()) {
            // The primary colour is turned into a string for AppUtils. The selected tile gets a
            // filled rounded background with white text, while the others get an outline with text
            // in the primary colour.
            sagment_view.setBackground(AppUtils.getRoundCornerBackground(sessionManager.getPrimaryColor()+""));
            tvModuleName.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            sagment_view.setBackground(AppUtils.getRoundCornerOutline(sessionManager.getPrimaryColor()+""));
            tvModuleName.setTextColor(Color.parseColor(sessionManager.getPrimaryColor()));
        }
        tvModuleName.setText(segmentsBean.getName());
        // Glide loads the image URL or resource into imageView asynchronously.
        Glide.with(mContext).load(segmentsBean.getImage()).into(imageView);
    }

    @Click(R.id.ll_tab)
    public void onRootClick(){
        // Only the shared field is updated here. This method does not restyle the other tiles.
        selectedItemPosition = segmentsBean.getId();
        Log.e("######",""+segmentsBean.getSegment_group_id());

        // The null check prevents a NullPointerException when the Integer is unboxed for == 2. The
        // sub-group test runs first, so a segment with sub-group 2 and group 2 reports "GROCERY".
        if(segmentsBean.getSegment_sub_group()!=null && segmentsBean.getSegment_sub_group()==2){
            onClickInter.onClick("GROCERY" , segmentsBean.getId());
        }
        else if(segmentsBean.getSegment_group_id()==2){
            onClickInter.onClick("HANDYMAN" , segmentsBean.getId());
        }
        else  if(segmentsBean.getSegment_group_id()==4){
            // Group 4 and every other unmatched group send the segment's title as the type.
            onClickInter.onClick(segmentsBean.getTitle() , segmentsBean.getId());
        }
        else {
            onClickInter.onClick(segmentsBean.getTitle() , segmentsBean.getId());
        }
    }

    public interface onClickInter{
        void onClick(String type,int id);
    }
}

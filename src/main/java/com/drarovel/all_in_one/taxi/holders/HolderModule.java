/*
 * Shows one service segment from the app configuration as a list row and starts the matching main
 * screen when the row is tapped. The constructor stores the context and segment. The resolve step
 * fills the heading, description and icon from that segment. The click handler reads the segment's
 * slag value and picks the activity to start, using the same context.
 */
package com.drarovel.all_in_one.taxi.holders;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.delivery.MainScreenActivity;
import com.drarovel.all_in_one.multiService.model.ModelAppConfiguration;
import com.drarovel.all_in_one.taxi.activities.MainActivity;
import com.bumptech.glide.Glide;
import com.sam.placer.annotations.Click;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Position;
import com.sam.placer.annotations.Resolve;
import com.sam.placer.annotations.View;

@Layout(R.layout.holder_module)
public class HolderModule {

    @View(R.id.segment_icon)
    ImageView segment_icon;

    @View(R.id.tvDescription)
    TextView tvDescription;

    @View(R.id.tv_heading)
    TextView tv_heading;

    @Position
    int pos;
    private Context mContext;
    @View(R.id.root)
    LinearLayout root;

    private ModelAppConfiguration.DataBean.SegmentsBean segmentsBean;

    public HolderModule(Context mContext, ModelAppConfiguration.DataBean.SegmentsBean data) {
        this.mContext = mContext;
        this.segmentsBean = data;
    }

    @Resolve
    private void onResolve() {
        // Prefixing with "" turns a null name into the text "null" instead of failing on the call.
        tv_heading.setText("" + segmentsBean.getName());
        tvDescription.setText("" + segmentsBean.getDescription());
        Glide.with(mContext).load(segmentsBean.getIcon()).into(segment_icon);
    }


    @Click(R.id.root)
    public void onRootClick() {
        // The match ignores case, so "taxi" and "Taxi" both open the taxi screen. Any value other
        // than the two checked here leaves the tap with no effect.
        if (segmentsBean.getSlag().equalsIgnoreCase("TAXI")) {
            // The intent carries no extras, so the started screen gets no data about this segment.
            Intent intent = new Intent(mContext, MainActivity.class);
            mContext.startActivity(intent);
        }
        else if(segmentsBean.getSlag().equalsIgnoreCase("DELIVERY"))
        {
            Intent intent = new Intent(mContext, MainScreenActivity.class);
            mContext.startActivity(intent);
        }
    }

}

/*
 * Shows the route map image of a trip and opens it full screen when tapped; the same URL string
 * feeds both Glide and the viewer screen.
 */
package com.drarovel.all_in_one.taxi.holders.holderspecificdetails;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.taxi.SingleImageViewerActivity;
import com.sam.placer.annotations.Click;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Resolve;
import com.sam.placer.annotations.View;

/**
 * Trip details: the map image of the route; a tap opens it full screen.
 */
@Layout(R.layout.holder_specific_map_image)
public class HolderMapImage {

    @View(R.id.map_image)
    ImageView map_image;

    private final Context context;
    private final Activity activity;
    private final String mapImage;

    public HolderMapImage(Context context, Activity activity, String mapImage) {
        this.context = context;
        this.activity = activity;
        this.mapImage = mapImage;
    }

    @Resolve
    private void setData() {
        // Glide loads the image asynchronously into the bound view.
        Glide.with(context).load("" + mapImage).into(map_image);
    }

    @Click(R.id.map_image)
    private void onImageClick() {
        // The URL goes to SingleImageViewerActivity in the IMAGE extra, started from the activity
        // passed to the constructor.
        activity.startActivity(new Intent(activity, SingleImageViewerActivity.class).putExtra("IMAGE", "" + mapImage));
    }
}

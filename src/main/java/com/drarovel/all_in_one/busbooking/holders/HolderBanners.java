/*
 * Shows the banner cell's images in a card slider. On resolve it turns each content entry's image
 * into a string and hands the list to an adapter. The adapter loads each non-empty string into its
 * card's ImageView with Glide.
 */
package com.drarovel.all_in_one.busbooking.holders;

import android.content.Context;
import android.widget.ImageView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.busbooking.models.ModelBusBookingHomeScreen;
import com.bumptech.glide.Glide;
import com.github.islamkhsh.CardSliderAdapter;
import com.github.islamkhsh.CardSliderViewPager;
import com.mindorks.placeholderview.annotations.Click;
import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.Resolve;
import com.mindorks.placeholderview.annotations.View;

import java.util.ArrayList;
import java.util.List;

@Layout(R.layout.holder_banner)
public class HolderBanners {
    Context context;
    List<ModelBusBookingHomeScreen.DataBean.RESPONSEBEAN.CellContentsBean> data;
    @View(R.id.slider)
    CardSliderViewPager slider ;

    public HolderBanners(Context context, List<ModelBusBookingHomeScreen.DataBean.RESPONSEBEAN.CellContentsBean> data) {
        this.context = context;
        this.data = data;

    }

    @Resolve
    public void onSetView() {

        // Raw list so it can feed the adapter's raw ArrayList constructor.
        ArrayList arr = new ArrayList<String>();

        for(int i=0;i<data.size();i++)
        {
            // Concatenating with "" turns a null image into the text "null", which is not empty,
            // so it is still passed to Glide.
            arr.add(""+data.get(i).getImage());
        }

        MyAdapter adapter = new MyAdapter(arr);
        slider.setAdapter(adapter);
    }

    @Click(R.id.slider)
    public void onBannerClick() {

    }

    public class MyAdapter extends CardSliderAdapter<String> {
        ImageView imageView;

        public MyAdapter(ArrayList arr) {
            super(arr);
        }

        @Override
        public void bindView(int position, android.view.View itemContentView , String item) {
            imageView = itemContentView.findViewById(R.id.img);
            // Empty strings skip loading, leaving the card's image as its layout sets it.
            if(!item.equals("")) {
                imageView = itemContentView.findViewById(R.id.img);
                Glide.with(imageView.getContext()).load(item).into(imageView);
            }
        }
        @Override
        public int getItemContentLayout(int position) {
            // Every card uses the same item layout, whatever its position.
            return R.layout.holder_for_banner_item;
        }

    }
}

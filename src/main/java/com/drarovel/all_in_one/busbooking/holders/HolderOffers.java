/*
 * Shows the home screen's banner cells as a card slider. onSetView runs at bind time, turns each
 * cell into its image string and hands the list to MyAdapter. MyAdapter loads each non-empty
 * string into its card with Glide.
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
public class HolderOffers {
    @View(R.id.slider)
    CardSliderViewPager slider;
    Context context;
    List<ModelBusBookingHomeScreen.DataBean.RESPONSEBEAN.CellContentsBean>data;

    public HolderOffers(Context context, List<ModelBusBookingHomeScreen.DataBean.RESPONSEBEAN.CellContentsBean> cellContentsBeans) {
        this.context = context;
        this.data = cellContentsBeans;
    }


    @Resolve
    public void onSetView() {
        ArrayList<String> mListString=new ArrayList<>();
        // One string per cell, in list order; the "" + prefix turns any value into text before it
        // reaches the adapter.
        for(int i=0;i<data.size();i++){
            mListString.add(""+data.get(i).getImage());
        }
        slider.setAdapter(new MyAdapter(mListString));
    }

    @Click(2131364918)
    public void onBannerClick() {
    }




    /**
     * An inner class, so each holder builds its own adapter from its own list. Each string becomes
     * one card.
     */
    public class MyAdapter extends CardSliderAdapter<String> {

        ImageView imageView;

        public MyAdapter(ArrayList<String> advertised_products) {
            super(advertised_products);
        }

        @Override
        public void bindView(int position, android.view.View view, String mData) {

            imageView=view.findViewById(R.id.img);
            // An empty string skips the Glide load, so that card keeps whatever the item layout
            // shows in its image.
            if (!mData.equals("")) {
                imageView = view.findViewById(R.id.img);
                Glide.with(imageView.getContext())
                        .load(mData)
                        .into(imageView);
            }

        }

        @Override
        public int getItemContentLayout(int position) {
            // Every position uses the same item layout.
            return R.layout.holder_for_banner_item;
        }
    }


}

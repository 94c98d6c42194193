/*
 * Builds a swipeable card slider of banners from a list of service cells and routes a tap on a
 * banner image. onSetView wraps each cell in CollectionItems and hands them to MyAdapter, whose
 * bindView loads each image and attaches the click routing. The action string on each cell picks
 * the route. "URL" opens BannerWebActivity with the redirect link, while "BUSINESS SEGMENT" and
 * "SEGMENT" call the fragment-change listener supplied to the constructor.
 */
package com.drarovel.all_in_one.common;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.ui.BannerWebActivity;
import com.drarovel.all_in_one.multiService.ui.fragments.ModelMultService;
import com.drarovel.all_in_one.multiService.ui.fragments.MultiHomeFragment;
import com.bumptech.glide.Glide;
import com.github.islamkhsh.CardSliderAdapter;
import com.github.islamkhsh.CardSliderViewPager;
import com.mindorks.placeholderview.annotations.Click;
import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.Resolve;
import com.mindorks.placeholderview.annotations.View;

import java.util.ArrayList;
import java.util.List;

@Layout(R.layout.rotating_banner)
public class HolderRotatingBanner {
    Context context;
    @View(R.id.slider)
    CardSliderViewPager slider;

    List<ModelMultService.DataBean.CellContentsBean> data;
    MyAdapter adapter;
    MultiHomeFragment.OnFrgamentChange onFrgamentChange;

    public HolderRotatingBanner(Context context, List<ModelMultService.DataBean.CellContentsBean> data, MultiHomeFragment.OnFrgamentChange on) {
        this.context = context;
        this.data = data;
        this.onFrgamentChange = on;

    }

    @Resolve
    public void onSetView() {
        ArrayList<CollectionItems> collectionItems = new ArrayList<>();
        // One wrapper is made per cell in the same order, so slider position i shows data.get(i).
        // An empty list gives an adapter with no cards.
        for (int i = 0; i < data.size(); i++) {
            collectionItems.add(new CollectionItems(data.get(i)));
        }

        adapter = new MyAdapter(collectionItems);
        slider.setAdapter(adapter);
    }

    @Click(R.id.banImg)
    public void onBannerClick() {

    }


    /**
     * Thin wrapper that gives the slider adapter its item type around a single cell.
     */
    class CollectionItems {
        ModelMultService.DataBean.CellContentsBean cellContents;

        public CollectionItems(ModelMultService.DataBean.CellContentsBean cellContents) {
            this.cellContents = cellContents;
        }
    }

    /**
     * Every card uses the same content layout, and bindView fills it for each position.
     */
    public class MyAdapter extends CardSliderAdapter<CollectionItems> {
        ImageView imageView;

        public MyAdapter(ArrayList<CollectionItems> items) {
            super(items);
        }

        @Override
        public void bindView(int position, android.view.View view, CollectionItems data) {
            imageView = view.findViewById(R.id.img);

                // An empty image string skips both the image load and the click handling for that
                // card. A null image string throws here.
                if (!data.cellContents.getImage().equals("")) {
                    imageView = view.findViewById(R.id.img);
                    Glide.with(imageView.getContext()).load(data.cellContents.getImage()).into(imageView);
                    imageView.setOnClickListener(v -> {

                    });
                    // The tap reads the cell captured for this position, so each card routes by
                    // its own action. A null action or an unrecognised one makes the tap do
                    // nothing.
                    imageView.setOnClickListener(v -> {
                        if (data.cellContents.getAction() != null) {

                            // Matching ignores case, so "url" routes the same as "URL".
                            if (data.cellContents.getAction().equalsIgnoreCase("URL")) {
                                // A URL action with an empty redirect link does nothing rather
                                // than opening the web screen.
                                if (!data.cellContents.getRedirect_url().equals("")){
                                    imageView.getContext().startActivity(new Intent(imageView.getContext(), BannerWebActivity.class).putExtra("web_url", "" + data.cellContents.getRedirect_url()));
                                }

                            } else if (data.cellContents.getAction().equalsIgnoreCase("BUSINESS SEGMENT")) {
                                // Both segment actions make the same call: slug first, then the
                                // cell, its title, zero, false and the action string. The listener
                                // can tell the two apart only by that last argument.
                                onFrgamentChange.fragmentChangeListner(data.cellContents.getSlug(), data.cellContents, data.cellContents.getTitle(), 0, false, data.cellContents.getAction());

                            } else if (data.cellContents.getAction().equalsIgnoreCase("SEGMENT")) {
                                onFrgamentChange.fragmentChangeListner(data.cellContents.getSlug(), data.cellContents, data.cellContents.getTitle(), 0, false, data.cellContents.getAction());

                            }

                        }
                    });
                }

        }

        @Override
        public int getItemContentLayout(int pos) {
            return R.layout.holder_item_for_banner1;
        }
    }
}

/*
 * Builds the handyman services screen from the multi-service data saved in the session. onCreate
 * parses that JSON once, fills the card slider with the BANNERS cell's items, and adds a rotating
 * banner row and a recommended services row below it for the matching cells. Taps on those rows,
 * and successful results in onActivityResult, all go through the one onFrgamentChange callback,
 * which restarts MultiHomeScreenActivity with the chosen cell content. Slider cards open their
 * redirect URL in BannerWebActivity, or show a toast when it is empty. ButterKnife.bind must run
 * before the loop, which writes into slider and placeHolderBelow.
 */
package com.drarovel.all_in_one.handyman.bidding_ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.HolderRotatingBanner;
import com.drarovel.all_in_one.common.RecammandedServicesHolderNew;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.ui.BannerWebActivity;
import com.drarovel.all_in_one.multiService.ui.MultiHomeScreenActivity;
import com.drarovel.all_in_one.multiService.ui.fragments.ModelMultService;
import com.drarovel.all_in_one.multiService.ui.fragments.MultiHomeFragment;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.bumptech.glide.Glide;
import com.github.islamkhsh.CardSliderAdapter;
import com.github.islamkhsh.CardSliderViewPager;
import com.mindorks.placeholderview.PlaceHolderView;

import java.util.ArrayList;

public class HandyManServicesViewActivity extends BaseActivity {
    CardSliderViewPager slider;
    SessionManager sessionManager;
    MyAdapter adapter;
    ModelMultService multService;
    public PlaceHolderView placeHolderBelow;
    Double lat, lng;
    // A tapped service opens in the home, as the handyman services list's rows open theirs.
    MultiHomeFragment.OnFrgamentChange onFrgamentChange = (title, data, sub_cat_id, counter, saveState, TAG) -> startActivity(new Intent(this, MultiHomeScreenActivity.class)
            .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP).putExtra("FLAG_ONE", "1").putExtra("cell_content", data));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_handy_man_services_view);
        ButterKnife.bind(this);
        sessionManager = new SessionManager(this);

        ArrayList<CollectionItems> collection = new ArrayList<>();
        // Appending "" makes the stored value a String for Gson, which turns it into the list of
        // titled cells walked below.
        multService = SingletonGson.getInstance().fromJson(sessionManager.getMultiServiceData() + "", ModelMultService.class);

        // Missing extras default to 0.0.
        lat = getIntent().getDoubleExtra("lat", 0.0);
        lng = getIntent().getDoubleExtra("lng", 0.0);

        // Titles are tested one by one, so the order of cells in the data sets the order of rows
        // added under the slider; for cells [BANNERS, RECOMMENDED_SERVICE, BOTTOM_BANNERS] the
        // recommended row comes first.
        for (int i = 0; i < multService.getData().size(); i++) {
            // collection lives outside the loop, so a second non-empty BANNERS cell adds to it and
            // a new adapter is set each time; cells of 3 and 2 items leave the slider showing all
            // 5.
            if (multService.getData().get(i).getCell_title().equals("BANNERS") && multService.getData().get(i).getCell_contents().size() > 0) {
                for (int j = 0; j < multService.getData().get(i).getCell_contents().size(); j++) {
                    collection.add(new CollectionItems(multService.getData().get(i).getCell_contents().get(j)));
                }
                adapter = new MyAdapter(collection);
                slider.setAdapter(adapter);
            }
            if(multService.getData().get(i).getCell_title().equals("BOTTOM_BANNERS")){
                placeHolderBelow.addView(new HolderRotatingBanner(this, multService.getData().get(i).getCell_contents(),onFrgamentChange));
            }
            if(multService.getData().get(i).getCell_title().equals("RECOMMENDED_SERVICE")){
                placeHolderBelow.addView(new RecammandedServicesHolderNew(this,multService.getData().get(i).getCell_contents(),multService.getData().get(i).getCell_title_text(),onFrgamentChange));
            }
            if(multService.getData().get(i).getCell_title().equals("RECENTS")){

            }
            if(multService.getData().get(i).getCell_title().equals("ALL SERVICES")){

            }
        }

    }

    public class MyAdapter extends CardSliderAdapter<CollectionItems> {
        public MyAdapter(ArrayList<CollectionItems> mItems) {
            super(mItems);
        }

        /**
         * One field is shared by every card and reset in each bindView; the click handler reads it
         * only for a Context.
         */
        ImageView imageView;
        @Override
        public void bindView(int position, View view, CollectionItems item) {
            imageView = view.findViewById(R.id.img);
            // Cards with an empty image string get neither an image nor a click handler.
            if (!item.cellContents.getImage().equals("")){
                imageView=view.findViewById(R.id.img);
                Glide.with(imageView.getContext()).load(item.cellContents.getImage()).into(imageView);
                imageView.setOnClickListener(v->{

                });
                // A view keeps only one click listener, so this replaces the empty one set just
                // above.
                imageView.setOnClickListener(v->{
                    if (!item.cellContents.getRedirect_url().equals("")) {
                        imageView.getContext().startActivity(new Intent(imageView.getContext(), BannerWebActivity.class).putExtra("web_url", "" + item.cellContents.getRedirect_url()));
                    } else {
                        Toast.makeText(imageView.getContext(), imageView.getContext().getString(R.string.no_url_found), Toast.LENGTH_SHORT).show();
                    }
                });
            }

        }

        @Override
        public int getItemContentLayout(int position) {
            return R.layout.holder_item_for_banner1;
        }
    }

    class CollectionItems {
        ModelMultService.DataBean.CellContentsBean cellContents;

        public CollectionItems(ModelMultService.DataBean.CellContentsBean cellContents) {
            this.cellContents = cellContents;

        }
    }



    /**
     * Only the data extra reaches the new intent, as cell_content; the callback ignores the title
     * and the other arguments passed here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On success the result must carry a "title" string and a serializable "data" extra, or
        // this line throws.
        if (resultCode == RESULT_OK) {
            onFrgamentChange.fragmentChangeListner(data.getExtras().getString("title"), (ModelMultService.DataBean.CellContentsBean) data.getExtras().getSerializable("data"), "", 0, false,"");
        }
    }
}

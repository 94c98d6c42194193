/*
 * Builds a scrollable home screen from a server-supplied list of cells, appending one child holder
 * per recognised cell into a single placeholder list. The placer annotations tie the class to its
 * layout, inject the annotated view fields, then invoke setData, which clears the list and walks
 * the cells in order, choosing a holder class by matching each cell's title against fixed strings.
 * Several service-grid titles also write a single-segment flag into the session, and a
 * handyman-clubbing flag read from the stored app config decides which icon and name strings those
 * grids receive. Three card-slider adapters, each with its own one-field item wrapper, bind banner
 * images and open a web page or show a toast when a banner is tapped.
 */
package com.drarovel.all_in_one.multiService.ui.fragments.holders;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.HolderPopularRestro;
import com.drarovel.all_in_one.common.HolderPopularStore;
import com.drarovel.all_in_one.common.HolderRotatingBanner;
import com.drarovel.all_in_one.common.HolderSearchStore;
import com.drarovel.all_in_one.common.RecammandedServicesHolderNew;
import com.drarovel.all_in_one.common.SetServiceViewHolderVerticalHandyman;
import com.drarovel.all_in_one.multiService.AddMoneyHolder;
import com.drarovel.all_in_one.multiService.AllServicesV2Holder;
import com.drarovel.all_in_one.multiService.BiddingEnquiryHolder;
import com.drarovel.all_in_one.multiService.model.ModelAppConfiguration;
import com.drarovel.all_in_one.multiService.ui.BannerWebActivity;
import com.drarovel.all_in_one.multiService.ui.fragments.ModelMultService;
import com.drarovel.all_in_one.multiService.ui.fragments.MultiHomeFragment;
import com.drarovel.all_in_one.multiService.ui.fragments.SetServiceViewHolder;
import com.drarovel.all_in_one.multiService.ui.fragments.SetServiceViewHolderVertical;
import com.drarovel.all_in_one.multiService.ui.fragments.SetServiceViewHolderVerticalZaaou;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.taxi.holders.Verticle_main_placeholder;
import com.bumptech.glide.Glide;
import com.github.islamkhsh.CardSliderAdapter;
import com.github.islamkhsh.CardSliderViewPager;
import com.mindorks.placeholderview.PlaceHolderView;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Resolve;
import com.sam.placer.annotations.View;

import java.util.ArrayList;

@Layout(R.layout.set_home_screen_data)
public class SetHomeScreenData {


    @View(R.id.slider)
    CardSliderViewPager slider;

    @View(R.id.slider_banner)
    CardSliderViewPager slider_banner;




    @View(R.id.tv_popular_store)
    TextView tv_popular_store;

    @View(R.id.tv_view_name)
    TextView tv_view_name;

    @View(R.id.placeHolderPopular)
    PlaceHolderView placeHolderPopular;

    @View(R.id.placeHolderPopularStore)
    PlaceHolderView placeHolderPopularStore;

    /**
     * The one container setData fills: every recognised cell becomes one child of this view, in
     * the same order as the server list.
     */
    @View(R.id.placeHolderBelow)
    PlaceHolderView placeHolderBelow;


    Context context;
    ModelMultService multService;

    MyAdapterOne adapterone;
    MyAdapter adapter;
    MyRecentAdapter myRecentAdapter;
    /**
     * Boxed coordinates kept exactly as passed in and forwarded to the location-aware holders
     * (search, service grids, popular lists).
     */
    Double lat,lng;
    MultiHomeFragment.OnFrgamentChange onFrgamentChange;
    /**
     * Assigned inside setData rather than in the constructor, so it stays null until the view has
     * been resolved once.
     */
    SessionManager sessionManager;
    ModelAppConfiguration modelAppConfiguration;
    String module_type;


    /**
     * Only stores its arguments; no view work happens here because the annotated view fields are
     * not bound yet.
     */
    public SetHomeScreenData(Context context, ModelMultService multService, Double lat,Double lng,MultiHomeFragment.OnFrgamentChange onFrgamentChange,String module_type) {
        this.context = context;
        this.multService = multService;
        this.lat = lat;
        this.lng = lng;
        this.onFrgamentChange=onFrgamentChange;
        this.module_type=module_type;
    }

    /**
     * Runs when the placeholder library binds this holder; rebuilding from the cached model means
     * a second bind redraws the same content.
     */
    @Resolve
    public void setData() {
        // Builds its own SessionManager only for this log line; a missing app config or ride config
        // logs false.
        SessionManager logSession = new SessionManager(context);
        Log.e("MainScreenView",""+ (logSession.getAppConfig() != null && logSession.getAppConfig().getData() != null
                && logSession.getAppConfig().getData().getRide_config() != null
                && logSession.getAppConfig().getData().getRide_config().isCategory_vehicle_type_module()));
        ArrayList<CollectionItems> arrayList = new ArrayList<>();
        ArrayList<CollectionItemsOne> arrayList1 = new ArrayList<>();
        // The service-grid branches below read getAppConfig().getData() with no null checks, so a
        // stored app config must exist whenever one of those cells is present.
        sessionManager=new SessionManager(context);
        // Clearing first keeps a repeated bind from appending a second copy of every section.
        placeHolderBelow.removeAllViews();
        // Each title is tested with its own if rather than else-if, but the strings are distinct,
        // so at most one holder is added per cell; a cell with a null title would throw on equals.
        // Example: cells [BANNERS, SEARCH, ALL SERVICES] produce a rotating banner, a search bar
        // and a vertical grid, top to bottom.
        for (int i = 0; i < multService.getData().size(); i++) {

            // The whole contents list goes to the rotating banner, one slide per content entry.
            if (multService.getData().get(i).getCell_title().equals("BANNERS")) {

                placeHolderBelow.addView(new HolderRotatingBanner(context,multService.getData().get(i).getCell_contents(),onFrgamentChange));

            }

            // Only the background colour of the first content entry is used, so a SEARCH cell
            // needs at least one content entry or get(0) throws.
            if (multService.getData().get(i).getCell_title().equals("SEARCH")) {
                placeHolderBelow.addView(new HolderSearchStore(context,multService.getData().get(i).getCell_contents()
                        .get(0).background_color,multService.getData().get(i).getCell_title_text(),lat,lng));
            }

            // Same holder as BANNERS; where it appears depends only on the cell's position in the
            // list, not on its title.
            if (multService.getData().get(i).getCell_title().equals("BOTTOM_BANNERS")) {

                placeHolderBelow.addView(new HolderRotatingBanner(context,multService.getData().get(i).getCell_contents(),onFrgamentChange));
            }


            if (multService.getData().get(i).getCell_title().equals("RECOMMENDED_SERVICE")) {
                placeHolderBelow.addView(new RecammandedServicesHolderNew(context,multService.getData().get(i).getCell_contents()
                        , multService.getData().get(i).getCell_title_text(),onFrgamentChange));
            }

          if (multService.getData().get(i).getCell_title().equals("ADDMONEY")) {

                placeHolderBelow.addView(new AddMoneyHolder(context, multService.getData().get(i).getCell_contents()));
            }


            // Passes the cell title, which at this point can only be "BIDDING_ENQUIRY" because of
            // the equals check above.
            if (multService.getData().get(i).getCell_title().equals("BIDDING_ENQUIRY")) {

                placeHolderBelow.addView(new BiddingEnquiryHolder(context, multService.getData().get(i).getCell_title()));
            }

            // The size test is always met inside the loop, so the title alone selects this branch.
            if (multService.getData().get(i).getCell_title().equals("RECENTS") && multService.getData().size() > 0) {
                placeHolderBelow.addView(new SetServiceViewHolder(context, multService.getData().get(i).getCell_contents()
                        , multService.getData().get(i).getCell_title_text(), onFrgamentChange, module_type));
            }

          // With more than one cell on the screen the single-segment flag is set to true; with
          // exactly one cell it is left as previously stored, because nothing here ever sets it to
          // false.
          if (multService.getData().get(i).getCell_title().equals("ALL SERVICES")) {

                if (multService.getData().size() > 1) {
                    sessionManager.setSingleSegment(true);
                }

                // Clubbing on passes the cell's icon and name, converted by string concatenation,
                // so a null value arrives as the text "null"; clubbing off passes empty strings
                // for both.
                if (sessionManager.getAppConfig().getData().isHandyman_clubbing()) {
                    if (multService.getData().size() > 0) {
                        placeHolderBelow.addView(new SetServiceViewHolderVertical(context, multService.getData().get(i).getCell_contents()
                                , multService.getData().get(i).getCell_title_text(), lat, lng, onFrgamentChange,""+multService.getData().get(i).getCell_icon(),""+multService.getData().get(i).getCell_name()));
                    }
                } else {
                    if (multService.getData().size() > 0) {
                        placeHolderBelow.addView(new SetServiceViewHolderVertical(context, multService.getData().get(i).getCell_contents()
                                , multService.getData().get(i).getCell_title_text(), lat, lng, onFrgamentChange,"",""));
                    }
                }
            }

            // Mirrors ALL SERVICES with a different holder class, except that in the clubbing
            // branch the cell name is passed without the string conversion.
            if (multService.getData().get(i).getCell_title().equals("ALL SERVICES V2")) {

                if (multService.getData().size() > 1) {
                    sessionManager.setSingleSegment(true);
                }

                if (sessionManager.getAppConfig().getData().isHandyman_clubbing()) {
                    if (multService.getData().size() > 0) {
                        placeHolderBelow.addView(new AllServicesV2Holder(context, multService.getData().get(i).getCell_contents()
                                , multService.getData().get(i).getCell_title_text(), lat, lng, onFrgamentChange,""+multService.getData().get(i).getCell_icon(),multService.getData().get(i).getCell_name()));
                    }
                } else {
                    if (multService.getData().size() > 0) {
                        placeHolderBelow.addView(new AllServicesV2Holder(context, multService.getData().get(i).getCell_contents()
                                , multService.getData().get(i).getCell_title_text(), lat, lng, onFrgamentChange,"",""));
                    }
                }
            }

            // Ignores the clubbing flag: the Zaaou grid always gets an empty first string, the raw
            // cell icon and the concatenated cell name.
            if (multService.getData().get(i).getCell_title().equals("HANDYMAN_ALL_SERVICES")) {
                // pass the cell icon and name along with the category

                if (multService.getData().size() > 1) {
                    sessionManager.setSingleSegment(true);
                }
                if (multService.getData().size() > 0) {
                    placeHolderBelow.addView(new SetServiceViewHolderVerticalZaaou(context, multService.getData().get(i).getCell_contents()
                            , multService.getData().get(i).getCell_title_text(), lat, lng, onFrgamentChange,"",multService.getData().get(i).getCell_icon(),""+multService.getData().get(i).getCell_name()));
                }

            }

            // Ride-hailing and delivery cells share the same holder class and pass neither icon
            // nor name.
            if (multService.getData().get(i).getCell_title().equals("RIDEHAILING_ALL_SERVICES")) {

                if (multService.getData().size() > 1) {
                    sessionManager.setSingleSegment(true);
                }
                if (multService.getData().size() > 0) {
                    placeHolderBelow.addView(new SetServiceViewHolderVerticalHandyman(context, multService.getData().get(i).getCell_contents()
                            , multService.getData().get(i).getCell_title_text(), lat, lng, onFrgamentChange));
                }

            }
            if (multService.getData().get(i).getCell_title().equals("DELIVERY_ALL_SERVICES")) {
                if (multService.getData().size() > 1) {
                    sessionManager.setSingleSegment(true);
                }
                if (multService.getData().size() > 0) {
                    placeHolderBelow.addView(new SetServiceViewHolderVerticalHandyman(context, multService.getData().get(i).getCell_contents()
                            , multService.getData().get(i).getCell_title_text(), lat, lng, onFrgamentChange));
                }

            }

            // Argument order for the Zaaou grid is first string, cell title, name string: clubbing
            // on gives (empty, title, name) while clubbing off gives (icon, title, empty).
            if (multService.getData().get(i).getCell_title().equals("ZAAOU_ALL_SERVICES")) {
                if (multService.getData().size() > 1) {
                    sessionManager.setSingleSegment(true);
                }
                if (multService.getData().size() > 0) {
                    if(sessionManager.getAppConfig().getData().isHandyman_clubbing()) {
                        placeHolderBelow.addView(new SetServiceViewHolderVerticalZaaou(context, multService.getData().get(i).getCell_contents()
                                , multService.getData().get(i).getCell_title_text(), lat, lng, onFrgamentChange,"",multService.getData().get(i).getCell_title(),""+multService.getData().get(i).getCell_name()));
                    } else {
                        placeHolderBelow.addView(new SetServiceViewHolderVerticalZaaou(context, multService.getData().get(i).getCell_contents()
                                , multService.getData().get(i).getCell_title_text(), lat, lng, onFrgamentChange,""+multService.getData().get(i).getCell_icon(),multService.getData().get(i).getCell_title(),""));
                    }
                }

            }

            // Horizontal service cells reuse a holder from the taxi package with the same six
            // arguments as the handyman grid.
            if (multService.getData().get(i).getCell_title().equals("HORIZONTAL_ALL_SERVICES")) {
                if (multService.getData().size() > 1) {
                    sessionManager.setSingleSegment(true);
                }
                if (multService.getData().size() > 0) {
                    placeHolderBelow.addView(new Verticle_main_placeholder(context, multService.getData().get(i).getCell_contents()
                            , multService.getData().get(i).getCell_title_text(), lat, lng, onFrgamentChange));
                }

            }
            // Requirement-posting cells render as an ordinary rotating banner built from their
            // contents.
            if (multService.getData().get(i).getCell_title().equals("POST_YOUR_REQUIREMENT")) {

                placeHolderBelow.addView(new HolderRotatingBanner(context,multService.getData().get(i).getCell_contents(),onFrgamentChange));
            }
            // The cell title is passed last so the shared popular-list holders can tell which list
            // they show.
            if (multService.getData().get(i).getCell_title().equals("POPULAR_RESTAURANT")) {

                placeHolderBelow.addView(new HolderPopularRestro(context,onFrgamentChange,multService.getData().get(i).getCell_contents(),lat,lng,multService.getData().get(i).getCell_title_text(),
                        multService.getData().get(i).getCell_title()));
            }
            if (multService.getData().get(i).getCell_title().equals("POPULAR_STORE")) {

                placeHolderBelow.addView(new HolderPopularStore(context,onFrgamentChange,multService.getData().get(i).getCell_contents(),lat,lng,multService.getData().get(i).getCell_title_text(),
                        multService.getData().get(i).getCell_title()));
            }
            // Pharmacy and store cells use the same holder class; only the title string passed in
            // differs.
            if (multService.getData().get(i).getCell_title().equals("POPULAR_PHARMACY")) {

                placeHolderBelow.addView(new HolderPopularStore(context,onFrgamentChange,multService.getData().get(i).getCell_contents(),lat,lng,multService.getData().get(i).getCell_title_text(),
                        multService.getData().get(i).getCell_title()));
            }

        }


    }



    /**
     * Card-slider adapter for CollectionItemsOne pages; being a non-static inner class, each
     * instance holds a reference to the enclosing SetHomeScreenData.
     */
    public  class MyAdapterOne extends CardSliderAdapter<CollectionItemsOne> {

        /**
         * Overwritten on every bindView, so after several pages are bound it refers to the most
         * recently bound image view.
         */
        ImageView imageView;
        public MyAdapterOne(ArrayList<CollectionItemsOne> mData) {
            super(mData);
        }


        @Override
        public int getItemContentLayout(int position) {
            // Every page, whatever its position, uses the same banner item layout.
            return R.layout.holder_item_for_banner1;
        }

        @Override
        public void bindView(int position, android.view.View convertView, CollectionItemsOne item) {

            imageView = convertView.findViewById(R.id.img);

            // An empty image string leaves the page with no picture and no click handling; a null
            // image string would throw here.
            if (!item.cellContents.getImage().equals("")) {
                imageView = convertView.findViewById(R.id.img);
                Glide.with(imageView.getContext()).load(item.cellContents.getImage()).into(imageView);
                imageView.setOnClickListener(v -> {

                });
                // setOnClickListener replaces the empty listener set just above, so only this
                // handler responds to taps.
                imageView.setOnClickListener(v -> {

                    // A non-empty redirect URL opens the in-app web screen with it in the web_url
                    // extra; an empty one only shows a short toast.
                    if (!item.cellContents.getRedirect_url().equals("")) {
                        imageView.getContext().startActivity(new Intent(imageView.getContext(), BannerWebActivity.class)
                                .putExtra("web_url", "" + item.cellContents.getRedirect_url()));
                    } else {
                        Toast.makeText(imageView.getContext(), imageView.getContext().getString(R.string.no_url_found), Toast.LENGTH_SHORT).show();
                    }


                });
            }

        }
    }

    /**
     * Wraps one content bean so MyAdapterOne has its own item type; the bean is stored by
     * reference.
     */
    class CollectionItemsOne {
        ModelMultService.DataBean.CellContentsBean cellContents;

        public CollectionItemsOne(ModelMultService.DataBean.CellContentsBean cellContents) {
            this.cellContents = cellContents;
        }

    }



    /**
     * Behaves like MyAdapterOne over CollectionItems: the same layout, the same empty-image rule
     * and the same tap handling.
     */
    public  class MyAdapter extends CardSliderAdapter<CollectionItems> {

        ImageView imageView;
        public MyAdapter(ArrayList<CollectionItems> mData) {
            super(mData);
        }


        @Override
        public int getItemContentLayout(int position) {
            return R.layout.holder_item_for_banner1;
        }

        @Override
        public void bindView(int position, android.view.View convertView, CollectionItems item) {

            imageView = convertView.findViewById(R.id.img);

            // Pages whose image string is empty get neither an image load nor a click listener.
            if (!item.cellContents.getImage().equals("")) {
                imageView = convertView.findViewById(R.id.img);
                Glide.with(imageView.getContext()).load(item.cellContents.getImage()).into(imageView);
                imageView.setOnClickListener(v -> {

                });
                // Replaces the no-op listener above; a tap opens the redirect URL in the web
                // screen, or shows a toast when the URL is empty.
                imageView.setOnClickListener(v -> {
                    if (!item.cellContents.getRedirect_url().equals("")) {
                        imageView.getContext().startActivity(new Intent(imageView.getContext(), BannerWebActivity.class)
                                .putExtra("web_url", "" + item.cellContents.getRedirect_url()));
                    } else {
                        Toast.makeText(imageView.getContext(), imageView.getContext().getString(R.string.no_url_found), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }
    }




    /**
     * Third slider adapter with the same binding rules, typed to CollectionItemsBanner items.
     */
    public  class MyRecentAdapter extends CardSliderAdapter<CollectionItemsBanner>
    {

        ImageView imageView;

        public MyRecentAdapter(ArrayList<CollectionItemsBanner> mData) {
            super(mData);
        }


        @Override
        public int getItemContentLayout(int position) {
            // One shared banner layout for all positions, as in the other two adapters.
            return R.layout.holder_item_for_banner1;
        }

        @Override
        public void bindView(int position, android.view.View convertView, CollectionItemsBanner item) {

            imageView = convertView.findViewById(R.id.img);

            // Empty image strings skip both the Glide load and the click setup, leaving the page
            // inert.
            if (!item.cellContents.getImage().equals("")) {
                imageView = convertView.findViewById(R.id.img);
                Glide.with(imageView.getContext()).load(item.cellContents.getImage()).into(imageView);
                imageView.setOnClickListener(v -> {

                });
                // The later listener wins, so this is the handler that runs on tap: web screen for
                // a non-empty URL, toast otherwise.
                imageView.setOnClickListener(v -> {


                    if (!item.cellContents.getRedirect_url().equals("")) {
                        imageView.getContext().startActivity(new Intent(imageView.getContext(), BannerWebActivity.class)
                                .putExtra("web_url", "" + item.cellContents.getRedirect_url()));
                    } else {
                        Toast.makeText(imageView.getContext(), imageView.getContext().getString(R.string.no_url_found), Toast.LENGTH_SHORT).show();
                    }
                });
            }

        }
    }

    /**
     * Item wrapper for MyAdapter, holding a single content bean reference.
     */
    class CollectionItems {
        ModelMultService.DataBean.CellContentsBean cellContents;

        public CollectionItems(ModelMultService.DataBean.CellContentsBean cellContents) {
            this.cellContents = cellContents;
        }

    }

    /**
     * Item wrapper for MyRecentAdapter, holding a single content bean reference; all three
     * wrappers have the same shape and differ only in type.
     */
    class CollectionItemsBanner {
        ModelMultService.DataBean.CellContentsBean cellContents;

        public CollectionItemsBanner(ModelMultService.DataBean.CellContentsBean cellContents) {
            this.cellContents = cellContents;
        }

    }



}

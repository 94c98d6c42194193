/*
 * Builds a titled section of service cells split across two grids: placeholder shows the first
 * cells, and placeholder2 holds the overflow, which the two click handlers reveal and hide along
 * with the matching toggle rows. onSetData runs on bind. It sizes both grids from segment_per_raw
 * in the stored app config, clears them, and then picks a layout. With clubbing on and holder_name
 * equal to ZAAOU_ALL_SERVICES, it uses a clubbing layout. Otherwise it uses a capped layout, where
 * a TAXI entry with categories becomes one cell per category and size_two shortens the visible
 * list to make room for those extra cells.
 */
package com.drarovel.all_in_one.multiService.ui.fragments;

import android.content.Context;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.model.ModelAppConfiguration;
import com.drarovel.all_in_one.multiService.ui.fragments.holders.ServiceOptionsViewzaaou;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.mindorks.placeholderview.annotations.Click;
import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.Resolve;
import com.mindorks.placeholderview.annotations.View;
import com.sam.placer.PlaceHolderView;

import java.util.List;

@Layout(R.layout.set_service_vertical_setservices)
public class SetServiceViewHolderVerticalZaaou {

    Context context;
    List<ModelMultService.DataBean.CellContentsBean> cell_contents;
    String cell_title;
    @View(R.id.placeholder)
    PlaceHolderView placeholder;
   /**
    * Overflow grid; onSetData fills it but never changes its visibility, which only the two click
    * handlers set.
    */
   @View(R.id.placeholder2)
    PlaceHolderView placeholder2;
    Double lat,lng;
    @View(R.id.view_all)
    LinearLayout view_all_ll;
    @View(R.id.view_all_ll)
    CardView view_all_ll_card;
    @View(R.id.view_all_less)
    LinearLayout view_all_ll_less;
    @View(R.id.no_Service_text)
    TextView no_Service_text;
    @View(R.id.tv_view_name)
    TextView tv_view_name;
    SessionManager sessionManager;
    MultiHomeFragment.OnFrgamentChange onFrgamentChange;
    /**
     * Passed through to the cells only in the ZAAOU_ALL_SERVICES clubbing layout; every other
     * layout passes empty strings instead.
     */
    String handyman_clubbing,handyman_title;
    /**
     * Selects the clubbing layout when it equals ZAAOU_ALL_SERVICES, ignoring case; null skips
     * that check and goes straight to the capped layout.
     */
    String holder_name;
    ModelAppConfiguration modelAppConfiguration;
    /**
     * Set from the TAXI entry in onSetData: size_one is its category count and size_two is one
     * less, or both are 0 when it has no categories. As fields they keep their values between
     * binds, so a list with no TAXI entry reuses the previous numbers, which are 0 on a new
     * holder.
     */
    int size_one,size_two;



    /**
     * Only stores its arguments and opens a SessionManager on the context; all view work happens
     * in onSetData.
     */
    public SetServiceViewHolderVerticalZaaou (Context context, List<ModelMultService.DataBean.CellContentsBean> cell_contents, String cell_title, Double lat, Double lng, MultiHomeFragment.OnFrgamentChange onFrgamentChange, String handyman_clubbing,String holder_name,String handyman_title) {
        this.context = context;
        this.cell_contents = cell_contents;
        this.cell_title = cell_title;
        this.lat = lat;
        this.lng = lng;
        this.onFrgamentChange = onFrgamentChange;
        this.handyman_clubbing = handyman_clubbing;
        this.holder_name = holder_name;
        this.handyman_title = handyman_title;

        sessionManager = new SessionManager(context);
    }
    /**
     * Expands the section by showing the overflow grid and the show-less row and hiding the
     * view-all row. The two handlers mirror each other, so after either tap exactly one of the two
     * toggle rows is visible.
     */
    @Click(R.id.view_all)
       void onRootClick() {
           view_all_ll_less.setVisibility(android.view.View.VISIBLE);
           placeholder2.setVisibility(android.view.View.VISIBLE);
       view_all_ll.setVisibility(android.view.View.GONE);

       }

        /**
         * Collapses the section again: it hides the overflow grid and the show-less row and brings
         * back the view-all row, undoing onRootClick.
         */
        @Click(R.id.view_all_less)
       void onRootClicks() {
        placeholder2.setVisibility(android.view.View.GONE);
       view_all_ll_less.setVisibility(android.view.View.GONE);
        view_all_ll.setVisibility(android.view.View.VISIBLE);
        }

    @Resolve
    public void onSetData() {
        // Both grids take the same column count, so overflow cells line up with the visible ones;
        // both are cleared so a repeat bind does not duplicate cells.
        placeholder2.getBuilder().setHasFixedSize(false).setItemViewCacheSize(10).setLayoutManager(new GridLayoutManager(context, sessionManager.getAppConfig().getData().getGeneral_config().getSegment_per_raw()));
        placeholder.getBuilder().setHasFixedSize(false).setItemViewCacheSize(10).setLayoutManager(new GridLayoutManager(context, sessionManager.getAppConfig().getData().getGeneral_config().getSegment_per_raw()));
        placeholder2.removeAllViews();
        placeholder.removeAllViews();

        // With no entries, only the no-service text shows, and placeholder2, the toggle rows and
        // the title are left untouched.
        if (cell_contents.size()==0)
        {
            no_Service_text.setVisibility(android.view.View.VISIBLE);
            placeholder.setVisibility(android.view.View.GONE);
        }
        else {
            no_Service_text.setVisibility(android.view.View.GONE);
            placeholder.setVisibility(android.view.View.VISIBLE);

            // Each taxi category takes its own slot, so fewer other services fit before "view all"
            for (int s=0; s<cell_contents.size(); s++)
            {

                // Only an entry titled TAXI, in any case, sets the two sizes; if there are several
                // such entries, the last one wins.
                if (cell_contents.get(s).getTitle().equalsIgnoreCase("TAXI"))
                {
                    if( cell_contents.get(s).getArr_categories().size()>0) {
                        size_one = cell_contents.get(s).getArr_categories().size();
                        // size_two is the number of cells the categories add beyond the one slot
                        // the entry would take: 3 categories make 3 cells, which is 2 extra.
                        size_two = size_one - 1;
                    }
                    else
                    {
                        // A TAXI entry with an empty category list resets both sizes to 0, so it
                        // reserves no extra room.
                        size_two=0;
                        size_one=0;
                    }
                }
            }
            // Number of items shown before the "view all" toggle
            int limit = 2;
            Log.e("assas",""+sessionManager.getAppConfig().getData().getGeneral_config().getSegment_per_raw());
            // The cap equals three grid rows: 3, 4 or 5 columns give 9, 12 or 15, and any other
            // column count keeps 2.
            if (sessionManager.getAppConfig().getData().getGeneral_config().getSegment_per_raw()==3)
            {
                limit = 9;
            }
            if (sessionManager.getAppConfig().getData().getGeneral_config().getSegment_per_raw()==4)
            {
                limit = 12;
            }
            if (sessionManager.getAppConfig().getData().getGeneral_config().getSegment_per_raw()==5)
            {
                limit = 15;
            }
            Log.e("assas",""+limit);
            Log.e("assas",""+cell_contents.size());

            try
            {

                if (holder_name!=null) {
                    // The clubbing layout applies only when both conditions hold; with clubbing
                    // off or any other name, the capped layout below runs instead.
                    if (sessionManager.getAppConfig().getData().isHandyman_clubbing() && holder_name.equalsIgnoreCase("ZAAOU_ALL_SERVICES")) {
                        // This layout never uses the overflow grid, so the view-all row is hidden
                        // and every matched entry goes into placeholder.
                        view_all_ll.setVisibility(android.view.View.GONE);

                        for (int j = 0; j < cell_contents.size(); j++) {
                            if (j == 0) {
                                tv_view_name.setText("" + cell_title);
                            }
                            // Uses the same six titles as SetServiceViewHolderVertical, compared
                            // ignoring case. Each match becomes one cell with 0 and no category
                            // index, so TAXI is not expanded here.
                            if (cell_contents.get(j).getTitle().equalsIgnoreCase("TAXI") ||
                                    cell_contents.get(j).getTitle().equalsIgnoreCase("FOOD") ||
                                    cell_contents.get(j).getTitle().equalsIgnoreCase("GROCERY") ||
                                    cell_contents.get(j).getTitle().equalsIgnoreCase("DELIVERY") ||
                                    cell_contents.get(j).getTitle().equalsIgnoreCase("PHARMACY") ||
                                    cell_contents.get(j).getTitle().equalsIgnoreCase("CARPOOLING")
                                    ) {
                                placeholder.addView(new ServiceOptionsViewzaaou(context, cell_contents.get(j), lat, lng, onFrgamentChange, cell_contents.size(), 0,"", handyman_clubbing,handyman_title));
                            }
                        }
                        // One trailing cell with 3 is always added from entry 0, whether or not
                        // that entry matched the six titles.
                        placeholder.addView(new ServiceOptionsViewzaaou(context, cell_contents.get(0), lat, lng, onFrgamentChange, cell_contents.size(), 3,"", handyman_clubbing,handyman_title));
                    }


                    else {
                        // Only a list longer than the cap gets the view-all row and an overflow
                        // grid; a list of exactly the cap size fits entirely in placeholder.
                        if (cell_contents.size() > limit) {
                            view_all_ll.setVisibility(android.view.View.VISIBLE);

                            // The loop stops after limit minus size_two entries so the category
                            // cells still add up to the cap. Example: limit 9 and a TAXI entry
                            // with 3 categories give size_two 2, so entries 0 to 6 are placed.
                            // With TAXI among them, it yields 3 cells and the other six yield 1
                            // each, 9 cells in all.
                            for (int j = 0; j < limit-size_two; j++) {
                                if (j == 0) {
                                    tv_view_name.setText("" + cell_title);
                                }
                                if (cell_contents.get(j).getTitle().equalsIgnoreCase("TAXI")) {
                                    ServiceOptionsViewzaaou serviceOptionsViewzaaou;
                                    if( cell_contents.get(j).getArr_categories().size()>0){
                                    // Each category becomes its own cell, built from the same
                                    // entry with 1 and the category's index as a string, so three
                                    // categories give "0", "1" and "2".
                                    for (int s=0; s<cell_contents.get(j).getArr_categories().size(); s++) {
                                        placeholder.addView(serviceOptionsViewzaaou=new ServiceOptionsViewzaaou(context, cell_contents.get(j), lat, lng, onFrgamentChange, cell_contents.size(), 1, ""+s,"",""));
                                    }
                                    }
                                    else
                                    {
                                        // A TAXI entry without categories gets a single ordinary
                                        // cell, the same as any other title.
                                        placeholder.addView(new ServiceOptionsViewzaaou(context, cell_contents.get(j), lat, lng, onFrgamentChange, cell_contents.size(), 0, "","",""));

                                    }
                                } else {
                                    placeholder.addView(new ServiceOptionsViewzaaou(context, cell_contents.get(j), lat, lng, onFrgamentChange, cell_contents.size(), 0,"","",""));

                                }

                            }
                            // The overflow starts where the visible loop stopped, so each entry
                            // lands in exactly one grid; in the example, entries 7 onward go to
                            // placeholder2. Overflow cells are never expanded by category.
                            for (int y=limit-size_two; y< cell_contents.size(); y++)
                            {
                                placeholder2.addView(new ServiceOptionsViewzaaou(context, cell_contents.get(y), lat, lng, onFrgamentChange, cell_contents.size(), 0,"","",""));
                            }

                        } else {
                            // At or below the cap, every entry goes into placeholder with TAXI
                            // categories expanded, and the view-all row is hidden; placeholder2
                            // stays empty after the earlier clear.
                            view_all_ll.setVisibility(android.view.View.GONE);

                            for (int j = 0; j < cell_contents.size(); j++) {
                                if (j == 0) {
                                    tv_view_name.setText("" + cell_title);
                                }
                                if (cell_contents.get(j).getTitle().equalsIgnoreCase("TAXI")) {
                                    ServiceOptionsViewzaaou serviceOptionsViewzaaou;
                                    if( cell_contents.get(j).getArr_categories().size()>0){
                                        for (int s=0; s<cell_contents.get(j).getArr_categories().size(); s++) {
                                            placeholder.addView(serviceOptionsViewzaaou=new ServiceOptionsViewzaaou(context, cell_contents.get(j), lat, lng, onFrgamentChange, cell_contents.size(), 1, ""+s,"",""));
                                        }
                                    }
                                    else
                                    {
                                        placeholder.addView(new ServiceOptionsViewzaaou(context, cell_contents.get(j), lat, lng, onFrgamentChange, cell_contents.size(), 0, "","",""));

                                    }

                                } else {
                                    placeholder.addView(new ServiceOptionsViewzaaou(context, cell_contents.get(j), lat, lng, onFrgamentChange, cell_contents.size(), 0,"","",""));

                                }
                            }
                        }

                    }
                }
                else
                {
                    // With no holder_name, the same capped layout runs as for a non-matching name,
                    // using the same limit and size_two.
                    if (cell_contents.size() > limit) {
                        view_all_ll.setVisibility(android.view.View.VISIBLE);

                        for (int j = 0; j < limit-size_two; j++) {
                            if (j == 0) {
                                tv_view_name.setText("" + cell_title);
                            }
                            if (cell_contents.get(j).getTitle().equalsIgnoreCase("TAXI")) {
                                if( cell_contents.get(j).getArr_categories().size()>0){
                                    for (int s=0; s<cell_contents.get(j).getArr_categories().size(); s++) {
                                        placeholder.addView(new ServiceOptionsViewzaaou(context, cell_contents.get(j), lat, lng, onFrgamentChange, cell_contents.size(), 1, ""+s,"",""));
                                    }
                                }
                                else
                                {
                                    placeholder.addView(new ServiceOptionsViewzaaou(context, cell_contents.get(j), lat, lng, onFrgamentChange, cell_contents.size(), 0, "","",""));

                                }
                            } else {
                                placeholder.addView(new ServiceOptionsViewzaaou(context, cell_contents.get(j), lat, lng, onFrgamentChange, cell_contents.size(), 0,"","",""));

                            }

                        }
                        for (int y=limit-size_two; y< cell_contents.size(); y++)
                        {
                            placeholder2.addView(new ServiceOptionsViewzaaou(context, cell_contents.get(y), lat, lng, onFrgamentChange, cell_contents.size(), 0,"","",""));
                        }

                    } else {
                        view_all_ll.setVisibility(android.view.View.GONE);

                        for (int j = 0; j < cell_contents.size(); j++) {
                            if (j == 0) {
                                tv_view_name.setText("" + cell_title);
                            }
                            if (cell_contents.get(j).getTitle().equalsIgnoreCase("TAXI")) {
                                if( cell_contents.get(j).getArr_categories().size()>0){
                                    for (int s=0; s<cell_contents.get(j).getArr_categories().size(); s++) {
                                        placeholder.addView(new ServiceOptionsViewzaaou(context, cell_contents.get(j), lat, lng, onFrgamentChange, cell_contents.size(), 1, ""+s,"",""));
                                    }
                                }
                                else
                                {
                                    placeholder.addView(new ServiceOptionsViewzaaou(context, cell_contents.get(j), lat, lng, onFrgamentChange, cell_contents.size(), 0, "","",""));

                                }
                            } else {
                                placeholder.addView(new ServiceOptionsViewzaaou(context, cell_contents.get(j), lat, lng, onFrgamentChange, cell_contents.size(), 0,"","",""));

                            }
                        }
                    }
                }
            }

            catch (Exception ex)
            {
                // Any exception thrown inside the try lands here and runs the capped layout,
                // without the holder_name or clubbing checks.
                if (cell_contents.size() > limit) {
                    view_all_ll.setVisibility(android.view.View.VISIBLE);

                    for (int j = 0; j < limit-size_two; j++) {
                        if (j == 0) {
                            tv_view_name.setText("" + cell_title);
                        }
                        if (cell_contents.get(j).getTitle().equalsIgnoreCase("TAXI")) {
                            if( cell_contents.get(j).getArr_categories().size()>0){
                                for (int s=0; s<cell_contents.get(j).getArr_categories().size(); s++) {
                                    placeholder.addView(new ServiceOptionsViewzaaou(context, cell_contents.get(j), lat, lng, onFrgamentChange, cell_contents.size(), 1, ""+s,"",""));
                                }
                            }
                            else
                            {
                                placeholder.addView(new ServiceOptionsViewzaaou(context, cell_contents.get(j), lat, lng, onFrgamentChange, cell_contents.size(), 0, "","",""));

                            }
                        } else {
                            placeholder.addView(new ServiceOptionsViewzaaou(context, cell_contents.get(j), lat, lng, onFrgamentChange, cell_contents.size(), 0,"","",""));

                        }

                    }
                    for (int y=limit-size_two; y< cell_contents.size(); y++)
                    {
                        placeholder2.addView(new ServiceOptionsViewzaaou(context, cell_contents.get(y), lat, lng, onFrgamentChange, cell_contents.size(), 0,"","",""));
                    }

                } else {
                    view_all_ll.setVisibility(android.view.View.GONE);

                    for (int j = 0; j < cell_contents.size(); j++) {
                        if (j == 0) {
                            tv_view_name.setText("" + cell_title);
                        }
                        if (cell_contents.get(j).getTitle().equalsIgnoreCase("TAXI")) {
                            if( cell_contents.get(j).getArr_categories().size()>0){
                                for (int s=0; s<cell_contents.get(j).getArr_categories().size(); s++) {
                                    placeholder.addView(new ServiceOptionsViewzaaou(context, cell_contents.get(j), lat, lng, onFrgamentChange, cell_contents.size(), 1, ""+s,"",""));
                                }
                            }
                            else
                            {
                                placeholder.addView(new ServiceOptionsViewzaaou(context, cell_contents.get(j), lat, lng, onFrgamentChange, cell_contents.size(), 0, "","",""));

                            }
                        } else {
                            placeholder.addView(new ServiceOptionsViewzaaou(context, cell_contents.get(j), lat, lng, onFrgamentChange, cell_contents.size(), 0,"","",""));

                        }
                    }
                }
            }
        }

    }

}

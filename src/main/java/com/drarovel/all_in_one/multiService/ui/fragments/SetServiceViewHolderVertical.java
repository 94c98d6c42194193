/*
 * Fills one titled section with a grid of service cells, one ServiceOptionsView per list entry.
 * The placeholder library calls onSetData on bind. It sizes the grid from the stored app config,
 * clears it, and then either shows the empty-state text or adds cells. With handyman clubbing on,
 * only entries with six fixed titles get cells, plus one trailing cell built from the first entry.
 */
package com.drarovel.all_in_one.multiService.ui.fragments;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.ui.fragments.holders.ServiceOptionsView;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.Resolve;
import com.mindorks.placeholderview.annotations.View;
import com.sam.placer.PlaceHolderView;

import java.util.List;

@Layout(R.layout.set_service_vertical)
public class SetServiceViewHolderVertical {

    Context context;
    List<ModelMultService.DataBean.CellContentsBean> cell_contents;
    String cell_title;
    @View(R.id.placeholder)
    PlaceHolderView placeholder;
    Double lat,lng;
    @View(R.id.no_Service_text)
    TextView no_Service_text;
    @View(R.id.tv_view_name)
    TextView tv_view_name;
    SessionManager sessionManager;
    MultiHomeFragment.OnFrgamentChange onFrgamentChange;
    String handyman_clubing;
    String handyman_title;

    public SetServiceViewHolderVertical(Context context, List<ModelMultService.DataBean.CellContentsBean> cell_contents, String cell_title, Double lat, Double lng, MultiHomeFragment.OnFrgamentChange onFrgamentChange, String handyman_clubing, String handyman_title) {
        this.context = context;
        this.cell_contents = cell_contents;
        this.cell_title = cell_title;
        this.lat = lat;
        this.lng = lng;
        this.onFrgamentChange = onFrgamentChange;
        this.handyman_clubing = handyman_clubing;
        this.handyman_title = handyman_title;
        sessionManager = new SessionManager(context);
    }

    @Resolve
    public void onSetData() {
        // The column count is read from segment_per_raw in the app config held by SessionManager;
        // with 4, eight cells fill two rows.
        placeholder.getBuilder().setHasFixedSize(false).setItemViewCacheSize(10).setLayoutManager(new GridLayoutManager(context, sessionManager.getAppConfig().getData().getGeneral_config().getSegment_per_raw()));
        // Clearing first stops a repeat bind of the same holder from stacking a second set of
        // cells on the first.
        placeholder.removeAllViews();


        // An empty list shows only the no-service text, and the section title is left as it was,
        // because the title is set only inside the loops.
        if (cell_contents.size()==0)
        {
            no_Service_text.setVisibility(android.view.View.VISIBLE);
            placeholder.setVisibility(android.view.View.GONE);
        }
        else {
            no_Service_text.setVisibility(android.view.View.GONE);
            placeholder.setVisibility(android.view.View.VISIBLE);

            if (sessionManager.getAppConfig().getData().isHandyman_clubbing())
            {
                for (int j=0; j<cell_contents.size(); j++)
                {
                    if (j == 0) {
                        tv_view_name.setText("" + cell_title);
                    }
                    // Titles are compared ignoring case, so entries [Taxi, Plumber, Food] give
                    // cells for Taxi and Food only, each tagged "2".
                    if (sessionManager.getAppConfig().getData().isHandyman_clubbing() && (cell_contents.get(j).getTitle().equalsIgnoreCase("TAXI") ||
                            cell_contents.get(j).getTitle().equalsIgnoreCase("FOOD") ||
                            cell_contents.get(j).getTitle().equalsIgnoreCase("GROCERY") ||
                            cell_contents.get(j).getTitle().equalsIgnoreCase("DELIVERY") ||
                            cell_contents.get(j).getTitle().equalsIgnoreCase("PHARMACY") ||
                            cell_contents.get(j).getTitle().equalsIgnoreCase("CARPOOLING"))) {
                        // The count passed is the full list size, not the number of cells actually
                        // added; the string concatenation turns a null clubbing value into the
                        // text "null".
                        placeholder.addView(new ServiceOptionsView(context, cell_contents.get(j), lat,lng, onFrgamentChange,cell_contents.size(),""+handyman_clubing,"2",handyman_title));

                    }
                }
                // One more cell, tagged "1", always follows and always uses entry 0, whether or
                // not its title matched; the example above ends with three cells: Taxi, Food,
                // Taxi.
                placeholder.addView(new ServiceOptionsView(context, cell_contents.get(0), lat,lng, onFrgamentChange,cell_contents.size(),""+handyman_clubing,"1",handyman_title));

            }
            else {
                for (int j = 0; j < cell_contents.size(); j++) {
                    if (j == 0) {
                        tv_view_name.setText("" + cell_title);
                    }

                    // Without clubbing, every entry gets one cell and the three extra strings are
                    // passed empty.
                    placeholder.addView(new ServiceOptionsView(context, cell_contents.get(j), lat,lng, onFrgamentChange,cell_contents.size(),"","",""));

                }
            }
        }

    }

}

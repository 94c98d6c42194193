/*
 * Shows popular restaurants as a horizontal list nested inside one row of the food home list. The
 * row model holds the restaurant cells, the food view model and the segment id, and it passes the
 * last two to its holder. On each bind the holder turns every cell into a
 * FoodMainPopularRestoItemsView and swaps these into its own adapter. A tap on one of them opens
 * FoodMainDescriptionActivity with that restaurant, the segment id, the service id and type from
 * the session, and the view model's selected delivery address.
 */
package com.drarovel.all_in_one.food.foodUi.main.viewholder;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewHolder;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;
import com.drarovel.all_in_one.common.base.adapter.RecyclerViewAdapter;
import com.drarovel.all_in_one.food.data.remote.model.HomePageModel;
import com.drarovel.all_in_one.food.foodUi.main.FoodMainViewModel;
import com.drarovel.all_in_one.food.foodUi.product.FoodMainDescriptionActivity;
import com.drarovel.all_in_one.multiService.ui.MultiHomeScreenActivity;
import com.drarovel.all_in_one.multiService.utils.SessionManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FoodMainPopulerRestoListView extends ListItemViewModel<List<HomePageModel.Data.CellContents>> {
    FoodMainViewModel viewModel;
    int segment_id;

    public FoodMainPopulerRestoListView(List<HomePageModel.Data.CellContents> payload, FoodMainViewModel viewModel, int segment_id) {
        super(payload, R.layout.holder_for_list);
        this.viewModel = viewModel;
        this.segment_id = segment_id;
    }

    @Override
    public ListItemViewHolder<List<HomePageModel.Data.CellContents>, ListItemViewModel<List<HomePageModel.Data.CellContents>>> createViewHolder(ListItemViewHolder.OnClickListener listener, View itemView) {
        return new ItemViewHolder(listener, viewModel, segment_id);
    }


    /**
     * The class is static, so the view model and segment id come in through the constructor. The
     * holder itself is the click listener of the nested adapter.
     */
    static final class ItemViewHolder extends ListItemViewHolder<List<HomePageModel.Data.CellContents>, ListItemViewModel<List<HomePageModel.Data.CellContents>>> implements RecyclerViewAdapter.OnItemClickListener {
        String serviceid="";
        int type;
        RecyclerView rv_list;
        SessionManager sessionManager;


        /**
         * The adapter is made once per holder and reused across binds, and each bind only replaces
         * its items.
         */
        RecyclerViewAdapter recyclerViewAdapter = new RecyclerViewAdapter(this);
        FoodMainViewModel viewModel;
        int segment_id;

        public ItemViewHolder(OnClickListener listener, FoodMainViewModel viewModel, int segment_id) {
            super(listener);
            this.viewModel = viewModel;
            this.segment_id = segment_id;
        }

        @Override
        public void bindModel(ListItemViewModel<List<HomePageModel.Data.CellContents>> listViewItemModel, int i) {
            super.bindModel(listViewItemModel, i);
            // onItemClick reads this session manager, so a tap can only be handled after the row
            // has been bound at least once.
            sessionManager = new SessionManager(rv_list.getContext());
            // Each bind installs a new horizontal layout manager that is not reversed.
            rv_list.setLayoutManager(new LinearLayoutManager(rv_list.getContext(), LinearLayoutManager.HORIZONTAL, false));
            rv_list.setAdapter(recyclerViewAdapter);
            ArrayList<ListItemViewModel> items = new ArrayList<>();
            for (int i1 = 0; i1 < listViewItemModel.payload().size(); i1++) {
                items.add(new FoodMainPopularRestoItemsView(listViewItemModel.payload().get(i1)));

            }
            // Swapping in the whole list replaces the restaurants from whatever row this holder
            // showed before.
            recyclerViewAdapter.swapItemsAndNotify(items);
        }

        @Override
        public void onItemClick(ListItemViewModel item) {
            // Look up the food service among the "all services" cells of the home screen data
            for (int j = 0; j < MultiHomeScreenActivity.modelMultService.getData().size(); j++) {
                // Only cells titled ALL SERVICES, ZAAOU_ALL_SERVICES or ALL_SERVICE_HIDDEN are
                // searched, and within them only FOOD entries that have at least one service.
                if ((MultiHomeScreenActivity.modelMultService.getData().get(j).getCell_title().equals("ALL SERVICES")) || (MultiHomeScreenActivity.modelMultService.getData().get(j).getCell_title().equals("ZAAOU_ALL_SERVICES")) || (MultiHomeScreenActivity.modelMultService.getData().get(j).getCell_title().equals("ALL_SERVICE_HIDDEN"))) {
                    for (int k = 0; k < MultiHomeScreenActivity.modelMultService.getData().get(j).getCell_contents().size(); k++) {
                        if ((MultiHomeScreenActivity.modelMultService.getData().get(j).getCell_contents().get(k).getTitle().equals("FOOD")) && (MultiHomeScreenActivity.modelMultService.getData().get(j).getCell_contents().get(k).getArr_services().size() > 0)) {
                            // The first service of a matching entry supplies the id and the type.
                            // When several entries match, the last one found wins.
                            serviceid = String.valueOf(MultiHomeScreenActivity.modelMultService.getData().get(j).getCell_contents().get(k).getArr_services().get(0).getId());
                            type = MultiHomeScreenActivity.modelMultService.getData().get(j).getCell_contents().get(k).getArr_services().get(0).getType();
                        }
                    }
                }
            }


            // resto_data casts the tapped item's payload to Serializable, so that payload must be
            // serializable or the cast throws. The service id and type are sent as strings built
            // from the session values.
            rv_list.getContext().startActivity(new Intent(rv_list.getContext(), FoodMainDescriptionActivity.class)
                    .putExtra("resto_data", (Serializable) item.payload())
                    .putExtra("segment_id", segment_id)
                    .putExtra("service_id","" + sessionManager.getServiceId())
                    .putExtra("type", "" +sessionManager.getServicetype())
                    .putExtra("delivery_address", viewModel.selected_addrees.getValue()));
        }
    }
}

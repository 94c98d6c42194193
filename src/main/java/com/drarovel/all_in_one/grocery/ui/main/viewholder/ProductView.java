/*
 * Shows a horizontally scrolling strip of product cards inside one row of an outer list.
 * ProductView passes its entry list, a segment id and a slug to its ItemViewHolder. On bind the
 * holder gives each entry that id and the type "PRODUCT_CELL_ITEM", wraps it in a ProductItemView
 * that carries the slug, and swaps the list into its own RecyclerViewAdapter. Taps on product
 * cards come back through onItemClick and go on to the outer listener.
 */
package com.drarovel.all_in_one.grocery.ui.main.viewholder;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.MyApplication;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewHolder;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;
import com.drarovel.all_in_one.common.base.adapter.RecyclerViewAdapter;
import com.drarovel.all_in_one.common.food_grocery.data.local.FoodDataBaseManager;
import com.drarovel.all_in_one.grocery.data.remote.model.GroceryHomeModel;
import com.drarovel.all_in_one.grocery.di.components.DaggerGroceryItemHolderComponent;
import com.drarovel.all_in_one.grocery.di.modules.GroceryItemModule;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ProductView extends ListItemViewModel<List<GroceryHomeModel.ResponseBean.DataBean.CellContentsBean>>{


    /**
     * Business segment id written into each product entry; ProductItemView passes it to the cart
     * store when adding or removing.
     */
    int id;
    /**
     * Passed to each ProductItemView, where it picks the cart table.
     */
    String slug;

    public ProductView(List<GroceryHomeModel.ResponseBean.DataBean.CellContentsBean> data, int id, String slug) {
        super(data, R.layout.holder_for_products);
        this.id=id;
        this.slug=slug;
    }

    @Override
    public ListItemViewHolder<List<GroceryHomeModel.ResponseBean.DataBean.CellContentsBean>, ListItemViewModel<List<GroceryHomeModel.ResponseBean.DataBean.CellContentsBean>>> createViewHolder(ListItemViewHolder.OnClickListener listener, View view) {
        return new ItemViewHolder(listener,view,id,slug);
    }

    public static final class ItemViewHolder extends ListItemViewHolder<List<GroceryHomeModel.ResponseBean.DataBean.CellContentsBean>, ListItemViewModel<List<GroceryHomeModel.ResponseBean.DataBean.CellContentsBean>>> implements RecyclerViewAdapter.OnItemClickListener  {

        RecyclerView rv_list;
        RecyclerViewAdapter recyclerViewAdapter;
        int id;
        String slug;

        @Inject
        FoodDataBaseManager foodDataBaseManager;

        public ItemViewHolder(ListItemViewHolder.OnClickListener listener, View view, int id, String slug) {
            super(listener);
            // Dagger fills foodDataBaseManager here; as in ProductItemView, the application
            // context must be a MyApplication.
            DaggerGroceryItemHolderComponent.builder().applicationComponent(((MyApplication) view.getContext().getApplicationContext()).applicationComponent).groceryItemModule(new GroceryItemModule(this)).build().injection(this);
            // The adapter reports taps to this holder, which forwards them in onItemClick.
            recyclerViewAdapter= new RecyclerViewAdapter(this);
            this.id=id;
            this.slug=slug;

        }
        @Override
        public void bindModel(ListItemViewModel<List<GroceryHomeModel.ResponseBean.DataBean.CellContentsBean>> data, int position) {
            super.bindModel(data, position);

            rv_list.setLayoutManager(new LinearLayoutManager(rv_list.getContext(), LinearLayoutManager.HORIZONTAL, false));

            rv_list.setAdapter(recyclerViewAdapter);
            List<ListItemViewModel> cellContentsBeanList=new ArrayList<>();
            Log.e("***********",""+data.payload().size());
            for (int i=0;i<data.payload().size();i++) {
                // Both values are set on the entry objects before wrapping, so each
                // ProductItemView reads them from its payload.
                data.payload().get(i).setBusiness_segment_id(id);
                data.payload().get(i).setType("PRODUCT_CELL_ITEM");
                cellContentsBeanList.add(new ProductItemView(data.payload().get(i),slug));
            }
            // The product list is rebuilt on every bind and handed over in one call.
            recyclerViewAdapter.swapItemsAndNotify(cellContentsBeanList);


        }

        @Override
        public void onItemClick(ListItemViewModel<?> listItemViewModel) {
            // Passes on the tapped ProductItemView model, not this row's model.
            onClickListener().onClick(listItemViewModel);
        }
    }
}

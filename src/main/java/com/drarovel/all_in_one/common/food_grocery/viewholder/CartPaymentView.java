/*
 * Renders one list row that hosts a nested RecyclerView of PaymentItemView rows, one for each
 * payment method, and keeps exactly one method flagged as selected. The view's Context must
 * implement OnPaymentSelect, because the holder casts it at construction. Each tap reports the
 * chosen method's id to that Context, rewrites selected_index across the list and refreshes the
 * nested adapter.
 */
package com.drarovel.all_in_one.common.food_grocery.viewholder;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewHolder;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;
import com.drarovel.all_in_one.common.base.adapter.RecyclerViewAdapter;
import com.drarovel.all_in_one.common.food_grocery.data.remote.model.CartResponse;

import java.util.ArrayList;
import java.util.List;

public class CartPaymentView extends ListItemViewModel<List<CartResponse.DataBean.PaymentMethod>> {

    public CartPaymentView(List<CartResponse.DataBean.PaymentMethod> data, int position) {
        // The row uses the holder_for_list layout.
        super(data, R.layout.holder_for_list);
    }

    @Override
    public ListItemViewHolder<List<CartResponse.DataBean.PaymentMethod>, ListItemViewModel<List<CartResponse.DataBean.PaymentMethod>>> createViewHolder(ListItemViewHolder.OnClickListener onClickListener, View view) {
        return new CartPaymentView.ItemViewHolder(onClickListener, view);
    }



    class ItemViewHolder extends ListItemViewHolder<List<CartResponse.DataBean.PaymentMethod>, ListItemViewModel<List<CartResponse.DataBean.PaymentMethod>>> implements RecyclerViewAdapter.OnItemClickListener {

        RecyclerViewAdapter recyclerViewAdapter;
        RecyclerView rv_list;
        private OnPaymentSelect onPaymentSelect;

        public ItemViewHolder(OnClickListener onClickListener, View itemView) {
            super(onClickListener);
            // Throws ClassCastException if the hosting Context does not implement OnPaymentSelect.
            onPaymentSelect=(OnPaymentSelect)itemView.getContext();


        }

        @Override
        public void bindModel(ListItemViewModel<List<CartResponse.DataBean.PaymentMethod>> model, int position) {
            super.bindModel(model, position);
            // A new adapter and layout manager are created on every bind. The selection therefore
            // survives rebinding only through the selected_index flags in the payload.
            recyclerViewAdapter=new RecyclerViewAdapter(this);
            rv_list.setLayoutManager(new LinearLayoutManager(rv_list.getContext(), LinearLayoutManager.VERTICAL, false));
            rv_list.setAdapter(recyclerViewAdapter);


            List<ListItemViewModel> arrayList=new ArrayList<>();

            // Adds one PaymentItemView per method, in payload order. An empty list leaves the
            // nested list empty.
            for(int i=0;i<model.payload().size();i++)
            {
                arrayList.add(new PaymentItemView(model.payload().get(i)));

            }
            recyclerViewAdapter.swapItemsAndNotify(arrayList);

        }

        @Override
        public void onItemClick(ListItemViewModel listItemViewModel) {
            // Selects the row whose index equals the clicked model's position(), reports its id
            // and clears the flag on every other row.
            for(int i=0;i<recyclerViewAdapter.getItemCount();i++)
            {
                if(i==listItemViewModel.position())
                {
                    onPaymentSelect.setPaymentSelection(((CartResponse.DataBean.PaymentMethod)recyclerViewAdapter.itemAt(i).payload()).getId());
                    ((CartResponse.DataBean.PaymentMethod)recyclerViewAdapter.itemAt(i).payload()).setSelected_index(true);
                }
                else
                {
                    ((CartResponse.DataBean.PaymentMethod)recyclerViewAdapter.itemAt(i).payload()).setSelected_index(false);

                }

            }
            // A full refresh is needed because every row's selected flag may have changed.
            recyclerViewAdapter.notifyDataSetChanged();

        }
    }

    public interface OnPaymentSelect{
        /**
         * Despite the parameter name, this receives the payment method's id, not a list index.
         */
        void setPaymentSelection(int position);
    }
}

/*
 * Shows a String item as a list row inflated from holder_help_grocery, whose holder has a
 * collapsible panel that contains a nested vertical list. bindModel resets the panel to hidden,
 * wires its expand callbacks and the nested adapter, and attaches a click handler on llout_report.
 * The holder and its ExpandableLinearLayout share the expanded flag, and the click handler changes
 * that flag before each toggle() call.
 */
package com.drarovel.all_in_one.grocery.ui;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewHolder;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;
import com.drarovel.all_in_one.common.base.adapter.RecyclerViewAdapter;
import com.drarovel.all_in_one.common.help.ExpandListener;
import com.drarovel.all_in_one.common.help.ExpandableLinearLayout;

import java.util.ArrayList;

public class HolderForHelp extends ListItemViewModel<String> {
    public HolderForHelp(String name) {
        super(name,R.layout.holder_help_grocery);
    }
    @Override
    public ListItemViewHolder<String,ListItemViewModel<String>> createViewHolder(ListItemViewHolder.OnClickListener onClickListener, View view) {
        // The inflated view is passed on, but ItemViewHolder's constructor does not read it, so
        // rv_list, expandableView and llout_report must be assigned before bindModel runs or it
        // throws NullPointerException.
        return new ItemViewHolder(onClickListener,view);
    }
    static final class ItemViewHolder
            extends ListItemViewHolder<String,ListItemViewModel<String>>implements ExpandListener,RecyclerViewAdapter.OnItemClickListener {
        ArrayList<ListItemViewModel> dataList=new ArrayList<>();
        RecyclerViewAdapter recyclerViewAdapter;
        RecyclerView rv_list;
        ExpandableLinearLayout expandableView;
        LinearLayout llout_report;
        public ItemViewHolder(OnClickListener onClickListener, View view) {
            super(onClickListener);
            
        }
        @Override
        public void bindModel(ListItemViewModel<String> itemModel, int position) {
            super.bindModel(itemModel,position);

            // Each bind marks the panel expanded yet leaves it GONE, so a recycled row never shows
            // a panel that its previous item left open.
            expandableView.setExpanded(true);
            expandableView.setVisibility(View.GONE);
            expandableView.setExpandListener(this);
            // A fresh adapter is built on every bind, and the holder itself receives its item
            // clicks.
            recyclerViewAdapter=new RecyclerViewAdapter(this);
            rv_list.setLayoutManager(new LinearLayoutManager(rv_list.getContext(),LinearLayoutManager.VERTICAL,false));
            rv_list.setAdapter(recyclerViewAdapter);
            for(int i=0;i<5;i++) {
            }
            recyclerViewAdapter.swapItemsAndNotify(dataList);
             // setOnClickListener replaces any earlier listener on llout_report, so calling this
             // on every bind never stacks handlers.
             initializeClicks();

        }

        private void initializeClicks() {
            llout_report.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag is inverted before toggle() runs, so the layout acts on the new
                    // state; the Log calls only trace which branch ran.
                    if(expandableView.isExpanded()){
                        Log.e("###","hey");
                        expandableView.setExpanded(false);
                        expandableView.toggle();
                    }else {
                        Log.e("###","ehllo");
                        expandableView.setExpanded(true);
                        expandableView.toggle();
                    }
                }
            });
        }

        @Override
        public void onExpandComplete() {

            Log.e("###","expend");
        }                             

        @Override
        public void onCollapseComplete() {
            // Collapsing ends with the panel removed from layout, the same GONE state that
            // bindModel starts from.
            expandableView.setVisibility(View.GONE);
        }

        @Override
        public void onItemClick(ListItemViewModel viewModel) {

        }
    }
}

/*
 * Shows a filterable list of service cells as plain TextViews. The constructor keeps the caller's
 * full list and copies its elements into the visible list. filter rebuilds the visible list from
 * the full one and notifies the view. The count, item and view methods read only the visible list.
 */
package com.drarovel.all_in_one.multiService.ui.SearchService;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.drarovel.all_in_one.multiService.ui.fragments.ModelMultService;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * List of services by name for the search screen; filter keeps the services whose name contains
 * the text (all of them for an empty text).
 */
public class ListViewAdapter extends BaseAdapter {
    Context context;
    List<ModelMultService.DataBean.CellContentsBean> allItems;
    /**
     * Visible subset that filter clears and refills from allItems on each call.
     */
    List<ModelMultService.DataBean.CellContentsBean> items = new ArrayList<>();

    public ListViewAdapter(Context context, List<ModelMultService.DataBean.CellContentsBean> allItems) {
        this.context = context;
        this.allItems = allItems;
        this.items.addAll(allItems);
    }

    public void filter(String text) {
        String query = text == null ? "" : text.toLowerCase(Locale.getDefault());
        items.clear();
        for (ModelMultService.DataBean.CellContentsBean item : allItems) {
            // A null name becomes the text "null" through the concatenation. For example, query
            // "TAX" lowercases to "tax" and keeps "Taxi", whose name lowercases to "taxi".
            if (query.isEmpty() || ("" + item.getName()).toLowerCase(Locale.getDefault()).contains(query)) {
                items.add(item);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position in the filtered list, so it changes after each filter.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        textView.setText("" + items.get(position).getName());
        return textView;
    }
}

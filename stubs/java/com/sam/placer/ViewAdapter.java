// Part of the stand-in for com.sam.placer (a copy of PlaceHolderView, com.mindorks:placeholderview, under
// its own package), which no registry here serves: the RecyclerView adapter over the holder objects added
// to a PlaceHolderView. Each holder's view is inflated from its @Layout and bound to it by ViewBinder.
package com.sam.placer;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ViewAdapter extends RecyclerView.Adapter<ViewAdapter.ViewHolder> {

    private final List<Object> resolvers = new ArrayList<>();

    ViewAdapter() {
    }

    void addView(Object resolver) {
        ViewBinder.of(resolver.getClass());
        resolvers.add(resolver);
        notifyItemInserted(resolvers.size() - 1);
    }

    void removeView(int position) {
        resolvers.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, resolvers.size() - position);
    }

    void removeView(Object resolver) {
        for (int i = 0; i < resolvers.size(); i++) {
            if (resolvers.get(i) == resolver) {
                removeView(i);
                return;
            }
        }
    }

    List<Object> getViewResolvers() {
        return resolvers;
    }

    void removeAllViewResolvers() {
        resolvers.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return resolvers.size();
    }

    @Override
    public int getItemViewType(int position) {
        return ViewBinder.of(resolvers.get(position).getClass()).layoutId();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Object resolver = resolvers.get(position);
        ViewBinder.of(resolver.getClass()).bind(resolver, holder.itemView, position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(android.view.View itemView) {
            super(itemView);
        }
    }
}

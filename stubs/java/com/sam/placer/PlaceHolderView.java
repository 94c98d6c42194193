// Stand-in for com.sam.placer (a copy of PlaceHolderView, com.mindorks:placeholderview, under its own
// package), which no registry here serves. Only the members the app calls. A RecyclerView (vertical list
// unless a layout manager is set) showing the holder objects added to it: for each, the holder's @Layout is
// inflated, its @View fields are set to the views found by id, its @Position fields to its position, its
// @Click methods are wired to the views' clicks, and its @Resolve methods are called after that (by
// reflection, at every binding).
package com.sam.placer;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class PlaceHolderView extends RecyclerView {

    private ViewAdapter viewAdapter;
    private boolean settingLayoutManager;

    public PlaceHolderView(Context context) {
        this(context, null);
    }

    public PlaceHolderView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlaceHolderView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        viewAdapter = new ViewAdapter();
        if (getLayoutManager() == null) {
            setLayoutManager(new LinearLayoutManager(context));
        }
        setAdapter(viewAdapter);
    }

    /** Adds a holder object (a class annotated with @Layout) at the end. */
    public PlaceHolderView addView(Object viewResolver) {
        viewAdapter.addView(viewResolver);
        return this;
    }

    /** Removes the holder at position. */
    public void removeView(int position) {
        viewAdapter.removeView(position);
    }

    /** Removes the given holder object. */
    public void removeView(Object viewResolver) {
        viewAdapter.removeView(viewResolver);
    }

    public int getViewResolverCount() {
        return viewAdapter.getItemCount();
    }

    public Object getViewResolverAtPosition(int position) {
        return viewAdapter.getViewResolvers().get(position);
    }

    /** The holder objects, in order (a copy). */
    public List<Object> getAllViewResolvers() {
        return new ArrayList<>(viewAdapter.getViewResolvers());
    }

    /** Removes every holder. */
    @Override
    public void removeAllViews() {
        if (settingLayoutManager) {
            // RecyclerView.setLayoutManager clears its child views through this method
            super.removeAllViews();
        } else {
            viewAdapter.removeAllViewResolvers();
        }
    }

    @Override
    public void setLayoutManager(@Nullable LayoutManager layout) {
        settingLayoutManager = true;
        try {
            super.setLayoutManager(layout);
        } finally {
            settingLayoutManager = false;
        }
    }

    /** Binds every holder again (while the list is laying out, i.e. binding its rows, they are bound already). */
    public void refresh() {
        if (isComputingLayout()) return;
        viewAdapter.notifyDataSetChanged();
    }

    public ViewAdapter getViewAdapter() {
        return viewAdapter;
    }

    public Builder getBuilder() {
        return new Builder();
    }

    public class Builder {
        Builder() {
        }

        public Builder setHasFixedSize(boolean fixedSize) {
            PlaceHolderView.this.setHasFixedSize(fixedSize);
            return this;
        }

        public Builder setItemViewCacheSize(int size) {
            PlaceHolderView.this.setItemViewCacheSize(size);
            return this;
        }

        public Builder setLayoutManager(LayoutManager layoutManager) {
            PlaceHolderView.this.setLayoutManager(layoutManager);
            return this;
        }
    }
}

package com.drarovel.all_in_one.common.base.adapter;

import android.view.View;

import java.io.Serializable;

/**
 * One row of a RecyclerViewAdapter list: its data (payload), the layout it is shown with, and the
 * holder that shows it.
 */
public abstract class ListItemViewModel<T> implements Serializable {

    private final T payload;
    private final int layoutId;
    /**
     * Set only by RecyclerViewAdapter, which keeps it equal to the row's index.
     */
    private int position;

    public ListItemViewModel(T payload, int layoutId) {
        this.payload = payload;
        this.layoutId = layoutId;
    }

    public T payload() {
        return payload;
    }

    public int layoutId() {
        return layoutId;
    }

    /**
     * The row's index in its adapter's list.
     */
    public int position() {
        return position;
    }

    void setPosition(int position) {
        this.position = position;
    }

    /**
     * Called once per view type with the inflated layout; the adapter binds the holder's views
     * afterwards.
     */
    public abstract ListItemViewHolder<T, ? extends ListItemViewModel<T>> createViewHolder(ListItemViewHolder.OnClickListener onClickListener, View view);

    /**
     * Whether the other row stands for the same item (for the adapter's list diff).
     */
    public boolean equalsById(ListItemViewModel<T> other) {
        return false;
    }

    /**
     * Whether the other row shows the same content (for the adapter's list diff).
     */
    public boolean equalsByContent(ListItemViewModel<T> other) {
        return false;
    }
}

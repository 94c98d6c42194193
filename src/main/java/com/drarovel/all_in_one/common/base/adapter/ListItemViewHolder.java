package com.drarovel.all_in_one.common.base.adapter;

/**
 * Shows one ListItemViewModel. The adapter binds its views (ButterKnife) after creating it, then
 * calls bindModel for each row it shows, onStart/onStop when the row enters/leaves the window.
 */
public abstract class ListItemViewHolder<T, VM extends ListItemViewModel<T>> {

    /**
     * Null until the first bindModel.
     */
    protected VM itemModel;
    private final OnClickListener onClickListener;

    public ListItemViewHolder(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * itemModel is only set here, so an overriding subclass calls super to keep it.
     */
    public void bindModel(VM model, int position) {
        this.itemModel = model;
    }

    public OnClickListener onClickListener() {
        return onClickListener;
    }

    public void onStart() {
    }

    public void onStop() {
    }

    /**
     * Implemented by RecyclerViewAdapter, which passes the click on.
     */
    public interface OnClickListener {
        void onClick(ListItemViewModel model);
    }
}

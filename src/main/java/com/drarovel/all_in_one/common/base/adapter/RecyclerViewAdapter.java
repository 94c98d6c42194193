/*
 * Shows a list of ListItemViewModel rows, each row picking its own layout and holder. Rows are
 * replaced with a diff, appended, changed one at a time or cleared, and each change renumbers row
 * positions before the RecyclerView is told. View types stand for distinct pairs of row class and
 * layout. The first row met of each pair creates the holders for that type, and clicks come back
 * through the adapter to the OnItemClickListener.
 */
package com.drarovel.all_in_one.common.base.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

/**
 * A list of ListItemViewModels, each shown by the holder it creates; a row click reaches the
 * OnItemClickListener.
 */
public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder>
        implements ListItemViewHolder.OnClickListener {

    /**
     * Every row's position() matches its index here: each change to the list renumbers the rows or
     * sets the changed row's position.
     */
    private final List<ListItemViewModel> items = new ArrayList<>();
    // one row of each (model class, layout) met so far; a view type is an index in this list
    private final List<ListItemViewModel> viewTypes = new ArrayList<>();
    private final OnItemClickListener onItemClickListener;

    public RecyclerViewAdapter(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * The diff runs against a copy of the current rows taken before the list is replaced. Two rows
     * count as the same only when they have the same class and equalsById returns true. With the
     * default equalsById, which returns false, an old list [A, B] and a new list [A, B] are sent
     * as two removals and two insertions.
     */
    public void swapItemsAndNotify(List<? extends ListItemViewModel> newItems) {
        final List<ListItemViewModel> oldItems = new ArrayList<>(items);
        DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return oldItems.size();
            }

            @Override
            public int getNewListSize() {
                return newItems.size();
            }

            @Override
            public boolean areItemsTheSame(int oldPosition, int newPosition) {
                ListItemViewModel oldItem = oldItems.get(oldPosition);
                ListItemViewModel newItem = newItems.get(newPosition);
                return oldItem.getClass() == newItem.getClass() && oldItem.equalsById(newItem);
            }

            @Override
            public boolean areContentsTheSame(int oldPosition, int newPosition) {
                return oldItems.get(oldPosition).equalsByContent(newItems.get(newPosition));
            }
        });
        // The rows are replaced and renumbered before the updates are sent, so rebinds triggered
        // by them read the new rows.
        items.clear();
        items.addAll(newItems);
        updatePositions();
        diff.dispatchUpdatesTo(this);
    }

    /**
     * With 10 rows and 5 new ones, start is 10, and positions 10 to 14 are reported as inserted.
     */
    public void addItems(List<? extends ListItemViewModel> newItems) {
        int start = items.size();
        items.addAll(newItems);
        updatePositions();
        notifyItemRangeInserted(start, newItems.size());
    }

    /**
     * position must already exist in the list, because set does not append. Only the replaced row
     * gets its position set; the other rows are unchanged.
     */
    public void refreshByPosition(int position, ListItemViewModel item) {
        items.set(position, item);
        item.setPosition(position);
        notifyItemChanged(position);
    }

    /**
     * viewTypes is left as it is, so the view type numbers stay the same for rows added later.
     */
    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    public ListItemViewModel itemAt(int position) {
        return items.get(position);
    }

    private void updatePositions() {
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setPosition(i);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Ids equal positions, so a row's id changes whenever rows before it are inserted or removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Searches the known pairs in order and registers an unknown pair at the end. Rows of X with
     * layout a, Y with layout b, then X with layout a get types 0, 1, 0.
     */
    @Override
    public int getItemViewType(int position) {
        ListItemViewModel item = items.get(position);
        for (int i = 0; i < viewTypes.size(); i++) {
            ListItemViewModel known = viewTypes.get(i);
            if (known.getClass() == item.getClass() && known.layoutId() == item.layoutId()) {
                return i;
            }
        }
        viewTypes.add(item);
        return viewTypes.size() - 1;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row registered for this type inflates the layout and creates the holder. The holder
        // is then bound to whichever rows of the same type it later shows.
        ListItemViewModel model = viewTypes.get(viewType);
        View view = LayoutInflater.from(parent.getContext()).inflate(model.layoutId(), parent, false);
        ListItemViewHolder holder = model.createViewHolder(this, view);
        // Binding the holder's view fields here, right after it is created, makes them ready
        // before the first bindModel.
        ButterKnife.bind(holder, view);
        return new ViewHolder(view, holder);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.listItemViewHolder.bindModel(items.get(position), position);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        holder.listItemViewHolder.onStart();
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        holder.listItemViewHolder.onStop();
    }

    @Override
    public void onClick(ListItemViewModel model) {
        // With no listener, row clicks are ignored.
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(model);
        }
    }

    /**
     * Wraps a ListItemViewHolder so that the RecyclerView can recycle it and the adapter can reach
     * it in bind and in the attach and detach callbacks.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ListItemViewHolder listItemViewHolder;

        ViewHolder(View itemView, ListItemViewHolder listItemViewHolder) {
            super(itemView);
            this.listItemViewHolder = listItemViewHolder;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(ListItemViewModel<?> listItemViewModel);
    }
}

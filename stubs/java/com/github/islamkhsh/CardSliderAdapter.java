// Stand-in for CardSlider's CardSliderAdapter (com.github.islamkhsh:cardslider), which no registry here
// serves. Only the members the app calls: each item is a card (a CardView) holding the item's content
// layout (getItemContentLayout), which bindView fills.
package com.github.islamkhsh;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public abstract class CardSliderAdapter<T> extends RecyclerView.Adapter<CardSliderAdapter.CardViewHolder> {

    private final ArrayList<T> items;

    public CardSliderAdapter(ArrayList<T> items) {
        this.items = items;
    }

    /** Fills the content view of the card at position with item. */
    public abstract void bindView(int position, View itemContentView, T item);

    /** The layout of the card's content at position. */
    public abstract int getItemContentLayout(int position);

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return getItemContentLayout(position);
    }

    @NonNull
    @Override
    public CardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CardView card = new CardView(parent.getContext());
        card.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        View content = LayoutInflater.from(parent.getContext()).inflate(viewType, card, false);
        card.addView(content);
        return new CardViewHolder(card, content);
    }

    @Override
    public void onBindViewHolder(@NonNull CardViewHolder holder, int position) {
        bindView(position, holder.content, items.get(position));
    }

    public static class CardViewHolder extends RecyclerView.ViewHolder {
        final View content;

        CardViewHolder(View card, View content) {
            super(card);
            this.content = content;
        }
    }
}

package com.drarovel.all_in_one.common.food_grocery.utils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * List helpers of the food and grocery screens.
 */
public class ViewUtils {

    /**
     * Calls listener.onNextPage when the list is scrolled to within threshold rows of its end.
     */
    public static void setOnNextPageListener(RecyclerView recyclerView, int threshold, OnNextPageListener listener) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) rv.getLayoutManager();
                // Fires on every downward scroll inside the zone, so the listener must ignore
                // repeats while a page loads. Example: with 20 items and threshold 5, it fires
                // once position 14 is visible.
                if (dy > 0 && layoutManager != null
                        && layoutManager.findLastVisibleItemPosition() >= layoutManager.getItemCount() - 1 - threshold) {
                    listener.onNextPage();
                }
            }
        });
    }

    public interface OnNextPageListener {
        void onNextPage();
    }
}

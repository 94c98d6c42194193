package com.drarovel.all_in_one.handyman.viewholders;

import android.content.Context;

import com.drarovel.all_in_one.R;
import com.sam.placer.annotations.Layout;

/**
 * The loading row at the end of a list while the next page is fetched.
 */
@Layout(R.layout.layout_progress_bar_holder)
public class ProgressBarHolder {
    Context context;

    /**
     * Only keeps the context. The row's whole look comes from its layout.
     */
    public ProgressBarHolder(Context context) {
        this.context = context;
    }
}

package com.drarovel.all_in_one.handyman.viewholders;

import com.drarovel.all_in_one.R;
import com.sam.placer.annotations.Layout;

/**
 * A thin line between two groups of rows.
 */
@Layout(R.layout.layout_divider_holder)
public class DividerHolder {
}

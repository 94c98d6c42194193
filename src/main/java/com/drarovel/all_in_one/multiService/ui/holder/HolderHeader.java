package com.drarovel.all_in_one.multiService.ui.holder;

import com.drarovel.all_in_one.R;
import com.sam.placer.annotations.Layout;

/**
 * Heading row above the saved places in the place pickers.
 */
@Layout(R.layout.holder_header)
public class HolderHeader {
}

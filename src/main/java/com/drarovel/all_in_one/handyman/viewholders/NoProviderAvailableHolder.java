package com.drarovel.all_in_one.handyman.viewholders;

import com.drarovel.all_in_one.R;
import com.sam.placer.annotations.Layout;

/**
 * The row shown when no provider is available.
 */
@Layout(R.layout.layout_no_provider_available_holder)
public class NoProviderAvailableHolder {
}

/*
 * Holder with no fields or callbacks; its annotation only supplies the promo list item layout.
 */
package com.drarovel.all_in_one.common;

import com.drarovel.all_in_one.R;
import com.sam.placer.annotations.Layout;

@Layout(R.layout.layout_promo_list_item_holder)
public class PromoCodeListHolder {
}

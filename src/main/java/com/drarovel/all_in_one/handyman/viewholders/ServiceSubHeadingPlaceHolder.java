/*
 * Renders one priced service row with an add button that turns into a plus/minus counter. It keeps
 * the per-row count in step with the static counters ManProfileActivity.total_count and
 * ManProfileActivity.bool_list, which all rows share. Each click updates both and then calls
 * OnCountChangeListner with this row's count. Resolve shows either the add button or the counter,
 * based on ServiceListActivity.bool_list at this position. It also hides the add button and the
 * price when HandyManTags.PRICING_TAG_VALUE selects the admin tag.
 */
package com.drarovel.all_in_one.handyman.viewholders;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.handyman.HandyManTags;
import com.drarovel.all_in_one.handyman.handyman_ui.ManProfileActivity;
import com.drarovel.all_in_one.handyman.handyman_ui.ServiceListActivity;
import com.sam.placer.annotations.Click;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Position;
import com.sam.placer.annotations.Resolve;
import com.sam.placer.annotations.View;

import java.io.Serializable;

@Layout(R.layout.layout_service_subheadings)
public class ServiceSubHeadingPlaceHolder implements Serializable {

    Context context;
    /**
     * This row's own quantity, kept between 0 and 7; it starts at 0 for every new holder.
     */
    int count = 0;
    OnCountChangeListner onCountChangeListner;

    @View(R.id.item_count_text)
    TextView item_count_text;

    @View(R.id.add_bluebtn)
    Button add_bluebtn;

    @View(R.id.subheading_text)
    TextView subheading_text;

    @View(R.id.subheading_currency)
    TextView subheading_currency;

    @View(R.id.subheading_amount)
    TextView subheading_amount;

    @View(R.id.add_remove_item_layout)
    LinearLayout add_remove_item_layout;

    @View(R.id.add_btn)
    AppCompatImageButton add_btn;

    @View(R.id.remove_btn)
    AppCompatImageButton remove_btn;

    @Position
    int position;

    String subheading_text_value, subheading_currency_value, subheading_amount_value;

    public ServiceSubHeadingPlaceHolder(Context context,
                                        OnCountChangeListner onCountChangeListner,
                                        String subheading_text, String subheading_currency,
                                        String subheading_amount) {
        this.context = context;
        this.onCountChangeListner = onCountChangeListner;
        this.subheading_text_value = subheading_text;
        this.subheading_currency_value = subheading_currency;
        this.subheading_amount_value = subheading_amount;
    }

    @Click(R.id.add_bluebtn)
    public void add_bluebtnClicked() {
        // Marks the row as no longer showing the add button; position must be a valid index in
        // bool_list or set throws.
        ManProfileActivity.bool_list.set(position, false);
        // Only the first press has an effect: count goes from 0 to 1, total_count rises by 1, and
        // the counter replaces the add button.
        if (count == 0) {
            add_bluebtn.setVisibility(android.view.View.GONE);
            count = count + 1;
            ManProfileActivity.total_count = ManProfileActivity.total_count + 1;
            onCountChangeListner.onCountChanged(count);
            item_count_text.setText(count + "");
            add_remove_item_layout.setVisibility(android.view.View.VISIBLE);
        }
    }

    // Item count is capped at 7
    @Click(R.id.add_btn)
    public void addBtnClicked() {
        // total_count is updated before count, so both read the old count: count 3 becomes 4 with
        // total +1, while count 7 leaves both unchanged.
        ManProfileActivity.total_count = (count >= 0 && count < 7)
                ? ManProfileActivity.total_count + 1 : ManProfileActivity.total_count;
        count = (count >= 0 && count < 7) ? count + 1 : count;
        // The listener is called even when the cap blocked the change, and then receives the
        // unchanged count.
        onCountChangeListner.onCountChanged(count);
        item_count_text.setText(count + "");
    }

    @Click(R.id.remove_btn)
    public void removeBtnClicked() {
        // Mirror of add: count 1 becomes 0 and total drops by 1, while count 0 changes nothing.
        ManProfileActivity.total_count = (count > 0 && count <= 7)
                ? ManProfileActivity.total_count - 1 : ManProfileActivity.total_count;
        count = (count > 0 && count <= 7) ? count - 1 : count;
        onCountChangeListner.onCountChanged(count);
        item_count_text.setText(count + "");
        // Reaching 0 brings back the add button and marks the row in bool_list as showing it
        // again.
        if (count == 0) {
            ManProfileActivity.bool_list.set(position, true);
            add_remove_item_layout.setVisibility(android.view.View.GONE);
            add_bluebtn.setVisibility(android.view.View.VISIBLE);
        }
    }

    @Resolve
    public void onResolve() {
        subheading_text.setText(subheading_text_value);
        subheading_currency.setText(subheading_currency_value);
        subheading_amount.setText(subheading_amount_value);
        // Both tag checks are exact and case-sensitive; a tag matching neither leaves visibility
        // as the layout sets it.
        if(HandyManTags.PRICING_TAG_VALUE.equals("PRICING_PROVIDER_TAG")) {
            // true at this position shows the add button; false shows the counter with the current
            // count. Both branches show the currency and amount.
            if (ServiceListActivity.bool_list.get(position)) {
                add_bluebtn.setVisibility(android.view.View.VISIBLE);
                subheading_currency.setVisibility(android.view.View.VISIBLE);
                subheading_amount.setVisibility(android.view.View.VISIBLE);
                add_remove_item_layout.setVisibility(android.view.View.GONE);
                item_count_text.setText(count + "");
            } else {
                add_bluebtn.setVisibility(android.view.View.GONE);
                subheading_currency.setVisibility(android.view.View.VISIBLE);
                subheading_amount.setVisibility(android.view.View.VISIBLE);
                add_remove_item_layout.setVisibility(android.view.View.VISIBLE);
                item_count_text.setText(count + "");
            }
        }
        // Admin mode hides the add button and price; the counter layout's visibility is not
        // touched here.
        if(HandyManTags.PRICING_TAG_VALUE.equals("PRICING_AdMIN_TAG")) {
            add_bluebtn.setVisibility(android.view.View.GONE);
            subheading_currency.setVisibility(android.view.View.GONE);
            subheading_amount.setVisibility(android.view.View.GONE);
        }
    }

    /**
     * Extends Serializable, like the holder that keeps a reference to it.
     */
    public interface OnCountChangeListner extends Serializable {
        void onCountChanged(int count);
    }
}

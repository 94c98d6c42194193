/*
 * Lists the receipt lines of a trip, such as fare parts and total, one text view per row of the
 * bean, in the same list layout the metering holder uses.
 */
package com.drarovel.all_in_one.taxi.holders.holderspecificdetails;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.taxi.models.ModelSpecificTripDetails;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Resolve;
import com.sam.placer.annotations.View;

/**
 * Trip details: the receipt lines (fare parts and total).
 */
@Layout(R.layout.holder_specific_list)
public class HolderReceipt {

    @View(R.id.list_layout)
    LinearLayout list_layout;

    private final Context context;
    private final ModelSpecificTripDetails.DataBeanXXXXXX.HolderReceiptBean data;

    public HolderReceipt(Context context, ModelSpecificTripDetails.DataBeanXXXXXX.HolderReceiptBean data) {
        this.context = context;
        this.data = data;
    }

    @Resolve
    private void setData() {
        // Clearing first keeps a second resolve from doubling the lines; with no rows the layout
        // stays empty.
        list_layout.removeAllViews();
        if (data.getData() == null) {
            return;
        }
        for (ModelSpecificTripDetails.DataBeanXXXXXX.HolderReceiptBean.DataBean row : data.getData()) {
            TextView textView = new TextView(context);
            // A row with highlighted text Total and value 12.00 shows "Total : 12.00".
            textView.setText(row.getHighlighted_text() + " : " + row.getValue_text());
            list_layout.addView(textView);
        }
    }
}

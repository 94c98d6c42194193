/*
 * Lists the metered values of a ride, one text line per name/value pair from the bean, inside the
 * list layout.
 */
package com.drarovel.all_in_one.taxi.holders.holderspecificdetails;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.taxi.models.ModelSpecificTripDetails;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Resolve;
import com.sam.placer.annotations.View;

/**
 * Trip details: the metered values of the ride (distance, time ...), one line each.
 */
@Layout(R.layout.holder_specific_list)
public class HolderMetering {

    @View(R.id.list_layout)
    LinearLayout list_layout;

    private final ModelSpecificTripDetails.DataBeanXXXXXX.HolderMeteringBean data;

    public HolderMetering(ModelSpecificTripDetails.DataBeanXXXXXX.HolderMeteringBean data) {
        this.data = data;
    }

    @Resolve
    private void setData() {
        // Old lines are removed first, so resolving the holder again does not duplicate them; a
        // null list leaves the layout empty.
        list_layout.removeAllViews();
        if (data.getData() == null) {
            return;
        }
        for (ModelSpecificTripDetails.DataBeanXXXXXX.HolderMeteringBean.DataBean row : data.getData()) {
            TextView textView = new TextView(list_layout.getContext());
            // Each line reads name : value, so a row named Distance with value 5 km shows
            // "Distance : 5 km".
            textView.setText(row.getName() + " : " + row.getValue());
            list_layout.addView(textView);
        }
    }
}

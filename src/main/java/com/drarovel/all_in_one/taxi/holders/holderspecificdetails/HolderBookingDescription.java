/*
 * Shows a booking's headline, date line and amount from the data bean passed in; the placer
 * library binds the three text views and then calls setData, which copies each field over.
 */
package com.drarovel.all_in_one.taxi.holders.holderspecificdetails;

import android.widget.TextView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.taxi.models.ModelSpecificTripDetails;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Resolve;
import com.sam.placer.annotations.View;

/**
 * Trip details: the booking's headline, date line and amount.
 */
@Layout(R.layout.holder_specific_booking_description)
public class HolderBookingDescription {

    @View(R.id.highlighted_text)
    TextView highlighted_text;
    @View(R.id.small_text)
    TextView small_text;
    @View(R.id.value_text)
    TextView value_text;

    private final ModelSpecificTripDetails.DataBeanXXXXXX.HolderBookingDescriptionBean.DataBean data;

    public HolderBookingDescription(ModelSpecificTripDetails.DataBeanXXXXXX.HolderBookingDescriptionBean.DataBean data) {
        this.data = data;
    }

    @Resolve
    private void setData() {
        // Each value is concatenated onto an empty string, so the field need not already be a
        // String.
        highlighted_text.setText("" + data.getHighlighted_text());
        small_text.setText("" + data.getSmall_text());
        value_text.setText("" + data.getValue_text());
    }
}

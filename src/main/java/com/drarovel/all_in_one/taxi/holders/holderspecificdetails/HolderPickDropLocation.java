/*
 * Shows the pickup and drop addresses of a trip; after the placer library binds the two text
 * views, setData copies pick_text and drop_text from the bean given to the constructor, each
 * prefixed by an empty string so non-String values print too.
 */
package com.drarovel.all_in_one.taxi.holders.holderspecificdetails;

import android.widget.TextView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.taxi.models.ModelSpecificTripDetails;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Resolve;
import com.sam.placer.annotations.View;

/**
 * Trip details: pickup and drop addresses.
 */
@Layout(R.layout.holder_specific_pick_drop_location)
public class HolderPickDropLocation {

    @View(R.id.pick_text)
    TextView pick_text;
    @View(R.id.drop_text)
    TextView drop_text;

    private final ModelSpecificTripDetails.DataBeanXXXXXX.HolderPickdropLocationBean.DataBean data;

    public HolderPickDropLocation(ModelSpecificTripDetails.DataBeanXXXXXX.HolderPickdropLocationBean.DataBean data) {
        this.data = data;
    }

    @Resolve
    private void setData() {
        pick_text.setText("" + data.getPick_text());
        drop_text.setText("" + data.getDrop_text());
    }
}

/*
 * Shows the name and phone number of the family member a ride was booked for; once the placer
 * library has bound the two views, setData copies those fields from the bean given to the
 * constructor.
 */
package com.drarovel.all_in_one.taxi.holders.holderspecificdetails;

import android.widget.TextView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.taxi.models.ModelSpecificTripDetails;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Resolve;
import com.sam.placer.annotations.View;

/**
 * Trip details: the family member the ride was booked for.
 */
@Layout(R.layout.holder_specific_child_details)
public class HolderChildDetails {

    @View(R.id.name)
    TextView name;
    @View(R.id.phone_number)
    TextView phone_number;

    private final ModelSpecificTripDetails.DataBeanXXXXXX.HolderFamilyMemberBean data;

    public HolderChildDetails(ModelSpecificTripDetails.DataBeanXXXXXX.HolderFamilyMemberBean data) {
        this.data = data;
    }

    @Resolve
    private void setData() {
        name.setText("" + data.getName());
        phone_number.setText("" + data.getPhone_number());
    }
}

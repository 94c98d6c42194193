/*
 * @Layout names the row layout and @View marks the two text fields to fill from it; once they are
 * set, the method marked @Resolve writes the held service into them.
 */
package com.drarovel.all_in_one.handyman;

import android.widget.TextView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.handyman.Models.ModelSpecificOrderDetail;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Resolve;
import com.sam.placer.annotations.View;

/**
 * One booked service of an order: its name and quantity.
 */
@Layout(R.layout.holder_services_list)
public class HolderServicesList {
    @View(R.id.service_name_text)
    TextView service_name_text;
    @View(R.id.service_quantity_text)
    TextView service_quantity_text;
    ModelSpecificOrderDetail.DataBean.ServiceTypeBean serviceTypeBean;

    public HolderServicesList(ModelSpecificOrderDetail.DataBean.ServiceTypeBean serviceTypeBean) {
        this.serviceTypeBean = serviceTypeBean;
    }

    @Resolve
    public void onResolve() {
        // The empty-string prefix makes a null name show as the text null.
        service_name_text.setText("" + serviceTypeBean.getName());
        // A quantity of 3 shows as x 3.
        service_quantity_text.setText("x " + serviceTypeBean.getQuantity());
    }
}

/*
 * Binds one bidding order into the same row layout as the active-orders holder, but read-only: no
 * click handlers, API calls or colour styling. onResolve fills every label directly from the data
 * bean passed to the constructor.
 */
package com.drarovel.all_in_one.handyman.viewholders;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.handyman.Models.ModelBiddingActiveTrips;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Resolve;
import com.sam.placer.annotations.View;

@Layout(R.layout.holder_bidding_active_orders)
public class BiddingHolderALLRides {
    Context context;
    @View(R.id.service_name)
    TextView service_name;
    @View(R.id.service_image)
    AppCompatImageView service_image;

    @View(R.id.service_datetime)
    TextView service_datetime;

    @View(R.id.services_number)
    TextView services_number;

    @View(R.id.service_amount)
    TextView service_amount;

    @View(R.id.service_status)
    TextView service_order_status;

    @View(R.id.parent_item)
    RelativeLayout parent_item;

    ModelBiddingActiveTrips.DataBean dataBean;
    @View(R.id.subCategory_name)
    TextView subCategory_name;
    Double lat;
    Double lng;
    int segment_id;
    String slug;



    public BiddingHolderALLRides(Context context, ModelBiddingActiveTrips.DataBean dataBean) {
        this.context = context;
        this.dataBean = dataBean;
    }


    @Resolve
    public void onResolve() {
        String serviceName = "";
        // Service names are joined with a comma and no space, so Plumbing and Wiring give
        // Plumbing,Wiring; an empty list leaves the name blank.
        for (int i = 0; i <dataBean.getService_type().size() ; i++) {
            if(i!=0){
                serviceName = serviceName.concat(",");
            }
            serviceName = serviceName + dataBean.getService_type().get(i).getName();
        }
        // Every value is turned into text by string concatenation, so a null field shows as the
        // word null instead of failing.
        subCategory_name.setText(""+dataBean.getSegment_name());
        service_name.setText(serviceName);
        service_amount.setText(dataBean.getCurrency()+" "+dataBean.getUser_offer_price());
        service_order_status.setText(""+dataBean.getOrder_status());
        // The count comes before the localized word, for example 3 services.
        services_number.setText(dataBean.getTotal_services()+" "+context.getResources().getString(R.string.services));

        service_datetime.setText(dataBean.getBooking_date()+", "+dataBean.getSlot_time_text());

    }

}

/*
 * Binds one handyman order from ModelOrderDetails into a trip-status row showing the services, the
 * amount paid, the assigned provider with photo and rating, the status and the booking slot.
 * onResolve creates the SessionManager that the row click uses later, so the click depends on the
 * row having been resolved. Tapping the row saves the order id in the session and opens
 * HandyManSpecificTripDetails with the order id plus the segment, slug and coordinates given to
 * the constructor.
 */
package com.drarovel.all_in_one.handyman.viewholders;

import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.handyman.Models.ModelOrderDetails;
import com.drarovel.all_in_one.handyman.handyman_ui.HandyManSpecificTripDetails;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.bumptech.glide.Glide;
import com.sam.placer.annotations.Click;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Resolve;
import com.sam.placer.annotations.View;

import de.hdodenhof.circleimageview.CircleImageView;

@Layout(R.layout.layout_trip_status_holder)
public class    HandyManTripStatusHolder {
    Context context;
    @View(R.id.service_name)
    TextView service_name;
    @View(R.id.service_image)
    AppCompatImageView service_image;

    @View(R.id.service_datetime)
    TextView service_datetime;

    @View(R.id.services_number)
    TextView services_number;

    @View(R.id.service_provider_name)
    TextView service_provider_name;

    @View(R.id.service_provider_rating_number)
    TextView service_provider_rating_number;

    @View(R.id.service_provider_image)
    CircleImageView service_provider_image;

    @View(R.id.service_amount)
    TextView service_amount;

    @View(R.id.service_status)
    TextView service_order_status;

    @View(R.id.parent_item)
    LinearLayout parent_item;
    @View(R.id.star_image)
    AppCompatImageView star_image;
    ModelOrderDetails.DataBean dataBean;
    /**
     * lat, lng, segment_id and slug never appear in the row; they are only passed on to the
     * details screen.
     */
    Double lat;
    Double lng;
    int segment_id;
    String slug;
    SessionManager sessionManager;

    @Click(R.id.parent_item)
    public void onClickParent(){
        sessionManager.setHandymanOrderId(dataBean.getOrder_id());
        context.startActivity(new Intent(context, HandyManSpecificTripDetails.class).putExtra("order_id",dataBean.getOrder_id()).putExtra("segment_id",segment_id).putExtra("slug",slug).putExtra("lat",lat).putExtra("lng",lng));
    }

    public HandyManTripStatusHolder(Context context, ModelOrderDetails.DataBean dataBean,Double lat,Double lng,int segment_id,String slug) {
        this.context = context;
        this.dataBean = dataBean;
        this.lat = lat;
        this.lng = lng;
        this.segment_id = segment_id;
        this.slug = slug;

    }


    @Resolve
    public void onResolve() {
        sessionManager = new SessionManager(context);
        String serviceName = "";
        // Names are joined with a comma and no space, so AC Repair and Painting become AC
        // Repair,Painting.
        for (int i = 0; i <dataBean.getService_type().size() ; i++) {
            if(i!=0){
                serviceName = serviceName.concat(",");
            }
            serviceName = serviceName + dataBean.getService_type().get(i).getName();
        }
        service_name.setText(serviceName);
        // Shows the final amount paid, with the currency placed before it.
        service_amount.setText(dataBean.getCurrency()+" "+dataBean.getFinal_amount_paid());
        // An empty first name means no provider is assigned yet: a placeholder name is shown and
        // the rating label is hidden, even though its text is still set below.
        if(dataBean.getFirst_name().equals("")){
            service_provider_name.setText(""+context.getResources().getString(R.string.not_assigned_yet));
            service_provider_rating_number.setVisibility(android.view.View.GONE);
        }else{
            service_provider_name.setText(""+dataBean.getFirst_name()+" "+dataBean.getLast_name());
            service_provider_rating_number.setVisibility(android.view.View.VISIBLE);
        }


        // Glide loads the provider photo in the background and places it in the circular view when
        // it is ready.
        Glide.with(context).load(dataBean.getProfile_image()).into(service_provider_image);
        service_order_status.setText(""+dataBean.getOrder_status());
        // The word Services here is a fixed English literal, not a string resource.
        services_number.setText(""+dataBean.getTotal_services()+" Services");
        // An empty rating shows the no-ratings string and hides the star; otherwise the rating
        // text is shown as received, with the star visible.
        if (dataBean.getRating().equals("")) {

            service_provider_rating_number.setText(""+service_provider_rating_number.getContext().getString(R.string.no_ratings));
           star_image.setVisibility(android.view.View.GONE);
        }else{
            service_provider_rating_number.setText(""+dataBean.getRating());
            star_image.setVisibility(android.view.View.VISIBLE);
        }
        service_datetime.setText(dataBean.getBooking_date()+", "+dataBean.getSlot_time_text());


    }
}

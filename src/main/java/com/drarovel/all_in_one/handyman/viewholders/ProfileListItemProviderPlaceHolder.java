/*
 * Renders one provider card with name, image, distance, time range and rating, and opens a
 * services dialog from the info icon. A tap on the card sends a set of DataBean fields to
 * OnProfileItemClickListner: the price-card id, provider id, row position, coordinates, minimum
 * booking amount, price type, hourly amount and minimum bill text. The minimum booking amount is
 * formatted to two decimals by a shared DecimalFormat before sending. There is no selection state;
 * every value comes from the DataBean stored by the constructor.
 */
package com.drarovel.all_in_one.handyman.viewholders;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.handyman.Models.ModelProfileList;
import com.drarovel.all_in_one.handyman.adapters.ServiceListAdapter;
import com.bumptech.glide.Glide;
import com.sam.placer.annotations.Click;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Position;
import com.sam.placer.annotations.Resolve;
import com.sam.placer.annotations.View;

import java.text.DecimalFormat;

@Layout(R.layout.layout_profile_list_item_provider_holder)
public class ProfileListItemProviderPlaceHolder {

    Context context;
    /**
     * The pattern 0.00 always gives two decimals and at least one integer digit; 12.5 becomes
     * 12.50, and 0.456 becomes 0.46 under the default HALF_EVEN rounding.
     */
    private static DecimalFormat df = new DecimalFormat("0.00");

    @View(R.id.parent_item)
    RelativeLayout parent_item;

    @View(R.id.provider_image)
    AppCompatImageView provider_image;

    @View(R.id.star_image)
    AppCompatImageView star_image;

    @View(R.id.provider_name_textview)
    TextView provider_name_textview;

    @View(R.id.rating_text)
    TextView rating_textview;

    @View(R.id.service_count_text)
    TextView service_count_text;

    @View(R.id.frame_service_count)
    FrameLayout frame_service_count;

    @View(R.id.time_range_text)
    TextView time_range_text;

    @View(R.id.distance_away_text)
    TextView distance_away_text;

    @View(R.id.info_icon)
    AppCompatImageView info_icon;


    OnProfileItemClickListner clickListner;
    ModelProfileList.DataBean dataBean;

    @Position
    int position;

    public ProfileListItemProviderPlaceHolder(Context context, OnProfileItemClickListner clickListner,
                                              ModelProfileList.DataBean dataBean) {
        this.context = context;
        this.clickListner = clickListner;
        this.dataBean = dataBean;
    }

    @Resolve
    public void onResolve() {
        // The business name is preferred; an empty one falls back to first and last name joined by
        // a space.
        if(dataBean.getBusiness_name().equals("")) {
            provider_name_textview.setText(dataBean.getFirst_name() + " " + dataBean.getLast_name());
        } else {
            provider_name_textview.setText(""+dataBean.getBusiness_name());
        }

        Glide.with(context)
                .load(dataBean.getImage()+"")
                .into(provider_image);

        distance_away_text.setText(dataBean.getDistance()+"");
        time_range_text .setText(dataBean.getTime_range()+"");

        // An empty rating hides both the rating text and the star with INVISIBLE, so their space
        // is kept.
        if( dataBean.getRating().equals("")) {
            rating_textview.setVisibility(android.view.View.INVISIBLE);
            star_image.setVisibility(android.view.View.INVISIBLE);
        } else {
            rating_textview.setText(dataBean.getRating()+"");
        }

    }

    @Click(R.id.parent_item)
    public void OnParentItemClick() {

        // Argument order must match the interface: price-card id, then provider id, then position.
        // The minimum booking amount is the only value formatted here.
        clickListner.onProfieItemCick(dataBean.getSegment_price_card_id(),
                dataBean.getId(), position, dataBean.getCurrent_latitude(),
                dataBean.getCurrent_longitude(),
                df.format(dataBean.getMinimum_booking_amount()),
                dataBean.getPrice_type_slug(),
                dataBean.getHourly_amount(),
                dataBean.getMin_bill_description());
    }

    @Click(R.id.info_icon)
    public void onInfoClick(){
        // Builds the same services dialog as the admin card: inflates the layout without a parent,
        // sets the first and last name, attaches a ServiceListAdapter over the service types and
        // currency, then shows the dialog.
        AlertDialog.Builder dialog_builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        android.view.View view = inflater.inflate(R.layout.provider_services_dialog, null, false);
        ListView servicesList = (ListView) view.findViewById(R.id.services_listview);
        AppCompatImageView closeicon = (AppCompatImageView) view.findViewById(R.id.close_list);
        TextView providername = (TextView) view.findViewById(R.id.provider_name);
        providername.setText(dataBean.getFirst_name() +" "+ dataBean.getLast_name());
        ServiceListAdapter serviceListAdapter = new ServiceListAdapter(context, dataBean.getService_type(),dataBean.getCurrency());
        servicesList.setAdapter(serviceListAdapter);
        dialog_builder.setView(view);
        // Kept final so the close-icon lambda can capture it and dismiss it.
        final AlertDialog dialog = dialog_builder.show();
        closeicon.setOnClickListener(v -> {
            dialog.dismiss();
        });

    }

    /**
     * Carries the card's ids, position, coordinates and pricing fields; all but the two ids and
     * the position arrive as strings.
     */
    public interface OnProfileItemClickListner {
        void onProfieItemCick(int segment_price_card_id, int provider_id, int profile_position,
                              String dropLat, String dropLng, String min_booking_amount,
                              String price_type_slug, String hourly_amount,
                              String min_bill_description);
    }
}

/*
 * Binds one favourite store card showing its title, time, distance, rating, minimum charge,
 * opening time, styles and image, and forwards taps to Favorite_restro_Activity. All binding
 * happens in one resolve method inside an outer try, so the first unexpected exception stops the
 * remaining fields from being set and is only logged. The distance part has its own try, so a
 * failure there is printed and binding carries on.
 */
package com.drarovel.all_in_one.food;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.Favorite_restro_Activity;
import com.drarovel.all_in_one.common.ModelGetFav;
import com.drarovel.all_in_one.multiService.utils.DrarovelLog;
import com.bumptech.glide.Glide;
import com.sam.placer.annotations.Click;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Resolve;
import com.sam.placer.annotations.View;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

@Layout(R.layout.fav_stores)
public class FavPlaceHolderView {

    Context context;
    ModelGetFav.DataDTO dataDTO;

    int segment_id;
    @View(R.id.txt_dish_name)
    TextView txt_dish_name;

    @View(R.id.txt_dish_type)
    TextView txt_dish_type;

    @View(R.id.txt_delivery_time)
    TextView txt_delivery_time;

    @View(R.id.isopen)
    TextView isopen;

    @View(R.id.txt_resto_rating)
    TextView txt_resto_rating;

    @View(R.id.card_rating)
    LinearLayout card_rating;

    @View(R.id.txt_minimum_charge)
    TextView txt_minimum_charge;

    @View(R.id.txt_delivery_distance)
    TextView txt_delivery_distance;



    @View(R.id.img_resto)
    ImageView img_resto;

    SimpleDateFormat sdf, sdf2;


    public FavPlaceHolderView(Context context, ModelGetFav.DataDTO dataDTO) {

        this.context = context;

        this.dataDTO = dataDTO;

    }


    @Resolve
    private void SetDataAccordingly() {
        try {


            txt_dish_name.setText(dataDTO.getTitle() == null ? "-" : dataDTO.getTitle());

            txt_delivery_time.setText(dataDTO.getTime() == null ? "-" : dataDTO.getTime());


            try {

                String distance = "";

                // The text is shown only when it contains "Distance"; that word is stripped and
                // the rest kept, for example "Distance 2 km" becomes " 2 km". Any other text
                // leaves the field empty.
                if (dataDTO.getDistance().contains("Distance")) {
                    distance = dataDTO.getDistance().replace("Distance", "");

                }
                txt_delivery_distance.setText(dataDTO.getDistance().equals(null) ? "" : distance);
            } catch (Exception e) {
                e.printStackTrace();
            }


            if (dataDTO.getRating() != null) {
                card_rating.setVisibility(android.view.View.VISIBLE);
                txt_resto_rating.setText(dataDTO.getRating() + "");
            } else {

                card_rating.setVisibility(android.view.View.GONE);

            }


            // When the amount is null or empty the view is not touched, so it keeps whatever text
            // it already had.
            if (dataDTO.getAmount() != null && !dataDTO.getAmount().equals("")) {
                txt_minimum_charge.setText(dataDTO.getCurrency() + " " + dataDTO.getAmount() + " " + txt_minimum_charge.getContext().getString(R.string.for_two) + "  " + dataDTO.getAmountFor());
            }


            // Cleared first so an open store shows no opening time. It is filled only when the
            // store is closed and has an open time.
            isopen.setText("");
            if (!dataDTO.getIsBusinessSegmentOpen()) {


                SimpleDateFormat parseFormat = new SimpleDateFormat("HH:mm");

                try {
                    if (dataDTO.getOpenTime() != null && !dataDTO.getOpenTime().equals("")) {

                        // Example: "18:30" parses as 24-hour time and is shown as "06:30 PM" in
                        // 12-hour form, with the AM/PM marker taken from the default locale.
                        Date date = parseFormat.parse((String) dataDTO.getOpenTime());

                        SimpleDateFormat format = new SimpleDateFormat("hh:mm aa");

                        isopen.setText("Opens at" + " " + format.format(date));

                    }

                } catch (ParseException e) {
                    // Invalid date was entered
                    e.printStackTrace();
                }
            }


            if (dataDTO.getStyle() != null) {


                // An empty style list sets "-" and hides the view; a non-empty one joins entries
                // with commas, for example "Pizza,Pasta". A null list leaves the view as it was.
                if (dataDTO.getStyle().size() == 0) {

                    txt_dish_type.setText("-");

                    txt_dish_type.setVisibility(android.view.View.GONE);

                } else {

                    txt_dish_type.setText(TextUtils.join(",", dataDTO.getStyle()));

                }


            }


            // The image is loaded at a fixed 600 by 600 size, using the view's own context.
            Glide.with(img_resto.getContext())
                    .load(dataDTO.getImage())
                    .override(600, 600)
                    .into(img_resto);


        } catch (Exception e) {
            DrarovelLog.logE("HolderActiveRide", e.getMessage() + "");
        }


    }

    /**
     * Acts only when the host is Favorite_restro_Activity, passing the segment id, image and time
     * of this card.
     */
    @Click(R.id.card_view_overall)
    public void onClick() {
        if (context instanceof Favorite_restro_Activity) {

            ((Favorite_restro_Activity) context).onClickroot(dataDTO.getBusinessSegmentId(), dataDTO.getImage(), dataDTO.getTime());
        }
    }


}

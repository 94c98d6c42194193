/*
 * Binds one restaurant cell to a list row: name, cuisine styles, delivery time and distance,
 * rating, price for two, open status, image and favourite heart. The row model keeps the cell and
 * a segment id, and it compares rows either by cell id or by the whole cell. The holder writes
 * heart taps into SessionManager before calling the list's click listener. A row tap, wired
 * through the view binder, clears the favourite flag before calling that same listener.
 */
package com.drarovel.all_in_one.food.foodUi.main.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewHolder;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;
import com.drarovel.all_in_one.food.data.remote.model.HomePageModel;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.bumptech.glide.Glide;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FoodMainListItemView extends ListItemViewModel<HomePageModel.Data.CellContents> {
    int segment_id;

    public FoodMainListItemView(HomePageModel.Data.CellContents payload,
                                int segment_id) {
        super(payload, R.layout.holder_for_resto);
        this.segment_id = segment_id;
    }

    @Override
    public ListItemViewHolder<HomePageModel.Data.CellContents, ListItemViewModel<HomePageModel.Data.CellContents>>
    createViewHolder(ListItemViewHolder.OnClickListener listener, View itemView) {
        return new ItemViewHolder(listener, segment_id, itemView);
    }

    @Override
    public boolean equalsById(ListItemViewModel listViewItemModel) {
        // A row of another model type never matches, even if it wraps the same cell.
        if (listViewItemModel instanceof FoodMainListItemView) {
            FoodMainListItemView foodMainListItemView = (FoodMainListItemView) listViewItemModel;
            return payload().equalsById(foodMainListItemView.payload());
        }
        return false;
    }

    @Override
    public boolean equalsByContent(ListItemViewModel listViewItemModel) {
        if (listViewItemModel instanceof FoodMainListItemView) {
            FoodMainListItemView FoodMainListItemView = (FoodMainListItemView) listViewItemModel;
            // Content equality falls to the cell's own equals, so the cell type decides what
            // counts as a change.
            return payload().equals(FoodMainListItemView.payload());
        }
        return false;
    }


    /**
     * The class is static, so the segment id and the listener come in through the constructor
     * instead of from the enclosing row model.
     */
    static final class ItemViewHolder extends ListItemViewHolder<HomePageModel.Data.CellContents, ListItemViewModel<HomePageModel.Data.CellContents>> {
        TextView txt_dish_name;
        TextView txt_dish_type;
        TextView txt_delivery_time;
        TextView txt_resto_rating;
        TextView txt_minimum_charge;
        TextView isopen;
        ImageView img_resto;
        LinearLayout card_rating;
        TextView txt_delivery_distance;
        ImageView heart_outline_icon;
        ImageView heart_filled_icon;


        SimpleDateFormat sdf, sdf2;
        OnFavClick onFavClick;
        SessionManager sessionManager;
        int segment_id;

        public ItemViewHolder(OnClickListener listener, int segment_id, View itemView) {
            super(listener);
            this.segment_id = segment_id;
            // The two heart listeners and the row tap all share this one SessionManager, which is
            // made from the row's context.
            sessionManager = new SessionManager(itemView.getContext());
        }

        @Override
        public void bindModel(ListItemViewModel<HomePageModel.Data.CellContents> listViewItemModel, int i) {
            super.bindModel(listViewItemModel, i);

            txt_dish_name.setText(listViewItemModel.payload().getTitle() == null ? "-" : listViewItemModel.payload().getTitle());
            txt_delivery_time.setText(listViewItemModel.payload().getTime() + "");

            String distance = "";
            try {
                // Only a distance that contains the word Distance is shown, with that word cut
                // out: "Distance 2.5 km" becomes " 2.5 km", while "2.5 km" shows as empty text. A
                // null distance throws inside the try, so the text view keeps its old text.
                if (listViewItemModel.payload().getDistance().contains("Distance")) {
                     distance = listViewItemModel.payload().getDistance().replace("Distance", "");
                }
                txt_delivery_distance.setText(listViewItemModel.payload().getDistance().equals(null) ? "" : distance);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // A null rating hides the whole rating card.
            if (listViewItemModel.payload().getRating() != null) {
                card_rating.setVisibility(View.VISIBLE);
                txt_resto_rating.setText(listViewItemModel.payload().getRating() + "");
            } else {
                card_rating.setVisibility(View.GONE);
            }
            // With currency "$", amount "20" and amount_for "X", this shows "$ 20 <for_two text>
            // X". A null or empty amount leaves the text untouched.
            if (listViewItemModel.payload().getAmount() != null && !listViewItemModel.payload().getAmount().equals("")) {
                txt_minimum_charge.setText(listViewItemModel.payload().getCurrency() + " " + listViewItemModel.payload().getAmount() + " " + txt_minimum_charge.getContext().getString(R.string.for_two) + " " + listViewItemModel.payload().getAmount_for());
            }
            // The status is cleared first so a recycled row never keeps the previous cell's open
            // status.
            isopen.setText("");
            // A closed business takes priority, and the admin text is shown only when the business
            // itself is open.
            if (!listViewItemModel.payload().is_business_segment_open()) {
                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                Date date = null;
                try {
                    if (listViewItemModel.payload().getOpen_time() != null && !listViewItemModel.payload().getOpen_time().equals("")) {
                        // The open time is read as 24-hour HH:mm and shown in 12-hour form, so
                        // "21:05" becomes "Opens at 09:05 PM". A missing or unparsable time leaves
                        // the status empty.
                        date = sdf.parse(listViewItemModel.payload().getOpen_time());
                        SimpleDateFormat displaySdf = new SimpleDateFormat("hh:mm aa");
                        isopen.setText("Opens at " + displaySdf.format(date));
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else if (!listViewItemModel.payload().is_admin_business_segment_open()) {

                isopen.setText("" + listViewItemModel.payload().getAdmin_store_text_from_admin());
            }
            // The favourite flag decides which heart is shown, and the other heart is set to gone.
            if (listViewItemModel.payload().is_favourite()) {
                heart_outline_icon.setVisibility(View.GONE);
                heart_filled_icon.setVisibility(View.VISIBLE);
            } else {
                heart_outline_icon.setVisibility(View.VISIBLE);
                heart_filled_icon.setVisibility(View.GONE);
            }

            // A null style list leaves the cuisine text as it was, and an empty list hides it.
            // Otherwise the styles are joined with commas, so Pizza and Burger become
            // "Pizza,Burger".
            if (listViewItemModel.payload().getStyle() != null) {
                if (listViewItemModel.payload().getStyle().size() == 0) {
                    txt_dish_type.setText("-");
                    txt_dish_type.setVisibility(View.GONE);
                } else {
                    txt_dish_type.setVisibility(View.VISIBLE);
                    txt_dish_type.setText("" + TextUtils.join(",", listViewItemModel.payload().getStyle()));
                }
            }
            Glide.with(img_resto.getContext())
                    .load(listViewItemModel.payload().getImage())
                    .override(600, 600).
                    into(img_resto);
            // A tap on the outline heart stores the business segment id, a "TRUE" favourite value
            // and the favourite-click flag in the session. It then swaps the hearts at once and
            // calls the list's click listener with this row.
            heart_outline_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    sessionManager.setBussinessSegmentId("" + listViewItemModel.payload().getBusiness_segment_id());
                    sessionManager.setFav("TRUE");
                    sessionManager.setFavClick(true);
                    heart_outline_icon.setVisibility(View.GONE);
                    heart_filled_icon.setVisibility(View.VISIBLE);
                    onClickListener().onClick(itemModel);
                }
            });

            // The filled heart works like the outline heart but stores "FALSE".
            heart_filled_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    sessionManager.setBussinessSegmentId("" + listViewItemModel.payload().getBusiness_segment_id());
                    sessionManager.setFav("FALSE");
                    sessionManager.setFavClick(true);
                    heart_outline_icon.setVisibility(View.VISIBLE);
                    heart_filled_icon.setVisibility(View.GONE);
                    onClickListener().onClick(itemModel);
                }
            });
        }

        /**
         * A row tap clears the favourite-click flag before calling the same listener the hearts
         * use, so the flag records whether the last tap was on a heart or on the row.
         */
        void onClick() {
            sessionManager.setFavClick(false);
            onClickListener().onClick(itemModel);
        }
    }

    public interface OnFavClick {
        void onfavclick(boolean is_fav, int business_segment_id);
    }
}

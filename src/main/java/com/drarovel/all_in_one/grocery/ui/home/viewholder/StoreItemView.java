/*
 * Models one store as a list row with the holder_for_store layout and fills that row from the
 * store's CellContentsBean. The nested ItemViewHolder gets its views from the binder, and
 * bindModel then writes the image, name, rating, styles, opening time and distance, showing or
 * hiding the optional parts according to the payload. A tap on the row's root reaches onClick,
 * which hands the bound model to the listener given at creation. StoreView builds one of these for
 * each store in its nested list.
 */
package com.drarovel.all_in_one.grocery.ui.home.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewHolder;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;
import com.drarovel.all_in_one.grocery.data.remote.model.GroceryHomeModel;
import com.bumptech.glide.Glide;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class StoreItemView extends ListItemViewModel<GroceryHomeModel.ResponseBean.DataBean.CellContentsBean> {

    public StoreItemView(GroceryHomeModel.ResponseBean.DataBean.CellContentsBean cell_contents) {
        super(cell_contents, R.layout.holder_for_store);
    }

    @Override
    public ListItemViewHolder<GroceryHomeModel.ResponseBean.DataBean.CellContentsBean, ListItemViewModel<GroceryHomeModel.ResponseBean.DataBean.CellContentsBean>> createViewHolder(ListItemViewHolder.OnClickListener onClickListener, View view) {
        return new ItemViewHolder(onClickListener, view);
    }

    static final class ItemViewHolder extends ListItemViewHolder<GroceryHomeModel.ResponseBean.DataBean.CellContentsBean, ListItemViewModel<GroceryHomeModel.ResponseBean.DataBean.CellContentsBean>> {

        // Bound by StoreItemView$ItemViewHolder$$ViewBinder
        ImageView img_store;
        TextView txt_store;
        TextView txt_store_style;
        TextView txt_store_rating;
        TextView txt_delivery_distance;
        LinearLayout card_rating;
        TextView store_open_text;

        /**
         * Only the listener is passed on; the view argument is not used here.
         */
        public ItemViewHolder(OnClickListener onClickListener, View view) {
            super(onClickListener);
        }

        @Override
        public void bindModel(ListItemViewModel<GroceryHomeModel.ResponseBean.DataBean.CellContentsBean> itemModel, int position) {
            super.bindModel(itemModel, position);
            // Glide loads the payload's image asynchronously at a requested size of 600 by 600
            // pixels, not at the size of the view.
            Glide.with(img_store.getContext()).load(itemModel.payload().getImage())
                    .override(600, 600)
                    .into(img_store);
            txt_store.setText(itemModel.payload().getTitle());
            // The rating card is shown only for a non-empty rating string; an empty rating hides
            // the whole card, including its text.
            if (!itemModel.payload().getRating().equals("")) {
                card_rating.setVisibility(View.VISIBLE);
                txt_store_rating.setText("" + itemModel.payload().getRating());
            } else {
                card_rating.setVisibility(View.GONE);
            }

            // A null style list leaves the style text as an earlier bind set it, since a recycled
            // holder keeps its last state. A non-empty list is joined with bare commas, so
            // [Organic, Bakery] shows as Organic,Bakery.
            if (itemModel.payload().getStyle() != null) {
                if (itemModel.payload().getStyle().size() == 0) {
                    txt_store_style.setText("-");
                    txt_store_style.setVisibility(View.GONE);
                } else {
                    txt_store_style.setVisibility(View.VISIBLE);
                    txt_store_style.setText(TextUtils.join(",", itemModel.payload().getStyle()));
                }
            }
            // A closed store shows store_open_text only when the open time parses; otherwise
            // the label is hidden.
            if (!itemModel.payload().is_business_segment_open) {
                String formattedDate = "";
                // The open time is read as 24-hour HH:mm and shown in 12-hour form with a marker,
                // so 18:30 becomes 06:30 PM in an English locale; both formats use the device's
                // default locale.
                SimpleDateFormat df = new SimpleDateFormat("HH:mm");
                Date date = null;
                try {
                    if (itemModel.payload().getOpen_time() != null) {
                        if (!itemModel.payload().getOpen_time().equals("")) {

                            date = df.parse(itemModel.payload().getOpen_time());
                            SimpleDateFormat sdf = new SimpleDateFormat("hh:mm aa");
                            formattedDate = sdf.format(date);
                            store_open_text.setText("Opens at " + formattedDate);
                        }
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                store_open_text.setVisibility(formattedDate.isEmpty() ? View.GONE : View.VISIBLE);
            } else {
                store_open_text.setVisibility(View.GONE);
            }


            // The distance is shown as the payload's raw string, with no unit added.
            txt_delivery_distance.setText(itemModel.payload().getDistance());


        }

        /**
         * Called by the binder's debounced root click; forwards the model last bound to this
         * holder.
         */
        void onClick() {
            onClickListener().onClick(itemModel);
        }
    }
}

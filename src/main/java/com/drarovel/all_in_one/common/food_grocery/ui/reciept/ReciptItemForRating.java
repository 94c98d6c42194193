/*
 * Rating row for the receipt list. The view model wraps the order's driver with the
 * holder_for_rating layout. Its holder shows the driver's name and, when submit is tapped, hands
 * the chosen stars to the hosting screen through onratingSelect.
 */
package com.drarovel.all_in_one.common.food_grocery.ui.reciept;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewHolder;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;
import com.drarovel.all_in_one.common.food_grocery.data.remote.model.Reciept;

/**
 * The receipt's rating row: who delivered the order, the stars, and submit, which hands the stars
 * to the screen (onratingSelect).
 */
public class ReciptItemForRating extends ListItemViewModel<Reciept.Driver> {

    public ReciptItemForRating(Reciept.Driver driver) {
        super(driver, R.layout.holder_for_rating);
    }

    @Override
    public ListItemViewHolder<Reciept.Driver, ListItemViewModel<Reciept.Driver>> createViewHolder(ListItemViewHolder.OnClickListener onClickListener, View itemView) {
        return new ItemViewHolder(onClickListener, itemView);
    }

    static final class ItemViewHolder extends ListItemViewHolder<Reciept.Driver, ListItemViewModel<Reciept.Driver>> {
        TextView txt_driver_name;
        RatingBar rating_bar;
        TextView txt_submit;

        ItemViewHolder(OnClickListener onClickListener, View itemView) {
            super(onClickListener);
            txt_driver_name = itemView.findViewById(R.id.txt_driver_name);
            rating_bar = itemView.findViewById(R.id.rating_bar);
            txt_submit = itemView.findViewById(R.id.txt_submit);
            // The view's context must implement onratingSelect; otherwise this cast throws
            // ClassCastException as soon as the holder is created, before any bind.
            onratingSelect listener = (onratingSelect) itemView.getContext();
            // The stars are read at tap time and sent as text, so a rating of 4.5 arrives as
            // "4.5".
            txt_submit.setOnClickListener(view -> listener.OnRating("" + rating_bar.getRating()));
        }

        @Override
        public void bindModel(ListItemViewModel<Reciept.Driver> model, int position) {
            super.bindModel(model, position);
            // A missing driver shows an empty name instead of throwing.
            txt_driver_name.setText(model.payload() == null ? "" : model.payload().getName());
        }
    }

    public interface onratingSelect {
        void OnRating(String ratingNumber);
    }
}

/*
 * Shows a currency label beside a tip input field. The holder casts the inflating Context to
 * OnTipAdded once and passes it the trimmed text on each tap of the add button, but only when that
 * text is not blank. Any two tip rows compare equal by id and by content.
 */
package com.drarovel.all_in_one.common.food_grocery.viewholder;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewHolder;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;

/**
 * Row to add a tip for the driver: the amount typed in (in the given currency) reaches the screen
 * (OnTipAdded) when the user taps add.
 */
public class TipItemView extends ListItemViewModel<String> {

    public TipItemView(String currency) {
        super(currency, R.layout.holder_for_tip);
    }

    @Override
    public ListItemViewHolder<String, ListItemViewModel<String>> createViewHolder(ListItemViewHolder.OnClickListener onClickListener, View itemView) {
        return new ItemViewHolder(onClickListener, itemView);
    }

    /**
     * Returning true for any other model makes every tip row count as the same item, whatever its
     * currency.
     */
    @Override
    public boolean equalsById(ListItemViewModel<String> other) {
        return true;
    }

    /**
     * Likewise the content always counts as unchanged, so code comparing rows through this method
     * sees no difference when only the currency changes.
     */
    @Override
    public boolean equalsByContent(ListItemViewModel<String> other) {
        return true;
    }

    static final class ItemViewHolder extends ListItemViewHolder<String, ListItemViewModel<String>> {
        TextView txt_tip_currency;
        EditText edt_tip;
        TextView txt_add_tip;

        ItemViewHolder(OnClickListener onClickListener, View itemView) {
            super(onClickListener);
            txt_tip_currency = itemView.findViewById(R.id.txt_tip_currency);
            edt_tip = itemView.findViewById(R.id.edt_tip);
            txt_add_tip = itemView.findViewById(R.id.txt_add_tip);
            // The Context the row was inflated with must implement OnTipAdded, or this cast throws
            // when the holder is built.
            OnTipAdded onTipAdded = (OnTipAdded) itemView.getContext();
            txt_add_tip.setOnClickListener(view -> {
                // Text "  12 " sends "12", while text of spaces only sends nothing.
                if (!edt_tip.getText().toString().trim().isEmpty()) {
                    onTipAdded.onTipchange(edt_tip.getText().toString().trim());
                }
            });
        }

        @Override
        public void bindModel(ListItemViewModel<String> model, int position) {
            super.bindModel(model, position);
            // The payload is the currency string given to the constructor.
            txt_tip_currency.setText(model.payload());
        }
    }

    public interface OnTipAdded {
        void onTipchange(String tip_amount);
    }
}

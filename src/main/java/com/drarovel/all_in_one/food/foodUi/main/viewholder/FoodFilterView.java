/*
 * Wraps a Boolean as a list row. Its view holder shows the value on a switch and reports each
 * toggle by the user to the hosting Context, which must implement OnSwitchChange.
 */
package com.drarovel.all_in_one.food.foodUi.main.viewholder;

import android.view.View;
import android.widget.CompoundButton;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewHolder;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;

/**
 * The menu's veg filter switch; each change reaches the screen (OnSwitchChange).
 */
public class FoodFilterView extends ListItemViewModel<Boolean> {

    public FoodFilterView(Boolean checked) {
        super(checked, R.layout.holder_for_food_filter);
    }

    @Override
    public ListItemViewHolder<Boolean, ListItemViewModel<Boolean>> createViewHolder(ListItemViewHolder.OnClickListener onClickListener, View itemView) {
        return new ItemViewHolder(onClickListener, itemView);
    }

    static final class ItemViewHolder extends ListItemViewHolder<Boolean, ListItemViewModel<Boolean>> {
        CompoundButton switch_veg;
        OnSwitchChange onSwitchChange;

        ItemViewHolder(OnClickListener onClickListener, View itemView) {
            super(onClickListener);
            switch_veg = itemView.findViewById(R.id.switch_veg);
            // The view's Context is cast to OnSwitchChange, so a host that does not implement it
            // throws ClassCastException when the holder is built.
            onSwitchChange = (OnSwitchChange) itemView.getContext();
        }

        @Override
        public void bindModel(ListItemViewModel<Boolean> model, int position) {
            super.bindModel(model, position);
            // The listener is removed before setChecked, so rebinding a recycled holder does not
            // report the stored value back as a user change. It is set again afterwards.
            switch_veg.setOnCheckedChangeListener(null);
            switch_veg.setChecked(model.payload());
            switch_veg.setOnCheckedChangeListener((button, checked) -> onSwitchChange.onSwitchChange(checked));
        }
    }

    public interface OnSwitchChange {
        void onSwitchChange(boolean isNonVeg);
    }
}

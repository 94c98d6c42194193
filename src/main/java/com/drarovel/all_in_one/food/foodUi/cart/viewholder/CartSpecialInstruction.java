/*
 * Provides a cart row with a single free-text field for special instructions and forwards each
 * edit of it to the hosting context through onSpecialIntractionAdd. The String payload is never
 * displayed, and the holder's constructor requires the context to implement the interface. Both
 * equality checks return true for any item, so the list treats every such row as the same,
 * unchanged entry.
 */
package com.drarovel.all_in_one.food.foodUi.cart.viewholder;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewHolder;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;

public class CartSpecialInstruction extends ListItemViewModel<String> {
    public CartSpecialInstruction(String payload) {
        super(payload,  R.layout.holder_for_add_instructions);
    }
    @Override
    public ListItemViewHolder<String, ListItemViewModel<String>>
    createViewHolder(ListItemViewHolder.OnClickListener inClickListenerWeak, View itemView) {
        return new ItemViewHolder(inClickListenerWeak, itemView);
    }

    @Override
    public boolean equalsById(ListItemViewModel listItemViewModel) {
        // Returns true for any item, including items of other types.
        return true;
    }

    @Override
    public boolean equalsByContent(ListItemViewModel listItemViewModel) {
        return true;
    }

    static final class ItemViewHolder extends ListItemViewHolder<String, ListItemViewModel<String>> {
        EditText add_instruction;
        onSpecialIntractionAdd onSpecialIntractionAdd;

        ItemViewHolder(OnClickListener clickListenerWeak, View itemView) {
            super(clickListenerWeak);
            onSpecialIntractionAdd = (onSpecialIntractionAdd) itemView.getContext();
        }
    @Override
    public void bindModel(ListItemViewModel<String> cartSpecialInstruction, int position) {
    super.bindModel(cartSpecialInstruction, position);
        // Each call adds another watcher, and watchers from earlier binds stay attached to the
        // same EditText.
        add_instruction.addTextChangedListener(new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // The whole current text is sent on every change, so typing "no ice" delivers "n",
            // "no", "no " and so on up to "no ice".
            onSpecialIntractionAdd.onSpecialAdd(charSequence.toString());
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    });
    }
}
    public interface onSpecialIntractionAdd{
        void onSpecialAdd(String data);
    }
}

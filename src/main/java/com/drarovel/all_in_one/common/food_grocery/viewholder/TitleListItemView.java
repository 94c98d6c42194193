/*
 * Shows a section heading in the holder_for_title layout. The payload string becomes the heading,
 * and an optional label is filled when its text is non-empty. The one-argument constructor leaves
 * optional empty and mandatory false. createViewHolder copies both values into the holder.
 */
package com.drarovel.all_in_one.common.food_grocery.viewholder;

import android.view.View;
import android.widget.TextView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewHolder;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;

public class TitleListItemView extends ListItemViewModel<String>{

    String optional="";
    boolean mandatory =false;
    public TitleListItemView(String heading) {
        super(heading, R.layout.holder_for_title);
    }
    public TitleListItemView(String heading,String optional,boolean mandatory) {
        super(heading, R.layout.holder_for_title);
        this.optional=optional;
        this.mandatory=mandatory;
    }

    @Override
    public ListItemViewHolder<String, ListItemViewModel<String>> createViewHolder(ListItemViewHolder.OnClickListener onClickListener, View itemView) {
        return new ItemViewHolder(onClickListener,itemView,optional,mandatory);
    }

    /**
     * Static, so the holder works from its own copies of optional and mandatory rather than from
     * the outer model.
     */
    static final class ItemViewHolder extends ListItemViewHolder<String, ListItemViewModel<String>> {

        TextView txt_heading;
        TextView txt_mendatory;
        TextView txt_optional;
        String optional="";
        boolean mandatory =false;
        public ItemViewHolder(OnClickListener onClickListener, View itemView,String optional,boolean mandatory) {
            super(onClickListener);
            this.optional=optional;
            this.mandatory=mandatory;
        }

        @Override
        public void bindModel(ListItemViewModel<String> model, int position) {
            super.bindModel(model, position);
            // With empty optional text, txt_optional is left unchanged and keeps its layout or
            // earlier text. A null optional passed to the three-argument constructor throws
            // NullPointerException here.
            if (!optional.equals("")) {

                txt_optional.setText(optional);
            }
            // The mandatory label is hidden on every bind.
            txt_mendatory.setVisibility(View.GONE);


            txt_heading.setText(model.payload());
        }
    }


}

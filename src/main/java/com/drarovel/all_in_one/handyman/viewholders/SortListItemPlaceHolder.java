/*
 * Row of a single-choice sort list: tapping the radio button or the row stores its position in the
 * static sort_Select_position and reports it to the listener, and onResolve ticks the radio only
 * on the row matching that position.
 */
package com.drarovel.all_in_one.handyman.viewholders;

import android.content.Context;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drarovel.all_in_one.R;
import com.sam.placer.annotations.Click;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Position;
import com.sam.placer.annotations.Resolve;
import com.sam.placer.annotations.View;

@Layout(R.layout.layout_sort_list_itemholder)
public class SortListItemPlaceHolder {
    @View(R.id.radio_sort)
    RadioButton radio_sort;

    @View(R.id.sort_text)
    TextView sort_textview;

    @Position
    int position;

    @View(R.id.parent_item)
    RelativeLayout parent_item;

    Context context;
    String sort_text;

    /**
     * Static, so every row shares one selection and it outlives the list until reset; -1 means
     * nothing selected.
     */
    public static int sort_Select_position=-1;

    OnRadioClickListner onRadioClickListner;


    public SortListItemPlaceHolder(Context context, String sort_text,OnRadioClickListner onRadioClickListner) {

        this.context = context;
        this.sort_text = sort_text;
        this.onRadioClickListner = onRadioClickListner;
    }

    public interface OnRadioClickListner{
        void onRadioClick(int position);
    }

    @Click(R.id.radio_sort)
    public void onClick()
    {
        // Other rows' radio buttons change only when they are resolved again.
        sort_Select_position=position;
        onRadioClickListner.onRadioClick(sort_Select_position);
    }

    @Click(R.id.parent_item)
    public void OnParentItemClcik()
    {
        sort_Select_position=position;
        onRadioClickListner.onRadioClick(sort_Select_position);

    }

    @Resolve
    private void onResolve()
    {

        if (sort_Select_position == position)
        {
            radio_sort.setChecked(true);
        }
        else
        {
            radio_sort.setChecked(false);
        }
        sort_textview.setText(""+sort_text);
        // Sets the same state as the if/else above.
        radio_sort.setChecked(sort_Select_position==position?true:false);


    }



}

/*
 * A PlaceHolderView row that shows a sort-by label and reports taps on its nearby area.
 * PlaceHolderView fills the @View fields from the layout and calls onResolve when the row is
 * shown, which writes the stored label. A @Click on nearby_lout forwards the tap to the listener
 * given at construction.
 */
package com.drarovel.all_in_one.handyman.viewholders;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;

import com.drarovel.all_in_one.R;
import com.sam.placer.annotations.Click;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Resolve;
import com.sam.placer.annotations.View;

@Layout(R.layout.layout_all_text_holder)
public class AllTextHolder {
    @View(R.id.sortby_textview)
    TextView sortby_textview;
    @View(R.id.nearby_arrow)
    AppCompatImageButton nearby_arrow;
    @View(R.id.nearby_lout)
    LinearLayout nearby_lout;
    String sortby_text;
    Context context;
    OnNearByLoutClickListner onNearByLoutClickListner;
    /**
     * The listener must not be null, because onNearLoutClick calls it without a check.
     */
    public AllTextHolder(Context context,OnNearByLoutClickListner onNearByLoutClickListner,String sortby_text) {
        this.context = context;
        this.onNearByLoutClickListner=onNearByLoutClickListner;
        this.sortby_text = sortby_text;
    }
    @Resolve
    public void onResolve(){
        // "" + sortby_text shows "null" when no label was given.
        sortby_textview.setText(""+sortby_text);
    }
    @Click(R.id.nearby_lout)
    public void onNearLoutClick(){
    onNearByLoutClickListner.OnNearByCLick();
    }

    /**
     * The owner implements this to react when the nearby area of the row is tapped.
     */
    public interface OnNearByLoutClickListner{
        void OnNearByCLick();
    }
}

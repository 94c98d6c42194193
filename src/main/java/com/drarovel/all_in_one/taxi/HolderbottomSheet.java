/*
 * Shows one seat option as a text row and reports taps through the OnSeatClickListner supplied by
 * the creator. Only the row's position is passed on, so the owner maps it back to its own seat
 * data.
 */
package com.drarovel.all_in_one.taxi;

import android.content.Context;
import android.widget.TextView;

import com.drarovel.all_in_one.R;
import com.sam.placer.annotations.Click;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Position;
import com.sam.placer.annotations.Resolve;
import com.sam.placer.annotations.View;

@Layout(R.layout.pool_seat_layout)
public class HolderbottomSheet {

    @View(R.id.seat_txt)
    TextView seat_txt;
    Context context;
    String  seat_name;
    OnSeatClickListner onSeatClickListner;
    /**
     * Injected by the placer library with this row's index; it is the value handed to the
     * listener.
     */
    @Position
    int position;

    public HolderbottomSheet(Context context, String seat_name, OnSeatClickListner onSeatClickListner) {
        this.context = context;
        this.seat_name = seat_name;
        this.onSeatClickListner = onSeatClickListner;
     }

    @Resolve
    public void onResolve(){
        seat_txt.setText(seat_name);
    }

    @Click(R.id.seat_txt)
    public void  onClick(){
        // A null listener given to the constructor makes this tap throw NullPointerException.
        this.onSeatClickListner.onClickSeat(position);
     }

    public interface OnSeatClickListner{
        void onClickSeat(int position);
    }

}

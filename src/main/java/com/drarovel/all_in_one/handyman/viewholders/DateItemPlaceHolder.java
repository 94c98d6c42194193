/*
 * Renders one selectable date chip for handyman time slots. The constructor keeps the date
 * strings, the slot bean and the current selection value; onResolve highlights the chip with the
 * session's primary colour when that value equals the slot id, and otherwise draws the unselected
 * background with black text. A tap records the position and passes the slot and dates to the
 * OnDateTimeSelectedListner, so the caller updates and rebinds the chips.
 */
package com.drarovel.all_in_one.handyman.viewholders;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.handyman.Models.ModelTimeSlots;
import com.drarovel.all_in_one.multiService.utils.AppUtils;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.sam.placer.annotations.Click;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Position;
import com.sam.placer.annotations.Resolve;
import com.sam.placer.annotations.View;

@Layout(R.layout.laoyut_date_itemholder)
public class DateItemPlaceHolder {
    @View(R.id.day_text)
    private TextView day_text;
    @View(R.id.date_text)
    private TextView date_text;
    @View(R.id.datetimeparent)
    private RelativeLayout datetimeparent;
    OnDateTimeSelectedListner onDateTimeSelectedListner;
    private String date;
    String fullDate;
    Context context;
    ModelTimeSlots.DataBean.TimeSlotsBean data;
    @Position
    int position;
    public static int selected_item;
    int selected_date;
    int day_number;
    SessionManager sessionManager;
    int color;
    int provider_position;

    Drawable image;


    /**
     * Callback for a chosen date; it receives the slot id, the row position, the day number given
     * at construction, the slot bean and both date strings.
     */
    public interface OnDateTimeSelectedListner{
        public void onDateSelected(int date_id, int position, int selectedDayNumber, ModelTimeSlots.DataBean.TimeSlotsBean datatime , String date,String fullDate);
    }

    public DateItemPlaceHolder(Context context, String date,String fullDate , ModelTimeSlots.DataBean.TimeSlotsBean data, OnDateTimeSelectedListner onDateTimeSelectedListner,int day_number , int selected_date) {
        this.context = context;
        this.date = date;
        this.fullDate = fullDate;
        this.data = data;
        this.onDateTimeSelectedListner = onDateTimeSelectedListner;
        this.day_number = day_number;
        this.selected_date=selected_date;
        this.sessionManager = new SessionManager(context);
    }

    @Click(R.id.parent)
    private void onClick() {
        // Only this holder's own field changes here; other chips keep their highlight until the
        // caller updates them and they are resolved again.
        selected_date = position;
        onDateTimeSelectedListner.onDateSelected(data.getId(),position,day_number,data,date,fullDate);
    }

    /**
     * Overwrites the stored selection; the change shows only on the next onResolve.
     */
    public void setdate(int position) {


        this.selected_date = position;


    }

    @Resolve
    public void onResolve(){

        // Selection is matched against the slot id, so a selected_date of 5 highlights only the
        // chip whose slot id is 5.
        if (selected_date == data.getId()) {
            color = context.getResources().getColor(R.color.white);
            datetimeparent.setBackground( AppUtils.getRoundCornerBackground(""+ sessionManager.getPrimaryColor()));
        }
        else {
            color = context.getResources().getColor(R.color.black);
            image = context.getResources().getDrawable(R.drawable.round_corner_datetime_unselected);
            datetimeparent.setBackground( image);
        }
        date_text.setTextColor(color);
        day_text.setTextColor(color);
        day_text.setText(data.getDay_title());
        date_text.setText(date);

    }
}

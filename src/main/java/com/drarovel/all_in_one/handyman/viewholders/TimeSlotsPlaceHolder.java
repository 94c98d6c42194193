/*
 * Row of a time-slot list that shows the slot text at its own position and highlights it with the
 * session's primary colour when that slot's id equals selected_pos. The list and the selection are
 * held per instance and replaced through setSelectedData or setSelectedPos; a change shows only
 * when onResolve runs again.
 */
package com.drarovel.all_in_one.handyman.viewholders;

import android.content.Context;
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

import java.util.List;

@Layout(R.layout.latout_time_slots)
public class TimeSlotsPlaceHolder {


    @View(R.id.timeslot_text)
    private TextView timeslot_text;

    @Position
    int position;

    Context context;
    SessionManager sessionManager;

    List<ModelTimeSlots.DataBean.TimeSlotsBean.ServiceTimeSlotBean> serviceTimeSlotBeans;
    /**
     * Compared against slot ids, not list indexes: 12 highlights the slot whose id is 12 wherever
     * it sits.
     */
    int selected_pos;

    public TimeSlotsPlaceHolder(Context context, List<ModelTimeSlots
            .DataBean.TimeSlotsBean.ServiceTimeSlotBean> serviceTimeSlotBeans, int selected_pos) {
        this.context = context;
        this.serviceTimeSlotBeans = serviceTimeSlotBeans;
        this.selected_pos = selected_pos;

        sessionManager = new SessionManager(context);
    }

    @Resolve
    public void onResolve() {

        // The row shows the slot at its own position, styled by that slot's id.
        int i = position;
                // The list must hold at least position + 1 slots, or get throws
                // IndexOutOfBoundsException.
                timeslot_text.setText("" + serviceTimeSlotBeans.get(i).getSlot_time_text());
                if (serviceTimeSlotBeans.get(i).getId() == selected_pos) {
                    // Selected: rounded background in the primary colour with white text.
                    timeslot_text.setBackground(AppUtils.getRoundCornerBackground(""+sessionManager.getPrimaryColor()));
                    timeslot_text.setTextColor(context.getResources().getColor(R.color.white));
                } else {
                    // Both branches set background and text colour, so no earlier styling stays
                    // when the row is bound again.
                    timeslot_text.setBackground(context.getResources().getDrawable(R.drawable.round_corner_timeslot_item_background));
                    timeslot_text.setTextColor(context.getResources().getColor(R.color.black));
                }
    }

    /**
     * Keeps the list reference given and the new selected id for the next onResolve.
     */
    public void setSelectedData(List<ModelTimeSlots.DataBean.TimeSlotsBean.ServiceTimeSlotBean> serviceTimeSlotBeans, int selected_pos) {
        this.serviceTimeSlotBeans = serviceTimeSlotBeans;
        this.selected_pos = selected_pos;
    }

    public void setSelectedPos(int selected_pos) {
        this.selected_pos = selected_pos;
    }

    @Click(R.id.timeslot_text)
    private void onClick() {

    }

    public interface OnDateTimeSelectedListner {
        void onDateSelected(int position, int selected_time_position, int service_id, ModelTimeSlots.DataBean.TimeSlotsBean timeSlotsBean, String selected_date);
    }

}

/*
 * Renders time slots as cells in a grid, each showing its slot text. The cell whose slot id
 * matches selected_pos gets a rounded background in the session's primary colour with white text.
 * Every other cell gets the default rounded drawable with black text. The owner changes the
 * selection or the data through the two setters and then has to redraw the grid itself.
 */
package com.drarovel.all_in_one.handyman.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.handyman.Models.ModelTimeSlots;
import com.drarovel.all_in_one.multiService.utils.AppUtils;
import com.drarovel.all_in_one.multiService.utils.SessionManager;

import java.util.List;

public class GridViewTimeSlotAdapter extends BaseAdapter {

    Context context;
    /**
     * Compared with each slot's getId(), not with its row. For example, with slot ids 7, 9 and 12
     * and selected_pos 9, only the second cell is highlighted; a value no slot carries highlights
     * nothing.
     */
    int selected_pos;
    SessionManager sessionManager;
    List<ModelTimeSlots.DataBean.TimeSlotsBean.ServiceTimeSlotBean> serviceTimeSlotBeans;
    public GridViewTimeSlotAdapter(Context context,  List<ModelTimeSlots.DataBean.TimeSlotsBean.ServiceTimeSlotBean> serviceTimeSlotBeans, int selected_pos) {
        this.context = context;
        this.serviceTimeSlotBeans = serviceTimeSlotBeans;
        this.selected_pos = selected_pos;
        sessionManager = new SessionManager(context);
    }

    @Override
    public int getCount() {
        return serviceTimeSlotBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }
/**
 * Only stores the id; nothing here calls notifyDataSetChanged, so visible cells keep their old
 * colours until the owner does.
 */
public void setSelectedPos(int selected_pos){
        this.selected_pos = selected_pos;
}
    /**
     * Swaps the list and the selected id in one call, so the next getView compares the new slots
     * against an id chosen for them; the owner still has to notify the adapter.
     */
    public void setSelectedData( List<ModelTimeSlots.DataBean.TimeSlotsBean.ServiceTimeSlotBean>  serviceTimeSlotBeans, int selected_pos) {

        this.serviceTimeSlotBeans = serviceTimeSlotBeans;
        this.selected_pos = selected_pos;

    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new cell is inflated on every call and convertView is ignored, so no colour set here
        // carries over to another slot.
        final View gridView = inflater.inflate( R.layout.grid_item_timeslot_layout, null);
        TextView timeslotText = gridView.findViewById(R.id.timeslot_text);
        timeslotText.setText(serviceTimeSlotBeans.get(position).getSlot_time_text() + "");
        // selected_pos holds the id of the selected slot, not its list index
        if (serviceTimeSlotBeans.get(position).getId() == (selected_pos) ) {
            // The primary colour comes from the session and is turned into a String before
            // AppUtils builds the rounded drawable from it.
            timeslotText.setBackground(AppUtils.getRoundCornerBackground(sessionManager.getPrimaryColor() + ""));
            timeslotText.setTextColor(context.getResources().getColor(R.color.white));
        }
        else {
            timeslotText.setBackground(context.getResources().getDrawable(R.drawable.round_corner_timeslot_item_background));
            timeslotText.setTextColor(context.getResources().getColor(R.color.black));
        }
        return gridView;
    }
}

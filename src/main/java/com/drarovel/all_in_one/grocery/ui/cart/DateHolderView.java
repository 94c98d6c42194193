/*
 * Renders a cart's delivery choice: a radio group for instant or scheduled delivery, a horizontal
 * list of dates, and a vertical list of time slots for the chosen date. bindModel applies the
 * session's primary color and delivery configuration, builds both adapters and fills the date
 * list. Clicks on dates and times both reach onItemClick, which writes the choice into the
 * payload's selection object and forwards the row to the outer click listener. getSelectedData
 * rebuilds the time list for one date and drops today's slots that begin before the holder was
 * created.
 */
package com.drarovel.all_in_one.grocery.ui.cart;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewHolder;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;
import com.drarovel.all_in_one.common.base.adapter.RecyclerViewAdapter;
import com.drarovel.all_in_one.common.food_grocery.data.remote.model.CartResponse;
import com.drarovel.all_in_one.multiService.utils.SessionManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class DateHolderView extends ListItemViewModel<CartResponse.DataBean> {
    /**
     * Date strings in the same order as the payload's time slot details; in each, the part after
     * the first comma is parsed as epoch milliseconds.
     */
    String date[];
    public DateHolderView(CartResponse.DataBean name, String[] date) {
        super(name, R.layout.holder_for_date_grocery);
        this.date=date;
    }
    @Override
    public ListItemViewHolder<CartResponse.DataBean,ListItemViewModel<CartResponse.DataBean>> createViewHolder(ListItemViewHolder.OnClickListener onClickListener, View view) {
        // The holder gets the date array rather than the view; its view fields are the ones
        // DateHolderView$ItemViewHolder$$ViewBinder assigns.
        return new ItemViewHolder(onClickListener,date);
    }
    public final class ItemViewHolder
            extends ListItemViewHolder<CartResponse.DataBean,ListItemViewModel<CartResponse.DataBean>>implements RecyclerViewAdapter.OnItemClickListener {
        ArrayList<ListItemViewModel> dataList=new ArrayList<>();
        ArrayList<ListItemViewModel> dataListtime=new ArrayList<>();
        RecyclerViewAdapter recyclerViewAdapter,recyclerViewAdapter2;
        /**
         * Captured once per holder, this is the reference "now" for the same-day test and the slot
         * cutoff in getSelectedData.
         */
        Calendar calendar;
        RecyclerView rv_list,rv_list_time;
        String[] date;
        SessionManager sessionManager;
        RadioButton instantDeliveryBtn,scheduledDeliveryBtn;
        RadioGroup radioGrp;
        public ItemViewHolder(OnClickListener onClickListener, String[] date) {
            super(onClickListener);
            this.date=date;
            calendar = Calendar.getInstance();
        }
        @Override
        public void bindModel(ListItemViewModel<CartResponse.DataBean> itemModel, int position) {
            super.bindModel(itemModel,position);
            sessionManager = new SessionManager(instantDeliveryBtn.getContext());
            instantDeliveryBtn.setButtonTintList(ColorStateList.valueOf(Color.parseColor(sessionManager.getPrimaryColor())));
            scheduledDeliveryBtn.setButtonTintList(ColorStateList.valueOf(Color.parseColor(sessionManager.getPrimaryColor())));
            // Config 1 offers only instant delivery and 2 only scheduled; 3 leaves both buttons as
            // they are, and any other value hides the whole group.
            if (sessionManager.getGroceryDeliveryConfig() == 3) {
                radioGrp.setVisibility(View.VISIBLE);
            } else if (sessionManager.getGroceryDeliveryConfig() == 1) {
                radioGrp.setVisibility(View.VISIBLE);
                instantDeliveryBtn.setVisibility(View.VISIBLE);
                scheduledDeliveryBtn.setVisibility(View.GONE);
            } else if (sessionManager.getGroceryDeliveryConfig() == 2) {
                radioGrp.setVisibility(View.VISIBLE);
                instantDeliveryBtn.setVisibility(View.GONE);
                scheduledDeliveryBtn.setVisibility(View.VISIBLE);
            } else {
                radioGrp.setVisibility(View.GONE);
            }
            radioGrp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // Instant hides both lists and stores delivery type 1; any other checked state
                    // shows them and stores type 2.
                    if (instantDeliveryBtn.isChecked()) {
                        scheduledDeliveryBtn.setVisibility(View.VISIBLE);
                        rv_list.setVisibility(View.GONE);
                        rv_list_time.setVisibility(View.GONE);
                        sessionManager.setSelectedDeliveryType(1);
                    } else {
                        scheduledDeliveryBtn.setVisibility(View.GONE);
                        rv_list.setVisibility(View.VISIBLE);
                        rv_list_time.setVisibility(View.VISIBLE);
                        sessionManager.setSelectedDeliveryType(2);
                    }

                }
            });
            // Both adapters report clicks to this holder, so onItemClick tells dates from times by
            // the item's class.
            recyclerViewAdapter=new RecyclerViewAdapter(this);
            recyclerViewAdapter2=new RecyclerViewAdapter(this);
            rv_list.setLayoutManager(new LinearLayoutManager(rv_list.getContext(),LinearLayoutManager.HORIZONTAL,false));
            rv_list_time.setLayoutManager(new LinearLayoutManager(rv_list.getContext(),LinearLayoutManager.VERTICAL,false));
            rv_list.setAdapter(recyclerViewAdapter);
            rv_list_time.setAdapter(recyclerViewAdapter2);
            // Clearing first keeps a rebind from appending the dates a second time.
            dataList.clear();
            for(int i=0;i<itemModel.payload().getTime_slot_details().size();i++)
            {
                // date[i] pairs each slot with its string, so date must be at least as long as
                // getTime_slot_details() or this throws ArrayIndexOutOfBoundsException.
                dataList.add(new DateHolderItem(itemModel.payload().getTime_slot_details().get(i),itemModel.payload().getSelection(),date[i]));
            }
            recyclerViewAdapter.swapItemsAndNotify(dataList);
            // -1 means no date has been chosen yet; any other value rebuilds the time list for the
            // saved date id.
            if(itemModel.payload().getSelection().getSelectedDate()!=-1)
            {
                getSelectedData(itemModel.payload().getSelection().getSelectedDate());
            }

        }


        @Override
        public void onItemClick(ListItemViewModel viewModel) {
            if(viewModel instanceof DateHolderItem)
            {
                // A new date invalidates the old time, so the time id is reset to -1 before that
                // date's slots load.
                itemModel.payload().getSelection().setSelectedTime(-1);
               getSelectedData(((CartResponse.TimeSlotDetailsBean) viewModel.payload()).getId());
            }
            else
            {
                // Any item that is not a date is taken to carry a ServiceTimeSlotBean; only its id
                // is stored, and then the time list is redrawn.
                itemModel.payload().getSelection().setSelectedTime(((CartResponse.TimeSlotDetailsBean.ServiceTimeSlotBean) viewModel.payload()).getId());
                recyclerViewAdapter2.notifyDataSetChanged();
            }
            // Every click, on a date or a time, is forwarded with the holder's own row model.
            onClickListener().onClick(itemModel);
        }

        /**
         * Searches the slots for id and keeps the last index that matches. The id must match a
         * slot, because otherwise the index stays -1 and date[-1] throws
         * ArrayIndexOutOfBoundsException.
         */
        public void getSelectedData(int id) {
            int selectedPoistion=-1;
            for(int i=0;i<itemModel.payload().getTime_slot_details().size();i++)
            {
                if(itemModel.payload().getTime_slot_details().get(i).getId()==id)
                {
                    selectedPoistion=i;
                }
            }
            itemModel.payload().getSelection().setSelectedDate(id);
            itemModel.payload().getSelection().setDate(date[selectedPoistion]);
            String[] currentDate_long=date[selectedPoistion].split(",");
            Calendar calendar1=Calendar.getInstance();
            // Both values are day-of-month numbers from Date.getDate(): today's comes from the
            // holder's calendar, and the selected one from the millis in the date string.
            int currentdate=calendar.getTime().getDate();
            calendar1.setTimeInMillis(Long.parseLong(currentDate_long[1]));
            int selecteDate=calendar1.getTime().getDate();

            // Refreshing the date adapter lets its rows redraw against the newly selected date.
            recyclerViewAdapter.notifyDataSetChanged();
            recyclerViewAdapter2.notifyDataSetChanged();
            dataListtime.clear();

            for(int i=0;i<itemModel.payload().getTime_slot_details().get(selectedPoistion).getService_time_slot().size();i++)
            {
                if(currentdate==selecteDate)
                {
                    // On the current day only slots that have not started yet are offered
                    SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
                    Date serverTime;
                    try {
                        serverTime = formatter.parse(itemModel.payload().getTime_slot_details().get(selectedPoistion).getService_time_slot().get(i).getFrom_time());
                        Calendar servertime = Calendar.getInstance();
                        servertime.set(Calendar.HOUR_OF_DAY, serverTime.getHours());
                        servertime.set(Calendar.MINUTE, serverTime.getMinutes());
                        servertime.set(Calendar.SECOND, serverTime.getSeconds());
                        if(!servertime.before(calendar)){
                            dataListtime.add(new TimeHolderItem(itemModel.payload().getTime_slot_details().get(selectedPoistion).getService_time_slot().get(i),itemModel.payload().getSelection()));
                        }
                    } catch (ParseException e) {
                        // A from_time that fails to parse is skipped, and only its stack trace is
                        // printed.
                        e.printStackTrace();
                    }
                }
                else
                {
                    // On any other day every slot is offered.
                    dataListtime.add(new TimeHolderItem(itemModel.payload().getTime_slot_details().get(selectedPoistion).getService_time_slot().get(i),itemModel.payload().getSelection()));
                }
            }
            recyclerViewAdapter2.swapItemsAndNotify(dataListtime);

        }
    }



}

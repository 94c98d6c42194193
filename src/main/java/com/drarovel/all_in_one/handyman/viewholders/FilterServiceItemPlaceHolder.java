/*
 * Binds one checkbox row of the service filter bottom sheet to the shared static
 * BottomSheetFilterService.checkboxList, indexed by adapter position. OnResolve restores the saved
 * state and then attaches a listener that writes each change back and forwards it to the
 * OnCheckBoxCheckedChangeListner; tapping anywhere on the row toggles the checkbox, which goes
 * through that same listener.
 */
package com.drarovel.all_in_one.handyman.viewholders;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.handyman.fragements.BottomSheetFilterService;
import com.sam.placer.annotations.Click;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Position;
import com.sam.placer.annotations.Resolve;
import com.sam.placer.annotations.View;

@Layout(R.layout.layout_filter_service_item)
public class FilterServiceItemPlaceHolder {
    Context context;
    OnCheckBoxCheckedChangeListner onCheckBoxCheckedChangeListner;

    @Position
    int position;

    @View(R.id.parent_checklout)
    RelativeLayout parent_checklout;
    @View(R.id.checkbox_filterservice)
    CheckBox checkbox_filterservice;

    public interface OnCheckBoxCheckedChangeListner{
       public void onCheckBoxCheckChanged(CheckBox checkBox, int position);
    }
    public FilterServiceItemPlaceHolder(Context context,OnCheckBoxCheckedChangeListner onCheckBoxCheckedChangeListner) {
        this.context = context;
        this.onCheckBoxCheckedChangeListner = onCheckBoxCheckedChangeListner;
    }



    /**
     * Toggling in code fires the change listener set in OnResolve, so the shared list and the
     * callback stay in step with row taps.
     */
    @Click(R.id.parent_checklout)
    public void OnCheckClick() {
        if(checkbox_filterservice.isChecked()){
            checkbox_filterservice.setChecked(false);
        }else {
            checkbox_filterservice.setChecked(true);
        }
    }

    @Resolve
    public void OnResolve() {
        // The listener is detached first so that restoring the saved state on a reused view
        // neither writes to the list nor calls the callback.
        checkbox_filterservice.setOnCheckedChangeListener(null);
        // Expects checkboxList to hold an entry for every position shown in the list.
        checkbox_filterservice.setChecked(BottomSheetFilterService.checkboxList.get(position));
        checkbox_filterservice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // buttonView.isChecked() equals isChecked here, so the list slot simply mirrors
                // the new state before the callback runs.
                if(buttonView.isChecked()){
                    BottomSheetFilterService.checkboxList.set(position,true);
                }else {
                    BottomSheetFilterService.checkboxList.set(position,false);
                }

                onCheckBoxCheckedChangeListner.onCheckBoxCheckChanged(checkbox_filterservice, position);
            }
        });
    }
}

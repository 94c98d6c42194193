/*
 * Bottom sheet that asks whether to cancel one bus booking. The two-id constructor stores the
 * segment and booking ids in the arguments, and onCreate reads them back. onCreateView themes the
 * sheet and wires its buttons: confirming opens CancelBusBookingAcitivity with both ids and closes
 * the sheet, while declining only closes it.
 */
package com.drarovel.all_in_one.busbooking.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.busbooking.activity.CancelBusBookingAcitivity;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.AppUtils;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class CancelReasonsBottomFragment extends BottomSheetDialogFragment {

    SessionManager sessionManager;
    ApiManagerNew apiManagerNew;
    int segment_id, booking_id;

    TextView headerText;
    Button nocancelBtn;
    Button cancelBtn;

    /**
     * No-arg constructor the framework uses when it recreates the dialog; the ids then come back
     * from the arguments.
     */
    public CancelReasonsBottomFragment() {
    }

    /**
     * The ids are saved in the arguments too, so they are kept if the system recreates the dialog.
     */
    public CancelReasonsBottomFragment(int segment_id, int booking_id) {
        this.segment_id = segment_id;
        this.booking_id = booking_id;
        Bundle args = new Bundle();
        args.putInt("SEGMENT_ID", segment_id);
        args.putInt("BUS_BOOKING_ID", booking_id);
        setArguments(args);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sessionManager = new SessionManager(getContext());
        // getArguments must be non-null here, which holds when the two-id constructor made the
        // fragment or the framework restored its arguments.
        segment_id = getArguments().getInt("SEGMENT_ID");
        booking_id = getArguments().getInt("BUS_BOOKING_ID");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cancel_bottom, container, false);
        ButterKnife.bind(this, view);
        // Runs after ButterKnife.bind because it styles the bound views, which are null before
        // that.
        setAppTheme();

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both ids are sent as strings rather than ints, so the activity has to read them
                // as string extras.
                startActivity(new Intent(getContext(), CancelBusBookingAcitivity.class)
                        .putExtra("SEGMENT_ID", "" + segment_id)
                        .putExtra("BUS_BOOKING_ID", "" + booking_id));
                // Dismissing after startActivity means the sheet is gone when the user returns
                // from the cancel screen.
                dismiss();
            }
        });

        nocancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }

    /**
     * Gives the header text and the decline button's text the primary colour, the decline button a
     * rounded background in the secondary colour, and the confirm button a rounded background in
     * the primary colour.
     */
    public void setAppTheme() {
        headerText.setTextColor(Color.parseColor(sessionManager.getPrimaryColor()));
        nocancelBtn.setBackground(AppUtils.getRoundCornerBackground(sessionManager.getSecondaryColor()));
        nocancelBtn.setTextColor(Color.parseColor(sessionManager.getPrimaryColor()));
        cancelBtn.setBackground(AppUtils.getRoundCornerBackground(sessionManager.getPrimaryColor()));
    }

}

/*
 * Builds a bottom sheet with one HolderPaymentMethods row per payment entry and hands each row the
 * sheet's dialog and the selection listener.
 */
package com.drarovel.all_in_one.taxi.holders;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.taxi.models.ModelFare;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.sam.placer.PlaceHolderView;

import java.util.List;

/**
 * Bottom sheet listing the payment methods of the receipt's bottom button; a tap reports the
 * row's position to the listener and closes the sheet.
 */
public class HolderBottomList extends BottomSheetDialogFragment {

    /**
     * Held in fields rather than arguments, so after the system recreates the sheet both of them
     * are null.
     */
    private final List<ModelFare.DataBean.HolderBottomButtonBean.PaymentDataBean> paymentData;
    private final HolderPaymentMethods.PaymentSelectionListener listener;

    /**
     * Used by the system when it recreates the sheet; no list is available then, so the sheet
     * stays empty.
     */
    public HolderBottomList() {
        this(null, null);
    }

    public HolderBottomList(List<ModelFare.DataBean.HolderBottomButtonBean.PaymentDataBean> paymentData, HolderPaymentMethods.PaymentSelectionListener listener) {
        this.paymentData = paymentData;
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.holder_bottom_list, container, false);
        PlaceHolderView placeholder = view.findViewById(R.id.placeholder);
        // A recreated sheet has no list, so the empty layout is returned as it is.
        if (paymentData == null) {
            return view;
        }
        for (ModelFare.DataBean.HolderBottomButtonBean.PaymentDataBean data : paymentData) {
            // The sheet's dialog already exists when onCreateView runs, so each row receives a
            // dialog it can close.
            placeholder.addView(new HolderPaymentMethods(getContext(), data, getDialog(), listener));
        }
        return view;
    }
}

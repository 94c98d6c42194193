/*
 * Bottom sheet that lists sort options as rows in a PlaceHolderView and passes the user's choices
 * to the hosting activity. Each row reports a tap through onRadioClick, which stores the position,
 * shows the apply button and notifies the host straight away. The apply button later sends that
 * stored position, and the close icon only notifies the host. The host activity must implement
 * OnRadioClickListner, because onCreate casts getActivity() to it.
 */
package com.drarovel.all_in_one.handyman.fragements;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.handyman.viewholders.SortListItemPlaceHolder;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.sam.placer.PlaceHolderView;

public class BottomSheetSortProviders extends BottomSheetDialogFragment implements SortListItemPlaceHolder.OnRadioClickListner{

    private static final String ARG_ITEM_COUNT = "item_count";
    @Bind(R.id.placeholder_sorting)
    PlaceHolderView placeholder_sorting;
    @Bind(R.id.cross_sheet)
    AppCompatImageView cross_sheet;
    @Bind(R.id.tv_apply_sort)
    TextView btn_apply_Sort;
    /**
     * The host activity, set in onCreate; row taps, the apply button and the close icon all call
     * into it.
     */
    OnRadioClickListner onRadioClickListner;
    /**
     * Position of the last tapped row. It stays 0 until onRadioClick sets it, so pressing apply
     * before any tap sends 0.
     */
    int pos;
    SessionManager sessionManager;
    public interface OnRadioClickListner{
        void onRadioButtonClicked(int pos);
        void onApplySortingClicked(int pos);
        void onCrossSheetClicked();
    }

    /**
     * Stores itemCount in the arguments under ARG_ITEM_COUNT and returns the new sheet.
     */
    public static BottomSheetSortProviders newInstance(int itemCount) {
        final BottomSheetSortProviders fragment = new BottomSheetSortProviders();
        final Bundle args = new Bundle();
        args.putInt(ARG_ITEM_COUNT, itemCount);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws ClassCastException here if the host activity does not implement
        // OnRadioClickListner.
        onRadioClickListner = (OnRadioClickListner) getActivity();
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_bottomsheet_sortproviders, container, false);
        ButterKnife.bind(this,rootView);
        sessionManager = new SessionManager(getContext());
        // Rows are added in this order. The two price rows are skipped when the app config's
        // module type equals BIDDING_ONLY, ignoring case, which leaves only two rows.
        placeholder_sorting.addView(new SortListItemPlaceHolder(getActivity(),getResources().getString(R.string.nearby),this));
        placeholder_sorting.addView(new SortListItemPlaceHolder(getActivity(),getResources().getString(R.string.popularity),this));
        if(!sessionManager.getAppConfig().getData().getHandyman_bidding().getModule_type().equalsIgnoreCase("BIDDING_ONLY")) {
            placeholder_sorting.addView(new SortListItemPlaceHolder(getActivity(), getResources().getString(R.string.prices_high_to_low), this));
            placeholder_sorting.addView(new SortListItemPlaceHolder(getActivity(), getResources().getString(R.string.prices_low_to_high), this));
        }
        cross_sheet.setOnClickListener(v ->{
            onRadioClickListner.onCrossSheetClicked();
        });
        btn_apply_Sort.setOnClickListener(v -> {
            onRadioClickListner.onApplySortingClicked(pos);
        });



        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onRadioClick(int pos) {
        this.pos = pos;
        btn_apply_Sort.setVisibility(View.VISIBLE);
        placeholder_sorting.refresh();
        onRadioClickListner.onRadioButtonClicked(pos);
    }
}

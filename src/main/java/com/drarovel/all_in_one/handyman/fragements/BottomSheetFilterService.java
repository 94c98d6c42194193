package com.drarovel.all_in_one.handyman.fragements;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The service filter sheet; checkboxList holds, per listed service row, whether it is ticked.
 */
public class BottomSheetFilterService extends BottomSheetDialogFragment {
    /**
     * Static, so the ticks outlive any one sheet and are shared by every instance of it.
     */
    public static List<Boolean> checkboxList = new ArrayList<>();
}

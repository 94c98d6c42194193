/*
 * Declares the callback contract for switching fragments, passing category and fragment ids and,
 * in the list variant, selected segment and service id lists.
 */
package com.drarovel.all_in_one.busbooking.interfaces;

import java.util.ArrayList;

public interface OnChangeFragment {

    void changeFragmentListnere(int category_id, int fragmentId, int value, int principal_position);
    void changeFragmentListnerwithList(int category_id, int fragmentId, int sub_category_id, int fragment_value, ArrayList<Integer> selectedSegmentId, ArrayList<Integer> selected_service_list);
}

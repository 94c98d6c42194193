/*
 * Binds a list of GridItem entries to a grid of checkable review cells inflated from
 * reviews_grid_item, each cell showing the item's text. Checked state is kept per position in
 * positionsList rather than in the views, so getView can restore it whenever a recycled cell is
 * rebound. When the hosting activity is a RatingReviewBusActivity, checking or unchecking a cell
 * passes its text to addSelectedReviews or removeSelectedReviews. When it is a BusDetailsActivity,
 * the checkbox is hidden and the cells only show text.
 */
package com.drarovel.all_in_one.busbooking.holders;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.busbooking.activity.BusDetailsActivity;
import com.drarovel.all_in_one.busbooking.activity.RatingReviewBusActivity;
import com.drarovel.all_in_one.multiService.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class ReviewsAdapter extends BaseAdapter {
    private Context context;
    private List<GridItem> itemList;
    /**
     * Positions that are currently checked. The listener adds a position only if it is absent, so
     * each value appears at most once. The entries are list positions, not item ids, so they point
     * at the same items only while itemList keeps its order.
     */
    ArrayList<Integer> positionsList = new ArrayList<>();
    Activity activity;

    public ReviewsAdapter(Context context, List<GridItem> itemList,Activity activity) {
        this.context = context;
        this.itemList = itemList;
        this.activity=activity;
    }

    @Override
    public int getCount() {
        return itemList.size();
    }

    @Override
    public Object getItem(int position) {
        return itemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes if anything is inserted or
        // removed ahead of it.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // A null convertView means no recycled cell is available. Otherwise an old cell is reused,
        // and every view property set below must be reset for the new position.
        if (convertView == null) {


            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.reviews_grid_item, null);
        }
        CheckBox checkBox = convertView.findViewById(R.id.checkbox);
         TextView text = convertView.findViewById(R.id.text);
        ConstraintLayout rootView = convertView.findViewById(R.id.rootView);
        // The "#000000" outline is applied first so that a recycled cell that was checked for
        // another position loses its "#3dca38" outline; the checked branch below then overwrites
        // it when needed.
        rootView.setBackground(AppUtils.getRoundCornerOutline("#000000"));

        GridItem item = itemList.get(position);
        Log.e("ITEM VALUE", item.getText());
        text.setText(item.getText() + "");
        if(activity instanceof BusDetailsActivity) {
            checkBox.setVisibility(View.GONE);
        }


        // The previous listener is detached before the checked state is restored for this
        // position, so rebinding a recycled cell does not add or remove a review.
        checkBox.setOnCheckedChangeListener(null);
        boolean isChecked = positionsList.contains(position);
        checkBox.setChecked(isChecked);
        if (isChecked) {
            text.setTextColor(Color.parseColor("#3dca38"));
            rootView.setBackground(AppUtils.getRoundCornerOutline("#3dca38"));
        } else {
            text.setTextColor(Color.parseColor("#000000"));
        }

        // A new listener replaces the previous one on every bind.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                if (b){
                    if (!positionsList.contains(position)) {
                        positionsList.add(position);
                    }
                   text.setTextColor(Color.parseColor("#3dca38"));
                    rootView.setBackground(AppUtils.getRoundCornerOutline("#3dca38"));
                    // The text read back from the TextView is what the activity adds to its
                    // selection, so the same string must match later when it is removed.
                    if(activity instanceof RatingReviewBusActivity){
                        ((RatingReviewBusActivity) context).addSelectedReviews(text.getText().toString());
                    }
                   }
                else {
                    // Integer.valueOf makes this call remove(Object), which deletes the stored
                    // position value. remove(int) would instead delete the entry at index
                    // position; with list [5] and position 5, that would throw
                    // IndexOutOfBoundsException.
                    positionsList.remove(Integer.valueOf(position));
                    text.setTextColor(Color.parseColor("#000000"));
                    rootView.setBackground(AppUtils.getRoundCornerOutline("#000000"));
                    if(activity instanceof RatingReviewBusActivity){
                        ((RatingReviewBusActivity) context).removeSelectedReviews(text.getText().toString());
                    }

                }

            }
        });

        return convertView;
    }
}

/*
 * Lets the user choose bus-search filters and returns them to the launching screen as an activity
 * result. onCreate binds the views and restores the sort choice, the four bus-type flags and the
 * price and discount values from the launching intent, then requests the amenity list.
 * onFetchComplete adds one AmenitiesHolder per amenity to featureHolder. Listeners update sortBy,
 * sort_by_id, the flags and the shared services list, and the apply button reads the seekbars and
 * returns everything with RESULT_OK; the back arrow finishes without setting a result.
 */
package com.drarovel.all_in_one.busbooking.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.busbooking.models.ModelBusServices;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.AppUtils;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.bumptech.glide.Glide;
import com.mindorks.placeholderview.PlaceHolderView;
import com.mindorks.placeholderview.annotations.Click;
import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.Resolve;
import com.mohammedalaa.seekbar.DoubleValueSeekBarView;
import com.mohammedalaa.seekbar.RangeSeekBarView;

import java.util.ArrayList;

public class FilterActivity extends BaseActivity implements ApiManagerNew.APIFETCHER {
    RelativeLayout toolbar;
    ImageView onBackClick;
    RangeSeekBarView discount_range_seekbar;
    LinearLayout filterView;
    ImageView acIV;
    ImageView nonacIV;
    ImageView sleeperIV;
    ImageView seaterIV;
    RadioGroup radiogrp;
    RadioButton rb5;
    RadioButton rb1;
    RadioButton rb2;
    RadioButton rb3;
    RadioButton rb4;
    DoubleValueSeekBarView price_range_seekbar;
    PlaceHolderView featureHolder;
    Button applyFilterButton;

    SessionManager sessionManager;
    String sortBy = "";
    String minDiscount = "0";
    String maxDiscount = "0";
    String minPrice = "0";
    String maxPrice = "0";

    /**
     * Each bus-type flag is 1 when selected and 0 otherwise; clicks flip it, and the value is
     * returned on apply.
     */
    int is_ac = 0;
    int is_nonac = 0;
    int is_sleeper = 0;
    int is_seater = 0;

    /**
     * View id of the checked radio button, or 0 when none is checked; on restore it is compared
     * with the ids of the five buttons.
     */
    int sort_by_id = 0;

    /**
     * Ids of the checked amenities, shared with AmenitiesHolder, which reads it to pre-check boxes
     * and edits it on click; the list sent back on apply is this same list.
     */
    ArrayList<Integer> services;

    ApiManagerNew apiManagerNew;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter);
        // Must follow setContentView, because the views are looked up in the layout that call
        // inflates.
        ButterKnife.bind(FilterActivity.this);
        sessionManager = new SessionManager(FilterActivity.this);
        apiManagerNew = new ApiManagerNew(FilterActivity.this, FilterActivity.this);
        services = new ArrayList<>();
        // Any exception in this block is logged and skips the remaining restore steps; for
        // example, an absent MIN_PRICE extra gives parseInt a null, which throws. Later views then
        // keep their layout defaults.
        try {
            sortBy = getIntent().getStringExtra("SORTBY");
            minPrice = getIntent().getStringExtra("MIN_PRICE");
            maxPrice = getIntent().getStringExtra("MAX_PRICE");
            minDiscount = getIntent().getStringExtra("MIN_DISCOUNT");
            maxDiscount = getIntent().getStringExtra("MAX_DISCOUNT");
            is_ac = getIntent().getIntExtra("IS_AC", 0);
            is_nonac = getIntent().getIntExtra("IS_NON_AC", 0);
            is_seater = getIntent().getIntExtra("IS_SEATER", 0);
            is_sleeper = getIntent().getIntExtra("IS_SLEEPER", 0);
            sort_by_id = getIntent().getIntExtra("SORT_BY_ID", 0);
            services = getIntent().getIntegerArrayListExtra("BUS_AMENITIES");
            // A selection is restored only when the stored id equals one of the five buttons' ids;
            // 0 or any other value clears the group.
            if (sort_by_id == rb1.getId()) {
                rb1.setChecked(true);
            } else if (sort_by_id == rb2.getId()) {
                rb2.setChecked(true);
            } else if (sort_by_id == rb3.getId()) {
                rb3.setChecked(true);
            } else if (sort_by_id == rb4.getId()) {
                rb4.setChecked(true);
            } else if (sort_by_id == rb5.getId()) {
                rb5.setChecked(true);
            } else {
                radiogrp.clearCheck();
            }
            // Each icon gets the style that matches its restored flag, so reopening the screen
            // shows the earlier choices.
            if (is_ac == 1) {
                selectedImageView(acIV);
            } else {
                unSelectedImageView(acIV);
            }
            if (is_nonac == 1) {
                selectedImageView(nonacIV);
            } else {
                unSelectedImageView(nonacIV);
            }
            if (is_sleeper == 1) {
                selectedImageView(sleeperIV);
            } else {
                unSelectedImageView(sleeperIV);
            }
            if (is_seater == 1) {
                selectedImageView(seaterIV);
            } else {
                unSelectedImageView(seaterIV);
            }
            // The extras arrive as strings, for example "500" puts the minimum thumb at 500.
            price_range_seekbar.setCurrentMinValue(Integer.parseInt(minPrice));
            price_range_seekbar.setCurrentMaxValue(Integer.parseInt(maxPrice));
            // Only the minimum discount is shown; maxDiscount is not applied to any view.
            discount_range_seekbar.setCurrentValue(Integer.parseInt(minDiscount));
        } catch (Exception e) {
            Log.e("Exception", "" + e);
        }
        // Called after services is assigned, which AmenitiesHolder.setdata reads to pre-check
        // boxes.
        callAmenititesAPI();
        // The listener is attached after the restore, so the setChecked calls above do not
        // overwrite sortBy from the intent. From here on, each change sets sortBy to the button
        // label in upper case (a label "Price" gives "PRICE") and records the button's id.
        radiogrp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                //find the radiobutton by returned id
                RadioButton radioButton = (RadioButton) findViewById(checkedId);
                sortBy = radioButton.getText().toString().toUpperCase();
                sort_by_id = radioButton.getId();
            }
        });
        onBackClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        applyFilterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The seekbars are read only at this point, so dragging them and then pressing
                // back changes nothing for the caller.
                minDiscount = String.valueOf(discount_range_seekbar.getCurrentValue());
                minPrice = String.valueOf(price_range_seekbar.getCurrentMinValue());
                maxPrice = String.valueOf(price_range_seekbar.getCurrentMaxValue());
                Intent intent = new Intent();
                intent.putExtra("SORTBY", sortBy);
                intent.putExtra("MIN_DISCOUNT", minDiscount);
                // maxDiscount goes back exactly as it was received.
                intent.putExtra("MAX_DISCOUNT", maxDiscount);
                intent.putExtra("MIN_PRICE", minPrice);
                intent.putExtra("MAX_PRICE", maxPrice);
                // The four flags are sent as strings such as "1" or "0". SORT_BY_ID keeps its int
                // type and BUS_AMENITIES its list type.
                intent.putExtra("IS_AC", "" + is_ac);
                intent.putExtra("IS_NON_AC", "" + is_nonac);
                intent.putExtra("IS_SEATER", "" + is_seater);
                intent.putExtra("IS_SLEEPER", "" + is_sleeper);
                intent.putExtra("SORT_BY_ID", sort_by_id);
                intent.putExtra("BUS_AMENITIES", services);
                // The result is set before finish so that the caller's result callback receives
                // these extras.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        acIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Going from 0 to 1 applies the same selected look as selectedImageView; the other
                // branch restores the unselected look.
                if (is_ac == 0) {
                    is_ac = 1;
                    acIV.setImageTintList(ColorStateList.valueOf(Color.parseColor(sessionManager.getPrimaryColor())));
                    acIV.setBackground(getResources().getDrawable(R.drawable.white_bg_corner));
                } else {
                    is_ac = 0;
                    acIV.setImageTintList(ColorStateList.valueOf(Color.parseColor("#ffffff")));
                    acIV.setBackgroundColor(Color.parseColor(sessionManager.getPrimaryColor()));
                }
            }
        });
        nonacIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same toggle as the AC icon, applied to the non-AC flag.
                if (is_nonac == 0) {
                    is_nonac = 1;
                    nonacIV.setImageTintList(ColorStateList.valueOf(Color.parseColor(sessionManager.getPrimaryColor())));
                    nonacIV.setBackground(getResources().getDrawable(R.drawable.white_bg_corner));
                } else {
                    is_nonac = 0;
                    nonacIV.setImageTintList(ColorStateList.valueOf(Color.parseColor("#ffffff")));
                    nonacIV.setBackgroundColor(Color.parseColor(sessionManager.getPrimaryColor()));
                }
            }
        });
        seaterIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same toggle, applied to the seater flag.
                if (is_seater == 0) {
                    is_seater = 1;
                    seaterIV.setImageTintList(ColorStateList.valueOf(Color.parseColor(sessionManager.getPrimaryColor())));
                    seaterIV.setBackground(getResources().getDrawable(R.drawable.white_bg_corner));
                } else {
                    is_seater = 0;
                    seaterIV.setImageTintList(ColorStateList.valueOf(Color.parseColor("#ffffff")));
                    seaterIV.setBackgroundColor(Color.parseColor(sessionManager.getPrimaryColor()));
                }
            }
        });
        sleeperIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same toggle, applied to the sleeper flag.
                if (is_sleeper == 0) {
                    is_sleeper = 1;
                    sleeperIV.setImageTintList(ColorStateList.valueOf(Color.parseColor(sessionManager.getPrimaryColor())));
                    sleeperIV.setBackground(getResources().getDrawable(R.drawable.white_bg_corner));
                } else {
                    is_sleeper = 0;
                    sleeperIV.setImageTintList(ColorStateList.valueOf(Color.parseColor("#ffffff")));
                    sleeperIV.setBackgroundColor(Color.parseColor(sessionManager.getPrimaryColor()));
                }
            }
        });
        // The colours come from the session at each creation, so a change of theme shows the next
        // time the screen opens.
        setTheme(sessionManager.getPrimaryColor(), sessionManager.getSecondaryColor());
        // For INTRACITY the sleeper and seater icons are hidden, but their restored flags are
        // still sent back on apply.
        if (sessionManager.getServiceTypeBusBooking().equals("INTRACITY")) {
            sleeperIV.setVisibility(View.GONE);
            seaterIV.setVisibility(View.GONE);
        }
    }

    /**
     * Every view takes the primary colour through Color.parseColor, which throws on a string it
     * cannot parse.
     */
    public void setTheme(String primaryColor, String secondaryColor) {
        changeStatusbarColour(primaryColor);
        toolbar.setBackground(AppUtils.getBottomRoundBackground(primaryColor));
        discount_range_seekbar.setFillColor(Color.parseColor(primaryColor));
        price_range_seekbar.setFillColor(Color.parseColor(primaryColor));
        filterView.setBackground(AppUtils.getRoundCornerBackground(primaryColor));
        rb1.setButtonTintList(ColorStateList.valueOf(Color.parseColor(primaryColor)));
        rb2.setButtonTintList(ColorStateList.valueOf(Color.parseColor(primaryColor)));
        rb3.setButtonTintList(ColorStateList.valueOf(Color.parseColor(primaryColor)));
        rb4.setButtonTintList(ColorStateList.valueOf(Color.parseColor(primaryColor)));
        rb5.setButtonTintList(ColorStateList.valueOf(Color.parseColor(primaryColor)));
        applyFilterButton.setBackground(AppUtils.getRoundCornerBackground(primaryColor));
    }

    /**
     * Selected look: the icon is tinted with the primary colour on the white rounded background.
     */
    public void selectedImageView(ImageView selectedImageView) {
        selectedImageView.setImageTintList(ColorStateList.valueOf(Color.parseColor(sessionManager.getPrimaryColor())));
        selectedImageView.setBackground(getResources().getDrawable(R.drawable.white_bg_corner));
    }

    /**
     * Unselected look, the reverse of selectedImageView: a white icon on a plain primary-coloured
     * background.
     */
    public void unSelectedImageView(ImageView selectedImageView) {
        selectedImageView.setImageTintList(ColorStateList.valueOf(Color.parseColor("#ffffff")));
        selectedImageView.setBackgroundColor(Color.parseColor(sessionManager.getPrimaryColor()));
    }

    public void callAmenititesAPI() {
        try {
            // Tagged BUS_SERVICES and sent with no body; the reply arrives through
            // onFetchComplete. A thrown exception is swallowed, which leaves featureHolder empty.
            apiManagerNew._post("BUS_SERVICES", "api/user/bus-booking/get-bus-services", null, sessionManager);
        } catch (Exception e) {
        }
    }

    @Override
    public void onFetchComplete(Object s, String tag) {
        // s is turned into text by concatenation and parsed as the amenity model; tag is not
        // checked because this is the only request this screen makes.
        ModelBusServices modelSubcategories = SingletonGson.getInstance().fromJson(s + "", ModelBusServices.class);
        // Holders are added in the order the data list gives, one row per amenity.
        for (int i = 0; i < modelSubcategories.data.size(); i++) {
            featureHolder.addView(new AmenitiesHolder(FilterActivity.this, modelSubcategories.data.get(i)));
        }
    }


    @Override
    public void onFetchResultZero(String tag, String value) {

    }

    @Override
    public void onAPIRunningState(int how, String when) {

    }

    /**
     * PlaceHolderView inflates holder_bus_services for each instance and fills the annotated
     * views. The class is non-static, so it reads and writes the activity's services list.
     */
    @Layout(R.layout.holder_bus_services)
    class AmenitiesHolder {
        @com.mindorks.placeholderview.annotations.View(R.id.name)
        TextView name;
        @com.mindorks.placeholderview.annotations.View(R.id.icon)
        ImageView icon;
        @com.mindorks.placeholderview.annotations.View(R.id.checkbox)
        CheckBox checkbox;
        @com.mindorks.placeholderview.annotations.View(R.id.cardView)
        CardView cardView;
        Context context;
        SessionManager sessionManager;
        ModelBusServices.DataBean dataBean;

        AmenitiesHolder(Context context, ModelBusServices.DataBean dataBean) {
            this.context = context;
            this.dataBean = dataBean;
        }

        /**
         * Runs when the row is bound. It checks the box when dataBean.id appears in services, and
         * never unchecks it.
         */
        @Resolve
        private void setdata() {
            if (services.size() > 0) {
                for (int i = 0; i < services.size(); i++) {
                    if (dataBean.id == services.get(i)) {
                        checkbox.setChecked(true);
                    }
                }
            }
            sessionManager = new SessionManager(context);
            checkbox.setBackground(AppUtils.getRoundCornerBackground(sessionManager.getSecondaryColor()));
            checkbox.setButtonTintList(ColorStateList.valueOf(Color.parseColor(sessionManager.getPrimaryColor())));
            Glide.with(context).load(dataBean.icon).into(icon);
            name.setText(dataBean.name);
            cardView.setCardBackgroundColor(ColorStateList.valueOf(Color.parseColor(sessionManager.getSecondaryColor())));
        }

        /**
         * By the time this runs the click has already toggled the box, so isChecked gives the new
         * state.
         */
        @Click(R.id.checkbox)
        public void onCheckBoxClick() {
            if (checkbox.isChecked()) {
                services.add(dataBean.id);
            } else {
                // The cast selects remove(Object), which removes by value; with id 7 it removes
                // the element 7, not the element at index 7.
                services.remove((Integer) dataBean.id);
            }
        }
    }

}

/*
 * Shows one vehicle type's rate card: its image, name, description and a list of price rows.
 * onCreateView binds the views and stops early when no bean was given. Otherwise it loads the
 * image, sets the texts, and styles them from the app config when font config is on. Then it adds
 * one HolderrateCard per price card value to the PlaceHolderView. Each holder fills its own three
 * text views using the fragment's sessionManager, which is set before any holder is added.
 * onDestroyView releases the bindings.
 */
package com.drarovel.all_in_one.taxi.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.TestMo;
import com.drarovel.all_in_one.multiService.baseClass.BaseFragment;
import com.drarovel.all_in_one.multiService.utils.AppUtils;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.bumptech.glide.Glide;
import com.sam.placer.PlaceHolderView;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Resolve;

import de.hdodenhof.circleimageview.CircleImageView;

public class RateCardFragment extends BaseFragment {

    @Bind(R.id.placeHolder)
    PlaceHolderView placeHolder;
    @Bind(R.id.card_image)
    CircleImageView carImage;
    @Bind(R.id.car_type_name)
    TextView carTypeName;
    @Bind(R.id.car_info)
    TextView carInfo;
    /**
     * Stays null when the no-argument constructor was used.
     */
    private TestMo.DataBean.VehicleTypeBean vehiclesBean;
    /**
     * Created in onCreateView only when a bean is present; the row holders read it, so it must be
     * set before any row is added.
     */
    SessionManager sessionManager;
    /**
     * Used by the system when it recreates the fragment; no bean is available then, so the
     * rate card views stay empty.
     */
    public RateCardFragment() {
    }

    /**
     * The fragment keeps the bean passed here, so its rate card is shown only with a bean
     * supplied by its caller.
     */
    public RateCardFragment(TestMo.DataBean.VehicleTypeBean vehiclesBean) {
        this.vehiclesBean = vehiclesBean;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.rate_card_fragment, container, false);
        ButterKnife.bind(this, view);
        // Returning here skips creating sessionManager and adding rows, so no holder ever needs
        // it.
        if (vehiclesBean == null) {
            return view;
        }
        // String concatenation turns a null image value into the text "null" instead of passing
        // null to Glide.
        Glide.with(this).load(vehiclesBean.getVehicleTypeImage() + "").into(carImage);
        sessionManager = new SessionManager(getContext());
        carTypeName.setText("" + vehiclesBean.getVehicleTypeName());
        carInfo.setText(vehiclesBean.getVehicleTypeDescription() + "");

        // Float.parseFloat throws NumberFormatException if the configured medium size is not a
        // numeric string.
        if (sessionManager.getAppConfig().getData().getTheme_cofig().getFont_config()) {
            AppUtils.setTextViewStyle(carTypeName, Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.medium), "BOLD", sessionManager.getAppConfig().getData().getTheme_cofig().font_family + "", getContext());
            AppUtils.setTextViewStyle(carInfo, Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.medium), "BOLD", sessionManager.getAppConfig().getData().getTheme_cofig().font_family + "", getContext());
        }

        // Adds one row per price value in list order; an empty list leaves the rate card with no
        // rows.
        for (int i = 0; i < vehiclesBean.getPrice_card_values().size(); i++) {
            placeHolder.addView(new HolderrateCard(vehiclesBean.getPrice_card_values().get(i)));
        }
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the bound view references once the view is gone.
        ButterKnife.unbind(this);
    }

    @Layout(R.layout.rate_card_item)
    class HolderrateCard {
        TestMo.DataBean.VehicleTypeBean.PriceCardValuesBean priceCardValuesBean;
        @com.sam.placer.annotations.View(R.id.headline_text)
        TextView headlineText;
        @com.sam.placer.annotations.View(R.id.descriptive_txt)
        TextView descriptiveTxt;
        @com.sam.placer.annotations.View(R.id.value_txt)
        TextView valueTxt;

        public HolderrateCard(TestMo.DataBean.VehicleTypeBean.PriceCardValuesBean priceCardValuesBean) {
            this.priceCardValuesBean = priceCardValuesBean;
        }

        @Resolve
        private void setData() {


            // Headline is bold at m_small, value is medium at m_small, and description is medium
            // at tiny size.
            if (sessionManager.getAppConfig().getData().getTheme_cofig().getFont_config()) {
                AppUtils.setTextViewStyle(headlineText, Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.m_small), "BOLD", sessionManager.getAppConfig().getData().getTheme_cofig().font_family + "", getContext());
                AppUtils.setTextViewStyle(valueTxt, Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.m_small), "MEDIUM", sessionManager.getAppConfig().getData().getTheme_cofig().font_family + "", getContext());
                AppUtils.setTextViewStyle(descriptiveTxt, Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.tiny), "MEDIUM", sessionManager.getAppConfig().getData().getTheme_cofig().font_family + "", getContext());
            }
            // The "" prefix makes a null field show as the text "null" rather than failing.
            headlineText.setText("" + priceCardValuesBean.getPricing_parameter());
            descriptiveTxt.setText("" + priceCardValuesBean.getDescription());
            valueTxt.setText("" + priceCardValuesBean.getParameter_price());


        }
    }
}

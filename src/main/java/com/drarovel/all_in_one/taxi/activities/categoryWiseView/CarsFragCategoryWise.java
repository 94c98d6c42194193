/*
 * Shows a horizontal strip of vehicle types and highlights the one the user taps. onCreateView
 * turns the list handed to the constructor into one HolderCarItems row per entry. Each row, when
 * resolved, draws its image and name, and shows its selection box only if its position equals
 * SELECTED_CAR_POSITION. A tap writes that shared field and refreshes the list so the highlight
 * can move. The no-argument constructor leaves the list null, which hides the strip.
 */
package com.drarovel.all_in_one.taxi.activities.categoryWiseView;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.baseClass.BaseFragment;
import com.drarovel.all_in_one.multiService.utils.AppUtils;
import com.drarovel.all_in_one.multiService.utils.DrarovelLog;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.taxi.models.NewCategoryWiseModel;
import com.drarovel.all_in_one.taxi.utils.CarSelectionInterface;
import com.bumptech.glide.Glide;
import com.sam.placer.PlaceHolderView;
import com.sam.placer.annotations.Click;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Position;
import com.sam.placer.annotations.Resolve;

import java.util.List;

public class CarsFragCategoryWise extends BaseFragment {

    PlaceHolderView placeholder;
    /**
     * Set at the end of onCreateView, even after a caught exception, and checked by
     * setUserVisibleHint before it acts.
     */
    private boolean IS_VIEW_CREATED = false;
    private boolean IS_VIEW_VISIBLE = false;
    private String TAG = "CarsFragment";
    /**
     * Shared by all rows; starting at 0 means the first vehicle is highlighted before any tap.
     */
    private int SELECTED_CAR_POSITION = 0;

    private List<NewCategoryWiseModel.DataBean.ServiceTypesBean.CategoriesBean.VehicleBean> data;
    private CarSelectionInterface carSelectionInterface;


    public CarsFragCategoryWise(List<NewCategoryWiseModel.DataBean.ServiceTypesBean.CategoriesBean.VehicleBean> data, CarSelectionInterface carSelectionInterface) {
        this.data = data;
        this.carSelectionInterface = carSelectionInterface;

    }

    public CarsFragCategoryWise() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.car_type_fragment, container, false);
        ButterKnife.bind(this, view);
        placeholder = (PlaceHolderView) view.findViewById(R.id.ph_map_fragment);
        try {
            // A null or empty list hides the strip instead of showing an empty bar.
            if (data != null && data.size() != 0) {
                placeholder.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                for (int i = 0; i < data.size(); i++) {
                    placeholder.addView(new HolderCarItems(data, placeholder, i));
                }
                // The minimum width is 100 pixels per row; for example, three rows give 300.
                placeholder.setMinimumWidth(placeholder.getViewResolverCount() * 100);
            } else {
                placeholder.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Toast.makeText(getActivity(), "" + e.getMessage(), Toast.LENGTH_SHORT).show();
            DrarovelLog.logE("" + TAG, "Exception caught while calling API " + e.getMessage());
        }
        IS_VIEW_CREATED = true;
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView once the view is torn down.
        ButterKnife.unbind(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        IS_VIEW_VISIBLE = isVisibleToUser;
        if (isVisibleToUser) {
            if (IS_VIEW_CREATED) {
                DrarovelLog.logD("############", "set first item as selected in placeholder ");

            }
            if (data != null) {
                data.size();
            }
        }
    }

    @Layout(R.layout.holder_car_item)
    private class HolderCarItems {
        private List<NewCategoryWiseModel.DataBean.ServiceTypesBean.CategoriesBean.VehicleBean> vehiclesBean;

        /**
         * i is the row's index into vehiclesBean, fixed when the row is built. The image and name
         * are read at i, while the highlight compares mPosition.
         */
        public HolderCarItems(List<NewCategoryWiseModel.DataBean.ServiceTypesBean.CategoriesBean.VehicleBean> vehiclesBean, PlaceHolderView mPlaceHolderView, int i) {
            this.vehiclesBean = vehiclesBean;
            this.mPlaceHolderView = mPlaceHolderView;
            this.i = i;
            // Each row keeps its own SessionManager, created with the fragment's context at build
            // time, and setdata reads the app config from it.
            sessionManager = new SessionManager(getContext());

        }

        private PlaceHolderView mPlaceHolderView;
        int i;
        @com.sam.placer.annotations.View(R.id.selected_box)
        LinearLayout selectedBox;

        @com.sam.placer.annotations.View(R.id.car_image)
        ImageView carImage;

        @com.sam.placer.annotations.View(R.id.car_name)
        TextView carName;

        @com.sam.placer.annotations.View(R.id.eta_view)
        TextView eta_view;

        @com.sam.placer.annotations.View(R.id.est_fare_view)
        TextView est_fare_view;

        @Position
        int mPosition;

        @com.sam.placer.annotations.View(R.id.car_highligt)
        TextView carHighligt;

        SessionManager sessionManager;

        /**
         * Runs when the row is drawn. The selection box is VISIBLE only when this row's mPosition
         * equals SELECTED_CAR_POSITION, and GONE otherwise.
         */
        @Resolve
        private void setdata() {

            if (SELECTED_CAR_POSITION == mPosition) {
                selectedBox.setVisibility(View.VISIBLE);
            } else {
                selectedBox.setVisibility(View.GONE);
            }

            Glide.with(getActivity()).load(vehiclesBean.get(i).getVehicleTypeImage()).into(carImage);

            // Custom font styling applies only when the config's font flag is true. The small size
            // string is parsed as a float, so it must hold a number.
            if (sessionManager.getAppConfig().getData().getTheme_cofig().getFont_config()) {
                AppUtils.setTextViewStyle(carName, Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.small), "MEDIUM", sessionManager.getAppConfig().getData().getTheme_cofig().font_family, getContext());
            }
            // Concatenating with an empty string turns a null name into the text "null" rather
            // than failing.
            carName.setText("" + vehiclesBean.get(i).getVehicleTypeName());
        }

        @Click(R.id.car_image)
        private void onClick() {
            // Writes the outer fragment's field rather than a row field, so every row sees the new
            // choice when the list is refreshed.
            SELECTED_CAR_POSITION = mPosition;
            placeholder.refresh();
        }

    }
}

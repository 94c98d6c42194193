/*
 * Shows a horizontal row of vehicle choices for a category and reports the tapped vehicle to a
 * CarSelectionInterface. onCreateView binds views, then setDataInsidePlaceHolderForCar adds one
 * HolderCarItems per vehicle, and each holder keeps its own vehicle object. Selection state lives
 * in SessionManager rather than in the fragment: a row shows its selection box when its position
 * equals the stored car type. A click saves the new position, refreshes all rows and passes the
 * vehicle's fields to the listener. If building the rows throws, the app restarts from the splash
 * screen.
 */
package com.drarovel.all_in_one.taxi.activities.NewCategoryView.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.baseClass.BaseFragment;
import com.drarovel.all_in_one.multiService.ui.MultiServiceSplashScreen;
import com.drarovel.all_in_one.multiService.utils.AppUtils;
import com.drarovel.all_in_one.multiService.utils.DrarovelLog;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.taxi.activities.NewCategoryView.ModelViewServcesAndCarsCategory;
import com.drarovel.all_in_one.taxi.utils.CarSelectionInterface;
import com.bumptech.glide.Glide;
import com.sam.placer.PlaceHolderView;
import com.sam.placer.annotations.Click;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Position;
import com.sam.placer.annotations.Resolve;

import java.util.List;


public class CarsFragmentCategory extends BaseFragment {

    /**
     * Usable only between ButterKnife.bind in onCreateView and ButterKnife.unbind in
     * onDestroyView.
     */
    @Bind(2131363555)
    PlaceHolderView placeholder;
    private boolean IS_VIEW_CREATED = false;
    private boolean IS_VIEW_VISIBLE = false;
    private List<ModelViewServcesAndCarsCategory.DataBean.ResponseDataBean.ServiceTypesBean.ArrCategoryBean.VehicleBean> data;
    private CarSelectionInterface carSelectionInterface;
    private String TAG = "CarsFragment";
    /**
     * Written on click and copied into SessionManager; the row highlight reads the session value,
     * not this field.
     */
    private int SELECTED_CAR_POSITION = 0;
    SessionManager sessionManager;
    int count = 0;

    /**
     * The no-argument constructor leaves data null, so onCreateView hides the placeholder.
     */
    public CarsFragmentCategory() {

    }

    /**
     * Supplies the vehicles and the listener that each row's onClick notifies.
     */
    public CarsFragmentCategory(List<ModelViewServcesAndCarsCategory.DataBean.ResponseDataBean.ServiceTypesBean.ArrCategoryBean.VehicleBean> data, CarSelectionInterface carSelectionInterface) {
        this.data = data;
        this.carSelectionInterface = carSelectionInterface;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mainView = inflater.inflate(R.layout.car_type_fragment, container, false);
        ButterKnife.bind(this, mainView);
        sessionManager = new SessionManager(getActivity());
        try {

            // A null or empty list hides the placeholder.
            if (data == null || data.size() == 0) {
                placeholder.setVisibility(View.GONE);
            } else {
                placeholder.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                setDataInsidePlaceHolderForCar(data);
            }
        } catch (Exception e) {
            // Restart from the splash screen when the car list cannot be shown
            Intent intent = new Intent(getActivity(), MultiServiceSplashScreen.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            // Finishing the host activity after starting the splash screen removes it, so the user
            // does not return to it.
            getActivity().finish();
        }

        IS_VIEW_CREATED = true;


        return mainView;
    }

    /**
     * Appends rows to whatever the placeholder already holds without clearing it first, so it
     * needs the bound placeholder. Minimum width is 100 pixels times the total row count, so four
     * rows give 400.
     */
    public void setDataInsidePlaceHolderForCar(List<ModelViewServcesAndCarsCategory.DataBean.ResponseDataBean.ServiceTypesBean.ArrCategoryBean.VehicleBean> list) {

        for (
                int i = 0;
                i < list.size(); i++) {
            // Each holder receives its own vehicle element, so it needs no index into the list.
            placeholder.addView(new HolderCarItems(list.get(i), placeholder));
        }
        placeholder.setMinimumWidth(placeholder.getViewResolverCount() *

                100);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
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

        }
    }


    /**
     * One vehicle row; the library injects the annotated views and the row position into mPosition
     * before calling setdata.
     */
    @Layout(R.layout.holder_car_new_sample)
    private class HolderCarItems {

        @com.sam.placer.annotations.View(R.id.selected_box)
        LinearLayout selectedBox;
        @com.sam.placer.annotations.View(R.id.car_image)
        ImageView carImage;
        @com.sam.placer.annotations.View(R.id.car_name)
        TextView carName;
        @Position
        int mPosition;
        private PlaceHolderView mPlaceHolderView;
        @com.sam.placer.annotations.View(R.id.car_highligt)
        TextView carHighligt;
        SessionManager sessionManager;
        @com.sam.placer.annotations.View(R.id.eta_view)
        TextView eta_view;
        @com.sam.placer.annotations.View(R.id.est_fare_view)
        TextView est_fare_view;


        private ModelViewServcesAndCarsCategory.DataBean.ResponseDataBean.ServiceTypesBean.ArrCategoryBean.VehicleBean vehiclesBean;

        public HolderCarItems(ModelViewServcesAndCarsCategory.DataBean.ResponseDataBean.ServiceTypesBean.ArrCategoryBean.VehicleBean vehiclesBean, PlaceHolderView mPlaceHolderView) {
            this.vehiclesBean = vehiclesBean;
            this.mPlaceHolderView = mPlaceHolderView;
            sessionManager = new SessionManager(getActivity());
        }

        @Resolve
        private void setdata() {

            // The highlight comes from the car type stored in SessionManager. Any vehicle whose
            // service type id is 4 is highlighted whatever its position: with a stored type of 0
            // and such a vehicle at position 2, rows 0 and 2 both show a box.
            if (sessionManager.getCartYpe() == mPosition || vehiclesBean.getService_type_id() == 4) {
                selectedBox.setVisibility(android.view.View.VISIBLE);
            } else {
                selectedBox.setVisibility(android.view.View.GONE);
            }

            Glide.with(getActivity()).load(vehiclesBean.getVehicleTypeImage()).into(carImage);
            carName.setText("" + vehiclesBean.getVehicleTypeName());

            // A non-empty ETA makes the view visible. An empty one only clears the text and leaves
            // the visibility as the layout or an earlier bind set it.
            if (!vehiclesBean.getEta().equals("")) {
                eta_view.setVisibility(View.VISIBLE);
                eta_view.setText("" + vehiclesBean.getEta());
            } else {
                eta_view.setText("");
            }


            // Unlike the ETA, an empty estimated fare also hides its view.
            if (!vehiclesBean.getEstimate_fare().equals("")) {
                est_fare_view.setVisibility(View.VISIBLE);
                est_fare_view.setText("" + vehiclesBean.getEstimate_fare());
            } else {
                est_fare_view.setText("");
                est_fare_view.setVisibility(View.GONE);
            }

            // Any exception while reading the font config or parsing the size is swallowed, so the
            // rows keep their default styling and the bind still completes.
            try {
                if (sessionManager.getAppConfig().getData().getTheme_cofig().getFont_config()) {
                    AppUtils.setTextViewStyle(eta_view, Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.small), "MEDIUM", sessionManager.getAppConfig().getData().getTheme_cofig().font_family, getContext());
                    AppUtils.setTextViewStyle(est_fare_view, Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.small), "MEDIUM", sessionManager.getAppConfig().getData().getTheme_cofig().font_family, getContext());
                    AppUtils.setTextViewStyle(carName, Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.small), "MEDIUM", sessionManager.getAppConfig().getData().getTheme_cofig().font_family, getContext());
                }
            } catch (Exception e) {
            }
        }

        @Click(2131364916)
        private void onClick() {
            SELECTED_CAR_POSITION = mPosition;
            // Saved as both the car type and the rental car type; after the refresh, setdata reads
            // the car type back to pick the highlighted row.
            sessionManager.setCarType(SELECTED_CAR_POSITION);
            sessionManager.setCarTypeRental(SELECTED_CAR_POSITION);
            placeholder.refresh();
            if (vehiclesBean != null) {
                // The service type id is saved to the session before the listener runs.
                sessionManager.setServiceTypeId(vehiclesBean.getService_type_id());
                // Passes the map icon, ride-now and ride-later values, the surcharge and the id as
                // a string, followed by an empty string, the service type id as a string, and 0.
                carSelectionInterface.onCarClick(vehiclesBean.getMap_icon(), vehiclesBean.getRide_now(), vehiclesBean.getRide_later(), vehiclesBean.getSurcharge(), vehiclesBean.getId() + "", "", String.valueOf(vehiclesBean.getService_type_id()), 0);
            }
        }
    }

}

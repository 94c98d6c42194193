/*
 * Shows a horizontal strip of vehicle types for a taxi booking screen and reports the vehicle the
 * user taps to the CarSelectionInterface passed to the constructor. onCreateView clears the
 * PlaceHolderView and adds one HolderCarItems per vehicle. Each holder fills its row in its
 * @Resolve method and handles taps in its @Click method. The selection is shared through the
 * SessionManager car type: a tap stores the holder's position there, and each holder shows its
 * selection box when its position matches that stored value. If building the list throws, the user
 * is sent back to the splash screen and the host activity is finished.
 */
package com.drarovel.all_in_one.taxi.Fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.baseClass.BaseFragment;
import com.drarovel.all_in_one.multiService.ui.MultiServiceSplashScreen;
import com.drarovel.all_in_one.multiService.utils.AppUtils;
import com.drarovel.all_in_one.multiService.utils.DrarovelLog;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.taxi.models.ModelViewServcesAndCars;
import com.drarovel.all_in_one.taxi.utils.CarSelectionInterface;
import com.bumptech.glide.Glide;
import com.sam.placer.PlaceHolderView;
import com.sam.placer.annotations.Click;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Position;
import com.sam.placer.annotations.Resolve;

import java.util.List;

public class CarsFragment extends BaseFragment {
    /**
     * Set to true at the end of onCreateView; setUserVisibleHint acts only when this flag and
     * IS_VIEW_VISIBLE are both true.
     */
    private boolean IS_VIEW_CREATED = false;
    private boolean IS_VIEW_VISIBLE = false;
    private String TAG = "CarsFragment";
    /**
     * Position of the last tapped holder, written in onClick. It is saved as the session car type
     * except for service type 4.
     */
    private int SELECTED_CAR_POSITION = 0;
    int position = 0;
    SessionManager sessionManager;
    PlaceHolderView placeholder;
    /**
     * Vehicles to display. This stays null when the no-argument constructor is used, and
     * onCreateView then hides the placeholder.
     */
    private List<ModelViewServcesAndCars.DataBean.ResponseDataBean.ServiceTypesBean.VehiclesBean> data;
    /**
     * Receives each tap from HolderCarItems.onClick. Only the two-argument constructor sets it.
     */
    private CarSelectionInterface carSelectionInterface;

    public CarsFragment() {
    }

    public CarsFragment(List<ModelViewServcesAndCars.DataBean.ResponseDataBean.ServiceTypesBean.VehiclesBean> vehiclesBeans,
                        CarSelectionInterface carSelectionInterface) {
        this.data = vehiclesBeans;
        this.carSelectionInterface = carSelectionInterface;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.car_type_fragment, container, false);
        ButterKnife.bind(this, view);
        sessionManager = new SessionManager(getActivity());
        // Any exception while filling the list restarts the app at MultiServiceSplashScreen and
        // finishes the current activity.
        try {
            // A null or empty list hides the placeholder.
            if (data == null || data.size() == 0) {
                placeholder.setVisibility(View.GONE);
            } else {
                // Existing rows are removed before new ones are added, so recreating the view does
                // not duplicate the vehicles.
                placeholder.removeAllViews();
                placeholder.refresh();
                placeholder.getAdapter().notifyDataSetChanged();
                placeholder.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                setDataInsidePlaceHolderForCar(data);
            }
        } catch (Exception e) {
            startActivity(new Intent(getActivity(), MultiServiceSplashScreen.class)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK));
            getActivity().finish();
        }
        IS_VIEW_CREATED = true;
        return view;
    }

    /**
     * The list must be non-null; onCreateView checks this before calling. Holders are added in
     * list order, and the minimum width is 100 px per holder, so 4 vehicles give a minimum width
     * of 400.
     */
    public void setDataInsidePlaceHolderForCar(List<ModelViewServcesAndCars.DataBean.ResponseDataBean.ServiceTypesBean.VehiclesBean> list) {
        for (int i = 0; i < list.size(); i++) {
            placeholder.addView(new HolderCarItems(list.get(i), placeholder, getContext()));
        }
        placeholder.setMinimumWidth(placeholder.getViewResolverCount() * 100);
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
        // This branch only logs a message and leaves the selection as it is.
        if (IS_VIEW_VISIBLE && IS_VIEW_CREATED) {
            DrarovelLog.logD("############", "set first item as selected in placeholder ");
        }
    }

    /**
     * One row per vehicle. The placer library inflates the annotated layout, injects the annotated
     * views and sets mPosition to the row's adapter position.
     */
    @Layout(R.layout.holder_car_new_sample)
    private class HolderCarItems {
        private PlaceHolderView mPlaceHolderView;
        private ModelViewServcesAndCars.DataBean.ResponseDataBean.ServiceTypesBean.VehiclesBean vehiclesBean;
        SessionManager sessionManager;
        @com.sam.placer.annotations.View(R.id.car_image)
        ImageView carImage;
        @com.sam.placer.annotations.View(R.id.car_name)
        TextView carName;
        @com.sam.placer.annotations.View(R.id.car_highligt)
        TextView carHighligt;
        @com.sam.placer.annotations.View(R.id.eta_view)
        TextView eta_view;
        @com.sam.placer.annotations.View(R.id.est_fare_view)
        TextView est_fare_view;
        @Position
        int mPosition;
        @com.sam.placer.annotations.View(R.id.selected_box)
        LinearLayout selectedBox;
        Context context;

        public HolderCarItems(ModelViewServcesAndCars.DataBean.ResponseDataBean.ServiceTypesBean.VehiclesBean vehiclesBean,
                              PlaceHolderView placeHolderView, Context applicationContext) {
            this.vehiclesBean = vehiclesBean;
            this.mPlaceHolderView = placeHolderView;
            sessionManager = new SessionManager(getActivity());
            context = applicationContext;
        }

        /**
         * Theme fonts are applied only when the app config enables font_config. Any failure here,
         * such as a missing config or a font size that cannot be parsed as a float, is swallowed
         * and the default text styling is kept.
         */
        @Resolve
        private void setdata() {
            try {
                if (sessionManager.getAppConfig().getData().getTheme_cofig().getFont_config()) {

                    AppUtils.setTextViewStyle(eta_view, Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.small),
                            "MEDIUM", sessionManager.getAppConfig().getData().getTheme_cofig().font_family, context);

                    AppUtils.setTextViewStyle(carName, Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.m_small),
                            "MEDIUM", sessionManager.getAppConfig().getData().getTheme_cofig().font_family, context);

                    AppUtils.setTextViewStyle(carHighligt, Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.tiny),
                            "MEDIUM", sessionManager.getAppConfig().getData().getTheme_cofig().font_family, context);

                    AppUtils.setTextViewStyle(est_fare_view, Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.m_small),
                            "MEDIUM", sessionManager.getAppConfig().getData().getTheme_cofig().font_family, context);
                }
            } catch (Exception e) {

            }
            // The box is shown when the stored car type equals this row's position, or when the
            // vehicle has service type 4, which always shows it. For example, with a stored car
            // type of 2, the row at position 2 shows the box and the row at position 0 hides it,
            // unless that row is type 4.
            if (sessionManager.getCartYpe() == mPosition ||  (vehiclesBean.getService_type_id() == 4)) {
                selectedBox.setVisibility(View.VISIBLE);

                selectedBox.setBackground(AppUtils.getCircleBackground(sessionManager.getPrimaryColor()+""));

            } else {
                selectedBox.setVisibility(View.GONE);
            }
            Glide.with(getActivity()).load(vehiclesBean.getVehicleTypeImage()).into(carImage);
            carName.setText("" + vehiclesBean.getVehicleTypeName());
            // getEta and getEstimate_fare must be non-null. An empty ETA only clears the text and
            // leaves the view's visibility as it is, while an empty fare also hides the fare view.
            if (!vehiclesBean.getEta().equals("")) {
                eta_view.setVisibility(View.VISIBLE);
                eta_view.setText("" + vehiclesBean.getEta());
            } else
                eta_view.setText("");

            if (!vehiclesBean.getEstimate_fare().equals("")) {
                est_fare_view.setVisibility(View.VISIBLE);
                est_fare_view.setText("" + vehiclesBean.getEstimate_fare());
            } else {
                est_fare_view.setText("");
                est_fare_view.setVisibility(View.GONE);
            }
        }

        @Click(R.id.container)
        private void onClick() {
            // Service type 4 rows do not overwrite the stored car type, so the previously selected
            // position stays stored after such a tap.
            SELECTED_CAR_POSITION = mPosition;
            if(Integer.valueOf(vehiclesBean.getService_type_id())!=4)
            {
                sessionManager.setCarType(SELECTED_CAR_POSITION);
            }

            // Refreshes the placeholder so the rows can redraw against the stored position, then
            // stores the service type id and passes the vehicle's map icon, ride-now and
            // ride-later values, surcharge, id and service type id to the listener.
            placeholder.refresh();
            if (vehiclesBean != null) {
                sessionManager.setServiceTypeId(vehiclesBean.getService_type_id());
                carSelectionInterface.onCarClick(vehiclesBean.getMap_icon(),
                        vehiclesBean.getRide_now()
                        , vehiclesBean.getRide_later()
                        , vehiclesBean.getSurcharge(), vehiclesBean.getId()+"", "", String.valueOf(vehiclesBean.getService_type_id()), 0);
            }
        }
    }
}

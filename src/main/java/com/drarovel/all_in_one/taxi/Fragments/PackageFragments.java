/*
 * Shows the vehicles of one package of a service type as a horizontal list and reports the tapped
 * vehicle to a CarSelectionInterface. onCreateView takes the service type at this fragment's
 * position from MainActivity's shared model and passes its first package to
 * setDataInsidePlaceHolder. After a 200 ms delay, that method clears the list and adds one
 * HolderCarPerPackage per vehicle, or a single HolderNoVehicleFound holder if building the list
 * throws. Each holder draws a selection box when its adapter position equals
 * SELECTED_CAR_POSITION. A click stores the new position, refreshes the list so every holder
 * redraws, and passes the vehicle's ids and ride values to the interface.
 */
package com.drarovel.all_in_one.taxi.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.baseClass.BaseFragment;
import com.drarovel.all_in_one.multiService.utils.AppUtils;
import com.drarovel.all_in_one.multiService.utils.DrarovelLog;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.taxi.activities.MainActivity;
import com.drarovel.all_in_one.taxi.holders.HolderNoVehicleFound;
import com.drarovel.all_in_one.taxi.models.ModelViewServcesAndCars;
import com.drarovel.all_in_one.taxi.utils.CarSelectionInterface;
import com.bumptech.glide.Glide;
import com.sam.placer.PlaceHolderView;
import com.sam.placer.annotations.Click;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Position;
import com.sam.placer.annotations.Resolve;

import java.util.List;

public class PackageFragments extends BaseFragment {


    /**
     * Static, so it holds the context of whichever instance ran onCreateView last, and
     * setDataInsidePlaceHolder hands that context to every holder it builds.
     */
    public static Context fragemntContext;
    private String TAG = PackageFragments.class.getSimpleName();
    private int fragPosition;
    private CarSelectionInterface carSelectionInterface;
    private boolean IS_VIEW_CREATED = false;
    private boolean IS_VIEW_VISIBLE = false;
    /**
     * Index of the highlighted vehicle. It starts at 0, so the first holder is drawn selected
     * before any click, and every holder of this fragment reads it when it binds.
     */
    private int SELECTED_CAR_POSITION = 0;
    /**
     * Static, so all instances share one value: each setDataInsidePlaceHolder call overwrites it,
     * and every click passes it to the interface.
     */
    public static int SELECTED_PACKAGE_POSITION = 0;
    /**
     * The list of this instance. Refreshes and addView calls from its holders go to this list.
     */
    PlaceHolderView placeholder;
    SessionManager sessionManager;


    public PackageFragments() {
    }

    /**
     * The position chooses which service type onCreateView reads from the shared model, and the
     * callback receives clicks from all holders of this fragment.
     */
    public PackageFragments(List<ModelViewServcesAndCars.DataBean.ResponseDataBean.ServiceTypesBean.PackageBean> data, int position, CarSelectionInterface carSelectionInterface) {
        this.fragPosition = position;
        this.carSelectionInterface = carSelectionInterface;

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.package_typefragment, container, false);
        placeholder = view.findViewById(R.id.placeholder);
        sessionManager = new SessionManager(getContext());
        fragemntContext = getContext();
        // Any failure along the lookup chain, such as a null model, a position past the end of the
        // service types or a type with no packages, is shown as a toast with the exception
        // message, and the list stays empty.
        try {
            // Only the package at index 0 is displayed, and 0 is recorded as the selected package
            // position.
            setDataInsidePlaceHolder(MainActivity.mModelViewServcesAndCars.getData().getResponse_data().getService_types().get(fragPosition).getPackageX().get(0), 0);
        } catch (Exception e) {
            Toast.makeText(getActivity(), "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
        // Set only after the list has been requested, so setUserVisibleHint acts only once the
        // views exist.
        IS_VIEW_CREATED = true;
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        try {
            this.IS_VIEW_VISIBLE = isVisibleToUser;
            // Both the visibility hint and a created view are needed; when both hold, the only
            // effect is a debug log.
            if (isVisibleToUser && IS_VIEW_CREATED) {
                DrarovelLog.logD("############", "set first item as selected in placeholder ");
            }
        } catch (Exception e) {

        }
    }

    public void setDataInsidePlaceHolder(ModelViewServcesAndCars.DataBean.ResponseDataBean.ServiceTypesBean.PackageBean data, int selectedPosition) {

        // The horizontal layout manager is set before the delayed fill, so the list already has a
        // manager when holders are added.
        placeholder.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        this.SELECTED_PACKAGE_POSITION = selectedPosition;
        // The no-argument Handler posts to the looper of the calling thread. The 200 ms delay
        // means the list is filled after onCreateView has returned the view.
        Handler h = new Handler();
        h.postDelayed(() -> {
            try {
                // Old holders are removed first, so a repeated call replaces the list instead of
                // appending to it. Failures of the adapter notify or refresh are ignored.
                placeholder.removeAllViews();
                try {
                    placeholder.getAdapter().notifyDataSetChanged();
                    placeholder.refresh();
                } catch (Exception e) {
                }
                // One holder per vehicle, each given this package's id as text; for example, id 5
                // becomes "5".
                for (int i = 0; i <data.getVehicles().size() ; i++) {
                    Log.e("!!!!!!!!!","!!!!!!!");
                    placeholder.addView(new HolderCarPerPackage(fragemntContext, sessionManager,data.getVehicles().get(i), ""+data.getId()));
                }
            } catch (Exception e) {

                Log.e("#############e",e.getMessage());
                // If anything in the loop throws, such as a null vehicle list, the partly filled
                // list is cleared again so that only the no-vehicle holder remains.
                placeholder.removeAllViews();
                try {
                    placeholder.getAdapter().notifyDataSetChanged();
                    placeholder.refresh();
                } catch (Exception exception) {}
                placeholder.addView(new HolderNoVehicleFound());
                DrarovelLog.logE(TAG, "Exception caught while calling API " + e.getMessage());
            }
        }, 200);

    }


    /**
     * A non-static inner class, so each holder reads and writes the fragment's
     * SELECTED_CAR_POSITION, placeholder and carSelectionInterface.
     */
    @Layout(R.layout.holder_car_item)
    public class HolderCarPerPackage {

        Context context;
        @com.sam.placer.annotations.View(R.id.car_image)
        ImageView carImage;
        @com.sam.placer.annotations.View(R.id.car_name)
        TextView carName;

        @com.sam.placer.annotations.View(R.id.eta_view)
        TextView eta_view;
        @com.sam.placer.annotations.View(R.id.est_fare_view)
        TextView est_fare_view;
        @com.sam.placer.annotations.View(R.id.car_highligt)
        TextView carHighligt;
        /**
         * Filled by the list library with this holder's adapter index, which is compared against
         * SELECTED_CAR_POSITION on each bind.
         */
        @Position
        int mPosition;

        @com.sam.placer.annotations.View(R.id.selected_box)
        LinearLayout selectedBox;

        private ModelViewServcesAndCars.DataBean.ResponseDataBean.ServiceTypesBean.PackageBean.VehiclesBeanX mVehicleBean;
        private String mPackageId;
        SessionManager sessionManager;
        Context fragemntContext;


        public HolderCarPerPackage(Context fragemntContext, SessionManager sessionManager, ModelViewServcesAndCars.DataBean.ResponseDataBean.ServiceTypesBean.PackageBean.VehiclesBeanX mVehicleBean, String mPackageId) {
            this.fragemntContext = fragemntContext;
            this.mVehicleBean = mVehicleBean;
            this.mPackageId = mPackageId;
            this.sessionManager = sessionManager;
        }

        @Resolve
        public void setdata() {
            Log.e("##############pppp","@@@@@@@@@@@@@@@@@");
            try {
                // Only when the theme config turns fonts on are the four labels styled, with sizes
                // parsed as floats. A missing config or an unparsable size is swallowed, and the
                // layout's own text styles stay.
                if (sessionManager.getAppConfig().getData().getTheme_cofig().getFont_config()) {
                    AppUtils.setTextViewStyle(eta_view, Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.small), "MEDIUM", sessionManager.getAppConfig().getData().getTheme_cofig().font_family, context);
                    AppUtils.setTextViewStyle(carName, Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.m_small), "MEDIUM", sessionManager.getAppConfig().getData().getTheme_cofig().font_family, context);
                    AppUtils.setTextViewStyle(carHighligt, Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.tiny), "MEDIUM", sessionManager.getAppConfig().getData().getTheme_cofig().font_family, context);
                    AppUtils.setTextViewStyle(est_fare_view, Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.m_small), "MEDIUM", sessionManager.getAppConfig().getData().getTheme_cofig().font_family, context);
                }
            } catch (Exception e) {

            }
            Glide.with(fragemntContext).load(mVehicleBean.getVehicleTypeImage()).into(carImage);
            // Because each click calls placeholder.refresh(), every holder rebinds, and the box
            // appears on the holder whose position matches and is hidden on the others.
            if (SELECTED_CAR_POSITION == mPosition) {
                selectedBox.setVisibility(View.VISIBLE);
                selectedBox.setBackground(AppUtils.getCircleBackground(sessionManager.getPrimaryColor() + ""));
            } else {
                selectedBox.setVisibility(View.GONE);
            }
            carName.setText(mVehicleBean.getVehicleTypeName() + "");

            // An empty ETA leaves the view's visibility as it is and only clears its text, whereas
            // an empty fare below hides its view.
            if (!mVehicleBean.getEta().equals("")) {
                eta_view.setVisibility(View.VISIBLE);
                eta_view.setText(mVehicleBean.getEta() + "");
            }else{
                eta_view.setText("");
            }

            if (!mVehicleBean.getEstimate_fase().equals("")) {
                est_fare_view.setVisibility(View.VISIBLE);
                est_fare_view.setText(mVehicleBean.getEstimate_fase() + "");
            }else{
                est_fare_view.setVisibility(View.GONE);
                est_fare_view.setText("");
            }
            // The highlight shows the base fare of the first price card only. With no price cards,
            // the text is cleared.
            if (mVehicleBean.getPrice_card().size() > 0) {
                carHighligt.setText(mVehicleBean.getPrice_card().get(0).getBase_fare() + "");
            } else {
                carHighligt.setText("");
            }


        }

        @Click(R.id.car_item_parent)
        private void onClick() {
            // The position is stored before the refresh so that the rebind draws the box on this
            // item; the session also keeps it as the rental car type.
            SELECTED_CAR_POSITION = mPosition;
            sessionManager.setCarTypeRental(SELECTED_CAR_POSITION);
            placeholder.refresh();
            // A null ride_now is replaced by 0 while ride_later is passed as it is; the next
            // branch replaces a null ride_later by 0; otherwise both values go through unchanged.
            if (mVehicleBean.getRide_now() == null) {
                carSelectionInterface.onCarClick(mVehicleBean.getMap_icon(), 0, mVehicleBean.getRide_later(), mVehicleBean.getSurcharge(), mVehicleBean.getId() + "", mPackageId + "", mVehicleBean.getService_type_id(), SELECTED_PACKAGE_POSITION);
            } else if (mVehicleBean.getRide_later() == null) {
                carSelectionInterface.onCarClick(mVehicleBean.getMap_icon(), mVehicleBean.getRide_now(), 0, mVehicleBean.getSurcharge(), mVehicleBean.getId() + "", mPackageId + "", mVehicleBean.getService_type_id(), SELECTED_PACKAGE_POSITION);
            } else {
                carSelectionInterface.onCarClick(mVehicleBean.getMap_icon(), mVehicleBean.getRide_now(), mVehicleBean.getRide_later(), mVehicleBean.getSurcharge(), mVehicleBean.getId() + "", mPackageId + "", mVehicleBean.getService_type_id(), SELECTED_PACKAGE_POSITION);
            }
        }


    }

}

/*
 * Shows a horizontal row of vehicles for a rental package inside a fragment, with one
 * PlaceHolderView item per vehicle in the list given to the constructor. onCreateView inflates the
 * layout, binds views with ButterKnife and adds one HolderCarItems for each index. Each holder
 * reads its vehicle from the shared list by that index when the library resolves it. The fragment
 * field SELECTED_CAR_POSITION is shared by every holder: a click writes the tapped position into
 * it and refreshes the list, so each row decides again whether its selection box is visible.
 */
package com.drarovel.all_in_one.taxi.activities.NewCategoryView.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.baseClass.BaseFragment;
import com.drarovel.all_in_one.multiService.utils.AppUtils;
import com.drarovel.all_in_one.multiService.utils.DrarovelLog;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.taxi.activities.NewCategoryView.extraPackages.CarSelectionInterfaceCategory;
import com.drarovel.all_in_one.taxi.models.NewCategoryWiseModel;
import com.bumptech.glide.Glide;
import com.sam.placer.PlaceHolderView;
import com.sam.placer.annotations.Click;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Position;
import com.sam.placer.annotations.Resolve;

import java.util.List;

//RENT PACKAGES//

public class CarFragmentForRentalCategory extends BaseFragment {

    /**
     * Filled by ButterKnife.bind in onCreateView and released by ButterKnife.unbind in
     * onDestroyView, so it is only usable while the view exists.
     */
    @Bind(2131363555)
    PlaceHolderView placeholder;
    private boolean IS_VIEW_CREATED = false;
    private boolean IS_VIEW_VISIBLE = false;
    private List<NewCategoryWiseModel.DataBean.ServiceTypesBean.PackageBean.VehiclesBean> data;
    private CarSelectionInterfaceCategory carSelectionInterface;
    private String TAG = "CarsFragment";
    /**
     * Position of the highlighted vehicle. It starts at 0, so the first row shows as selected
     * until a click changes it. It is kept in the fragment rather than in the holders so that one
     * value drives every row.
     */
    private int SELECTED_CAR_POSITION = 0;

    /**
     * Stores the list by reference; holders index into it later, when they resolve.
     */
    public CarFragmentForRentalCategory(List<NewCategoryWiseModel.DataBean.ServiceTypesBean.PackageBean.VehiclesBean> data, CarSelectionInterfaceCategory carSelectionInterface) {
        this.data = data;
        this.carSelectionInterface = carSelectionInterface;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
        View mainView = inflater.inflate(R.layout.car_type_fragment, group, false);
        ButterKnife.bind(CarFragmentForRentalCategory.this, mainView);

        try {
            // A null or empty list hides the placeholder.
            if (data == null || data.size() == 0) {
                placeholder.setVisibility(View.GONE);
            } else {

                placeholder.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));

                for (int i = 0; i < data.size(); i++) {
                    // Each holder gets the whole list plus its index rather than one element, and
                    // setdata later calls get(index).
                    placeholder.addView(new HolderCarItems(data, placeholder, i));
                }
                // Minimum width grows by 100 pixels per added row, so three vehicles give 300.
                placeholder.setMinimumWidth(placeholder.getViewResolverCount() * 100);
            }
        } catch (Exception e) {
            // Any exception while building the rows is shown as a toast and logged; the fragment
            // still returns its view.
            Toast.makeText(getActivity(), "" + e.getMessage(), Toast.LENGTH_SHORT).show();
            DrarovelLog.logE("" + TAG, "Exception caught while calling API " + e.getMessage());
        }

        // Set whatever the outcome of the try block; setUserVisibleHint checks it before logging.
        IS_VIEW_CREATED = true;
        return mainView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Records visibility. When the fragment becomes visible after its view exists, only a
        // debug message is logged.
        IS_VIEW_VISIBLE = isVisibleToUser;
        if (isVisibleToUser) {
            if (IS_VIEW_CREATED) {
                DrarovelLog.logD("############", "set first item as selected in placeholder ");
            }
            if (data == null || data.size() == 0) {
            }
        }
    }

    /**
     * One row of the horizontal list; the library injects the annotated views and the row position
     * into mPosition before calling setdata.
     */
    @Layout(R.layout.holder_car_item)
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
        int index;
        SessionManager sessionManager;


        @com.sam.placer.annotations.View(R.id.eta_view)
        TextView eta_view;
        @com.sam.placer.annotations.View(R.id.est_fare_view)
        TextView est_fare_view;

        private List<NewCategoryWiseModel.DataBean.ServiceTypesBean.PackageBean.VehiclesBean> vehiclesBean;

        public HolderCarItems(List<NewCategoryWiseModel.DataBean.ServiceTypesBean.PackageBean.VehiclesBean> vehiclesBean, PlaceHolderView mPlaceHolderView, int index) {
            this.vehiclesBean = vehiclesBean;
            this.mPlaceHolderView = mPlaceHolderView;
            this.index = index;
            sessionManager = new SessionManager(getContext());
        }

        @Resolve
        private void setdata() {
            // Uses mPosition, the position injected by the library, to decide whether this row is
            // the selected one.
            if (SELECTED_CAR_POSITION == mPosition) {
                selectedBox.setVisibility(android.view.View.VISIBLE);
            } else {
                selectedBox.setVisibility(android.view.View.GONE);
            }
            // Styling applies only when the app config enables it; the small font size string is
            // parsed as a float before it is applied to the name.
            if (sessionManager.getAppConfig().getData().getTheme_cofig().getFont_config()) {
                AppUtils.setTextViewStyle(carName, Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.small), "MEDIUM", sessionManager.getAppConfig().getData().getTheme_cofig().font_family, getContext());
            }
            Glide.with(getActivity()).load(vehiclesBean.get(index).getVehicleTypeImage()).into(carImage);
            carName.setText("" + vehiclesBean.get(index).getVehicleTypeName());
        }

        @Click(2131364916)
        private void onClick() {
            // Storing the tapped position and then refreshing makes every row run setdata again,
            // so only the tapped row keeps its selection box.
            SELECTED_CAR_POSITION = mPosition;
            placeholder.refresh();
        }
    }

}

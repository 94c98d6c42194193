/*
 * Shows one category's services and vehicle types as a single horizontal row of selectable cards.
 * The category arrives through the two-argument constructor, and onCreateView adds one
 * HolderCarItems for each entry, counting services first and then vehicles. Each holder finds its
 * entry by index: indexes below the service count are services, and the rest are vehicles offset
 * by that count. SELECTED_CAR_POSITION is shared by all holders and decides which card shows its
 * selection box. A click stores the clicked position and refreshes the row so every card checks it
 * again.
 */
package com.drarovel.all_in_one.taxi.Fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.baseClass.BaseFragment;
import com.drarovel.all_in_one.multiService.utils.DrarovelLog;
import com.drarovel.all_in_one.taxi.models.ModelViewWithCategories;
import com.drarovel.all_in_one.taxi.utils.CarSelectionInterface;
import com.bumptech.glide.Glide;
import com.sam.placer.PlaceHolderView;
import com.sam.placer.annotations.Click;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Position;
import com.sam.placer.annotations.Resolve;

public class CarFragmentWithCategories extends BaseFragment {


    /**
     * IS_VIEW_CREATED becomes true at the end of onCreateView, even when building the row failed.
     * IS_VIEW_VISIBLE follows the last value passed to setUserVisibleHint.
     */
    private boolean IS_VIEW_CREATED = false;
    private boolean IS_VIEW_VISIBLE = false;
    private String TAG = "CarsFragment";
    /**
     * Starts at 0, so before any click the first card looks selected: the first service, or the
     * first vehicle when there are no services.
     */
    private int SELECTED_CAR_POSITION = 0;

    private CarSelectionInterface carSelectionInterface;

    @Bind(R.id.ph_map_fragment)
    PlaceHolderView placeholder;

    int vehicleCounter = 0;
    ModelViewWithCategories.DataBean.CategoryBean categoryBean;


    /**
     * Nothing here goes into the arguments Bundle. A fragment recreated through the no-arg
     * constructor has a null categoryBean, and onCreateView then hides the row.
     */
    public CarFragmentWithCategories(ModelViewWithCategories.DataBean.CategoryBean categoryBean1, CarSelectionInterface categoryWiseVehiclesInterface) {
        this.categoryBean = categoryBean1;
        this.carSelectionInterface = categoryWiseVehiclesInterface;
    }

    public CarFragmentWithCategories() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.car_type_fragment, container, false);
        ButterKnife.bind(this, view);
        try {
            if (categoryBean != null) {
                placeholder.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                // Example: 2 services and 3 vehicles give cPosition 5. Holders 0 and 1 show
                // services 0 and 1, and holders 2 to 4 show vehicles 0 to 2.
                int aPosition = categoryBean.getService().size();
                int bPosition = categoryBean.getVehicle().size();
                int cPosition = aPosition + bPosition;

                // services first, then vehicles
                for (int i = 0; i < cPosition; i++) {
                    placeholder.addView(new HolderCarItems(categoryBean, placeholder, aPosition, bPosition, cPosition, i, vehicleCounter));
                }
                // Sets the minimum width to 100 pixels per added card, so 5 cards give 500.
                placeholder.setMinimumWidth((placeholder.getViewResolverCount() * 100));
            } else {
                placeholder.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // Any failure while building the row shows the message as a toast and also logs it.
            Toast.makeText(getActivity(), "" + e.getMessage(), Toast.LENGTH_SHORT).show();
            DrarovelLog.logE("" + TAG, "Exception caught while calling API " + e.getMessage());
        }
        IS_VIEW_CREATED = true;
        return view;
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
            categoryBean.getService().size();
            if (categoryBean.getService().size() == 0) {
                categoryBean.getVehicle().size();
            }

        }
    }


    @Layout(R.layout.holder_car_item)
    private class HolderCarItems {
        @com.sam.placer.annotations.View(R.id.car_name)
        TextView carName;
        @com.sam.placer.annotations.View(R.id.car_image)
        ImageView carImage;

        @com.sam.placer.annotations.View(R.id.selected_box)
        LinearLayout selectedBox;
        @com.sam.placer.annotations.View(R.id.eta_view)
        TextView eta_view;
        @com.sam.placer.annotations.View(R.id.est_fare_view)
        TextView est_fare_view;
        @com.sam.placer.annotations.View(R.id.car_highligt)
        TextView carHighligt;

        private PlaceHolderView mPlaceHolderView;
        /**
         * These are the service count, the vehicle count and their sum, copied into each holder so
         * it can tell which list its index points into.
         */
        int aPosition, bPosition, cPosition;
        int vehicleCounter;
        private ModelViewWithCategories.DataBean.CategoryBean categoryBean;


        @Position
        int mPosition;


        /**
         * This is the creation index from the loop in onCreateView. Because cards are added in
         * that order, it matches mPosition, the position the placer library injects.
         */
        int position;

        public HolderCarItems(ModelViewWithCategories.DataBean.CategoryBean categoryBean, PlaceHolderView mPlaceHolderView, int aPosition, int bPosition, int cPosition, int i, int vehicleCounter) {
            this.categoryBean = categoryBean;
            this.mPlaceHolderView = mPlaceHolderView;
            this.aPosition = aPosition;
            this.bPosition = bPosition;
            this.cPosition = cPosition;
            this.position = i;
            this.vehicleCounter = vehicleCounter;
        }

        @Resolve
        private void setdata() {

            if (SELECTED_CAR_POSITION == mPosition) {
                selectedBox.setVisibility(android.view.View.VISIBLE);
            } else {
                selectedBox.setVisibility(android.view.View.GONE);
            }
            Log.e("aPosition", "" + aPosition);
            Log.e("bPosition", "" + bPosition);
            Log.e("cPosition", "" + cPosition);
            if (position < aPosition) {
                carName.setText("" + categoryBean.getService().get(position).getServiceName());
            } else {
                Log.e("*****kPosition", "" + vehicleCounter);
                Glide.with(getActivity()).load(categoryBean.getVehicle().get(position - aPosition).getVehicleTypeImage()).into(carImage);
                carName.setText("" + categoryBean.getVehicle().get(position - aPosition).getVehicleTypeName());
                vehicleCounter = vehicleCounter + 1;
            }

        }

        @Click(R.id.ph_map_fragment)
        private void onClick() {
            SELECTED_CAR_POSITION = mPosition;
            placeholder.refresh();
            if (SELECTED_CAR_POSITION < aPosition) {
                Log.e("IDDDSERVICE", "" + categoryBean.getService().get(SELECTED_CAR_POSITION).getId());
            } else {
                Log.e("IDDDVEHICLE", "" + categoryBean.getVehicle().get(SELECTED_CAR_POSITION - aPosition).getId());
            }

        }

    }
}

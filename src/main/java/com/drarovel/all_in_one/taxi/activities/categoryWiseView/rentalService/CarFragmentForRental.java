/*
 * Shows the vehicles of one rental package as a horizontal list of cards built with
 * PlaceHolderView. onCreateView adds one HolderCarItems card per vehicle, or hides the list when
 * there are no vehicles. Each card draws its vehicle's image and name when resolved, and shows its
 * selection box only when its position equals the fragment's SELECTED_CAR_POSITION. Tapping a card
 * stores that card's position and refreshes the list, so every card redraws against the new
 * selection.
 */
package com.drarovel.all_in_one.taxi.activities.categoryWiseView.rentalService;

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
import com.drarovel.all_in_one.taxi.models.NewCategoryWiseModel;
import com.drarovel.all_in_one.taxi.utils.CarSelectionInterface;
import com.bumptech.glide.Glide;
import com.sam.placer.PlaceHolderView;
import com.sam.placer.annotations.Click;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Position;
import com.sam.placer.annotations.Resolve;

import java.util.List;

public class CarFragmentForRental extends BaseFragment {

    /**
     * Set to true at the end of onCreateView; setUserVisibleHint reads it so the log line is
     * written only once the view exists.
     */
    private boolean IS_VIEW_CREATED = false;
    private boolean IS_VIEW_VISIBLE = false;
    private String TAG = "CarsFragment";
    /**
     * Shared by every card in this fragment; it starts at 0, so the first vehicle is highlighted
     * until the user taps another.
     */
    private int SELECTED_CAR_POSITION = 0;
    private List<NewCategoryWiseModel.DataBean.ServiceTypesBean.PackageBean.VehiclesBean> data;
    @Bind(R.id.ph_map_fragment)
    PlaceHolderView placeholder;
    private CarSelectionInterface carSelectionInterface;

    /**
     * The no-argument constructor leaves data null, and onCreateView then hides the list.
     */
    public CarFragmentForRental(List<NewCategoryWiseModel.DataBean.ServiceTypesBean.PackageBean.VehiclesBean> data, CarSelectionInterface carSelectionInterface) {
        this.data = data;
        this.carSelectionInterface =carSelectionInterface;
    }

    public CarFragmentForRental() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.car_type_fragment, container, false);
        ButterKnife.bind(this,view);
        try{
            // A null or empty vehicle list hides the list view entirely.
            if(data==null || data.size()==0){
                placeholder.setVisibility(View.GONE);
            }else{
                placeholder.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL,false));
                // Each card gets the whole list plus its own index, and reads only the element at
                // that index when resolved.
                for(int i=0;i<data.size();i++){
                    placeholder.addView(new HolderCarItems(data,placeholder,i));
                }
                // The minimum width is 100 pixels per card, so four vehicles give a minimum width
                // of 400.
                placeholder.setMinimumWidth(placeholder.getViewResolverCount()*100);
            }
        }catch (Exception e){
            // Any exception while building the list is shown as a short toast, and the view is
            // still returned and marked as created.
            Toast.makeText(getActivity(), ""+e.getMessage(), Toast.LENGTH_SHORT).show();
        }
        IS_VIEW_CREATED = true;
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView.
        ButterKnife.unbind(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        IS_VIEW_VISIBLE = isVisibleToUser;
        if (IS_VIEW_VISIBLE) {
            if(IS_VIEW_CREATED){
                DrarovelLog.logD("############","set first item as selected in placeholder ");

            }
            if(data!=null){
                if(data.size()>0){
                }
            }
        }

    }


    @Layout(R.layout.holder_car_item)
    private class HolderCarItems{
        SessionManager sessionManager;
        private List<NewCategoryWiseModel.DataBean.ServiceTypesBean.PackageBean.VehiclesBean> vehiclesBean;
        private PlaceHolderView mPlaceHolderView;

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

        @com.sam.placer.annotations.View(R.id.selected_box)
        LinearLayout selectedBox;

        int index;


        /**
         * Filled in by PlaceHolderView with the card's adapter position and compared against
         * SELECTED_CAR_POSITION.
         */
        @Position
        int mPosition;
        public HolderCarItems(List<NewCategoryWiseModel.DataBean.ServiceTypesBean.PackageBean.VehiclesBean> vehiclesBean,
                              PlaceHolderView mPlaceHolderView, int index) {
            this.vehiclesBean = vehiclesBean;
            this.mPlaceHolderView = mPlaceHolderView;
            this.index = index;
            sessionManager = new SessionManager(getContext());
        }

        @Resolve
        private void setdata() {
            // With three cards and SELECTED_CAR_POSITION 1, only the second card shows its
            // selection box.
            if(SELECTED_CAR_POSITION == mPosition){
                    selectedBox.setVisibility(android.view.View.VISIBLE);
                }else{
                    selectedBox.setVisibility(android.view.View.GONE);
                }
            // When the app config enables custom fonts, the name uses the configured small size,
            // which is stored as text and parsed to a float, with the configured family.
            if(sessionManager.getAppConfig().getData().getTheme_cofig().getFont_config()){
                AppUtils.setTextViewStyle(carName,
                        Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.small),
                        "MEDIUM",
                        sessionManager.getAppConfig().getData().getTheme_cofig().font_family,
                        getContext());
            }

            Glide.with(getActivity()).load(vehiclesBean.get(index).getVehicleTypeImage()).into(carImage);
            carName.setText(""+vehiclesBean.get(index).getVehicleTypeName());
        }
        @Click(R.id.car_layout)
        private void onClick() {
            // Tapping the third card sets the selection to 2, and the refresh redraws all cards so
            // the previously highlighted one hides its box.
            SELECTED_CAR_POSITION = mPosition;
            placeholder.refresh();
        }
    }
}

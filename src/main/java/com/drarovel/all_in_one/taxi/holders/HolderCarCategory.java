/*
 * Builds a car-category panel inside a parent list. Binding posts the map camera's centre
 * coordinates to fetch cars and services, and the response fills a horizontal row of service tabs
 * plus a selector area below it. The parsed response is kept in a field that each tab holder reads
 * by its position, and SELECTED_POSITION marks the bold tab. Picking a tab swaps the selector area
 * between a 35-item selector for the first tab and a 9-item one for the others, then resizes the
 * parent after a short delay.
 */
package com.drarovel.all_in_one.taxi.holders;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.DrarovelLog;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.drarovel.all_in_one.taxi.models.ModelViewServcesAndCars;
import com.google.android.gms.maps.GoogleMap;
import com.sam.placer.PlaceHolderView;
import com.sam.placer.annotations.Click;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Position;
import com.sam.placer.annotations.Resolve;
import com.sam.placer.annotations.View;

import java.util.HashMap;

@Layout(R.layout.holde_car_category_layout)
public class HolderCarCategory implements ApiManagerNew.APIFETCHER {

    private final String TAG = "HolderCarCategory";
    private Context context;
    private GoogleMap googleMap;
    private SessionManager sessionManager;
    ApiManagerNew apiManagerNew;
    private android.view.View activityRootView;

    @View(R.id.placeholder_services)
    PlaceHolderView placeholderServices;

    @View(R.id.placeholder_playground)
    PlaceHolderView placeholderPlayground;
    /**
     * Set once the fetch succeeds; each HolderServicesCtegory reads its service name from here, so
     * tabs are only added after this field is assigned.
     */
    private ModelViewServcesAndCars modelViewServcesAndCars;
    /**
     * Index of the highlighted tab; starts at the first tab.
     */
    int SELECTED_POSITION = 0;
    private PlaceHolderView parentHolder;

    int NormalSelectorHeight = 390;
    int AbNormalSelectorHeight = 530;


    public HolderCarCategory(Context context , GoogleMap googleMap, SessionManager sessionManager, android.view.View activityRootView, PlaceHolderView parentHolder) {
        apiManagerNew = new ApiManagerNew(this,context);

        this.context = context;
        this.googleMap = googleMap;
        this.sessionManager = sessionManager;
        this.activityRootView = activityRootView;
        this.parentHolder = parentHolder;

    }

    @Resolve
    private void setdata(){
        // Horizontal layout so the service tabs scroll sideways.
        placeholderServices.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL ,false));
        try {
            HashMap<String , String > map =  new HashMap<>();
            // Coordinates come from the camera target, the point at the centre of the map when the
            // holder binds.
            map.put("latitude" ,""+googleMap.getCameraPosition().target.latitude);
            map.put("longitude" ,""+googleMap.getCameraPosition().target.longitude);
            apiManagerNew._post("VIEW_CARS_AND_SERVICES", "https://backend.example/multi-service-v3/public/api/user/cars", map, sessionManager);

        } catch (Exception e) {
            DrarovelLog.logE(TAG, "Exception caught while calling API " + e.getMessage());
        }

    }

    @Override
    public void onAPIRunningState(int key, String apiname) {

    }

    @Override
    public void onFetchComplete(Object response, String apiname) {

        placeholderServices.getViewAdapter().notifyDataSetChanged();
        // The response is turned into text with an empty-string prefix and parsed with the shared
        // Gson instance.
        modelViewServcesAndCars = SingletonGson.getInstance().fromJson(""+response, ModelViewServcesAndCars.class);
        // One tab holder is added per service type; with three types, tabs 0 to 2 are added, and
        // each learns its index through @Position.
        for (int i = 0; i < modelViewServcesAndCars.getData().getResponse_data().getService_types().size() ; i++){
            placeholderServices.addView(new HolderServicesCtegory());
        }
        // The first tab starts out selected, so the normal selector is shown first.
        placeholderPlayground.addView(new HolderNormaSelector());


        setParentHeight(NormalSelectorHeight);
    }

    @Override
    public void onFetchResultZero(String result, String apiname) {

    }

    @Layout(R.layout.hoder_normal_selector_layout)
    class HolderNormaSelector{
    @View(R.id.placeholder)
    PlaceHolderView placeHolderView;

      @Resolve
      private void setdata(){
          placeHolderView.setLayoutManager(new LinearLayoutManager(context , LinearLayoutManager.HORIZONTAL , false));
          // Fills the selector with a fixed 35 placeholder items.
          for (int i = 0 ; i < 35 ; i++){
              placeHolderView.addView(new MHolder());
          }
      }

        @Layout(R.layout.item)
      private class MHolder{

      }
    }

    @Layout(R.layout.holder_abnormal_selector_layout)
    class HolderAbNormalSelecor{
        @View(R.id.holder)
        PlaceHolderView holder;

        @Resolve
        private void setdata(){
            holder.setLayoutManager(new LinearLayoutManager(context , LinearLayoutManager.HORIZONTAL , false));
            // The other-tab selector holds a fixed 9 placeholder items.
            for (int i = 0 ; i < 9 ; i++){
                holder.addView(new MHolder());
            }
        }

        @Layout(R.layout.item)
        private class MHolder{

        }
    }

    @Layout(R.layout.holder_services)
    class HolderServicesCtegory{

        @View(R.id.service_name)
        TextView serviceName;

        @Position
        int mPosition;

        @Resolve
        private void setData(){
         // Spaces pad the service name on both sides.
         serviceName.setText(" "+modelViewServcesAndCars.getData().getResponse_data().getService_types().get(mPosition).getServiceName()+" ");

         // Only the tab whose position matches SELECTED_POSITION is bold on blue; the refresh
         // after a click re-runs this for every tab.
         if (SELECTED_POSITION == mPosition){
             serviceName.setTypeface(null , Typeface.BOLD);
             serviceName.setBackgroundResource(R.color.icons_8_muted_blue);
         }else {
             serviceName.setTypeface(null , Typeface.NORMAL);
             serviceName.setBackgroundResource(R.color.icons_8_muted_grey);
         }

        }

        @Click(2131365097)
        private void performClick(){
            // Clicking the tab that is already selected does nothing.
            if (SELECTED_POSITION != mPosition){
                SELECTED_POSITION = mPosition;
                placeholderServices.refresh();
                // Only one selector lives in the playground, so the old one at index 0 is removed
                // before the new one is added.
                if (placeholderPlayground.getChildCount() > 0){
                    placeholderPlayground.removeView(0);
                }

                // Position 0 gets the normal selector; any other tab, such as position 2, gets the
                // abnormal one.
                if (mPosition == 0){
                    placeholderPlayground.addView(new HolderNormaSelector());
                    setParentHeight(NormalSelectorHeight);
                }else {
                    placeholderPlayground.addView(new HolderAbNormalSelecor());
                    setParentHeight(AbNormalSelectorHeight);
                }

            }
        }

    }

    /**
     * Waits 100 ms so the new children are laid out, then sets the parent's minimum height to the
     * sum of the measured heights of the tab row and the playground; measured heights of 120 and
     * 390 give 510.
     */
    private void setParentHeight(int height) {
        // new Handler() binds to the calling thread's looper, so this must be called on a thread
        // that has one, such as the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                parentHolder.setMinimumHeight(placeholderServices.getMeasuredHeight() +placeholderPlayground.getMeasuredHeight());
            }
        } , 100);




    }
}

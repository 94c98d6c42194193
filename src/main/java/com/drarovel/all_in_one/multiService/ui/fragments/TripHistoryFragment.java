/*
 * Shows the service history screen: a horizontal strip of segment tabs built from the
 * "ALL_SERVICE_HIDDEN" cell of the passed service model, and a child container that holds the
 * history list for the chosen segment. newInstance packs the model, segment type, type and
 * coordinates into arguments, and onCreate unpacks them. onCreateView binds the views and calls
 * setNavView, which works out the starting segment and id, adds the tabs and calls
 * replaceFragment. Tab taps come back through onClick, which swaps the child fragment again. The
 * fields fragment and transaction hold the latest child across calls.
 */
package com.drarovel.all_in_one.multiService.ui.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.busbooking.fragment.BusBookingHistoryMultipleSegment;
import com.drarovel.all_in_one.common.food_grocery.ui.GroceryHistoryFragemnt;
import com.drarovel.all_in_one.delivery.fragments.TripHistoryDeliveryFragment;
import com.drarovel.all_in_one.handyman.handyman_ui.HandyManHistoryFragment;
import com.drarovel.all_in_one.multiService.ui.MultiHomeScreenActivity;
import com.drarovel.all_in_one.multiService.ui.trip.TripSegment;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.taxi.Fragments.TripHistoryTaxiFragment;
import com.sam.placer.PlaceHolderView;

public class TripHistoryFragment extends Fragment implements TripSegment.onClickInter {
    /**
     * Argument key for the model; it shares its name with the model type, and Java reads it as
     * this string where an expression is expected and as the type in a cast.
     */
    private static String ModelMultService="modelMultService";
    private static final String LAT = "lat";
    private static final String LNG = "lng";
    private static final String SegmentType = "segment_type";
    private static final String BUS_BOOKING_SEGMENT_ID = "BUS_BOOKING_SEGMENT_ID";
    private static final String BUS_BOOKING_SERVICE_TYPE_ID = "BUS_BOOKING_SERVICE_TYPE_ID";
    private static final String TYPE = "type";
    PlaceHolderView placeHolderModule;
    private ModelMultService modelMultService;
    Fragment fragment;
    private String segment_type = "";
    SessionManager sessionManager;
    private FragmentManager manager;
    FragmentTransaction transaction;
    /**
     * Segment id chosen in setNavView and passed to the tabs and to replaceFragment; 0 means none
     * was found, and 49 is then used.
     */
    int selctedModule;
    Double lat,lng;
    /**
     * Forwarded to every child history fragment; onClick resets it to 0, so only the first child
     * gets the launch value.
     */
    int type;

    public TripHistoryFragment() {
        // Required empty public constructor
    }

    /**
     * putDouble unboxes lat and lng, so callers must pass non-null coordinates.
     */
    public static TripHistoryFragment newInstance(ModelMultService modelMultService, String Segment_Type,int type,Double lat,Double lng) {
        TripHistoryFragment fragment = new TripHistoryFragment();
        Bundle args = new Bundle();
        args.putSerializable(ModelMultService, modelMultService);
        args.putString(SegmentType, Segment_Type);
        args.putInt(TYPE, type);
        args.putDouble(LAT, lat);
        args.putDouble(LNG, lng);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the fields keep their defaults: segment_type "", type 0, coordinates
        // null.
        if (getArguments() != null) {

            modelMultService = (ModelMultService) getArguments().getSerializable(ModelMultService);
            segment_type = getArguments().getString(SegmentType);
            type = getArguments().getInt(TYPE);
            lat = getArguments().getDouble(LAT);
            lng = getArguments().getDouble(LNG);



        }
        sessionManager=new SessionManager(getActivity());

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view= inflater.inflate(R.layout.fragment_trip_history2, container, false);
        ButterKnife.bind(this,view);
        // The child manager keeps each history fragment inside this fragment's R.id.container, so
        // the children go away with this screen.
        manager=getChildFragmentManager();
        // Hides a layout held statically by the host activity while history is shown.
        MultiHomeScreenActivity.outstandingLayout.setVisibility(View.GONE);
        view.findViewById(R.id.back).setVisibility(View.INVISIBLE);
        ((TextView)view.findViewById(R.id.txt_toolbar)).setText(getResources().getString(R.string.history));

        // setNavView reads the preview pin from this instance.
        sessionManager=new SessionManager(getContext());
        setNavView();
        return view;
    }

    /**
     * Builds one bundle (segment_id, type, lat, lng, segment_type) and picks a child by exact,
     * case-sensitive segment name, replacing the container with the name as tag. For example,
     * ("PHARMACY", 32) shows GroceryHistoryFragemnt with segment_id 32.
     */
    public void replaceFragment(String segmentType,int segment_id) {
        Bundle bundle=new Bundle();
        bundle.putInt("segment_id",segment_id);
        bundle.putInt(TYPE,type);
        bundle.putDouble("lat", lat);
        bundle.putDouble("lng", lng);
        bundle.putString("segment_type", segmentType);
        // Four segment types share one grocery-style history screen and tell themselves apart by
        // the segment_type in the bundle.
        if(segmentType.equals("GROCERY") || segmentType.equals("FOOD") || segmentType.equals("LAUNDRY_SERVICE") || segmentType.equals("PHARMACY")) {
            Log.e("##type",""+type);
            fragment = new GroceryHistoryFragemnt();
            fragment.setArguments(bundle);
            transaction = manager.beginTransaction();
            transaction.replace(R.id.container, fragment, segmentType);
            transaction.commit();
        }
        else if(segmentType.equals("TAXI")){
            fragment = new TripHistoryTaxiFragment();
            fragment.setArguments(bundle);
            transaction = manager.beginTransaction();
            transaction.replace(R.id.container, fragment, segmentType);
            transaction.commit();

        }

        else if(segmentType.equals("HANDYMAN")){
            fragment = new HandyManHistoryFragment();
            fragment.setArguments(bundle);
            transaction = manager.beginTransaction();
            transaction.replace(R.id.container, fragment, segmentType);
            transaction.commit();
        }else if(segmentType.equals("DELIVERY")){
            fragment = new TripHistoryDeliveryFragment();
            fragment.setArguments(bundle);
            transaction = manager.beginTransaction();
            transaction.replace(R.id.container, fragment, segmentType);
            transaction.commit();
        }
        else if (segmentType.equals("BUS_BOOKING")) {

            // The bus booking child gets only the id through its own factory; the shared bundle is
            // not attached.
            fragment = BusBookingHistoryMultipleSegment.newInstance(segment_id);
            transaction = manager.beginTransaction();
            transaction.replace(R.id.container, fragment, segmentType);
            transaction.commit();
        }
        else if(fragment!=null) {
            transaction=manager.beginTransaction();
            transaction.remove(fragment);
            transaction.commit();
        }

    }
    /**
     * Scans the model for the "ALL_SERVICE_HIDDEN" cell and resolves segment_type and
     * selctedModule from its entries, adding one TripSegment tab per entry. Entries with sub group
     * 2 are renamed by id: 4 becomes GROCERY, 32 PHARMACY and 545 LAUNDRY_SERVICE. Entries in
     * segment group 2 become HANDYMAN. Example: a given type "X" whose entry has id 4 and sub
     * group 2 ends as ("GROCERY", 4).
     */
    private void setNavView() {
        placeHolderModule.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        for (int i = 0; i < modelMultService.getData().size(); i++) {
            if (modelMultService.getData().get(i).getCell_title().equals("ALL_SERVICE_HIDDEN")) {
                for (int j = 0; j < modelMultService.getData().get(i).getCell_contents().size(); j++) {
                    // A segment type passed in is matched by title. After a rename, later titles
                    // are compared against the new name.
                    if(!segment_type.equals("")) {
                        if (modelMultService.getData().get(i).getCell_contents().get(j).getTitle().equals(segment_type)) {
                            selctedModule = modelMultService.getData().get(i).getCell_contents().get(j).getId();
                            if (modelMultService.getData().get(i).getCell_contents().get(j).getSegment_sub_group()!=null && modelMultService.getData().get(i).getCell_contents().get(j).getSegment_sub_group()==2) {
                                if (selctedModule == 4) {
                                    segment_type = "GROCERY";
                                } else if (selctedModule == 32) {
                                    segment_type = "PHARMACY";
                                } else if (selctedModule == 545) {
                                    segment_type = "LAUNDRY_SERVICE";
                                }
                            } else if (modelMultService.getData().get(i).getCell_contents().get(j).getSegment_group_id() == 2) {
                                segment_type = "HANDYMAN";
                            }
                        }
                    }
                    else {
                        // Runs only while segment_type is still empty. The id always comes from
                        // the first entry, while the group checks use entry j. Once this sets a
                        // name, later entries take the title-matching branch above.
                        selctedModule=modelMultService.getData().get(i).getCell_contents().get(0).getId();
                        if(modelMultService.getData().get(i).getCell_contents().get(j).getSegment_sub_group()!=null && modelMultService.getData().get(i).getCell_contents().get(j).getSegment_sub_group()==2)
                        {
                            if(selctedModule==4)
                            {
                                segment_type="GROCERY";
                            }
                            else if(selctedModule==32)
                            {
                                segment_type="PHARMACY";
                            }
                            else if(selctedModule==545) {
                                segment_type = "LAUNDRY_SERVICE";
                            }
                        }
                        else if(modelMultService.getData().get(i).getCell_contents().get(j).getSegment_group_id()== 2)
                        {
                            segment_type="HANDYMAN";
                        }
                        else {
                            segment_type=modelMultService.getData().get(i).getCell_contents().get(0).getTitle();
                        }
                    }

                    // Tabs appear only when the cell has more than one entry; a single service
                    // shows no strip.
                    if (modelMultService.getData().get(i).getCell_contents().size() > 1) {
                        // When the stored preview pin equals this fixed string, the id is forced
                        // to 49. This holds for the tabs and also for the replaceFragment call
                        // after the loop.
                        if(sessionManager.getPreviewPin().equalsIgnoreCase("51091410")) {
                            selctedModule=49;
                        }
                        placeHolderModule.addView(new TripSegment(getContext(), modelMultService.getData().get(i).getCell_contents().get(j), this, selctedModule));
                    }
                }
                // Runs once per "ALL_SERVICE_HIDDEN" cell, after all of its entries have been
                // scanned.
                if (selctedModule == 0) {
                    replaceFragment(segment_type,49);
                } else {
                    replaceFragment(segment_type,selctedModule);
                }
            }
        }

    }

    @Override
    public void onClick(String segmentType,int segmentId) {
        // Redraws the tab strip, then shows the tapped segment with type cleared.
        placeHolderModule.refresh();
        type=0;
        replaceFragment(segmentType,segmentId);
    }
}

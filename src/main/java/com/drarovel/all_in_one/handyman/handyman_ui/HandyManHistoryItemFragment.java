/*
 * Loads and lists the handyman orders for one segment and history type, both read from the
 * fragment arguments. onCreate reads the arguments and creates an ApiManagerNew that gets this
 * fragment as its listener. onResume and pull-to-refresh both call callApiAndSetData, which posts
 * the request under the tag "ORDER_DETAILS". onFetchComplete, matched on that tag, parses the
 * reply and either fills place_holder with one HandyManTripStatusHolder per order or shows the
 * no-record text, while onAPIRunningState starts and stops the refresh spinner.
 */
package com.drarovel.all_in_one.handyman.handyman_ui;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.handyman.Models.ModelOrderDetails;
import com.drarovel.all_in_one.handyman.viewholders.HandyManTripStatusHolder;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.DrarovelLog;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.sam.placer.PlaceHolderView;

import java.util.HashMap;

public class HandyManHistoryItemFragment extends Fragment  implements ApiManagerNew.APIFETCHER {


    /**
     * Sent to the server as text and also handed to every row holder, so rows and request share
     * one segment.
     */
    int segment_id;
    private SessionManager sessionManager;

    private ApiManagerNew apiManagerNew ;

    @Bind(R.id.place_holder)
    PlaceHolderView place_holder;
    @Bind(R.id.tvNoRecordFound)
    TextView tvNoRecordFound;

    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;


    /**
     * Replaced in onCreate by the HISTORY_TYPE argument and sent as the "type" parameter.
     */
    private String history_type = "";

    public HandyManHistoryItemFragment() {
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        apiManagerNew = new ApiManagerNew(this, getActivity());
        sessionManager = new SessionManager(getActivity());
        // getArguments() must be set before this fragment is created; a missing segment_id key
        // reads as 0.
        segment_id =  getArguments().getInt("segment_id");
        history_type = getArguments().getString("HISTORY_TYPE");
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the fragment comes back to the foreground, so the list follows changes
        // made on other screens.
        try {
            callApiAndSetData();
        }catch (Exception e){
            Log.d("Error","onResume: "+e);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_history_item, container, false);
        ButterKnife.bind(this, view);

        // A pull-down reruns the same request, and the spinner is then driven by
        // onAPIRunningState.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                try {
                    callApiAndSetData();
                } catch (Exception e) {
                    DrarovelLog.logE("Error", "Exception caught while calling API " + e.getMessage());
                }
            }
        });

        return view;
    }




    void callApiAndSetData() {
        HashMap<String ,String> hashMap = new HashMap<>();
        // Concatenation turns the int into text, e.g. segment_id 3 is sent as "3".
        hashMap.put("segment_id",""+segment_id);
        hashMap.put("type",history_type);

        try {
            apiManagerNew._post("ORDER_DETAILS", "https://services.example/multi-service-v3/public/api/user/handyman/get-orders", hashMap, sessionManager);
        }catch (Exception e){
           e.printStackTrace();
        }
    }

    @Override
    public void onAPIRunningState(int code, String message) {

        try {
            // state 0 means the request is running
            if (code == 0) {
                swipeRefreshLayout.setRefreshing(true);
            } else {
                // Any code other than 0 stops the spinner, whatever the outcome of the request.
                swipeRefreshLayout.setRefreshing(false);

            }
        }catch (Exception e){

        }
        
    }

    @Override
    public void onFetchComplete(Object response, String tag) {
        // Only the tag sent by callApiAndSetData is handled; other tags are ignored.
        switch (tag) {
            case "ORDER_DETAILS":
                // The response is turned into a string with +"" before Gson parses it.
                ModelOrderDetails orderDetails = SingletonGson.getInstance().fromJson(response+"", ModelOrderDetails.class);
                // Rows show only when result is "1" and the list is not empty, e.g. result "1"
                // with zero orders shows tvNoRecordFound instead.
                if(orderDetails.getResult().equals("1") && orderDetails.getData().size() > 0){
                    tvNoRecordFound.setVisibility(View.GONE);
                    place_holder.setVisibility(View.VISIBLE);
                    // Clears the earlier rows first so that a refresh or resume does not append
                    // duplicates.
                    place_holder.removeAllViews();

                    for(int i = 0; i < orderDetails.getData().size();i++) {
                        // Each row gets its order plus the lat, lng and slug arguments; missing
                        // lat or lng keys read as 0.0.
                        place_holder.addView(new HandyManTripStatusHolder(getContext(), orderDetails.getData().get(i), getArguments().getDouble("lat"), getArguments().getDouble("lng"), segment_id,getArguments().getString("slug")));
                    }
                    place_holder.getAdapter().notifyDataSetChanged();

                }else{
                    place_holder.setVisibility(View.GONE);
                    tvNoRecordFound.setVisibility(View.VISIBLE);
                }
                break;
            default:

                break;
        }
    }

    @Override
    public void onFetchResultZero(String msg, String tag) {
        // Shows the server's message briefly without changing the list that is already on screen.
        Toast.makeText(getActivity(), ""+msg, Toast.LENGTH_SHORT).show();

    }
}

/*
 * Lists the user's in-drive ride history. Each time the fragment resumes, and on each
 * pull-to-refresh, callActiveAPI posts a history request through ApiManagerNew and clears the
 * list. Results come back through the APIFETCHER callbacks. onFetchComplete parses the response
 * with the shared Gson instance and adds a HolderActiveRide for each booking. Both the success and
 * zero-result callbacks stop the refresh spinner. onCreate must run before these calls, because it
 * creates the ApiManagerNew and SessionManager that callActiveAPI uses.
 */
package com.drarovel.all_in_one.taxi.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.baseClass.BaseFragment;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.DrarovelLog;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.drarovel.all_in_one.taxi.holders.HolderActiveRide;
import com.drarovel.all_in_one.taxi.models.ModelFragmentActiveRideds;
import com.sam.placer.PlaceHolderView;

import java.util.HashMap;

public class IndriveHistoryFragment extends BaseFragment implements ApiManagerNew.APIFETCHER {
    PlaceHolderView placeHolder;
    SwipeRefreshLayout swiperefreshLayout;
    FrameLayout root;
    TextView tvNoRecordFound;
    private SessionManager sessionManager;
    private String TAG = IndriveHistoryFragment.class.getSimpleName();
    private ApiManagerNew apiManagerNew;
    static String selectedModule1;

    public IndriveHistoryFragment() {
        // Required empty public constructor
    }

    /**
     * The module name goes into a static field, so it is shared by every instance instead of being
     * kept per fragment.
     */
    public static IndriveHistoryFragment newInstance(String selectedModule) {
        IndriveHistoryFragment activeRidesFragment = new IndriveHistoryFragment();
        selectedModule1 = selectedModule;
        return activeRidesFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment passes itself as the APIFETCHER, so responses are routed back to
        // onFetchComplete and onFetchResultZero.
        apiManagerNew = new ApiManagerNew(this, getActivity());
        sessionManager = new SessionManager(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_indrive_history, container, false);
        ButterKnife.bind(this, view);

        swiperefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                try {
                    callActiveAPI();
                } catch (Exception e) {
                    swiperefreshLayout.setRefreshing(false);
                    DrarovelLog.logE("" + TAG, "Exception caught while calling API " + e.getMessage());
                }
            }
        });
        return view;
    }

    /**
     * The tag TRIP_HISTORY_ACTIVE selects the parsing branch in onFetchComplete. The list is
     * cleared right after the request is posted, so rows from an earlier load are not kept
     * alongside the new ones.
     */
    private void callActiveAPI() throws Exception {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("type", "2");
        hashMap.put("segment_id", "1");
        hashMap.put("request_type", "IN_DRIVE");
        apiManagerNew._post("TRIP_HISTORY_ACTIVE",
                "https://backend.example/multi-service-v3/public/api/user/booking/history", hashMap, sessionManager);
        placeHolder.removeAllViews();
    }

    @Override
    public void onFetchComplete(Object response, String tag) {
        // The spinner is stopped before parsing, so it also stops when parsing fails.
        swiperefreshLayout.setRefreshing(false);
        switch (tag) {
            case "TRIP_HISTORY_ACTIVE":
                try {
                    ModelFragmentActiveRideds model = SingletonGson.getInstance().fromJson("" + response, ModelFragmentActiveRideds.class);
                    // A parse failure or missing booking data is logged, and the list stays as it
                    // is, which is empty after callActiveAPI cleared it.
                    for (int i = 0; i < model.getData().getBooking_data().size(); i++) {
                        placeHolder.addView(new HolderActiveRide(getActivity(), model.getData().getBooking_data().get(i), "IN-DRIVE"));
                    }
                } catch (Exception e) {
                    DrarovelLog.logE("" + TAG, "Exception caught while calling API " + e.getMessage());
                }
                break;
        }
    }

    @Override
    public void onFetchResultZero(String tag, String message) {
        // No rows are added here, so the list cleared by callActiveAPI stays empty.
        swiperefreshLayout.setRefreshing(false);
    }

    @Override
    public void onAPIRunningState(int totalTaskCount, String tag) {

    }

    @Override
    public void onResume() {
        super.onResume();

        try {
            // Reloading on every resume refreshes the history whenever the fragment returns to the
            // foreground.
            callActiveAPI();
        } catch (Exception e) {
            DrarovelLog.logE("" + TAG, "Exception caught while calling API " + e.getMessage());
        }

    }
}

/*
 * Shows a user's bus bookings as a list that switches between active and past bookings, both
 * fetched from one remote endpoint. newInstance stores the segment and service ids in the
 * arguments, and onCreate reads them and builds the session and API helpers. onCreateView binds
 * the views, applies the session's colors, may show a guest prompt, and then requests active
 * bookings. Each tab click restyles the two buttons and posts the same request with a different
 * type value. ApiManagerNew reports back through the three callbacks here, which switch between
 * the spinner, the booking list and the empty view.
 */
package com.drarovel.all_in_one.busbooking.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.busbooking.holders.HolderHistoryBusBookings;
import com.drarovel.all_in_one.busbooking.models.ModelAllBookings;
import com.drarovel.all_in_one.multiService.ui.MultiHomeScreenActivity;
import com.drarovel.all_in_one.multiService.ui.MultiServiceSplashScreen;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.AppUtils;
import com.drarovel.all_in_one.multiService.utils.DrarovelLog;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.sam.placer.PlaceHolderView;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.HashMap;

public class HistoryBusBookingFragment extends Fragment implements ApiManagerNew.APIFETCHER
{
    /**
     * These argument keys match the request parameter names, but the arguments and the request are
     * filled separately.
     */
    private static final String BUS_BOOKING_SERVICE_TYPE_ID = "service_type_id";
    private static final String BUS_BOOKING_SEGMENT_ID = "segment_id";

    /**
     * Set from the arguments in onCreate and left at 0 when there are none. The segment id goes
     * into every booking request.
     */
    int bus_booking_service_id;
    int bus_booking_segment_id;

    /**
     * Created in onCreate, and everything from onCreateView on relies on them, so onCreate must
     * run first.
     */
    SessionManager sessionManager;
    ApiManagerNew apiManagerNew;

    /**
     * These fields are null until ButterKnife.bind runs in onCreateView.
     */
    @Bind(R.id.topLayout) RelativeLayout topLayout;
    @Bind(R.id.activeBtn) Button activeBtn;
    @Bind(R.id.pastBtn) Button pastBtn;
    @Bind(R.id.bookingHistoryHolder) PlaceHolderView bookingHistoryHolder;
    @Bind(R.id.optionSelectRL) LinearLayout optionSelectRL;
    @Bind(R.id.progressIndicator) AVLoadingIndicatorView progressIndicator;
    @Bind(R.id.no_bookings_find) LinearLayout no_orders_found;


    public HistoryBusBookingFragment()
    {

    }
    /**
     * Example: newInstance(3, 7) stores segment 3 and service 7. onCreate then sets
     * bus_booking_segment_id to 3, and every request sends segment_id=3.
     */
    public static HistoryBusBookingFragment newInstance(int segmentId,int serviceId)
    {
        HistoryBusBookingFragment fragment = new HistoryBusBookingFragment();
        Bundle args = new Bundle();
        args.putInt(BUS_BOOKING_SEGMENT_ID, segmentId);
        args.putInt(BUS_BOOKING_SERVICE_TYPE_ID, serviceId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Without arguments both ids stay 0, and a request then sends segment_id=0.
        if (getArguments() != null)
        {
            bus_booking_segment_id = getArguments().getInt(BUS_BOOKING_SEGMENT_ID);
            bus_booking_service_id = getArguments().getInt(BUS_BOOKING_SERVICE_TYPE_ID);
        }

        sessionManager = new SessionManager(getActivity());
        // The fragment passes itself as the callback target, so responses arrive in
        // onAPIRunningState, onFetchComplete and onFetchResultZero.
        apiManagerNew = new ApiManagerNew(this,getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_history_bus_booking, container, false);
        // Keeps this instance across configuration changes, so the ids and helpers from onCreate
        // survive while this method rebuilds the view.
        setRetainInstance(true);
        // Binding must come before setAppTheme and initialize, because both use the bound fields.
        ButterKnife.bind(this,view);
        setAppTheme(sessionManager.getPrimaryColor(),sessionManager.getSecondaryColor());
        // The guest dialog only covers the screen, and loading still starts below it.
        if(sessionManager.isguestUser())
        {
            showDailog();
        }
        initialize();
        return view;
    }

    public void initialize()
    {
        // The spinner's style and color come from the session, so its primary color must be a
        // string that Color.parseColor accepts.
        progressIndicator.setIndicator(sessionManager.getLoadingBar());
        progressIndicator.setIndicatorColor(Color.parseColor(sessionManager.getPrimaryColor()));
        // A click on a tab gives it the white rounded background and the primary text color,
        // resets the other tab, then reloads. Clicking the same tab again reloads again.
        activeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activeBtn.setBackground(AppUtils.getRoundCornerBackground("#ffffff"));
                activeBtn.setTextColor(Color.parseColor(sessionManager.getPrimaryColor()));
                pastBtn.setBackgroundColor(android.R.color.transparent);
                pastBtn.setTextColor(Color.parseColor("#000000"));
                callHistoryActiveAPI();
            }
        });
        pastBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pastBtn.setBackground(AppUtils.getRoundCornerBackground("#ffffff"));
                pastBtn.setTextColor(Color.parseColor(sessionManager.getPrimaryColor()));
                activeBtn.setBackgroundColor(android.R.color.transparent);
                activeBtn.setTextColor(Color.parseColor("#000000"));
                callHistoryPastAPI();

            }
        });

        // Active bookings are the default tab, which matches the selected styling that setAppTheme
        // gives activeBtn.
        callHistoryActiveAPI();
    }

    /**
     * Only activeBtn is styled here, as the selected tab. pastBtn keeps its layout look until a
     * click changes it.
     */
    public void setAppTheme(String primaryColor,String secondarycolor)
    {
        optionSelectRL.setBackground(AppUtils.getRoundCornerBackground(secondarycolor));
        topLayout.setBackground(AppUtils.getBottomRoundBackground(primaryColor));
        activeBtn.setBackground(AppUtils.getRoundCornerBackground("#ffffff"));
        activeBtn.setTextColor(Color.parseColor(primaryColor));
    }

    public void callHistoryActiveAPI()
    {
        HashMap<String, String> params = new HashMap<>();
        // The service type id comes from the session, not from the fragment arguments. Each value
        // is sent as a string built by concatenation, so segment 3 becomes "3".
        params.put("service_type_id", "" + sessionManager.getServiceTypeIdBusBooking());
        params.put("segment_id", "" + bus_booking_segment_id);
        params.put("type", "ACTIVE");
        try
        {
            // Old rows are removed once the request is handed over. Any exception from _post is
            // rethrown wrapped in a RuntimeException.
            apiManagerNew._post("GET_BUS_BOOKINGS", "https://projects.example/multi-service-v3/public/api/user/bus-booking/get-bookings",params,sessionManager);
            bookingHistoryHolder.removeAllViews();
        } catch (Exception e)
        {
            throw new RuntimeException(e);
        }
    }


    public void callHistoryPastAPI()
    {
        // Same as callHistoryActiveAPI except that type is PAST. Both calls use the key
        // GET_BUS_BOOKINGS and fill the same list.
        HashMap<String, String> params = new HashMap<>();
        params.put("service_type_id", "" + sessionManager.getServiceTypeIdBusBooking());
        params.put("segment_id", "" + bus_booking_segment_id);
        params.put("type", "PAST");
        try {
            apiManagerNew._post("GET_BUS_BOOKINGS","https://projects.example/multi-service-v3/public/api/user/bus-booking/get-bookings",params,sessionManager);
            bookingHistoryHolder.removeAllViews();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


    @Override
    public void onAPIRunningState(int TYPE, String MESSAGE)
    {
        // Both the list and the empty view stay hidden while the request runs. Only
        // onFetchComplete or onFetchResultZero shows one of them again.
        no_orders_found.setVisibility(View.GONE);
        bookingHistoryHolder.setVisibility(View.GONE);
        progressIndicator.smoothToShow();
    }

    @Override
    public void onFetchComplete(Object result, String KEY)
    {
        // The spinner is hidden before parsing, so it disappears even when parsing fails.
        progressIndicator.smoothToHide();
        try
        {
            // The result is turned into a string and parsed as ModelAllBookings. KEY is not
            // checked.
            ModelAllBookings allBookings = SingletonGson.getInstance().fromJson("" + result, ModelAllBookings.class);
            // An empty data list shows the empty view. If data is missing, the
            // NullPointerException is caught below.
            if (allBookings.data.size() == 0)
            {
                no_orders_found.setVisibility(View.VISIBLE);
                bookingHistoryHolder.setVisibility(View.GONE);
            } else
            {
                no_orders_found.setVisibility(View.GONE);
                bookingHistoryHolder.setVisibility(View.VISIBLE);

                // One holder view is appended for each booking, in response order, to the list
                // that was emptied when the request was sent.
                for (int i = 0; i < allBookings.data.size(); i++)
                {
                    bookingHistoryHolder.addView(new HolderHistoryBusBookings(getContext(),allBookings.data.get(i)));
                }
            }

        } catch (Exception e) {

            // When parsing fails, the error is only logged, and both the list and the empty view
            // stay hidden as onAPIRunningState left them.
            DrarovelLog.logE("", "Exception caught while calling API " + e.getMessage());
        }


    }

    @Override
    public void onFetchResultZero(String MESSAGE, String KEY)
    {

        // A zero-result response hides the spinner and shows the empty view.
        progressIndicator.smoothToHide();
        no_orders_found.setVisibility(View.VISIBLE);
        bookingHistoryHolder.setVisibility(View.GONE);



    }

    // Offers a guest user to log in now or to continue later.
    private void showDailog()
    {
        // A translucent theme with no title bar and a full-screen transparent window let the
        // layout draw its own card over the fragment.
        final Dialog dailog = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        dailog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dailog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dailog.setTitle(null);
        // Not cancelable, so Back and taps outside do not close it; only its three controls act.
        dailog.setCancelable(false);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dailog.setContentView(R.layout.layout_dailog);
        CardView cardView = (CardView) dailog.findViewById(R.id.btnContinue);
        CardView doitlater = (CardView) dailog.findViewById(R.id.doitlater);
        ImageView cross = (ImageView) dailog.findViewById(R.id.cross);
        // The cross only closes the dialog and leaves the guest on this screen, where loading has
        // already started.
        cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dailog.dismiss();
            }
        });
        doitlater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The do-it-later action finishes this activity and the activity held in
                // MultiHomeScreenActivity.activity, then starts the splash screen without extra
                // flags.
                dailog.dismiss();
                getActivity().finish();
                MultiHomeScreenActivity.activity.finish();
                Intent intent =new Intent(getContext(), MultiServiceSplashScreen.class);
                startActivity(intent);


            }
        });
        cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The continue action logs the guest out by clearing the logged-in flag and the
                // access token. It then restarts at the splash screen with FLAG=1, in a new task
                // that clears the old back stack.
                sessionManager.makUserLoggedIn(false);
                sessionManager.cleartAccessToken("");
                getActivity().finish();
                Intent intent =new Intent(getContext(), MultiServiceSplashScreen.class).putExtra("FLAG","1").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);




            }


        });
        dailog.show();
    }


}

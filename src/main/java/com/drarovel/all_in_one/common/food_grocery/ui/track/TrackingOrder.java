/*
 * Tracks an order on a map, with a list of tracking rows, a bottom sheet, and actions for calls,
 * tips and cancellation. setupView builds the views and registers with EventBus. Once the map
 * reports ready, the order's ride info is requested. The view model's latlngdata then places the
 * driver and destination markers and starts live updates, either through an ATS listener or a
 * 10-second poll of trackOrder, as the app config chooses. Driver positions from the ATS listener
 * or from driverLocation move the car marker and redraw the route toward the stored destination.
 * Cancellation stops the poll and shows a blocking dialog, and onDestroy disposes the poll,
 * removes the ATS listeners and unregisters from EventBus.
 */
package com.drarovel.all_in_one.common.food_grocery.ui.track;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.Status;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;
import com.drarovel.all_in_one.common.base.adapter.RecyclerViewAdapter;
import com.drarovel.all_in_one.common.customviews.map.MapView;
import com.drarovel.all_in_one.common.food_grocery.data.local.OrderNotification;
import com.drarovel.all_in_one.common.food_grocery.ui.reciept.ReciptActivity;
import com.drarovel.all_in_one.common.food_grocery.viewholder.TrackingInfoItenView;
import com.drarovel.all_in_one.grocery.base.GroceryBaseActivity;
import com.drarovel.all_in_one.grocery.di.components.GroceryActivityComponent;
import com.drarovel.all_in_one.multiService.model.ModelDriverTracking;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.OneSignalServiceClass;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.apporioinfolabs.ats_sdk.ATS;
import com.apporioinfolabs.ats_sdk.AtsOnAddMessageListener;
import com.apporioinfolabs.ats_sdk.AtsOnRemoveMessageListener;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.wang.avi.AVLoadingIndicatorView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class TrackingOrder extends GroceryBaseActivity<TrackingOrderViewModel> implements RecyclerViewAdapter.OnItemClickListener, TrackingInfoItenView.OnPhoneCall, TrackingInfoItenView.OnTipAdded, ApiManagerNew.APIFETCHER {
    @Inject
    LinearLayoutManager layoutManager;


    RecyclerViewAdapter recyclerViewAdapter;

    MapView mapView;

    LinearLayout slider_layout;

    RecyclerView rv_tracking;

    /**
     * Wraps slider_layout; onPhoneCall with isAppCall false expands it instead of placing a call.
     */
    private BottomSheetBehavior sheetBehavior;


    AVLoadingIndicatorView progressIndicator;

    /**
     * The 10-second polling subscription. It stays null when live updates go through ATS instead,
     * which is why cancelRide and onDestroy both check it before disposing.
     */
    Disposable subscription;
    /**
     * Id of the last OrderNotification received, which clearNotification cancels; while it is
     * null, nothing is cancelled.
     */
    Integer notification_id;
    /**
     * Set from latlngdata. Until then it is null, and the route redraws that read it end in their
     * catch blocks, which only log.
     */
    LatLng destinationLaLng;




    /**
     * Callbacks handed to mapView.setMapView. The first ride-info request waits for onMapReady, so
     * the markers placed from latlngdata have a map to draw on.
     */
    private MapView.OnMapViewListeners onMapViewListeners = new MapView.OnMapViewListeners() {
        @Override
        public void onMapReady() {
          fetchRideInfo(getIntent().getExtras().getInt("order_id"));
        }

        @Override
        public void OnException(String Message, Exception e) {


        }
    };

    
    
    /**
     * Called by MapView when it needs a route between two points. The request goes through the
     * view model with the intent's slug, and the result comes back through getPolyLineData.
     */
    private MapView.OnFetchRoute onFetchRoute = new MapView.OnFetchRoute() {

        @Override
        public void onFetchRouteMethod(LatLng origin, LatLng destination) {

            viewModel.callApiForAddPolyLine(origin,destination,getIntent().getExtras().getString("slug"));

        }

    };



    /**
     * Created in setupView with this activity as its listener, so responses arrive in
     * onFetchComplete and the other APIFETCHER methods.
     */
    ApiManagerNew apiManagerNew;
    @Override
    protected void getDependancies(GroceryActivityComponent groceryActivityComponent) {
        groceryActivityComponent.injection(this);
    }

    @Override
    protected void bindObserver() {
        super.bindObserver();
        // Every list refresh also schedules the last order notification to be cleared two seconds
        // later.
        viewModel.items.observe(this,listItemViewModels -> {
            clearNotification();
            recyclerViewAdapter.swapItemsAndNotify(listItemViewModels);
        });


        viewModel.tipAdded.observe(this, s -> {
            // An empty tip string changes nothing. Otherwise the order price text becomes the
            // user's currency, a space and s (currency INR with s "120" gives "INR 120"), and the
            // tip option is turned off.
            if(!s.equals(""))
            {
               viewModel.trackingOrder.getData().getOrder_details().setOrder_price(sessionManager.getUserDetails().get("currency")+" "+s);
               viewModel.trackingOrder.getData().setTip_status(false);
                // Only row 0 is redrawn, so the order details must be the first item in the list.
                recyclerViewAdapter.notifyItemChanged(0);

            }
        });


        viewModel.cancelRide.observe(this, s -> {
            clearNotification();
            // Polling stops before the dialog appears, so trackOrder is not called again behind
            // the cancellation dialog.
            if(subscription!=null&&!subscription.isDisposed())
                subscription.dispose();
            showDialog(s);
        });

        viewModel.latlngdata.observe(this, latLngs -> {
            // Expects the driver position at index 0 and the destination at index 1. A shorter
            // list, or any failure in the steps below, is swallowed by the empty catch and leaves
            // the rest of this block undone.
            try {
                destinationLaLng=latLngs.get(1);
                // The destination marker uses resto_marker when currentStatus is 6 and home_marker
                // otherwise.
                mapView.setDobleMarker(latLngs.get(0), -1, latLngs.get(1),(viewModel.currentStatus==6)?R.layout.resto_marker:R.layout.home_marker,"mkklD_ejuMgC_Jm@eC{BoIXML\\\\`@zAvBtInDdMlDtMjFtR`FtQjDpLnBnFZ~@lAbFv@tC~@pF|@|DT`AHp@?f@FpAKrFTnRFpB^nHf@fKPhENhGd@lM?nACd@c@n_@Ef]KpYG~`@CzCCfAKtBGrCQrCs@tK]bExAdA~FfE`Z|SbFtDn@\\\\l@RbDh@rGjApJtAhFx@bLdCbJxB~JjC|C`A`A\\\\~@d@nDbCrEzCPXB`@G\\\\_AvAqAzAkDpEeDtEkCzDw@vAk@t@q@ZcBl@yD`BiErByDzB}@h@a@ZQNSd@e@tBW|Aa@lFSrFKjBMt@]x@gA|BSb@W\\\\WT]Ta@NoAn@aBv@aAbAa@p@Y\\\\i@|@y@nAzAvAzDtDrDxD~ArAfDdDlFdFDDQ`@a@x@i@dAcDpEi@r@o@l@mBbBaBlAMUBk@Cw@m@wBW_Aa@g@iCiBeE_Dq@_@I@uFbHCD?NcArAyDvEaJ~KKOf@k@s@{@qByBQEq@?", false);
                mapView.updateCarLocation(new LatLng(latLngs.get(0).latitude, latLngs.get(0).longitude), R.drawable.bike);
                // A lat_long_storing_at value of 2 selects the ATS listener keyed by the view
                // model's atsid; any other value starts polling instead.
                if(sessionManager.getAppConfig().getData().getGeneral_config().getLat_long_storing_at() == 2)
                {
                    registerListenerForAtsId(viewModel.atsid);

                }
                else {
                    // interval waits 10 seconds before its first tick and then ticks every 10
                    // seconds on the io scheduler; each tick refetches the order on the main
                    // thread.
                    subscription = Observable.interval(10, TimeUnit.SECONDS, Schedulers.io())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(aLong -> {
                                Log.e("###","run after 10 sec");
                                viewModel.trackOrder(getIntent().getExtras().getInt("order_id"));
                            });
                }
            } catch (Exception e) {

            }
        });

        // Draws the fetched route as a static polyline from the response's poly_point data.
        viewModel.getPolyLineData.observe(this, directionResponse -> {
            mapView.createStillPolyline(directionResponse,directionResponse.getData().getPoly_point());
        });

        viewModel.driverLocation.observe(this, latLng -> {
            // The car marker moves even if the route redraw below fails.
            mapView.updateCarLocation(new LatLng(latLng.latitude,latLng.longitude),R.drawable.bike );
            try {
                // These updates always use a bearing of 0. The coordinates go through a string and
                // back to double unchanged, and a null destinationLaLng lands in the catch.
                mapView.editPolyLine(new LatLng(Double.parseDouble(""+latLng.latitude),Double.parseDouble(""+latLng.longitude)), new LatLng(destinationLaLng.latitude,destinationLaLng.longitude), Float.parseFloat("0"));
            } catch (Exception e) {
                Log.e("Socket Exception",""+e.getMessage());
            }
        });

        // Statuses other than these three leave the indicator as it is.
        viewModel.status.observe(this, status -> {
            if(status.equals(Status.COMPLETED) || status.equals(Status.ERROR))
            {
                progressIndicator.smoothToHide();
            }
            else if (status.equals(Status.FETCHING))
            {
                progressIndicator.smoothToShow();
            }
        });
    }

    @Override
    protected void setupView(Bundle savedInstanceState) {
        // Binds progressIndicator through the generated ViewBinder, which must happen before the
        // two calls below configure it. The remaining views are looked up with findViewById.
        ButterKnife.bind(this);




        progressIndicator.setIndicator(sessionManager.getLoadingBar());
        progressIndicator.setIndicatorColor(Color.parseColor(sessionManager.getPrimaryColor()));
        mapView = findViewById(R.id.map_view);
        slider_layout = findViewById(R.id.slider_layout);
        rv_tracking=findViewById(R.id.rv_tracking);
        apiManagerNew=new ApiManagerNew(this,this);
        // The listeners passed here are what start the ride-info request once the map is ready,
        // and what route requests go through.
        mapView.setMapView(getSupportFragmentManager(), onMapViewListeners, onFetchRoute);
        recyclerViewAdapter=new RecyclerViewAdapter(this);
        rv_tracking.setLayoutManager(layoutManager);
        rv_tracking.setAdapter(recyclerViewAdapter);
        // slider_layout must carry a bottom sheet behavior in the layout, or
        // BottomSheetBehavior.from throws.
        sheetBehavior = BottomSheetBehavior.from(slider_layout);
        // onDestroy undoes this registration; until then onMessageEvent receives OrderNotification
        // events.
        EventBus.getDefault().register(this);

    }


    public void fetchRideInfo(int order_id)
    {
        viewModel.getRideInfo(order_id);
    }



    
    /**
     * Each message is parsed as JSON into ModelDriverTracking, and its latitude and longitude move
     * the car marker. When the app config enables polylines, the route to destinationLaLng is also
     * redrawn using the message's bearing. Parse, lookup or redraw failures are only logged, so
     * one bad message does not stop the listener.
     */
    private void registerListenerForAtsId(String key)
    {
        ATS.startListeningAtsID(key, new AtsOnAddMessageListener() {
            @Override
            public void onRegistrationSuccess(String s) {
                Log.e("Socket Success",""+s);

            }

            @Override
            public void onRegistrationFailed(String s) {
                Log.e("Socket Error",""+s);
            }

            @Override
            public void onMessage(String s) {
                try {
                    Log.e("Socket response",""+s);
                    ModelDriverTracking driverTracking= SingletonGson.getInstance().fromJson(s,ModelDriverTracking.class);
                       mapView.updateCarLocation(new LatLng(Double.parseDouble(""+driverTracking.getResponse().getLatitude()),Double.parseDouble(""+driverTracking.getResponse().getLongitude())),R.drawable.bike );


                    if(sessionManager.getAppConfig().getData().isShow_polyline())
                    {
                        try {
                             // The inner catch keeps a failed redraw separate from the marker move
                             // that already happened.
                             mapView.editPolyLine(new LatLng(Double.parseDouble(""+driverTracking.getResponse().getLatitude()),Double.parseDouble(""+driverTracking.getResponse().getLongitude())), new LatLng(destinationLaLng.latitude,destinationLaLng.longitude), Float.parseFloat(""+driverTracking.getResponse().getBearing()));
                        } catch (Exception e) {
                            Log.e("Socket Exception",""+e.getMessage());
                        }
                    }
                } catch (Exception e) {
                    Log.e("Socket Exception",""+e.getMessage());
                }
            }
        });
    }

    @Override
    protected int provideId() {
        return R.layout.activity_tracking_order;
    }

    @Override
    public void onItemClick(ListItemViewModel model) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // subscription is null when ATS mode was used or latlngdata never arrived.
        if(subscription!=null)
            try {
                subscription.dispose();
            } catch (Exception e) {
                e.printStackTrace();
            }

        try {
            // Asks ATS to remove its listeners; both outcome callbacks are empty, and any
            // exception is only printed.
            ATS.removeAllListeners(new AtsOnRemoveMessageListener() {
                @Override
                public void onRemoveSuccess(String s) {

                }

                @Override
                public void onRemoveFailed(String s) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Unregisters from EventBus so the destroyed activity no longer receives events.
        EventBus.getDefault().unregister(this);
    }


    /**
     * Delivered on the main thread. The notification id is stored before the refetch, so the next
     * items update can cancel that notification.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OrderNotification orderRideNotification) {
        notification_id=orderRideNotification.getNotication_id();
        viewModel.getRideInfo(orderRideNotification.getOrder_id());
    }


    private void fetchRoute(LatLng source, LatLng destination, ApiManagerNew apiManagerNew) {


        HashMap<String, String> hashMap = new HashMap<>();

        hashMap.put("from_latitude", source.latitude+"");
        hashMap.put("from_longitude", source.longitude+"");
        hashMap.put("to_latitude",destination.latitude+"" );
        hashMap.put("to_longitude", destination.longitude+"");
       try {
            apiManagerNew._postForTracking("POLYLINE_API","https://backend.example/multi-service-v3/public/api/user/direction-data",hashMap, sessionManager);
        } catch (Exception e) {
            e.printStackTrace();
        }



    }


    void clearNotification() {
        // Waits 2000 ms, with ticks every 1000 ms doing nothing, then cancels notification_id if
        // one is set; any error is printed, not thrown.
        new CountDownTimer(2000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                try {
                    if (notification_id != null) {
                        OneSignalServiceClass.notificationManager.cancel(notification_id);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }.start();

    }

    void showDialog(String Message) {
        // The dialog cannot be cancelled, so the button is its only way out, and pressing it
        // always finishes this activity.
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        dialog.setContentView(R.layout.dialog_for_cancel_by_driver);
        dialog.setCancelable(false);
        TextView txt_message = (TextView) dialog.findViewById(R.id.txt_message);
        txt_message.setText("" + Message);
        LinearLayout ll_ok_cancel = (LinearLayout) dialog.findViewById(R.id.ll_ok_cancel);
        ll_ok_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only currentStatus 11 opens the receipt screen, which gets the same slug and
                // order_id extras that ReciptActivity reads.
                if(viewModel.currentStatus==11)
                    startActivity(new Intent(TrackingOrder.this, ReciptActivity.class).putExtra("slug",getIntent().getExtras().getString("slug")).putExtra("order_id",getIntent().getExtras().getInt("order_id")));
                dialog.dismiss();
                finish();
            }
        });
        dialog.show();
    }



    private static final int TELEPHONE_PERM = 657;

    private String pendingCallNumber;

    /**
     * Runs after the grant, and does nothing when no number was stored.
     */
    @AfterPermissionGranted(TELEPHONE_PERM)
    private void callPendingNumber() throws Exception {
        if (pendingCallNumber != null)
            callingTask(pendingCallNumber);
    }

    /**
     * If the permission is missing, it is requested instead, and the number is kept so the call
     * is placed once it is granted.
     */
    public void callingTask(String number) throws Exception {
        if (EasyPermissions.hasPermissions(this, Manifest.permission.CALL_PHONE)) {
            // Any failure while building or starting the call is swallowed without a message.
            try {

                Intent intent = new Intent(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:" + number));
                // Limits the call intent to the system telecom package.
                intent.setPackage("com.android.server.telecom");

                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                startActivity(intent);
            } catch (Exception e) {
            }
        } else {
            pendingCallNumber = number;
            EasyPermissions.requestPermissions(this, getString(R.string.this_app_need_telephony_permission), TELEPHONE_PERM, Manifest.permission.CALL_PHONE);
        }
    }

    @Override
    public void onPhoneCall(String phone_number, boolean isAppCall) {
        // With isAppCall true, a call is placed: through TwilloCalling when in_app_call_active is
        // set in the app config, otherwise as a direct phone call. With false, the bottom sheet is
        // only expanded.
        if(isAppCall)
        {
            try {
                if (sessionManager.getAppConfig().getData().in_app_call_active)
                    TwilloCalling(phone_number);
                 else {
                    callingTask(phone_number);

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        else
        {
            if (sheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED) {
                sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }
    }


    /**
     * Posts the number with "for" set to USER under the TWILLO_CALLING key; a successful response
     * reaches onFetchComplete, which shows the calling dialog.
     */
    private void TwilloCalling(String phone_number)
    {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("for", "USER");
        hashMap.put("call_to", "" + phone_number);
        try {
            apiManagerNew._post("TWILLO_CALLING","https://backend.example/multi-service-v3/public/api/user/in-app-call", hashMap,sessionManager);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onTipchange(String tip_amount) {
        // The keyboard is hidden first. The tip is then sent with this screen's order_id and slug,
        // and the result returns through tipAdded.
        hidekeyBoard();
        viewModel.addTip(getIntent().getExtras().getInt("order_id"),tip_amount,getIntent().getExtras().getString("slug"));
    }
    /**
     * Needs a view with id rootView in this layout, used for both the input service and the window
     * token.
     */
    public void hidekeyBoard() {
        InputMethodManager imm = (InputMethodManager) TrackingOrder.this.findViewById(R.id.rootView).getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(TrackingOrder.this.findViewById(R.id.rootView).getWindowToken(), 0);
    }

    @Override
    public void onAPIRunningState(int status, String KEY) {

    }

    @Override
    public void onFetchComplete(Object model, String KEY) {
       // KEY is not checked, so any completed request opens the calling dialog.
       Log.e("TWILLO_CALLING",""+model);
       showDialogForCalling();
    }

    @Override
    public void onFetchResultZero(String Error, String KEY) {

    }


    /**
     * A full-screen transparent dialog that back and outside touches cannot close; its rl_close
     * view dismisses it.
     */
    private void showDialogForCalling() {
        final Dialog dialog = new Dialog(TrackingOrder.this, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        window.setLayout(android.app.ActionBar.LayoutParams.MATCH_PARENT, android.app.ActionBar.LayoutParams.MATCH_PARENT);
        dialog.setCancelable(false);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.calling_layout_ui);
        dialog.findViewById(R.id.rl_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}

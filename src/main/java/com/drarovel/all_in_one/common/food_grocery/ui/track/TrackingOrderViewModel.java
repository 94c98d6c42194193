/*
 * Loads an order's tracking details, the driver's live position, a route polyline and tip top-ups
 * from GroceryNetworkService, and publishes each result through the LiveData fields the screen
 * observes. Every request subscribes on the io scheduler and posts its result with postValue,
 * which is safe from that background thread. Each subscription is added to the compositeDisposable
 * from BaseViewModel. getRideInfo stores trackingOrder, currentStatus, atsid and wallet. addTip
 * reads wallet, so a tip total is only produced after a successful getRideInfo. Errors from
 * trackOrder, callApiForAddPolyLine and addTip are ignored and leave their LiveData unchanged.
 */
package com.drarovel.all_in_one.common.food_grocery.ui.track;

import androidx.lifecycle.MutableLiveData;

import com.drarovel.all_in_one.common.NetworkConnection;
import com.drarovel.all_in_one.common.Status;
import com.drarovel.all_in_one.common.base.BaseViewModel;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;
import com.drarovel.all_in_one.common.food_grocery.data.remote.model.TrackingOrder;
import com.drarovel.all_in_one.common.food_grocery.viewholder.TrackingInfoItenView;
import com.drarovel.all_in_one.common.food_grocery.viewholder.TrackingStatusItemView;
import com.drarovel.all_in_one.grocery.data.remote.GroceryNetworkService;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.taxi.activities.ModelDirection;
import com.google.android.gms.maps.model.LatLng;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class TrackingOrderViewModel extends BaseViewModel {

    /**
     * Posted by getRideInfo. It holds one TrackingInfoItenView header followed by one
     * TrackingStatusItemView for each order status holder, in server order.
     */
    public MutableLiveData<List<ListItemViewModel>> items = new MutableLiveData<>();
    /**
     * Receives the server's message when the order status is 5, 8 or 3 (the list is not built) or
     * 11 (the list is built as well).
     */
    public MutableLiveData<String> cancelRide = new MutableLiveData<>();
    /**
     * Holds the previous order price plus the tip, truncated to a whole number and sent as a
     * string.
     */
    public MutableLiveData<String> tipAdded=new MutableLiveData<>();
    public MutableLiveData<Status> status = new MutableLiveData<>();
    /**
     * Holds the driver position first, when the server sent one, and then the destination, so it
     * has one or two points.
     */
    public  MutableLiveData<ArrayList<LatLng>> latlngdata = new MutableLiveData<ArrayList<LatLng>>();
    public MutableLiveData<LatLng> driverLocation = new MutableLiveData<LatLng>();
    /**
     * Holds the last status from a successful getRideInfo. It stays 0 until then.
     */
    public int currentStatus ;
    public TrackingOrder trackingOrder;
    public MutableLiveData<ModelDirection> getPolyLineData=new MutableLiveData<>();
    GroceryNetworkService groceryNetworkService;
    SessionManager sessionManager;
    String atsid ;
    /**
     * Holds the order price string exactly as received, which may include the currency text.
     * addTip strips that text before parsing.
     */
    String wallet;

    public TrackingOrderViewModel(CompositeDisposable compositeDisposable,
                                  NetworkConnection networkConnection,
                                  SessionManager sessionManager,
                                  GroceryNetworkService groceryNetworkService) {

        super(compositeDisposable, networkConnection);
        this.groceryNetworkService= groceryNetworkService;
        this.sessionManager=sessionManager;
    }

    public void getRideInfo(int ride_id)
    {
        // FETCHING is posted before the request, so observers see the loading state first.
        status.postValue(Status.FETCHING);
        compositeDisposable.add(groceryNetworkService.doCallForTrackOrder(ride_id,sessionManager.getAccessToken(),sessionManager.getLanguage())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        trackingOrder -> {
                            // A result of "1" means success. Any other value posts ERROR and
                            // leaves the stored fields unchanged.
                            if (trackingOrder.getResult().equals("1"))
                            {
                                this.trackingOrder=trackingOrder;
                                // COMPLETED is posted for every successful response, including the
                                // cancelled-status branch below.
                                status.postValue(Status.COMPLETED);

                                currentStatus = trackingOrder.getData().getOrder_current_status();
                                atsid = trackingOrder.getData().getDriver_details().getAts_id();

                                // Statuses 5, 8 and 3 skip building the list and map points
                                // entirely; only the message is posted.
                                if(currentStatus==5||currentStatus==8||currentStatus==3)
                                {
                                    cancelRide.postValue(trackingOrder.getData().getMessage());
                                }

                                else {

                                    List<ListItemViewModel> viewModelList = new ArrayList<>();
                                        ArrayList<LatLng> arrayLatlng = new ArrayList<>();
                                        // An empty driver latitude means no driver position, so
                                        // only the destination is added. A non-numeric coordinate
                                        // makes parseDouble throw, and RxJava then routes the
                                        // error to the error consumer, which posts ERROR after
                                        // COMPLETED.
                                        if(!trackingOrder.getData().getDriver_location().getLat().equals(""))
                                        arrayLatlng.add(new LatLng(Double.parseDouble(trackingOrder.getData().getDriver_location().getLat()), Double.parseDouble(trackingOrder.getData
                                                ().getDriver_location().getLng())));
                                        arrayLatlng.add(new LatLng(Double.parseDouble(trackingOrder.getData().getDestination_location().getLat()), Double.parseDouble(trackingOrder.getData
                                                ().getDestination_location().getLng())));
                                    // The currency for the header comes from the stored user
                                    // details, not from the order.
                                    viewModelList.add(new TrackingInfoItenView( trackingOrder.getData(),sessionManager.getUserDetails().get("currency")));
                                    wallet=trackingOrder.getData().getOrder_details().getOrder_price();
                                    for (int i=0;i<trackingOrder.getData().getOrder_status_holders().size();i++)
                                    {
                                        viewModelList.add(new TrackingStatusItemView(trackingOrder.getData().getOrder_status_holders().get(i)));
                                    }
                                    // Items are posted before the map points. Both are posted
                                    // before the status-11 message.
                                    items.postValue(viewModelList);
                                    latlngdata.postValue(arrayLatlng);
                                    // Status 11 still shows the list and map and additionally
                                    // posts the message.
                                    if (currentStatus==11)
                                    {
                                        cancelRide.postValue(trackingOrder.getData().getMessage());
                                    }
                                }
                            }
                            else {
                                status.postValue(Status.ERROR);
                            }
                        },
                        throwable -> {
                            status.postValue(Status.ERROR);
                        }
                ));

    }


    /**
     * Requests the driver's current position once. driverLocation is posted only when the result
     * is "1" and both coordinates parse.
     */
    public void trackOrder(int order_id)
    {
        compositeDisposable.add(groceryNetworkService.trackDriver(order_id,sessionManager.getAccessToken(),sessionManager.getLanguage())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        trackDriverLoication -> {
                            if (trackDriverLoication.getResult().equals("1")) {
                                driverLocation.postValue(new LatLng(Double.parseDouble(trackDriverLoication.getData().getLat()), Double.parseDouble(trackDriverLoication.getData
                                        ().getLng())));

                            }
                        },
                        throwable -> {

                        }
                ));
    }


    public void callApiForAddPolyLine(LatLng origin,LatLng dest,String key)
    {
        // Coordinates become strings by concatenation, for example 12.5 becomes "12.5". The key is
        // sent first, and the fixed true flag is sent with every call.
        compositeDisposable.add(groceryNetworkService.addPolyLine(key,origin.latitude+"",origin.longitude+"",dest.latitude+"",dest.longitude+"",Boolean.valueOf(true),sessionManager.getAccessToken(),sessionManager
                .getLanguage())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        direction ->{
                            if(direction.getResult().equals("1")){
                                // A ModelDirection is posted only when its result is "1". Any
                                // other result leaves getPolyLineData unchanged.
                                getPolyLineData.postValue(direction);
                            }

                        }
                        ,
                        throwable -> {

                        }
                ));

    }
    /**
     * Sends a tip for the order. On success it posts the new total to tipAdded.
     */
    public void addTip(int order_id,String tip_amount,String payment_method)
    {
        compositeDisposable.add(groceryNetworkService.addTip(order_id,tip_amount,payment_method,sessionManager.getAccessToken(),sessionManager.getLanguage())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        response -> {
                            if (response.getResult().equals("1"))
                            {
                   // Get current wallet amount..
                                try
                                {
                                    // Removes the currency text from wallet, then adds the tip.
                                    // For example, wallet "$ 120.50" with currency "$" and tip
                                    // "10" gives 120.50 + 10 = 130.5, which the int cast truncates
                                    // to "130". A null wallet (before getRideInfo) or an
                                    // unparseable number is caught below, and nothing is posted.
                                    String total=wallet.replace((CharSequence) sessionManager.getUserDetails().get("currency"),"");
                                    double  tip=Double.parseDouble(tip_amount);
                                    double wallet_amt=Double.parseDouble(total.trim());
                                    int   total_a=(int)(tip+wallet_amt);
                                    tipAdded.postValue(total_a+"");
                                }
                                catch (Exception e)
                                {e.printStackTrace();}
                            }
                        },
                        throwable -> {

                        }
                ));
    }

}

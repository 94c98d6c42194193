/*
 * Loads one food order's details and turns them into an ordered list of row models for a
 * history-details screen; it also fetches cancellation reasons and submits a cancellation. Each
 * call starts an RxJava Single on the io scheduler and returns the DisposableSingleObserver so the
 * caller can dispose of it. Results, errors and progress reach observers only through the LiveData
 * fields, always with postValue because the callbacks run off the main thread. Error text goes to
 * the inherited message field and the outcome goes to status. A successful details load also keeps
 * the raw response in foodOrderDetail.
 */
package com.drarovel.all_in_one.food.foodUi.order;

import android.content.res.Resources;

import androidx.lifecycle.MutableLiveData;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.NetworkConnection;
import com.drarovel.all_in_one.common.Status;
import com.drarovel.all_in_one.common.base.BaseViewModel;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;
import com.drarovel.all_in_one.common.food_grocery.data.remote.model.FoodOrderDetails;
import com.drarovel.all_in_one.common.food_grocery.viewholder.FoodHistoryItemView;
import com.drarovel.all_in_one.common.food_grocery.viewholder.HolderForHistoryCancellation;
import com.drarovel.all_in_one.common.food_grocery.viewholder.HolderForOrderReceipt;
import com.drarovel.all_in_one.common.food_grocery.viewholder.OrderHistoryItemView;
import com.drarovel.all_in_one.common.food_grocery.viewholder.TitleListItemView;
import com.drarovel.all_in_one.food.data.remote.NetworkService;
import com.drarovel.all_in_one.multiService.model.ModelCancelReasion;
import com.drarovel.all_in_one.multiService.utils.SessionManager;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class FoodOrderHistoryDetailsViewModel extends BaseViewModel {
    CompositeDisposable compositeDisposable;
    NetworkService networkService;
    SessionManager sessionManager;
    Resources resources;

    /**
     * Holds the last details response whose result was "1"; failed loads and other result codes
     * leave it unchanged.
     */
    FoodOrderDetails foodOrderDetail;

    /**
     * Receives cancellation reasons only when the reasons call returns result "1".
     */
    MutableLiveData<ModelCancelReasion> cancelReasonse=new MutableLiveData<>();
    /**
     * Tracks the latest call: the two cancel calls set FETCHING when they start, and every call
     * ends with COMPLETED or ERROR.
     */
    public MutableLiveData<Status> status=new MutableLiveData<>();
    public MutableLiveData<Boolean> canceled=new MutableLiveData<>();
    /**
     * Receives every successful cancel response, whatever result code it carries.
     */
    public MutableLiveData<FoodCancelOrderResponse> foodCancelOrderResponseMutableLiveData=new MutableLiveData<>();
    /**
     * Holds the rows built by getHistoryDetails, which is an empty list when the result is not
     * "1".
     */
    public MutableLiveData<List<ListItemViewModel>> items=new MutableLiveData<>();

    public FoodOrderHistoryDetailsViewModel(CompositeDisposable compositeDisposable, NetworkConnection networkConnection,
                                            NetworkService networkService, SessionManager sessionManager, Resources resources) {
        super(compositeDisposable, networkConnection);
        this.networkService = networkService;
        this.compositeDisposable = compositeDisposable;
        this.sessionManager=sessionManager;
        this.resources=resources;
    }


   /**
    * Requests the order's details with the session token and language and maps them into rows on
    * an io thread. It then posts the rows and COMPLETED, or the error text and ERROR. Unlike the
    * cancel calls, it posts no FETCHING first.
    */
   public DisposableSingleObserver<List<ListItemViewModel>> getHistoryDetails(final int order_id) {


       return networkService.getAllOrderDetails(order_id, sessionManager.getAccessToken(), sessionManager.getLanguage())
               .map(new Function<FoodOrderDetails, List<ListItemViewModel>>() {
                   @Override
                   public List<ListItemViewModel> apply(FoodOrderDetails orderDetails) throws Exception {
                       List<ListItemViewModel> itemViewModels= new ArrayList<>();

                         // Any result other than "1" leaves the list empty, and that empty list is
                         // still posted as a success.
                         if(orderDetails.getResult().equals("1"))
                         {
                             // Rows follow a fixed order: summary, cart title, one row per
                             // product, receipt title, receipt, then the optional cancellation
                             // pair and image pair. For example, an order with two products and
                             // neither option yields six rows.
                             itemViewModels.add(new OrderHistoryItemView(orderDetails.getData()));

                             itemViewModels.add(new TitleListItemView(resources.getString(R.string.items_cart) + " : "));
                             // Adds one row per product in the order the response lists them; an
                             // empty product list adds only the title.
                             for (int i = 0; i < orderDetails.getData().getProduct_data().size(); i++) {

                                 // Each product row also receives the order-level currency.
                                 itemViewModels.add(new FoodHistoryItemView(orderDetails.getData().getProduct_data().get(i), orderDetails.getData().getCurrency()));
                             }

                             itemViewModels.add(new com.drarovel.all_in_one.common.food_grocery.viewholder.TitleListItemView(resources.getString(R.string.receipt)));

                             // The receipt row takes the currency and the time-charge flag and
                             // placeholder alongside the receipt data.
                             itemViewModels.add(new HolderForOrderReceipt(orderDetails.getData().getReceipt(), orderDetails.getData().getCurrency()
                                     ,orderDetails.getData().getTime_charges_enable(),
                                     orderDetails.getData().getTime_charges_placeholder()));


                             // The cancellation title and details are added only when the response
                             // marks the cancel receipt as visible.
                             if (orderDetails.getData().getCancel_receipt().isCancel_receipt_visibility())
                             {
                                 itemViewModels.add(new com.drarovel.all_in_one.common.food_grocery.viewholder.TitleListItemView(resources.getString(R.string.order_activity)));
                                 itemViewModels.add(new HolderForHistoryCancellation(orderDetails.getData().getCancel_receipt(),orderDetails.getData().getCancel_receipt().getCancelled_tital(),
                                         orderDetails.getData().getCurrency(), orderDetails.getData().getCancel_receipt().getCancelled_charges(),
                                         orderDetails.getData().getCancel_receipt().getCancelled_bottom_text()));
                             }



                             // The image title and button row are added only when a delivery image
                             // value is present and not empty.
                             if(orderDetails.getData().getDelivery_image()!=null && !orderDetails.getData().getDelivery_image().equals(""))
                             {

                                 itemViewModels.add(new TitleListItemView("Order Image :"));

                                 itemViewModels.add(new ViewDeliveredOrderImage(""+orderDetails.getData().getDelivery_image()));

                             }
                              // Stored only on result "1", after every row has been built.
                              foodOrderDetail=orderDetails;
                         }
                       return itemViewModels;
                   }
               })
               .subscribeOn(Schedulers.io())
               .subscribeWith(new DisposableSingleObserver<List<ListItemViewModel>>() {

                   @Override
                   public void onSuccess(List<ListItemViewModel> orderDetails) {

                       // postValue is needed because, with no observeOn, this callback runs on an
                       // io thread.
                       items.postValue(orderDetails);
                       status.postValue(Status.COMPLETED);

                   }

                   @Override
                   public void onError(Throwable e) {

                       message.postValue(e.getMessage());
                       status.postValue(Status.ERROR);
                   }
               });



    }



   /**
    * Fetches the cancellation reasons for this order. A result other than "1" still ends with
    * COMPLETED but posts no reasons.
    */
   public DisposableSingleObserver<ModelCancelReasion> callForCancelReason(final int order_id){
       status.postValue(Status.FETCHING);



       return networkService.doCallForCancelReasons(order_id,sessionManager.getAccessToken(),sessionManager.getLanguage())
               .subscribeOn(Schedulers.io())
               .subscribeWith(new DisposableSingleObserver<ModelCancelReasion>() {
                   @Override
                   public void onSuccess(ModelCancelReasion modelCancelReason) {

                      if (modelCancelReason.getResult().equals("1")){
                          cancelReasonse.postValue(modelCancelReason);
                      }
                       status.postValue(Status.COMPLETED);
                   }

                   @Override
                   public void onError(Throwable e) {
                       message.postValue(e.getMessage());
                       status.postValue(Status.ERROR);
                   }

               });

    }

   /**
    * Sends the cancellation with the option id and the coordinates as decimal strings; for
    * example, 12.5 becomes "12.5". The whole response is posted so the screen can inspect it.
    */
   public DisposableSingleObserver<FoodCancelOrderResponse> callForCancelTrip(double lati, double longi, int order_id, int option_id){

       status.postValue(Status.FETCHING);

       return networkService.doCallForCancelTrip(String.valueOf(lati),String.valueOf(longi),order_id,option_id,sessionManager.getAccessToken(),sessionManager.getLanguage())
               .subscribeOn(Schedulers.io())
               .subscribeWith(new DisposableSingleObserver<FoodCancelOrderResponse>() {
                   @Override
                   public void onSuccess(FoodCancelOrderResponse foodCancelOrderResponse) {
                        foodCancelOrderResponseMutableLiveData.postValue(foodCancelOrderResponse);
                        status.postValue(Status.COMPLETED);
                   }

                   @Override
                   public void onError(Throwable e) {
                       message.postValue(e.getMessage());
                       status.postValue(Status.ERROR);
                   }
               });

   }
}

/*
 * Runs the coupon network calls and reports the results through LiveData. status goes to FETCHING
 * when a call starts and to COMPLETED when it succeeds or fails. items receives the coupon list as
 * ApplyCoupanItemView rows, and cartitems receives a CartReceiptItemView built from an apply
 * response. Subscriptions run on the io scheduler and publish with postValue, which hands values
 * to observers on the main thread. Every subscription is added to the CompositeDisposable that is
 * also given to BaseViewModel.
 */
package com.drarovel.all_in_one.common.food_grocery.ui.coupan;

import androidx.lifecycle.MutableLiveData;

import com.drarovel.all_in_one.common.NetworkConnection;
import com.drarovel.all_in_one.common.Status;
import com.drarovel.all_in_one.common.base.BaseViewModel;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;
import com.drarovel.all_in_one.common.food_grocery.data.remote.model.CartResponse;
import com.drarovel.all_in_one.common.food_grocery.data.remote.model.CoupanList;
import com.drarovel.all_in_one.common.food_grocery.ui.coupan.viewholder.ApplyCoupanItemView;
import com.drarovel.all_in_one.common.food_grocery.viewholder.CartReceiptItemView;
import com.drarovel.all_in_one.food.data.remote.NetworkService;
import com.drarovel.all_in_one.grocery.data.remote.GroceryNetworkService;
import com.drarovel.all_in_one.multiService.utils.SessionManager;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ApplyCoupanViewModel extends BaseViewModel {
  /**
   * With postValue, several posts made before the main thread runs can collapse into the last one,
   * so observers may see COMPLETED without the FETCHING before it.
   */
  public MutableLiveData<Status> status = new MutableLiveData<>();
  public MutableLiveData<ListItemViewModel> cartitems = new MutableLiveData<>();
  public MutableLiveData<List<ListItemViewModel>> items = new MutableLiveData<>();
  NetworkService networkService;
  SessionManager sessionManager;
  /**
   * This is the same instance passed to super, kept here so the calls below can add their
   * subscriptions to it.
   */
  CompositeDisposable compositeDisposable;
  GroceryNetworkService groceryNetworkService;

  public ApplyCoupanViewModel(CompositeDisposable compositeDisposable,
      NetworkConnection networkConnection, NetworkService networkService,
      SessionManager sessionManager, GroceryNetworkService groceryNetworkService) {
    super(compositeDisposable, networkConnection);
    this.compositeDisposable = compositeDisposable;
    this.networkService = networkService;
    this.sessionManager = sessionManager;
    this.groceryNetworkService = groceryNetworkService;
  }

  public void applyCoupans(int cart_id, int segment_id, Double latitude, Double longitude,
      String coupon_code, String type) {
    // FETCHING is posted before type is checked, so a null type throws a NullPointerException
    // after FETCHING with no COMPLETED to follow.
    status.postValue(Status.FETCHING);
    // Only the exact string "food" uses networkService; any other value, such as "grocery", uses
    // groceryNetworkService.
    if (type.equals("food")) {
      compositeDisposable.add(
          networkService.doCallForApplyCoupans(cart_id, segment_id, latitude, longitude, coupon_code,
              sessionManager.getAccessToken(), sessionManager.getLanguage())
              .map(new Function<CartResponse, CartResponse.DataBean>() {
                @Override public CartResponse.DataBean apply(CartResponse cartResponse)
                    throws Exception {
                  // The server message is posted for every response, including one whose data is
                  // null.
                  message.postValue(cartResponse.getMessage());
                  return cartResponse.getData();
                }
              })
              .subscribeOn(Schedulers.io())
              .subscribe(data -> {
                // When data is null, only COMPLETED is posted and cartitems is left alone, so the
                // calling activity stays open. Errors also end in COMPLETED, with no message
                // posted.
                status.postValue(Status.COMPLETED);
                if (data != null) {
                  // The receipt is flagged as coupon-applied before it is wrapped for display.
                  data.getReceipt().setCoupan_applied(true);
                  cartitems.postValue(new CartReceiptItemView(data.getReceipt(),data.isTime_charges_enable(),data.getTime_charges_placeholder()));
                }
              }, throwable -> status.postValue(Status.COMPLETED))
      );
    } else {
      // This branch matches the food branch except that it calls groceryNetworkService.
      compositeDisposable.add(groceryNetworkService.doCallForApplyCoupans(cart_id, segment_id,
          latitude, longitude, coupon_code, sessionManager.getAccessToken(),
          sessionManager.getLanguage())
          .map(new Function<CartResponse, CartResponse.DataBean>() {
            @Override public CartResponse.DataBean apply(CartResponse cartResponse) throws Exception {
              message.postValue(cartResponse.getMessage());
              return cartResponse.getData();
            }
          })
          .subscribeOn(Schedulers.io())
          .subscribe(data -> {
            status.postValue(Status.COMPLETED);
            if (data != null) {
              data.getReceipt().setCoupan_applied(true);
              cartitems.postValue(new CartReceiptItemView(data.getReceipt(),data.isTime_charges_enable(),data.getTime_charges_placeholder()));
            }
          }, throwable -> status.postValue(Status.COMPLETED))
      );
    }
  }

  /**
   * The coupon list always comes from networkService, whatever the segment.
   */
  public void getRestoCoupans(int segment_id, double latitude, double longitude) {
    status.postValue(Status.FETCHING);
    compositeDisposable.add(
        networkService.doCallForGetCoupans(segment_id, latitude, longitude, sessionManager.getAccessToken(), sessionManager.getLanguage())
            .map(new Function<CoupanList, List<ListItemViewModel>>() {
              @Override public List<ListItemViewModel> apply(CoupanList coupanList) throws Exception {
                // Entries are converted in order, and an empty list from the server gives an empty
                // list that clears the adapter. If getData() is null, the loop throws and the
                // failure goes to onError.
                List<ListItemViewModel> data = new ArrayList<>();
                for (int i = 0; i < coupanList.getData().size(); i++) {
                  data.add(new ApplyCoupanItemView(coupanList.getData().get(i)));
                }
                return data;
              }
            })
            .subscribeOn(Schedulers.io())
            .subscribeWith(new DisposableSingleObserver<List<ListItemViewModel>>() {
              @Override public void onSuccess(List<ListItemViewModel> value) {
                // items is posted before COMPLETED, so the list is updated before the indicator
                // hides.
                items.postValue(value);
                status.postValue(Status.COMPLETED);
              }

              @Override public void onError(Throwable e) {
                // On failure only COMPLETED is posted, so the previously shown list stays as it
                // was.
                status.postValue(Status.COMPLETED);
              }
            })
    );
  }
}

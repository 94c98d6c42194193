/*
 * Loads a delivered order's receipt and sends the driver rating, each as one network call kept in
 * the shared CompositeDisposable. Both calls set status to FETCHING on the calling thread, run the
 * request on the io scheduler and post their results from there, so observers of items, status,
 * message and ratingSuccess get them on the main thread. receiptData turns a successful answer
 * into an ordered list of rows for the screen's adapter.
 */
package com.drarovel.all_in_one.common.food_grocery.ui.reciept;

import androidx.lifecycle.MutableLiveData;

import com.drarovel.all_in_one.common.NetworkConnection;
import com.drarovel.all_in_one.common.Status;
import com.drarovel.all_in_one.common.base.BaseViewModel;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;
import com.drarovel.all_in_one.common.food_grocery.viewholder.HolderForOrderReceipt;
import com.drarovel.all_in_one.common.food_grocery.viewholder.TipItemView;
import com.drarovel.all_in_one.food.data.remote.NetworkService;
import com.drarovel.all_in_one.multiService.utils.SessionManager;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * A delivered order's receipt (user/order-receipt) as rows: the bill, a tip field while a tip can
 * be added, and the driver's rating; rateDriver sends the rating with the tip (user/rate-to-driver).
 */
public class ReceiptViewModel extends BaseViewModel {

    /**
     * The latest row list, replaced whole on each successful load and left as it was on failure.
     */
    public MutableLiveData<List<ListItemViewModel>> items = new MutableLiveData<>();
    public MutableLiveData<Status> status = new MutableLiveData<>();
    public MutableLiveData<String> ratingSuccess = new MutableLiveData<>();
    NetworkService networkService;
    SessionManager sessionManager;

    public ReceiptViewModel(CompositeDisposable compositeDisposable, NetworkConnection networkConnection,
                            NetworkService networkService, SessionManager sessionManager) {
        super(compositeDisposable, networkConnection);
        this.networkService = networkService;
        this.sessionManager = sessionManager;
    }

    public void receiptData(int order_id) {
        // LiveData.setValue must run on the main thread, so these methods must be called from it.
        // The later updates use postValue because no observeOn is applied, and the callbacks run
        // on an io thread.
        status.setValue(Status.FETCHING);
        compositeDisposable.add(networkService.doCallForReceipt(order_id, sessionManager.getAccessToken(), sessionManager.getLanguage())
                .subscribeOn(Schedulers.io())
                .subscribe(reciept -> {
                    // Result "1" marks success. Rows go in this order: the bill, then the tip
                    // field only when tip_status is true, then the rating. A receipt with no tip
                    // gives two rows; one with a tip gives three.
                    if ("1".equals(reciept.getResult())) {
                        List<ListItemViewModel> rows = new ArrayList<>();
                        rows.add(new HolderForOrderReceipt(reciept.getData().getReceipt(), reciept.getData().getCurrency(), reciept.getData().isTime_charges_enable(),
                                reciept.getData().getTime_charges_placeholder()));
                        if (reciept.getData().isTip_status()) {
                            rows.add(new TipItemView(reciept.getData().getCurrency()));
                        }
                        rows.add(new ReciptItemForRating(reciept.getData().getDriver()));
                        items.postValue(rows);
                    } else {
                        // On a refused answer the server's message is posted and COMPLETED still
                        // follows, so status alone does not tell success from refusal.
                        message.postValue(reciept.getMessage());
                    }
                    status.postValue(Status.COMPLETED);
                }, throwable -> {
                    // Network or parsing failures post the throwable's message and end in ERROR,
                    // leaving items untouched.
                    message.postValue(throwable.getMessage());
                    status.postValue(Status.ERROR);
                }));
    }

    public void rateDriver(String segment_slug, String rating, int order_id, String comment, String tip_amount) {
        status.setValue(Status.FETCHING);
        compositeDisposable.add(networkService.doCallForRating(segment_slug, rating, order_id, comment, tip_amount,
                        sessionManager.getAccessToken(), sessionManager.getLanguage())
                .subscribeOn(Schedulers.io())
                .subscribe(reciept -> {
                    // COMPLETED is posted before the outcome is known. On success the server's
                    // message goes to ratingSuccess rather than to message, so the screen can tell
                    // it apart from an error text.
                    status.postValue(Status.COMPLETED);
                    if ("1".equals(reciept.getResult())) {
                        ratingSuccess.postValue(reciept.getMessage());
                    } else {
                        message.postValue(reciept.getMessage());
                    }
                }, throwable -> {
                    message.postValue(throwable.getMessage());
                    status.postValue(Status.ERROR);
                }));
    }
}

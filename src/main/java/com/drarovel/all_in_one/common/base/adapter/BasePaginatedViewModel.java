package com.drarovel.all_in_one.common.base.adapter;

import android.location.Address;
import android.location.Geocoder;

import androidx.lifecycle.MutableLiveData;

import com.drarovel.all_in_one.common.NetworkConnection;
import com.drarovel.all_in_one.common.Status;
import com.drarovel.all_in_one.common.base.BaseViewModel;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * A view model that loads its list page by page: fetchDataIfNecessary loads the first page once
 * (until onReset), the subclass's onFetchData asks for a page and adds it to dataResponse. Also
 * turns a position into an address line (address) with the geocoder.
 */
public abstract class BasePaginatedViewModel<T, R> extends BaseViewModel {

    public MutableLiveData<List<T>> dataResponse = new MutableLiveData<>();
    public MutableLiveData<Status> status = new MutableLiveData<>();
    public MutableLiveData<String> address = new MutableLiveData<>();
    // whether the first page was asked for since the last reset
    private boolean fetched;

    public BasePaginatedViewModel(CompositeDisposable compositeDisposable, NetworkConnection networkConnection) {
        super(compositeDisposable, networkConnection);
    }

    /**
     * A subclass overrides one of the two onFetchData: with or without the title (the service
     * slug) its rows need.
     */
    public DisposableSingleObserver<List<T>> onFetchData(R request) {
        return onFetchData(request, "");
    }

    public DisposableSingleObserver<List<T>> onFetchData(R request, String title) {
        return onFetchData(request);
    }

    public void fetchDataIfNecessary(R request) {
        fetchDataIfNecessary(request, "");
    }

    /**
     * The first call since the last reset starts the request and sets FETCHING; later calls do
     * nothing.
     */
    public void fetchDataIfNecessary(R request, String title) {
        if (!fetched) {
            fetched = true;
            status.setValue(Status.FETCHING);
            compositeDisposable.add(onFetchData(request, title));
        }
    }

    /**
     * Drops the loaded pages and the running requests, so the next fetchDataIfNecessary starts again.
     */
    public void onReset() {
        // Running requests are disposed first, so a late page cannot land in the emptied list.
        compositeDisposable.clear();
        fetched = false;
        // setValue needs the main thread.
        dataResponse.setValue(new ArrayList<>());
    }

    /**
     * Runs the geocoder on the io scheduler and posts the first address line, or an empty string
     * when none is found or the lookup fails.
     */
    public void getAddress(Double latitude, Double longitude, Geocoder geocoder) {
        compositeDisposable.add(Single.fromCallable(() -> {
                    List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
                    return addresses == null || addresses.isEmpty() || addresses.get(0).getAddressLine(0) == null
                            ? "" : addresses.get(0).getAddressLine(0);
                })
                .subscribeOn(Schedulers.io())
                .subscribe(line -> address.postValue(line), throwable -> address.postValue("")));
    }
}

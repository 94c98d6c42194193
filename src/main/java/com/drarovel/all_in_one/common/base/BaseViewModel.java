package com.drarovel.all_in_one.common.base;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.drarovel.all_in_one.common.NetworkConnection;
import com.drarovel.all_in_one.common.SelectedAddress;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Base of the food and grocery view models: the subscriptions they make (disposed when the model
 * is cleared), the message to show and the selected delivery address.
 */
public class BaseViewModel extends ViewModel {

    /**
     * Every subscription a subclass makes goes in here so onCleared stops it.
     */
    public CompositeDisposable compositeDisposable;
    public NetworkConnection networkConnection;
    public MutableLiveData<String> message = new MutableLiveData<>();
    public MutableLiveData<SelectedAddress> selected_addrees = new MutableLiveData<>();

    public BaseViewModel(CompositeDisposable compositeDisposable, NetworkConnection networkConnection) {
        this.compositeDisposable = compositeDisposable;
        this.networkConnection = networkConnection;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // clear disposes the subscriptions and leaves the container usable.
        compositeDisposable.clear();
    }
}

/*
 * Loads the providers of a segment near the passed location, filtered by the selected services,
 * and shows one row per provider or a single no-provider row. The request runs on the io scheduler
 * and its result is handled on the main thread. The subscription sits in a composite that
 * onDestroy disposes. A row click opens the provider's profile with request code 100, forwarding
 * this screen's extras plus the row's pricing details, and any data that screen returns becomes
 * this screen's result.
 */
package com.drarovel.all_in_one.handyman.handyman_ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.handyman.Models.ModelProfileList;
import com.drarovel.all_in_one.handyman.apis.ApiClientHandyMan;
import com.drarovel.all_in_one.handyman.apis.HandyManApiService;
import com.drarovel.all_in_one.handyman.apis.requestbodies.ProfileListRequestBody;
import com.drarovel.all_in_one.handyman.viewholders.NoProviderAvailableHolder;
import com.drarovel.all_in_one.handyman.viewholders.ProfileListItemProviderPlaceHolder;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.sam.placer.PlaceHolderView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Provider list of a segment whose providers set their own prices: each row shows one provider
 * with the services and prices it offers; choosing one opens its profile to pick services there.
 */
public class ProfileListProviderPricingActivity extends BaseActivity implements ProfileListItemProviderPlaceHolder.OnProfileItemClickListner {
    PlaceHolderView placeholder_profilelist;
    SessionManager sessionManager;
    /**
     * The service is created during field initialization, once per activity instance, from the
     * shared Retrofit client.
     */
    HandyManApiService handyManApiService = ApiClientHandyMan.getInstance().getRetrofit().create(HandyManApiService.class);
    CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_list_provider_pricing);
        sessionManager = new SessionManager(this);
        placeholder_profilelist = findViewById(R.id.placeholder_profilelist);
        placeholder_profilelist.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.back_arrow).setOnClickListener(v -> finish());
        // segment_id arrives as a String extra and is parsed here, so a missing or non-numeric
        // value throws before any request is made; a missing lat or lng defaults to 0.0, and a
        // missing selected_services becomes the text null through the concatenation.
        ProfileListRequestBody body = new ProfileListRequestBody(Integer.parseInt(getIntent().getStringExtra("segment_id")),
                getIntent().getDoubleExtra("lat", 0.0), getIntent().getDoubleExtra("lng", 0.0), 1, 1, 0, 0, 0,
                "" + getIntent().getStringExtra("selected_services"), "");
        compositeDisposable.add(handyManApiService.getFavoriteProviders(sessionManager.getAccessToken(), body, sessionManager.getLanguage())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<ModelProfileList>() {
                    @Override
                    public void onSuccess(ModelProfileList data) {
                        // A null list and an empty list both end in the single no-provider row,
                        // and the return stops any provider rows from being added.
                        if (data.getData() == null || data.getData().isEmpty()) {
                            placeholder_profilelist.addView(new NoProviderAvailableHolder());
                            return;
                        }
                        for (ModelProfileList.DataBean dataBean : data.getData()) {
                            placeholder_profilelist.addView(new ProfileListItemProviderPlaceHolder(ProfileListProviderPricingActivity.this,
                                    ProfileListProviderPricingActivity.this, dataBean));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request only shows the error text as a toast; the list stays
                        // empty.
                        Toast.makeText(ProfileListProviderPricingActivity.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    @Override
    public void onProfieItemCick(int segment_price_card_id, int provider_id, int profile_position, String dropLat, String dropLng,
                                 String min_booking_amount, String price_type_slug, String hourly_amount, String min_bill_description) {
        // The provider's location is forwarded as the Strings received, not parsed, while lat and
        // lng are the user's search location, read again from this screen's intent.
        startActivityForResult(new Intent(this, ManProfileActivity.class)
                .putExtra("segment_id", getIntent().getStringExtra("segment_id"))
                .putExtra("slug", getIntent().getStringExtra("slug"))
                .putExtra("provider_id", provider_id)
                .putExtra("selection", getIntent().getSerializableExtra("selection"))
                .putExtra("provider_lat", dropLat)
                .putExtra("provider_lng", dropLng)
                .putExtra("minimum_amount", min_booking_amount)
                .putExtra("bill_description", min_bill_description)
                .putExtra("segment_price_id", segment_price_card_id)
                .putExtra("price_type", price_type_slug)
                .putExtra("hourly_amount", hourly_amount)
                .putExtra("KEY_PRICING_TAG", getIntent().getStringExtra("KEY_PRICING_TAG"))
                .putExtra("service_agent", getIntent().getStringExtra("service_agent"))
                .putExtra("lat", getIntent().getDoubleExtra("lat", 0.0))
                .putExtra("lng", getIntent().getDoubleExtra("lng", 0.0)), 100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is forwarded only for request 100 and only when data came back, whatever the
        // result code; setResult only stores it, and it reaches the caller once this screen later
        // finishes.
        if (requestCode == 100 && data != null) {
            setResult(RESULT_OK, data);
        }
    }

    @Override
    protected void onDestroy() {
        // Disposing stops a request that is still running from calling onSuccess on a destroyed
        // screen.
        compositeDisposable.dispose();
        super.onDestroy();
    }
}

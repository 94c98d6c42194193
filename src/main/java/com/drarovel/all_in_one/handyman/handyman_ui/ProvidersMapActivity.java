/*
 * Shows service providers as markers on a Google map. onCreate reads the search position, segment
 * and selected services from the launching intent, builds a ProfileListRequestBody and starts an
 * RxJava request through the Retrofit HandyManApiService. onSuccess centres the camera and adds
 * one marker per provider with a latitude; each icon is drawn from a single shared marker_view.
 * Tapping a marker opens ManProfileActivity with that provider's id plus the forwarded intent
 * extras, then closes this screen. onSuccess reads mGoogleMap and marker_view, which are both
 * assigned in onMapReady.
 */
package com.drarovel.all_in_one.handyman.handyman_ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.handyman.Models.ModelProfileList;
import com.drarovel.all_in_one.handyman.apis.ApiClientHandyMan;
import com.drarovel.all_in_one.handyman.apis.HandyManApiService;
import com.drarovel.all_in_one.handyman.apis.requestbodies.ProfileListRequestBody;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class ProvidersMapActivity extends FragmentActivity implements OnMapReadyCallback,Serializable {

    private GoogleMap mGoogleMap;
    /**
     * The Retrofit service is built from the shared ApiClientHandyMan instance when the activity
     * object is constructed, before onCreate runs.
     */
    ApiClientHandyMan apiClientHandyMan = ApiClientHandyMan.getInstance();
    HandyManApiService handyManApiService = apiClientHandyMan.retrofit.create(HandyManApiService.class);
    /**
     * Holds the provider request's subscription so onDestroy can cancel it in one call.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    AppCompatImageButton back_arrow;
    /**
     * One inflated view, reused for every marker: its texts and star are overwritten per provider
     * and then snapshotted into a bitmap.
     */
    View marker_view;
    TextView name_on_makertext, rating_on_markertext,distance_text,service_agents;
    private Double lat,lng;
    private String segment_id , slug;
    /**
     * Filled in the same order as markerDataIndexes, so equal positions in the two lists describe
     * the same marker.
     */
    ArrayList<Marker> markerlist = new ArrayList<>();
    // Position in the provider list for each entry of markerlist
    ArrayList<Integer> markerDataIndexes = new ArrayList<>();
    ModelProfileList modelProfileList;
    RelativeLayout loader_rlout;
    private SessionManager sessionManager;
    private ProfileListRequestBody profileRequestBody;
    JSONArray jsonArray;
    AppCompatImageView star_image;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_providers_map);
        ButterKnife.bind(this);
        back_arrow = findViewById(R.id.back_arrow);
        service_agents = findViewById(R.id.service_agents);
        loader_rlout = findViewById(R.id.loader_rlout);
        SupportMapFragment supportMapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        supportMapFragment.getMapAsync(this);
        // Missing coordinates default to 0, so the fallback camera target can become 0,0.
        lat=getIntent().getDoubleExtra("lat",(double) 0);
        lng=getIntent().getDoubleExtra("lng",(double) 0);
        segment_id=getIntent().getStringExtra("segment_id");
        slug=getIntent().getStringExtra("slug");
        service_agents.setText(getIntent().getStringExtra("service_agent"));
        sessionManager = new SessionManager(this);
        // If the services extra cannot be parsed, jsonArray stays null and the request below
        // carries the text "null" through string concatenation.
        try {
            jsonArray=new JSONArray(getIntent().getStringExtra("selected_services"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Integer.parseInt throws NumberFormatException when segment_id is missing or not numeric,
        // so callers must always pass a numeric segment_id extra.
        profileRequestBody = new ProfileListRequestBody(Integer.parseInt(segment_id),lat,lng,2,0,0,0,0,""+jsonArray,"");
        // Adding the subscription to disposables ties the request to this activity, so onDestroy
        // cancels it.
        disposables.add(callApiAndSetData());

        back_arrow.setOnClickListener(view -> {
            finish();
        });
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Stores the map for onSuccess, which adds markers and moves the camera through it.
        mGoogleMap = googleMap;
        LayoutInflater marker_layout = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the view has no layout params until createBitmapFromView
        // sets them.
        marker_view = marker_layout.inflate(R.layout.marker_view, null, false);
    }

    /**
     * Runs the network call on the io scheduler and delivers the result on the main thread, where
     * the map and views may be touched.
     */
    Disposable callApiAndSetData() {
        return handyManApiService.getFavoriteProviders(sessionManager.getAccessToken(),profileRequestBody,sessionManager.getLanguage())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<ModelProfileList>() {
                    @Override
                    public void onSuccess(ModelProfileList model) {
                        loader_rlout.setVisibility(View.GONE);
                        // Only the first provider decides the camera target; later providers are
                        // not considered here.
                        if(model.getData().size()>0 && !model.getData().get(0).getCurrent_latitude().equals("") && !model.getData().get(0).getCurrent_longitude().equals(""))
                        {
                            // The camera moves to the first provider's coordinates when both are
                            // present.
                            mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Double.parseDouble(model.getData().get(0).getCurrent_latitude()), Double.parseDouble(model.getData().get(0).getCurrent_longitude())), 16.4f));
                        }else
                        {
                            // With no providers, or no coordinates on the first, the camera falls
                            // back to the lat and lng from the intent, which default to 0 when absent.
                            mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lng), 16.4f));
                        }


                        // Looked up once, since every marker reuses the same view and only its
                        // contents change.
                        name_on_makertext = marker_view.findViewById(R.id.name_text);
                        rating_on_markertext = marker_view.findViewById(R.id.rating_text);
                        distance_text = marker_view.findViewById(R.id.distance_text);
                        star_image = marker_view.findViewById(R.id.star_image);
                        // Keeps the layout's original star drawable so rated providers can get it
                        // back after an unrated one swapped it out.
                        Drawable rated_star = star_image.getDrawable();

                        // Each pass updates the shared view and renders it at once, so every
                        // bitmap captures only that provider's name, distance and rating.
                        for (int i = 0; i < model.getData().size(); i++) {
                            name_on_makertext.setText(model.getData().get(i).getFirst_name() + "");
                            distance_text.setText(model.getData().get(i).getDistance() + "");
                            // A provider with an empty rating hides the rating text and switches
                            // the star drawable on the shared view, and a rated provider turns
                            // them back.
                            if(model.getData().get(i).getRating().equals(""))
                            {
                                rating_on_markertext.setVisibility(View.INVISIBLE);
                                star_image.setImageDrawable(getResources().getDrawable(R.drawable.no_rating_star));
                            }
                            else {
                                rating_on_markertext.setVisibility(View.VISIBLE);
                                star_image.setImageDrawable(rated_star);
                                rating_on_markertext.setText(model.getData().get(i).getRating() + "");
                            }
                            // A marker is added only when the latitude is non-empty; providers
                            // without one are skipped and leave no entry in either list.
                            if(!model.getData().get(i).getCurrent_latitude().equals(""))
                            {
                                Marker marker = mGoogleMap.addMarker(new MarkerOptions().position(new LatLng(Double.parseDouble(model.getData().get(i).getCurrent_latitude()), Double.parseDouble(model.getData().get(i).getCurrent_longitude()))).icon(BitmapDescriptorFactory.fromBitmap(createBitmapFromView(marker_view))));
                                markerlist.add(marker);
                                // Example: if providers 0 and 2 have latitudes and provider 1 does
                                // not, markerlist holds two markers and markerDataIndexes holds 0
                                // and 2, so the second marker maps back to provider 2.
                                markerDataIndexes.add(i);
                            }
                        }

                        // Registered after all markers exist; it matches the tapped marker to the
                        // list by marker id.
                        mGoogleMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
                            @Override
                            public boolean onMarkerClick(Marker marker) {

                                for(int i=0;i<markerlist.size();i++){
                                    // The match position i picks the provider through
                                    // markerDataIndexes, not directly, because skipped providers
                                    // make list and data positions differ.
                                    if(marker.getId().equals(markerlist.get(i).getId())){
                                        // Forwards this screen's search context (position,
                                        // segment, price, bill text, selection, slug, pricing tag)
                                        // together with the chosen provider's id to the profile
                                        // screen.
                                        startActivity(new Intent(ProvidersMapActivity.this,ManProfileActivity.class)
                                                .putExtra("lat", lat)
                                                .putExtra("lng", lng)
                                                .putExtra("segment_id", segment_id)
                                                .putExtra("segment_price_id",getIntent().getExtras().getInt("segment_price_id"))
                                                .putExtra("minimum_amount",getIntent().getStringExtra("minimum_amount"))
                                                .putExtra("bill_description",getIntent().getStringExtra("bill_description"))
                                                .putExtra("provider_id",model.getData().get(markerDataIndexes.get(i)).getId())
                                                .putExtra("selection",getIntent().getSerializableExtra("selection"))
                                                .putExtra("slug",slug)
                                                .putExtra("KEY_PRICING_TAG", getIntent().getStringExtra("KEY_PRICING_TAG"))
                                        );
                                        // Closes the map once the profile screen is launched.
                                        ProvidersMapActivity.this.finish();
                                    }
                                }



                                // Returning true consumes the tap, so the map does not run its
                                // default marker behaviour as well.
                                return true;
                            }
                        });
                    }
                    // Failures hide the loader, and no markers appear.
                    @Override
                    public void onError(Throwable e) {
                        loader_rlout.setVisibility(View.GONE);
                        e.printStackTrace();
                    }
                });
    }

    // Renders the view offscreen into a bitmap used as a marker icon
    public Bitmap createBitmapFromView(View view) {
        // A detached view has no layout params, so wrap-content params are supplied before
        // measuring.
        view.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // UNSPECIFIED specs let the view take its natural size; Bitmap.createBitmap throws if that
        // size comes out as zero width or height.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        // ARGB_8888 keeps an alpha channel, so transparent parts of the marker layout stay
        // transparent on the map.
        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        // Drawing onto a canvas backed by the bitmap copies the view's current contents, so later
        // changes to the view do not alter markers already created.
        view.draw(canvas);
        return bitmap;
    }

    @Override
    protected void onDestroy() {
        // Disposing before super.onDestroy stops a pending request from delivering into onSuccess
        // or onError after the activity is gone.
        disposables.dispose();
        super.onDestroy();
    }

}

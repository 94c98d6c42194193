/*
 * Resizes the shared accuracy circle in MapUtils on each pulse frame. On the first frame, while
 * MapUtils.lastUserCircle is null, it creates a red-stroked circle at the stored position with the
 * app's primary color as fill and stores it there.
 */
package com.drarovel.all_in_one.taxi.utils;

import android.animation.ValueAnimator;
import android.content.Context;

import com.drarovel.all_in_one.R;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;

class PulseUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final  GoogleMap googleMap;
    final  LatLng userLatLng;
    final  Context context;

    PulseUpdateListener(GoogleMap googleMap, LatLng userLatLng, Context context) {
        this.googleMap = googleMap;
        this.userLatLng = userLatLng;
        this.context = context;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (MapUtils.lastUserCircle != null) {
            // Resizes the circle only; a new centre comes from addPulsatingEffect.
            MapUtils.lastUserCircle.setRadius((Float) animation.getAnimatedValue());
        } else {
            MapUtils.lastUserCircle = googleMap.addCircle(new CircleOptions()
                    .center(userLatLng)
                    .radius((Float) animation.getAnimatedValue())
                    .strokeColor(0xffff0000)
                    .fillColor(context.getResources().getColor(R.color.colorPrimary)));
        }

    }
}

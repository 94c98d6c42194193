/*
 * Callback through which a selected map position arrives as a LatLng.
 */
package com.drarovel.all_in_one.common;

import com.google.android.gms.maps.model.LatLng;

public interface OnAddressChangeListenr {
    public void onAddressSelected(LatLng latLng);

}

package com.drarovel.all_in_one.taxi.holders;

import com.drarovel.all_in_one.R;
import com.sam.placer.annotations.Layout;

/**
 * Row shown in a package's vehicle strip when the package has no vehicle.
 */
@Layout(R.layout.holder_no_vehicle_found)
public class HolderNoVehicleFound {
}

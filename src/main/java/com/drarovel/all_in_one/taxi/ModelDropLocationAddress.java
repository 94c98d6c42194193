package com.drarovel.all_in_one.taxi;

import lombok.Getter;
import lombok.Setter;

/**
 * One drop point (stop) of a ride: its address and coordinates.
 */
@Getter
@Setter
public class ModelDropLocationAddress {
    /**
     * The address and coordinates are strings, matching the drop entries that MainActivity builds.
     */
    private String drop_location;
    private String drop_latitude;
    private String drop_longitude;
}

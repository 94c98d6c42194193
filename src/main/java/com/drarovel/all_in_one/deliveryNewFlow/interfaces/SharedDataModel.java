package com.drarovel.all_in_one.deliveryNewFlow.interfaces;

/**
 * Holds the screen that waits for a chosen location (the delivery home), so the location
 * screens it opens can hand the pickup, drop or stop back to it.
 */
public class SharedDataModel {

    /**
     * One instance for the whole process, made on the first getInstance call and never replaced.
     */
    private static SharedDataModel instance;

    private LocationCallbackUpdate locationCallbackUpdate;

    /**
     * Synchronized so two first callers on different threads still get the same instance.
     */
    public static synchronized SharedDataModel getInstance() {
        if (instance == null) {
            instance = new SharedDataModel();
        }
        return instance;
    }

    public LocationCallbackUpdate getLocationCallbackUpdate() {
        return locationCallbackUpdate;
    }

    /**
     * Holds only the last screen set; a new one replaces it.
     */
    public void setLocationCallbackUpdate(LocationCallbackUpdate locationCallbackUpdate) {
        this.locationCallbackUpdate = locationCallbackUpdate;
    }
}

package com.drarovel.all_in_one.taxi.utils;

/**
 * Told by the vehicle strips which vehicle the user picked: its map icon, whether it can ride now
 * and later, its surcharge, its id, the package it belongs to, its service type and the position
 * of the selected package.
 */
public interface CarSelectionInterface {
    /**
     * Called on each pick. rideNow, rideLater and packagePosition come as ints, and the ids come
     * as strings.
     */
    void onCarClick(String mapIcon, int rideNow, int rideLater, String surcharge, String vehicleId, String packageId, String serviceTypeId, int packagePosition);
}

package com.drarovel.all_in_one.taxi.socketManager;

/**
 * Handed to the listener once the connection to the tracking socket (ATS) stands.
 */
public class AtsEventManager {
}

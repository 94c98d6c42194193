package com.drarovel.all_in_one.handyman.apis.requestbodies;

/**
 * Body of static-map-load; no caller builds one.
 */
public class StaticMapImageRequestBody {
}

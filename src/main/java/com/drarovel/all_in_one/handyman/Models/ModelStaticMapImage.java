package com.drarovel.all_in_one.handyman.Models;

/**
 * Response of static-map-load; no caller reads it.
 */
public class ModelStaticMapImage {
}

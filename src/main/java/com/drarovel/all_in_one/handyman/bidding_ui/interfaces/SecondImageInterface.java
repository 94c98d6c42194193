/*
 * Single callback, onSet2, that hands over a path string together with its Bitmap.
 */
package com.drarovel.all_in_one.handyman.bidding_ui.interfaces;

import android.graphics.Bitmap;

public interface SecondImageInterface {
    void onSet2(String path,Bitmap bitmap);
}

package com.drarovel.all_in_one;

import com.drarovel.all_in_one.handyman.bidding_ui.HandyManServicesViewActivity;

/**
 * Landing of the grouped handyman tile: the handyman services view (banners and recommended
 * services) for the position the tile passes.
 */
public class HandyManActivity extends HandyManServicesViewActivity {
}

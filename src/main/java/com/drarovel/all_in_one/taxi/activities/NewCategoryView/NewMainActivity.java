package com.drarovel.all_in_one.taxi.activities.NewCategoryView;

import com.drarovel.all_in_one.taxi.activities.MainActivity;

/**
 * Category-wise variant of the old-design taxi home: the same screen, drawer and stop list
 * (add_location), reached under its own name.
 */
public class NewMainActivity extends MainActivity {
}

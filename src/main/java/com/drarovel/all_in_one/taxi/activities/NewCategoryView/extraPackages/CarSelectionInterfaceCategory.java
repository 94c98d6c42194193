package com.drarovel.all_in_one.taxi.activities.NewCategoryView.extraPackages;

/**
 * The category-wise rental vehicle strip's listener (the host screen that receives the pick).
 */
public interface CarSelectionInterfaceCategory {
}

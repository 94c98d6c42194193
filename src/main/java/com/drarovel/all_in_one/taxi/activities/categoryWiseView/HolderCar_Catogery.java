package com.drarovel.all_in_one.taxi.activities.categoryWiseView;

import com.drarovel.all_in_one.taxi.models.ModelViewServcesAndCars;

/**
 * Car category row of the category-wise car list; keeps the configuration (currency) of the
 * services last shown, for screens that pay later.
 */
public class HolderCar_Catogery {
    /**
     * Shared by all screens and null until a category list sets it.
     */
    public static ModelViewServcesAndCars.DataBean.ConfigDataBean newHolderModel;
}

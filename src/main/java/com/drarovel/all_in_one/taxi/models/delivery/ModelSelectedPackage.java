package com.drarovel.all_in_one.taxi.models.delivery;

import lombok.Getter;
import lombok.Setter;

/**
 * One goods item the user ticked for a delivery: PACKED, or LOOSE with a quantity in a unit.
 */
@Getter
@Setter
public class ModelSelectedPackage {
    private int id;
    private int categoryId;
    private String name;
    private String type;
    /**
     * A double, so a loose quantity can be fractional, e.g. 1.5.
     */
    private double quantity;
    private String quantityUnit;
    private int quantityUnitIndex;
    private int unitId;

    /**
     * Takes every field and checks none of them, so a quantity of 0 or a null unit is stored as
     * given.
     */
    public ModelSelectedPackage(int id, int categoryId, String name, String type, double quantity,
                                String quantityUnit, int quantityUnitIndex, int unitId) {
        this.id = id;
        this.categoryId = categoryId;
        this.name = name;
        this.type = type;
        this.quantity = quantity;
        this.quantityUnit = quantityUnit;
        this.quantityUnitIndex = quantityUnitIndex;
        this.unitId = unitId;
    }
}

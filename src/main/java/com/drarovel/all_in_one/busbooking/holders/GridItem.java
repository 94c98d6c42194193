/*
 * Holds a single text label, readable through the public field or the getter.
 */
package com.drarovel.all_in_one.busbooking.holders;

public class GridItem {
    public String text;

    public GridItem(String text ) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}

// Stand-in for com.sam.placer's ExpandablePlaceHolderView (a copy of PlaceHolderView's, under its own
// package), which no registry here serves. The app only imports it; it is a PlaceHolderView.
package com.sam.placer;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Unlike the library's, no rows expand.
 */
public class ExpandablePlaceHolderView extends PlaceHolderView {

    public ExpandablePlaceHolderView(Context context) {
        super(context);
    }

    public ExpandablePlaceHolderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

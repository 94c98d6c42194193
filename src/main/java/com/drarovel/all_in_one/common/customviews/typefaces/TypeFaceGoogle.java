package com.drarovel.all_in_one.common.customviews.typefaces;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The app's text view for headings set in the Google font of the theme.
 */
public class TypeFaceGoogle extends AppCompatTextView {

    /**
     * The two-argument constructor is the one layout inflation uses.
     */
    public TypeFaceGoogle(Context context) {
        super(context);
    }

    public TypeFaceGoogle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TypeFaceGoogle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

/*
 * An ImageView that takes the full width it is offered and sets its height from the drawable's
 * aspect ratio. Without a drawable it measures like a normal ImageView.
 */
package com.drarovel.all_in_one.taxi;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class responsive_imageview extends ImageView {

    public responsive_imageview(Context context) {
        super(context);
    }
    public responsive_imageview (Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public responsive_imageview (Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable d = getDrawable();

        if(d!=null){
            // Full available width, height keeps the drawable's aspect ratio
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // Multiplying before dividing keeps integer precision. For example, a 400×200 drawable
            // at width 1080 gives 200 × 1080 / 400 = 540. A drawable with intrinsic width 0 makes
            // this divide by zero.
            int height = d.getIntrinsicHeight() * width / d.getIntrinsicWidth();
            // The height spec is ignored here, so the computed height is used even when the parent
            // offers less.
            setMeasuredDimension(width, height);
        }else{
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

    }
}

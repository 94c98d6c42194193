// Stand-in for RangeSeekBar's RangeSeekBarView (com.github.MohammedAlaaMorsi:RangeSeekBar), which no
// registry here serves. Only the members the app calls: a seek bar over 0..100 holding one value, set
// by the code or by dragging the thumb, drawn filled up to the value in the fill colour.
package com.mohammedalaa.seekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Holds one value on a bar that always spans 0..100, drawn and dragged by the code below; the XML
 * attributes are never read, so the range, start value and colours stay fixed here, unlike the
 * library, whose view takes them from its layout attributes.
 */
public class RangeSeekBarView extends View {

    private static final int MIN_VALUE = 0;
    private static final int MAX_VALUE = 100;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int currentValue = MIN_VALUE;

    public RangeSeekBarView(Context context) {
        this(context, null);
    }

    public RangeSeekBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RangeSeekBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float d = getResources().getDisplayMetrics().density;
        trackPaint.setColor(Color.LTGRAY);
        trackPaint.setStrokeWidth(4 * d);
        fillPaint.setColor(Color.DKGRAY);
        fillPaint.setStrokeWidth(4 * d);
    }

    public int getCurrentValue() {
        return currentValue;
    }

    public void setCurrentValue(int value) {
        currentValue = value;
        invalidate();
    }

    public void setFillColor(int color) {
        fillPaint.setColor(color);
        invalidate();
    }

    private float radius() {
        return 10 * getResources().getDisplayMetrics().density;
    }

    private float xOf(int value) {
        float left = getPaddingLeft() + radius();
        float right = getWidth() - getPaddingRight() - radius();
        float f = Math.max(0f, Math.min(1f, (value - MIN_VALUE) / (float) (MAX_VALUE - MIN_VALUE)));
        return left + f * (right - left);
    }

    private int valueAt(float x) {
        float left = getPaddingLeft() + radius();
        float right = getWidth() - getPaddingRight() - radius();
        float f = right > left ? Math.max(0f, Math.min(1f, (x - left) / (right - left))) : 0f;
        return MIN_VALUE + Math.round(f * (MAX_VALUE - MIN_VALUE));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int h = (int) (3 * radius()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        canvas.drawLine(xOf(MIN_VALUE), cy, xOf(MAX_VALUE), cy, trackPaint);
        canvas.drawLine(xOf(MIN_VALUE), cy, xOf(currentValue), cy, fillPaint);
        canvas.drawCircle(xOf(currentValue), cy, radius(), fillPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                // fall through
            case MotionEvent.ACTION_MOVE:
                setCurrentValue(valueAt(event.getX()));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}

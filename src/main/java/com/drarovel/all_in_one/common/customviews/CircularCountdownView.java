/*
 * Draws a countdown ring as an arc that starts at the top of the view and sweeps clockwise in
 * proportion to elapsed time over the total duration. It repaints whenever the elapsed time or the
 * color is set.
 */
package com.drarovel.all_in_one.common.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CircularCountdownView extends View {
    private Paint paint;
    private RectF rectF;
    private int timerDuration;
    private int timerColor;
    private int elapsedTime;

    public CircularCountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        timerColor = Color.BLUE;
        paint = new Paint();
        paint.setColor(timerColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(20);
        paint.setAntiAlias(true);

        rectF = new RectF();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int centerX = getWidth() / 2;
        int centerY = getHeight() / 2;
        // Insets the circle by 10 px, half the 20 px stroke width set in init, so the stroke stays
        // inside the view; a 200x300 view gives centre (100,150) and radius 90.
        int radius = Math.min(centerX, centerY) - 10;
        rectF.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);

        // Elapsed time over duration, scaled to degrees: 15 of 60 gives 90, a quarter ring drawn
        // from -90, which is twelve o'clock.
        float progress = (float) elapsedTime / timerDuration * 360;
        paint.setColor(timerColor);

        canvas.drawArc(rectF, -90, progress, false, paint);
    }

    public void setTimer(int duration) {
        // Does not call invalidate, so a new duration shows only at the next redraw, for example
        // after setElapsedTime.
        timerDuration = duration;
    }

    public void setElapsedTime(int time) {
        elapsedTime = time;
        invalidate();
    }

    public void setTimerColor(int color) {
        timerColor = color;
        paint.setColor(timerColor);
        invalidate();
    }
}

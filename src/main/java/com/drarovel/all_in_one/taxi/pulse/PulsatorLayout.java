package com.drarovel.all_in_one.taxi.pulse;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;

/**
 * Layout that pulses (fades its content in and out, over and over) between start() and stop(),
 * shown while a booking waits for a driver.
 */
public class PulsatorLayout extends FrameLayout {

    private boolean started;

    public PulsatorLayout(Context context) {
        super(context);
    }

    public PulsatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public synchronized void start() {
        // Repeat calls are ignored, so a second start() does not restart the fade mid-cycle.
        if (started) return;
        started = true;
        AlphaAnimation pulse = new AlphaAnimation(1f, 0.2f);
        // Each leg takes 1000 ms, and with REVERSE one fade out and back takes 2 s.
        pulse.setDuration(1000);
        pulse.setRepeatMode(Animation.REVERSE);
        // The animation repeats until stop() clears it.
        pulse.setRepeatCount(Animation.INFINITE);
        startAnimation(pulse);
    }

    public synchronized void stop() {
        if (!started) return;
        started = false;
        // The view draws at full opacity again, since the animation does not keep its end state.
        clearAnimation();
    }

    public boolean isStarted() {
        return started;
    }
}

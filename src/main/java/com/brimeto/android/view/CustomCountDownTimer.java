package com.brimeto.android.view;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * The countdowns of coupons, carts and ads: like CountDownTimer (onTick every interval on the main thread, then
 * onFinish), but its owner may pause it and restart it with the time that was left, and stop it when it goes away.
 */
public abstract class CustomCountDownTimer {

    private final long millisInFuture;
    private final long countDownInterval;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long stopTimeInFuture;
    private long remaining;
    private boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            long left = stopTimeInFuture - SystemClock.elapsedRealtime();
            if (left <= 0) {
                running = false;
                remaining = 0;
                onFinish();
            } else {
                onTick(left);
                handler.postDelayed(this, Math.min(countDownInterval, left));
            }
        }
    };

    public CustomCountDownTimer(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
        this.remaining = millisInFuture;
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();

    /** Counts down the whole time from now. */
    public CustomCountDownTimer start() {
        stop();
        remaining = millisInFuture;
        restart();
        return this;
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(tick);
    }

    /** Stops, keeping the time that is left for restart. */
    public void pause() {
        if (running) {
            remaining = Math.max(0, stopTimeInFuture - SystemClock.elapsedRealtime());
            stop();
        }
    }

    /** Counts down the time that was left when it paused. */
    public void restart() {
        if (!running && remaining > 0) {
            stopTimeInFuture = SystemClock.elapsedRealtime() + remaining;
            running = true;
            handler.post(tick);
        }
    }
}

package com.brimeto.android.view;

import android.os.CountDownTimer;

/** The countdowns of coupons, carts and ads: a CountDownTimer that its owners stop (cancel) when they go away. */
public abstract class CustomCountDownTimer extends CountDownTimer {

    public CustomCountDownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    public void stop() {
        cancel();
    }
}

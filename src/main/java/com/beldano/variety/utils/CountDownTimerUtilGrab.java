/*
 * A CountDownTimer that does nothing on each tick and calls cancel() when it finishes.
 */
package com.beldano.variety.utils;

import android.os.CountDownTimer;

/**
 * The group-buy countdown timer; onFinish stops it.
 */
public class CountDownTimerUtilGrab extends CountDownTimer {

    public CountDownTimerUtilGrab(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        cancel();
    }
}

package com.iot.curtainbot.widget;

import android.os.CountDownTimer;

/**
 * Countdown shown after a verification code is requested; subclasses update the screen in
 * onTick and onFinish.
 */
public abstract class VerificationCountDownTimer extends CountDownTimer {

    public VerificationCountDownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    /**
     * true starts the countdown from its full length; false stops it.
     */
    public void timerStart(boolean start) {
        if (start) {
            start();
        } else {
            cancel();
        }
    }
}

/*
 * A CountDownTimer for TipActivity's exit dialog. On each tick it decrements the activity's
 * remainSeconds and posts a TipCountdownUpdater to the UI thread to redraw the TextView.
 */
package com.torrilio.wallpaperjava.twmanager.ui;

import android.os.CountDownTimer;
import android.widget.TextView;

public class TipCountdownTimer  extends CountDownTimer {
    public final TipActivity activity;
    public final TextView textView;

    public TipCountdownTimer(TipActivity activity, long millisInFuture, long countDownInterval, TextView textView) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
        this.textView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The value counts ticks and ignores millisUntilFinished, so it stays correct only while
        // ticks arrive once per interval.
        activity.remainSeconds = activity.remainSeconds - 1;
        activity.runOnUiThread(new TipCountdownUpdater(this));
    }

    @Override
    public void onFinish() {
    }
}

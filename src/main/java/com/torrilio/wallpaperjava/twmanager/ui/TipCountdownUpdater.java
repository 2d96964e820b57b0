/*
 * Writes the owning activity's remainSeconds, formatted by TimeFormatUtils, into the timer's
 * TextView. TipCountdownTimer posts one of these to the UI thread on every tick.
 */
package com.torrilio.wallpaperjava.twmanager.ui;

import util.TimeFormatUtils;

public class TipCountdownUpdater implements Runnable {
    public final TipCountdownTimer timer;

    public TipCountdownUpdater(TipCountdownTimer timer) {
        this.timer = timer;
    }

    @Override
    public void run() {
        timer.textView.setText(TimeFormatUtils.format(timer.activity.remainSeconds));
    }
}

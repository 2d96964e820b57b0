/*
 * Steps through the splash screen's timed start with a paused main looper. On first launch the
 * consent dialog appears, and agreeing starts the progress timer after one second. Once the clock
 * runs out, the splash starts the paywall screen and then the main screen, and finishes.
 * Declining, or tearing the activity down after agreeing, must start nothing. Later launches with
 * the first-run flag cleared skip the dialog. Whether the paywall comes before main then depends
 * on the firstvip flag and the server's vipType.
 */
package com.torrilio.wallpaperjava.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.torrilio.wallpaper.databinding.ActivitySplashBinding;
import com.torrilio.wallpaperjava.R;
import com.torrilio.wallpaperjava.main.MainActivity;
import com.torrilio.wallpaperjava.twmanager.ui.TipActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import config.AppConfig;
import config.ConfigLoader;
import support.ServerTestBase;
import util.SpUtils;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest extends ServerTestBase {
    private static final String MAIN = MainActivity.class.getName();
    private static final String TIP = TipActivity.class.getName();

    /**
     * Advances the paused main looper by ms, running every task due in that span.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Returns the class of the next started intent, or null when none is left; each call consumes
     * one.
     */
    private static String started(SplashActivity splash) {
        Intent intent = shadowOf(splash).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void agreeLoadsTheUserAfterASecondThenOpensMainWithThePaywallOnTop() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ActivitySplashBinding b = splash.binding;
        for (View layout : new View[]{b.layoutChannel1, b.layoutChannel3, b.layoutChannel4, b.layoutChannel5}) {
            assertEquals(View.GONE, layout.getVisibility());
        }
        // Only the second channel layout is shown; the other four stay gone.
        assertEquals(View.VISIBLE, b.layoutChannel2.getVisibility());
        Dialog consent = ShadowDialog.getLatestDialog();
        consent.findViewById(R.id.llcAgree).performClick();
        assertFalse(consent.isShowing());
        // 999 ms then 1 ms pins the one-second delay: no timer at 999, and the dots change at
        // 1000.
        idle(999);
        assertNull("nothing before 1 s", splash.progressTimer);
        idle(1);
        assertEquals("..", b.tvDotsChannel2.getText().toString());
        // The cleared first-run flag and the stored remote config show that agreeing started the
        // config load; the user record must exist too.
        await(() -> !SpUtils.getBoolean("isFirst", true) && SpUtils.getString("remote_config", null) != null);
        assertNotNull(server.user(userId()));
        // 300 ms more adds one dot, from two to three.
        idle(300);
        assertEquals("...", b.tvDotsChannel2.getText().toString());
        assertTrue(splash.progress > 0);

        // 15 s covers the rest of the progress run, so both starts have happened by now.
        idle(15000);
        // The paywall screen is started first, then main, which carries the splash's start time.
        assertEquals(TIP, started(splash));
        Intent main = shadowOf(splash).getNextStartedActivity();
        assertEquals(MAIN, main.getComponent().getClassName());
        assertEquals(splash.startTime, main.getLongExtra("splash_start_time", 0));
        assertTrue(splash.isFinishing());
    }

    /** A later launch (no dialog): the screens it opens once the clock has run, top first. */
    private static String later() {
        // Shown dialogs are counted before the launch so the assert can prove this launch added
        // none.
        int dialogs = ShadowDialog.getShownDialogs().size();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        // The clock is advanced only once the timer exists, so the 15 s are measured from its
        // start.
        await(() -> splash.progressTimer != null);
        idle(15000);
        return started(splash) + " " + started(splash);
    }

    @Test
    public void declineClosesTheAppAndLaterLaunchesSkipTheDialogAndFollowThePaywallRule() {
        SplashActivity declined = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvDisagree).performClick();
        assertTrue(declined.isFinishing());
        // A declined launch must start nothing even after the full run time.
        idle(16000);
        assertNull(started(declined));

        org.robolectric.android.controller.ActivityController<SplashActivity> closed = Robolectric.buildActivity(SplashActivity.class).setup();
        ShadowDialog.getLatestDialog().findViewById(R.id.llcAgree).performClick();
        // Tearing the activity down after agreeing must cancel the run: no timer and no start
        // after 16 s.
        closed.pause().stop().destroy();
        idle(16000);
        assertNull(closed.get().progressTimer);
        assertNull(started(closed.get()));

        SpUtils.putBoolean("isFirst", false);
        // Before firstvip is written, the paywall comes before main.
        assertEquals(TIP + " " + MAIN, later());
        SpUtils.putBoolean("firstvip", false);
        // firstvip false drops the paywall, so the second slot is null.
        assertEquals(MAIN + " null", later());
        SpUtils.putBoolean("firstvip", true);
        // With firstvip true, vipType 2 on the server also drops the paywall once the reloaded
        // config reaches AppConfig.
        server.setConfig("vipType", 2);
        ConfigLoader.load();
        await(() -> AppConfig.vipType == 2);
        assertEquals(MAIN + " null", later());
        // vipType is set back to 0 and reloaded so later tests start from that value.
        server.setConfig("vipType", 0);
        ConfigLoader.load();
        await(() -> AppConfig.vipType == 0);
    }
}

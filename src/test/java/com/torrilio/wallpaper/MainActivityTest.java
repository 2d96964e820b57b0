/*
 * Drives MainActivity under Robolectric: its four pages and tab buttons, the interstitial requests
 * logged by AdManager, the agreement dialog and the double-back exit. launch tears down the last
 * screen, starts a new one and returns only that screen's dialog, as picked out by shownOverMain.
 * This lets each launch inside one test be judged on its own. close runs after every test and
 * before each launch, so two MainActivity instances are never alive at once.
 */
package com.torrilio.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static support.Ui.started;

import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.torrilio.wallpaper.activity.set.UserAgreementActivity;
import com.torrilio.wallpaper.fragment.CategoryFragment;
import com.torrilio.wallpaper.qmxx.fragment.QMXXHomeFragment;
import com.torrilio.wallpaper.qmxx.fragment.QMXXStaticFragment;
import com.torrilio.wallpaper.qmxx.fragment.QmxxMineFragment;
import com.torrilio.wallpaper.view.NoScrollViewPager;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import ad.AdManager;
import o4.AdEvent;
import support.ServerTestBase;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends ServerTestBase {
    /**
     * The screen under test; each launch replaces it and close tears it down.
     */
    private ActivityController<MainActivity> main;

    /**
     * Counts every showInterstitialAd entry in AdManager's shared call log so far, so the values
     * below are running totals.
     */
    private static int interstitials() {
        return Collections.frequency(AdManager.getInstance().calls, "showInterstitialAd");
    }

    /** Drags a finger right to left across the settled page. */
    private static void swipe(NoScrollViewPager pager) {
        // Idling 1 s lets the pager finish any page change, and computeScroll applies the settled
        // position before the drag starts.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        pager.computeScroll();
        // Goes down at x 300, then makes 15 moves from 280 to 0 in 20 px steps, timed 20 to 300
        // ms, then lifts at 310 ms. That is a 300 px drag to the left.
        pager.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 300, 100, 0));
        for (int x = 280; x >= 0; x -= 20) {
            pager.dispatchTouchEvent(MotionEvent.obtain(0, 300 - x, MotionEvent.ACTION_MOVE, x, 100, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(0, 310, MotionEvent.ACTION_UP, 0, 100, 0));
    }

    @Test
    public void radioTabsSwitchPagesAndOnlyEachFirstVisitShowsAnInterstitial() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = main.get();
        NoScrollViewPager pager = activity.binding.viewPager;
        Class<?>[] pages = {QMXXHomeFragment.class, CategoryFragment.class, QMXXStaticFragment.class, QmxxMineFragment.class};
        for (int i = 0; i < pages.length; i++) {
            assertSame(pages[i], activity.adapter.getItem(i).getClass());
        }
        // Setup alone records one interstitial.
        assertEquals(1, interstitials());
        int[] tabs = {R.id.rbSenior, R.id.rbMine, R.id.rbClassify, R.id.rbHome, R.id.rbClassify};
        // Pages 2, 3 and 1 are new visits. Page 0 and the second visit to page 1 are not, so the
        // count goes from 1 to 4.
        int[] shown = {2, 3, 1, 0, 1};
        for (int i = 0; i < tabs.length; i++) {
            activity.findViewById(tabs[i]).performClick();
            assertEquals(shown[i], pager.getCurrentItem());
        }
        assertEquals(4, interstitials());
        swipe(pager);
        // After the drag the pager is still on page 1, so swiping does not change pages.
        assertEquals(1, pager.getCurrentItem());

        // Posting these two events together must add exactly one interstitial, taking the count
        // from 4 to 5.
        EventBus.getDefault().post(new AdEvent("home_ad"));
        EventBus.getDefault().post(new AdEvent("other"));
        await(() -> true);
        assertEquals(5, interstitials());
    }

    /** Launches the main screen; returns its dialog 2.2 s after the launch (none a moment before), or null. */
    private Dialog launch() {
        close();
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        long start = SystemClock.uptimeMillis();
        main = Robolectric.buildActivity(MainActivity.class).setup();
        // Idles until 2199 ms after start, counting the time setup already used. The check below
        // then runs 1 ms before the dialog is due, and the next 1 ms idle lands on 2200 ms.
        ShadowLooper.idleMainLooper(start + 2199 - SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS);
        assertNull(shownOverMain());
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        return shownOverMain();
    }

    /** The latest dialog shown over this launch's screen; a late answer to an earlier test can't count. */
    private Dialog shownOverMain() {
        Dialog latest = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // A dialog's context wraps the activity that built it. Comparing its base context with
            // this launch's activity skips dialogs from earlier launches that are still in
            // ShadowDialog's list.
            if (((ContextWrapper) dialog.getContext()).getBaseContext() == main.get()) {
                latest = dialog;
            }
        }
        return latest;
    }

    @Test
    public void agreementFollowsTheMissingRewardAdUntilAgreedAndBackTwiceCloses() {
        Dialog dialog = launch();
        assertTrue(dialog.isShowing());
        TextView text = dialog.findViewById(R.id.but_agreement);
        ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        // The first link must start UserAgreementActivity with app_agreement 1, and the second
        // link with 2.
        for (int i = 0; i < 2; i++) {
            links[i].onClick(text);
            Intent page = started();
            assertEquals(UserAgreementActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(i + 1, page.getIntExtra("app_agreement", 0));
        }
        // Disagreeing closes the dialog, and the next launch asks again with a fresh dialog.
        dialog.findViewById(R.id.tvDisagree).performClick();
        assertFalse(dialog.isShowing());

        Dialog again = launch();
        assertNotSame(dialog, again);
        again.findViewById(R.id.llcAgree).performClick();
        assertFalse(again.isShowing());
        // After agreeing, a later launch shows no dialog at 2.2 s, so the answer outlasts the
        // activity.
        assertNull(launch());

        MainActivity activity = main.get();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        activity.dispatchKeyEvent(back);
        // The first back press only shows a toast ending in the app name and keeps the screen
        // open. The second press finishes it.
        assertEquals("再点击一次退出" + activity.getString(R.string.app_name), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.dispatchKeyEvent(back);
        assertTrue(activity.isFinishing());
    }

    /**
     * Also called at the start of launch, so the previous screen is paused, stopped and destroyed
     * before the next one starts.
     */
    @After
    public void close() {
        if (main != null) {
            main.pause().stop().destroy();
        }
    }
}

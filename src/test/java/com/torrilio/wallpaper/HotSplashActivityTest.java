/*
 * Starts HotSplashActivity and checks three things. Setup posts a single home_ad AdEvent, and the
 * activity is already finishing when setup ends. Its progress bar then keeps growing as looper
 * time passes.
 */
package com.torrilio.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import o4.AdEvent;

@RunWith(RobolectricTestRunner.class)
public class HotSplashActivityTest {
    /**
     * Filled by onAd from the default EventBus during setup.
     */
    private final List<String> events = new ArrayList<>();

    @Subscribe
    public void onAd(AdEvent event) {
        events.add(event.getMessage());
    }

    @Test
    public void noAdFinishesAndPostsHomeAdWhileTheBarGrows() {
        // The test subscribes only around setup and unsubscribes in finally. A failing setup
        // therefore cannot leave this instance on the process-wide default bus for later tests.
        EventBus.getDefault().register(this);
        ActivityController<HotSplashActivity> controller;
        try {
            controller = Robolectric.buildActivity(HotSplashActivity.class).setup();
        } finally {
            EventBus.getDefault().unregister(this);
        }
        HotSplashActivity activity = controller.get();
        // Exactly one event must arrive; a second post or a different message fails this
        // comparison.
        assertEquals(List.of("home_ad"), events);
        assertTrue(activity.isFinishing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        // The bar's private progress field is read by reflection. Idling 150 ms of looper time
        // lets its animation advance without real waiting.
        float progress = ReflectionHelpers.getField(activity.binding.progressBar, "progress");
        assertTrue("progress " + progress, progress > 0f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        // Another 150 ms must raise the value again, so the bar keeps growing while the activity
        // is finishing.
        assertTrue(progress < (float) ReflectionHelpers.getField(activity.binding.progressBar, "progress"));
    }
}

/*
 * Drives the refund-success screen under Robolectric and checks that its click refreshes the user,
 * closes the record list and finishes. A purchase-record screen is opened first so there is a list
 * to close. The test then pins two background colours, sets the server's VIP value and clicks. The
 * subscriber on this test object counts UpdateUserInfoEvent posts. It is registered just around
 * the click and removed in finally, so a failing wait does not leave it on the default bus for
 * later tests.
 */
package com.torrilio.wallpaper.activity.set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import common.MmkvUtil;
import event.UpdateUserInfoEvent;
import manager.UserManager;
import support.ServerTestBase;

@RunWith(RobolectricTestRunner.class)
public class ApplyRefundSuccessActivityTest extends ServerTestBase {
    /**
     * Filled only while this object is registered; one click must add exactly one event.
     */
    private final List<Object> posted = new ArrayList<>();

    @Subscribe
    public void onUpdateUserInfo(UpdateUserInfoEvent event) {
        posted.add(event);
    }

    @Test
    public void showsTheQmxxStyleAndItsButtonRefreshesTheUserAndClosesTheRecordList() {
        // Kept as a controller so its finishing state can be read after the click and the activity
        // destroyed at the end.
        ActivityController<PurchaseRecordActivity> records = Robolectric.buildActivity(PurchaseRecordActivity.class).setup();
        ApplyRefundSuccessActivity activity = Robolectric.buildActivity(ApplyRefundSuccessActivity.class).setup().get();
        // Both colours are compared as exact ARGB ints, so any change to either drawable fails
        // here.
        assertEquals(Color.WHITE, ((ColorDrawable) activity.binding.b.getBackground()).getColor());
        assertEquals(0xFF00B060, ((GradientDrawable) activity.binding.f.getBackground()).getColor().getDefaultColor());

        // Value 2 is set before the click so the reloaded user can be told apart from the earlier
        // one; the last assert looks for it in the cached JSON.
        server.setVip(userId(), 2);
        EventBus.getDefault().register(this);
        try {
            activity.binding.f.performClick();
            // The close runs after a server reply, so the test waits instead of asserting at once.
            await(activity::isFinishing);
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertEquals(1, posted.size());
        assertTrue(records.get().isFinishing());
        records.destroy();
        assertTrue("the fresh user is cached", MmkvUtil.getString(UserManager.CACHE_KEY, "").contains("\"isVip\":2"));
    }
}

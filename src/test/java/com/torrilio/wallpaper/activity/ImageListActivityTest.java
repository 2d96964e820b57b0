/*
 * Opens both ImageListActivity screens for category 3. It checks the title, the two tabs and the
 * first wallpaper in each tab. The second test also counts the ad requests the Java screen makes
 * on a timer. Those requests must stop while the screen is paused and after it is destroyed.
 */
package com.torrilio.wallpaper.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.torrilio.wallpaper.databinding.ActivityImageListBinding;
import com.torrilio.wallpaper.qmxx.fragment.QmxxChildFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import ad.AdManager;
import support.ServerTestBase;

@RunWith(RobolectricTestRunner.class)
public class ImageListActivityTest extends ServerTestBase {

    /**
     * Both screens read the category id and the title from these extras.
     */
    private static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("cId", "3").putExtra("title", "萌宠");
    }

    /** Title, tabs, and each tab's first wallpaper: category 3 holds 11-15 (type 1) and 31-35 (type 2). */
    private static void assertCategoryTabs(ActivityImageListBinding binding, List<Fragment> pages) {
        QmxxChildFragment still = (QmxxChildFragment) pages.get(0);
        QmxxChildFragment moving = (QmxxChildFragment) pages.get(1);
        // The two child fragments fill their lists later. The test waits until both adapters exist
        // and hold data, so it never reads an empty list.
        await(() -> still.adapter != null && moving.adapter != null
                && !still.adapter.getData().isEmpty() && !moving.adapter.getData().isEmpty());
        assertEquals("萌宠", binding.tvTitle.getText().toString());
        // Tab labels are read as the first two children of the tab layout, so those children must
        // be TextViews in this order.
        assertEquals("静态", ((TextView) binding.tabLayout.getChildAt(0)).getText().toString());
        assertEquals("动态", ((TextView) binding.tabLayout.getChildAt(1)).getText().toString());
        assertEquals("11", still.adapter.getData().get(0).getId());
        assertEquals("31", moving.adapter.getData().get(0).getId());
    }

    /**
     * AdManager's log is not cleared here, so the test compares differences from a starting count.
     */
    private static int shows() {
        return Collections.frequency(AdManager.getInstance().calls, "show");
    }

    @Test
    public void categoryListShowsStaticAndAnimatedTabs() {
        ImageListActivity activity = Robolectric.buildActivity(ImageListActivity.class, intent(ImageListActivity.class)).setup().get();
        assertCategoryTabs(activity.binding, activity.fragments);
    }

    @Test
    public void javaCategoryListAsksForAnAdEveryThreeSecondsWhileResumed() {
        ActivityController<com.torrilio.wallpaperjava.activity.ImageListActivity> controller = Robolectric.buildActivity(
                com.torrilio.wallpaperjava.activity.ImageListActivity.class,
                intent(com.torrilio.wallpaperjava.activity.ImageListActivity.class)).setup();
        assertCategoryTabs(controller.get().binding, controller.get().fragments);
        int before = shows();
        // 60 s of looper time gives 20 requests, one every 3 s.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertEquals(before + 20, shows());
        controller.pause();
        // If the timer kept running, nine paused seconds would bring three more requests; none
        // arrive.
        ShadowLooper.idleMainLooper(9, TimeUnit.SECONDS);
        assertEquals(before + 20, shows());
        controller.resume();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // After resume, requests come back: one more after 3 s.
        assertEquals(before + 21, shows());
        controller.pause().stop().destroy();
        // After destroy, 30 s add nothing, so the timer does not outlive the screen.
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        assertEquals(before + 21, shows());
    }
}

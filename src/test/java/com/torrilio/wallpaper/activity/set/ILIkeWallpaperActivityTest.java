/*
 * Checks the liked-wallpaper list. The first page holds 12 items, and scrolling to the end fetches
 * a second page of 2 and marks load-more ended. Tapping an item starts a screen carrying its video
 * url. Posting FavoriteEvent makes the activity reload from page one, so the list returns to 12
 * with the newly liked item first. A later empty reply shows the empty view. The controller is
 * destroyed at the end because the activity reacts to posts on the default bus.
 */
package com.torrilio.wallpaper.activity.set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static support.Ui.scrollToEnd;
import static support.Ui.started;
import static support.Ui.tap;

import android.view.View;

import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.torrilio.wallpaper.bean.WallpaperItem;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.List;

import ad.AdManager;
import event.FavoriteEvent;
import support.ServerTestBase;

@RunWith(RobolectricTestRunner.class)
public class ILIkeWallpaperActivityTest extends ServerTestBase {

    @Test
    public void likesLoadTwelveAPageWithoutAdsAndAFavoriteEventReloadsFromPageOne() {
        ActivityController<ILIkeWallpaperActivity> controller = Robolectric.buildActivity(ILIkeWallpaperActivity.class).setup();
        ILIkeWallpaperActivity activity = controller.get();
        await(() -> activity.adapter.getData().size() > 0);
        assertEquals(12, activity.adapter.getData().size());
        assertEquals(View.GONE, activity.binding.emptyView.getVisibility());

        // Scrolling the list to its end is what asks for the next page.
        scrollToEnd(activity.binding.rvWallpapers);
        await(() -> activity.adapter.getData().size() > 12);
        List<WallpaperItem> data = activity.adapter.getData();
        // 12 + 2 = 14; the short second page ends loading, so the status is End.
        assertEquals(14, data.size());
        assertEquals("36", data.get(13).getId());
        assertEquals(LoadMoreStatus.End, activity.adapter.getLoadMoreModule().getLoadMoreStatus());
        // The recorded ad calls must equal this exact list after the two page loads.
        assertEquals(Arrays.asList("initAds", "loadNativeAds", "loadNativeAds"), AdManager.getInstance().calls);
        // Position 13 is the last item, id 36, and the started intent's url carries the same 36.
        tap(activity.binding.rvWallpapers, 13);
        assertEquals("http://127.0.0.1/video/36.mp4", started().getStringExtra("url"));

        server.like(userId(), "2");
        EventBus.getDefault().post(new FavoriteEvent());
        // Size back to 12 shows the reload replaced the 14 items instead of appending to them.
        await(() -> activity.adapter.getData().size() == 12);
        assertEquals("2", ((WallpaperItem) activity.adapter.getData().get(0)).getId());

        server.clearLikes(userId());
        EventBus.getDefault().post(new FavoriteEvent());
        // With no likes left on the server the reload yields nothing, and the empty view is the
        // signal to wait for.
        await(() -> activity.binding.emptyView.getVisibility() == View.VISIBLE);
        assertTrue(activity.adapter.getData().isEmpty());
        controller.destroy();
    }
}

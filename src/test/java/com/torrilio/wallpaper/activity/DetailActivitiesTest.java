/*
 * Checks the horizontal page lists of ImageDetailActivity and VideoDetailActivity. It covers how
 * pages scale between positions, how a fling snaps to exactly one page, and what a tap does. Both
 * screens go through the same two helpers. Only the image screen reacts to taps: it toasts for the
 * centred page and scrolls to a page that is off centre.
 */
package com.torrilio.wallpaper.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class DetailActivitiesTest {

    /** Five full-width pages side by side; half a page's scroll leaves both visible pages at 0.9. */
    private static void assertPagesRescale(RecyclerView list) {
        assertEquals(5, list.getAdapter().getItemCount());
        int width = list.getWidth();
        // Each page is as wide as the list, so scrolling half a width leaves exactly two pages on
        // screen.
        assertEquals(width, list.getChildAt(0).getWidth());
        list.scrollBy(width / 2, 0);
        assertEquals(2, list.getChildCount());
        // The second page starts where the first is cut off. For a width of 1081, scrolling 540
        // puts its left edge at 541.
        assertEquals(width - width / 2, list.getChildAt(1).getLeft());
        for (int i = 0; i < 2; i++) {
            assertEquals(0.9f, list.getChildAt(i).getScaleY(), 0.01f);
        }
        // Scrolling back by the same amount returns the first page to a scale of exactly 1.
        list.scrollBy(-width / 2, 0);
        assertEquals(1f, list.getChildAt(0).getScaleY(), 0f);
    }

    /** A quick fling after a short drag turns exactly one page. */
    private static void assertFlingTurnsOnePage(RecyclerView list) {
        LinearLayoutManager pages = (LinearLayoutManager) list.getLayoutManager();
        // A drag of a tenth of a page is followed by a fling at 20000 px/s, and 3 s of looper time
        // lets the snap finish. However fast the fling, it must land only one page on.
        list.scrollBy(list.getWidth() / 10, 0);
        int from = pages.findFirstVisibleItemPosition();
        list.fling(20000, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(from + 1, pages.findFirstCompletelyVisibleItemPosition());
    }

    @Test
    public void imagePagesRescaleAndATapToastsTheCentredPageOrScrollsToAnother() {
        ImageDetailActivity activity = Robolectric.setupActivity(ImageDetailActivity.class);
        RecyclerView list = activity.binding.recyclerView;
        assertPagesRescale(list);

        // After scrolling back, child 0 is the centred page, so tapping it shows a toast.
        list.getChildAt(0).performClick();
        assertEquals("点击了position", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        // A quarter-page scroll leaves page 1 partly shown. Tapping it scrolls there instead of
        // showing a toast, and after 2 s that page sits at left 0 at full scale.
        list.scrollBy(list.getWidth() / 4, 0);
        list.getChildAt(1).performClick();
        assertNull(ShadowToast.getLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1, activity.layoutManager.findFirstCompletelyVisibleItemPosition());
        View settled = activity.layoutManager.findViewByPosition(1);
        assertEquals(0, settled.getLeft());
        assertEquals(1f, settled.getScaleY(), 0f);
        assertFlingTurnsOnePage(list);
    }

    @Test
    public void videoPagesRescaleAndTapsDoNothing() {
        VideoDetailActivity activity = Robolectric.setupActivity(VideoDetailActivity.class);
        RecyclerView list = activity.binding.recyclerView;
        assertPagesRescale(list);

        // The same quarter scroll and tap give no toast and no scroll: the first visible item
        // stays at 0.
        list.scrollBy(list.getWidth() / 4, 0);
        list.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(ShadowToast.getLatestToast());
        assertEquals(0, activity.layoutManager.findFirstVisibleItemPosition());
        assertFlingTurnsOnePage(list);
    }
}

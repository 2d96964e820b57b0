/*
 * Tests the Qmxx fragments against the test server. The home and still fragments turn server
 * categories into tabs and pager pages, and the child grid pages wallpapers 12 at a time. A failed
 * page leaves load-more failed. The mine fragment shows the user id or the masked phone. The pages
 * helper flattens a pager and its tab strip into one string, so a whole layout is compared in one
 * assert. The last test binds a phone directly through HttpClient so the fragment's refresh can be
 * seen on its next visit.
 */
package com.torrilio.wallpaper.qmxx.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static support.Ui.host;
import static support.Ui.scrollToEnd;
import static support.Ui.started;
import static support.Ui.tap;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.google.gson.Gson;
import com.torrilio.wallpaper.activity.SettingActivity;
import com.torrilio.wallpaper.activity.VideoActivity;
import com.torrilio.wallpaper.activity.set.AboutMeActivity;
import com.torrilio.wallpaper.activity.set.FeedbackActivity;
import com.torrilio.wallpaper.activity.set.ILIkeWallpaperActivity;
import com.torrilio.wallpaper.bean.CategoryBean;
import com.torrilio.wallpaper.bean.WallpaperItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import net.HttpClient;
import support.ServerTestBase;
import tablayout.SlidingTabLayout;
import utils.CommonParams;

@RunWith(RobolectricTestRunner.class)
public class QmxxFragmentsTest extends ServerTestBase {

    /** Tab titles, then the live pages as "type:cId", in order. */
    private static String pages(ViewPager pager, SlidingTabLayout tabs) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < tabs.getChildCount(); i++) {
            out.add(((TextView) tabs.getChildAt(i)).getText().toString());
        }
        // A TreeSet sorts the live pages and drops duplicates, so the order in which the pager
        // holds its child views does not matter.
        TreeSet<String> live = new TreeSet<>();
        for (int i = 0; i < pager.getChildCount(); i++) {
            // Only pages with created views are pager children, so this lists live pages, while
            // the adapter count is reported separately.
            QmxxChildFragment page = FragmentManager.findFragment(pager.getChildAt(i));
            live.add(page.type + ":" + page.cId);
        }
        out.addAll(live);
        // The adapter count leads the string, so a stale count behind updated tabs still fails the
        // compare.
        return pager.getAdapter().getCount() + " " + out;
    }

    @Test
    public void categoriesBecomeTabsAndPagesOfEachTabsType() {
        QMXXHomeFragment home = host(new QMXXHomeFragment());
        QMXXStaticFragment still = host(new QMXXStaticFragment());
        // Both fragments load categories asynchronously; a non-null pager adapter marks each as
        // ready.
        await(() -> home.pagerAdapter != null && still.pagerAdapter != null);
        // Home pages carry type 2 and the still fragment's pages type 1, one page for each
        // category id 1 to 4.
        assertEquals("4 [风景, 动漫, 萌宠, 城市, 2:1, 2:2, 2:3, 2:4]", pages(home.binding.viewPager, home.binding.tabLayout));
        assertEquals("4 [风景, 动漫, 萌宠, 城市, 1:1, 1:2, 1:3, 1:4]", pages(still.binding.viewPager, still.binding.tabLayout));
        // Only the first title starts checked.
        assertTrue(home.titleAdapter.getData().get(0).isChecked() && !home.titleAdapter.getData().get(1).isChecked());

        Gson gson = new Gson();
        // Two categories are handed straight to showCategories, without the server, to check that
        // tabs and pages are rebuilt to match.
        home.showCategories(gson.fromJson("{cateList:[{cId:'3',name:'萌宠'},{cId:'4',name:'城市'}]}", CategoryBean.class));
        await(() -> true);
        assertEquals("2 [萌宠, 城市, 2:3, 2:4]", pages(home.binding.viewPager, home.binding.tabLayout));
        // An empty category list leaves the previous two tabs and pages in place, as the next
        // assert shows.
        home.showCategories(gson.fromJson("{cateList:[]}", CategoryBean.class));
        await(() -> true);
        assertEquals("2 [萌宠, 城市, 2:3, 2:4]", pages(home.binding.viewPager, home.binding.tabLayout));
    }

    /**
     * Collects ids in list order so a grid's content compares as one string.
     */
    private static List<String> ids(List<WallpaperItem> items) {
        List<String> ids = new ArrayList<>();
        for (WallpaperItem item : items) {
            ids.add(item.getId());
        }
        return ids;
    }

    @Test
    public void gridLoadsTwelveAPageUntilAShortPageAndATapOpensThePreview() {
        // One child is filtered to category 2 with type 1, the other has type 2 and no category.
        QmxxChildFragment one = host(QmxxChildFragment.newInstance(1, "2"));
        QmxxChildFragment all = host(QmxxChildFragment.newInstance(2, null));
        await(() -> !one.adapter.getData().isEmpty() && !all.adapter.getData().isEmpty());
        // Category 2 yields five items, ids 6 to 10; fewer than 12 ends load-more at once.
        assertEquals("[6, 7, 8, 9, 10]", ids(one.adapter.getData()).toString());
        assertEquals(LoadMoreStatus.End, one.adapter.getLoadMoreModule().getLoadMoreStatus());
        // The grid lays items out in three columns.
        assertEquals(3, ((GridLayoutManager) one.binding.recyclerView.getLayoutManager()).getSpanCount());
        assertEquals(12, all.adapter.getData().size());

        scrollToEnd(all.binding.recyclerView);
        await(() -> all.adapter.getData().size() > 12);
        // The second page adds 8: 12 + 8 = 20, and being shorter than 12 it ends loading.
        assertEquals(20, all.adapter.getData().size());
        assertEquals("40", all.adapter.getData().get(19).getId());
        assertEquals(LoadMoreStatus.End, all.adapter.getLoadMoreModule().getLoadMoreStatus());

        // Position 13 holds id 34, so the preview url carries 34.
        tap(all.binding.recyclerView, 13);
        Intent preview = started();
        assertEquals(VideoActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals("http://127.0.0.1/video/34.mp4", preview.getStringExtra("url"));
    }

    @Test
    public void aPageThatFailsLeavesTheGridsLoadMoreFailed() {
        QmxxChildFragment all = host(QmxxChildFragment.newInstance(2, null));
        await(() -> !all.adapter.getData().isEmpty());
        // Stopping the server after the first page makes the next request fail, while the 12
        // loaded items must stay.
        server.stop();
        scrollToEnd(all.binding.recyclerView);
        await(() -> all.adapter.getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.Fail);
        assertEquals(12, all.adapter.getData().size());
    }

    @Test
    public void idLineShowsTheIdOrTheMaskedPhoneOnEachVisitAndRowsOpenTheirScreens() {
        QmxxMineFragment mine = host(new QmxxMineFragment());
        TextView idLine = mine.binding.userIdText;
        // Marking the fragment visible starts the user load; the wait ends once the line is longer
        // than its three-character ID prefix.
        mine.setUserVisibleHint(true);
        await(() -> idLine.length() > 3);
        assertEquals("ID：" + server.user(userId()).get("id"), idLine.getText().toString());

        // Binds a phone outside the fragment with the common request params; the callback stores
        // whichever message comes back, so the wait ends on success or failure.
        Map<String, Object> params = CommonParams.getInstance().buildParams(null);
        params.put("mobile", "12345678901");
        params.put("re_mobile", "12345678901");
        String[] msg = {null};
        HttpClient.post("user/bindPhone", params, null, new HttpClient.Callback<Object>() {
            @Override
            public void onSuccess(Object data, String m) {
                msg[0] = m;
            }

            @Override
            public void onFailure(String m) {
                msg[0] = m;
            }
        });
        await(() -> msg[0] != null);
        // Without a new visit the line still shows the id.
        assertEquals("ID：" + server.user(userId()).get("id"), idLine.getText().toString());
        mine.setUserVisibleHint(true);
        await(() -> idLine.getText().toString().contains("*"));
        // After a second visible hint the bound number shows masked: 12345678901 keeps its first
        // three and last four digits, giving 123****8901.
        assertEquals("ID：123****8901", idLine.getText().toString());

        // Rows and screens are paired by index, and the started intent is taken after each click.
        View[] rows = {mine.binding.settingView, mine.binding.likeView, mine.binding.aboutView, mine.binding.feedbackView};
        Class<?>[] screens = {SettingActivity.class, ILIkeWallpaperActivity.class, AboutMeActivity.class, FeedbackActivity.class};
        for (int i = 0; i < rows.length; i++) {
            rows[i].performClick();
            assertEquals(screens[i].getName(), started().getComponent().getClassName());
        }
    }
}

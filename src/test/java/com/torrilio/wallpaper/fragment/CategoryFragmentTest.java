/*
 * Hosts the category fragment and waits for its four categories from the server. It then taps the
 * second row and checks that the started list screen receives that category's id and title as
 * extras.
 */
package com.torrilio.wallpaper.fragment;

import static org.junit.Assert.assertEquals;
import static support.Ui.host;
import static support.Ui.started;
import static support.Ui.tap;

import android.content.Intent;

import com.torrilio.wallpaper.activity.ImageListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import support.ServerTestBase;

@RunWith(RobolectricTestRunner.class)
public class CategoryFragmentTest extends ServerTestBase {

    @Test
    public void tappingACategoryOpensItsWallpaperList() {
        CategoryFragment fragment = host(new CategoryFragment());
        // The server reply is asynchronous, so the tap waits until all four rows are in the
        // adapter.
        await(() -> fragment.adapter.getData().size() == 4);
        // Position 1 is the second category, so its cId is 2.
        tap(fragment.binding.recyclerView, 1);
        Intent list = started();
        assertEquals(ImageListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("2", list.getStringExtra("cId"));
        assertEquals("动漫", list.getStringExtra("title"));
    }
}

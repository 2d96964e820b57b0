/*
 * Checks that the app answers WeChat's refresh broadcast by sending its own register broadcast.
 * That broadcast must carry the app id from WxAppConfig and the app's package name.
 */
package com.norbetra.xiuxiu.wallpaper.wxapi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import config.WxAppConfig;

@RunWith(RobolectricTestRunner.class)
public class AppRegisterTest {

    @Test
    public void weChatsRefreshBroadcastRegistersTheAppWithWeChat() {
        // Idling the main looper delivers the broadcast to its receivers before the list of sent
        // broadcasts is read.
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
        shadowOf(Looper.getMainLooper()).idle();
        // get() throws NoSuchElementException if no register broadcast was sent, so the test fails
        // at this line.
        Intent register = shadowOf(app).getBroadcastIntents().stream()
                .filter(sent -> "com.tencent.mm.plugin.openapi.Intent.ACTION_HANDLE_APP_REGISTER".equals(sent.getAction()))
                .findFirst().get();
        assertEquals("weixin://registerapp?appid=" + WxAppConfig.APP_ID, register.getStringExtra("_mmessage_content"));
        assertEquals(app.getPackageName(), register.getStringExtra("_mmessage_appPackage"));
    }
}

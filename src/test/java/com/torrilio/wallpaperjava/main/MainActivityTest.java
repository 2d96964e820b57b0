/*
 * Tests the main screen across its launch paths. Each launch first loads the user into the cache,
 * as the splash does. The config helper sets a server switch and waits until the stored remote
 * config holds it, and the @After hook turns popSwitch and checkMode back to 0. Tests cover the
 * user refresh on resume and on UpdateUserInfoEvent, and the launch report with its cost. They
 * also cover the daily paywall and bind-phone dialog, the customer-service contact order, the
 * double-back exit and the ad popup timer.
 */
package com.torrilio.wallpaperjava.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.torrilio.wallpaper.activity.set.BindPhoneActivity;
import com.torrilio.wallpaper.databinding.ActivityMainBinding;
import com.torrilio.wallpaperjava.R;
import com.torrilio.wallpaperjava.bean.AppCsBean;
import com.torrilio.wallpaperjava.twmanager.ui.TipActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import ad.AdManager;
import common.MmkvUtil;
import common.RemoteConfig;
import config.ConfigLoader;
import event.UpdateUserInfoEvent;
import manager.UserManager;
import support.ServerTestBase;
import util.SpUtils;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends ServerTestBase {

    /** Sets a switch on the server and loads the config reply, as the splash path does. */
    private void config(String key, int value) {
        server.setConfig(key, value);
        ConfigLoader.load();
        // The wait matches the exact "key":value text in the stored config, so a reply still
        // holding the old value keeps it waiting.
        await(() -> SpUtils.getString("remote_config", "").contains("\"" + key + "\":" + value));
    }

    @After
    public void switchesOff() {
        // Both switches are put back to 0 after every test, because the server and stored config
        // outlive a single test.
        config("popSwitch", 0);
        config("checkMode", 0);
    }

    /** Loads the user into the cache, as the splash does. */
    private static void loadUser() {
        boolean[] loaded = {false};
        // The callback only flips the flag; later asserts read the cached JSON.
        UserManager.getInstance().refreshUserInfo(RuntimeEnvironment.getApplication(), u -> loaded[0] = true);
        await(() -> loaded[0]);
    }

    private static ActivityController<MainActivity> launch(Intent intent) {
        loadUser();
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    private static String started(ActivityController<MainActivity> controller) {
        Intent intent = shadowOf(controller.get()).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /**
     * Looks for the "isVip":n fragment in the cached user JSON.
     */
    private static boolean cached(int isVip) {
        return MmkvUtil.getString(UserManager.CACHE_KEY, "").contains("\"isVip\":" + isVip);
    }

    private String event(int count) {
        // Waits until exactly count events exist, then formats the last one as event, param1 and
        // cost.
        await(() -> server.events().size() == count);
        Map<String, String> e = server.events().get(count - 1);
        return e.get("event") + " " + e.get("param1") + " " + e.get("cost");
    }

    @Test
    public void showsTheQmxxPagesRefreshesTheUserAndReportsTheLaunch() {
        loadUser();
        server.setVip(userId(), 2);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        await(() -> cached(2));
        controller.pause();
        // Pausing clears the cached user; resuming reloads it, and the server's change from 2 to 1
        // makes the reload visible.
        assertNull(MmkvUtil.getString(UserManager.CACHE_KEY, null));
        server.setVip(userId(), 1);
        controller.resume();
        await(() -> cached(1));
        server.setVip(userId(), 2);
        // The event reloads the user without any lifecycle change.
        EventBus.getDefault().post(new UpdateUserInfoEvent());
        await(() -> cached(2));

        ActivityMainBinding b = controller.get().binding;
        // Three pages, and only the qmxx radio group is shown.
        assertEquals(3, controller.get().adapter.getCount());
        assertEquals(View.VISIBLE, b.rgQmxx.getVisibility());
        for (View group : new View[]{b.rgMain, b.rgQmjx, b.rgColorful, b.rgTaotao}) {
            assertEquals(View.GONE, group.getVisibility());
        }
        controller.get().findViewById(R.id.rbMineQmxx).performClick();
        // The mine button selects page index 2, the last of the three.
        assertEquals(2, b.viewPager.getCurrentItem());

        // The first launch had no splash_start_time, so the report carries S1 and no cost.
        assertEquals("ap_home S1 null", event(1));
        // With progressnum 6 the report's param1 is expected as 7, and a start time 2500 ms back
        // gives a cost matching 2000 to 4999 ms.
        MmkvUtil.putInt("progressnum", 6);
        launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("splash_start_time", System.currentTimeMillis() - 2500));
        assertTrue(event(2), event(2).matches("ap_home 7 [2-4]\\d{3}"));
    }

    @Test
    public void theVipPageOpensOnceADayWhenAllThreeSwitchesHoldAndAMemberIsAskedToBindAPhone() {
        String tip = TipActivity.class.getName();
        config("popSwitch", 1);
        config("vipPayShow", 1);
        // With popSwitch and vipPayShow on, the first launch opens the paywall and a second launch
        // on the same day does not.
        assertEquals(tip, started(launch(null)));
        assertNull("once a day", started(launch(null)));
        // Moving the stored open time back 24 hours makes the next launch open it again.
        SpUtils.putLong("Last_open_vip_time", System.currentTimeMillis() - 24 * 3600 * 1000L);
        assertEquals(tip, started(launch(null)));

        // With the time reset, a member (isVip 2) gets no paywall; confirming the dialog starts
        // the bind screen and nothing else.
        SpUtils.putLong("Last_open_vip_time", 0);
        server.setVip(userId(), 2);
        ActivityController<MainActivity> member = launch(null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
        assertEquals(BindPhoneActivity.class.getName(), started(member));
        assertNull(started(member));
        server.setVip(userId(), 1);
        // With popSwitch off, no screen is started.
        config("popSwitch", 0);
        assertNull(started(launch(null)));
    }

    @Test
    public void aLaterStartLoadsTheSwitchesAgainAndOpensTheDailyVipPage() {
        server.setConfig("popSwitch", 1);
        server.setConfig("vipPayShow", 1);
        // Local values are zeroed so only the reload from the application's onCreate can bring
        // popSwitch back to 1; isFirst false marks a later start.
        RemoteConfig.popSwitch = 0;
        MmkvUtil.putInt("vipPayShow", 0);
        SpUtils.putBoolean("isFirst", false);
        RuntimeEnvironment.getApplication().onCreate();
        await(() -> RemoteConfig.popSwitch == 1);
        assertEquals(TipActivity.class.getName(), started(launch(null)));
    }

    @Test
    public void customerServiceOffersType3Before2Before1() {
        MainActivity main = launch(null).get();
        main.binding.tvCustomerService.performClick();
        await(() -> ShadowDialog.getLatestDialog() != null);
        // With the server's contacts, the shown value and the clipboard get the same number.
        assertEquals("客服：4000000000 4000000000", tapCs(main, null));
        assertEquals("已复制在剪切板", ShadowToast.getTextOfLatestToast());
        // When type 1 and type 2 are both offered, type 2 wins and its value is copied.
        assertEquals("客服：kf kf", tapCs(main, "[{type:1,val:'8001'},{type:2,val:'kf'}]"));
        // With only type 1 the label changes and nothing new is copied, so the clipboard keeps the
        // earlier kf; the missing chat app is reported by toast.
        assertEquals("客服QQ：8001 kf", tapCs(main, "[{type:1,val:'8001'}]"));
        assertEquals(main.getString(R.string.no_find_install_qq), ShadowToast.getTextOfLatestToast());
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        // Once that package is installed, the same tap opens a chat link built from the type 1
        // value.
        shadowOf(main.getPackageManager()).installPackage(qq);
        tapCs(main, "[{type:1,val:'8001'}]");
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=8001", shadowOf(main).getNextStartedActivity().getDataString());
    }

    /** Hands over the contacts (null: the server's), taps the button: "shown clipboard". */
    private static String tapCs(MainActivity main, String contacts) {
        // Null keeps whatever contacts the activity already loaded.
        if (contacts != null) {
            main.onAppCsLoaded(Arrays.asList(new Gson().fromJson(contacts, AppCsBean[].class)));
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tvCsAction).performClick();
        // The label text and the clipboard's first item are joined by a space.
        return ((TextView) dialog.findViewById(R.id.tvCsValue)).getText() + " "
                + main.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText();
    }

    @Test
    public void backOnceOnlyToastsAndTwiceWithinTwoSecondsExits() {
        MainActivity main = launch(null).get();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press is consumed and only toasts.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("再点击一次退出" + main.getString(R.string.app_name), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // System.exit is caught by a security manager whose checkExit throws, turning the exit
        // into an exception the test can assert; the empty checkPermission lets the manager be set
        // and removed.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
            fail("no exit");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            // Removed in finally so later tests run with no manager.
            System.setSecurityManager(null);
        }
        assertTrue(main.isFinishing());
        // The exit path also clears the cached user.
        assertNull(MmkvUtil.getString(UserManager.CACHE_KEY, null));
    }

    @Test
    public void thePopupTimerAsksForAnAdEvery3sWhileResumedWhenTheServerAllows() {
        config("popSwitch", 1);
        ActivityController<MainActivity> controller = launch(null);
        List<String> calls = AdManager.getInstance().calls;
        // Cleared after the launch so only the timer's show calls are counted.
        calls.clear();
        idle(3000);
        assertEquals(1, Collections.frequency(calls, "show"));
        // Six paused seconds add no show; after resuming, 3 s add the second.
        controller.pause();
        idle(6000);
        controller.resume();
        idle(3000);
        assertEquals(2, Collections.frequency(calls, "show"));
        controller.destroy();
        // With checkMode 2 the launch creates no timer at all.
        config("checkMode", 2);
        assertNull(launch(null).get().timer);
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}

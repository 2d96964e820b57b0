/*
 * Checks the phone-binding screen through a helper that fills both number fields and clicks bind.
 * The first test walks three local refusals before a good pair. A still-null server user record
 * proves that no refused input reached the server. The valid pair then stores the number and
 * finishes the screen. The second test sends input that only the server refuses and expects that
 * reply toasted with the screen kept. EventBus registration wraps just the good bind, so exactly
 * one user-refresh event is counted.
 */
package com.torrilio.wallpaper.activity.set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.graphics.drawable.GradientDrawable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import event.UpdateUserInfoEvent;
import support.ServerTestBase;

@RunWith(RobolectricTestRunner.class)
public class BindPhoneActivityTest extends ServerTestBase {
    private final List<Object> posted = new ArrayList<>();

    @Subscribe
    public void onUpdateUserInfo(UpdateUserInfoEvent event) {
        posted.add(event);
    }

    /**
     * Every case goes through the same fill-then-click path, so local checks and server calls are
     * hit as a user would hit them.
     */
    private static void bind(BindPhoneActivity activity, String phone, String again) {
        activity.binding.etPhone.setText(phone);
        activity.binding.etRePhone.setText(again);
        activity.binding.btnBind.performClick();
    }

    @Test
    public void checksTheNumbersThenBindsThePhoneOnTheServer() {
        BindPhoneActivity activity = Robolectric.buildActivity(BindPhoneActivity.class).setup().get();
        assertEquals(0xFF00B060, ((GradientDrawable) activity.binding.btnBind.getBackground()).getColor().getDefaultColor());

        // Empty first field, checked before the two fields are compared.
        bind(activity, "", "13800138000");
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        // Eleven digits each but different, so only the match check fails.
        bind(activity, "13800138000", "13800138001");
        assertEquals("两次输入的手机号不一致", ShadowToast.getTextOfLatestToast());
        // Ten digits, equal in both fields: passes the match check and fails the length check.
        bind(activity, "1380013800", "1380013800");
        assertEquals("请输入11位手机号", ShadowToast.getTextOfLatestToast());
        // A null user record shows none of the three refused inputs caused a request.
        assertNull("nothing was sent", server.user(userId()));

        // Registered only now so the refusals above could not add to the count.
        EventBus.getDefault().register(this);
        try {
            bind(activity, "13800138000", "13800138000");
            await(activity::isFinishing);
        } finally {
            EventBus.getDefault().unregister(this);
        }
        Map<String, Object> user = server.user(userId());
        assertEquals("13800138000", user.get("mobile"));
        assertEquals(2, user.get("isBandPhone"));
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        // Four toasts: three local refusals plus the success message, so no server refusal was
        // toasted in between.
        assertEquals("no refusal came back for the checked input", 4, ShadowToast.shownToastCount());
        assertEquals(1, posted.size());
    }

    @Test
    public void aRefusalFromTheServerIsToastedAndKeepsTheScreen() {
        BindPhoneActivity activity = Robolectric.buildActivity(BindPhoneActivity.class).setup().get();
        // Eleven characters with a letter, so length and match pass locally; the toast can only
        // come from the asynchronous server reply, hence the wait on the toast count.
        bind(activity, "1380013800a", "1380013800a");
        await(() -> ShadowToast.shownToastCount() == 1);
        assertEquals("请输入11位手机号", ShadowToast.getTextOfLatestToast());
        // The server record exists now but its mobile stays empty, so the refused number was not
        // stored.
        assertEquals("", server.user(userId()).get("mobile"));
        assertFalse(activity.isFinishing());
    }
}

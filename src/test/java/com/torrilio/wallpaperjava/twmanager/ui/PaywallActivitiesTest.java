package com.torrilio.wallpaperjava.twmanager.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.torrilio.wallpaperjava.R;
import com.torrilio.wallpaperjava.databinding.ActivityTipBinding;
import com.torrilio.wallpaperjava.databinding.ItemVipTileBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import support.ServerTestBase;
import util.SpUtils;

/** The two paywalls: TipActivity and UninstallRetainActivity (with UisActivity after it). */
@RunWith(RobolectricTestRunner.class)
public class PaywallActivitiesTest extends ServerTestBase {

    @Test
    public void theHighlightedTileFollowsTiptypeAndAdvancesIt() {
        int[][] storedLitNext = {{3, 3, 4}, {6, 6, 0}, {0, 0, 1}, {9, -1, 0}};
        for (int[] c : storedLitNext) {
            SpUtils.putInt("tiptype", c[0]);
            ActivityTipBinding b = Robolectric.buildActivity(TipActivity.class).setup().get().binding;
            ItemVipTileBinding[] tiles = {b.vipOne, b.vipTwo, b.vipThree, b.vipFour, b.vipFive, b.vipSix, b.vipSeven};
            for (int i = 0; i < 7; i++) {
                assertEquals(c[0] + ":" + i, i == c[1] && i > 0, tiles[i].badge.getVisibility() == View.VISIBLE);
                assertEquals(i == c[1] && i == 0, tiles[i].extraBadge.getVisibility() == View.VISIBLE);
            }
            assertEquals(c[2], SpUtils.getInt("tiptype", -1));
        }
    }

    @Test
    public void tilesAndTheExitDialogPayForThePayType4PlanWhichStaysUnpaid() {
        TipActivity tip = Robolectric.buildActivity(TipActivity.class).setup().get();
        await(() -> tip.selectedVip != null);
        assertEquals(4, tip.selectedVip.getPayType());
        tip.binding.vipSix.container.performClick();
        assertEquals("5", SpUtils.getString("paylocation", null));
        await(() -> ShadowToast.shownToastCount() == 1);
        assertEquals(4, server.orders(userId()).size());
        assertEquals("28.00", server.orders(userId()).get(0).get("amount"));
        assertEquals(0, server.orders(userId()).get(0).get("status"));
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
        assertFalse(tip.waitingDialog.isShowing());
        assertEquals(1, server.user(userId()).get("isVip"));

        SpUtils.putInt("vipdowntime", 100);
        tip.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        TextView time = exit.findViewById(R.id.tv_vip_time);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("00:01:39", time.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("00:01:38", time.getText().toString());
        exit.findViewById(R.id.fl_pay).performClick();
        assertEquals("6", SpUtils.getString("paylocation", null));
        await(() -> server.orders(userId()).size() == 5);
        exit.findViewById(R.id.iv_close).performClick();
        assertFalse(exit.isShowing());
        assertTrue(tip.isFinishing());
    }

    @Test
    public void contentAndOfferPayWith2_16AndTheDialogOfferWith2_17() {
        UninstallRetainActivity retain = Robolectric.buildActivity(UninstallRetainActivity.class).setup().get();
        await(() -> retain.selectedVip != null);
        for (View offer : new View[]{retain.binding.llContent, retain.binding.flYfq}) {
            SpUtils.putString("paylocation", "");
            offer.performClick();
            assertEquals("2-16", SpUtils.getString("paylocation", null));
        }
        await(() -> ShadowToast.shownToastCount() == 2);
        assertEquals(5, server.orders(userId()).size());
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.orders(userId()).get(0).get("status"));

        SpUtils.putInt("vipdowntime", 100);
        retain.binding.tvXz.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView time = dialog.findViewById(R.id.tv_time);
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("仅剩00:01:38", time.getText().toString());
        dialog.findViewById(R.id.tv_vip).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("2-17", SpUtils.getString("paylocation", null));
        await(() -> server.orders(userId()).size() == 6);

        retain.binding.tvXz.performClick();
        time = ShadowDialog.getLatestDialog().findViewById(R.id.tv_time);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("仅剩00:01:37", time.getText().toString());
    }

    @Test
    public void leavingTheDialogOpensTheSystemUninstallAndFinishes() {
        for (int id : new int[]{R.id.iv_close, R.id.tv_xz}) {
            UninstallRetainActivity retain = Robolectric.buildActivity(UninstallRetainActivity.class).setup().get();
            retain.onBackPressed();
            ShadowDialog.getLatestDialog().findViewById(id).performClick();
            assertTrue(retain.isFinishing());
            assertEquals(UisActivity.class.getName(), shadowOf(retain).getNextStartedActivity().getComponent().getClassName());
        }
        UisActivity uis = Robolectric.buildActivity(UisActivity.class).setup().get();
        Intent delete = shadowOf(uis).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, delete.getAction());
        assertEquals("package:com.torrilio.wallpaperjava", delete.getDataString());
        assertTrue(uis.isFinishing());
    }
}

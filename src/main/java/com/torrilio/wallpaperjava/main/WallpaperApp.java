/*
 * Serves as the application entry point. attachBaseContext initializes MMKV and passes the base
 * context to BalsamousEngine; onCreate then stores the static instance and runs AppInitializer.
 * getInstance and getContext return that stored instance, so they only work once onCreate has run.
 * addShortcuts and delete each publish or remove the dynamic launcher shortcuts at most once,
 * guarded by MMKV flags that are written before the work itself.
 */
package com.torrilio.wallpaperjava.main;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.advisor.irresistance.BalsamousEngine;
import com.torrilio.wallpaperjava.R;
import com.torrilio.wallpaperjava.activity.SplashActivity;
import com.torrilio.wallpaperjava.twmanager.ui.UninstallRetainActivity;
import com.torrilio.wallpaperjava.twmanager.ui.TipActivity;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import common.MmkvUtil;

import initializer.AppInitializer;

public class WallpaperApp extends Application {
    public static WallpaperApp instance;

    public static WallpaperApp getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MMKV is initialized here, before onCreate, so MmkvUtil reads work during
        // AppInitializer.init and in anything it starts.
        MMKV.initialize(this);
        BalsamousEngine.attachBaseContext(base);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public void addShortcuts() {
        if (MmkvUtil.getBoolean("shortcut_add", false)) {
            return;
        }
        MmkvUtil.putBoolean("shortcut_add", true);
        ShortcutManager shortcutManager = getSystemService(ShortcutManager.class);
//创建Shortcut
        ShortcutInfo pay = new ShortcutInfo.Builder(this, "id1").setShortLabel("试用会员")
                .setLongLabel("试用会员").setIcon(Icon.createWithResource(this, R.drawable.xz_tip_huiyuan))
                .setIntent(new Intent(this, TipActivity.class).setAction(Intent.ACTION_VIEW)).build();
        ShortcutInfo wallpaperShortcut = new ShortcutInfo.Builder(this, "id2")
                .setShortLabel("设置壁纸").setLongLabel("设置壁纸")
                .setIcon(Icon.createWithResource(this, R.drawable.xz_tip_bizhi))
                .setIntent(new Intent(this, SplashActivity.class).setAction(Intent.ACTION_VIEW)).build();
        ShortcutInfo shortcutXiezai = new ShortcutInfo.Builder(this, "id3").setShortLabel("立即卸载")
                .setLongLabel("立即卸载").setIcon(Icon.createWithResource(this, R.drawable.xz_tip_xiezai))
                .setIntent(new Intent(this, UninstallRetainActivity.class).setAction(Intent.ACTION_VIEW)).build();
//将Shortcut添加至列表并开启
        shortcutManager.setDynamicShortcuts(Arrays.asList(pay,
                wallpaperShortcut, shortcutXiezai));
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public void delete() {
        if (MmkvUtil.getBoolean("shortcut_delete", false)) {
            return;
        }
        MmkvUtil.putBoolean("shortcut_delete", true);
        ShortcutManager shortcutManager = getSystemService(ShortcutManager.class);
        List<ShortcutInfo> shortcutInfos = shortcutManager.getDynamicShortcuts();
        List<String> ids = new ArrayList<>();
        for (ShortcutInfo shortcutInfo : shortcutInfos) {
            ids.add(shortcutInfo.getId());
        }
        //禁用指定的快捷方式
        shortcutManager.disableShortcuts(ids, "已禁用");
        //删除所有快捷菜单
        shortcutManager.removeDynamicShortcuts(ids);
    }

    @Override public void onCreate() {
        super.onCreate();
        // Assigned before AppInitializer.init so that code it runs can use getInstance and
        // getContext.
        instance = this;
        AppInitializer.init(this);
    }

    /**
     * These memory and terminate callbacks only defer to the Application defaults.
     */
    @Override public void onLowMemory() {
        super.onLowMemory();
    }

    @Override public void onTerminate() {
        super.onTerminate();
    }

    @Override public void onTrimMemory(int level) {
        super.onTrimMemory(level);
    }
}

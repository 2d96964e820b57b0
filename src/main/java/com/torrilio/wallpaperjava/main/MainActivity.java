/*
 * Hosts the main screen: a pager of fragments that can't be swiped, with the fragment list chosen
 * by which WxAppConfig channel constant equals "qmjxbzhi", and driven by whichever radio groups
 * setFloatIcon leaves visible. initView builds the pages and listeners, then fetches user info to
 * decide between a phone-binding dialog and a TipActivity popup shown at most once a day. initData
 * reports how long the home screen took to load and, if remote config allows, starts a repeating
 * timer that shows ads only while isResumed is true. A floating customer-service button loads
 * contact entries and opens a dialog that either copies a value or opens a QQ chat. Cached user
 * info under UserManager.CACHE_KEY is cleared on pause, on destroy and on double-back exit, and
 * the EventBus registration made in initView is undone in onDestroy.
 */
package com.torrilio.wallpaperjava.main;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import ad.AdManager;
import manager.UserManager;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.torrilio.wallpaperjava.R;
import com.torrilio.wallpaper.activity.set.BindPhoneActivity;
import com.torrilio.wallpaper.adapter.MainFragmentAdapter;
import com.torrilio.wallpaper.base.BaseActivity;
import com.torrilio.wallpaperjava.bean.AppCsBean;
import com.torrilio.wallpaper.bean.UserInfoBean;
import com.torrilio.wallpaper.databinding.ActivityMainBinding;
import com.torrilio.wallpaper.fragment.CategoryFragment;
import com.torrilio.wallpaper.qmxx.fragment.QMXXHomeFragment;
import com.torrilio.wallpaper.qmxx.fragment.QMXXStaticFragment;
import com.torrilio.wallpaper.qmxx.fragment.QmxxMineFragment;
import com.torrilio.wallpaperjava.twmanager.ui.TipActivity;
import com.torrilio.wallpaperjava.twmanager.utils.AppLogType;

import java.util.ArrayList;
import java.util.List;

import common.MmkvUtil;
import common.RemoteConfig;
import config.AppConfig;
import config.WxAppConfig;

import util.CommonUtil;
import util.DialogUtil;
import util.SpUtils;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import event.UpdateUserInfoEvent;

import p5.LogUtils;

import report.EventReporter;

public class MainActivity extends BaseActivity<MainPresenter, ActivityMainBinding> implements MainContract.MainView {

    /**
     * Pager adapter, built from fragments only after initView has filled the list.
     */
    public MainFragmentAdapter adapter;
    /**
     * Pages in tab order, so index i is the page selected by the i-th button of the visible radio
     * group. If no channel constant matches, the list stays empty and the pager gets no pages.
     */
    public List<Fragment> fragments;
    public FragmentTransaction fragmentTransaction;
    /**
     * Time of the last back press that showed the exit toast. It starts at 0, so the first press
     * always lands in the toast branch.
     */
    public long lastBackPressTime = 0;
    /**
     * Set once the bind-phone dialog has been confirmed or dismissed, so later user-info callbacks
     * in this instance don't show it again.
     */
    public boolean bindPhoneFlag = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        // Runs first so the status bar and backgrounds are themed before the pages are added.
        initStatusBar();
        // Needed for updateUserInfoEvent to receive events; onDestroy undoes it.
        EventBus.getDefault().register(this);
        fragments = new ArrayList<>();
        // Shows only the radio groups whose channel matches and sets the customer-service icon to
        // match.
        setFloatIcon();
        Log.e("MainActivity", "渠道" + AppConfig.appFlavor);
        // Branches are checked in order and the first match wins. Only this branch adds
        // CategoryFragment, giving four pages to match the four buttons of rgMain; the other
        // branches give three pages for their three-button groups.
        if ("qmjxbzhi".equals(WxAppConfig.CHANNEL_MAIN)) {
            fragments.add(new QMXXHomeFragment());
            fragments.add(new CategoryFragment());
            fragments.add(new QMXXStaticFragment());
            fragments.add(new QmxxMineFragment());
        } else if ("qmjxbzhi".equals(WxAppConfig.CHANNEL_QMXX)) {
            fragments.add(new QMXXHomeFragment());
            fragments.add(new QMXXStaticFragment());
            fragments.add(new QmxxMineFragment());
        } else if ("qmjxbzhi".equals(WxAppConfig.CHANNEL_QMJX)) {
            fragments.add(new QMXXHomeFragment());
            fragments.add(new QMXXStaticFragment());
            fragments.add(new QmxxMineFragment());
        } else if ("qmjxbzhi".equals(WxAppConfig.CHANNEL_COLORFUL)) {
            fragments.add(new QMXXHomeFragment());
            fragments.add(new QMXXStaticFragment());
            fragments.add(new QmxxMineFragment());
        } else if ("qmjxbzhi".equals(WxAppConfig.CHANNEL_TAOTAO)) {
            fragments.add(new QMXXHomeFragment());
            fragments.add(new QMXXStaticFragment());
            fragments.add(new QmxxMineFragment());
        }

        // With swiping off, pages change only through the radio group listeners.
        binding.viewPager.setScroll(false);

        // rgMain maps its four buttons to pages 0-3, in the same order as the four-fragment list.
        binding.rgMain.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rbHome:
                    //首页
                    binding.viewPager.setCurrentItem(0);
                    break;
                case R.id.rbClassify:
                    //分类
                    binding.viewPager.setCurrentItem(1);
                    break;
                case R.id.rbSenior:
                    //高级
                    binding.viewPager.setCurrentItem(2);
                    break;
                case R.id.rbMine:
                    //我的
                    binding.viewPager.setCurrentItem(3);
                    break;
            }
        });

        // The three-button groups map home, static and mine to pages 0-2, matching the
        // three-fragment lists.
        binding.rgQmxx.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rbHomeQmxx:
                    //首页
                    binding.viewPager.setCurrentItem(0);
                    break;
                case R.id.rbStaticQmxx:
                    //静态
                    binding.viewPager.setCurrentItem(1);
                    break;
                case R.id.rbMineQmxx:
                    //我的
                    binding.viewPager.setCurrentItem(2);
                    break;
            }
        });

        binding.rgQmjx.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rbHomeQmjx:
                    //首页
                    binding.viewPager.setCurrentItem(0);
                    break;
                case R.id.rbStaticQmjx:
                    //静态
                    binding.viewPager.setCurrentItem(1);
                    break;
                case R.id.rbMineQmjx:
                    //我的
                    binding.viewPager.setCurrentItem(2);
                    break;
            }
        });

        binding.rgColorful.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rbHomeColorful:
                    //首页
                    binding.viewPager.setCurrentItem(0);
                    break;
                case R.id.rbStaticColorful:
                    //静态
                    binding.viewPager.setCurrentItem(1);
                    break;
                case R.id.rbMineColorful:
                    //我的
                    binding.viewPager.setCurrentItem(2);
                    break;
            }
        });

        binding.rgTaotao.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rbHomeTaotao:
                    //首页
                    binding.viewPager.setCurrentItem(0);
                    break;
                case R.id.rbStaticTaotao:
                    //静态
                    binding.viewPager.setCurrentItem(1);
                    break;
                case R.id.rbMineTaotao:
                    //我的
                    binding.viewPager.setCurrentItem(2);
                    break;
            }
        });

        adapter = new MainFragmentAdapter(fragments, getSupportFragmentManager());
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.setCurrentItem(0);
        // Checks the home button in rgMain, whose listener then selects page 0 again.
        binding.rbHome.setChecked(true);
        // Keeps pages within two of the current one alive, so with three pages none of them is
        // recreated on a tab switch.
        binding.viewPager.setOffscreenPageLimit(2);

        // User info decides two popups. When isVip is 2 and isBandPhone is 1, the bind dialog
        // shows unless bindPhoneFlag is already set; confirming opens BindPhoneActivity and
        // dismissing only sets the flag.
        UserManager.getInstance().getUserInfo(this, userinfo -> {
            if (userinfo.getIsVip() == 2) {
                if (userinfo.getIsBandPhone() == 1 && !bindPhoneFlag) {
                    DialogUtil.getInstance().showBindPhoneDialog(this, () -> {
                        openBind();
                    }, () -> {
                        bindPhoneFlag = true;
                    });
                }
            }
            // When isVip is 1, the TipActivity popup also needs the stored vipPayShow flag and the
            // remote popSwitch both at 1.
            if (userinfo.getIsVip() == 1 && MmkvUtil.getInt("vipPayShow", 0) == 1 && RemoteConfig.popSwitch == 1) {
                long lastOpenVipTime = SpUtils.getLong("Last_open_vip_time", 0L);
                // A stored value of 0 means the popup was never shown. Example: the stored time is
                // from yesterday, so isSameDay is false; the time is updated to now and
                // TipActivity opens, and a later call today finds the same day and does nothing.
                if (lastOpenVipTime == 0 || !CommonUtil.getInstance().isSameDay(System.currentTimeMillis(), lastOpenVipTime)) {
                    SpUtils.putLong("Last_open_vip_time", System.currentTimeMillis());
                    startActivity(new Intent(this, TipActivity.class));
                }
            }
        });
        // Customer-service entries are fetched again on every tap and handed to onAppCsLoaded.
        binding.tvCustomerService.setOnClickListener(view -> {
            Log.e("AppCsBean111", "客服");
            UserManager.getInstance().getAppCsList(this, appCsBean -> {
                onAppCsLoaded(appCsBean);
            });
        });
    }

    /**
     * The flag is set after launching so that returning to this screen doesn't prompt again.
     */
    private void openBind() {
        startActivity(new Intent(this, BindPhoneActivity.class));
        bindPhoneFlag = true;
    }

    /**
     * Left empty; user info arrives through UserManager callbacks instead.
     */
    @Override
    public void onUserInfoLoaded(UserInfoBean data) {

    }

    @Override
    public void onAppCsLoaded(List<AppCsBean> appCsBean) {
        Log.e("getAppCsBeanForType22", new Gson().toJson(appCsBean));
        if (appCsBean != null && appCsBean.size() > 0) {
            if (findAppCsBean(appCsBean, 3) != null) {
                openCsChannel(findAppCsBean(appCsBean, 3).getVal(), 3);
            } else if (findAppCsBean(appCsBean, 2) != null) {
                openCsChannel(findAppCsBean(appCsBean, 2).getVal(), 2);
            } else if (findAppCsBean(appCsBean, 1) != null) {
                openCsChannel(findAppCsBean(appCsBean, 1).getVal(), 1);
            }
        }
    }

    /**
     * The dialog shows val, and only its confirm callback runs runCsAction with the same type and
     * value.
     */
    public final void openCsChannel(final String val, final int type) {
        DialogUtil.getInstance().showCustomerServiceDialog(this, val, type, false, () -> {
            runCsAction(type, val);
        });
    }

    /**
     * Types 3 and 2 copy the value to the clipboard. Type 1 treats the value as a QQ number and
     * opens a chat, catching any exception from the launch here. Any other type does nothing.
     */
    private void runCsAction(int type, String value) {
        if (type == 3) {
            copyText(value);
        } else if (type == 2) {
            copyText(value);
        } else if (type == 1) {
            try {
                openQQ(value);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public MainPresenter createPresenter() {
        return new MainPresenter(this);
    }

    public final void setFloatIcon() {
        binding.rgMain.setVisibility("qmjxbzhi".equals(WxAppConfig.CHANNEL_MAIN) ? View.VISIBLE : View.GONE);
        binding.rgQmxx.setVisibility("qmjxbzhi".equals(WxAppConfig.CHANNEL_QMXX) ? View.VISIBLE : View.GONE);
        binding.rgQmjx.setVisibility("qmjxbzhi".equals(WxAppConfig.CHANNEL_QMJX) ? View.VISIBLE : View.GONE);
        binding.rgColorful.setVisibility("qmjxbzhi".equals(WxAppConfig.CHANNEL_COLORFUL) ? View.VISIBLE : View.GONE);
        binding.rgTaotao.setVisibility("qmjxbzhi".equals(WxAppConfig.CHANNEL_TAOTAO) ? View.VISIBLE : View.GONE);
        // Picks the float-button icon by channel, and the first match wins; the last branch reuses
        // the default icon.
        if ("qmjxbzhi".equals(WxAppConfig.CHANNEL_MAIN)) {
            Drawable drawable = getResources().getDrawable(R.drawable.ic_float_customer);
            // setCompoundDrawables draws nothing unless bounds are set, so the drawable's minimum
            // size is applied first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            binding.tvCustomerService.setCompoundDrawables(drawable, null, null, null);
        } else if ("qmjxbzhi".equals(WxAppConfig.CHANNEL_QMXX)) {
            Drawable drawable = getResources().getDrawable(R.drawable.ic_qmxx_float_customer);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            binding.tvCustomerService.setCompoundDrawables(drawable, null, null, null);
        } else if ("qmjxbzhi".equals(WxAppConfig.CHANNEL_QMJX)) {
            Drawable drawable = getResources().getDrawable(R.drawable.ic_qmjx_float_customer);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            binding.tvCustomerService.setCompoundDrawables(drawable, null, null, null);
        } else if ("qmjxbzhi".equals(WxAppConfig.CHANNEL_COLORFUL)) {
            Drawable drawable = getResources().getDrawable(R.drawable.ic_colorful_float_customer);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            binding.tvCustomerService.setCompoundDrawables(drawable, null, null, null);
        } else if ("qmjxbzhi".equals(WxAppConfig.CHANNEL_TAOTAO)) {
            Drawable drawable = getResources().getDrawable(R.drawable.ic_float_customer);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            binding.tvCustomerService.setCompoundDrawables(drawable, null, null, null);
        }
    }

    @SuppressLint("ResourceAsColor")
    public final void initStatusBar() {
        if ("qmjxbzhi".equals(WxAppConfig.CHANNEL_MAIN)) {
            ImmersionBar.with(this).statusBarColor(R.color.color_212121).fitsSystemWindows(true).init();
            binding.layoutRoot.setBackgroundColor(Color.parseColor("#212121"));
            binding.rgMain.setBackgroundColor(Color.parseColor("#111111"));
        } else if ("qmjxbzhi".equals(WxAppConfig.CHANNEL_QMXX)) {
            ImmersionBar.with(this).statusBarDarkFont(true).init();
            binding.layoutRoot.setBackgroundColor(Color.parseColor("#F8F8F8"));
            binding.rgMain.setBackgroundColor(Color.parseColor("#FFFFFF"));
        } else if ("qmjxbzhi".equals(WxAppConfig.CHANNEL_QMJX)) {
            ImmersionBar.with(this).statusBarDarkFont(true).init();
            binding.layoutRoot.setBackgroundColor(Color.parseColor("#F8F8F8"));
            binding.rgMain.setBackgroundColor(Color.parseColor("#FFFFFF"));
        } else if ("qmjxbzhi".equals(WxAppConfig.CHANNEL_COLORFUL)) {
            ImmersionBar.with(this).statusBarDarkFont(true).init();
            binding.layoutRoot.setBackgroundColor(Color.parseColor("#F8F8F8"));
            binding.rgMain.setBackgroundColor(Color.parseColor("#FFFFFF"));
        } else if ("qmjxbzhi".equals(WxAppConfig.CHANNEL_TAOTAO)) {
            ImmersionBar.with(this).statusBarDarkFont(true).init();
            binding.layoutRoot.setBackgroundColor(Color.parseColor("#F8F8F8"));
            binding.rgMain.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MmkvUtil.putValue(UserManager.CACHE_KEY, null);
        EventBus.getDefault().unregister(this);
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * If QQ is installed, opens a chat with qqNo through the mqqwpa URI; otherwise it shows a "not
     * installed" toast.
     */
    public final void openQQ(final String qqNo) {
        if (CommonUtil.getInstance().isQqInstalled(this)) {
            String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + qqNo;
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(intent);
        } else {
            Toast.makeText(MainActivity.this, getResources().getString(R.string.no_find_install_qq), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Scans the list in order and returns the first entry whose type equals the argument, or null.
     * onAppCsLoaded may call it twice for the same type.
     */
    public AppCsBean findAppCsBean(List<AppCsBean> list, int type) {
        Log.e("getAppCsBeanForType11", new Gson().toJson(list));
        for (int i = 0; i < list.size(); i++) {
            Log.e("getAppCsBeanForType", list.get(i).getType() + "--" + type);
            if (list.get(i).getType() == type) {
                return list.get(i);
            }
        }
        return null;
    }

    /**
     * Replaces the current clipboard contents with a plain-text clip under a fixed label, then
     * confirms with a toast.
     */
    public final void copyText(String text) {
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.setPrimaryClip(ClipData.newPlainText("Label", text));
        Toast.makeText(MainActivity.this, "已复制在剪切板", Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 如果两次按键时间间隔大于2秒，则不退出
            if (System.currentTimeMillis() - lastBackPressTime < 2000) {
                MmkvUtil.putValue(UserManager.CACHE_KEY, null);
                finish();
                System.exit(0);
            } else {
                Toast.makeText(this, "再点击一次退出" + getResources().getString(R.string.app_name), Toast.LENGTH_SHORT).show();
                lastBackPressTime = System.currentTimeMillis();
            }
            // Returning true consumes the back press, so the default handling doesn't close the
            // activity.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Ad timer created in initData; onDestroy cancels it and sets it to null.
     */
    public CountDownTimer timer;

    @Override
    public void initData() {
        //获取启动时间戳
        long splashStartTime = getIntent().getLongExtra("splash_start_time", 0);
        //计算首页加载完成耗时
        if (splashStartTime == 0) {
            EventReporter.report(AppLogType.ap_home.getEventName(), "S1", "1");
        } else {
            long costTime = System.currentTimeMillis() - splashStartTime;
            //主页打点
            int progressNum = MmkvUtil.getInt("progressnum", 0) + 1;
            MmkvUtil.putInt("progressnum", progressNum);
            LogUtils.debug("UserManager", "进度条加载时长-主页----->" + costTime + "--splashStartTime--" + splashStartTime + "--currentTimeMillis--" + System.currentTimeMillis());
            EventReporter.reportDuration(AppLogType.ap_home.getEventName(), progressNum + "", "1", costTime + "");
        }
        // The ad timer starts only when checkMode is not 2 and popSwitch is 1.
        if (RemoteConfig.checkMode != 2) {
            if (RemoteConfig.popSwitch == 1) {
                // Counts down 30 s and ticks every 3 s, showing an ad on a tick only while the
                // activity is resumed. onFinish restarts the timer, so the cycle repeats until
                // onDestroy cancels it.
                timer = new CountDownTimer(30 * 1000, 3000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (isResumed) {
                            AdManager.getInstance().show(MainActivity.this);
                        }
                    }

                    @Override
                    public void onFinish() {
                        timer.start();
                    }
                };
                timer.start();
            }
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Stops timer ticks from showing ads while the activity is in the background, and clears
        // the cached user info.
        isResumed = false;
        MmkvUtil.putValue(UserManager.CACHE_KEY, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
        // Refreshes user info each time the activity returns to the foreground; the callback does
        // nothing.
        UserManager.getInstance().refreshUserInfo(this, userinfo -> onResumeUserInfo(userinfo));
    }

    /**
     * Written by onResume and onPause, and read on every ad timer tick.
     */
    public boolean isResumed;

    private void onResumeUserInfo(UserInfoBean userinfo) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateUserInfoEvent(UpdateUserInfoEvent event) {
        Log.e("TAG", "Category_UpdateUserInfoEvent");
        UserManager.getInstance().refreshUserInfo(this, userinfo -> onUserInfoEvent(userinfo));
    }

    private void onUserInfoEvent(UserInfoBean userinfo) {
    }

}

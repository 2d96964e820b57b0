package com.torrilio.wallpaperjava.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import contract.UserInfoContract;

import manager.UserManager;

import presenter.SplashPresenter;

import com.gyf.immersionbar.ImmersionBar;
import com.torrilio.wallpaperjava.R;
import com.torrilio.wallpaper.base.BaseActivity;
import com.torrilio.wallpaper.bean.UserInfoBean;
import com.torrilio.wallpaper.databinding.ActivitySplashBinding;
import com.torrilio.wallpaperjava.main.MainActivity;
import com.torrilio.wallpaperjava.twmanager.ui.TipActivity;
import com.torrilio.wallpaperjava.twmanager.utils.AppLogType;

import tracking.DataInitializer;
import report.EventReporter;

import config.AppConfig;
import config.ConfigLoader;
import config.WxAppConfig;

import utils.ResultCallback;
import util.SpUtils;
import utils.SplashRouter;

/**
 * Only the channel layouts whose field equals "qmjxbzhi" are visible. The screen leaves through
 * goToMain, at most once, or through a finishSplash callback.
 */
public class SplashActivity extends BaseActivity<SplashPresenter, ActivitySplashBinding> implements UserInfoContract.View {
    public CountDownTimer progressTimer;
    public CountDownTimer textTimer;
    public long startTime;
    public float progress;
    /**
     * Both the early exit in the progress timer and its onFinish reach goToMain.
     */
    public boolean jumped = false; // 防止重复跳转


    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initView() {
        // 设置Logo显示
        updateLogoVisibility();

        binding.progressRed.setBgColor(Color.parseColor("#EFF6FF"));
        binding.progressRed.setProgressColor(Color.parseColor("#F92855"));
        binding.progressGreen.setBgColor(Color.parseColor("#EFF6FF"));
        binding.progressGreen.setProgressColor(Color.parseColor("#00B060"));
        binding.progressBlue.setBgColor(Color.parseColor("#D8D8D8"));
        binding.progressBlue.setProgressColor(Color.parseColor("#335dfd"));
        binding.progressOrange.setBgColor(Color.parseColor("#EBEAE9"));
        binding.progressOrange.setProgressColor(Color.parseColor("#FF9900"));
        binding.progressCoral.setBgColor(Color.parseColor("#DCDCDC"));
        binding.progressCoral.setProgressColor(Color.parseColor("#FA5557"));

        // 设置沉浸式状态栏
        ImmersionBar.with(this).init();

        // 判断是否首次启动
        boolean isFirst = SpUtils.getBoolean("isFirst", true);
        // A first launch goes through SplashRouter. Later launches start the timers once the
        // user-info callback returns, whatever data it carries.
        if (isFirst) {
            showFirstLaunchFlow();
        } else {
            startTime = System.currentTimeMillis();
            UserManager.getInstance().refreshUserInfo(this, new ResultCallback<UserInfoBean>() {
                @Override
                public void onResult(UserInfoBean data) {
                    startTimers();
                }
            });
        }
    }

    public final void startTimers() {
        // A delayed start or user-info callback that arrives after the splash closed starts nothing.
        if (isDestroyed()) return;
        // 进度条动画
        progressTimer = new CountDownTimer(15000, 20) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (AppConfig.adFlag != 0)
                    progress += 0.9f;
                else
                    progress += 0.55f;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        binding.progressRed.setProgress(progress);
                        binding.progressGreen.setProgress(progress);
                        binding.progressBlue.setProgress(progress);
                        binding.progressOrange.setProgress(progress);
                        binding.progressCoral.setProgress(progress);
                    }
                });
                // Cancelling first stops further ticks, and onFinish is not called after cancel.
                if (AppConfig.adFlag != 0 && millisUntilFinished < 13000) {
                    progressTimer.cancel();
                    goToMain();
                }
            }

            @Override
            public void onFinish() {
                goToMain();
            }
        };
        progressTimer.start();

        // 文字动效
        textTimer = new CountDownTimer(15000, 300) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The text timer stops at the same 13000 ms point but does not navigate.
                if (AppConfig.adFlag != 0 && millisUntilFinished < 13000) {
                    textTimer.cancel();
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The dots are read from the first matching channel's label. If no channel
                        // matches, old stays ".".
                        String old = ".";
                        if ("qmjxbzhi".equals(WxAppConfig.channel1))
                            old = binding.tvDotsChannel1.getText().toString();
                        else if ("qmjxbzhi".equals(WxAppConfig.channel2))
                            old = binding.tvDotsChannel2.getText().toString();
                        else if ("qmjxbzhi".equals(WxAppConfig.channel3))
                            old = binding.tvDotsChannel3.getText().toString();
                        else if ("qmjxbzhi".equals(WxAppConfig.channel4))
                            old = binding.tvDotsChannel4.getText().toString();
                        else if ("qmjxbzhi".equals(WxAppConfig.channel5))
                            old = binding.tvDotsChannel5.getText().toString();
                        // Cycle: "." → ".." → "..." → "" → "." (empty restarts at "."). Any other
                        // text is kept. All five labels get the same value.
                        String s = ".";
                        if (!TextUtils.isEmpty(old)) {
                            if (old.equals("."))
                                s = "..";
                            else if (old.equals(".."))
                                s = "...";
                            else if (old.equals("..."))
                                s = "";
                            else
                                s = old;
                        }
                        binding.tvDotsChannel1.setText(s);
                        binding.tvDotsChannel2.setText(s);
                        binding.tvDotsChannel3.setText(s);
                        binding.tvDotsChannel4.setText(s);
                        binding.tvDotsChannel5.setText(s);
                    }
                });
            }

            @Override
            public void onFinish() {
            }
        };
        textTimer.start();
    }

    @Override
    public void onUserInfoLoaded(UserInfoBean bean) {
        // isFirst is cleared only here. If user info never loads, the next start repeats the
        // first-launch flow.
        SpUtils.putBoolean("isFirst", false);
    }

    @Override
    public SplashPresenter createPresenter() {
        return new SplashPresenter(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Either timer is still null if startTimers never ran.
        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer = null;
        }
        if (textTimer != null) {
            textTimer.cancel();
            textTimer = null;
        }
    }

    public final void updateLogoVisibility() {
        binding.layoutChannel1.setVisibility("qmjxbzhi".equals(WxAppConfig.channel1) ? View.VISIBLE : View.GONE);
        binding.layoutChannel2.setVisibility("qmjxbzhi".equals(WxAppConfig.channel2) ? View.VISIBLE : View.GONE);
        binding.layoutChannel3.setVisibility("qmjxbzhi".equals(WxAppConfig.channel3) ? View.VISIBLE : View.GONE);
        binding.layoutChannel4.setVisibility("qmjxbzhi".equals(WxAppConfig.channel4) ? View.VISIBLE : View.GONE);
        binding.layoutChannel5.setVisibility("qmjxbzhi".equals(WxAppConfig.channel5) ? View.VISIBLE : View.GONE);
    }

    public final void goToMain() {
        if (jumped) return; // 已经跳转过，直接返回
        jumped = true; // 标记已跳转

        Bundle bundle = new Bundle();
        bundle.putLong("splash_start_time", startTime);
        // 确保在主线程跳转
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                startActivity(MainActivity.class, bundle);
                // The recharge screen starts after MainActivity so it opens on top. It shows only
                // while "firstvip" is true (default true) and vipType is not 2. The first matching
                // channel wins, and channels 4 and 5 share ColorfulRechargeActivity.
                if (SpUtils.getBoolean("firstvip", true) && AppConfig.vipType != 2) {
                    if ("qmjxbzhi".equals(WxAppConfig.channel1))
                        startActivity(TipActivity.class, bundle);
                    else if ("qmjxbzhi".equals(WxAppConfig.channel2))
                        startActivity(TipActivity.class, bundle);
                    else if ("qmjxbzhi".equals(WxAppConfig.channel3))
                        startActivity(TipActivity.class, bundle);
                    else if ("qmjxbzhi".equals(WxAppConfig.channel4))
                        startActivity(TipActivity.class, bundle);
                    else if ("qmjxbzhi".equals(WxAppConfig.channel5))
                        startActivity(TipActivity.class, bundle);
                }
                // Removes the splash so Back does not return to it.
                finish();
            }
        });
    }

    @Override
    public void initData() {
        // 启动页启动
        EventReporter.report(AppLogType.ap_splash.getEventName(), "S1", "1");
    }

    /**
     * 首次启动流程
     */
    public final void showFirstLaunchFlow() {
        // Each channel pairs a continue callback with a finish callback. Only channel1 uses
        // showAdThen. If no channel matches, nothing is registered and no timers start.
        if ("qmjxbzhi".equals(WxAppConfig.channel1))
            SplashRouter.getInstance().showAdThen(this, () -> enterAfterDelay4(), () -> finishSplash5());
        else if ("qmjxbzhi".equals(WxAppConfig.channel2))
            SplashRouter.getInstance().launch(this, () -> enterAfterDelay6(), () -> finishSplash1());
        else if ("qmjxbzhi".equals(WxAppConfig.channel4))
            SplashRouter.getInstance().launch(this, () -> enterAfterDelay1(), () -> finishSplash2());
        else if ("qmjxbzhi".equals(WxAppConfig.channel3))
            SplashRouter.getInstance().launch(this, () -> enterAfterDelay2(), () -> finishSplash3());
        else if ("qmjxbzhi".equals(WxAppConfig.channel4))
            SplashRouter.getInstance().launch(this, () -> enterAfterDelay3(), () -> finishSplash4());
        else if ("qmjxbzhi".equals(WxAppConfig.channel5))
            SplashRouter.getInstance().launch(this, () -> enterAfterDelay5(), () -> finishSplash6());
    }

    /**
     * All enterAfterDelay variants do the same steps: record the start time, load config when mode
     * is 1, initialise data, then after 1000 ms start the presenter and the timers. Handler()
     * binds to the calling thread's Looper.
     */
    private void enterAfterDelay1() {
        startTime = System.currentTimeMillis();
        if (AppConfig.mode == 1)
            AppConfig.cachedData = ConfigLoader.load();
        DataInitializer.init();
        // 延迟一定时间后再请求用户信息
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                presenter.start(SplashActivity.this);
                startTimers();
            }
        }, 1000);
    }

    /**
     * Closes the splash without opening MainActivity.
     */
    private void finishSplash1() {
        finish();
    }

    private void enterAfterDelay2() {
        startTime = System.currentTimeMillis();
        if (AppConfig.mode == 1)
            AppConfig.cachedData = ConfigLoader.load();
        DataInitializer.init();
        // 延迟一定时间后再请求用户信息
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                presenter.start(SplashActivity.this);
                startTimers();
            }
        }, 1000);
    }

    private void finishSplash2() {
        finish();
    }

    private void enterAfterDelay3() {
        startTime = System.currentTimeMillis();
        if (AppConfig.mode == 1)
            AppConfig.cachedData = ConfigLoader.load();
        DataInitializer.init();
        // 延迟一定时间后再请求用户信息
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                presenter.start(SplashActivity.this);
                startTimers();
            }
        }, 1000);
    }

    private void finishSplash3() {
        finish();
    }

    private void enterAfterDelay4() {
        startTime = System.currentTimeMillis();
        if (AppConfig.mode == 1)
            AppConfig.cachedData = ConfigLoader.load();
        DataInitializer.init();
        // 延迟一定时间后再请求用户信息
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                presenter.start(SplashActivity.this);
                startTimers();
            }
        }, 1000);
    }

    private void finishSplash4() {
        finish();
    }

    private void enterAfterDelay5() {
        startTime = System.currentTimeMillis();
        if (AppConfig.mode == 1)
            AppConfig.cachedData = ConfigLoader.load();
        DataInitializer.init();
        // 延迟一定时间后再请求用户信息
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                presenter.start(SplashActivity.this);
                startTimers();
            }
        }, 1000);
    }

    private void finishSplash5() {
        finish();
    }

    private void enterAfterDelay6() {
        startTime = System.currentTimeMillis();
        if (AppConfig.mode == 1)
            AppConfig.cachedData = ConfigLoader.load();
        DataInitializer.init();
        // 延迟一定时间后再请求用户信息
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                presenter.start(SplashActivity.this);
                startTimers();
            }
        }, 1000);
    }

    private void finishSplash6() {
        finish();
    }
}

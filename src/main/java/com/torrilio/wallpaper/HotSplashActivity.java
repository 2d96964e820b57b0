/*
 * Runs a splash screen that shows a splash ad in the ad container while a progress bar fills, and
 * closes itself on the first of these: the ad is dismissed or fails, the ten-second timer ends, or
 * the activity is paused. initView starts the timer and initData requests the ad. Only the two ad
 * paths post an AdEvent "home_ad" on EventBus, which MainActivity turns into an interstitial ad.
 * onDestroy cancels the timer.
 */
package com.torrilio.wallpaper;

import ad.AdManager;

import android.os.CountDownTimer;

import com.gyf.immersionbar.ImmersionBar;
import com.torrilio.wallpaper.base.BaseActivity;
import com.torrilio.wallpaper.databinding.ActivitySplashBinding;

import h4.HotSplashContract;

import j4.HotSplashViewModel;

import m4.SplashAdListener;

import o4.AdEvent;

import org.greenrobot.eventbus.EventBus;

public class HotSplashActivity extends BaseActivity<HotSplashViewModel, ActivitySplashBinding> implements HotSplashContract.HotSplashView {
    /**
     * Percentage shown on the progress bar; it grows by 0.37 per tick and is never reset, so it
     * keeps climbing past 100 while the bar stays where it is.
     */
    public float progress;

    public final void showAd() {
        AdManager.getInstance().showSplashAd(this, binding.adContainer, new SplashAdListener() {
            @Override
            public void onAdDismiss() {
                finish();
                EventBus.getDefault().post(new AdEvent("home_ad"));
            }

            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdClick() {
            }

            @Override
            public void onAdSkip() {
            }

            @Override
            public void onAdError() {
                finish();
                EventBus.getDefault().post(new AdEvent("home_ad"));
            }
        });
    }

    public CountDownTimer countDownTimer;

    public final void startCountDown() {
        // Ticks every 15 ms for 10 s. At 0.37 per tick, progress passes 100 on tick 271, about 4 s
        // in, so the bar is full well before onFinish closes the screen.
        countDownTimer = new CountDownTimer(10 * 1000, 15) {
            @Override
            public void onTick(long millisUntilFinished) {
                progress += 0.37f;
                if (progress <= 100) {
                    runOnUiThread(() -> {
                        binding.progressBar.setProgress(progress);
                    });
                }
            }

            @Override
            public void onFinish() {
                finish();
            }
        };
        countDownTimer.start();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public HotSplashViewModel createPresenter() {
        return new HotSplashViewModel(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        finish();
    }

    @Override
    public void initData() {
        showAd();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        startCountDown();
    }
}

package com.torrilio.wallpaperjava.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;
import com.torrilio.wallpaperjava.R;
import com.torrilio.wallpaper.activity.set.FeedbackActivity;
import com.torrilio.wallpaper.activity.set.UserAgreementActivity;
import com.torrilio.wallpaper.base.BaseActivity;
import com.torrilio.wallpaper.databinding.ActivitySettingBinding;

import mvp.BasePresenter;

import java.util.concurrent.TimeUnit;

import config.WxAppConfig;


/**
 * Settings list; each row opens the system display settings, feedback, or an agreement page.
 */
public class SettingActivity extends BaseActivity<BasePresenter, ActivitySettingBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @SuppressLint("CheckResult")
    @Override
    public void initView() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_212121)
                .fitsSystemWindows(true)
                .init();

        binding.ivBack.setOnClickListener(this::onBackClick);
        // throttleFirst passes the first click and drops any others within 1000 ms, so a double
        // tap opens only one screen. CheckResult is suppressed because the returned subscriptions
        // are not kept.
        RxView.clicks(binding.llDisplaySettings)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(this::openDisplaySettings);
        RxView.clicks(binding.llFeedback)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(this::openFeedback);
        RxView.clicks(binding.llUserAgreement)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(this::openUserAgreement);
        RxView.clicks(binding.llPrivacyPolicy)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(this::openPrivacyPolicy);
    }

    private void onBackClick(View view) {
        finish();
    }

    private void openDisplaySettings(Object event) throws Exception {
        // Opens the system display settings, outside this app.
        startActivity(new Intent(Settings.ACTION_DISPLAY_SETTINGS));
    }

    private void openFeedback(Object event) throws Exception {
        startActivity(new Intent(this, FeedbackActivity.class));
    }

    private void openUserAgreement(Object event) throws Exception {
        Intent intent = new Intent(this, UserAgreementActivity.class);
        // Both agreement rows use UserAgreementActivity. Only the "app_agreement" extra and the url differ.
        intent.putExtra("app_agreement", 1);
        intent.putExtra("url", WxAppConfig.userAgreementUrl);
        startActivity(intent);
    }

    private void openPrivacyPolicy(Object event) throws Exception {
        Intent intent = new Intent(this, UserAgreementActivity.class);
        intent.putExtra("app_agreement", 2);
        intent.putExtra("url", WxAppConfig.privacyPolicyUrl);
        startActivity(intent);
    }

    /**
     * This screen records no launch event.
     */
    @Override
    public void initData() {

    }
}

/*
 * A settings screen whose rows open the system display settings, a feedback screen, or one
 * agreement screen in two modes. It places a banner ad in flContainer when data is first set up
 * and again on each refresh.
 */
package com.torrilio.wallpaper.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.torrilio.wallpaper.R;
import com.torrilio.wallpaper.activity.set.FeedbackActivity;
import com.torrilio.wallpaper.activity.set.UserAgreementActivity;
import com.torrilio.wallpaper.base.BaseActivity;
import com.torrilio.wallpaper.databinding.ActivitySettingBinding;

import java.util.concurrent.TimeUnit;

import ad.AdManager;

import com.jakewharton.rxbinding2.view.RxView;

import mvp.BasePresenter;

public class SettingActivity extends BaseActivity<BasePresenter, ActivitySettingBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void refresh() {
        super.refresh();
        // Shows the banner again in the same container each time the base class refreshes.
        AdManager.getInstance().showBanner(this, binding.flContainer);
    }

    @Override
    @SuppressLint("CheckResult")
    public void initView() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_212121)
                .fitsSystemWindows(true).init();
        // Back closes the screen at once; the four rows below use RxView click streams where
        // throttleFirst passes one click and drops any others in the next 1000 ms, so a double tap
        // opens only one screen, and the returned Disposables are not kept, which is what the
        // CheckResult suppression covers.
        binding.ivBack.setOnClickListener(this::onBackClicked);
        //显示设置按钮
        RxView.clicks(binding.llDisplaySettings)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(this::openDisplaySettings);
        //意见反馈按钮
        RxView.clicks(binding.llFeedback)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(this::openFeedback);
        //服务协议
        RxView.clicks(binding.llUserAgreement)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(this::openUserAgreement);
        //隐私政策
        RxView.clicks(binding.llPrivacyPolicy)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(this::openPrivacyPolicy);
    }

    @Override
    public void initData() {
        AdManager.getInstance().showBanner(this, binding.flContainer);
        AdManager.getInstance().initAds(this);
    }

    //OnBackClick
    private void onBackClicked(View view) {
        finish();
    }

    //显示设置
    private void openDisplaySettings(Object o) throws Exception {
        // These handlers take the click event as an Object and declare Exception so they fit
        // RxJava's Consumer; the event value is ignored.
        startActivity(new Intent(Settings.ACTION_DISPLAY_SETTINGS));
    }

    //意见反馈
    private void openFeedback(Object o) throws Exception {
        startActivity(new Intent(this, FeedbackActivity.class));
    }

    //用户协议
    private void openUserAgreement(Object o) throws Exception {
        Intent intent = new Intent(this, UserAgreementActivity.class);
        // Both documents use the same UserAgreementActivity; app_agreement is 1 here and 2 in
        // openPrivacyPolicy.
        intent.putExtra("app_agreement", 1);
        startActivity(intent);
    }

    //隐私政策
    private void openPrivacyPolicy(Object o) throws Exception {
        Intent intent = new Intent(this, UserAgreementActivity.class);
        intent.putExtra("app_agreement", 2);
        startActivity(intent);
    }
}

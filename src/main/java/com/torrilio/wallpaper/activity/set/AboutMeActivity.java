/*
 * Shows the about page and its ads. initView gives the status bar dark icons, makes the back
 * control finish the activity, sends two throttled clicks to UserAgreementActivity with
 * app_agreement set to 1 or 2, and writes the version label. initData and refresh both ask
 * AdManager for a banner in binding.a, and initData also calls AdManager's initAds.
 */
package com.torrilio.wallpaper.activity.set;

import android.content.Intent;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.torrilio.wallpaper.R;
import com.torrilio.wallpaper.base.BaseActivity;
import com.torrilio.wallpaper.databinding.ActivityAboutMeBinding;
import com.torrilio.wallpaper.twmanager.utils.common.AppUtils;

import java.util.concurrent.TimeUnit;

import ad.AdManager;

import mvp.BasePresenter;

import com.jakewharton.rxbinding2.view.RxView;

public class AboutMeActivity extends BaseActivity<BasePresenter, ActivityAboutMeBinding> {

    @Override
    public void refresh() {
        super.refresh();
        AdManager.getInstance().showBanner(this, binding.a);
    }

    @Override
    public void initData() {
        AdManager.getInstance().showBanner(this, binding.a);
        AdManager.getInstance().initAds(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_me;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_f6f6f6)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
        binding.k.setLeftTitleColor(getResources().getColor(R.color.black));
        binding.g.setLeftTitleColor(getResources().getColor(R.color.black));

        binding.b.setOnClickListener(this::onBackClick);
        // throttleFirst passes only the first click in each 1000 ms window, so a quick double tap
        // opens the page once.
        RxView.clicks(binding.k).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(this::showUserAgreement);
        RxView.clicks(binding.g).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(this::showPrivacyPolicy);

        // A fixed V5.0.0. prefix goes before the installed version name, so a version name of 2.1
        // shows as V5.0.0.2.1.
        binding.j.setText("V5.0.0." + AppUtils.getVersionName(this));
    }

    private void onBackClick(View view) {
        finish();
    }

    private void showUserAgreement(Object o) throws Exception {
        Intent intent = new Intent(this, UserAgreementActivity.class);
        // Both intents target the same activity and differ only in this value; showPrivacyPolicy
        // sends 2.
        intent.putExtra("app_agreement", 1);
        startActivity(intent);
    }

    private void showPrivacyPolicy(Object o) throws Exception {
        Intent intent = new Intent(this, UserAgreementActivity.class);
        intent.putExtra("app_agreement", 2);
        startActivity(intent);
    }
}

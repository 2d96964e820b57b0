/*
 * Shows the user agreement or the privacy policy in a WebView, chosen by the app_agreement intent
 * extra, with the title bar themed by channel.
 */
package com.torrilio.wallpaper.activity.set;

import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.torrilio.wallpaper.R;
import com.torrilio.wallpaper.base.BaseActivity;
import com.torrilio.wallpaper.databinding.ActivityUserAgreementBinding;

import ad.AdManager;

import mvp.BasePresenter;

import config.AppConfig;
import config.WxAppConfig;

public class UserAgreementActivity extends BaseActivity<BasePresenter, ActivityUserAgreementBinding> {
    @Override
    public void initData() {
        AdManager.getInstance().initAds(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_agreement;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        // Dark theme applies when the marker string matches channelA or channelC, and the light
        // theme for channelB, D, E or F. With no match, the layout's own colors stay.
        if ("qmjxbzhi".equals(AppConfig.channelA) || "qmjxbzhi".equals(AppConfig.channelC)) {
            ImmersionBar.with(this).statusBarColor(R.color.color_212121).fitsSystemWindows(true).init();
            binding.rootLayout.setBackgroundColor(getResources().getColor(R.color.color_212121));
            binding.btnBack.setImageResource(R.drawable.ic_image_return);
            binding.tvTitle.setTextColor(getResources().getColor(R.color.white));
        } else if ("qmjxbzhi".equals(AppConfig.channelB) || "qmjxbzhi".equals(AppConfig.channelD) || "qmjxbzhi".equals(AppConfig.channelE) || "qmjxbzhi".equals(AppConfig.channelF)) {
            ImmersionBar.with(this).statusBarColor(R.color.color_f6f6f6).fitsSystemWindows(true).statusBarDarkFont(true).init();
            binding.rootLayout.setBackgroundColor(getResources().getColor(R.color.color_f6f6f6));
            binding.btnBack.setImageResource(R.drawable.ic_image_return_black);
            binding.tvTitle.setTextColor(getResources().getColor(R.color.black));
        }
        binding.btnBack.setOnClickListener(this::goBack);
        // A value of 1 loads the user agreement URL and 2 the privacy policy URL. A missing extra
        // defaults to 0, which matches neither branch and leaves the title and WebView untouched.
        int type = getIntent().getIntExtra("app_agreement", 0);
        if (type == 1){
            binding.tvTitle.setText(getResources().getString(R.string.user_agreement));
            binding.webView.loadUrl(WxAppConfig.userAgreementUrl);
        }else if (type == 2){
            binding.tvTitle.setText(getResources().getString(R.string.privacy_policy));
            binding.webView.loadUrl(WxAppConfig.privacyPolicyUrl);
        }
    }

    private void goBack(View view){
        finish();
    }
}

/*
 * Drives the "mine" tab: shows the user's id or masked phone number and opens the settings, liked
 * wallpapers, about and feedback screens. initView wires the four entries through RxView click
 * streams throttled to the first click per second, so a quick double tap opens one screen.
 * Whenever the fragment becomes visible, setUserVisibleHint asks UserManager to refresh the user
 * info and passes showUserInfo as the callback that updates the label.
 */
package com.torrilio.wallpaper.qmxx.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;

import com.torrilio.wallpaper.R;
import com.torrilio.wallpaper.activity.set.ILIkeWallpaperActivity;
import com.torrilio.wallpaper.base.BaseFragment;
import com.torrilio.wallpaper.bean.UserInfoBean;
import com.torrilio.wallpaper.databinding.FragmentQmxxMineBinding;
import com.torrilio.wallpaper.activity.SettingActivity;
import com.torrilio.wallpaper.activity.set.AboutMeActivity;
import com.torrilio.wallpaper.activity.set.FeedbackActivity;

import manager.UserManager;

import presenter.MinePresenter;

import java.util.concurrent.TimeUnit;

import com.jakewharton.rxbinding2.view.RxView;

public class QmxxMineFragment extends BaseFragment<MinePresenter, FragmentQmxxMineBinding> implements contract.MineContract.View {

    /**
     * The Object is the ignored click event; throws Exception matches the RxJava 2 Consumer that
     * subscribe expects.
     */
    private void openSettings(Object o) throws Exception {
        startActivity(new Intent(getActivity(), SettingActivity.class));
    }

    private void openLikes(Object o) throws Exception {
        startActivity(new Intent(getActivity(), ILIkeWallpaperActivity.class));
    }

    private void openAbout(Object o) throws Exception {
        startActivity(new Intent(getActivity(), AboutMeActivity.class));
    }

    private void openFeedback(Object o) throws Exception {
        startActivity(new Intent(getActivity(), FeedbackActivity.class));
    }

    /**
     * Hides the middle four digits only when the string is exactly eleven digits, so "12345678901"
     * becomes "123****8901"; other lengths, or eleven characters that are not all digits, come
     * back unchanged. A null mobile throws at isEmpty.
     */
    public static String maskMobile(String mobile) {
        if (!mobile.isEmpty() && 11 == mobile.length()) {
            return mobile.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
        }
        return mobile;
    }

    @Override
    public void initListener() {

    }

    @SuppressLint("CheckResult")
    @Override
    public void initView() {
        // throttleFirst lets the first click through and drops the rest for the next 1000 ms.
        RxView.clicks(binding.settingView).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(this::openSettings);
        RxView.clicks(binding.likeView).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(this::openLikes);
        RxView.clicks(binding.aboutView).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(this::openAbout);
        RxView.clicks(binding.feedbackView).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(this::openFeedback);
    }

    @Override
    public boolean isLazyLoad() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_qmxx_mine;
    }

    /**
     * Prefers the masked mobile and falls back to the id; a null user leaves the current text in
     * place.
     */
    public final void showUserInfo(UserInfoBean user) {
        if (user != null) {
            if (TextUtils.isEmpty(user.getMobile())) {
                binding.userIdText.setText("ID：" + user.getId());
            } else {
                binding.userIdText.setText("ID：" + maskMobile(user.getMobile()));
            }

        }
    }

    @Override
    public MinePresenter createPresenter() {
        return new MinePresenter(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Refreshes on every return to visibility, not once, so changes made on other screens show
        // up when the tab is reopened.
        if (isVisibleToUser) {
            UserManager.getInstance().refreshUserInfo(getActivity(), this::showUserInfo);
        }
    }
}

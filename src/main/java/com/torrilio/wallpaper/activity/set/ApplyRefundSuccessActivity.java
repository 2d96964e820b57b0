/*
 * Confirms a submitted refund. initView first styles the page through applyThemeStyle, then wires
 * the back and query buttons. The style is chosen by comparing the fixed string qmjxbzhi with
 * ThemeConfig.THEME_STYLE_1 to THEME_STYLE_6 in order; the matching branch sets the status bar,
 * backgrounds, text colours, an image and an HTML notice whose two highlighted phrases take that
 * branch's accent colour. The query button asks UserManager to refresh the user info; its callback
 * posts UpdateUserInfoEvent and ToHomeEvent on EventBus and then finishes.
 */
package com.torrilio.wallpaper.activity.set;

import org.greenrobot.eventbus.EventBus;

import android.graphics.Color;
import android.text.Html;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.torrilio.wallpaper.R;
import com.torrilio.wallpaper.base.BaseActivity;
import com.torrilio.wallpaper.bean.UserInfoBean;
import com.torrilio.wallpaper.databinding.ActivityApplyRefundSuccessBinding;

import manager.UserManager;

import mvp.BasePresenter;

import config.ThemeConfig;

import event.ToHomeEvent;
import event.UpdateUserInfoEvent;

public class ApplyRefundSuccessActivity extends BaseActivity<BasePresenter, ActivityApplyRefundSuccessBinding> {

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_refund_success;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    // Colours the page according to which app variant is active.
    public final void applyThemeStyle() {
        // The branches are tried in order and at most one runs; styles 1 and 2 share this dark
        // branch. If no constant equals qmjxbzhi, nothing here runs, and the layout keeps its own
        // colours with no ImmersionBar setup.
        if ("qmjxbzhi".equals(ThemeConfig.THEME_STYLE_1) || "qmjxbzhi".equals(ThemeConfig.THEME_STYLE_2)) {
            ImmersionBar.with(this)
                    .statusBarColor(R.color.color_212121)
                    .fitsSystemWindows(true)
                    .init();
            // Unlike the light branches, this one leaves the back icon as laid out and puts white
            // text on dark backgrounds.
            binding.b.setBackgroundColor(getResources().getColor(R.color.color_111111));
            binding.e.setTextColor(getResources().getColor(R.color.white));
            binding.h.setTextColor(getResources().getColor(R.color.white));
            binding.c.setBackgroundColor(getResources().getColor(R.color.color_212121));
            binding.d.setImageResource(R.drawable.ic_apply_refund_success);
            binding.g.setBackground(getResources().getDrawable(R.drawable.shape_111111_ffffff_8));
            binding.f.setBackground(getResources().getDrawable(R.drawable.shape_f92855_15));
            binding.f.setTextColor(getResources().getColor(R.color.white));
            binding.g.setTextColor(Color.parseColor("#ffffff"));
            // Html.fromHtml turns the font tags into coloured spans. The accent here is #F7625E,
            // and each later branch repeats the same wording with its own accent.
            binding.g.setText(Html.fromHtml("您好，您申请的退款将在<font color='#F7625E'>6小时内</font>退还到支付宝账户，订阅会员服务已取消，今后将不再产生扣费。您可打开<font color='#F7625E'>支付宝>我的>账单</font>，进行退款查询。"));
        } else if ("qmjxbzhi".equals(ThemeConfig.THEME_STYLE_3)) {
            ImmersionBar.with(this)
                    .statusBarColor(R.color.white)
                    .fitsSystemWindows(true)
                    .init();
            // The light branches switch the back icon to ic_back_black, since their headers are
            // white.
            binding.a.setImageResource(R.drawable.ic_back_black);
            binding.b.setBackgroundColor(getResources().getColor(R.color.white));
            binding.e.setTextColor(getResources().getColor(R.color.black));
            binding.h.setTextColor(getResources().getColor(R.color.black));
            binding.c.setBackgroundColor(getResources().getColor(R.color.white));
            binding.d.setImageResource(R.drawable.ic_qmxx_apply_refund_success);
            binding.g.setBackground(getResources().getDrawable(R.drawable.shape_ffffff_111111_8));
            binding.f.setBackground(getResources().getDrawable(R.drawable.shape_00b060_12));
            binding.f.setTextColor(getResources().getColor(R.color.white));
            binding.g.setTextColor(Color.parseColor("#707070"));
            binding.g.setText(Html.fromHtml("您好，您申请的退款将在<font color='#00B060'>6小时内</font>退还到支付宝账户，订阅会员服务已取消，今后将不再产生扣费。您可打开<font color='#00B060'>支付宝>我的>账单</font>，进行退款查询。"));
        }else if ("qmjxbzhi".equals(ThemeConfig.THEME_STYLE_4)) {
            ImmersionBar.with(this)
                    .statusBarColor(R.color.white)
                    .fitsSystemWindows(false)
                    .init();
            binding.a.setImageResource(R.drawable.ic_back_black);
            binding.b.setBackgroundColor(getResources().getColor(R.color.white));
            binding.e.setTextColor(getResources().getColor(R.color.black));
            binding.h.setTextColor(getResources().getColor(R.color.black));
            binding.c.setBackgroundColor(getResources().getColor(R.color.white));
            binding.d.setImageResource(R.drawable.ic_qmxx_apply_refund_success);
            binding.g.setBackground(getResources().getDrawable(R.drawable.shape_ffffff_111111_8));
            binding.f.setBackground(getResources().getDrawable(R.drawable.shape_4d66f5_12));
            binding.f.setTextColor(getResources().getColor(R.color.white));
            binding.g.setTextColor(Color.parseColor("#707070"));
            // This branch differs from style 3 only in its button shape, its accent #335DFD and
            // the fitsSystemWindows setting above.
            binding.g.setText(Html.fromHtml("您好，您申请的退款将在<font color='#335DFD'>6小时内</font>退还到支付宝账户，订阅会员服务已取消，今后将不再产生扣费。您可打开<font color='#335DFD'>支付宝>我的>账单</font>，进行退款查询。"));
        }else if ("qmjxbzhi".equals(ThemeConfig.THEME_STYLE_5)) {
            ImmersionBar.with(this)
                    .statusBarColor(R.color.white)
                    .fitsSystemWindows(true)
                    .init();
            binding.a.setImageResource(R.drawable.ic_back_black);
            binding.b.setBackgroundColor(getResources().getColor(R.color.white));
            binding.e.setTextColor(getResources().getColor(R.color.black));
            binding.h.setTextColor(getResources().getColor(R.color.black));
            binding.c.setBackgroundColor(getResources().getColor(R.color.white));
            binding.d.setImageResource(R.drawable.ic_qmxx_apply_refund_success);
            binding.g.setBackground(getResources().getDrawable(R.drawable.shape_ffffff_111111_8));
            binding.f.setBackground(getResources().getDrawable(R.drawable.shape_ff9140_12));
            binding.f.setTextColor(getResources().getColor(R.color.white));
            binding.g.setTextColor(Color.parseColor("#707070"));
            binding.g.setText(Html.fromHtml("您好，您申请的退款将在<font color='#FF9140'>6小时内</font>退还到支付宝账户，订阅会员服务已取消，今后将不再产生扣费。您可打开<font color='#FF9140'>支付宝>我的>账单</font>，进行退款查询。"));
        }else if ("qmjxbzhi".equals(ThemeConfig.THEME_STYLE_6)) {
            ImmersionBar.with(this)
                    .statusBarColor(R.color.white)
                    .fitsSystemWindows(true)
                    .init();
            binding.a.setImageResource(R.drawable.ic_back_black);
            binding.b.setBackgroundColor(getResources().getColor(R.color.white));
            binding.e.setTextColor(getResources().getColor(R.color.black));
            binding.h.setTextColor(getResources().getColor(R.color.black));
            binding.c.setBackgroundColor(getResources().getColor(R.color.white));
            binding.d.setImageResource(R.drawable.ic_qmxx_apply_refund_success);
            binding.g.setBackground(getResources().getDrawable(R.drawable.shape_ffffff_111111_8));
            binding.f.setBackground(getResources().getDrawable(R.drawable.shape_ff9140_12));
            binding.f.setTextColor(getResources().getColor(R.color.white));
            binding.g.setTextColor(Color.parseColor("#707070"));
            binding.g.setText(Html.fromHtml("您好，您申请的退款将在<font color='#FF9140'>6小时内</font>退还到支付宝账户，订阅会员服务已取消，今后将不再产生扣费。您可打开<font color='#FF9140'>支付宝>我的>账单</font>，进行退款查询。"));
        }
    }

    @Override
    public void initView() {
        // Styling runs once per creation, before the listeners are attached and so before any
        // click can be handled.
        applyThemeStyle();
        binding.a.setOnClickListener(this::onBackClick);
        binding.f.setOnClickListener(this::onQueryRefundClick);
    }

    private void onQueryRefundClick(View view) {
        // Finishing waits on this callback; until UserManager calls back, nothing is posted and
        // the page stays open.
        UserManager.getInstance().refreshUserInfo(this, this::onUserInfoReceived);
    }

    private void onUserInfoReceived(UserInfoBean userInfo) {
        // The events are posted in this order, user info first and then the request to go home,
        // and the page closes only after both.
        EventBus.getDefault().post(new UpdateUserInfoEvent());
        EventBus.getDefault().post(new ToHomeEvent());
        finish();
    }
}

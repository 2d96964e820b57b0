/*
 * Shows a retention screen that offers a single plan, the payType 4 entry from the presenter.
 * ll_content, fl_yfq and tv_xz handle clicks: the first two start payment tagged "2-16", and tv_xz
 * opens an exit dialog, as does back. In that dialog, iv_close and tv_xz finish this screen and
 * open UisActivity, while tv_vip stops the countdown and pays, tagged "2-17". Payment status
 * handling matches TipActivity's.
 */
package com.torrilio.wallpaperjava.twmanager.ui;

import android.app.Dialog;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import presenters.MainPresenter;

import com.torrilio.wallpaperjava.R;
import com.torrilio.wallpaperjava.activity.SplashActivity;
import com.torrilio.wallpaper.base.BaseActivity;
import com.torrilio.wallpaperjava.bean.AliPayBean;
import com.torrilio.wallpaperjava.bean.AnswerBean;
import com.torrilio.wallpaperjava.bean.VipTypeBean;
import com.torrilio.wallpaperjava.databinding.ActivityUninstallRetainBinding;

import contract.MainContract;

import java.util.List;

import util.TimeFormatUtils;
import util.WrappedClickListener;
import util.SpUtils;

import widget.WaitingDialog;

import helper.DialogManager;
import helper.PayManager;

public class UninstallRetainActivity extends BaseActivity<MainPresenter, ActivityUninstallRetainBinding> implements MainContract.MainView,
        View.OnClickListener {
    /**
     * Created in startCountdown when the exit dialog opens. It is cancelled by the tv_vip click
     * and in onDestroy.
     */
    public CountDownTimer countDownTimer;
    public WaitingDialog waitingDialog;
    public int remainSeconds;
    public VipTypeBean selectedVip;

    public Dialog dialog;
    public final int requestCode = 1001110;

    @Override
    public int getLayoutId() {
        return R.layout.activity_uninstall_retain;
    }

    @Override
    public void initView() {
        waitingDialog = new WaitingDialog(this);
        // Each view gets its own WrappedClickListener around this activity, and clicks arrive in
        // onClick below.
        binding.flYfq.setOnClickListener(new WrappedClickListener(this));
        binding.tvXz.setOnClickListener(new WrappedClickListener(this));
        binding.llContent.setOnClickListener(new WrappedClickListener(this));
    }

    @Override
    public MainPresenter createPresenter() {
        return new MainPresenter(this);
    }

    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    public final void showExitDialog() {
        dialog = DialogManager.getInstance().createDialog(this, R.layout.dialog_show_xz_wl, 0.9f, 0, Gravity.CENTER);
        dialog.setCancelable(false);
        ImageView iv_close = dialog.findViewById(R.id.iv_close);
        TextView tv_time = dialog.findViewById(R.id.tv_time);
        TextView tv_vip = dialog.findViewById(R.id.tv_vip);
        TextView tv_xz = dialog.findViewById(R.id.tv_xz);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.scale_animation);
        tv_vip.setAnimation(animation);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_vip.clearAnimation();
                dialog.dismiss();
                finish();
                // finish only schedules the close, so UisActivity still starts afterwards.
                startActivity(UisActivity.class);
            }
        });
        tv_xz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_vip.clearAnimation();
                dialog.dismiss();
                finish();
                startActivity(UisActivity.class);
            }
        });
        tv_vip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog and its countdown close before paying. If no plan has loaded yet,
                // the click only closes them.
                tv_vip.clearAnimation();
                // countDownTimer is non-null here because startCountdown runs at the end of
                // showExitDialog, before any click on the dialog can be delivered.
                countDownTimer.cancel();
                dialog.dismiss();
                // If no plan has loaded yet, this click only closes the dialog and stops the
                // countdown.
                if (selectedVip != null) {
                    SpUtils.putString("paylocation", "2-17");
                    presenter.pay(selectedVip, UninstallRetainActivity.this);
                }
            }
        });
        startCountdown(tv_time);
    }

    public final void startCountdown(TextView textView) {
        remainSeconds = SpUtils.getInt("vipdowntime", 3600);
        // Works like TipCountdownTimer, counting ticks in remainSeconds from the stored
        // "vipdowntime" (default 3600 s). Here the timer is an inner class and captures textView.
        countDownTimer = new CountDownTimer(remainSeconds * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                remainSeconds = remainSeconds - 1;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The Chinese prefix means "only ... left" and comes before the formatted
                        // time.
                        textView.setText("仅剩"+ TimeFormatUtils.format(remainSeconds));
                    }
                });
            }

            @Override
            public void onFinish() {

            }
        };
        countDownTimer.start();
    }

    @Override
    public void showInfo(String info) {

    }

    @Override
    public void onVipTypeList(List<VipTypeBean> vipTypeBean) {
        if (vipTypeBean != null && vipTypeBean.size() > 0) {
            for (int i = 0; i < vipTypeBean.size(); i++) {
                if (vipTypeBean.get(i).getPayType() == 4) {
                    selectedVip = vipTypeBean.get(i);
                }
            }
        }
    }

    @Override
    public void onAliPayList(List<AliPayBean> aliPayBean) {
        PayManager.getInstance().startPay(this, aliPayBean, this::handlePayResult);
    }

    @Override
    public void onVipContentList(List<String> vipContentBean) {

    }

    @Override
    public void onAnswer(AnswerBean answerBean) {

    }

    private void handlePayResult(Integer status) {
        if (status == 1) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(UninstallRetainActivity.this, UninstallRetainActivity.this.getResources().getString(R.string.cancel_successful), Toast.LENGTH_SHORT).show();
                    startActivity(SplashActivity.class);
                    finish();
                }
            }, 1000);
        } else if (status == 0) {
            Toast.makeText(this, "取消支付", Toast.LENGTH_SHORT).show();
        } else if (status == 101) {
            if (waitingDialog != null) {
                waitingDialog.show();
            }
        } else if (status == 102) {
            if (waitingDialog != null) {
                waitingDialog.dismiss();
            }
        } else {
            Toast.makeText(UninstallRetainActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Both views fall through to the same payment path and store the same pay location.
            case R.id.ll_content:
            case R.id.fl_yfq:
                if (selectedVip != null) {
                    SpUtils.putString("paylocation", "2-16");
                    presenter.pay(selectedVip, this);
                }
                break;
            case R.id.tv_xz:
                showExitDialog();
                break;
        }
    }

    @Override
    public void initData() {
        // Plan data arrives asynchronously. Until onVipTypeList sets selectedVip, pay clicks do
        // nothing.
        presenter.requestData(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unlike TipActivity, this dismisses without checking isShowing.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}

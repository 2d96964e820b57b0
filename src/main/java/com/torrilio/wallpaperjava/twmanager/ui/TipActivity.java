/*
 * Shows a paywall screen with seven plan tiles and highlights a different tile on each launch by
 * cycling a stored counter. Every tile, and the pay button in the exit dialog, buys the same plan:
 * the payType 4 entry that the presenter delivers to onVipTypeList. Back opens a dialog that
 * cannot be cancelled and runs a countdown, driven by TipCountdownTimer and TipCountdownUpdater
 * through remainSeconds. Payment status callbacks show toasts, toggle a waiting dialog, or restart
 * at SplashActivity on success.
 */
package com.torrilio.wallpaperjava.twmanager.ui;

import android.app.Dialog;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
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
import com.torrilio.wallpaperjava.databinding.ActivityTipBinding;

import contract.MainContract;

import java.util.List;

import task.TaskManager;

import util.SpUtils;

import widget.WaitingDialog;

import helper.DialogManager;
import helper.PayManager;

public class TipActivity extends BaseActivity<MainPresenter, ActivityTipBinding> implements MainContract.MainView, View.OnClickListener {
    /**
     * Created anew by startCountdown each time the exit dialog opens. It is cancelled in onDestroy
     * so that ticks stop updating this activity.
     */
    public CountDownTimer countDownTimer;
    public WaitingDialog waitingDialog;
    /**
     * Counts down once per tick through TipCountdownTimer and is read by TipCountdownUpdater for
     * display.
     */
    public int remainSeconds;
    /**
     * Stays null until onVipTypeList finds a payType 4 entry. Pay clicks before that do nothing.
     */
    public VipTypeBean selectedVip;

    public Dialog dialog;
    public final int requestCode = 1001110;

    @Override
    public int getLayoutId() {
        return R.layout.activity_tip;
    }

    @Override
    public void initView() {
        waitingDialog = new WaitingDialog(this);
        // The counter cycles through 0 to 6. This launch uses the value read here and stores the
        // next one. Example: a stored 6 highlights the seventh tile now and stores 0 for the next
        // launch.
        int tiptype = SpUtils.getInt("tiptype", 0);
        // the stored value advances for the next launch, this launch highlights the current one
        if (tiptype >= 6) {
            SpUtils.putInt("tiptype", 0);
        } else {
            SpUtils.putInt("tiptype", tiptype + 1);
        }
        binding.ivBack.setOnClickListener(this);
        binding.vipOne.container.setOnClickListener(this);
        binding.vipTwo.container.setOnClickListener(this);
        binding.vipThree.container.setOnClickListener(this);
        binding.vipFour.container.setOnClickListener(this);
        binding.vipFive.container.setOnClickListener(this);
        binding.vipSix.container.setOnClickListener(this);
        binding.vipSeven.container.setOnClickListener(this);
        if (tiptype == 0) {
            // The first tile is special. It shows extraBadge and attaches the scale animation to
            // its badge, while the other tiles only make their badge visible.
            binding.vipOne.extraBadge.setVisibility(View.VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.scale_animation);
            binding.vipOne.badge.setAnimation(animation);
        }
        if (tiptype == 1) {
            binding.vipTwo.badge.setVisibility(View.VISIBLE);
        }
        if (tiptype == 2) {
            binding.vipThree.badge.setVisibility(View.VISIBLE);
        }
        if (tiptype == 3) {
            binding.vipFour.badge.setVisibility(View.VISIBLE);
        }
        if (tiptype == 4) {
            binding.vipFive.badge.setVisibility(View.VISIBLE);
        }
        if (tiptype == 5) {
            binding.vipSix.badge.setVisibility(View.VISIBLE);
        }
        if (tiptype == 6) {
            binding.vipSeven.badge.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();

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
        // Each call builds a new dialog and, through startCountdown, a new timer. The fields then
        // point at the newest ones.
        dialog = DialogManager.getInstance().createDialog(this, R.layout.dialog_show_001_wl, 0, 0, Gravity.CENTER);
        // With cancelling off, back presses and outside touches don't close the dialog. Only
        // iv_close (which finishes the activity) or a payment outcome moves on.
        dialog.setCancelable(false);
        ImageView iv_close = dialog.findViewById(R.id.iv_close);
        ImageView iv_kt = dialog.findViewById(R.id.iv_kt);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.scale_animation);
        iv_kt.setAnimation(animation);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_kt.clearAnimation();
                dialog.dismiss();
                finish();
            }
        });
        FrameLayout fl_pay = dialog.findViewById(R.id.fl_pay);
        fl_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedVip != null) {
                    // "6" marks a payment started from the exit dialog, while tile clicks store
                    // "5". The value is written before pay is called.
                    SpUtils.putString("paylocation", "6");
                    presenter.pay(selectedVip,TipActivity.this);
                }
            }
        });
        TextView tv_vip_time = dialog.findViewById(R.id.tv_vip_time);
        startCountdown(tv_vip_time);
    }

    public final void startCountdown(TextView textView) {
        // The countdown starts from the stored "vipdowntime" every time, with a default of 3600 s.
        // It does not resume from an earlier dialog's countdown. Example: 3600 gives 3,600,000 ms
        // with ticks every 1000 ms.
        remainSeconds = SpUtils.getInt("vipdowntime", 3600);
        countDownTimer = new TipCountdownTimer(this, remainSeconds * 1000L, 1000, textView);
        countDownTimer.start();
    }

    @Override
    public void showInfo(String info) {

    }

    @Override
    public void onVipTypeList(List<VipTypeBean> vipTypeBean) {
        if (vipTypeBean != null && vipTypeBean.size() > 0) {
            for (int i = 0; i < vipTypeBean.size(); i++) {
                // If several entries have payType 4, the last one in the list is kept.
                if (vipTypeBean.get(i).getPayType() == 4) {
                    selectedVip = vipTypeBean.get(i);
                }
            }
        }
    }

    @Override
    public void onAliPayList(List<AliPayBean> aliPayBean) {
        // The pay flow reports back through handlePayResult with the status codes handled there.
        PayManager.getInstance().startPay(this, aliPayBean, this::handlePayResult);
    }

    @Override
    public void onVipContentList(List<String> vipContentBean) {

    }

    @Override
    public void onAnswer(AnswerBean answerBean) {

    }

    private void handlePayResult(Integer status) {
        // Status 1 waits 1000 ms, shows the success toast, opens SplashActivity and finishes.
        // Status 0 reports a cancelled payment. Statuses 101 and 102 show and hide the waiting
        // dialog. Any other value reports a failed payment.
        if (status == 1) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(TipActivity.this, TipActivity.this.getResources().getString(R.string.cancel_successful), Toast.LENGTH_SHORT).show();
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
            Toast.makeText(TipActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View view) {
        // tileIndex only records whether a tile was clicked. Every tile pays for the same
        // selectedVip.
        int tileIndex = -1;
        switch (view.getId()) {
            case R.id.fl_one_vip:
                tileIndex = 0;
                break;
            case R.id.fl_two_vip:
                tileIndex = 1;
                break;
            case R.id.fl_three_vip:
                tileIndex = 2;
                break;
            case R.id.fl_four_vip:
                tileIndex = 3;
                break;
            case R.id.fl_five_vip:
                tileIndex = 4;
                break;
            case R.id.fl_six_vip:
                tileIndex = 5;
                break;
            case R.id.fl_seven_vip:
                tileIndex = 6;
                break;
            // The back arrow acts like the system back button. tileIndex stays -1, so no payment starts.
            case R.id.iv_back:
                showExitDialog();
                break;
        }
        if (tileIndex != -1) {
            if (selectedVip != null) {
                SpUtils.putString("paylocation", "5");
                presenter.pay(selectedVip,this);
            }
        }
    }

    @Override
    public void initData() {
        // Each display bumps the all-time counter and the daily counter and records the show time.
        // After that, plan data is requested, and it arrives later in onVipTypeList and the other
        // view callbacks.
        SpUtils.putInt("jllockscreenallnum", SpUtils.getInt("jllockscreenallnum", 0) + 1);
        TaskManager.increaseDailyCount("jllockscreendaynum");
        SpUtils.putLong("jllockscreenshowtime", System.currentTimeMillis());
        presenter.requestData(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // The dialog is dismissed only if it is still showing. This covers the case where the
        // activity is destroyed with the exit dialog open.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }
}

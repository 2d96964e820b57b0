/*
 * Screen where the user enters a phone number twice to bind it to the account. initView sets a
 * channel-specific button background and wires the buttons. bindPhone validates both fields,
 * builds the common signed parameter map and hands it to BindPhonePresenter, which answers through
 * onBindSuccess or showError. On success the server message is toasted, UpdateUserInfoEvent is
 * broadcast over EventBus and the screen closes.
 */
package com.torrilio.wallpaper.activity.set;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.torrilio.wallpaper.R;
import com.torrilio.wallpaper.base.BaseActivity;
import com.torrilio.wallpaper.databinding.ActivityBindPhoneBinding;

import config.AppConfig;
import contract.BindPhoneContract;
import event.UpdateUserInfoEvent;
import presenter.BindPhonePresenter;
import utils.CommonParams;
import utils.SignUtils;
import utils.ToastHelper;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

public class BindPhoneActivity extends BaseActivity<BindPhonePresenter, ActivityBindPhoneBinding> implements BindPhoneContract.View {

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    public void initView() {
        binding.ivBack.setOnClickListener(this::goBack);
        // The button background depends on which configured channel equals the marker string; with
        // no match the layout's own background stays.
        if ("qmjxbzhi".equals(AppConfig.channelA)){
            binding.btnBind.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_335dfd_22));
        }else if ("qmjxbzhi".equals(AppConfig.channelB)){
            binding.btnBind.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_00b060_22));
        }
        binding.btnBind.setOnClickListener(this::bindPhone);
    }

    /**
     * Checks run in order and stop at the first failure: either field empty after trimming, then
     * the two trimmed values differing, then a length other than 11. For example, two matching
     * entries of "1380013800" pass the first two checks and fail the third, since that is 10
     * digits.
     */
    private void bindPhone(View view) {
        if (TextUtils.isEmpty(binding.etPhone.getText().toString().trim())
                || TextUtils.isEmpty(binding.etRePhone.getText().toString().trim())){
            Toast.makeText(this, getResources().getString(R.string.hint_input_phone_pls), Toast.LENGTH_SHORT).show();
            return;
        }
        if (!binding.etPhone.getText().toString().trim().equals(binding.etRePhone.getText().toString().trim())){
            Toast.makeText(this, getResources().getString(R.string.inconsistent_phone_numbers), Toast.LENGTH_SHORT).show();
            return;
        }
        if (binding.etPhone.getText().toString().trim().length() != 11){
            Toast.makeText(this, getResources().getString(R.string.hint_input_11_phone_pls), Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, Object> params = CommonParams.getInstance().buildParams(this);
        params.put("mobile", binding.etPhone.getText().toString().trim());
        params.put("re_mobile", binding.etRePhone.getText().toString().trim());
        // The sign is computed last so that the map given to SignUtils.sign already holds mobile
        // and re_mobile.
        params.put("sign", SignUtils.sign(params));
        presenter.bindPhone(params);
    }

    @Override
    public BindPhonePresenter createPresenter() {
        return new BindPhonePresenter(this);
    }

    @Override
    public void onBindSuccess(String msg) {
        ToastHelper.getInstance().show(this, msg, 0, 0);
        // Posting before finish lets any subscriber to UpdateUserInfoEvent refresh its user info.
        EventBus.getDefault().post(new UpdateUserInfoEvent());
        finish();
    }

    @Override
    public void showError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    private void goBack(View view){
        finish();
    }
}

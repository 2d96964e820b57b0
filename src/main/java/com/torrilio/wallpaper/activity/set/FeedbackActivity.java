/*
 * Feedback form that validates the text and a contact field, then posts them straight through
 * HttpClient to feedback/submit, so no presenter is created. A banner ad is shown on start and
 * again on each refresh. A live counter tracks the typed length, and tapping anywhere in the input
 * area focuses the text box and raises the keyboard. A successful post toasts the server message
 * and closes the screen; a failure only toasts it and leaves the form filled in for another try.
 */
package com.torrilio.wallpaper.activity.set;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.gyf.immersionbar.ImmersionBar;
import com.torrilio.wallpaper.R;
import com.torrilio.wallpaper.base.BaseActivity;
import com.torrilio.wallpaper.databinding.ActivityFeedBackBinding;

import java.util.Map;

import ad.AdManager;

import mvp.BasePresenter;
import net.HttpClient;
import utils.CommonParams;
import utils.SignUtils;

public class FeedbackActivity extends BaseActivity<BasePresenter, ActivityFeedBackBinding> {

    /**
     * Re-shows the banner after the base refresh so the ad container is filled again.
     */
    @Override
    public void refresh() {
        super.refresh();
        AdManager.getInstance().showBanner(this, binding.adContainer);
    }

    @Override
    public void initData() {
        AdManager.getInstance().showBanner(this, binding.adContainer);
        AdManager.getInstance().initAds(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feed_back;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).statusBarColor(R.color.color_212121).fitsSystemWindows(true).init();
        binding.btnBack.setOnClickListener(this::goBack);
        binding.llInputArea.setOnClickListener(this::focusInput);
        binding.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the untrimmed length against 500; for example, 37 typed characters display
                // "37/500".
                binding.tvCount.setText(s.toString().length() + "/500");
            }
        });
        binding.btnSubmit.setOnClickListener(this::submitFeedback);
    }

    private void goBack(View view){
        finish();
    }

    /**
     * Lets a tap on the surrounding area act like a tap on the text box: focus first, then ask the
     * input method service to show the keyboard for it.
     */
    private void focusInput(View view){
        binding.etContent.requestFocus();
        binding.etContent.setFocusable(true);
        InputMethodManager inputManager = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(binding.etContent, InputMethodManager.SHOW_FORCED);
    }

    /**
     * Rejects empty content, then an empty contact, then a contact whose trimmed length is not 11,
     * each with its own toast. Because the second check already returns on empty, the third one
     * tests length alone.
     */
    private void submitFeedback(View view){
        if (TextUtils.isEmpty(binding.etContent.getText().toString().trim())){
            Toast.makeText(this, getResources().getString(R.string.input_feedback_pls), Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(binding.etContact.getText().toString().trim())){
            Toast.makeText(this, getResources().getString(R.string.hint_input_email_pls), Toast.LENGTH_SHORT).show();
            return;
        }
        if (!TextUtils.isEmpty(binding.etContact.getText().toString().trim())
                && binding.etContact.getText().toString().trim().length() != 11){
            Toast.makeText(this, getResources().getString(R.string.hint_input_11_phone_pls), Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, Object> params = CommonParams.getInstance().buildParams(this);
        params.put("content", binding.etContent.getText().toString().trim());
        params.put("contact", binding.etContact.getText().toString().trim());
        // Signing after content and contact are added keeps both inside the map passed to
        // SignUtils.sign.
        params.put("sign", SignUtils.sign(params));
        HttpClient.post("feedback/submit", params, Object.class, new HttpClient.Callback<Object>() {
            @Override
            public void onSuccess(Object data, String msg) {
                Toast.makeText(FeedbackActivity.this, msg, Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onFailure(String msg) {
                Toast.makeText(FeedbackActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

}

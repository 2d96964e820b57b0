/*
 * Collects a refund request for one paid order. initView reads a PayNotesBeanItem and a ReasonBean
 * list from the launching intent, shows the order number and amount, and colours part of the
 * contact-service hint with a span. Reasons are picked from a PopupWindow that is built on first
 * open and reused after; a pick stores selectedReason and closes the popup. onSubmitClick checks
 * the inputs, builds signed parameters and passes them to RefundPresenter.submitRefund. On
 * success, onRefundSubmitted posts UpdateRecordEvent on EventBus, opens the success screen and
 * finishes.
 */
package com.torrilio.wallpaper.activity.set;

import org.greenrobot.eventbus.EventBus;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.torrilio.wallpaper.R;
import com.torrilio.wallpaper.adapter.RefundCauseAdapter;
import com.torrilio.wallpaper.base.BaseActivity;
import com.torrilio.wallpaper.bean.PayNotesBeanItem;
import com.torrilio.wallpaper.bean.ReasonBean;
import com.torrilio.wallpaper.databinding.ActivityApplyRefundBinding;

import contract.RefundContract;

import service.ServiceManager;

import presenter.RefundPresenter;

import java.util.List;
import java.util.Map;

import utils.CommonParams;
import utils.SignUtils;
import utils.ToastHelper;

import event.UpdateRecordEvent;

public class ApplyRefundActivity extends BaseActivity<RefundPresenter, ActivityApplyRefundBinding>
        implements RefundContract.View {

    /**
     * Supplied by the caller under the ReasonList extra; it goes into the adapter only when the
     * popup is first built.
     */
    public List<ReasonBean> reasons;

    public RefundCauseAdapter refundCauseAdapter;

    /**
     * Null until the first showReasonPopup call, then kept, so later opens reuse the same window;
     * onReasonSelected checks for null before dismissing.
     */
    public PopupWindow reasonPopup;

    /**
     * Read from the PayNotes extra; when it is null the order labels are left as laid out.
     */
    public PayNotesBeanItem payNotes;

    /**
     * Stays null until the user picks a reason, and onSubmitClick refuses to submit while it is
     * null.
     */
    public ReasonBean selectedReason;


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
        return R.layout.activity_apply_refund;
    }

    @Override
    public RefundPresenter createPresenter() {
        return new RefundPresenter(this);
    }

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .init();
        binding.a.setOnClickListener(this::onBackClick);
        payNotes = (PayNotesBeanItem) getIntent().getSerializableExtra("PayNotes");
        reasons = (List<ReasonBean>) getIntent().getSerializableExtra("ReasonList");
        if(payNotes != null){
            binding.l.setText(payNotes.getOrderNo());
            // The amount gets a yuan sign in front, so an amount of 19.9 displays as ￥19.9.
            binding.i.setText("￥" + payNotes.getAmount());
        }
        // The adapter and its click listener exist before the popup does, so the popup attaches an
        // adapter that is already wired.
        refundCauseAdapter = new RefundCauseAdapter();
        refundCauseAdapter.setOnItemClickListener(this::onReasonSelected);
        binding.m.setOnClickListener(this::onReasonDropdownClick);
        binding.e.setOnClickListener(this::onRemarkClick);
        binding.n.setOnClickListener(this::onSubmitClick);
        binding.k.setOnClickListener(this::onContactServiceClick);
        String label = getResources().getString(R.string.refund_contact_service_hint);
        final SpannableStringBuilder style = new SpannableStringBuilder();
        style.append(label);
        // The string resource must contain the four-character contact-service phrase, because the
        // span covers contactStart to contactStart + 4.
        int contactStart = label.indexOf("联系客服");
        //设置文字的单击事件
        style.setSpan(new ClickableSpan() {
            // Only resets the TextView's tap highlight colour; any other response to a tap comes
            // from the click listener set on the same view above.
            @Override
            public void onClick(@NonNull View widget) {
                if (widget instanceof TextView) {
                    TextView tv = (TextView) widget;
                    tv.setHighlightColor(getResources().getColor(R.color.color_00000000));
                }
            }

            // Draws the span text in #335DFD with no underline or shadow, in place of the default
            // link look.
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#335DFD"));
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }
        }, contactStart, contactStart + 4, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        binding.k.setText(style);
    }

    private void onContactServiceClick(View view) {
        ServiceManager.getInstance().contactService(this, ApplyRefundActivity::onServiceResult);
    }

    public static void onServiceResult(String str) {
    }

    private void onReasonSelected(BaseQuickAdapter adapter, View view, int position) {
        // Reads the reason from the adapter's current data at the tapped position and puts its
        // text in the dropdown field.
        selectedReason = refundCauseAdapter.getData().get(position);
        binding.m.setText(selectedReason.getText());
        if (reasonPopup != null) {
            reasonPopup.dismiss();
        }

    }

    public void showReasonPopup() {
        if (reasonPopup == null) {
            // The view is inflated without a parent, so the popup's size comes from the
            // constructor below: as wide as binding.h at the time of the first open, and as tall
            // as its content.
            View popupView = LayoutInflater.from(this).inflate(R.layout.pop_refund_cause, null, false);
            reasonPopup = new PopupWindow(popupView, binding.h.getWidth(),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            reasonPopup.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_refund_txt_bg));
            // With outside touches and focus enabled, a tap elsewhere or the back key closes the
            // popup.
            reasonPopup.setOutsideTouchable(true);
            reasonPopup.setFocusable(true);
            RecyclerView poprecyclerView = popupView.findViewById(R.id.popRecyclerView);
            poprecyclerView.setLayoutManager(new LinearLayoutManager(this));
            poprecyclerView.setAdapter(refundCauseAdapter);
            // The reason list is loaded only here, once, when the popup is created.
            refundCauseAdapter.setList(reasons);
        }
        // Anchors below binding.h on every call, including reopens of the cached popup.
        reasonPopup.showAsDropDown(binding.h);
    }

    private void onReasonDropdownClick(View view) {
        showReasonPopup();
    }

    private void onRemarkClick(View view) {
        // Focus is requested before showSoftInput, which works on the focused view; SHOW_FORCED
        // asks for the keyboard even when it would not appear on its own.
        binding.d.requestFocus();
        binding.d.setFocusable(true);
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(binding.d, InputMethodManager.SHOW_FORCED);
    }

    private void onSubmitClick(View view) {
        // Name, phone and reason are checked in that order, and the first failure shows its toast
        // and stops. The empty checks use untrimmed text, so input made only of spaces passes here
        // but is sent trimmed to an empty string.
        if (TextUtils.isEmpty(binding.b.getText().toString())) {
            Toast.makeText(this, getResources().getString(R.string.input_name_pls), Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(binding.c.getText().toString())) {
            Toast.makeText(this, getResources().getString(R.string.input_phone_pls), Toast.LENGTH_SHORT).show();
            return;
        }
        if (selectedReason == null) {
            Toast.makeText(this, getResources().getString(R.string.select_refund_cause_pls), Toast.LENGTH_SHORT).show();
            return;
        }
        // CommonParams supplies the shared base map and the refund fields are added to it; sign is
        // computed last, over the map as filled so far.
        Map<String, Object> params = CommonParams.getInstance().buildParams(this);
        params.put("orderNo", payNotes.getOrderNo());
        params.put("userName", binding.b.getText().toString().trim());
        params.put("mobile", binding.c.getText().toString().trim());
        params.put("refundReason", selectedReason.getValue());
        params.put("remark", binding.d.getText().toString().trim());
        params.put("sign", SignUtils.sign(params));
        presenter.submitRefund(params);
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRefundSubmitted(String message) {
        // The server's message is shown and the record update is posted before this screen is
        // replaced; finish removes the filled form from the back stack.
        ToastHelper.getInstance().show(this, message, 0, 0);
        EventBus.getDefault().post(new UpdateRecordEvent());
        startActivity(new Intent(this, ApplyRefundSuccessActivity.class));
        finish();
    }
}

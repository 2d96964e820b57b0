/*
 * Binds each ReasonBean to an item_refund_cause row, showing only its text in tvReason; the
 * reason's value is not used here.
 */
package com.torrilio.wallpaper.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torrilio.wallpaper.R;
import com.torrilio.wallpaper.bean.ReasonBean;

/**
 * The refund reasons in the reason popup, one text row each.
 */
public class RefundCauseAdapter extends BaseQuickAdapter<ReasonBean, BaseViewHolder> {

    public RefundCauseAdapter() {
        super(R.layout.item_refund_cause);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ReasonBean item) {
        holder.setText(R.id.tvReason, item.getText());
    }
}

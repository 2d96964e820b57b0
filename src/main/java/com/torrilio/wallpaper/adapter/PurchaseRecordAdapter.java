/*
 * Renders PayNotesBeanItem rows into item_purchase_record, with the status label worked out in
 * statusText from status and refundFlag; taps on tvStatus reach whatever child-click listener the
 * owner registers.
 */
package com.torrilio.wallpaper.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torrilio.wallpaper.R;
import com.torrilio.wallpaper.bean.PayNotesBeanItem;

/**
 * Purchase records: order number, amount and a status label (tvStatus, a child click) that reads
 * 申请退款 while a refund may be asked for.
 */
public class PurchaseRecordAdapter extends BaseQuickAdapter<PayNotesBeanItem, BaseViewHolder> implements LoadMoreModule {

    public PurchaseRecordAdapter() {
        super(R.layout.item_purchase_record);
        // Registering tvStatus here is what lets the library's child-click listener receive taps
        // on the label.
        addChildClickViewIds(R.id.tvStatus);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, PayNotesBeanItem item) {
        holder.setText(R.id.tvOrderNo, "订单号：" + item.getOrderNo());
        holder.setText(R.id.tvAmount, "￥" + item.getAmount());
        holder.setText(R.id.tvStatus, statusText(item));
    }

    /**
     * The checks run in order, so status 0 wins over any refundFlag and refundFlag 1 reads 已申请 for
     * every other status; only status 1 with refundFlag 2 offers a refund, while status 1 with
     * flag 0, or status 2 with flag 2, falls through to 已支付.
     */
    private static String statusText(PayNotesBeanItem item) {
        if (item.getStatus() == 0) {
            return "未支付";
        }
        if (item.getRefundFlag() == 1) {
            return "已申请";
        }
        if (item.getStatus() == 1 && item.getRefundFlag() == 2) {
            return "申请退款";
        }
        return "已支付";
    }
}

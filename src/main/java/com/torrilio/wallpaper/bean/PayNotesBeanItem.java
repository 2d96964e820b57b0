package com.torrilio.wallpaper.bean;

import java.io.Serializable;

/**
 * One order. status 1 is paid; refundFlag 2 means a refund may still be asked for.
 */
public class PayNotesBeanItem implements Serializable {
    private String orderNo;
    private String amount;
    private int status;
    private int refundFlag;

    public String getOrderNo() {
        return orderNo;
    }

    public String getAmount() {
        return amount;
    }

    public int getStatus() {
        return status;
    }

    public int getRefundFlag() {
        return refundFlag;
    }
}

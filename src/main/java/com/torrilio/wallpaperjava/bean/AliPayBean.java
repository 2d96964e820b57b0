package com.torrilio.wallpaperjava.bean;

/**
 * An order the server made for a chosen plan, ready to be handed to the payment service.
 */
public class AliPayBean {
    private String orderNo;
    private String orderInfo;

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderInfo() {
        return orderInfo;
    }
}

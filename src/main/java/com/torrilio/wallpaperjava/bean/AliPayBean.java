package com.torrilio.wallpaperjava.bean;

/**
 * An order the server made for a chosen plan, ready to be handed to the payment service.
 */
public class AliPayBean {
    private String orderNo;

    public String getOrderNo() {
        return orderNo;
    }
}

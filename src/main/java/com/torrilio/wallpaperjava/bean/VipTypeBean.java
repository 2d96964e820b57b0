/*
 * One VIP plan passed to onVipTypeList. Its fields have getters only, and the price is kept as
 * text rather than as a number.
 */
package com.torrilio.wallpaperjava.bean;

public class VipTypeBean {
    private String id;
    private String name;
    private String price;
    private int payType;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public int getPayType() {
        return payType;
    }
}

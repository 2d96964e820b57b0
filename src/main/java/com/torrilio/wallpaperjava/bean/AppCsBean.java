package com.torrilio.wallpaperjava.bean;

/**
 * A customer-service contact: type 1 is a QQ number, 2 and 3 are values to copy (WeChat, phone).
 */
public class AppCsBean {
    private int type;
    private String val;

    public int getType() {
        return type;
    }

    public String getVal() {
        return val;
    }
}

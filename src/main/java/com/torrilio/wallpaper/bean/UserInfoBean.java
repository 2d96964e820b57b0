package com.torrilio.wallpaper.bean;

/**
 * The signed-in user as the server reports it. isVip 2 is a member, 1 is not; isBandPhone 1 means
 * no phone is bound yet, 2 that one is.
 */
public class UserInfoBean {
    private String id;
    private String mobile;
    private int isVip;
    private int isBandPhone;

    public String getId() {
        return id;
    }

    public String getMobile() {
        return mobile;
    }

    public int getIsVip() {
        return isVip;
    }

    public int getIsBandPhone() {
        return isBandPhone;
    }
}

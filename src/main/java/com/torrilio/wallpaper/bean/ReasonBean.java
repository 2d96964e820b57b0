/*
 * A refund reason: RefundCauseAdapter shows its text, and its value travels with it but is not
 * used there.
 */
package com.torrilio.wallpaper.bean;

import java.io.Serializable;

public class ReasonBean implements Serializable {
    private String text;
    private String value;

    public String getText() {
        return text;
    }

    public String getValue() {
        return value;
    }
}

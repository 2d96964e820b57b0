/*
 * Carries the purchase records together with the refund reasons; both lists are returned as held.
 */
package com.torrilio.wallpaper.bean;

import java.util.List;

public class PayNotesBean {
    private List<PayNotesBeanItem> data;
    private List<ReasonBean> reasonList;

    public List<PayNotesBeanItem> getData() {
        return data;
    }

    public List<ReasonBean> getReasonList() {
        return reasonList;
    }
}

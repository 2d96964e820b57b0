package com.torrilio.wallpaperjava.bean;

public class AnswerBean {
    private String content;

    public String getContent() {
        return content;
    }
}

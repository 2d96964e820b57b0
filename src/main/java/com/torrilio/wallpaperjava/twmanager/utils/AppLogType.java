package com.torrilio.wallpaperjava.twmanager.utils;

/** Names of the events reported to the server. */
public enum AppLogType {
    ap_home,
    ap_splash;

    public String getEventName() {
        return name();
    }
}

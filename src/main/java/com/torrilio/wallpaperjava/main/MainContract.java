package com.torrilio.wallpaperjava.main;

import com.torrilio.wallpaper.bean.UserInfoBean;
import com.torrilio.wallpaperjava.bean.AppCsBean;

import java.util.List;

/** The main screen: the user's data and the customer-service contacts. */
public interface MainContract {
    interface MainView {
        void onUserInfoLoaded(UserInfoBean data);

        void onAppCsLoaded(List<AppCsBean> appCsBean);
    }
}

package com.torrilio.wallpaperjava.main;

import mvp.BasePresenter;

/** The main screen's presenter; the screen loads its data through UserManager itself. */
public class MainPresenter extends BasePresenter<MainContract.MainView> {

    public MainPresenter(MainContract.MainView view) {
        super(view);
    }
}

package a5;

import mvp.BasePresenter;

/** The tab screen's presenter; it makes no request. */
public class MainViewModel extends BasePresenter<MainView.MainTabListener> {

    public MainViewModel(MainView.MainTabListener view) {
        super(view);
    }
}

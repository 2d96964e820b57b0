package j4;

import h4.HotSplashContract;
import mvp.BasePresenter;

/** The warm-start splash screen's presenter; it makes no request. */
public class HotSplashViewModel extends BasePresenter<HotSplashContract.HotSplashView> {

    public HotSplashViewModel(HotSplashContract.HotSplashView view) {
        super(view);
    }
}

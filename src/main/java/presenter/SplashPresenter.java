/*
 * Asks UserManager to refresh the user and forwards a non-null result to the view.
 */
package presenter;

import android.app.Activity;

import contract.UserInfoContract;
import manager.UserManager;
import mvp.BasePresenter;

/** Loads the user's data for the splash screen. */
public class SplashPresenter extends BasePresenter<UserInfoContract.View> {

    public SplashPresenter(UserInfoContract.View view) {
        super(view);
    }

    public void start(Activity activity) {
        UserManager.getInstance().refreshUserInfo(activity, bean -> {
            // A null bean is dropped, so the view only ever hears of a successful load.
            if (isViewAttached() && bean != null) {
                view.onUserInfoLoaded(bean);
            }
        });
    }
}

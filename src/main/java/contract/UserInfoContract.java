package contract;

import com.torrilio.wallpaper.bean.UserInfoBean;

/** The splash screen: the user's data has arrived. */
public interface UserInfoContract {
    interface View {
        void onUserInfoLoaded(UserInfoBean bean);
    }
}

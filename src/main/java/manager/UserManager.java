package manager;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torrilio.wallpaper.bean.UserInfoBean;
import com.torrilio.wallpaperjava.bean.AppCsBean;

import java.util.List;

import common.MmkvUtil;
import net.HttpClient;
import utils.CommonParams;
import utils.ResultCallback;

/**
 * The user's data from the server ("user/info"), cached as JSON in MmkvUtil under CACHE_KEY, and
 * the customer-service contacts ("app/cs").
 */
public class UserManager {
    public static final String CACHE_KEY = "user_info";
    private static final UserManager INSTANCE = new UserManager();
    private final Gson gson = new Gson();

    public static UserManager getInstance() {
        return INSTANCE;
    }

    /** The cached user at once, else the server's (then cached). A failed request calls nothing. */
    public void getUserInfo(Context context, ResultCallback<UserInfoBean> callback) {
        String cached = MmkvUtil.getString(CACHE_KEY, null);
        if (!TextUtils.isEmpty(cached)) {
            callback.onResult(gson.fromJson(cached, UserInfoBean.class));
            return;
        }
        request(context, callback, false);
    }

    /** Always asks the server and caches the answer; a failed request calls back with null. */
    public void refreshUserInfo(Context context, ResultCallback<UserInfoBean> callback) {
        request(context, callback, true);
    }

    /** The contacts; null when the request fails. */
    public void getAppCsList(Context context, ResultCallback<List<AppCsBean>> callback) {
        HttpClient.post("app/cs", CommonParams.getInstance().buildParams(context),
                new TypeToken<List<AppCsBean>>() { }.getType(), new HttpClient.Callback<List<AppCsBean>>() {
                    @Override
                    public void onSuccess(List<AppCsBean> data, String msg) {
                        callback.onResult(data);
                    }

                    @Override
                    public void onFailure(String msg) {
                        callback.onResult(null);
                    }
                });
    }

    private void request(Context context, ResultCallback<UserInfoBean> callback, boolean answerFailure) {
        HttpClient.post("user/info", CommonParams.getInstance().buildParams(context), UserInfoBean.class,
                new HttpClient.Callback<UserInfoBean>() {
                    @Override
                    public void onSuccess(UserInfoBean data, String msg) {
                        if (data != null) {
                            MmkvUtil.putValue(CACHE_KEY, gson.toJson(data));
                        }
                        callback.onResult(data);
                    }

                    @Override
                    public void onFailure(String msg) {
                        if (answerFailure) {
                            callback.onResult(null);
                        }
                    }
                });
    }
}

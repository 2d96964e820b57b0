package helper;

import android.app.Activity;

import com.torrilio.wallpaperjava.bean.AliPayBean;

import java.util.List;

import utils.ResultCallback;

/**
 * Stand-in for the Alipay payment service, which is not rebuilt here. It shows the waiting state
 * (101), answers unpaid (0) for every order, then hides the waiting state (102). Only a test's own
 * call to answerForTest may change the answer.
 */
public class PayManager {
    private static final PayManager INSTANCE = new PayManager();
    private int answer = 0;

    public static PayManager getInstance() {
        return INSTANCE;
    }

    public void answerForTest(int status) {
        answer = status;
    }

    public void startPay(Activity activity, List<AliPayBean> orders, ResultCallback<Integer> callback) {
        callback.onResult(101);
        callback.onResult(orders == null || orders.isEmpty() ? -1 : answer);
        callback.onResult(102);
    }
}

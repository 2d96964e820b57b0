/*
 * Posts the caller's params as a refund request and hands the resulting message to the view.
 */
package presenter;

import java.util.Map;

import contract.RefundContract;
import mvp.BasePresenter;
import net.HttpClient;

/** Sends a refund request ("order/refund") with the caller's signed params. */
public class RefundPresenter extends BasePresenter<RefundContract.View> {

    public RefundPresenter(RefundContract.View view) {
        super(view);
    }

    public void submitRefund(Map<String, Object> params) {
        // No type is given, so only the message of the reply is used.
        HttpClient.post("order/refund", params, null, new HttpClient.Callback<Object>() {
            @Override
            public void onSuccess(Object data, String msg) {
                if (isViewAttached()) {
                    // The server's message is the only confirmation the view receives.
                    view.onRefundSubmitted(msg);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (isViewAttached()) {
                    // Failures surface as a toast carrying the server text or the fixed network
                    // message.
                    view.showToast(msg);
                }
            }
        });
    }
}

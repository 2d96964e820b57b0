/*
 * Posts the caller's params unchanged and passes the server's message to the view on success or on
 * failure.
 */
package presenter;

import java.util.Map;

import contract.BindPhoneContract;
import mvp.BasePresenter;
import net.HttpClient;

/** Binds a phone number to the user ("user/bindPhone") with the caller's signed params. */
public class BindPhonePresenter extends BasePresenter<BindPhoneContract.View> {

    public BindPhonePresenter(BindPhoneContract.View view) {
        super(view);
    }

    public void bindPhone(Map<String, Object> params) {
        // With a null type the reply's data is never decoded, so the Object here is always null.
        HttpClient.post("user/bindPhone", params, null, new HttpClient.Callback<Object>() {
            @Override
            public void onSuccess(Object data, String msg) {
                // Answers that arrive after detachView are dropped.
                if (isViewAttached()) {
                    view.onBindSuccess(msg);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (isViewAttached()) {
                    // On a network error this is the client's fixed text rather than a server
                    // message.
                    view.showError(msg);
                }
            }
        });
    }
}

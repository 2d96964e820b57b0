/*
 * Requests the purchase list with only the common params and shows the decoded PayNotesBean.
 * Errors never reach the view.
 */
package presenter;

import android.content.Context;

import com.torrilio.wallpaper.bean.PayNotesBean;

import contract.PurchaseRecordContract;
import mvp.BasePresenter;
import net.HttpClient;
import utils.CommonParams;

/** Loads the user's orders and the refund reasons ("order/list"); a failure shows nothing. */
public class PurchaseRecordPresenter extends BasePresenter<PurchaseRecordContract.View> {

    public PurchaseRecordPresenter(PurchaseRecordContract.View view) {
        super(view);
    }

    /**
     * Takes a context only to build the common params; a null context falls back to the
     * application's.
     */
    public void loadPayNotes(Context context) {
        HttpClient.post("order/list", CommonParams.getInstance().buildParams(context), PayNotesBean.class,
                new HttpClient.Callback<PayNotesBean>() {
                    @Override
                    public void onSuccess(PayNotesBean data, String msg) {
                        // Skipped once the view is detached; data can be null if the reply held no
                        // "data".
                        if (isViewAttached()) {
                            view.showPayNotes(data);
                        }
                    }

                    // Both network errors and non-200 replies end here without telling the user.
                    @Override
                    public void onFailure(String msg) {
                    }
                });
    }
}

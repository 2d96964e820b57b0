/*
 * Works the paywall in two steps: requestData fetches the plan list, then pay posts an order for
 * the chosen plan and hands the reply list to the view. Both build fresh common params and report
 * errors through showInfo.
 */
package presenters;

import android.app.Activity;

import com.google.gson.reflect.TypeToken;
import com.torrilio.wallpaperjava.bean.AliPayBean;
import com.torrilio.wallpaperjava.bean.VipTypeBean;

import java.util.List;
import java.util.Map;

import contract.MainContract;
import mvp.BasePresenter;
import net.HttpClient;
import util.SpUtils;
import utils.CommonParams;

/**
 * The paywall's presenter: loads the VIP plans ("vip/types") and makes an order for the chosen
 * one ("order/create"). Failures go to showInfo.
 */
public class MainPresenter extends BasePresenter<MainContract.MainView> {

    public MainPresenter(MainContract.MainView view) {
        super(view);
    }

    public void requestData(Activity activity) {
        // The anonymous TypeToken subclass keeps the List<VipTypeBean> element type, which erasure
        // would otherwise lose, so Gson builds VipTypeBean items.
        HttpClient.post("vip/types", CommonParams.getInstance().buildParams(activity),
                new TypeToken<List<VipTypeBean>>() { }.getType(), new HttpClient.Callback<List<VipTypeBean>>() {
                    @Override
                    public void onSuccess(List<VipTypeBean> data, String msg) {
                        if (isViewAttached()) {
                            // A detached view gets nothing; data may be null when the reply has no
                            // "data".
                            view.onVipTypeList(data);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        if (isViewAttached()) {
                            // The server's message, or the fixed network text when the request
                            // itself failed.
                            view.showInfo(msg);
                        }
                    }
                });
    }

    /** The order carries the plan, its pay type and where the purchase started ("paylocation"). */
    public void pay(VipTypeBean plan, Activity activity) {
        // A new map per order keeps these fields from leaking into other requests.
        Map<String, Object> params = CommonParams.getInstance().buildParams(activity);
        params.put("vipTypeId", plan.getId());
        params.put("payType", plan.getPayType());
        // Empty when no paylocation was ever stored.
        params.put("paylocation", SpUtils.getString("paylocation", ""));
        HttpClient.post("order/create", params,
                new TypeToken<List<AliPayBean>>() { }.getType(), new HttpClient.Callback<List<AliPayBean>>() {
                    @Override
                    public void onSuccess(List<AliPayBean> data, String msg) {
                        if (isViewAttached()) {
                            view.onAliPayList(data);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        if (isViewAttached()) {
                            // Order errors go to the same showInfo as plan-loading errors.
                            view.showInfo(msg);
                        }
                    }
                });
    }
}

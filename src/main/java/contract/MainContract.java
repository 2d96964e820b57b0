package contract;

import com.torrilio.wallpaperjava.bean.AliPayBean;
import com.torrilio.wallpaperjava.bean.AnswerBean;
import com.torrilio.wallpaperjava.bean.VipTypeBean;

import java.util.List;

/** The paywall screens: VIP plans, the order to pay, and the server's messages. */
public interface MainContract {
    interface MainView {
        void showInfo(String info);

        void onVipTypeList(List<VipTypeBean> vipTypeBean);

        void onAliPayList(List<AliPayBean> aliPayBean);

        void onVipContentList(List<String> vipContentBean);

        void onAnswer(AnswerBean answerBean);
    }
}

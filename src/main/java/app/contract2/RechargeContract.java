package app.contract2;

import android.content.Context;
import app.net.subscriber.ApiObserver;
import com.lorvovex.voicefun.common.bean.RechargeListItemBean;
import com.lorvovex.voicefun.userCenter.bean.PayOrderBean;
import presenter3.BaseView;

/**
 * Contract for recharging and paying for orders.
 */
public interface RechargeContract {

    interface RechargeView extends BaseView {
        void onRechargeFailed(int code);
        void showRechargeSuccess();
    }

    interface RechargePresenter {
        void onStart();
        void payItem(RechargeListItemBean item, int payType);
        /**
         * Needs a Context, which payment steps may use to open other screens.
         */
        void payRecharge(Context context, RechargeListItemBean item, int payType, int money);
        void finishOrder(String orderId);
        void payAmount(int payType, int money);
        /**
         * Lets the presenter release resources tied to the screen.
         */
        void onDestroy();
    }

    interface RechargeModel {
        /**
         * Order for a listed recharge tier, by its id. createCustomOrder takes an amount instead.
         */
        void createOrder(int platformType, int rechargeType, String rechargeNo, ApiObserver<PayOrderBean> observer);
        void finishOrder(String orderId, ApiObserver observer);
        /**
         * Platform type, recharge type and money are sent as ints.
         */
        void createCustomOrder(int platformType, int rechargeType, int money, ApiObserver<PayOrderBean> observer);
    }
}

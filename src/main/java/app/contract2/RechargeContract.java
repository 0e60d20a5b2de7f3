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
        void showOrderAmount(int orderAmount);
        void showRechargeSuccess();
    }

    interface RechargePresenter {
        void loadRechargeList();
        /**
         * Both the item and its position are passed, so the view can update the row in place.
         */
        void chooseItem(RechargeListItemBean item, int position);
        /**
         * Needs a Context, which payment steps may use to open other screens.
         */
        void payRecharge(Context context, RechargeListItemBean item, int payType, int position);
        void checkOrder(String orderId);
        void selectAmount(int position, int type);
        /**
         * Lets the presenter release resources tied to the screen.
         */
        void onDestroy();
    }

    interface RechargeModel {
        /**
         * Generic order by type and amount. createRechargeOrder uses a recharge id instead.
         */
        void createOrder(int orderType, int amount, String desc, ApiObserver<PayOrderBean> observer);
        void cancelOrder(String orderId, ApiObserver observer);
        /**
         * Payment type and device type are sent as ints.
         */
        void createRechargeOrder(int rechargeId, int payType, int deviceType, ApiObserver<PayOrderBean> observer);
    }
}

/*
 * Wraps the UserApi2 recharge calls. A payment starts with createOrder or createCustomOrder, whose
 * PayOrderBean feeds the payment step, and ends with finishOrder on that order number.
 */
package gateway;

import com.lorvovex.voicefun.userCenter.bean.PayOrderBean;

import app.api2.UserApi2;
import app.contract2.RechargeContract;
import app.net.subscriber.ApiObserver;

/**
 * Recharge orders: for a listed tier, for a custom amount, and finishing an order after payment.
 */
public class RechargeModelImpl implements RechargeContract.RechargeModel {
    /**
     * rechargeNo picks a listed tier; platformType and rechargeType are passed on without checks.
     */
    @Override
    public void createOrder(int platformType, int rechargeType, String rechargeNo, ApiObserver<PayOrderBean> observer) {
        UserApi2.createOrder(platformType, rechargeType, rechargeNo, observer);
    }

    /**
     * The observer is a raw ApiObserver, so the result type is not fixed here.
     */
    @Override
    public void finishOrder(String orderNo, ApiObserver observer) {
        UserApi2.finishRecharge(orderNo, observer);
    }

    /**
     * Like createOrder, but with a money amount in place of a tier number.
     */
    @Override
    public void createCustomOrder(int platformType, int rechargeType, int money, ApiObserver<PayOrderBean> observer) {
        UserApi2.createCustomOrder(platformType, rechargeType, money, observer);
    }
}

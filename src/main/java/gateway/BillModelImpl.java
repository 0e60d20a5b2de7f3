/*
 * Loads one page of bills by picking the UserApi2 history call that matches the kind asked for,
 * passing paging values and the observer through.
 */
package gateway;

import com.lorvovex.voicefun.userCenter.bean.BillRespBean;

import app.api2.UserApi2;
import app.contract2.BillContract;
import app.net.subscriber.ApiObserver;

/**
 * Bill pages by kind: 0 recharges, 1 goods sent, 2 goods received.
 */
public class BillModelImpl implements BillContract.BillModel {
    @Override
    public void loadBills(int index, int length, int type, ApiObserver<BillRespBean> observer) {
        // index and length are forwarded unchanged, so the paging rules are those of the UserApi2
        // calls.
        switch (type) {
            case 1:
                UserApi2.getSendGoodsHistory(index, length, observer);
                break;
            case 2:
                UserApi2.getRevenueGoodsHistory(index, length, observer);
                break;
            // Every type other than 1 and 2 lands here, not only 0; e.g. 3 or -1 also load the
            // recharge history.
            default:
                UserApi2.getBalanceHistory(index, length, observer);
                break;
        }
    }
}

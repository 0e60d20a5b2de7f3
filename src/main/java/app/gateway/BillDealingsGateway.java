/*
 * Loads the bill dealings list by forwarding the sort type and the index and length paging window
 * to the relation-worth request on UserApi2.
 */
package app.gateway;

import com.lorvovex.voicefun.userCenter.bean.BillDealingsBean;

import app.api2.UserApi2;
import app.contract2.BillDealingsContract;
import app.net.subscriber.ApiObserver;

public class BillDealingsGateway implements BillDealingsContract.BillDealingsModel {
    @Override
    public void loadDealings(int sortType, int index, int length, ApiObserver<BillDealingsBean> callback) {
        UserApi2.getRelationWorth(sortType, index, length, callback);
    }
}

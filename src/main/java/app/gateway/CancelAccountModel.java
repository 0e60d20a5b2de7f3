/*
 * Stateless pass-through: loadCancelCd asks UserApi2 for the deletion cool-down and delivers the
 * CancelAccountCdBean to the observer.
 */
package app.gateway;

import com.lorvovex.voicefun.userCenter.bean.CancelAccountCdBean;

import app.api2.UserApi2;
import app.contract2.CancelAccountContract;
import app.net.subscriber.ApiObserver;

/**
 * Model for the account-deletion cool-down.
 */
public class CancelAccountModel implements CancelAccountContract.CancelAccountModel {
    @Override
    public void loadCancelCd(ApiObserver<CancelAccountCdBean> observer) {
        UserApi2.getCancelAccountTime(observer);
    }
}

/*
 * Passes the page position and size straight to UserApi2; the page arrives through the observer,
 * never as a return value.
 */
package app.gateway;

import com.lorvovex.voicefun.userCenter.bean.BlackListBean;

import app.api2.UserApi2;
import app.contract2.BlackListContract;
import app.net.subscriber.ApiObserver;

/**
 * Model for the user's block list, one page at a time.
 */
public class BlackListModel implements BlackListContract.BlackListModel {
    @Override
    public void loadBlackList(int index, int length, ApiObserver<BlackListBean> observer) {
        UserApi2.getBlackList(index, length, observer);
    }
}

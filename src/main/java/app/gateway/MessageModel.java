/*
 * Forwards a request for unread vlog message counts to UserApi2. The result reaches the observer
 * as a MsgBean.
 */
package app.gateway;

import com.lorvovex.voicefun.userCenter.bean.MsgBean;

import app.api2.UserApi2;
import app.net.subscriber.ApiObserver;

/**
 * Unread vlog message counts.
 */
public class MessageModel {

    public void getMessageCount(ApiObserver<MsgBean> observer) {
        UserApi2.getVlogMessageNum(observer);
    }
}

/*
 * Makes two forwards to UserApi2. The unread praise messages take no paging. The history call
 * passes a time cursor and a page size through unchanged. Both deliver a ThumbsUpMsgBeanWrap to
 * the observer.
 */
package app.gateway;

import com.lorvovex.voicefun.userCenter.bean.ThumbsUpMsgBeanWrap;

import app.api2.UserApi2;
import app.contract2.ThumbsUpMsgContract;
import app.net.subscriber.ApiObserver;

/**
 * Like messages on the user's vlogs: the unread ones, and earlier ones page by page from a time.
 */
public class ThumbsUpMsgGateway implements ThumbsUpMsgContract.ThumbsUpMsgModel {
    @Override
    public void loadUnreadThumbs(ApiObserver<ThumbsUpMsgBeanWrap> obs) {
        UserApi2.getPraiseMessages(obs);
    }

    @Override
    public void loadThumbsUpMsgs(long time, int pageSize, ApiObserver<ThumbsUpMsgBeanWrap> obs) {
        UserApi2.getPraiseMessageHistory(time, pageSize, obs);
    }
}

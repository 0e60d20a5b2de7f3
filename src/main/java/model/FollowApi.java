/*
 * Loads one page of followed rooms by passing the cursor and the observer straight to UserApi2;
 * the result or the error reaches the caller only through the observer.
 */
package model;

import com.lorvovex.voicefun.userCenter.bean.resp.MyFollowRespBean;

import app.api2.UserApi2;
import app.contract2.MyFollowContract;
import app.net.subscriber.ApiObserver;

/**
 * Rooms the user follows, paged by the cursor of the previous page (0 for the first).
 */
public class FollowApi implements MyFollowContract.MyFollowModel {
    @Override
    public void loadFollows(long next, ApiObserver<MyFollowRespBean> observer) {
        UserApi2.getFollowList(next, observer);
    }
}

/*
 * Serves the friend-apply contract's list request by handing the caller's observer straight to
 * FriendApi.getApplyList, with no conversion.
 */
package app.friend.bridge;

import com.lorvovex.voicefun.friend.bean.ApplyListBean;

import app.api2.FriendApi;
import app.contract3.FriendApplyContract;
import app.net.subscriber.ApiObserver;

public class ApplyListFetcher implements FriendApplyContract.ApplyListCallback {

    @Override
    public void loadApplyList(ApiObserver<ApplyListBean> callback) {
        FriendApi.getApplyList(callback);
    }
}

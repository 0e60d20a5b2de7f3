/*
 * Answers the friend-count request by delegating to FriendApi.getFriendNum, so the observer gets
 * the FriendNumBean result or error directly.
 */
package app.friend.bridge;

import com.lorvovex.voicefun.friend.bean.FriendNumBean;

import app.api2.FriendApi;
import app.contract3.FriendCountContract;
import app.net.subscriber.ApiObserver;

public class FriendCountFetcher implements FriendCountContract.FriendCountRequest {

    @Override
    public void loadFriendCount(ApiObserver<FriendNumBean> callback) {
        FriendApi.getFriendNum(callback);
    }
}

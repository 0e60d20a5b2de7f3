package app.support;

import app.api2.RoomRequests;
import app.net.subscriber.ApiObserver;
import app.room.contract.RoomContracts;

/**
 * 用户相关数据请求的具体实现类。
 * <p>
 * 该类实现了 {@link RoomContracts.ResultCallbacks} 接口，
 * 将请求转发给 {@link RoomRequests}。
 *
 * @see RoomContracts.ResultCallbacks
 * @see RoomRequests
 */
public class UserRequestAdapter implements RoomContracts.ResultCallbacks {

    /**
     * 发起用户数据请求。
     *
     * @param observer 请求结果回调
     */
    @Override
    public void loadUserList(ApiObserver observer) {
        // Forwards the observer unchanged; this adapter adds no filtering or caching of its own.
        RoomRequests.getAllUsers(observer);
    }

    /**
     * 按指定的用户 ID 发起请求。
     *
     * @param userIds  用户 ID
     * @param observer 请求结果回调
     */
    @Override
    public void updateUserList(String userIds, ApiObserver observer) {
        // The ID string is passed through as given, so its format is whatever RoomRequests
        // expects.
        RoomRequests.updateUserList(userIds, observer);
    }
}

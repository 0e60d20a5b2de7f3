package app.lantaren.contract;

import com.lorvovex.voicefun.login.bean.UserInfo;

import presenter3.BaseModel;
import presenter3.BaseView;

import app.net.subscriber.ApiObserver;

/**
 * 关注合约接口
 *
 */
public interface FollowContract {

    /**
     * Follow and unfollow errors report through separate callbacks.
     */
    interface View2 extends BaseView {
        /**
         * 显示
         *
         * @param userInfo 用户信息
         */
        void showFollow(UserInfo userInfo);

        /**
         * code is the follow failure code.
         */
        void showFollowError(int code);

        /**
         * code is the unfollow failure code.
         */
        void showFollowStatus(int code);

        /**
         * code selects which popup to show.
         */
        void showFollowCount(int code);
    }

    /**
     * Both calls carry the room id plus the target user.
     */
    interface Model extends BaseModel {
        /**
         * 关注
         *
         * @param roomId     房间id
         * @param toUser     用户id
         * @param user       用户信息
         * @param subscriber 订阅者回调
         */
        void removeAdmin(int roomId, int toUser, UserInfo user, ApiObserver subscriber);

        /**
         * 取消关注用户
         *
         * @param roomId     房间id
         * @param toId       目的地id
         * @param user       用户信息
         * @param subscriber 订阅者回调
         */
        void addAdmin(int roomId, int toId, UserInfo user, ApiObserver subscriber);
    }

    /**
     * 监听
     */
    interface Listener {
        /**
         * source is taken here but removeAdmin has no such parameter.
         */
        void onFollowChanged(int roomId, int toUser, UserInfo user, int source);

        /**
         * Takes the same arguments as Model.addAdmin, without the observer.
         */
        void onFollowFailed(int roomId, int toId, UserInfo user);
    }
}

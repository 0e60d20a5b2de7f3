package app.lantaren.contract;

import com.lorvovex.voicefun.login.bean.UserInfo;

import presenter3.BaseView;

import app.net.subscriber.ApiObserver;

/**
 * 管理合约接口
 *
 */
public interface ManageContract {
    /**
     * 管理权限动作
     *
     */
    interface View2 extends BaseView {
        /**
         * 关注房间成功
         */
        void showRoomFollowed();

        /**
         * 取消关注房间成功
         */
        void showRoomUnfollowed();

        /**
         * 关注房间失败
         *
         * @param code 错误码
         */
        void showFollowRoomError(int code);

        /**
         * 显示关注房间引导
         *
         * @param info 发言的用户
         */
        void showFollowGuide(UserInfo info);

        /**
         * 取消关注房间失败
         *
         * @param code 错误码
         */
        void showUnfollowRoomError(int code);
    }

    /**
     *  设置管理员model
     *
     */
    interface Model {
        /**
         * 关注房间
         *
         * @param roomId     房间id
         * @param roomType   房间类型
         * @param subscriber 订阅回调
         */
        void follow(int roomId, int roomType, ApiObserver subscriber);

        /**
         * 取消关注房间
         *
         * @param roomId     房间id
         * @param roomType   房间类型
         * @param subscriber 订阅回调
         */
        void unfollow(int roomId, int roomType, ApiObserver subscriber);
    }

    /**
     * 监听管理员
     *
     */
    interface Listener {
        /**
         * 取消关注房间
         *
         * @param roomId    房间id
         * @param roomType  房间类型
         */
        void unfollowRoom(int roomId, int roomType);

        /**
         * 关注房间
         *
         * @param roomId   房间id
         * @param roomType 房间类型
         */
        void followRoom(int roomId, int roomType);
    }

    /**
     * The names the recently-browsed page uses.
     */
    interface ManageView extends View2 {
    }

    interface IManagePresenter extends Listener {
    }
}

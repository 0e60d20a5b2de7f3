package app.lantaren.contract;

import com.lorvovex.voicefun.login.bean.UserInfo;
import com.lorvovex.voicefun.userCenter.bean.UserDetailBean;

import presenter3.BaseView;

import app.net.subscriber.ApiObserver;

/**
 * 用户信息合约接口
 *
 */
public interface UserDetailContract {

    /**
     * 用户细节展示
     *
     */
    interface View2 extends BaseView {
        /**
         * 显示加载详情
         */
        void showGiftDialog();

        /**
         * 隐藏加载详情
         */
        void hideDetailLoading();

        /**
         * 显示详情
         *
         * @param info 用户信息
         */
        void showUserInfo(UserInfo info);

        /**
         * 显示详情错误
         */
        void showDetailError();

        /**
         * 显示关注
         */
        void showFollowed();

        /**
         * 显示未关注
         */
        void showUnfollowed();

        /**
         * 显示关注错误
         *
         * @param code 错误码
         */
        void showMuted(int code);

        /**
         * 显示详细端口
         *
         * @param info 用户信息
         */
        void showGiftUser(UserInfo info);

        /**
         * 显示动作错误
         *
         * @param code 错误码
         */
        void showAvatar(int code);

        /**
         * 显示封锁成功
         */
        void showBlocked();

        /**
         * 显示取消封锁成功
         */
        void showDetail();

        /**
         * 显示送礼成功
         */
        void showLikeCount();
    }

    /**
     * The user card implements the view under this name.
     */
    interface View extends View2 {
    }

    /**
     * 用户详情model
     *
     */
    interface Model {
        /**
         * 获取用户详情
         *
         * @param userId     用户id
         * @param subscriber 订阅者回调
         */
        void loadUserDetail(int userId, ApiObserver<UserDetailBean> subscriber);

        /**
         * 封锁用户
         *
         * @param roomId     房间id
         * @param type       类别
         * @param user       用户信息
         * @param subscriber 订阅者回调
         */
        void kickFromMic(int roomId, int type, UserInfo user, ApiObserver subscriber);

        /**
         * 取消屏蔽用户
         *
         * @param roomId     房间id
         * @param type       类别
         * @param user       用户信息
         * @param duration   时长
         * @param subscriber 订阅者回调
         */
        void followUser(int roomId, int type, UserInfo user, long duration, ApiObserver subscriber);

        /**
         * 给用户送礼物
         *
         * @param roomId     房间id
         * @param type       类别
         * @param user       用户信息
         * @param quantity   数量
         * @param subscriber 订阅者回调
         */
        void muteUser(int roomId, int type, UserInfo user, int quantity, ApiObserver subscriber);

        /**
         * 关注用户
         *
         * @param userId     用户id
         * @param statusCode 状态码
         * @param subscriber 订阅者回调
         */
        void blockUser(int userId, int statusCode, ApiObserver subscriber);

    }

    /**
     * 监听用户
     */
    interface Listener {
        /**
         * Mirrors Model.kickFromMic without the observer.
         */
        void onFollowed(int roomId, int type, UserInfo user);

        /**
         * duration is a long, as in Model.followUser.
         */
        void onGiftSent(int roomId, int type, UserInfo user, long duration);

        /**
         * 获取用户详情
         *
         * @param userId 用户id
         */
        void onMuted(int userId);

        /**
         * quantity is passed through to Model.muteUser.
         */
        void onBlocked(int roomId, int type, UserInfo user, int quantity);

        /**
         * Called when the owning screen is destroyed.
         */
        void onDestroy();

        /**
         * 切换关注
         */
        void onDetached();
    }
}

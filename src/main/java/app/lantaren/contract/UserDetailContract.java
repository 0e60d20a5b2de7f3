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
         * 踢下麦成功
         */
        void onKickFromMicSuccess();

        /**
         * 拒绝上麦邀请失败
         */
        void onRefuseMicInviteFailed();

        /**
         * 显示详情
         *
         * @param info 用户信息
         */
        void showUserInfo(UserInfo info);

        /**
         * 踢出房间失败
         */
        void onKickFromRoomFailed();

        /**
         * 拒绝上麦邀请成功
         */
        void onRefuseMicInviteSuccess();

        /**
         * 邀请上麦成功
         */
        void onInviteToMicSuccess();

        /**
         * 邀请上麦失败
         *
         * @param code 错误码
         */
        void onInviteToMicFailed(int code);

        /**
         * 显示对方拒绝了上麦邀请
         *
         * @param info 拒绝的用户
         */
        void showMicInviteRefused(UserInfo info);

        /**
         * 显示上麦邀请
         *
         * @param micId 麦位
         */
        void showMicInvite(int micId);

        /**
         * 获取用户详情失败
         */
        void onLoadUserDetailFailed();

        /**
         * 踢下麦失败
         */
        void onKickFromMicFailed();

        /**
         * 踢出房间成功
         */
        void onKickFromRoomSuccess();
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
         * 踢下麦
         *
         * @param roomId     房间id
         * @param type       类别
         * @param user       用户信息
         * @param subscriber 订阅者回调
         */
        void kickFromMic(int roomId, int type, UserInfo user, ApiObserver subscriber);

        /**
         * 踢出房间
         *
         * @param roomId     房间id
         * @param type       类别
         * @param user       用户信息
         * @param duration   时长
         * @param subscriber 订阅者回调
         */
        void kickFromRoom(int roomId, int type, UserInfo user, long duration, ApiObserver subscriber);

        /**
         * 邀请上麦
         *
         * @param roomId     房间id
         * @param type       类别
         * @param user       用户信息
         * @param micId      麦位
         * @param subscriber 订阅者回调
         */
        void inviteToMic(int roomId, int type, UserInfo user, int micId, ApiObserver subscriber);

        /**
         * 拒绝上麦邀请
         *
         * @param roomId     房间id
         * @param roomType   房间类型
         * @param subscriber 订阅者回调
         */
        void refuseMicInvite(int roomId, int roomType, ApiObserver subscriber);

    }

    /**
     * 监听用户
     */
    interface Listener {
        void kickFromMic(int roomId, int type, UserInfo user);

        /**
         * duration is a long, as in Model.kickFromRoom.
         */
        void kickFromRoom(int roomId, int type, UserInfo user, long duration);

        /**
         * 获取用户详情
         *
         * @param userId 用户id
         */
        void loadUserDetail(int userId);

        /**
         * micId is passed through to Model.inviteToMic.
         */
        void inviteToMic(int roomId, int type, UserInfo user, int micId);

        /**
         * Called when the owning screen is destroyed.
         */
        void onDestroy();

        /**
         * 拒绝上麦邀请
         */
        void refuseMicInvite();
    }
}

package app.lantaren.contract;

import presenter3.BaseView;

import app.net.subscriber.ApiObserver;

/**
 * 搜索合约接口
 *
 */
public interface SearchContract {

    /**
     * showInviteError carries both a code and the invited ids, unlike the code-only error callbacks
     * elsewhere.
     */
    interface View2 extends BaseView {
        void showRandomInvitationSent();

        /**
         * @param code 错误码
         */
        void showRandomInvitationError(int code);

        /**
         * loadRandomButton answered 1.
         */
        void showRandomButtonOn();

        /**
         * @param userIds 已邀请的用户id，逗号分隔
         */
        void showUsersInvited(String userIds);

        /**
         * @param code    状态码
         * @param userIds 邀请的用户id，逗号分隔
         */
        void showInviteError(int code, String userIds);

        /**
         * loadRandomButton answered anything but 1, or failed.
         */
        void showRandomButtonOff();


    }

    /**
     * All three requests are keyed by roomId and roomType; loadRandomButton resolves to an
     * Integer.
     */
    interface Model {
        /**
         * 邀请用户进房
         *
         * @param roomId     房间id
         * @param roomType   房间类型
         * @param userIds    用户id，逗号分隔
         * @param subscriber 订阅者回调
         */
        void inviteUsers(int roomId, String roomType, String userIds, ApiObserver subscriber);

        /**
         * 随机邀请
         *
         * @param roomId     房间id
         * @param roomType   房间类型
         * @param subscriber 订阅者回调
         */
        void sendRandomInvitation(int roomId, String roomType, ApiObserver subscriber);

        /**
         * 随机邀请按钮
         *
         * @param roomId     房间id
         * @param roomType   房间类型
         * @param subscriber 订阅者回调
         */
        void loadRandomButton(int roomId, String roomType, ApiObserver<Integer> subscriber);
    }

    /**
     * 监听  邀请
     */
    interface Listener {
        /**
         * 邀请用户进房
         *
         * @param roomId   房间id
         * @param roomType 房间类型
         * @param userIds  用户id，逗号分隔
         */
        void inviteUsers(int roomId, String roomType, String userIds);

        void sendRandomInvitation();

        void loadRandomButton();


    }
}

/*
 * Room chat bans. The presenter's mute, unmute and check calls take only a user or an id, while
 * every model call also needs roomId and roomType. Muting also needs a duration. The
 * implementation must supply these values itself. Each model result maps to a success or failure
 * view callback that carries the userId. A status check goes through getUserInfo and ends in
 * onPendingActionResult or onCheckBanStatusFailed. showBanState is separate and concerns the
 * current user.
 */
package app.lantaren.contract;

import com.lorvovex.voicefun.login.bean.UserInfo;
import com.lorvovex.voicefun.lantaren.bean.resp.UserInfoRespBean;

import app.net.subscriber.ApiObserver;

import presenter3.BaseView;

/**
 * 禁言合约接口: banning a user from the room chat, lifting the ban, and the ban state of a user.
 *
 */
public interface UserBanContract {

    interface UserBanView extends BaseView {
        void onBanSuccess(int userId);

        /**
         * code is the error of the failed ban request, reported with the user it was for.
         */
        void onBanFailed(int userId, int code);

        void onUnbanSuccess(int userId);

        void onUnbanFailed(int userId, int code);

        /**
         * Whether the user asked about is banned.
         */
        void onPendingActionResult(boolean isBan);

        /**
         * The ban state could not be loaded.
         */
        void onCheckBanStatusFailed();

        /**
         * The current user was banned (true) or the ban was lifted (false).
         */
        void showBanState(boolean isBan);
    }

    interface View extends UserBanView {
    }

    interface UserBanModel {
        /**
         * Used for a ban check: the whole UserInfoRespBean is fetched and the ban flag is read
         * from it.
         */
        void getUserInfo(int roomId, int roomType, int clickedUserId, ApiObserver<UserInfoRespBean> subscriber);

        void unmuteUserInRoom(int roomId, int roomType, UserInfo selectedUser, ApiObserver subscriber);

        /**
         * muteDuration is a long; muteUser on the presenter has no such parameter.
         */
        void muteUserInRoom(int roomId, int roomType, UserInfo targetUser, long muteDuration, ApiObserver subscriber);
    }

    interface Model extends UserBanModel {
    }

    interface UserBanPresenterApi {
        void muteUser(UserInfo user);

        /**
         * Goes through getUserInfo; the answer is onPendingActionResult, not showBanState.
         */
        void checkBanStatus(int userId);

        void unmuteUser(UserInfo user);
    }
}

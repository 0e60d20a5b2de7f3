/*
 * Declares the view, presenter and model for patrol actions: banning users and rooms, lowering
 * credit levels, and resetting names, avatars, backgrounds and pictures. Each of the ten presenter
 * methods has a model twin with the same name and parameters plus an ApiObserver<Object>, so
 * results carry no typed payload. The view callbacks report only success or an int error code and
 * do not say which action finished.
 */
package app.contract2;

import app.net.subscriber.ApiObserver;
import presenter3.BaseView;

/**
 * Contract for patrol (inspection) actions on users and rooms: bans, credit levels and resets.
 */
public interface BagContract {

    interface BagView extends BaseView {
        /**
         * Shows the error code of a failed patrol action.
         */
        void showPatrolError(int code);
        void showPatrolSuccess();
    }

    interface BagPresenter {
        /**
         * Patrol actions on users and rooms. Each reports to showPatrolError or showPatrolSuccess.
         */
        void lowerUserCreditLevel(int userId, long banTime, String reason);
        void resetRoomName(int userId, String roomName);
        void resetRoomBackground(int userId, String roomBg);
        void resetNickName(int userId, String nickName);
        /**
         * Room actions take the owner's user id together with the room id, and
         * lowerRoomCreditLevel takes the same pair.
         */
        void banRoom(int ownerUserId, int roomId, long banTime);
        void resetWallPicture(int userId, String picUrl);
        /**
         * resetUserBackground is the only reset that takes two strings, pic and extra.
         */
        void resetUserBackground(int userId, String pic, String extra);
        void lowerRoomCreditLevel(int ownerUserId, int roomId, long banTime);
        void resetUserAvatar(int userId, String picUrl);
        void banUser(int userId, long banTime);
    }

    interface BagModel {
        void banRoom(int ownerUserId, int roomId, long banTime, ApiObserver<Object> obs);
        void lowerUserCreditLevel(int userId, long banTime, String reason, ApiObserver<Object> obs);
        void lowerRoomCreditLevel(int ownerUserId, int roomId, long banTime, ApiObserver<Object> obs);
        void resetUserBackground(int userId, String pic, String extra, ApiObserver<Object> obs);
        void resetWallPicture(int userId, String picUrl, ApiObserver<Object> obs);
        void resetRoomBackground(int userId, String roomBg, ApiObserver<Object> obs);
        void banUser(int userId, long banTime, ApiObserver<Object> obs);
        void resetUserAvatar(int userId, String picUrl, ApiObserver<Object> obs);
        void resetRoomName(int userId, String roomName, ApiObserver<Object> obs);
        void resetNickName(int userId, String nickName, ApiObserver<Object> obs);
    }
}

/*
 * Implements the bag contract's model as a thin layer over UserApi2. Each action passes its
 * arguments unchanged to one UserApi2 call and hands over the caller's observer. Success and
 * failure therefore reach that observer, and nothing is cached or kept here. Each method's name
 * and the UserApi2 call it makes differ, so the mapping below is the part worth checking when
 * changing a method.
 */
package gateway;

import app.api2.UserApi2;
import app.contract2.BagContract;
import app.net.subscriber.ApiObserver;

/**
 * Patrol (inspection) actions on users and rooms: bans, credit levels and resets of names and
 * pictures.
 */
public class BagModelImpl implements BagContract.BagModel {

    /**
     * Bans a room for banTime.
     */
    @Override
    public void banRoom(int ownerUserId, int roomId, long banTime, ApiObserver<Object> obs) {
        // Goes to UserApi2.revokeProhibitRoom with owner, room and banTime as given; obs gets the
        // outcome.
        UserApi2.revokeProhibitRoom(ownerUserId, roomId, banTime, obs);
    }

    /**
     * Lowers a user's credit level.
     */
    @Override
    public void lowerUserCreditLevel(int userId, long banTime, String reason, ApiObserver<Object> obs) {
        // Goes to UserApi2.updateUserCreditLevel; reason is passed through as is.
        UserApi2.updateUserCreditLevel(userId, banTime, reason, obs);
    }

    /**
     * Lowers a room's credit level.
     */
    @Override
    public void lowerRoomCreditLevel(int ownerUserId, int roomId, long banTime, ApiObserver<Object> obs) {
        // Goes to UserApi2.updateRoomCreditLevel with the same owner/room/banTime shape as
        // banRoom.
        UserApi2.updateRoomCreditLevel(ownerUserId, roomId, banTime, obs);
    }

    /**
     * Resets a user's custom background.
     */
    @Override
    public void resetUserBackground(int userId, String pic, String extra, ApiObserver<Object> obs) {
        // Goes to UserApi2.resetUserBack; pic and extra are not checked here.
        UserApi2.resetUserBack(userId, pic, extra, obs);
    }

    /**
     * Removes one picture of a user's photo wall.
     */
    @Override
    public void resetWallPicture(int userId, String picUrl, ApiObserver<Object> obs) {
        // Goes to UserApi2.resetUserBackWall, naming the picture by its URL.
        UserApi2.resetUserBackWall(userId, picUrl, obs);
    }

    /**
     * Resets a room's background.
     */
    @Override
    public void resetRoomBackground(int userId, String roomBg, ApiObserver<Object> obs) {
        // Goes to UserApi2.resetVoiceBack, keyed by userId rather than a room id.
        UserApi2.resetVoiceBack(userId, roomBg, obs);
    }

    /**
     * Bans a user for banTime.
     */
    @Override
    public void banUser(int userId, long banTime, ApiObserver<Object> obs) {
        // Goes to UserApi2.revokeProhibitUser.
        UserApi2.revokeProhibitUser(userId, banTime, obs);
    }

    /**
     * Resets a user's avatar.
     */
    @Override
    public void resetUserAvatar(int userId, String picUrl, ApiObserver<Object> obs) {
        // Goes to UserApi2.resetUserHead.
        UserApi2.resetUserHead(userId, picUrl, obs);
    }

    /**
     * Resets a room's name.
     */
    @Override
    public void resetRoomName(int userId, String roomName, ApiObserver<Object> obs) {
        // Goes to UserApi2.resetRoomName, keyed by userId.
        UserApi2.resetRoomName(userId, roomName, obs);
    }

    /**
     * Resets a user's nickname.
     */
    @Override
    public void resetNickName(int userId, String nickName, ApiObserver<Object> obs) {
        // Goes to UserApi2.resetNickName.
        UserApi2.resetNickName(userId, nickName, obs);
    }
}

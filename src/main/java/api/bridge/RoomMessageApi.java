package api.bridge;

import app.api2.RoomRequests;
import app.net.subscriber.ApiObserver;
import app.lantaren.contract.RoomProfileContract;

import com.lorvovex.voicefun.bussinessModel.api.bean.PageBean;
import com.lorvovex.voicefun.lantaren.bean.resp.UserInfoRespBean;

/**
 * unbanMessages lifts the message ban for the listed ids, banMessages bans one user for the given
 * time, and loadBanList pages through the ban list.
 */
public class RoomMessageApi implements RoomProfileContract.Model {
    @Override
    public void unbanMessages(int roomId, int roomType, String userIds, String message_extern, ApiObserver subscriber) {
        RoomRequests.unbanMessageByIds(roomId, roomType, userIds, message_extern, subscriber);
    }

    @Override
    public void banMessages(int roomId, int roomType, int user_id, long time, String message_extern, ApiObserver subscriber) {
        RoomRequests.banRoomMessage(roomId, roomType, user_id, time, message_extern, subscriber);
    }

    @Override
    public void loadBanList(int roomId, int roomType, int surfing, int index, int length, ApiObserver<PageBean<UserInfoRespBean>> subscriber) {
        RoomRequests.getBanList(roomId, roomType, surfing, index, length, subscriber);
    }

}

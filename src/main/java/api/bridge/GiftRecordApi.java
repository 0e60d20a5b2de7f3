/*
 * Gift-record model that passes roomId and roomType, with the caller's observer, straight to
 * RoomRequests. It keeps no state, so results and errors reach the caller only through that
 * observer.
 */
package api.bridge;

import app.api2.RoomRequests;
import app.net.subscriber.ApiObserver;
import app.lantaren.contract.GiftRecordContract;

import com.lorvovex.voicefun.lantaren.bean.resp.GiftRecordRespBean;

import java.util.List;

/**
 * clearGiftRecords clears the room's gift-sending totals, and loadGiftRecords fetches the sending
 * rank.
 */
public class GiftRecordApi implements GiftRecordContract.Model {
    @Override
    public void clearGiftRecords(int roomId, int roomType, ApiObserver subscriber) {
        RoomRequests.clearRoomSend(roomId, roomType, subscriber);
    }

    @Override
    public void loadGiftRecords(int roomId, int roomType, ApiObserver<List<GiftRecordRespBean>> subscriber) {
        RoomRequests.getRoomSendRank(roomId, roomType, subscriber);
    }
}

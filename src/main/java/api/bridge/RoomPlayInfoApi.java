/*
 * Loads the list of play info for a room through RoomRequests.getRoomPlayList.
 */
package api.bridge;

import com.lorvovex.voicefun.lantaren.bean.resp.RoomPlayInfo;

import app.api2.RoomRequests;
import app.net.subscriber.ApiObserver;
import app.lantaren.contract.RoomPlayInfoContract;

import java.util.List;

public class RoomPlayInfoApi implements RoomPlayInfoContract.Model {
    @Override
    public void loadRoomPlayInfo(int roomId, String roomType, ApiObserver<List<RoomPlayInfo>> subscriber) {
        // roomType is a String here and is forwarded unchanged with the subscriber.
        RoomRequests.getRoomPlayList(roomId, roomType, subscriber);
    }
}

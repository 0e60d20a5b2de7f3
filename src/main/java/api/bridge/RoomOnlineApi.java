/*
 * Contact model that fetches the room's system-admin list from RoomRequests and delivers it to the
 * subscriber as UserInfoRespBean entries.
 */
package api.bridge;

import app.api2.RoomRequests;
import app.net.subscriber.ApiObserver;
import app.lantaren.contract.ContactContract;

import com.lorvovex.voicefun.lantaren.bean.resp.UserInfoRespBean;

import java.util.List;

public class RoomOnlineApi implements ContactContract.Model {
    @Override
    public void loadSystemAdmins(int roomId, int roomType, ApiObserver<List<UserInfoRespBean>> subscriber) {
        RoomRequests.getSystemAdminList(roomId, roomType, subscriber);
    }
}

/*
 * Room blacklist model that takes roomType as a String, unlike several other models here. The
 * surfing, index and length paging values go unchanged to getBlackList. Removal takes a userIds
 * string and runs as the current user, built at call time with UserInfo.buildSelf().
 */
package api.bridge;

import app.api2.RoomRequests;
import app.net.subscriber.ApiObserver;
import app.lantaren.contract.RoomListContract;

import com.lorvovex.voicefun.bussinessModel.api.bean.PageBean;
import com.lorvovex.voicefun.login.bean.UserInfo;
import com.lorvovex.voicefun.lantaren.bean.resp.UserInfoRespBean;

/**
 * loadBlackList calls the blacklist endpoint and removeFromBlackList calls unkick.
 */
public class RoomUserApi implements RoomListContract.Model {

    @Override
    public void loadBlackList(int roomId, String roomType, int surfing, int index, int length, ApiObserver<PageBean<UserInfoRespBean>> subscriber) {
        RoomRequests.getBlackList(roomId, roomType, surfing, index, length, subscriber);
    }

    @Override
    public void removeFromBlackList(int roomId, String roomType, String userIds, ApiObserver subscriber) {
        RoomRequests.unkickUser(roomId, roomType, userIds, UserInfo.buildSelf(), subscriber);
    }
}

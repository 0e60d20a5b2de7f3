package api.bridge;

import app.api2.RoomRequests;
import app.net.subscriber.ApiObserver;
import app.lantaren.contract.ShareContract;

import com.lorvovex.voicefun.login.bean.UserInfo;

import org.json.JSONObject;

/**
 * 房间额外配置相关
 */
public class RoomExtraApi implements ShareContract.Model {
    /**
     * The tags and JSON are passed to updateRoomSettings unchanged, run as the current user.
     */
    @Override
    public void updateRoomSettings(String tags, JSONObject jsonObject, ApiObserver subscriber) {
        RoomRequests.updateRoomSettings(tags, UserInfo.buildSelf(), jsonObject, subscriber);
    }
}

package api.bridge;

import app.api2.RoomRequests;
import app.net.subscriber.ApiObserver;
import app.lantaren.contract.SeatContract;

import com.lorvovex.voicefun.login.bean.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class RoomCloseApi implements SeatContract.Model {

    /**
     * This key goes into the JSON sent through updateRoomSettings, and the boolean is sent as the
     * string "true" or "false".
     */
    public static final String CLOSE_KEY = "63";

    @Override
    public void setMessagesClosed(int roomId, int roomType, boolean isClose, ApiObserver subscriber) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(CLOSE_KEY, isClose + "");
            RoomRequests.updateRoomSettings("", UserInfo.buildSelf(), jsonObject, subscriber);
        } catch (JSONException e) {
            // A JSON error is only printed and the subscriber is never called, so the caller gets
            // no reply.
            e.printStackTrace();
        }
    }
}

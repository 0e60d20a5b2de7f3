package api.bridge;

import app.api2.RoomRequests;
import app.net.subscriber.ApiObserver;
import app.lantaren.contract.TopicContract;

import com.lorvovex.voicefun.login.bean.UserInfo;
import com.lorvovex.voicefun.lantaren.bean.resp.RoomSelectTopicBean;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RoomTopicApi implements TopicContract.Model {

    /**
     * This key goes into the updateRoomSettings JSON, and the boolean is sent as a string. Unlike
     * RoomCloseApi, a JSON error here is passed to the subscriber.
     */
    public static final String TOPIC_KEY = "62";

    @Override
    public void setTopicEnabled(int roomId, int roomType, boolean openTopic, ApiObserver subscriber) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(TOPIC_KEY, openTopic + "");
            RoomRequests.updateRoomSettings("", UserInfo.buildSelf(), jsonObject, subscriber);
        } catch (JSONException e) {
            subscriber.onError(e);
            e.printStackTrace();
        }
    }

    /**
     * selectTopic selects the talk with this id, while applyTopic applies for it. Both run as the
     * current user.
     */
    @Override
    public void selectTopic(int roomId, int roomType, int topicId, ApiObserver subscriber) {
        RoomRequests.selectTalk(roomId, roomType, topicId, UserInfo.buildSelf(), subscriber);
    }

    @Override
    public void loadTopics(int roomId, int roomType, ApiObserver<List<RoomSelectTopicBean>> subscriber) {
        RoomRequests.getSelectTopicList(roomId, roomType, subscriber);
    }

    @Override
    public void applyTopic(int roomId, int roomType, int topicId, ApiObserver subscriber) {
        RoomRequests.applyTalk(roomId, roomType, topicId, UserInfo.buildSelf(), subscriber);
    }


}

/*
 * Builds the list of mic seats in a room from JSON: roomId and roomType, plus a "microphone"
 * object keyed by seat index. Each key becomes one MicrophoneInfo holding its index and optional
 * pic and name. The list is created before parsing, so it is empty rather than null when
 * "microphone" is absent or parsing fails early.
 */
package app.im.message;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.util2.LogUtil;
import message.UnilateralMessage;

/**
 * 房间麦位列表消息
 */
public class RoomMicrophoneListMessage extends UnilateralMessage {


    public int roomId;
    public int roomType;
    public List<MicrophoneInfo> microphones;

    private static final String ROOM_ID_KEY = "roomId";
    private static final String ROOM_TYPE_KEY = "roomType";
    private static final String MICROPHONE_KEY = "microphone";
    private static final String PIC_KEY = "pic";
    private static final String NAME_KEY = "name";


    /**
     * Plain holder for one seat; pic and name stay null when the seat's JSON has no such keys.
     */
    public static class MicrophoneInfo {
        public int index;
        public String pic;
        public String name;
    }

    public RoomMicrophoneListMessage(String jsonStr) {
        super(jsonStr);
        microphones = new ArrayList<>();
        try {
            JSONObject object = new JSONObject(jsonStr);
            if (object.has(ROOM_ID_KEY)) {
                roomId = object.optInt(ROOM_ID_KEY);
            }
            if (object.has(ROOM_TYPE_KEY)) {
                roomType = object.optInt(ROOM_TYPE_KEY);
            }
            if (object.has(MICROPHONE_KEY)) {
                // optString accepts both a quoted JSON text and an inline object, which is then
                // reparsed; an empty string makes the JSONObject constructor throw.
                String microphone = object.optString(MICROPHONE_KEY);
                JSONObject mic = new JSONObject(microphone);
                // The list follows the order of keys(), not numeric index order, so callers that
                // need seat order must sort by index.
                Iterator<String> iterator = mic.keys();
                while (iterator.hasNext()) {
                    MicrophoneInfo info = new MicrophoneInfo();
                    String index = iterator.next();
                    // Each key must be a decimal integer: for example,
                    // {"2":{"pic":"a","name":"b"}} yields one entry with index 2, pic "a" and name
                    // "b".
                    info.index = Integer.parseInt(index);
                    JSONObject jsonObject = mic.optJSONObject(index);
                    // A seat value that is not an object still adds an entry, with only the index
                    // set.
                    if (jsonObject != null && jsonObject.has(PIC_KEY)) {
                        info.pic = jsonObject.optString(PIC_KEY);
                    }
                    if (jsonObject != null && jsonObject.has(NAME_KEY)) {
                        info.name = jsonObject.optString(NAME_KEY);
                    }

                    microphones.add(info);
                }
            }
        } catch (JSONException e) {
            // Entries added before the failure stay in microphones.
            LogUtil.e("PaoJiaoRongYun", "创建消息失败："+e.getMessage());
        }

    }

}

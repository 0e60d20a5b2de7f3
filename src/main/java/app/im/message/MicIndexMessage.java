/*
 * Reads the single "microphoneIndex" integer from a JSON message. microphoneIndex stays 0 when the
 * key is absent or the text fails to parse, so 0 cannot be told apart from a missing value.
 */
package app.im.message;

import org.json.JSONException;
import org.json.JSONObject;

import message.UnilateralMessage;

public class MicIndexMessage extends UnilateralMessage {

    public int microphoneIndex;

    private static final String INDEX_KEY = "microphoneIndex";

    public MicIndexMessage(String jsonStr){
        super(jsonStr);
        try{
            JSONObject object = new JSONObject(jsonStr);
            if(object.has(INDEX_KEY)){
                microphoneIndex = object.optInt(INDEX_KEY);
            }
        }catch (JSONException e){
            e.printStackTrace();
        }
    }
}

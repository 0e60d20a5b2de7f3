// Stand-in for RongCloud IMLib's io.rong.message.ReadReceiptMessage (not served): the built-in
// read receipt "RC:ReadNtf", encoded as {"lastMessageSendTime": ms}; the client hands it to the
// ReadReceiptListener instead of storing it.
package io.rong.message;

import android.os.Parcel;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "RC:ReadNtf", flag = MessageTag.NONE)
public class ReadReceiptMessage extends MessageContent {
    private long lastMessageSendTime;

    public ReadReceiptMessage(byte[] data) {
        try {
            lastMessageSendTime = new JSONObject(new String(data, StandardCharsets.UTF_8)).optLong("lastMessageSendTime");
        } catch (JSONException e) {
            lastMessageSendTime = 0;
        }
    }

    public long getLastMessageSendTime() {
        return lastMessageSendTime;
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            json.put("lastMessageSendTime", lastMessageSendTime);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the time is written, and no Parcel CREATOR exists; IMLib's receipt also carries
        // fields such as the message UId.
        dest.writeLong(lastMessageSendTime);
    }
}

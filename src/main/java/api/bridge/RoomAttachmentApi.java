/*
 * Chat-input model that sends through RoomRequests. uploadImage sends a file as a picture message
 * carrying the sender's UserInfo, and sendMessage posts text plus an extern string. Each call adds
 * fixed numeric arguments to the caller's values.
 */
package api.bridge;

import app.api2.RoomRequests;
import app.net.subscriber.ApiObserver;
import app.net.subscriber.BaseApiObserver;
import app.lantaren.contract.ChatInputContract;

import com.lorvovex.voicefun.login.bean.UserInfo;

import java.io.File;

public class RoomAttachmentApi implements ChatInputContract.Model {


    @Override
    public void uploadImage(int roomId, int roomType, UserInfo userInfo, File file, BaseApiObserver<String> subscriber) {
        RoomRequests.sendPicMessage(roomId, roomType, userInfo, 0, 3, file, subscriber);
    }

    @Override
    public void sendMessage(int roomId, int roomType, String content, String extern, ApiObserver subscriber) {
        RoomRequests.sendMessage(roomId, roomType, 0, 1, content, extern, subscriber);
    }


}

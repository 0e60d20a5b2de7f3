package api.bridge;

import app.api2.RoomRequests;
import app.net.subscriber.ApiObserver;
import app.net.subscriber.BaseApiObserver;
import app.lantaren.contract.FileUploadContract;

import java.io.File;

/**
 * The file is uploaded as the picture for one mic seat, and setMicName sets the name of that
 * seat.
 */
public class MicUploadApi implements FileUploadContract.Model {
    @Override
    public void uploadMicPicture(int room_id, String room_type, int microphone_index, File file, BaseApiObserver callback) {
        RoomRequests.uploadMicrophonePic(room_id, room_type, microphone_index, file, callback);
    }

    @Override
    public void setMicName(int room_id, int room_type, int microphone_index, String microphone_name, ApiObserver callback) {
        RoomRequests.setMicrophoneName(room_id, room_type, microphone_index, microphone_name, callback);
    }
}

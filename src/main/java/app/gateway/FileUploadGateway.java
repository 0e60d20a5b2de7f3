/*
 * Uploads an avatar file to the upload server chosen by serverIndex, and the callback receives a
 * String result.
 */
package app.gateway;

import java.io.File;

import app.api2.UserApi2;
import app.contract2.AvatarUploadContract;
import app.net.subscriber.BaseApiObserver;

public class FileUploadGateway implements AvatarUploadContract.AvatarUploadModel {


    @Override
    public void uploadAvatar(int serverIndex, File file, BaseApiObserver<String> callback) {
        UserApi2.uploadUserPic(serverIndex,file, callback);
    }
}

/*
 * Uploads the given image file as the user's background image through UserApi2.
 */
package app.gateway;

import java.io.File;

import app.api2.UserApi2;
import app.contract2.FileContract;
import app.net.subscriber.BaseApiObserver;

public class ImageUploadGateway implements FileContract.FileModel {
    @Override
    public void uploadImage(File imgFile, BaseApiObserver callback) {
        UserApi2.updateBackground(imgFile, callback);
    }

}

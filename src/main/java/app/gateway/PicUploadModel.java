/*
 * Forwards one file and its picAddType to UserApi2's picture upload. The observer receives a
 * string result, and the file is not checked here.
 */
package app.gateway;

import java.io.File;

import app.api2.UserApi2;
import app.contract2.FileUploadContract;
import app.net.subscriber.BaseApiObserver;

/**
 * Uploads one picture (report evidence, identity photos); picAddType tells the server its use.
 */
public class PicUploadModel implements FileUploadContract.FileUploadModel {
    @Override
    public void uploadFile(int picAddType, File file, BaseApiObserver<String> observer) {
        UserApi2.uploadPicture(picAddType, file, observer);
    }
}

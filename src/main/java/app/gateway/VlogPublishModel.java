/*
 * Holds two independent forwards to UserApi2. Nothing here chains them, so the caller orders the
 * upload before the publish and builds the params map.
 */
package app.gateway;

import java.util.List;
import java.util.Map;

import app.api2.UserApi2;
import app.net.subscriber.ApiObserver;

/**
 * Publishing a vlog: its local pictures are uploaded first, then the vlog itself.
 */
public class VlogPublishModel {

    public void publishVlog(Map<String, String> params, ApiObserver<Object> observer) {
        UserApi2.addVlog(params, observer);
    }

    public void uploadPics(List<String> paths, ApiObserver<List<String>> observer) {
        UserApi2.uploadVlogPics(paths, observer);
    }
}

/*
 * Declares vlog publishing and picture upload. The presenter publishes from string fields, with
 * the pictures passed as one string, and uploads a list of PicPath entries. onPicsUploaded returns
 * the URLs as a List<String>. The model extends BaseModel and offers saveTags, with string lists
 * in and out, and saveSettings, which takes a string map.
 */
package app.contract2;

import app.net.subscriber.ApiObserver;
import media.PicturePathAdapter;
import presenter3.BaseModel;
import presenter3.BaseView;

import java.util.List;
import java.util.Map;

/**
 * Contract for publishing a vlog: its local pictures are uploaded first, then the vlog itself.
 */
public interface TagContract {

    interface TagView extends BaseView {
        void onPublishFailed();
        void onPublished();
        void onPicsUploaded(List<String> picUrls);
        void onPicsUploadFailed();
    }

    interface TagPresenter {
        void publishVlog(String vlogId, String title, String content, String pics, String tipUsers);
        void uploadPics(List<PicturePathAdapter.PicPath> pics);
    }

    interface TagModel extends BaseModel {
        void saveTags(List<String> object, ApiObserver<List<String>> obs);
        void saveSettings(Map<String, String> map, ApiObserver<Object> obs);
    }
}

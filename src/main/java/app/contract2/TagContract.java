package app.contract2;

import app.net.subscriber.ApiObserver;
import media.PicturePathAdapter;
import presenter3.BaseModel;
import presenter3.BaseView;

import java.util.List;
import java.util.Map;

/**
 * Contract for editing profile tags and settings.
 */
public interface TagContract {

    interface TagView extends BaseView {
        void showSaveSuccess();
        /**
         * Has no error argument, so the view shows a generic failure.
         */
        void showSaveError();
        void showTags(List<String> tags);
        void showTagEmpty();
    }

    interface TagPresenter {
        /**
         * Five strings taken in order. Keep their positions stable.
         */
        void submitProfile(String itemId, String linkContent, String hideSensitive, String fileType, String errorMessage);
        void onTagsLoaded(List<PicturePathAdapter.PicPath> ownerType);
    }

    interface TagModel extends BaseModel {
        /**
         * Returns the saved tag list, which may differ from the list sent.
         */
        void saveTags(List<String> object, ApiObserver<List<String>> obs);
        /**
         * Settings go as string key-value pairs.
         */
        void saveSettings(Map<String, String> map, ApiObserver<Object> obs);
    }
}

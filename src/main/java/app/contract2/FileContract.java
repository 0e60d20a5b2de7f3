/*
 * Declares a single-image upload: the presenter receives the chosen File, the model uploads it
 * with a raw BaseApiObserver, and the view gets a URL or a failure with no code.
 */
package app.contract2;

import app.net.subscriber.BaseApiObserver;
import presenter3.BaseView;

import java.io.File;

public interface FileContract {
    interface FileView extends BaseView {
        void showImageUrl(String url);
        void showUploadFailed();
    }
    interface FilePresenter {
        void onImageChosen(File file);
    }
    interface FileModel {
        void uploadImage(File file, BaseApiObserver observer);
    }
}

package app.contract2;

import app.net.subscriber.BaseApiObserver;
import presenter3.BaseView;

import java.io.File;

/**
 * Contract for uploading a file into a numbered slot.
 */
public interface FileUploadContract {
    interface FileUploadView extends BaseView {
        void showUploadUrl(int position, String url);
        /**
         * Progress carries the slot position and the percentage; a failure carries the slot
         * position and the error code.
         */
        void showUploadProgress(int position, int progress);
        void showUploadFailed(int position, int code);
    }
    interface FileUploadPresenter {
        /**
         * Chooses a file for one slot.
         */
        void onFileChosen(int position, int picAddType, File file);
    }
    interface FileUploadModel {
        /**
         * Uses BaseApiObserver, not ApiObserver, and returns the file URL.
         */
        void uploadFile(int picAddType, File file, BaseApiObserver<String> observer);
    }
}

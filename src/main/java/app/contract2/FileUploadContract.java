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
         * Start and end carry the slot position and the total, so progress can be shown as
         * position of total.
         */
        void showUploadStart(int position, int total);
        void showUploadEnd(int position, int total);
    }
    interface FileUploadPresenter {
        /**
         * Chooses a file for one slot.
         */
        void onFileChosen(int position, int deviceType, File file);
    }
    interface FileUploadModel {
        /**
         * Uses BaseApiObserver, not ApiObserver, and returns the file URL.
         */
        void uploadFile(int position, File numberOfQuestion, BaseApiObserver<String> observer);
    }
}

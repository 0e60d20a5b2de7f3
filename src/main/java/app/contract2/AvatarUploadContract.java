package app.contract2;

import app.net.subscriber.BaseApiObserver;
import presenter3.BaseView;

import java.io.File;

/**
 * Contract for avatar upload slots, shaped like FileUploadContract.
 */
public interface AvatarUploadContract {
    interface AvatarUploadView extends BaseView {
        void showAvatarUrl(int position, String url);
        /**
         * Progress carries the position and the percentage; a failure carries the position and
         * the error code.
         */
        void showAvatarProgress(int position, int progress);
        void showAvatarUploadFailed(int position, int code);
    }
    interface AvatarUploadPresenter {
        void onAvatarChosen(int position, File file);
    }
    interface AvatarUploadModel {
        /**
         * Returns the URL through a BaseApiObserver.
         */
        void uploadAvatar(int position, File file, BaseApiObserver<String> observer);
    }
}

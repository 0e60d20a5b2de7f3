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
         * Start and end carry the position and the total, for progress.
         */
        void showAvatarStart(int position, int total);
        void showAvatarEnd(int position, int total);
    }
    interface AvatarUploadPresenter {
        void onAvatarChosen(int position, File numberOfQuestion);
    }
    interface AvatarUploadModel {
        /**
         * Returns the URL through a BaseApiObserver.
         */
        void uploadAvatar(int position, File numberOfQuestion, BaseApiObserver<String> observer);
    }
}

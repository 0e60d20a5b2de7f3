package app.room.contract;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import presenter3.BaseView;

import java.io.File;

/**
 * Request codes and views for picking, cropping and uploading files.
 */
public interface FileRequests {
    interface RequestCodes {
        /**
         * Codes must stay distinct so onActivityResult can tell camera, album, crop and save
         * apart.
         */
        int REQUEST_CAMERA = 19011;
        int REQUEST_ALBUM = 19022;
        int REQUEST_CROP = 19033;
        int REQUEST_SAVE = 19034;

        void openCamera(Fragment fragment);

        void openAlbum(Fragment fragment);

        void setAspectRatio(int aspectX, int aspectY);

        /**
         * Receives the original request code, so it must match one of the constants above.
         */
        void handleActivityResult(Fragment fragment, int requestCode, int resultCode, Intent data);
    }

    interface FileView extends BaseView {
        void showError(String message);

        void uploadFile(File file);
    }
}

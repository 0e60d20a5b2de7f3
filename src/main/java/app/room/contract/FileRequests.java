/*
 * Declares a photo-picking contract. A requester opens the camera or album, sets a crop aspect
 * ratio and handles activity results by request code. A view receives error messages or the
 * resulting file to upload.
 */
package app.room.contract;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import presenter3.BaseView;

import java.io.File;

public interface FileRequests {
    interface RequestCodes {
        /**
         * Codes must stay distinct so onActivityResult can tell album, camera, preview and
         * full-screen crop apart.
         */
        int REQUEST_ALBUM = 19011;
        int REQUEST_CAMERA = 19022;
        int REQUEST_PREVIEW = 19033;
        int REQUEST_FULL_SCREEN_CROP = 19034;

        void openCamera(Fragment fragment);

        void openAlbum(Fragment fragment);

        void setAspectRatio(int aspectX, int aspectY);

        void handleActivityResult(Fragment fragment, int requestCode, int resultCode, Intent data);
    }

    interface FileView extends BaseView {
        void showError(String message);

        void uploadFile(File file);
    }
}

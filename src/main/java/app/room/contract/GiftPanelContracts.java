package app.room.contract;

import androidx.fragment.app.Fragment;

import app.support.PermissionRequester;
import com.lorvovex.voicefun.base.activity.BaseActivity;
import presenter3.BaseView;

import java.util.List;

/**
 * Contracts between a screen that asks for runtime permissions, its presenter and the requester
 * that asks the system.
 */
public interface GiftPanelContracts {
    interface GiftPanelPresenterView {
        void onSettingsResult();

        void requestPermissions(Fragment fragment, String... permissions);

        void onDestroy();
    }

    /**
     * The presenter owns the permission requester and must release it on destroy.
     */
    interface GiftPanelHost {
        PermissionRequester getPermissionRequester();

        void onSettingsResult();

        void openNotificationSettings(BaseActivity activity);

        /**
         * Permissions are requested through a fragment so the result returns to that fragment.
         */
        void requestPermissions(Fragment fragment, String... permissions);

        void onDestroy();
    }

    /**
     * Screen that asks for permissions and hears whether they were granted.
     */
    interface PermissionView extends BaseView {
        void onPermissionsGranted();

        void onPermissionsGranted(List<String> permissions);

        void onPermissionsDenied();
    }
}

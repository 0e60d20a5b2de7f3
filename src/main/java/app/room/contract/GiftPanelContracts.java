package app.room.contract;

import androidx.fragment.app.Fragment;

import app.support.PermissionRequester;
import com.lorvovex.voicefun.base.activity.BaseActivity;
import presenter3.BaseView;

import java.util.List;

/**
 * Contracts between the gift panel, its host activity and the view that lists receivers.
 */
public interface GiftPanelContracts {
    interface GiftPanelPresenterView {
        void release();

        void requestPermissions(Fragment fragment, String... permissions);

        void onDestroy();
    }

    /**
     * The host owns the permission requester and must release it on destroy.
     */
    interface GiftPanelHost {
        PermissionRequester getPresenter();

        void release();

        void attach(BaseActivity activity);

        /**
         * Permissions are requested through a fragment so the result returns to that fragment.
         */
        void requestPermissions(Fragment fragment, String... permissions);

        void onDestroy();
    }

    /**
     * Gift panel view that can hide itself, show receiver names and clear the selection.
     */
    interface GiftPanelView2 extends BaseView {
        void hidePanel();

        void showNames(List<String> names);

        void clearSelection();
    }
}

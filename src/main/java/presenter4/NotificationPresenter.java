/*
 * Connects a permission view to a PermissionRequester built in the constructor, whose observer
 * turns granted permissions and errors into view callbacks. requestPermissions, onSettingsResult
 * and onDestroy forward to that requester, while openNotificationSettings picks a settings screen
 * by Android version and starts it for result with request code 2001.
 */
package presenter4;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.fragment.app.Fragment;

import com.lorvovex.voicefun.base.activity.BaseActivity;

import app.room.contract.GiftPanelContracts;
import app.support.PermissionRequester;
import app.util2.ToastUtil;
import presenter3.BasePresenter;

import java.util.List;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

/**
 * Presenter for a permission view. It forwards permission requests to a PermissionRequester that
 * it creates and owns, and it opens the system notification settings for this app.
 */
public class NotificationPresenter extends BasePresenter<GiftPanelContracts.PermissionView> implements GiftPanelContracts.GiftPanelHost {

    /**
     * Created in the two-argument constructor, which both constructors reach, so it is set before
     * any other method runs.
     */
    private PermissionRequester permissionModel;

    public NotificationPresenter(GiftPanelContracts.PermissionView view) {
        this(view, true);
    }

    @Override
    public PermissionRequester getPermissionRequester() {
        return permissionModel;
    }

    @Override
    public void onSettingsResult() {
        // Forwards the return from a settings screen to the requester.
        permissionModel.onSettingsResult();
    }

    @Override
    public void openNotificationSettings(BaseActivity baseActivity) {
        try {
            // API 26 and later use the documented package extra.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, baseActivity.getPackageName());
                // The caller's onActivityResult receives 2001 for any of these screens.
                baseActivity.startActivityForResult(intent, 2001);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Intent localIntent = new Intent();
                localIntent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                localIntent.putExtra("app_package", baseActivity.getPackageName());
                localIntent.putExtra("app_uid", baseActivity.getApplicationInfo().uid);
                baseActivity.startActivityForResult(localIntent, 2001);
            } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
                Intent localIntent = new Intent();
                localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                localIntent.addCategory(Intent.CATEGORY_DEFAULT);
                localIntent.setData(Uri.parse("package:" + baseActivity.getPackageName()));
                baseActivity.startActivityForResult(localIntent, 2001);
            }
        } catch (ActivityNotFoundException e) {
            ToastUtil.showShort(" Not Find Push Setting");
        }
    }

    @Override
    public void requestPermissions(Fragment fragment, String... permission) {
        // The varargs array is passed on as it is.
        permissionModel.requestPermissions(fragment, permission);
    }

    @Override
    public void onDestroy() {
        // Only the requester is cleaned up here.
        permissionModel.onDestroy();
    }

    /**
     * Every other constructor funnels here. showDialog goes straight to PermissionRequester, and
     * the one-argument constructor passes true.
     */
    public NotificationPresenter(GiftPanelContracts.PermissionView view, boolean showDialog) {
        super(view);
        // onSubscribe and onComplete do nothing; only onNext and onError reach the views.
        this.permissionModel = new PermissionRequester(new Observer<List<String>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
            }

            @Override
            public void onNext(final List<String> permissions) {
                // On a grant the callback without arguments runs first and then the one with the
                // granted permissions, as two separate passes over the views.
                forEachView(new ViewAction<GiftPanelContracts.PermissionView>() {
                    @Override
                    public void apply(GiftPanelContracts.PermissionView view) {
                        view.onPermissionsGranted();
                    }
                });
                forEachView(new ViewAction<GiftPanelContracts.PermissionView>() {
                    @Override
                    public void apply(GiftPanelContracts.PermissionView view) {
                        view.onPermissionsGranted(permissions);
                    }
                });
            }

            @Override
            public void onComplete() {
            }

            // On an error the views only hear onPermissionsDenied. The observer itself shows nothing.
            @Override
            public void onError(Throwable e) {
                forEachView(new ViewAction<GiftPanelContracts.PermissionView>() {
                    @Override
                    public void apply(GiftPanelContracts.PermissionView view) {
                        view.onPermissionsDenied();
                    }
                });
            }
        }, showDialog);
    }

}

/*
 * Runs a runtime permission request for a fragment and reports the outcome through an RxJava
 * Observer: onNext with the permission list once all are held or granted, and onError when the
 * rationale is cancelled and in several denial cases. requestPermissions must run first, because
 * it stores the fragment and the requested count that the EasyPermissions callbacks
 * onPermissionsGranted and onPermissionsDenied read later. Depending on showDialog, a rationale
 * dialog can come before the system request. For storage, camera or audio permissions the user has
 * permanently denied, a confirm dialog leads to the app's system settings page instead of an
 * error.
 */
package app.support;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import androidx.annotation.NonNull;

import app.dialog3.ConfirmDialog;
import app.permission.PermissionRationaleDialog;
import app.room.contract.GiftPanelContracts;
import app.util2.AppUtils;
import app.util2.LogUtil;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.activity.BaseActivity;
import com.lorvovex.voicefun.base.application.App;
import com.lorvovex.voicefun.base.request.exception.ApiException;

import app.activity.ActivityStack;

import io.reactivex.Observer;

import pub.devrel.easypermissions.EasyPermissions;

import java.util.Arrays;
import java.util.List;

/**
 * 表示申请相关权限的具体实现类。
 * <p>
 * 该类实现了 {@link GiftPanelContracts.GiftPanelPresenterView} 和 {@link EasyPermissions.PermissionCallbacks} 接口，
 * 主要负责权限请求、结果处理以及用户拒绝授权时的引导操作。
 *
 * @see GiftPanelContracts.GiftPanelPresenterView
 * @see EasyPermissions.PermissionCallbacks
 */
public class PermissionRequester implements GiftPanelContracts.GiftPanelPresenterView, EasyPermissions.PermissionCallbacks {

    /**
     * 权限请求结果回调。
     */
    private Observer<List<String>> callback;

    /**
     * 权限请求时的Fragment对象。
     */
    private Fragment fragment;

    /**
     * 权限请求时是否需要弹框询问。
     */
    private boolean showDialog;

    /**
     * 请求权限的数量
     */
    private int requestedCount;

    /**
     * 未允许的敏感权限。
     */
    private String pendingPermission;

    /**
     * 权限请求日志标签。
     */
    public static final String TAG = "PermissionContract_";

    /**
     * 去设置界面的请求码。
     */
    public static final int SETTINGS_REQUEST_CODE = 1023;

    public static final int REQUEST_CODE = 2001;

    /**
     * Defaults showDialog to true, so the rationale dialog is offered whenever it has permissions
     * to show.
     */
    public PermissionRequester(Observer<List<String>> callback) {
        this(callback, true);
    }

    public PermissionRequester(Observer<List<String>> callback, boolean showDialog) {
        this.callback = callback;
        this.showDialog = showDialog;
    }

    /**
     * 请求权限请求结果的回调方法，此处不做处理。
     * <p>
     * 该方法会在用户响应权限请求后被调用。
     *
     * @param requestCode 权限请求的请求码。
     * @param permissions 请求的权限列表。
     * @param grantResults 权限请求的结果，0表示授权成功，-1表示授权失败。
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    }


    /**
     * 处理权限被拒绝的情况。
     * <p>
     * 当用户拒绝授权时，应用会引导用户前往设置页面，
     * 并提示用户重新授权。
     *
     * @param message 对话框中显示的提示文案。
     */
    private void showSettingsDialog(String message) {
        // Relies on the fragment stored by requestPermissions, which onDestroy clears, so this
        // dialog can only be built between those two calls.
        ConfirmDialog confirmDialog = new ConfirmDialog(fragment.getContext());
        confirmDialog.setMessageText(message);
        confirmDialog.setConfirmListener(new ConfirmDialog.OnConfirmListener() {
            @Override
            public void onConfirm(ConfirmDialog confirmDialog) {
                // 说明用户永久拒绝授权，引导用户前往设置页面授权所需权限
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                // The settings page opened is the one for the fixed package name given here, not
                // one read from the current context.
                Uri uri = Uri.fromParts("package", "com.lorvovex.voicefun", null);
                intent.setData(uri);
                // Started from the fragment, so the result comes back to that fragment's
                // onActivityResult with SETTINGS_REQUEST_CODE.
                fragment.startActivityForResult(intent, SETTINGS_REQUEST_CODE); // 打开应用设置界面
            }
        });
        confirmDialog.show();
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // The joined list is used only for the log line at the end.
        StringBuilder sb = new StringBuilder();
        for (String p : perms) {
            sb.append(p);
            sb.append(":::");
        }
        boolean back = false;

        for (String p : perms) {
            // After a denial, a false here is taken to mean the user chose not to be asked again,
            // so only such permissions reach the settings-dialog branch.
            if (!fragment.shouldShowRequestPermissionRationale(p)) {
                Activity activity = ActivityStack.getInstance().getCurrentActivity();
                // The dialog needs a live BaseActivity on top. back is still set to true when it
                // is missing, so no error is sent for that permission either.
                if (activity instanceof BaseActivity && !activity.isFinishing()) {
                    switch (p) {
                        case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                        case Manifest.permission.READ_EXTERNAL_STORAGE:
                            // Write and read storage both map to the read permission and share one
                            // message, so denying both shows two dialogs and pendingPermission
                            // keeps the read value.
                            pendingPermission = Manifest.permission.READ_EXTERNAL_STORAGE;
                            showSettingsDialog(AppUtils.getString3(R.string.file_permission_access));
                            break;
                        case Manifest.permission.CAMERA:
                            pendingPermission = Manifest.permission.CAMERA;
                            showSettingsDialog(AppUtils.getString3(R.string.camera_permission_access));
                            break;
                        case Manifest.permission.RECORD_AUDIO:
                            pendingPermission = Manifest.permission.RECORD_AUDIO;
                            showSettingsDialog(AppUtils.getString3(R.string.audio_permission_access));
                            break;
                        default:
                            // Only the first unmapped permanently denied permission can send an
                            // error here, because back becomes true right after it and the final
                            // check is then skipped.
                            if (!back) {
                                this.callback.onError(new Throwable());
                            }
                            break;
                    }
                }
                back = true;
            }
        }
        // Example: [CAMERA] denied while a rationale is still allowed leaves back false and sends
        // onError, while [CAMERA] permanently denied shows the settings dialog and sends nothing.
        if (!back) {
            this.callback.onError(new Throwable());
        }
        LogUtil.log(TAG, "用户拒绝授权：" + sb.toString());
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        StringBuilder sb = new StringBuilder();
        for (String p : perms) {
            sb.append(p);
            sb.append(":::");
        }
        LogUtil.log(TAG, "请求权限成功：" + sb.toString());
        // onNext fires only when every requested permission was granted in one result. With 2
        // requested and 1 granted, nothing is emitted here.
        if (requestedCount == perms.size()) {
            this.callback.onNext(perms);
        }
    }

    /**
     * 记录日志。
     */
    @Override
    public void onSettingsResult() {
        LogUtil.log(TAG, "请求权限:onActivityResult");
    }

    /**
     * 请求权限。
     * <p>
     * 该方法会检查权限是否被授予，如果未授予则向用户请求权限。
     *
     * @param fragment 请求权限的Fragment。
     * @param permissions 要请求的权限。
     */
    @Override
    public void requestPermissions(Fragment fragment, String... permissions) {
        this.fragment = fragment;
        List<String> permissionsList = Arrays.asList(permissions);
        // When every permission is already held, onNext runs right away with no dialog, and
        // requestedCount keeps its old value.
        if (EasyPermissions.hasPermissions(App.appContext, permissions)) {
            LogUtil.log(TAG, "该权限已获取：" + permissions.toString());
            this.callback.onNext(permissionsList);
        } else {
            // Stored for onPermissionsGranted, which compares the granted count against it.
            this.requestedCount = permissions.length;
            PermissionRationaleDialog rationaleDialog = new PermissionRationaleDialog(fragment.getContext());
            rationaleDialog.setCanceledOnTouchOutside(false);
            // If showDialog is false or the rationale dialog has nothing to show, the system
            // request goes out directly with request code 1.
            if (!showDialog || !rationaleDialog.collectSelectedPermissions(permissionsList)) {
                LogUtil.log(TAG, "开始请求权限：" + permissions);
                EasyPermissions.requestPermissions(fragment, "为了更好地体验App，请开启所需权限", 1, permissions);
                return;
            }
            rationaleDialog.setCallback(new PermissionRationaleDialog.PermissionCallback() {
                @Override
                public void onConfirm() {
                    // A null or empty permission array is reported as an error instead of making a
                    // request.
                    if (permissions == null || permissions.length == 0) {
                        PermissionRequester.this.callback.onError(new ApiException(-9, "数据异常"));
                        return;
                    }
                    LogUtil.log(PermissionRequester.TAG, "开始请求权限：" + permissions);
                    // A NullPointerException from the request becomes an error, and the dialog is
                    // still dismissed afterwards.
                    try {
                        EasyPermissions.requestPermissions(fragment, "为了更好地体验App，请开启所需权限", 1, permissions);
                    } catch (NullPointerException e) {
                        PermissionRequester.this.callback.onError(new ApiException(-9, "数据异常"));
                    }

                    rationaleDialog.dismiss();
                }

                @Override
                public void onCancel() {
                    // Cancelling the rationale counts as a failure, so the observer gets onError
                    // and no system request is made.
                    PermissionRequester.this.callback.onError(new ApiException(-9, "数据异常"));
                    rationaleDialog.dismiss();
                }
            });
            rationaleDialog.show();
        }
    }

    /**
     * 释放权限请求相关资源，在Fragment销毁时调用。
     */
    @Override
    public void onDestroy() {
        LogUtil.log(TAG, "请求权限:onDestroy");
        // The denial handling and the settings dialog both dereference this field, so neither may
        // run after this call.
        this.fragment = null;
    }
}

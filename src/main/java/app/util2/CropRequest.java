/*
 * Runs an image pick-and-crop flow or an activity-for-result flow by attaching a headless
 * CropFragment to the current activity's content view. CropRequestBuilder copies its options into
 * a CropRequest. Each start call copies them again into a fresh CropFragmentArgs, whose build()
 * hands them to a new fragment, and the replace transaction attaches it. On attach, the fragment
 * either launches the prepared intent or requests permissions. Once permissions are granted, it
 * opens the camera, the album or a source choice dialog. Success, error, denial and activity
 * results are reported to the caller's callback, and then the fragment removes itself.
 */
package app.util2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.activity.ActivityStack;
import app.room.contract.FileRequests;
import app.room.contract.GiftPanelContracts;
import app.room.contract.PersonListBinder;
import app.support.PermissionRequester;
import com.lorvovex.voicefun.base.activity.BaseActivity;
import permission.PermissionManager;
import presenter4.ImagePickPresenter;
import presenter4.NotificationPresenter;

import java.io.File;
import java.util.List;

/**
 * The fields are private and have no setters, so CropRequestBuilder.build() is the only place they
 * are filled. The activity must be non-null before any start or launch call, because each of those
 * begins a fragment transaction on it.
 */
public class CropRequest {


    /**
     * @DATA_CURRENT_SAVE 保存当前的界面状态
     * */
    public  static final String KEY_DATA_CURRENT_SAVE = "UCropEntity_DATA_CURRENT_SAVE";

    /**
     * @requestCode 返回标识
     */
    public static final int REQUEST_CODE_ALBUM = 0x4A43;

    /**
     * @requestCode 返回标识
     */
    public static final int REQUEST_CODE_CAMERA = 0x4A4E;

    /**
     * @permissions 权限
     */
    private String[] permissions;

    /**
     * @activity {@link BaseActivity}
     */
    private BaseActivity activity;

    /**
     * @confirmType 选中后的确认方式：1 预览，2 全屏裁剪
     */
    private int confirmType = 0;

    /**
     * @needCrop 拍摄或者相册选择之后，是否需要裁剪过程
     */
    private boolean needCrop = true;

    /**
     * @cropCircle 是否圆形裁剪
     */
    private boolean cropCircle;

    /**
     * 与 {@link #REQUEST_CODE_CAMERA}、{@link #REQUEST_CODE_ALBUM} 比较，决定图片来源
     */
    private int requestCode;

    /**
     * @aspectRatioX 裁剪框比例X
     */
    private int aspectRatioX = 1;

    /**
     * @aspectRatioY 裁剪框比例Y
     */
    private int aspectRatioY = 1;

    /**
     * @toolbarTitleEnabled 裁剪时是否显示底部控制栏及提示标题
     */
    private boolean toolbarTitleEnabled;

    /**
     * 启动裁剪图片界面
     */
    public void startCrop(CropCallback callback) {

        // Always passes showDialog as true, so the permission presenter is built with its dialog
        // option on. Call showCropFragment directly to pass false.
        showCropFragment(callback, true);
    }

    /**
     * 展示图片裁剪界面
     */
    public void showCropFragment(CropCallback callback, boolean showDialog) {
        // Replacing android.R.id.content also takes out any other fragment the activity added to
        // that container. commitAllowingStateLoss lets the commit run even after the activity has
        // saved its state.
        androidx.fragment.app.FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        // Every call builds a new args object and a new fragment, so starting the same request
        // twice creates two separate fragments.
        CropFragment.CropFragmentArgs args = CropFragment.CropFragmentArgs.createBuilder();
        args.confirmType = confirmType;
        args.needCrop = needCrop;
        args.cropCircle = cropCircle;
        args.permissions = permissions;
        args.requestCode = requestCode;
        args.callback = callback;
        args.aspectRatioX = aspectRatioX;
        args.aspectRatioY = aspectRatioY;
        args.toolbarTitleEnabled = toolbarTitleEnabled;
        // This value is passed to the NotificationPresenter constructor in initHelpers.
        args.showDialog = showDialog;
        transaction.replace(android.R.id.content, args.build());
        transaction.commitAllowingStateLoss();
    }


    /**
     * Prepares an activity launch instead of a crop. The target intent carries the bundle under
     * the "route_data" extra. The fragment starts it from onAttach, because resultCallback is
     * non-null on this path.
     */
    public void launchActivity(Class cls, Bundle bundle, ActivityResultCallback activityResultCallback) {
        Intent intent = new Intent(activity, cls);
        intent.putExtra("route_data", bundle);
        // The callback carries the intent to the fragment. Reusing one callback object for a
        // second launch overwrites its pending intent.
        activityResultCallback.launchIntent = intent;

        androidx.fragment.app.FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        // Only the fields set below are copied. Aspect ratios, toolbarTitleEnabled and showDialog
        // keep the CropFragmentArgs defaults of 1, 1, false and false on this path.
        CropFragment.CropFragmentArgs args = CropFragment.CropFragmentArgs.createBuilder();
        args.confirmType = confirmType;
        args.needCrop = needCrop;
        args.cropCircle = cropCircle;
        args.permissions = permissions;
        args.requestCode = requestCode;
        // A non-null resultCallback makes onAttach start the activity instead of requesting
        // permissions. It also makes onActivityResult hand every result to dispatchActivityResult
        // first.
        args.resultCallback = activityResultCallback;
        transaction.replace(android.R.id.content, args.build());
        transaction.commitAllowingStateLoss();
    }


    public void launchActivity(Class cls, ActivityResultCallback activityResultCallback) {
        // Delegates with an empty bundle, so the target always finds a non-null "route_data"
        // extra.
        launchActivity(cls, new Bundle(), activityResultCallback);

    }

    public void launchActivityWithState(Class cls, Bundle bundle, ActivityResultCallback activityResultCallback) {
        // The caller's bundle is changed in place and must be non-null. The flag is set before the
        // bundle is wrapped into the launch intent.
        bundle.putBoolean(KEY_DATA_CURRENT_SAVE, true);
        launchActivity(cls, bundle, activityResultCallback);
    }

    public void launchActivityWithState(Class cls, ActivityResultCallback activityResultCallback) {
        launchActivityWithState(cls, new Bundle(), activityResultCallback);

    }

    /**
     * A headless fragment that runs one flow and then removes itself. It only works after build()
     * has given it args. If it is created any other way, onAttach finds args null and removes it
     * at once.
     */
    public static class CropFragment extends Fragment implements FileRequests.FileView, GiftPanelContracts.PermissionView, PermissionManager.PermissionCallback {


        /**
         * @imagePickPresenter 拍摄或相册选图及裁剪
         */
        private ImagePickPresenter imagePickPresenter;

        /**
         * @permissionPresenter 权限请求
         */
        private GiftPanelContracts.GiftPanelHost permissionPresenter;

        /**
         * @args 参数对象
         */
        private CropFragmentArgs args;

        /**
         * @activityResultCallback 跳转界面返回结果回调
         */
        private ActivityResultCallback resultCallback;

        /**
         * @permissions 权限
         */
        private String[] permissions;
        /**
         * @UCROP_REQUESTCODE
         */
        private int requestCode;
        /**
         * @callback 图片裁剪回调
         */
        private CropCallback callback;


        public static CropFragment newInstance() {
            return new CropFragment();
        }

        /**
         * A mutable holder of options, copied field by field from CropRequest. Its fields are
         * private, but the enclosing CropRequest assigns them directly, which Java allows within
         * one top-level class.
         */
        public static class CropFragmentArgs {

            /**
             * @confirmType 选中后的确认方式：1 预览，2 全屏裁剪
             */
            private int confirmType = 0;

            /**
             * @needCrop 拍摄或者相册选择之后，是否需要裁剪过程
             */
            private boolean needCrop = true;

            /**
             * @cropCircle 是否圆形裁剪
             */
            private boolean cropCircle;

            private int requestCode;

            /**
             * @aspectRatioX 裁剪框比例X
             */
            private int aspectRatioX = 1;

            /**
             * @aspectRatioY 裁剪框比例Y
             */
            private int aspectRatioY = 1;

            /**
             * @toolbarTitleEnabled 裁剪时是否显示底部控制栏及提示标题
             */
            private boolean toolbarTitleEnabled;

            /**
             * @permissions 权限
             */
            private String[] permissions;

            /**
             * @callback 图片裁剪回调
             */
            private CropCallback callback;

            /**
             * @activityResultCallback 跳转界面返回结果回调
             */
            private ActivityResultCallback resultCallback;

            private Intent ucropResultIntent;


            /**
             * @showDialog 权限请求时是否需要弹框询问
             */
            private boolean showDialog;


            /**
             * The private constructor forces creation through createBuilder().
             */
            private CropFragmentArgs() {

            }


            public static CropFragmentArgs createBuilder() {
                return new CropFragmentArgs();
            }

            /**
             * The fragment reads this object only in onAttach, through initHelpers. Changing the
             * args after build() but before attach still takes effect.
             */
            public CropFragment build() {
                CropFragment cropFragment = CropFragment.newInstance();
                cropFragment.setArgs(this);
                return cropFragment;
            }

        }

        /**
         * Args are cleared first, so that a later attach finds them null and removes the fragment
         * instead of restarting the flow. The removal transaction runs only while the fragment
         * still has an activity.
         */
        private void removeSelf() {
            this.args = null;
            if (getActivity() != null)
                getActivity().getSupportFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();

        }

        private void setArgs(CropFragmentArgs args) {
            this.args = args;
        }


        @Override
        public void onPermissionsGranted(List<String> permissions) {
            PersonListBinder.bindList(this, permissions);
        }


        @Override
        public void showError(String message) {
            // The message is wrapped in an Exception for onError, and the flow ends by removing
            // the fragment.
            callback.onError(new Exception(message));
            removeSelf();

        }

        @Override
        public void onRationaleAccepted(int requestCode) {

        }


        /**
         * A callback that extends CropCallbackAdapter hears the grant through onPermissionsGranted
         * and the flow ends.
         * Any other callback picks the image source: the camera code, the album code, or, for any
         * other code, a source choice dialog. Nothing happens if the helpers were never set up.
         */
        @Override
        public void onPermissionsGranted() {

            if (callback instanceof CropCallbackAdapter) {
                ((CropCallbackAdapter) callback).onPermissionsGranted();
                removeSelf();
            } else {
                // Both presenters are set only in initHelpers. This check skips picking when
                // onAttach never reached it.
                if (permissionPresenter == null) return;
                if (requestCode == CropRequest.REQUEST_CODE_ALBUM) {
                    imagePickPresenter.openAlbum(this);
                } else if (requestCode == CropRequest.REQUEST_CODE_CAMERA) {
                    imagePickPresenter.openCamera(this);
                } else {
                    // Any requestCode other than the two constants, including the builder's
                    // default of 0, lets the user choose the source.
                    AppUtils.showPhotoSourceDialog(this,imagePickPresenter);

                }
            }

        }

        /**
         * 获取权限失败
         */
        @Override
        public void onPermissionsDenied() {
            // CropCallbackAdapter leaves onError empty, so adapter users receive the permission
            // failure through onPermissionsDenied. The fragment is removed in both cases.
            if (callback instanceof CropCallbackAdapter) {
                ((CropCallbackAdapter) callback).onPermissionsDenied(new Exception("获取权限失败"));
            } else {
                callback.onError(new Exception("获取权限失败"));
            }
            removeSelf();

        }

        @Override
        public void uploadFile(File file) {
            // Receives the result file through the FileView contract, passes it to onSuccess and
            // ends the flow.
            callback.onSuccess(file);
            removeSelf();
        }

        @Override
        public void onRationaleDenied(int requestCode) {
            LogUtil.log(PermissionRequester.TAG, "权限功能描述弹窗被拒绝：onRationaleDenied");
            // Refusing the rationale dialog is handled like a denied permission, so the caller
            // gets the same 获取权限失败 exception.
            onPermissionsDenied();
        }


        /**
         * 分发跳转界面返回数据
         */
        private boolean dispatchActivityResult(int resultCode, Intent data, ActivityResultCallback activityResultCallback) {
            // Returns true only while an activity-for-result flow is active. In that case any
            // result code ends the flow, but only RESULT_OK calls onResult. For example, a
            // cancelled target activity removes the fragment without a callback.
            if (activityResultCallback != null) {
                if (resultCode == Activity.RESULT_OK) {
                    // A RESULT_OK result without data still reaches onResult, with an empty
                    // Intent.
                    if (null == data) data = new Intent();
                    activityResultCallback.onResult(data);
                }
                // 返回结果了，销毁自己
                removeSelf();
                return true;
            }
            // Returning false lets onActivityResult treat the result as part of the image pick
            // flow.
            return false;
        }


        /**
         * 把剪切相关的帮助类初始化好
         */
        private void initHelpers() {
            imagePickPresenter = new ImagePickPresenter(this);
            // Both presenters take this fragment as their view. The permission presenter gets the
            // showDialog choice, and the picker gets the crop options copied below.
            permissionPresenter = new NotificationPresenter(this, args.showDialog);

            imagePickPresenter.setCropCircle(args.cropCircle);
            imagePickPresenter.setConfirmType(args.confirmType);
            imagePickPresenter.setNeedCrop(args.needCrop);
            imagePickPresenter.setAspectX(args.aspectRatioX);
            imagePickPresenter.setAspectY(args.aspectRatioY);
            imagePickPresenter.setToolbarTitleEnabled(args.toolbarTitleEnabled);

            // These four values are copied into fields so that later callbacks keep working after
            // removeSelf sets args to null.
            resultCallback = args.resultCallback;
            callback = args.callback;
            permissions = args.permissions;
            requestCode = args.requestCode;

        }



        @Override
        public void onAttach(@androidx.annotation.NonNull Context context) {
            super.onAttach(context);
            // Args are null when the fragment was not made by build(), or when an attach happens
            // after removeSelf.
            if (null == args) {
                removeSelf();
                return;
            }
            initHelpers();
            // Exactly one branch runs. A launch flow never requests permissions, and a crop flow
            // requests the permissions given to the builder.
            if (null != resultCallback) {
                // The request code is the low 16 bits of the current time (a fragment's request
                // code must fit in them), so it can repeat. The result handling does not check this
                // code; it relies only on resultCallback being set.
                startActivityForResult(resultCallback.launchIntent, (int) (System.currentTimeMillis() & 0xffff));
            } else {
                // 请求权限
                permissionPresenter.requestPermissions(this, permissions);
            }


        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, @androidx.annotation.Nullable Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // A launch flow consumes every result here. Only the crop flow continues past this
            // line.
            if (dispatchActivityResult(resultCode, data, resultCallback)) return;
            // Null when onAttach removed the fragment before initHelpers ran.
            if (null == imagePickPresenter) return;

            // Only successful results reach the picker, so a cancelled camera or album screen
            // triggers no callback on this path.
            if (resultCode == Activity.RESULT_OK) {
                imagePickPresenter.handleActivityResult(this, requestCode, resultCode, data);
            }

            // The settings screen's return is passed on whatever the result code.
            if (requestCode == PermissionRequester.SETTINGS_REQUEST_CODE) {
                permissionPresenter.onSettingsResult();
            }


        }


        @Override
        public void onRequestPermissionsResult(int requestCode, @androidx.annotation.NonNull String[] permissions,
                                               @androidx.annotation.NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            // Results that arrive before initHelpers ran are ignored.
            if (null == permissionPresenter) return;
            LogUtil.log(PermissionRequester.TAG, "onRequestPermissionsResult");
            // The grant results go to PermissionManager together with the presenter's requester,
            // so the requester's state decides the outcome.
            PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults, permissionPresenter.getPermissionRequester());
        }


        /**
         * Guards starts that go through this three-argument method. Without an activity, the
         * fragment removes itself instead of starting.
         */
        @Override
        public void startActivityForResult(Intent intent, int requestCode, @androidx.annotation.Nullable Bundle options) {
            if (null == getActivity()) {
                removeSelf();
                return;
            }
            super.startActivityForResult(intent, requestCode, options);
        }


    }

    /**
     * 裁剪图片和选择图片的回调。
     */
    public interface CropCallback {
        /**
         * Called from uploadFile with the file the picker delivered.
         */
        void onSuccess(File resultFile);

        /**
         * Receives showError messages, and also permission denials for callbacks that do not
         * extend CropCallbackAdapter, each wrapped in an Exception.
         */
        void onError(Throwable e);

    }


    /**
     * Subclasses get permission grant and failure through onPermissionsGranted and
     * onPermissionsDenied. The empty onError means errors routed to onError, such as the one from
     * showError, are dropped unless overridden.
     */
    public static abstract class CropCallbackAdapter implements CropCallback {

        /**
         * With an adapter callback, onPermissionsGranted calls this instead of opening the camera
         * or album, and then removes the fragment.
         */
        public abstract void onPermissionsGranted();

        /**
         * Receives the same 获取权限失败 exception that a plain callback would get in onError.
         */
        public abstract void onPermissionsDenied(Throwable e);

        @Override
        public void onSuccess(File resultFile) {

        }

        @Override
        public void onError(Throwable e) {

        }

    }

    /**
     * launchIntent is filled by launchActivity before the fragment starts it. Each callback
     * instance carries one pending target.
     */
    public static abstract class ActivityResultCallback {
        /**
         * Private, but CropRequest writes it and CropFragment reads it, both inside the same
         * top-level class.
         */
        private Intent launchIntent;

        /**
         * Called only for RESULT_OK, and never with a null intent.
         */
        public abstract void onResult(Intent intent);

    }


    /**
     * The options are public fields that callers set directly. Only the activity and the
     * permissions go through the factory methods and setPermissions. The defaults are confirmType
     * 0, needCrop true, a 1:1 ratio and requestCode 0, which leads to the source choice dialog.
     */
    public static class CropRequestBuilder {

        private BaseActivity activity;

        private String[] permissions;

        /**
         * @confirmType 选中后的确认方式：1 预览，2 全屏裁剪
         */
        public int confirmType = 0;

        /**
         * @needCrop 拍摄或者相册选择之后，是否需要裁剪过程
         */
        public boolean needCrop = true;

        /**
         * @cropCircle 是否圆形裁剪
         */
        public boolean cropCircle;

        public int requestCode;

        /**
         * @aspectRatioX 裁剪框比例X
         */
        public int aspectRatioX = 1;

        /**
         * @aspectRatioY 裁剪框比例Y
         */
        public int aspectRatioY = 1;

        /**
         * @toolbarTitleEnabled 裁剪时是否显示底部控制栏及提示标题
         */
        public boolean toolbarTitleEnabled;

        private CropRequestBuilder(BaseActivity activity) {
            this.activity = activity;
        }

        public static CropRequestBuilder newBuilder() {

            // Casts the current activity to BaseActivity, so the top activity must be a
            // BaseActivity when this is called.
            return new CropRequestBuilder((BaseActivity) ActivityStack.getInstance().getCurrentActivity());
        }

        public static CropRequestBuilder newBuilder(BaseActivity activity) {
            // A null argument falls back to the current activity, the same as newBuilder().
            if (null == activity) {
                activity = (BaseActivity) ActivityStack.getInstance().getCurrentActivity();
            }
            return new CropRequestBuilder(activity);
        }

        public CropRequestBuilder setPermissions(String... permissions) {
            // Keeps the varargs array. Calling with no arguments stores an empty array;
            // permissions stay null only if this is never called.
            this.permissions = permissions;
            return this;
        }


        /**
         * Copies every option at call time, so later changes to the builder do not reach requests
         * already built. A built request can be started more than once, each time with a new
         * fragment.
         */
        public CropRequest build() {

            CropRequest cropRequest = new CropRequest();
            cropRequest.activity = activity;
            cropRequest.permissions = permissions;
            cropRequest.confirmType = confirmType;
            cropRequest.needCrop = needCrop;
            cropRequest.cropCircle = cropCircle;
            cropRequest.requestCode = requestCode;
            cropRequest.aspectRatioX = aspectRatioX;
            cropRequest.aspectRatioY = aspectRatioY;
            cropRequest.toolbarTitleEnabled = toolbarTitleEnabled;
            return cropRequest;
        }

    }

}

/*
 * Drives picking an image from the camera or the photo album and turns the result into a file
 * handed to the view for upload. openCamera and openAlbum start the system screen and set
 * pendingPick. handleActivityResult then routes each result code, optionally through UCrop, to
 * dispatchPickedFile. That method either opens a preview or full-screen crop screen, whose own
 * results come back to handleActivityResult, or calls handleSelectedImage. handleSelectedImage
 * checks that the file decodes, uploads GIFs and small files as they are, and compresses larger
 * ones first. pendingPick, needCrop, confirmType and photoFile are shared across these calls, so a
 * flow must start through openCamera or openAlbum before its results are handled.
 */
package presenter4;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.lorvovex.voicefun.base.request.exception.ApiException;
import com.lorvovex.voicefun.main.activity.PicCropActivity;
import com.lorvovex.voicefun.main.activity.PicPreviewActivity;
import com.yalantis.ucrop.UCrop;

import app.net.subscriber.ApiObserver;
import app.room.contract.FileRequests;
import app.util2.AppUtils;
import app.util2.ImageUtils;
import app.util2.LogUtil;
import app.util2.PathUtils;
import app.util2.RxUtils;
import app.util2.ToastUtil;
import app.util2.UriUtils;
import androidx.appcompat.app.AppCompatDelegate;
import presenter3.BasePresenter;

import java.io.File;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class ImagePickPresenter extends BasePresenter<FileRequests.FileView> implements FileRequests.RequestCodes {

    /**
     * True from the moment openCamera or openAlbum launches a screen until the flow ends in an
     * upload attempt, an error or a cancel; handleActivityResult ignores every result while it is
     * false.
     */
    private boolean pendingPick;
    /**
     * Holds the capture target for the camera, and in preview mode the picked file that waits for
     * the REQUEST_PREVIEW result.
     */
    private File photoFile;
    /**
     * Whether camera shots and non-GIF album picks go through UCrop first; true unless a
     * constructor or setNeedCrop changes it.
     */
    private boolean needCrop = true;
    /**
     * 0 means no confirmation step, 1 means preview (REQUEST_PREVIEW) and 2 means full-screen crop
     * (REQUEST_FULL_SCREEN_CROP).
     */
    private int confirmType = 0;

    /**
     * Ratio passed to UCrop.withAspectRatio in startCrop, square by default.
     */
    private int aspectX = 1, aspectY = 1;
    /**
     * Only read in the non-circle crop layout, where it shows the bottom controls and sets a
     * toolbar title.
     */
    private boolean toolbarTitleEnabled;
    /**
     * Selects the circular crop layout in startCrop, which does not look at toolbarTitleEnabled.
     */
    private boolean cropCircle;

    public ImagePickPresenter(FileRequests.FileView view) {
        super(view);
    }

    private void handleSelectedImage(File file) {
        // A full decode that returns null means the file is not a readable image, so the flow ends
        // with an error and pendingPick is cleared.
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.outWidth = 10;
            options.outHeight = 10;
            if (BitmapFactory.decodeFile(file.getAbsolutePath(), options) == null) {
                throw new Exception();
            }
        } catch (Exception e) {
            pendingPick = false;
            forEachView(new ViewAction<FileRequests.FileView>() {
                @Override
                public void apply(FileRequests.FileView view) {
                    view.showError("请检查您选中的图片！");
                }
            });
            return;
        }
        // A bounds-only decode reads the MIME type without loading pixels; GIFs are uploaded
        // unchanged and never compressed.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (options.outMimeType.contains("gif")) {
            forEachView(new ViewAction<FileRequests.FileView>() {
                @Override
                public void apply(FileRequests.FileView view) {
                    view.uploadFile(file);
                }
            });
            return;
        }
        // The threshold is 512 * 1024 = 524,288 bytes, so a 600 KB photo is compressed first while
        // a 300 KB one is uploaded as it is.
        if (file.length() > 512 * 1024) {
            RxUtils.subscribeAsync(new ApiObserver<File>() {
                @Override
                public void onApiError(ApiException e) {
                    forEachView(new ViewAction<FileRequests.FileView>() {
                        @Override
                        public void apply(FileRequests.FileView view) {
                            view.showError("图片压缩失败");
                        }
                    });
                }

                @Override
                public void onSuccess(File file) {
                    forEachView(new ViewAction<FileRequests.FileView>() {
                        @Override
                        public void apply(FileRequests.FileView view) {
                            view.uploadFile(file);
                        }
                    });
                }
            }, new ObservableOnSubscribe<File>() {
                @Override
                public void subscribe(ObservableEmitter<File> emitter) throws Exception {
                    // The compressed copy gets a new timestamped .png name in the pictures
                    // directory, so the picked file itself is not written over.
                    String compressedPath = PathUtils.getPicturesDir() + File.separator + System.currentTimeMillis() + ".png";
                    if (ImageUtils.compressImageToFile(file.getPath(), 1024L, compressedPath)) {
                        emitter.onNext(new File(compressedPath));
                    } else {
                        // If compression reports failure, the original file is still emitted and
                        // uploaded rather than ending in an error.
                        emitter.onNext(file);
                    }
                }
            });
        } else {
            forEachView(new ViewAction<FileRequests.FileView>() {
                @Override
                public void apply(FileRequests.FileView view) {
                    view.uploadFile(file);
                }
            });
        }
    }

    /**
     * Neither confirmation branch clears pendingPick, which is what lets the later REQUEST_PREVIEW
     * or REQUEST_FULL_SCREEN_CROP result pass the gate in handleActivityResult.
     */
    private void dispatchPickedFile(Fragment fragment, File file) {
        // Confirmation modes take priority over pendingPick. Preview keeps the file in photoFile
        // so the REQUEST_PREVIEW result can upload it later.
        if (confirmType == 1) {
            this.photoFile = file;
            PicPreviewActivity.launchFromFragment(fragment, file.getPath(), REQUEST_PREVIEW);
        } else if (confirmType == 2) {
            // The full-screen crop screen gets only the path; its result carries the output path
            // in the DATA_FILE_PATH extra.
            PicCropActivity.launchFromFragment(fragment, file.getPath(), REQUEST_FULL_SCREEN_CROP);
        } else if (pendingPick) {
            // With no confirmation step this is the end of the flow; handleSelectedImage may
            // already have cleared pendingPick on a decode error.
            handleSelectedImage(file);
            pendingPick = false;
        }
    }

    @Override
    public void handleActivityResult(Fragment fragment, int requestCode, int resultCode, Intent data) {
        // Results that arrive with no flow in progress are dropped here before any request code is
        // looked at.
        if (!pendingPick) {
            return;
        }
        // A cancel on any step, including preview or crop, ends the whole flow.
        if (resultCode != Activity.RESULT_OK) {
            pendingPick = false;
            return;
        }
        switch (requestCode) {
            case REQUEST_ALBUM:
                if (data == null) {
                    pendingPick = false;
                    forEachView(new ViewAction<FileRequests.FileView>() {
                        @Override
                        public void apply(FileRequests.FileView view) {
                            view.showError("相册选择失败");
                        }
                    });
                    return;
                }
                // UriUtils.getPath turns the album's URI into a file path; an empty path ends the
                // flow with an error.
                String file = UriUtils.getPath(data.getData());
                if (TextUtils.isEmpty(file)) {
                    pendingPick = false;
                    forEachView(new ViewAction<FileRequests.FileView>() {
                        @Override
                        public void apply(FileRequests.FileView view) {
                            view.showError("相册选择失败");
                        }
                    });
                    return;
                }

                // A GIF skips cropping for this pick only; needCrop keeps its setting for later
                // picks.
                boolean crop = needCrop;
                // GIF detection looks at the extension first and otherwise at the decoded MIME
                // type.
                if (file.endsWith(".gif")) {
                    crop = false;
                } else {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(file, options);
                    String mimeType = options.outMimeType;
                    if (TextUtils.isEmpty(mimeType)) {
                        mimeType = "未能识别的图片";
                    } else {
                        // Drops the first six characters, so image/gif becomes gif and image/png
                        // becomes png; the placeholder text from the empty case does not contain
                        // gif, so cropping is kept.
                        mimeType = mimeType.substring(6, mimeType.length());
                    }
                    if (mimeType.contains("gif")) {
                        crop = false;
                    }
                }

                // Before cropping, the file must fully decode; the crop then works on the original
                // URI from the album, not on the path.
                if (crop) {
                    try {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.outWidth = 10;
                        options.outHeight = 10;
                        if (BitmapFactory.decodeFile(file, options) == null) {
                            throw new Exception();
                        }
                    } catch (Exception e) {
                        pendingPick = false;
                        forEachView(new ViewAction<FileRequests.FileView>() {
                            @Override
                            public void apply(FileRequests.FileView view) {
                                view.showError("请检查您选中的图片！");
                            }
                        });
                        return;
                    }
                    // pendingPick stays true so the UCrop.REQUEST_CROP result is handled.
                    startCrop(fragment, data.getData());
                } else {
                    if (TextUtils.isEmpty(file)) {
                        pendingPick = false;
                        forEachView(new ViewAction<FileRequests.FileView>() {
                            @Override
                            public void apply(FileRequests.FileView view) {
                                view.showError("相册选择失败");
                            }
                        });
                        return;
                    }
                    dispatchPickedFile(fragment, new File(file));
                }
                break;
            case REQUEST_PREVIEW:
                pendingPick = false;
                // Uses the file stored by dispatchPickedFile in preview mode; pendingPick is
                // cleared first because this is the last step of the flow.
                handleSelectedImage(photoFile);
                break;
            // The result of UCrop's own crop screen. The cropped output then goes through the same
            // dispatch as an uncropped pick.
            case UCrop.REQUEST_CROP:
                // UCrop.getOutput gives the URI of the output file chosen in startCrop.
                String path = UriUtils.getPath(UCrop.getOutput(data));
                if (TextUtils.isEmpty(path)) {
                    pendingPick = false;
                    forEachView(new ViewAction<FileRequests.FileView>() {
                        @Override
                        public void apply(FileRequests.FileView view) {
                            view.showError("裁剪后获取图片地址异常");
                        }
                    });
                    return;
                }
                // With confirmType 1 or 2 a cropped image still goes on to preview or full-screen
                // crop.
                dispatchPickedFile(fragment, new File(path));
                break;
            case REQUEST_FULL_SCREEN_CROP:
                pendingPick = false;
                // The returned file goes straight to handleSelectedImage with no further
                // confirmation.
                String filePath = data.getStringExtra("DATA_FILE_PATH");
                if (TextUtils.isEmpty(filePath)) {
                    pendingPick = false;
                    forEachView(new ViewAction<FileRequests.FileView>() {
                        @Override
                        public void apply(FileRequests.FileView view) {
                            view.showError("全屏裁剪跳转传递数据异常");
                        }
                    });
                    return;
                }
                handleSelectedImage(new File(filePath));
                break;
            case REQUEST_CAMERA:
                // The camera wrote into the photoFile set by openCamera; no GIF check is made
                // here, only needCrop decides.
                if (needCrop) {
                    startCrop(fragment, Uri.fromFile(photoFile));
                } else {
                    dispatchPickedFile(fragment, photoFile);
                }
                break;
        }
    }

    @Override
    public void openCamera(Fragment fragment) {
        // photoFile is assigned before the camera check, with a millisecond timestamp name so each
        // shot gets a new file.
        photoFile = new File(PathUtils.getPicturesDir() + File.separator + System.currentTimeMillis() + ".png");
        if (!AppUtils.canHandleIntent(MediaStore.ACTION_IMAGE_CAPTURE)) {
            ToastUtil.showShort("手机没有安装相机，请检查");
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri contentUri = FileProvider.getUriForFile(fragment.getContext(), "com.lorvovex.voicefun.provider", photoFile);
            LogUtil.debug("zhangsanuri", "SDK>=24相机拍摄存储的uri:" + contentUri.getScheme() + ":" + contentUri.getSchemeSpecificPart());
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
        }
        // Set just before launch so the REQUEST_CAMERA result passes the gate.
        pendingPick = true;
        fragment.startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    public void openAlbum(Fragment fragment) {
        photoFile = new File(PathUtils.getPicturesDir() + File.separator + System.currentTimeMillis() + ".png");
        // ACTION_PICK on the external images collection, limited to image types; the result data
        // carries the picked URI.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        pendingPick = true;
        try {
            fragment.startActivityForResult(intent, REQUEST_ALBUM);
        } catch (ActivityNotFoundException e) {
            ToastUtil.showShort("手机没有安装相册，请检查");
        }
    }

    /**
     * Starts UCrop from the fragment so its result comes back as UCrop.REQUEST_CROP; the cropped
     * image is written to a new user_photo_ file named by the current milliseconds in the pictures
     * directory.
     */
    private void startCrop(Fragment fragment, Uri uri) {
        // Turns on AppCompat vector drawable loading before the crop screen is shown.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        UCrop uCrop = UCrop.of(uri, Uri.fromFile(new File(PathUtils.getPicturesDir() + File.separator+ "user_photo_" + System.currentTimeMillis() + ".png")));
        uCrop.withAspectRatio(aspectX, aspectY);
        // Circle mode shows only the dimmed circular overlay with grid, frame and bottom controls
        // hidden.
        if (cropCircle) {
            UCrop.Options options = new UCrop.Options();
            options.setShowCropGrid(false);
            options.setShowCropFrame(false);
            options.setCircleDimmedLayer(true);
            options.setHideBottomControls(true);
            options.setCropFrameStrokeWidth(5);
            uCrop.withOptions(options);
        } else {
            UCrop.Options options = new UCrop.Options();
            // Bottom controls appear only when toolbarTitleEnabled is true, and the title text
            // comes with them.
            options.setHideBottomControls(!toolbarTitleEnabled);
            if (toolbarTitleEnabled) {
                options.setToolbarTitle("底部按钮切换旋转和缩放");
            }
            options.setShowCropGrid(false);
            options.setAllowedGestures(1, 2, 3);
            // Free-style cropping is off, so the frame keeps the aspectX:aspectY ratio.
            options.setFreeStyleCropEnabled(false);
            options.setCropFrameStrokeWidth(5);
            uCrop.withOptions(options);
        }
        uCrop.start(fragment.getActivity(), fragment);
    }

    /**
     * 裁剪时是否显示底部控制栏及提示标题
     * @param isControl
     */
    public void setToolbarTitleEnabled(boolean isControl) {
        this.toolbarTitleEnabled = isControl;
    }


    /**
     * 设置裁剪宽高比
     * @param aspectX
     */
    @Override
    public void setAspectRatio(int aspectX, int aspectY){
        this.aspectX = aspectX;
        this.aspectY = aspectY;
    }

    /**
     * Sets both crop behaviour and the confirmation mode described on confirmType.
     */
    public ImagePickPresenter(FileRequests.FileView view, boolean needCrop, int type) {
        super(view);
        this.needCrop = needCrop;
        this.confirmType = type;
    }

    public void setCropCircle(boolean cropCircle) {
        this.cropCircle = cropCircle;
    }

    /**
     * 拍摄或者相册选择之后，是否需要裁剪过程
     * @param needCrop
     */
    public void setNeedCrop(boolean needCrop) {
        this.needCrop = needCrop;
    }

    /**
     * 选中后的确认方式：1 预览，2 全屏裁剪
     * @param type
     */
    public void setConfirmType(int type){
        this.confirmType = type;
    }

    /**
     * Leaves confirmType at 0, so picks go straight to handleSelectedImage with no confirmation
     * screen.
     */
    public ImagePickPresenter(FileRequests.FileView view, boolean needCrop) {
        super(view);
        this.needCrop = needCrop;
    }
    /**
     * Changes one side of the ratio used by the next startCrop call.
     */
    public void setAspectX(int aspectX) {
        this.aspectX = aspectX;
    }
    public void setAspectY(int aspectY) {
        this.aspectY = aspectY;
    }

}

/*
 * Full-screen image viewer that grows out of the on-screen bounds of the view that opened it. Each
 * launcher stores that view's global visible rect together with either an image URL or a drawable
 * resource id. showImage places a loading frame over that rect and loads the image. When the image
 * is ready, it fits the start rect to the image's aspect ratio and animates the image view from
 * there to full size while fading the background in. imageRect and imageMatrix keep that start
 * state so finish can animate back to it before closing. A tap closes the viewer, and a long press
 * offers to save the image to the gallery once storage permission is granted.
 */
package com.lorvovex.voicefun.main.activity;

import android.Manifest;
import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import app.binding.ActivityPicViewBinding;
import app.dialog3.ListDialog;
import app.dialog3.LoadingDialog;
import app.image.ImageLoader;
import app.util2.AppUtils;
import app.util2.CropRequest;
import app.util2.DensityUtils;
import app.util2.DownloadManager;
import app.util2.FileUtils;
import app.util2.ToastUtil;
import app.util2.ViewClicks;

import com.bumptech.glide.load.engine.GlideException;
import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.activity.BaseActivity;
import com.lorvovex.voicefun.common.views.BigImageView;

import androidx.annotation.Nullable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.request.target.Target;

import com.bumptech.glide.load.DataSource;

import com.bumptech.glide.request.RequestListener;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.functions.Consumer;

import image.ImageUrlUtils;

public class BigImageActivity extends BaseActivity<ActivityPicViewBinding> {
    /**
     * These extra keys are written by the three launchers and read in initData and showImage.
     */
    private static final String EXTRA_IMAGE_URL = "DATA_IMAGE_URL";
    private static final String EXTRA_IMAGE_RESOURCE = "DATA_IMAGE_RESOURCE";
    private static final String EXTRA_RECT = "DATA_RECT";
    /**
     * Used for the enter fade, the rect and matrix animations, and the exit fade alike.
     */
    private static final long ANIMATION_DURATION = 300L;

    /**
     * Set only in onResourceReady, after the start rect has been widened or heightened; finish
     * animates back to it.
     */
    private RectF imageRect;
    private Matrix imageMatrix;
    private String imageUrl;
    private int imageResource;
    /**
     * Holds the latest background fade. finish uses it to ignore close requests while a fade is
     * still running.
     */
    private ObjectAnimator animator;

    public static void launchWithResource(Context context, View view, int resId) {
        Intent intent = new Intent(context, BigImageActivity.class);
        Rect rect = new Rect();
        // Global visible bounds place the rect in window coordinates, which showImage uses as the
        // loading frame's position and size.
        view.getGlobalVisibleRect(rect);
        intent.putExtra(EXTRA_RECT, rect);
        intent.putExtra(EXTRA_IMAGE_RESOURCE, resId);
        context.startActivity(intent);
    }

    public static void launchWithUrl(Context context, View view, String url) {
        Intent intent = new Intent(context, BigImageActivity.class);
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);
        intent.putExtra(EXTRA_RECT, rect);
        // The URL is normalised here and again in saveImage before it is used.
        intent.putExtra(EXTRA_IMAGE_URL, ImageUrlUtils.getImageUrl(url));
        context.startActivity(intent);
    }

    public static void launchForResult(Fragment host, View view, String url, int requestCode) {
        Intent intent = new Intent(host.getContext(), BigImageActivity.class);
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);
        intent.putExtra(EXTRA_RECT, rect);
        intent.putExtra(EXTRA_IMAGE_URL, ImageUrlUtils.getImageUrl(url));
        host.startActivityForResult(intent, requestCode);
    }

    @Override
    public ActivityPicViewBinding createBinding() {
        return ActivityPicViewBinding.inflate(getLayoutInflater());
    }

    @Override
    public boolean isRoomFloatingEnabled() {
        return false;
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        imageUrl = getIntent().getStringExtra(EXTRA_IMAGE_URL);
        imageResource = getIntent().getIntExtra(EXTRA_IMAGE_RESOURCE, 0);
        // A non-empty URL wins over a resource id, and with neither the activity closes straight
        // away through the animated finish.
        if (!TextUtils.isEmpty(imageUrl)) {
            showImage(imageUrl);
        } else if (imageResource != 0) {
            showImage(imageResource);
        } else {
            finish();
        }
    }

    /**
     * model is either the URL string or an Integer resource id. The load-failure path calls this
     * method again with the default mipmap, which also re-registers the click listeners.
     */
    private void showImage(Object model) {
        Rect rect = getIntent().getParcelableExtra(EXTRA_RECT);
        ViewGroup.LayoutParams params = binding.flLoading.getLayoutParams();
        // Sizes and positions the loading frame to cover exactly the tapped view's bounds.
        params.width = Math.abs(rect.right - rect.left);
        params.height = Math.abs(rect.bottom - rect.top);
        binding.flLoading.setLayoutParams(params);
        binding.flLoading.setX(rect.left);
        binding.flLoading.setY(rect.top);
        ImageLoader.loadWithListener(this, binding.ivOnePic, model, 0, new RequestListener<Drawable>() {
            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                float imageW = resource.getIntrinsicWidth();
                float imageH = resource.getIntrinsicHeight();
                float imageRatio = imageH / imageW;
                float screenH = DensityUtils.getScreenHeight();
                float screenW = DensityUtils.getScreenWidth();
                float screenRatio = screenH / screenW;
                // 按图片与屏幕的宽高比扩展起始区域
                if (imageRatio > screenRatio) {
                    float margin = (screenW - screenH / imageRatio) / 2 * (Math.abs(rect.bottom - rect.top) / screenH);
                    rect.left -= margin;
                    rect.right += margin;
                } else if (imageRatio < screenRatio) {
                    float margin = (screenH - imageRatio * screenW) / 2 * (Math.abs(rect.right - rect.left) / screenW);
                    rect.top -= margin;
                    rect.bottom += margin;
                }
                // Captured after the adjustment so the exit animation returns to the same widened
                // rect.
                imageRect = new RectF(rect);
                animator = ObjectAnimator.ofFloat(binding.background, "alpha", 0f, 1f);
                animator.setDuration(ANIMATION_DURATION);
                animator.start();
                RectF targetRect = new RectF(0f, 0f, binding.ivOnePic.getWidth(), binding.ivOnePic.getHeight());
                // A zero duration snaps the view to the start rect first, then the second call
                // animates it to the view's full bounds. This relies on ivOnePic already being
                // laid out so that its width and height are non-zero.
                binding.ivOnePic.animateToRect(imageRect, 0);
                binding.ivOnePic.animateToRect(targetRect, ANIMATION_DURATION);
                RectF srcRect = new RectF();
                // Scale rects for a 1×1 unit are worked out in both the start rect and the full
                // view. The matrix between them is applied instantly and then animated to
                // identity, which pairs with the rect animation above.
                BigImageView.MathUtils.computeScaledRect(new RectF(rect), 1, 1, ImageView.ScaleType.CENTER_CROP, srcRect);
                RectF dstRect = new RectF();
                BigImageView.MathUtils.computeScaledRect(new RectF(0f, 0f, binding.ivOnePic.getWidth(), binding.ivOnePic.getHeight()), 1, 1, ImageView.ScaleType.CENTER_CROP, dstRect);
                imageMatrix = new Matrix();
                BigImageView.MathUtils.computeRectMatrix(dstRect, srcRect, imageMatrix);
                binding.ivOnePic.animateToMatrix(imageMatrix, 0);
                binding.ivOnePic.animateToMatrix(new Matrix(), ANIMATION_DURATION);
                binding.flLoading.setVisibility(View.GONE);
                // Returning false lets Glide still set the drawable on the target.
                return false;
            }

            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // Posting defers the fallback load until after this Glide callback returns,
                // instead of starting a new load inside it.
                binding.flLoading.post(new Runnable() {
                    @Override
                    public void run() {
                        showImage(R.mipmap.ic_default_main);
                    }
                });
                return false;
            }
        });
        ViewClicks.clicks(binding.ivOnePic, new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                finish();
            }
        });
        // The long press saves imageUrl, not the current model. Returning false leaves the event
        // unconsumed.
        binding.ivOnePic.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                showSaveDialog(imageUrl);
                return false;
            }
        });
    }

    /**
     * Set by showSaveDialog and read later by saveImage, which runs from the permission callback
     * after the dialog has closed.
     */
    private String selectUrl;

    private void showSaveDialog(String url) {
        this.selectUrl = url;
        List<ListDialog.ListItem> items = new ArrayList<>();
        // The dialog has a single item, so any selection goes straight to the permission request.
        items.add(new ListDialog.ListItem(AppUtils.getString3(R.string.save), 111L));
        ListDialog listDialog = new ListDialog(this, AppUtils.getString3(R.string.cancel), items, new ListDialog.OnItemSelectedListener() {
            @Override
            public void onItemSelected(ListDialog.ListItem item, int position) {
                // The crop request builder is used here only to request write-storage permission
                // and get the granted and denied callbacks.
                CropRequest.CropRequestBuilder.newBuilder(BigImageActivity.this)
                        .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .build()
                        .startCrop(new CropRequest.CropCallbackAdapter() {
                            @Override
                            public void onPermissionsGranted() {
                                // Saving runs once the storage permission is granted. Errors are
                                // ignored silently.
                                saveImage();
                            }

                            @Override
                            public void onPermissionsDenied(Throwable throwable) {
                            }
                        });
            }

            @Override
            public void onCancel() {

            }
        });
        listDialog.show();
    }

    private void saveImage() {
        // Reports a data error and skips the loading dialog when no URL was recorded.
        if (TextUtils.isEmpty(selectUrl)) {
            ToastUtil.showShortRes(R.string.data_error);
            return;
        }
        LoadingDialog.getInstance(BigImageActivity.this).show();
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(final ObservableEmitter<Boolean> fileEmitter) throws Exception {
                // Strings that do not start with "http" are treated as local file paths and
                // inserted into the gallery directly. Anything else is downloaded first.
                String url = ImageUrlUtils.getImageUrl(selectUrl);
                if (TextUtils.isEmpty(url)) {
                    fileEmitter.onError(null);
                } else if (!url.startsWith("http")) {
                    File imageFile = new File(url);
                    boolean result = FileUtils.insertImageToGallery(imageFile, imageFile.getName());
                    fileEmitter.onNext(result);
                } else {
                    // The download reports back through its own callback, so the emitter is
                    // signalled from there rather than from subscribe itself.
                    DownloadManager.getInstance().downloadWithCallback(url, new DownloadManager.FileDownloadListener() {
                        @Override
                        public void onCompleted(File file, String path) {
                            boolean result = FileUtils.insertImageToGallery(file, path);
                            fileEmitter.onNext(result);
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            fileEmitter.onError(null);
                        }
                    });
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    // Runs on the main thread. It closes the loading dialog and toasts success or
                    // failure from the emitted boolean.
                    @Override
                    public void accept(Boolean result) throws Exception {
                        LoadingDialog.getInstance(BigImageActivity.this).dismiss();
                        if (result) {
                            ToastUtil.showShortRes(R.string.text_save_success);
                        } else {
                            ToastUtil.showShortRes(R.string.text_save_failed);
                        }
                    }
                }, new Consumer<Throwable>() {
                    // Download errors and an empty normalised URL both end here, with the same
                    // failure toast as a false result.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LoadingDialog.getInstance(BigImageActivity.this).dismiss();
                        ToastUtil.showShortRes(R.string.text_save_failed);
                    }
                });
    }

    @Override
    public void finish() {
        // Returns early while any fade is running, which covers both the enter fade and an exit
        // already in progress, so repeated taps start only one exit.
        if (animator != null && animator.isRunning()) {
            return;
        }
        // Fades from the current alpha rather than from 1, so an exit that starts mid-fade has no
        // jump.
        animator = ObjectAnimator.ofFloat(binding.background, "alpha", binding.background.getAlpha(), 0f);
        animator.setDuration(ANIMATION_DURATION);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Calls the superclass method directly, because calling finish() here would
                // re-enter this override.
                BigImageActivity.super.finish();
                // Zero resources turn off the default window transition, because the fade has
                // already played.
                overridePendingTransition(0, 0);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animator.start();
        // Reverses the enter animation toward the start rect and matrix saved in onResourceReady.
        binding.ivOnePic.animateToRect(imageRect, ANIMATION_DURATION);
        binding.ivOnePic.animateToMatrix(imageMatrix, ANIMATION_DURATION);
    }
}

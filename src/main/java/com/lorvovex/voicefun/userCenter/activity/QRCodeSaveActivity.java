/*
 * Shows an invitation QR code and saves a snapshot of its container to the gallery. initData draws
 * a 150dp square code from the invitation share URL and routes save-button clicks to this
 * activity, which acts as the Consumer. accept calls saveQrCode, which asks for storage write
 * permission. Once it is granted, a loading dialog is shown while the container's drawing cache is
 * saved asynchronously, and a toast reports the result. If permission is denied, nothing happens.
 */
package com.lorvovex.voicefun.userCenter.activity;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.activity.BaseActivity;
import com.lorvovex.voicefun.base.custom.BaseToolBar;
import com.lorvovex.voicefun.base.request.exception.ApiException;

import app.binding.QrCodeSaveBinding;
import app.dialog3.LoadingDialog;
import io.reactivex.ObservableEmitter;
import io.reactivex.functions.Consumer;
import app.net.subscriber.ApiObserver;
import app.util2.AppUtils;
import app.util2.CropRequest;
import app.util2.DensityUtils;
import app.util2.FileUtils;
import app.util2.QrCodeGenerator;
import app.util2.RxUtils;
import app.util2.ToastUtil;
import app.util2.ViewClicks;

/**
 * 保存二维码到相册
 */
public class QRCodeSaveActivity extends BaseActivity<QrCodeSaveBinding> implements Consumer<View> {

    @Override
    public void initToolBar(BaseToolBar toolBar) {
        toolBar.hideLine();
        toolBar.setBackgroundToolbar(R.color.c_transparent);
        toolBar.setBackIcon(R.mipmap.ic_back_white);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Both sides are converted from dp, so the bitmap is square in pixels at any screen
        // density.
        Bitmap qrCode = QrCodeGenerator.createQrBitmap(AppUtils.buildInvitationShareUrl(1), DensityUtils.dpToPx(150f), DensityUtils.dpToPx(150f));
        binding.ivQrCode.setImageBitmap(qrCode);
        // Clicks are delivered to accept, which filters by view id.
        ViewClicks.clicks(binding.tvSave, this);
    }

    private void saveQrCode() {
        CropRequest.CropRequestBuilder.newBuilder(this).setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE).build()
                .startCrop(new CropRequest.CropCallbackAdapter() {
                    // This captures the whole container, not just the QR bitmap, so anything drawn
                    // inside flCropContainer ends up in the saved image.
                    private void saveBitmap(ObservableEmitter<Boolean> emitter) throws Exception {
                        binding.flCropContainer.setDrawingCacheEnabled(true);
                        Bitmap bitmap = binding.flCropContainer.getDrawingCache();
                        // The emitted boolean is the gallery save result and becomes the data
                        // received by onSuccess.
                        emitter.onNext(FileUtils.saveBitmapToGallery(bitmap, "my_qr_code"));
                    }

                    @Override
                    public void onPermissionsGranted() {
                        // The dialog is shown before the async work starts and is dismissed in
                        // both the success and error callbacks.
                        LoadingDialog.getInstance(QRCodeSaveActivity.this).show();
                        RxUtils.subscribeAsync(new ApiObserver<Boolean>() {
                            @Override
                            public void onSuccess(Boolean data) {
                                LoadingDialog.getInstance(QRCodeSaveActivity.this).dismiss();
                                // A save that returns false is reported as a failure without any
                                // exception.
                                if (data) {
                                    ToastUtil.showShortRes(R.string.text_save_success);
                                } else {
                                    ToastUtil.showShortRes(R.string.text_save_failed);
                                }
                                // The drawing cache is released on both paths, so the next save
                                // captures a fresh snapshot.
                                binding.flCropContainer.destroyDrawingCache();
                            }

                            @Override
                            public void onApiError(ApiException e) {
                                LoadingDialog.getInstance(QRCodeSaveActivity.this).dismiss();
                                ToastUtil.showShortRes(R.string.text_save_failed);
                                binding.flCropContainer.destroyDrawingCache();
                            }
                        }, emitter -> saveBitmap(emitter));
                    }

                    @Override
                    public void onPermissionsDenied(Throwable error) {

                    }
                });
    }

    @Override
    public QrCodeSaveBinding createBinding() {
        return QrCodeSaveBinding.inflate(getLayoutInflater());
    }

    @Override
    public void accept(View view) throws Exception {
        // Only the save button's id starts a save; any other view passed here is ignored.
        if (view.getId() == R.id.tv_save) {
            saveQrCode();
        }
    }
}

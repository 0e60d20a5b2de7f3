/*
 * Shows a local image file and, on confirm, saves what the image view displays as a bitmap and
 * returns the new file's path. The launch helpers start it for a result, from a fragment or from
 * an activity, with the source path under EXTRA_FILE_PATH. The result uses the same key: RESULT_OK
 * with the saved path, or RESULT_CANCELED from the back icon. Saving runs on an RxJava background
 * scheduler while a loading dialog is shown, and the result is handled on the main thread.
 */
package com.lorvovex.voicefun.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import androidx.annotation.Nullable;

import app.binding.PicCropBinding;
import app.util2.FileUtils;
import app.util2.ImageUtils;
import app.util2.ToastUtil;
import app.util2.ViewClicks;
import app.dialog3.LoadingDialog;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.activity.BaseActivity;

import java.io.File;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.functions.Consumer;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class PicCropActivity extends BaseActivity<PicCropBinding> implements Consumer<View> {
    /**
     * Key used both for the incoming source path and for the saved path in the result intent.
     */
    public static final String EXTRA_FILE_PATH = "DATA_FILE_PATH";

    public static void launchFromFragment(Fragment fragment, String filePath, int requestCode) {
        Intent intent1 = new Intent(fragment.getActivity(), PicCropActivity.class);
        intent1.putExtra(EXTRA_FILE_PATH, filePath);
        fragment.startActivityForResult(intent1, requestCode);
    }

    public static void launchFromActivity(Activity activity, String filePath, int requestCode) {
        Intent intent1 = new Intent(activity, PicCropActivity.class);
        intent1.putExtra(EXTRA_FILE_PATH, filePath);
        activity.startActivityForResult(intent1, requestCode);
    }

    @Override
    public boolean isRoomFloatingEnabled() {
        return false;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        String filePath = getIntent().getStringExtra(EXTRA_FILE_PATH);
        File file = new File(filePath);
        // A path that does not point to an existing file closes the screen with an error toast and
        // returns no result data.
        if (!file.exists()) {
            ToastUtil.showShortRes(R.string.data_error);
            finish();
            return;
        }
        ImageUtils.displayFileOnly(binding.picView, file);
        ViewClicks.clicks(binding.tvFinish, this);
        ViewClicks.clicks(binding.ivBack, this);
    }

    @Override
    public PicCropBinding createBinding() {
        return PicCropBinding.inflate(getLayoutInflater());
    }

    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case R.id.iv_back:
                setResult(Activity.RESULT_CANCELED);
                onBackPressed();
                break;
            case R.id.tv_finish:
                LoadingDialog.getInstance(this).show();
                // Captures the view as it is displayed, so the saved image matches what the user
                // sees on screen.
                binding.picView.setDrawingCacheEnabled(true);
                binding.picView.buildDrawingCache();
                final Bitmap bitmap = binding.picView.getDrawingCache();
                // The bitmap is saved on the scheduler Schedulers.c() and the result is delivered on
                // AndroidSchedulers.mainThread(). The drawing cache must stay enabled until the result arrives, because
                // saveBitmap reads it.
                Observable.create(new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                        // Saves under the name "roomCustomBg" and emits the saved file's path.
                        emitter.onNext(FileUtils.saveBitmap(bitmap, "roomCustomBg").getPath());
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String filePath) throws Exception {
                        LoadingDialog.getInstance(PicCropActivity.this).dismiss();
                        // If the view is gone by the time the result arrives, it reports a failure
                        // and sets no result.
                        if (binding.picView == null) {
                            ToastUtil.showShortRes(R.string.text_save_failed);
                            return;
                        }
                        // Releases the drawing cache only after the bitmap has been saved.
                        binding.picView.setDrawingCacheEnabled(false);
                        Intent data = new Intent();
                        data.putExtra(EXTRA_FILE_PATH, filePath);
                        // The caller reads the saved path under EXTRA_FILE_PATH.
                        setResult(Activity.RESULT_OK, data);
                        onBackPressed();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On error the cache is released, the dialog is closed and a failure toast
                        // is shown; the screen stays open so the user can try again.
                        if (binding.picView == null) {
                            ToastUtil.showShortRes(R.string.text_save_failed);
                            return;
                        }
                        binding.picView.setDrawingCacheEnabled(false);
                        LoadingDialog.getInstance(PicCropActivity.this).dismiss();
                        ToastUtil.showShortRes(R.string.text_save_failed);
                    }
                });
                break;
        }
    }
}

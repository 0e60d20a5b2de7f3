/*
 * Previews one image and reports whether the user chose to send it. The path from the launch
 * helpers goes through ImageUrlUtils.getFullUrl, so it can be a local or relative image path.
 * Tapping send returns RESULT_OK with no data, so the caller must keep track of the path it passed
 * in.
 */
package com.lorvovex.voicefun.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import androidx.annotation.Nullable;

import app.binding.ActivityPicPreviewBinding;
import app.util2.ImageUtils;
import app.util2.ToastUtil;
import app.util2.ViewClicks;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.activity.BaseActivity;
import com.lorvovex.voicefun.base.custom.BaseToolBar;

import io.reactivex.functions.Consumer;

import image.ImageUrlUtils;

public class PicPreviewActivity extends BaseActivity<ActivityPicPreviewBinding> implements Consumer<View> {
    /**
     * Private here, so callers pass the path only through the two launch helpers.
     */
    private static final String EXTRA_FILE_PATH = "DATA_FILE_PATH";

    public static void launchFromFragment(Fragment fragment, String filePath, int requestCode) {
        Intent intent1 = new Intent(fragment.getActivity(), PicPreviewActivity.class);
        intent1.putExtra(EXTRA_FILE_PATH, filePath);
        fragment.startActivityForResult(intent1, requestCode);
    }

    public static void launchFromActivity(Activity activity, String filePath, int requestCode) {
        Intent intent1 = new Intent(activity, PicPreviewActivity.class);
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
        // A null or empty path closes the screen with an error toast before any image load.
        if (TextUtils.isEmpty(filePath)) {
            ToastUtil.showShortRes(R.string.data_error);
            finish();
            return;
        }
        // Loads the image with the view's default placeholder (0) in case the load fails.
        ImageUtils.displayUrlWithDef(binding.pic,ImageUrlUtils.getFullUrl(filePath), 0);
        ViewClicks.clicks(binding.tvSend, this);
    }

    @Override
    public void initToolBar(BaseToolBar toolbar) {
        toolbar.hideLine();
    }

    @Override
    public ActivityPicPreviewBinding createBinding() {
        return ActivityPicPreviewBinding.inflate(getLayoutInflater());
    }

    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()){
            case R.id.tv_send:
                // No intent is attached; RESULT_OK alone means "send".
                setResult(Activity.RESULT_OK);
                onBackPressed();
                break;
        }
    }
}

/*
 * Hosts the activity-publishing screen by adding ActivePublishFragment to the container. An
 * optional ActiveBean is read from the launch bundle under ACTIVE_BEAN_KEY and passed to the
 * fragment; if there is no bundle or no bean, the fragment gets null. Touch events are offered to
 * the window's views first, and pressing back hides the soft keyboard before the screen closes.
 */
package com.lorvovex.voicefun.userCenter.activity;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.activity.BaseActivity;
import com.lorvovex.voicefun.userCenter.bean.ActiveBean;

import app.binding.PublishActiveBinding;
import app.ui.fragment.ActivePublishFragment;
import app.util2.KeyboardUtils;

/**
 * 发布活动
 */
public class PublishActiveActivity extends BaseActivity<PublishActiveBinding> {
    /**
     * Callers must store a Serializable ActiveBean under this key, because initData casts whatever
     * it finds there.
     */
    public static final String ACTIVE_BEAN_KEY = "key_active_bean";

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // If a view in the window consumes the event, the activity's base dispatch is skipped
        // entirely.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setStatusBarStyle(104);
        ActiveBean activeBean = null;
        if (pageHelper.getBundle() != null) {
            activeBean = (ActiveBean) pageHelper.getBundle().getSerializable(ACTIVE_BEAN_KEY);
        }
        // The fragment is tagged with its simple class name, and a new one is added every time
        // initData runs.
        getSupportFragmentManager().beginTransaction().add(R.id.container, ActivePublishFragment.newInstance(activeBean), ActivePublishFragment.class.getSimpleName()).commit();
    }

    @Override
    public PublishActiveBinding createBinding() {
        return PublishActiveBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onBackPressed() {
        View view = getCurrentFocus();
        if (view != null) {
            // The keyboard is hidden through the focused view before the default back handling
            // finishes the screen.
            KeyboardUtils.hideSoftInput(view);
        }
        super.onBackPressed();
    }
}

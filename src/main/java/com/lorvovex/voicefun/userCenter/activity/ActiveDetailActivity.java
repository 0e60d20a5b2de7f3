/*
 * Hosts a single ActiveDetailFragment in R.id.container and passes it the launch bundle unchanged.
 * Callers start the page through start or startWithTop, which write the user id, the active id and
 * optionally the expand flag into that bundle. initData closes the page with a toast when there is
 * no session user, or silently when there is no bundle, before any fragment is added.
 */
package com.lorvovex.voicefun.userCenter.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.activity.BaseActivity;

import androidx.annotation.Nullable;

import app.binding.ActivityActiveDetailBinding;
import app.session2.UserSession;
import app.ui.fragment.ActiveDetailFragment;
import app.util2.ToastUtil;

import launcher.ActivityLauncher;

public class ActiveDetailActivity extends BaseActivity<ActivityActiveDetailBinding> {

    /**
     * Keys written into the bundle that initData hands as-is to ActiveDetailFragment.newInstance.
     */
    public static final String EXTRA_USER_ID = "data_user_id";
    public static final String EXTRA_ACTIVE_ID = "data_active_id";
    public static final String EXTRA_EXPAND_TOP = "data_expand_top";


    public static final void startWithTop(ActivityLauncher launcher, String userId, String activeId, boolean isExpand) {
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_USER_ID, userId);
        bundle.putString(EXTRA_ACTIVE_ID, activeId);
        bundle.putBoolean(EXTRA_EXPAND_TOP, isExpand);
        launcher.start(ActiveDetailActivity.class, bundle);
    }


    /**
     * Same as startWithTop but leaves EXTRA_EXPAND_TOP out of the bundle.
     */
    public static final void start(ActivityLauncher launcher, String userId, String activeId) {
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_USER_ID, userId);
        bundle.putString(EXTRA_ACTIVE_ID, activeId);
        launcher.start(ActiveDetailActivity.class, bundle);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setStatusBarStyle(104);
        setAllowBlockTouchEvent(true);
        // The return after finish is needed because finish does not stop this method; without it
        // the fragment would still be added.
        if (UserSession.getInstance().getUser() == null) {
            ToastUtil.showShortRes(R.string.data_error);
            finish();
            return;
        }
        Bundle bundle = pageHelper.getBundle();
        if (bundle == null) {
            finish();
            return;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The fragment is tagged with its simple class name, so it can be looked up with
        // findFragmentByTag.
        transaction.add(R.id.container, ActiveDetailFragment.newInstance(bundle), ActiveDetailFragment.class.getSimpleName());
        transaction.commit();
    }

    @Override
    public ActivityActiveDetailBinding createBinding() {
        return ActivityActiveDetailBinding.inflate(getLayoutInflater());
    }
}

/*
 * Hosts the page built by the current vest's createFilterPage, adding it to fl_rootView in
 * initData after setting status bar style 104.
 */
package com.lorvovex.voicefun.userCenter.activity;

import android.os.Bundle;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.activity.BaseActivity;

import app.binding.ActivityEditDescBinding;

import androidx.annotation.Nullable;

import androidx.fragment.app.FragmentTransaction;

import app.vest.VestManager;

public class EditDescActivity extends BaseActivity<ActivityEditDescBinding> {

    public static final String EXTRA_USER_DESC = "DATA_USER_DESC";

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setStatusBarStyle(104);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.fl_rootView, VestManager.getInstance().getVest().createFilterPage());
        // Unlike commit, commitAllowingStateLoss does not throw once the state has been saved, but
        // then this add can be lost if the activity is restored.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public ActivityEditDescBinding createBinding() {
        return ActivityEditDescBinding.inflate(getLayoutInflater());
    }
}

/*
 * Hosts a single FriendApplyFragment. initData sets the status bar style and adds a new fragment
 * instance to the fl_container view of the inflated layout, and room floating is disabled for this
 * screen.
 */
package com.lorvovex.voicefun.friend.activity;

import android.os.Bundle;

import app.binding.FriendApplyBinding;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.activity.BaseActivity;

import androidx.annotation.Nullable;

import friend.FriendApplyFragment;

public class FriendApplyActivity extends BaseActivity<FriendApplyBinding> {

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setStatusBarStyle(104);
        // The transaction uses commit(), so the fragment is attached asynchronously after initData
        // returns.
        FriendApplyFragment fragment = FriendApplyFragment.newInstance();
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_container, fragment)
                .commit();
    }

    @Override
    public FriendApplyBinding createBinding() {
        return FriendApplyBinding.inflate(getLayoutInflater());
    }

    @Override
    public boolean isRoomFloatingEnabled() {
        return false;
    }

}

/*
 * Hosts a HomeFriendFragment, created with the argument 200, in fl_container. It keeps a reference
 * so onDestroy can forward the destroy call to that fragment.
 */
package com.lorvovex.voicefun.friend.activity;

import android.os.Bundle;

import app.binding.ActivityFriendListBinding;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.activity.BaseActivity;

import androidx.annotation.Nullable;

import app.home.HomeFriendFragment;

import app.ui.BaseFragment;

public class FriendListActivity extends BaseActivity<ActivityFriendListBinding> {

    private BaseFragment friendFragment;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setStatusBarStyle(104);
        friendFragment = HomeFriendFragment.newInstance(200);
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.fl_container, friendFragment)
                .commit();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // friendFragment is only set in initData, so this check covers teardown that happens
        // before it was assigned. The forward runs after the activity's own super.onDestroy.
        if (friendFragment != null) {
            friendFragment.onDestroy();
        }
    }

    @Override
    public ActivityFriendListBinding createBinding() {
        return ActivityFriendListBinding.inflate(getLayoutInflater());
    }

    @Override
    public boolean isRoomFloatingEnabled() {
        return false;
    }
}

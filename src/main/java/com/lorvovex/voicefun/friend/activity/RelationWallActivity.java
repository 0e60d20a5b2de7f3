/*
 * Hosts FriendListFragment in the fl_container slot and passes it the SendGoodInfo read from the
 * extras, or null when there are no extras.
 */
package com.lorvovex.voicefun.friend.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.activity.BaseActivity;
import com.lorvovex.voicefun.shop.bean.SendGoodInfo;

import app.binding.ActivityRelationWallBinding;

import friend.FriendListFragment;

import app.ui.BaseFragment;

/**
 * Intro: 用户好友关系认证列表界面
 */
public class RelationWallActivity extends BaseActivity<ActivityRelationWallBinding> {
    public static final String EXTRA_GOODS_INFO = "DATA_GOODS_INFO";
    /**
     * Kept in a field so that onDestroy can reach the fragment.
     */
    private BaseFragment friendListFragment;
    private SendGoodInfo goodsInfo;

    @Override
    public ActivityRelationWallBinding createBinding() {
        return ActivityRelationWallBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setStatusBarStyle(104);
        if (this.pageHelper.getExtras() != null) {
            // The key may be absent even when extras exist, and goodsInfo then stays null.
            goodsInfo = (SendGoodInfo) this.pageHelper.getExtras().getSerializable(EXTRA_GOODS_INFO);
        }
        // A new fragment instance is created and added each time initData runs.
        friendListFragment = FriendListFragment.newInstance(goodsInfo);
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.fl_container, friendListFragment)
                .commit();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // friendListFragment is destroyed together with this activity.
        if (this.friendListFragment != null) {
            this.friendListFragment.onDestroy();
        }
    }

    @Override
    public boolean isRoomFloatingEnabled() {
        return false;
    }
}

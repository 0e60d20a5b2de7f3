/*
 * Hosts the follow page made by the current vest from VestManager and adds a search icon to the
 * toolbar. The icon only shows a "搜索" toast.
 */
package com.lorvovex.voicefun.main.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import app.binding.ActivityRoomListBinding;
import app.ui.BaseFragment;
import app.util2.ToastUtil;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.activity.BaseActivity;
import com.lorvovex.voicefun.base.custom.BaseToolBar;

import io.reactivex.functions.Consumer;

import app.vest.VestManager;

public class RoomListActivity extends BaseActivity<ActivityRoomListBinding> {

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setStatusBarStyle(109);
        // Which fragment class appears depends on the vest active at runtime; the activity only
        // needs it to be a BaseFragment.
        BaseFragment fragment = VestManager.getInstance().getVest().createFollowPage();
        getSupportFragmentManager().beginTransaction().add(R.id.fl_container, fragment).commit();
    }

    @Override
    public void initToolBar(BaseToolBar toolbar) {
        toolbar.setRightMenuIcon(R.mipmap.icon_search_home, new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                ToastUtil.showShort("搜索");
            }
        });

    }

    /**
     * Returning false opts out of the base class's status bar handling, which pairs with the
     * setStatusBarStyle call in initData.
     */
    @Override
    public boolean shouldApplyStatusBar() {
        return false;
    }

    @Override
    public ActivityRoomListBinding createBinding() {
        return ActivityRoomListBinding.inflate(getLayoutInflater());
    }
}

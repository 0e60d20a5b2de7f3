/*
 * Screen that only hosts the find-CP fragment inside the fl_container of its inflated layout.
 */
package com.lorvovex.voicefun.main.activity;

import android.os.Bundle;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.activity.BaseActivity;

import app.binding.FriendApplyBinding;
import app.home.HomeFindCpFragment;

import androidx.annotation.Nullable;

public class FindCpActivity extends BaseActivity<FriendApplyBinding> {
    @Override
    public void initData(@Nullable Bundle bundle) {
        HomeFindCpFragment homeFindCpFragment = HomeFindCpFragment.newInstance();
        // Each call to initData adds a new fragment instance, and the commit is applied
        // asynchronously.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_container, homeFindCpFragment).commit();
    }

    @Override
    public FriendApplyBinding createBinding() {
        return FriendApplyBinding.inflate(getLayoutInflater());
    }
}

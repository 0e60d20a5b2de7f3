/*
 * Feedback screen that only inflates its layout and sets the status bar style, with no listeners
 * or data loading.
 */
package com.lorvovex.voicefun.userCenter.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.lorvovex.voicefun.base.activity.BaseActivity;

import app.binding.IdeaBackBinding;

/**
 * 意见反馈
 */

public class IdeaBackActivity extends BaseActivity<IdeaBackBinding> {
    @Override
    public IdeaBackBinding createBinding() {
        return IdeaBackBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData(@Nullable Bundle saveInstance) {
        setStatusBarStyle(104);
    }

}

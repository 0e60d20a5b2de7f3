/*
 * Hosts a VoiceRandomFragment in the fl_container of a FriendApplyBinding layout, adding it once
 * from initData.
 */
package com.lorvovex.voicefun.main.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import app.binding.FriendApplyBinding;
import app.home.VoiceRandomFragment;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.activity.BaseActivity;

public class RandomDoorActivity extends BaseActivity<FriendApplyBinding> {

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // The fragment holds all of the screen's logic; this activity only supplies the container.
        VoiceRandomFragment fragment = VoiceRandomFragment.newInstance();

        getSupportFragmentManager().beginTransaction().add(R.id.fl_container, fragment).commit();

    }

    @Override
    public FriendApplyBinding createBinding() {
        return FriendApplyBinding.inflate(getLayoutInflater());
    }
}

/*
 * Puts the fragment returned by the vest's createOnlinePage into an otherwise empty layout; the
 * activity adds no behaviour of its own.
 */
package com.lorvovex.voicefun.main.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.activity.BaseActivity;

import app.binding.ActivityBaseEmptylLayoutBinding;
import app.vest.VestManager;

/**
 * The wealth and charm rankings; the page itself comes from the vest.
 */
public class WealthRankingListActivity extends BaseActivity<ActivityBaseEmptylLayoutBinding> {

    @Override
    public ActivityBaseEmptylLayoutBinding createBinding() {
        return ActivityBaseEmptylLayoutBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The container gets the id fl_container at run time so that the transaction below has a
        // view id to add the fragment into.
        binding.container.setId(R.id.fl_container);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_container, VestManager.getInstance().getVest().createOnlinePage())
                .commit();
    }
}

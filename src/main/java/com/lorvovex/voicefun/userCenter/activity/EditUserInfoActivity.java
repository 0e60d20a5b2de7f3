/*
 * Hosts the profile editing page built by the current vest's createNewPage in fl_rootView and lets
 * its fragments take the back key first. onBackPressed asks each fragment that implements
 * BackPressHandler in turn, and the first one returning true consumes the press. The activity
 * closes in the default way only if none does.
 */
package com.lorvovex.voicefun.userCenter.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.activity.BaseActivity;
import com.lorvovex.voicefun.base.custom.BaseToolBar;

import app.binding.ActivityEditUserInfoBinding;

import androidx.annotation.Nullable;

import java.util.List;

import androidx.fragment.app.FragmentTransaction;

import app.vest.VestManager;

public class EditUserInfoActivity extends BaseActivity<ActivityEditUserInfoBinding> {

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setStatusBarStyle(104);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.fl_rootView, VestManager.getInstance().getVest().createNewPage());
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onBackPressed() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment temFragment : fragments) {
            if (temFragment instanceof BackPressHandler) {
                if (((BackPressHandler) temFragment).onBackPressed()) {
                    return;
                }
            }
        }
        // Reached when no fragment implements the handler or every handler returned false.
        super.onBackPressed();
    }

    @Override
    public void initToolBar(BaseToolBar toolbar) {
        super.initToolBar(toolbar);

    }

    @Override
    public ActivityEditUserInfoBinding createBinding() {
        return ActivityEditUserInfoBinding.inflate(getLayoutInflater());
    }

    /**
     * A fragment returns true to consume the back press; false lets the next handler, and finally
     * the activity, act.
     */
    public interface BackPressHandler {
        public boolean onBackPressed();
    }
}

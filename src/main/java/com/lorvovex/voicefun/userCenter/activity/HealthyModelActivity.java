/*
 * Screen that shows whether HealthyManager's mode is on and lets the user turn it on by setting a
 * password, turn it off through a password dialog in verify mode, or open the password-reset page.
 * applyHealthyModelState swaps the paired icons, texts and actions to match the current state. It
 * runs at init, after each dialog callback and on each HealthyModelEvent received on the main
 * thread. While the mode is on, key presses are consumed, so back cannot leave the screen.
 */
package com.lorvovex.voicefun.userCenter.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.activity.BaseActivity;
import com.lorvovex.voicefun.main.bean.HealthyManager;

import app.binding.HealthyModelBinding;

import app.dialog2.PasswordDialog;

import event.HealthyModelEvent;

import org.greenrobot.eventbus.Subscribe;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.ThreadMode;

import app.util2.ToastUtil;
import app.util2.ViewClicks;

/**
 * 青少年模式
 */

public class HealthyModelActivity extends BaseActivity<HealthyModelBinding> implements Consumer<View> {

    @Override
    public void initData(@Nullable Bundle saveInstance) {
        setStatusBarStyle(104);
        binding.toolbar.showLine();
        applyHealthyModelState();
        ViewClicks.clicks(binding.openHealthModelText, this);
        ViewClicks.clicks(binding.closeHealthModelText, this);
        ViewClicks.clicks(binding.resetPasswordText, this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HealthyModelEvent event) {
        applyHealthyModelState();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes every key while the mode is on; otherwise default key handling
        // applies.
        if (HealthyManager.instance().isBeginHealthyModel()) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public HealthyModelBinding createBinding() {
        return HealthyModelBinding.inflate(getLayoutInflater());
    }

    private void applyHealthyModelState() {
        // Each branch sets every paired view, so either state can follow the other. The active
        // state hides back and shows the close and reset actions; the inactive state shows back
        // and the open action.
        if (HealthyManager.instance().isBeginHealthyModel()) {
            binding.toolbar.hideBackIcon();
            binding.healthyModelNoOpenIcon.setVisibility(View.INVISIBLE);
            binding.healthyModelOpenIcon.setVisibility(View.VISIBLE);
            binding.healthyModelNoOpenText.setVisibility(View.INVISIBLE);
            binding.healthyModelOpenText.setVisibility(View.VISIBLE);
            binding.openHealthModelText.setVisibility(View.INVISIBLE);
            binding.closeHealthModelText.setVisibility(View.VISIBLE);
            binding.resetPasswordText.setVisibility(View.VISIBLE);
        } else {
            // Back is restored through the toolbar's back view found by id.
            binding.toolbar.findViewById(R.id.toolBarBack).setVisibility(View.VISIBLE);
            binding.healthyModelNoOpenIcon.setVisibility(View.VISIBLE);
            binding.healthyModelOpenIcon.setVisibility(View.INVISIBLE);
            binding.healthyModelNoOpenText.setVisibility(View.VISIBLE);
            binding.healthyModelOpenText.setVisibility(View.INVISIBLE);
            binding.openHealthModelText.setVisibility(View.VISIBLE);
            binding.closeHealthModelText.setVisibility(View.INVISIBLE);
            binding.resetPasswordText.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case R.id.tv_open_health_model:
                // The default dialog mode; the password it returns is stored through
                // HealthyManager, then the views are re-read from its state.
                PasswordDialog passwordDialog = PasswordDialog.newInstance(HealthyModelActivity.this);
                passwordDialog.setListener(new PasswordDialog.PasswordListener() {
                    @Override
                    public void onPasswordSet(String password) {
                        HealthyManager.instance().saveHealthyPassword(password);
                        applyHealthyModelState();
                        ToastUtil.showShortRes(R.string.text_healthy_model_isopen);
                    }
                }).show();
                break;
            case R.id.tv_close_health_model:
                // The dialog opens in verify mode; when it calls back, the mode is closed and the
                // views refresh.
                passwordDialog = PasswordDialog.newInstance(HealthyModelActivity.this, PasswordDialog.MODE_VERIFY_PASSWORD);
                passwordDialog.setListener(new PasswordDialog.PasswordListener() {
                    @Override
                    public void onPasswordSet(String password) {
                        HealthyManager.instance().closeHealthyModel();
                        applyHealthyModelState();
                        ToastUtil.showShortRes(R.string.text_healthy_model_isclose);
                    }
                }).show();
                break;
            case R.id.tv_reset_password:
                // Opens the reset page, where a verification code closes the mode.
                pageHelper.open(HealthyModelResetPasswordActivity.class);
                break;
            default:
                break;

        }
    }
}

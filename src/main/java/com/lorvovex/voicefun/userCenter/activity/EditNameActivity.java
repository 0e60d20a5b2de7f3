/*
 * Edits the user's nickname: the field starts with the DATA_USER_NAME extra, and the toolbar save
 * sends the text through ProfileEditPresenter.updateNickname behind a loading dialog. The
 * presenter then calls onProfileSaved, which leaves the page, or onProfileSaveFailed, which shows
 * an error. A TextWatcher keeps the save menu and the clear icon in step with whether the field is
 * empty, and the activity itself is the click consumer for the clear icon.
 */
package com.lorvovex.voicefun.userCenter.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.activity.BaseActivity;
import com.lorvovex.voicefun.base.custom.BaseToolBar;

import app.contract2.SettingContract;

import app.binding.ActivityEditNameBinding;

import app.dialog3.LoadingDialog;

import androidx.annotation.Nullable;

import app.presenter2.ProfileEditPresenter;

import app.util2.AppUtils;
import app.util2.ToastUtil;
import app.util2.ViewClicks;

import io.reactivex.functions.Consumer;

public class EditNameActivity extends BaseActivity<ActivityEditNameBinding> implements SettingContract.SettingView, Consumer<View> {

    public static final String EXTRA_USER_NAME = "DATA_USER_NAME";
    private String currentName;
    private String originalName;
    private ProfileEditPresenter presenter;

    @Override
    public ActivityEditNameBinding createBinding() {
        return ActivityEditNameBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onProfileSaveFailed(int code) {
        LoadingDialog.getInstance(this).dismiss();
        // Only code 20009 gets its own message resource; any other code is passed to the shared
        // request-error handler.
        if (code == 20009) {
            ToastUtil.showShortRes(R.string.nick_name_contain_key);
        } else {
            AppUtils.showRequestError(code);
        }
    }


    @Override
    public void onProfileSaved() {
        LoadingDialog.getInstance(this).dismiss();
        // Success leaves through onBackPressed, so no result is handed back to the caller.
        onBackPressed();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setStatusBarStyle(104);
        presenter = new ProfileEditPresenter(this);
        binding.etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A null editable disables save but leaves the clear icon as it was.
                if (editable == null) {
                    binding.toolbar.setMenuEnable(false);
                    return;
                }
                if (editable.toString().length() == 0) {
                    binding.toolbar.setMenuEnable(false);
                    binding.ivClear.setVisibility(View.GONE);
                } else {
                    binding.ivClear.setVisibility(View.VISIBLE);
                    binding.toolbar.setMenuEnable(true);
                }
            }
        });
        originalName = pageHelper.getExtras().getString(EXTRA_USER_NAME);
        // The watcher is added first, so setting the start text already runs it; a null or empty
        // name disables save and hides the clear icon.
        binding.etName.setText(originalName);
        try {
            // Puts the cursor at the end; if the field holds fewer characters than originalName,
            // the IndexOutOfBoundsException is swallowed and the cursor stays where it was.
            binding.etName.setSelection(TextUtils.isEmpty(originalName) ? 0 : originalName.length());
        } catch (IndexOutOfBoundsException ignore) {
        }
        ViewClicks.clicks(binding.ivClear, this);
    }

    @Override
    public void initToolBar(BaseToolBar toolbar) {
        toolbar.setMenuTextAndShow(getString(R.string.save), new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                // The text is read at tap time and sent unchanged; the dialog is closed by either
                // presenter callback.
                currentName = binding.etName.getText().toString();
                LoadingDialog.getInstance(EditNameActivity.this).show();
                presenter.updateNickname(currentName);
            }
        });
        toolbar.setMenuEnableColor(R.color.sel_enable_242323_666666);
    }

    @Override
    public void accept(View view) throws Exception {
        // 清除昵称输入框
        if (view.getId() == R.id.iv_clear) {
            // Clearing the field runs the watcher, which disables save and hides this icon.
            binding.etName.setText("");
        }
    }
}

/*
 * Lets the user edit the remark for a friend in the local cache and save it through a presenter.
 * initData checks the user id extra and the friend cache, closing with a data-error toast on any
 * miss. It then pre-fills the field and makes the clear button follow the text. The toolbar save
 * action shows the loader and sends the text. The presenter answers with showRemarkSaved, which
 * closes the page, or with showSaveRemarkError, which keeps it open.
 */
package com.lorvovex.voicefun.chat.activity;

import ui.contract.RoomContract;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.activity.BaseActivity;
import com.lorvovex.voicefun.base.custom.BaseToolBar;
import com.lorvovex.voicefun.friend.bean.resp.FriendInfoBean;

import androidx.annotation.Nullable;

import presenter2.FriendRemarkPresenter;

import app.manager.CurrentFriendManager;

import io.reactivex.functions.Consumer;

import app.binding.ActivityRemarkBinding;

import app.util2.ViewClicks;
import app.util2.ToastUtil;
import app.util2.AppUtils;

import app.dialog3.LoadingDialog;

/**
 * @描述 修改备注界面
 */

public class RemarkActivity extends BaseActivity<ActivityRemarkBinding> implements
        RoomContract.RoomView {
    /**
     * Key under which ChatSettingActivity passes the friend's id as an int. A value of 0 counts as
     * missing.
     */
    public static final String EXTRA_USER_ID = "DATA_USER_ID";
    /**
     * Created at the end of initData, after the field and the clear button are wired.
     */
    public RoomContract.RoomListener remarkPresenter;
    public FriendInfoBean friendInfo;

    @Override
    public boolean isRoomFloatingEnabled() {
        return false;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setStatusBarStyle(104);
        if (pageHelper.getExtras() == null) {
            ToastUtil.showShort(AppUtils.getString3(R.string.data_error));
            finish();
            return;
        }
        // getInt falls back to 0, so an absent extra and an explicit 0 are both treated as bad
        // data.
        int userId = pageHelper.getExtras().getInt(EXTRA_USER_ID, 0);
        if (userId == 0) {
            ToastUtil.showShort(AppUtils.getString3(R.string.data_error));
            finish();
            return;
        }
        // There is no fallback fetch here. A friend missing from the cache closes the page.
        friendInfo = CurrentFriendManager.getInstance().findFriend(userId);
        if (friendInfo == null) {
            ToastUtil.showShort(AppUtils.getString3(R.string.data_error));
            finish();
            return;
        }
        // setText("") also triggers the watcher added below, so the button state is refreshed on
        // clear in either case.
        ViewClicks.clicks(binding.ivClear, new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                binding.etRemark.setText("");
                refreshClearButton();
            }
        });
        binding.etRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshClearButton();
            }
        });
        // The cursor goes to the end of the pre-filled remark. For example, a 5-character remark
        // puts the selection at index 5.
        if (!TextUtils.isEmpty(friendInfo.getRemarks())) {
            binding.etRemark.setText(friendInfo.getRemarks());
            binding.etRemark.setSelection(friendInfo.getRemarks().length());
        }
        // Needed for an empty remark, where setText is skipped and the watcher never fires.
        refreshClearButton();
        remarkPresenter = new FriendRemarkPresenter(this);
        binding.etRemark.requestFocus();
    }

    private void refreshClearButton() {
        // The clear button is visible only while the field holds text.
        if (!TextUtils.isEmpty(binding.etRemark.getText())) {
            binding.ivClear.setVisibility(View.VISIBLE);
        } else {
            binding.ivClear.setVisibility(View.GONE);
        }
    }

    @Override
    public void initToolBar(BaseToolBar toolBar) {
        toolBar.setMenuTextAndShow(getResources().getString(R.string.save), new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                // friendInfo is non-null whenever initData completed. If it is null, the save
                // action just closes the page.
                if (friendInfo != null) {
                    LoadingDialog.getInstance(RemarkActivity.this).show();
                    // Sends the text as typed, so an empty string is passed on as-is. The result
                    // comes back through showRemarkSaved or showSaveRemarkError.
                    remarkPresenter.saveRemark(friendInfo.getUserId(), binding.etRemark.getText().toString());
                } else {
                    finish();
                }
            }
        });
    }

    @Override
    public ActivityRemarkBinding createBinding() {
        return ActivityRemarkBinding.inflate(getLayoutInflater());
    }

    @Override
    public void showRemarkSaved() {
        LoadingDialog.getInstance(RemarkActivity.this).dismiss();
        finish();
    }

    @Override
    public void showSaveRemarkError() {
        LoadingDialog.getInstance(RemarkActivity.this).dismiss();
        ToastUtil.showShortRes(R.string.text_room_op_error);
    }
}

/*
 * Shows an account choice screen built from a JSON user list passed in the launch extras. initData
 * checks the extras and takes a token either from the current session or from the extras. It then
 * parses the list and asks the object returned by VestManager's getVest() to create the page
 * fragment, which it adds to the fl_container view. Missing or empty input shows the data_error
 * toast and closes the screen before any fragment exists.
 */
package com.lorvovex.voicefun.login.activity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.binding.AccountSelectBinding;
import app.manager.EventTracker;
import app.session2.UserSession;
import app.ui.BaseFragment;
import app.util2.GsonUtils;
import app.util2.ToastUtil;
import app.vest.VestManager;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.activity.BaseActivity;
import com.lorvovex.voicefun.base.custom.BaseToolBar;

import java.util.List;

public class AccountSelectActivity extends BaseActivity<AccountSelectBinding> {

    /**
     * Extra keys read by initData: the JSON user list, the token used outside reset mode, and the
     * reset flag, which defaults to false.
     */
    public static final String KEY_USER_LIST = "DATA_USER_LIST";
    public static final String KEY_TOKEN = "DATA_TOKEN";
    public static final String KEY_IS_RESET = "DATA_IS_RESET";
    public static int instanceCount = 0;
    private BaseFragment fragment;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        EventTracker.getInstance().trackEvent("account_select_create");
        setStatusBarStyle(104);
        // 从 routeHelper 获取参数
        if (pageHelper.getExtras() == null) {
            // Each early exit returns right after finish(), so fragment stays null and onDestroy
            // skips it.
            ToastUtil.showShortRes(R.string.data_error);
            finish();
            return;
        }
        String userListJson = pageHelper.getExtras().getString(KEY_USER_LIST);
        if (TextUtils.isEmpty(userListJson)) {
            ToastUtil.showShortRes(R.string.data_error);
            finish();
            return;
        }
        boolean isReset = pageHelper.getExtras().getBoolean(KEY_IS_RESET, false);
        String token;
        // In reset mode the token comes from the stored session and KEY_TOKEN is ignored;
        // otherwise the token is null when that extra is absent.
        if (isReset) {
            token = UserSession.getInstance().getToken();
        } else {
            token = pageHelper.getExtras().getString(KEY_TOKEN);
        }

        // Elements are parsed as plain Object and handed on as they are; a null or empty result
        // counts as bad data just like a missing string.
        List<Object> userList = GsonUtils.fromJsonList(userListJson, Object.class);
        if (userList == null || userList.size() == 0) {
            ToastUtil.showShortRes(R.string.data_error);
            finish();
            return;
        }

        fragment = VestManager.getInstance().getVest().createAccountPage(isReset, token, userList);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_container, fragment)
                .commit();
    }

    @Override
    public boolean isRoomFloatingEnabled() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Forwards destruction to the page fragment only when initData got far enough to create
        // it.
        if (fragment != null) {
            fragment.onDestroy();
        }
    }

    @Override
    public void initToolBar(BaseToolBar toolBar) {
        toolBar.hideLine();
        toolBar.setBackgroundToolbar(R.color.c_transparent);
        toolBar.setBackIcon(R.mipmap.ic_back_black);
    }

    @Override
    public AccountSelectBinding createBinding() {
        return AccountSelectBinding.inflate(getLayoutInflater());
    }
}

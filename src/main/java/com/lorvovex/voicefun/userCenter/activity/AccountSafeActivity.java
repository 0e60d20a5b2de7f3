/*
 * Shows the account-and-security page: initData reads the session user once to paint the
 * phone-binding state, the cancel-account row and which third-party login rows are visible. It
 * also registers this activity as the click handler for three rows. accept routes each click: to
 * one of two phone screens started for result, to the cancel-account page only when a phone is
 * bound, or to a web page. Both phone screens share one request code, so onActivityResult repaints
 * the rows as bound after either flow returns RESULT_OK.
 */
package com.lorvovex.voicefun.userCenter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.activity.BaseActivity;
import com.lorvovex.voicefun.login.activity.BindPhoneActivity;
import com.lorvovex.voicefun.login.bean.User;

import androidx.annotation.Nullable;

import app.binding.ActivityAccountSafeBinding;
import app.session2.UserSession;
import app.util2.AppUtils;
import app.util2.RoomNavigator;
import app.util2.ViewClicks;

import java.util.HashMap;

import io.reactivex.functions.Consumer;

import image.ImageUrlUtils;

/**
 * 账号与安全
 *
 */
public class AccountSafeActivity extends BaseActivity<ActivityAccountSafeBinding> implements Consumer<View> {

    /**
     * Shared by the bind and verify-old-phone flows, so a successful return from either is handled
     * the same way in onActivityResult.
     */
    private static final int REQUEST_CODE_BIND_PHONE = 55123;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setStatusBarStyle(104);
        ViewClicks.clicks(binding.llBindPhone, this);
        ViewClicks.clicks(binding.llCancelAccount, this);
        ViewClicks.clicks(binding.rlFindAccount, this);
        User user = UserSession.getInstance().getUser();
        // With no session user the state views keep their layout defaults; only the click handlers
        // above are set.
        if (user != null) {
            if (TextUtils.isEmpty(user.mobile)) {
                // 没有绑定手机号
                binding.tvPhoneBindState.setText(AppUtils.getString3(R.string.no_bind));
                // Unbound phone: the cancel-account state stays grey and its tag stays visible,
                // which matches accept ignoring cancel-account clicks in this case.
                binding.tvPhoneBindState.setTextColor(AppUtils.getColor2(R.color.c_999999));
                binding.tvCancelAccountState.setTextColor(AppUtils.getColor2(R.color.c_999999));
            } else {
                // 绑定了手机号
                binding.tvPhoneBindState.setText(AppUtils.getString3(R.string.already_bind));
                binding.tvPhoneBindState.setTextColor(AppUtils.getColor2(R.color.c_00B51C));
                // Bound phone: the tag is hidden and the cancel state turns red, marking the
                // cancel-account row as usable.
                binding.tvCancelAccountTag.setVisibility(View.GONE);
                binding.tvCancelAccountState.setTextColor(AppUtils.getColor2(R.color.c_cb1010));
            }
            // 添加QQ微信的绑定认证
            HashMap<String, String> thirdLoginInfo = user.thirdLoginInfo;
            // A null map hides both third-party rows; a non-null map without a key also hides that
            // row, because get returns null and TextUtils.isEmpty(null) is true.
            if (thirdLoginInfo == null) {
                // 没有任何三方认证
                binding.rlQqBind.setVisibility(View.GONE);
                binding.rlWeChatBind.setVisibility(View.GONE);
            } else {
                // QQ和微信认证
                String qqData = thirdLoginInfo.get(THIRD_LOGIN_KEY_PRIMARY);
                if (TextUtils.isEmpty(qqData)) {
                    binding.rlQqBind.setVisibility(View.GONE);
                } else {
                    binding.rlQqBind.setVisibility(View.VISIBLE);
                }

                // Reads the same map as thirdLoginInfo above, via the user field.
                String wcData = user.thirdLoginInfo.get(THIRD_LOGIN_KEY_SECONDARY);
                if (TextUtils.isEmpty(wcData)) {
                    binding.rlWeChatBind.setVisibility(View.GONE);
                } else {
                    binding.rlWeChatBind.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed phone flow leaves the screen as initData painted it.
        if (resultCode != RESULT_OK) {
            return;
        }
        // Repeats the bound-phone branch of initData directly, without reading the session user
        // again.
        if (requestCode == REQUEST_CODE_BIND_PHONE) {
            binding.tvPhoneBindState.setText(getString(R.string.already_bind));
            binding.tvPhoneBindState.setTextColor(getResources().getColor(R.color.c_00B51C));
            binding.tvCancelAccountTag.setVisibility(View.GONE);
            binding.tvCancelAccountState.setTextColor(AppUtils.getColor2(R.color.c_cb1010));
        }
    }

    @Override
    public ActivityAccountSafeBinding createBinding() {
        return ActivityAccountSafeBinding.inflate(getLayoutInflater());
    }

    /**
     * Keys looked up in user.thirdLoginInfo; a non-empty value under the primary key shows
     * rlQqBind, and one under the secondary key shows rlWeChatBind.
     */
    private static final String THIRD_LOGIN_KEY_PRIMARY = "9";
    private static final String THIRD_LOGIN_KEY_SECONDARY = "8";

    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            // An empty mobile opens BindPhoneActivity; otherwise the old number is verified first.
            // Both use REQUEST_CODE_BIND_PHONE.
            case R.id.ll_bind_phone:
                //绑定手机号
                if (TextUtils.isEmpty(UserSession.getInstance().getUser().mobile)) {
                    // 没有绑定
                    pageHelper.startForResult(BindPhoneActivity.class, REQUEST_CODE_BIND_PHONE);
                } else {
                    pageHelper.startForResult(VerifyOldPhoneActivity.class, REQUEST_CODE_BIND_PHONE);
                }
                break;
            case R.id.ll_cancel_account:
                User user = UserSession.getInstance().getUser();
                // 注销账号
                if (user != null && !TextUtils.isEmpty(user.mobile)) {
                    // 如果已经绑定了手机号码
                    pageHelper.start(CancelAccountActivity.class);
                }
                break;
            case R.id.rl_find_account:
                // 找回专属号
                RoomNavigator.openWebUrl(this, ImageUrlUtils.getWebUrl("2006qqLoginApp"));
                break;
        }
    }

}

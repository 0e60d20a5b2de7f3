/*
 * Shows four privacy switches bound to the cached user's settings and sends each toggle to
 * SettingPresenter under a fixed string key: "150" disturb, "151" onlineHidden, "152" track, "153"
 * cpDisturb. A success copies the new value into settingInfo; a failure shows the error and sets
 * the switch back, with revertingSwitch raised so that reset is not sent as a new update.
 */
package com.lorvovex.voicefun.userCenter.activity;

import android.os.Bundle;

import com.lorvovex.voicefun.base.activity.BaseActivity;
import com.lorvovex.voicefun.login.bean.User;
import com.lorvovex.voicefun.userCenter.view.swtich.RMSwitch;

import androidx.annotation.Nullable;

import app.binding.PrivateSettingBinding;
import app.contract2.PasswordContract;
import app.presenter2.SettingPresenter;
import app.session2.UserSession;
import app.util2.AppUtils;
import app.util2.ToastUtil;

public class PrivateSettingActivity extends BaseActivity<PrivateSettingBinding>
        implements PasswordContract.PasswordView {
    private User.SettingInfo settingInfo;
    private PasswordContract.PasswordModel presenter;
    /**
     * True only while updateSettingFailed resets a switch; updateSetting drops requests while it
     * is set.
     */
    private boolean revertingSwitch;

    @Override
    public PrivateSettingBinding createBinding() {
        return PrivateSettingBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Without a cached user there are no settings to show, so the screen toasts and backs out
        // before touching any view.
        if (UserSession.getInstance().getUser() == null) {
            ToastUtil.showShort("数据异常，请重新打开App");
            onBackPressed();
            return;
        }
        setStatusBarStyle(104);
        presenter = new SettingPresenter(this);
        settingInfo = UserSession.getInstance().getUser().getSetting();
        // Each switch is set from settingInfo before its listener is added, so the initial state
        // is not sent as a change.
        binding.switchDisturb.setChecked(settingInfo.disturb);
        binding.switchDisturb.addOnCheckedChangeListener(new RMSwitch.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RMSwitch switchButton, boolean isChecked) {
                onSwitchChanged(PrivateSettingActivity.this, "150", isChecked);
            }
        });
        binding.switchHidden.setChecked(settingInfo.onlineHidden);
        binding.switchHidden.addOnCheckedChangeListener(new RMSwitch.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RMSwitch switchButton, boolean isChecked) {
                onSwitchChanged(PrivateSettingActivity.this, "151", isChecked);
            }


        });
        binding.switchTrack.setChecked(settingInfo.track);
        binding.switchTrack.addOnCheckedChangeListener(new RMSwitch.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RMSwitch switchButton, boolean isChecked) {
                onSwitchChanged(PrivateSettingActivity.this, "152", isChecked);
            }

        });
        binding.switchCallMe.setChecked(settingInfo.cpDisturb);
        binding.switchCallMe.addOnCheckedChangeListener(new RMSwitch.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RMSwitch switchButton, boolean isChecked) {
                onSwitchChanged(PrivateSettingActivity.this, "153", isChecked);
            }

        });
    }

    public static void onSwitchChanged(PrivateSettingActivity privateSettingActivity, String str, boolean isChecked) {
        privateSettingActivity.updateSetting(str, isChecked);
    }

    /**
     * Skips the request during a revert; otherwise the key and new state go to the presenter,
     * which answers through one of the two callbacks below.
     */
    private void updateSetting(String str, boolean open) {
        if (revertingSwitch) {
            return;
        }
        presenter.updateSetting(str, open);
    }

    /**
     * Updates only the matching cached field; a key not listed leaves settingInfo unchanged.
     */
    @Override
    public void updateSettingSuccess(String str, boolean open) {
        switch (str) {
            case "150":
                settingInfo.disturb = open;
                break;
            case "151":
                settingInfo.onlineHidden = open;
                break;
            case "152":
                settingInfo.track = open;
                break;
            case "153":
                settingInfo.cpDisturb = open;
                break;

        }
    }

    @Override
    public void updateSettingFailed(String str, boolean open, int errorCode) {
        AppUtils.showRequestError(errorCode);
        // 请求失败时把开关恢复到原来的状态
        revertingSwitch = true;
        // Each switch is set to the opposite of the requested state, its value before the tap; the
        // flag is cleared right after, so it only covers listener calls made during setChecked
        // itself.
        switch (str) {
            case "150":
                binding.switchDisturb.setChecked(!open);
                break;
            case "151":
                binding.switchHidden.setChecked(!open);
                break;
            case "152":
                binding.switchTrack.setChecked(!open);
                break;
            case "153":
                binding.switchCallMe.setChecked(!open);
                break;

        }
        revertingSwitch = false;
    }
}

/*
 * Notification settings screen: six switches are set from the session user's SettingInfo, and each
 * toggle sends its type code ("203", "200", "201", "202", "104", "240") and new state to the
 * setting presenter. On success, the matching SettingInfo field is updated. On failure, an error
 * is shown and the switch is set back to its previous state. The revertingSwitch flag is raised
 * only around that revert, so sendSettingChange drops any change callback the revert causes and
 * sends no new request for it.
 */
package com.lorvovex.voicefun.userCenter.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.lorvovex.voicefun.base.activity.BaseActivity;
import com.lorvovex.voicefun.login.bean.User;
import com.lorvovex.voicefun.userCenter.view.swtich.RMSwitch;

import app.binding.ActivityNotifySettingBinding;
import app.contract2.PasswordContract;
import app.presenter2.SettingPresenter;
import app.session2.UserSession;
import app.util2.AppUtils;
import app.util2.ToastUtil;

public class NotifySettingActivity extends BaseActivity<ActivityNotifySettingBinding> implements PasswordContract.PasswordView {

    private PasswordContract.PasswordModel settingPresenter;
    private User.SettingInfo settingInfo;
    /**
     * True only while updateSettingFailed resets a switch.
     */
    private boolean revertingSwitch;

    @Override
    public ActivityNotifySettingBinding createBinding() {
        return ActivityNotifySettingBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Without a user there is no SettingInfo to show, so the page closes before any switch is
        // bound.
        if (null == UserSession.getInstance().getUser()) {
            ToastUtil.showShort("数据异常，请重新打开App");
            onBackPressed();
            return;
        }
        setStatusBarStyle(104);
        settingPresenter = new SettingPresenter(this);
        settingInfo = UserSession.getInstance().getUser().getSetting();
        // Each switch is set before its listener is added, so loading the stored state sends no
        // request.
        binding.switchFollowRoomFan.setChecked(settingInfo.pushFollow);
        binding.switchFollowRoomFan.addOnCheckedChangeListener(new RMSwitch.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RMSwitch switchView, boolean isChecked) {
                sendSettingChange("203", isChecked);
            }
        });
        binding.switchAddFriend.setChecked(settingInfo.pushAddFriend);
        binding.switchAddFriend.addOnCheckedChangeListener(new RMSwitch.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RMSwitch switchView, boolean isChecked) {
                sendSettingChange("200", isChecked);
            }
        });
        binding.switchNewMessage.setChecked(settingInfo.pushFriendMessage);
        binding.switchNewMessage.addOnCheckedChangeListener(new RMSwitch.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RMSwitch switchView, boolean isChecked) {
                sendSettingChange("201", isChecked);
            }
        });
        binding.switchApp.setChecked(settingInfo.pushSystem);
        binding.switchApp.addOnCheckedChangeListener(new RMSwitch.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RMSwitch switchView, boolean isChecked) {
                sendSettingChange("202", isChecked);
            }
        });
        binding.switchRoomNewVisitor.setChecked(settingInfo.userFirstJoinTips);
        binding.switchRoomNewVisitor.addOnCheckedChangeListener(new RMSwitch.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RMSwitch switchView, boolean isChecked) {
                sendSettingChange("104", isChecked);
            }
        });
        binding.personalizedContent.setChecked(settingInfo.customizationSwitch);
        binding.personalizedContent.addOnCheckedChangeListener(new RMSwitch.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RMSwitch switchView, boolean isChecked) {
                sendSettingChange("240", isChecked);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void updateSettingSuccess(String type, boolean isOpen) {
        // The type code picks which SettingInfo field to update, and unknown codes change nothing;
        // the switch already shows isOpen, so only the stored value changes.
        switch (type) {
            case "200":
                settingInfo.pushAddFriend = isOpen;
                break;
            case "203":
                settingInfo.pushFollow = isOpen;
                break;
            case "201":
                settingInfo.pushFriendMessage = isOpen;
                break;
            case "202":
                settingInfo.pushSystem = isOpen;
                break;
            case "104":
                settingInfo.userFirstJoinTips = isOpen;
                break;
            case "240":
                settingInfo.customizationSwitch = isOpen;
                break;
            default:
                break;
        }
    }

    @Override
    public void updateSettingFailed(String type, boolean isOpen, int code) {
        AppUtils.showRequestError(code);
        // 请求失败，开关恢复原状态
        revertingSwitch = true;
        // !isOpen is the state before the user's toggle: a failed request to turn "200" on
        // switches add-friend back off.
        switch (type) {
            case "200":
                binding.switchAddFriend.setChecked(!isOpen);
                break;
            case "203":
                binding.switchFollowRoomFan.setChecked(!isOpen);
                break;
            case "201":
                binding.switchNewMessage.setChecked(!isOpen);
                break;
            case "202":
                binding.switchApp.setChecked(!isOpen);
                break;
            case "104":
                binding.switchRoomNewVisitor.setChecked(!isOpen);
                break;
            case "240":
                binding.personalizedContent.setChecked(!isOpen);
                break;
            default:
                break;
        }
        revertingSwitch = false;
    }

    private void sendSettingChange(String type, boolean isCheck) {
        // Callbacks raised by the revert in updateSettingFailed stop here.
        if (revertingSwitch) {
            return;
        }
        settingPresenter.updateSetting(type, isCheck);
    }
}

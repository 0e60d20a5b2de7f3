/*
 * Builds the settings screen. initData fills the rows from shared singletons: upgrade info, the
 * session user, healthy-model state, the gift-effects flag and the cache size. Row clicks
 * registered there all go to the single accept switch. TokenPresenter clears the cache and answers
 * through onCacheCleared or onClearCacheFailed; UserListPresenter loads accounts for switching and
 * answers through showUsers or onLoadUsersFailed. Each of these two paths shows the shared
 * LoadingDialog before the request and dismisses it in the callback. The upgrade red point depends
 * on the version code stored under APP_UPGRADE_SHOW_VERSION, which checkAppUpgrade writes and
 * initData compares against the current upgrade info.
 */
package com.lorvovex.voicefun.userCenter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import app.binding.ActivitySettingBinding;
import app.config2.StaticResourceManager;
import app.contract2.TextContract;
import app.contract2.UserListContract;
import app.dialog.UpgradeDialog;
import app.dialog3.ConfirmDialog;
import app.dialog3.LoadingDialog;
import app.presenter2.TokenPresenter;
import app.presenter2.UserListPresenter;
import app.session2.UserSession;
import app.util2.AppPrefs;
import app.util2.AppUtils;
import app.util2.GsonUtils;
import app.util2.ImageUtils;
import app.util2.RoomNavigator;
import app.util2.ToastUtil;
import app.util2.ViewClicks;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.activity.BaseActivity;
import com.lorvovex.voicefun.common.bean.UpgradeInfoItem;
import com.lorvovex.voicefun.login.activity.AccountSelectActivity;
import com.lorvovex.voicefun.login.activity.BindPhoneActivity;
import com.lorvovex.voicefun.login.bean.User;
import com.lorvovex.voicefun.main.bean.HealthyManager;
import com.lorvovex.voicefun.userCenter.view.swtich.RMSwitch;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import event.HealthyModelEvent;
import state.RedPointState;

import io.reactivex.functions.Consumer;

import image.ImageUrlUtils;

import java.util.List;

public class SettingActivity extends BaseActivity<ActivitySettingBinding> implements Consumer<View>, TextContract.TextView2, UserListContract.UserListView {

    /**
     * Shared request code for the phone-binding screens and the account-security screen;
     * onActivityResult treats any RESULT_OK carrying this code as the phone now being bound.
     */
    private static final int BIND_PHONE_REQUEST_CODE = 55123;

    private TextContract.TextPresenter presenter;
    private UserListContract.UserListPresenter accountPresenter;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setStatusBarStyle(104);
        presenter = new TokenPresenter(this);
        accountPresenter = new UserListPresenter(this);
        // The version label is built from a fixed string literal, not read from the installed
        // package.
        binding.versionText.setText(String.format("版本v%s", "1.6.0"));
        binding.cacheSizeText.setText(ImageUtils.getCacheSizeText());
        // Each registered view sends its clicks to accept, which switches on the view id, so a new
        // row needs both a registration here and a matching case there.
        ViewClicks.clicks(binding.blackListLayout, this);
        ViewClicks.clicks(binding.bindPhoneLayout, this);
        ViewClicks.clicks(binding.clearCacheLayout, this);
        ViewClicks.clicks(binding.safeGuideLayout, this);
        ViewClicks.clicks(binding.userAgreeLayout, this);
        ViewClicks.clicks(binding.changeAccountLayout, this);
        ViewClicks.clicks(binding.loginOutText, this);
        ViewClicks.clicks(binding.privateSettingLayout, this);
        ViewClicks.clicks(binding.notifySettingLayout, this);
        ViewClicks.clicks(binding.childPayAgreeLayout, this);
        ViewClicks.clicks(binding.healthyModelLayout, this);
        ViewClicks.clicks(binding.accountAndSecurityLayout, this);
        ViewClicks.clicks(binding.versionLayout, this);
        // There are three cases. No upgrade info hides both the label and the red point. A
        // versionCode above 10300 shows the new-version text, plus a red point unless that
        // versionCode is already stored as seen. Any other value shows the up-to-date text.
        // Example: stored 10400 with server 10400 hides the red point, while server 10500 shows
        // it.
        UpgradeInfoItem infoItem = StaticResourceManager.getInstance().getUpgradeInfoItem();
        if (infoItem == null) {
            binding.upgradeDescText.setVisibility(View.INVISIBLE);
            binding.redPointUpgradeText.setVisibility(View.INVISIBLE);
        } else if (infoItem.versionCode > 10300) {
            binding.upgradeDescText.setVisibility(View.VISIBLE);
            binding.upgradeDescText.setText(getString(R.string.verify_new_version));
            binding.upgradeDescText.setTextColor(AppUtils.getColor2(R.color.c_00B51C));
            // A missing preference reads as 0, which can never equal a versionCode above 10300, so
            // on first launch the red point shows.
            if (AppPrefs.getInstance().getIntOrDefault("APP_UPGRADE_SHOW_VERSION", 0) != infoItem.versionCode) {
                binding.redPointUpgradeText.setVisibility(View.VISIBLE);
            } else {
                binding.redPointUpgradeText.setVisibility(View.INVISIBLE);
            }
        } else {
            binding.upgradeDescText.setVisibility(View.VISIBLE);
            binding.upgradeDescText.setText(getString(R.string.already_new_version));
            binding.upgradeDescText.setTextColor(AppUtils.getColor2(R.color.c_666666));
            binding.redPointUpgradeText.setVisibility(View.INVISIBLE);
        }
        updateHealthyModelStatus();
        // The bind state is set only when a session user exists; with none, the label keeps its
        // layout text.
        User user = UserSession.getInstance().getUser();
        if (user != null) {
            if (TextUtils.isEmpty(user.mobile)) {
                binding.phoneBindStateText.setText(AppUtils.getString3(R.string.no_bind));
                binding.phoneBindStateText.setTextColor(AppUtils.getColor2(R.color.c_666666));
            } else {
                binding.phoneBindStateText.setText(AppUtils.getString3(R.string.already_bind));
                binding.phoneBindStateText.setTextColor(AppUtils.getColor2(R.color.c_00B51C));
            }
        }
        // The switch is set before its listener is attached, so this initial setChecked cannot
        // call enableGiftEffects or disableGiftEffects.
        if (AppUtils.isGiftEffectsEnabled()) {
            binding.giftAndEffectsSwitch.setChecked(true);
        } else {
            binding.giftAndEffectsSwitch.setChecked(false);
        }
        // Each toggle writes the gift-effects setting at once; onResume reads it again so the
        // switch matches the stored value on return.
        binding.giftAndEffectsSwitch.setOnCheckedChangeListener(new RMSwitch.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RMSwitch switchView, boolean isChecked) {
                if (isChecked) {
                    AppUtils.enableGiftEffects();
                } else {
                    AppUtils.disableGiftEffects();
                }
            }
        });
    }

    /**
     * Shows green open text when HealthyManager reports the mode begun and grey not-open text
     * otherwise; it runs on create and on each HealthyModelEvent.
     */
    private void updateHealthyModelStatus() {
        if (HealthyManager.instance().isBeginHealthyModel()) {
            binding.healthModelText.setTextColor(AppUtils.getColor2(R.color.c_00B51C));
            binding.healthModelText.setText(getResources().getString(R.string.text_is_open));
        } else {
            binding.healthModelText.setTextColor(AppUtils.getColor2(R.color.c_666666));
            binding.healthModelText.setText("未开启");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and RESULT_OK must match; a cancelled bind leaves the label as it
        // was.
        if (resultCode == RESULT_OK && requestCode == BIND_PHONE_REQUEST_CODE) {
            binding.phoneBindStateText.setText(getString(R.string.already_bind));
            binding.phoneBindStateText.setTextColor(getResources().getColor(R.color.c_00B51C));
        }
    }

    @Override
    public void accept(View view) throws Exception {
        // Cases match view ids from the layout, not binding field names, so renaming an id in the
        // layout means editing its case here.
        switch (view.getId()) {
            case R.id.ll_bind_phone:
                // With no mobile on the user, the bind flow starts; with one, the old phone is
                // verified first. Both return through onActivityResult with the same request code.
                if (TextUtils.isEmpty(UserSession.getInstance().getUser().mobile)) {
                    pageHelper.startActivityForResult(BindPhoneActivity.class, BIND_PHONE_REQUEST_CODE);
                } else {
                    pageHelper.startActivityForResult(VerifyOldPhoneActivity.class, BIND_PHONE_REQUEST_CODE);
                }
                break;
            case R.id.ll_black_list:
                pageHelper.startActivity(BlackListUserActivity.class);
                break;
            case R.id.ll_clear_cache:
                showClearCacheDialog();
                break;
            case R.id.tv_login_out:
                ConfirmDialog confirmDialog = new ConfirmDialog(this);
                confirmDialog.setMessageText(AppUtils.getString3(R.string.logout_confirm));
                confirmDialog.setConfirmListener(new ConfirmDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(ConfirmDialog dialog) {
                        // logout(true) runs only after the user confirms; dismissing the dialog
                        // does nothing.
                        UserSession.getInstance().logout(true);
                    }
                });
                confirmDialog.show();
                break;
            case R.id.ll_change_account:
                // The loading dialog is dismissed in showUsers or onLoadUsersFailed, whichever the
                // presenter calls back.
                LoadingDialog.getInstance(this).show();
                accountPresenter.onUsersRefresh();
                break;
            case R.id.ll_safe_guide:
                RoomNavigator.openWebUrl(this, ImageUrlUtils.buildUrl(AppUtils.getString3(R.string.key_safe_guide)));
                break;
            case R.id.ll_user_agree:
                RoomNavigator.openWebUrl(this, ImageUrlUtils.buildUrl(AppUtils.getString3(R.string.key_privacy_policy)));
                break;
            case R.id.ll_child_pay_agree:
                RoomNavigator.openWebUrl(this, ImageUrlUtils.buildUrl(AppUtils.getString3(R.string.key_child_pay_agree)));
                break;
            case R.id.ll_private_setting:
                pageHelper.startActivity(PrivateSettingActivity.class);
                break;
            case R.id.ll_notify_setting:
                pageHelper.startActivity(NotifySettingActivity.class);
                break;
            case R.id.ll_healthy_model:
                pageHelper.startActivity(HealthyModelActivity.class);
                break;
            case R.id.ll_account_number_and_security:
                // Uses the phone-binding request code, so a RESULT_OK from the account-security
                // screen also marks the phone as bound.
                pageHelper.startActivityForResult(AccountSafeActivity.class, BIND_PHONE_REQUEST_CODE);
                break;
            case R.id.ll_version:
                checkAppUpgrade();
                break;
        }
    }

    @Override
    public ActivitySettingBinding createBinding() {
        return ActivitySettingBinding.inflate(getLayoutInflater());
    }

    /**
     * Asks for confirmation before clearing; the presenter answers with onCacheCleared on success
     * or onClearCacheFailed on failure, and both dismiss the loading dialog.
     */
    private void showClearCacheDialog() {
        ConfirmDialog confirmDialog = new ConfirmDialog(this);
        confirmDialog.setMessageText(getString(R.string.clear_cache_tip));
        confirmDialog.setConfirmListener(new ConfirmDialog.OnConfirmListener() {
            @Override
            public void onConfirm(ConfirmDialog dialog) {
                LoadingDialog.getInstance(SettingActivity.this).show();
                getPresenter(SettingActivity.this).clearCache();
            }
        });
        confirmDialog.show();
    }

    /**
     * Whenever upgrade info exists, its versionCode is stored as seen and RedPointState(false) is
     * posted on the default EventBus. Only a versionCode above 10300 opens the upgrade dialog.
     * Example: 10200 stores 10200 and shows the up-to-date toast; 10500 stores 10500, hides the
     * red point here and shows the dialog.
     */
    private void checkAppUpgrade() {
        UpgradeInfoItem upgradeInfoItem = StaticResourceManager.getInstance().getUpgradeInfoItem();
        if (upgradeInfoItem == null) {
            // Missing upgrade info is reported as up to date, and nothing is stored or posted.
            ToastUtil.showShortRes(R.string.already_new_version);
            return;
        }
        if (upgradeInfoItem.versionCode <= 10300) {
            AppPrefs.getInstance().putInt("APP_UPGRADE_SHOW_VERSION", upgradeInfoItem.versionCode);
            EventBus.getDefault().post(new RedPointState(false));
            ToastUtil.showShortRes(R.string.already_new_version);
            return;
        }
        // Only this branch hides the red point, because initData already hid it for version codes
        // at or below 10300.
        binding.redPointUpgradeText.setVisibility(View.INVISIBLE);
        AppPrefs.getInstance().putInt("APP_UPGRADE_SHOW_VERSION", upgradeInfoItem.versionCode);
        EventBus.getDefault().post(new RedPointState(false));
        UpgradeDialog upgradeDialog = new UpgradeDialog(this);
        upgradeDialog.showUpgradeInfo(upgradeInfoItem);
        upgradeDialog.show();
    }

    @Override
    public void onCacheCleared() {
        LoadingDialog.getInstance(this).dismiss();
        ToastUtil.showShortRes(R.string.clear_cache_success);
        // After a successful clear, the label is set to zero directly instead of measuring the
        // cache again.
        binding.cacheSizeText.setText("0KB");
    }

    @Override
    public void onClearCacheFailed(int code, String message) {
        LoadingDialog.getInstance(this).dismiss();
        ToastUtil.showShortRes(R.string.clear_cache_failed);
        binding.cacheSizeText.setText(ImageUtils.getCacheSizeText());
    }

    /**
     * Static accessor to the cache presenter, used from the confirm listener in
     * showClearCacheDialog.
     */
    public static TextContract.TextPresenter getPresenter(SettingActivity activity) {
        return activity.presenter;
    }

    /**
     * MAIN thread mode lets this handler update views directly when the healthy mode changes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HealthyModelEvent event) {
        updateHealthyModelStatus();
    }

    @Override
    public void showUsers(List<User> accounts) {
        LoadingDialog.getInstance(this).dismiss();
        // The account list reaches AccountSelectActivity as a JSON string under DATA_USER_LIST,
        // with DATA_IS_RESET set to true; the receiving screen must parse the same Gson format.
        String accountListJson = GsonUtils.toJson(accounts);
        Bundle bundle = new Bundle();
        bundle.putString("DATA_USER_LIST", accountListJson);
        bundle.putBoolean("DATA_IS_RESET", true);
        pageHelper.startActivity(AccountSelectActivity.class, bundle);
    }

    @Override
    public void onLoadUsersFailed(int code, Object bean) {
        LoadingDialog.getInstance(this).dismiss();
        AppUtils.showRequestError(code);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-syncs the switch with the stored flag each time the screen returns to the foreground.
        if (AppUtils.isGiftEffectsEnabled()) {
            binding.giftAndEffectsSwitch.setChecked(true);
        } else {
            binding.giftAndEffectsSwitch.setChecked(false);
        }
    }
}

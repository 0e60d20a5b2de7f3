/*
 * Edits the user's room-entry tip and submits it for review through ProfileEditPresenter.
 * refreshViewState lays out the screen from the cached user's examineState: state 1 locks the text
 * as under review, state 2 shows the rejected text for another edit, and other states allow
 * editing with a coin or free-edit notice. Saving runs checkCoinAndSave, which submits directly
 * when the change is free and otherwise asks for a 10-coin confirmation. The presenter answers
 * through onProfileSaved or onProfileSaveFailed, and a success marks the local user as under
 * review before closing.
 */
package com.lorvovex.voicefun.userCenter.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.activity.BaseActivity;
import com.lorvovex.voicefun.base.custom.BaseToolBar;
import com.lorvovex.voicefun.login.bean.User;

import androidx.annotation.Nullable;

import app.binding.ActivityPersonalityJoinroomNotifyBinding;
import app.config2.GoodsManager;
import app.contract2.SettingContract;
import app.dialog2.TwoButtonDialog;
import app.dialog3.LoadingDialog;
import app.manager.DialogQueue;
import app.presenter2.ProfileEditPresenter;
import app.session2.UserSession;
import app.util2.AppUtils;
import app.util2.KeyboardUtils;
import app.util2.ToastUtil;
import app.util2.ViewClicks;

import event.RefreshUserEvent;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

import io.reactivex.functions.Consumer;

public class PersonalityJoinRoomNotifyActivity extends BaseActivity<ActivityPersonalityJoinroomNotifyBinding> implements Consumer<View>, SettingContract.SettingView {
    private ProfileEditPresenter presenter;

    public static void onConfirmSave(PersonalityJoinRoomNotifyActivity personalityJoinRoomNotifyActivity) {
        personalityJoinRoomNotifyActivity.submitText();
    }

    public static void onSaveClicked(PersonalityJoinRoomNotifyActivity personalityJoinRoomNotifyActivity) {
        personalityJoinRoomNotifyActivity.checkCoinAndSave();
    }

    /**
     * Resets the shared views first, then lets each state branch override them; the save menu ends
     * disabled in all three branches and is only enabled by the text watcher after an edit. The
     * field starts with currentIntoVoiceTips, and states 1 and 2 replace it with
     * examineIntoVoiceTips when that is not empty.
     */
    private void refreshViewState() {
        User user = UserSession.getInstance().getUser();
        binding.tvAuditStatus.setVisibility(View.VISIBLE);
        binding.llCoinNotify.setVisibility(View.GONE);
        binding.tvFree.setVisibility(View.GONE);
        binding.toolbar.updateMenuText("保存");
        if (!TextUtils.isEmpty(UserSession.getInstance().getUser().currentIntoVoiceTips)) {
            binding.etDesc.setText(UserSession.getInstance().getUser().currentIntoVoiceTips);
        }
        // Case order does not matter in a Java switch, so state 2 is still matched even though it
        // follows default.
        switch (user.examineState) {
            case 1:
                binding.tvAuditStatus.setText("审核中");
                binding.tvAuditStatus.setTextColor(AppUtils.getColor2(R.color.c_20c8e0));
                binding.tvAuditStatus.setVisibility(View.VISIBLE);
                binding.llCoinNotify.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(UserSession.getInstance().getUser().examineIntoVoiceTips)) {
                    binding.etDesc.setText(UserSession.getInstance().getUser().examineIntoVoiceTips);
                }
                binding.etDesc.setSelection(binding.etDesc.length());

                binding.toolbar.setMenuEnable(false);
                binding.ivClear.setEnabled(false);
                binding.etDesc.setEnabled(false);
                binding.ivClear.setVisibility(View.GONE);
                binding.tvFree.setVisibility(View.GONE);
                break;
            // Any state other than 1 and 2 is editable; the coin notice shows unless freeNum is
            // above 0, in which case the free notice replaces it.
            default:
                binding.toolbar.setMenuEnable(false);
                binding.tvAuditStatus.setVisibility(View.GONE);
                binding.llCoinNotify.setVisibility(View.VISIBLE);
                binding.toolbar.updateMenuText("保存");
                binding.etDesc.setEnabled(true);
                binding.ivClear.setEnabled(true);
                if (binding.etDesc.length() > 0) {
                    binding.etDesc.setSelection(binding.etDesc.length());
                    binding.ivClear.setVisibility(View.VISIBLE);
                } else {
                    binding.ivClear.setVisibility(View.GONE);
                }
                if (UserSession.getInstance().getUser().freeNum > 0) {
                    binding.llCoinNotify.setVisibility(View.GONE);
                    binding.tvFree.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                if (!TextUtils.isEmpty(UserSession.getInstance().getUser().examineIntoVoiceTips)) {
                    binding.etDesc.setText(UserSession.getInstance().getUser().examineIntoVoiceTips);
                }
                if (binding.etDesc.length() > 0) {
                    binding.etDesc.setSelection(binding.etDesc.length());
                    binding.ivClear.setVisibility(View.VISIBLE);
                }
                binding.tvAuditStatus.setText("审核未通过");
                binding.tvAuditStatus.setTextColor(AppUtils.getColor2(R.color.c_e02020));
                binding.tvAuditStatus.setVisibility(View.VISIBLE);
                binding.llCoinNotify.setVisibility(View.GONE);
                binding.toolbar.updateMenuText("保存");
                binding.toolbar.setMenuEnable(false);
                binding.etDesc.setEnabled(true);
                binding.ivClear.setEnabled(true);
                binding.tvFree.setVisibility(View.GONE);
                break;
        }

    }

    /**
     * Sends the field text as typed and shows a loading dialog that both presenter callbacks
     * dismiss.
     */
    private void submitText() {
        presenter.updateJoinRoomTips(binding.etDesc.getText().toString());
        LoadingDialog.showLoading(this);
    }

    /**
     * Checks run in order: blank or whitespace-only text only toasts; a rejected state (2) or a
     * remaining free edit submits with no charge; fewer than 10 coins opens the
     * balance-insufficient dialog; otherwise a confirmation dialog states the 10-coin cost and the
     * current balance. Example: freeNum 0, examineState 0 and 25 coins reach the dialog, with the
     * balance text appended after the cost line.
     */
    private void checkCoinAndSave() {
        KeyboardUtils.hideSoftInput(binding.etDesc);
        if (TextUtils.isEmpty(binding.etDesc.getText().toString().trim())) {
            ToastUtil.showShort("请输入进房提示");
            return;
        }
        if (UserSession.getInstance().getUser().examineState == 2) {
            submitText();
            return;
        }
        if (UserSession.getInstance().getUser().freeNum > 0) {
            submitText();
            return;
        }
        TwoButtonDialog twoButtonDialog = new TwoButtonDialog(this);
        int goldNum = GoodsManager.getInstance().getGoldNum();
        if (goldNum < 10) {
            AppUtils.showBalanceInsufficientDialog();
            return;
        }
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        stringBuilder.append(String.format(AppUtils.getString3(R.string.update_room_tip_confirm),
                10));
        int color = AppUtils.getColor2(R.color.c_242323);
        if (goldNum < 10) {
            color = AppUtils.getColor2(R.color.c_e02020);
            twoButtonDialog.setConfirmButtonText("充值");
        }
        // The span covers only the balance text appended after start, so the cost line keeps its
        // default colour.
        int start = stringBuilder.length();
        stringBuilder.append(String.format(getString(R.string.current_coin_num),
                goldNum));
        stringBuilder.setSpan(new ForegroundColorSpan(color), start,
                stringBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        twoButtonDialog.setCanceledOnTouchOutside(false);
        twoButtonDialog.setMessageText("确认修改");
        twoButtonDialog.getMessageView().setText(stringBuilder);
        twoButtonDialog.getCancelView().setVisibility(View.VISIBLE);
        twoButtonDialog.setConfirmListener(new TwoButtonDialog.ConfirmListener() {
            @Override
            public void onClick(TwoButtonDialog dialog) {
                // The balance is read again at tap time, since it may have changed while the
                // dialog waited in DialogQueue; below 10 the wallet screen opens instead of
                // saving.
                if (GoodsManager.getInstance().getGoldNum() < 10) {
                    pageHelper.startActivity(MyWalletActivity.class);
                } else {
                    onConfirmSave(PersonalityJoinRoomNotifyActivity.this);
                }
            }
        });
        DialogQueue.getInstance().enqueue(twoButtonDialog);
    }

    @Override
    public ActivityPersonalityJoinroomNotifyBinding createBinding() {
        return ActivityPersonalityJoinroomNotifyBinding.inflate(getLayoutInflater());
    }


    @Override
    public void onProfileSaveFailed(int code) {
        LoadingDialog.getInstance(this).dismiss();
        // 60003 opens the balance-insufficient dialog, 20048 toasts the
        // personality_name_contain_key string, and any other code goes to the generic
        // request-error display.
        switch (code) {
            case 60003:
                AppUtils.showBalanceInsufficientDialog(this);
                break;
            case 20048:
                ToastUtil.showShort(AppUtils.getString3(R.string.personality_name_contain_key));
                break;
            default:
                AppUtils.showRequestError(code);
                break;
        }
    }


    /**
     * Marks the cached user as under review with the trimmed text, so the cached user reflects the
     * pending tip without a reload, then redraws the state and closes.
     */
    @Override
    public void onProfileSaved() {
        ToastUtil.showShort("个性进房提示已提交审核，审核通过后生效。");
        User user = UserSession.getInstance().getUser();
        user.examineState = 1;
        user.examineIntoVoiceTips = binding.etDesc.getText().toString().trim();
        LoadingDialog.getInstance(this).dismiss();
        binding.toolbar.updateMenuText("成功");
        refreshViewState();
        finish();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // refreshViewState runs before the text watcher is added, so filling the field from the
        // cached user here does not enable save.
        setStatusBarStyle(104);
        refreshViewState();
        presenter = new ProfileEditPresenter(this);
        ViewClicks.clicks(binding.ivClear, this);
        binding.etDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty text, even spaces, enables save and shows the clear icon;
                // checkCoinAndSave rejects whitespace-only text with a toast. Emptying the field
                // disables save and hides the icon.
                if (s == null) {
                    binding.toolbar.setMenuEnable(false);
                    return;
                }
                if (TextUtils.isEmpty(s.toString())) {
                    binding.toolbar.setMenuEnable(false);
                    binding.ivClear.setVisibility(View.GONE);
                } else {
                    binding.toolbar.setMenuEnable(true);
                    binding.ivClear.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Runs on the main thread for each RefreshUserEvent, rebuilding the view from the latest
     * cached user.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshUserEvent event) {
        refreshViewState();
    }


    @Override
    public void initToolBar(BaseToolBar toolBar) {
        toolBar.setMenuTextAndShow("保存", new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                onSaveClicked(PersonalityJoinRoomNotifyActivity.this);
            }
        });
        // Sets the colour resource the save text uses for its enabled and disabled states.
        toolBar.setMenuEnableColor(R.color.sel_enable_242323_666666);
    }

    /**
     * Clicks on ivClear empty the field; the text watcher then disables save and hides the icon.
     */
    @Override
    public void accept(View view) throws Exception {
        if (view.getId() == R.id.iv_clear) {
            binding.etDesc.setText("");
        }
    }
}

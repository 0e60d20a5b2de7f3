/*
 * Shows the settings page for a one-to-one chat with another user and sends each settings action
 * to a presenter or to the IM client. initData reads the user id from the page extras and takes
 * the friend record from the local friend cache, or else builds it from fetched user details. Only
 * then does it run initView, so friendInfo is set before any view or click handler reads it. The
 * activity implements several view contracts: each request shows the shared loading dialog, and
 * the matching success or failure callback dismisses it. Results reach the caller through
 * setResult.
 */
package com.lorvovex.voicefun.chat.activity;

import ui.contract.UserContract;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.activity.BaseActivity;
import com.lorvovex.voicefun.bussinessModel.api.message.chat.BaseChatMessage;
import com.lorvovex.voicefun.chat.bean.CustomChatHistoryBean;
import com.lorvovex.voicefun.friend.activity.GrantTitleActivity;
import com.lorvovex.voicefun.friend.bean.resp.FriendInfoBean;
import com.lorvovex.voicefun.userCenter.activity.ReportActivity;
import com.lorvovex.voicefun.userCenter.bean.UserDetailBean;

import androidx.annotation.Nullable;

import app.presenter.FriendRequestPresenter;
import app.presenter.BlacklistPresenter;

import presenter2.FriendInfoPresenter;
import presenter2.UserDetailPresenter;

import app.manager.CurrentFriendManager;

import app.im.RongManager;
import app.vest.VestManager;
import callback.RequestCallback;
import chat.ChatHistoryHolder;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import app.presenter2.IdInputPresenter;

import io.reactivex.functions.Consumer;

import app.binding.ChatSettingBinding;

import app.util2.RoomNavigator;
import app.util2.ViewClicks;
import app.util2.ToastUtil;
import app.util2.AppUtils;

import app.contract3.GroupJoinContract;
import app.contract3.BindCodeContract;
import app.contract2.SearchContract;
import ui.contract.FriendContract;

import app.dialog3.ConfirmDialog;
import app.dialog3.ListDialog;
import app.dialog3.LoadingDialog;

/**
 * @描述 聊天设置
 */

public class ChatSettingActivity extends BaseActivity<ChatSettingBinding> implements Consumer<View>,
        SearchContract.SearchView2,
        GroupJoinContract.GroupJoinView,
        BindCodeContract.BindCodeView,
        FriendContract.FriendView, UserContract.UserView {
    /**
     * Extra key for the other user's id. initData reads it as a string and turns it into an int
     * with Integer.parseInt.
     */
    public static final String EXTRA_USER_ID = "DATA_USER_ID";
    /**
     * Result extra key. onFriendDeleted puts 1 under it with RESULT_OK, while clearing the history
     * returns RESULT_OK with no data at all.
     */
    public static final String EXTRA_HANDLE_TYPE = "DATA_HANDLE_TYPE";
    /**
     * Assigned in initView. Its blockUser call reports back through onUserBlocked or
     * onBlockUserFailed.
     */
    private SearchContract.SearchPresenter blackListPresenter;
    /**
     * Assigned in initView. Its deleteFriend call reports back through onFriendDeleted or
     * onDeleteFriendFailed.
     */
    private GroupJoinContract.GroupJoinListener deleteFriendPresenter;
    /**
     * Assigned in initView and used for both inviteDepthFriend and releaseDepthFriend, whose
     * results arrive in the invite and release callbacks.
     */
    private BindCodeContract.BindCodeListener depthFriendPresenter;
    /**
     * Created only when the friend is missing from the cache. It answers through showUserDetail or
     * showUserDetailError.
     */
    private UserContract.UserIdListener userDetailPresenter;
    /**
     * Created at the end of initView, so it stays null if the page closes before initView runs;
     * onDestroy checks for that.
     */
    private FriendContract.FriendIdListener friendInfoPresenter;
    /**
     * Friend record that every handler reads. It is null until initData finds it in the cache or
     * showUserDetail converts the fetched details. Clicks cannot arrive earlier because the click
     * listeners are bound in initView.
     */
    private FriendInfoBean friendInfo;
    /**
     * Set in initView from the user id. When true, the header shows the fixed helper look and the
     * social action rows are hidden.
     */
    private boolean isAppHelper;

    @Override
    public boolean isRoomFloatingEnabled() {
        return false;
    }

    /**
     * Fills the header from friendInfo and sets the depth-friend rows by friend state. It runs
     * from initView and again from onDepthFriendReleased after the state changes, so each branch
     * both shows and hides rows. States 2 and 3 hide the title and release rows. State 4 shows
     * them and hides the add row. Any other state leaves these rows as they were.
     */
    private void refreshFriendInfoView() {
        // The helper gets a fixed avatar and extra text and prints getUserId. Other users print
        // the getSurfing value in the same id format.
        if (isAppHelper) {
            binding.nameView.setText(friendInfo.getUser().getNickName());
            binding.userInfoExtraView.setText(AppUtils.getString3(R.string.closet));
            binding.idText.setText(String.format(AppUtils.getString3(R.string.id_d), friendInfo.getUserId()));
            binding.userPicView.setPic(R.mipmap.ic_app_helper);
            binding.sexImageView.setVisibility(View.GONE);
        } else {
            binding.nameView.setTextWithNobleLevel(friendInfo.getUser().getNickName(), friendInfo.getUser().getNobleLevel());
            binding.nameView.setLevels(friendInfo.getUser().getFensaRia(), friendInfo.getUser().getCharmLevel());
            binding.sexImageView.setSex(friendInfo.getUser().getSex());
            binding.userPicView.setPicWithSex(friendInfo.getUser().getHeadPic(),
                    friendInfo.getUser().getUserState(), friendInfo.getUser().getHeadgearId(), friendInfo.getUser().getSex(), friendInfo.getUser().isNewUser());
            binding.userInfoExtraView.setUserInfoExtra(friendInfo.getUser());
            binding.idText.setText(String.format(AppUtils.getString3(R.string.id_d), friendInfo.getUser().getSurfing()));
        }
        switch (friendInfo.getFriendState()) {
            case 2:
            case 3:
                // Feature flag from the VestManager config. When it is off, the add row and its
                // divider stay hidden even for states 2 and 3.
                if (VestManager.getInstance().getVest().isDepthFriendOpen()) {
                    binding.addDepthFriendText.setVisibility(View.VISIBLE);
                    binding.addDepthFriendLine.setVisibility(View.VISIBLE);
                    ViewClicks.clicks(binding.addDepthFriendText, this);
                } else {
                    binding.addDepthFriendText.setVisibility(View.GONE);
                    binding.addDepthFriendLine.setVisibility(View.GONE);
                }
                binding.userTitleLayout.setVisibility(View.GONE);
                binding.depthFriendLine.setVisibility(View.GONE);
                binding.relieveDepthFriendText.setVisibility(View.GONE);
                binding.relieveDepthFriendLine.setVisibility(View.GONE);
                break;
            case 4:
                binding.addDepthFriendText.setVisibility(View.GONE);
                binding.addDepthFriendLine.setVisibility(View.GONE);
                binding.userTitleLayout.setVisibility(View.VISIBLE);
                binding.depthFriendLine.setVisibility(View.VISIBLE);
                binding.relieveDepthFriendText.setVisibility(View.VISIBLE);
                binding.relieveDepthFriendLine.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Builds the presenters, applies the helper restrictions and binds every clickable row. It
     * needs friendInfo to be non-null, which both paths in initData make sure of. It ends by
     * asking for fresh friend info for this user id.
     */
    private void initView() {
        blackListPresenter = new IdInputPresenter(this);
        deleteFriendPresenter = new FriendRequestPresenter(this);
        depthFriendPresenter = new BlacklistPresenter(this);
        // 用户 ID 为 -8 的是小助手账号
        isAppHelper = "-8".equals(String.valueOf(friendInfo.getUserId()));
        if (isAppHelper) {
            binding.reportLayout.setVisibility(View.GONE);
            binding.userTitleLayout.setVisibility(View.GONE);
            binding.remarkLayout.setVisibility(View.GONE);
            binding.addDepthFriendText.setVisibility(View.GONE);
            binding.addDepthFriendLine.setVisibility(View.GONE);
            binding.deleteFriendText.setVisibility(View.GONE);
            binding.relieveDepthFriendLine.setVisibility(View.GONE);
            binding.relieveDepthFriendText.setVisibility(View.GONE);
            binding.addBlackText.setVisibility(View.GONE);
            // Disabling the profile row keeps taps on it from reaching the click handler that is
            // bound below.
            binding.userInfoLayout.setEnabled(false);

        }
        // Runs after isAppHelper is set, because refreshFriendInfoView branches on it.
        refreshFriendInfoView();
        ViewClicks.clicks(binding.addDepthFriendText, this);
        ViewClicks.clicks(binding.relieveDepthFriendText, this);
        ViewClicks.clicks(binding.userInfoLayout, this);
        ViewClicks.clicks(binding.deleteHistoryText, this);
        ViewClicks.clicks(binding.addBlackText, this);
        ViewClicks.clicks(binding.reportLayout, this);
        ViewClicks.clicks(binding.remarkLayout, this);
        ViewClicks.clicks(binding.userTitleLayout, this);
        ViewClicks.clicks(binding.deleteFriendText, this);
        // Created last, once the header has been drawn from the cached or converted record.
        friendInfoPresenter = new FriendInfoPresenter(this);
        friendInfoPresenter.requestFriendInfo(friendInfo.getUserId());
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setStatusBarStyle(104);
        if (pageHelper.getExtras() == null) {
            ToastUtil.showShort(AppUtils.getString3(R.string.data_error));
            finish();
            return;
        }
        String userId = pageHelper.getExtras().getString(EXTRA_USER_ID);
        if (TextUtils.isEmpty(userId)) {
            ToastUtil.showShort(AppUtils.getString3(R.string.data_error));
            finish();
            return;
        }
        // The string extra becomes the int key of the friend cache. For example, "1024" looks up
        // friend 1024.
        friendInfo = CurrentFriendManager.getInstance().findFriend(Integer.parseInt(userId));
        // The friend is not in the local cache, so user details are fetched instead. initView then
        // waits for showUserDetail, and showUserDetailError closes the page if the fetch fails.
        if (friendInfo == null) {
            userDetailPresenter = new UserDetailPresenter(this);
            LoadingDialog.getInstance(ChatSettingActivity.this).show();
            userDetailPresenter.requestUserDetail(userId);
        } else {
            initView();
        }
    }

    @Override
    public ChatSettingBinding createBinding() {
        return ChatSettingBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onUserBlocked(String id) {
        LoadingDialog.getInstance(ChatSettingActivity.this).dismiss();
        ToastUtil.showShortRes(R.string.add_black_success_tip);
    }

    @Override
    public void onBlockUserFailed(int error) {
        LoadingDialog.getInstance(ChatSettingActivity.this).dismiss();
        AppUtils.showRequestError(error);
    }

    @Override
    public void onDeleteFriendFailed(int error) {
        LoadingDialog.getInstance(ChatSettingActivity.this).dismiss();
        AppUtils.showRequestError(error);
    }

    @Override
    public void onFriendDeleted(int userId) {
        LoadingDialog.getInstance(ChatSettingActivity.this).dismiss();
        ToastUtil.showShortRes(R.string.text_room_op_success);
        Intent intent = new Intent();
        intent.putExtra(EXTRA_HANDLE_TYPE, 1);
        setResult(Activity.RESULT_OK, intent);
        onBackPressed();
    }

    @Override
    public void onReleaseDepthFriendFailed(int error) {
        LoadingDialog.getInstance(ChatSettingActivity.this).dismiss();
        AppUtils.showRequestError(error);
    }

    @Override
    public void onDepthFriendInvited() {
        LoadingDialog.getInstance(ChatSettingActivity.this).dismiss();
        CustomChatHistoryBean history = CustomChatHistoryBean.createSelfInviteDepthFriend();
        BaseChatMessage message = history.toChatMessage();
        RongManager.getInstance().insertOutgoingMessage2(String.valueOf(friendInfo.getUserId()), Message.SentStatus.SENT, message, new RequestCallback<Message>() {
            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                org.greenrobot.eventbus.EventBus.getDefault().post(new ChatHistoryHolder(history));
                ChatSettingActivity.this.finish();
            }

            @Override
            public void onSuccess(Message data) {
                history.rongCloudMessageId = data.getMessageId();
                org.greenrobot.eventbus.EventBus.getDefault().post(new ChatHistoryHolder(history));
                ChatSettingActivity.this.finish();
            }
        });
    }

    @Override
    public void onInviteDepthFriendFailed(int error) {
        // One error code gets its own fixed toast. Every other code goes through the shared
        // request-error display.
        if (error == 30019) {
            ToastUtil.showShort("不是后宫关系");
        } else {
            AppUtils.showRequestError(error);
        }
        LoadingDialog.getInstance(ChatSettingActivity.this).dismiss();
    }

    @Override
    public void onDepthFriendReleased() {
        LoadingDialog.getInstance(ChatSettingActivity.this).dismiss();
        friendInfo.setFriendState(2);
        refreshFriendInfoView();
        CurrentFriendManager.getInstance().loadFriendList();
    }

    @Override
    public void showUserDetail(UserDetailBean bean) {
        LoadingDialog.getInstance(ChatSettingActivity.this).dismiss();
        friendInfo = FriendInfoBean.conversionBean(bean);
        initView();
    }

    @Override
    public void showUserDetailError(int error) {
        LoadingDialog.getInstance(ChatSettingActivity.this).dismiss();
        AppUtils.showRequestError(error);
        finish();
    }

    @Override
    public void showFriendRemark(String remark) {
        if (friendInfo != null) {
            friendInfo.setRemarks(remark);
        }
        binding.remarkText.setText(remark);
    }

    @Override
    public void showFriendTitle(String title) {
        if (friendInfo != null) {
            friendInfo.setFriendTitle(title);
        }
        binding.userTitleText.setText(title);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (friendInfoPresenter != null) {
            ((FriendInfoPresenter) friendInfoPresenter).unregisterEvents();
        }
    }

    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case R.id.rl_user_info:
                RoomNavigator.openUserApplyPage(this, friendInfo.getUserId(), 0);
                break;
            case R.id.ll_user_title:
                // The title page receives the user id as an int under DATA_USER_ID.
                Bundle titleBundle = new Bundle();
                titleBundle.putInt("DATA_USER_ID", friendInfo.getUserId());
                pageHelper.startPage(GrantTitleActivity.class, titleBundle);
                break;
            case R.id.ll_remark:
                Bundle remarkBundle = new Bundle();
                remarkBundle.putInt(RemarkActivity.EXTRA_USER_ID, friendInfo.getUserId());
                pageHelper.startPage(RemarkActivity.class, remarkBundle);
                break;
            case R.id.tv_add_depth_friend:
                LoadingDialog.getInstance(ChatSettingActivity.this).show();
                // The loading dialog is dismissed in onDepthFriendInvited or onInviteDepthFriendFailed.
                depthFriendPresenter.inviteDepthFriend(String.valueOf(friendInfo.getUserId()));
                break;
            case R.id.tv_relieve_depth_friend:
                // Release asks for confirmation first, naming the friend in the message. The
                // request and the loader start only in onConfirm.
                ConfirmDialog confirmDialog = new ConfirmDialog(this);
                confirmDialog.setCancelText("再想想");
                confirmDialog.setMessageText(String.format("确定要和%s解除后宫关系吗？", friendInfo.getUser().getNickName()));
                confirmDialog.setConfirmListener(new ConfirmDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(ConfirmDialog dialog) {
                        // The loading dialog is dismissed in onDepthFriendReleased or onReleaseDepthFriendFailed.
                        depthFriendPresenter.releaseDepthFriend(String.valueOf(friendInfo.getUserId()));
                        LoadingDialog.getInstance(ChatSettingActivity.this).show();
                    }
                }).show();
                break;
            case R.id.tv_delete_history:
                // Clearing the history deletes this conversation's messages through the IM client
                // directly, without a presenter. On success it sets RESULT_OK without data and
                // keeps the page open; on error it only shows a toast.
                AppUtils.showConfirmDialog(this, getString(R.string.clear_message_history_confirm),
                        getString(R.string.text_confirm), new ListDialog.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(ListDialog.ListItem item, int dialogPosition) {
                                LoadingDialog.getInstance(ChatSettingActivity.this).show();
                                RongManager.getInstance().deleteConversationMessages(String.valueOf(friendInfo.getUserId()),
                                        new RequestCallback<Boolean>() {
                                            @Override
                                            public void onError(RongIMClient.ErrorCode errorCode) {
                                                LoadingDialog.getInstance(ChatSettingActivity.this).dismiss();
                                                ToastUtil.showShortRes(R.string.text_room_op_error);
                                            }

                                            @Override
                                            public void onSuccess(Boolean data) {
                                                LoadingDialog.getInstance(ChatSettingActivity.this).dismiss();
                                                ChatSettingActivity.this.setResult(Activity.RESULT_OK);
                                                ToastUtil.showShortRes(R.string.text_room_op_success);
                                            }
                                        });
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                break;
            case R.id.tv_add_black:
                // Blacklisting waits for the confirmation dialog. The rows and friendInfo stay as
                // they are afterwards.
                AppUtils.showConfirmDialog(this, getString(R.string.add_black_confirm),
                        getString(R.string.text_confirm), new ListDialog.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(ListDialog.ListItem item, int dialogPosition) {
                                LoadingDialog.getInstance(ChatSettingActivity.this).show();
                                // Blacklisting reports back through onUserBlocked on success or
                                // onBlockUserFailed on error.
                                blackListPresenter.blockUser(String.valueOf(friendInfo.getUserId()));
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                break;
            case R.id.tv_delete_friend:
                AppUtils.showConfirmDialog(this, getString(R.string.delete_friend_confirm),
                        getString(R.string.text_confirm), new ListDialog.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(ListDialog.ListItem item, int dialogPosition) {
                                LoadingDialog.getInstance(ChatSettingActivity.this).show();
                                // The second argument is always an empty string. The result
                                // arrives in onFriendDeleted or onDeleteFriendFailed.
                                deleteFriendPresenter.deleteFriend(friendInfo.getUserId(), "");
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                break;
            case R.id.ll_report:
                // The report page receives the id as a string under DATA_ID, with DATA_TYPE set to
                // 1.
                Bundle reportBundle = new Bundle();
                reportBundle.putString("DATA_ID", String.valueOf(friendInfo.getUserId()));
                reportBundle.putInt("DATA_TYPE", 1);
                pageHelper.startPage(ReportActivity.class, reportBundle);
                break;
        }
    }
}

/*
 * Runs after the refusal is confirmed. It checks the friend state, then shows a loading dialog,
 * sends the refuse request for the chat partner and records the message as pending in
 * ChatActivity.
 */
package com.lorvovex.voicefun.chat.activity;

import com.lorvovex.voicefun.R;

import app.dialog3.ListDialog;
import app.dialog3.LoadingDialog;

import app.util2.ToastUtil;

public class RefuseFriendDialogListener implements ListDialog.OnItemSelectedListener {
    public final RefuseFriendClickListener clickListener;

    public RefuseFriendDialogListener(RefuseFriendClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onItemSelected(ListDialog.ListItem listItem, int position) {
        // State 4 stops here with the already-selected toast, so no second request is sent.
        if (ChatActivity.getFriendInfo(this.clickListener.holder.activity).getFriendState() == 4) {
            ToastUtil.showShortRes(R.string.you_already_select);
            return;
        }
        LoadingDialog.getInstance(this.clickListener.holder.activity).show();
        ChatActivity.getFriendRequester(this.clickListener.holder.activity).refuseDepthInvite(ChatActivity.getUserId(this.clickListener.holder.activity));
        ChatActivity.setPendingGiftMessage(this.clickListener.holder.activity, this.clickListener.message);
    }

    @Override
    public void onCancel() {
    }
}

/*
 * Reacts to a click on a chat message's refuse control by opening a confirmation dialog. The
 * refusal itself runs in RefuseFriendDialogListener, which receives this listener so it can reach
 * the holder and the message.
 */
package com.lorvovex.voicefun.chat.activity;

import android.app.Activity;
import android.view.View;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.chat.bean.CustomChatHistoryBean;

import io.reactivex.functions.Consumer;

import app.util2.AppUtils;

public class RefuseFriendClickListener implements Consumer<View> {

    public final ChatActivity.ChatMessageHolder holder;
    public final CustomChatHistoryBean message;

    public RefuseFriendClickListener(ChatActivity.ChatMessageHolder holder, CustomChatHistoryBean message) {
        this.holder = holder;
        this.message = message;
    }

    @Override
    public void accept(View view) throws Exception {
        Activity activity = this.holder.activity;
        // Nothing is sent from this click; only the confirm path in RefuseFriendDialogListener
        // acts.
        AppUtils.showConfirmDialog(activity, activity.getString(R.string.refuse_depth_friend_confirm), this.holder.activity.getString(R.string.text_confirm), new RefuseFriendDialogListener(this));
    }

}

/*
 * Handles a tap on a manager row's remove button. It holds that row's view holder, user and
 * position, then opens a confirmation dialog whose confirm and cancel listeners read those fields
 * back through this object.
 */
package com.lorvovex.voicefun.lantaren.activity;

import android.view.View;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.login.bean.UserInfo;

import app.dialog3.ConfirmDialog;

import io.reactivex.functions.Consumer;

public class RemoveClickListener implements Consumer<View> {
    public final RoomManagerActivity.AdminAdapterFactory.AdminViewHolder adminViewHolder;
    public final UserInfo userInfo;
    /**
     * Adapter position at the time the row was bound. ConfirmDialogListener forwards it to
     * removeAdmin, and showAdminRemoved later removes the row at that same index.
     */
    public final int position;

    public RemoveClickListener(final RoomManagerActivity.AdminAdapterFactory.AdminViewHolder adminViewHolder,
                               final UserInfo userInfo, final int position) {
        this.adminViewHolder = adminViewHolder;
        this.userInfo = userInfo;
        this.position = position;
    }

    @Override
    public void accept(View view) throws Exception {
        // Each tap builds a new dialog and passes this listener along, so the confirm handler can
        // reach the activity through the view holder.
        new ConfirmDialog(adminViewHolder.getManagerActivity())
                .setMessageText("要移除TA的房间管理员吗")
                .setConfirmResId(R.string.text_confirm)
                .setCancelResId(R.string.text_cancel)
                .setConfirmListener(new ConfirmDialogListener(this))
                .setCancelListener(new CancelDialogListener(this))
                .show();
    }

}

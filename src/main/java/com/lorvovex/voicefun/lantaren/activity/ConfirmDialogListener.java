/*
 * Handles confirm on the admin-removal dialog by asking the room manager screen's presenter to
 * remove the chosen user, then shows a loading dialog while the request runs.
 */
package com.lorvovex.voicefun.lantaren.activity;

import app.manager.LantaRenManager;

import app.dialog3.ConfirmDialog;
import app.dialog3.LoadingDialog;

public class ConfirmDialogListener implements ConfirmDialog.OnConfirmListener {
    public final RemoveClickListener removeClickListener;

    public ConfirmDialogListener(final RemoveClickListener removeClickListener) {
        this.removeClickListener = removeClickListener;
    }

    @Override
    public void onConfirm(ConfirmDialog dialog) {
        // Room id and room type come from the shared LantaRenManager instance. The user and row
        // position come from the click listener that was captured when the row was bound.
        removeClickListener.adminViewHolder.getManagerActivity()
                .presenter.removeAdmin(LantaRenManager.getInstance().getRoomId(),
                LantaRenManager.getInstance().getRoomType2(),
                removeClickListener.userInfo, removeClickListener.position);
        // The activity dismisses this loading dialog in its showAdminRemoved, showRemoveAdminError
        // and showAddAdminError callbacks.
        LoadingDialog.getInstance(removeClickListener.adminViewHolder.getManagerActivity()).show();
    }
}

/*
 * Handles cancel on the admin-removal confirmation dialog; it keeps the originating click listener
 * but does nothing when the dialog is cancelled.
 */
package com.lorvovex.voicefun.lantaren.activity;

import app.dialog3.ConfirmDialog;

public class CancelDialogListener implements ConfirmDialog.OnCancelListener {
    public final RemoveClickListener removeClickListener;

    public CancelDialogListener(final RemoveClickListener removeClickListener) {
        this.removeClickListener = removeClickListener;
    }

    @Override
    public void onCancel(ConfirmDialog dialog) {
    }

}

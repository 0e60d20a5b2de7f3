/*
 * Receives the result of the chat report sent by ReportClickListener. Both outcomes dismiss the
 * loading dialog that listener showed, and success also marks the reported message and shows a
 * tip.
 */
package com.lorvovex.voicefun.chat.activity;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.request.exception.ApiException;

import io.rong.imlib.model.Message;

import app.dialog3.LoadingDialog;

import app.net.subscriber.ApiObserver;

import app.im.RongManager;

import app.util2.AppUtils;
import app.util2.ToastUtil;

public class ReportCallback extends ApiObserver {
    public final ReportClickListener reportListener;

    public ReportCallback(ReportClickListener this$1) {
        this.reportListener = this$1;
    }

    @Override
    public void onApiError(ApiException e) {
        LoadingDialog.getInstance(this.reportListener.chatActivity).dismiss();
        AppUtils.showRequestError(e.getCode());
    }

    @Override
    public void onSuccess(Object data) {
        LoadingDialog.getInstance(this.reportListener.chatActivity).dismiss();
        // The same state 333 goes into the in-memory message and, through its rongCloudMessageId,
        // into the IM library's stored status, so the view and the store agree.
        Message.ReceivedStatus status = new Message.ReceivedStatus(333);
        this.reportListener.message.receiveState = 333;
        RongManager.getInstance().setMessageReceivedStatus2(this.reportListener.message.rongCloudMessageId, status, null);
        ChatActivity.showSafeTipOnView(this.reportListener.chatActivity, this.reportListener.safeTip, this.reportListener.textView);
        ToastUtil.showShortRes(R.string.already_report);
    }
}

package com.lorvovex.voicefun.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

import event.PayStatusEvent;
import guard.ClickGuard;

/**
 * WeChat calls this screen back with the result of a payment. It goes out as a PayStatusEvent:
 * 1 paid, 2 cancelled by the user, 3 failed; the screen then closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ClickGuard.getInstance().getWxApi().handleIntent(getIntent(), this);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        ClickGuard.getInstance().getWxApi().handleIntent(intent, this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof PayResp) {
            int payStatus;
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                payStatus = 1;
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                payStatus = 2;
            } else {
                payStatus = 3;
            }
            EventBus.getDefault().post(new PayStatusEvent(((PayResp) resp).prepayId, payStatus));
        }
    }
}

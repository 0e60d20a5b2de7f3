/*
 * Has no screen content of its own: each intent, when the activity is created or a running
 * instance receives a new one, is handed to the WeChat API object from ClickGuard's singleton,
 * which dispatches to onReq or onResp here; the activity then finishes at once. Requests from
 * WeChat are ignored.
 */
package com.lorvovex.voicefun.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

import event.LoginResultEvent;
import guard.ClickGuard;

/**
 * WeChat calls this screen back with the result of a login or share request. A login result goes
 * out as a LoginResultEvent carrying the code; the screen then closes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ClickGuard.getInstance().getWxApi().handleIntent(getIntent(), this);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Makes getIntent return this newer intent instead of the one that started the activity.
        setIntent(intent);
        ClickGuard.getInstance().getWxApi().handleIntent(intent, this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp) {
            boolean success = resp.errCode == BaseResp.ErrCode.ERR_OK;
            EventBus.getDefault().post(new LoginResultEvent(success, success ? ((SendAuth.Resp) resp).code : null));
        }
    }
}

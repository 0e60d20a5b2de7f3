/*
 * Inherits the intent handling and the immediate finish from WXEntryActivity but replaces onResp,
 * so only PayResp results are handled and no LoginResultEvent is posted from this screen.
 */
package com.lorvovex.voicefun.wxapi;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.greenrobot.eventbus.EventBus;

import event.PayStatusEvent;

/**
 * WeChat calls this screen back with the result of a payment. It goes out as a PayStatusEvent:
 * 1 paid, 2 cancelled by the user, 3 failed; the screen then closes.
 */
public class WXPayEntryActivity extends WXEntryActivity {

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
            // prepayId tells subscribers which order the status belongs to.
            EventBus.getDefault().post(new PayStatusEvent(((PayResp) resp).prepayId, payStatus));
        }
    }
}

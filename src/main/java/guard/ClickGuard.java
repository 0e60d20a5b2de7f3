/*
 * Shared singleton for two separate jobs. One is the WeChat SDK handle: init (and its aliases
 * attach and register) creates the handle and registers the app, release (and detach, unregister)
 * drops it, and getWxApi rebuilds it from the application context when none is held. Login, pay
 * and share requests all go out through getWxApi. The other job is a tap throttle that keeps the
 * time of the last tap.
 */
package guard;

import android.content.Context;
import android.os.SystemClock;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.application.App;
import com.lorvovex.voicefun.userCenter.bean.PayOrderBean;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.util2.AppUtils;

/**
 * The app's handle on the WeChat SDK (login, pay, share; the results come back to the wxapi
 * callback activities), and a guard against repeated fast taps.
 */
public class ClickGuard {
    /**
     * A tap less than this many ms after the previous one counts as fast.
     */
    private static final long FAST_CLICK_INTERVAL_MS = 1000;
    /**
     * Created lazily by getInstance.
     */
    private static ClickGuard instance;

    /**
     * Null until init and again after release.
     */
    private IWXAPI wxApi;
    /**
     * Starts at 0, so a first tap is fast only within the first second after boot.
     */
    private long lastClickTime;

    private ClickGuard() {
    }

    /**
     * synchronized so that two threads cannot each create an instance.
     */
    public static synchronized ClickGuard getInstance() {
        if (instance == null) {
            instance = new ClickGuard();
        }
        return instance;
    }

    /**
     * Read from resources on every call, so init registers with the same id it created the handle
     * with.
     */
    private static String appId() {
        return AppUtils.getString3(R.string.WECHAT_APP_ID);
    }

    /**
     * Creates the SDK handle for this screen and registers the app with WeChat.
     */
    public void init(Context context) {
        // Releases any earlier handle first, so calling init again never leaves an old one
        // registered.
        release();
        wxApi = WXAPIFactory.createWXAPI(context, appId(), true);
        wxApi.registerApp(appId());
    }

    /**
     * Same as init.
     */
    public void attach(Context context) {
        init(context);
    }

    /**
     * Same as init.
     */
    public void register(Context context) {
        init(context);
    }

    /**
     * Unregisters, then detaches, then nulls the field; a later getWxApi will create a new handle.
     */
    public void release() {
        if (wxApi != null) {
            wxApi.unregisterApp();
            wxApi.detach();
            wxApi = null;
        }
    }

    /**
     * Same as release.
     */
    public void detach() {
        release();
    }

    /**
     * Same as release.
     */
    public void unregister() {
        release();
    }

    /**
     * The SDK handle; made against the application context when no screen has set it up.
     */
    public IWXAPI getWxApi() {
        // Falls back to the application context, so callers never get null as long as init
        // succeeds.
        if (wxApi == null) {
            init(App.appContext);
        }
        return wxApi;
    }

    /**
     * Asks WeChat for a login code; WeChat answers in the WXEntryActivity.
     */
    public void sendWeChatAuth() {
        SendAuth.Req req = new SendAuth.Req();
        // Asks WeChat for a login that includes the user's profile info.
        req.scope = "snsapi_userinfo";
        // The current time as state gives each auth request its own value.
        req.state = String.valueOf(System.currentTimeMillis());
        getWxApi().sendReq(req);
    }

    /**
     * Opens WeChat pay for an order the server created; the result comes to WXPayEntryActivity.
     */
    public void payByWechat(PayOrderBean bean) {
        PayReq req = new PayReq();
        // Every field is copied unchanged from the server's order; nothing is signed or checked on
        // the device.
        req.appId = bean.getAppid();
        req.partnerId = bean.getPartnerid();
        req.prepayId = bean.getPrepayid();
        req.nonceStr = bean.getNoncestr();
        req.timeStamp = bean.getTimestamp();
        req.packageValue = bean.getPackageValue();
        req.sign = bean.getSign();
        getWxApi().sendReq(req);
    }

    /**
     * Shares a web page to a WeChat chat, with a thumbnail of at most 32 KB.
     */
    public void shareWebPage(String title, String description, String url, byte[] thumbData) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage message = new WXMediaMessage(webpage);
        message.title = title;
        message.description = description;
        message.thumbData = thumbData;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The time suffix makes the transaction id differ per request.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        // Sends to a chat session, not to Moments.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        getWxApi().sendReq(req);
    }

    /**
     * True when the previous tap was less than a second ago.
     */
    public boolean isFastClick() {
        // elapsedRealtime does not move when the wall clock is changed, so a clock change cannot
        // unlock or block taps.
        long now = SystemClock.elapsedRealtime();
        boolean fast = now - lastClickTime < FAST_CLICK_INTERVAL_MS;
        // Updated even when the tap is fast, so steady tapping stays blocked; e.g. taps at 0, 600
        // and 1500 ms give a normal tap, then fast (600 < 1000), then fast again (900 < 1000).
        lastClickTime = now;
        return fast;
    }
}

/*
 * Sends WeChat SDK responses to the app's wx entry activities and checks that the screen that
 * started the request shows the outcome and comes back to the front. The login test overwrites the
 * token and waits on phone login; the payment test starts from home and opens MyWalletActivity.
 * Both build an SDK response with an error code and pass it to weChatAnswers. That helper writes
 * the response into a Bundle, addresses it to the entry class and sends it through MMessageActV2
 * from a context reporting WeChat's package. It then asserts that class is the activity started
 * next. Each test assigns user itself; tearDown closes it.
 */
package jobs.settings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.login.activity.PhoneLoginActivity_A;
import com.lorvovex.voicefun.userCenter.activity.MyWalletActivity;
import com.lorvovex.voicefun.wxapi.WXEntryActivity;
import com.lorvovex.voicefun.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;

import app.session2.UserSession;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * WeChat's answers come to the wxapi screens, which hand them to the screen that asked: a refused
 * login to the login screen, a cancelled payment to the wallet. Only the WeChat client sends
 * them; here they are sent the way it does (the SDK's MMessageActV2, from WeChat's package).
 */
@RunWith(RobolectricTestRunner.class)
public class WeChatCallbackTest {
    private SignedIn user;

    @After
    public void tearDown() {
        user.close();
    }

    @Test
    public void aRefusedLoginIsToldOnTheLoginScreen() throws Exception {
        user = new SignedIn("13900000011");
        UserSession.getInstance().saveToken("");
        user.app.launch();
        user.app.until("the phone login screen", () -> user.app.activity() instanceof PhoneLoginActivity_A);
        SendAuth.Resp resp = new SendAuth.Resp();
        // ERR_AUTH_DENIED is the SDK's refused-authorisation code. The test expects a failure
        // toast, with the login screen still in front afterwards.
        resp.errCode = BaseResp.ErrCode.ERR_AUTH_DENIED;
        weChatAnswers(WXEntryActivity.class, resp);
        user.app.until("the login refused", () -> "微信授权失败".equals(user.app.toast()));
        user.app.until("back on the login screen", () -> user.app.activity() instanceof PhoneLoginActivity_A);
    }

    @Test
    public void aCancelledPaymentIsToldInTheWallet() throws Exception {
        user = new SignedIn("13900000012").home();
        user.app.activity().startActivity(new Intent(user.app.activity(), MyWalletActivity.class));
        user.app.until("the wallet", () -> user.app.activity() instanceof MyWalletActivity);
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        resp.prepayId = "wx-prepay-1";
        weChatAnswers(WXPayEntryActivity.class, resp);
        // The expected toast is read from the app's own string resource, so the check follows
        // whatever text R.string.text_recharge_cancel holds.
        String cancelled = RuntimeEnvironment.getApplication().getString(R.string.text_recharge_cancel);
        user.app.until("the payment cancelled", () -> cancelled.equals(user.app.toast()));
        user.app.until("back in the wallet", () -> user.app.activity() instanceof MyWalletActivity);
    }

    /** Sends the answer to the app's entry screen as the WeChat client does, and checks it is that screen that opens. */
    private void weChatAnswers(Class<?> entry, BaseResp resp) {
        Context app = RuntimeEnvironment.getApplication();
        Bundle bundle = new Bundle();
        // toBundle writes the response fields, including errCode and any prepayId, into the bundle
        // that travels with the send.
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        // Package and class name the exact entry activity; the final assertion checks this is the
        // component that actually started.
        args.targetClassName = entry.getName();
        // The content URI carries the app's WECHAT_APP_ID string resource.
        args.content = "weixin://sendresp?appid=" + app.getString(R.string.WECHAT_APP_ID);
        args.bundle = bundle;
        // The wrapper changes only getPackageName, returning MM_ENTRY_PACKAGE_NAME, so
        // MMessageActV2 sends as from WeChat's package. Everything else comes from the application
        // context.
        MMessageActV2.send(new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return MMessageActV2.MM_ENTRY_PACKAGE_NAME;
            }
        }, args);
        // peekNextStartedActivity reads the queued intent without removing it. If the send had
        // started a different class, or none, this assertion fails before the test waits on any
        // toast.
        assertEquals(entry.getName(), shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity().getComponent().getClassName());
    }
}

// Stand-in for the Aliyun number-auth SDK's PhoneNumberAuthHelper (not served): one-click login
// asks the carrier's gateway for the SIM's number, which cannot be reached here. The environment
// check answers unavailable and every token request fails with code 600024 (terminal does not
// support auth), so the app takes its phone + SMS path.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class PhoneNumberAuthHelper {
    private static final String UNAVAILABLE = "{\"code\":\"600024\",\"msg\":\"one-click login is not available\"}";
    private static PhoneNumberAuthHelper instance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private TokenResultListener listener;

    private PhoneNumberAuthHelper(TokenResultListener listener) {
        this.listener = listener;
    }

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper(listener);
        } else {
            instance.listener = listener;
        }
        return instance;
    }

    /**
     * The secret is ignored in this stub, unlike the real SDK, which needs it to authenticate the
     * app before any number request.
     */
    public void setAuthSDKInfo(String secretInfo) {
    }

    public boolean checkEnvAvailable() {
        return false;
    }

    public void setAuthListener(TokenResultListener listener) {
        this.listener = listener;
    }

    public void setUIClickListener(AuthUIControlClickListener listener) {
    }

    /** The carrier of the SIM used for login; none here. */
    public String getCurrentCarrierName() {
        return "";
    }

    public void accelerateLoginPage(int timeout, final PreLoginResultListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onTokenFailed("", UNAVAILABLE);
            }
        });
    }

    public void getLoginToken(Context context, int timeout) {
        final TokenResultListener target = listener;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (target != null) {
                    target.onTokenFailed(UNAVAILABLE);
                }
            }
        });
    }

    public void hideLoginLoading() {
    }

    public void quitLoginPage() {
    }

    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) {
    }

    public void setAuthUIConfig(AuthUIConfig config) {
    }
}

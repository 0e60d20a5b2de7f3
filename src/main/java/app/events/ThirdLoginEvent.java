/*
 * Holds the outcome and the SDK result side by side, stored as passed; nothing checks that success
 * and error agree.
 */
package app.events;

import com.mobile.auth.gatewayauth.model.TokenRet;

/**
 * Result of the one-click (Aliyun) login as seen by the phone login screen; error holds the SDK's
 * return code when success is false.
 */
public class ThirdLoginEvent {
    public boolean success;
    public TokenRet error;

    public ThirdLoginEvent(boolean success, TokenRet error) {
        this.success = success;
        this.error = error;
    }
}

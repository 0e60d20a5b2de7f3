/*
 * The TokenRet is held twice, here as result and in the parent through super.
 */
package event;

import com.mobile.auth.gatewayauth.model.TokenRet;

import app.events.ThirdLoginEvent;

/**
 * Result of the Aliyun one-click login, posted by AliAuthManager: on success result carries the
 * token, otherwise the SDK's error code. Also delivered to ThirdLoginEvent subscribers, which read
 * the same TokenRet as error.
 */
public class AliLoginResult extends ThirdLoginEvent {
    /**
     * Public and non-final; reassigning it does not change the parent's copy.
     */
    public TokenRet result;

    public AliLoginResult(boolean success, TokenRet result) {
        super(success, result);
        this.result = result;
    }
}

package event;

import com.mobile.auth.gatewayauth.model.TokenRet;

/**
 * Result of the Aliyun one-click login: on success result carries the token, otherwise the
 * SDK's error code.
 */
public class AliAuthEvent {
    public boolean success;
    public TokenRet result;

    public AliAuthEvent(boolean success, TokenRet result) {
        this.success = success;
        this.result = result;
    }
}

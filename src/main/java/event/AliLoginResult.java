package event;

import com.mobile.auth.gatewayauth.model.TokenRet;

/**
 * Posted by AliAuthManager with the one-click login result; delivered to AliAuthEvent subscribers.
 */
public class AliLoginResult extends AliAuthEvent {

    public AliLoginResult(boolean success, TokenRet result) {
        super(success, result);
    }
}

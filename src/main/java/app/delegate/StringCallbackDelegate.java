/*
 * Serves TokenManager's token fetch through UserApi.getChatToken, reporting the token string to
 * the given callback.
 */
package app.delegate;

import app.api2.UserApi;
import app.net.subscriber.ApiObserver;
import app.token.TokenManager;

public class StringCallbackDelegate implements TokenManager.TokenFetcher {
    @Override
    public void fetch(ApiObserver<String> callback) {
        UserApi.getChatToken(callback);
    }
}

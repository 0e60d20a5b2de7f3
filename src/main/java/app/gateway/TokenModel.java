package app.gateway;

import app.api2.UserApi;
import app.contract2.TextContract;
import app.net.subscriber.ApiObserver;

/**
 * The IM connection token of the user.
 */
public class TokenModel implements TextContract.TextModel {
    @Override
    public void loadText(ApiObserver<String> observer) {
        UserApi.getChatToken(observer);
    }
}
